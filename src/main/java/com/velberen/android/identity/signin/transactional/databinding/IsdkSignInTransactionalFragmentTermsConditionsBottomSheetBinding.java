/*
 * Binds the views of a terms-and-conditions bottom-sheet layout to typed fields. inflate inflates
 * the layout without attaching it and hands the root to bind, which looks up each child by id in a
 * fixed order. bind either builds the binding or throws a NullPointerException naming the first id
 * it could not find. The message prefix comes from decryptChars, which maps characters through
 * methods resolved at run time and then slices, unmasks, rotates, reverses and shifts them. The
 * binding and decoding methods all step static counters modulo 128, and every instance and thread
 * shares these counters without synchronization.
 */
package com.velberen.android.identity.signin.transactional.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.android.identity.signin.transactional.R;
import com.velberen.android.identity.stylable.views.IdentityButton;
import com.velberen.android.identity.stylable.views.IdentityTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding implements ViewBinding {
    /**
     * Byte table that decodeString walks by index, subtracting each entry from a running value to
     * build the name passed to the method lookups.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Feeds only the seed in decryptChars' third lookup: 59 & 5 keeps the lowest bit of 59, so the
     * seed is 1 and the start byte is -1.
     */
    private static final int keyValue;
    /**
     * Each counter is advanced by adding a constant and reducing modulo 128. decryptChars reads
     * stateIndexB and writes stateIndexA, or the reverse. The binding methods pair stateIndexD and
     * stateIndexC the same way.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    private static int stateIndexC;
    private static int stateIndexD;
    /**
     * Source characters for decryptChars. When the array is non-null, every element is mapped
     * through a resolved method before the requested slice is taken.
     */
    private static char[] encodedChars;
    /**
     * Layout root passed to bind, returned by getRootLayout and, through it, by getRoot.
     */
    private final ConstraintLayout rootView;
    public final IdentityButton primaryButton;
    public final MaterialCheckBox termsCheckBox;
    public final IdentityButton secondaryButton;
    /**
     * Set only by the constructor; these private views have no accessor in the code here.
     */
    private ImageView topImage;
    private ImageView bottomImage;
    public final IdentityTextView titleText;
    private IdentityTextView bodyText;
    private IdentityTextView footerText;

    static {
        // Starting values for the counters. For example, inflate first reads stateIndexD as 1, and
        // 1 + 87 = 88 stores 88 in stateIndexC.
        keyValue = 59;
        stateIndexA = 0;
        stateIndexB = 1;
        stateIndexC = 0;
        stateIndexD = 1;
        encodedChars = new char[] {};
    }

    /**
     * Private, and called only from bind after every lookup has returned non-null, so all the
     * public view fields of a built binding are non-null.
     */
    private IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding(ConstraintLayout rootView,
                                                                             IdentityButton primaryButton,
                                                                             MaterialCheckBox termsCheckBox,
                                                                             IdentityButton secondaryButton,
                                                                             ImageView topImage,
                                                                             ImageView bottomImage,
                                                                             IdentityTextView titleText,
                                                                             IdentityTextView bodyText,
                                                                             IdentityTextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.termsCheckBox = termsCheckBox;
        this.secondaryButton = secondaryButton;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * Each lookup is nested inside the null check of the one before it, so the first missing view
     * ends the chain. missingId is updated before each lookup, which lets the error after the
     * chain name the view that failed. The lookups pass literal ids, while missingId holds R.id
     * constants used only for the message.
     */
    private static IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding bind(View view) {
        int unused = 2 % 2;
        // Preset so that a failure at the very first lookup still reports an id.
        int missingId = R.id.primaryButton;
        IdentityButton primaryButton = (IdentityButton) ViewBindings.findChildViewById(view, 2131363314);
        if (primaryButton != null) {
            // Only an even sum reaches the normal checkbox lookup below. With stateIndexD at 1,
            // the sum is 28, which is even.
            int firstCounter = stateIndexD + 27;
            stateIndexC = firstCounter % 128;
            if (firstCounter % 2 != 0) {
                int checkBoxId = R.id.idContainer;
                MaterialCheckBox termsCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131363315);
                throw null;
            }
            // The checkbox lookup records R.id.idContainer, so if the checkbox is missing, the
            // message names that id.
            missingId = R.id.idContainer;
            MaterialCheckBox termsCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131363315);
            if (termsCheckBox != null) {
                // Same parity gate as before. With stateIndexD at 1, the sum is 50, so the normal
                // secondary-button path runs.
                int secondCounter = stateIndexD + 49;
                stateIndexC = secondCounter % 128;
                if (secondCounter % 2 != 0) {
                    int secondaryButtonId = R.id.secondaryButton;
                    IdentityButton secondaryButton = (IdentityButton) ViewBindings.findChildViewById(view, 2131363316);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.secondaryButton;
                IdentityButton secondaryButton = (IdentityButton) ViewBindings.findChildViewById(view, 2131363316);
                if (secondaryButton != null) {
                    missingId = R.id.topImage;
                    ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, 2131363317);
                    if (topImage != null) {
                        missingId = R.id.bottomImage;
                        ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(view, 2131363318);
                        if (bottomImage != null) {
                            missingId = R.id.titleText;
                            IdentityTextView titleText = (IdentityTextView) ViewBindings.findChildViewById(view, 2131363320);
                            if (titleText != null) {
                                missingId = R.id.bodyText;
                                IdentityTextView bodyText = (IdentityTextView) ViewBindings.findChildViewById(view, 2131363321);
                                if (bodyText != null) {
                                    // Advances stateIndexC only; the lookup sequence continues the
                                    // same way for either parity.
                                    int thirdCounter = stateIndexD + 5;
                                    stateIndexC = thirdCounter % 128;
                                    int parity = thirdCounter % 2;
                                    missingId = R.id.footerText;
                                    IdentityTextView footerText = (IdentityTextView) ViewBindings.findChildViewById(view, 2131363322);
                                    if (footerText != null) {
                                        // The inflated root must itself be a ConstraintLayout, or
                                        // this cast throws a ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        return new IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding(root,
                                                primaryButton, termsCheckBox, secondaryButton, topImage, bottomImage,
                                                titleText, bodyText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName returns the full
        // package:type/entry name of the recorded id.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] bytes = {};
        int[] params = {};
        Object[] result = new Object[1];
        // reverse is true here, so after any unmasking and rotation the decoded prefix is reversed
        // before it lands in result[0].
        decryptChars(bytes, true, params, result);
        // The decoded prefix is interned and the resource name appended to form the exception
        // text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * ViewBinding entry point. It returns the same object as getRootLayout, after first writing
     * stateIndexD from stateIndexC + 19; getRootLayout then updates stateIndexC in turn.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateIndexC + 19;
        stateIndexD = counter % 128;
        int parity = counter % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        if (parity == 0) {
            int unusedDivision = 29 / 0;
        }
        return constraintLayout;
    }

    /**
     * attachToRoot is false, so the caller must add the returned root itself. viewGroup only
     * supplies layout parameters, and it may be null.
     */
    public static IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding inflate(LayoutInflater layoutInflater,
                                                                                        ViewGroup viewGroup) {
        int unused = 2 % 2;
        int counter = stateIndexD + 87;
        stateIndexC = counter % 128;
        int parity = counter % 2;
        IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding inflate = bind(layoutInflater.inflate(
                R.layout.isdk_sign_in_transactional_fragment_terms_conditions_bottom_sheet, viewGroup, false));
        // Second counter step. Continuing the first call, 88 + 67 = 155, and 155 % 128 leaves
        // stateIndexD at 27.
        int nextCounter = stateIndexC + 67;
        stateIndexD = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return inflate;
    }

    /**
     * Plain accessor for rootView that also moves stateIndexC to stateIndexD + 41, modulo 128.
     */
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = stateIndexD + 41;
        stateIndexC = counter % 128;
        int parity = counter % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity != 0) {
            int unusedDivision = 35 / 0;
        }
        return constraintLayout;
    }

    // Decodes a slice of encodedChars through reflectively resolved char transforms,
    // then applies the optional rotation, reversal and shift given in params.
    private static void decryptChars(byte[] bytes, boolean reverse, int[] params, Object[] result) {
        // Every failure is funnelled to the outer catch and rethrown unchecked, so callers never
        // see a checked exception.
        try {
            int unused = 2 % 2;
            IconCompatParcelizer iconCompatParcelizer = new IconCompatParcelizer();
            // params must hold at least four entries: offset and length select the slice, and
            // shift and rotation drive the later passes.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            // The labelled block ends normally with a return. Code after it runs only when a
            // reflective call failed and set failure through break decode.
            decode: {
                if (chars != null) {
                    int counter = stateIndexB + 99;
                    stateIndexA = counter % 128;
                    int parity = counter % 2;
                    int charCount = chars.length;
                    char[] mapped = new char[charCount];
                    for (int index = 0; index < charCount; index++) {
                        char current = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // A null result from the key-only lookup means the method is not
                            // resolved yet. It is then resolved with arguments assembled from
                            // constants and from platform calls on fixed inputs.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39;
                                int lookupLength = TextUtils.getOffsetAfter("", 0) + 118;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength,
                                        (char) (31112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // The resolved method is static, hence the null receiver, and it must
                            // return a boxed Character for the cast to succeed.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    chars = mapped;
                }
                // The slice runs from offset to offset + length; System.arraycopy throws if that
                // range passes the end of chars.
                char[] segment = new char[length];
                System.arraycopy(chars, offset, segment, 0, length);
                // A non-null bytes array acts as a per-position selector. An entry of 1 picks one
                // two-argument transform and any other value picks a second one. Both receive the
                // current character and the previously produced one. bytes needs at least length
                // entries.
                if (bytes != null) {
                    char[] unmasked = new char[length];
                    // The loop below never advances this index itself; it relies on the reflective
                    // call near its end, which receives iconCompatParcelizer as both arguments.
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (iconCompatParcelizer.ArtificialStackFrames < length) {
                        if (bytes[iconCompatParcelizer.ArtificialStackFrames] == 1) {
                            // The two parity branches resolve the same key. They differ only in
                            // how they build the lookup arguments.
                            int counter = stateIndexB + 71;
                            stateIndexA = counter % 128;
                            if (counter % 2 != 0) {
                                int position = iconCompatParcelizer.ArtificialStackFrames;
                                char current = segment[iconCompatParcelizer.ArtificialStackFrames];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        int lookupStart = 36 - (android.os.Process.myPid() >> 22);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupLength = 532 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
                                        byte seed = (byte) 0;
                                        byte start = (byte) (seed - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupChar,
                                                1183427351, false, decodeString(seed, start, (byte) (start + 1)),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                unmasked[position] = charValue;
                                int unusedDivision = 98 / 0;
                            } else {
                                int position = iconCompatParcelizer.ArtificialStackFrames;
                                char current = segment[iconCompatParcelizer.ArtificialStackFrames];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        int lookupStart = 35 - MotionEvent.axisFromString("");
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int lookupLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 532;
                                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char lookupChar = (char) (decDegrees > 0.0 ? 1
                                                : decDegrees == 0.0 ? 0 : -1);
                                        byte seed = (byte) 0;
                                        byte start = (byte) (seed - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupChar,
                                                1183427351, false, decodeString(seed, start, (byte) (start + 1)),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                unmasked[position] = charValue;
                            }
                        } else {
                            int position = iconCompatParcelizer.ArtificialStackFrames;
                            char current = segment[iconCompatParcelizer.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                // Positions whose selector byte is not 1 use a different key and
                                // return type arrangement from the branch above.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int lookupStart = TextUtils.indexOf("", "", 0) + 24;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int lookupLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 346;
                                    char lookupChar = (char) (3705 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    // With keyValue at 59, the seed is 1, the start byte is -1 and
                                    // the third argument is 0.
                                    byte seed = (byte) (keyValue & 5);
                                    byte start = (byte) -seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupChar,
                                            -602303692, false, decodeString(seed, start, (byte) (start + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // Chains the steps: each character is transformed together with the output
                        // of the step before it, and the first step uses '\0'.
                        previous = unmasked[iconCompatParcelizer.ArtificialStackFrames];
                        try {
                            Object[] args = {iconCompatParcelizer, iconCompatParcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(30
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 253,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    // From here on, the rotation, reversal and shift passes work on the unmasked
                    // characters.
                    segment = unmasked;
                }
                // Left rotation by rotation places. For example, with length 5 and rotation 2,
                // split is 3: "cde" moves to the front and "ab" to the end, giving "cdeab". A
                // rotation larger than length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(segment, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, segment, split, rotation);
                    System.arraycopy(copy, rotation, segment, 0, split);
                }
                // Each step also moves stateIndexB to stateIndexA + 87, modulo 128.
                if (reverse) {
                    char[] reversed = new char[length];
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < length) {
                        reversed[iconCompatParcelizer.ArtificialStackFrames] = segment[length - iconCompatParcelizer.ArtificialStackFrames - 1];
                        iconCompatParcelizer.ArtificialStackFrames++;
                        int counter = stateIndexA + 87;
                        stateIndexB = counter % 128;
                        int parity = counter % 2;
                    }
                    segment = reversed;
                }
                // Subtracts params[2], the same value as shift, from every character. For example,
                // 'd' (100) with shift 3 becomes 'a' (97).
                if (shift > 0) {
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < length) {
                        int counter = stateIndexB + 5;
                        stateIndexA = counter % 128;
                        int parity = counter % 2;
                        segment[iconCompatParcelizer.ArtificialStackFrames] = (char) (segment[iconCompatParcelizer.ArtificialStackFrames] - params[2]);
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                }
                // The result is handed back through the one-element array, since the method itself
                // returns void.
                result[0] = new String(segment);
                return;
            }
            // Method.invoke wraps exceptions from the target in an InvocationTargetException, so
            // the underlying cause is preferred when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Builds a lookup name from encodedBytes.
    private static String decodeString(byte seed, byte start, short halfLength) {
        byte[] table = encodedBytes;
        // The running value starts at 106 minus seed, and reading begins at start + 4. The method
        // emits halfLength * 2 + 1 bytes; each byte after the first is the previous value minus
        // the next table entry.
        int value = 106 - seed;
        int index = start + 4;
        int lastIndex = halfLength * 2;
        byte[] decoded = new byte[lastIndex + 1];
        int position = -1;
        // A null table does not stop the loop; it only negates the starting value and adds the
        // start index to it.
        if (table == null) {
            value = -value + index;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // with the same low eight bits.
                return new String(decoded, 0);
            }
            value = -table[index] + value;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause.
     * The RuntimeException return type lets callers write throw rethrowUnchecked(th) so the
     * statement visibly ends the method.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
