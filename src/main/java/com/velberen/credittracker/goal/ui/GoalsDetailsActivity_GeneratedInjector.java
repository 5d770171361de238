/*
 * Empty marker type; performInjection casts the activity's generated component to it.
 */
package com.velberen.credittracker.goal.ui;

public interface GoalsDetailsActivity_GeneratedInjector {
}
