/*
 * Posts a ProjectForm through the RestTemplate to the URL from getUrl and returns the server's
 * answer read as plain text.
 */
package org.renlevan.client.it;

import org.renlevan.client.remote.rest.AbstractLoginRestCommand;
import org.renlevan.core.form.ProjectForm;
import org.springframework.stereotype.Component;

@Component
public class CreateProjectCommand extends AbstractLoginRestCommand<ProjectForm, String> {

	@Override
	protected String executeInternal(ProjectForm projectForm) {
		return getRestTemplate().postForObject(getUrl(), projectForm, String.class);
	}

	@Override
	protected String getPath() {
		return "/projects";
	}

}
