/*
 * Declares an empty public interface, so implementing types gain no methods.
 */
package com.velberen.credittracker.shared.ui;

public interface UpdateTermsAndConditionsActivity_GeneratedInjector {
}
