/*
 * Binds an inflated layout whose root is a LinearLayout holding an AppCompatImageView, a
 * CreditwiseIndicatorLayout and a ViewPager. inflate goes through dispatch and inflateFromArgs to
 * inflateInternal, which inflates the layout without a parent and hands it to bind. bind looks up
 * the three children in order and either builds the binding or throws a NullPointerException: a
 * decoded prefix followed by the name of the first missing child. getRoot returns the root through
 * getRootLayout. The static slot counters are shared by all instances and rewritten on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditwiseIndicatorLayout;

import java.lang.reflect.Method;

import o.DecodeCursor;
import o.MediaBrowserCompat;

public final class ActivityWhyDialogBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int encodedLength;
    // The slot counters only feed the branch conditions below.
    private static int nextSlot;
    private static int nextSlotTemp;
    private static int slotCounter;
    private static int slotCounterTemp;
    /**
     * Passed alongside each char to the first reflective method in decodeChars.
     */
    private static int decodeSeed;

    public final AppCompatImageView imageView;

    public final CreditwiseIndicatorLayout indicatorLayout;

    /**
     * The view passed to bind, cast to LinearLayout there.
     */
    private final LinearLayout rootLayout;

    public final ViewPager viewPager;

    /**
     * The three int arguments are not read; args[0] supplies the LayoutInflater to inflate from.
     */
    public static Object dispatch(Object[] args, int selector, int complement, int hash) {
        return inflateFromArgs(args);
    }

    /**
     * Worked trace: after a first inflate slotCounterTemp is 65, so counter is 116; getRootLayout
     * then sets slotCounter to 84 and slotCounterTemp to 37, and this method overwrites
     * slotCounterTemp with (84 + 25) % 128 = 109.
     */
    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = slotCounterTemp + 51;
        slotCounter = counter % 128;
        int parity = counter % 2;
        LinearLayout rootLayout = getRootLayout();
        int nextCounter = slotCounter + 25;
        slotCounterTemp = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return rootLayout;
    }

    private ActivityWhyDialogBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, CreditwiseIndicatorLayout creditwiseIndicatorLayout, ViewPager viewPager) {
        this.rootLayout = linearLayout;
        this.imageView = appCompatImageView;
        this.indicatorLayout = creditwiseIndicatorLayout;
        this.viewPager = viewPager;
    }

    /**
     * Derives slotCounterTemp from the new slotCounter; for example 84 gives (84 + 81) % 128 = 37.
     */
    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int counter = slotCounterTemp + 19;
        int slot = counter % 128;
        slotCounter = slot;
        int parity = counter % 2;
        LinearLayout linearLayout = this.rootLayout;
        slotCounterTemp = (slot + 81) % 128;
        return linearLayout;
    }

    private static Object inflateFromArgs(Object[] args) {
        // args[0] must be a LayoutInflater, or the cast throws ClassCastException before anything
        // is inflated.
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int zero = 2 % 2;
        int counter = slotCounterTemp + 33;
        slotCounter = counter % 128;
        if (counter % 2 != 0) {
            inflateInternal(layoutInflater);
            throw new NullPointerException();
        }
        // From the initial slotCounterTemp of 1 the sum is 1 + 33 = 34, which is even, so this
        // return is the path taken.
        return inflateInternal(layoutInflater);
    }

    private static ActivityWhyDialogBinding inflateInternal(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        slotCounter = (slotCounterTemp + 13) % 128;
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // which bind casts to LinearLayout.
        return bind(layoutInflater.inflate(R.layout.IMediaControllerCallbackStub, null, false));
    }

    private static ActivityWhyDialogBinding bind(View view) {
        int zero = 2 % 2;
        // missingId is moved forward before each lookup, so the exception names the first absent
        // child, and children after it are not searched.
        int missingId = R.id.AppCompatDelegateImpl7;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImpl7);
        if (appCompatImageView != null) {
            missingId = R.id.AppCompatViewInflaterDeclaredOnClickListener;
            CreditwiseIndicatorLayout creditwiseIndicatorLayout = (CreditwiseIndicatorLayout) ViewBindings.findChildViewById(view, R.id.AppCompatViewInflaterDeclaredOnClickListener);
            if (creditwiseIndicatorLayout != null) {
                // With the initial values this gives 1 + 49 = 50.
                int counter = slotCounterTemp + 49;
                slotCounter = counter % 128;
                if (counter % 2 != 0) {
                    missingId = R.id.setTextOn;
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.setTextOn);
                    throw new NullPointerException();
                }
                missingId = R.id.setTextOn;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.setTextOn);
                if (viewPager != null) {
                    // Reached only when all three children were found.
                    LinearLayout linearLayout = (LinearLayout) view;
                    ActivityWhyDialogBinding activityWhyDialogBinding = new ActivityWhyDialogBinding(linearLayout, appCompatImageView, creditwiseIndicatorLayout, viewPager);
                    // Continuing the trace, 50 + 15 = 65, which is odd, so the binding is
                    // returned.
                    int nextCounter = slotCounter + 15;
                    slotCounterTemp = nextCounter % 128;
                    if (nextCounter % 2 == 0) {
                        throw new NullPointerException();
                    }
                    return activityWhyDialogBinding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Any jump tap timeout below 65536 ms shifts to 0, which gives a rotation of 30.
        int shift = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] encoded = new char[0];
        // lastIndexOf on an empty string returns -1, so length is 31 and offset on the next line
        // is 166.
        int length = TextUtils.lastIndexOf("", '0') + 32;
        int offset = TextUtils.lastIndexOf("", '0', 0) + 167;
        Object[] out = new Object[1];
        decodeChars(shift, encoded, length, false, offset, out);
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Decodes the message prefix for a missing view; the steps are looked up reflectively.
    private static void decodeChars(int shift, char[] encoded, int length, boolean reverse, int offset, Object[] out) {
        // For each char, offset is added, the sum is passed with decodeSeed to a reflectively
        // found method that returns a Character, and a second reflective call follows; afterwards
        // the array is rotated left by shift and reversed if reverse is set.
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // decoded is sized by length, not by encoded.length, so encoded must hold at least
            // length chars.
            char[] decoded = new char[length];
            cursor.mark = 0;
            int counter = nextSlot + 119;
            nextSlotTemp = counter % 128;
            int parity = counter % 2;
            // Only the second reflective call can change cursor.mark inside this loop, so the loop
            // ends only when that call moves it to length.
            while (cursor.mark < length) {
                cursor.current = encoded[cursor.mark];
                // The char cast keeps the low 16 bits of offset + current.
                decoded[cursor.mark] = (char) (offset + cursor.current);
                int index = cursor.mark;
                char value = decoded[index];
                int seed = decodeSeed;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 68;
                        int position = ImageFormat.getBitsPerPixel(0) + 1151;
                        char key = (char) (KeyEvent.getDeadChar(0, 0) + 41096);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -107704919, false,
                                decodeString(start, count, (byte) (count + 1)), new Class[]{int.class, int.class});
                    }
                    // A null return from the target fails when unboxed to char.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = transformed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int size = 33 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int position = 2064 - KeyEvent.normalizeMetaState(0);
                        char key = (char) (20751 - ((android.os.Process.getThreadPriority(0) + 20) >> 6));
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -108810886, false,
                                decodeString(start, count, (byte) count), new Class[]{Object.class, Object.class});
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
            // Rotates left by shift: the first shift chars go to the end and the rest move to the
            // front, so abcde with shift 2 becomes cdeab. A shift larger than length makes
            // arraycopy throw IndexOutOfBoundsException; zero or a negative value skips the
            // rotation.
            if (shift > 0) {
                cursor.shift = shift;
                // The copy keeps the original order, because both arraycopy calls write into
                // decoded.
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            // The only caller passes false, so this branch does not run on the path from bind.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.mark = 0;
                while (cursor.mark < length) {
                    int step = nextSlotTemp + 15;
                    nextSlot = step % 128;
                    int stepParity = step % 2;
                    // Index length - mark - 1 walks decoded from its last char back to the first.
                    reversed[cursor.mark] = decoded[length - cursor.mark - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int size = 33 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            int position = Gravity.getAbsoluteGravity(0, 0) + 2064;
                            char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 20751);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -108810886, false,
                                    decodeString(start, count, (byte) count), new Class[]{Object.class, Object.class});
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
                decoded = reversed;
            }
            // The method is void, so the string goes back through out[0].
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static ActivityWhyDialogBinding inflate(LayoutInflater layoutInflater) {
        // The trailing int arguments are not read by dispatch.
        return (ActivityWhyDialogBinding) dispatch(new Object[]{layoutInflater}, -1246749966, 1246749966, (int) System.currentTimeMillis());
    }

    static {
        // Starting values for the counter traces given on inflateFromArgs, bind and getRoot.
        encodedLength = 40;
        nextSlot = 0;
        nextSlotTemp = 1;
        slotCounter = 0;
        slotCounterTemp = 1;
        decodeSeed = 1474948356;
    }

    /**
     * The result has count * 3 + 1 bytes: the first is 114 - base * 2, and each later byte
     * subtracts source[position] after position advances from start + 4; with count 0 no source
     * byte is read.
     */
    private static String decodeString(byte start, short count, int base) {
        int last = count * 3;
        int value = 114 - base * 2;
        byte[] source = encodedBytes;
        int position = start + 4;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position + -value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                // Each byte becomes one char with high byte 0 through the String(byte[], int)
                // constructor.
                return new String(result, 0);
            }
            value += -source[position];
        }
    }

    /**
     * The cast to T is unchecked under erasure, so the throwable passes through unchanged even
     * when it is checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
