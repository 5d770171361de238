/*
 * A feedback card that inflates a score-change layout, fills its icon, description and badge from
 * the view model, and then shows or hides parts depending on a feedback-accepted flag stored in
 * shared preferences. Button clicks go either straight to trackAndUpdate or through dispatchAction
 * to declineFeedback or trackAndClose; each records analytics and updates the views. When the
 * context is a CardDialogActivity, those paths also log a tag and message rebuilt by decrypt and
 * then call into that activity. decrypt builds strings from the static tables using helper methods
 * it looks up by reflection through MethodCache, with names from buildName. bind must run before
 * any click arrives, because the handlers use the views that bindView assigns.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ViewScoreChangeDialogItemBinding;
import com.velberen.credittracker.shared.data.CardFeedBackViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import guard.CipherState;
import guard.MethodCache;

/**
 * Card shown inside the card list or a CardDialogActivity; the static fields feed only the
 * string-decoding helpers, and the instance fields hold views assigned in bindView.
 */
public class CardFeedBackView extends CardBaseView {
    /**
     * Table of 16-bit entries that decrypt reads whenever cipherBytes is null.
     */
    private static short[] cipherShorts;
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED = 215;
    /**
     * Counters that decrypt rewrites on every call, each kept in 0..127 by "% 128"; the parity of
     * cipherRoundA + 71 picks an extra start offset on the table path.
     */
    private static int cipherRoundA = 0;
    private static int cipherRoundB = 1;
    /**
     * Keys that decrypt passes to the reflected helpers or XORs with the long mask before using
     * them as offsets.
     */
    private static int indexKey = -799045917;
    private static int lengthKey = 200541905;
    private static int charKey = -1960088230;
    private static byte[] cipherBytes = {};
    /**
     * The share/actions row taken from the nested yesShareBinding; it is made visible only by
     * applyVisibility.
     */
    private LinearLayout actionsLayout;
    private AppCompatImageView iconView;
    private ViewGroup containerView;
    private TextView descriptionView;
    private TextView previousScoreView;
    private Button firstButton;
    private Button secondButton;
    private TextView titleView;
    private TextView badgeView;
    /**
     * Read once in the constructor, so later changes to the view model do not affect it;
     * trackAndUpdate shows the actions row only while it is at most 3.
     */
    private final int displayCount;

    public CardFeedBackView(Context context, CardFeedBackViewModel cardFeedBackViewModel) {
        super(context, cardFeedBackViewModel);
        // Cast to Integer and unboxed, so the call must return a non-null Integer or construction
        // fails.
        this.displayCount = ((Integer) CardFeedBackViewModel.dispatchCall(new Object[]{cardFeedBackViewModel}, -783178437, 783178437, System.identityHashCode(cardFeedBackViewModel))).intValue();
    }

    // The expression equals key + offset: 1 runs the close action, anything else declines.
    public static Object dispatchAction(Object[] args, int key, int offset, int hash) {
        // Checked over all eight bit combinations of key, offset and hash, the weighted terms
        // cancel to key + offset, so the identity hash never changes the branch. Example:
        // requestClose passes 482026350 and -482026349, which sum to 1 and reach trackAndClose;
        // requestDecline passes 1691469856 and -1691469856, which sum to 0 and reach
        // declineFeedback.
        int notKey = ~key;
        return key * 303 + offset * -301 + (~(~hash | notKey | offset) | ~(key | offset | hash)) * -302 + ~(notKey | offset | hash) * -604
                + (~(key | ~offset) | ~(offset | hash)) * 302 != 1 ? declineFeedback(args) : trackAndClose(args);
    }

    @Override
    public final void bind(CardViewModel cardViewModel) {
        // The cast throws ClassCastException if a card model of another type is bound to this
        // view.
        bindView((CardFeedBackViewModel) cardViewModel);
    }

