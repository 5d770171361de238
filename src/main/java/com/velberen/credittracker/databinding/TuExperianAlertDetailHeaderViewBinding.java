/*
 * Wraps a TuExperianAlertDetailsHeaderView and its icon and four text children in one object, so
 * callers reach them as fields. bind looks each child up by id in a fixed order and, once all are
 * found, builds the binding around the view cast as its root; getRoot and getHeaderView hand that
 * root back. When a lookup returns null, the id last tried is turned into a resource name and
 * thrown in a NullPointerException whose message prefix comes from unscramble. unscramble runs a
 * sixteen-round Feistel-style pass over pairs of ints, using subkeys and helper methods fetched by
 * reflection, and decryptString builds the names passed to those lookups. Static counter pairs are
 * stepped modulo 128 across these calls, and their parity picks between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.TuExperianAlertDetailsHeaderView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class TuExperianAlertDetailHeaderViewBinding implements ViewBinding {
    /**
     * Read by decryptString, which adds successive entries to a running byte value.
     */
    private static final byte[] byteTable = {};
    private static final int seed = 164;
    public final TextView titleText;
    /**
     * The view given to bind, returned unchanged by getRoot and getHeaderView.
     */
    private final TuExperianAlertDetailsHeaderView rootView;
    public final AppCompatImageView icon;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView detailText;
    /**
     * decodeCounter and decodeToggle are stepped modulo 128 inside unscramble; the parity of each
     * step chooses which branch a loop iteration takes.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * bindCounter and bindToggle play the same role for getRoot, getHeaderView and bind.
     */
    private static int bindCounter = 0;
    private static int bindToggle = 1;
    /**
     * Source for the subkeys: unscramble maps each entry through an int-to-int method found by
     * reflection before copying them into subkeys.
     */
    private static int[] scrambledValues = new int[]{};

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Steps the counters before and after fetching the root; with bindToggle 1, bindCounter
        // becomes 24, then 24 + 105 = 129 leaves bindToggle at 129 % 128 = 1.
        int i = 2 % 2;
        int step = bindToggle + 23;
        bindCounter = step % 128;
        int stepParity = step % 2;
        TuExperianAlertDetailsHeaderView headerView = getHeaderView();
        int nextStep = bindCounter + 105;
        bindToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return headerView;
    }

    public final TuExperianAlertDetailsHeaderView getHeaderView() {
        int i = 2 % 2;
        // Both steps start from the same bindCounter, so the second write to bindToggle replaces
        // the first; with bindCounter 24 the values are 91, then 137 % 128 = 9, and 137 is odd, so
        // the final return is taken.
        int counter = bindCounter;
        int step = counter + 67;
        bindToggle = step % 128;
        int stepParity = step % 2;
        TuExperianAlertDetailsHeaderView headerView = this.rootView;
        int nextStep = counter + 113;
        bindToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return headerView;
        }
        return headerView;
    }

    /**
     * Private, so instances come only from bind, which passes children it has already checked are
     * non-null.
     */
    private TuExperianAlertDetailHeaderViewBinding(TuExperianAlertDetailsHeaderView rootView, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView labelText, TextView detailText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.detailText = detailText;
    }

    public static TuExperianAlertDetailHeaderViewBinding bind(View view) {
        TextView detailText;
        int i = 2 % 2;
        // missingId is reassigned just before each lookup, so when a lookup comes back null it
        // still holds the id of the child that was absent; the numeric ids passed to
        // findChildViewById are literals, while missingId uses R constants only for the error
        // message.
        int missingId = R.id.addContentView;
        // findChildViewById searches the given view's descendants and returns null when none has
        // the id, which ends the nested checks and falls through to the throw.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362125);
        if (icon != null) {
            missingId = R.id.handleOnBackCancelled;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362327);
            if (titleText != null) {
                // The parity of bindToggle + 109 selects the branch; with bindToggle 1 the sum 110
                // is even, so control goes on to the subtitle lookup.
                int step = bindToggle + 109;
                bindCounter = step % 128;
                if (step % 2 != 0) {
                    int unusedId = R.id.AppCompatTextViewAutoSizeHelper;
                    TextView unusedText = (TextView) ViewBindings.findChildViewById(view, 2131364150);
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                missingId = R.id.AppCompatTextViewAutoSizeHelper;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131364150);
                if (subtitleText != null) {
                    missingId = R.id.AppCompatTextViewAutoSizeHelperImpl29;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131364155);
                    if (labelText != null) {
                        // bindToggle + 3 chooses between two detail lookups.
                        int labelStep = bindToggle + 3;
                        bindCounter = labelStep % 128;
                        if (labelStep % 2 != 0) {
                            missingId = R.id.LinearLayoutCompat;
                            detailText = (TextView) ViewBindings.findChildViewById(view, 2131364250);
                            int quotient = 56 / 0;
                            if (detailText != null) {
                                // The cast requires the layout root itself to be a
                                // TuExperianAlertDetailsHeaderView; any other view type throws
                                // ClassCastException here.
                                TuExperianAlertDetailsHeaderView rootView = (TuExperianAlertDetailsHeaderView) view;
                                TuExperianAlertDetailHeaderViewBinding binding = new TuExperianAlertDetailHeaderViewBinding(rootView, icon, titleText, subtitleText, labelText, detailText);
                                int doneStep = bindToggle + 93;
                                bindCounter = doneStep % 128;
                                int doneParity = doneStep % 2;
                                return binding;
                            }
                        } else {
                            // Same lookup as the other branch; when the detail view exists the
                            // binding is built identically.
                            missingId = R.id.LinearLayoutCompat;
                            detailText = (TextView) ViewBindings.findChildViewById(view, 2131364250);
                            if (detailText != null) {
                                TuExperianAlertDetailsHeaderView rootView = (TuExperianAlertDetailsHeaderView) view;
                                TuExperianAlertDetailHeaderViewBinding binding = new TuExperianAlertDetailHeaderViewBinding(rootView, icon, titleText, subtitleText, labelText, detailText);
                                // bindCounter is advanced once more before the binding is
                                // returned.
                                int doneStep = bindToggle + 93;
                                bindCounter = doneStep % 128;
                                int doneParity = doneStep % 2;
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failing id and throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String resourceName = view.getResources().getResourceName(missingId);
        // messageLength is passed as argCount, the number of chars unscramble keeps from its
        // output.
        int messageLength = 31 - TextUtils.indexOf("", "");
        // unscramble reads this array two ints per block.
        int[] cipherData = new int[0];
        Object[] result = new Object[1];
        unscramble(messageLength, cipherData, result);
        // intern returns the pooled String equal to the decoded prefix.
        String prefix = ((String) result[0]).intern();
        // The message is the decoded prefix followed by the resource name of the missing child.
        throw new NullPointerException(prefix.concat(resourceName));
    }

    // Decodes cipherDataRef block by block into a string of argCount chars stored in outputRef[0].
    private static void unscramble(int argCount, int[] cipherDataRef, Object[] outputRef) {
        // Any throwable raised inside, checked or not, is handed to sneakyThrow, so the method
        // needs no throws clause.
        try {
            int i = 2 % 2;
            // state carries the block index in ICustomTabsCallback and the two 32-bit halves being
            // mixed in ArtificialStackFrames and a.
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each int of cipherDataRef yields two chars, so output is twice its length; argCount
            // above that length makes the final String constructor throw
            // IndexOutOfBoundsException.
            char[] output = new char[cipherDataRef.length * 2];
            int[] source = scrambledValues;
            Throwable failure;
            decode: {
                // When scrambledValues is non-null, each entry is passed through a reflectively
                // found method, and the mapped array replaces source; source's length then sets
                // how many subkeys are copied.
                if (source != null) {
                    int length = source.length;
                    int[] mapped = new int[length];
                    for (int index = 0; index < length; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // When the one-argument lookup returns null, the longer overload is
                            // called with start, offset, key, a constant, a flag, a name from
                            // decryptString and the parameter types.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // elapsedRealtimeNanos counts time since boot and is positive on a
                                // running device, so its sign adds 1 and start is 15.
                                int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 14;
                                int offset = 597 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54782);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 1512481468, false,
                                        decryptString(first, second, (byte) second), new Class[]{int.class});
                            }
                            // invoke with a null receiver calls a static method; the boxed Integer
                            // result is unboxed into intValue.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is kept and the labeled block is left, so its cause is
                            // rethrown after the block instead of the reflection wrapper.
                            failure = e;
                            break decode;
                        }
                        mapped[index] = intValue;
                    }
                    source = mapped;
                }
                int length = source.length;
                int[] subkeys = new int[length];
                // This second pass reads scrambledValues again rather than the mapped source, and
                // its result is what fills subkeys.
                int[] values = scrambledValues;
                if (values != null) {
                    int valueCount = values.length;
                    int[] mappedValues = new int[valueCount];
                    int index = 0;
                    while (index < valueCount) {
                        // The parity of decodeCounter + 45 picks the branch for each element.
                        int step = decodeCounter + 45;
                        decodeToggle = step % 128;
                        if (step % 2 == 0) {
                            int value = values[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int start = 15 - TextUtils.indexOf("", "", 0);
                                    int offset = 596 - TextUtils.indexOf("", '0', 0, 0);
                                    char key = (char) (54782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 1512481468, false,
                                            decryptString(first, second, (byte) second), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedValues[index] = intValue;
                            index >>>= 1;
                        } else {
                            // This branch stores the mapped value and moves on to the next index.
                            int value = values[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int start = 14 - TextUtils.lastIndexOf("", '0', 0);
                                    int offset = View.getDefaultSize(0, 0) + 597;
                                    char key = (char) (54782 - View.MeasureSpec.getMode(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 1512481468, false,
                                            decryptString(first, second, (byte) second), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedValues[index] = intValue;
                            index++;
                        }
                    }
                    values = mappedValues;
                }
                // Copies the first length entries into subkeys; values must hold at least that
                // many or arraycopy throws.
                System.arraycopy(values, 0, subkeys, 0, length);
                // The block index starts at 0.
                state.ICustomTabsCallback = 0;
                int step = decodeToggle + 49;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int one = 5 / 5;
                }
                blocks: while (true) {
                    if (state.ICustomTabsCallback < cipherDataRef.length) {
                        // Each block takes the two ints at the current index and splits each into
                        // high and low chars; for example 0x00410042 gives 0x0041 and 0x0042.
                        block[0] = (char) (cipherDataRef[state.ICustomTabsCallback] >> 16);
                        block[1] = (char) cipherDataRef[state.ICustomTabsCallback];
                        block[2] = (char) (cipherDataRef[state.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) cipherDataRef[state.ICustomTabsCallback + 1];
                        // Rejoining the chars rebuilds the two ints exactly as the left and right
                        // halves of the block.
                        state.ArtificialStackFrames = (block[0] << 16) + block[1];
                        state.a = (block[2] << 16) + block[3];
                        // The array form of ICustomTabsCallback is called on subkeys before the
                        // rounds and again after them.
                        ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
                        int round = 0;
                        while (round < 16) {
                            int roundStep = decodeToggle + 103;
                            decodeCounter = roundStep % 128;
                            if (roundStep % 2 != 0) {
                                state.ArtificialStackFrames ^= subkeys[round];
                                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                    if (method == null) {
                                        int start = TextUtils.lastIndexOf("", '0') + 30;
                                        int offset = 1754 - View.resolveSize(0, 0);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                        byte first = (byte) 5;
                                        byte second = (byte) (first - 5);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 240249545, false,
                                                decryptString(first, second, (byte) second),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                state.ArtificialStackFrames = state.a;
                                state.a = intValue;
                                round += 35;
                                continue;
                            }
                            // Each round XORs the left half with subkeys[round] and passes it
                            // through the int form of ICustomTabsCallback.
                            state.ArtificialStackFrames ^= subkeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int intValue;
                            try {
                                // state fills three of the four slots, so the method can read both
                                // halves; its int result becomes the new right half.
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int start = Color.blue(0) + 29;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1754;
                                    char key = (char) (android.os.Process.myPid() >> 22);
                                    byte first = (byte) 5;
                                    byte second = (byte) (first - 5);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 240249545, false,
                                            decryptString(first, second, (byte) second),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            // Halves swap: the old right becomes the left and the round result
                            // becomes the right, as in each Feistel round.
                            state.ArtificialStackFrames = state.a;
                            state.a = intValue;
                            round++;
                        }
                        // After the rounds the last swap is undone and subkeys[16] and subkeys[17]
                        // are XORed in, so subkeys needs at least 18 entries.
                        int swap = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = swap;
                        state.a ^= subkeys[16];
                        state.ArtificialStackFrames ^= subkeys[17];
                        int left = state.ArtificialStackFrames;
                        int right = state.a;
                        // >>> 16 takes the high half without sign extension, and the char cast
                        // keeps the low 16 bits.
                        block[0] = (char) (state.ArtificialStackFrames >>> 16);
                        block[1] = (char) state.ArtificialStackFrames;
                        block[2] = (char) (state.a >>> 16);
                        block[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
                        // Chars are written from twice the block index, so block index i fills
                        // output slots 2i through 2i + 3.
                        output[state.ICustomTabsCallback * 2] = block[0];
                        output[(state.ICustomTabsCallback * 2) + 1] = block[1];
                        output[(state.ICustomTabsCallback * 2) + 2] = block[2];
                        output[(state.ICustomTabsCallback * 2) + 3] = block[3];
                        try {
                            // Nothing else in the loop changes state.ICustomTabsCallback, which
                            // the loop test reads, and continue follows this call directly.
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int start = 24 - Color.blue(0);
                                int offset = 914 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51742);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, offset, key, 1629930826, false,
                                        decryptString((byte) 6, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            // Method.invoke wraps a failure of the called method in
                            // InvocationTargetException, so the cause is thrown when one exists.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Only the first argCount chars of output become the result.
                    outputRef[0] = new String(output, 0, argCount);
                    return;
                }
            }
            // Reached only through break decode or break blocks, both of which set failure first.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a lookup string from byteTable, starting at the given base value.
    private static String decryptString(byte base, int start, byte count) {
        // count * 3 is the last index written, so the result has count * 3 + 1 bytes; with count 0
        // it holds a single byte.
        int lastIndex = count * 3;
        byte[] table = byteTable;
        // position moves back by two for each unit of start.
        int position = 3 - start * 2;
        // current starts at base + 110, and each later byte adds the next table entry to it.
        int current = base + 110;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            // With a null table, current is reset to lastIndex + position instead.
            current = lastIndex + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is bumped before its first use, so the first entry read is at index 4 -
            // start * 2.
            position++;
            result[index] = (byte) current;
            int nextIndex = index + 1;
            // The loop returns once the byte at lastIndex is written, before reading any further
            // table entry.
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor takes each byte as a char's low 8
                // bits and hibyte, here 0, as its high 8 bits.
                return new String(result, 0);
            }
            current += table[position];
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
