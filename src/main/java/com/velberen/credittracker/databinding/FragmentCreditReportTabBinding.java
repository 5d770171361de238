/*
 * Binds a credit-report tab whose root is a LinearLayout and exposes that root through the
 * ViewBinding contract; no child views are held. bind wraps any non-null view and, for null,
 * decodes a message through decode and throws it as a NullPointerException. decode resolves
 * reflective helpers through MediaBrowserCompat by id, drives them with a
 * RemoteActionCompatParcelizer cursor and combines each result with decodeKey. readName builds the
 * name passed to those helpers from nameBytes. Static counters shared by all methods advance mod
 * 128, and their parity chooses branches.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class FragmentCreditReportTabBinding implements ViewBinding {
    /**
     * Read by readName; with the all-zero arguments used here readName returns before indexing it.
     */
    private static final byte[] nameBytes = {};
    private static final int seed;
    // Counters driving the branch checks inside decode
    private static int decodeCounter;
    private static int decodeParity;
    // Counters driving the branch checks of the binding methods
    private static int event;
    private static int event1;
    /**
     * XORed with a fixed constant and then with each value returned by the first helper.
     */
    private static long decodeKey;
    /**
     * Only stored state of the binding; set once by the constructor.
     */
    private final LinearLayout rootLayout;

    static {
        seed = 145;
        decodeCounter = 0;
        decodeParity = 1;
        event = 0;
        event1 = 1;
        decodeKey = 4339229130952214921L;
    }

    @Override
    public final View getRoot() {
        // Delegates to getLayout, so both accessors return the same LinearLayout.
        int i = event1 + 101;
        event = i % 128;
        LinearLayout linearLayout = getLayout();
        int i2 = event1 + 9;
        event = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return linearLayout;
    }

    /**
     * Private, so bind is the only way to create a binding.
     */
    private FragmentCreditReportTabBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    public final LinearLayout getLayout() {
        int i = event + 101;
        event1 = i % 128;
        // The counter updates around this read never change the returned field.
        LinearLayout linearLayout = this.rootLayout;
        int i2 = event1 + 57;
        event = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 17 / 0;
        }
        return linearLayout;
    }

    /**
     * Public, unlike the other binding's bind, and it does no child lookups, so any non-null
     * LinearLayout is accepted.
     */
    public static FragmentCreditReportTabBinding bind(View view) {
        int i = event + 5;
        event1 = i % 128;
        if (view != null) {
            // Casting the given view assumes the layout root is a LinearLayout; any other type
            // throws ClassCastException.
            FragmentCreditReportTabBinding fragmentCreditReportTabBinding = new FragmentCreditReportTabBinding((LinearLayout) view);
            int i2 = event1 + 15;
            event = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return fragmentCreditReportTabBinding;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // SystemClock.elapsedRealtime counts time since boot and is positive, so the sign term is
        // 1 and the key is 41201.
        int key = 41202 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        // With an empty array, decode's loops run zero times and it builds a string from zero
        // chars.
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        decode(key, cArr, objArr);
        String intern = ((String) objArr[0]).intern();
        // The message is only the interned decoded text; no resource name is appended here.
        throw new NullPointerException(intern);
    }

    // Decodes the given chars with the key and stores the resulting string in objArr[0]
    private static void decode(int key, char[] cArr, Object[] objArr) {
        try {
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = key;
            int length = cArr.length;
            long[] jArr = new long[length];
            parcelizer.a = 0;
            // Unlike the other binding, each char takes a single path that always XORs the
            // helper's result with decodeKey.
            while (parcelizer.a < cArr.length) {
                // Nothing in this loop increments parcelizer.a, so it ends only if the second
                // helper advances the parcelizer's cursor.
                int index = parcelizer.a;
                char c = cArr[parcelizer.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) c;
                    // The cached Method is tried first; the argument list below is evaluated only
                    // when the cache returns null.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(36 - TextUtils.indexOf("", '0', 0),
                                283 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) View.MeasureSpec.getMode(0), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwrapping the InvocationTargetException cause rethrows the helper's own
                    // exception instead of the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // XOR with decodeKey combined with a constant, applied per char; applying it twice
                // gives back the original long.
                jArr[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i2 = 22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i3 = 661 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        float maxVolume1 = AudioTrack.getMaxVolume();
                        char c1 = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 23600);
                        byte b = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, -930504990, false,
                                readName(b, b, b), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass narrows each stored long to a char, keeping its low 16 bits.
            char[] cArr1 = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < cArr.length) {
                int i2 = decodeParity + 109;
                decodeCounter = i2 % 128;
                cArr1[parcelizer.a] = (char) jArr[parcelizer.a];
                // Parity of the shared counter selects between two lookups of the same helper id,
                // 742444722.
                if (i2 % 2 != 0) {
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int i3 = 21 - Gravity.getAbsoluteGravity(0, 0);
                            int i4 = 660 - TextUtils.getOffsetBefore("", 0);
                            char c = (char) (23600 - TextUtils.lastIndexOf("", '0'));
                            byte b = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                    readName(b, b, b), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i3 = 57 / 0;
                    continue;
                }
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i3 = 21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int i4 = 659
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char c = (char) (TextUtils.getOffsetAfter("", 0) + 23601);
                        byte b = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                readName(b, b, b), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The chars become the result string, which is stored in objArr[0] for bind to read.
            String s = new String(cArr1);
            int i2 = decodeParity + 99;
            decodeCounter = i2 % 128;
            objArr[0] = s;
        } catch (Throwable thrown) {
            // The Throwable is rethrown as itself, with no wrapping.
            throw rethrow(thrown);
        }
    }

    // Builds a string from nameBytes starting at the given offsets
    private static String readName(byte b, short s, byte b1) {
        // Worked case with all arguments 0: value 100, offset 3, size 1; out holds one byte, and
        // the loop returns before reading source.
        int value = s * 4 + 100;
        int offset = 3 - b * 3;
        byte[] source = nameBytes;
        int size = b1 * 4 + 1;
        byte[] out = new byte[size];
        int index = 0;
        // With no source array, value is reset to offset minus size instead of the starting sum.
        if (source == null) {
            value = offset + -size;
        }
        while (true) {
            int next = index + 1;
            // offset is incremented before the read, so the first source byte used is at the
            // starting offset plus one.
            offset++;
            out[index] = (byte) value;
            if (next == size) {
                return new String(out, 0);
            }
            byte delta = source[offset];
            index = next;
            // Each later byte subtracts the next source byte from the running value, unlike the
            // other binding's readName, which adds it.
            value += -delta;
        }
    }

    /**
     * Erased generic cast: it rethrows any Throwable, checked or not, without a throws clause at
     * the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
