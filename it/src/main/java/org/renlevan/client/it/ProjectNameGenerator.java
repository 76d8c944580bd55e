/*
 * Produces sequential project names from a static counter: testproject1, testproject2, and so on.
 */
package org.renlevan.client.it;

public class ProjectNameGenerator {

	static int count = 0;

	public static String generateProjectName() {
		count++;
		return "testproject" + count;
	}

}
