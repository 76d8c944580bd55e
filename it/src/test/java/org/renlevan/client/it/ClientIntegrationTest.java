/*
 * Integration tests that drive the client's beans, injected from the Spring context, against the
 * server. Project creation goes through CreateProjectCommand, and the server's answers come back
 * either as return values or as RestException messages. The saved login is changed through
 * LoginSaver, and bundle files are collected by ResourceSupport and then packed by ResourceZipper.
 */
package org.renlevan.client.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

import jline.console.ConsoleReader;

import org.junit.Test;
import org.renlevan.client.configuration.ProjectConfiguration;
import org.renlevan.client.login.Login;
import org.renlevan.client.login.LoginSaver;
import org.renlevan.client.remote.rest.RestException;
import org.renlevan.client.remote.support.ResourceSupport;
import org.renlevan.client.remote.support.ResourceZipper;
import org.renlevan.core.domain.User;
import org.renlevan.core.form.ProjectForm;

public class ClientIntegrationTest extends AbstractClientIntegrationTest {

	@Inject
	private CreateProjectCommand createProjectCommand;

	@Inject
	private LoginSaver loginSaver;

	@Inject
	private User testUser;

	@Inject
	private ProjectConfiguration projectConfiguration;

	@Inject
	private ResourceSupport resourceSupport;

	@Inject
	private ResourceZipper resourceZipper;

	@Inject
	private ConsoleReader consoleReader;

	@Test
	public void createsProjectsAndRefusesAnExistingName() throws RestException {
		ProjectForm first = createProjectForm();
		ProjectForm second = createProjectForm();
		// The command returns the server's body, which is the created name. The second form must
		// carry a name different from the first, or this second call would already be refused.
		assertEquals(first.getName(), createProjectCommand.execute(first));
		assertEquals(second.getName(), createProjectCommand.execute(second));

		// Reusing the first form sends a name the server already holds, so the call must fail with
		// the error message that RestException carries.
		RestException e = assertThrows(RestException.class, () -> createProjectCommand.execute(first));
		assertEquals("project " + first.getName() + " exists", e.getMessage());
	}

	@Test
	public void refusesAWrongPassword() throws IOException {
		// Overwrites the saved login file with the test user's email and a password that doesn't
		// match, so the expected message is the one the stub server sends when the Authorization
		// header fails its check.
		loginSaver.saveLogin(new Login(testUser.getEmailAddress(), "wrong"));

		RestException e = assertThrows(RestException.class, () -> createProjectCommand.execute(createProjectForm()));
		assertEquals("bad credentials", e.getMessage());
	}

	@Test
	public void zipsTheBundlesWithTheirTranslations() throws IOException {
		Set<String> resources = resourceSupport.getBundleResources(projectConfiguration.getBasedir(),
				projectConfiguration.getResources());
		try (ZipFile zip = new ZipFile(resourceZipper.zip(resources))) {
			String dir = "src/main/resources/";
			// The sets must be equal, so an extra or a missing entry fails the test; entries are
			// named by their path relative to the basedir.
			assertEquals(new HashSet<>(Arrays.asList(dir + "test1.properties", dir + "test1_de.properties", dir + "test2.properties")),
					zip.stream().map(ZipEntry::getName).collect(Collectors.toSet()));
		}
	}

	@Test
	public void closesItsFilesWhenAResourceIsMissing() {
		// /proc/self/fd lists this process's open descriptors, and where /proc is absent list
		// returns null and the test fails. Equal counts before and after mean that zip closed
		// whatever it opened before throwing.
		File fds = new File("/proc/self/fd");
		int open = fds.list().length;
		assertThrows(IllegalStateException.class, () -> resourceZipper.zip(Collections.singleton("missing.properties")));
		assertEquals(open, fds.list().length);
	}

	@Test
	public void readsStubbedInputAndCapturesOutput() throws IOException {
		// Queued lines are read in order, and lines appended after a read still reach the same
		// reader, as the third read shows.
		input.appendLines("first", "second");
		assertEquals("first", consoleReader.readLine("name> "));
		input.appendLines("third");
		assertEquals("second", consoleReader.readLine());
		assertEquals("third", consoleReader.readLine());
		// The prompt given to readLine is written to the captured output.
		assertTrue(output.toString().contains("name> "));
	}

}
