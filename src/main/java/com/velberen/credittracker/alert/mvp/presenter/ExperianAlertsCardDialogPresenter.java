/*
 * Drives a dialog of three alert cards and reacts to its lifecycle. loadCards builds the card
 * models, publishes them to the field that getCard and getCount read, and then tells the view to
 * show them. onDialogShown records a feature interaction through the account features repository,
 * and onDismiss tracks an analytics page. The presenter registers with the default EventBus in its
 * constructor and unregisters in onDismiss or after handling one learn-more click. Card keys and
 * targets are decoded from char arrays by decodeString, and nearly every method also advances the
 * shared static counters branchCounter and branchState.
 */
package com.velberen.credittracker.alert.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountfeatures.FeatureInteraction;
import com.velberen.credittracker.shared.data.CardBasicViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.mvp.contract.CardContract;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.event.CardLearnMoreBtnClickEvent;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import runtime.CharPairCursor;
import runtime.KeyStreamCursor;
import runtime.MethodCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The constructor has a side effect: it registers with the default EventBus, so an instance stays
 * reachable from the bus until onDismiss or onEvent unregisters it.
 */
public class ExperianAlertsCardDialogPresenter implements CardContract.CardPresenter {
    /**
     * Receives showCards after loading and openEducationalContent when a matching learn-more click
     * arrives.
     */
    private CardContract.View view;

    /**
     * Stays empty until loadCards replaces it with a fully built list, so getCard and getCount see
     * either no cards or all three.
     */
    private List<CardViewModel> cards = new ArrayList<>();

