/*
 * Keeps a per-instance map from entry identifiers to the user's responses and, when the class
 * loads, builds a set of public string constants that name entries. Each constant is produced by
 * one of two private decoders, decodeDigraphs or decodeTextBlock. Both write their String into
 * slot 0 of a one-element Object array, which the caller then casts and interns. initDecodeTables
 * must fill the static table, key and seed before any decoding, and the static initializer calls
 * it first for that reason. Both decoders resolve helper methods reflectively and rethrow any
 * failure unchecked through rethrowUnchecked, while the static counters stateCounter, stateIndex,
 * sequenceA and sequenceB are shared by all instances and calls.
 */
package com.velberen.credittracker.shared.util.event;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import o.ICustomTabsService;
import o.MediaBrowserCompat;
import o.read;

public class ContentRaterSessionStickyEvent {
    /**
     * Holds one response per entry, so a second put for the same entry replaces the first. The
     * initial capacity of 8 only sizes the table, which grows as needed.
     */
    private final Map<String, String> entryResponseMap = new HashMap<>(8);

    public void addEntryAndUserResponse(String entry, String response) {
        int parity = 2 % 2;
        // Advances the shared counter pair: stateIndex becomes (stateCounter + 69) % 128. From the
        // initial stateCounter of 1 this gives 70.
        int counter = stateCounter + 69;
        stateIndex = counter % 128;
        int counterParity = counter % 2;
        // Stores or overwrites the response for this entry. HashMap accepts null for either the
        // key or the value.
        entryResponseMap.put(entry, response);
        // The second step reads the freshly written stateIndex. With stateIndex 70 the sum is 135,
        // so stateCounter becomes 7, and because 135 is odd the method returns normally.
        int nextCounter = stateIndex + 65;
        stateCounter = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
    }

    public String getResponseForEntry(String entry) {
        int parity = 2 % 2;
        // stateCounter is set from stateIndex + 7 before the lookup, and the parity of that sum
        // selects which of the two paths below runs.
        int counter = stateIndex + 7;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            String response = entryResponseMap.get(entry);
            ((Object) null).hashCode();
            throw null;
        }
        // A stored value wins. A missing key and a key mapped to null both fall through to the
        // decoded default.
        String response = entryResponseMap.get(entry);
        if (response != null) {
            return response;
        }
        // No stored response: fall back to a decoded default value
        int length = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte key = (byte) (TextUtils.getCapsMode("", 0, 0) + 64);
        Object[] result = new Object[1];
        // The default is decoded again on every miss. Because of intern(), every miss still
        // returns the same canonical String instance, so callers may compare results by reference.
        decodeDigraphs(length, key, new char[]{}, result);
        String fallback = ((String) result[0]).intern();
        // Moves the other half of the counter pair forward from the value stored at the start of
        // this call.
        int nextCounter = stateCounter + 43;
        stateIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return fallback;
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it never appears in class
     * files and cannot be seen through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntryPoint {
    }

    /**
     * These constants have no initializer here. Each is assigned exactly once in the static block
     * below, in declaration order, which Java requires before class initialization completes.
     */
    public static final String SIS_SIMULATOR_MERGE;
    public static final String ENTRY_VALUE_VEHICLE;
    public static final String ENTRY_UNKNOWN;
    public static final String ENTRY_SEE_SOMETHING_WRONG_PUBLIC_RECORDS_DETAILS;
    public static final String ENTRY_SEE_SOMETHING_WRONG_PERSONAL_INFO_DETAILS;
    public static final String ENTRY_SEE_SOMETHING_WRONG_OPEN_ACCOUNT_DETAILS;
    public static final String ENTRY_SEE_SOMETHING_WRONG_INQUIRY_DETAILS;
    public static final String ENTRY_SEE_SOMETHING_WRONG_CLOSED_ACCOUNT_DETAILS;
    public static final String ENTRY_SEE_SOMETHING_WRONG_ALERTS_DETAILS;
    public static final String ENTRY_SCORE0_WHEN_WILL_I_GET_A_TRANSUNION_CREDIT_SCORE;
    public static final String ENTRY_SCORE0_WHAT_MAKES_A_CREDIT_SCORE_GOOD;
    public static final String ENTRY_SCORE0_HOW_CAN_I_GET_STARTED_WITH_CREDIT;
    public static final String ENTRY_GOAL_DETAILS;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_SCORE_CALCULATION;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_SAVE_INTEREST;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_PROTECT_FROM_SCAMS;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_NEGATIVELY_IMPACT_SCORE;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_COSIGN_LOAN;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_CASH_ADVANCE;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_CANT_PAY_OTHER_BILL;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_CANT_PAY_CREDIT_CARD_BILL;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_ADD_AU;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3_ACCOUNT_CHANGES;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L3;
    public static final String ENTRY_COVID_19_PHASE_2_FAQ_L2;
    public static final String ENTRY_ALERTS_FAQ;

