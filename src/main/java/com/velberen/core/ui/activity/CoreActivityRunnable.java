/*
 * Defers one call: the constructor captures an activity, a string, a flag and a map, and run
 * passes them unchanged to that activity's performAction.
 */
package com.velberen.core.ui.activity;

import java.util.Map;

class CoreActivityRunnable implements Runnable {
    private CoreActivity activity;
    private String text;
    private boolean flag;
    private Map values;

    CoreActivityRunnable(CoreActivity coreActivity, String str, boolean z, Map map) {
        this.activity = coreActivity;
        this.text = str;
        this.flag = z;
        this.values = map;
    }

    @Override
    public void run() {
        this.activity.performAction(this.text, this.flag, this.values);
    }
}
