/*
 * Presenter for the score change contract; it adds no members of its own.
 */
package com.velberen.credittracker.summary.mvp.presenter;

import com.velberen.credittracker.summary.mvp.contract.ScoreChangeContract;

public class ScoreChangePresenter implements ScoreChangeContract.Presenter {
}
