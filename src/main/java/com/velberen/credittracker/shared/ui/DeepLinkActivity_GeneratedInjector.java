/*
 * Entry point through which a component injects a deep-link activity's members.
 */
package com.velberen.credittracker.shared.ui;

public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
