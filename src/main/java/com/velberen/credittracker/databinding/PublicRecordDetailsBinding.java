/*
 * Binds the children of one inflated layout into a ViewBinding: a LinearLayout root holding text,
 * Compose, scroll and nested-binding views. inflate and inflateLayout go through inflateView,
 * which inflates the layout without a parent and passes the root to bind. bind looks up each child
 * by id, wraps the included region with FcrSeeSomethingWrongLayoutBinding.bind, and hands every
 * view to the private constructor. When a lookup fails, bind throws a NullPointerException whose
 * message joins a string from decodeString with the missing view's resource name. decodeString
 * runs a 16-round pairwise transform through functions fetched from MethodCache. inflateView,
 * inflate, getRoot, getRead and bind all advance the shared static counters stateA and stateB.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import helpers.DecodeCursor;
import helpers.MethodCache;

public final class PublicRecordDetailsBinding implements ViewBinding {
    /**
     * Source array for buildKeyString. Because it is empty, buildKeyString returns only when it
     * finishes before reading it, which happens when count is 0, as in all three calls in this
     * class.
     */
    private static final byte[] emptyBytes = {};

    private static final int seed;

    /**
     * cipherCounterA and cipherCounterB are advanced alternately in each round of decodeString,
     * and each is kept in 0..127 by the modulo.
     */
    private static int cipherCounterA;

    private static int cipherCounterB;

    /**
     * stateA and stateB are static, so every binding instance shares them; each update is taken
     * modulo 128, which keeps them in 0..127.
     */
    private static int stateB;

    private static int stateA;

    /**
     * keyCharA and keyCharC are XORed with a long constant and narrowed to char before being added
     * into the mix term of the first and second half-round; keyCharB and keyCharD go unchanged
     * into the fourth argument of the round function.
     */
    private static char keyCharC;

    private static char keyCharD;

    private static char keyCharA;

    private static char keyCharB;

    /**
     * Returned by getRead and getRoot; bind casts the inflated view to LinearLayout, so the
     * layout's top element must be one.
     */
    private final LinearLayout rootView;

    private TextView headerTextView;

    private TextView subtitleTextView;

    public final ComposeView composeView;

    private LinearLayout header;

    private TextView detailTextView;

    private LinearLayout sectionLayout;

    private TextView valueTextView;

    /**
     * Binding of the included layout, made by FcrSeeSomethingWrongLayoutBinding.bind from the
     * child view bind finds by id.
     */
    public final FcrSeeSomethingWrongLayoutBinding seeSomethingWrongBinding;

    private ResizableAmountTextView amountView;

    private LinearLayout footerLayout;

    private TextView statusTextView;

    private NestedScrollView scrollView;

    private LinearLayout bottomLayout;

    private TextView footerTextView;

    static {
        // With these starting values, a first call to inflate sets stateA to 0 + 49 = 49, and
        // inflateView then computes 49 + 69 = 118.
        seed = 75;
        cipherCounterA = 0;
        cipherCounterB = 1;
        stateB = 0;
        stateA = 1;
        keyCharC = '\uc881';
        keyCharD = '\u7aff';
        keyCharA = '\ude81';
        keyCharB = '\u462b';
    }

    /**
     * Reads only the LayoutInflater at args[0]; the three int parameters are not used here.
     */
    public static Object inflateView(Object[] args, int first, int second, int third) {
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int unused = 2 % 2;
        // Derives stateB from stateA; the parity of the sum picks the attach flag below.
        int next = stateA + 69;
        stateB = next % 128;
        // LayoutInflater attaches only when a parent is given, so with a null parent either flag
        // yields the same unattached root, which bind then wraps. On the first call 118 is even
        // and the false flag is passed.
        return bind(next % 2 != 0
                ? layoutInflater.inflate(R.layout.ComponentActivityactivityResultRegistry1, null, true)
                : layoutInflater.inflate(R.layout.ComponentActivityactivityResultRegistry1, null, false));
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Advances stateA from stateB + 125 and later stateB from stateA + 61, then returns the
        // same LinearLayout that getRead gives.
        int next = stateB + 125;
        stateA = next % 128;
        int parity = next % 2;
        LinearLayout root = getRead();
        if (parity == 0) {
            int trap = 82 / 0;
        }
        int following = stateA + 61;
        stateB = following % 128;
        int followingParity = following % 2;
        return root;
    }

    private PublicRecordDetailsBinding(LinearLayout rootView, TextView headerTextView, TextView subtitleTextView,
            ComposeView composeView, LinearLayout header, TextView detailTextView, LinearLayout sectionLayout,
            TextView valueTextView, FcrSeeSomethingWrongLayoutBinding seeSomethingWrongBinding,
            ResizableAmountTextView amountView, LinearLayout footerLayout, TextView statusTextView,
            NestedScrollView scrollView, LinearLayout bottomLayout, TextView footerTextView) {
        // bind calls this constructor only after every view argument has been checked for null, so
        // each field of a built binding refers to a found view.
        this.rootView = rootView;
        this.headerTextView = headerTextView;
        this.subtitleTextView = subtitleTextView;
        this.composeView = composeView;
        this.header = header;
        this.detailTextView = detailTextView;
        this.sectionLayout = sectionLayout;
        this.valueTextView = valueTextView;
        this.seeSomethingWrongBinding = seeSomethingWrongBinding;
        this.amountView = amountView;
        this.footerLayout = footerLayout;
        this.statusTextView = statusTextView;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.footerTextView = footerTextView;
    }

    // Decodes the encoded chars pairwise in 16 rounds with reflectively loaded round functions
    // and stores a string of the given length in out[0].
    private static void decodeString(int length, char[] input, Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // output has the input's length, but only the first length chars become the string, so
            // length must not exceed input.length.
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Chars are read two at a time, so the input length must be even. This loop never
            // changes cursor.position itself; progress depends on the method invoked with the
            // cursor after each pair.
            while (cursor.position < input.length) {
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it runs
                // 58224, 17721, -22782 and onward as an int.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        // Each round first updates pair[1] from pair[0], then updates pair[0] from
                        // the new pair[1], so the two half-rounds must stay in this order.
                        if (round < 16) {
                            int next = cipherCounterA + 59;
                            cipherCounterB = next % 128;
                            int parity = next % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Addition binds tighter than XOR, so this is (low + sum) ^ ((low <<
                            // 4) + keyTerm).
                            int mixed = low + sum ^ (low << 4)
                                    + (char) (int) (keyCharA ^ 0x234a556318e91bf6L);
                            int shifted = low >>> 5;
                            char key = keyCharB;
                            char newHigh;
                            try {
                                Object[] roundArgs = new Object[4];
                                // The array is filled from index 3 down, so the round function
                                // receives (high, mixed, shifted, key); its Character result
                                // becomes the new high char.
                                roundArgs[3] = (int) key;
                                roundArgs[2] = shifted;
                                roundArgs[1] = mixed;
                                roundArgs[0] = (int) high;
                                // MethodCache.load runs only when MethodCache.get has no entry for
                                // this key; its arguments are computed from system values.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // With a positive uptime, offset is 36 - 1 = 35, the same
                                    // value the second half-round subtracts from.
                                    int offset = 36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    // Key codes are far below 65536, so the shift gives 0 and size
                                    // is 695.
                                    int size = (KeyEvent.getMaxKeyCode() >> 16) + 695;
                                    char marker = (char) (10528 - TextUtils.indexOf("", "", 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(offset, size, marker, 436327759, false,
                                            buildKeyString(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Failures from invoke and from the Character cast are both caught
                                // below and unwrapped the same way.
                                newHigh = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                // Leaving the labelled block with failure set skips the output
                                // writes and goes straight to the rethrow code.
                                break attempt;
                            }
                            pair[1] = newHigh;
                            char currentLow = pair[0];
                            int mixedHigh = newHigh + sum ^ (newHigh << 4)
                                    + (char) (int) (keyCharC ^ 0x234a556318e91bf6L);
                            int shiftedHigh = newHigh >>> 5;
                            char secondKey = keyCharD;
                            char newLow;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = shiftedHigh;
                                roundArgs[1] = mixedHigh;
                                roundArgs[0] = (int) currentLow;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int offset = 35 - (android.os.Process.myTid() >> 22);
                                    int size = 695 - Color.alpha(0);
                                    char marker = (char) (10528 - TextUtils.getOffsetAfter("", 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(offset, size, marker, 436327759, false,
                                            buildKeyString(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break attempt;
                            }
                            pair[0] = newLow;
                            sum -= 40503;
                            round++;
                            // Advances cipherCounterA from cipherCounterB, mirroring the update at
                            // the start of the round.
                            int following = cipherCounterB + 77;
                            cipherCounterA = following % 128;
                            int followingParity = following % 2;
                            continue;
                        }
                        // After 16 rounds the pair is written back to the same two positions it
                        // was read from.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        try {
                            // The cursor is passed as both arguments. The break that ends the
                            // round loop runs only after this call returns normally.
                            Object[] advanceArgs = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                // Scroll-bar fade duration and tap timeout are well below 65536,
                                // so both shifts give 0: offset is 25, marker is 0, and size is
                                // 1809 because resolveSize(0, 0) returns 0.
                                int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25;
                                int size = 1809 - View.resolveSize(0, 0);
                                char marker = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodCache.load(offset, size, marker, -301187311, false,
                                        buildKeyString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, advanceArgs);
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Reflective calls wrap the target's exception in an
                    // InvocationTargetException, so its cause is thrown when present; otherwise
                    // the caught throwable itself is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the root layout; it first sets stateB from stateA + 125, then sets stateA from that
     * value plus 31, both modulo 128.
     */
    public final LinearLayout getRead() {
        int unused = 2 % 2;
        int next = stateA + 125;
        int wrapped = next % 128;
        stateB = wrapped;
        if (next % 2 != 0) {
            throw null;
        }
        LinearLayout root = this.rootView;
        wrapped += 31;
        stateA = wrapped % 128;
        if (wrapped % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Public entry point. It advances stateA before inflation and stateB after it, while
     * inflateView and bind move the same counters in between.
     */
    public static PublicRecordDetailsBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = stateB + 49;
        stateA = next % 128;
        int parity = next % 2;
        // Only the inflater at args[0] is read; the two opposite constants and the truncated
        // current time are ignored by inflateView.
        PublicRecordDetailsBinding binding = (PublicRecordDetailsBinding) inflateView(new Object[]{layoutInflater},
                167577950, -167577950, (int) System.currentTimeMillis());
        // Tracing a first call from the initial values, inflateView and bind leave stateA at 55,
        // so this sum is 100 and stateB becomes 100.
        int following = stateA + 45;
        stateB = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Looks up children in a fixed order, and each found view lets the next lookup run. The first
     * null result ends the chain and throws with that view's name.
     */
    private static PublicRecordDetailsBinding bind(View view) {
        int unused = 2 % 2;
        // Before each lookup, missingId is set to the name id reported for that view. The numeric
        // ids passed to findChildViewById are written inline, separate from these R.id fields.
        int missingId = R.id.ArtificialStackFrames;
        TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, 2131361806);
        // A null at any level breaks out of this labelled block to the code that builds the
        // exception.
        missing: {
            if (headerTextView != null) {
                missingId = R.id.ICustomTabsCallbackStub;
                TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, 2131361807);
                if (subtitleTextView != null) {
                    missingId = R.id.removeOnConfigurationChangedListener;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
                    if (composeView != null) {
                        missingId = R.id.AlertControllerAlertParams1;
                        LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, 2131362587);
                        if (header != null) {
                            missingId = R.id.AlertControllerAlertParams;
                            TextView detailTextView = (TextView) ViewBindings.findChildViewById(view, 2131362588);
                            if (detailTextView != null) {
                                missingId = R.id.AlertControllerAlertParams4;
                                LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        2131362596);
                                if (sectionLayout != null) {
                                    // Advances stateA from stateB; on the first inflation this
                                    // gives 118 + 99 = 217, wrapped to 89.
                                    int next = stateB + 99;
                                    stateA = next % 128;
                                    TextView valueTextView;
                                    if (next % 2 == 0) {
                                        missingId = R.id.AlertControllerAlertParamsOnPrepareListViewListener;
                                        valueTextView = (TextView) ViewBindings.findChildViewById(view, 2131362597);
                                        int trap = 46 / 0;
                                        if (valueTextView == null) {
                                            break missing;
                                        }
                                    } else {
                                        missingId = R.id.AlertControllerAlertParamsOnPrepareListViewListener;
                                        valueTextView = (TextView) ViewBindings.findChildViewById(view, 2131362597);
                                        if (valueTextView == null) {
                                            break missing;
                                        }
                                    }
                                    missingId = R.id.AppCompatDialogExternalSyntheticLambda0;
                                    // The included layout is found as a plain View and turned into
                                    // its own binding before the lookups continue.
                                    View seeSomethingWrongView = ViewBindings.findChildViewById(view, 2131363443);
                                    if (seeSomethingWrongView != null) {
                                        int second = stateB + 31;
                                        stateA = second % 128;
                                        if (second % 2 == 0) {
                                            FcrSeeSomethingWrongLayoutBinding.bind(seeSomethingWrongView);
                                            int skippedId = R.id.ToolbarActionBar;
                                            ResizableAmountTextView amountView = (ResizableAmountTextView) ViewBindings.findChildViewById(view,
                                                    2131363462);
                                            throw null;
                                        }
                                        FcrSeeSomethingWrongLayoutBinding seeSomethingWrongBinding = FcrSeeSomethingWrongLayoutBinding.bind(seeSomethingWrongView);
                                        missingId = R.id.ToolbarActionBar;
                                        ResizableAmountTextView amountView = (ResizableAmountTextView) ViewBindings.findChildViewById(view,
                                                2131363462);
                                        if (amountView != null) {
                                            missingId = R.id.LocaleOverlayHelper;
                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    2131363463);
                                            if (footerLayout != null) {
                                                // stateB still holds the value inflateView set, so
                                                // on the first inflation this is 118 + 65 = 183,
                                                // wrapped to 55.
                                                int third = stateB + 65;
                                                stateA = third % 128;
                                                if (third % 2 == 0) {
                                                    int skippedId = R.id.ToolbarActionBar2;
                                                    TextView statusTextView = (TextView) ViewBindings.findChildViewById(view,
                                                            2131363464);
                                                    throw null;
                                                }
                                                missingId = R.id.ToolbarActionBar2;
                                                TextView statusTextView = (TextView) ViewBindings.findChildViewById(view,
                                                        2131363464);
                                                if (statusTextView != null) {
                                                    missingId = R.id.AppCompatRatingBar;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                            2131363964);
                                                    if (scrollView != null) {
                                                        missingId = R.id.ButtonBarLayout;
                                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                2131364157);
                                                        if (bottomLayout != null) {
                                                            missingId = R.id.setAttachListener;
                                                            TextView footerTextView = (TextView) ViewBindings.findChildViewById(view,
                                                                    2131364160);
                                                            if (footerTextView != null) {
                                                                // The root must be a LinearLayout; any other view
                                                                // type makes this cast throw ClassCastException.
                                                                LinearLayout rootView = (LinearLayout) view;
                                                                PublicRecordDetailsBinding binding = new PublicRecordDetailsBinding(rootView,
                                                                        headerTextView, subtitleTextView, composeView, header,
                                                                        detailTextView, sectionLayout, valueTextView,
                                                                        seeSomethingWrongBinding, amountView, footerLayout,
                                                                        statusTextView, scrollView, bottomLayout, footerTextView);
                                                                // Derives stateB from the stateA value left by the
                                                                // last lookup step before returning.
                                                                int last = stateA + 77;
                                                                stateB = last % 128;
                                                                int lastParity = last % 2;
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the id last stored in missingId, that is, the view that was not
        // found, becomes the tail of the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // resolveSize(0, 0) returns 0 for an unspecified measure spec, so decodeString is asked
        // for 31 chars.
        int length = View.resolveSize(0, 0) + 31;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(length, encoded, decoded);
        // The decoded prefix is interned, and the resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Same inflation path as inflate, but without advancing stateA or stateB here; inflateView and
     * bind still advance them.
     */
    private static PublicRecordDetailsBinding inflateLayout(LayoutInflater layoutInflater) {
        return (PublicRecordDetailsBinding) inflateView(new Object[]{layoutInflater}, 167577950, -167577950,
                (int) System.currentTimeMillis());
    }

    // Builds a lookup key from emptyBytes, starting at the given offsets.
    private static String buildKeyString(int start, int count, short base) {
        byte[] source = emptyBytes;
        // result holds count * 2 + 1 bytes, and position runs from 0 up to last inclusive.
        int last = count * 2;
        int index = start * 3 + 4;
        int value = base + 98;
        byte[] result = new byte[last + 1];
        int position;
        // Only a null source takes this branch, which moves index forward and folds it into value.
        // With emptyBytes set, the else branch runs and position starts at 0.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        // Each pass stores value, then adds the next source byte to it, so value is a running sum.
        // With count 0, the first store is also the last and source is never read.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) uses 0 as the high byte of every char, so each char equals
                // its byte's value in 0..255.
                return new String(result, 0);
            }
            position++;
            byte current = source[index];
            index++;
            value = current + value;
        }
    }

    /**
     * Type erasure turns the cast to T into no check, so any throwable, checked or not, propagates
     * unchanged. The RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
