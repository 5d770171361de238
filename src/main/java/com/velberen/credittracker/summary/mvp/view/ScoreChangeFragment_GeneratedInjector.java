package com.velberen.credittracker.summary.mvp.view;

/**
 * Declares no members, so implementing it asks nothing of the fragment.
 */
public interface ScoreChangeFragment_GeneratedInjector {}
