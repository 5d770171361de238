/*
 * Binds the child views of an inflated credit-factor layout into typed fields and returns them as
 * one ViewBinding. inflate inflates the layout into a parent and passes that parent to bindViews,
 * which looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Any failed lookup, or a null parent, ends in a NullPointerException whose text is
 * produced by decryptString; for a failed lookup the text ends with the name of the missing id.
 * decryptString offsets each input char, passes it through a method resolved through
 * MediaBrowserCompat.CoroutineDebuggingKt, then optionally rotates and reverses the buffer. The
 * static counters are rewritten as the methods run, and their parity picks between branches.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.read;

/**
 * The public frames are final, and the other view references are assigned only in the constructor,
 * so a binding never changes after bindViews creates it.
 */
public final class CreditFactorComponentViewBinding implements ViewBinding {
    /**
     * Table that decodeName walks by position, subtracting one entry per output byte after the
     * first.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeBase = 182;
    // Opaque counters that only feed parity checks.
    private static int recentIndex = 0;
    private static int nextIndex = 1;
    private static int offsetA = 0;
    private static int offsetB = 1;
    /**
     * Passed as the second argument, next to each char, to the per-char method in decryptString.
     */
    private static int seedValue = 1474948428;
    /**
     * The view handed to bindViews; on the inflate path this is the parent ViewGroup itself, and
     * getRoot returns it.
     */
    private final View root;
    @NonNull
    public final FrameLayout contentFrame;
    private AppCompatImageView imageView;
    private ConstraintLayout constraintLayout;
    private HorizontalContentDividerBinding dividerBinding;
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Called only from bindViews, after all six lookups have returned non-null views.
     */
    private CreditFactorComponentViewBinding(@NonNull View view, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout constraintLayout,
                                             @NonNull FrameLayout contentFrame, @NonNull HorizontalContentDividerBinding dividerBinding,
                                             @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame) {
        root = view;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.contentFrame = contentFrame;
        this.dividerBinding = dividerBinding;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int pad = 2 % 2;
        int counter = offsetB + 37;
        // Taking the sum mod 128 keeps the counters in 0..127. For example, offsetB = 1 gives a
        // counter of 38, so offsetA becomes 38 and the even branch returns root.
        offsetA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return root;
    }

