/*
 * Empty interface with no members; the activity's base class casts its generated component to it.
 */
package com.velberen.credittracker.educationalcontent.ui;

public interface EducationalVideoViewActivity_GeneratedInjector {
}
