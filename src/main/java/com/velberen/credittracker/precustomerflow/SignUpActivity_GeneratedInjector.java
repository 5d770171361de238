/*
 * Empty interface; Hilt_SignUpActivity casts its generated component to this type.
 */
package com.velberen.credittracker.precustomerflow;

public interface SignUpActivity_GeneratedInjector {
}
