package org.renlevan.test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.renlevan.api.RestError;
import org.renlevan.core.domain.User;
import org.renlevan.core.form.ProjectForm;
import org.springframework.context.ApplicationContext;
import org.springframework.security.authentication.encoding.PasswordEncoder;

/**
 * Stand-in for the translation server's project API: POST /api/projects creates a ProjectForm's
 * project, kept in memory, for the test user's basic-auth login and answers its name.
 */
public class ProjectServlet extends HttpServlet {

    private final ObjectMapper objectMapper = new ObjectMapper();

    private final Set<String> projectNames = ConcurrentHashMap.newKeySet();

    private final ApplicationContext applicationContext;

    public ProjectServlet(final ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        if (this.isTestUser(request.getHeader("Authorization")) == false) {
            this.sendError(response, HttpServletResponse.SC_FORBIDDEN, "bad credentials");
            return;
        }
        final String name = this.objectMapper.readValue(request.getInputStream(), ProjectForm.class).getName();
        if (this.projectNames.add(name) == false) {
            this.sendError(response, HttpServletResponse.SC_CONFLICT, "project " + name + " exists");
        } else {
            response.setContentType("text/plain");
            response.getWriter().write(name);
        }
    }

    private boolean isTestUser(final String authorization) {
        final User user = this.applicationContext.getBean(User.class);
        final String prefix = "Basic ";
        if (authorization == null || authorization.startsWith(prefix) == false) {
            return false;
        }
        final String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(prefix.length())),
                StandardCharsets.UTF_8).split(":", 2);
        return credentials.length == 2 && credentials[0].equals(user.getEmailAddress())
                && this.applicationContext.getBean(PasswordEncoder.class).isPasswordValid(user.getPassword(), credentials[1], null);
    }

    private void sendError(final HttpServletResponse response, final int status, final String message) throws IOException {
        final RestError restError = new RestError();
        restError.setMessage(message);
        response.setStatus(status);
        response.setContentType("application/json");
        this.objectMapper.writeValue(response.getOutputStream(), restError);
    }
}
