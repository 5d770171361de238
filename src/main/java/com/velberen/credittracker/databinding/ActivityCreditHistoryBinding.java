/*
 * Binds the credit history activity layout: the inflate overloads inflate that layout, and bind
 * looks up seven child views by id and stores them, with the root LinearLayout, in final fields.
 * When any child is missing, bind calls decodeString to build message text, appends the missing
 * view's resource name, and throws NullPointerException. decodeString gets Method objects from
 * MediaBrowserCompat.CoroutineDebuggingKt and uses them with the static key and table fields to
 * produce characters. decodeName supplies the method names for the fallback lookups, and rethrow
 * passes on whatever those reflective calls throw.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditwiseIndicatorLayout;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public final class ActivityCreditHistoryBinding implements ViewBinding {
    /**
     * Short table that decodeString reads only when it has no byte table to work from; both paths
     * index it through ArtificialStackFrames.
     */
    private static short[] encodedShorts;
    private static final byte[] NAME_DATA = {};
    /**
     * Keys that decodeString combines with the long constant 0x386a4e3d0bf406c7L; casting that XOR
     * back to int keeps only its low 32 bits, so each result equals the key XOR 0x0bf406c7.
     */
    private static int indexKey = 178595729;
    private static int lengthKey = 200541918;
    private static int seedKey = -1232358455;
    /**
     * When this array is non-null, decodeString reads characters from it instead of encodedShorts.
     */
    private static byte[] encodedBytes = new byte[]{};

    public final ComposeView composeView;
    public final TextView detailText;
    /**
     * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
     * to LinearLayout.
     */
    private final LinearLayout rootView;
    public final CreditwiseIndicatorLayout indicatorLayout;
    public final ViewPager pager;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final TextView textTertiary;

    /**
     * Parameter order follows the lookup order in bind, not the field order: the first three text
     * views become textPrimary, textSecondary and detailText, and the last becomes textTertiary.
     */
    private ActivityCreditHistoryBinding(LinearLayout linearLayout, ComposeView composeView, TextView textView, TextView textView2, TextView textView3, CreditwiseIndicatorLayout creditwiseIndicatorLayout, ViewPager viewPager, TextView textView4) {
        this.rootView = linearLayout;
        this.composeView = composeView;
        this.textPrimary = textView;
        this.textSecondary = textView2;
        this.detailText = textView3;
        this.indicatorLayout = creditwiseIndicatorLayout;
        this.pager = viewPager;
        this.textTertiary = textView4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCreditHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * A null parent inflates without parent layout params and attaches nothing.
     */
    public static ActivityCreditHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflate(layoutInflater, viewGroup, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, because inflating
     * with attach true would return the parent rather than the layout root that bind needs.
     */
    public static ActivityCreditHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.ICustomTabsCallback_Parcel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Each lookup is nested in the previous success, so the first missing child stops the chain
     * and leaves i holding that child's id.
     */
    private static ActivityCreditHistoryBinding bind(View view) {
        int i = R.id.removeOnConfigurationChangedListener;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = R.id.ComponentActivityactivityResultRegistry1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.FullyDrawnReporterOwner;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.ActionBarContainerApi21Impl;
                        CreditwiseIndicatorLayout creditwiseIndicatorLayout = (CreditwiseIndicatorLayout) ViewBindings.findChildViewById(view, i);
                        if (creditwiseIndicatorLayout != null) {
                            i = R.id.ActionBarContextView1;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                            if (viewPager != null) {
                                i = R.id.setTrackDrawable;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    // The root is cast to LinearLayout, so the layout's top-level
                                    // element must be one.
                                    return new ActivityCreditHistoryBinding((LinearLayout) view, composeView, textView, textView2, textView3, creditwiseIndicatorLayout, viewPager, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id left in i names the view that was not found; it goes at the end of the exception
        // message.
        String resourceName = view.getResources().getResourceName(i);
        byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int index = TextUtils.indexOf("", "") - 22094166;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // delta is the sign of the zoom timeout minus one: a positive timeout gives 0, zero gives
        // -1 and a negative one gives -2.
        short delta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int seed = 1115704126 - ExpandableListView.getPackedPositionChild(0L);
        int encodedLength = KeyEvent.normalizeMetaState(0) + 6;
        Object[] result = new Object[1];
        // The decoded text comes back through the one-element array, since decodeString returns
        // void.
        decodeString(mask, index, delta, seed, encodedLength, result);
        // The decoded prefix is interned and concatenated with the resource name, and the
        // NullPointerException ends bind on every missing-view path.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string into out[0], using helper methods resolved at runtime.
    private static void decodeString(byte mask, int index, short delta, int seed, int encodedLength, Object[] out) {
        ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
        StringBuilder builder = new StringBuilder();
        try {
            // Each helper is first fetched by a single int key; only when that returns null is the
            // longer lookup made, passing a name built by decodeName and the parameter types.
            Object lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
            if (lengthMethod == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte nameByte = (byte) (NAME_DATA[1] - 1);
                lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(40 - (byte) KeyEvent.getModifierMetaStateMask(),
                        1218 - TextUtils.getOffsetAfter("", 0),
                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        1993533228, false, decodeName(nameByte, nameByte, (byte) (nameByte + 3)),
                        new Class[]{int.class, int.class});
            }
            // The returned length decides the path: -1 sets extra to 1 and the length is then read
            // from a table; any other value is used as the character count directly.
            int count = (Integer) ((Method) lengthMethod).invoke(null, encodedLength, lengthKey);
            int extra = count == -1 ? 1 : 0;
            if (extra != 0) {
                byte[] data = encodedBytes;
                if (data != null) {
                    int length = data.length;
                    byte[] decoded = new byte[length];
                    // Each byte is passed through a reflected single-int helper; the resulting
                    // array is only tested for null, to choose between the byte and short tables.
                    for (int j = 0; j < length; j++) {
                        Object byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                        if (byteMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte nameByte = (byte) (NAME_DATA[1] - 1);
                            byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(34 - TextUtils.getOffsetBefore("", 0),
                                    1982 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (8567 - (ViewConfiguration.getScrollBarSize() >> 8)), -734731147, false,
                                    decodeName(nameByte, nameByte, (byte) (nameByte + 2)), new Class[]{int.class});
                        }
                        decoded[j] = (Byte) ((Method) byteMethod).invoke(null, (int) data[j]);
                    }
                    data = decoded;
                }
                if (data != null) {
                    byte[] source = encodedBytes;
                    Object indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (indexMethod == null) {
                        byte nameByte = (byte) (NAME_DATA[1] - 1);
                        indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(41 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1218 - KeyEvent.keyCodeFromString(""), (char) View.combineMeasuredStates(0, 0),
                                1993533228, false, decodeName(nameByte, nameByte, (byte) (nameByte + 3)),
                                new Class[]{int.class, int.class});
                    }
                    // The same two-int helper used for the length now maps index with indexKey to
                    // a position in encodedBytes.
                    int position = (Integer) ((Method) indexMethod).invoke(null, index, indexKey);
                    count = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                } else {
                    count = (short) ((short) (int) (encodedShorts[index
                            + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                }
            }
            // With a count of zero or less nothing is appended, so out[0] is the empty string and
            // bind's message is just the resource name.
            if (count > 0) {
                // Reading starts at this computed position and moves backwards one element per
                // character through the post-decrement in the loop below.
                state.ArtificialStackFrames = index + count - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L) + extra;
                Object startMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                if (startMethod == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte nameByte = (byte) (NAME_DATA[1] - 1);
                    startMethod = MediaBrowserCompat.CoroutineDebuggingKt(20 - ImageFormat.getBitsPerPixel(0),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2042,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 12290), -1074284560, false,
                            decodeName(nameByte, nameByte, nameByte),
                            new Class[]{Object.class, int.class, int.class, Object.class});
                }
                // The start helper fills state.ICustomTabsCallbackStub with the first character;
                // state.a then keeps the previous character for the running sum.
                Object started = ((Method) startMethod).invoke(null, state, seed, seedKey, builder);
                ((StringBuilder) started).append(state.ICustomTabsCallbackStub);
                state.a = state.ICustomTabsCallbackStub;
                byte[] data = encodedBytes;
                if (data != null) {
                    int length = data.length;
                    byte[] decoded = new byte[length];
                    for (int j = 0; j < length; j++) {
                        decoded[j] = (byte) (int) (data[j] ^ 0x386a4e3d0bf406c7L);
                    }
                    data = decoded;
                }
                // hasBytes is fixed once here, so every character in the loop comes from the same
                // table.
                boolean hasBytes = data != null;
                state.ICustomTabsCallback = 1;
                // The counter starts at 1 because the first character was already appended, so
                // count characters are produced in total.
                while (state.ICustomTabsCallback < count) {
                    if (hasBytes) {
                        byte value = (byte) (int) (encodedBytes[state.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
                        // Each character is the previous one plus the adjusted table value: for
                        // example, if the previous character is 65 and (value + delta) ^ mask is
                        // 1, the next is 66, and that becomes the base for the one after.
                        state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[state.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
                        state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + delta) ^ mask));
                    }
                    builder.append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    state.ICustomTabsCallback++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable e) {
            // Method.invoke wraps a helper's own exception in InvocationTargetException; taking
            // the cause passes on the original, and any throwable with no cause is passed on
            // unchanged.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Builds a method name from NAME_DATA for the runtime lookups above.
    private static String decodeName(byte length, byte offset, byte start) {
        // The output has last + 1 bytes, so a length argument of 2 yields a 7-character name; only
        // the first character is set from start alone.
        int last = length * 3;
        // dataIndex is incremented before each read, so the first byte used is at 4 - 4 * offset.
        int dataIndex = 3 - offset * 4;
        int value = 111 - start;
        byte[] chars = new byte[last + 1];
        for (int i = 0; ; i++) {
            chars[i] = (byte) value;
            if (i == last) {
                return new String(chars, 0);
            }
            dataIndex++;
            // Each later character is the previous one minus the NAME_DATA byte, so the name is
            // built as a running difference.
            value += -NAME_DATA[dataIndex];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
     * without being declared or wrapped; the RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
