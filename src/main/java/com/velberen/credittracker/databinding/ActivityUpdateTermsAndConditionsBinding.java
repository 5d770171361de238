/*
 * Binds the update-terms screen's layout, inflated from the IMediaSession layout resource, to
 * typed view fields. inflate turns the layout into a detached view tree and bind looks up each
 * required child, building the binding only when all are found. Otherwise bind throws a
 * NullPointerException whose message is a string from decodeChars joined with the missing view's
 * resource name. getRoot routes through dispatch and getRootFromArray to getRootLayout. Most
 * methods also step the shared static counters counterA and counterB modulo 128, and decodeChars
 * steps sequenceSeed and sequenceIndex.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import support.DecodeCursor;

/**
 * Holds views from one inflated layout; instances are only created by bind, so every field refers
 * to a view that was found in the tree.
 */
public final class ActivityUpdateTermsAndConditionsBinding implements ViewBinding {
    private RelativeLayout contentLayout;
    private FrameLayout frameLayout;
    private ScrollView scrollView;
    public final ComposeView composeView;
    public final AppCompatButton primaryButton;
    private final RelativeLayout rootLayout;
    public final AppCompatButton secondaryButton;
    public final TextView bodyText;
    public final TextView titleText;

    /**
     * The three int arguments are ignored; only args reaches getRootFromArray, so callers must put
     * the binding at index 0.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return getRootFromArray(args);
    }

    /**
     * A first element that is not a binding fails the cast with ClassCastException before any
     * counter changes.
     */
    private static Object getRootFromArray(Object[] args) {
        ActivityUpdateTermsAndConditionsBinding binding = (ActivityUpdateTermsAndConditionsBinding) args[0];
        int guard = 2 % 2;
        // Each counter update keeps the stored value in 0 to 127 via the modulo 128.
        int counter = counterA + 51;
        counterB = counter % 128;
        int parity = counter % 2;
        RelativeLayout rootLayout = binding.getRootLayout();
        int next = counterB + 39;
        counterA = next % 128;
        int nextParity = next % 2;
        return rootLayout;
    }

    /**
     * bind passes the same root view for both rootLayout and contentLayout, so those two fields
     * refer to one view.
     */
    private ActivityUpdateTermsAndConditionsBinding(RelativeLayout rootLayout, AppCompatButton button,
                                                    RelativeLayout contentLayout, ComposeView composeView, FrameLayout frameLayout,
                                                    TextView titleText, AppCompatButton secondaryButton, TextView bodyText, ScrollView scrollView) {
        this.rootLayout = rootLayout;
        primaryButton = button;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.scrollView = scrollView;
    }

    public final RelativeLayout getRootLayout() {
        int guard = 2 % 2;
        int counter = counterA;
        int next = counter + 87;
        counterB = next % 128;
        int parity = next % 2;
        RelativeLayout rootLayout = this.rootLayout;
        // counterB is written twice from the same counterA, so the second value wins; with
        // counterA at 0 it becomes 87 and then 17.
        int next2 = counter + 17;
        counterB = next2 % 128;
        int nextParity = next2 % 2;
        return rootLayout;
    }

