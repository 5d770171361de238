/*
 * Shows one score-change card as a horizontal row: an icon, a value, a styled title, two buttons,
 * and for feedback cards a subtitle and content area that follow a stored preference flag. Every
 * piece of work goes through the static dispatch router, which picks a handler from the sum of its
 * first two int arguments. The constructor routes to initViews to inflate and fill the row. Each
 * button runs a chain of handlers that logs an analytics event tagged with the source, writes the
 * flag, and then re-applies visibility through bindVisibility. Two static counters, state and
 * stateSeed, are shared by every instance and advanced on each handler; their parity picks between
 * branches.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ViewScoreChangeSummaryItemBinding;
import com.velberen.credittracker.shared.data.CardFeedBackViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;

import java.util.AbstractMap;

/**
 * The instance methods below hold no logic of their own; each forwards to dispatch with a fixed
 * pair of ints whose sum names the handler.
 */
public class ScoreChangeItemView extends LinearLayout {

    /**
     * These are filled from the inflated binding inside initViews, so they stay null until the
     * constructor's dispatch call has returned.
     */
    private AppCompatImageView iconView;
    private TextView valueView;
    private TextView titleView;
    private Button actionButton;
    private Button secondaryButton;
    /**
     * The content layout whose visibility bindVisibility sets from the preference flag.
     */
    private ViewGroup container;
    /**
     * The subtitle, whose text and visibility both follow the flag in bindVisibility.
     */
    private TextView labelView;

    /**
     * Sent as the value of the single analytics source entry by both the dismiss and confirm
     * events; fixed at construction.
     */
    private final String sourceName;
    /**
     * Kept on the instance, but the view-filling code reads the model passed in its args array
     * rather than this field.
     */
    private CardViewModel cardModel;

    // Counters mixed on every call; their parity selects the branches below.
    private static int state = 1;
    /**
     * Written in turn with state. Both are static, so every instance advances the same pair of
     * counters.
     */
    private static int stateSeed = 0;

    /**
     * Both fields are assigned before dispatch, so sourceName is already set when a click logs it.
     * The pair -543653257 + 543653263 sums to 6, which routes to initViews, and the identity-hash
     * salt cancels out of the selector.
     */
    public ScoreChangeItemView(Context context, CardViewModel model, String source) {
        super(context);
        cardModel = model;
        sourceName = source;
        dispatch(new Object[]{this, model}, -543653257, 543653263, System.identityHashCode(this));
    }

    /**
     * Inflates the layout into this instance and caches the child views. It wires both buttons,
     * then fills the icon, value and title from three CardViewModel.dispatchCall lookups. For
     * feedback cards it also applies the flag-driven visibility. It returns null.
     */
    private static Object initViews(Object[] args) {
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];
        CardViewModel model = (CardViewModel) args[1];

