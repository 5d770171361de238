/*
 * An empty interface: it declares no methods, constants or nested types.
 */
package com.velberen.credittracker.improve.simulator.ui;

public interface SimulatorFragment_GeneratedInjector {
}
