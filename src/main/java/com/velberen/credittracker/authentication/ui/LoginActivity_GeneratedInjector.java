/*
 * Declares no members, so implementing it adds no methods or state.
 */
package com.velberen.credittracker.authentication.ui;

public interface LoginActivity_GeneratedInjector {
}
