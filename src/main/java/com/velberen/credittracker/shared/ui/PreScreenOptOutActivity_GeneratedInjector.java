/*
 * Declares no methods, so implementing it adds no members or behavior.
 */
package com.velberen.credittracker.shared.ui;

public interface PreScreenOptOutActivity_GeneratedInjector {
}
