/*
 * In-memory input stream that tests can extend while it is being read, and wipe completely between
 * tests.
 */
package org.renlevan.client.it.config;

import java.io.ByteArrayInputStream;

import org.apache.commons.lang.StringUtils;

public class StubbedInputStream extends ByteArrayInputStream {

	public StubbedInputStream(byte[] buf) {
		super(buf);
	}

	public StubbedInputStream() {
		super(new byte[0]);
	}

	// grows the buffer so the appended bytes become readable after the existing ones
	public void append(byte[] app) {
		byte[] combined = new byte[buf.length + app.length];
		System.arraycopy(buf, 0, combined, 0, buf.length);
		System.arraycopy(app, 0, combined, buf.length, app.length);
		buf = combined;
		// Raising count makes read see the new bytes, and pos is left untouched, so unread input
		// keeps its place.
		count = buf.length;
	}

	public void appendLines(String... lines) {
		// The trailing newline terminates the last line too, e.g. appendLines("a", "b") adds
		// "a\nb\n".
		String joined = StringUtils.join(lines, "\n") + "\n";
		append(joined.getBytes());
	}

	@Override
	public synchronized void reset() {
		// Unlike the base class, which returns to the mark, this discards all content and
		// position.
		buf = new byte[0];
		pos = 0;
		count = buf.length;
		mark = 0;
	}

}
