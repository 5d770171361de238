/*
 * Empty injector interface for the simulation activity, declaring no members.
 */
package com.velberen.credittracker.improve.simulator.ui;

public interface BaseSimulationActivity_GeneratedInjector {
}
