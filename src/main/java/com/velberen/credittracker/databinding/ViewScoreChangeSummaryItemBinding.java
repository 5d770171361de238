/*
 * Turns an inflated score change item layout into one object holding its child views as typed
 * fields, and builds an error message when a required child is missing. inflate creates the
 * layout, attaches it to the given parent and passes it to bind, which looks up each child by id
 * in a fixed order. The first child that cannot be found sends bind to its failure path, which
 * gets a message prefix from decodeString and throws NullPointerException ending in that child's
 * resource name. decodeString maps charTable and tableWidth through methods obtained at run time,
 * decodes the character data two at a time, and stores the text in result[0]; buildName makes the
 * member names for those lookups from NAME_BYTES. The four static counters are advanced modulo 128
 * by almost every method, so all instances share them.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Implements ViewBinding so getRoot hands the whole item to whoever inflated it, while the public
 * final fields give direct access to the children.
 */
public final class ViewScoreChangeSummaryItemBinding implements ViewBinding {
    /**
     * Read by buildName, which subtracts successive entries from a running value to produce each
     * byte of a name.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 55;
    /**
     * Both pairs of counters stay within 0 to 127 because each update stores a non-negative sum
     * modulo 128; decodeString uses this pair.
     */
    private static int decodeCounter = 0;
    private static int decodeShadowCounter = 1;
    /**
     * Used by inflate, bind, getRootView and getRoot; each step adds a constant to one counter and
     * stores the result in the other.
     */
    private static int flowCounter = 0;
    private static int flowShadowCounter = 1;
    /**
     * Not used directly: decodeString maps each char through a looked-up method, and reads the
     * mapped copy at indices of the form multiplier times width plus offset.
     */
    private static char[] charTable = {};
    /**
     * Mapped the same way as charTable to get the width used in those index calculations.
     */
    private static char tableWidth = '\ucfcf';
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    private View childView;

