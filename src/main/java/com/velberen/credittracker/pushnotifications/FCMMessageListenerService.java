package com.velberen.credittracker.pushnotifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Receives the app's push messages (Firebase Cloud Messaging); each message raises the count on
 * the app icon's badge (BadgeNotification).
 */
public class FCMMessageListenerService extends FirebaseMessagingService {

    /**
     * The entry point declares no members, so nothing is injected through it here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface FCMMessageListenerServiceEntryPoint {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The message is not read. Every message raises the badge, whatever its payload.
        BadgeNotification.getInstance().refresh(this, true);
    }
}
