package com.velberen.credittracker.pushnotification.viewmodel.component

/**
 * What the push notification screen asks its view model to do.
 */
sealed class PushNotificationAction {
    /**
     * An object with no payload; compare with is or ==.
     */
    object EnablePushNotifications : PushNotificationAction()

    object DisablePushNotifications : PushNotificationAction()
}
