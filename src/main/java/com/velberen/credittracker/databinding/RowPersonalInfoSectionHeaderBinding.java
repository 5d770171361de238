/*
 * Binds a row layout whose root is a LinearLayout holding one TextView: inflate turns the layout
 * resource into views and hands the root to bind, which looks up the title child, wraps both
 * through the private constructor and returns the binding. The binding methods and decodeToArray
 * each step shared static counters, keeping them below 128 with a modulo, and the parity of each
 * new sum decides which branch runs. When the title child cannot be found, bind builds an error
 * text with decodeToArray, which turns char table entries into characters through methods it
 * fetches and invokes by reflection. It then throws a NullPointerException carrying that text plus
 * the missing resource's name, while decodeBytes supplies name strings for those lookups and
 * rethrow lets checked throwables escape undeclared.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * Holds the inflated root and title view for one section header row; both fields are final, so a
 * binding never changes after bind builds it.
 */
public final class RowPersonalInfoSectionHeaderBinding implements ViewBinding {
    /**
     * Byte table read by decodeBytes, where each output byte after the first adds the next entry
     * here to a running total.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only the low bit is used: mask & 1 gives 1, which decodeToArray passes as the base for some
     * decodeBytes calls.
     */
    private static final int mask = 127;
    /**
     * stateA and stateB are the counters stepped inside decodeToArray; each update stores a sum
     * modulo 128 in the other one.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * stateIndex and stateCounter are the counters the binding methods step, each update likewise
     * taken modulo 128.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * Source characters for decodeToArray, read from the offset it is given onward, one per output
     * character.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character transform in decodeToArray.
     */
    private static long seed = -1536184516154386472L;
    /**
     * Root of the inflated layout, returned by both getRoot and getRootView.
     */
    private final LinearLayout rootView;
    /**
     * Never null in a built binding, because bind throws before calling the constructor when the
     * child is missing.
     */
    public final TextView sectionTitle;

    @Override
    public final View getRoot() {
        // Moves stateCounter twice from stateIndex, first by plus 39 and then by plus 73, each
        // modulo 128, around fetching the root from getRootView, which steps both counters itself.
        int parity = 2 % 2;
        int saveIndex = stateIndex + 39;
        stateCounter = saveIndex % 128;
        int inner = saveIndex % 2;
        LinearLayout view = getRootView();
        int saveIndex2 = stateIndex + 73;
        stateCounter = saveIndex2 % 128;
        if (saveIndex2 % 2 == 0) {
            throw null;
        }
        return view;
    }

    /**
     * Private, so within this class instances come only from bind, after it has found the title
     * view.
     */
    private RowPersonalInfoSectionHeaderBinding(LinearLayout rootView, TextView sectionTitle) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Returns the stored root after stepping counters: stateCounter plus 97 goes modulo 128 into
     * stateIndex, and that plus 23 goes modulo 128 into stateCounter; starting from stateCounter 1
     * this gives 98, then 121.
     */
    public final LinearLayout getRootView() {
        int parity = 2 % 2;
        int saveIdx = stateCounter + 97;
        int current = stateIndex = saveIdx % 128;
        int inner = saveIdx % 2;
        LinearLayout view = rootView;
        int saveIdx2 = current + 23;
        stateCounter = saveIdx2 % 128;
        int inner2 = saveIdx2 % 2;
        return view;
    }

