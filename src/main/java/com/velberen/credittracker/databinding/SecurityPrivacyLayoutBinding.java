/*
 * Binds a security and privacy screen. inflate(LayoutInflater) inflates one layout resource, and
 * inflate(View) looks up ten child views by id in a fixed order, storing them in a new instance
 * whose toolbar, buttons and text views are public. If a lookup returns null, the id of that view
 * is turned into its resource name, appended to a message produced by decodeString, and thrown as
 * a NullPointerException. decodeString rebuilds text from the encodedChars table through
 * reflective methods obtained from MethodCache, some of whose names come from buildName. Several
 * methods also advance the shared flowState/flowStep or decodeState/decodeStep counters and branch
 * on their parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardButton;
import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.MethodCache;

/**
 * Implements ViewBinding, whose getRoot() hands the caller the outermost view of the inflated
 * layout.
 */
public final class SecurityPrivacyLayoutBinding implements ViewBinding {
    /**
     * Byte table that buildName walks as a series of deltas added to a running value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Seed that decodeString masks with 5 before passing the result to buildName.
     */
    private static final int NAME_SEED;
    // State for the parity checks that steer control flow inside decodeString.
    private static int decodeState;
    private static int decodeStep;
    // State for the parity checks that steer control flow in the other members.
    private static int flowState;
    private static int flowStep;
    /**
     * Character table that decodeString unpacks char by char through a reflective method before
     * slicing out the requested range.
     */
    private static char[] encodedChars;
    /**
     * Root view returned by getRoot and getRootLayout, which both reach it through dispatch and
     * rootFromArgs rather than reading it directly.
     */
    private final RelativeLayout rootLayout;
    public final CreditWiseToolbar toolbar;
    public final StandardButton closeButton;
    /**
     * Kept private, so code outside this class cannot read the Compose view or the two container
     * views, unlike the public toolbar, buttons and texts.
     */
    private ComposeView composeView;
    private View contentView;
    private View footerView;
    public final StandardButton primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;

    static {
        NAME_SEED = 227;
        // The counters start at 0 and 1, and each later write stores a sum modulo 128, so their
        // values stay in 0..127.
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
    }

