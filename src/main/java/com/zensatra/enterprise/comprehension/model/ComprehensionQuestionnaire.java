/*
 * List of comprehension questions that adds nothing to ArrayList except a named type.
 */
package com.zensatra.enterprise.comprehension.model;

import java.util.ArrayList;

public class ComprehensionQuestionnaire extends ArrayList<ComprehensionQuestion> {
}
