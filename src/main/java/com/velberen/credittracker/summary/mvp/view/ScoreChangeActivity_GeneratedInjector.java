/*
 * A marker interface for ScoreChangeActivity; it declares no methods or constants.
 */
package com.velberen.credittracker.summary.mvp.view;

public interface ScoreChangeActivity_GeneratedInjector {
}
