/*
 * Builds the rating screen's view holder: inflate inflates the layout without attaching it, then
 * bind finds four child views by numeric id and wraps them with the root view. If a lookup returns
 * null, bind keeps the resource id of the view that failed and throws a NullPointerException whose
 * message is text from decodeString followed by that resource name. decodeString turns a char
 * array into text through methods resolved by reflection via MediaBrowserCompat, and decryptString
 * builds a name passed to that lookup. The four static counters are rewritten on most calls, each
 * kept in 0..127 by taking the result modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.resizable.ResizableImageView;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Instances are created only by bind, after all four child views have been found.
 */
public final class AppRatingFragmentBinding implements ViewBinding {
    /**
     * Source bytes for decryptString: after the first output byte, each step subtracts the next
     * byte here from the running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedBase;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int guardCounterA;
    private static int guardCounterB;
    /**
     * Set in the static block; each decoded character mixes its value with this key and a fixed
     * 64-bit constant.
     */
    private static long cipherKey;
    /**
     * Root of the inflated layout, returned by getRootLayout and, through it, by getRoot.
     */
    private final RelativeLayout rootView;
    private TextView ratingTitle;
    private ResizableImageView ratingImage;
    /**
     * The two buttons are public so callers can attach click handling directly; the title and
     * image stay private.
     */
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;