    private void bindView(final CardFeedBackViewModel cardFeedBackViewModel) {
        // Inflates into this view as parent, so the children are attached here and can then be
        // read from the binding fields.
        final ViewScoreChangeDialogItemBinding inflate = ViewScoreChangeDialogItemBinding.inflate(LayoutInflater.from(getContext()), this);
        this.iconView = inflate.imageView;
        this.titleView = inflate.firstTextView;
        this.containerView = inflate.linearLayout;
        this.previousScoreView = inflate.secondTextView;
        this.descriptionView = inflate.thirdTextView;
        this.badgeView = inflate.spannedTextView;
        this.actionsLayout = inflate.yesShareBinding.getRoot();
        this.firstButton = inflate.firstButton;
        // The first button declines, the second accepts through trackAndUpdate, and the share
        // row's own button closes through trackAndClose.
        this.firstButton.setOnClickListener(view -> requestDecline());
        this.secondButton = inflate.secondButton;
        this.secondButton.setOnClickListener(view -> refresh());
        inflate.yesShareBinding.button.setOnClickListener(view -> requestClose());
        // The three values come from the view model's dispatcher and are cast to a drawable
        // resource id, a String and a Spanned; a different return type fails with
        // ClassCastException.
        this.iconView.setImageResource(((Integer) CardViewModel.dispatchCall(new Object[]{cardFeedBackViewModel}, -833372388, 833372388, System.identityHashCode(cardFeedBackViewModel))).intValue());
        this.descriptionView.setText((String) CardViewModel.dispatchCall(new Object[]{cardFeedBackViewModel}, 1203978758, -1203978756, System.identityHashCode(cardFeedBackViewModel)));
        this.badgeView.setText((Spanned) CardViewModel.dispatchCall(new Object[]{cardFeedBackViewModel}, 1387211573, -1387211572, System.identityHashCode(cardFeedBackViewModel)));
        View view = this.previousScoreView;
        // 8 is View.GONE; the previous-score line is always hidden on this card.
        if (view != null) {
            view.setVisibility(8);
        }
        // Applies the stored flag once at bind time, so a card bound after an earlier accept or
        // decline starts in the matching state.
        updateVisibility();
    }

    private void requestDecline() {
        // Key and offset sum to 0, so this reaches declineFeedback.
        dispatchAction(new Object[]{this}, 1691469856, -1691469856, System.identityHashCode(this));
    }

    private void refresh() {
        this.trackAndUpdate();
    }

    private void requestClose() {
        // Key and offset sum to 1, so this reaches trackAndClose.
        dispatchAction(new Object[]{this}, 482026350, -482026349, System.identityHashCode(this));
    }

    /**
     * args[0] must be the CardFeedBackView; it logs the decline, stores false and redraws, and
     * returns null to satisfy the dispatcher.
     */
    private static Object declineFeedback(Object[] array) {
        final CardFeedBackView cardFeedBackView = (CardFeedBackView) array[0];
        AnalyticsWrapper.trackValues(cardFeedBackView.getContext().getString(R.string.analytics_category_feedback),
                cardFeedBackView.getContext().getString(R.string.analytics_action_feedback_declined));
        SharedPreferenceUtils.setFeedbackAccepted(false);
        cardFeedBackView.updateVisibility();
        return null;
    }

    /**
     * Accept path: the flag is stored before updateVisibility, which rereads it from preferences,
     * so the order matters.
     */
    private void trackAndUpdate() {
        AnalyticsWrapper.trackValues(getContext().getString(R.string.analytics_category_feedback),
                getContext().getString(R.string.analytics_action_feedback_accepted));
        SharedPreferenceUtils.setFeedbackAccepted(true);
        updateVisibility();
        // Example: with displayCount 4 the card only switches to its accepted look; with 3 or less
        // it may go on to show the actions row.
        if (this.displayCount > 3) {
            return;
        }
        getContext();
        // The actions row appears only when Utils.canShowActions() allows it.
        if (Utils.canShowActions()) {
            applyVisibility();
        }
    }

    /**
     * When accepted, the container and badge are hidden and the title is shown with the accepted
     * text. Otherwise the container and badge are shown and the title is hidden, though its text
     * is still set to the declined text.
     */
    private void updateVisibility() {
        final boolean feedbackAccepted = SharedPreferenceUtils.isFeedbackAccepted();
        this.containerView.setVisibility(feedbackAccepted ? 8 : 0);
        int text = R.string.feedback_declined_title;
        if (SharedPreferenceUtils.isFeedbackAccepted()) {
            text = R.string.feedback_accepted_title;
        }
        this.titleView.setText(text);
        this.titleView.setVisibility(feedbackAccepted ? 0 : 8);
        final View badgeView = this.badgeView;
        int visibility;
        if (feedbackAccepted) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        badgeView.setVisibility(visibility);
        if (feedbackAccepted) {
            // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED; it moves screen-reader
            // focus to the newly shown title.
            this.titleView.sendAccessibilityEvent(32768);
        }
    }

