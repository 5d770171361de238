/*
 * Empty interface implemented by the application-lifetime Hilt component in the companion file.
 */
package com.velberen.credittracker.coreapp.application;

public interface CreditTrackerApplication_GeneratedInjector {
}