    /**
     * Ignores key, mask and hash and always forwards args to rootFromArgs, so the result is the
     * root layout of the binding in args[0].
     */
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return rootFromArgs(args);
    }

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // flowStep is advanced from flowState before the lookup and flowState from flowStep after
        // it; from the initial state, next is 0 + 19 = 19, which is odd, then after is 19 + 39 =
        // 58, which is even, and root is returned.
        int next = flowState + 19;
        flowStep = next % 128;
        if (next % 2 == 0) {
            RelativeLayout root = (RelativeLayout) dispatch(new Object[]{this}, -1248776276, 1248776276,
                    System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        RelativeLayout root = (RelativeLayout) dispatch(new Object[]{this}, -1248776276, 1248776276,
                System.identityHashCode(this));
        int after = flowStep + 39;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Stores the views exactly as given; the constructor is private, so instances come only from
     * inflate(View), which passes each view after checking it is non-null.
     */
    private SecurityPrivacyLayoutBinding(RelativeLayout rootView, CreditWiseToolbar toolbar, StandardButton closeButton,
            ComposeView composeView, View containerContent, View containerFooter, StandardButton primaryButton,
            TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.composeView = composeView;
        this.contentView = containerContent;
        this.footerView = containerFooter;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    private static Object rootFromArgs(Object[] args) {
        // args[0] must be a SecurityPrivacyLayoutBinding: another type fails the cast with
        // ClassCastException and an empty array fails with ArrayIndexOutOfBoundsException.
        SecurityPrivacyLayoutBinding binding = (SecurityPrivacyLayoutBinding) args[0];
        int zero = 2 % 2;
        // flowState is read once into state and both counter updates derive from it, so flowStep
        // ends as (state + 25) % 128 whatever the earlier write stored.
        int state = flowState;
        int next = state + 101;
        flowStep = next % 128;
        int parity = next % 2;
        RelativeLayout root = binding.rootLayout;
        int after = state + 25;
        flowStep = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Public entry point that delegates to inflateLayout; with flowState at 0, next is 109, odd,
     * so the normal path runs and the binding is returned as built.
     */
    public static SecurityPrivacyLayoutBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowState + 109;
        flowStep = next % 128;
        if (next % 2 == 0) {
            inflateLayout(inflater);
            throw null;
        }
        SecurityPrivacyLayoutBinding binding = inflateLayout(inflater);
        int after = flowState + 35;
        flowStep = after % 128;
        int parity = after % 2;
        return binding;
    }

    private static SecurityPrivacyLayoutBinding inflateLayout(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowStep + 109;
        flowState = next % 128;
        int parity = next % 2;
        // Inflating with a null parent and attachToRoot false leaves the hierarchy detached, so
        // the caller has to add getRoot() to a container itself.
        SecurityPrivacyLayoutBinding binding = inflate(inflater.inflate(R.layout.EdgeToEdgeImpl, null,
                false));
        int after = flowStep + 5;
        flowState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * rootView must be a RelativeLayout, because the success path casts it; each child is found
     * with ViewBindings.findChildViewById under rootView.
     */
    private static SecurityPrivacyLayoutBinding inflate(View rootView) {
        int zero = 2 % 2;
        // missingId is set before each lookup, so when a lookup returns null and control leaves
        // the missing block, it still holds the id of the view that was not found.
        int missingId = R.id.ParcelableVolumeInfo;
        CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(rootView,
                R.id.ParcelableVolumeInfo);
        // Each lookup sits inside the null check of the one before it, so the first absent view
        // ends the chain and is the only one reported; later views are never looked up.
        missing: {
            if (toolbar != null) {
                int next = flowState + 35;
                flowStep = next % 128;
                StandardButton closeButton;
                if (next % 2 == 0) {
                    missingId = R.id.addOnConfigurationChangedListener;
                    closeButton = (StandardButton) ViewBindings.findChildViewById(rootView,
                            R.id.addOnConfigurationChangedListener);
                    int trap = 98 / 0;
                    if (closeButton == null) {
                        break missing;
                    }
                } else {
                    missingId = R.id.addOnConfigurationChangedListener;
                    closeButton = (StandardButton) ViewBindings.findChildViewById(rootView,
                            R.id.addOnConfigurationChangedListener);
                    if (closeButton == null) {
                        break missing;
                    }
                }
                int step = flowStep + 109;
                flowState = step % 128;
                int stepParity = step % 2;
                missingId = R.id.removeOnConfigurationChangedListener;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView,
                        R.id.removeOnConfigurationChangedListener);
                if (composeView != null) {
                    int check = flowStep + 75;
                    flowState = check % 128;
                    if (check % 2 != 0) {
                        int trapId = R.id.OnBackPressedDispatcherKt;
                        ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherKt);
                        throw null;
                    }
                    missingId = R.id.OnBackPressedDispatcherKt;
                    View contentView = ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherKt);
                    if (contentView != null) {
                        missingId = R.id.OnBackPressedDispatcheraddCallback1;
                        View footerView = ViewBindings.findChildViewById(rootView,
                                R.id.OnBackPressedDispatcheraddCallback1);
                        if (footerView != null) {
                            missingId = R.id.ActionBarContainer;
                            StandardButton primaryButton = (StandardButton) ViewBindings.findChildViewById(rootView,
                                    R.id.ActionBarContainer);
                            if (primaryButton != null) {
                                missingId = R.id.setDropDownHorizontalOffset;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.setDropDownHorizontalOffset);
                                if (titleText != null) {
                                    int textStep = flowStep + 37;
                                    flowState = textStep % 128;
                                    int textParity = textStep % 2;
                                    missingId = R.id.setDropDownVerticalOffset;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView,
                                            R.id.setDropDownVerticalOffset);
                                    if (subtitleText != null) {
                                        missingId = R.id.setPopupBackgroundDrawable;
                                        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView,
                                                R.id.setPopupBackgroundDrawable);
                                        if (bodyText != null) {
                                            missingId = R.id.MenuPopupWindowMenuDropDownListView;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.MenuPopupWindowMenuDropDownListView);
                                            if (footerText != null) {
                                                // The cast happens only after all ten views are
                                                // found, so a root of another type would throw
                                                // ClassCastException here rather than the
                                                // NullPointerException below.
                                                RelativeLayout root = (RelativeLayout) rootView;
                                                return new SecurityPrivacyLayoutBinding(root, toolbar, closeButton,
                                                        composeView, contentView, footerView, primaryButton, titleText,
                                                        subtitleText, bodyText, footerText);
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
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of that id, which is appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(missingId);
        byte[] flags = {};
        int[] params = {};
        Object[] result = new Object[1];
        // decodeString has no return value and writes its output into result[0], the one-element
        // array acting as an out parameter.
        decodeString(flags, false, params, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the shared character table into result[0].
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] result) {
        // Any Throwable, checked or not, ends in the outer catch and leaves through sneakyThrow,
        // so the method declares no exceptions.
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four ints: start offset into the table, output length, a
            // per-character subtraction and a rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            failed: {
                // The whole table is unpacked first: each char goes as an int to a reflective
                // method and the returned Character is stored at the same position, so unpacked
                // matches the source length.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    int position = 0;
                    while (position < sourceLength) {
                        char current = source[position];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) current};
                            // The Method is first fetched with MethodCache.cached and, only when
                            // that returns null, obtained from MethodCache.load with a key and
                            // arguments computed from platform calls.
                            Object method = MethodCache.cached(1596916003);
                            if (method == null) {
                                int first = TextUtils.getTrimmedLength("") + 40;
                                int second = 118 - (android.os.Process.myPid() >> 22);
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodCache.load(first, second,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31112),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // invoke with a null receiver means the target is a static method; its
                            // boxed Character result is unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            // A failure leaves the failed block for the shared unwrapping code at
                            // its end instead of continuing the loop.
                            error = thrown;
                            break failed;
                        }
                        unpacked[position] = charValue;
                        position++;
                        int loopStep = decodeState + 41;
                        decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    source = unpacked;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset, so offset + length must not exceed the
                // unpacked table length or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                // When flags is given it needs at least length entries; each position picks one of
                // two reflective two-argument transforms by whether its flag equals 1, and both
                // receive the current char and the previous output char, chaining each result to
                // the one before.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    int flagStep = decodeStep + 19;
                    decodeState = flagStep % 128;
                    int flagParity = flagStep % 2;
                    // previous starts as NUL for the first character and is replaced by each
                    // output char at the end of its iteration.
                    char previous = '\0';
                    while (true) {
                        if (cursor.index >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[cursor.index] == 1) {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Object method = MethodCache.cached(-1572799673);
                                if (method == null) {
                                    int first = TextUtils.getOffsetBefore("", 0) + 36;
                                    int second = Color.alpha(0) + 532;
                                    char third = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    byte nameSeed = (byte) (NAME_SEED & 5);
                                    byte nameCount = (byte) (nameSeed - 1);
                                    method = MethodCache.load(first, second, third, 1183427351, false,
                                            buildName(nameSeed, nameCount, (byte) nameCount),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable thrown) {
                                // Unlike the other branch, this one unwraps the cause of the
                                // reflective failure at once and rethrows it; the outer catch then
                                // passes it to sneakyThrow.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mixed[target] = charValue;
                        } else {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Object method = MethodCache.cached(953205604);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24;
                                    int second = 345 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3705);
                                    byte nameSeed = (byte) 0;
                                    byte nameCount = (byte) nameSeed;
                                    method = MethodCache.load(first, second, third, -602303692, false,
                                            buildName(nameSeed, nameCount, (byte) nameCount),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            mixed[target] = charValue;
                        }
                        previous = mixed[cursor.index];
                        // The cursor is passed twice to a reflective method; nothing else in this
                        // loop increments cursor.index, so the loop relies on this call to move to
                        // the next position.
                        try {
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = MethodCache.cached(-898039892);
                            if (method == null) {
                                method = MethodCache.load(TextUtils.getOffsetBefore("", 0) + 30,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 253,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                }
                // Rotates left by rotation places: with length 5, rotation 2 and abcde, tail is 3,
                // copy[0..1] (ab) lands at 3..4 and copy[2..4] (cde) at 0..2, giving cdeab;
                // rotation must not exceed length.
                if (rotation > 0) {
                    int rotateStep = decodeStep + 71;
                    decodeState = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Mirrors the array, as reversed[i] takes chars[length - i - 1]; for length 4,
                // position 0 gets index 3 and position 3 gets index 0.
                if (reverse) {
                    int reverseStep = decodeStep + 21;
                    decodeState = reverseStep % 128;
                    char[] reversed;
                    if (reverseStep % 2 != 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                        int loopStep = decodeState + 105;
                        decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; a shift of 3
                // turns 'e' (101) into 'b' (98).
                if (shift > 0) {
                    int shiftStep = decodeStep + 73;
                    decodeState = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                // Only this path writes result[0]; every failure path leaves it untouched and
                // throws instead.
                result[0] = new String(chars);
                return;
            }
            // Reflection wraps an exception thrown by the target method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Makes the same dispatch call as getRoot but leaves the flow counters alone, returning the
     * root typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return (RelativeLayout) dispatch(new Object[]{this}, -1248776276, 1248776276, System.identityHashCode(this));
    }

    /**
     * Produces 1 - 4 * count bytes: the first is seed + 105, and each later one adds the next
     * NAME_BYTES entry, read from index offset * 2 + 4 onward, to the running value; with count 0
     * only the first byte is written and the table is not read.
     */
    private static String buildName(int seed, short count, short offset) {
        int index = offset * 2 + 4;
        int scaled = count * 4;
        int value = seed + 105;
        byte[] source = NAME_BYTES;
        // count must be at most 0, because a positive count makes 1 - scaled negative and the
        // allocation throws NegativeArraySizeException.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // new String(out, 0) is the hibyte constructor: each char is its byte taken as
                // 0..255 with a zero high byte.
                return new String(out, 0);
            }
            position++;
            value += source[index];
            index++;
        }
    }

    /**
     * Rethrows any Throwable without wrapping; the unchecked cast to T lets checked exceptions
     * escape methods that do not declare them, and the RuntimeException return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
