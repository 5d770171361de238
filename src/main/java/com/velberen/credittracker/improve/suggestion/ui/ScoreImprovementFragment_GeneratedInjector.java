/*
 * Empty injector type that the base fragment casts its resolved component to.
 */
package com.velberen.credittracker.improve.suggestion.ui;

public interface ScoreImprovementFragment_GeneratedInjector {
}
