package com.velberen.credittracker.pushnotifications;

import android.content.Context;

import com.velberen.credittracker.shared.util.SharedPreferenceUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * This is the badge notification class and manages the badge number
 * Will update badge number when counts change and update the app badge
 */
public class BadgeNotification {
    private static BadgeNotification sharedInstance = new BadgeNotification();
    private int count;
    public final void updateCount(Context context, int num){
        count = num;
        notifyChange(context);
    }

    private void notifyChange(Context context){
        if (count > 99) {
            count = 99;
        }

        ShortcutBadger.applyCount(context,count);

        SharedPreferenceUtils.INSTANCE.saveSecondaryInt(count);
    }

    public final void refresh(Context context, boolean increment){
        count = SharedPreferenceUtils.INSTANCE.readSecondaryInt();
        if (increment) {
            count = count + 1;
        } else if (count > 0) {
            count = count - 1;
        }
        notifyChange(context);
    }

    public static BadgeNotification getInstance(){
        return sharedInstance;
    }
}