    @NonNull
    public static CreditFactorComponentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        int pad = 2 % 2;
        // With the initial offsetA of 0 the counter is 47, so offsetB becomes 47 and the call goes
        // on to the parent check.
        int counter = offsetA + 47;
        offsetB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // LayoutInflater.inflate(int, ViewGroup) attaches the new views to a non-null parent, so
        // bindViews can then search the parent's children.
        if (parent != null) {
            inflater.inflate(R.layout.ResultReceiverMyRunnable, parent);
            CreditFactorComponentViewBinding binding = bindViews(parent);
            int nextCounter = offsetB + 25;
            offsetA = nextCounter % 128;
            if (nextCounter % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // A null parent always ends in an exception. For tap timeouts below 65536 ms the shift is
        // 3, and the offset is 110 plus the sign of the zoom-controls timeout.
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 3;
        char[] encoded = {};
        int length = TextUtils.indexOf("", "", 0) + 6;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 110;
        Object[] result = new Object[1];
        decryptString(shift, encoded, length, false, offset, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    @NonNull
    private static CreditFactorComponentViewBinding bindViews(@NonNull View view) {
        int pad = 2 % 2;
        int counter = offsetA + 123;
        offsetB = counter % 128;
        int parity = counter % 2;
        // Id of the view currently looked up, reported if it is missing.
        int missingId = R.id.onRetainNonConfigurationInstance;
        // Each lookup uses a literal id, and missingId is set just before it. When a lookup fails,
        // the error message then names the id being searched at that step.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362208);
        // Any lookup that returns null leaves this block, either through the nested ifs or through
        // break lookup, and control falls to the error path that builds the exception.
        lookup: {
            if (imageView != null) {
                missingId = R.id.ComponentActivityNonConfigurationInstances;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362292);
                if (constraintLayout != null) {
                    int layoutCounter = offsetA + 81;
                    offsetB = layoutCounter % 128;
                    if (layoutCounter % 2 == 0) {
                        int unusedId = R.id.onStop;
                        FrameLayout unusedFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362668);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    missingId = R.id.onStop;
                    FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362668);
                    if (contentFrame != null) {
                        missingId = R.id.setSupportProgressBarVisibility;
                        View dividerView = ViewBindings.findChildViewById(view, 2131362799);
                        if (dividerView != null) {
                            // The divider is a separate included layout, so it gets its own nested
                            // binding instead of a plain view field.
                            HorizontalContentDividerBinding dividerBinding = HorizontalContentDividerBinding.bind(dividerView);
                            missingId = R.id.setAllowStacking;
                            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131364152);
                            if (leftFrame != null) {
                                int frameCounter = offsetB + 125;
                                offsetA = frameCounter % 128;
                                FrameLayout rightFrame;
                                if (frameCounter % 2 != 0) {
                                    missingId = R.id.FitWindowsViewGroupOnFitSystemWindowsListener;
                                    rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131364255);
                                    int trap = 39 / 0;
                                    if (rightFrame == null) {
                                        break lookup;
                                    }
                                } else {
                                    missingId = R.id.FitWindowsViewGroupOnFitSystemWindowsListener;
                                    rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131364255);
                                    if (rightFrame == null) {
                                        break lookup;
                                    }
                                }
                                // Reached only when all six lookups have found their views.
                                return new CreditFactorComponentViewBinding(view, imageView, constraintLayout, contentFrame,
                                        dividerBinding, leftFrame, rightFrame);
                            }
                        }
                    }
                }
            }
        }
        // getResources().getResourceName throws Resources.NotFoundException if missingId is not a
        // valid resource. In that case that exception replaces the NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        // The shift here is 26 for tap timeouts below 65536 ms, and the length is 30 plus the sign
        // of the process CPU time. The offset is 94, because View.getDefaultSize returns the given
        // size (0) for a measure spec of 0. Reversal is requested on this path.
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 26;
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        int offset = 94 - View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decryptString(shift, encoded, length, true, offset, result);
        // The decoded prefix comes first and the resource name is appended after it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rebuilds an encoded string, optionally rotated and reversed, and stores it in out[0].
    private static void decryptString(int shift, char[] input, int length, boolean reverse, int offset, Object[] out) {
        try {
            int pad = 2 % 2;
            // The state object holds the loop index (mark), the current input char and the
            // rotation shift. It is passed as both arguments to the per-step method, and no other
            // code inside the loop changes mark. The loop therefore only moves forward and ends if
            // that call advances it.
            read state = new read();
            char[] chars = new char[length];
            state.mark = 0;
            Throwable error;
            // Each pass transforms one char. Once mark reaches length, the buffer is
            // post-processed and the method returns. Any throwable from a reflective step breaks
            // out with error set.
            decode: while (true) {
                if (state.mark >= length) {
                    // Rotates left by shift, so new chars[i] equals the old chars[i + shift]. For
                    // example, abcdef with shift 2 becomes cdefab. A shift larger than length
                    // makes arraycopy throw, and that throwable is rethrown through sneakyThrow.
                    if (shift > 0) {
                        int counter = nextIndex + 27;
                        recentIndex = counter % 128;
                        int parity = counter % 2;
                        state.shift = shift;
                        // The snapshot is needed because both copies write into chars, and the
                        // second would otherwise read chars the first has already moved.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.mark = 0;
                        while (state.mark < length) {
                            int counter = nextIndex + 17;
                            recentIndex = counter % 128;
                            if (counter % 2 != 0) {
                                reversed[state.mark] = chars[length % state.mark % 0];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
                                        int second = 2063 - ExpandableListView.getPackedPositionChild(0L);
                                        char key = (char) (20751 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte high = (byte) 1;
                                        byte low = (byte) (high - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -108810886, false,
                                                decodeName(high, low, (byte) low), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            } else {
                                // Mirrors the index: with length 4, reversed[0] takes chars[3] and
                                // reversed[3] takes chars[0].
                                reversed[state.mark] = chars[length - state.mark - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int first = 34
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2063;
                                        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20751);
                                        byte high = (byte) 1;
                                        byte low = (byte) (high - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -108810886, false,
                                                decodeName(high, low, (byte) low), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            }
                        }
                        int counter = nextIndex + 19;
                        recentIndex = counter % 128;
                        int parity = counter % 2;
                        chars = reversed;
                    }
                    String decoded = new String(chars);
                    int counter = recentIndex + 73;
                    nextIndex = counter % 128;
                    int parity = counter % 2;
                    // The method is void, so the decoded string is handed back through the
                    // caller's one-element array.
                    out[0] = decoded;
                    return;
                }
                // Each input char is first shifted by offset. For example, offset 110 and input 5
                // give 115. The per-char method then receives that value with seedValue, and its
                // Character result replaces the char.
                state.current = input[state.mark];
                chars[state.mark] = (char) (offset + state.current);
                int index = state.mark;
                char value = chars[index];
                int seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    // The method is first requested by key alone. Only when that returns null is
                    // it requested again with the longer argument list and the (int, int)
                    // parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int first = 68 - KeyEvent.getDeadChar(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int second = 1151 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char key = (char) (41097 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte high = (byte) 0;
                        byte low = (byte) high;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -107704919, false,
                                decodeName(high, low, (byte) low), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int first = Gravity.getAbsoluteGravity(0, 0) + 33;
                        int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2064;
                        char key = (char) (MotionEvent.axisFromString("") + 20752);
                        byte high = (byte) 1;
                        byte low = (byte) (high - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -108810886, false,
                                decodeName(high, low, (byte) low), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop moves to the next char. If the call throws, error is set
                    // and control falls to the break below.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflective calls wrap failures in InvocationTargetException, so the underlying cause
            // is rethrown when present. Otherwise the caught throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // The outer catch routes every throwable, checked ones included, through sneakyThrow
            // so the method needs no throws clause. The throw here is never reached with a
            // returned value.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a byte array of count * 3 + 1 entries. The first byte is base * 2 + 112, and each
     * later byte subtracts the next table entry, starting at position 4 - start * 3. With count 0
     * the result holds one byte and the method returns before the table is read, which is the case
     * for every caller here.
     */
    private static String decodeName(int base, short count, short start) {
        int value = (base * 2) + 112;
        byte[] data = encodedBytes;
        int pos = 4 - (start * 3);
        byte[] result = new byte[(count * 3) + 1];
        int written = 0;
        if (data == null) {
            value = (-value) + result.length;
            pos++;
        }
        do {
            int current = value;
            written++;
            result[written - 1] = (byte) current;
            if (written == result.length) {
                // String(byte[], int) with a high byte of 0 maps each byte b to the char (b &
                // 0xff), one char per byte.
                return new String(result, 0);
            }
            value = current + (-data[pos]);
            pos++;
        } while (true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this rethrows the original object unchanged
        // while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
