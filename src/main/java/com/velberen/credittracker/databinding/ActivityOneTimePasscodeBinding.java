/*
 * Binds the children of an inflated passcode layout: inflate inflates a layout resource and passes
 * the view to bind, which looks up four children by id, wraps two of them in their own binding
 * classes and builds an instance around the root LinearLayout. If a child is missing, bind throws
 * a NullPointerException whose message is a string built by decodeString with the missing resource
 * name appended. decodeString fetches helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt and takes a member name from decryptKey. The static
 * counters are shared by all instances and calls: a method adds a constant to one counter, stores
 * the sum modulo 128 in another and branches on the sum's parity, and several of those branches
 * throw.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ActivityOneTimePasscodeBinding implements ViewBinding {
    /**
     * Byte source that decryptKey walks from a start index derived from its arguments.
     */
    private static final byte[] encodedBytes = {};
    private static final int xorKey;
    /**
     * decodeString adds a constant to phaseA, stores the sum modulo 128 in phaseB and picks a
     * branch by the sum's parity, so phaseB stays in 0..127.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;
    /**
     * Counters of the same kind for getRoot, getRootLayout, inflate and bind; updates from all of
     * these methods interleave.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Mixed into each value in decodeString's first pass, by multiplication on one branch and by
     * XOR on the other.
     */
    private static long keyLong = 1606996497697951599L;
    /**
     * Root view of the inflated layout, returned through getRootLayout and getRoot.
     */
    private final LinearLayout rootLayout;
    /**
     * The public view fields are set once by the constructor and hold the references bind found.
     */
    public final ViewAnimator viewAnimator;
    public final LayoutOneTimePasscodeEnterCodeBinding enterCodeBinding;
    public final LayoutOneTimePasscodeSendCodeBinding sendCodeBinding;
    public final AppCompatButton button;

    static {
        xorKey = 134;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int parity = 2 % 2;
        // For example, with indexB at its initial 1 the sum is 110, so indexA becomes 110 and the
        // even sum skips the throwing branch.
        int counter = indexB + 109;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            // On an odd sum getRootLayout still runs and advances indexB, then throw null raises a
            // NullPointerException.
            getRootLayout();
            throw null;
        }
        // getRootLayout rewrites indexB but not indexA, so the next sum still starts from the
        // indexA stored above.
        LinearLayout rootLayout = getRootLayout();
        // Continuing the example: 110 + 77 = 187, stored as 59 in indexB; 187 is odd, so the root
        // is returned.
        int nextCounter = indexA + 77;
        indexB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Only bind creates instances; the references are stored exactly as passed.
     */
    private ActivityOneTimePasscodeBinding(LinearLayout linearLayout, ViewAnimator viewAnimator, LayoutOneTimePasscodeEnterCodeBinding layoutOneTimePasscodeEnterCodeBinding, LayoutOneTimePasscodeSendCodeBinding layoutOneTimePasscodeSendCodeBinding, AppCompatButton appCompatButton) {
        this.rootLayout = linearLayout;
        this.viewAnimator = viewAnimator;
        this.enterCodeBinding = layoutOneTimePasscodeEnterCodeBinding;
        this.sendCodeBinding = layoutOneTimePasscodeSendCodeBinding;
        this.button = appCompatButton;
    }

    /**
     * Reads indexA without changing it and writes indexB twice; only the second write and its
     * parity decide whether the root is returned.
     */
    public final LinearLayout getRootLayout() {
        int parity = 2 % 2;
        int current = indexA;
        int counter = current + 61;
        indexB = counter % 128;
        int remainder = counter % 2;
        LinearLayout linearLayout = this.rootLayout;
        // Both sums start from the same indexA snapshot, so indexB ends as (indexA + 33) mod 128;
        // with indexA 110 that is 143, stored as 15, and the odd sum returns the layout.
        int nextCounter = current + 33;
        indexB = nextCounter % 128;
        // An even sum throws a NullPointerException instead of returning.
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return linearLayout;
    }

    // Decodes the given characters through reflective helpers and stores the resulting string in result[0].
    private static void decodeString(int key, char[] chars, Object[] result) {
        // Two passes share the helper object's field a as their position: the first turns each
        // char into a long in values, the second casts each long back to char in decoded. Any
        // Throwable is passed to rethrow so checked exceptions leave without being declared.
        try {
            int parity = 2 % 2;
            RemoteActionCompatParcelizer remoteActionCompatParcelizer = new RemoteActionCompatParcelizer();
            // The key is stored on the helper object, which is passed to every reflective call
            // below.
            remoteActionCompatParcelizer.ArtificialStackFrames = key;
            int length = chars.length;
            long[] values = new long[length];
            remoteActionCompatParcelizer.a = 0;
            while (true) {
                // The loop body never changes a itself, so each pass relies on the reflective
                // calls to move a forward until it reaches chars.length.
                if (remoteActionCompatParcelizer.a >= chars.length) {
                    char[] decoded = new char[length];
                    // Position is reset so the second pass starts from the first slot again.
                    remoteActionCompatParcelizer.a = 0;
                    while (true) {
                        if (remoteActionCompatParcelizer.a >= chars.length) {
                            // result[0] is the only way the decoded text leaves this method.
                            result[0] = new String(decoded);
                            return;
                        }
                        int counter = phaseA + 25;
                        phaseB = counter % 128;
                        // An even sum stores the char and runs the advancing call, then throws a
                        // NullPointerException instead of continuing the pass.
                        if (counter % 2 == 0) {
                            decoded[remoteActionCompatParcelizer.a] = (char) values[remoteActionCompatParcelizer.a];
                            try {
                                Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                                // The Method is first looked up by a numeric key; if that yields
                                // null it is requested again with extra arguments, including a
                                // name from decryptKey and the parameter types (Object, Object).
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    // PointF.length(0, 0) is 0, so the second argument comes to
                                    // 660.
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(21 - View.resolveSizeAndState(0, 0, 0), 660 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23601), -930504990, false, decryptKey((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                // Without a cause, as for a failed lookup or a ClassCastException
                                // on the cast, the original Throwable is rethrown.
                                throw th;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Casting the long to char keeps only its low 16 bits.
                        decoded[remoteActionCompatParcelizer.a] = (char) values[remoteActionCompatParcelizer.a];
                        try {
                            Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                // getScrollFriction returns a positive value, so the first two
                                // arguments come to 21 and 660, the same as in the other branch.
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float otherScrollFriction = ViewConfiguration.getScrollFriction();
                                method = MediaBrowserCompat.CoroutineDebuggingKt((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20, 661 - (otherScrollFriction > 0.0F ? 1 : otherScrollFriction == 0.0F ? 0 : -1), (char) (View.MeasureSpec.getMode(0) + 23601), -930504990, false, decryptKey((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                } else {
                    int counter = phaseA + 39;
                    phaseB = counter % 128;
                    // On an even sum the char's code goes through a reflective method taking (int,
                    // Object, Object), and the long result is multiplied by keyLong minus a
                    // constant.
                    if (counter % 2 == 0) {
                        int position = remoteActionCompatParcelizer.a;
                        char c = chars[position];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = remoteActionCompatParcelizer;
                            args[1] = remoteActionCompatParcelizer;
                            // The char is widened to int and boxed to match the Integer.TYPE
                            // parameter.
                            args[0] = Integer.valueOf(c);
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(37 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 283, (char) View.resolveSize(0, 0), 871061962, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                            }
                            // The result must be a Long; any other type fails the cast and goes
                            // through the catch below.
                            value = ((Long) ((Method) method).invoke(null, args)).longValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Long multiplication wraps silently on overflow, so the product is taken
                        // modulo 2^64.
                        values[position] = value * (keyLong - 7182247707012418304L);
                        try {
                            Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                            // Same advancing call as in the second pass; it moves the position to
                            // the next char.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(21 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 660 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ExpandableListView.getPackedPositionType(0L) + 23601), -930504990, false, decryptKey((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } else {
                        // The odd branch converts the char the same way but combines it by XOR
                        // instead of multiplication.
                        int position = remoteActionCompatParcelizer.a;
                        char c = chars[position];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = remoteActionCompatParcelizer;
                            args[1] = remoteActionCompatParcelizer;
                            args[0] = Integer.valueOf(c);
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(View.MeasureSpec.getSize(0) + 37, 283 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 871061962, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                            }
                            value = ((Long) ((Method) method).invoke(null, args)).longValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // XOR with a fixed mask is its own inverse, so applying the same mask
                        // twice gives back the original value.
                        values[position] = value ^ (0x63ac783c8156cb00L ^ keyLong);
                        try {
                            Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(21 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1), 660 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (23601 - TextUtils.indexOf("", "", 0)), -930504990, false, decryptKey((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Turns any failure, checked or not, into an exception thrown from here.
            throw rethrow(th);
        }
    }

    public static ActivityOneTimePasscodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int parity = 2 % 2;
        // For example, with indexA at its initial 0 the sum is 87, indexB becomes 87 and the odd
        // sum picks attachToParent false.
        int counter = indexA + 87;
        indexB = counter % 128;
        int layoutId;
        boolean attachToParent;
        // Both branches inflate the same layout; with attachToParent true LayoutInflater.inflate
        // attaches the view and returns viewGroup rather than the inflated root, so bind then
        // searches from the parent.
        if (counter % 2 == 0) {
            layoutId = R.layout.MediaBrowserCompatApi23ItemCallback;
            attachToParent = true;
        } else {
            layoutId = R.layout.MediaBrowserCompatApi23ItemCallback;
            attachToParent = false;
        }
        return bind(layoutInflater.inflate(layoutId, viewGroup, attachToParent));
    }

    private static ActivityOneTimePasscodeBinding bind(View view) {
        int parity = 2 % 2;
        // missingId always holds the id of the child being looked up, so the failure path below
        // can name whichever child was not found.
        int missingId = R.id.MediaSessionCompatQueueItem;
        // findChildViewById searches only the children of view and returns null when the id is
        // absent.
        ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, R.id.MediaSessionCompatQueueItem);
        if (viewAnimator != null) {
            missingId = R.id.AbsActionBarView;
            View enterCodeView = ViewBindings.findChildViewById(view, R.id.AbsActionBarView);
            if (enterCodeView != null) {
                // The nested binding is built before the next lookup, so it is created even if a
                // later child turns out to be missing.
                LayoutOneTimePasscodeEnterCodeBinding enterCodeBinding = LayoutOneTimePasscodeEnterCodeBinding.bind(enterCodeView);
                missingId = R.id.SubMenuBuilder;
                View sendCodeView = ViewBindings.findChildViewById(view, R.id.SubMenuBuilder);
                if (sendCodeView != null) {
                    int counter = indexB + 23;
                    indexA = counter % 128;
                    // On an odd sum the send-code binding and button lookup still run, but the
                    // method then throws a NullPointerException instead of returning.
                    if (counter % 2 != 0) {
                        LayoutOneTimePasscodeSendCodeBinding.bind(sendCodeView);
                        int buttonId = R.id.setTabContainer;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.setTabContainer);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    LayoutOneTimePasscodeSendCodeBinding sendCodeBinding = LayoutOneTimePasscodeSendCodeBinding.bind(sendCodeView);
                    missingId = R.id.setTabContainer;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.setTabContainer);
                    if (appCompatButton != null) {
                        // The root is cast to LinearLayout; a root of any other type raises
                        // ClassCastException here.
                        ActivityOneTimePasscodeBinding activityOneTimePasscodeBinding = new ActivityOneTimePasscodeBinding((LinearLayout) view, viewAnimator, enterCodeBinding, sendCodeBinding, appCompatButton);
                        // Advances indexB after a successful bind; the parity is computed but does
                        // not change the result.
                        int nextCounter = indexA + 79;
                        indexB = nextCounter % 128;
                        int remainder = nextCounter % 2;
                        return activityOneTimePasscodeBinding;
                    }
                }
            }
        }
        // The failure path starts here; getResourceName throws Resources.NotFoundException if
        // missingId is not a known resource.
        String resourceName = view.getResources().getResourceName(missingId);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the key passed on is 27847.
        int key = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27846;
        char[] chars = {};
        Object[] result = new Object[1];
        decodeString(key, chars, result);
        // The decoded prefix is interned and the missing child's resource name appended to form
        // the message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a member name for the reflective lookups from encodedBytes.
    private static String decryptKey(short start, byte offset, int count) {
        // Output length is 1 - 4 * count; every call here passes 0 for all three arguments, so the
        // array holds one byte and the loop returns after the first store without reading source.
        int scaledCount = count * 4;
        byte[] source = encodedBytes;
        int value = 100 - start * 4;
        int index = 4 - offset * 2;
        byte[] output = new byte[1 - scaledCount];
        int lastPosition = 0 - scaledCount;
        int position;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            value = lastPosition + -index;
            index = nextIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            if (position == lastPosition) {
                // String(byte[], int) sets each char's high byte to the given value, here 0, and
                // its low byte to the stored byte.
                return new String(output, 0);
            }
            // For longer outputs each step reads the next source byte and subtracts it from the
            // running value before the next store.
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so thrown leaves unchanged while the
     * compiler treats the method as throwing only T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Nothing is returned; the RuntimeException return type only lets callers write throw
        // rethrow(th) so the compiler sees that control ends there.
        throw (T) thrown;
    }
}
