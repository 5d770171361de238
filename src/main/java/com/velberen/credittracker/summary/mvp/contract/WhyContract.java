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
    }

    @FunctionalInterface
    public interface Presenter {
        void load();
    }
}
