/*
 * Builds a typed holder for the views of one inflated layout. inflate passes its LayoutInflater
 * through dispatchInflate and inflateFromArgs to inflateLayout, which inflates a fixed layout with
 * no parent and hands the result to bind. bind looks up seven child views by id one after another
 * and builds the instance only if each lookup returns non-null. Otherwise it decodes a message
 * prefix with decryptString, appends the missing resource name and throws NullPointerException.
 * The static fields callSeed, callRound, decodeSeed and decodeRound are shared mutable counters
 * that each method steps modulo 128 and whose parity picks between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IntBox;
import util.MethodResolver;

public final class ActivityFcrAlertIndicatorDefinitionBinding implements ViewBinding {
    /**
     * Source bytes for buildName, read from an index that buildName derives from its start
     * argument.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeSeed and decodeRound are stepped only inside decryptString, each step writing (other +
     * constant) % 128 into one of the pair.
     */
    private static int decodeSeed;
    private static int decodeRound;
    /**
     * callSeed and callRound are stepped by bind, the inflate path and the root getters. For
     * example, callSeed 0 plus 65 in bind gives callRound 65.
     */
    private static int callSeed;
    private static int callRound;
    /**
     * decryptString reads one encoded char per output position from here, starting at its offset
     * argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character decoding helper in
     * decryptString.
     */
    private static long decodeKey;

    /**
     * Holds the inflated view itself, cast in bind, and is what getRoot returns.
     */
    private final LinearLayout rootLayout;

    public final ComposeView composeView;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    public final LinearLayout innerLayout;

    public final LinearLayout sectionLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    static {
        NAME_SEED = 34;
        decodeSeed = 0;
        decodeRound = 1;
        callSeed = 0;
        callRound = 1;
        encodedChars = new char[]{};
        decodeKey = 1633730924755419452L;
    }

    /**
     * Only bind calls this. The argument order is not the field order: the second LinearLayout
     * becomes sectionLayout, the third innerLayout and the fourth footerLayout.
     */
    private ActivityFcrAlertIndicatorDefinitionBinding(LinearLayout linearLayout, ComposeView composeView, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, TextView textView2, LinearLayout linearLayout4, TextView textView3) {
        this.rootLayout = linearLayout;
        this.composeView = composeView;
        this.sectionLayout = linearLayout2;
        this.titleText = textView;
        this.innerLayout = linearLayout3;
        this.subtitleText = textView2;
        this.footerLayout = linearLayout4;
        this.footerText = textView3;
    }

    /**
     * The view must be a LinearLayout, because bind casts it to build the root field. Lookups are
     * nested, so a later id is searched only after every earlier one was found.
     */
    private static ActivityFcrAlertIndicatorDefinitionBinding bind(View view) {
        int unused = 2 % 2;
        int step = callSeed + 65;
        callRound = step % 128;
        int parity = step % 2;
        // i always holds the id currently being searched, so after a failed lookup it names the
        // missing view. For example, if the ComposeView is found but the next LinearLayout is not,
        // i still holds R.id.OnBackPressedDispatcher when the error is built.
        int i = R.id.removeOnConfigurationChangedListener;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.removeOnConfigurationChangedListener);
        if (composeView != null) {
            i = R.id.OnBackPressedDispatcher;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.OnBackPressedDispatcher);
            if (linearLayout != null) {
                int step2 = callRound + 95;
                callSeed = step2 % 128;
                int parity2 = step2 % 2;
                i = R.id.removeCancellable;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.removeCancellable);
                if (textView != null) {
                    int step3 = callRound + 115;
                    callSeed = step3 % 128;
                    int parity3 = step3 % 2;
                    i = R.id.performMenuItemShortcut;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.performMenuItemShortcut);
                    if (linearLayout2 != null) {
                        i = R.id.closeOptionsMenu;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.closeOptionsMenu);
                        if (textView2 != null) {
                            int step4 = callSeed + 25;
                            callRound = step4 % 128;
                            if (step4 % 2 == 0) {
                                int adapterId = R.id.setAdapter;
                                LinearLayout adapterLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setAdapter);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            i = R.id.setAdapter;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setAdapter);
                            if (linearLayout3 != null) {
                                i = R.id.AppCompatSeekBar;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatSeekBar);
                                if (textView3 != null) {
                                    // Reached only when all seven lookups succeeded. The root view
                                    // itself is cast and stored as rootLayout.
                                    return new ActivityFcrAlertIndicatorDefinitionBinding((LinearLayout) view, composeView, linearLayout, textView, linearLayout2, textView2, linearLayout3, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only on the failure path. It turns the id of the first missing child into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        // Color.argb(0, 0, 0, 0) is 0, Color.green(0) is 0 and View.getDefaultSize(0, 0) returns 0
        // in UNSPECIFIED mode. The call therefore decodes 31 chars from offset 0 with key 28439.
        char key = (char) (Color.argb(0, 0, 0, 0) + 28439);
        int length = 31 - Color.green(0);
        int offset = View.getDefaultSize(0, 0);
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        // The decoded text comes first and the resource name is appended after it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * mask, inverse and time are ignored. Only args matters, and args[0] must be a LayoutInflater.
     */
    public static Object dispatchInflate(Object[] args, int mask, int inverse, int time) {
        return inflateFromArgs(args);
    }

    private static Object inflateFromArgs(Object[] args) {
        // A non-LayoutInflater first argument fails here with ClassCastException before any
        // counter is stepped.
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int unused = 2 % 2;
        int step = callRound + 89;
        callSeed = step % 128;
        int parity = step % 2;
        ActivityFcrAlertIndicatorDefinitionBinding binding = inflateLayout(layoutInflater);
        int step2 = callRound + 97;
        callSeed = step2 % 128;
        if (step2 % 2 != 0) {
            int fault = 62 / 0;
        }
        return binding;
    }

    /**
     * Both branches inflate the same layout, and only attach differs. Because the parent passed to
     * inflate is null, LayoutInflater does not attach the view either way and returns the inflated
     * root.
     */
    private static ActivityFcrAlertIndicatorDefinitionBinding inflateLayout(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int step = callSeed + 107;
        callRound = step % 128;
        int layoutId;
        boolean attach;
        // Example: callSeed 0 gives step 107, which is odd, so attach is false.
        if (step % 2 == 0) {
            layoutId = R.layout.MediaBrowserCompatCustomActionResultReceiver;
            attach = true;
        } else {
            layoutId = R.layout.MediaBrowserCompatCustomActionResultReceiver;
            attach = false;
        }
        return bind(layoutInflater.inflate(layoutId, null, attach));
    }

    /**
     * Public entry point. The two int arguments are negatives of each other and the time value is
     * taken from the clock, but dispatchInflate reads none of them.
     */
    public static ActivityFcrAlertIndicatorDefinitionBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityFcrAlertIndicatorDefinitionBinding) dispatchInflate(new Object[]{layoutInflater}, -1493884675,
                1493884675, (int) System.currentTimeMillis());
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int unused = 2 % 2;
        int step = callRound + 29;
        callSeed = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // On the path where step is even, the layout comes from getRootLayout, and the counters
        // advance once more before it is returned.
        LinearLayout layout = getRootLayout();
        int step2 = callRound + 69;
        callSeed = step2 % 128;
        int parity = step2 % 2;
        return layout;
    }

    /**
     * When step is even, returns the root LinearLayout that bind stored.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int step = callRound + 21;
        callSeed = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootLayout;
    }

    // Decodes length chars of encodedChars starting at offset into a String stored in out[0].
    private static void decryptString(char key, int length, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            // index is a mutable box shared with the reflectively loaded helper, which receives it
            // as both arguments. No statement in this method assigns index.value except the two
            // resets to 0, so each pass of both loops advances only through that call.
            IntBox index = new IntBox();
            // Phase one fills values with one decoded long per position. Phase two, entered once
            // index reaches length, narrows each value to a char.
            long[] values = new long[length];
            index.value = 0;
            int step = decodeRound + 43;
            decodeSeed = step % 128;
            int parity = step % 2;
            Throwable error;
            while (true) {
                // The outer loop is phase one. When it completes, control enters phase two below
                // instead of decoding further.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    int step2 = decodeRound + 15;
                    decodeSeed = step2 % 128;
                    int parity2 = step2 % 2;
                    while (true) {
                        if (index.value >= length) {
                            // Normal exit: the finished string is returned through out[0], since
                            // the method itself returns nothing.
                            out[0] = new String(chars);
                            return;
                        }
                        int step3 = decodeRound + 35;
                        decodeSeed = step3 % 128;
                        if (step3 % 2 != 0) {
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                Object method = MethodResolver.getCached(-1967682321);
                                if (method == null) {
                                    int slot = 17 - TextUtils.indexOf("", "", 0, 0);
                                    int span = 2183 - (android.os.Process.myPid() >> 22);
                                    char tag = (char) (TextUtils.indexOf("", "") + 32849);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.load(slot, span, tag, 1853807807, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int fault = 92 / 0;
                            continue;
                        }
                        // The long is narrowed to int and then to char, keeping only the low 16
                        // bits. For example, 65601 (0x10041) becomes 65.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            // Helpers are first looked up with MethodResolver.getCached by a
                            // numeric key, and only a null result leads to MethodResolver.load
                            // with arguments computed from platform calls.
                            Object method = MethodResolver.getCached(-1967682321);
                            if (method == null) {
                                int slot = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                                int span = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2183;
                                char tag = (char) (32849 - View.MeasureSpec.getMode(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodResolver.load(slot, span, tag, 1853807807, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int step4 = decodeSeed + 29;
                decodeRound = step4 % 128;
                int parity4 = step4 % 2;
                int position = index.value;
                // offset + length must not exceed encodedChars.length, otherwise this read throws
                // ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + position];
                long mixed;
                try {
                    // The char is widened to int and boxed. The helper's result is unboxed as a
                    // Long.
                    Object[] args = {(int) encoded};
                    Object method = MethodResolver.getCached(660603269);
                    if (method == null) {
                        int slot = KeyEvent.keyCodeFromString("") + 30;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int span = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 771;
                        char tag = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 38418);
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        method = MethodResolver.load(slot, span, tag, -1012313643, false,
                                buildName(one, zero, (byte) zero), new Class[]{int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long positionValue = position;
                long keyValue = decodeKey;
                long decoded;
                try {
                    // Arguments are filled to match the long, long, long, int parameter types
                    // passed to load: the mixed value, the position, decodeKey and then the key
                    // char as int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = positionValue;
                    args[0] = mixed;
                    Object method = MethodResolver.getCached(-2045371220);
                    if (method == null) {
                        method = MethodResolver.load(32 - TextUtils.indexOf("", "", 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 192,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65160), 1658801404, false,
                                "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // Stores the decoded value at the current position before the helper advances
                // index.
                values[position] = decoded;
                try {
                    Object[] args = {index, index};
                    Object method = MethodResolver.getCached(-1967682321);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int slot = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16;
                        int span = TextUtils.getCapsMode("", 0, 0) + 2183;
                        char tag = (char) (32849 - KeyEvent.keyCodeFromString(""));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodResolver.load(slot, span, tag, 1853807807, false,
                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException. Throwing the cause surfaces that underlying exception
            // instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, is passed on through rethrow without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String buildName(int base, short start, byte count) {
        // The first output byte is base * 52 + 65, the output is count * 3 + 1 bytes long, and
        // reading starts at start * 4 + 4. For example, start 1 and count 2 begin reading at index
        // 8 and write seven bytes.
        int current = base * 52 + 65;
        byte[] source = NAME_BYTES;
        int last = count * 3;
        int cursor = start * 4 + 4;
        byte[] result = new byte[last + 1];
        int pos;
        if (source == null) {
            current = -current + cursor;
            cursor++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) current;
            if (pos == last) {
                // This String constructor takes a high byte of 0, so each char is the unsigned
                // value of its byte.
                return new String(result, 0);
            }
            pos++;
            // Each following byte is the previous value minus the next source byte, a running
            // difference that wraps when stored as a byte.
            current = -source[cursor] + current;
            cursor++;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
