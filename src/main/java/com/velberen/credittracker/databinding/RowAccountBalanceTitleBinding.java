/*
 * Builds a binding for a row layout whose LinearLayout root holds two TextViews, and exposes those
 * views as fields. inflate inflates the layout without attaching it and passes the view to bind,
 * which looks up both children by id and either builds the binding or throws a
 * NullPointerException whose message ends with the resource name of the id it could not find. The
 * message prefix comes from decryptString, which resolves helper methods through
 * MediaBrowserCompat lookups and folds the static key fields into each output character. getRoot,
 * getRootLayout, inflate, bind and decryptString all read and write the shared static counters
 * without synchronization.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class RowAccountBalanceTitleBinding implements ViewBinding {

    /**
     * Byte source that decodeConstant walks by offset, adding each byte it reads to a running
     * value.
     */
    private static final byte[] encodedData = {};

    /**
     * Set to 59 in the static block; decryptString masks it with 5 and with 6, giving 1 and 2, to
     * build the byte arguments it passes to decodeConstant.
     */
    private static final int key;

    // Counters that only drive the branch-parity checks below.
    private static int sequenceIndex;

    private static int sequenceNext;

    private static int stateIndex;

    private static int stateNext;

    /**
     * keyBits, mask and saltChar are each XORed with the same 64-bit constant in decryptString and
     * mixed into every output character, so changing any of them changes every decoded string.
     */
    private static long keyBits;

    private static int mask;

    private static char saltChar;

    /**
     * Final and assigned only by the constructor, so getRoot and getRootLayout return the same
     * instance for the life of the binding.
     */
    private final LinearLayout rootLayout;

    /**
     * Bound to the child with id MenuBuilderCallback, which is the first id bind checks.
     */
    public final TextView titleText;

    /**
     * Bound to the child with id LinearLayoutCompat, which bind checks only after the first child
     * is found.
     */
    public final TextView balanceText;

    static {
        saltChar = '\ubaa0';
        mask = -486345969;
        keyBits = -2211835783358727520L;
        // Starting values for the counters; each method advances one counter from the other and
        // reduces the result modulo 128, so they stay in the range 0 to 127.
        sequenceIndex = 0;
        sequenceNext = 1;
        stateIndex = 0;
        stateNext = 1;
        key = 59;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root LinearLayout typed as View.
     */
    @Override
    public final View getRoot() {
        int i = stateNext + 101;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            getRootLayout();
            Object[] objArr = null;
            int length = objArr.length;
            return null;
        }
        // Delegates to getRootLayout, which also updates both state counters before this method
        // updates stateIndex again.
        LinearLayout linearLayout = getRootLayout();
        int i2 = stateNext + 63;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return linearLayout;
    }

    /**
     * Private, so instances come only from bind, which has already confirmed that both TextViews
     * are non-null.
     */
    private RowAccountBalanceTitleBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.balanceText = textView2;
    }

    /**
     * Returns rootLayout unchanged; the counter updates around it do not affect the result.
     */
    public final LinearLayout getRootLayout() {
        int i = stateIndex + 77;
        stateNext = i % 128;
        int i2 = i % 2;
        LinearLayout linearLayout = this.rootLayout;
        int i3 = stateNext + 25;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return linearLayout;
    }

    /**
     * Passes false for attachToRoot, so viewGroup only supplies layout parameters and the caller
     * must add the returned root itself.
     */
    public static RowAccountBalanceTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = stateIndex + 81;
        stateNext = i % 128;
        int i2 = i % 2;
        RowAccountBalanceTitleBinding rowAccountBalanceTitleBindingBind = bind(layoutInflater.inflate(R.layout.ComponentActivityfullyDrawnReporter21, viewGroup, false));
        int i3 = stateIndex + 63;
        stateNext = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 96 / 0;
        }
        return rowAccountBalanceTitleBindingBind;
    }

    /**
     * view must be the inflated layout's root and must be a LinearLayout, since the cast when
     * building the binding fails for any other type.
     */
    private static RowAccountBalanceTitleBinding bind(View view) {
        TextView textView;
        // i records the id currently being looked up, so the error message after the lookups names
        // the child that was missing.
        int i = R.id.MenuBuilderCallback;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.MenuBuilderCallback);
        if (textView2 != null) {
            int i2 = stateNext + 85;
            stateIndex = i2 % 128;
            // i moves to the second id before that lookup, so if this child is null the message
            // names LinearLayoutCompat rather than MenuBuilderCallback.
            i = R.id.LinearLayoutCompat;
            textView = (TextView) ViewBindings.findChildViewById(view, R.id.LinearLayoutCompat);
            if (i2 % 2 != 0) {
                int i3 = 15 / 0;
            }
            if (textView != null) {
                RowAccountBalanceTitleBinding rowAccountBalanceTitleBinding = new RowAccountBalanceTitleBinding((LinearLayout) view, textView2, textView);
                int i3 = stateNext + 35;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                return rowAccountBalanceTitleBinding;
            }
        }
        // Reached only when a lookup returned null; the resource name of id i is appended to the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume (1, 0 or -1) is added to a fixed offset; for example, a
        // positive volume gives 1 - 1559082363 = -1559082362.
        int targetIndex = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1559082363;
        char[] cArr = new char[0];
        // For thread ids below 2^22 the shift gives 0, so the cipher key is 62773.
        char c = (char) ((android.os.Process.myTid() >> 22) + 62773);
        char[] cArr2 = new char[0];
        char[] cArr3 = new char[0];
        Object[] objArr2 = new Object[1];
        decryptString(targetIndex, cArr, c, cArr2, cArr3, objArr2);
        // The decoded prefix is interned, then the resource name is appended to it.
        throw new NullPointerException(((String) objArr2[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(int targetIndex, char[] data, char cipherKey, char[] table, char[] scrambled, Object[] out) {
        try {
            // holder carries the loop index in CoroutineDebuggingKt and a character result in
            // ArtificialStackFrames between the helper calls.
            ICustomTabsService_Parcel holder = new ICustomTabsService_Parcel();
            int scrambledLen = scrambled.length;
            char[] buffer = new char[scrambledLen];
            int tableLen = table.length;
            char[] tableBuffer = new char[tableLen];
            // Working copies are modified so that the arrays passed by the caller stay unchanged.
            System.arraycopy(scrambled, 0, buffer, 0, scrambledLen);
            System.arraycopy(table, 0, tableBuffer, 0, tableLen);
            // The first scrambled character is XORed with cipherKey, and table entry 2 is shifted
            // by the low 16 bits of targetIndex before the loop begins.
            buffer[0] = (char) (buffer[0] ^ cipherKey);
            tableBuffer[2] = (char) (tableBuffer[2] + ((char) targetIndex));
            int dataLen = data.length;
            char[] output = new char[dataLen];
            holder.CoroutineDebuggingKt = 0;
            // Produces one output character per input character in data, using holder's field as
            // the index.
            while (holder.CoroutineDebuggingKt < dataLen) {
                int seqNext = sequenceIndex + 101;
                sequenceNext = seqNext % 128;
                int i4 = seqNext % 2;
                int intValue;
                int intValue2;
                try {
                    Object[] args = {holder};
                    // Looks up a cached helper by integer id; if it returns null, the second
                    // overload builds the helper from arguments that are constants adjusted by
                    // platform call results.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 2247 - View.combineMeasuredStates(0, 0), (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 59294), 937076039, false, "", new Class[]{Object.class});
                    }
                    // intValue indexes tableBuffer, and intValue2 indexes both buffer and
                    // tableBuffer in later steps.
                    intValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
                    Object[] args2 = {holder};
                    Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method2 == null) {
                        byte b = (byte) 0;
                        byte b1 = b;
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt((KeyEvent.getMaxKeyCode() >> 16) + 15, View.MeasureSpec.makeMeasureSpec(0, 0) + 597, (char) (ImageFormat.getBitsPerPixel(0) + 54783), 2052617870, false, decodeConstant(b, b1, b1), new Class[]{Object.class});
                    }
                    intValue2 = ((Integer) ((Method) method2).invoke(null, args2)).intValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Multiplies the buffer character at index mod 4 by 32718 and passes it, with the
                // selected table character, to a helper that updates holder.
                int scaled = buffer[holder.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableBuffer[intValue];
                try {
                    Object[] args3 = {holder, scaled, (int) tableChar};
                    Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method3 == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        byte b = (byte) (key & 5);
                        byte b1 = (byte) (b - 1);
                        method3 = MediaBrowserCompat.CoroutineDebuggingKt(19 - (android.os.Process.myPid() >> 22), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 800, (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), -1676170234, false, decodeConstant(b, b1, b1), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method3).invoke(null, args3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int scaled2 = buffer[intValue2] * 32718;
                char tableChar2 = tableBuffer[intValue];
                char charValue;
                try {
                    Object[] args4 = {scaled2, (int) tableChar2};
                    Object method4 = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method4 == null) {
                        byte b = (byte) (key & 6);
                        byte b1 = (byte) (b - 2);
                        method4 = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getTrimmedLength("") + 43, Color.rgb(0, 0, 0) + 16778475, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 16855), 1857473474, false, decodeConstant(b, b1, b1), new Class[]{int.class, int.class});
                    }
                    charValue = ((Character) ((Method) method4).invoke(null, args4)).charValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Writes results back into the working arrays so that later iterations depend on
                // earlier ones.
                tableBuffer[intValue2] = charValue;
                buffer[intValue2] = holder.ArtificialStackFrames;
                int i5 = holder.CoroutineDebuggingKt;
                char dataChar = data[holder.CoroutineDebuggingKt];
                // XORs the updated buffer value, the input character and the three derived keys,
                // then the char cast keeps only the low 16 bits.
                output[i5] = (char) (int) (buffer[intValue2] ^ dataChar ^ (keyBits ^ 0xe14dfb12e767baa0L)
                        ^ (int) (mask ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (saltChar ^ 0xe14dfb12e767baa0L));
                holder.CoroutineDebuggingKt++;
            }
            String result = new String(output);
            int seqNext2 = sequenceNext + 13;
            sequenceIndex = seqNext2 % 128;
            int i6 = seqNext2 % 2;
            // out[0] is set only when the whole loop succeeds.
            out[0] = result;
        } catch (Throwable th2) {
            // Any failure, including one from a helper lookup, propagates unchecked through
            // rethrow.
            throw rethrow(th2);
        }
    }

    private static String decodeConstant(int i, int i2, byte b) {
        // The read offset starts at b*3+4 and the result length is 1 - i2*3; with i2 of 0 the loop
        // stores i+67 once and returns before it reads the array.
        int i3 = (b * 3) + 4;
        byte[] bArr = encodedData;
        int i4 = i2 * 3;
        int i5 = i + 67;
        byte[] bArr2 = new byte[1 - i4];
        int i7 = 0 - i4;
        int i8;
        if (bArr == null) {
            i8 = 0;
            i3++;
            i5 = i7 + i5;
        } else {
            i8 = 0;
        }
        while (true) {
            bArr2[i8] = (byte) i5;
            if (i8 == i7) {
                // The String(byte[], int) constructor uses its second argument as the high byte,
                // so each character is a single byte with a zero high byte.
                return new String(bArr2, 0);
            }
            byte next = bArr[i3];
            i8++;
            i3++;
            i5 += next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at runtime, and the RuntimeException return type
        // lets callers write throw rethrow(...) without declaring checked exceptions.
        throw (T) thrown;
    }
}
