package com.velberen.credittracker.ftux.ui;

public interface FTUXPromptActivity_GeneratedInjector {}
