/*
 * Binds the child views of a layout whose root is a ConstraintLayout. inflate inflates the layout
 * into a parent and passes the resulting view to bind, which looks up each required child by id in
 * a fixed order and builds an instance that holds them. If a lookup returns null, bind throws a
 * NullPointerException whose message joins a prefix built by decodeString with the resource name
 * of the absent id. decodeString assembles that prefix from the static arrays and key fields,
 * using methods reached by reflection whose names methodName builds. getRoot, inflate, bind and
 * decodeString all step shared static counters modulo 128 and branch on their parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.PicassoImageView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Implements ViewBinding, so callers reach the inflated hierarchy through getRoot and the public
 * child fields.
 */
public final class HomeV2CreditScoreBarLayoutBinding implements ViewBinding {
    /**
     * Short-valued source that decodeString reads, backwards from a computed cursor, when
     * encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Source that methodName walks forward, subtracting each byte it reads from a running
     * character value.
     */
    private static final byte[] nameBytes = {};
    /**
     * Its low bits, taken with & 7 or & 6, become the seeds that decodeString passes to
     * methodName.
     */
    private static final int nameSeed;
    /**
     * decodeString adds fixed steps to decodeCounter and stores the sum modulo 128 in
     * decodeCounterNext, or once back in decodeCounter; the parity of each sum picks a branch.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * getRootLayout, getRoot, inflate and bind each add a constant to one of stateA and stateB and
     * store the sum modulo 128 in the other; for example, with stateB at 1, getRootLayout sets
     * stateA to 84 and then stateB to 157 % 128 = 29.
     */
    private static int stateA;
    private static int stateB;
    /**
     * keyOffset, keyBase and keyStep are each XORed with the same fixed 64-bit constant, or passed
     * to a reflective call, before they shift read positions and lengths in decodeString.
     */
    private static int keyOffset;
    private static int keyBase;
    private static int keyStep;
    /**
     * When non-null, decodeString takes its length and characters from this array instead of
     * encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * The public and private child fields are assigned once, in the constructor, from the views
     * bind found.
     */
    public final LinearLayout creditScoreContainer;
    public final LinearLayout footerContainer;
    /**
     * bind passes the root ConstraintLayout here too, so layoutC and rootLayout hold the same
     * view.
     */
    private ConstraintLayout layoutC;
    /**
     * Nested binding that bind creates over the divider child view.
     */
    private HorizontalContentDividerBinding dividerBinding;
    public final LinearLayout gradeContainer;
    public final LinearLayout maximumScoreContainer;
    private LinearLayout layoutF;
    public final LinearLayout minimumScoreContainer;
    public final AppCompatSeekBar progressBar;
    private FrameLayout frameLayout;
    public final PicassoImageView infoIcon;
    public final LinearLayout titleContainer;
    /**
     * Returned by getRoot through getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    static {
        // Fixes the starting values of the seeds, counters and keys before any method of the class
        // runs.
        nameSeed = 75;
        decodeCounter = 0;
        decodeCounterNext = 1;
        stateA = 0;
        stateB = 1;
        keyOffset = 1990406089;
        keyBase = 200541893;
        keyStep = 1450093716;
        encodedBytes = new byte[]{};
    }

    /**
     * Private, so only code in this class creates instances; bind calls it after every lookup
     * succeeds, passing the root first and then the children in the order it found them.
     */
    private HomeV2CreditScoreBarLayoutBinding(ConstraintLayout root, LinearLayout lA, LinearLayout lB, ConstraintLayout layoutC, HorizontalContentDividerBinding divider, LinearLayout layoutD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG, AppCompatSeekBar seekBar, FrameLayout frameLayout, PicassoImageView imageView, LinearLayout layoutH) {
        this.rootLayout = root;
        this.creditScoreContainer = lA;
        this.footerContainer = lB;
        this.layoutC = layoutC;
        this.dividerBinding = divider;
        this.gradeContainer = layoutD;
        this.maximumScoreContainer = layoutE;
        this.layoutF = layoutF;
        this.minimumScoreContainer = layoutG;
        this.progressBar = seekBar;
        this.frameLayout = frameLayout;
        this.infoIcon = imageView;
        this.titleContainer = layoutH;
    }

