/*
 * Marker interface with no members, implemented by FeedbackOption.
 */
package com.velberen.credittracker.shared.ui.view;

public interface FlowItem {
}
