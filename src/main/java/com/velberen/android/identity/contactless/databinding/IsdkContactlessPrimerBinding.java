/*
 * Inflates and binds the views of a contactless primer layout. inflate inflates the layout without
 * attaching it and passes the root to bind. bind looks up each child by id in a fixed order and,
 * when all are found, builds an instance holding them; otherwise it reports the id that failed.
 * bind, inflate, getRoot and getRootLayout all advance the shared static counters flowCounter and
 * flowToggle. decodeString builds bind's error text from static tables and keys, using helper
 * methods fetched through MethodCache by reflection with names from decodeName.
 */
package com.velberen.android.identity.contactless.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.android.identity.contactless.R;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import guard.DecodeState;
import guard.MethodCache;

/**
 * Holds direct references to the inflated views; the constructor is private, so instances come
 * only from bind.
 */
public final class IsdkContactlessPrimerBinding implements ViewBinding {
    /**
     * Supplies 16-bit entries to decodeString when it is not reading from byteTable; entries are
     * read downward from a computed index.
     */
    private static short[] shortTable;
    /**
     * Read by decodeName; it is a non-null empty array.
     */
    private static final byte[] nameTable = {};
    private static final int nameKey;
    /**
     * decodeCounter and decodeToggle are stepped by decodeString, each new value taken mod 128
     * from the other, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * flowCounter and flowToggle are shared by bind, inflate, getRoot and getRootLayout; every
     * update is a sum mod 128, so both stay in 0..127.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * The three keys are folded with a 64-bit constant in decodeString and cast back to int, so
     * only the constant's low 32 bits affect them.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Read by decodeString's byte path; the static block sets it to an empty array and no shown
     * code reassigns it.
     */
    private static byte[] byteTable;
    /**
     * Root of the inflated layout; bind also passes this object as contentLayout, so both fields
     * refer to the same view.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton firstButton;
    public final ImageView firstImage;
    public final FrameLayout firstFrame;
    private ImageView secondImage;
    private RelativeLayout imageContainer;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final FrameLayout secondFrame;
    private ImageView fifthImage;
    public final FrameLayout thirdFrame;
    public final ImageView sixthImage;
    public final FrameLayout fourthFrame;
    public final ImageView seventhImage;
    public final AppCompatTextView firstText;
    public final MaterialButton secondButton;
    /**
     * Receives the same ConstraintLayout as rootView, since bind passes the root view for both
     * parameters.
     */
    private ConstraintLayout contentLayout;
    public final MaterialButton thirdButton;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    static {
        // Fixed starting values; the counter pairs start at 0 and 1 and later only take sums mod
        // 128, so they never go negative.
        nameKey = 194;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        offsetKey = -590476033;
        lengthKey = 200541924;
        charKey = -2137118971;
        byteTable = new byte[]{};
    }

