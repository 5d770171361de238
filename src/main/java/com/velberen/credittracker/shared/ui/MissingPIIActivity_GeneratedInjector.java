/*
 * Another empty interface; implementers gain no methods or state from it.
 */
package com.velberen.credittracker.shared.ui;

public interface MissingPIIActivity_GeneratedInjector {
}
