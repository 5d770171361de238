/*
 * Empty public interface named for AlertsFragment, declaring no members.
 */
package com.velberen.credittracker.alert.ui;

public interface AlertsFragment_GeneratedInjector {}
