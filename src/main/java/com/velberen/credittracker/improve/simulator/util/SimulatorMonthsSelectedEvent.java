package com.velberen.credittracker.improve.simulator.util;

public class SimulatorMonthsSelectedEvent {
    // Event to indicate that the months have been selected
}
