/*
 * Declares an empty public interface with no methods or constants.
 */
package com.velberen.credittracker.improve.simulator.ui;

public interface SimulatorActivity_GeneratedInjector {
}
