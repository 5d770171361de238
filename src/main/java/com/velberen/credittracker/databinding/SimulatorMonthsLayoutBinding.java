/*
 * Binds a layout whose root is a SimulatorMonthsView to its radio group, label and four
 * ToggleableRadioButton children. bind looks the children up by id in a fixed order and builds the
 * binding only if every lookup succeeds. On the first null lookup it throws a NullPointerException
 * whose message is a prefix produced by decode followed by the resource name of the missing id.
 * decode turns a char array into a String by calling reflected helpers, with lookupName building
 * the helper names from nameBytes. The static counters are shared by all instances and all calls,
 * and each method rewrites them.
 */
package com.velberen.credittracker.databinding;

import android.content.res.Resources;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorMonthsView;
import com.velberen.credittracker.shared.ui.view.ToggleableRadioButton;

import java.lang.reflect.Method;

import cipher.CipherState;
import o.MediaBrowserCompat;

public final class SimulatorMonthsLayoutBinding implements ViewBinding {
    /**
     * Table that lookupName walks: after the first byte, each output byte is the running value
     * minus the next table entry.
     */
    private static final byte[] nameBytes;
    private static final int nameSeed;
    // Counters stepped along the control flow; their parity picks the opaque branches.
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    private static int callCounter = 0;
    private static int callSeed = 1;
    /**
     * Passed as the second int argument to the per-character reflected method in decode.
     */
    private static int cipherKey = 1474948399;
    /**
     * bind passes the same root object for this field and for rootView, so both refer to one view.
     */
    public final SimulatorMonthsView simulatorMonthsView;
    private final SimulatorMonthsView rootView;
    private ToggleableRadioButton firstMonthsButton;
    private RadioGroup monthsGroup;
    private ToggleableRadioButton secondMonthsButton;
    private TextView monthsLabel;
    private ToggleableRadioButton thirdMonthsButton;
    private ToggleableRadioButton fourthMonthsButton;

    static {
        nameBytes = new byte[]{};
        nameSeed = 186;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = callSeed + 19;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        SimulatorMonthsView view = getRootView();
        int i4 = callSeed + 99;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return view;
    }

    /**
     * Parameter order matches the single call in bind. The root view arrives twice, once as the
     * private root and once as the public field.
     */
    private SimulatorMonthsLayoutBinding(SimulatorMonthsView simulatorMonthsView, ToggleableRadioButton toggleableRadioButton, RadioGroup radioGroup, TextView textView, ToggleableRadioButton toggleableRadioButton2, SimulatorMonthsView simulatorMonthsView2, ToggleableRadioButton toggleableRadioButton3, ToggleableRadioButton toggleableRadioButton4) {
        this.rootView = simulatorMonthsView;
        this.firstMonthsButton = toggleableRadioButton;
        this.monthsGroup = radioGroup;
        this.monthsLabel = textView;
        this.secondMonthsButton = toggleableRadioButton2;
        this.simulatorMonthsView = simulatorMonthsView2;
        this.thirdMonthsButton = toggleableRadioButton3;
        this.fourthMonthsButton = toggleableRadioButton4;
    }

    /**
     * Chains the counters: callCounter = (callSeed + 83) % 128, then callSeed = (callCounter + 73)
     * % 128. For example, callSeed 1 gives callCounter 84 and then callSeed 157 % 128 = 29.
     */
    private SimulatorMonthsView getRootView() {
        int i = 2 % 2;
        int i2 = callSeed + 83;
        int i3 = callCounter = i2 % 128;
        int i4 = i2 % 2;
        SimulatorMonthsView view = this.rootView;
        int i5 = i3 + 73;
        callSeed = i5 % 128;
        int i6 = i5 % 2;
        return view;
    }

