/*
 * Declares no members and serves only as a type named for FionaAdvertisementDisclosureFragment.
 */
package com.velberen.credittracker.shared.ui;

public interface FionaAdvertisementDisclosureFragment_GeneratedInjector {}
