/*
 * Declares a single inject method that receives a NotificationsAndAlertsActivity instance.
 */
package com.velberen.credittracker.shared.ui;

public interface NotificationsAndAlertsActivity_GeneratedInjector {
  void inject(NotificationsAndAlertsActivity notificationsAndAlertsActivity);
}
