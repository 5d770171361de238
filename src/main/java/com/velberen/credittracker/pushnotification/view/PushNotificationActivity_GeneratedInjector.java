/*
 * Empty interface that handleRetry casts the activity's component to during injection.
 */
package com.velberen.credittracker.pushnotification.view;

public interface PushNotificationActivity_GeneratedInjector {
}
