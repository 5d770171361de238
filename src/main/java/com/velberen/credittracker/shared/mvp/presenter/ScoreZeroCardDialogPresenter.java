/*
 * Builds a fixed set of three cards for a dialog and reports whether the user reached the last
 * one. loadCards hands the presenter and context to dispatchCall, which calls buildCards.
 * buildCards makes each card's id string with decodeString, pairs it with a drawable and two
 * string resources, stores the list and then tells the view to show the cards. getCard and
 * getCount read that list. onCardViewed keeps the highest position seen and logs an event, and
 * onDismiss turns that position into the activity result.
 */
package com.velberen.credittracker.shared.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.data.CardBasicViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.mvp.contract.CardContract;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.DecoderState;
import runtime.MethodCache;

/**
 * Implements the card presenter contract and holds both the view it drives and the card list that
 * loadCards replaces.
 */
public class ScoreZeroCardDialogPresenter implements CardContract.CardPresenter {

    /**
     * Set once in the constructor, this view receives showCards after loading and
     * setActivityResult on dismiss.
     */
    private CardContract.View view;

    /**
     * Starts empty, so getCount is 0 until loadCards runs and getCard throws from ArrayList.get
     * for any position. buildCards assigns a new list here instead of adding to this one.
     */
    private List<CardViewModel> cards = new ArrayList<>();
    /**
     * Highest position passed to onCardViewed, with -1 meaning none yet. For example, viewing
     * positions 0, 2 and then 1 leaves it at 2.
     */
    private int maxIndex = -1;

    public ScoreZeroCardDialogPresenter(CardContract.View view) {
        this.view = view;
    }

    @Override
    public final void loadCards(Context context) {
        // The presenter and context are packed into an array in this order, because buildCards
        // reads args[0] as the presenter and args[1] as the context. The card list is built and
        // shown before this call returns.
        dispatchCall(new Object[]{this, context}, 1614738371, -1614738371, System.identityHashCode(this));
    }

    @Override
    public final CardViewModel getCard(int position) {
        // The position comes from the caller, and a value outside 0 to getCount() - 1 throws from
        // ArrayList.get.
        return cards.get(position);
    }

    @Override
    public final int getCount() {
        return cards.size();
    }

    @Override
    public final void onDismiss() {
        // -1 once the last card has been viewed, 0 otherwise
        int state = maxIndex == getCount() - 1 ? -1 : 0;
        // With three cards the last index is 2, so a maxIndex of 2 gives -1 and anything lower
        // gives 0. If loadCards never ran, getCount is 0 and the target is -1, which matches the
        // initial maxIndex, so the result is also -1.
        view.setActivityResult(state);
    }

    @Override
    public final void onCardViewed(int position) {
        // maxIndex is only ever raised, so going back to an earlier card does not lower it.
        if (position > maxIndex) {
            maxIndex = position;
        }
        // The event text is formatted with position + 1, so the first card is reported as 1. The
        // event is sent on every call, including repeat views of the same card.
        AnalyticsWrapper.trackEvent(CreditTrackerApplication.getAppContext().getString(R.string.score_zero_card_viewed_event, position + 1));
    }

    @Override
    public final void onDialogShown() {
        // No cleanup needed.
    }

    // Entry point for loadCards; only the first argument is used.
    public static Object dispatchCall(Object[] args, int key, int mask, int identity) {
        // Always returns null, because buildCards returns null, so callers get nothing back from
        // this call.
        return buildCards(args);
    }