    /**
     * Turns the card into its actions state: the actions row is shown and every other content view
     * is hidden, whatever updateVisibility set before.
     */
    private void applyVisibility() {
        this.actionsLayout.setVisibility(0);
        if (this.getContext() instanceof CardDialogActivity) {
            // The decrypt arguments are built from platform calls with fixed inputs; the tag and
            // message it yields are logged before the activity is told an action was taken.
            byte tagKey = (byte) (-1 - TextUtils.indexOf("", '0'));
            int tagStart = 609517531 - TextUtils.lastIndexOf("", '0', 0);
            short tagShift = (short) Color.green(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int tagCharSeed = 2132841639 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int tagLengthSeed = AndroidCharacter.getMirror('0') - 71;
            Object[] tagOut = new Object[1];
            decrypt(tagKey, tagStart, tagShift, tagCharSeed, tagLengthSeed, tagOut);
            String tag = ((String) tagOut[0]).intern();
            byte messageKey = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            int messageStart = 609517549 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            short messageShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int messageCharSeed = TextUtils.lastIndexOf("", '0', 0) + 2132841676;
            int messageLengthSeed = -23 - KeyEvent.normalizeMetaState(0);
            Object[] messageOut = new Object[1];
            decrypt(messageKey, messageStart, messageShift, messageCharSeed, messageLengthSeed, messageOut);
            LogInstrumentation.i(tag, ((String) messageOut[0]).intern());
            ((CardDialogActivity) this.getContext()).markActionTaken();
        }
        // Logged for every context, not only for CardDialogActivity.
        AnalyticsWrapper.trackEventResource(R.string.analytics_event_feedback_actions_shown);
        this.iconView.setVisibility(8);
        this.descriptionView.setVisibility(8);
        this.containerView.setVisibility(8);
        this.titleView.setVisibility(8);
        this.badgeView.setVisibility(8);
    }

    /**
     * args[0] must be the CardFeedBackView; it records the close event with an empty extras array,
     * and in a dialog it logs and opens the share chooser.
     */
    private static Object trackAndClose(Object[] array) {
        final CardFeedBackView cardFeedBackView = (CardFeedBackView) array[0];
        // Goes through the analytics dispatcher with the event resource both as argument and as
        // hash; the key and offset add to 0.
        AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_event_feedback_closed, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.analytics_event_feedback_closed);
        if (cardFeedBackView.getContext() instanceof CardDialogActivity) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Arguments built the same way as in applyVisibility, giving a separate tag and
            // message for this path.
            byte tagKey = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int tagStart = 609517532 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            short tagShift = (short) KeyEvent.getDeadChar(0, 0);
            int tagCharSeed = 2132841637 - (byte) KeyEvent.getModifierMetaStateMask();
            int tagLengthSeed = -23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] tagOut = new Object[1];
            decrypt(tagKey, tagStart, tagShift, tagCharSeed, tagLengthSeed, tagOut);
            String tag = ((String) tagOut[0]).intern();
            byte messageKey = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            int messageStart = 609517605 - View.MeasureSpec.getMode(0);
            short messageShift = (short) TextUtils.getTrimmedLength("");
            int messageCharSeed = 2132841686 - Color.argb(0, 0, 0, 0);
            int messageLengthSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 23;
            Object[] messageOut = new Object[1];
            decrypt(messageKey, messageStart, messageShift, messageCharSeed, messageLengthSeed, messageOut);
            LogInstrumentation.i(tag, ((String) messageOut[0]).intern());
            ((CardDialogActivity) cardFeedBackView.getContext()).openShareChooser();
        }
        return null;
    }

    // Decodes an obfuscated string into out[0].
    private static void decrypt(byte xorKey, int start, short shift, int charSeed, int lengthSeed, Object[] out) {
        try {
            CipherState state = new CipherState();
            StringBuilder builder = new StringBuilder();
            // The length comes from a reflected two-int helper called with lengthSeed and
            // lengthKey; the Method is cached under its id, so the name lookup only runs on a
            // cache miss.
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int nameStart = 40 - ImageFormat.getBitsPerPixel(0);
                        int nameEnd = 1218 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char nameKey = (char) Color.alpha(0);
                        byte nameLength = (byte) 0;
                        byte nameOffset = (byte) nameLength;
                        method = MethodCache.resolve(nameStart, nameEnd, nameKey, 1993533228, false,
                                buildName(nameLength, nameOffset, (byte) (nameOffset + 3)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    // Leaves the labelled block with failure set; the code after the block unwraps
                    // and rethrows it.
                    break decode;
                }
                int encrypted;
                // A length of -1 selects the table path, where the real length is read from
                // cipherBytes or, if that is null, from cipherShorts.
                if (length == -1) {
                    encrypted = 1;
                } else {
                    encrypted = 0;
                }
                if (encrypted != 0) {
                    byte[] data = cipherBytes;
                    // Each byte is passed through a reflected one-int helper; an exception from it
                    // is unwrapped to its cause before being rethrown.
                    if (data != null) {
                        int count = data.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = data[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int nameStart = 34 - KeyEvent.keyCodeFromString("");
                                    int nameEnd = (KeyEvent.getMaxKeyCode() >> 16) + 1983;
                                    char nameKey = (char) (8567 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = (byte) nameLength;
                                    method = MethodCache.resolve(nameStart, nameEnd, nameKey, -734731147, false,
                                            buildName(nameLength, nameOffset, (byte) (nameOffset + 2)), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[j] = decodedValue;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        byte[] table = cipherBytes;
                        int indexKeyValue = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                int nameStart = ImageFormat.getBitsPerPixel(0) + 42;
                                int nameEnd = TextUtils.getCapsMode("", 0, 0) + 1218;
                                char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                byte nameLength = (byte) 0;
                                byte nameOffset = (byte) nameLength;
                                method = MethodCache.resolve(nameStart, nameEnd, nameKey, 1993533228, false,
                                        buildName(nameLength, nameOffset, (byte) (nameOffset + 3)), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Table path: the real length is the table entry at the helper-computed
                        // index plus lengthKey, each XORed with the long mask and narrowed to
                        // byte.
                        length = (byte) ((byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Short-table path: the index and the length are both derived from start
                        // and the two keys through the same mask.
                        length = (short) ((short) (int) (cipherShorts[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding, so out[0] becomes an empty string.
                if (length > 0) {
                    // Start of the backward read; state.index is decremented after each entry, so
                    // the string occupies length - 1 slots below this position.
                    int position = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (encrypted != 0) {
                        int round = cipherRoundA + 71;
                        cipherRoundB = round % 128;
                        if (round % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    // On the table path, an odd cipherRoundA + 71 moves the start one slot
                    // further.
                    state.index = position + extra;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        // The first char comes from a reflected four-argument helper that fills
                        // state.current and returns the builder it appends to.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int nameStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int nameEnd = 2043 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            char nameKey = (char) (android.os.Process.getGidForName("") + 12291);
                            byte nameLength = (byte) 0;
                            byte nameOffset = (byte) nameLength;
                            method = MethodCache.resolve(nameStart, nameEnd, nameKey, -1074284560, false,
                                    buildName(nameLength, nameOffset, (byte) nameOffset),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Seeds the running sum that every later char is added to.
                    state.previous = state.current;
                    byte[] data = cipherBytes;
                    if (data != null) {
                        int round = cipherRoundB + 47;
                        cipherRoundA = round % 128;
                        int count = data.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            int step = cipherRoundA + 67;
                            cipherRoundB = step % 128;
                            decoded[j] = (byte) (int) (data[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        data = decoded;
                    }
                    // Picks the byte table when cipherBytes is non-null, otherwise the short
                    // table, for the whole loop.
                    int useBytes = data != null ? 1 : 0;
                    state.count = 1;
                    // The count starts at 1 because the helper already produced the first char, so
                    // the loop adds length - 1 more.
                    while (state.count < length) {
                        int round = cipherRoundA + 125;
                        cipherRoundB = round % 128;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (cipherBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (cipherShorts[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result is written into out[0], since the method returns nothing.
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap the helper's exception, so its cause is rethrown when present,
            // otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchecked, so the signature needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private void scheduleUpdate() {
        // Same key and offset as requestClose, so this also ends in trackAndClose.
        dispatchAction(new Object[]{this}, 482026350, -482026349, System.identityHashCode(this));
    }

    private void scheduleRefresh() {
        // Same key and offset as requestDecline, so this also ends in declineFeedback.
        dispatchAction(new Object[]{this}, 1691469856, -1691469856, System.identityHashCode(this));
    }

    // Builds a reflective member name from NAME_DATA.
    private static String buildName(byte lengthSeed, short offsetSeed, short valueSeed) {
        // The result has 1 - 4 * lengthSeed bytes; every caller passes 0, so it holds one byte and
        // the loop returns after its first store without reading NAME_DATA.
        int scaled = lengthSeed * 4;
        int offset = 3 - offsetSeed * 3;
        byte[] data = NAME_DATA;
        // The first byte is 111 - valueSeed; with valueSeed 3 that is 108.
        int value = 111 - valueSeed;
        byte[] result = new byte[1 - scaled];
        // The loop stops once position reaches last; each later byte subtracts the next NAME_DATA
        // entry from the running value.
        int last = 0 - scaled;
        int position = -1;
        if (data == null) {
            value += -last;
        }
        while (true) {
            offset++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor of String is used, so each byte becomes one char with a
                // zero high byte.
                return new String(result, 0);
            }
            value += -data[offset];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
