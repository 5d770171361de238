/*
 * Empty interface with no members; it adds only a type name.
 */
package com.velberen.credittracker.shared.ui;

public interface LivePasswordFragment_GeneratedInjector {
}