    /**
     * Only stores the views it is given; lookup and null checks all happen in bind before it is
     * called.
     */
    private IsdkContactlessPrimerBinding(ConstraintLayout rootView, MaterialButton firstButton, ImageView firstImage,
            FrameLayout firstFrame, ImageView secondImage, RelativeLayout imageContainer, ImageView thirdImage,
            ImageView fourthImage, FrameLayout secondFrame, ImageView fifthImage, FrameLayout thirdFrame,
            ImageView sixthImage, FrameLayout fourthFrame, ImageView seventhImage, AppCompatTextView firstText,
            MaterialButton secondButton, ConstraintLayout contentLayout, MaterialButton thirdButton,
            AppCompatTextView secondText, AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstImage = firstImage;
        this.firstFrame = firstFrame;
        this.secondImage = secondImage;
        this.imageContainer = imageContainer;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondFrame = secondFrame;
        this.fifthImage = fifthImage;
        this.thirdFrame = thirdFrame;
        this.sixthImage = sixthImage;
        this.fourthFrame = fourthFrame;
        this.seventhImage = seventhImage;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.thirdButton = thirdButton;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // Looks up every child view; a missing one ends in a NullPointerException naming its resource.
    private static IsdkContactlessPrimerBinding bind(View view) {
        int unused = 2 % 2;
        // Holds the id of the lookup in progress, so the failure path can name the view that came
        // back null; it starts at the first id.
        int missingId = R.id.first_button;
        // findChildViewById returns null when no matching child exists, and that null is what
        // sends control to the failure path.
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.first_button);
        if (firstButton != null) {
            // Advances the shared counter pair; flowCounter becomes (flowToggle + 59) mod 128,
            // e.g. flowToggle 1 gives 60.
            int buttonStep = flowToggle + 59;
            flowCounter = buttonStep % 128;
            int buttonParity = buttonStep % 2;
            missingId = R.id.first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.first_image);
            if (firstImage != null) {
                int imageStep = flowCounter + 1;
                flowToggle = imageStep % 128;
                if (imageStep % 2 == 0) {
                    int unusedId = R.id.first_frame;
                    FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.first_frame);
                    ((Object) null).hashCode();
                    throw null;
                }
                // missingId is set before each lookup, so a null from the next call is reported
                // under the right resource.
                missingId = R.id.first_frame;
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.first_frame);
                if (firstFrame != null) {
                    missingId = R.id.second_image;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.second_image);
                    if (secondImage != null) {
                        int secondImageStep = flowToggle + 11;
                        flowCounter = secondImageStep % 128;
                        if (secondImageStep % 2 != 0) {
                            int unusedId = R.id.image_container;
                            RelativeLayout imageContainer = (RelativeLayout) ViewBindings.findChildViewById(view,
                                    R.id.image_container);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The nesting fixes the order of lookups, which is also the order in which
                        // a missing view is found and reported.
                        missingId = R.id.image_container;
                        RelativeLayout imageContainer = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.image_container);
                        if (imageContainer != null) {
                            missingId = R.id.third_image;
                            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.third_image);
                            if (thirdImage != null) {
                                missingId = R.id.fourth_image;
                                ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.fourth_image);
                                if (fourthImage != null) {
                                    missingId = R.id.second_frame;
                                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                            R.id.second_frame);
                                    if (secondFrame != null) {
                                        // Same mod-128 stepping as above; if flowCounter is 100,
                                        // flowToggle becomes (100 + 29) mod 128 = 1.
                                        int secondFrameStep = flowCounter + 29;
                                        flowToggle = secondFrameStep % 128;
                                        if (secondFrameStep % 2 == 0) {
                                            int unusedId = R.id.fifth_image;
                                            ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.fifth_image);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        missingId = R.id.fifth_image;
                                        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.fifth_image);
                                        if (fifthImage != null) {
                                            int fifthImageStep = flowCounter + 67;
                                            flowToggle = fifthImageStep % 128;
                                            int fifthImageParity = fifthImageStep % 2;
                                            missingId = R.id.third_frame;
                                            FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    R.id.third_frame);
                                            if (thirdFrame != null) {
                                                missingId = R.id.sixth_image;
                                                ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.sixth_image);
                                                if (sixthImage != null) {
                                                    missingId = R.id.fourth_frame;
                                                    FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                                            R.id.fourth_frame);
                                                    if (fourthFrame != null) {
                                                        missingId = R.id.seventh_image;
                                                        ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.seventh_image);
                                                        if (seventhImage != null) {
                                                            missingId = R.id.first_text;
                                                            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.first_text);
                                                            if (firstText != null) {
                                                                missingId = R.id.second_button;
                                                                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                        R.id.second_button);
                                                                if (secondButton != null) {
                                                                    int secondButtonStep = flowToggle + 51;
                                                                    flowCounter = secondButtonStep % 128;
                                                                    if (secondButtonStep % 2 != 0) {
                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                        int unusedId = R.id.third_button;
                                                                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                                R.id.third_button);
                                                                        throw null;
                                                                    }
                                                                    // The inflated root must itself be a
                                                                    // ConstraintLayout, or this cast throws
                                                                    // ClassCastException before the remaining lookups.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    missingId = R.id.third_button;
                                                                    MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                            R.id.third_button);
                                                                    if (thirdButton != null) {
                                                                        missingId = R.id.second_text;
                                                                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.second_text);
                                                                        if (secondText != null) {
                                                                            missingId = R.id.third_text;
                                                                            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.third_text);
                                                                            if (thirdText != null) {
                                                                                // Reached only when every lookup returned non-null;
                                                                                // rootView fills both the root and the contentLayout
                                                                                // parameters.
                                                                                IsdkContactlessPrimerBinding binding = new IsdkContactlessPrimerBinding(rootView,
                                                                                        firstButton, firstImage, firstFrame, secondImage, imageContainer,
                                                                                        thirdImage, fourthImage, secondFrame, fifthImage, thirdFrame,
                                                                                        sixthImage, fourthFrame, seventhImage, firstText, secondButton,
                                                                                        rootView, thirdButton, secondText, thirdText);
                                                                                // A last counter step after construction; it does
                                                                                // not affect the returned binding.
                                                                                int bindingStep = flowToggle
                                                                                        + 79;
                                                                                flowCounter = bindingStep % 128;
                                                                                int bindingParity = bindingStep % 2;
                                                                                return binding;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName throws Resources.NotFoundException if
        // missingId has no resource.
        String resourceName = view.getResources().getResourceName(missingId);
        // Each decodeString argument is a literal adjusted by a platform call on fixed input; for
        // example, getTrimmedLength("") is 0, so start equals its literal.
        byte xorKey = (byte) (AndroidCharacter.getMirror('0') - 48);
        int start = 684062152 + TextUtils.getTrimmedLength("");
        short shift = (short) (TextUtils.indexOf("", '0', 0, 0) + 77);
        int seed = 1955978891 - Color.green(0);
        int encodedLength = -36 - Drawable.resolveOpacity(0, 0);
        // decodeString returns nothing and places its text in result[0], which this single-slot
        // array receives.
        Object[] result = new Object[1];
        decodeString(xorKey, start, shift, seed, encodedLength, result);
        // The decoded text is interned and followed by the resource name; the resulting
        // NullPointerException is always thrown, never returned.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Gives ViewBinding callers the root view by delegating to getRootLayout, stepping the shared
     * counters before and after.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowCounter + 107;
        flowToggle = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        int nextStep = flowToggle + 9;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 67 / 0;
        }
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the caller must add the returned root to a parent;
     * parent only supplies layout parameters and may be null.
     */
    public static IsdkContactlessPrimerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int unused = 2 % 2;
        int step = flowToggle + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        // Every missing child makes bind throw, so this method either returns a complete binding
        // or propagates that exception.
        IsdkContactlessPrimerBinding binding = bind(inflater.inflate(R.layout.isdk_contactless_primer,
                parent, false));
        int nextStep = flowCounter + 39;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * Returns the stored root ConstraintLayout after one counter step; getRoot returns the same
     * object.
     */
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int step = flowToggle + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    // Decodes an obfuscated string from the tables and stores it in result[0].
    private static void decodeString(byte xorKey, int start, short shift, int seed, int encodedLength, Object[] result) {
        try {
            int unused = 2 % 2;
            // state carries index, position, current and previous character between this method
            // and the reflective helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthMask = lengthKey;
            Throwable failure;
            // Any failing reflective call breaks out of this block with failure set, skipping the
            // result write, so result[0] is set only on success.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = encodedLength;
                    // When MethodCache.get returns null, the method is obtained with
                    // MethodCache.load from computed indexes, a marker, a key, a name from
                    // decodeName and its parameter types.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int classIndex = 41 - Color.blue(0);
                        int methodIndex = 1218 - View.getDefaultSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The marker is 1 minus the sign of the zoom controls timeout, so it
                        // depends only on whether that timeout is negative, zero or positive.
                        char marker = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 3);
                        method = MethodCache.load(classIndex, methodIndex, marker, 1993533228, false,
                                decodeName(nameStart, nameEnd, (byte) (nameEnd - 3)), new Class[]{int.class, int.class});
                    }
                    // Static call with (encodedLength, lengthMask); the returned int is the number
                    // of characters produced below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                // Only a length of -1 can select the table path; for example, -1 with useBytes 0
                // fails the later length check and yields an empty string.
                if (length == -1) {
                    int step = decodeToggle + 43;
                    decodeCounter = step % 128;
                    if (step % 2 == 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    // When byteTable is non-null, each entry goes through a reflective one-int
                    // helper into a new array; byteTable itself stays unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int counter = decodeCounter;
                        int step = counter + 11;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int nextStep = counter + 121;
                        decodeToggle = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            int junk = 5 % 4;
                        }
                        // With an empty table this loop runs zero times and the helper is never
                        // looked up.
                        for (int position = 0; position < tableLength; position++) {
                            int loopStep = decodeCounter + 31;
                            decodeToggle = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte value = table[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int classIndex = 34 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int methodIndex = android.os.Process.getGidForName("") + 1984;
                                    char marker = (char) ((android.os.Process.myPid() >> 22) + 8567);
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) (nameStart + 2);
                                    method = MethodCache.load(classIndex, methodIndex, marker, -734731147, false,
                                            decodeName(nameStart, nameEnd, (byte) (nameEnd - 2)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[position] = byteValue;
                        }
                        // Only the local table now refers to the mapped copy; the reads below
                        // still index byteTable directly.
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int offsetMask = offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetMask;
                            args[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int classIndex = 41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int methodIndex = 1219 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char marker = (char) (TextUtils.indexOf("", '0') + 1);
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) (nameStart + 3);
                                method = MethodCache.load(classIndex, methodIndex, marker, 1993533228, false,
                                        decodeName(nameStart, nameEnd, (byte) (nameEnd - 3)), new Class[]{int.class, int.class});
                            }
                            // The helper maps (start, offsetMask) to the position in byteTable
                            // that holds the length entry.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The sum is cast to byte, so the length falls in -128..127, and anything
                        // that wraps negative produces no characters.
                        length = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Cast to short, so this length falls in -32768..32767; the entry sits at
                        // start plus the folded offset key.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // Only a positive length produces text; zero or negative leaves the builder empty.
                if (length > 0) {
                    // Reading starts here and moves downward; for example, length 3 with extra 0
                    // reads the entries at start + 1 + folded offset and one below it.
                    int tableIndex = start + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (useBytes != 0) {
                        int step = decodeToggle + 15;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The byte path starts one entry higher than the short path for the same start
                    // and length.
                    state.index = tableIndex + extra;
                    int charMask = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charMask;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int classIndex = MotionEvent.axisFromString("") + 22;
                            int methodIndex = 2043 - ExpandableListView.getPackedPositionGroup(0L);
                            char marker = (char) (TextUtils.lastIndexOf("", '0') + 12291);
                            byte nameStart = (byte) 0;
                            byte nameEnd = (byte) nameStart;
                            method = MethodCache.load(classIndex, methodIndex, marker, -1074284560, false,
                                    decodeName(nameStart, nameEnd, (byte) nameEnd),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives state, seed, charMask and the builder; the character
                        // appended next is whatever state.current holds afterwards.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is built from previous, so it must hold the character
                    // just appended before the loop runs.
                    state.previous = state.current;
                    // Builds a folded copy of byteTable; here it only decides whether readBytes
                    // may be chosen.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0x386a4e3d0bf406c7L);
                        }
                        int step = decodeCounter + 89;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        table = decoded;
                    }
                    int readBytes;
                    if (table != null) {
                        int step = decodeToggle + 9;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            readBytes = 1;
                        } else {
                            readBytes = 0;
                        }
                    } else {
                        readBytes = 0;
                    }
                    // Position 0 was produced by the helper call, so the loop makes length - 1
                    // more characters, e.g. two for length 3.
                    state.position = 1;
                    while (state.position < length) {
                        if (readBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // The sum with shift is truncated to a byte before the XOR, and the
                            // character sum wraps within the 16-bit char range.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Same rule with 16-bit entries: truncate to short, XOR with xorKey,
                            // then add to the previous character.
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        // Characters are appended strictly in order, because each depends on the
                        // one before it.
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                String decodedText = builder.toString();
                int step = decodeCounter + 41;
                decodeToggle = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // Written only on the success path; failing paths leave result[0] unset and throw
                // instead.
                result[0] = decodedText;
                return;
            }
            // Method.invoke wraps a helper's own exception as the cause, so the cause is thrown
            // when present and the raw failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked or not, leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from nameTable for the reflective lookups.
    private static String decodeName(byte start, short end, int count) {
        // The result array has 1 - 4*count bytes and the loop stops at index -4*count, so count
        // must be zero or negative; every caller here passes 0.
        int scaled = count * 4;
        // source is incremented before every table read, so the first read is at 4 - 4*start.
        int source = 3 - start * 4;
        byte[] data = nameTable;
        // The first byte written is 111 - end, unless the null-table branch below replaces it.
        int value = 111 - end;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // nameTable is a non-null final array, so calls here take the else branch and keep the
        // starting value.
        if (data == null) {
            position = 0;
            value = -source + last;
        } else {
            position = 0;
        }
        while (true) {
            source++;
            // Writes before testing for the end, so with count 0 the one byte is stored and the
            // method returns without reading data.
            bytes[position] = (byte) value;
            if (position == last) {
                // This constructor sets each char's high byte to 0, so each byte becomes one char
                // in the range 0..255.
                return new String(bytes, 0);
            }
            position++;
            // Each later byte is the previous value minus the next table byte, so the bytes depend
            // on each other in order.
            value = -data[source] + value;
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(x); it never returns,
     * and the erased cast throws the original object unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