    /**
     * Returns rootLayout; along the way it moves stateA forward by 83 from stateB, and stateB
     * forward by 73 from stateA, each modulo 128.
     */
    private ConstraintLayout getRootLayout() {
        int counter = (stateB + 83) % 128;
        stateA = counter;
        int parity = counter % 2;
        ConstraintLayout constraintLayout = this.rootLayout;
        int next = counter + 73;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Satisfies ViewBinding by returning the root ConstraintLayout from getRootLayout, while
     * setting stateB from stateA plus 77 and then from stateA plus 29, modulo 128.
     */
    @Override
    public final View getRoot() {
        int counter = (stateA + 77) % 128;
        stateB = counter;
        boolean odd = counter % 2 != 0;
        ConstraintLayout rootLayout2 = getRootLayout();
        int next = (stateA + 29) % 128;
        stateB = next;
        int parity = next % 2;
        return rootLayout2;
    }

    /**
     * parent must not be null, since addView is called on it; the bound result comes from bind
     * applied to the view that inflate returns.
     */
    public static HomeV2CreditScoreBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int counter = (stateA + 27) % 128;
        stateB = counter;
        // The parity of the stepped counter decides whether inflate is told to attach to parent
        // (even) or not (odd).
        View rootView = counter % 2 == 0 ? inflater.inflate(R.layout.registerForActivityResult, parent, true) : inflater.inflate(R.layout.registerForActivityResult, parent, false);
        parent.addView(rootView);
        HomeV2CreditScoreBarLayoutBinding binding = bind(rootView);
        int next = (stateB + 33) % 128;
        stateA = next;
        return binding;
    }

