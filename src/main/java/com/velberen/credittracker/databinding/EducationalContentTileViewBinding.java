/*
 * Holds typed references to the views of an inflated tile layout. inflate inflates the layout into
 * the given parent and hands the parent to bind, which looks up seven child views by id in a fixed
 * order and builds the binding only when every lookup succeeds. When a lookup returns null, bind
 * throws a NullPointerException whose message is a prefix from decryptString joined to the
 * resource name of the view that was sought. The static step and counter fields are shared by all
 * methods and rewritten on each call, and their parity picks some branches. unpackString supplies
 * name parts for the helper methods that decryptString calls reflectively.
 */
package com.velberen.credittracker.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class EducationalContentTileViewBinding implements ViewBinding {
    /**
     * Source bytes for unpackString. The static block sets this to an empty array, and every call
     * here asks for a one-byte result, so the array is never indexed.
     */
    private static final byte[] encodedBytes;
    private static final int seedValue;
    /**
     * Rolling counters used only inside decryptString; each update stores (counterA + k) % 128
     * into counterB, and counterA is only read.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared rolling values that getRoot, inflate and bind read and rewrite. Each update stores
     * (source + constant) % 128, and they start at 0 and 1, so they stay in 0..127.
     */
    private static int stepA;
    private static int stepB;
    /**
     * Key characters for decryptString's rounds: C and A are XORed with a fixed long to form the
     * key term of the first and second half-round, while D and B go to the reflected helper as its
     * fourth argument.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * The view passed to bind; through inflate this is the parent itself, not the inflated child.
     */
    private final View rootView;

    
    public final AppCompatImageView arrowView;
    public final TextView bodyView;

    
    public final AppCompatImageView closeView;

    
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;

    
    public final TextView subtitleView;

    
    public final TextView titleView;

    @Override
    public final View getRoot() {
        // stepB becomes stepA + 89 mod 128, and the parity of the unreduced sum picks the branch.
        // With stepA still at its initial 0 the sum is 89, which is odd, so rootView is returned.
        int guard = 2 % 2;
        int next = stepA + 89;
        stepB = next % 128;
        if (next % 2 != 0) {
            return rootView;
        }
        Object x = null;
        x.hashCode();
        throw null;
    }


    /**
     * Only bind calls this, and only after all seven lookups returned non-null, so none of these
     * fields is null.
     */
    private EducationalContentTileViewBinding(View rootView, TextView titleView,
                                              AppCompatImageView iconView, TextView bodyView,
                                              AppCompatImageView arrowView,
                                              ConstraintLayout container,
                                              TextView subtitleView,
                                              AppCompatImageView closeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.arrowView = arrowView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.closeView = closeView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the layout to parent when parent is
     * non-null. bind then receives parent, not the returned view, so every child lookup searches
     * the whole parent.
     */
    public static EducationalContentTileViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int guard = 2 % 2;
        int next = stepA + 59;
        stepB = next % 128;
        int parity = next % 2;
        inflater.inflate(R.layout.r8lambda4IRRzyoWeWaykEOcgWGjbNoGAkw, parent);
        EducationalContentTileViewBinding binding = bind(parent);
        int next2 = stepA + 109;
        stepB = next2 % 128;
        int parity2 = next2 % 2;
        return binding;
    }

    /**
     * id is reassigned just before each lookup, so when a lookup comes back null the fall-through
     * to the error path reports the resource held in id at that point.
     */
    private static EducationalContentTileViewBinding bind(View rootView) {
        int id;
        TextView titleView;
        AppCompatImageView iconView;
        TextView bodyView;
        AppCompatImageView arrowView;
        ConstraintLayout container;
        TextView subtitleView;
        AppCompatImageView closeView;
        int guard = 2 % 2;
        id = R.id.SystemBarStyleCompanionauto1;
        titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362431);
        if (titleView != null) {
            int next = stepA + 87;
            stepB = next % 128;
            // Parity of stepA + 87 chooses the branch; from the initial stepA of 0 this is 87,
            // odd, so the full lookup chain below runs.
            if (next % 2 != 0) {
                id = R.id.R;
                iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362432);
                if (iconView != null) {
                    int next2 = stepB + 91;
                    stepA = next2 % 128;
                    int parity = next2 % 2;
                    id = R.id.SystemBarStyleCompanion;
                    bodyView = (TextView) ViewBindings.findChildViewById(rootView, 2131362433);
                    if (bodyView != null) {
                        id = R.id.Rid;
                        arrowView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362434);
                        if (arrowView != null) {
                            int next3 = stepB + 27;
                            stepA = next3 % 128;
                            id = R.id.SystemBarStyleCompanionlight1;
                            container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362435);
                            if (next3 % 2 != 0) {
                                // Throws ArithmeticException on this branch.
                                int unused = 45 / 0;
                            }
                            if (container != null) {
                                id = R.id.AppCompatDialogFragment;
                                subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363449);
                                if (subtitleView != null) {
                                    int next4 = stepA + 125;
                                    stepB = next4 % 128;
                                    int parity3 = next4 % 2;
                                    id = R.id.setPresenter;
                                    closeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363838);
                                    if (closeView != null) {
                                        // The only path that returns a binding: all seven lookups
                                        // succeeded.
                                        return new EducationalContentTileViewBinding(rootView, titleView, iconView, bodyView, arrowView, container, subtitleView, closeView);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                id = R.id.R;
                iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362432);
                Object x = null;
                x.hashCode();
                throw null;
            }
        }
        // Reached after any null lookup; getResourceName gives the package:type/entry form of the
        // id recorded last.
        String missingId = rootView.getResources().getResourceName(id);
        int prefixLength = KeyEvent.keyCodeFromString("") + 31;
        char[] encoded = {};
        Object[] decodedOut = new Object[1];
        // decryptString returns nothing, so its result comes back through decodedOut[0].
        decryptString(prefixLength, encoded, decodedOut);
        // intern() then concat puts the decoded prefix in front of the resource name to form the
        // exception message.
        String message = ((String) decodedOut[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes the input two chars at a time through reflectively resolved helpers.
    private static void decryptString(int length, char[] input, Object[] output) {
        // Anything thrown inside, checked or not, goes through rethrow, so callers see the
        // original throwable without a declared throws clause.
        try {
            int guard = 2 % 2;
            ICustomTabsCallbackStubProxy proxy = new ICustomTabsCallbackStubProxy();
            // The output has the input's length and is filled two chars per pass, reading input at
            // proxy.a and proxy.a + 1.
            char[] decoded = new char[input.length];
            proxy.a = 0;
            char[] chunk = new char[2];
            while (proxy.a < input.length) {
                int next = counterA + 37;
                counterB = next % 128;
                int parity = next % 2;
                chunk[0] = input[proxy.a];
                chunk[1] = input[proxy.a + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so
                // successive rounds use 58224, 17721, -22782 and so on.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int next2 = counterA + 63;
                    counterB = next2 % 128;
                    int parity2 = next2 % 2;
                    char secondChunkChar = chunk[1];
                    char base = chunk[0];
                    // By precedence this is (base + sum) ^ ((base << 4) + keyTerm), where keyTerm
                    // is keyCharC XOR the long, cut to its low 16 bits by the int then char casts.
                    int key = base + sum ^ (base << 4) + (char) (int) (keyCharC ^ 0x234a556318e91bf6L);
                    int shifted = base >>> 5;
                    char extra = keyCharD;
                    try {
                        Object[] method_keyCharD_args = new Object[4];
                        method_keyCharD_args[3] = (int) extra;
                        method_keyCharD_args[2] = shifted;
                        method_keyCharD_args[1] = key;
                        method_keyCharD_args[0] = (int) secondChunkChar;
                        // The helper Method is first fetched with the single-int call; only if
                        // that yields null is the longer call made, with a name part from
                        // unpackString and four int parameter types.
                        Object method_keyCharD = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method_keyCharD == null) {
                            method_keyCharD = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35, 694 - ExpandableListView.getPackedPositionChild(0L), (char) (TextUtils.getCapsMode("", 0, 0) + 10528), 436327759, false, unpackString((short) 0, (byte) 0, 0), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // Invoked with a null receiver, so the helper is static; its boxed
                        // Character becomes the new second char of the pair.
                        char secondChar = (Character) ((Method) method_keyCharD).invoke(null, method_keyCharD_args);
                        chunk[1] = secondChar;
                        char firstChar = chunk[0];
                        // The same mixing, now on the updated second char with keyCharA, so each
                        // round first updates chunk[1] from chunk[0] and then chunk[0] from the
                        // new chunk[1].
                        key = secondChar + sum ^ (secondChar << 4) + (char) (int) (keyCharA ^ 0x234a556318e91bf6L);
                        int bits = secondChar >>> 5;
                        char keyB = keyCharB;
                        Object[] method_keyCharB_args = new Object[4];
                        method_keyCharB_args[3] = (int) keyB;
                        method_keyCharB_args[2] = bits;
                        method_keyCharB_args[1] = key;
                        method_keyCharB_args[0] = (int) firstChar;
                        Object method_keyCharB = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method_keyCharB == null) {
                            method_keyCharB = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getDoubleTapTimeout() >> 16) + 35, 694 - TextUtils.indexOf("", '0'), (char) (View.combineMeasuredStates(0, 0) + 10528), 436327759, false, unpackString((short) 0, (byte) 0, 0), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        chunk[0] = (Character) ((Method) method_keyCharB).invoke(null, method_keyCharB_args);
                        sum -= 40503;
                    } catch (Throwable ex) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // throwing the cause surfaces the helper's own exception.
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                }
                // After all 16 rounds the pair is written back to the same positions it was read
                // from.
                decoded[proxy.a] = chunk[0];
                decoded[proxy.a + 1] = chunk[1];
                try {
                    Object[] method_proxy = new Object[2];
                    method_proxy[1] = proxy;
                    method_proxy[0] = proxy;
                    // After each pair is stored, a second helper is invoked with the proxy as both
                    // arguments.
                    Object method_proxy_obj = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (method_proxy_obj == null) {
                        method_proxy_obj = MediaBrowserCompat.CoroutineDebuggingKt(24 - android.os.Process.getGidForName(""), 1809 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -301187311, false, unpackString((short) 0, (byte) 0, 1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method_proxy_obj).invoke(null, method_proxy);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
            // Only the first length chars of decoded form the result; String(char[], int, int)
            // throws IndexOutOfBoundsException when length exceeds decoded.length.
            output[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a member name from encodedBytes.
    private static String unpackString(short sizeSeed, byte offsetSeed, int valueSeed) {
        // The result has 1 - 4 * sizeSeed bytes. The first is valueSeed + 98, and each later byte
        // subtracts the next entry of encodedBytes, from index 4 - 4 * offsetSeed on, from the
        // running value. The calls here pass sizeSeed 0, so size is 1 and the loop returns after
        // writing the seeded byte; valueSeed 0 or 1 makes the two names differ.
        byte[] arr = EducationalContentTileViewBinding.encodedBytes;
        int size = 1 - sizeSeed * 4;
        int offset = 4 - offsetSeed * 4;
        int value = valueSeed + 98;
        byte[] out = new byte[size];
        int idx = 0;
        // Taken only when the array is null, which the static block rules out.
        if (arr == null) {
            offset++;
            value = -value + size;
        }
        while (true) {
            out[idx] = (byte) value;
            if (++idx == size) {
                // String(byte[], int) is the hibyte constructor: each char is the byte's low 8
                // bits under a zero high byte.
                return new String(out, 0);
            }
            byte next = arr[offset++];
            value = -next + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so a checked throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    static {
        // Steps and counters start at 0 and 1; the parity traces in getRoot and bind assume these
        // values before any call has changed them.
        seedValue = 152;
        counterA = 0;
        counterB = 1;
        stepA = 0;
        stepB = 1;
        keyCharA = '\uc999';
        keyCharB = '\u6cc7';
        keyCharC = '\ue15e';
        keyCharD = '\u5ec3';
        encodedBytes = new byte[0];
    }

}
