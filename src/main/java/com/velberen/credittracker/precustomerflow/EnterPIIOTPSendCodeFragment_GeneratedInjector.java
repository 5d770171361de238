package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for EnterPIIOTPSendCodeFragment: the component implements it; empty, as the other screens' injectors.
 */
public interface EnterPIIOTPSendCodeFragment_GeneratedInjector {
}
