/*
 * Binds a header row layout, a LinearLayout root holding two TextViews and a nested divider
 * binding, to typed final fields. inflate inflates the layout without attaching it and hands the
 * view to bindView, which looks up the three children by id and builds a binding only when all of
 * them are found. When a child is missing, bindView appends the resource name of the id it was
 * seeking to a message produced by decodeChars and throws NullPointerException. decodeChars runs a
 * Feistel-style block routine over pairs of ints, calling static methods found reflectively
 * through MediaBrowserCompat, whose names come from decryptString. Most methods also step the
 * static counter fields with add-then-modulo-128 updates.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class RowPersonalInfoHeaderBinding implements ViewBinding {
    /**
     * Byte table read by decryptString, which walks it from a computed start index to build the
     * member names handed to the reflective lookup.
     */
    private static final byte[] cipherTable = {};
    private static final int blockSize;
    /**
     * seedA and seedB are counters stepped only inside decodeChars; each step adds a constant to
     * seedA and stores the result modulo 128 in seedB.
     */
    private static int seedA;
    private static int seedB;
    /**
     * stateA and stateB are the same kind of counter pair, stepped by the binding methods rather
     * than by decodeChars.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Key ints for decodeChars: each entry is passed through a reflective int-to-int method, and
     * the mapped values become the key schedule.
     */
    private static int[] keyData;
    private final LinearLayout rootView;
    public final TextView nameView;
    public final TextView valueView;
    public final PaddedLeftHorizontalContentDividerBinding divider;

    static {
        blockSize = 180;
        seedA = 0;
        seedB = 1;
        stateA = 0;
        stateB = 1;
        keyData = new int[]{};
    }

    /**
     * Meets the ViewBinding contract by returning the same LinearLayout that getRootLayout
     * returns.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = stateA + 43;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout rootLayout = getRootLayout();
        if (parity == 0) {
            int trap = 24 / 0;
        }
        int after = stateA + 13;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 73 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so bindView is the only place that creates instances, and only after all three
     * children have been found.
     */
    private RowPersonalInfoHeaderBinding(LinearLayout rootView, TextView nameView, TextView valueView,
            PaddedLeftHorizontalContentDividerBinding divider) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.valueView = valueView;
        this.divider = divider;
    }

    /**
     * Returns the root LinearLayout stored at construction.
     */
    public final LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int counter = stateA;
        int next = counter + 5;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout layout = this.rootView;
        if (parity == 0) {
            int trap = 78 / 0;
        }
        counter += 67;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return layout;
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout parameters and the
     * caller must add the returned root itself.
     */
    public static RowPersonalInfoHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int ignored = 2 % 2;
        int next = stateA + 33;
        stateB = next % 128;
        int parity = next % 2;
        // Any missing child surfaces here as the NullPointerException thrown by bindView.
        RowPersonalInfoHeaderBinding binding = bindView(layoutInflater.inflate(R.layout.EdgeToEdgeApi28, viewGroup,
                false));
        int after = stateB + 65;
        stateA = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * Looks up the children in order, name, value, then divider; the first lookup that returns
     * null stops the chain, and id still holds the resource id of that child.
     */
    private static RowPersonalInfoHeaderBinding bindView(View view) {
        int ignored = 2 % 2;
        int next = stateA + 33;
        stateB = next % 128;
        if (next % 2 == 0) {
            int id = R.id.ActionMenuViewActionMenuPresenterCallback;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131363809);
            ((Object) null).hashCode();
            throw null;
        }
        // id is set before each lookup so that the error path can name the exact child that was
        // missing.
        int id = R.id.ActionMenuViewActionMenuPresenterCallback;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131363809);
        // Each later lookup runs only when the earlier one succeeded, so the chain always stops at
        // the first missing child.
        if (nameView != null) {
            id = R.id.ActionMenuViewLayoutParams;
            TextView valueView = (TextView) ViewBindings.findChildViewById(view, 2131363810);
            if (valueView != null) {
                int counter = stateA + 109;
                stateB = counter % 128;
                int parity = counter % 2;
                id = R.id.setDropDownBackgroundResource;
                // The divider is fetched as a plain View because its contents are bound by its own
                // binding class on the next line.
                View dividerView = ViewBindings.findChildViewById(view, 2131363865);
                if (dividerView != null) {
                    PaddedLeftHorizontalContentDividerBinding divider = PaddedLeftHorizontalContentDividerBinding.bind(dividerView);
                    // The cast assumes the inflated layout's root is a LinearLayout; any other
                    // root type throws ClassCastException here.
                    LinearLayout rootView = (LinearLayout) view;
                    return new RowPersonalInfoHeaderBinding(rootView, nameView, valueView, divider);
                }
            }
        }
        // Turns the recorded id into its resource name; for example, if the value TextView was
        // missing, id holds R.id.ActionMenuViewLayoutParams and that id's name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        // Number of chars that decodeChars keeps from its output; it must not exceed twice the
        // length of the encoded array.
        int length = 30 - TextUtils.indexOf("", '0');
        int[] encoded = {};
        Object[] result = new Object[1];
        // decodeChars reports through result[0] rather than a return value, so result needs
        // exactly one slot.
        decodeChars(length, encoded, result);
        // The decoded prefix is interned, then the resource name is appended to form the exception
        // message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Block-decodes the packed char pairs in input and stores the first length chars in output[0].
    private static void decodeChars(int length, int[] input, Object[] output) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // rethrow without being wrapped.
        try {
            int ignored = 2 % 2;
            ICustomTabsServiceStub stub = new ICustomTabsServiceStub();
            // Holds the four 16-bit halves of one 64-bit block: high and low half of the left int,
            // then of the right int.
            char[] block = new char[4];
            // Each input int yields two chars, so the output buffer is twice the input length.
            char[] chars = new char[input.length * 2];
            int[] keys = keyData;
            Throwable failure;
            decode: {
                // When keyData is present, every key is mapped through the reflective method; here
                // the mapped array only sets keyLength, the size of the schedule.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int counter = seedA + 79;
                    seedB = counter % 128;
                    int parity = counter % 2;
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // The method is first fetched by a numeric handle; if that yields
                            // null, it is resolved through the longer overload from a name built
                            // by decryptString and a single int parameter type.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int arg0 = 15 - View.MeasureSpec.getSize(0);
                                int arg1 = View.MeasureSpec.getSize(0) + 597;
                                char arg2 = (char) (54781 - TextUtils.indexOf("", '0'));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 1512481468, false,
                                        decryptString(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                int keyLength = keys.length;
                int[] schedule = new int[keyLength];
                // keyData is read and mapped a second time, and this mapped copy supplies the
                // schedule's contents.
                int[] source = keyData;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mappedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int arg0 = TextUtils.getTrimmedLength("") + 15;
                                float minVolume = AudioTrack.getMinVolume();
                                int arg1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 597;
                                char arg2 = (char) (TextUtils.getOffsetAfter("", 0) + 54782);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 1512481468, false,
                                        decryptString(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedSource[k] = value;
                    }
                    int counter = seedA + 87;
                    seedB = counter % 128;
                    int parity = counter % 2;
                    source = mappedSource;
                }
                // Copies keyLength entries; the round loop later reads schedule[0..17], so the
                // schedule needs at least 18 entries.
                System.arraycopy(source, 0, schedule, 0, keyLength);
                // The ICustomTabsCallback field of stub is the index into input; this method sets
                // it to zero and never moves it afterwards, and stub is passed to the reflective
                // call at the end of each block.
                stub.ICustomTabsCallback = 0;
                rounds: while (true) {
                    // The block loop ends once the index reaches input.length.
                    if (stub.ICustomTabsCallback < input.length) {
                        int counter = seedA + 5;
                        seedB = counter % 128;
                        int parity = counter % 2;
                        // Splits input[i] and input[i+1] into 16-bit halves; the cast to char
                        // keeps the low 16 bits, so input[i+1] must also be in range.
                        block[0] = (char) (input[stub.ICustomTabsCallback] >> 16);
                        block[1] = (char) input[stub.ICustomTabsCallback];
                        block[2] = (char) (input[stub.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) input[stub.ICustomTabsCallback + 1];
                        // Rebuilds the left and right 32-bit halves from the chars; for example
                        // input[i] = 0x00010002 gives block[0] = 1 and block[1] = 2, so the left
                        // half is (1 << 16) + 2 = 0x00010002 again.
                        stub.ArtificialStackFrames = (block[0] << 16) + block[1];
                        stub.a = (block[2] << 16) + block[3];
                        // The same static call on the schedule is made before the rounds and again
                        // after the block is written out.
                        ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                        int round = 0;
                        // Each of the 16 rounds XORs the left half with that round's schedule
                        // entry, mixes it, combines the result through a reflective call, and
                        // swaps the halves.
                        while (round < 16) {
                            int step = seedA + 125;
                            seedB = step % 128;
                            if (step % 2 == 0) {
                                stub.ArtificialStackFrames ^= schedule[round];
                                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = stub;
                                    args[2] = stub;
                                    args[1] = mixed;
                                    args[0] = stub;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                    if (method == null) {
                                        int arg0 = 28 - TextUtils.indexOf("", '0', 0, 0);
                                        int arg1 = 1754 - View.MeasureSpec.getSize(0);
                                        char arg2 = (char) (MotionEvent.axisFromString("") + 1);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 240249545, false,
                                                decryptString(zeroByte, sameByte, (byte) (sameByte + 5)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break rounds;
                                }
                                stub.ArtificialStackFrames = stub.a;
                                stub.a = value;
                                round += 41;
                                continue;
                            }
                            // Round key applied to the left half before it is mixed.
                            stub.ArtificialStackFrames ^= schedule[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = stub;
                                args[2] = stub;
                                args[1] = mixed;
                                args[0] = stub;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int arg0 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int arg1 = 1754 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char arg2 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 240249545, false,
                                            decryptString(zeroByte, sameByte, (byte) (sameByte + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The reflective call gets the mixed value plus stub three times
                                // and returns the new right half.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            // Feistel swap: the old right half becomes the left, and the call's
                            // result becomes the right.
                            stub.ArtificialStackFrames = stub.a;
                            stub.a = value;
                            round++;
                        }
                        // After the last round the halves are swapped back, and schedule[16] and
                        // schedule[17] are XORed in as the final keys.
                        int swap = stub.ArtificialStackFrames;
                        stub.ArtificialStackFrames = stub.a;
                        stub.a = swap;
                        stub.a ^= schedule[16];
                        stub.ArtificialStackFrames ^= schedule[17];
                        int left = stub.ArtificialStackFrames;
                        int right = stub.a;
                        // Unsigned shifts split each 32-bit half into two 16-bit chars, so
                        // negative halves do not spread sign bits into the high char.
                        block[0] = (char) (stub.ArtificialStackFrames >>> 16);
                        block[1] = (char) stub.ArtificialStackFrames;
                        block[2] = (char) (stub.a >>> 16);
                        block[3] = (char) stub.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                        // Index i covers input[i] and input[i+1], so its four chars go to
                        // chars[2i] through chars[2i+3], in line with two chars per int.
                        chars[stub.ICustomTabsCallback * 2] = block[0];
                        chars[stub.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[stub.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[stub.ICustomTabsCallback * 2 + 3] = block[3];
                        try {
                            // Called once per block with stub in both slots; on success the loop
                            // continues with the next block.
                            Object[] args = {stub, stub};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int arg0 = TextUtils.indexOf("", '0', 0, 0) + 25;
                                int arg1 = 914 - (android.os.Process.myPid() >> 22);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char arg2 = (char) ((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 51742);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 1629930826, false,
                                        decryptString(zeroByte, sameByte, (byte) (sameByte | 6)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept; if length exceeds chars.length this
                    // throws StringIndexOutOfBoundsException.
                    String decoded = new String(chars, 0, length);
                    int tail = seedA + 99;
                    seedB = tail % 128;
                    if (tail % 2 == 0) {
                        throw null;
                    }
                    // The caller reads the result from output[0], which must have at least one
                    // slot.
                    output[0] = decoded;
                    return;
                }
            }
            // Reflective invoke wraps a target's exception in InvocationTargetException, so the
            // cause, when present, is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave a method that declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from cipherTable.
    private static String decryptString(int paddingBlocks, byte byteAlg, byte padMultiplier) {
        // The first output byte comes straight from padMultiplier + 110; later bytes are running
        // differences against the table. ptr is the first table index read and outputLen the
        // number of further bytes, so paddingBlocks 2 with byteAlg 0 reads table[4] through
        // table[9] and returns seven chars.
        int accumulator = padMultiplier + 110;
        int ptr = 4 - byteAlg * 3;
        int outputLen = paddingBlocks * 3;
        byte[] table = cipherTable;
        byte[] outputBuf = new byte[outputLen + 1];
        int outIdx;
        // With no table the accumulator is reflected against outputLen and the start index moves
        // up by one before the loop runs.
        if (table == null) {
            accumulator = -accumulator + outputLen;
            ptr++;
            outIdx = 0;
        } else {
            outIdx = 0;
        }
        while (true) {
            // Each byte written is the current accumulator; the next one is that value minus the
            // table byte at ptr, truncated to a byte.
            outputBuf[outIdx] = (byte) accumulator;
            if (outIdx == outputLen) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xff, so the result has outputLen + 1 chars.
                return new String(outputBuf, 0);
            }
            outIdx++;
            accumulator = -table[ptr] + accumulator;
            ptr++;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow(t) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
