package com.velberen.credittracker.precustomerflow;

public interface EnterPIIBaseFragment_GeneratedInjector {}
