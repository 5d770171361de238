/*
 * Empty interface with no methods, so it adds no members to inject.
 */
package com.velberen.credittracker.auto.ui;

public interface ValueVehicleLicenseFragment_GeneratedInjector {
}
