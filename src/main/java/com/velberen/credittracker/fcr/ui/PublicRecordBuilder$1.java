/*
 * Handles a click by building an explicit Intent for FCRDefinitionsActivity, attaching three
 * string extras, and starting the activity. Each extra's key comes from decrypt, and each value
 * comes from NameValue.dispatch applied to the held value. The Context that starts the activity is
 * returned by PublicRecordBuilder.dispatch for the owner. decrypt builds each key one character at
 * a time from the static key fields and tables, finding its helper methods by reflection through
 * MediaBrowserCompat.CoroutineDebuggingKt. The static counters are class-wide, so every instance
 * shares them and every call changes them.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Each listener is tied to one owner and one NameValue. Every click reads both fields, so the
 * constructor must receive the instances the click should act on.
 */
class PublicRecordBuilder$1 implements View.OnClickListener {
    /**
     * decrypt reads this in place of byteTable only when byteTable is null. Each entry is XORed
     * with the same 64-bit constant and narrowed before use.
     */
    private static short[] shortTable;
    /**
     * Supplies the increments for buildString: each output byte after the first is the previous
     * byte plus the next entry read from here.
     */
    private static final byte[] encodedBytes = {};
    private static final int $shift;
    /**
     * callCounter and callIndex are updated in turns inside decrypt; each update adds a constant
     * and keeps the result modulo 128, so after any update the value lies in 0..127.
     */
    private static int callCounter;
    private static int callIndex;
    /**
     * onClick sets counterB from counterA once per click.
     */
    private static int counterA;
    private static int counterB;
    /**
     * keyA and keyB are never used as stored: each use XORs them with the 64-bit constant and
     * narrows the result to int before it becomes an offset or an addend.
     */
    private static int keyA;
    private static int keyB;
    /**
     * Passed unchanged as the third argument to the reflective method that produces the first
     * character.
     */
    private static int hashSeed;
    /**
     * decrypt reads bytes from this table when it is non-null and falls back to shortTable
     * otherwise.
     */
    private static byte[] byteTable;
    /**
     * owner supplies both the Context for the Intent, through access$1100, and the Context that
     * starts the activity.
     */
    private PublicRecordBuilder owner;
    private PublicRecordBuilder.NameValue value;

