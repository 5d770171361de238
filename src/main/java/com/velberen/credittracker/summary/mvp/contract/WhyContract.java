package com.velberen.credittracker.summary.mvp.contract;

import android.text.Spanned;

import com.velberen.credittracker.shared.data.CardViewModel;

public class WhyContract {
    public interface View {

        void showTitle(String title);

        void showTitleRes(int title);

        void showBody(Spanned body);

        void showIcon(int icon);

        void showContentRes(int content);

        void showCard(CardViewModel model, String cardName);

        void showContent();

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showHeaderRes(int header);

        // What WhyPresenter.load shows of the score change: the two scores and their rating labels,
        // the difference, the intro, the field-change cards, or the stale-report / next-refresh
        // state, or the error.
        void showPreviousScore(int score);

        void showCurrentScore(int score);

        void showPreviousScoreRating(int ratingLabel);

        void showCurrentScoreRating(int ratingLabel);

        void showScoreDifference(String difference);

        void showIntroContent(Spanned intro);

        void addCard(CardViewModel model, String changedFieldNames);

        void showCards();

        void showStaleReport();

        void showNextRefreshDate(String date);

        void showError();
    }

    @FunctionalInterface
    public interface Presenter {
        void load();
    }
}