    /**
     * Substitution table for decodeDigraphs, indexed as row * gridSize + column. Each call remaps
     * it into a fresh local array, so the stored array itself is not written by the decoder.
     */
    private static char[] digraphChars;
    /**
     * Source of the grid dimension: decodeDigraphs passes it through a reflected method to obtain
     * gridSize.
     */
    private static char tableKey;
    /**
     * Second argument to the per-character mixing call in decodeTextBlock.
     */
    private static int seedValue;
    /**
     * stateCounter and stateIndex form one counter pair, and sequenceA and sequenceB form another.
     * Each step stores (other + constant) % 128, so the values stay in 0..127.
     */
    private static int stateCounter = 1;
    private static int sequenceB = 1;
    private static int sequenceA = 0;
    private static int stateIndex = 0;
    /**
     * Byte source that unpackString reads only when it is asked for more than one byte.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only its low two bits are used here: 158 & 3 is 2, which decodeTextBlock passes to
     * unpackString as nameBase.
     */
    private static final int byteMask = 158;

    // The entry constants are decoded when the class is loaded
    static {
        // Must run first, because both decoders read digraphChars, tableKey and seedValue, and
        // only initDecodeTables sets them.
        initDecodeTables();
        int length;
        byte key;
        int rotation;
        int offset;
        long longProbe;
        float floatProbe;
        double doubleProbe;
        Object[] result;

        // Every constant follows the same pattern. A literal adjusted by the sign or shifted value
        // of a platform call gives the length and key, or the rotation and offset. A fresh
        // one-element array then receives the decoded text, and the result is interned.
        longProbe = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested comparison maps the long to -1, 0 or 1, so length is 19, 20 or 21 depending
        // on the sign of the packed position.
        length = (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1) + 20;
        key = (byte) (TextUtils.indexOf("", "", 0, 0) + 98);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        SIS_SIMULATOR_MERGE = ((String) result[0]).intern();

        // View.MeasureSpec.getMode(0) is 0, so length is 27 here.
        length = 27 - View.MeasureSpec.getMode(0);
        longProbe = SystemClock.elapsedRealtime();
        key = (byte) ((longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1) + 45);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_VALUE_VEHICLE = ((String) result[0]).intern();

        // decodeTextBlock takes a rotation and an offset instead of a key. Here the true flag asks
        // it to reverse the text after rotating.
        length = 13 - (KeyEvent.getMaxKeyCode() >> 16);
        rotation = 60 - AndroidCharacter.getMirror('0');
        floatProbe = ViewConfiguration.getScrollFriction();
        offset = 262 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, true, rotation, offset, result);
        ENTRY_UNKNOWN = ((String) result[0]).intern();

        length = 28 - View.resolveSizeAndState(0, 0, 0);
        key = (byte) (AndroidCharacter.getMirror('0') - 18);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_SEE_SOMETHING_WRONG_PUBLIC_RECORDS_DETAILS = ((String) result[0]).intern();

        length = (byte) KeyEvent.getModifierMetaStateMask() + 28;
        // Color.blue(0) is 0, so the key is 45.
        key = (byte) (Color.blue(0) + 45);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_SEE_SOMETHING_WRONG_PERSONAL_INFO_DETAILS = ((String) result[0]).intern();

        length = 26 - TextUtils.getOffsetBefore("", 0);
        rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
        offset = 256 - ImageFormat.getBitsPerPixel(0);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_SEE_SOMETHING_WRONG_OPEN_ACCOUNT_DETAILS = ((String) result[0]).intern();

