/*
 * Declares empty view and presenter interfaces for the score change screen.
 */
package com.velberen.credittracker.summary.mvp.contract;

public class ScoreChangeContract {
    public interface View {

    }

    public interface Presenter {

    }
}
