/*
 * Wraps an already inflated root View and, when bind is given null, throws a NullPointerException
 * whose message is built at run time. bind checks the view and calls the private constructor, and
 * getRoot returns the stored view. The message comes from decryptBlock, which turns cipherKeys
 * into a round-key schedule by passing each entry through a static method found by reflection,
 * then runs pairs of ints from its argument through a 16-round Feistel network. decodeString
 * builds the names used for those reflective lookups from encodedTable. The static counters are
 * read and rewritten by getRoot, bind and decryptBlock, so every instance shares them.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class HorizontalContentDividerBinding implements ViewBinding {
    /**
     * Byte table read by decodeString; each step after the first subtracts one of its entries from
     * the running value.
     */
    private static final byte[] encodedTable = new byte[0];
    private static int stateIndex = 1;
    private static final int tableSeed = 145;
    private static int cursorB = 1;
    /**
     * Source words for the round-key schedule in decryptBlock; the rounds index entries 0 to 17,
     * so a usable schedule needs at least 18 entries.
     */
    private static int[] cipherKeys = new int[0];
    private static int stateNext = 0;
    private static int cursorA = 0;
    /**
     * The view handed to bind, kept for getRoot.
     */
    private final View rootView;

    // Decodes the packed words in keys with a reflectively resolved 16-round block cipher
    // and stores the first length chars of the result in output[0].
    private static void decryptBlock(int length, int[] keys, Object[] output) {
        try {
            int i = 2 % 2;
            ICustomTabsServiceStub edc = new ICustomTabsServiceStub();
            char[] inputChunk = new char[4];
            char[] outputChunk = new char[(keys.length * 2)];
            // First pass: when cipherKeys is present, each entry is replaced by the Integer
            // returned from a reflectively invoked single-int method. Only the length of this
            // array is used later, as the copy size and the schedule size.
            int[] keySchedule = cipherKeys;
            if (keySchedule != null) {
                int srcPos = cursorB + 93;
                cursorA = srcPos % 128;
                int dstPos = srcPos % 2 != 0 ? keySchedule.length : keySchedule.length;
                int[] expandedKeys = new int[dstPos];
                for (int i2 = 0; i2 < dstPos; i2++) {
                    int val = keySchedule[i2];
                    try {
                        Object[] objArr = {val};
                        // The lookup result is null-checked. On null, a second overload is called
                        // with computed arguments, a name from decodeString and the parameter
                        // types, and the result is cast to Method and invoked with a null
                        // receiver.
                        Object obj = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                        if (obj == null) {
                            int repeatTimeout = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            obj = MediaBrowserCompat.CoroutineDebuggingKt(repeatTimeout, 596 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (54782 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1512481468, false, decodeString((byte) 0, (byte) (0 | 6), (byte) -1), new Class[]{int.class});
                        }
                        expandedKeys[i2] = (Integer) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException, so the cause is rethrown when present and the
                        // caller sees the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                keySchedule = expandedKeys;
            }
            int[] schedule = new int[keySchedule.length];

            // Second pass over cipherKeys, with the same per-entry transform. Its output is copied
            // into schedule, which the rounds use.
            int[] keys2 = cipherKeys;
            if (keys2 != null) {
                int count = keys2.length;
                int[] decoded = new int[count];
                int index = 0;
                while (index < count) {
                    int step = cursorB + 75;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        int val = keys2[index];
                        try {
                            Object[] objArr2 = {val};
                            Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (obj2 == null) {
                                obj2 = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "") + 15, KeyEvent.keyCodeFromString("") + 597, (char) (AndroidCharacter.getMirror('0') + 54734), 1512481468, false, decodeString((byte) 0, (byte) (0 | 6), (byte) -1), new Class[]{int.class});
                            }
                            decoded[index] = (Integer) ((Method) obj2).invoke(null, objArr2);
                        } catch (Throwable e2) {
                            Throwable cause2 = e2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw e2;
                        }
                        index >>= 1;
                        continue;
                    }
                    // Each entry is transformed and stored at the same index, and the loop then
                    // moves to the next index.
                    int val = keys2[index];
                    try {
                        Object[] objArr2 = {val};
                        Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                        if (obj2 == null) {
                            int scrollDelay = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int black = Color.rgb(0, 0, 0) + 16777813;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            obj2 = MediaBrowserCompat.CoroutineDebuggingKt(scrollDelay, black, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54781), 1512481468, false, decodeString((byte) 0, (byte) (0 | 6), (byte) -1), new Class[]{int.class});
                        }
                        decoded[index] = (Integer) ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable e2) {
                        Throwable cause3 = e2.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw e2;
                    }
                    index++;
                }
                keys2 = decoded;
            }
            // Both arrays come from cipherKeys and have its length, so the copy fills schedule
            // completely.
            System.arraycopy(keys2, 0, schedule, 0, keySchedule.length);
            edc.ICustomTabsCallback = 0;
            // Each pass reads keys at the counter and at the counter plus one, so keys is consumed
            // two ints at a time. Each pair yields four output chars at twice the counter.
            while (edc.ICustomTabsCallback < keys.length) {
                // Each 32-bit int is split into a high and a low 16-bit char. For example,
                // 0x00410042 gives 0x0041 then 0x0042, and the pairs are joined again into the two
                // 32-bit halves.
                inputChunk[0] = (char) (keys[edc.ICustomTabsCallback] >> 16);
                inputChunk[1] = (char) keys[edc.ICustomTabsCallback];
                inputChunk[2] = (char) (keys[edc.ICustomTabsCallback + 1] >> 16);
                inputChunk[3] = (char) keys[edc.ICustomTabsCallback + 1];
                edc.ArtificialStackFrames = (inputChunk[0] << 16) + inputChunk[1];
                edc.a = (inputChunk[2] << 16) + inputChunk[3];
                ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                for (int round = 0; round < 16; round++) {
                    int tableIndex = cursorB + 75;
                    cursorA = tableIndex % 128;
                    int parity = tableIndex % 2;
                    // Feistel round: the left half is XORed with schedule[round], passed through
                    // the round function and the reflective call, and then the halves swap.
                    edc.ArtificialStackFrames ^= schedule[round];
                    int nextB = ICustomTabsServiceStub.ICustomTabsCallback(edc.ArtificialStackFrames);
                    try {
                        Object[] objArr3 = {edc, nextB, edc, edc};
                        Object obj3 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                        if (obj3 == null) {
                            int gid = 28 - Process.getGidForName("");
                            int offset = TextUtils.indexOf("", "", 0) + 1754;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            obj3 = MediaBrowserCompat.CoroutineDebuggingKt(gid, offset, (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), 240249545, false, decodeString((byte) 0, (byte) 1, (byte) -1), new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        nextB = (Integer) ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable e3) {
                        Throwable cause4 = e3.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw e3;
                    }
                    edc.ArtificialStackFrames = edc.a;
                    edc.a = nextB;
                }
                // Undoes the swap made by the last round, then whitens the halves with
                // schedule[16] and schedule[17].
                int result2 = edc.ArtificialStackFrames;
                edc.ArtificialStackFrames = edc.a;
                edc.a = result2;
                edc.a ^= schedule[16];
                edc.ArtificialStackFrames ^= schedule[17];
                int rightHalf = edc.ArtificialStackFrames;
                int leftHalf = edc.a;
                inputChunk[0] = (char) (edc.ArtificialStackFrames >>> 16);
                inputChunk[1] = (char) edc.ArtificialStackFrames;
                inputChunk[2] = (char) (edc.a >>> 16);
                inputChunk[3] = (char) edc.a;
                ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                // Places the four result chars at twice the counter, so consecutive blocks fill
                // outputChunk without gaps.
                outputChunk[edc.ICustomTabsCallback * 2] = inputChunk[0];
                outputChunk[(edc.ICustomTabsCallback * 2) + 1] = inputChunk[1];
                outputChunk[(edc.ICustomTabsCallback * 2) + 2] = inputChunk[2];
                outputChunk[(edc.ICustomTabsCallback * 2) + 3] = inputChunk[3];
                try {
                    Object[] objArr4 = {edc, edc};
                    Object obj4 = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                    if (obj4 == null) {
                        int pidPart = (Process.myPid() >> 22) + 24;
                        int velocityPart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 914;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        obj4 = MediaBrowserCompat.CoroutineDebuggingKt(pidPart, velocityPart, (char) (51742 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), 1629930826, false, decodeString((byte) 0, (byte) 0, (byte) -1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj4).invoke(null, objArr4);
                } catch (Throwable e4) {
                    Throwable cause5 = e4.getCause();
                    if (cause5 != null) {
                        throw cause5;
                    }
                    throw e4;
                }
            }
            // Only the first length chars are kept, which trims any unused tail of outputChunk.
            String decodedText = new String(outputChunk, 0, length);
            int tableSeed2 = cursorA + 27;
            cursorB = tableSeed2 % 128;
            int parity2 = tableSeed2 % 2;
            output[0] = decodedText;
        } catch (Throwable e5) {
            // Any failure, checked or not, reaches the caller unchanged through rethrow.
            throw rethrow(e5);
        }
    }

    /**
     * Produces 1 - 2*offset bytes. The first byte is 116 - skip, and each following byte is the
     * previous one minus table[key], where key starts at rounds + 5. For example, offset -1 gives
     * three bytes written at indexes 0, 1 and 2.
     */
    private static String decodeString(short offset, byte skip, byte rounds) {
        int cipherIdx = 116 - skip;
        byte[] table = encodedTable;
        int key = rounds + 4;
        int doubled = offset * 2;
        byte[] result = new byte[(1 - doubled)];
        int last = 0 - doubled;
        int idx = 0;
        if (table == null) {
            cipherIdx = -cipherIdx + last;
        }
        while (true) {
            result[idx] = (byte) cipherIdx;
            key++;
            if (idx == last) {
                // The String(byte[], int hibyte) constructor sets each char's high byte to 0 and
                // its low byte from the array.
                return new String(result, 0);
            }
            idx++;
            cipherIdx = -table[key] + cipherIdx;
        }
    }

    // Lets a checked throwable escape without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast performs no check. The RuntimeException return
        // type lets callers write throw rethrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Only bind creates instances, and it passes a non-null view.
     */
    private HorizontalContentDividerBinding(View rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int state = stateIndex;
        int next = state + 41;
        stateNext = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The stored view is returned as given, with no copy.
        View view = this.rootView;
        state += 81;
        stateNext = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    public static HorizontalContentDividerBinding bind(View rootView2) {
        int i = 2 % 2;
        int next = stateNext + 51;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int divided = 39 / 0;
        }
        // A non-null view is wrapped directly. The view is not inspected, so any View is accepted.
        if (rootView2 != null) {
            HorizontalContentDividerBinding binding = new HorizontalContentDividerBinding(rootView2);
            int after = stateNext + 63;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // On null input the exception message is produced by decryptBlock from an int array, with
        // the requested char count, and the message is read back from the one-slot output array.
        int[] keys = new int[0];
        Object[] objArr = new Object[1];
        decryptBlock(TextUtils.getTrimmedLength("") + 8, keys, objArr);
        // intern returns the canonical pooled instance of the decoded message before it is passed
        // to the NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern());
    }
}
