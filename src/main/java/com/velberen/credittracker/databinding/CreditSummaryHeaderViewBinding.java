/*
 * Looks up five child views under a root view, builds the nested pill tag binding from one of
 * them, and keeps them with the root in a holder whose view fields are all final. The static bind
 * method resolves the children in a fixed order and stops at the first one it cannot find. In that
 * case it builds an exception message: decryptString turns int data into a text prefix, and the
 * missing resource's name is appended to it. The method-lookup names it needs come from
 * unscrambleText. Static counters sequenceA to sequenceD are updated on each getter, bind and
 * decryptString call, and their parity selects between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Instances come only from bind because the constructor is private.
 */
public final class CreditSummaryHeaderViewBinding implements ViewBinding {
    /**
     * Root passed to bind, already cast to CreditSummaryHeaderView; getRoot and
     * getCreditSummaryHeaderView both hand it out.
     */
    @NonNull
    private final CreditSummaryHeaderView rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView footerText;

    /**
     * Holds the binding for the nested pill tag view rather than the raw view, so its own children
     * are already resolved.
     */
    @NonNull
    public final PillTagBinding pillTag;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from the field declaration order; bind passes title, subtitle,
     * footer, pill tag and container in this order.
     */
    private CreditSummaryHeaderViewBinding(@NonNull CreditSummaryHeaderView rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull PillTagBinding pillTag, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pillTag = pillTag;
        this.container = container;
    }

    /**
     * Returns the same root as getCreditSummaryHeaderView, widened to View as the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i4 = 2 % 2;
        // Counter step: sequenceD becomes (sequenceC + 105) mod 128; with sequenceC at its start
        // value 0 the sum is 105, which is odd, so the normal path continues.
        int i5 = sequenceC + 105;
        sequenceD = i5 % 128;
        if (i5 % 2 == 0) {
            getCreditSummaryHeaderView();
            throw null;
        }
        CreditSummaryHeaderView root = getCreditSummaryHeaderView();
        // Same kind of step with 27: from sequenceC 0 the sum 27 is odd, so root is returned.
        int i6 = sequenceC + 27;
        sequenceD = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public final CreditSummaryHeaderView getCreditSummaryHeaderView() {
        int i4 = 2 % 2;
        // With sequenceC at 0 the sum 111 is odd, so the field is returned.
        int i5 = sequenceC + 111;
        sequenceD = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static CreditSummaryHeaderViewBinding bind(@NonNull View rootView) {
        int i4 = 2 % 2;
        // create is reassigned before each lookup, so the error path after the nested ifs reports
        // the resource of the step that failed.
        int create = R.id.onWindowStartingSupportActionMode;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362772);
        if (titleText != null) {
            create = R.id.setSupportActionBar;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362773);
            if (subtitleText != null) {
                // With counters at their start values, sequenceD 1 plus 105 gives 106, which is
                // even, so the normal footer lookup runs and sequenceC becomes 106.
                int i5 = sequenceD + 105;
                sequenceC = i5 % 128;
                if (i5 % 2 != 0) {
                    int unused = R.id.openOptionsMenu;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131362774);
                    ((Object) null).hashCode();
                    throw null;
                }
                create = R.id.openOptionsMenu;
                TextView footerText2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362774);
                if (footerText2 != null) {
                    create = R.id.setPopupTheme;
                    View pillTag = ViewBindings.findChildViewById(rootView, 2131363805);
                    if (pillTag != null) {
                        // Continuing that trace, 106 + 39 is 145, which is odd, so the normal path
                        // runs and sequenceD becomes 145 mod 128 = 17.
                        int i6 = sequenceC + 39;
                        sequenceD = i6 % 128;
                        if (i6 % 2 == 0) {
                            PillTagBinding bind = PillTagBinding.bind(pillTag);
                            int unused2 = R.id.ForwardingListener;
                            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364252);
                            throw null;
                        }
                        // PillTagBinding.bind is called on the found view before the container is
                        // looked up.
                        PillTagBinding bind2 = PillTagBinding.bind(pillTag);
                        create = R.id.ForwardingListener;
                        LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364252);
                        if (container2 != null) {
                            // The cast requires the root to be a CreditSummaryHeaderView; any
                            // other View type raises ClassCastException here even when every child
                            // was found.
                            return new CreditSummaryHeaderViewBinding((CreditSummaryHeaderView) rootView, titleText, subtitleText, footerText2, bind2, container2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in create into
        // its full resource name.
        String resourceName = rootView.getResources().getResourceName(create);
        int messageLength = TextUtils.indexOf("", "", 0) + 31;
        Object[] objArr = new Object[1];
        // messageLength is the number of chars decryptString keeps in objArr[0], and that text
        // becomes the message prefix.
        decryptString(messageLength, new int[0], objArr);
        // intern returns the pooled copy of the prefix, and the missing view's resource name
        // follows it.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * decryptString drives sequenceA and sequenceB, while the getters and bind drive sequenceC and
     * sequenceD; each update stays in 0..127 through mod 128.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Read only in the round loop, where 91 & 5 is 1.
     */
    private static final int scrambleSeed = 91;
    private static int sequenceC = 0;
    private static int sequenceD = 1;
    /**
     * Each entry passes through the reflectively found int-to-int method before use; the block
     * loop reads indices 0 through 17.
     */
    private static int[] keyTable = {};
    /**
     * Read by unscrambleText as signed byte steps added to a running value.
     */
    private static final byte[] encodedBytes = {};

