/*
 * Event naming which record screen to open, by one of the ID_ constants below. It also carries an
 * optional list position and an optional Bundle of extras attached after construction.
 */
package com.velberen.credittracker.shared.util.event;

import android.os.Bundle;

public class LaunchRecordActivityEvent {
    public static final int ID_INQUIRIES = 1;
    public static final int ID_INQUIRY_DETAILS = 2;
    public static final int ID_PUBLIC_RECORDS = 3;
    public static final int ID_PUBLIC_RECORD_DETAILS = 4;
    public static final int ID_PERSONAL_INFORMATION_DETAILS = 5;
    public static final int ID_SOMETHING_WRONG_DETAILS = 6;
    public static final int ID_SOMETHING_WRONG_QUESTION_DETAILS_PAGE = 7;
    public static final int ID_SOMETHING_WRONG_QUESTION_ACTION_PAGE = 8;
    public static final int ID_SEND_MESSAGE_PAGE = 9;

    private final int activityId;
    /**
     * Stays 0 when the single-argument constructor is used.
     */
    private int position;
    /**
     * Null until setExtras is called; unlike the id, it can be replaced at any time.
     */
    private Bundle extras;

    public LaunchRecordActivityEvent(int id) {
        this.activityId = id;
    }

    public LaunchRecordActivityEvent(int id, int position) {
        this.activityId = id;
        this.position = position;
    }

    public int getActivityId() {
        return this.activityId;
    }

    public int getPosition() {
        return position;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
