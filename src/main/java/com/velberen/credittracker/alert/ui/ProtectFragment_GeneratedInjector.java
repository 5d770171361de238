package com.velberen.credittracker.alert.ui;

/**
 * Injector interface for ProtectFragment; it declares no members.
 */
public interface ProtectFragment_GeneratedInjector {
}
