/*
 * Binds the views of an activity layout with an app bar, collapsing toolbar, compose view, header,
 * frame and toolbar, and exposes them as fields. inflate inflates the layout without a parent, and
 * bind looks up each child by id, stopping at the first that is absent. When a child is missing,
 * bind builds a message from decode and the missing view's resource name and throws it as a
 * NullPointerException. All static methods share the counters stateIndex and stateCursor (and
 * decode shares slotA and slotB), each kept below 128 by a % 128 step. getRoot and getRootLayout
 * both reach the root through dispatch and rootFromArgs.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Method;

import guard.CharCursor;
import guard.ReflectionCache;

public final class ActivitySingleFragmentToolbarBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 216;
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Starts at 0 and, like stateCursor, is only ever set to a sum modulo 128, so both stay in
     * 0..127.
     */
    private static int stateIndex;
    private static int stateCursor = 1;
    /**
     * Passed unchanged as the second int argument of the per-character transform in decode.
     */
    private static int keySeed = 1474948474;
    public final AppBarLayout appBar;
    private FrameLayout frame;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ComposeView composeView;
    public final CoordinatorLayout coordinator;
    public final CreditSummaryHeaderViewBinding header;
    /**
     * Same object as coordinator, because bind passes the cast root view for both constructor
     * arguments.
     */
    private final CoordinatorLayout rootLayout;
    public final CreditWiseToolbar toolbar;

    /**
     * Ignores the three int keys and forwards only args, whose first element must be the binding
     * instance.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int keyC) {
        return rootFromArgs(args);
    }

    @Override
    public final View getRoot() {
        int pad = 2 % 2;
        int next = stateIndex + 109;
        stateCursor = next % 128;
        int parity = next % 2;
        // Goes through dispatch rather than reading rootLayout directly, and identityHashCode only
        // fills a key that dispatch never reads.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) dispatch(new Object[]{this}, -1878964055, 1878964055, System.identityHashCode(this));
        int after = stateIndex + 55;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            int trap = 52 / 0;
        }
        return coordinatorLayout;
    }

    /**
     * Kept private so instances come only from bind, which has already checked every child for
     * null.
     */
    private ActivitySingleFragmentToolbarBinding(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ComposeView composeView, CoordinatorLayout coordinatorLayout, CreditSummaryHeaderViewBinding creditSummaryHeaderViewBinding, FrameLayout frameLayout, CreditWiseToolbar creditWiseToolbar) {
        this.rootLayout = root;
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.composeView = composeView;
        this.coordinator = coordinatorLayout;
        this.header = creditSummaryHeaderViewBinding;
        this.frame = frameLayout;
        this.toolbar = creditWiseToolbar;
    }

    /**
     * Casts args[0] without checking, so a non-binding first element throws ClassCastException.
     */
    private static Object rootFromArgs(Object[] args) {
        ActivitySingleFragmentToolbarBinding activitySingleFragmentToolbarBinding = (ActivitySingleFragmentToolbarBinding) args[0];
        int pad = 2 % 2;
        int next = stateCursor + 71;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        // The value returned is the root view bind received, not a separate child lookup.
        CoordinatorLayout coordinatorLayout = activitySingleFragmentToolbarBinding.rootLayout;
        int after = index + 39;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return coordinatorLayout;
    }

    /**
     * Delegates to inflateUnattached, so the result is never attached to a parent and the caller
     * must add getRoot() to a window or container.
     */
    public static ActivitySingleFragmentToolbarBinding inflate(LayoutInflater layoutInflater) {
        int pad = 2 % 2;
        int next = stateCursor + 45;
        stateIndex = next % 128;
        int parity = next % 2;
        ActivitySingleFragmentToolbarBinding inflate = inflateUnattached(layoutInflater);
        int after = stateCursor + 65;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return inflate;
    }

    private static ActivitySingleFragmentToolbarBinding inflateUnattached(LayoutInflater layoutInflater) {
        int pad = 2 % 2;
        int next = stateIndex + 37;
        stateCursor = next % 128;
        int parity = next % 2;
        // Passing a null parent with attachToRoot false returns the layout's own root view, which
        // bind then treats as the CoordinatorLayout.
        ActivitySingleFragmentToolbarBinding binding = bind(layoutInflater.inflate(R.layout.IMediaControllerCallbackStubProxy, null, false));
        int after = stateIndex + 71;
        stateCursor = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Looks up children in a fixed order: app bar, collapsing toolbar, compose view, header,
     * frame, toolbar; the first null ends the search.
     */
    private static ActivitySingleFragmentToolbarBinding bind(View view) {
        int pad = 2 % 2;
        // missingId is reassigned just before each lookup, so on failure it holds the id of the
        // child that was not found.
        int missingId = R.id.PlaybackStateCompatCustomAction;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362024);
        lookup: {
            if (appBarLayout != null) {
                int next = stateIndex + 117;
                stateCursor = next % 128;
                CollapsingToolbarLayout collapsingToolbarLayout;
                if (next % 2 == 0) {
                    missingId = R.id.registerForActivityResult;
                    collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362226);
                    int trap = 37 / 0;
                    if (collapsingToolbarLayout == null) {
                        break lookup;
                    }
                } else {
                    missingId = R.id.registerForActivityResult;
                    collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362226);
                    if (collapsingToolbarLayout == null) {
                        break lookup;
                    }
                }
                int step = stateCursor + 81;
                stateIndex = step % 128;
                int stepParity = step % 2;
                missingId = R.id.removeOnConfigurationChangedListener;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
                if (composeView != null) {
                    int composeStep = stateIndex + 29;
                    stateCursor = composeStep % 128;
                    int composeParity = composeStep % 2;
                    // The root view itself is cast, not found by id, so a layout whose root is not
                    // a CoordinatorLayout throws ClassCastException here.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    missingId = R.id.AlertControllerRecycleListView;
                    View headerView = ViewBindings.findChildViewById(view, 2131362613);
                    if (headerView != null) {
                        // The header is an included layout, so its own binding is created from the
                        // found view and stored instead of the raw view.
                        CreditSummaryHeaderViewBinding headerBinding = CreditSummaryHeaderViewBinding.bind(headerView);
                        missingId = R.id.initDelegate;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362624);
                        if (frameLayout != null) {
                            int frameStep = stateIndex + 123;
                            stateCursor = frameStep % 128;
                            int frameParity = frameStep % 2;
                            missingId = R.id.onTextChanged;
                            CreditWiseToolbar creditWiseToolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, 2131364113);
                            if (creditWiseToolbar != null) {
                                // Reached only when all five child lookups return non-null.
                                return new ActivitySingleFragmentToolbarBinding(coordinatorLayout, appBarLayout, collapsingToolbarLayout, composeView, coordinatorLayout, headerBinding, frameLayout, creditWiseToolbar);
                            }
                        }
                    }
                }
            }
        }
        // Every break out of the lookup block and every failed null check falls through to here,
        // which turns missingId into a readable resource name for the error.
        String resourceName = view.getResources().getResourceName(missingId);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int rotation = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] encoded = {};
        int length = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
        int offset = TextUtils.lastIndexOf("", '0') + 145;
        Object[] decoded = new Object[1];
        // decode fills decoded[0] with the message prefix; rotation and length are computed from
        // runtime calls rather than written as constants.
        decode(rotation, encoded, length, true, offset, decoded);
        // The resource name is appended after the decoded prefix, and the result is thrown as a
        // NullPointerException rather than returning null.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string of length chars into out[0]: each char is shifted by offset and passed
     * through a reflectively resolved transform, the array is then rotated left by rotation, and
     * reversed when reverse is true.
     */
    private static void decode(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] out) {
        try {
            int pad = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            Throwable failure;
            decoding: while (true) {
                // The loop has no increment of its own; cursor.index changes only inside the
                // reflective call further down, so progress depends on that call.
                if (cursor.index >= length) {
                    if (rotation > 0) {
                        int next = slotA + 123;
                        slotB = next % 128;
                        int parity = next % 2;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation by shift: for length 5 and shift 2, "abcde" becomes
                        // "cdeab", since the first two chars move to the end and the rest move to
                        // the front.
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    }
                    // Reverses into a new array so reads from chars are not overwritten while the
                    // copy is filled.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int next = slotA + 67;
                            slotB = next % 128;
                            int parity = next % 2;
                            // Mirrors positions: with length 5, index 0 takes chars[4] and index 4
                            // takes chars[0].
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.lookup(491453738);
                                if (method == null) {
                                    int start = 33 - Drawable.resolveOpacity(0, 0);
                                    int count = 2063 - ImageFormat.getBitsPerPixel(0);
                                    char tag = (char) (View.getDefaultSize(0, 0) + 20751);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(start, count, tag, -108810886, false,
                                            decodeBytesToString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    // Reached only after the filling loop completes; any failure leaves out[0]
                    // unset and throws instead.
                    String result = new String(chars);
                    int next = slotA + 51;
                    slotB = next % 128;
                    int parity = next % 2;
                    out[0] = result;
                    return;
                }
                // Each char is first placed as offset plus its encoded value, then replaced by the
                // transform's result before the cursor advances.
                int next = slotB + 13;
                slotA = next % 128;
                int parity = next % 2;
                cursor.current = encoded[cursor.index];
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                int seed = keySeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    Object method = ReflectionCache.lookup(492690937);
                    if (method == null) {
                        int start = 67 - TextUtils.indexOf("", '0');
                        int count = 1150 - Gravity.getAbsoluteGravity(0, 0);
                        char tag = (char) (ImageFormat.getBitsPerPixel(0) + 41097);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolve(start, count, tag, -107704919, false,
                                decodeBytesToString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                    }
                    // The transform receives the shifted char as an int and keySeed, and returns a
                    // Character that overwrites the slot.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = charValue;
                try {
                    // The same cached method at key 491453738 advances the cursor here and in the
                    // reverse loop; the resolve call runs only when the cache lookup returns null.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.lookup(491453738);
                    if (method == null) {
                        int start = 33 - Color.blue(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int count = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2063;
                        char tag = (char) (TextUtils.indexOf("", '0', 0) + 20752);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolve(start, count, tag, -108810886, false,
                                decodeBytesToString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective invoke wraps thrown exceptions, so the underlying cause is rethrown when
            // present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes every throwable, checked or not, through sneakyThrow so decode needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same path as getRoot, returning the root with its concrete CoordinatorLayout type.
     */
    public final CoordinatorLayout getRootLayout() {
        return (CoordinatorLayout) dispatch(new Object[]{this}, -1878964055, 1878964055, System.identityHashCode(this));
    }

    /**
     * Produces a string of dataLength * 3 + 1 bytes: the first is 114 - byteOffset * 2, and each
     * later byte subtracts the next source byte from the previous value, starting at index
     * arrayOffset * 4 + 4.
     */
    private static String decodeBytesToString(int arrayOffset, byte dataLength, byte byteOffset) {
        byte[] source = encodedBytes;
        int index = arrayOffset * 4 + 4;
        int value = 114 - byteOffset * 2;
        int size = dataLength * 3 + 1;
        byte[] result = new byte[size];
        int position;
        // For a null source, the first byte becomes size minus the start value and reading begins
        // one index later.
        if (source == null) {
            value = -value + size;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // With dataLength 0, size is 1, so this returns after writing the first byte and never
            // reads source.
            if (++position == size) {
                // The two-argument byte constructor with high byte 0 maps each byte to the char
                // with that low byte, without a charset.
                return new String(result, 0);
            }
            // Each step reads one more source byte, so dataLength 2 gives size 7 and reads six
            // bytes.
            value = -source[index] + value;
            index++;
        }
    }

    // Lets a checked Throwable pass through a method without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
