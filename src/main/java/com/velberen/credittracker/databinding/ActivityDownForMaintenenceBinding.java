/*
 * Builds a view binding for the layout R.layout.read, holding its root LinearLayout plus one
 * ImageView and one TextView found by id. inflate passes through inflateInternal to bindView,
 * which checks that both children exist and calls the private constructor. getRoot sends the
 * instance through dispatch and getRootFromArgs to getRootLayout. The static counters stateIndex,
 * stateStep, sequenceA and sequenceB are shared by all instances and are advanced on most calls.
 * When a child id cannot be found, bindView builds a message from decryptString output and the
 * resource name, then throws NullPointerException.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ActivityDownForMaintenenceBinding implements ViewBinding {
    private static final int keyByte = 205;
    /**
     * Mask source: decryptString XORs each reflectively produced value with this field XOR a fixed
     * constant.
     */
    private static long keyLong = 5393716466055536939L;
    /**
     * These counters are updated with % 128, so each assignment leaves them in 0..127.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int stateIndex = 0;
    private static int stateStep = 1;
    /**
     * Byte table read by decodeLiteral; being final and non-empty-free of null, it is never null.
     */
    private static final byte[] emptyBytes = {};
    /**
     * bindView passes the same LinearLayout for both container and rootLayout, so container is the
     * root view itself.
     */
    public final LinearLayout container;
    private ImageView imageView;
    private final LinearLayout rootLayout;
    public final TextView textView;

    /**
     * args[0] must be an ActivityDownForMaintenenceBinding; any other type throws
     * ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
     */
    private static Object getRootFromArgs(Object[] args) {
        if (2 % 2 != 0) {
        }
        ActivityDownForMaintenenceBinding instance = (ActivityDownForMaintenenceBinding) args[0];
        int next = stateStep + 7;
        stateIndex = next % 128;
        int parity = next % 2;
        LinearLayout rootLayout = instance.getRootLayout();
        int next2 = stateIndex + 85;
        stateStep = next2 % 128;
        if (next2 % 2 == 0) {
            int fault = 49 / 0;
        }
        return rootLayout;
    }

    /**
     * code, check and identity are ignored; only args reaches getRootFromArgs.
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        return getRootFromArgs(args);
    }

    /**
     * Private, so bindView is the only place an instance is created, and only after both children
     * were found.
     */
    private ActivityDownForMaintenenceBinding(LinearLayout rootLayout, LinearLayout container, ImageView imageView, TextView textView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final LinearLayout getRootLayout() {
        if (2 % 2 != 0) {
        }
        // stateIndex is read once, and both updates of stateStep below are derived from that same
        // value.
        int index = stateIndex;
        int next = index + 113;
        stateStep = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootLayout;
        int next2 = index + 65;
        stateStep = next2 % 128;
        if (next2 % 2 == 0) {
            int fault = 17 / 0;
        }
        return linearLayout;
    }

    /**
     * Public entry point: inflates the layout without a parent and returns the bound views.
     */
    public static ActivityDownForMaintenenceBinding inflate(LayoutInflater layoutInflater) {
        if (2 % 2 != 0) {
        }
        int next = stateStep + 15;
        stateIndex = next % 128;
        int parity = next % 2;
        ActivityDownForMaintenenceBinding binding = inflateInternal(layoutInflater);
        int next2 = stateIndex + 89;
        stateStep = next2 % 128;
        int parity2 = next2 % 2;
        return binding;
    }

    // Decodes the given chars through reflectively resolved helpers and stores the result in out[0].
    private static void decryptString(int key, char[] chars, Object[] out) {
        try {
            if (2 % 2 != 0) {
            }
            RemoteActionCompatParcelizer remoteActionCompatParcelizer = new RemoteActionCompatParcelizer();
            // The key is stored in the helper object, where the reflectively invoked methods can
            // read it.
            remoteActionCompatParcelizer.ArtificialStackFrames = key;
            int length = chars.length;
            long[] values = new long[length];
            remoteActionCompatParcelizer.a = 0;
            // The helper's field a is the loop index, and this code never increments it; the loop
            // only moves on because the step method invoked below advances it.
            while (remoteActionCompatParcelizer.a < chars.length) {
                int index = remoteActionCompatParcelizer.a;
                char c = chars[remoteActionCompatParcelizer.a];
                long value;
                try {
                    Object[] valueArgs = new Object[3];
                    valueArgs[2] = remoteActionCompatParcelizer;
                    valueArgs[1] = remoteActionCompatParcelizer;
                    valueArgs[0] = (int) c;
                    // A cached Method is looked up by a numeric id first; on null it is resolved
                    // through the longer overload with parameter types (int, Object, Object).
                    Method valueMethod = (Method) MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (valueMethod == null) {
                        valueMethod = (Method) MediaBrowserCompat.CoroutineDebuggingKt(37 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 283, (char) (ViewConfiguration.getEdgeSlop() >> 16), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) valueMethod.invoke(null, valueArgs);
                } catch (Throwable th) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the underlying exception; with no cause the original is
                    // thrown.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                values[index] = value ^ (keyLong ^ 0x63ac783c8156cb00L);
                try {
                    Object[] stepArgs = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                    Method method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int second = 661 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char third = (char) (23600 - ExpandableListView.getPackedPositionChild(0L));
                        method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false, decodeLiteral((byte) 0, (byte) 0, (byte) ((byte) 0 - 1)), new Class[]{Object.class, Object.class});
                    }
                    method.invoke(null, stepArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Second pass: each long is narrowed to its low 16 bits to form one char, so the
            // result has the same length as the input.
            char[] result = new char[length];
            // The index must be reset because the first pass left it at chars.length.
            remoteActionCompatParcelizer.a = 0;
            while (remoteActionCompatParcelizer.a < chars.length) {
                int next = sequenceA + 87;
                sequenceB = next % 128;
                int parity = next % 2;
                result[remoteActionCompatParcelizer.a] = (char) (int) values[remoteActionCompatParcelizer.a];
                try {
                    Object[] stepArgs = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                    Method method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method2 == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        int first = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 21;
                        float minVolume = AudioTrack.getMinVolume();
                        int second = 660 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char third = (char) (TextUtils.indexOf("", "") + 23601);
                        method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false, decodeLiteral((byte) 0, (byte) 0, (byte) ((byte) 0 - 1)), new Class[]{Object.class, Object.class});
                    }
                    method2.invoke(null, stepArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int next2 = sequenceB + 57;
                sequenceA = next2 % 128;
                int parity2 = next2 % 2;
            }
            out[0] = new String(result);
        } catch (Throwable th2) {
            // Any Throwable, checked or not, leaves this method unchanged through rethrow.
            throw rethrow(th2);
        }
    }

    private static ActivityDownForMaintenenceBinding inflateInternal(LayoutInflater layoutInflater) {
        if (2 % 2 != 0) {
        }
        int next = stateIndex + 19;
        stateStep = next % 128;
        int parity = next % 2;
        // Inflated with a null parent and attachToRoot false, so the root is returned detached and
        // the caller attaches it.
        ActivityDownForMaintenenceBinding bindView = bindView(layoutInflater.inflate(R.layout.read, null, false));
        int next2 = stateIndex + 39;
        stateStep = next2 % 128;
        int parity2 = next2 % 2;
        return bindView;
    }

    private static ActivityDownForMaintenenceBinding bindView(View view) {
        if (2 % 2 != 0) {
        }
        int next = stateStep + 59;
        stateIndex = next % 128;
        int missingId;
        LinearLayout linearLayout;
        ImageView imageView;
        // Both branches cast the root and look up the ImageView the same way; they differ only in
        // the counter parity.
        if (next % 2 != 0) {
            linearLayout = (LinearLayout) view;
            // missingId always names the id being looked up next, so a failure reports the view
            // that was actually absent.
            missingId = R.id.supportShouldUpRecreateTask;
            imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362876);
            int fault = 44 / 0;
        } else {
            linearLayout = (LinearLayout) view;
            missingId = R.id.supportShouldUpRecreateTask;
            imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362876);
        }
        if (imageView != null) {
            // missingId is updated before the TextView lookup, so if the TextView is missing the
            // message names its id instead of the ImageView's.
            missingId = R.id.DrawableUtils;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364225);
            if (textView != null) {
                ActivityDownForMaintenenceBinding activityDownForMaintenenceBinding = new ActivityDownForMaintenenceBinding(linearLayout, linearLayout, imageView, textView);
                int next2 = stateStep + 1;
                stateIndex = next2 % 128;
                if (next2 % 2 != 0) {
                    throw null;
                }
                return activityDownForMaintenenceBinding;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // getPressedStateDuration returns a small value, so shifting it right by 16 yields 0 for
        // any duration below 65536, and the key is 56417.
        int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 56417;
        char[] chars = {};
        Object[] out = new Object[1];
        decryptString(key, chars, out);
        // The decoded prefix is interned and the resource name is appended to it to form the
        // exception text.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // this is wrapped in a one-element array because dispatch takes Object[]; the three ints
        // do not affect the result.
        return (View) dispatch(new Object[]{this}, -1042148703, 1042148703, System.identityHashCode(this));
    }

    /**
     * T is erased, so the cast does nothing at run time and th is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Builds a short string from the seed values and the byte table.
    private static String decodeLiteral(byte seed, short lengthSeed, short offsetSeed) {
        // offsetSeed is shifted by 4 before the first table index is read; the loop pre-increments
        // it.
        int offset = offsetSeed + 4;
        byte[] source = emptyBytes;
        int value = seed * 3 + 100;
        // The output length is 1 - 3 * lengthSeed; with lengthSeed 0 one byte is written and the
        // loop returns before reading source.
        int length = 1 - lengthSeed * 3;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            value = -value + offset;
            index = 0;
        } else {
            index = 0;
        }
        // Each round stores the current value, then either returns once length bytes are written
        // or steps offset and subtracts the next table byte from value.
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes a char in 0..255 without charset decoding.
                return new String(result, 0);
            }
            offset++;
            value = -source[offset] + value;
            index = next;
        }
    }
}
