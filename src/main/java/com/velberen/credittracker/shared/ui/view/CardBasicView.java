/*
 * Builds a score-change card from a CardBasicViewModel and handles its learn-more button. Each
 * entry point packs its arguments into an Object array and calls dispatch. The dispatch index
 * equals code plus mask, so bind reaches bindViews through bindAndDispatch, and a learn-more click
 * runs resetViews, then hideViews, then onLearnMoreClicked. bindViews inflates the binding, keeps
 * its child views in fields, fills icon, title and body from the model and decides whether the
 * learn-more button shows. Two static counters, shared by every instance, are advanced at each
 * step, and their parity picks between branches.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberen.credittracker.databinding.ViewScoreChangeDialogItemBinding;
import com.velberen.credittracker.shared.data.CardBasicViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.util.event.CardLearnMoreBtnClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * View to show the basic score change card.
 */
public class CardBasicView extends CardBaseView {
    // Counters driving the parity branches below.
    private static int callCounter;
    /**
     * Both counters are class-wide, so the branch taken for one card depends on calls made for
     * every other card. Each update reduces them with % 128.
     */
    private static int parityCounter = 1;
    /**
     * Outer linear layout of the inflated binding; bindViews sets it to GONE at the end of every
     * run that completes.
     */
    private ViewGroup root;
    /**
     * The binding's first button. It holds the LearnMoreClickListener and is made visible only
     * when the model's learn-more text is non-null and non-empty.
     */
    private TextView learnMoreView;
    /**
     * The binding's second text view. This class never gives it text, only a visibility.
     */
    private TextView extraView;

    public CardBasicView(Context context, CardBasicViewModel cardModel) {
        super(context, cardModel);
    }