        longProbe = ExpandableListView.getPackedPositionForGroup(0);
        length = 21 - (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1);
        doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (byte) (103 - (doubleProbe > 0.0 ? 1 : doubleProbe == 0.0 ? 0 : -1));
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_SEE_SOMETHING_WRONG_INQUIRY_DETAILS = ((String) result[0]).intern();

        doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (doubleProbe > 0.0 ? 1 : doubleProbe == 0.0 ? 0 : -1) + 28;
        key = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 92);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_SEE_SOMETHING_WRONG_CLOSED_ACCOUNT_DETAILS = ((String) result[0]).intern();

        length = 20 - KeyEvent.normalizeMetaState(0);
        key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 116);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_SEE_SOMETHING_WRONG_ALERTS_DETAILS = ((String) result[0]).intern();

        // getThreadPriority returns a niceness in -20..19. Adding 20 gives 0..39, and shifting
        // right by 6 turns that into 0, so length stays 30.
        length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
        rotation = 13 - TextUtils.indexOf("", "", 0, 0);
        offset = 260 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, true, rotation, offset, result);
        ENTRY_SCORE0_WHEN_WILL_I_GET_A_TRANSUNION_CREDIT_SCORE = ((String) result[0]).intern();

        length = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        rotation = TextUtils.indexOf("", '0', 0) + 4;
        longProbe = SystemClock.elapsedRealtimeNanos();
        offset = 261 - (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_SCORE0_WHAT_MAKES_A_CREDIT_SCORE_GOOD = ((String) result[0]).intern();

        length = 33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        longProbe = SystemClock.uptimeMillis();
        rotation = longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1;
        offset = View.MeasureSpec.getMode(0) + 261;
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_SCORE0_HOW_CAN_I_GET_STARTED_WITH_CREDIT = ((String) result[0]).intern();

        length = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
        key = (byte) (Gravity.getAbsoluteGravity(0, 0) + 11);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_GOAL_DETAILS = ((String) result[0]).intern();

        longProbe = ExpandableListView.getPackedPositionForChild(0, 0);
        length = (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1) + 56;
        key = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 11);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_SCORE_CALCULATION = ((String) result[0]).intern();

        length = TextUtils.indexOf("", "", 0) + 51;
        rotation = TextUtils.indexOf("", "", 0) + 2;
        floatProbe = AudioTrack.getMinVolume();
        offset = 256 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, true, rotation, offset, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_SAVE_INTEREST = ((String) result[0]).intern();

        length = 56 - TextUtils.getCapsMode("", 0, 0);
        key = (byte) (51 - TextUtils.lastIndexOf("", '0', 0, 0));
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_PROTECT_FROM_SCAMS = ((String) result[0]).intern();

        length = 61 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        key = (byte) (108 - (android.os.Process.myPid() >> 22));
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_NEGATIVELY_IMPACT_SCORE = ((String) result[0]).intern();

        doubleProbe = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (doubleProbe > 0.0 ? 1 : doubleProbe == 0.0 ? 0 : -1) + 49;
        key = (byte) (Drawable.resolveOpacity(0, 0) + 69);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_COSIGN_LOAN = ((String) result[0]).intern();

        floatProbe = AudioTrack.getMaxVolume();
        length = 51 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1);
        rotation = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
        offset = TextUtils.indexOf("", "", 0, 0) + 254;
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_CASH_ADVANCE = ((String) result[0]).intern();

        length = 56 - MotionEvent.axisFromString("");
        rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 32;
        longProbe = android.os.Process.getElapsedCpuTime();
        offset = 257 - (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, true, rotation, offset, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_CANT_PAY_OTHER_BILL = ((String) result[0]).intern();

        longProbe = SystemClock.elapsedRealtime();
        length = (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1) + 62;
        floatProbe = AudioTrack.getMaxVolume();
        key = (byte) ((floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 34);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_CANT_PAY_CREDIT_CARD_BILL = ((String) result[0]).intern();

        length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44;
        longProbe = ExpandableListView.getPackedPositionForGroup(0);
        rotation = 1 - (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1);
        offset = MotionEvent.axisFromString("") + 255;
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_ADD_AU = ((String) result[0]).intern();

        floatProbe = AudioTrack.getMinVolume();
        length = (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 53;
        floatProbe = ViewConfiguration.getScrollFriction();
        rotation = (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 52;
        offset = View.resolveSize(0, 0) + 255;
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, false, rotation, offset, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3_ACCOUNT_CHANGES = ((String) result[0]).intern();

        length = 37 - View.combineMeasuredStates(0, 0);
        // Color.argb(0, 0, 0, 0) is 0, so the key is 118.
        key = (byte) (Color.argb(0, 0, 0, 0) + 118);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L3 = ((String) result[0]).intern();

        longProbe = SystemClock.currentThreadTimeMillis();
        // This comparison is against -1L rather than 0, so a thread time of 0 still counts as
        // greater and subtracts 1 from 36.
        length = 36 - (longProbe < -1L ? -1 : longProbe == -1L ? 0 : 1);
        key = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 79);
        result = new Object[1];
        decodeDigraphs(length, key, new char[]{}, result);
        ENTRY_COVID_19_PHASE_2_FAQ_L2 = ((String) result[0]).intern();

        longProbe = SystemClock.uptimeMillis();
        length = 17 - (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1);
        longProbe = ExpandableListView.getPackedPositionForGroup(0);
        rotation = (longProbe < 0L ? -1 : longProbe == 0L ? 0 : 1) + 4;
        offset = 263 - TextUtils.getCapsMode("", 0, 0);
        result = new Object[1];
        decodeTextBlock(new char[]{}, length, true, rotation, offset, result);
        ENTRY_ALERTS_FAQ = ((String) result[0]).intern();

        // A final counter step after all constants are assigned, leaving stateIndex in 0..127 for
        // the first instance call.
        int counter = stateCounter + 43;
        stateIndex = counter % 128;
        int counterParity = counter % 2;
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked and erased, so any Throwable, checked
     * or not, is thrown without being declared. The RuntimeException return type only lets callers
     * write throw rethrowUnchecked(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes a pair-substitution encoded string and stores it in result[0]
    private static void decodeDigraphs(int length, byte offset, char[] encoded, Object[] result) {
        // The outer try routes every Throwable, including checked ones from reflection, through
        // rethrowUnchecked, so this method declares no exceptions.
        try {
            int parity = 2 % 2;
            // Holds the per-pair working values: the two chars of a pair, the output index, and
            // the row and column values read in the grid cases below.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = digraphChars;
            Throwable failure;
            decode:
            {
                // When a table is present, each char goes through a reflected int-to-Character
                // method, and the results form a new local table that the grid lookups then use.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    int counter = sequenceB + 91;
                    sequenceA = counter % 128;
                    int counterParity = counter % 2;
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            // Looks the method up by a numeric id first. Only when that yields
                            // null is it resolved through the longer overload, with a parameter
                            // list of one int.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int sizeArg = 42 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                                int offsetArg = 1218 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                char keyArg = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                byte nameBase = (byte) 1;
                                // nameStart is 0, so unpackString is asked for a one-byte name.
                                byte nameStart = (byte) (nameBase - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, 1453215924, false,
                                        unpackString(nameBase, nameStart, (byte) nameStart), new Class[]{int.class});
                            }
                            // Static invocation: the receiver is null and the int argument is
                            // boxed in args. The Character result is unboxed into mapped.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            // Leaving the labeled block skips all remaining decoding and jumps to
                            // the rethrow code after it, with the error held in failure.
                            break decode;
                        }
                        mappedTable[index] = mapped;
                    }
                    table = mappedTable;
                }

                // gridSize comes from the same reflected method applied to tableKey. Every table
                // index below is a row multiplied by it plus a column, and column shifts wrap
                // modulo it.
                char key = tableKey;
                char gridSize;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int sizeArg = ImageFormat.getBitsPerPixel(0) + 42;
                        long uptime = SystemClock.uptimeMillis();
                        int offsetArg = 1219 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        char keyArg = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        byte nameBase = (byte) 1;
                        byte nameStart = (byte) (nameBase - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, 1453215924, false,
                                unpackString(nameBase, nameStart, (byte) nameStart), new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }

                // An odd length leaves one trailing char outside the pairs. It is decoded alone by
                // subtracting offset, and the pair loop stops before it. For length 21, pairLimit
                // is 20 and output[20] is set here.
                char[] output = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    output[pairLimit] = (char) (encoded[pairLimit] - offset);
                } else {
                    pairLimit = length;
                }

                // Chars are handled two at a time, and state.ICustomTabsCallbackStub is the index
                // of the first char of the current pair.
                if (pairLimit > 1) {
                    int counter = sequenceA + 69;
                    sequenceB = counter % 128;
                    int counterParity = counter % 2;
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairLimit) {
                        // The parity of this counter step selects which of the two read branches
                        // below fills the pair.
                        int step = sequenceA + 111;
                        sequenceB = step % 128;
                        decodePair:
                        {
                            if (step % 2 == 0) {
                                state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break decodePair;
                                }
                            } else {
                                state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                                // A pair of identical chars bypasses the grid. Both are decoded by
                                // subtracting offset, and the rest of the labeled block is
                                // skipped.
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break decodePair;
                                }
                            }

                            int lookup;
                            try {
                                // The reflected helper takes thirteen arguments in the fixed type
                                // pattern of the Class array below, with the state object and
                                // gridSize repeated. Its int result is compared with
                                // state.ICustomTabsService to choose the grid case.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int sizeArg = android.os.Process.getGidForName("") + 24;
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    int offsetArg = 1927
                                            - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char keyArg = (char) ((childPosition < 0L ? -1
                                            : childPosition == 0L ? 0 : 1) + 4346);
                                    byte nameStart = (byte) 0;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, -1009003530, false,
                                            unpackString((byte) 7, nameStart, (byte) nameStart),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }

                            // The index arithmetic treats state.a and state.ArtificialStackFrames
                            // as the rows of the first and second char.
                            // state.ICustomTabsCallbackStubProxy and state.ICustomTabsService
                            // serve as their columns.
                            if (lookup == state.ICustomTabsService) {
                                // When the helper's result equals the second char's column, a
                                // further reflected call gives the first output index. The second
                                // output index uses plain row * gridSize + column.
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int sizeArg = 68 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int offsetArg = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1149;
                                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char keyArg = (char) (41095 - (childPosition < 0L ? -1
                                                : childPosition == 0L ? 0 : 1));
                                        byte nameStart = (byte) 0;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, -423821741, false,
                                                unpackString((byte) 9, nameStart, (byte) nameStart),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                int secondIndex = state.ArtificialStackFrames * gridSize + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                int shiftCounter = sequenceB + 19;
                                sequenceA = shiftCounter % 128;
                                int shiftParity = shiftCounter % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + gridSize
                                        - 1) % gridSize;
                                state.ICustomTabsService = (state.ICustomTabsService + gridSize - 1) % gridSize;
                                int firstIndex = state.a * gridSize + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * gridSize + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two chars swap columns. The first output keeps the
                                // first char's row but takes the second char's column, and the
                                // second output takes the first char's column.
                                int firstIndex = state.a * gridSize + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * gridSize
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair. The first branch above always writes both slots
                        // at this index and the one after, which pairLimit keeps inside the array.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }

                // Every output char, including an odd trailing one, is XORed with the same 16-bit
                // value as the last step.
                for (int index = 0; index < length; index++) {
                    int counter = sequenceA + 57;
                    sequenceB = counter % 128;
                    int counterParity = counter % 2;
                    output[index] ^= 0x359a;
                }
                // The decoded text goes into result[0]. Callers cast it to String and intern it.
                result[0] = new String(output);
                return;
            }
            // Reflection wraps errors raised by the invoked method, so the cause is thrown when
            // present and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Passes any Throwable through unchecked via erasure, so callers in the static
            // initializer need no try block.
            throw rethrowUnchecked(throwable);
        }
    }

    // Decodes a shifted string, optionally rotated and reversed, and stores it in result[0]
    private static void decodeTextBlock(char[] encoded, int length, boolean reverse, int rotation, int offset, Object[] result) {
        try {
            int parity = 2 % 2;
            // cursor.mark is the loop index, cursor.current the raw char just read, and
            // cursor.shift the rotation amount.
            read cursor = new read();
            char[] decoded = new char[length];
            cursor.mark = 0;
            Throwable failure;
            decode:
            while (true) {
                if (cursor.mark >= length) {
                    // Left rotation by rotation places: the first shift chars move to the end and
                    // the rest move to the front. For length 5 and rotation 2, abcde becomes
                    // cdeab. A rotation above length makes arraycopy throw
                    // IndexOutOfBoundsException, and zero or negative skips this step.
                    if (rotation > 0) {
                        int counter = sequenceB + 47;
                        sequenceA = counter % 128;
                        int counterParity = counter % 2;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                    }
                    // Reversal comes after rotation, so with reverse true the example above ends
                    // as baedc.
                    if (reverse) {
                        int counter = sequenceB + 87;
                        sequenceA = counter % 128;
                        int counterParity = counter % 2;
                        char[] reversed = new char[length];
                        cursor.mark = 0;
                        // Nothing in this loop body changes cursor.mark except the reflected call
                        // that receives the cursor, so the loop's progress depends on that call.
                        while (cursor.mark < length) {
                            reversed[cursor.mark] = decoded[length - cursor.mark - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    int sizeArg = (ViewConfiguration.getScrollBarSize() >> 8) + 33;
                                    int offsetArg = View.MeasureSpec.getSize(0) + 2064;
                                    double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char keyArg = (char) (20751 - (quartSeconds > 0.0 ? 1
                                            : quartSeconds == 0.0 ? 0 : -1));
                                    // byteMask & 3 is 2, so nameStart is 0 and unpackString builds
                                    // a one-byte name.
                                    byte nameBase = (byte) (byteMask & 3);
                                    byte nameStart = (byte) (nameBase - 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, -108810886, false,
                                            unpackString(nameBase, nameStart, (byte) nameStart), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    String text = new String(decoded);
                    int counter = sequenceA + 23;
                    sequenceB = counter % 128;
                    int counterParity = counter % 2;
                    result[0] = text;
                    return;
                }

                int counter = sequenceB + 13;
                sequenceA = counter % 128;
                int counterParity = counter % 2;
                // The raw char is first shifted up by offset, then replaced by a reflected mix of
                // that shifted char with seedValue.
                cursor.current = encoded[cursor.mark];
                decoded[cursor.mark] = (char) (offset + cursor.current);
                int position = cursor.mark;
                char shifted = decoded[position];
                int seed = seedValue;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int sizeArg = Color.blue(0) + 68;
                        int offsetArg = (byte) KeyEvent.getModifierMetaStateMask() + 1151;
                        char keyArg = (char) (41095 - TextUtils.indexOf("", '0', 0, 0));
                        byte nameBase = (byte) 0;
                        byte nameStart = (byte) nameBase;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, -107704919, false,
                                unpackString(nameBase, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    // A failure here breaks out of the while loop with failure set, so the rethrow
                    // code after the loop runs.
                    break;
                }
                decoded[position] = mixed;
                try {
                    // As in the reversal loop, the cursor is handed to a reflected call and no
                    // line here increments cursor.mark. On success the loop continues with the
                    // next char.
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int sizeArg = 34 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        int offsetArg = 2064 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char keyArg = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20751);
                        byte nameBase = (byte) (byteMask & 3);
                        byte nameStart = (byte) (nameBase - 2);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg, -108810886, false,
                                unpackString(nameBase, nameStart, (byte) nameStart), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                // Reached only when the advance call fails, with failure already set.
                break;
            }
            // Unwraps the reflection wrapper the same way as decodeDigraphs: the cause if present,
            // otherwise the caught error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Sets the three static inputs that both decoders read. The static initializer calls it before
     * decoding any constant, and a later call resets the fields to the same values.
     */
    static void initDecodeTables() {
        digraphChars = new char[]{};
        tableKey = '\ucfcc';
        seedValue = 1474948563;
    }

    /**
     * Builds a String of size bytes, where size is 1 - count * 4. The first byte is base + 112,
     * and each later byte subtracts the next entry of encodedBytes, starting at index 4 - start *
     * 4. Every caller here passes count 0, so size is 1 and the method returns after writing one
     * byte without reading encodedBytes.
     */
    private static String unpackString(byte base, byte start, byte count) {
        int value = base + 112;
        byte[] source = encodedBytes;
        int index = 4 - start * 4;
        int size = 1 - count * 4;
        byte[] output = new byte[size];
        int position;
        if (source == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            if (++position == size) {
                // new String(bytes, 0) is the hibyte constructor. Each char has 0 in its high byte
                // and the byte's unsigned value in its low byte, so no charset is involved.
                return new String(output, 0);
            }
            value += -source[index];
            index++;
        }
    }
}
