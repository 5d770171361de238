/*
 * Declares an empty injector interface with no methods, so implementing it adds nothing.
 */
package com.velberen.credittracker.improve.simulator.ui;

public interface MiniSimActivity_GeneratedInjector {
}
