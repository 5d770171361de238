/*
 * Empty interface with no members for implementers to provide.
 */
package com.velberen.credittracker.shared.ui;

public interface SingleFragmentToolbarActivity_GeneratedInjector {
}
