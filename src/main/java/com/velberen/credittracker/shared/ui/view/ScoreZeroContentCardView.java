/*
 * Card view that shows an icon, a title, a body text and an action button, all built from a
 * ViewModel of resource ids, and that launches the educational content screen for its source
 * string. Its actions go through the static dispatch, which turns three seed integers into a
 * selector and calls one of three static handlers with the card in args[0]. The private instance
 * helpers, onCardClick and the button's listener all enter that way. The handlers and the
 * constructor read and rewrite the shared static counters index and guard, keeping them modulo
 * 128, and ViewModel reads its ids through its own dispatch in the same manner.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ViewScoreZeroEduContentBinding;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;

public class ScoreZeroContentCardView extends LinearLayout {

    // Counters mixed on every call; some parities deliberately abort.
    private static int index = 1;
    private static int guard;

    private AppCompatImageView iconView;
    private TextView titleView;
    private TextView bodyView;
    private TextView actionView;
    private View rootView;

    /**
     * Passed unchanged to EducationalContentActivity.newIntent when the education screen is
     * launched.
     */
    private String source;

    // Chooses the handler from the seeds: 1 launches, 2 forwards, anything else handles a click.
    public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
        int notB = ~seedB;
        int mixed = ~(seedB | (~seedC | seedA));
        int selector = seedA * 471 + seedB * 471 + (seedA | seedB) * -470 + (~(~seedA | notB) | ~(notB | seedC) | mixed) * -470
                + (~(seedA | notB | seedC) | mixed) * 470;
        // Only selector values 1 and 2 reach launchEducation and forwardToEducation; every other
        // value, including negative or wrapped int sums, falls through to handleCardClick.
        return selector != 1 ? selector != 2 ? handleCardClick(args) : forwardToEducation(args) : launchEducation(args);
    }

    public ScoreZeroContentCardView(final Context context, final @NonNull ViewModel viewModel, final String source) {
        super(context);

        // The two-argument binding inflate attaches the layout's views to this card as their
        // parent, so the fields read below are the card's own children.
        ViewScoreZeroEduContentBinding binding = ViewScoreZeroEduContentBinding.inflate(LayoutInflater.from(context), this);

        iconView = binding.image;
        titleView = binding.title;
        bodyView = binding.subtitle;
        actionView = binding.button;
        // The root of the included divider layout, which is made visible below.
        rootView = binding.divider.getRoot();

        // The listener keeps this card and sends each tap on the action button back into the
        // static dispatch.
        actionView.setOnClickListener(new ScoreZeroContentCardView$$ExternalSyntheticLambda0(this));

        iconView.setImageResource(viewModel.getIconRes());
        titleView.setText(viewModel.getTitleRes());
        bodyView.setText(viewModel.getBodyRes());
        this.source = source;
        rootView.setVisibility(VISIBLE);

        // The cast unboxes a Boolean, so a null result would throw here. When it is true the
        // button shows the explanation label and guard becomes index + 93, for example 94 from the
        // initial index of 1.
        if ((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())) {
            actionView.setText(getResources().getString(R.string.card_score_view_explanation));
            int next = index + 93;
            guard = next % 128;
            int parity = next % 2;
            int ignored = 2 % 2;
        }
        int current = guard;
        // (current & 0x25) + (current | 0x25) equals current + 37; with guard 94 this gives 131
        // and index 3, and with guard still at its default 0 it gives 37.
        int next = (current & 0x25) + (current | 0x25);
        index = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /* ! Event Callbacks ! */

    private static Object forwardToEducation(Object[] args) {
        Object[] forwarded = new Object[1];
        ScoreZeroContentCardView cardView = (ScoreZeroContentCardView) args[0];
        forwarded[0] = cardView;
        int ignored = 2 % 2;
        int current = index;
        // The terms after the XOR add 2 * (current & 0x13) back, so next is index + 19; from index
        // 1, guard becomes 20.
        int next = (current & ~0x13 | ~current & 0x13) - ~-(-((current & 0x13) << 1)) - 1;
        guard = next % 128;
        int parity = next % 2;
        // Re-enters dispatch with the same card and the same seeds that startEducation uses.
        dispatch(forwarded, -1850956023, 1850956024, System.identityHashCode(cardView));
        int after = index;
        // Twice the OR minus the XOR equals after + 89, so guard is derived from whatever index
        // the nested dispatch left behind.
        int last = ((after | 0x59) << 1) - (after ^ 0x59);
        guard = last % 128;
        int lastParity = last % 2;
        return null;
    }

    private static Object launchEducation(Object[] args) {
        ScoreZeroContentCardView cardView = (ScoreZeroContentCardView) args[0];
        int ignored = 2 % 2;
        int current = guard;
        // 2 * (current | 0x72) - (current ^ 0x72) is current + 114, so index becomes guard + 113
        // modulo 128.
        int next = ((current | 0x72) << 1) - (current ^ 0x72) - 1;
        index = next % 128;
        int parity = next % 2;
        // The intent is built from the card's context and the source given to its constructor, and
        // startActivity runs from that same context.
        Intent intent = EducationalContentActivity.newIntent(cardView.getContext(), cardView.source);
        Context context = cardView.getContext();
        int after = index;
        // This equals index + 3, taken from the index written just above.
        int last = ((after | 3) << 1) - (after ^ 3);
        guard = last % 128;
        int lastParity = last % 2;
        context.startActivity(intent);
        if (lastParity != 0) {
            throw null;
        }
        return null;
    }

    private static Object handleCardClick(Object[] args) {
        ScoreZeroContentCardView cardView = (ScoreZeroContentCardView) args[0];
        int ignored = 2 % 2;
        int current = index;
        // The sum of the AND and the OR is current + 90, so guard becomes index + 89 modulo 128.
        int next = (current & 0x5a) + (current | 0x5a) - 1;
        guard = next % 128;
        if (next % 2 != 0) {
            dispatch(new Object[]{cardView}, -1389490052, 1389490054, System.identityHashCode(cardView));
            throw null;
        }
        // Uses the same seeds as dispatchEducation, and the same arguments as the other branch.
        dispatch(new Object[]{cardView}, -1389490052, 1389490054, System.identityHashCode(cardView));
        // guard becomes index + 93, where index is the value the nested dispatch left.
        int after = index + 93;
        guard = after % 128;
        int parity = after % 2;
        return null;
    }

    /**
     * Sends this card into dispatch with the seeds that forwardToEducation also uses.
     */
    private void startEducation() {
        dispatch(new Object[]{this}, -1850956023, 1850956024, System.identityHashCode(this));
    }

    private void dispatchEducation() {
        dispatch(new Object[]{this}, -1389490052, 1389490054, System.identityHashCode(this));
    }

    /**
     * Static entry point whose first two seeds match those sent by the button listener's
     * handleClick.
     */
    public static void onCardClick(ScoreZeroContentCardView cardView) {
        dispatch(new Object[]{cardView}, 1178687358, -1178687358, (int) System.currentTimeMillis());
    }

    /* ! Classes ! */

    public static class ViewModel {

        private static int guard;
        private static int index = 1;

        public ViewModel(final int iconRes, final int titleRes, final int bodyRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.bodyRes = bodyRes;
        }

        @DrawableRes
        private final int iconRes;

        @StringRes
        private final int titleRes;

        @StringRes
        private final int bodyRes;

        // Chooses the field reader from the seeds: 1 body, 2 icon, anything else title.
        public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
            int notB = ~seedB;
            int combined = seedA | seedC;
            int selector = seedA * -1335 + seedB * -667 + (~combined | notB) * -668 + (seedA | ~(seedC | notB)) * 1336
                    + (combined | notB) * 668;
            // Any selector other than 1 or 2 goes to readTitleRes, so an unmatched selector
            // returns the title id.
            return selector != 1 ? selector != 2 ? readTitleRes(args) : readIconRes(args) : readBodyRes(args);
        }

        private static Object readIconRes(Object[] args) {
            ViewModel model = (ViewModel) args[0];
            int ignored = 2 % 2;
            int current = guard;
            // (current ^ 3) + 2 * (current & 3) equals current + 3, so index becomes guard + 3
            // modulo 128.
            int next = (current ^ 3) + ((current & 3) << 1);
            index = next % 128;
            int parity = next % 2;
            int res = model.iconRes;
            // This is computed from current, the guard read before the write above, giving guard +
            // 27; for example, guard 0 gives 27.
            int after = ((current | 0x1b) << 1) - (current ^ 0x1b);
            index = after % 128;
            if (after % 2 == 0) {
                int crash = 5 / 0;
                return res;
            }
            return res;
        }

        private static Object readTitleRes(Object[] args) {
            ViewModel model = (ViewModel) args[0];
            int ignored = 2 % 2;
            // next is index + 93; from the initial index of 1 that is 94, so guard becomes 94 and
            // the parity 0.
            int next = index + 93;
            int nextGuard = next % 128;
            guard = nextGuard;
            int parity = next % 2;
            int res = model.titleRes;
            if (parity != 0) {
                throw null;
            }
            int low = nextGuard & 0x51;
            int shifted = (nextGuard ^ 0x51 | low) << 1;
            int negated = -((nextGuard | 0x51) & ~low);
            // The steps reduce to nextGuard + 0x51, that is nextGuard + 81; with nextGuard 94 that
            // is 175, and index becomes 47.
            int after = ((shifted | negated) << 1) - (shifted ^ negated);
            index = after % 128;
            if (after % 2 == 0) {
                int crash = 66 / 0;
                return res;
            }
            return res;
        }

        private static Object readBodyRes(Object[] args) {
            ViewModel model = (ViewModel) args[0];
            int ignored = 2 % 2;
            int current = guard;
            // The XOR term plus twice the AND term reduces to current + 13, so index becomes guard
            // + 13 modulo 128.
            int next = (current & ~0xd | ~current & 0xd) - ~-(-((current & 0xd) << 1)) - 1;
            index = next % 128;
            int parity = next % 2;
            int res = model.bodyRes;
            if (parity == 0) {
                throw null;
            }
            return res;
        }

        public final @StringRes
        int getTitleRes() {
            // The result of dispatch is cast to Integer and unboxed, so the handler it reaches
            // must return a non-null Integer.
            return ((Integer) dispatch(new Object[]{this}, 1642186001, -1642186001,
                    System.identityHashCode(this))).intValue();
        }

        public final @StringRes
        int getBodyRes() {
            return ((Integer) dispatch(new Object[]{this}, 817433941, -817433940,
                    System.identityHashCode(this))).intValue();
        }

        public final @DrawableRes int getIconRes() {
            return ((Integer) dispatch(new Object[]{this}, 1759461326, -1759461324,
                    System.identityHashCode(this))).intValue();
        }
    }

}
