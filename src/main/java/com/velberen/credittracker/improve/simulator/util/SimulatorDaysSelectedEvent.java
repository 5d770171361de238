package com.velberen.credittracker.improve.simulator.util;

public class SimulatorDaysSelectedEvent {
    // Event to indicate that the days have been selected
}