        int zero = 2 % 2;
        int seed = stateSeed;
        // These three lines compute stateSeed + 0x57, because (s & k) + (s | k) equals s + k. With
        // stateSeed at 0, next is 87 and state becomes 87.
        int shared = seed & 0x57;
        int union = -(-(seed ^ 0x57 | shared));
        int next = (shared ^ union) + ((union & shared) << 1);
        state = next % 128;
        int parity = next % 2;
        ViewScoreChangeSummaryItemBinding binding = ViewScoreChangeSummaryItemBinding.inflate(LayoutInflater.from(instance.getContext()),
                instance);
        AppCompatImageView icon = binding.imageView;
        int bindSeed = stateSeed;
        // The result equals stateSeed + 0x35, since 2·(s | k) − (s ^ k) = s + k. With stateSeed at
        // 0 this is 53, which is odd, so the fields are cached in the branch below.
        int bindDoubled = (bindSeed ^ 0x35 | bindSeed & 0x35) << 1;
        int bindNegated = -(~bindSeed & 0x35 | bindSeed & ~0x35);
        int bindNext = ((bindDoubled | bindNegated) << 1) - (bindNegated ^ bindDoubled);
        state = bindNext % 128;
        if (bindNext % 2 != 0) {
            // The first button's listener calls handleActionClick and the second's calls
            // handleSecondaryClick; both re-enter dispatch with this instance.
            instance.iconView = icon;
            instance.valueView = binding.valueView;
            instance.titleView = binding.titleView;
            (instance.actionButton = binding.firstButton)
                    .setOnClickListener(clicked -> handleActionClick(instance));
            AppCompatButton button = binding.secondButton;
            instance.secondaryButton = button;
            // The lambda captures only the instance. It is attached to the second button only
            // after the next counter step.
            View.OnClickListener secondaryListener = clicked -> handleSecondaryClick(instance);
            int current = state;
            // This sums to state + 0x1f. Continuing the trace, 53 + 31 = 84, which is even, so the
            // listener is attached and the card content is filled.
            int listenerDoubled = (current ^ 0x1f | current & 0x1f) << 1;
            int listenerNegated = -(~current & 0x1f | current & ~0x1f);
            int listenerNext = (listenerDoubled ^ listenerNegated) + ((listenerNegated & listenerDoubled) << 1);
            stateSeed = listenerNext % 128;
            if (listenerNext % 2 == 0) {
                button.setOnClickListener(secondaryListener);
                instance.labelView = binding.subtitleView;
                instance.container = binding.contentLayout;
                int textState = state;
                // This sums to state + 0x6d. In the trace, 53 + 109 = 162, stored mod 128 as 34.
                // That is even, so the else branch runs.
                int textDoubled = (textState | 0x6d) << 1;
                int textNegated = -(~textState & 0x6d | textState & ~0x6d);
                int textNext = ((textDoubled | textNegated) << 1) - (textNegated ^ textDoubled);
                stateSeed = textNext % 128;
                TextView valueTarget;
                String value;
                if (textNext % 2 != 0) {
                    instance.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(new Object[]{model},
                            -833372388, 833372388, System.identityHashCode(model))).intValue());
                    valueTarget = instance.valueView;
                    value = (String) CardViewModel.dispatchCall(new Object[]{model}, 1203978758, -1203978756,
                            System.identityHashCode(model));
                    int trap = 82 / 0;
                } else {
                    // The first lookup returns a boxed drawable resource id for the icon; the
                    // second returns the value string.
                    instance.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(new Object[]{model},
                            -833372388, 833372388, System.identityHashCode(model))).intValue());
                    valueTarget = instance.valueView;
                    value = (String) CardViewModel.dispatchCall(new Object[]{model}, 1203978758, -1203978756,
                            System.identityHashCode(model));
                }
                // Both branches choose valueTarget and value, so a single setText follows.
                valueTarget.setText(value);
                // The title arrives as a Spanned, so its styled spans are kept as they are.
                instance.titleView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{model},
                        1387211573, -1387211572, System.identityHashCode(model)));
                // Only feedback cards get the flag-dependent layout; other cards keep the layout's
                // default visibility.
                if (model instanceof CardFeedBackViewModel) {
                    int feedbackSeed = stateSeed;
                    int feedbackShared = feedbackSeed & 0x61;
                    int feedbackUnion = -(-(feedbackSeed ^ 0x61 | feedbackShared));
                    int feedbackNext = (feedbackShared ^ feedbackUnion) + ((feedbackUnion & feedbackShared) << 1);
                    state = feedbackNext % 128;
                    int feedbackParity = feedbackNext % 2;
                    // The pair -1544454114 + 1544454121 sums to 7, which selects bindVisibility;
                    // it reads the stored flag and shows or hides the content, subtitle and title.
                    dispatch(new Object[]{instance}, -1544454114, 1544454121, System.identityHashCode(instance));
                    int afterState = state;
                    int afterDoubled = (afterState | 0x11) << 1;
                    int afterNegated = -(afterState ^ 0x11);
                    int afterNext = ((afterDoubled | afterNegated) << 1) - (afterNegated ^ afterDoubled);
                    stateSeed = afterNext % 128;
                    int afterParity = afterNext % 2;
                }
                // The closing counter step only advances stateSeed; its parity is not used.
                int finalState = state;
                int finalNext = (finalState ^ 0x27) - ~-(-((finalState & 0x27) << 1)) - 1;
                stateSeed = finalNext % 128;
                int finalParity = finalNext % 2;
                return null;
            }
            button.setOnClickListener(secondaryListener);
            instance.labelView = binding.subtitleView;
            instance.container = binding.contentLayout;
            ((Object) null).hashCode();
            throw null;
        }
        instance.iconView = icon;
        instance.valueView = binding.valueView;
        instance.titleView = binding.titleView;
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * The pair sums to 4 and routes to trackTap, which logs the confirm event, stores the flag as
     * true and re-applies visibility.
     */
    private void onRefresh() {
        dispatch(new Object[]{this}, 1306010815, -1306010811, System.identityHashCode(this));
    }

    /**
     * The pair sums to 0, which matches no case, so the default branch runs trackDismiss: it logs
     * dismiss and stores the flag as false.
     */
    private void requestUpdate() {
        dispatch(new Object[]{this}, 1397251612, -1397251612, System.identityHashCode(this));
    }

    /**
     * Uses the same pair as the constructor (sum 6), so it runs initViews again with the given
     * model, inflating the layout once more and refilling it from that model.
     */
    private void bind(CardViewModel model) {
        dispatch(new Object[]{this, model}, -543653257, 543653263, System.identityHashCode(this));
    }

    /**
     * The pair sums to 2 and selects onStart, which chains through resetState (3) to trackDismiss
     * (0). So the first button logs dismiss, clears the flag and re-applies visibility. The clock
     * salt has no effect on the case chosen.
     */
    public static void handleActionClick(ScoreChangeItemView view) {
        dispatch(new Object[]{view}, -428267397, 428267399, (int) System.currentTimeMillis());
    }

    /**
     * The pair sums to 5 and selects refresh, which goes on through clearState (1) to trackTap
     * (4). So the second button logs confirm, sets the flag and re-applies visibility.
     */
    public static void handleSecondaryClick(ScoreChangeItemView view) {
        dispatch(new Object[]{view}, -48065779, 48065784, (int) System.currentTimeMillis());
    }

    /**
     * Every handler is reached only through here, and dispatch returns whatever the handler
     * returns, which is null for all eight shown. The args array is passed on unchanged, so each
     * handler casts args[0] itself (initViews also casts args[1]); an argument of the wrong type
     * throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The selector holds bit by bit, so overflow in its products wraps harmlessly and the
        // result is exact modulo 2^32.
        int notFirst = ~first;
        int notSecond = ~second;
        int notBoth = notFirst | notSecond;
        int notSalt = ~salt;
        Object result = null;
        // The selector always evaluates to first + second.
        switch (first * -1529 + second * -764 + (~(second | notFirst | salt) | ~(notBoth | notSalt) | ~(notSecond | first | salt)) * 765
                + (~notBoth | ~(notFirst | notSalt)) * 1530 + (~(first | (notSecond | notSalt)) | ~(notFirst | salt)) * 765) {
            case 1: {
                result = clearState(args);
                break;
            }
            case 2: {
                result = onStart(args);
                break;
            }
            case 3: {
                result = resetState(args);
                break;
            }
            case 4: {
                result = trackTap(args);
                break;
            }
            case 5: {
                result = refresh(args);
                break;
            }
            case 6: {
                result = initViews(args);
                break;
            }
            case 7: {
                result = bindVisibility(args);
                break;
            }
            // Any sum outside 1 to 7 ends here, such as 0 from requestUpdate's pair, and runs
            // trackDismiss.
            default: {
                result = trackDismiss(args);

            }
        }
        return result;
    }

    /**
     * Reached with sum 3 from onStart and onClear. Apart from the counter steps, its only effect
     * is to forward to trackDismiss with sum 0.
     */
    private static Object resetState(Object[] input) {
        Object[] args = new Object[] {(ScoreChangeItemView) input[0]};
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];
        int zero = 2 % 2;
        int seed = stateSeed;
        // This reduces to seed + 95: xor plus the doubled AND is addition, and - ~y - 1 equals y.
        int next = (seed & ~0x5f | ~seed & 0x5f) - ~-(-((seed & 0x5f) << 1)) - 1;
        state = next % 128;
        int parity = next % 2;
        dispatch(args, 1397251612, -1397251612, System.identityHashCode(instance));
        int current = state;
        int shared = current & 0x4f;
        int exclusive = (current | 0x4f) & ~shared;
        int carry = shared << 1;
        int after = (exclusive & carry) + (exclusive | carry);
        stateSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reached with sum 1 from refresh and onShow. It forwards to trackTap with sum 4.
     */
    private static Object clearState(Object[] input) {
        Object[] args = new Object[]{(ScoreChangeItemView) input[0]};
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];

        int zero = 2 % 2;
        int seed = stateSeed;
        int shared = seed & 0x7d;
        int union = -(-(seed ^ 0x7d | shared));
        int next = (shared ^ union) + ((union & shared) << 1);
        state = next % 128;
        int parity = next % 2;
        dispatch(args, 1306010815, -1306010811, System.identityHashCode(instance));
        int afterSeed = stateSeed;
        int afterShared = afterSeed & 0x47;
        int after = ((afterSeed | 0x47) & ~afterShared) + (afterShared << 1);
        state = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Logs the dismiss event for the score-change screen with one source entry, stores false
     * through SharedPreferenceUtils.putFlag, then re-applies visibility with sum 7. The strings
     * are read from the view's context.
     */
    private static Object trackDismiss(Object[] input) {
        ScoreChangeItemView instance = (ScoreChangeItemView) input[0];
        int zero = 2 % 2;
        int current = state;
        // These lines reduce to state + 95, so the branch below is taken when state is odd.
        int union = current | 0x5f;
        int doubled = union << 1;
        int negated = -(~(current & 0x5f) & union);
        int next = (doubled & negated) + (negated | doubled);
        stateSeed = next % 128;
        if (next % 2 == 0) {
            String screenName = instance.getContext().getString(R.string.analytics_score_change_screen);
            String action = instance.getContext().getString(R.string.analytics_score_change_dismiss);
            // A one-element array of raw SimpleEntry pairs. The key is a string resource and the
            // value is sourceName, which is null if the constructor received null.
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
            AbstractMap.SimpleEntry<String, String> entry = new AbstractMap.SimpleEntry<>(instance.getContext()
                    .getString(R.string.analytics_source_key), instance.sourceName);
            int entryState = state;
            int entryShared = entryState & 0x53;
            int entryNext = ((entryState | 0x53) & ~entryShared) + (entryShared << 1);
            stateSeed = entryNext % 128;
            int entryParity = entryNext % 2;
            entries[0] = entry;
            // The event is sent before the flag changes, and the flag is written before dispatch
            // 7, so bindVisibility already sees false.
            AnalyticsWrapper.trackWithEntries(screenName, action, entries);
            SharedPreferenceUtils.putFlag(false);
            dispatch(new Object[]{instance}, -1544454114, 1544454121, System.identityHashCode(instance));
            int afterSeed = stateSeed;
            int doubledSum = ((afterSeed | 0x26) << 1) - (afterSeed ^ 0x26);
            int after = ~doubledSum + (doubledSum << 1);
            state = after % 128;
            int afterParity = after % 2;
            return null;
        }
        instance.getContext().getString(R.string.analytics_score_change_screen);
        instance.getContext();
        int dismissAction = R.string.analytics_score_change_dismiss;
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * The confirm counterpart of trackDismiss: the same screen and source entry, but with the
     * confirm action and a stored true.
     */
    private static Object trackTap(Object[] input) {
        ScoreChangeItemView instance = (ScoreChangeItemView) input[0];
        int zero = 2 % 2;
        int seed = stateSeed;
        int differing = seed ^ 0x11;
        int doubled = (seed & 0x11 | differing) << 1;
        int negated = -differing;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        state = next % 128;
        int parity = next % 2;
        String screenName = instance.getContext().getString(R.string.analytics_score_change_screen);
        String action = instance.getContext().getString(R.string.analytics_score_change_confirm);
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
        AbstractMap.SimpleEntry<String, String> entry = new AbstractMap.SimpleEntry<>(instance.getContext()
                .getString(R.string.analytics_source_key), instance.sourceName);
        int current = state;
        // This sums to state + 0x6b. Both branches below do the same three steps, so this parity
        // changes nothing the user sees.
        int entryNext = (current ^ 0x6b) + ((current & 0x6b) << 1);
        stateSeed = entryNext % 128;
        if (entryNext % 2 != 0) {
            entries[0] = entry;
            AnalyticsWrapper.trackWithEntries(screenName, action, entries);
            // The flag is written before dispatch 7, so bindVisibility reads true: the subtitle is
            // shown with the on text and the title is hidden.
            SharedPreferenceUtils.putFlag(true);
            dispatch(new Object[] {instance}, -1544454114, 1544454121, System.identityHashCode(instance));
        } else {
            entries[0] = entry;
            AnalyticsWrapper.trackWithEntries(screenName, action, entries);
            SharedPreferenceUtils.putFlag(true);
            dispatch(new Object[] {instance}, -1544454114, 1544454121, System.identityHashCode(instance));
        }
        int afterSeed = stateSeed;
        int after = (afterSeed & 0x2f) + (afterSeed | 0x2f);
        state = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Sets three views from SharedPreferenceUtils.getFlag(): the content layout, the subtitle
     * (text and visibility) and the title. The values follow the View constants, where 0 is
     * VISIBLE and 8 is GONE. The visibilities use the flag read at the start, while the subtitle
     * text uses a second read.
     */
    private static Object bindVisibility(Object[] input) {
        // Stays 0 (VISIBLE) unless the flag is set.
        int titleVisibility = 0;
        Object[] args = new Object[]{input[0]};
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];
        int zero = 2 % 2;
        int seed = stateSeed;
        // (s & 0x56) + (s | 0x56) equals s + 86, and minus 1 gives s + 85. That is odd when
        // stateSeed is even, which takes the else branch.
        int next = (seed & 0x56) + (seed | 0x56) - 1;
        state = next % 128;
        boolean flag;
        View containerView;
        int containerVisibility;
        // In these labelled blocks, a false flag breaks out of flagOff to the shown path, while a
        // true flag picks its value and jumps past the end of visibilityChosen.
        visibilityChosen: {
            flagOff: {
                if (next % 2 == 0) {
                    flag = SharedPreferenceUtils.getFlag();
                    containerView = instance.container;
                    int trap = 29 / 0;
                    if (!flag) {
                        break flagOff;
                    }
                } else {
                    flag = SharedPreferenceUtils.getFlag();
                    containerView = instance.container;
                    if (!flag) {
                        break flagOff;
                    }
                }
                int hiddenSeed = stateSeed;
                int hiddenNext = ((hiddenSeed ^ 0x3b | hiddenSeed & 0x3b) << 1) - ~-(~hiddenSeed & 0x3b | hiddenSeed & ~0x3b) - 1;
                state = hiddenNext % 128;
                containerVisibility = hiddenNext % 2 == 0 ? 62 : 8;
                break visibilityChosen;
            }
            int shownState = state;
            int shownNext = -2 - ~((shownState ^ 0x30) + ((shownState & 0x30) << 1));
            stateSeed = shownNext % 128;
            int shownParity = shownNext % 2;
            // With the flag clear, the content layout is shown.
            containerVisibility = 0;
        }
        containerView.setVisibility(containerVisibility);

        TextView label = instance.labelView;
        int labelText;
        // Example: after a dismiss stores false, this picks score_change_label_off, and the
        // subtitle is then hidden below, so its text is set but not seen.
        if (!SharedPreferenceUtils.getFlag()) {
            labelText = R.string.score_change_label_off;
            int offSeed = stateSeed;
            int offShared = offSeed & 7;
            int offExclusive = (offSeed | 7) & ~offShared;
            int offCarry = -(-(offShared << 1));
            int offNext = (offExclusive & offCarry) + (offExclusive | offCarry);
            state = offNext % 128;
            if (offNext % 2 == 0) {
                int filler = 2 / 5;
            }
        } else {
            int onState = state;
            int onDoubled = (onState ^ 0x2d | onState & 0x2d) << 1;
            int onNegated = -(~onState & 0x2d | onState & ~0x2d);
            int onNext = ((onDoubled | onNegated) << 1) - (onNegated ^ onDoubled);
            stateSeed = onNext % 128;
            int onParity = onNext % 2;
            labelText = R.string.score_change_label_on;
            int onAfter = stateSeed + 77;
            state = onAfter % 128;
            int onAfterParity = onAfter % 2;
        }
        label.setText(labelText);

        View labelTarget = instance.labelView;
        int labelVisibility;
        // The subtitle follows the flag: it is shown only when the flag is true.
        if (flag) {
            int shownSeed = stateSeed;
            int shownStep = shownSeed + 55;
            state = shownStep % 128;
            int shownStepParity = shownStep % 2;
            int shownNext = ((shownSeed ^ 0x4b | shownSeed & 0x4b) << 1) - ~-(~shownSeed & 0x4b | shownSeed & ~0x4b) - 1;
            state = shownNext % 128;
            int shownParity = shownNext % 2;
            labelVisibility = 0;
        } else {
            int hiddenSeed = stateSeed;
            int hiddenShared = hiddenSeed & 0x79;
            int hiddenNext = hiddenShared + (hiddenSeed ^ 0x79 | hiddenShared);
            state = hiddenNext % 128;
            int hiddenParity = hiddenNext % 2;
            labelVisibility = 8;
        }
        labelTarget.setVisibility(labelVisibility);

        View title = instance.titleView;
        // The title is the inverse of the subtitle: hidden when the flag is true and shown
        // otherwise, so exactly one of the two is visible.
        if (flag) {
            int hiddenSeed = stateSeed;
            int hiddenStep = ((hiddenSeed | 0x2b) << 1) - (hiddenSeed ^ 0x2b);
            int hiddenState = state = hiddenStep % 128;
            int hiddenStepParity = hiddenStep % 2;
            int hiddenNext = hiddenState + 95;
            stateSeed = hiddenNext % 128;
            int hiddenParity = hiddenNext % 2;
            titleVisibility = 8;
        } else {
            int shownState = state;
            int shownShared = shownState & 0x2f;
            int shownExclusive = (shownState | 0x2f) & ~shownShared;
            int shownCarry = shownShared << 1;
            int shownNext = (shownExclusive & shownCarry) + (shownExclusive | shownCarry);
            stateSeed = shownNext % 128;
            int shownParity = shownNext % 2;
        }
        title.setVisibility(titleVisibility);

        int finalState = state;
        int finalShared = finalState & 0x2f;
        int finalNext = ((finalState | 0x2f) & ~finalShared) - ~-(-(finalShared << 1)) - 1;
        stateSeed = finalNext % 128;
        if (finalNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reached with sum 5 from handleSecondaryClick. It forwards to clearState with sum 1.
     */
    private static Object refresh(Object[] input) {
        Object[] args = new Object[]{input[0]};
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];

        int zero = 2 % 2;
        int current = state;
        int shared = current & 3;
        int union = -(-(current | 3));
        // With shared = s & 3 and union = s | 3, this becomes 2·union − (s ^ 3), which equals
        // state + 3.
        int next = ((shared | union) << 1) - (union ^ shared);
        stateSeed = next % 128;
        int parity = next % 2;
        dispatch(args, 668990664, -668990663, System.identityHashCode(instance));
        int afterSeed = stateSeed;
        int after = -2 - ~(((afterSeed | 0x28) << 1) - (afterSeed ^ 0x28));
        state = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * The pair sums to 7 and runs bindVisibility only; no analytics event is sent and no
     * preference is written.
     */
    private void onHide() {
        dispatch(new Object[]{this}, -1544454114, 1544454121, System.identityHashCode(this));
    }

    /**
     * Reached with sum 2 from handleActionClick. It forwards to resetState with sum 3 and returns
     * null.
     */
    private static Object onStart(Object[] input) {
        Object[] args = new Object[]{input[0]};
        ScoreChangeItemView instance = (ScoreChangeItemView) args[0];
        int zero = 2 % 2;
        int current = state;
        // This equals state + 120 − 1, which is state + 119, so it is odd when state is even.
        int next = (current ^ 0x78) + ((current & 0x78) << 1) - 1;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            dispatch(new Object[]{instance}, 1276937121, -1276937118, System.identityHashCode(instance));
            int trap = 16 / 0;
        } else {
            dispatch(new Object[]{instance}, 1276937121, -1276937118, System.identityHashCode(instance));
        }
        return null;
    }

    /**
     * The pair sums to 1 and selects clearState, so this runs the same chain as the second button:
     * the confirm event, a stored true and re-applied visibility.
     */
    private void onShow() {
        dispatch(new Object[]{this}, 668990664, -668990663, System.identityHashCode(this));
    }

    /**
     * The pair sums to 3 and selects resetState, so this runs the same dismiss chain as the first
     * button.
     */
    private void onClear() {
        dispatch(new Object[]{this}, 1276937121, -1276937118, System.identityHashCode(this));
    }
}