    /**
     * Routes the call to the implementation selected by the code pair.
     */
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        // The index works out to code + mask (mod 2^32), whatever hash is. Checking each bit
        // combination of code, mask and hash gives 0, 1, 1 or 2, which is their bit sum. For
        // example, 1152428453 + -1152428449 = 4, which selects bindViews.
        int notCode = ~code;
        int maskOnly = ~(code | ~mask);
        int index = code * -520 + mask * 522 + ~(notCode | mask | hash) * 521 + maskOnly * -1042
                + (maskOnly | ~(mask | (~hash | notCode))) * 521;
        // Index 1 goes to bindAndDispatch, 2 to resetViews, 3 to hideViews and 4 to bindViews. Any
        // other value, including the 0 used by refreshState and hideViews(Object[]), goes to
        // onLearnMoreClicked.
        return index != 1
                ? index != 2 ? index != 3 ? index != 4 ? onLearnMoreClicked(args) : bindViews(args) : hideViews(args)
                : resetViews(args) : bindAndDispatch(args);
    }

    /**
     * Inflate the view
     */
    @Override
    protected final void bind(CardViewModel cardModel) {
        // -1922405666 + 1922405667 = 1, so the model passes through bindAndDispatch, which narrows
        // it before any inflation happens.
        dispatch(new Object[]{this, cardModel},
                -1922405666,
                1922405667,
                System.identityHashCode(this));
    }

    /**
     * Takes the card and a CardViewModel, narrows the model, and forwards both to bindViews with
     * index 4.
     */
    private static Object bindAndDispatch(Object[] objects) {
        Object[] forwarded = new Object[2];
        CardBasicView cardBasicView = (CardBasicView) objects[0];
        forwarded[0] = cardBasicView;
        CardViewModel cardModel = (CardViewModel) objects[1];
        int i = 2 % 2;
        // Advances the shared counters before forwarding; the parity only chooses which of the two
        // dispatch calls below runs.
        int state = parityCounter;
        int masked = state & 0x19;
        int next = masked - ~-(-(state ^ 0x19 | masked)) - 1;
        callCounter = next % 128;
        int parity = next % 2;
        // A model that isn't a CardBasicViewModel fails this cast with ClassCastException, so
        // nothing has been inflated yet.
        forwarded[1] = (CardBasicViewModel) cardModel;
        if (parity != 0) {
            dispatch(forwarded, 1152428453, -1152428449, System.identityHashCode(cardBasicView));
            throw null;
        }
        // 1152428453 + -1152428449 = 4, so this reaches bindViews with the same card and the
        // narrowed model.
        dispatch(forwarded, 1152428453, -1152428449, System.identityHashCode(cardBasicView));
        return null;
    }

    /**
     * Skips the cast in bindAndDispatch and goes straight to bindViews with the same index-4 pair.
     */
    private void bindBasicModel(CardBasicViewModel cardModel) {
        dispatch(new Object[]{this, cardModel},
                1152428453,
                -1152428449,
                System.identityHashCode(this));
    }

    /**
     * Inflates ViewScoreChangeDialogItemBinding into the card and fills it from the model. The
     * counter arithmetic between the view steps only moves the shared counters.
     */
    private static Object bindViews(Object[] objects) {
        CardBasicView cardBasicView = (CardBasicView) objects[0];
        CardBasicViewModel cardModel = (CardBasicViewModel) objects[1];
        int i = 2 % 2;
        int inflateState = parityCounter;
        int inflateNext = (inflateState & 0xf) + (inflateState | 0xf);
        callCounter = inflateNext % 128;
        int inflateParity = inflateNext % 2;
        // The card itself is passed as the parent view for the inflated layout.
        ViewScoreChangeDialogItemBinding binding = ViewScoreChangeDialogItemBinding.inflate(
                LayoutInflater.from(cardBasicView.getContext()), cardBasicView);
        cardBasicView.root = binding.linearLayout;
        TextView learnMore = binding.firstButton;
        cardBasicView.learnMoreView = learnMore;
        // A new listener holding this card is created on each bind. A click runs resetViews, then
        // hideViews, then onLearnMoreClicked.
        LearnMoreClickListener listener = new LearnMoreClickListener(cardBasicView);
        int listenerState = callCounter;
        int listenerNext = (listenerState ^ 0x67) + ((listenerState & 0x67) << 1);
        parityCounter = listenerNext % 128;
        TextView title;
        if (listenerNext % 2 == 0) {
            learnMore.setOnClickListener(listener);
            cardBasicView.extraView = binding.secondTextView;
            title = binding.firstTextView;
            int trap = 30 / 0;
        } else {
            learnMore.setOnClickListener(listener);
            cardBasicView.extraView = binding.secondTextView;
            title = binding.firstTextView;
        }
        int titleState = callCounter;
        int titleNext = ((titleState ^ 0xd | titleState & 0xd) << 1) - (~titleState & 0xd | titleState & ~0xd);
        parityCounter = titleNext % 128;
        if (titleNext % 2 == 0) {
            cardBasicView.titleView = title;
            cardBasicView.iconView = binding.imageView;
            SpannedTextView summary = binding.spannedTextView;
            throw null;
        }
        // titleView, iconView and bodyView are CardBaseView fields. They must be assigned before
        // the model values are written into them below.
        cardBasicView.titleView = title;
        cardBasicView.iconView = binding.imageView;
        cardBasicView.bodyView = binding.spannedTextView;
        // The model's result for this pair is unboxed from Integer and used as a drawable resource
        // id; a null result would throw NullPointerException when unboxed.
        cardBasicView.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(new Object[]{cardModel},
                -833372388, 833372388, System.identityHashCode(cardModel))).intValue());
        TextView titleView = cardBasicView.titleView;
        int textState = parityCounter;
        int textMasked = textState & 0x43;
        int textNext = ((textState | 0x43) & ~textMasked) + (textMasked << 1);
        callCounter = textNext % 128;
        if (textNext % 2 != 0) {
            titleView.setText((String) CardViewModel.dispatchCall(new Object[]{cardModel}, 1203978758, -1203978756,
                    System.identityHashCode(cardModel)));
            cardBasicView.bodyView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{cardModel}, 1387211573,
                    -1387211572, System.identityHashCode(cardModel)));
            int trap = 27 / 0;
        } else {
            // The title gets a String and the body a Spanned, both read through
            // CardViewModel.dispatchCall with the model as the only argument.
            titleView.setText((String) CardViewModel.dispatchCall(new Object[]{cardModel}, 1203978758, -1203978756,
                    System.identityHashCode(cardModel)));
            cardBasicView.bodyView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{cardModel}, 1387211573,
                    -1387211572, System.identityHashCode(cardModel)));
        }
        int learnMoreState = callCounter;
        int learnMoreNext = (learnMoreState ^ 9) + ((learnMoreState & 9) << 1);
        parityCounter = learnMoreNext % 128;
        // break checkLearnMore jumps past all learn-more handling to the root-visibility step. It
        // is used when there is no button view and after the button is shown.
        checkLearnMore:
        {
            if (learnMoreNext % 2 == 0) {
                TextView learnMoreView = cardBasicView.learnMoreView;
                int trap = 38 / 0;
                if (learnMoreView == null) {
                    break checkLearnMore;
                }
            } else if (cardBasicView.learnMoreView == null) {
                // With no learn-more view, the button is neither shown nor hidden.
                break checkLearnMore;
            }
            hideLearnMore:
            {
                // The learn-more text is read through dispatchCall up to three times. Null or
                // empty text leads to GONE; anything else becomes the button label. For example,
                // "" passes the null check, is empty, and breaks out of hideLearnMore, while null
                // skips the whole if; both land on setVisibility(8).
                if ((String) CardBasicViewModel.dispatchCall(new Object[]{cardModel}, -464359395, 464359395,
                        System.identityHashCode(cardModel)) != null) {
                    int textCheckState = callCounter;
                    int textCheckNext = (textCheckState & 0x1b) + (textCheckState | 0x1b);
                    parityCounter = textCheckNext % 128;
                    if (textCheckNext % 2 == 0) {
                        boolean empty = ((String) CardBasicViewModel.dispatchCall(new Object[]{cardModel}, -464359395,
                                464359395, System.identityHashCode(cardModel))).isEmpty();
                        int trap = 18 / 0;
                        if (empty) {
                            break hideLearnMore;
                        }
                    } else if (((String) CardBasicViewModel.dispatchCall(new Object[]{cardModel}, -464359395, 464359395,
                            System.identityHashCode(cardModel))).isEmpty()) {
                        break hideLearnMore;
                    }
                    // Non-empty text becomes the button label.
                    cardBasicView.learnMoreView.setText((String) CardBasicViewModel.dispatchCall(new Object[]{cardModel},
                            -464359395, 464359395, System.identityHashCode(cardModel)));
                    int shownState = -2 - ~(parityCounter + 66);
                    callCounter = shownState % 128;
                    int shownParity = shownState % 2;
                    // 0 is View.VISIBLE. The break that follows skips the GONE step below.
                    cardBasicView.learnMoreView.setVisibility(0);
                    int visibleState = parityCounter + 77;
                    callCounter = visibleState % 128;
                    int visibleParity = visibleState % 2;
                    break checkLearnMore;
                }
            }
            // 8 is View.GONE. It is reached only for null or empty learn-more text.
            cardBasicView.learnMoreView.setVisibility(8);
            int hiddenState = parityCounter;
            int hiddenMasked = hiddenState & 0x4f;
            int hiddenNext = hiddenMasked + (hiddenState ^ 0x4f | hiddenMasked);
            callCounter = hiddenNext % 128;
            int hiddenParity = hiddenNext % 2;
        }
        // Every path that gets here sets the root layout to GONE after the learn-more decision.
        cardBasicView.root.setVisibility(8);
        View extra = cardBasicView.extraView;
        int extraState = parityCounter;
        int extraMasked = extraState & 0x25;
        int extraNext = extraMasked - ~-(-(extraState ^ 0x25 | extraMasked)) - 1;
        callCounter = extraNext % 128;
        if (extraNext % 2 != 0) {
            extra.setVisibility(119);
        } else {
            // 8 (GONE) takes the second text view out of the layout.
            extra.setVisibility(8);
        }
        return null;
    }

    /**
     * 1100228112 + -1100228109 = 3, so this runs hideViews(Object[]), which forwards on to
     * onLearnMoreClicked.
     */
    private void hideViews() {
        dispatch(new Object[]{this},
                1100228112,
                -1100228109,
                System.identityHashCode(this));
    }

    /**
     * Forwards the card with -1439406585 + 1439406585 = 0, so the work ends in onLearnMoreClicked.
     * No view visibility changes in this method.
     */
    private static Object hideViews(Object[] objects) {
        Object[] forwarded = new Object[1];
        CardBasicView cardBasicView = (CardBasicView) (forwarded[0] = (CardBasicView) objects[0]);
        int i = 2 % 2;
        int state = callCounter + 89;
        parityCounter = state % 128;
        int parity = state % 2;
        dispatch(forwarded, -1439406585, 1439406585, System.identityHashCode(cardBasicView));
        int after = callCounter;
        int mixed = after & ~0x61 | ~after & 0x61;
        int carry = -(-((after & 0x61) << 1));
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        parityCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Forwards the card with index 3 to hideViews(Object[]). The arithmetic around the call only
     * updates the shared counters.
     */
    private static Object resetViews(Object[] objects) {
        Object[] forwarded = new Object[1];
        CardBasicView cardBasicView = (CardBasicView) (forwarded[0] = (CardBasicView) objects[0]);
        int i = 2 % 2;
        int state = callCounter;
        int mixed = state ^ 0x5f;
        int doubled = (state & 0x5f | mixed) << 1;
        int negated = -mixed;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        parityCounter = next % 128;
        int parity = next % 2;
        dispatch(forwarded, 1100228112, -1100228109, System.identityHashCode(cardBasicView));
        int after = callCounter;
        int sum = ((after | 0x10) << 1) - (after ^ 0x10);
        int total = ~sum + (sum << 1);
        parityCounter = total % 128;
        int totalParity = total % 2;
        return null;
    }

    /**
     * Index 0 goes directly to onLearnMoreClicked, which posts the learn-more event and may finish
     * the dialog.
     */
    private void refreshState() {
        dispatch(new Object[]{this},
                -1439406585,
                1439406585,
                System.identityHashCode(this));
    }

    /**
     * Posts a CardLearnMoreBtnClickEvent carrying the card's model to the default EventBus. It
     * then finishes the host when the card's context is a CardDialogActivity.
     */
    private static Object onLearnMoreClicked(Object[] objects) {
        CardBasicView cardBasicView = (CardBasicView) objects[0];
        int i = 2 % 2;
        EventBus bus = EventBus.getDefault();
        CardLearnMoreBtnClickEvent event = new CardLearnMoreBtnClickEvent(cardBasicView.model);
        int postState = parityCounter;
        int postMixed = postState ^ 0x25;
        int postCarry = (postState & 0x25) << 1;
        int postNext = (postMixed ^ postCarry) + ((postCarry & postMixed) << 1);
        callCounter = postNext % 128;
        finishDialog:
        {
            if (postNext % 2 != 0) {
                bus.post(event);
                boolean inDialog = cardBasicView.getContext() instanceof CardDialogActivity;
                int trap = 21 / 0;
                if (!inDialog) {
                    break finishDialog;
                }
            } else {
                // The post comes before the finish, so subscribers get the event while the
                // activity is still open. Any other context skips the finish.
                bus.post(event);
                if (!(cardBasicView.getContext() instanceof CardDialogActivity)) {
                    break finishDialog;
                }
            }
            ((CardDialogActivity) cardBasicView.getContext()).finish();
            // finish() doesn't return early from this method, so the counter updates below still
            // run.
            int finishState = parityCounter;
            int finishMixed = finishState & ~0x39 | ~finishState & 0x39;
            int finishCarry = -(-((finishState & 0x39) << 1));
            int finishNext = (finishMixed ^ finishCarry) + ((finishCarry & finishMixed) << 1);
            callCounter = finishNext % 128;
            int finishParity = finishNext % 2;
        }
        int endState = callCounter;
        int endMasked = endState & 0x4b;
        int endCarry = -(-(endState ^ 0x4b | endMasked));
        int endNext = (endMasked ^ endCarry) + ((endCarry & endMasked) << 1);
        parityCounter = endNext % 128;
        if (endNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * 401720667 + -401720665 = 2 reaches resetViews, which chains to hideViews and then
     * onLearnMoreClicked. The time-based hash has no effect on the index.
     */
    public static void handleLearnMoreClick(CardBasicView cardBasicView) {
        dispatch(new Object[]{cardBasicView},
                401720667,
                -401720665,
                (int) System.currentTimeMillis());
    }
}
