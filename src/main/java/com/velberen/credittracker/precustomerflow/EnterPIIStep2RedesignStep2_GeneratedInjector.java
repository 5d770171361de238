/*
 * Declares no members, so implementing it adds no methods or obligations.
 */
package com.velberen.credittracker.precustomerflow;

public interface EnterPIIStep2RedesignStep2_GeneratedInjector {}