    /**
     * Passes attachToRoot as false, so the parent is used only for layout parameters and the
     * caller must add the returned root itself. Any missing child surfaces here as the
     * NullPointerException thrown by bind.
     */
    public static AppRatingFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int guard = 2 % 2;
        int step = AppRatingFragmentBinding.guardCounterB + 99;
        AppRatingFragmentBinding.guardCounterA = step % 128;
        int parity = step % 2;
        return AppRatingFragmentBinding.bind(layoutInflater.inflate(R.layout.PlaybackStateCompatApi21, viewGroup, false));
    }

    /**
     * Looks up title, image, positive button and negative button in that order, stopping at the
     * first null. missingId is moved forward just before each lookup, so when control falls
     * through to the error path it names the view that failed.
     */
    private static AppRatingFragmentBinding bind(View view) {
        int guard = 2 % 2;
        int step = AppRatingFragmentBinding.guardCounterB + 87;
        AppRatingFragmentBinding.guardCounterA = step % 128;
        int parity = step % 2;
        // Covers a failed title lookup; e.g. if the title is found but the image is not, missingId
        // has already become R.id.AppCompatActivity1 when the error is reported.
        int missingId = R.id.PredictiveBackHandlerKt;
        TextView ratingTitle = (TextView) ViewBindings.findChildViewById(view, 2131362463);
        if (ratingTitle != null) {
            int titleStep = AppRatingFragmentBinding.guardCounterA + 83;
            AppRatingFragmentBinding.guardCounterB = titleStep % 128;
            int titleParity = titleStep % 2;
            missingId = R.id.AppCompatActivity1;
            ResizableImageView ratingImage = (ResizableImageView) ViewBindings.findChildViewById(view, 2131362811);
            if (ratingImage != null) {
                missingId = R.id.MenuBuilderItemInvoker;
                AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363660);
                if (positiveButton != null) {
                    int buttonStep = AppRatingFragmentBinding.guardCounterA + 35;
                    AppRatingFragmentBinding.guardCounterB = buttonStep % 128;
                    if (buttonStep % 2 == 0) {
                        int negativeId = R.id.setCompoundDrawablesRelative;
                        AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363872);
                        throw null;
                    }
                    missingId = R.id.setCompoundDrawablesRelative;
                    AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363872);
                    if (negativeButton != null) {
                        // The cast requires the layout's root element to be a RelativeLayout; any
                        // other root type makes this throw ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        return new AppRatingFragmentBinding(rootLayout, ratingTitle, ratingImage, positiveButton, negativeButton);
                    }
                }
            }
        }
        // A required view is missing: report it with its resource name
        String resourceName = view.getResources().getResourceName(missingId);
        // Key handed to decodeString, which stores it on the parcelizer before any character is
        // processed.
        int key = 52733 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] encoded = {};
        Object[] result = new Object[1];
        AppRatingFragmentBinding.decodeString(key, encoded, result);
        // The decoded text is interned and the full resource name of the missing view is appended,
        // so the message identifies the absent id.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given chars with the key through reflected helpers; the text goes into result[0]
    private static void decodeString(int key, char[] encoded, Object[] result) {
        try {
            int guard = 2 % 2;
            // The parcelizer carries the key and the shared index a, and is passed twice to every
            // reflected call. The index is never advanced in this method; the loops move on only
            // because the invoked method changes it.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = key;
            int length = encoded.length;
            // Two passes: the first fills one long per input char, the second narrows each long to
            // a char.
            long[] decoded = new long[length];
            parcelizer.a = 0;
            Throwable failure;
            // First pass; each iteration either decodes one char and continues, or records a
            // throwable and leaves the loop.
            decodeLoop: while (true) {
                if (parcelizer.a >= encoded.length) {
                    char[] chars = new char[length];
                    parcelizer.a = 0;
                    while (parcelizer.a < encoded.length) {
                        chars[parcelizer.a] = (char) (int) decoded[parcelizer.a];
                        try {
                            Object[] args = {parcelizer, parcelizer};
                            // The method is fetched from a cache by id first; on a miss it is
                            // resolved through a longer lookup whose arguments come from platform
                            // queries and a name from decryptString.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int first = 21 - TextUtils.indexOf("", "", 0, 0);
                                int second = View.resolveSize(0, 0) + 660;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char third = (char) (23601 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                        AppRatingFragmentBinding.decryptString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            // A failure in the second pass also exits the outer loop, so it is
                            // reported the same way as a failure in the first pass.
                            failure = throwable;
                            break decodeLoop;
                        }
                        int step = AppRatingFragmentBinding.decodeCounterB + 57;
                        AppRatingFragmentBinding.decodeCounterA = step % 128;
                        int parity = step % 2;
                    }
                    // Built only once every element of chars has been filled.
                    String text = new String(chars);
                    int step = AppRatingFragmentBinding.decodeCounterA + 47;
                    AppRatingFragmentBinding.decodeCounterB = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // The caller reads the decoded text from result[0]; nothing is returned
                    // directly.
                    result[0] = text;
                    return;
                }
                // Counter parity picks one of two ways to combine the reflected value with the
                // key; both branches share the same argument layout and the same advancing call.
                int step = AppRatingFragmentBinding.decodeCounterA + 99;
                AppRatingFragmentBinding.decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    int index = parcelizer.a;
                    char ch = encoded[parcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) ch;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                                    283 - (android.os.Process.myPid() >> 22),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // Arguments are (char code, parcelizer, parcelizer); the method returns a
                        // boxed Long for the current char.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    // This branch ORs the key into the constant and adds the result to the
                    // reflected value.
                    decoded[index] = longValue + (AppRatingFragmentBinding.cipherKey | 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21;
                            int second = TextUtils.indexOf("", '0', 0) + 661;
                            char third = (char) (23601 - TextUtils.indexOf("", "", 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    AppRatingFragmentBinding.decryptString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Only reached when the advancing call succeeded; the loop then checks
                        // parcelizer.a again.
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                } else {
                    int index = parcelizer.a;
                    char ch = encoded[parcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) ch;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            int first = 37 - TextUtils.indexOf("", "", 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 284,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    // This branch XORs the reflected value with the key XORed with the same
                    // constant, so the two branches can yield different chars for the same input.
                    decoded[index] = longValue ^ (AppRatingFragmentBinding.cipherKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int second = TextUtils.indexOf("", '0', 0, 0) + 661;
                            char third = (char) (23601 - View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    AppRatingFragmentBinding.decryptString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                }
                // Reached only after a caught failure, leaving failure set for the code below.
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the wrapped cause is thrown first to expose the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes every throwable, checked ones included, through rethrow so this method needs
            // no throws clause.
            throw AppRatingFragmentBinding.rethrow(undeclared);
        }
    }

    // Builds a string from encodedBytes for the reflected helper lookup
    private static String decryptString(byte offsetSeed, short valueSeed, byte lengthSeed) {
        // Running value starts at valueSeed*2+100, the read offset at 4-offsetSeed*4, and the
        // output holds lengthSeed*4+1 bytes; e.g. lengthSeed 1 gives a 5-byte result.
        int value = valueSeed * 2 + 100;
        int offset = 4 - offsetSeed * 4;
        byte[] source = encodedBytes;
        int last = lengthSeed * 4;
        byte[] output = new byte[last + 1];
        int position;
        // With no source array, the offset moves forward by one and the start value drops by the
        // old offset.
        if (source == null) {
            int next = offset;
            next++;
            position = 0;
            value = -offset + value;
            offset = next;
        } else {
            position = 0;
        }
        while (true) {
            // Every position, the first included, gets the low byte of the running value before
            // the end check.
            output[position] = (byte) value;
            if (position == last) {
                // Uses the String constructor taking a high byte, so each output byte becomes a
                // char whose upper eight bits are zero.
                return new String(output, 0);
            }
            position++;
            byte delta = source[offset];
            offset++;
            // Each following byte is the previous value minus the next source byte.
            value = -delta + value;
        }
    }

    /**
     * Returns rootView unchanged; the counter updates around it do not affect the result.
     */
    public final RelativeLayout getRootLayout() {
        int guard = 2 % 2;
        int step = AppRatingFragmentBinding.guardCounterA + 41;
        AppRatingFragmentBinding.guardCounterB = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = this.rootView;
        int next = AppRatingFragmentBinding.guardCounterB + 43;
        AppRatingFragmentBinding.guardCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Private so that bind, which checks that no view is null, is the only way to build an
     * instance.
     */
    private AppRatingFragmentBinding(RelativeLayout relativeLayout, TextView textView, ResizableImageView resizableImageView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        this.rootView = relativeLayout;
        this.ratingTitle = textView;
        this.ratingImage = resizableImageView;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
    }

    /**
     * ViewBinding entry point; delegates to getRootLayout and returns the same RelativeLayout
     * typed as View.
     */
    @Override
    public final View getRoot() {
        int guard = 2 % 2;
        int step = AppRatingFragmentBinding.guardCounterB + 65;
        AppRatingFragmentBinding.guardCounterA = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = this.getRootLayout();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        int next = AppRatingFragmentBinding.guardCounterA + 113;
        AppRatingFragmentBinding.guardCounterB = next % 128;
        int nextParity = next % 2;
        return relativeLayout;
    }

    static {
        // Counters start as A=0 and B=1, so the first step values depend on which method runs
        // first.
        seedBase = 156;
        AppRatingFragmentBinding.decodeCounterA = 0;
        AppRatingFragmentBinding.decodeCounterB = 1;
        AppRatingFragmentBinding.guardCounterA = 0;
        AppRatingFragmentBinding.guardCounterB = 1;
        // The same key is used for every decodeString call.
        AppRatingFragmentBinding.cipherKey = -5559196693471652707L;
    }

    /**
     * The cast to T is unchecked and erased to Throwable, so any throwable propagates without a
     * throws clause. It never returns; callers write throw rethrow(...) so the compiler treats the
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
