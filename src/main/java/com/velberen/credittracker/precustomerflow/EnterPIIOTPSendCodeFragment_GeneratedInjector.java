package com.velberen.credittracker.precustomerflow;

public interface EnterPIIOTPSendCodeFragment_GeneratedInjector {}
