/*
 * Empty interface; Hilt_ValueVehicleLookupFragment casts its generated component to this type
 * inside inject.
 */
package com.velberen.credittracker.auto.ui;

public interface ValueVehicleLookupFragment_GeneratedInjector {
}
