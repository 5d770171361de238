/*
 * An empty interface with no methods, adding no behaviour to implementers.
 */
package com.velberen.credittracker.shared.ui;

public interface MissingInfoInterstitialFragment_GeneratedInjector {
}
