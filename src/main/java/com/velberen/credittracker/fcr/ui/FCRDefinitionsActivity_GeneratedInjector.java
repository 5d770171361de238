/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.velberen.credittracker.fcr.ui;

public interface FCRDefinitionsActivity_GeneratedInjector {
}
