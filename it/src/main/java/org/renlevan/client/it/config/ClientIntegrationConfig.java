/*
 * Spring configuration, active only under the integration profile, that points client beans at
 * classpath test fixtures. It supplies a user home directory, a project configuration, a login
 * built from the injected test user's email address, and a SHA password encoder.
 */
package org.renlevan.client.it.config;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.renlevan.client.configuration.ProjectConfiguration;
import org.renlevan.client.configuration.UserHomeDirectory;
import org.renlevan.client.login.Login;
import org.renlevan.core.domain.User;
import org.renlevan.test.TomcatConfig;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;

@Configuration
@Profile("integration")
public class ClientIntegrationConfig  {

	private static final String PROJECT_NAME = "testproject";
	private static final String USER_HOME = "./home";
	/**
	 * Resolves to "./home/testproject", so the project base directory sits inside the fixture user
	 * home.
	 */
	private static final String BASE_DIR = USER_HOME + "/" + PROJECT_NAME;

	@Inject
	private User testUser;

	@Inject
	private TomcatConfig tomcatConfig;

	@Bean
	public UserHomeDirectory userHomeDirectory() {
		// The directory must be on the classpath; otherwise getResource yields null and creating
		// this bean fails.
		return new UserHomeDirectory(getClass().getClassLoader().getResource(USER_HOME).getFile());
	}

	@Bean
	public ProjectConfiguration projectConfiguration() {
		// Both properties files are given relative to the project base directory resolved below.
		Set<String> resources = new HashSet<>();
		resources.add("src/main/resources/test1.properties");
		resources.add("src/main/resources/test2.properties");

		String baseDir = getClass().getClassLoader().getResource(BASE_DIR).getFile();
		// Using the Tomcat URL ties the project configuration to the server started for the tests.
		return new ProjectConfiguration(PROJECT_NAME, baseDir, tomcatConfig.getUrl(), "1.0", resources, "UTF-8", true);
	}

	@Bean
	public Login login() {
		return new Login(testUser.getEmailAddress(), "secret");
	}

	@Bean
	public ShaPasswordEncoder passwordEncoder() {
		return new ShaPasswordEncoder();
	}

}
