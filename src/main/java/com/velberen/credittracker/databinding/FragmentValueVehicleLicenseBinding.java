/*
 * Wraps a scroll-view layout, exposing its seven direct child views plus the root as public final
 * fields, two of them through nested bindings built from the found child views. Control runs from
 * inflate to bind to the private constructor, and getRoot hands back the same root that
 * getScrollView returns. When a child lookup fails, bind deciphers an error-message prefix with
 * decrypt, appends the resource name of the absent id and throws NullPointerException. The static
 * counters stateA/stateB and counterA/counterB are shared by every method and rewritten on each
 * call, each update taking the other counter plus a constant modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class FragmentValueVehicleLicenseBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, starting at an index derived from its offset argument; it
     * is never reassigned, so the null check there does not fire.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only ever masked with 5 to derive the base byte passed to decodeString in decrypt, which
     * gives 1 for 155.
     */
    private static final int xorKey;
    // Counters that only steer the opaque branches below.
    private static int counterA;
    private static int counterB;
    /**
     * With stateA at 0, the first getRoot call stores 95 in stateB, and each later call starts
     * from whatever the last method left behind.
     */
    private static int stateA;
    private static int stateB;
    /**
     * keyA and keyC are XORed with a long and cast to char, so only the low 16 bits of that XOR
     * reach the mixing sums. keyD and keyB are passed unchanged as the fourth reflective argument
     * of the first and second half-round.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Root of the inflated layout, returned by getScrollView and so also by getRoot.
     */
    private final ScrollView rootView;
    public final StandardEditText textField;
    /**
     * Nested binding built by ValueVehicleLicenseStateLayoutBinding.bind over the child found in
     * bind, not a plain view.
     */
    public final ValueVehicleLicenseStateLayoutBinding licenseStateBinding;
    public final AppCompatSpinner spinner;
    public final AppCompatButton button;
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ValueVehicleCarMakeModelVinLayoutBinding makeModelVinBinding;

    static {
        // Runs once at class load, before any binding or decrypt call reads these counters and
        // keys.
        xorKey = 155;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        keyA = '\udb8a';
        keyB = '\u6a16';
        keyC = '\u8d6e';
        keyD = '\u43c0';
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        // Worked trace from fresh state: stateA 0 gives step 95, stateB becomes 95, and since 95
        // is odd the first branch is skipped.
        int step = stateA + 95;
        stateB = step % 128;
        if (step % 2 == 0) {
            getScrollView();
            throw null;
        }
        ScrollView view = getScrollView();
        int nextStep = stateA + 77;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 60 / 0;
        }
        return view;
    }

    /**
     * Private, so bind is the only place instances come from, and every argument has already
     * passed its null check there.
     */
    private FragmentValueVehicleLicenseBinding(ScrollView scrollView, StandardEditText standardEditText,
            ValueVehicleLicenseStateLayoutBinding valueVehicleLicenseStateLayoutBinding,
            AppCompatSpinner appCompatSpinner, AppCompatButton appCompatButton, FrameLayout frameLayout,
            TextView textView, TextView textView2,
            ValueVehicleCarMakeModelVinLayoutBinding valueVehicleCarMakeModelVinLayoutBinding) {
        this.rootView = scrollView;
        this.textField = standardEditText;
        this.licenseStateBinding = valueVehicleLicenseStateLayoutBinding;
        this.spinner = appCompatSpinner;
        this.button = appCompatButton;
        this.frameLayout = frameLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.makeModelVinBinding = valueVehicleCarMakeModelVinLayoutBinding;
    }

    public final ScrollView getScrollView() {
        int i = 2 % 2;
        // On the first call, step is 99 and stateB becomes 99, then nextStep is 114 and stateA
        // becomes 114, which is even, so the branch is skipped.
        int step = stateA + 99;
        int state = stateB = step % 128;
        int parity = step % 2;
        ScrollView view = rootView;
        int nextStep = state + 15;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 10 / 0;
        }
        return view;
    }

    // Deciphers pairs of chars in 16 rounds; the round function is loaded reflectively.
    private static void decrypt(int length, char[] encrypted, Object[] result) {
        try {
            int unusedMod = 2 % 2;
            // The holder's a field is the shared cursor into encrypted; the loop reads it, and the
            // reflective call at the end of each pass receives the holder, so moving to the next
            // pair depends on that call.
            ICustomTabsCallbackStubProxy state = new ICustomTabsCallbackStubProxy();
            char[] decrypted = new char[encrypted.length];
            state.a = 0;
            // Deciphers two chars at a time, so encrypted is read in pairs at a and a + 1.
            char[] block = new char[2];
            while (state.a < encrypted.length) {
                block[0] = encrypted[state.a];
                block[1] = encrypted[state.a + 1];
                // Running sum folded into both half-rounds; it is reset for every pair and drops
                // by 40503 per round, reaching 58224 - 16 * 40503 = -589824 after the sixteenth.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        int step = counterA + 39;
                        counterB = step % 128;
                        int parity = step % 2;
                        char right = block[1];
                        char left = block[0];
                        // Java binds + tighter than ^, so this is (left + sum) XOR ((left << 4) +
                        // key), not a left-to-right evaluation.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                        int shifted = left >>> 5;
                        char roundKey = keyD;
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The one-argument call yields the round method, and on null the
                        // seven-argument overload is called with a name from decodeString and four
                        // int parameter types; the result is cast to Method and invoked with a
                        // null receiver, as a static method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                            int first = 35 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int second = (KeyEvent.getMaxKeyCode() >> 16) + 695;
                            char third = (char) (10528 - TextUtils.indexOf("", ""));
                            byte base = (byte) (xorKey & 5);
                            byte offset = (byte) (base - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    decodeString(base, offset, (byte) offset),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The char returned from the old right half and the left-derived terms
                        // becomes the new right half.
                        char newRight = (Character) ((Method) method).invoke(null, args);
                        block[1] = newRight;
                        char oldLeft = block[0];
                        // The second half-round is the mirror image, mixing the fresh right half
                        // into the old left half with keyA and keyB.
                        int mixed2 = newRight + sum ^ (newRight << 4)
                                + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                        int shifted2 = newRight >>> 5;
                        char roundKey2 = keyB;
                        Object[] args2 = new Object[4];
                        args2[3] = (int) roundKey2;
                        args2[2] = shifted2;
                        args2[1] = mixed2;
                        args2[0] = (int) oldLeft;
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method2 == null) {
                            int first = (android.os.Process.myTid() >> 22) + 35;
                            int second = View.resolveSize(0, 0) + 695;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char third = (char) (10529
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte base = (byte) (xorKey & 5);
                            byte offset = (byte) (base - 1);
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    decodeString(base, offset, (byte) offset),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        char newLeft = (Character) ((Method) method2).invoke(null, args2);
                        block[0] = newLeft;
                        sum -= 40503;
                        int nextStep = counterB + 119;
                        counterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    decrypted[state.a] = block[0];
                    decrypted[state.a + 1] = block[1];
                    // The same holder is passed as both arguments after the pair has been written
                    // to decrypted at the current cursor.
                    Object[] advanceArgs = {state, state};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (advance == null) {
                        int first = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int second = 1810 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char third = (char) KeyEvent.keyCodeFromString("");
                        byte base = (byte) 0;
                        byte offset = (byte) base;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false,
                                decodeString(base, offset, (byte) offset), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap thrown errors, so the cause is rethrown when present
                    // to surface the error from the invoked method itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the result, so padding beyond length in the last
            // pair is dropped.
            String text = new String(decrypted, 0, length);
            int step = counterB + 79;
            counterA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // The caller reads the text from result[0], as the out-parameter slot.
            result[0] = text;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves as an undeclared throw through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inflates the layout into viewGroup, then binds the returned view. attachToRoot follows the
     * parity of stateA + 117: from stateA 0 it is 117, odd, so the view is not attached.
     */
    public static FragmentValueVehicleLicenseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int step = stateA + 117;
        stateB = step % 128;
        int layoutId;
        boolean attachToRoot;
        if (step % 2 == 0) {
            layoutId = R.layout.getActivityResultRegistry;
            attachToRoot = true;
        } else {
            layoutId = R.layout.getActivityResultRegistry;
            attachToRoot = false;
        }
        FragmentValueVehicleLicenseBinding binding = bind(layoutInflater.inflate(layoutId,
                viewGroup, attachToRoot));
        int nextStep = stateB + 105;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    private static FragmentValueVehicleLicenseBinding bind(View view) {
        int i = 2 % 2;
        // Before each lookup missingId is set to the matching resource id, so when control falls
        // out of the nested checks it names the first child that was absent.
        int missingId = R.id.ToolbarActionBarToolbarMenuCallback;
        StandardEditText standardEditText = (StandardEditText) ViewBindings.findChildViewById(view, 2131363465);
        if (standardEditText != null) {
            int step = stateB + 113;
            stateA = step % 128;
            if (step % 2 != 0) {
                int nextId = R.id.ToolbarActionBar1;
                ViewBindings.findChildViewById(view, 2131363467);
                ((Object) null).hashCode();
                throw null;
            }
            missingId = R.id.ToolbarActionBar1;
            View licenseStateView = ViewBindings.findChildViewById(view, 2131363467);
            if (licenseStateView != null) {
                // A found child is handed to its own binding class, which does its own lookups
                // inside that child.
                ValueVehicleLicenseStateLayoutBinding licenseStateBinding = ValueVehicleLicenseStateLayoutBinding.bind(licenseStateView);
                missingId = R.id.ToolbarActionBarMenuBuilderCallback;
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, 2131363468);
                if (appCompatSpinner != null) {
                    missingId = R.id.SearchView10;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131364359);
                    if (appCompatButton != null) {
                        int nextStep = stateB + 53;
                        stateA = nextStep % 128;
                        int parity = nextStep % 2;
                        missingId = R.id.SearchView4;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131364362);
                        if (frameLayout != null) {
                            missingId = R.id.SearchView8;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364365);
                            if (textView != null) {
                                missingId = R.id.SearchView7;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364368);
                                if (textView2 != null) {
                                    missingId = R.id.SearchViewOnQueryTextListener;
                                    View makeModelVinView = ViewBindings.findChildViewById(view, 2131364371);
                                    if (makeModelVinView != null) {
                                        ValueVehicleCarMakeModelVinLayoutBinding makeModelVinBinding = ValueVehicleCarMakeModelVinLayoutBinding.bind(makeModelVinView);
                                        // The root must be a ScrollView, otherwise this cast
                                        // throws ClassCastException.
                                        ScrollView scrollView = (ScrollView) view;
                                        return new FragmentValueVehicleLicenseBinding(scrollView, standardEditText,
                                                licenseStateBinding, appCompatSpinner, appCompatButton, frameLayout,
                                                textView, textView2, makeModelVinBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The prefix length is 31 plus the sign, -1, 0 or 1, of the packed position.
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31;
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(length, encrypted, result);
        // The deciphered prefix is interned before the resource name is appended.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    private static String decodeString(short base, byte lengthParam, byte offsetParam) {
        // The first output byte is 99 - base, and each later one adds the next byte of
        // encodedBytes, read from index 4 - 4 * offsetParam onward. The output length is 1 - 4 *
        // lengthParam.
        int current = 99 - base;
        byte[] data = encodedBytes;
        int scaled = lengthParam * 4;
        int index = 3 - offsetParam * 4;
        // At both call sites the length argument is 0, so out holds one byte and the loop returns
        // right after writing it.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (data == null) {
            current += last;
        }
        while (true) {
            index++;
            position++;
            out[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor puts 0 in each char's high byte, so each char is the low
                // 8 bits of its byte.
                return new String(out, 0);
            }
            current += data[index];
        }
    }

    /**
     * The unchecked cast is erased to Throwable, so any Throwable is rethrown without a throws
     * clause, and the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