    /**
     * Each lookup runs only if the one before it succeeded, and missingId is set before each
     * lookup, so on failure it names the first absent id; rootView must be a ConstraintLayout or
     * the cast throws a ClassCastException.
     */
    private static HomeV2CreditScoreBarLayoutBinding bind(View rootView) {
        int counter = (stateB + 57) % 128;
        stateA = counter;
        int parity = counter % 2;
        // Set before the first lookup so that a failure there already reports the right id.
        int missingId = R.id.EdgeToEdgeApi29;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.EdgeToEdgeApi29);
        if (linearLayout != null) {
            counter = (stateA + 25) % 128;
            stateB = counter;
            missingId = R.id.handleOnBackStarted;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.handleOnBackStarted);
            if (linearLayout2 != null) {
                counter = (stateB + 83) % 128;
                stateA = counter;
                // The root is cast before the divider is looked up, so a root of the wrong type
                // fails before any later lookup runs.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                missingId = R.id.setSupportProgressBarVisibility;
                View dividerView = ViewBindings.findChildViewById(rootView, R.id.setSupportProgressBarVisibility);
                if (counter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (dividerView != null) {
                    // The divider is the only child wrapped in its own binding rather than stored
                    // as a bare view.
                    HorizontalContentDividerBinding divider = HorizontalContentDividerBinding.bind(dividerView);
                    missingId = R.id.ActionModeCallback;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ActionModeCallback);
                    if (linearLayout3 != null) {
                        missingId = R.id.WindowCallbackWrapperApi24Impl;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.WindowCallbackWrapperApi24Impl);
                        if (linearLayout4 != null) {
                            missingId = R.id.setButtonDrawable;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.setButtonDrawable);
                            if (linearLayout5 != null) {
                                missingId = R.id.AppCompatCheckedTextViewHelper;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.AppCompatCheckedTextViewHelper);
                                if (linearLayout6 != null) {
                                    counter = (stateB + 109) % 128;
                                    stateA = counter;
                                    missingId = R.id.setSupportCheckMarkTintList;
                                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, R.id.setSupportCheckMarkTintList);
                                    if (counter % 2 != 0) {
                                        throw null;
                                    }
                                    if (appCompatSeekBar != null) {
                                        missingId = R.id.AppCompatProgressBarHelperApi23Impl;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.AppCompatProgressBarHelperApi23Impl);
                                        if (frameLayout2 != null) {
                                            missingId = R.id.SearchViewSavedState1;
                                            PicassoImageView picassoImageView = (PicassoImageView) ViewBindings.findChildViewById(rootView, R.id.SearchViewSavedState1);
                                            if (picassoImageView != null) {
                                                counter = (stateA + 59) % 128;
                                                stateB = counter;
                                                missingId = R.id.SearchViewSearchAutoComplete1;
                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.SearchViewSearchAutoComplete1);
                                                if (counter % 2 == 0) {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                if (linearLayout7 != null) {
                                                    // Reached only when every lookup returned a view;
                                                    // the root is passed twice, filling rootLayout and
                                                    // layoutC.
                                                    return new HomeV2CreditScoreBarLayoutBinding(constraintLayout, linearLayout, linearLayout2, constraintLayout, divider, linearLayout3, linearLayout4, linearLayout5, linearLayout6, appCompatSeekBar, frameLayout2, picassoImageView, linearLayout7);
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
        }
        // Reached on the first null lookup; getResourceName turns missingId into the full resource
        // name that ends the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // These feed decodeString: mask is XORed into each character value and delta is added to
        // it, start places the read cursor, count goes to the length call, and seed goes to the
        // per-string reflective call.
        byte mask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int start = -2102864142 + TextUtils.getOffsetBefore("", 0);
        short delta = (short) (-68 - AndroidCharacter.getMirror('0'));
        int seed = View.combineMeasuredStates(0, 0) - 1570417158;
        int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29;
        // One-slot out array that decodeString fills with the decoded prefix.
        Object[] result = new Object[1];
        // The message prefix for the missing view is decoded at runtime.
        decodeString(mask, start, delta, seed, count, result);
        // The prefix is interned before the missing resource name is appended to it.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    /**
     * Decodes an encoded string and stores it in out[0].
     */
    private static void decodeString(byte mask, int start, short delta, int seed, int count, Object[] out) {
        // Every throwable, checked ones included, ends in rethrowUnchecked, so the method needs no
        // throws clause.
        try {
            // The parcel carries the decoding state: ArtificialStackFrames is the read cursor, a
            // the previous character, ICustomTabsCallbackStub the current character, and
            // ICustomTabsCallback the loop count.
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int base = keyBase;
            Throwable failure;
            // Any failure in a reflective call sets failure and breaks out of this block to the
            // cause-unwrapping code after it.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = count;
                    // The method is first fetched by an int key; if that yields null, the longer
                    // overload fetches it using a name from methodName and int, int parameter
                    // types, and it is then invoked statically with count and keyBase to give
                    // length.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                        int methodSize = 1218 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char marker = (char) TextUtils.indexOf("", "");
                        byte high = (byte) (nameSeed & 7);
                        byte low = (byte) (high - 4);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, methodSize, marker, 1993533228, false,
                                methodName(high, low, (byte) (low + 1)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int extra;
                // extra becomes 1 only when length is -1 and decodeCounter + 105 is odd; with
                // decodeCounter at its starting 0 the sum is 105, which is odd, so extra is 1.
                if (length == -1) {
                    int next = decodeCounter + 105;
                    decodeCounterNext = next % 128;
                    if (next % 2 != 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                // When extra is set, length is recomputed from the encoded data instead of coming
                // from the reflective call.
                if (extra != 0) {
                    int next = decodeCounter + 69;
                    int wrapped = next % 128;
                    decodeCounterNext = wrapped;
                    int parity = next % 2;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        wrapped += 81;
                        decodeCounter = wrapped % 128;
                        int size;
                        byte[] decoded;
                        int index;
                        // The parity picks a starting index of 1 or 0; when it is 1, decoded[0]
                        // keeps its default of 0.
                        if (wrapped % 2 != 0) {
                            size = bytes.length;
                            decoded = new byte[size];
                            index = 1;
                        } else {
                            size = bytes.length;
                            decoded = new byte[size];
                            index = 0;
                        }
                        // Each byte goes through a reflective single-int method whose Byte result
                        // fills the same slot of decoded.
                        for (; index < size; index++) {
                            byte value = bytes[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int offset = MotionEvent.axisFromString("") + 35;
                                    int methodSize = View.MeasureSpec.makeMeasureSpec(0, 0) + 1983;
                                    char marker = (char) (8567 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte high = (byte) (nameSeed & 6);
                                    byte low = (byte) (high - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, methodSize, marker, -734731147, false,
                                            methodName(high, low, (byte) (low + 1)), new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decodeCounter + 43;
                        decodeCounterNext = step % 128;
                        long mixed;
                        // Both branches get the read position from the same reflective call, with
                        // start and keyOffset; the even branch combines the byte read with the
                        // fixed constant by AND, the odd branch by XOR.
                        if (step % 2 == 0) {
                            byte[] source = encodedBytes;
                            int offsetKey = keyOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = start;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                                    int methodSize = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1218;
                                    char marker = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    byte high = (byte) (nameSeed & 7);
                                    byte low = (byte) (high - 4);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, methodSize, marker, 1993533228, false,
                                            methodName(high, low, (byte) (low + 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = source[position] & 0x386a4e3d0bf406c7L;
                        } else {
                            byte[] source = encodedBytes;
                            int offsetKey = keyOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = start;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int offset = 40 - ImageFormat.getBitsPerPixel(0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int methodSize = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1218;
                                    char marker = (char) View.MeasureSpec.getSize(0);
                                    byte high = (byte) (nameSeed & 7);
                                    byte low = (byte) (high - 4);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, methodSize, marker, 1993533228, false,
                                            methodName(high, low, (byte) (low + 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = source[position] ^ 0x386a4e3d0bf406c7L;
                        }
                        // Only the low byte of mixed is kept, keyBase XORed with the constant is
                        // added, and the sum is narrowed to a byte, so length falls between -128
                        // and 127.
                        length = (byte) ((byte) (int) mixed + (int) (keyBase ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // With no byte source, length comes from encodedShorts at start plus the
                        // decoded keyOffset, XORed and offset by keyBase, then narrowed to a
                        // short.
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (keyOffset ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyBase ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // When length is zero or negative, nothing is appended and out[0] gets the
                // builder's contents unchanged.
                if (length > 0) {
                    // The cursor starts near the end of the string's slice and is decremented for
                    // each character, so the source is read backwards.
                    parcel.ArtificialStackFrames = start + length - 2 + (int) (keyOffset ^ 0x386a4e3d0bf406c7L)
                            + extra;
                    int stepKey = keyStep;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKey;
                        args[1] = seed;
                        args[0] = parcel;
                        // Invoked with parcel, seed, keyStep and builder; the result is cast to a
                        // StringBuilder and receives the current character, so this call sets the
                        // first character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int offset = ExpandableListView.getPackedPositionType(0L) + 21;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int methodSize = 2044 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char marker = (char) (TextUtils.indexOf("", "", 0, 0) + 12290);
                            byte high = (byte) 0;
                            byte low = (byte) (high - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offset, methodSize, marker, -1074284560, false,
                                    methodName(high, low, (byte) (low + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps exceptions from the target, so a cause is rethrown
                        // in place of the wrapper when one exists.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) result).append(parcel.ICustomTabsCallbackStub);
                    // a holds the previous character; each later character equals that one plus
                    // ((value + delta) ^ mask), so each encoded value is a step from its
                    // predecessor, e.g. a previous 65 with a step of 3 gives 68.
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int next = decodeCounter + 111;
                        decodeCounterNext = next % 128;
                        int parity = next % 2;
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        // This XORed copy only decides useBytes; the loop below reads encodedBytes
                        // directly and XORs each byte itself.
                        for (int index = 0; index < size; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        int after = decodeCounter + 109;
                        decodeCounterNext = after % 128;
                        int afterParity = after % 2;
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // Counting starts at 1 because one character is already appended, so a length
                    // of 5 yields one character before the loop and four inside it.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < length) {
                        int next = decodeCounter + 19;
                        decodeCounterNext = next % 128;
                        if (next % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // useBytes picks the byte source or the short source; both paths mask, add
                        // delta, XOR mask and add the result to the previous character.
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + delta) ^ mask));
                        }
                        builder.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                    }
                }
                // The finished string goes to the caller through the first slot of the out array.
                out[0] = builder.toString();
                return;
            }
            // On the failure path the underlying cause, when present, is rethrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Hands every throwable to rethrowUnchecked so that it propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds the name of a reflectively looked-up method.
     */
    private static String methodName(short valueSeed, short positionSeed, byte count) {
        // The result holds count * 4 + 1 bytes: count 1 gives last 4 and a five-character string;
        // value starts at 111 - valueSeed, and position at positionSeed + 4.
        byte[] source = nameBytes;
        int position = positionSeed + 4;
        int last = count * 4;
        int value = 111 - valueSeed;
        byte[] result = new byte[last + 1];
        int cursor;
        // With a null source, the first value becomes last - position in place of the seed-based
        // one.
        if (source == null) {
            value = last + -position;
            cursor = 0;
        } else {
            cursor = 0;
        }
        // Each pass stores value and then, unless cursor has reached last, advances both indexes
        // and subtracts the next source byte, so only one store follows the last subtraction.
        while (true) {
            result[cursor] = (byte) value;
            if (cursor == last) {
                // The String constructor taking a high byte of 0 turns each stored byte into a
                // character with a zero high byte.
                return new String(result, 0);
            }
            cursor++;
            position++;
            value += -source[position];
        }
    }

    /**
     * Erasure removes the cast to T, so the throwable is rethrown as it is, checked or not; the
     * RuntimeException return type lets callers write throw rethrowUnchecked(...) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
