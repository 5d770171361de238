package com.velberen.credittracker.precustomerflow;

public interface CreateAccountFragmentV2_GeneratedInjector {}
