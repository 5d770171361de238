/*
 * Binds a LinearLayout row that holds an image view and a text view, and reports a missing child
 * as a NullPointerException whose message ends with that child's resource name. bind checks each
 * child by id and builds the binding only when both are found. It is the only public way to obtain
 * an instance, and getRoot returns the layout given to bind. The error message prefix comes from
 * decodeString, which runs the characters through reflectively resolved helpers, XORs each result
 * with a key, and then narrows it to a char. decrypt supplies a lookup name, and the static
 * counters stateA, stateB, flagStep and flagIndex are updated on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class LiveValidationItemBinding implements ViewBinding {
    private static int flagStep = 1;
    /**
     * cipherSeed is not read by any method here.
     */
    private static final int cipherSeed = 116;
    /**
     * Byte steps that decrypt adds to its running value to produce each next output byte.
     */
    private static final byte[] cipherTable = new byte[]{};
    private static int flagIndex = 0;
    /**
     * Combined with a fixed constant and XORed into every helper result in decodeString.
     */
    private static long xorKey = 6436240837077940207L;
    /**
     * Each method sets these counters to a sum modulo 128, so they stay within 0 to 127.
     */
    private static int stateB = 1;
    private static int stateA = 0;

    @NonNull public final AppCompatImageView imageView;

    @NonNull private final LinearLayout rootLayout;

    @NonNull public final TextView textView;

    @Override
    @NonNull
    public final View getRoot() {
        int length = 2 % 2;
        int i = stateB + 21;
        stateA = i % 128;
        if (i % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // getRoot does no work of its own beyond stepping the counters; the root comes from
        // getRootLayout.
        return getRootLayout();
    }

    /**
     * Only bind calls this, after both child lookups have succeeded.
     */
    private LiveValidationItemBinding(@NonNull LinearLayout rootLayout2, @NonNull AppCompatImageView imageView2, @NonNull TextView textView2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    private LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = stateB + 19;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The layout returned is the view that was passed to bind and cast to LinearLayout.
        return this.rootLayout;
    }

    @NonNull
    public static LiveValidationItemBinding bind(@NonNull View view) {
        int i = 2 % 2;
        int i2 = stateB + 101;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = R.id.setQueryRefinementEnabled;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364352);
            ((Object) null).hashCode();
            throw null;
        }
        // i4 holds the id reported if a lookup fails, and it moves to the text view id before the
        // text lookup.
        int i4 = R.id.setQueryRefinementEnabled;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364352);
        if (appCompatImageView2 != null) {
            int i5 = stateA + 11;
            stateB = i5 % 128;
            i4 = R.id.setSubmitButtonEnabled;
            TextView textView2;
            if (i5 % 2 == 0) {
                textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364356);
                int i3 = 31 / 0;
            } else {
                textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364356);
            }
            if (textView2 != null) {
                // The binding is built only when both children are non-null; every other path ends
                // in the exception below.
                return new LiveValidationItemBinding((LinearLayout) view, appCompatImageView2, textView2);
            }
        }
        // Resolves the name of the id in i4, which is the lookup that failed, for the end of the
        // exception message.
        String resourceName = view.getResources().getResourceName(i4);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // 58450 plus the sign of the CPU time is passed to decodeString as the key.
        int i6 = 58450 + (elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1));
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(i6, encoded, decoded);
        String intern = ((String) decoded[0]).intern();
        // The interned prefix comes first, followed by the resource name.
        throw new NullPointerException(intern.concat(resourceName));
    }

    // Decodes the given chars through reflectively resolved helpers; the result goes into result[0].
    private static void decodeString(int key, char[] chars, Object[] result) {
        // Checked and unchecked failures all end at the outer catch and leave through rethrow.
        try {
            int i = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            // parcelizer carries the key in ArtificialStackFrames and the current index in a, and
            // it is passed to each reflective helper.
            parcelizer.ArtificialStackFrames = key;
            int length = chars.length;
            long[] longs = new long[length];
            parcelizer.a = 0;
            // This is the first phase: it turns every input character into a long before any char
            // is produced.
            while (parcelizer.a < chars.length) {
                int index = parcelizer.a;
                char c = chars[parcelizer.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) c;
                    // A non-null result is used as a static Method; when it is null, the longer
                    // overload is called to resolve it.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getTapTimeout() >> 16) + 37,
                                (ViewConfiguration.getTouchSlop() >> 8) + 283, (char) Color.alpha(0), 871061962, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps an exception thrown by the target, so the cause is
                    // rethrown when present.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The key is XORed with a fixed constant, and that result is applied to each
                // helper result, so every entry gets the same mask.
                longs[index] = longValue ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    // The index a only changes through this call, so the loop ends only when the
                    // helper moves a up to the array length.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int i2 = TextUtils.indexOf("", "", 0, 0) + 21;
                        int i3 = 660 - Drawable.resolveOpacity(0, 0);
                        char c1 = (char) (23601 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, -930504990, false,
                                decrypt(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i2 = flagIndex + 5;
                flagStep = i2 % 128;
                int i3 = i2 % 2;
            }
            // This is the second phase: a is reset to 0 so the same advancing helper walks the
            // array again.
            char[] decoded = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < chars.length) {
                int i2 = flagStep + 35;
                flagIndex = i2 % 128;
                Throwable error;
                step:
                {
                    if (i2 % 2 != 0) {
                        decoded[parcelizer.a] = (char) (int) longs[parcelizer.a];
                        try {
                            Object[] args = {parcelizer, parcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int i3 = 21 - ExpandableListView.getPackedPositionGroup(0L);
                                int i4 = KeyEvent.getDeadChar(0, 0) + 660;
                                char c = (char) (23601 - View.resolveSize(0, 0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                        decrypt(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break step;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The cast to char keeps only the low 16 bits of each masked value.
                    decoded[parcelizer.a] = (char) (int) longs[parcelizer.a];
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int i3 = TextUtils.lastIndexOf("", '0') + 22;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 659;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 23600);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                    decrypt(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Continuing skips the cause-unwrapping code, which runs only after a
                        // failed advance call.
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                // Reached only when the advance call throws; the cause is unwrapped the same way
                // as in the first phase.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Stores the result in the caller's array because the method itself returns nothing.
            result[0] = new String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a name from cipherTable for the reflective lookups.
    private static String decrypt(byte positionSeed, byte valueSeed, short lengthSeed) {
        // The position starts at positionSeed + 4 and is incremented before each table read, so
        // the first step reads table[positionSeed + 5].
        int position = positionSeed + 4;
        int value = 100 - valueSeed * 4;
        byte[] table = cipherTable;
        // The output holds last + 1 bytes: for example, a lengthSeed of 3 gives last 6 and seven
        // bytes.
        int last = lengthSeed * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // Each stored value is the previous one plus the table byte just read, so the bytes
            // form a running sum.
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with 0 maps each byte b to the char b &
                // 0xff.
                return new String(bytes, 0);
            }
            byte next = table[position];
            index++;
            value = next + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable propagates without being wrapped, and
     * callers write throw rethrow(th) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
