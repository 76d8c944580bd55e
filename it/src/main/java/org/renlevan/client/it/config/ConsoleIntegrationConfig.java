/*
 * Wires a jline ConsoleReader to an in-memory input stub and a byte buffer, so tests can feed
 * typed lines and inspect what the console printed.
 */
package org.renlevan.client.it.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jline.console.ConsoleReader;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConsoleIntegrationConfig {

	@Bean
	public ByteArrayOutputStream fakeSystemOut() {
		return new ByteArrayOutputStream();
	}

	@Bean
	public StubbedInputStream fakeSystemIn() throws IOException  {
		return new StubbedInputStream();
	}

	@Bean
	public ConsoleReader consoleReader() throws IOException {
		// Spring intercepts these calls in a @Configuration class, so the reader shares the same
		// singleton streams that tests inject.
		return new ConsoleReader(fakeSystemIn(), fakeSystemOut());
	}

}