    public ExperianAlertsCardDialogPresenter(CardContract.View view) {
        this.view = view;
        // Registration is what lets onEvent receive CardLearnMoreBtnClickEvent; without it
        // learn-more clicks never reach this presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * The position argument is not read; the method only advances the shared counters.
     */
    @Override
    public final void onCardViewed(int position) {
        int padding = 2 % 2;
        // Counter steps keep values in 0..127 by taking mod 128; for example branchState 1 gives
        // next 8, so branchCounter becomes 8.
        int next = branchState + 7;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Builds each card from a decoded key string plus drawable and text resources, then swaps the
     * list in and notifies the view.
     */
    @Override
    public final void loadCards(Context context) {
        int padding = 2 % 2;
        // A local list shadows the field so nothing can observe a half-built set of cards.
        List<CardViewModel> cards = new ArrayList<>();
        // The length bounds how many decoded chars decodeString keeps in its result string.
        int firstLength = 13 - KeyEvent.normalizeMetaState(0);
        char[] firstEncoded = {};
        Object[] firstResult = new Object[1];
        // decodeString delivers its text through firstResult[0], which is cast and interned before
        // it is passed as the card's key argument.
        decodeString(firstLength, firstEncoded, firstResult);
        cards.add(new CardBasicViewModel(
                context,
                ((String) firstResult[0]).intern(),
                R.drawable.experian_alert_card_one,
                R.string.experian_alert_card_one_title,
                R.string.experian_alert_card_one_text
        ));

        int secondLength = 13 - TextUtils.indexOf("", "", 0);
        char[] secondEncoded = {};
        Object[] secondResult = new Object[1];
        decodeString(secondLength, secondEncoded, secondResult);
        cards.add(new CardBasicViewModel(
                context,
                ((String) secondResult[0]).intern(),
                R.drawable.experian_alert_card_two,
                R.string.experian_alert_card_two_title,
                R.string.experian_alert_card_two_text
        ));

        // The third card's key uses a length of 24 rather than 13, so its decoded string is
        // longer.
        int thirdLength = 24 - KeyEvent.normalizeMetaState(0);
        char[] thirdEncoded = {};
        Object[] thirdResult = new Object[1];
        decodeString(thirdLength, thirdEncoded, thirdResult);
        // Unlike the first two, this card also gets an action string resource.
        cards.add(new CardBasicViewModel(
                context,
                ((String) thirdResult[0]).intern(),
                R.drawable.experian_alert_card_three,
                R.string.experian_alert_card_three_title,
                R.string.experian_alert_card_three_text,
                R.string.experian_alert_card_three_action
        ));

        // Assigned before showCards so that any getCount or getCard call the view makes in
        // response already sees the new cards.
        this.cards = cards;
        view.showCards();
        int next = branchCounter + 109;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * Reads straight from the list, so a position outside 0..size-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public final CardViewModel getCard(int position) {
        int padding = 2 % 2;
        int next = branchCounter + 27;
        branchState = next % 128;
        int parity = next % 2;
        CardViewModel model = cards.get(position);
        if (parity == 0) {
            int trap = 63 / 0;
        }
        return model;
    }

    /**
     * Reports the size of whatever list loadCards last published.
     */
    @Override
    public final int getCount() {
        int padding = 2 % 2;
        int next = branchState + 101;
        branchCounter = next % 128;
        int parity = next % 2;
        int size = cards.size();
        if (parity != 0) {
            int trap = 30 / 0;
        }
        return size;
    }

    /**
     * Loading is asynchronous through the repository; the anonymous handler below gets the loaded
     * AccountFeatureState in dispatch and writes an updated state back.
     */
    @Override
    public final void onDialogShown() {
        int padding = 2 % 2;
        AccountFeaturesRepository.getInstance().loadFeatures(new AccountFeaturesResponseHandler() {
            // Byte table read by decodeMethodName; index 3 also feeds the name seed in
            // decodeKeyStream.
            private static final byte[] methodNameBytes = {};
            private static final int methodNameSeed;
            private static int keyStreamCounter;
            private static int keyStreamState;
            private static int handlerCounter;
            private static int handlerState;
            private static long keyStreamSeed;

            static {
                methodNameSeed = 40;
                keyStreamCounter = 0;
                keyStreamState = 1;
                handlerCounter = 0;
                handlerState = 1;
                // Combined by XOR with a fixed mask before KeyStreamCursor.prepare uses it, and
                // passed unmasked to each per-char decode call.
                keyStreamSeed = 6788697968986882627L;
            }

            // Decodes a key-stream encoded char array into result[0].
            private static void decodeKeyStream(int length, char[] encoded, Object[] result) {
                try {
                    int padding = 2 % 2;
                    KeyStreamCursor cursor = new KeyStreamCursor();
                    char[] buffer = KeyStreamCursor.prepare(keyStreamSeed ^ 0xfd7ea5f3076c89feL, encoded, length);
                    cursor.index = 4;
                    while (cursor.index < buffer.length) {
                        int next = keyStreamCounter + 9;
                        keyStreamState = next % 128;
                        int parity = next % 2;
                        cursor.offset = cursor.index - 4;
                        int target = cursor.index;
                        long value = buffer[cursor.index] ^ buffer[cursor.index % 4];
                        long offset = cursor.offset;
                        long seed = keyStreamSeed;
                        char decodedChar;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = offset;
                            args[0] = value;
                            // The cache is keyed by an int; on a miss the method is resolved once
                            // from computed arguments, a name built by decodeMethodName and the
                            // parameter types, which must match the target's signature exactly.
                            Object method = MethodCache.lookup(-2017583314);
                            if (method == null) {
                                int start = ImageFormat.getBitsPerPixel(0) + 26;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1834;
                                char nameKey = (char) (38002 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte nameSeed = (byte) (methodNameBytes[3] - 1);
                                byte nameShift = (byte) nameSeed;
                                method = MethodCache.resolve(start, count, nameKey, 1668763518, false,
                                        decodeMethodName(nameSeed, nameShift, (byte) nameShift),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            // Invoking with a null receiver means the target is static; the
                            // returned object is unboxed from Character.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Reflection wraps failures of the target in an exception whose cause
                            // is the real error, so the cause is rethrown when present to surface
                            // the original exception.
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        // The decoded char overwrites its own slot, so the buffer is decoded in
                        // place.
                        buffer[target] = decodedChar;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.lookup(1673083216);
                            if (method == null) {
                                int start = (android.os.Process.myPid() >> 22) + 31;
                                int count = 436 - TextUtils.getOffsetAfter("", 0);
                                char nameKey = (char) (-16745442 - Color.rgb(0, 0, 0));
                                byte nameSeed = methodNameBytes[3];
                                byte nameShift = (byte) nameSeed;
                                method = MethodCache.resolve(start, count, nameKey, -2022676224, false,
                                        decodeMethodName((byte) (nameSeed - 1), nameShift, (byte) (nameShift - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        int after = keyStreamState + 33;
                        keyStreamCounter = after % 128;
                        int afterParity = after % 2;
                    }
                    // The four key chars are dropped, so the result has buffer.length - 4 chars.
                    result[0] = new String(buffer, 4, buffer.length - 4);
                } catch (Throwable thrown) {
                    // rethrow lets checked throwables escape a method that declares none.
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void dispatch(AccountFeatureState state) {
                int padding = 2 % 2;
                int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
                char[] nameEncoded = {};
                Object[] name = new Object[1];
                decodeKeyStream(nameLength, nameEncoded, name);
                // The interaction name and its feature name are two separately decoded strings,
                // each interned.
                FeatureInteraction interaction = new FeatureInteraction(((String) name[0]).intern());
                int featureLength = -TextUtils.indexOf("", '0', 0, 0);
                char[] featureEncoded = {};
                Object[] feature = new Object[1];
                decodeKeyStream(featureLength, featureEncoded, feature);
                interaction.setFeature(((String) feature[0]).intern());
                interaction.setAllowFeature(false);
                interaction.setInteractionCount(1);
                state.setFeatureInteraction(interaction);

                AccountFeaturesRepository.getInstance().updateFeatureState(state, null);
                int next = handlerState + 93;
                handlerCounter = next % 128;
                int parity = next % 2;
            }

            @Override
            public final void flush() {
                int padding = 2 % 2;
                int next = handlerCounter + 69;
                handlerState = next % 128;
                if (next % 2 == 0) {
                    int trap = 83 / 0;
                }
            }

            // Builds a method name from the byte table.
            private static String decodeMethodName(short length, int seed, int start) {
                int index = 3 - start * 3;
                int value = 120 - seed * 2;
                byte[] table = methodNameBytes;
                int last = length * 2;
                byte[] out = new byte[last + 1];
                int position;
                if (table == null) {
                    position = 0;
                    value = index + -last;
                } else {
                    position = 0;
                }
                while (true) {
                    out[position] = (byte) value;
                    index++;
                    if (position == last) {
                        return new String(out, 0);
                    }
                    position++;
                    value += -table[index];
                }
            }
        });
        // Same mod-128 counter step as elsewhere, here with an increment of 99.
        int next = branchState + 99;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onDismiss() {
        EventBus.getDefault().unregister(this);
        trackEvent(new Object[]{this}, 1175826968, -1175826968, System.identityHashCode(this));
    }

    @Subscribe
    public void onEvent(CardLearnMoreBtnClickEvent event) {
        int padding = 2 % 2;
        int next = branchCounter + 31;
        branchState = next % 128;
        if (next % 2 == 0) {
            boolean isBasic = event.getViewModel() instanceof CardBasicViewModel;
            throw null;
        }
        CardViewModel model = event.getViewModel();
        if (model instanceof CardBasicViewModel) {
            Object[] target = new Object[1];
            // target[0] is assigned inside the argument list, so it already holds the model when
            // dispatchCall runs, and the identity hash is taken from that same model.
            String cardKey = (String) CardViewModel.dispatchCall(target, -1714732562, 1714732565,
                    System.identityHashCode(target[0] = (CardBasicViewModel) model));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The length depends on the sign of the elapsed CPU time: a positive time gives 24,
            // zero gives 23.
            int expectedLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23;
            char[] expectedEncoded = {};
            Object[] expected = new Object[1];
            decodeString(expectedLength, expectedEncoded, expected);
            if (cardKey.equals(((String) expected[0]).intern())) {
                int targetLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
                char[] targetEncoded = {};
                Object[] learnMoreTarget = new Object[1];
                decodeString(targetLength, targetEncoded, learnMoreTarget);
                view.openEducationalContent(((String) learnMoreTarget[0]).intern());
                int done = branchCounter + 99;
                branchState = done % 128;
                int doneParity = done % 2;
            }
        }
        // Unregistering after the first handled click means later clicks reach this presenter only
        // if it registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the four keys that decodeString reads in every round; the static initializer calls it
     * before any decoding can happen.
     */
    static void initMixKeys() {
        secondShiftKey = '\u0e7e';
        secondRoundKey = '\uf7d6';
        firstShiftKey = '\uc06a';
        firstRoundKey = '\u7b8c';
    }

    // Counters driving the opaque branch checks.
    private static int decodeCounter = 0;
    /**
     * Shared by the instance methods and trackEvent, and stepped by each of them, so their values
     * depend on call order.
     */
    private static int branchCounter = 0;
    private static int decodeState = 1;
    private static int branchState = 1;

    /**
     * decodeString masks it with 5: 115 & 5 is 1, so the name seed there is 1 and the shift is 0.
     */
    private static final int seedValue = 115;
    /**
     * Byte table read by decodeTableString when it builds method names.
     */
    private static final byte[] decodeTable = {};
    private static char secondRoundKey;
    private static char secondShiftKey;
    private static char firstShiftKey;
    private static char firstRoundKey;
    static {
        initMixKeys();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getKeyRepeatTimeout();
        int next = branchState + 73;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an encoded char array, two chars at a time in 16 rounds, into result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int padding = 2 % 2;
            CharPairCursor cursor = new CharPairCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                int next = decodeCounter + 25;
                decodeState = next % 128;
                if (next % 2 == 0) {
                    pair[0] = encoded[cursor.position];
                    pair[1] = encoded[cursor.position + 1];
                } else {
                    pair[0] = encoded[cursor.position];
                    pair[1] = encoded[cursor.position + 1];
                }
                // sum starts at 58224 and falls by 40503 after each round; across 16 rounds it
                // ends at -589824, still well inside int range.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int roundNext = decodeCounter + 31;
                    decodeState = roundNext % 128;
                    int roundParity = roundNext % 2;
                    char right = pair[1];
                    char left = pair[0];
                    // Since + binds tighter than ^, this computes (left + sum) ^ ((left << 4) +
                    // key), where the key is the low 16 bits of firstShiftKey XOR the long mask.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x234a556318e91bf6L);
                    int shifted = left >>> 5;
                    char roundKey = firstRoundKey;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = MethodCache.lookup(-20413153);
                        if (method == null) {
                            int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35;
                            int count = 695 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                    + 10527);
                            byte nameSeed = (byte) (seedValue & 5);
                            byte nameShift = (byte) (nameSeed - 1);
                            method = MethodCache.resolve(start, count, nameKey, 436327759, false,
                                    decodeTableString(nameSeed, nameShift, (byte) nameShift),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The resolved method combines the old right half, the mixed value, the
                        // shifted left half and firstRoundKey into the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    // The right half is replaced before the left is computed, so the left half's
                    // round step uses the updated right; swapping the order would give different
                    // output.
                    pair[1] = newRight;
                    char currentLeft = pair[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x234a556318e91bf6L);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = secondRoundKey;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = MethodCache.lookup(-20413153);
                        if (method == null) {
                            int start = 34 - TextUtils.indexOf("", '0', 0);
                            int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 695;
                            char nameKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10528);
                            byte nameSeed = (byte) (seedValue & 5);
                            byte nameShift = (byte) (nameSeed - 1);
                            method = MethodCache.resolve(start, count, nameKey, 436327759, false,
                                    decodeTableString(nameSeed, nameShift, (byte) nameShift),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // The finished pair is stored at the same positions it was read from, so decoded
                // lines up with encoded.
                decoded[cursor.position] = pair[0];
                decoded[cursor.position + 1] = pair[1];
                // The loop moves on only through this call's effect on cursor.position, so a pair
                // is never processed twice.
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.lookup(180711233);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int start = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int count = 1809 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char nameKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte nameSeed = (byte) 0;
                        byte nameShift = (byte) nameSeed;
                        method = MethodCache.resolve(start, count, nameKey, -301187311, false,
                                decodeTableString(nameSeed, nameShift, (byte) nameShift),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int advanceNext = decodeState + 123;
                decodeCounter = advanceNext % 128;
                int advanceParity = advanceNext % 2;
            }
            // Keeps only the first length decoded chars.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static so that onDismiss can call it with the presenter in args[0]. It tracks the
     * analytics_experian_alerts string resource, and parity chooses between the overload that
     * takes a one-element SimpleEntry array and the one that takes only the resource.
     */
    public static Object trackEvent(Object[] args, int selector, int mask, int identity) {
        ExperianAlertsCardDialogPresenter experianAlertsCardDialogPresenter = (ExperianAlertsCardDialogPresenter) args[0];
        int padding = 2 % 2;
        int next = branchState + 83;
        branchCounter = next % 128;
        int parity = next % 2;
        int page = R.string.analytics_experian_alerts;
        if (parity != 0) {
            AnalyticsWrapper.trackStringResource(page, new AbstractMap.SimpleEntry[1]);
        } else {
            AnalyticsWrapper.trackStringResource(page);
        }
        return null;
    }

    // Builds a method name from the byte table.
    private static String decodeTableString(byte seed, short start, int length) {
        int twice = length * 2;
        int value = 99 - seed;
        int index = 3 - start * 4;
        byte[] table = decodeTable;
        byte[] out = new byte[1 - twice];
        int end = 0 - twice;
        int position = -1;
        if (table == null) {
            value += index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            // The position is incremented before the write, so starting at -1 makes the first byte
            // land at index 0 and the loop ends after writing index -2*length.
            out[position] = (byte) value;
            if (position == end) {
                return new String(out, 0);
            }
            value = table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