    /**
     * Called from the static initializer, so these seeds and byteTable are set before any
     * decodeString call reads them. byteTable is left non-null, which sends decodeString down its
     * byte-table branches rather than the shortTable ones.
     */
    static void initStatics() {
        keySeed = -1102669932;
        keyMix = 200541939;
        seedMix = -1775143685;
        byteTable = new byte[]{};
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte xorKey, int offset, short addend, int salt, int lengthKey, Object[] out) {
        // Any throwable raised inside, including checked ones, is rethrown at the end through
        // sneakyThrow without a throws clause.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // Takes a snapshot of keyMix to pass as the second argument of the first length
            // lookup.
            int mix = keyMix;
            Throwable failure;
            // Every reflective step below stores its exception in failure and breaks out of this
            // block, so out[0] is not written and the exception handling after the block runs
            // instead.
            decode: {
                int length;
                try {
                    Object[] lookupArgs = new Object[2];
                    lookupArgs[1] = mix;
                    lookupArgs[0] = lengthKey;
                    // Methods are fetched from MethodCache by key. On a miss, MethodCache.load is
                    // called with values computed from platform calls, a string from decodeLiteral
                    // and the parameter types, and the result is then invoked statically.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int loadLength = 41 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        int loadOffset = ExpandableListView.getPackedPositionType(0L) + 1218;
                        char loadKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte literalKey = (byte) encodedBytes[0];
                        method = MethodCache.load(loadLength, loadOffset, loadKey, 1993533228, false,
                                decodeLiteral((byte) 0, literalKey, (byte) (literalKey - 4)), new Class[]{int.class, int.class});
                    }
                    // Calls the cached two-int method with (lengthKey, mix), and the boxed Integer
                    // it returns becomes the character count.
                    length = (Integer) ((Method) method).invoke(null, lookupArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int extra;
                // A result of -1 selects the fallback below, which recomputes the length from the
                // tables. extra then becomes 1 and is later added to the starting index.
                if (length == -1) {
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    // stateA and stateB are static counters kept mod 128 and shared by all calls,
                    // so which of the paired branches below runs depends on earlier calls.
                    int step = stateB + 1;
                    int counter = step % 128;
                    stateA = counter;
                    byte[] table = byteTable;
                    if (table != null) {
                        counter += 5;
                        stateB = counter % 128;
                        int tableLength;
                        byte[] copy;
                        int position;
                        // An even counter starts the copy at position 1 and an odd one at position
                        // 0. The copy replaces only the local table, and byteTable itself is not
                        // changed.
                        if (counter % 2 == 0) {
                            tableLength = table.length;
                            copy = new byte[tableLength];
                            position = 1;
                        } else {
                            tableLength = table.length;
                            copy = new byte[tableLength];
                            position = 0;
                        }
                        // Each raw byte is passed as an int to the cached one-int method (key
                        // 821933093), and the Byte it returns is stored in the copy.
                        while (position < tableLength) {
                            int parity = stateB + 87;
                            stateA = parity % 128;
                            // Both branches call the same cached method and differ only in how its
                            // load parameters are computed when the cache is empty.
                            if (parity % 2 != 0) {
                                byte raw = table[position];
                                byte plain;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Object method = MethodCache.get(821933093);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int loadLength = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int loadOffset = 1983 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        char loadKey = (char) (8567 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        byte literalKey = (byte) 0;
                                        byte literalValue = (byte) (literalKey + 2);
                                        method = MethodCache.load(loadLength, loadOffset, loadKey, -734731147, false,
                                                decodeLiteral(literalKey, literalValue, (byte) (literalValue - 3)), new Class[]{int.class});
                                    }
                                    plain = (Byte) ((Method) method).invoke(null, byteArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                copy[position] = plain;
                                continue;
                            }
                            byte raw = table[position];
                            byte plain;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int loadLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 33;
                                    int loadOffset = TextUtils.indexOf("", "", 0) + 1983;
                                    char loadKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8567);
                                    byte literalKey = (byte) 0;
                                    byte literalValue = (byte) (literalKey + 2);
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, -734731147, false,
                                            decodeLiteral(literalKey, literalValue, (byte) (literalValue - 3)), new Class[]{int.class});
                                }
                                plain = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            copy[position] = plain;
                            position++;
                        }
                        table = copy;
                    }
                    // Parity chooses between masking and xor to derive the value. Both branches
                    // first get an index into byteTable from the cached two-int method, called
                    // with (offset, keySeed).
                    if (table != null) {
                        int parity = stateB + 75;
                        stateA = parity % 128;
                        int value;
                        if (parity % 2 != 0) {
                            byte[] source = byteTable;
                            int seed = keySeed;
                            int index;
                            try {
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = seed;
                                lookupArgs[0] = offset;
                                Object method = MethodCache.get(-1843677316);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int loadLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41;
                                    int loadOffset = MotionEvent.axisFromString("") + 1219;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char loadKey = (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 1);
                                    byte literalKey = (byte) encodedBytes[0];
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, 1993533228, false,
                                            decodeLiteral((byte) 0, literalKey, (byte) (literalKey - 4)), new Class[]{int.class, int.class});
                                }
                                index = (Integer) ((Method) method).invoke(null, lookupArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (source[index] & 0x386a4e3d0bf406c7L)
                                    >> (int) (keyMix - 4065147637755807431L);
                        } else {
                            byte[] source = byteTable;
                            int seed = keySeed;
                            int index;
                            try {
                                Object[] lookupArgs = new Object[2];
                                lookupArgs[1] = seed;
                                lookupArgs[0] = offset;
                                Object method = MethodCache.get(-1843677316);
                                if (method == null) {
                                    int loadLength = 40 - TextUtils.lastIndexOf("", '0');
                                    int loadOffset = TextUtils.getOffsetAfter("", 0) + 1218;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char loadKey = (char) (1 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    byte literalKey = (byte) encodedBytes[0];
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, 1993533228, false,
                                            decodeLiteral((byte) 0, literalKey, (byte) (literalKey - 4)), new Class[]{int.class, int.class});
                                }
                                index = (Integer) ((Method) method).invoke(null, lookupArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyMix ^ 0x386a4e3d0bf406c7L);
                        }
                        // The cast to byte caps the length at 127, and only values of 1 or more go
                        // on to decoding.
                        length = (byte) value;
                    } else {
                        // Used when no byte table exists: the length is read from shortTable at a
                        // shifted offset and truncated to a short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (keySeed ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyMix ^ 0x386a4e3d0bf406c7L));
                        int parity = stateB + 11;
                        stateA = parity % 128;
                    }
                }
                // A length of zero or less skips all decoding and goes straight to storing the
                // builder's contents.
                if (length > 0) {
                    // This is the start of the reading position, and the loop below
                    // post-decrements it, so characters are read from higher indexes toward lower
                    // ones.
                    state.index = offset + length - 2
                            + (int) (keySeed ^ 0x386a4e3d0bf406c7L) + extra;
                    int seed = seedMix;
                    Object result;
                    try {
                        Object[] startArgs = new Object[4];
                        startArgs[3] = builder;
                        startArgs[2] = seed;
                        startArgs[1] = salt;
                        startArgs[0] = state;
                        // The cached four-argument method receives the state, salt, seedMix and
                        // builder. Its result is cast to StringBuilder, and state.current is
                        // appended to it right afterward.
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int loadLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
                            int loadOffset = 2043 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char loadKey = (char) (12290
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            byte literalKey = (byte) 0;
                            byte literalValue = (byte) literalKey;
                            method = MethodCache.load(loadLength, loadOffset, loadKey, -1074284560, false,
                                    decodeLiteral(literalKey, literalValue, (byte) (literalValue - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, startArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later character is built as the previous one plus a delta, so previous
                    // must follow the last character appended.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] copy = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            copy[position] = (byte) (int) (table[position] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = copy;
                    }
                    int useBytes;
                    // useBytes is 1 when a byte table exists, which makes the loop read 8-bit
                    // values from byteTable instead of 16-bit values from shortTable.
                    if (table != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because one character is already appended. For example, a length
                    // of 4 runs the loop for counts 1, 2 and 3, giving four characters in all.
                    state.count = 1;
                    while (state.count < length) {
                        int parity = stateA + 1;
                        stateB = parity % 128;
                        nextChar: {
                            byte value;
                            if (parity % 2 == 0) {
                                int trap = 55 / 0;
                                if ((useBytes ^ 1) != 1) {
                                    value = (byte) (int) (byteTable[state.index--]
                                            ^ 0x386a4e3d0bf406c7L);
                                    // Character = previous + ((byte)(value + addend) ^ xorKey).
                                    // For example, with previous 65, value 3, addend 0 and xorKey
                                    // 2, the delta is 1 and the result is 66.
                                    state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                                    break nextChar;
                                }
                            } else if (useBytes != 0) {
                                value = (byte) (int) (byteTable[state.index--]
                                        ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                                break nextChar;
                            }
                            // The shortTable path applies the same difference rule with a 16-bit
                            // delta.
                            short wideValue = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (wideValue + addend) ^ xorKey));
                            int step = stateA + 119;
                            stateB = step % 128;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object buildCards(Object[] args) {
        // The casts rely on the array order built in loadCards.
        ScoreZeroCardDialogPresenter presenter = (ScoreZeroCardDialogPresenter) args[0];
        Context context = (Context) args[1];
        List<CardViewModel> list = new ArrayList<>();
        // A one-element array works as an out parameter, because decodeString writes the result
        // into index 0.
        Object[] firstId = new Object[1];
        byte firstKey = (byte) (42 - TextUtils.getOffsetBefore("", 0));
        float pointLength = PointF.length(0.0f, 0.0f);
        // Each argument mixes a constant with the result of a platform call, and the whole
        // expression is passed to decodeString as it stands.
        decodeString(firstKey, 1246588589 + KeyEvent.keyCodeFromString(""), (short) View.getDefaultSize(0, 0), 1648004662 - (byte) KeyEvent.getModifierMetaStateMask(), -53 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), firstId);
        int firstIcon = R.drawable.ic_score_zero_card_first;
        int firstTitle = R.string.score_zero_card_first_title;
        int firstText = R.string.score_zero_card_first_text;
        // The decoded id is interned before it goes into CardBasicViewModel. The order in which
        // cards are added sets both the display order and the positions reported to onCardViewed.
        list.add(new CardBasicViewModel(context, ((String) firstId[0]).intern(), firstIcon, firstTitle, firstText));
        Object[] secondId = new Object[1];
        byte secondKey = (byte) (42 - TextUtils.indexOf("", "", 0));
        long secondNanos = SystemClock.elapsedRealtimeNanos();
        decodeString(secondKey, 1246588588 + (secondNanos < 0L ? -1 : (secondNanos == 0L ? 0 : 1)), (short) (TextUtils.indexOf("", '0') + 1), 1648004663 + (ViewConfiguration.getPressedStateDuration() >> 16), -53 - Color.alpha(0), secondId);
        int secondIcon = R.drawable.ic_score_zero_card_second;
        int secondTitle = R.string.score_zero_card_second_title;
        int secondText = R.string.score_zero_card_second_text;
        list.add(new CardBasicViewModel(context, ((String) secondId[0]).intern(), secondIcon, secondTitle, secondText));
        Object[] thirdId = new Object[1];
        long thirdNanos = SystemClock.elapsedRealtimeNanos();
        byte thirdKey = (byte) ((thirdNanos < 0L ? -1 : (thirdNanos == 0L ? 0 : 1)) + 41);
        decodeString(thirdKey, 1246588637 - AndroidCharacter.getMirror('0'), (short) (ViewConfiguration.getTapTimeout() >> 16), 1648004663 - (android.os.Process.myTid() >> 22), Color.alpha(0) - 53, thirdId);
        int thirdIcon = R.drawable.ic_score_zero_card_third;
        int thirdTitle = R.string.score_zero_card_third_title;
        int thirdText = R.string.score_zero_card_third_text;
        list.add(new CardBasicViewModel(context, ((String) thirdId[0]).intern(), thirdIcon, thirdTitle, thirdText));
        // Replaces any earlier list as a whole. maxIndex is not reset, so a second load keeps the
        // previous high-water mark.
        presenter.cards = list;
        // Called only after cards is assigned, so the new list is already in place when the view
        // is told to show it.
        presenter.view.showCards();
        return null;
    }

    /**
     * Filled by initStatics. decodeString reads it and works on local copies, leaving the field
     * unchanged.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int seedMix;
    private static int keyMix;
    private static int keySeed;
    /**
     * stateA and stateB are rolling counters kept mod 128. decodeString advances them, and their
     * parity chooses between its paired branches.
     */
    private static int stateA;
    private static int stateB;
    /**
     * counterA and counterB are read and written only by the static initializer in the shown code.
     */
    private static int counterA;
    private static int counterB;
    private static final int keyConstant;
    private static final byte[] encodedBytes = {};

    static {
        // Runs once when the class loads, before any constructor or static call can use these
        // fields.
        keyConstant = 104;
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        // Seeds the decode keys, so every later decodeString call sees keySeed, keyMix, seedMix
        // and byteTable already set.
        initStatics();
        AudioTrack.getMinVolume();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getKeyRepeatTimeout();
        Color.rgb(0, 0, 0);
        // counterA is 0 here, so check is 61, counterB becomes 61 and the odd value skips the
        // throw.
        int check = counterA + 61;
        counterB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string from encodedBytes.
    private static String decodeLiteral(byte lengthKey, byte valueKey, byte indexKey) {
        // length is 1 - 3 * lengthKey. With a lengthKey of 0 the length is 1, so only the starting
        // value is written and source is never read.
        int value = 111 - valueKey;
        int index = indexKey + 4;
        byte[] source = encodedBytes;
        int length = 1 - lengthKey * 3;
        byte[] result = new byte[length];
        int position;
        // A null source changes the starting value to length minus index.
        if (source == null) {
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The two-argument String constructor with a high byte of 0 turns each byte into
                // the char with the same low byte.
                return new String(result, 0);
            }
            // index is incremented before each read, so the first byte read from source is at
            // indexKey + 5. Each read value is subtracted from the running value.
            value += -source[index];
            position = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so checked throwables escape without being declared.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
