/*
 * Base class for client integration tests, run under the "integration" profile with the client
 * Spring configuration on top of the servlet integration base. Before each test it saves the
 * injected login and empties the stubbed console input and captured output, so no test sees
 * another's keystrokes or printed text. After each test it clears the login held in the login
 * context. Subclasses call createProjectForm for a ready-made form.
 */
package org.renlevan.client.it;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import org.renlevan.client.config.ClientConfig;
import org.renlevan.client.it.config.StubbedInputStream;
import org.renlevan.client.login.Login;
import org.renlevan.client.login.LoginContext;
import org.renlevan.client.login.LoginSaver;
import org.renlevan.core.form.ProjectForm;
import org.renlevan.core.utils.VersionResolver;
import org.renlevan.web.it.AbstractServletIntegrationTest;
import org.junit.After;
import org.junit.Before;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;

@ActiveProfiles("integration")
@ContextConfiguration(classes = ClientConfig.class)
public abstract class AbstractClientIntegrationTest extends AbstractServletIntegrationTest {

	@Inject
	private Login login;

	@Inject
	private LoginSaver loginSaver;

	@Inject
	private LoginContext loginContext;

	@Inject
	protected StubbedInputStream input;

	@Inject
	protected ByteArrayOutputStream output;

	@Inject
	private VersionResolver versionResolver;

	@Before
	public final void setup() throws IOException {
		loginSaver.saveLogin(login);

		input.reset();
		output.reset();
	}

	/**
	 * Builds a form with German locale, UTF-8 encoding and message format on; each call gets a new
	 * name from the shared counter.
	 */
	protected ProjectForm createProjectForm() {
		ProjectForm projectForm = new ProjectForm();
		projectForm.setLocale(Locale.GERMANY);
		projectForm.setName(ProjectNameGenerator.generateProjectName());
		projectForm.setJlotClientVersion(versionResolver.getJlotVersionName());
		projectForm.setEncoding("UTF-8");
		projectForm.setMessageFormat(true);
		return projectForm;
	}

	@After
	public final void tearDown() throws IOException {
		loginContext.setLogin(null);
	}

}