    public static ActivityUpdateTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        int guard = 2 % 2;
        // For example, counterB of 1 gives 114, which is even, so the call returns the binding
        // from inflateInternal and leaves counterA at 114.
        int next = counterB + 113;
        counterA = next % 128;
        if (next % 2 != 0) {
            inflateInternal(inflater);
            ((Object) null).hashCode();
            throw null;
        }
        return inflateInternal(inflater);
    }

    private static ActivityUpdateTermsAndConditionsBinding inflateInternal(LayoutInflater inflater) {
        int guard = 2 % 2;
        int counter = counterA + 119;
        counterB = counter % 128;
        int layoutId;
        boolean attachToRoot;
        // Both branches use the same layout; with a null parent, LayoutInflater.inflate ignores
        // attachToRoot, so either way the returned view is the detached layout root.
        if (counter % 2 != 0) {
            layoutId = R.layout.IMediaSession;
            attachToRoot = false;
        } else {
            layoutId = R.layout.IMediaSession;
            attachToRoot = true;
        }
        return bind(inflater.inflate(layoutId, null, attachToRoot));
    }

    private static ActivityUpdateTermsAndConditionsBinding bind(View view) {
        int guard = 2 % 2;
        int counter = counterA + 73;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int resId = R.id.a;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361811);
            ((Object) null).hashCode();
            throw null;
        }

        // Each child lookup must succeed before the next runs; the first null skips the rest of
        // the nesting and reaches the error path below with resId still set to that lookup's
        // resource.
        int resId = R.id.a;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361811);
        if (primaryButton != null) {
            // The layout root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            resId = R.id.removeOnConfigurationChangedListener;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
            if (composeView != null) {
                int next = counterA + 57;
                counterB = next % 128;
                int nextParity = next % 2;
                resId = R.id.reportFullyDrawn;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362250);
                if (frameLayout != null) {
                    resId = R.id.ComponentActivityonBackPressedDispatcher2;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362302);
                    if (titleText != null) {
                        int next2 = counterB + 83;
                        counterA = next2 % 128;
                        int next2Parity = next2 % 2;
                        resId = R.id.setEnabledChangedCallbackactivity_release;
                        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362341);
                        if (secondaryButton != null) {
                            resId = R.id.SearchView;
                            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, 2131364335);
                            if (bodyText != null) {
                                resId = R.id.setIconified;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131364336);
                                if (scrollView != null) {
                                    // rootLayout is passed twice, filling both the rootLayout and
                                    // contentLayout parameters.
                                    return new ActivityUpdateTermsAndConditionsBinding(rootLayout, primaryButton,
                                            rootLayout, composeView, frameLayout, titleText, secondaryButton, bodyText,
                                            scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if resId is not a valid resource, in
        // which case that exception replaces the NullPointerException below.
        String resourceName = view.getResources().getResourceName(resId);
        int decodeShift = Color.blue(0) + 7;
        char[] emptyChars = {};
        int decodeLength = ExpandableListView.getPackedPositionType(0L) + 31;
        int decodeOffset = 100 - (android.os.Process.myPid() >> 22);
        // decodeChars reports its result only through out[0], so the one-element array is both
        // passed in and read back here through result.
        Object[] out;
        Object[] result = out = new Object[1];
        decodeChars(decodeShift, emptyChars, decodeLength, false, decodeOffset, out);
        // The decoded prefix is interned and the resource name appended, so the message ends with
        // the name of the view that was not found.
        String s = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    @Override
    // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The identity hash and the two constants are ignored by dispatch; the call ends in
        // getRootLayout and returns the root RelativeLayout.
        return (View) dispatch(new Object[]{this}, -2114878656, 2114878656, System.identityHashCode(this));
    }

    /**
     * Stepped modulo 128 inside decodeChars, where sequenceSeed is read and sequenceIndex is
     * written.
     */
    private static int sequenceSeed = 0;
    private static int sequenceIndex = 1;

    /**
     * Shared by the binding methods, each of which reads one of these and writes the other modulo
     * 128.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Only its lowest bit is read: 135 & 1 is 1, giving nameSeed 1 and nameCount 0 for the
     * cursor-method lookups.
     */
    private static final int keyLength = 135;

    private static final byte[] keyBytes = new byte[]{};
    /**
     * Passed as the second int argument to the reflective per-character method in decodeChars.
     */
    private static int charKey = 1474948422;

    // Builds a string from the running sum of keyBytes, starting at the derived key
    private static String decodeString(int offset, byte count, short start) {
        // A count of 0 makes length 1, so the loop stores one byte and returns before it ever
        // reads keyBytes.
        int length = count * 4 + 1;
        int key = offset * 2 + 112;
        int index = start * 2 + 4;
        byte[] bytes = keyBytes;
        byte[] result = new byte[length];
        int pos;
        if (bytes == null) {
            key = key + length;
            index = index + 1;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) key;
            if (next == length) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each stored byte becomes one char.
                return new String(result, 0);
            }
            // Each later byte is the previous one plus the next keyBytes entry, with the sum
            // wrapping when cast to byte.
            key = key + bytes[index];
            index = index + 1;
            pos = next;
        }
    }

    // Decodes an encoded char array through reflective helpers and stores the string in out[0]
    private static void decodeChars(int shift, char[] input, int length, boolean reverse, int offset, Object[] out) {
        try {
            int guard = 2 % 2;
            DecodeCursor reader = new DecodeCursor();
            char[] output = new char[length];
            reader.index = 0;
            // reader.index changes only inside the reflective cursor call below, so the loop ends
            // only if that call advances it.
            while (reader.index < length) {
                reader.currentChar = input[reader.index];
                // input must hold at least length chars; a shorter array fails here with
                // ArrayIndexOutOfBoundsException.
                output[reader.index] = (char) (offset + reader.currentChar);
                int index = reader.index;
                char decoded = output[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) decoded;
                    // A non-null result is used directly; only on null does the longer
                    // CoroutineDebuggingKt call build the Method from the computed arguments and
                    // the name from decodeString.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int lookupStart = 68 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int lookupLength = 1150 - KeyEvent.getDeadChar(0, 0);
                        char lookupKey = (char) (41096 - View.MeasureSpec.getSize(0));
                        byte nameSeed = (byte) 0;
                        byte nameCount = (byte) nameSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, -107704919,
                                false, decodeString(nameSeed, nameCount, (byte) nameCount), new Class[]{Integer.TYPE,
                                        Integer.TYPE});
                    }
                    // The method is static, hence the null receiver; it takes the offset char and
                    // charKey as ints, and its Character result replaces the char in output.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable t = e;
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                output[index] = decoded;
                try {
                    // The cursor is passed as both arguments; this call is what moves the loop on
                    // to the next char.
                    Object[] cursorArgs = {reader, reader};
                    Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method2 == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 34;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int lookupLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2063;
                        char lookupKey = (char) (AndroidCharacter.getMirror('0') + 20703);
                        byte nameSeed = (byte) (keyLength & 1);
                        byte nameCount = (byte) (nameSeed - 1);
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, -108810886,
                                false, decodeString(nameSeed, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method2).invoke(null, cursorArgs);
                } catch (Throwable th) {
                    Throwable th2 = th;
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // Rotates output left by shift; for length 5 and shift 2, abcde becomes cdeab. A shift
            // above length makes arraycopy throw IndexOutOfBoundsException.
            if (shift > 0) {
                reader.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - reader.shift, reader.shift);
                System.arraycopy(copy, reader.shift, output, 0, length - reader.shift);
            }
            // Builds the mirror image, reversed[i] = output[length - 1 - i], again advancing
            // reader through the reflective cursor call.
            if (reverse) {
                int next = sequenceSeed + 123;
                sequenceIndex = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                reader.index = 0;
                while (reader.index < length) {
                    reversed[reader.index] = output[length - reader.index - 1];
                    try {
                        Object[] cursorArgs = {reader, reader};
                        Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method3 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int lookupStart = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
                            int lookupLength = 2064 - View.combineMeasuredStates(0, 0);
                            char lookupKey = (char) (20751 - KeyEvent.normalizeMetaState(0));
                            byte nameSeed = (byte) (keyLength & 1);
                            byte nameCount = (byte) (nameSeed - 1);
                            method3 = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, -108810886,
                                    false, decodeString(nameSeed, nameCount, (byte) nameCount),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method3).invoke(null, cursorArgs);
                    } catch (Throwable th3) {
                        Throwable t2 = th3;
                        Throwable cause3 = t2.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw t2;
                    }
                }
                output = reversed;
            }
            // The string is built after the rotation and the optional reversal, so both take
            // effect in the result.
            String result = new String(output);
            int next2 = sequenceSeed + 103;
            sequenceIndex = next2 % 128;
            if (next2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does no check and the original throwable is thrown
        // unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
