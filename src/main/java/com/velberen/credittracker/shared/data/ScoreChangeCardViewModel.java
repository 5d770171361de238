package com.velberen.credittracker.shared.data;

import android.text.Spanned;

/**
 * ScoreChangeCardViewModel extends the CardViewModel to add a string for some additional information
 * and a boolean telling whether the score change is an improvement
 */

public class ScoreChangeCardViewModel extends CardViewModel {
    private String detail;
    private boolean improved;

    /**
     * Static entry point for member access; every key reads the improved flag of args[0].
     */
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int thirdKey) {
        // The keys are ignored, so every call returns the improved flag. args[0] must be a
        // ScoreChangeCardViewModel, or the cast throws ClassCastException.
        return ((ScoreChangeCardViewModel) args[0]).isImproved();
    }

    /**
     * The first four values go to CardViewModel unchanged. Only detail and improved are kept here.
     */
    public ScoreChangeCardViewModel(String title, int description_id, String description, Spanned score, String detail, boolean improved){
        super(title, description_id, description, score);
        this.detail = detail;
        this.improved = improved;
    }

    public final boolean isImproved() {
        return (this).improved;
    }
}
