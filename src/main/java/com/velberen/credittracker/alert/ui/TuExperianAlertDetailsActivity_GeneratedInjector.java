/*
 * Declares an empty interface with no methods, so implementing it adds no members.
 */
package com.velberen.credittracker.alert.ui;

public interface TuExperianAlertDetailsActivity_GeneratedInjector {}