    public static RowPersonalInfoSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int parity = 2 % 2;
        // The attach-to-parent flag comes from the parity of stateCounter plus 73: with the
        // starting value 1 the sum is 74, even, so the first call passes false and stores 74 in
        // stateIndex.
        int next = stateCounter + 73;
        stateIndex = next % 128;
        View inflated = inflater.inflate(R.layout.row_personal_info_section_header, parent, (next % 2 != 0));
        return bind(inflated);
    }

    /**
     * Casts rootView to LinearLayout, so a root of another type fails with ClassCastException.
     * Continuing the inflate example, stateIndex 74 plus 121 is 195, odd, so the lookup further
     * down runs and stateCounter becomes 67.
     */
    private static RowPersonalInfoSectionHeaderBinding bind(View rootView) {
        int parity = 2 % 2;
        int next = stateIndex + 121;
        stateCounter = next % 128;
        // Resource id used both for the child lookup and, when it fails, for the resource name in
        // the error.
        int titleId = 2131363981;
        if (next % 2 == 0) {
            int id = R.id.section_title;
            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363981);
            ((Object) null).hashCode();
            throw null;
        }
        int id = R.id.section_title;
        TextView sectionTitle2 = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        // On success the counters step once more before returning; in the running example 74 plus
        // 57 is 131, so stateCounter becomes 3.
        if (sectionTitle2 != null) {
            RowPersonalInfoSectionHeaderBinding binding = new RowPersonalInfoSectionHeaderBinding((LinearLayout) rootView, sectionTitle2);
            int inner = stateIndex + 57;
            stateCounter = inner % 128;
            int innerParity = inner % 2;
            return binding;
        }
        // getResourceName yields the package:type/entry form, which is appended to the decoded
        // message below.
        String missingId = rootView.getResources().getResourceName(titleId);
        // All three arguments come from library calls with fixed inputs: resolveSize(0, 0) is 0,
        // so key is 33515; Color.rgb(0, 0, 0) is -16777216, so length is 31; indexOf on an empty
        // string is -1, so offset is 0.
        char key = (char) (33515 - View.resolveSize(0, 0));
        int length = -16777185 - Color.rgb(0, 0, 0);
        int offset = -1 - TextUtils.indexOf("", '0', 0, 0);
        // decodeToArray writes its string into this one-slot array rather than returning it.
        Object[] decoded = new Object[1];
        decodeToArray(key, length, offset, decoded);
        // intern returns the canonical copy of the decoded text and concat appends the resource
        // name; the exception propagates out through inflate to its caller.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes a string from the character table through reflectively resolved helpers; the result goes to result[0].
    private static void decodeToArray(char key, int length, int offset, Object[] result) {
        // Works in two passes over intBox.value, the shared index: the first fills values with one
        // transformed long per character, the second narrows each to a char. Nothing in this
        // method changes intBox.value apart from the reflective call that receives intBox twice,
        // so each loop ends only through that call moving the index.
        try {
            int parity = 2 % 2;
            IntBox intBox = new IntBox();
            // One slot per output character; a length of 0 skips both passes and yields an empty
            // string.
            long[] values = new long[length];
            intBox.value = 0;
            while (true) {
                Throwable failure;
                // A failure in any reflective step breaks out of this block with its throwable in
                // failure, handled after the block.
                decode: {
                    if (intBox.value >= length) {
                        char[] chars = new char[length];
                        intBox.value = 0;
                        // Second pass starts: the index is reset to 0 and stateB is set from
                        // stateA plus 19 modulo 128.
                        int next = stateA + 19;
                        stateB = next % 128;
                        if (next % 2 == 0) {
                            int unused = 2 / 3;
                        }
                        while (true) {
                            if (intBox.value >= length) {
                                result[0] = new String(chars);
                                return;
                            }
                            // Parity of stateB plus 101, stored modulo 128 in stateA, picks which
                            // copy of the narrow-and-advance step runs.
                            int next2 = stateB + 101;
                            stateA = next2 % 128;
                            if (next2 % 2 != 0) {
                                chars[intBox.value] = (char) (int) values[intBox.value];
                                try {
                                    Object[] args = {intBox, intBox};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                    if (method == null) {
                                        int argOffset = 17 - View.getDefaultSize(0, 0);
                                        int argLength = TextUtils.getOffsetBefore("", 0) + 2183;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char argKey = (char) ((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 32849);
                                        byte nameBase = (byte) 0;
                                        byte nameSpan = (byte) nameBase;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, 1853807807, false,
                                                decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                int unused = 70 / 0;
                                continue;
                            }
                            // The cast to char keeps the low 16 bits of the long produced for this
                            // index in the first pass.
                            chars[intBox.value] = (char) (int) values[intBox.value];
                            try {
                                Object[] args = {intBox, intBox};
                                // A lookup by int id returns the Method or null; on null the
                                // longer overload is called with further computed arguments and a
                                // name from decodeBytes to obtain it.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int argOffset = 17 - TextUtils.indexOf("", "", 0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int argLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 2183;
                                    char argKey = (char) (32849 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte nameBase = (byte) 0;
                                    byte nameSpan = (byte) nameBase;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, 1853807807, false,
                                            decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // A failure here leaves the loop and is unwrapped after the block.
                                failure = th;
                                break;
                            }
                        }
                    } else {
                        // First-pass step: parity of stateB plus 105, stored modulo 128 in stateA,
                        // selects which branch handles this character.
                        int next = stateB + 105;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            int index = intBox.value;
                            char tableChar = charTable[offset / index];
                            long longValue;
                            try {
                                Object[] args = {(int) tableChar};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int argOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30;
                                    int argLength = 771 - View.MeasureSpec.getMode(0);
                                    char argKey = (char) (38417 - TextUtils.lastIndexOf("", '0', 0));
                                    byte nameBase = (byte) (mask & 1);
                                    byte nameSpan = (byte) (nameBase - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, -1012313643, false,
                                            decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{int.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            long position = index;
                            long currentSeed = seed;
                            long longValue2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentSeed;
                                args[1] = position;
                                args[0] = longValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(View.resolveSizeAndState(0, 0, 0) + 32,
                                            AndroidCharacter.getMirror('0') + 144,
                                            (char) (65160 - (ViewConfiguration.getTapTimeout() >> 16)), 1658801404,
                                            false, "", new Class[]{long.class, long.class, long.class, int.class});
                                }
                                longValue2 = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            values[index] = longValue2;
                            try {
                                Object[] args = {intBox, intBox};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int argOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int argLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2182;
                                    char argKey = (char) (View.resolveSizeAndState(0, 0, 0) + 32849);
                                    byte nameBase = (byte) 0;
                                    byte nameSpan = (byte) nameBase;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, 1853807807, false,
                                            decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable th) {
                                failure = th;
                            }
                        } else {
                            int index = intBox.value;
                            // Reads the table character at offset plus the current index; with
                            // offset 0 from bind, index i reads charTable[i].
                            char tableChar = charTable[offset + index];
                            long longValue;
                            try {
                                // Step one: the character, widened to int, goes through a
                                // reflected method that returns a Long.
                                Object[] args = {(int) tableChar};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    int argOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 30;
                                    int argLength = android.os.Process.getGidForName("") + 772;
                                    char argKey = (char) (View.resolveSize(0, 0) + 38418);
                                    byte nameBase = (byte) (mask & 1);
                                    byte nameSpan = (byte) (nameBase - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, -1012313643, false,
                                            decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{int.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            long position = index;
                            long currentSeed = seed;
                            long longValue2;
                            try {
                                // Step two: the long from step one, the index, seed and key go in
                                // that order to a second reflected method, whose Long result is
                                // stored for this index.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentSeed;
                                args[1] = position;
                                args[0] = longValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    int argOffset = (android.os.Process.myPid() >> 22) + 32;
                                    int argLength = 192 - TextUtils.indexOf("", "", 0, 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength,
                                            (char) (65161 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)), 1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                longValue2 = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            values[index] = longValue2;
                            try {
                                // Step three passes intBox to the third reflected method, after
                                // which the loop continues with whatever index it now holds.
                                Object[] args = {intBox, intBox};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int argOffset = 17 - (android.os.Process.myTid() >> 22);
                                    int argLength = 2183 - KeyEvent.keyCodeFromString("");
                                    char argKey = (char) (32849 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte nameBase = (byte) 0;
                                    byte nameSpan = (byte) nameBase;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(argOffset, argLength, argKey, 1853807807, false,
                                            decodeBytes(nameBase, nameSpan, (byte) nameSpan), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable th) {
                                failure = th;
                            }
                        }
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error, and the throwable itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a cause unwrapped above, leaves here unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of count * 3 + 1 bytes: the first is 65 + base * 52, and each later one adds
     * the next encodedBytes entry, starting at index 4 - start * 4, to the running value. Every
     * call in this class passes count 0 and start 0, so the loop stores just the first byte and
     * reads no table entry. new String(bytes, 0) maps each byte to a char with a zero high byte.
     */
    private static String decodeBytes(byte base, int start, short count) {
        int value = 65 + (base * 52);
        int begin = 3 - (start * 4);
        int last = count * 3;
        int position = begin + 1;
        byte[] source = encodedBytes;
        byte[] out = new byte[last + 1];
        int outIndex = -1;
        if (source == null) {
            value += last;
        }
        while (true) {
            outIndex++;
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                break;
            }
            value += source[position];
            position++;
        }
        return new String(out, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable propagates as it is; the RuntimeException return type exists only so callers
        // can write throw at the call site.
        throw (T) thrown;
    }
}
