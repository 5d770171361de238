/*
 * Maps a numeric score to a string resource id for its band, and a key string to a drawable
 * resource id. getRangeLabelId picks one of two band schemes depending on the Boolean returned by
 * PagesManager.dispatch. getIconForKey narrows the key by its hashCode, then confirms the match
 * against a string built by decodeString. decodeString finds helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt, invokes them by reflection and builds characters from
 * byteTable or shortTable, while static counters shared by all methods are stepped along the way.
 * Java class initialization runs the static block, and so initTables, before any of these methods
 * can read the tables.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.data.manager.PagesManager;

import java.lang.reflect.Method;
import java.time.temporal.ValueRange;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public class ScoreUtils {

    /**
     * Inclusive upper bound of the lowest band: a score of 579 or less gets the first label.
     */
    private static final Integer POOR = 579;
    /**
     * ValueRange.of includes both ends, so 669 is FAIR and 670 is GOOD; a score of 800 or more
     * matches no range and falls through to the last label.
     */
    private static final ValueRange FAIR = ValueRange.of(580L, 669L);
    private static final ValueRange GOOD = ValueRange.of(670L, 739L);
    private static final ValueRange VERY_GOOD = ValueRange.of(740L, 799L);

    /**
     * These keys and tables are filled by initTables and read only by decodeString.
     */
    private static int indexKey;
    private static int charSeed;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int lengthKey;
    /**
     * decryptString reads this array only when its count argument is above zero; every call shown
     * passes a count of 0.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * Each of these four counters is only ever assigned a non-negative sum taken modulo 128, so
     * each stays between 0 and 127.
     */
    private static int $counter1;
    private static int $counter2;
    private static int rangeCounter;
    private static int rangeCounterNext;

    static {
        nameKey = 227;
        $counter1 = 0;
        $counter2 = 1;
        rangeCounter = 0;
        rangeCounterNext = 1;
        initTables();
        // At class load rangeCounter is 0, so step is 51: rangeCounterNext becomes 51, and because
        // 51 is odd the branch below is not taken.
        int step = rangeCounter + 51;
        rangeCounterNext = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns a string resource id describing the band the score falls in; the bands depend on the
     * flag checked first.
     */
    public static int getRangeLabelId(int score) {
        // When dispatch returns true the bands are at most 579, 580-669, 670-739, 740-799 and 800
        // or more; otherwise the cut points are 620, 700 and 760.
        if (((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis()))) {
            int step = rangeCounterNext + 77;
            rangeCounter = step % 128;
            // Ranges are tested from lowest to highest, and each test is inclusive, so a score of
            // 650 fails this check and matches FAIR on the next one.
            if (score <= POOR) {
                return R.string.ActionMenuViewActionMenuChildView;
            } else if (FAIR.isValidIntValue(score)) {
                step = rangeCounterNext + 103;
                rangeCounter = step % 128;
                return R.string.ActionMenuViewActionMenuPresenterCallback;
            } else if (GOOD.isValidIntValue(score)) {
                return R.string.ActionMenuViewMenuBuilderCallback;
            } else if (VERY_GOOD.isValidIntValue(score)) {
                return R.string.AlertDialogLayout;
            }
            return R.string.setPresenter;
        } if (score <= 620) {
            int labelId = R.string.remove;
            int step = rangeCounterNext + 97;
            rangeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return labelId;
        } else if (score <= 700) {
            int step = rangeCounter + 3;
            rangeCounterNext = step % 128;
            return R.string.handleOnBackCancelled;
        } else if (score <= 760) {
            return R.string.AppCompatProgressBarHelper;
        }
        // Reached for any score above 760 in the second scheme.
        return R.string.AbsActionBarView;
    }

    /**
     * Returns a drawable resource id for one of three known keys, or -1 for any other key; key
     * must be non-null, because hashCode is called on it.
     */
    public static int getIconForKey(String key) {
        int hashCode = key.hashCode();
        // Starts at 0, so the first branch keeps 0 when its decoded string matches the key.
        int iconIndex = 0;
        // The hash test only narrows the choice; each branch still compares the full key with a
        // decoded string, so a different key with the same hash ends at -1.
        if (hashCode != -1732662873) {
            if (hashCode != 65509) {
                if (hashCode == 2193597) {
                    // Each argument is a constant combined with an Android call on fixed inputs;
                    // for example makeMeasureSpec(0, 0) is 0, so lengthArg is -41.
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    byte xorKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 45);
                    int startIndex = 1651770583 - ExpandableListView.getPackedPositionChild(0L);
                    short charOffset = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 42);
                    int stateArg = -701630161 - TextUtils.getOffsetAfter("", 0);
                    int lengthArg = -41 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(xorKey, startIndex, charOffset, stateArg, lengthArg, decoded);
                    // equals compares content, so the intern call on the decoded string does not
                    // change the outcome.
                    if (key.equals(((String) decoded[0]).intern())) {
                        int step = rangeCounter + 77;
                        rangeCounterNext = step % 128;
                        // The parity of step decides the index here: even gives 3, odd gives 2.
                        if (step % 2 == 0) {
                            iconIndex = 3;
                        } else {
                            iconIndex = 2;
                        }
                    } else {
                        iconIndex = -1;
                    }
                } else {
                    iconIndex = -1;
                }
            } else {
                byte xorKey = (byte) (TextUtils.indexOf("", '0') + 98);
                int startIndex = TextUtils.indexOf("", "", 0) + 1651770588;
                short charOffset = (short) (-118 - (ViewConfiguration.getScrollBarSize() >> 8));
                int stateArg = TextUtils.getOffsetAfter("", 0) - 701630166;
                // Color.blue(0) is 0, so lengthArg is again -41, the same value as in the other
                // two branches.
                int lengthArg = Color.blue(0) - 41;
                Object[] decoded = new Object[1];
                decodeString(xorKey, startIndex, charOffset, stateArg, lengthArg, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    int step = rangeCounterNext + 21;
                    rangeCounter = step % 128;
                    // Only an even step sets index 1; an odd step leaves the initial 0.
                    if (step % 2 == 0) {
                        iconIndex = 1;
                    }
                } else {
                    iconIndex = -1;
                }
            }
        } else {
            byte xorKey = (byte) (KeyEvent.keyCodeFromString("") + 89);
            int startIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1651770591;
            short charOffset = (short) (-35 - View.combineMeasuredStates(0, 0));
            int stateArg = KeyEvent.getDeadChar(0, 0) - 701630154;
            // Color.red(0) is 0, which also gives lengthArg -41.
            int lengthArg = -41 - Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(xorKey, startIndex, charOffset, stateArg, lengthArg, decoded);
            if (!key.equals(((String) decoded[0]).intern())) {
                iconIndex = -1;
            }
        }
        // Indices 0, 1 and 2 map to drawables; -1 and 3 both reach default and return -1.
        switch (iconIndex) {
            case 0:
                return R.drawable.PlaybackStateCompatApi21;
            case 1:
                return R.drawable.MediaSessionCompatApi21;
            case 2:
                return R.drawable.PlaybackStateCompatCustomAction;
            default:
                return -1;
        }
    }

    // Builds a string from the encoded lookup tables and stores it in out[0].
    private static void decodeString(byte xorKey, int startIndex, short charOffset, int stateArg, int lengthArg, Object[] out) {
        // Builds the string in three stages: a helper computes the length, a second helper
        // produces the first character, and a loop derives each further character from the
        // previous one.
        try {
            // Working state for the build: ArtificialStackFrames is the table cursor,
            // ICustomTabsCallback counts characters, ICustomTabsCallbackStub holds the current
            // character and a holds the previous one.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKeyValue;
                    lengthArgs[0] = lengthArg;
                    // The helper is first fetched by an integer id; only when that returns null is
                    // it resolved by the longer overload, using a one-character name from
                    // decryptString and the int, int parameter types.
                    Object lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (lengthMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int lookupArg = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40;
                        int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 1218;
                        char lookupChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte nameCount = (byte) 0;
                        byte nameStart = (byte) nameCount;
                        lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupArg, lookupOffset, lookupChar, 1993533228, false,
                                decryptString(nameCount, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                    }
                    // Static reflective call with (lengthArg, lengthKey); the Integer result is
                    // unboxed as the length.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int hasTable;
                // A length of -1 selects the table path, where the real length is read from a
                // table; any other value is used as is.
                if (length == -1) {
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                if (hasTable != 0) {
                    // byteTable is copied through a per-byte reflective transform; with the empty
                    // array set by initTables the loop body never runs.
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = $counter1 + 119;
                        $counter2 = step % 128;
                        int tableLength;
                        byte[] decodedTable;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        }
                        for (int position = 0; position < tableLength; position++) {
                            byte value = table[position];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (byteMethod == null) {
                                    int lookupArg = Color.alpha(0) + 34;
                                    int lookupOffset = 1982 - MotionEvent.axisFromString("");
                                    char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 8568);
                                    byte nameCount = (byte) 0;
                                    byte nameStart = (byte) nameCount;
                                    byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupArg, lookupOffset, lookupChar, -734731147, false,
                                            decryptString(nameCount, nameStart, (byte) (nameStart + 1)), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedTable[position] = decodedValue;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int indexKeyValue = indexKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKeyValue;
                            indexArgs[0] = startIndex;
                            Object indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (indexMethod == null) {
                                int lookupArg = (ViewConfiguration.getScrollBarSize() >> 8) + 41;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int lookupOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1218;
                                char lookupChar = (char) TextUtils.indexOf("", "", 0);
                                byte nameCount = (byte) 0;
                                byte nameStart = (byte) nameCount;
                                indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupArg, lookupOffset, lookupChar, 1993533228, false,
                                        decryptString(nameCount, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The masked table byte plus the masked lengthKey is narrowed to byte, so
                        // the length on this path lies between -128 and 127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without a byte table the length comes from shortTable at startIndex
                        // offset by the masked indexKey, narrowed to short.
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips building, so out[0] receives an empty string.
                if (length > 0) {
                    // The cursor starts at the far end of the run and moves backward, one step for
                    // each character; the table path adds one more position.
                    int lastIndex = startIndex + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (hasTable != 0) {
                        int step = $counter2 + 45;
                        $counter1 = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.ArtificialStackFrames = lastIndex + extra;
                    int seed = charSeed;
                    Object result;
                    try {
                        Object[] stateArgs = new Object[4];
                        stateArgs[3] = builder;
                        stateArgs[2] = seed;
                        stateArgs[1] = stateArg;
                        stateArgs[0] = state;
                        // This helper takes (state, stateArg, charSeed, builder) and returns a
                        // StringBuilder; the current character it leaves in state is appended as
                        // the first character.
                        Object stateMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (stateMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21;
                            int lookupOffset = View.MeasureSpec.getSize(0) + 2043;
                            char lookupChar = (char) (12290 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte nameCount = (byte) 0;
                            byte nameStart = (byte) nameCount;
                            stateMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupArg, lookupOffset, lookupChar, -1074284560, false,
                                    decryptString(nameCount, nameStart, (byte) (nameStart + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) stateMethod).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.ICustomTabsCallbackStub);
                    // Each later character is computed relative to the previous one, so a must be
                    // seeded before the loop starts.
                    state.a = state.ICustomTabsCallbackStub;
                    // This masked copy only decides useBytes; the loop below reads byteTable and
                    // shortTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            int step = $counter1 + 109;
                            $counter2 = step % 128;
                            decodedTable[position] = (byte) (int) (table[position] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decodedTable;
                    }
                    int useBytes = table != null ? 1 : 0;
                    // The count starts at 1 because one character is already appended; for length
                    // 3 the loop runs twice, giving 3 characters in all.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        if (useBytes != 0) {
                            int step = $counter2 + 39;
                            $counter1 = step % 128;
                            byte value = (byte) (int) (byteTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // New character = previous character + ((masked table value +
                            // charOffset) XOR xorKey), truncated to 16 bits by the char cast.
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + charOffset) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + charOffset) ^ xorKey));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps exceptions thrown inside the target method, so the underlying cause
            // is rethrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Rethrows the throwable unchanged, without wrapping it in another exception.
            throw rethrow(th);
        }
    }

    /**
     * Sets the keys and byteTable that decodeString reads; it is called from the static
     * initializer.
     */
    static void initTables() {
        indexKey = -1769996817;
        lengthKey = 200541935;
        charSeed = 572916191;
        byteTable = new byte[]{};
    }

    // Builds a short string from nameBytes, used as a lookup name.
    private static String decryptString(int count, byte start, int base) {
        // With start 0 the read position begins at 3, and each loop pass advances it before
        // reading.
        int position = 3 - start * 2;
        // The result holds count*3+1 bytes; count 0 gives a single byte.
        int lastIndex = count * 3;
        byte[] source = nameBytes;
        // The first byte is base+108, so the callers passing base 0, 1 and 3 get three different
        // one-character names.
        int value = base + 108;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        // Writes the current value, then stops once the last index is filled; only after that does
        // it read the next source byte and add it to the running value.
        while (true) {
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The two-argument String constructor uses hibyte 0, so each character equals the
                // unsigned value of its byte.
                return new String(result, 0);
            }
            position++;
            index++;
            value = source[position] + value;
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method that declares none;
     * the RuntimeException return type lets callers write throw rethrow(th) so the compiler treats
     * that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so no check or wrapping happens and the original
        // throwable propagates.
        throw (T) th;
    }
}
