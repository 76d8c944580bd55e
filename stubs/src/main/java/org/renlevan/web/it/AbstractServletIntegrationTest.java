package org.renlevan.web.it;

import org.junit.runner.RunWith;
import org.renlevan.test.TomcatConfig;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Stand-in for the translation server: the base of tests that run against it. The server runs in
 * the test's Spring context, which subclasses extend with their own configuration.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TomcatConfig.class)
public abstract class AbstractServletIntegrationTest {
}
