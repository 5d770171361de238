/*
 * Binds a static content block layout: inflate adds the layout's views to a required parent, then
 * bindView looks up four children by id (a LinearLayout, a pill tag wrapped in PillTagBinding, an
 * image view and a ConstraintLayout) and keeps them in final fields, with the parent as root. When
 * a child is absent, the resource name of the missing id is fetched and an exception is thrown.
 * Exception text comes from decodeChars, which walks an encoded char array through reflective
 * helper calls sharing one ICustomTabsService_Parcel state. decodeString builds extra lookup
 * arguments from keyBytes, and rethrowUnchecked lets failures escape without a throws clause.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

/**
 * Instances are made only by bindView through the private constructor, so every field is non-null
 * once an instance exists.
 */
public final class StaticContentBlockViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, not a view created by the inflater.
     */
    private final View rootView;

    public final LinearLayout linearLayout;

    /**
     * Holds a nested binding rather than a view, built from the found child by
     * PillTagBinding.bind.
     */
    public final PillTagBinding pillTag;

    public final AppCompatImageView imageView;

    public final ConstraintLayout constraintLayout;

    private StaticContentBlockViewBinding(View rootView, LinearLayout linearLayout,
            PillTagBinding pillTag, AppCompatImageView imageView,
            ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.pillTag = pillTag;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches to a non-null parent, and the parent itself
     * is then bound, so getRoot returns the caller's own ViewGroup.
     */
    public static StaticContentBlockViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            Object[] result = new Object[1];
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the seed
            // is 19556 + 1 = 19557.
            decodeChars(android.os.Process.myTid() >> 22, new char[] {},
                    (char) (19556 - TextUtils.lastIndexOf("", '0')), new char[] {}, new char[] {}, result);
            throw new NullPointerException(((String) result[0]).intern());
        }
        inflater.inflate(R.layout.OnBackPressedDispatcherLifecycleOnBackPressedCancellable, parent);
        return bindView(parent);
    }

    /**
     * rootView must already contain all four children, because each lookup runs on it directly.
     */
    private static StaticContentBlockViewBinding bindView(View rootView) {
        int id;
        // Before each lookup, id is set to the id being searched, so breaking out of this block
        // leaves id naming the first child that was missing.
        missingId: {
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView,
                    R.id.ComponentActivityExternalSyntheticLambda2);
            if (linearLayout != null) {
                id = R.id.AppCompatTextViewSuperCallerApi28;
                View pillTag = ViewBindings.findChildViewById(rootView, R.id.AppCompatTextViewSuperCallerApi28);
                if (pillTag != null) {
                    PillTagBinding pillTagBinding = PillTagBinding.bind(pillTag);
                    id = R.id.AppCompatTextViewSuperCaller;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView,
                            R.id.AppCompatTextViewSuperCaller);
                    if (imageView != null) {
                        id = R.id.AppCompatTextViewSuperCallerApi26;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView,
                                R.id.AppCompatTextViewSuperCallerApi26);
                        if (constraintLayout != null) {
                            return new StaticContentBlockViewBinding(rootView, linearLayout, pillTagBinding,
                                    imageView, constraintLayout);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached only when the LinearLayout lookup fails, since that branch searches before
            // setting id.
            id = R.id.ComponentActivityExternalSyntheticLambda2;
        }
        // The full resource name of the missing id is appended to the exception text so the absent
        // child can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested comparison acts as a sign function: a positive timeout subtracts 1, zero
        // subtracts nothing, a negative one adds 1.
        int tag = -1350797211 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        // Same sign pattern applied to the maximum volume, added to 28188.
        char seedChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28188);
        Object[] result = new Object[1];
        decodeChars(tag, new char[] {}, seedChar, new char[] {}, new char[] {}, result);
        // The decoded prefix is interned, then joined with the resource name.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    private static final byte[] keyBytes = {};
    private static final int keySeed = 209;
    /**
     * Combined with 0xe14dfb12e767baa0L for every decoded char; after the int and char casts only
     * the low 16 bits of the combined XOR reach the output.
     */
    private static long xorKey = -2211835783358727520L;
    private static int xorMask = -412632416;
    private static char charKey = '\u52d3';

    // Decodes encodedChars into a String stored in resultRef[0]; the per-step helpers are resolved reflectively.
    private static void decodeChars(int tag, char[] encodedChars, char seedChar, char[] tableB, char[] tableA,
            Object[] resultRef) {
        try {
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            // Working copies keep the caller's arrays unchanged while the loop overwrites their
            // entries.
            char[] localTableA = new char[tableA.length];
            char[] localTableB = new char[tableB.length];
            System.arraycopy(tableA, 0, localTableA, 0, tableA.length);
            System.arraycopy(tableB, 0, localTableB, 0, tableB.length);
            localTableA[0] ^= seedChar;
            localTableB[2] += (char) tag;
            char[] decodedChars = new char[encodedChars.length];

            // The position lives in the shared state object, so each reflective helper receives
            // the current index along with the rest of the state.
            state.CoroutineDebuggingKt = 0;
            while (state.CoroutineDebuggingKt < encodedChars.length) {
                int tableBIndex;
                try {
                    Object[] args = { state };
                    // A Method is looked up by an int key; when that returns null, the longer
                    // overload is called with further arguments to obtain it.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                2247 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1),
                                (char) (59293 - ExpandableListView.getPackedPositionGroup(0L)),
                                937076039,
                                false,
                                "",
                                new Class[] { Object.class });
                    }
                    tableBIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown when present to surface the original failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                int tableAIndex;
                try {
                    Object[] args = { state };
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                Color.rgb(0, 0, 0) + 16777813,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54782),
                                2052617870,
                                false,
                                decodeString((byte) 0, (byte) 0, (byte) 2),
                                new Class[] { Object.class });
                    }
                    tableAIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // The modulo keeps the read within the first four entries of the A table; for
                // position 6 it reads entry 2.
                int scaledA = localTableA[state.CoroutineDebuggingKt % 4] * 32718;
                char lookupChar = localTableB[tableBIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) lookupChar;
                    args[1] = scaledA;
                    args[0] = state;
                    // The result of this call is discarded; it runs for its effects before
                    // state.ArtificialStackFrames is read at the write-back.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                800 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                -1676170234,
                                false,
                                decodeString((byte) 0, (byte) 0, (byte) 1),
                                new Class[] { Object.class, int.class, int.class });
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                int scaledSlot = localTableA[tableAIndex] * 32718;
                char slotChar = localTableB[tableBIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) slotChar;
                    args[0] = scaledSlot;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.combineMeasuredStates(0, 0) + 43,
                                1259 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (16855 - Color.alpha(0)),
                                1857473474,
                                false,
                                decodeString((byte) 0, (byte) 0, (byte) 0),
                                new Class[] { int.class, int.class });
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // The mixed char replaces the B entry and the state value replaces the A entry, so
                // later positions read tables already changed by earlier ones.
                localTableB[tableAIndex] = mixedChar;
                localTableA[tableAIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char encodedChar = encodedChars[state.CoroutineDebuggingKt];
                // The XOR chain is computed as a long; the int and char casts keep only its low 16
                // bits for the output character.
                decodedChars[position] = (char) (int) (localTableA[tableAIndex] ^ encodedChar
                        ^ (xorKey ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorMask ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                // Advancing here, after the output is stored, keeps position and encodedChars
                // aligned for this step.
                state.CoroutineDebuggingKt++;
            }

            resultRef[0] = new String(decodedChars);
        } catch (Throwable error) {
            // Any failure, including checked ones from reflection, leaves as is; the throw keyword
            // only satisfies the compiler, since rethrowUnchecked never returns.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * With delta 0 the buffer holds one byte and last is 0, so the first pass stores 69 minus
     * length and returns before source is read.
     */
    private static String decodeString(int seed, short delta, short length) {
        byte[] source = keyBytes;
        int scaledDelta = delta * 3;
        int value = 69 - length;
        int position = 3 - seed * 2;
        byte[] buffer = new byte[1 - scaledDelta];
        int last = 0 - scaledDelta;
        int index = -1;

        // If there is no source, value becomes position plus last, so the first byte no longer
        // depends on length.
        if (source == null) {
            index = -1;
            value = position + last;
        }

        while (true) {
            index++;
            buffer[index] = (byte) value;
            position++;
            // The loop ends once index reaches last, which fixes the output at 1 - 3 * delta
            // bytes.
            if (index == last) {
                // The String(byte[], int) constructor takes 0 here as the high byte for every
                // char.
                return new String(buffer, 0);
            }
            value = source[position] + value;
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts the throw without a throws clause and
        // checked exceptions pass through unchanged.
        throw (T) thrown;
    }
}