    /**
     * Only bind calls this, passing the root first and then the children in the same order it
     * looked them up.
     */
    private ViewScoreChangeSummaryItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = relativeLayout;
        this.contentLayout = relativeLayout2;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.childView = view;
        this.imageView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
    }

    @NonNull
    public static ViewScoreChangeSummaryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int i = 2 % 2;
        // With flowShadowCounter still at its initial 1, step is 38 and flowCounter becomes 38.
        int step = flowShadowCounter + 37;
        flowCounter = step % 128;
        int parity = step % 2;
        // attachToParent is false so the parent supplies layout params without attaching; addView
        // then attaches explicitly, so each call appends another item to viewGroup.
        View view = layoutInflater.inflate(R.layout.LocalOnBackPressedDispatcherOwnerLocalOnBackPressedDispatcherOwner1, viewGroup, false);
        viewGroup.addView(view);
        ViewScoreChangeSummaryItemBinding bind = bind(view);
        step = flowShadowCounter + 41;
        flowCounter = step % 128;
        // From the initial state step is 1 + 41 = 42, which is even, so the bound item is
        // returned.
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    @NonNull
    private static ViewScoreChangeSummaryItemBinding bind(@NonNull View view) {
        int i = 2 % 2;
        // From the initial state step is 1 + 91 = 92, even, so the normal lookups run.
        int step = flowShadowCounter + 91;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int id = R.id.accessaddObserverForBackInvoker;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            ((Object) null).hashCode();
            throw null;
        }
        // Every lookup first stores its id in id, so when one returns null the failure path below
        // reports exactly that child.
        int id = R.id.accessaddObserverForBackInvoker;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            step = flowShadowCounter + 123;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.getOnBackPressedDispatcherannotations);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.getOnBackPressedDispatcherannotations;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton != null) {
                id = R.id.menuHostHelperlambda0;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (appCompatButton2 != null) {
                    id = R.id.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1;
                    View childView = ViewBindings.findChildViewById(view, id);
                    if (childView != null) {
                        id = R.id.AppCompatDelegateImplApi24Impl;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            step = flowCounter + 45;
                            flowShadowCounter = step % 128;
                            if (step % 2 == 0) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.PopupMenu2);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            id = R.id.PopupMenu2;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                step = flowShadowCounter + 71;
                                flowCounter = step % 128;
                                int parity = step % 2;
                                id = R.id.ResourceManagerInternalResourceManagerHooks;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    step = flowShadowCounter + 7;
                                    flowCounter = step % 128;
                                    if (step % 2 != 0) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.RtlSpacingHelper);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    id = R.id.RtlSpacingHelper;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        // The root itself is cast to RelativeLayout, so a layout
                                        // with a different root type fails here with
                                        // ClassCastException instead of the missing-view error.
                                        return new ViewScoreChangeSummaryItemBinding((RelativeLayout) view, relativeLayout, appCompatButton, appCompatButton2, childView, appCompatImageView, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full package:type/entry name of the first missing id, which becomes the tail
        // of the exception message.
        String resourceName = view.getResources().getResourceName(id);
        // combineMeasuredStates ORs its arguments, so with 0 and 0 this is 0 and length is 31.
        int length = 31 - View.combineMeasuredStates(0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the uptime is 1 whenever the clock reads a positive value, giving a key of
        // 103; it would be 104 only at exactly zero.
        byte key = (byte) (104 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        char[] data = {};
        Object[] result = new Object[1];
        decodeString(length, key, data, result);
        // The decoded prefix is interned and then joined with the resource name; the exception is
        // thrown on every path that reaches here.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    @NonNull
    private RelativeLayout getRootView() {
        int i = 2 % 2;
        // Reads flowCounter once, so both steps derive from the same value even though
        // flowShadowCounter changes between them.
        int counter = flowCounter;
        int step = counter + 29;
        flowShadowCounter = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = this.rootLayout;
        step = counter + 33;
        flowShadowCounter = step % 128;
        parity = step % 2;
        return relativeLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = flowShadowCounter + 63;
        flowCounter = i2 % 128;
        int parity = i2 % 2;
        // The parity of the new step decides the branch below; from the initial state 1 + 63 = 64
        // gives parity 0.
        RelativeLayout relativeLayout = getRootView();
        if (parity != 0) {
            int i3 = 46 / 0;
        }
        return relativeLayout;
    }

    // Decodes the given character data into result[0]; the helper methods are resolved reflectively.
    private static void decodeString(int length, byte key, char[] data, Object[] result) {
        // Works in four stages: map the char table, map the width, decode the data pairs into a
        // char array, then XOR every char and build the string; any throwable ends in rethrow so
        // callers see it unchanged.
        try {
            int i = 2 % 2;
            // Holds the current pair index and the two chars being decoded, and is passed whole
            // into the looked-up methods; the other fields read later are not assigned anywhere
            // else in this method.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = charTable;
            if (table != null) {
                int step = decodeCounter + 97;
                decodeShadowCounter = step % 128;
                int parity = step % 2;
                // The mapped copy has the same length as charTable, one output char per input char
                // in the same position.
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    step = decodeShadowCounter + 39;
                    decodeCounter = step % 128;
                    parity = step % 2;
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The one-argument lookup is tried first; only when it returns null does
                        // the code build the full lookup with offset, size, seed, key, name and
                        // parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            // Shifting the delay right by 16 leaves 0 for any delay under 65536,
                            // so offset is 41 in practice.
                            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // With a positive uptime this is 1 + 1217 = 1218.
                            int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1217;
                            // getDefaultSize returns its first argument for an unspecified measure
                            // spec, so seed is 0.
                            char seed = (char) View.getDefaultSize(0, 0);
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) nameStart;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 1453215924, false,
                                    buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                        }
                        // The target is static, so invoke gets a null receiver; Method.invoke
                        // wraps anything the target throws in InvocationTargetException.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Unwraps that InvocationTargetException so the target's own exception
                        // propagates instead of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[index] = charValue;
                    index++;
                    step = decodeCounter + 107;
                    decodeShadowCounter = step % 128;
                    parity = step % 2;
                }
                // Only the local reference changes; charTable itself keeps its original contents
                // for the next call.
                table = mapped;
            }
            char width = tableWidth;
            Throwable e;
            // Failures inside this labeled block break out of it and are unwrapped after it,
            // rather than being rethrown in place.
            decode: {
                char charValue;
                try {
                    Object[] args = {(int) width};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // With a positive uptime offset is 41, size is 1218 and seed is 0, the
                        // same arguments the per-char lookup above builds.
                        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
                        int size = 1218 - View.getDefaultSize(0, 0);
                        char seed = (char) Color.green(0);
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 1453215924, false,
                                buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    e = th;
                    break decode;
                }
                // decoded always has exactly length chars; the pair loop and the odd tail together
                // fill every slot.
                char[] decoded = new char[length];
                int pairEnd;
                // For the length 31 passed by bind, pairEnd is 30 and the last char, index 30, is
                // just shifted down by key.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (data[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // Pairs are handled only when at least one full pair exists; a length of 0 or 1
                // skips straight to the XOR step.
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        int step = decodeShadowCounter + 41;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1];
                        // Two equal chars are not looked up in the table; each is shifted down by
                        // key like the odd tail.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
                            decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                            step = decodeShadowCounter + 51;
                            decodeCounter = step % 128;
                            parity = step % 2;
                        } else {
                            int intValue;
                            try {
                                // The argument array matches the thirteen-entry parameter list
                                // built below, with the width in slots 2, 5, 8 and 11 and state in
                                // the others.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int offset = TextUtils.indexOf("", '0', 0) + 24;
                                    int size = (ViewConfiguration.getTouchSlop() >> 8) + 1926;
                                    // getAbsoluteGravity returns 0 for gravity 0, so seed is 4345.
                                    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 4345);
                                    // 55 is binary 110111 and 0xb is 001011, so the AND gives 3
                                    // and nameLength becomes 0.
                                    byte nameStart = (byte) (NAME_SEED & 0xb);
                                    byte nameLength = (byte) (nameStart - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, -1009003530, false,
                                            buildName(nameStart, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // The int result of the looked-up method decides which of three ways
                            // the pair is read from the table.
                            if (intValue == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // A packed child position sets the top bit, so it is
                                        // negative and offset becomes -1 + 69 = 68.
                                        int offset = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 69;
                                        // Thread priorities run from -20 to 19, so adding 20 and
                                        // shifting by 6 gives 0 and size is 1150.
                                        int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1150;
                                        char seed = (char) (41095 - android.os.Process.getGidForName(""));
                                        byte nameStart = (byte) NAME_BYTES.length;
                                        byte nameLength = (byte) (nameStart - 4);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, -423821741, false,
                                                buildName(nameStart, nameLength, (byte) nameLength),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    e = th;
                                    break decode;
                                }
                                // firstIndex comes from the looked-up method, while secondIndex is
                                // computed here from the state fields and the width.
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Adding width minus one before the modulo steps back with
                                // wraparound: for a width of 5, an offset of 0 becomes (0 + 4) % 5
                                // = 4 and an offset of 3 becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + charValue
                                        - 1) % charValue;
                                state.ICustomTabsService = (state.ICustomTabsService + charValue - 1) % charValue;
                                int firstIndex = state.a * charValue + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // Otherwise the offsets are swapped between the two multipliers,
                                // so each char takes its multiplier from one field and its offset
                                // from the other.
                                int firstIndex = state.a * charValue + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * charValue
                                        + state.ICustomTabsCallbackStubProxy;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; the loop stops at pairEnd, so the odd tail
                        // written earlier is never overwritten.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Applied to every char including the odd tail and equal pairs, after all table
                // lookups are done.
                for (int k = 0; k < length; k++) {
                    decoded[k] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break decode, with e holding the throwable caught from a lookup
            // or invoke.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Passes the throwable on as is, checked or not, without this method declaring it.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from the byte table.
    private static String buildName(byte b, short s, short s2) {
        // i is the read position in NAME_BYTES, i2 the running byte value starting at b * 2 + 113,
        // and i3 the last output index, so the name has s2 * 4 + 1 bytes.
        int i = (s * 2) + 4;
        int i2 = (b * 2) + 113;
        int i3 = s2 * 4;
        byte[] bArr = NAME_BYTES;
        byte[] bArr2 = new byte[i3 + 1];
        int i4;
        if (bArr == null) {
            i2 = i3 + (-i);
            i++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            // The current running value is written before the end check, so with s2 of 0 the name
            // is just the starting value.
            bArr2[i4] = (byte) i2;
            if (i4 == i3) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes a char from 0 to 255.
                return new String(bArr2, 0);
            }
            i4++;
            i2 += -bArr[i];
            i++;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, and T is inferred as RuntimeException at the call
        // site, so checked throwables pass without being declared; the RuntimeException return
        // type lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
