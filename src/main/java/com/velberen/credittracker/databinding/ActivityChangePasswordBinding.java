/*
 * Binds the inflated change-password layout. inflate and bind pass the root view through dispatch
 * to bindArgs, which finds the toolbar and button children by id and wraps them, with the root
 * RelativeLayout, in an instance whose fields never change. If either child is absent, bindArgs
 * joins a prefix from decodeString with the missing view's resource name and throws
 * NullPointerException. The static counters flowCounter, flowFlag, decodeCounter and decodeFlag
 * are rewritten modulo 128 as methods run, and are shared by every instance and thread.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * buildName walks this table, adding one entry to the running value for each byte after the
     * first that it produces.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBytesLength;
    private static int decodeCounter;
    private static int decodeFlag;
    /**
     * Each counter starts at 0 or 1 and is only assigned a non-negative sum taken % 128, so it
     * stays within 0..127 and the sums cannot overflow.
     */
    private static int flowCounter;
    private static int flowFlag;
    /**
     * decodeString maps this array one char at a time through a reflective call before it slices
     * out the offset and count it was given.
     */
    private static char[] encodedChars;
    private final RelativeLayout rootView;
    /**
     * toolbar and button are never null, because bindArgs calls the constructor only after both
     * lookups succeed.
     */
    public final CreditWiseToolbar toolbar;
    public final AppCompatButton button;

    static {
        nameBytesLength = 24;
        decodeCounter = 0;
        decodeFlag = 1;
        flowCounter = 0;
        flowFlag = 1;
        encodedChars = new char[]{};
    }

    /**
     * key, checkKey and seed are ignored, and args goes straight to bindArgs. Both callers pass a
     * one-element array holding the root view, with seed taken from the current time cut to an
     * int, so the result does not depend on the time.
     */
    public static Object dispatch(Object[] args, int key, int checkKey, int seed) {
        return bindArgs(args);
    }

    /**
     * Satisfies the ViewBinding contract by returning the same RelativeLayout as getRootLayout,
     * typed as a plain View.
     */
    @Override
    public final View getRoot() {
        // Counter updates and unreachable traps are control-flow obfuscation.
        int unused = 2 % 2;
        int step = flowCounter + 115;
        flowFlag = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        RelativeLayout layout = getRootLayout();
        int nextStep = flowFlag + 7;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 95 / 0;
        }
        return layout;
    }

    /**
     * Private, so the only way to get an instance is through bindArgs, after both child views have
     * been found.
     */
    private ActivityChangePasswordBinding(RelativeLayout layout, CreditWiseToolbar toolbar, AppCompatButton button) {
        rootView = layout;
        this.toolbar = toolbar;
        this.button = button;
    }

    /**
     * Returns the stored root with its RelativeLayout type, so callers need no cast of getRoot's
     * View.
     */
    public final RelativeLayout getRootLayout() {
        int unused = 2 % 2;
        int step = flowCounter + 81;
        flowFlag = step % 128;
        int parity = step % 2;
        RelativeLayout layout = rootView;
        if (parity == 0) {
            int trap = 29 / 0;
        }
        return layout;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        // On the first call after class initialisation flowFlag is 1, so step is 68 and
        // flowCounter becomes 68.
        int step = flowFlag + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        ActivityChangePasswordBinding binding = inflateInternal(inflater);
        int nextStep = flowFlag + 43;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    private static ActivityChangePasswordBinding inflateInternal(LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = flowCounter + 113;
        flowFlag = step % 128;
        int parity = step % 2;
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach the root itself, for example with setContentView(binding.getRoot()).
        ActivityChangePasswordBinding binding = (ActivityChangePasswordBinding) dispatch(new Object[]{inflater.inflate(R.layout.ICustomTabsCallbackStubProxy,
                null, false)}, 585792504, -585792504, (int) System.currentTimeMillis());
        int nextStep = flowCounter + 121;
        flowFlag = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * args[0] must be a View whose root is a RelativeLayout, or the cast further down throws
     * ClassCastException after both children have been found.
     */
    private static Object bindArgs(Object[] args) {
        View view = (View) args[0];
        int unused = 2 % 2;
        // missingId always holds the id currently being looked up. The error path can then name
        // the first child that was not found: the toolbar id first, then the button id once the
        // toolbar exists.
        int missingId = R.id.ParcelableVolumeInfo;
        // findChildViewById returns null when no child of view holds a matching descendant, and
        // that null sends control to the error path below.
        CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, 2131362021);
        if (toolbar != null) {
            int step = flowFlag + 63;
            flowCounter = step % 128;
            int parity = step % 2;
            missingId = R.id.setMenuPrepared;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363772);
            if (button != null) {
                RelativeLayout layout = (RelativeLayout) view;
                ActivityChangePasswordBinding binding = new ActivityChangePasswordBinding(layout, toolbar, button);
                int nextStep = flowFlag + 33;
                flowCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return binding;
            }
        }
        // A required child view is missing: report its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] mask = {};
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(mask, false, params, out);
        // decodeString puts the message prefix into out[0], and the resource name is appended to
        // it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from encodedChars; params holds offset, count, shift and rotation.
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // The outer try catches every Throwable, including checked ones thrown by reflection, and
        // rethrow lets them leave without a throws clause.
        try {
            int unused = 2 % 2;
            // The cursor's ArtificialStackFrames field is the loop index for the mask, reverse and
            // shift passes, and the reflective call in the mask loop also receives the cursor.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                // When source is non-null, each char is replaced by the result of a static
                // reflective call taking that char as an int. Any failure leaves the labelled
                // block through break decode with error set.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char ch = source[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) ch};
                            // The single-key lookup is tried first. If it yields null, the longer
                            // overload is called with values computed from platform settings and
                            // the parameter types, and its result is cast to Method.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int nameLength = 40 - TextUtils.indexOf("", "", 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 117,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            // The method is invoked with a null receiver, so it must be static,
                            // and its result is unboxed as a Character.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                // Copies count chars starting at offset: offset 2 with count 3 takes source[2],
                // source[3] and source[4]. A negative count fails here, and offset + count beyond
                // source's length fails in arraycopy.
                char[] result = new char[count];
                System.arraycopy(source, offset, result, 0, count);
                // Each position runs through one of two reflective transforms, chosen by whether
                // mask holds 1 there. Both receive the current char and the previous output char,
                // so each output depends on the one before it. mask must be at least count long.
                if (mask != null) {
                    char[] unmasked = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    // With no earlier output, the first position is transformed against '\0'.
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < count) {
                        if (mask[cursor.ArtificialStackFrames] == 1) {
                            int counterStep = decodeCounter + 15;
                            decodeFlag = counterStep % 128;
                            int unusedParity = counterStep % 2;
                            int position = cursor.ArtificialStackFrames;
                            char current = result[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int nameLength = 36 - TextUtils.indexOf("", "", 0);
                                    int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 533;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char nameChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                    byte lengthByte = (byte) 1;
                                    byte offsetByte = (byte) (lengthByte - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1183427351, false,
                                            buildName(lengthByte, offsetByte, (byte) offsetByte), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = result[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameLength = 25 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int nameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 345;
                                    char nameChar = (char) (3705 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte lengthByte = (byte) 0;
                                    byte offsetByte = (byte) lengthByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -602303692, false,
                                            buildName(lengthByte, offsetByte, (byte) offsetByte), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // previous takes the transformed char, not the input char, which chains
                        // the outputs together.
                        previous = unmasked[cursor.ArtificialStackFrames];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 30;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 252,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the cursor position.
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    // Runs only after the mask loop finishes, before the unmasked array replaces
                    // result.
                    int counterStep = decodeFlag + 103;
                    decodeCounter = counterStep % 128;
                    int unusedParity = counterStep % 2;
                    result = unmasked;
                }
                // Rotates left by rotation: with count 5 and rotation 2, "abcde" gives split 3;
                // copy[0..1] goes to result[3..4] and copy[2..4] to result[0..2], giving "cdeab".
                // rotation must not exceed count, or split goes negative.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(result, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Writes result in reverse order, so "abc" becomes "cba", indexing from count - 1
                // downward.
                if (reverse) {
                    int counterStep = decodeCounter + 49;
                    decodeFlag = counterStep % 128;
                    int unusedParity = counterStep % 2;
                    char[] reversed = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        int loopStep = decodeFlag + 89;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[cursor.ArtificialStackFrames] = result[count - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                        int afterStep = decodeCounter + 47;
                        decodeFlag = afterStep % 128;
                        int afterParity = afterStep % 2;
                    }
                    result = reversed;
                }
                // Subtracts params[2] from each char, so 'd' with shift 3 becomes 'a'. The cast to
                // char wraps results below zero modulo 65536.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        result[cursor.ArtificialStackFrames] = (char) (result[cursor.ArtificialStackFrames] - params[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                // out[0] is written only on this success path, and the failure path leaves it
                // untouched.
                out[0] = new String(result);
                return;
            }
            // A reflective failure usually arrives as an InvocationTargetException, so its cause,
            // when present, is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Binds a view that is already inflated through the same dispatch path inflateInternal uses,
     * and fails the same way when a child is missing.
     */
    private static ActivityChangePasswordBinding bind(View view) {
        return (ActivityChangePasswordBinding) dispatch(new Object[]{view}, 585792504, -585792504,
                (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from nameBytes.
    private static String buildName(short base, int start, byte lengthParam) {
        // The output holds 1 - scaledLength bytes, so lengthParam must be zero or negative. For
        // example, lengthParam -2 gives scaledLength -6 and a 7-byte result, with the loop
        // stopping once index reaches last, 6.
        int scaledLength = lengthParam * 3;
        byte[] table = nameBytes;
        int value = base + 105;
        // tableIndex is advanced before each read, so the first entry used is table[4 - start *
        // 2].
        int tableIndex = 3 - start * 2;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            // The first byte is base + 105 when the table is non-null, and each later byte adds
            // the next table entry to the running value, which is truncated to a byte.
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor with a high byte of 0 maps each byte to a
                // char in the range 0..255.
                return new String(bytes, 0);
            }
            tableIndex++;
            index++;
            value += table[tableIndex];
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates unchanged. The RuntimeException
        // return type lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
