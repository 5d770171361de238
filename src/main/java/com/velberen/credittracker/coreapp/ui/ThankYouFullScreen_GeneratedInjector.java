/*
 * The type that Hilt_ThankYouFullScreen casts its component to; it declares no methods.
 */
package com.velberen.credittracker.coreapp.ui;

public interface ThankYouFullScreen_GeneratedInjector {
}
