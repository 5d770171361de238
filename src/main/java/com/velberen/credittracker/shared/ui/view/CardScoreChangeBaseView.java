/*
 * Card view for a score-change model. The bind override packs itself and the model into an array
 * and sends it through dispatch to bindModel. bindModel inflates the layout, fills the icon, title
 * and body from the model, shows the action button when the model's flag is true, and hides the
 * container and footer. A click on the action goes through the listener class, onActionClicked and
 * launchDetails to openLearnMore. openLearnMore posts an event, builds an intent whose extra keys
 * come from decode, starts CreditViewActivity and finishes a hosting CardDialogActivity.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.databinding.ViewScoreChangeDialogItemBinding;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.data.ScoreChangeCardViewModel;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.util.event.CardLearnMoreBtnClickEvent;

import java.lang.reflect.Method;

import decoder.DecoderState;
import decoder.ReflectionCache;

import org.greenrobot.eventbus.EventBus;

public class CardScoreChangeBaseView extends CardBaseView {
    private static final byte[] NAME_BYTES = {};

    /**
     * Passed as the second int argument to the per-character method that decode resolves
     * reflectively.
     */
    private static final int DECODE_KEY = 937157279;

    /**
     * This field and the two below stay null until bindModel assigns them from the binding.
     */
    private TextView actionView;

    private TextView footerView;

    private ViewGroup dialogContainer;

    // Entry point that binds the view passed in args[0] to the model in args[1].
    public static Object dispatch(Object[] args, int key, int check, int identityHash) {
        // key, check and identityHash are ignored; args must hold the view at index 0 and the
        // model at index 1.
        return bindFromArgs(args);
    }

    private static Object bindFromArgs(Object[] args) {
        CardScoreChangeBaseView view = (CardScoreChangeBaseView) args[0];
        CardViewModel model = (CardViewModel) args[1];
        // Any model that is not a ScoreChangeCardViewModel fails here with ClassCastException.
        view.bindModel((ScoreChangeCardViewModel) model);
        return null;
    }

    public CardScoreChangeBaseView(Context context, ScoreChangeCardViewModel model) {
        super(context, model);
    }

    private void bindModel(ScoreChangeCardViewModel model) {
        ViewScoreChangeDialogItemBinding binding = ViewScoreChangeDialogItemBinding.inflate(LayoutInflater.from(getContext()), this);
        dialogContainer = binding.linearLayout;
        actionView = binding.firstButton;
        actionView.setOnClickListener(new CardScoreChangeBaseView$$ExternalSyntheticLambda0(this));
        footerView = binding.thirdTextView;
        // iconView, titleView and bodyView are inherited from CardBaseView and are set here from
        // the new binding.
        iconView = binding.imageView;
        titleView = binding.firstTextView;
        bodyView = binding.spannedTextView;

        // Each dispatchCall picks one model value by its key and check pair, and the cast fixes
        // the type the caller expects.
        iconView.setImageResource((Integer) CardViewModel.dispatchCall(new Object[]{model},
                -1554117615, 1554117617, System.identityHashCode(model)));
        titleView.setText((String) CardViewModel.dispatchCall(new Object[]{model}, 1768113699,
                -1768113698, System.identityHashCode(model)));
        bodyView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{model}, -1148916629,
                1148916629, System.identityHashCode(model)));

        // The button is only ever made VISIBLE; when the flag is false it keeps the visibility set
        // by the layout.
        if ((Boolean) ScoreChangeCardViewModel.dispatch(new Object[]{model}, -1470353715, 1470353715,
                System.identityHashCode(model))) {
            if (actionView != null) {
                actionView.setVisibility(VISIBLE);
            }
        }

        // The container and footer are hidden whatever the model holds.
        dialogContainer.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    private void launchDetails() {
        openLearnMore();
    }

    private void openLearnMore() {
        // Posted before the intent is built and started, and it carries the inherited model field.
        EventBus.getDefault().post(new CardLearnMoreBtnClickEvent(model));
        Intent intent = new Intent(getContext(), CreditViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Worked values: getMaxKeyCode() is far below 65536, so the shift gives 0 and the offset
        // is 253. Color.red(0) is 0, so the rotation is 16. complexToFraction(0, 0, 0) is 0, so
        // the length is 27.
        int firstOffset = (KeyEvent.getMaxKeyCode() >> 16) + 253;
        int firstRotation = 16 - Color.red(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int firstLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27;
        Object[] firstKey = new Object[1];
        decode(firstOffset, firstRotation, firstLength, new char[]{}, false, firstKey);
        // The decoded text, interned, becomes the key of a true boolean extra.
        intent.putExtra(((String) firstKey[0]).intern(), true);

        // Color.green(0) is 0, so the offset is 250. uptimeMillis is positive, so the rotation is
        // 5. getMinVolume() returns 0.0, so the length is 14.
        int secondOffset = 250 - Color.green(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int secondRotation = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int secondLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14;
        Object[] secondKey = new Object[1];
        decode(secondOffset, secondRotation, secondLength, new char[]{}, true, secondKey);
        String key = ((String) secondKey[0]).intern();
        Object[] args = new Object[1];
        // Arguments are evaluated left to right, so args[0] is assigned the model inside the
        // identityHashCode argument before dispatchCall runs.
        intent.putExtra(key,
                ((String) CardViewModel.dispatchCall(args, -499806073, 499806076,
                System.identityHashCode(args[0] = (ScoreChangeCardViewModel) model))).toString());
        getContext().startActivity(intent);
        // The dialog activity is finished only after the new activity has been started from it.
        if (getContext() instanceof CardDialogActivity) {
            ((CardDialogActivity) getContext()).finish();
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int offset, int rotation, int length, char[] source, boolean reverse, Object[] result) {
        DecoderState state = new DecoderState();
        char[] chars = new char[length];
        state.index = 0;
        // The loop body never increments state.index; the loop ends only because the reflected
        // call that receives state advances it.
        while (state.index < length) {
            state.current = source[state.index];
            chars[state.index] = (char) (offset + state.current);
            int position = state.index;
            char encoded = chars[position];
            char decoded;
            try {
                Object[] args = new Object[2];
                args[1] = DECODE_KEY;
                args[0] = (int) encoded;
                // The method is looked up by id first and resolved from buildName's output only
                // when the lookup returns null.
                Object method = ReflectionCache.lookup(1597861499);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    int nameOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char marker = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    float otherMinVolume = AudioTrack.getMinVolume();
                    int nameLength = (otherMinVolume > 0.0F ? 1 : otherMinVolume == 0.0F ? 0 : -1) + 2050;
                    byte seed = NAME_BYTES[1];
                    method = ReflectionCache.resolve(nameOffset, marker, nameLength, -893906802, false,
                            buildName((byte) (seed + 1), seed, (byte) (seed - 1)), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Failures from the reflective call are rethrown as their cause, so callers see
                // the underlying exception and not the reflection wrapper.
                throw rethrowCause(thrown);
            }
            chars[position] = decoded;
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.lookup(-912511529);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34;
                    char marker = (char) (54575 - (KeyEvent.getMaxKeyCode() >> 16));
                    int nameLength = 597 - TextUtils.lastIndexOf("", '0', 0);
                    byte seed = NAME_BYTES[1];
                    method = ReflectionCache.resolve(nameOffset, marker, nameLength, 1545163554, false,
                            buildName(seed, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                throw rethrowCause(thrown);
            }
        }
        // Left rotation by the rotation count: with length 5 and rotation 2, "abcde" becomes
        // "cdeab", because the first 2 chars are copied to the end and the remaining 3 to the
        // front.
        if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
        }
        // Each reversed[i] takes chars[length - i - 1]; the index again advances only through the
        // reflected call.
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.lookup(-912511529);
                    if (method == null) {
                        int nameOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 35;
                        char marker = (char) (Color.blue(0) + 54575);
                        int nameLength = 598 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte seed = NAME_BYTES[1];
                        method = ReflectionCache.resolve(nameOffset, marker, nameLength, 1545163554, false,
                                buildName(seed, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    throw rethrowCause(thrown);
                }
            }
            chars = reversed;
        }
        // The result goes out through the one-element array, so the caller reads result[0].
        result[0] = new String(chars);
    }

    @Override
    protected final void bind(CardViewModel model) {
        // All binding is routed through dispatch to bindFromArgs and then bindModel.
        dispatch(new Object[]{this, model}, -39436018, 39436018, System.identityHashCode(this));
    }

    /**
     * Static, so the listener class can call it while launchDetails stays private.
     */
    public static void onActionClicked(CardScoreChangeBaseView view) {
        view.launchDetails();
    }

    // Builds a member name from NAME_BYTES.
    private static String buildName(byte start, byte size, int position) {
        // The first byte is 122 - 2*start, and each later byte subtracts the next table entry,
        // starting at index position + 5, since sourceIndex is incremented before it is read.
        int value = 122 - start * 2;
        int doubled = size * 2;
        byte[] source = NAME_BYTES;
        int sourceIndex = position + 4;
        // The array holds 1 - 2*size bytes, and the loop returns once index equals -2*size; for
        // example size -3 gives 7 bytes, written at indexes 0 to 6.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            value += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            sourceIndex++;
            int next = index + 1;
            if (index == last) {
                // The high-byte constructor with hibyte 0 turns each byte into a char from 0 to
                // 255.
                return new String(bytes, 0);
            }
            value += -source[sourceIndex];
            index = next;
        }
    }

    // Rethrows the cause of a reflective failure, or the failure itself when it has none.
    private static RuntimeException rethrowCause(Throwable thrown) {
        // Reflective invoke wraps a thrown exception as the cause of an InvocationTargetException,
        // so the cause is preferred.
        Throwable cause = thrown.getCause();
        return sneakyThrow(cause != null ? cause : thrown);
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is thrown without being
     * declared; this never returns, and the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
