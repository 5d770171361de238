package com.velberen.credittracker.precustomerflow;

public interface CreateAccountFragment_GeneratedInjector {}
