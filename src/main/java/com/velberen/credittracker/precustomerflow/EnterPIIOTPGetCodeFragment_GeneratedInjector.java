package com.velberen.credittracker.precustomerflow;

public interface EnterPIIOTPGetCodeFragment_GeneratedInjector {}
