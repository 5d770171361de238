/*
 * Immutable event carrying a phone number string, set once in the constructor and returned
 * unchanged.
 */
package com.velberen.credittracker.shared.util.event;

public class LaunchDialerEvent {

    private final String phoneNum;

    public LaunchDialerEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