    /**
     * Each lookup first stores its id in i2, so the failure path after the nested ifs reports the
     * id whose lookup returned null.
     */
    public static SimulatorMonthsLayoutBinding bind(View view) {
        int i = 2 % 2;
        // Starts as the first id, so a failed first lookup reports that id.
        int i2 = R.id.ViewTreeOnBackPressedDispatcherOwner;
        ToggleableRadioButton toggleableRadioButton = (ToggleableRadioButton) ViewBindings.findChildViewById(view, R.id.ViewTreeOnBackPressedDispatcherOwner);
        if (toggleableRadioButton != null) {
            i2 = R.id.setShortcut;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.setShortcut);
            if (radioGroup != null) {
                int i3 = callSeed + 43;
                callCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = R.id.setPopupCallback;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.setPopupCallback);
                    throw null;
                }
                i2 = R.id.setPopupCallback;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.setPopupCallback);
                if (textView2 != null) {
                    i2 = R.id.StandardMenuPopup2;
                    ToggleableRadioButton toggleableRadioButton2 = (ToggleableRadioButton) ViewBindings.findChildViewById(view, R.id.StandardMenuPopup2);
                    if (toggleableRadioButton2 != null) {
                        // The root is cast without a check, so a root of another type raises
                        // ClassCastException rather than the NullPointerException below.
                        SimulatorMonthsView simulatorMonthsView = (SimulatorMonthsView) view;
                        i2 = R.id.getCustomSelectionActionModeCallback;
                        ToggleableRadioButton toggleableRadioButton3 = (ToggleableRadioButton) ViewBindings.findChildViewById(view, R.id.getCustomSelectionActionModeCallback);
                        if (toggleableRadioButton3 != null) {
                            int i6 = callSeed + 101;
                            callCounter = i6 % 128;
                            if (i6 % 2 != 0) {
                                int i7 = R.id.ScrollingTabContainerView1;
                                ToggleableRadioButton toggleableRadioButton4 = (ToggleableRadioButton) ViewBindings.findChildViewById(view, R.id.ScrollingTabContainerView1);
                                throw null;
                            }
                            i2 = R.id.ScrollingTabContainerView1;
                            ToggleableRadioButton toggleableRadioButton4 = (ToggleableRadioButton) ViewBindings.findChildViewById(view, R.id.ScrollingTabContainerView1);
                            if (toggleableRadioButton4 != null) {
                                SimulatorMonthsLayoutBinding simulatorMonthsLayoutBinding = new SimulatorMonthsLayoutBinding(simulatorMonthsView, toggleableRadioButton, radioGroup, textView2, toggleableRadioButton2, simulatorMonthsView, toggleableRadioButton3, toggleableRadioButton4);
                                // Feeds callCounter back into callSeed before the binding is
                                // returned.
                                int i8 = callCounter + 1;
                                callSeed = i8 % 128;
                                int i9 = i8 % 2;
                                return simulatorMonthsLayoutBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. i2 then holds that id, and its resource
        // name is appended to the decoded prefix.
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(i2);
        // For timeouts below 65536 the shifted terms are 0, so the rotation is 22 and the length
        // is 31.
        int i10 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
        char[] cArr = {};
        int i11 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 31;
        int i12 = TextUtils.indexOf("", "", 0, 0) + 187;
        Object[] objArr = new Object[1];
        // The call asks for no reversal and uses i12 as the per-character offset. The String comes
        // back in objArr[0].
        decode(i10, cArr, i11, false, i12, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the encoded chars through reflected helpers and stores the result in objArr[0].
    private static void decode(int i, char[] cArr, int i2, boolean z, int i3, Object[] objArr) {
        try {
            int i4 = 2 % 2;
            CipherState state = new CipherState();
            // The output has length i2 and the loop reads cArr[0..i2-1], so cArr must hold at
            // least i2 chars.
            char[] cArr2 = new char[i2];
            state.index = 0;
            Throwable error;
            outer:
            while (true) {
                if (state.index < i2) {
                    state.current = cArr[state.index];
                    // Adds the offset i3 to the input char. The reflected method, called with that
                    // char and cipherKey, then replaces it.
                    cArr2[state.index] = (char) (i3 + state.current);
                    int i5 = state.index;
                    char c = cArr2[i5];
                    int key = cipherKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // Takes a cached reflected method by numeric key. If none is cached, it is
                        // resolved by a name built in lookupName, with parameter types (int, int).
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int i6 = ExpandableListView.getPackedPositionGroup(0L) + 68;
                            int i7 = 1150 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char c1 = (char) (41096 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, -107704919, false,
                                    lookupName(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                        }
                        // The static method is invoked with a null receiver, and its boxed result
                        // is unboxed as a Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    cArr2[i5] = charValue;
                    try {
                        // The loop body never increments state.index itself, so moving to the next
                        // char depends on this call updating the shared state.
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int i6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i7 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2063;
                            char c1 = (char) (TextUtils.indexOf("", "", 0) + 20751);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, -108810886, false,
                                    lookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    int i8 = decodeCounter + 101;
                    decodeToggle = i8 % 128;
                    int i9 = i8 % 2;
                    continue;
                }
                // Rotates left by shift. For example, with i2 = 5 and shift 2, "abcde" becomes
                // "cdeab": positions 3–4 receive the first two chars and positions 0–2 receive the
                // rest. A shift larger than i2 makes arraycopy throw.
                if (i > 0) {
                    state.shift = i;
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr2, i2 - state.shift, state.shift);
                    // When shift equals the length, the first copy already placed the whole array,
                    // so the second copy is skipped.
                    if (!(i2 - state.shift == 0)) {
                        System.arraycopy(cArr3, state.shift, cArr2, 0, i2 - state.shift);
                    }
                }
                // Reversal pass, so "abc" becomes "cba". Whether it starts at index 0 or 1 depends
                // on the parity of decodeToggle + 1. A start at 1 leaves cArr3[0] as the default
                // char.
                if (z) {
                    int i5 = decodeToggle + 1;
                    decodeCounter = i5 % 128;
                    char[] cArr3;
                    if (i5 % 2 != 0) {
                        cArr3 = new char[i2];
                        state.index = 1;
                    } else {
                        cArr3 = new char[i2];
                        state.index = 0;
                    }
                    while (state.index < i2) {
                        cArr3[state.index] = cArr2[(i2 - state.index) - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                int i6 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33;
                                int i7 = (KeyEvent.getMaxKeyCode() >> 16) + 2064;
                                char c = (char) (20751 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -108810886, false,
                                        lookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            // Leaves both loops at once and goes to the cause-unwrapping rethrow.
                            break outer;
                        }
                    }
                    int i8 = decodeToggle + 33;
                    decodeCounter = i8 % 128;
                    int i9 = i8 % 2;
                    cArr2 = cArr3;
                }
                // The rotated and possibly reversed chars become the result. It is returned
                // through objArr rather than as a return value.
                String result = new String(cArr2);
                int i12 = decodeCounter + 51;
                decodeToggle = i12 % 128;
                int i13 = i12 % 2;
                objArr[0] = result;
                return;
            }
            // Unwraps one level so that the exception thrown inside the invoked method reaches the
            // caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Covers failures that escape the loop, including the unwrapped cause. It rethrows
            // them without wrapping.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up member from nameBytes.
    private static String lookupName(short s, int i, int i2) {
        int i3 = s * 2 + 112;
        int i4 = i * 4 + 1;
        byte[] bArr = nameBytes;
        int i5 = i2 + 4;
        byte[] bArr2 = new byte[i4];
        int i6;
        if (bArr == null) {
            // The null-table branch replaces the start value with the length minus the starting
            // table index.
            i3 = i4 + -i5;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            int i7 = i6 + 1;
            bArr2[i6] = (byte) i3;
            if (i7 == i4) {
                // The hibyte constructor sets each char's high byte to 0, so each byte b becomes
                // char (b & 0xff).
                return new String(bArr2, 0);
            }
            i5++;
            // Subtracts the next table entry from the running value to get the next output byte.
            i3 += -bArr[i5];
            i6 = i7;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original throwable, checked or
        // not, propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
