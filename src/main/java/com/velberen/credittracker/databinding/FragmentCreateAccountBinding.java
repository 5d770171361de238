/*
 * Binds a create-account screen whose root is a ScrollView holding one AppCompatButton, and
 * exposes both through the ViewBinding contract. inflate inflates the layout without attaching it
 * and passes the result to bind, which finds the button by id and builds the binding. If the
 * button is missing, bind runs an empty char array through decode, which resolves reflective
 * helpers through MediaBrowserCompat and steps a RemoteActionCompatParcelizer cursor, then throws
 * a NullPointerException with that text followed by the missing id's resource name. Static
 * counters shared by all methods are advanced mod 128 on each call, and their parity chooses
 * branches.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class FragmentCreateAccountBinding implements ViewBinding {
    /**
     * Source bytes for readName; with the all-zero arguments used here, readName returns before it
     * indexes this array, so the empty array is never read.
     */
    private static final byte[] nameBytes = {};
    private static final int seed;
    // Counters driving the branch checks inside decode
    private static int decodeCounter;
    /**
     * Updated inside decode's loops and kept in 0..127 by the mod 128 on every write.
     */
    private static int decodeParity;
    // Counters driving the branch checks of the binding methods
    private static int event1;
    private static int eventCounter;
    /**
     * Mixed into every value the first reflective helper returns, before that value is narrowed to
     * a char.
     */
    private static long decodeKey;
    /**
     * Root view returned by getRoot and getRootView; set once in the constructor and never
     * reassigned.
     */
    private final ScrollView rootView;
    /**
     * Public so fragments can reach the button directly; it is never null, because bind creates a
     * binding only after a successful lookup.
     */
    public final AppCompatButton button;

    static {
        seed = 192;
        decodeCounter = 0;
        decodeParity = 1;
        event1 = 0;
        eventCounter = 1;
        decodeKey = -9017515044046732776L;
    }

    @Override
    public final View getRoot() {
        int i = eventCounter + 67;
        event1 = i % 128;
        if (i % 2 != 0) {
            getRootView();
            throw null;
        }
        // Returns the same ScrollView as getRootView, widened to View to satisfy the ViewBinding
        // interface.
        return getRootView();
    }

    /**
     * Private, so every instance comes from bind, which has already checked that the button
     * exists.
     */
    private FragmentCreateAccountBinding(ScrollView scrollView, AppCompatButton appCompatButton) {
        this.rootView = scrollView;
        this.button = appCompatButton;
    }

    public final ScrollView getRootView() {
        // The counter updates leave the returned field untouched; they only move the shared parity
        // state.
        int i = eventCounter + 3;
        event1 = i % 128;
        ScrollView scrollView = this.rootView;
        int i4 = event1 + 39;
        eventCounter = i4 % 128;
        int i5 = i4 % 2;
        return scrollView;
    }

    public static FragmentCreateAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i2 = event1 + 11;
        eventCounter = i2 % 128;
        int i3 = i2 % 2;
        // Passing false for attachToRoot means the parent only supplies layout params, and the
        // caller must add the returned root to a container itself.
        FragmentCreateAccountBinding inflate = bind(layoutInflater.inflate(R.layout.accessensureViewModelStore, viewGroup, false));
        int i4 = eventCounter + 91;
        event1 = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * Private here, so inflate is the only way to obtain a binding from this class.
     */
    private static FragmentCreateAccountBinding bind(View view) {
        int i = eventCounter + 49;
        event1 = i % 128;
        AppCompatButton appCompatButton;
        if (i % 2 != 0) {
            appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ComponentActivityReportFullyDrawnExecutorImpl);
            int i2 = 6 / 0;
        } else {
            appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ComponentActivityReportFullyDrawnExecutorImpl);
        }
        // A null lookup result means the inflated layout has no view with this id, and control
        // falls through to the error path.
        if (appCompatButton != null) {
            // Casts the whole inflated view to ScrollView, so a layout whose root is another type
            // fails with ClassCastException.
            FragmentCreateAccountBinding fragmentCreateAccountBinding = new FragmentCreateAccountBinding((ScrollView) view, appCompatButton);
            int i3 = event1 + 47;
            eventCounter = i3 % 128;
            return fragmentCreateAccountBinding;
        }
        // The resource name of the missing id is appended to the message, so the error says which
        // view was absent.
        String resourceName = view.getResources().getResourceName(R.id.ComponentActivityReportFullyDrawnExecutorImpl);
        // KeyEvent.keyCodeFromString returns KEYCODE_UNKNOWN, which is 0, for an unknown string,
        // so the key passed to decode is 8317.
        int keyCodeFromString = 8317 - KeyEvent.keyCodeFromString("");
        // An empty array makes both loops in decode run zero times, so decode builds a string from
        // zero chars.
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        decode(keyCodeFromString, cArr, objArr);
        String intern = ((String) objArr[0]).intern();
        // The decoded text is interned, then the resource name is appended to it to form the
        // exception message.
        throw new NullPointerException(intern.concat(resourceName));
    }

    // Decodes the given chars with the key and stores the resulting string in objArr[0]
    private static void decode(int key, char[] cArr, Object[] objArr) {
        // Everything runs inside one try so that any Throwable, checked or not, leaves through
        // rethrow unchanged.
        try {
            // The parcelizer carries the key in ArtificialStackFrames and the loop cursor in a,
            // and it is passed to each reflective helper.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = key;
            int length = cArr.length;
            // One long per input char holds the intermediate value until the second pass narrows
            // it.
            long[] jArr = new long[length];
            parcelizer.a = 0;
            // Nothing in this method increments parcelizer.a, so the loop ends only if the second
            // helper, which receives the parcelizer, advances the cursor.
            while (parcelizer.a < cArr.length) {
                int i2 = decodeCounter + 3;
                decodeParity = i2 % 128;
                // Parity of the shared counter chooses how the helper's result is combined with
                // decodeKey: division in this branch, XOR in the other.
                if (i2 % 2 == 0) {
                    int index = parcelizer.a;
                    char c = cArr[parcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) c;
                        // A cached Method is looked up by id first; only a null result leads to
                        // resolving it from the longer argument list.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.keyCodeFromString("") + 37,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 283,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // The helper is static, so invoke gets a null receiver; its arguments are
                        // the char code and the parcelizer twice, and the boxed Long is unboxed.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException, so throwing the cause surfaces the helper's
                        // own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    jArr[index] = longValue / (decodeKey + 7182247707012418304L);
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        // Each char also gets a call to the second helper, which receives only the
                        // parcelizer.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int i3 = 22 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 660;
                            char c1 = (char) (23601 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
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
                } else {
                    int index = parcelizer.a;
                    char c = cArr[parcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) c;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(android.os.Process.getGidForName("") + 38,
                                    283 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) TextUtils.getCapsMode("", 0, 0), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR with a constant derived from decodeKey; unlike the division branch,
                    // applying the same XOR again gives back the original long.
                    jArr[index] = longValue ^ (0x63ac783c8156cb00L ^ decodeKey);
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 659;
                            char c1 = (char) (TextUtils.lastIndexOf("", '0', 0) + 23602);
                            byte b = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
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
            }
            // Second pass: each long is cast to char, which keeps only its low 16 bits.
            char[] cArr1 = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < cArr.length) {
                int i2 = decodeParity + 47;
                decodeCounter = i2 % 128;
                cArr1[parcelizer.a] = (char) jArr[parcelizer.a];
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i4 = 22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int i5 = TextUtils.getCapsMode("", 0, 0) + 660;
                        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 23601);
                        byte b = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, -930504990, false,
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
            String s = new String(cArr1);
            int i2 = decodeCounter + 11;
            decodeParity = i2 % 128;
            // objArr[0] is the only output of decode; callers read it and cast it to String.
            objArr[0] = s;
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable itself, so callers see the real exception type
            // rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Builds a string from nameBytes starting at the given offsets
    private static String readName(byte b, int i, short s) {
        // Worked case with all arguments 0: offset 4, last 0, value 100; out has length 1, and the
        // loop stores one byte and returns before it touches source.
        int offset = 4 - b * 3;
        int last = i * 4;
        int value = s * 2 + 100;
        byte[] source = nameBytes;
        byte[] out = new byte[last + 1];
        int index = 0;
        // When there is no source array, the start shifts by one and value grows by last; with
        // last 0 the loop still reads nothing.
        if (source == null) {
            offset++;
            value += last;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) uses the int as the high byte of each char; with 0,
                // each byte becomes a char from 0 to 255.
                return new String(out, 0);
            }
            index++;
            // On later steps each source byte is added to the running value, so every output byte
            // is a prefix sum of the source plus the starting value.
            byte next = source[offset];
            offset++;
            value += next;
        }
    }

    /**
     * The cast to T is erased, so no check happens and the compiler does not require a throws
     * clause for checked exceptions; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
