/*
 * Builds a binding for one inflated layout. inflate expands the layout resource with no parent,
 * and bind looks up eight child views by id in a fixed order, then passes them with the root to
 * the private constructor. getRoot and getRootContainer both reach the stored root through
 * dispatch and readRootView. Every public path also steps the static flow counters, which all
 * instances share without synchronization and which stay in 0 to 127. When a lookup finds nothing,
 * bind builds the exception message from a string produced by decodeString, which gets its
 * characters through reflectively resolved methods and decodeName.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.goal.ui.view.GoalSeekbarLayout;
import com.velberen.credittracker.shared.ui.view.ContentRater;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Holds typed references to the views of one inflated layout. Instances come only from bind, so
 * every view field is non-null once construction returns.
 */
public final class ActivityGoalsDetailsBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, whose entries are subtracted one by one from a running value.
     */
    private static final byte[] KEY_BYTES = {};
    private static final int keyOffset;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Combined with a constant and XORed into each value decodeString obtains, before that value
     * becomes a character.
     */
    private static long xorKey;

    static {
        // The flow counters start at 0 and 1, and each later update adds a constant and reduces
        // the sum mod 128.
        keyOffset = 203;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        xorKey = -390415050612059196L;
    }

    /**
     * Returned by both getRoot and getRootContainer; bind passes the same CoordinatorLayout here
     * and to rootContainer.
     */
    private final CoordinatorLayout rootView;
    private CoordinatorLayout rootContainer;

    public final FrameLayout contentFrame;

    public final ContentRater contentRater;

    public final TextView subtitleView;

    private LinearLayout detailsLayout;

    public final RelativeLayout goalLayout;

    private TextView titleView;

    public final GoalSeekbarLayout goalSeekbar;

    public final CreditWiseToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup succeeded; the headerLayout argument is
     * stored as detailsLayout.
     */
    private ActivityGoalsDetailsBinding(
            CoordinatorLayout rootView, CreditWiseToolbar toolbar,
            FrameLayout contentFrame, ContentRater contentRater,
            LinearLayout headerLayout, TextView titleView,
            TextView subtitleView, RelativeLayout goalLayout,
            GoalSeekbarLayout goalSeekbar, CoordinatorLayout rootContainer
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.contentRater = contentRater;
        this.detailsLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.goalLayout = goalLayout;
        this.goalSeekbar = goalSeekbar;
        this.rootContainer = rootContainer;
    }

    // Indirect entry point; the extra arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return readRootView(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Steps the counter: with flowCounterA at 0, counter is 113 and flowCounterB becomes 113,
        // and the mod keeps it below 128 for non-negative sums.
        int counter = flowCounterA + 113;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            CoordinatorLayout root = (CoordinatorLayout) dispatch(new Object[]{this}, -2014521255,
                    2014521255, System.identityHashCode(this));
            throw null;
        }
        // Goes through dispatch, which reads the rootView field, so the result is the same view
        // that was passed to bind.
        return (CoordinatorLayout) dispatch(new Object[]{this}, -2014521255, 2014521255,
                System.identityHashCode(this));
    }

    public final CoordinatorLayout getRootContainer() {
        // Reads the rootView field rather than rootContainer, but bind sets both to the same
        // object, so the result is the same view either way.
        return (CoordinatorLayout) dispatch(new Object[]{this}, -2014521255, 2014521255,
                System.identityHashCode(this));
    }

    private static Object readRootView(Object[] args) {
        // args must hold the binding at index 0, or the cast throws ClassCastException.
        ActivityGoalsDetailsBinding binding = (ActivityGoalsDetailsBinding) args[0];
        int unused = 2 % 2;
        int counter = flowCounterA + 39;
        // Stores into flowCounterB and keeps the value for the next step: with flowCounterA at 0,
        // counter is 39, then 39 + 95 = 134, so flowCounterA becomes 6.
        int next = flowCounterB = counter % 128;
        int parity = counter % 2;
        CoordinatorLayout root = binding.rootView;
        int counter2 = next + 95;
        flowCounterA = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 5 / 0;
        }
        return root;
    }

    /**
     * Public factory that delegates to inflateInternal and bind; it throws NullPointerException
     * from bind if the layout lacks a required view.
     */
    public static ActivityGoalsDetailsBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        // With flowCounterB at 1, counter is 108 and flowCounterA becomes 108.
        int counter = flowCounterB + 107;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        ActivityGoalsDetailsBinding binding = inflateInternal(inflater);
        int counter2 = flowCounterB + 105;
        flowCounterA = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 38 / 0;
        }
        return binding;
    }

    private static ActivityGoalsDetailsBinding inflateInternal(LayoutInflater inflater) {
        int unused = 2 % 2;
        int counter = flowCounterB + 25;
        flowCounterA = counter % 128;
        // Both arms of the conditional name the same layout, so the counter parity does not change
        // what is inflated. A null parent with attachToRoot false returns the new root detached
        // from any hierarchy.
        ActivityGoalsDetailsBinding binding = bind(inflater.inflate(counter % 2 != 0
                ? R.layout.MediaBrowserCompatCustomActionCallback : R.layout.MediaBrowserCompatCustomActionCallback,
                null, false));
        int counter2 = flowCounterB + 111;
        flowCounterA = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Each lookup runs only if the previous one found its view, and viewId is reassigned just
     * before each lookup. On failure it therefore still holds the id of the first missing view.
     */
    private static ActivityGoalsDetailsBinding bind(View rootView) {
        int unused = 2 % 2;
        int viewId = R.id.PlaybackStateCompat1;
        // findChildViewById searches the views under rootView and returns null when no view has
        // the id.
        CreditWiseToolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
        if (toolbar != null) {
            viewId = R.id.onPictureInPictureModeChanged;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, viewId);
            if (contentFrame != null) {
                viewId = R.id.ComponentActivityExternalSyntheticLambda1;
                ContentRater contentRater = ViewBindings.findChildViewById(rootView, viewId);
                if (contentRater != null) {
                    // Steps flowCounterB from flowCounterA between lookups; it does not change
                    // which ids are looked up.
                    int counter = flowCounterA + 115;
                    flowCounterB = counter % 128;
                    viewId = R.id.attachBaseContext;
                    LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, viewId);
                    if (counter % 2 == 0) {
                        int trap = 85 / 0;
                    }
                    if (headerLayout != null) {
                        viewId = R.id.onContentChanged;
                        TextView titleView = ViewBindings.findChildViewById(rootView, viewId);
                        if (titleView != null) {
                            viewId = R.id.getSupportParentActivityIntent;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, viewId);
                            if (subtitleView != null) {
                                int counter2 = flowCounterA + 101;
                                flowCounterB = counter2 % 128;
                                viewId = R.id.getResources;
                                RelativeLayout goalLayout = ViewBindings.findChildViewById(rootView, viewId);
                                if (counter2 % 2 == 0) {
                                    int trap = 37 / 0;
                                }
                                if (goalLayout != null) {
                                    viewId = R.id.onPostResume;
                                    GoalSeekbarLayout goalSeekbar = ViewBindings.findChildViewById(rootView, viewId);
                                    if (goalSeekbar != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // CoordinatorLayout. The same object is then passed as
                                        // both rootView and rootContainer.
                                        CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;
                                        ActivityGoalsDetailsBinding binding = new ActivityGoalsDetailsBinding(
                                                ((CoordinatorLayout) rootView), toolbar,
                                                contentFrame, contentRater, headerLayout, titleView,
                                                subtitleView, goalLayout, goalSeekbar, rootContainer);
                                        int counter3 = flowCounterA + 109;
                                        flowCounterB = counter3 % 128;
                                        int parity = counter3 % 2;
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        long xor = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot and is never negative, so the sign term
        // is 0 or 1 and the seed is 45658 or 45659.
        int length = 45658 + (xor < 0 ? -1 : (xor == 0 ? 0 : 1));
        char[] encodedChars = {};
        Object[] result = new Object[1];
        decodeString(length, encodedChars, result);
        // The decoded text is interned and placed before the resource name in the exception
        // message.
        String decodedSuffix = ((String) result[0]).intern();

        String finalMessage = decodedSuffix.concat(missingId);
        throw new NullPointerException(finalMessage);
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        // Runs two passes over encoded. The first fills a long array using the reflected call and
        // the XOR mask, and the second narrows each long to a char. Any throwable, checked or not,
        // leaves through rethrow.
        try {
            int unused = 2 % 2;
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            // The seed is stored on the state object before either pass, and that object is handed
            // to every reflected call.
            state.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.a = 0;
            while (state.a < encoded.length) {
                int counter = decodeCounterB + 107;
                decodeCounterA = counter % 128;
                int parity = counter % 2;
                int index = state.a;
                char encodedChar = encoded[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) encodedChar;
                    // Looks up a cached reflective Method by key. When that returns null, the
                    // longer overload resolves it with the given parameter types, here an int and
                    // two objects.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionChild(0L) + 38,
                                282 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the cause, so an InvocationTargetException surfaces as the exception
                    // the invoked method threw; with no cause, the original throwable is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is xorKey combined with a fixed constant and is the same for every
                // character.
                decoded[index] = value ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    // A second reflected call takes the state object twice and runs once per loop
                    // iteration, after the value is stored.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int offset = TextUtils.indexOf("", "") + 21;
                        int size = 659 - ImageFormat.getBitsPerPixel(0);
                        char tag = (char) (23601 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, tag, -930504990, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                new Class[]{Object.class, Object.class});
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
            char[] chars = new char[length];
            state.a = 0;
            int counter = decodeCounterB + 65;
            decodeCounterA = counter % 128;
            int parity = counter % 2;
            while (state.a < encoded.length) {
                // The cast to int and then char keeps only the low 16 bits of each decoded long.
                chars[state.a] = (char) (int) decoded[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int offset = 69 - AndroidCharacter.getMirror('0');
                        int size = TextUtils.lastIndexOf("", '0') + 661;
                        float minVolume = AudioTrack.getMinVolume();
                        char tag = (char) (23601 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, tag, -930504990, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                new Class[]{Object.class, Object.class});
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
            // The caller reads the result from out[0], since the method returns nothing.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from the key table, starting at the given offsets.
    private static String decodeName(byte count, short base, short start) {
        // The first output byte is 100 minus 4 times base. Table reading starts at index start +
        // 5, and each entry read is subtracted from the running value. For example, count 2 gives
        // length 7, so with start 0 the loop reads entries 5 through 10.
        int value = 100 - base * 4;
        int index = start + 4;
        int length = count * 3 + 1;
        byte[] table = KEY_BYTES;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            // When the table is null, the starting value becomes length minus index instead.
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            result[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to a
                // char from 0 to 255.
                return new String(result, 0);
            }
            value += -table[index];
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
