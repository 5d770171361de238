package com.velberen.credittracker.precustomerflow;

public interface EnterPIIStep1_GeneratedInjector {}
