package com.velberen.credittracker.shared.mvp.contract;

import android.content.Context;

import com.velberen.credittracker.shared.data.CardViewModel;

/** The card dialog (score change, score zero and Experian alerts cards): its screen and its presenters. */
public interface CardContract {

    /** The dialog screen the presenter drives. */
    interface View {
        /** The cards are loaded: page through them. */
        void showCards();

        /** The result the dialog returns when it closes. */
        void setActivityResult(int result);

        /** Opens the educational content of the given type (a card's learn-more link). */
        void openEducationalContent(String type);
    }

    /** Builds the cards of one kind of dialog and tracks how far the user got. */
    interface CardPresenter {
        /**
         * The cards have to be loaded before getCount and getCard describe them.
         */
        void loadCards(Context context);

        /**
         * position is the dialog page position, the same index onCardViewed receives.
         */
        CardViewModel getCard(int position);

        int getCount();

        /** The cards are on screen. */
        void onDialogShown();

        /** The page at position was selected. */
        void onCardViewed(int position);

        /** The dialog is closing. */
        void onDismiss();
    }
}
