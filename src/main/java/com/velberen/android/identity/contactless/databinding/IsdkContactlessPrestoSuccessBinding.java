/*
 * Binds a success screen layout to typed references: a FrameLayout root holding a button, four
 * guidelines, an inner FrameLayout, an image and two text views. inflate inflates the layout
 * unattached, optionally adds it to the given parent, and passes it to bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all nine are found. A missing
 * child ends the lookups and raises a NullPointerException whose message joins a prefix built by
 * decodeString with the resource name of the missing ID. decodeString produces text from stored
 * characters through reflectively invoked per-character transforms, followed by rotation, reversal
 * and a subtracted shift. The static counters are shared by every instance and updated on calls
 * without synchronization.
 */
package com.velberen.android.identity.contactless.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.android.identity.contactless.R;
import com.velberen.android.identity.stylable.views.IdentityButton;
import com.velberen.android.identity.stylable.views.IdentityTextView;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class IsdkContactlessPrestoSuccessBinding implements ViewBinding {
    // Bytes used by decodeName to build reflective method names.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;

    // Counters stepped on every call and mixed into the control flow.
    private static int decodeStep;
    private static int decodeToken;
    /**
     * Each counter is set to a sum taken modulo 128, so it stays within 0..127 while the counter
     * it is added to is non-negative. For example, flowToken 0 plus 25 in bind gives flowStep 25.
     */
    private static int flowToken;
    private static int flowStep;

    // Encoded source characters for decodeString.
    private static char[] encodedChars;

    /**
     * Root view of the bound layout, returned by getRoot through getRootLayout.
     */
    private final FrameLayout layoutRoot;
    /**
     * The only bound child exposed to callers; the other children are kept in private fields.
     */
    public final IdentityButton button;
    private Guideline guideStart;
    private Guideline guideTop;
    private Guideline guideLeft;
    private Guideline guideRight;
    private FrameLayout imageLayout;
    private IdentityTextView subtitleText;
    private ImageView successImage;
    private IdentityTextView titleText;

    static {
        nameSeed = 105;
        decodeStep = 0;
        decodeToken = 1;
        // Starting values for the counters that bind, getRoot, getRootLayout and inflate step.
        flowToken = 0;
        flowStep = 1;
        encodedChars = new char[]{};
    }

    /**
     * The guideline arguments are stored in the order guideStart, guideLeft, guideRight, guideTop,
     * which differs from the order the fields are declared in.
     */
    private IsdkContactlessPrestoSuccessBinding(FrameLayout frameLayout, IdentityButton identityButton, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, FrameLayout frameLayout2, ImageView imageView, IdentityTextView identityTextView, IdentityTextView identityTextView2) {
        this.layoutRoot = frameLayout;
        this.button = identityButton;
        this.guideStart = guideline;
        this.guideLeft = guideline2;
        this.guideRight = guideline3;
        this.guideTop = guideline4;
        this.imageLayout = frameLayout2;
        this.successImage = imageView;
        this.titleText = identityTextView;
        this.subtitleText = identityTextView2;
    }

    /**
     * Builds the binding from an already inflated view, which must itself be a FrameLayout because
     * it is cast to one. The lookups nest, so each runs only after the previous one succeeds. i is
     * reassigned before each lookup so that on failure it still holds the ID that was not found.
     * For example, if the image view is absent, i holds R.id.MediaControllerCompatApi21Callback
     * when control reaches the error path.
     */
    private static IsdkContactlessPrestoSuccessBinding bind(View view) {
        int i = R.id.MediaBrowserCompatSearchCallback;
        int i2 = 2 % 2;
        IdentityButton identityButton = (IdentityButton) ViewBindings.findChildViewById(view, R.id.MediaBrowserCompatSearchCallback);
        if (identityButton != null) {
            // These counter steps only change the shared static state; the views found do not
            // depend on them here.
            int i3 = flowToken + 25;
            flowStep = i3 % 128;
            int i4 = i3 % 2;
            i = R.id.MediaBrowserCompatApi23ItemCallbackProxy;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.MediaBrowserCompatApi23ItemCallbackProxy);
            if (guideline != null) {
                int i5 = flowStep + 69;
                flowToken = i5 % 128;
                int i6 = i5 % 2;
                i = R.id.MediaDescriptionCompatBuilder;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.MediaDescriptionCompatBuilder);
                if (guideline2 != null) {
                    i = R.id.MediaDescriptionCompatApi23Builder;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.MediaDescriptionCompatApi23Builder);
                    if (guideline3 != null) {
                        i = R.id.MediaDescriptionCompatApi21;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.MediaDescriptionCompatApi21);
                        if (guideline4 != null) {
                            i = R.id.MediaSessionCompat;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.MediaSessionCompat);
                            if (frameLayout != null) {
                                i = R.id.MediaControllerCompatApi21Callback;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.MediaControllerCompatApi21Callback);
                                if (imageView != null) {
                                    int i7 = flowStep + 41;
                                    flowToken = i7 % 128;
                                    if (i7 % 2 != 0) {
                                        int i8 = R.id.PlaybackStateCompatApi21;
                                        IdentityTextView identityTextView = (IdentityTextView) ViewBindings.findChildViewById(view, R.id.PlaybackStateCompatApi21);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    i = R.id.PlaybackStateCompatApi21;
                                    IdentityTextView identityTextView = (IdentityTextView) ViewBindings.findChildViewById(view, R.id.PlaybackStateCompatApi21);
                                    if (identityTextView != null) {
                                        i = R.id.PlaybackStateCompat;
                                        IdentityTextView identityTextView2 = (IdentityTextView) ViewBindings.findChildViewById(view, R.id.PlaybackStateCompat);
                                        if (identityTextView2 != null) {
                                            // Every lookup succeeded, so the cast root and the
                                            // nine children go to the private constructor in its
                                            // parameter order.
                                            return new IsdkContactlessPrestoSuccessBinding((FrameLayout) view, identityButton, guideline, guideline2, guideline3, guideline4, frameLayout, imageView, identityTextView, identityTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the recorded ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        byte[] mask = {};
        int[] params = {};
        Object[] objArr = new Object[1];
        // Decodes the message prefix for the missing view.
        decodeString(mask, true, params, objArr);
        // The decoded prefix is interned, then the resource name is appended; concat returns a new
        // string and leaves the interned one unchanged.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        // Throwing here means callers never receive a partly bound instance.
        throw new NullPointerException(concat);
    }

    /**
     * Satisfies ViewBinding by returning the root FrameLayout held in layoutRoot, read through
     * getRootLayout.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = flowToken + 13;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        FrameLayout frameLayout = getRootLayout();
        if (i3 == 0) {
            int i4 = 65 / 0;
        }
        return frameLayout;
    }

    /**
     * Reads layoutRoot while stepping flowStep from flowToken, then flowToken from the new
     * flowStep. For example, flowToken 0 gives flowStep 105, and then flowToken becomes (105 + 23)
     * % 128 = 0.
     */
    private FrameLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = flowToken + 105;
        // The chained assignment keeps the new flowStep in i3, so the second step uses it without
        // reading the field again.
        int i3 = flowStep = i2 % 128;
        int i4 = i2 % 2;
        FrameLayout frameLayout = this.layoutRoot;
        int i5 = i3 + 23;
        flowToken = i5 % 128;
        int i6 = i5 % 2;
        return frameLayout;
    }

    /**
     * Inflates R.layout.ICustomTabsCallback_Parcel with viewGroup supplying layout parameters but
     * attachToRoot false, adds the view to viewGroup only when z is true, and then binds it.
     * viewGroup must be non-null when z is true, or addView throws NullPointerException.
     */
    public static IsdkContactlessPrestoSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = flowToken + 67;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        View inflate = layoutInflater.inflate(R.layout.ICustomTabsCallback_Parcel, viewGroup, false);
        // The double negation equals z, so this branch runs exactly when the caller asks to
        // attach.
        if (!(!z)) {
            viewGroup.addView(inflate);
            int i4 = flowToken + 85;
            flowStep = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 4 / 5;
            }
        }
        // Binding runs after any attach, so a failed lookup throws with the view already added to
        // viewGroup.
        return bind(inflate);
    }

    // Maps, masks, rotates, optionally reverses and shifts a slice of encodedChars; the result goes to out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // Any Throwable from the steps below reaches the outer catch and leaves through rethrow
        // unchanged. This includes IndexOutOfBoundsException when offset plus length exceeds the
        // source or rotation exceeds length.
        try {
            int i = 2 % 2;
            // state holds the loop index ArtificialStackFrames, so the reflective advance call in
            // the masking loop can update it.
            IconCompatParcelizer state = new IconCompatParcelizer();
            // params must hold at least four entries: start offset, output length, amount
            // subtracted from each character, and rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // mapped below is a fresh local array, so encodedChars keeps its stored contents and
            // every call maps it again.
            char[] source = encodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    // Maps every character of the whole source, not just the slice, with one
                    // reflective call per character.
                    for (int index = 0; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // A Method is requested by key. When that returns null, the longer
                            // overload is called with values derived from platform calls, each
                            // either folded to a sign of -1, 0 or 1 or shifted right, and added to
                            // a constant.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 40;
                                int second = 118 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                float minVolume = AudioTrack.getMinVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                        (char) (31112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // Static invocation: the receiver is null, the int argument is boxed,
                            // and the result is unboxed through the Character cast.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Leaving the labeled block keeps the exception in error for the
                            // unwrapping step after it.
                            error = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset from the mapped source.
                System.arraycopy(source, offset, chars, 0, length);
                // When mask is given, it must have at least length entries. Each output character
                // comes from one of two reflective two-argument transforms, chosen by whether the
                // mask entry at that index is 1.
                if (mask != null) {
                    char[] masked = new char[length];
                    state.ArtificialStackFrames = 0;
                    // previous starts as '\0', so the first character is transformed against zero
                    // and each later one against the output just produced, chaining the results.
                    char previous = '\0';
                    while (state.ArtificialStackFrames < length) {
                        if (mask[state.ArtificialStackFrames] == 1) {
                            int index = state.ArtificialStackFrames;
                            char current = chars[state.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // args[0] gets the current character and args[1] the previous
                                // output, filled out of order.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int first = Color.blue(0) + 36;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int second = 532 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char third = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    byte b = (byte) 0;
                                    // b and b1 are both 0 here, so decodeName(0, 0, 0) returns a
                                    // one-character string of code 106, from length 1 - 0 and
                                    // value 106 - 0.
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                            decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            masked[index] = charValue;
                        } else {
                            int index = state.ArtificialStackFrames;
                            char current = chars[state.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 345;
                                    char third = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 3705);
                                    byte b = (byte) 0;
                                    // b1 is 1 and b1 - 1 is 0, so decodeName(0, 1, 0) returns a
                                    // one-character string of code 105.
                                    byte b1 = (byte) (b + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                            decodeName(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            masked[index] = charValue;
                        }
                        // The output just produced becomes previous for the next position.
                        previous = masked[state.ArtificialStackFrames];
                        try {
                            Object[] args = {state, state};
                            // Nothing else in this loop changes state.ArtificialStackFrames, so
                            // the loop ends only through this call moving it forward.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(31
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 253,
                                        (char) TextUtils.getOffsetAfter("", 0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the index held in state.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Steps decodeStep and decodeToken between iterations without touching the
                        // characters.
                        int step = decodeToken + 97;
                        decodeStep = step % 128;
                        if (step % 2 != 0) {
                            int unused = 4 % 2;
                        }
                    }
                    int step = decodeStep + 9;
                    decodeToken = step % 128;
                    int parity = step % 2;
                    // The masked output replaces the slice for the later steps.
                    chars = masked;
                }
                // Rotates left by rotation: the first rotation characters move to the end.
                // Example: ABCDE with rotation 2 gives split 3, so AB lands at 3..4 and CDE at
                // 0..2, giving CDEAB.
                if (rotation > 0) {
                    // The copy is needed because both arraycopy calls write into chars while
                    // reading the original order.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so CDEAB from the example above becomes BAEDC.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.ArtificialStackFrames = 0;
                    while (state.ArtificialStackFrames < length) {
                        reversed[state.ArtificialStackFrames] = chars[length - state.ArtificialStackFrames - 1];
                        state.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from each character with char
                // wraparound; for example, 'D' (68) with shift 3 becomes 65. A zero or negative
                // shift leaves the characters as they are.
                if (shift > 0) {
                    state.ArtificialStackFrames = 0;
                    while (state.ArtificialStackFrames < length) {
                        chars[state.ArtificialStackFrames] = (char) (chars[state.ArtificialStackFrames] - params[2]);
                        state.ArtificialStackFrames++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present; otherwise the reflection failure itself is
            // thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked and unchecked throwables alike leave this method without being
            // wrapped or declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length 1 - 3*b whose first code is 106 - i. Each later code is the
     * previous one minus the next nameBytes entry, read from index 4 - 4*b1 onward. With b = 0 the
     * length is 1, so only the first code is written and nameBytes is not read.
     */
    private static String decodeName(byte b, int i, byte b1) {
        int length = 1 - b * 3;
        int value = 106 - i;
        int index = 3 - b1 * 4;
        byte[] source = nameBytes;
        // Callers must pass b of 0 or below so the length is positive; b = 1 would give length -2,
        // and creating the array would throw NegativeArraySizeException.
        byte[] result = new byte[length];
        int position;
        // The null branch lowers the first code by length; otherwise writing simply starts at
        // position 0.
        if (source == null) {
            position = 0;
            value += -length;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                // new String(bytes, hibyte) with hibyte 0 gives each char the byte's unsigned
                // value, so negative bytes become codes 128..255.
                return new String(result, 0);
            }
            index++;
            // Subtraction happens in int and is narrowed to a byte when stored on the next pass,
            // so codes wrap modulo 256.
            value += -source[index];
        }
    }

    /**
     * Under erasure the cast to T is not checked, so the original Throwable is thrown as it is.
     * The RuntimeException return type lets callers write throw rethrow(x) to satisfy flow
     * analysis, though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
