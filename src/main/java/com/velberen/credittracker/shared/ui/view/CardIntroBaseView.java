/*
 * Builds the intro score-change card from a CardIntroViewModel. It inflates
 * ViewScoreChangeDialogIntroBinding into itself, keeps the footer, icon, title and body views in
 * fields, and fills them from the model. bind sends the model through bindIntro, which narrows it
 * and dispatches to inflateIntro; setIntroModel reaches inflateIntro directly. Two static counters
 * of its own, shared by every instance, are advanced at each step, and their parity chooses
 * between branches.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.velberen.credittracker.databinding.ViewScoreChangeDialogIntroBinding;
import com.velberen.credittracker.shared.data.CardIntroViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;

/**
 * It has no click handling; all of its views are filled during bind.
 */
public class CardIntroBaseView extends CardBaseView {
    // Counters driving the parity branches below.
    private static int parityCounter = 1;
    private static int callCounter;
    /**
     * Footer text view from the intro binding, given the CardIntroViewModel footer string.
     */
    private TextView footerView;

    /**
     * Routes the call to the implementation selected by the code pair.
     */
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        // The index equals code + mask, whatever hash is: each bit combination of code, mask and
        // hash gives 0, 1 or 2, matching their bit sum. An index of 1 selects inflateIntro and any
        // other value selects bindIntro.
        int notMask = ~mask;
        int combined = notMask | ~hash;
        int either = mask | code;
        int neither = ~(hash | either);
        return code * 253 + mask * 253 + (~(~code | notMask) | ~combined | neither) * -252 + either * -252
                + (~(code | combined) | neither) * 252 != 1
                ? bindIntro(args) : inflateIntro(args);
    }

    /**
     * Narrows the model to CardIntroViewModel, throwing ClassCastException for other models. It
     * then dispatches with -1148939177 + 1148939178 = 1 to inflateIntro.
     */
    private static Object bindIntro(Object[] objects) {
        Object[] forwarded = new Object[2];
        CardIntroBaseView cardIntroBaseView = (CardIntroBaseView) (forwarded[0] = (CardIntroBaseView) objects[0]);
        CardViewModel cardViewModel = (CardViewModel) objects[1];
        int i = 2 % 2;
        int state = callCounter + 101;
        parityCounter = state % 128;
        int parity = state % 2;
        forwarded[1] = (CardIntroViewModel) cardViewModel;
        dispatch(forwarded, -1148939177, 1148939178, System.identityHashCode(cardIntroBaseView));
        int after = parityCounter;
        int next = (after ^ 3) + ((after & 3) << 1);
        callCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return null;
    }

    public CardIntroBaseView(Context context,
                             CardIntroViewModel cardIntroViewModel) {
        super(context, cardIntroViewModel);
    }

    /**
     * Inflates the intro binding with this card as parent and assigns footer, icon, title and body
     * in that order. It then writes the icon, title, body text and footer from the model.
     */
    private static Object inflateIntro(Object[] objects) {
        CardIntroBaseView cardIntroBaseView = (CardIntroBaseView) objects[0];
        CardIntroViewModel cardIntroViewModel = (CardIntroViewModel) objects[1];
        int i = 2 % 2;
        int inflateState = parityCounter;
        int inflateNext = (inflateState & 0x41) - ~-(-(inflateState | 0x41)) - 1;
        callCounter = inflateNext % 128;
        ViewScoreChangeDialogIntroBinding inflate;
        if (inflateNext % 2 != 0) {
            inflate = ViewScoreChangeDialogIntroBinding.inflate(LayoutInflater.from(cardIntroBaseView.getContext()),
                    cardIntroBaseView);
            int trap = 26 / 0;
        } else {
            inflate = ViewScoreChangeDialogIntroBinding.inflate(LayoutInflater.from(cardIntroBaseView.getContext()),
                    cardIntroBaseView);
        }
        int footerState = callCounter;
        int footerMasked = footerState & 5;
        int footerNext = footerMasked - ~(footerState ^ 5 | footerMasked) - 1;
        parityCounter = footerNext % 128;
        int footerParity = footerNext % 2;
        // These fields must be filled before the setters below, which read them back.
        cardIntroBaseView.footerView = inflate.footerText;
        cardIntroBaseView.iconView = inflate.imageView;
        int titleState = callCounter + 21;
        parityCounter = titleState % 128;
        int titleParity = titleState % 2;
        cardIntroBaseView.titleView = inflate.titleText;
        SpannedTextView summary = inflate.bodyText;
        int summaryState = parityCounter;
        int summaryMixed = summaryState ^ 0x17;
        int summaryCarry = -(-((summaryState & 0x17) << 1));
        int summaryNext = (summaryMixed ^ summaryCarry) + ((summaryCarry & summaryMixed) << 1);
        callCounter = summaryNext % 128;
        if (summaryNext % 2 != 0) {
            cardIntroBaseView.bodyView = summary;
            cardIntroBaseView.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(
                    new Object[]{cardIntroViewModel}, -833372388, 833372388,
                    System.identityHashCode(cardIntroViewModel))).intValue());
            throw null;
        }
        cardIntroBaseView.bodyView = summary;
        // The icon resource id comes back boxed; a null result would throw NullPointerException on
        // intValue().
        cardIntroBaseView.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(
                new Object[]{cardIntroViewModel}, -833372388, 833372388,
                System.identityHashCode(cardIntroViewModel))).intValue());
        // Title and body use the same CardViewModel code pairs as CardBasicView, so both cards
        // read these values the same way.
        cardIntroBaseView.titleView.setText((String) CardViewModel.dispatchCall(new Object[]{cardIntroViewModel},
                1203978758, -1203978756, System.identityHashCode(cardIntroViewModel)));
        SpannedTextView summaryView = cardIntroBaseView.bodyView;
        int textState = -2 - ~(parityCounter + 100);
        callCounter = textState % 128;
        int textParity = textState % 2;
        summaryView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{cardIntroViewModel}, 1387211573,
                -1387211572, System.identityHashCode(cardIntroViewModel)));
        TextView footerView = cardIntroBaseView.footerView;
        // The footer string is fetched once, before the branch, so both branches set the same
        // value.
        String footer = (String) CardIntroViewModel.dispatchCall(new Object[]{cardIntroViewModel}, 1610572852,
                -1610572852, System.identityHashCode(cardIntroViewModel));
        int footerTextState = parityCounter;
        int footerTextMasked = footerTextState & 0x53;
        int footerTextMixed = (footerTextState | 0x53) & ~footerTextMasked;
        int footerTextCarry = footerTextMasked << 1;
        int footerTextNext = (footerTextMixed & footerTextCarry) + (footerTextMixed | footerTextCarry);
        callCounter = footerTextNext % 128;
        if (footerTextNext % 2 != 0) {
            footerView.setText(footer);
            throw null;
        }
        footerView.setText(footer);
        int endState = parityCounter;
        int endMasked = endState & 0x6b;
        int endNext = endMasked + (endState ^ 0x6b | endMasked);
        callCounter = endNext % 128;
        if (endNext % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * -162762628 + 162762628 = 0, so this card and model go to bindIntro.
     */
    @Override
    protected final void bind(CardViewModel cardViewModel) {
        dispatch(new Object[]{this, cardViewModel},
                -162762628,
                162762628,
                System.identityHashCode(this));
    }

    /**
     * Skips the cast in bindIntro and inflates directly with index 1.
     */
    private void setIntroModel(CardIntroViewModel cardIntroViewModel) {
        dispatch(new Object[]{this, cardIntroViewModel},
                -1148939177,
                1148939178,
                System.identityHashCode(this));
    }
}
