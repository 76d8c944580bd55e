package org.renlevan.test;

import java.nio.file.Files;

import javax.inject.Inject;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.renlevan.core.domain.User;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.encoding.PasswordEncoder;

/**
 * Stand-in for the translation server: runs its API in an embedded Tomcat on a free port of
 * localhost while the Spring context lives, and gives the test user.
 */
@Configuration
public class TomcatConfig implements DisposableBean {

    private final Tomcat tomcat = new Tomcat();

    @Inject
    public TomcatConfig(final ApplicationContext applicationContext) throws Exception {
        this.tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        this.tomcat.setPort(0);
        this.tomcat.getConnector().setProperty("address", "localhost");
        final Context context = this.tomcat.addContext("", null);
        Tomcat.addServlet(context, "projects", new ProjectServlet(applicationContext));
        context.addServletMappingDecoded("/api/projects", "projects");
        this.tomcat.start();
    }

    public String getUrl() {
        return "http://localhost:" + this.tomcat.getConnector().getLocalPort() + "/";
    }

    @Bean
    public User testUser(final PasswordEncoder passwordEncoder) {
        return new User("test@example.org", passwordEncoder.encodePassword("secret", null));
    }

    @Override
    public void destroy() throws Exception {
        this.tomcat.stop();
        this.tomcat.destroy();
    }
}