    PublicRecordBuilder$1(PublicRecordBuilder owner, PublicRecordBuilder.NameValue value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        int parity = 2 % 2;
        // The Intent names its target class directly, so it does not depend on intent filters.
        Intent intent = new Intent(PublicRecordBuilder.access$1100(owner), FCRDefinitionsActivity.class);

        long threadTime = SystemClock.currentThreadTimeMillis();
        // Compares the thread CPU time with -1 to get -1, 0 or 1, then subtracts 1. A positive
        // time gives a mask of 0, and a time of exactly 0 gives -1.
        byte firstMask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        int firstStart = TextUtils.getOffsetBefore("", 0) - 136644575;
        float minVolume = AudioTrack.getMinVolume();
        // The mask input is the sign of the minimum track volume, reduced to -1, 0 or 1 and
        // narrowed to short.
        short firstOffset = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int firstSeed = -191295365 - ExpandableListView.getPackedPositionType(0L);
        int firstCount = TextUtils.lastIndexOf("", '0') - 63;
        Object[] firstOut;
        // firstResult and firstOut refer to the same one-slot array, so the string that decrypt
        // stores in out[0] is read back through firstResult.
        Object[] firstResult = firstOut = new Object[1];
        decrypt(firstMask, firstStart, firstOffset, firstSeed, firstCount, firstOut);
        // intern returns the canonical instance of the key, so repeated clicks share one String
        // for it.
        String firstKey = ((String) firstResult[0]).intern();
        Object[] firstArgs = new Object[1];
        // Java evaluates arguments left to right, so firstArgs[0] is set to value while its
        // identity hash is computed, before dispatch reads the array. The result is cast to
        // String, so dispatch must return a String (or null) for these constants, or the cast
        // throws.
        intent.putExtra(firstKey,
                (String) PublicRecordBuilder.NameValue.dispatch(firstArgs, 1655205450, -1655205447,
                System.identityHashCode(firstArgs[0] = value)));

        byte secondMask = (byte) TextUtils.getCapsMode("", 0, 0);
        // Shifting right by 16 gives 0 for any duration below 65536, which leaves the constant
        // unchanged in that case.
        int secondStart = -136644560 - (ViewConfiguration.getPressedStateDuration() >> 16);
        short secondOffset = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int secondSeed = -191295373 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed group position (-1, 0 or 1) is subtracted from -59 to give the
        // count passed to decrypt.
        int secondCount = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 59;
        Object[] secondOut = new Object[1];
        decrypt(secondMask, secondStart, secondOffset, secondSeed, secondCount, secondOut);
        String secondKey = ((String) secondOut[0]).intern();
        Object[] secondArgs = new Object[1];
        // This extra is built the same way as the first, with another key and another pair of
        // dispatch constants.
        intent.putExtra(secondKey,
                (String) PublicRecordBuilder.NameValue.dispatch(secondArgs, 575059548, -575059548,
                System.identityHashCode(secondArgs[0] = value)));

        byte thirdMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int thirdStart = -136644540 - View.combineMeasuredStates(0, 0);
        short thirdOffset = (short) Drawable.resolveOpacity(0, 0);
        int thirdSeed = View.resolveSizeAndState(0, 0, 0) - 191295373;
        int thirdCount = ExpandableListView.getPackedPositionGroup(0L) - 53;
        Object[] thirdOut = new Object[1];
        decrypt(thirdMask, thirdStart, thirdOffset, thirdSeed, thirdCount, thirdOut);
        String thirdKey = ((String) thirdOut[0]).intern();
        Object[] thirdArgs = new Object[1];
        // Third extra, built the same way. The activity starts only after all three extras are
        // attached.
        intent.putExtra(thirdKey,
                (String) PublicRecordBuilder.NameValue.dispatch(thirdArgs, 102236470, -102236468,
                System.identityHashCode(thirdArgs[0] = value)));

        ((Context) PublicRecordBuilder.dispatch(new Object[]{owner}, 1899069448, -1899069432,
                (int) System.currentTimeMillis())).startActivity(intent);
        // counterB becomes (counterA + 41) mod 128; with the initial counterA of 0 that is 41.
        int step = counterA + 41;
        counterB = step % 128;
        int stepParity = step % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decrypt(byte mask, int start, short offset, int seed, int count, Object[] out) {
        // Everything runs inside this try, so any Throwable, checked or not, leaves through
        // sneakyThrow without being declared.
        try {
            int parity = 2 % 2;
            // parcel holds the cursor state shared by the steps below: ArtificialStackFrames is
            // the read index, ICustomTabsCallbackStub the current character, a the previous
            // character, and ICustomTabsCallback the loop count.
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB;
            Throwable failure;
            // Any failure in a reflective call jumps out of this labelled block to the
            // unwrap-and-rethrow code after it, skipping the write to out.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = count;
                    // Looks up a Method by integer id. When the lookup returns null, the overload
                    // that takes a buildString name and parameter types is called instead, and its
                    // result is invoked the same way.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int base = 41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int size = 1219 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char tag = (char) Color.argb(0, 0, 0, 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(base, size, tag, 1993533228, false,
                                buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    // The first helper maps (count, keyB) to the string length; a result of -1
                    // sends decrypt down the table path.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Maps every byte through a single-int reflective helper into a fresh array.
                    // Only the local table changes; the byteTable field stays as it was.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            int step = callCounter + 31;
                            callIndex = step % 128;
                            int stepParity = step % 2;
                            byte raw = table[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int base = 34 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int size = 1982 - android.os.Process.getGidForName("");
                                    char tag = (char) (8567 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(base, size, tag, -734731147, false,
                                            buildString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[pos] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // The length byte is read from the field itself, not from the mapped copy,
                        // at an index that a second call to the same helper computes from (start,
                        // keyA).
                        byte[] source = byteTable;
                        int indexKey = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = start;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int base = 40 - android.os.Process.getGidForName("");
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int size = 1219 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                char tag = (char) Color.blue(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(base, size, tag, 1993533228, false,
                                        buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Both operands are narrowed and the sum is cast to byte, so overflow
                        // wraps and the length lies in -128..127.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // When byteTable is null, the length comes from shortTable at start plus
                        // the narrowed keyA, wrapped to the short range.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                        int step = callIndex + 123;
                        callCounter = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // A length of zero or less skips the whole build, so out[0] receives an empty
                // string.
                if (length > 0) {
                    int step = callIndex + 13;
                    callCounter = step % 128;
                    int position;
                    int extra;
                    // The parity of step selects the formula for the start index. For example,
                    // with callIndex at 1, step is 14, which is even, so the additive formula is
                    // used.
                    if (step % 2 != 0) {
                        position = (start << length) * 3 * (int) (keyA ^ 0x386a4e3d0bf406c7L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        position = start + length - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // extra adds 1 on the table path, moving the first read one entry further
                    // along.
                    parcel.ArtificialStackFrames = position + extra;
                    int hashValue = hashSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = hashValue;
                        args[1] = seed;
                        args[0] = parcel;
                        // The third helper receives parcel, seed, hashSeed and builder, and
                        // returns an object that is cast to StringBuilder. The current character
                        // in parcel is then appended to that object.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int base = 20 - android.os.Process.getGidForName("");
                            int size = 2043 - TextUtils.getOffsetAfter("", 0);
                            char tag = (char) (TextUtils.getOffsetBefore("", 0) + 12290);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(base, size, tag, -1074284560, false,
                                    buildString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) result).append(parcel.ICustomTabsCallbackStub);
                    // Later characters are stored relative to their predecessor: each one is a
                    // plus the adjusted table entry, so a must track the last character emitted.
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    byte[] table = byteTable;
                    // This XORed copy is used only to test for null. The loop below reads
                    // byteTable directly and XORs each entry itself.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            decoded[pos] = (byte) (int) (table[pos] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    int hasTable;
                    if (table != null) {
                        int next = callIndex + 63;
                        callCounter = next % 128;
                        int nextParity = next % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // Counting starts at 1 because one character has already been emitted, so the
                    // loop runs length - 1 times; for a length of 3 it runs at counts 1 and 2.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < length) {
                        if (hasTable != 0) {
                            int next = callIndex + 35;
                            callCounter = next % 128;
                            int nextParity = next % 2;
                            // The index is post-decremented, so entries are read backwards from
                            // the start position.
                            byte encoded = (byte) (int) (byteTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (encoded + offset) ^ mask));
                        } else {
                            short encoded = (short) (int) (shortTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (encoded + offset) ^ mask));
                        }
                        builder.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap the target's exception, so its cause is rethrown when present,
            // and the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the exception unchanged; the return type only lets the call be written as a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // callIndex and counterB start at 1 and the other counters at 0; the key values are
        // combined with the XOR constant wherever they are used.
        $shift = 97;
        callCounter = 0;
        callIndex = 1;
        counterA = 0;
        counterB = 1;
        keyA = 64028952;
        keyB = 200541847;
        hashSeed = 9627958;
        // byteTable starts non-null, so decrypt prefers the byte path over shortTable.
        byteTable = new byte[]{};
    }

    // Builds a reflective member name from encodedBytes.
    private static String buildString(short lengthSeed, int indexSeed, short valueSeed) {
        // With indexSeed 0 the first increment is read at index 4; each call shown passes 0 here.
        int pos = 4 - indexSeed * 3;
        int current = valueSeed + 108;
        byte[] source = encodedBytes;
        int doubled = lengthSeed * 2;
        // The length is 1 - 2 * lengthSeed, so a positive lengthSeed gives a negative size and
        // throws NegativeArraySizeException. With lengthSeed 0 the array has one slot and last is
        // 0.
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int outIndex;
        // When there is no source array, the first byte is taken from pos + last instead of from
        // valueSeed.
        if (source == null) {
            outIndex = 0;
            current = pos + last;
            pos++;
        } else {
            outIndex = 0;
        }
        while (true) {
            chars[outIndex] = (byte) current;
            if (outIndex == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes the char
                // with the same low eight bits. With last 0 the method returns here on the first
                // pass, before any entry of encodedBytes is read.
                return new String(chars, 0);
            }
            outIndex++;
            current += source[pos];
            pos++;
        }
    }

    /**
     * The unchecked cast is erased at run time, so the Throwable is thrown as-is and callers need
     * not declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
