package com.velberen.oneanalytics.mapping

/**
 * The suppression keeps this empty marker interface from being flagged when nothing in the module
 * uses it.
 */
@Suppress("unused")
public interface AnalyticMapper
