/*
 * Turns a card model into its matching card view. createView packs the factory and the model into
 * an argument array, dispatchCall forwards it to buildView, and buildView tests the model against
 * the intro, score-change, feedback and basic model types in that order. It builds the matching
 * view with the stored Context. Every path also advances the static pendingState and switchNumber
 * counters, which all factory instances share.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;

import com.velberen.credittracker.shared.data.CardBasicViewModel;
import com.velberen.credittracker.shared.data.CardFeedBackViewModel;
import com.velberen.credittracker.shared.data.CardIntroViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.data.ScoreChangeCardViewModel;
import com.velberen.credittracker.shared.ui.view.CardBaseView;
import com.velberen.credittracker.shared.ui.view.CardBasicView;
import com.velberen.credittracker.shared.ui.view.CardFeedBackView;
import com.velberen.credittracker.shared.ui.view.CardIntroBaseView;
import com.velberen.credittracker.shared.ui.view.CardScoreChangeBaseView;

public class CardViewFactory {
    /**
     * Context handed to each view constructor in buildView; it is set once, in the constructor.
     */
    private Context context;

    public CardViewFactory(Context context) {
        this.context = context;
    }

    // Creates the card view matching the model's type, or null for an unknown type.
    public final CardBaseView createView(CardViewModel cardViewModel) {
        return (CardBaseView) dispatchCall(new Object[]{this, cardViewModel}, -815950765, 815950765, System.identityHashCode(this));
    }

    /**
     * The three int arguments are ignored, so the result depends only on param. param must hold
     * the factory at index 0 and the model at index 1.
     */
    public static Object dispatchCall(Object[] param, int switchNum1, int originHash, int classTypeHash) {
        return buildView(param);
    }

    private static Object buildView(Object[] params) {
        CardViewFactory thisFactory = (CardViewFactory) params[0];
        CardViewModel inViewModel = (CardViewModel) params[1];
        int i = 2 % 2;
        int prevState = pendingState;
        // The arithmetic reduces to pendingState + 31. From the initial pendingState of 0 this
        // gives 31, which is odd, so the intro test takes the else branch and switchNumber becomes
        // 31 % 128 = 31.
        int prevSwitchNumber = ((prevState | 0x20) << 1) - (prevState ^ 0x20) - 1;
        switchNumber = prevSwitchNumber % 128;

        introCheck:
        {
            if (prevSwitchNumber % 2 == 0) {
                boolean isIntro = inViewModel instanceof CardIntroViewModel;
                int inFlow = 36 / 0;
                if (!isIntro) {
                    break introCheck;
                }
            } else if (!(inViewModel instanceof CardIntroViewModel)) {
                break introCheck;
            }
            CardIntroBaseView result = new CardIntroBaseView(thisFactory.context, (CardIntroViewModel) inViewModel);
            int lastSwitch = switchNumber;
            // This equals lastSwitch + 11, so after the first call's 31 it stores 42 in
            // pendingState.
            int prevSwitchNumber2 = (lastSwitch ^ 0xb) + ((lastSwitch & 0xb) << 1);
            pendingState = prevSwitchNumber2 % 128;
            int parity = prevSwitchNumber2 % 2;
            return result;
        }

        // The tests run in sequence, so a model that is an instance of several of these types gets
        // the view for the first type it matches.
        if (inViewModel instanceof ScoreChangeCardViewModel) {
            CardScoreChangeBaseView scoreChangeView = new CardScoreChangeBaseView(thisFactory.context, (ScoreChangeCardViewModel) inViewModel);
            int nextState = pendingState + 75;
            switchNumber = nextState % 128;
            int parity = nextState % 2;
            return scoreChangeView;
        }

        if (inViewModel instanceof CardFeedBackViewModel) {
            CardFeedBackView feedbackView = new CardFeedBackView(thisFactory.context, (CardFeedBackViewModel) inViewModel);
            int lastSwitch = switchNumber;
            // This equals lastSwitch + 7.
            int prevSwitchNumber5 = ((lastSwitch | 7) << 1) - (lastSwitch ^ 7);
            pendingState = prevSwitchNumber5 % 128;
            if (prevSwitchNumber5 % 2 != 0) {
                throw null;
            }
            return feedbackView;
        }

        if (inViewModel instanceof CardBasicViewModel) {
            CardBasicView basicView = new CardBasicView(thisFactory.context, (CardBasicViewModel) inViewModel);
            int state = pendingState;
            // Together these two lines compute state + 121: this line yields state + 122, and ~x +
            // 2x on the next line equals x - 1.
            int inFlow5 = (state & 0x7a) + (state | 0x7a);
            int prevSwitchNumber5 = ~inFlow5 + (inFlow5 << 1);
            switchNumber = prevSwitchNumber5 % 128;
            if (prevSwitchNumber5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return basicView;
        }

        // No type matched, so prevState + 119 becomes the basis of the new switchNumber and the
        // caller receives null.
        int inFlow5 = (prevState ^ 0x77) + ((prevState & 0x77) << 1);
        switchNumber = inFlow5 % 128;
        int parity = inFlow5 % 2;
        return null;
    }

    // Opaque state counters; the branches that depend on them throw instead of returning.
    private static int pendingState = 0;
    private static int switchNumber = 1;
}