    // Decodes the block data with the key table and stores the first outLength chars in out[0].
    private static void decryptString(int outLength, int[] array, Object[] out) {
        try {
            int i4 = 2 % 2;
            // Its fields carry the block index and the two 32-bit halves between steps and into
            // the reflective calls.
            ICustomTabsServiceStub otherwise = new ICustomTabsServiceStub();
            char[] chars = new char[4];
            // Each two ints of input yield four chars, so the output capacity is twice the input
            // length.
            char[] chars2 = new char[array.length * 2];
            int[] staticObfuscationKeys = keyTable;

            int[] mapped;
            if (staticObfuscationKeys != null) {
                int length = staticObfuscationKeys.length;
                mapped = new int[length];
                for (int i = 0; i < length; i += 1) {
                    int existing = staticObfuscationKeys[i];
                    int value;
                    try {
                        Object[] args = {existing};
                        // Asks for the method by a single int first; only a null result triggers
                        // the seven-argument form, with computed arguments, the name from
                        // unscrambleText and the parameter types.
                        Object obj = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                        if (obj == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0) + 15;
                            int indexOf = 597 - TextUtils.indexOf("", "");
                            char c = (char) (TextUtils.getOffsetBefore("", 0) + 54782);
                            byte b = (byte) -1;
                            obj = MediaBrowserCompat.CoroutineDebuggingKt(offsetAfter, indexOf, c, 1512481468, false, unscrambleText((byte) 6, b, (byte) (b + 1)), new Class[]{int.class});
                        }
                        value = (Integer) ((Method) obj).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[i] = value;
                }
                staticObfuscationKeys = mapped;
            }

            // mapped is reallocated at the length of the first pass result and filled at 240 from
            // the second pass.
            int mappedSize = staticObfuscationKeys.length;
            mapped = new int[mappedSize];
            int[] unacceptable = keyTable;
            if (unacceptable != null) {
                int arrayLength = unacceptable.length;
                int[] mappedWithUnacceptable = new int[arrayLength];
                int i = 0;
                while (i < arrayLength) {
                    // Counter step sequenceB = (sequenceA + 19) mod 128; both branches map the
                    // entry through the same method and differ only in how the resolution
                    // arguments are computed.
                    int i8 = sequenceA + 19;
                    sequenceB = i8 % 128;
                    if (i8 % 2 == 0) {
                        int unacceptableValue = unacceptable[i];
                        int value;
                        try {
                            Object[] args2 = {unacceptableValue};
                            Object obj = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (obj == null) {
                                int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15;
                                int indexOf = TextUtils.indexOf("", "", 0) + 597;
                                char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54782);
                                byte b = (byte) -1;
                                obj = MediaBrowserCompat.CoroutineDebuggingKt(scrollBarFadeDuration, indexOf, c, 1512481468, false, unscrambleText((byte) 6, b, (byte) (b + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) obj).invoke(null, args2);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mappedWithUnacceptable[i] = value;
                    } else {
                        int unacceptableValue2 = unacceptable[i];
                        int value;
                        try {
                            Object[] args3 = {unacceptableValue2};
                            Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (obj2 == null) {
                                int modeOfFixation = View.MeasureSpec.getMode(0) + 15;
                                int mirror = AndroidCharacter.getMirror('0') + 549;
                                char c2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54782);
                                byte b = (byte) -1;
                                obj2 = MediaBrowserCompat.CoroutineDebuggingKt(modeOfFixation, mirror, c2, 1512481468, false, unscrambleText((byte) 6, b, (byte) (b + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) obj2).invoke(null, args3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mappedWithUnacceptable[i] = value;
                        i++;
                    }
                }
                unacceptable = mappedWithUnacceptable;
            }

            // Copies mappedSize entries, so the second pass result must be at least that long or
            // arraycopy throws; both passes read keyTable, so the lengths match.
            System.arraycopy(unacceptable, 0, mapped, 0, mappedSize);
            // The block index is the int offset into array and starts at 0.
            otherwise.ICustomTabsCallback = 0;

            // Each pass reads array[index] and array[index + 1], so a pair must exist at every
            // index the loop reaches.
            while (otherwise.ICustomTabsCallback < array.length) {
                // Splits the two ints into four 16-bit chars and joins them back into halves; for
                // 0x00010002 the chars are 1 and 2, and the half is (1 << 16) + 2 = 65538.
                chars[0] = (char) (array[otherwise.ICustomTabsCallback] >> 16);
                chars[1] = (char) array[otherwise.ICustomTabsCallback];
                chars[2] = (char) (array[otherwise.ICustomTabsCallback + 1] >> 16);
                chars[3] = (char) array[otherwise.ICustomTabsCallback + 1];
                otherwise.ArtificialStackFrames = (chars[0] << 16) + chars[1];
                otherwise.a = (chars[2] << 16) + chars[3];
                // Called with the round table both before and after each block.
                ICustomTabsServiceStub.ICustomTabsCallback(mapped);
                int i5 = sequenceB + 11;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;

                // Runs sixteen rounds. In each, left is XORed with entry i7 and passed through the
                // int function, and the reflective call combines the result with the helper's
                // state. Left then takes the old right, and right takes the returned value.
                for (int i7 = 0; i7 < 16; i7++) {
                    otherwise.ArtificialStackFrames ^= mapped[i7];
                    int roundValue = ICustomTabsServiceStub.ICustomTabsCallback(otherwise.ArtificialStackFrames);
                    int value;
                    try {
                        Object[] args5 = {otherwise, roundValue, otherwise, otherwise};
                        Object obj3 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                        if (obj3 == null) {
                            int axisOffset = MotionEvent.axisFromString("") + 30;
                            int indexOffset = TextUtils.indexOf("", "", 0, 0) + 1754;
                            char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte b3 = (byte) (scrambleSeed & 5);
                            byte b4 = (byte) -b3;
                            obj3 = MediaBrowserCompat.CoroutineDebuggingKt(axisOffset, indexOffset, c, 240249545, false, unscrambleText(b3, b4, (byte) (b4 + 1)), new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        value = (Integer) ((Method) obj3).invoke(null, args5);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    otherwise.ArtificialStackFrames = otherwise.a;
                    otherwise.a = value;
                }

                // Undoes the last rotation, then XORs right with entry 16 and left with entry 17,
                // so the table needs at least 18 entries.
                int i10 = otherwise.ArtificialStackFrames;
                otherwise.ArtificialStackFrames = otherwise.a;
                otherwise.a = i10;
                otherwise.a ^= mapped[16];
                otherwise.ArtificialStackFrames ^= mapped[17];
                int i11 = otherwise.ArtificialStackFrames;
                int i12 = otherwise.a;
                // The unsigned shift keeps sign bits out of the high chars. The four chars go to
                // chars2 at index*2 through index*2 + 3, matching the two ints consumed.
                chars[0] = (char) (otherwise.ArtificialStackFrames >>> 16);
                chars[1] = (char) otherwise.ArtificialStackFrames;
                chars[2] = (char) (otherwise.a >>> 16);
                chars[3] = (char) otherwise.a;
                ICustomTabsServiceStub.ICustomTabsCallback(mapped);
                chars2[otherwise.ICustomTabsCallback * 2] = chars[0];
                chars2[(otherwise.ICustomTabsCallback * 2) + 1] = chars[1];
                chars2[(otherwise.ICustomTabsCallback * 2) + 2] = chars[2];
                chars2[(otherwise.ICustomTabsCallback * 2) + 3] = chars[3];

                try {
                    Object[] args10 = {otherwise, otherwise};
                    Object obj10 = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                    if (obj10 == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so rgbOffset is
                        // 24.
                        int rgbOffset = Color.rgb(0, 0, 0) + 16777240;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // Subtracts the sign (-1, 0 or 1) of the timeout from 915; the next lines
                        // do the same with CPU time from 51743.
                        int timeoutOffset = 915 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char c3 = (char) (51743 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte b5 = (byte) 0;
                        byte b6 = (byte) (b5 - 1);
                        obj10 = MediaBrowserCompat.CoroutineDebuggingKt(rgbOffset, timeoutOffset, c3, 1629930826, false, unscrambleText(b5, b6, (byte) (b6 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj10).invoke(null, args10);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps only the first outLength chars; outLength must not exceed chars2.length or the
            // String constructor throws.
            out[0] = new String(chars2, 0, outLength);
        } catch (Throwable th2) {
            // Routes every failure, checked or not, through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Builds a byte string of length 1 - 2*mode. Its first byte is 116 - number, and each later
     * byte adds the next encodedBytes entry, read from index b + 5 onward.
     */
    private static String unscrambleText(short number, byte b, short mode) {
        int i3 = b + 4;
        int i4 = mode * 2;
        byte[] bArr = encodedBytes;
        int i5 = 116 - number;
        // Every call in this class passes mode = b + 1 with b = -1, so mode is 0. The array then
        // holds one byte and i6 is 0, so the loop returns on its first pass without reading
        // encodedBytes.
        byte[] decoded = new byte[1 - i4];
        int i6 = 0 - i4;
        int i7 = 0;
        if (bArr == null) {
            i7 = 0;
            i5 += i6;
        }
        while (true) {
            i3++;
            decoded[i7] = (byte) i5;
            int i9 = i7 + 1;
            if (i7 == i6) {
                // The constructor taking a high byte of 0 maps each byte to the char with the same
                // low 8 bits.
                return new String(decoded, 0);
            }
            i5 += bArr[i3];
            i7 = i9;
        }
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
