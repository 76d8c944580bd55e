/*
 * Spring configuration that scans org.renlevan.client for components and defines the shared
 * VersionResolver and ObjectMapper. It also defines a RestTemplate that authenticates each request
 * from the LoginContext.
 */
package org.renlevan.client.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.renlevan.client.login.Login;
import org.renlevan.client.login.LoginContext;
import org.renlevan.core.utils.VersionResolver;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
@ComponentScan("org.renlevan.client")
public class ClientConfig {

    @Bean
    public VersionResolver versionResolver() {
        return new VersionResolver();
    }

    @Bean
    public ObjectMapper objectMapper() {
        return new ObjectMapper();
    }

    @Bean
    public RestTemplate restTemplate(final LoginContext loginContext) {
        final RestTemplate restTemplate = new RestTemplate();
        // Each request carries the context's login, if it holds one, as basic authentication.
        restTemplate.getInterceptors().add((request, body, execution) -> {
            // The login is read per request rather than when the bean is built, so a login set
            // into the context later, as LoginManager.login does, still applies.
            final Login login = loginContext.getLogin();
            if (login != null) {
                request.getHeaders().setBasicAuth(login.getEmail(), login.getPassword());
            }
            // The interceptor must hand the request on to execute; returning without that call
            // would skip sending it.
            return execution.execute(request, body);
        });
        return restTemplate;
    }
}
