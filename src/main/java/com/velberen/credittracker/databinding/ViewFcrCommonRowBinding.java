/*
 * Binds a row layout's child views to typed fields. bind looks up each expected child by resource
 * id under a RelativeLayout root, in a fixed order, and builds the binding only when every lookup
 * succeeds. When a child is absent, bind builds an error message through decryptChars and throws a
 * NullPointerException naming that view. decryptChars decodes a character array in pairs against a
 * key table whose characters and width come from methods resolved through ReflectionLoader.
 * getRoot delegates to getRootLayout, which returns the root given to the constructor, and the
 * static counters are shared by all instances and kept modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import protection.CipherState;
import protection.ReflectionLoader;

/**
 * Instances come only from bind, since the constructor is private, and each field holds a view
 * found once at bind time.
 */
public final class ViewFcrCommonRowBinding implements ViewBinding {
    public final LinearLayout container;
    public final AppCompatImageView iconView;
    /**
     * Unlike the public views, captionView and containerLayout are not exposed; bind passes
     * containerLayout the same object it passes as rootView.
     */
    private TextView captionView;
    private RelativeLayout containerLayout;
    /**
     * The view getRoot returns; bind stores the inflated view itself here.
     */
    private final RelativeLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The counter arithmetic around the call only rewrites the shared static counters; the
     * returned view is whatever getRootLayout gives back.
     */
    @Override
    public final View getRoot() {
        int padding = 2 % 2;
        int counter = stateA + 105;
        stateB = counter % 128;
        int parity = counter % 2;
        RelativeLayout rootLayout = getRootLayout();
        int nextCounter = stateA + 29;
        stateB = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return rootLayout;
    }

    /**
     * Each decodeString call site subtracts 4 from this value to form its offset and length
     * arguments.
     */
    private static final int keyBase = 4;
    /**
     * Byte source read by decodeString; its contents decide every byte after the first in a
     * decoded result.
     */
    private static final byte[] emptyBytes = {};

    /**
     * Stores the views without checking them, relying on bind to have found every one before
     * calling.
     */
    private ViewFcrCommonRowBinding(RelativeLayout rootView, AppCompatImageView iconView, RelativeLayout containerLayout, LinearLayout container, TextView titleView, TextView subtitleView, TextView valueView, TextView captionView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
    }

    /**
     * Reads stateB once into base and derives both stateA updates from it; no branch depends on
     * the counters, so the result is always rootView.
     */
    private RelativeLayout getRootLayout() {
        int padding = 2 % 2;
        int base = stateB;
        int counter = base + 15;
        stateA = counter % 128;
        int parity = counter % 2;
        RelativeLayout relativeLayout = this.rootView;
        int nextCounter = base + 23;
        stateA = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return relativeLayout;
    }

    /**
     * Looks up six children in a fixed order: icon, container, title, subtitle, value, caption.
     * Each lookup is nested inside the previous success, so it runs only if all earlier views were
     * found, and the method never returns null.
     */
    public static ViewFcrCommonRowBinding bind(View view) {
        int padding = 2 % 2;
        // missingId always holds the id of the lookup being tried, so on failure it names the
        // first child that came back null.
        int missingId = R.id.addObserverForBackInvokerlambda7;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.addObserverForBackInvokerlambda7);
        if (iconView != null) {
            int counter = stateA + 43;
            stateB = counter % 128;
            int parity = counter % 2;
            // The root is cast rather than looked up, so a root that is not a RelativeLayout fails
            // with ClassCastException before any message is built.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            missingId = R.id.setGravity;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setGravity);
            if (container != null) {
                missingId = R.id.setHorizontalGravity;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.setHorizontalGravity);
                if (titleView != null) {
                    missingId = R.id.setShowDividers;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.setShowDividers);
                    if (subtitleView != null) {
                        int branchCounter = stateA + 35;
                        stateB = branchCounter % 128;
                        if (branchCounter % 2 == 0) {
                            missingId = R.id.RtlSpacingHelper;
                            TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.RtlSpacingHelper);
                            Object obj = null;
                            obj.hashCode();
                            throw null;
                        }
                        missingId = R.id.RtlSpacingHelper;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.RtlSpacingHelper);
                        if (valueView != null) {
                            missingId = R.id.ScrollingTabContainerView;
                            TextView captionView = (TextView) ViewBindings.findChildViewById(view, R.id.ScrollingTabContainerView);
                            if (captionView != null) {
                                // The root is passed both as rootView and as containerLayout, so
                                // those two fields refer to one object.
                                return new ViewFcrCommonRowBinding(relativeLayout, iconView, relativeLayout, container, titleView, subtitleView, valueView, captionView);
                            }
                        }
                    }
                }
            }
        }
        // The message is the decoded prefix followed by the missing view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        // The decoded length is 30 plus the sign of the time since boot, so a positive reading
        // yields 31 characters and a zero reading 30.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
        byte messageOffset = (byte) (22 - TextUtils.indexOf((CharSequence) "", "", 0));
        char[] encoded = new char[0];
        Object[] output = new Object[1];
        // decryptChars reports its string through output[0] rather than a return value; if
        // decoding fails, that failure propagates from here instead of the NullPointerException.
        decryptChars(messageLength, messageOffset, encoded, output);
        // intern makes equal decoded prefixes share one String instance before the resource name
        // is appended.
        throw new NullPointerException(((String) output[0]).intern().concat(resourceName));
    }

    /**
     * Round counters read and rewritten by the pair loop in decryptChars; each update keeps them
     * between 0 and 127, and their parity picks between alternate branches.
     */
    private static int loopCounterA = 0;
    private static int loopCounterB = 1;
    /**
     * Counters advanced by getRoot, getRootLayout and bind, also kept modulo 128 and shared across
     * all instances.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Key table for decryptChars; when it is not null, each character is put through a
     * reflectively loaded mapping and the mapped copy is used in its place.
     */
    private static char[] keyChars = {};
    /**
     * Put through the same mapping as the table to give the table width used for all row and
     * column arithmetic.
     */
    private static char keyChar = 0xcfcf;

    /**
     * Maps the key table and the width, decodes an odd trailing character on its own, decodes the
     * rest in pairs, and XORs every character with 0x359a. Any reflective failure leaves the
     * labelled decode block, and the code after it rethrows.
     */
    private static void decryptChars(int length, byte initialOffset, char[] input, Object[] output) {
        try {
            int padding = 2 % 2;
            // state carries the current position and the pair's characters, rows and columns, and
            // is handed by reference to the loaded helper methods.
            CipherState state = new CipherState();
            char[] resultChars = keyChars;
            Throwable failure;
            // Normal completion returns from inside this block; breaking out of it skips the
            // output write and lands on the rethrow path.
            decode: {
                // Maps every character of the key table through a reflectively loaded method.
                if (resultChars != null) {
                    int tableLength = resultChars.length;
                    char[] mappedChars = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char tableChar = resultChars[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            // loadMethod is called only when getCachedMethod returns null for this
                            // id; otherwise the returned method is used directly.
                            Object method = ReflectionLoader.getCachedMethod(-1302920988);
                            if (method == null) {
                                int loaderArg = 41 - TextUtils.getOffsetAfter("", 0);
                                int loaderOffset = 1217 - TextUtils.indexOf("", '0', 0, 0);
                                char loaderChar = (char) TextUtils.getOffsetBefore("", 0);
                                byte nameOffset = (byte) (keyBase - 4);
                                byte nameLength = (byte) nameOffset;
                                method = ReflectionLoader.loadMethod(loaderArg, loaderOffset, loaderChar, 1453215924, false,
                                        decodeString(nameOffset, nameLength, (byte) nameLength), new Class[]{int.class});
                            }
                            // Invoked statically with the character widened to int; the result
                            // must be a Character, which is unboxed into the mapped table.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedChars[i] = mappedChar;
                    }
                    // The mapped copy replaces the table for the rest of the decode, leaving
                    // keyChars itself unchanged.
                    resultChars = mappedChars;
                }
                char key = keyChar;
                char tableWidth;
                try {
                    Object[] args = {(int) key};
                    // Same cached id as the table mapping, so the width is the key character put
                    // through that same transformation.
                    Object method = ReflectionLoader.getCachedMethod(-1302920988);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int loaderArg = 42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int loaderOffset = 1218 - KeyEvent.getDeadChar(0, 0);
                        char loaderChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte nameOffset = (byte) (keyBase - 4);
                        byte nameLength = (byte) nameOffset;
                        method = ReflectionLoader.loadMethod(loaderArg, loaderOffset, loaderChar, 1453215924, false,
                                decodeString(nameOffset, nameLength, (byte) nameLength), new Class[]{int.class});
                    }
                    // tableWidth is the row length of the key table: every branch below computes
                    // an index as row * tableWidth + column.
                    tableWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decryptedChars = new char[length];
                int decodeStep;
                // With an odd length the last character has no partner, so it is decoded alone by
                // subtracting initialOffset and the pair loop stops before it; for length 7,
                // decodeStep is 6 and the pairs cover indices 0 to 5.
                if (length % 2 != 0) {
                    decodeStep = length - 1;
                    decryptedChars[decodeStep] = (char) (input[decodeStep] - initialOffset);
                } else {
                    decodeStep = length;
                }
                // Decodes the input two characters at a time against the key table.
                if (decodeStep > 1) {
                    // position lives in state so the helper methods see the same index the loop
                    // advances.
                    state.position = 0;
                    while (state.position < decodeStep) {
                        int roundCounter = loopCounterA + 85;
                        loopCounterB = roundCounter % 128;
                        pair: {
                            substitute: {
                                if (roundCounter % 2 == 0) {
                                    state.firstChar = input[state.position];
                                    state.secondChar = input[state.position << 1];
                                    if (state.firstChar != state.secondChar) {
                                        break substitute;
                                    }
                                } else {
                                    state.firstChar = input[state.position];
                                    state.secondChar = input[state.position + 1];
                                    if (state.firstChar != state.secondChar) {
                                        break substitute;
                                    }
                                }
                                int equalCounter = loopCounterB + 107;
                                loopCounterA = equalCounter % 128;
                                if (equalCounter % 2 != 0) {
                                    decryptedChars[state.position] = (char) (state.firstChar % initialOffset);
                                    decryptedChars[state.position + 1] = (char) (state.secondChar - initialOffset);
                                    break pair;
                                }
                                // Equal pairs bypass the key table: each character is just shifted
                                // back by initialOffset.
                                decryptedChars[state.position] = (char) (state.firstChar - initialOffset);
                                decryptedChars[state.position + 1] = (char) (state.secondChar - initialOffset);
                                break pair;
                            }
                            int columnResult;
                            try {
                                // Thirteen arguments interleave state and the width; the Class
                                // array given to loadMethod lists the same layout, and the result
                                // is compared with state.secondColumn to choose the rule below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) tableWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) tableWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) tableWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) tableWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionLoader.getCachedMethod(655524774);
                                if (method == null) {
                                    int loaderArg = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int loaderOffset = TextUtils.getTrimmedLength("") + 1926;
                                    char loaderChar = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4345);
                                    byte nameOffset = (byte) (keyBase - 4);
                                    byte nameLength = (byte) nameOffset;
                                    method = ReflectionLoader.loadMethod(loaderArg, loaderOffset, loaderChar, -1009003530, false,
                                            decodeString(nameOffset, nameLength, (byte) (nameLength + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                columnResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the helper's result equals secondColumn, the first index comes
                            // from a second helper while the second index is computed directly
                            // from row and column.
                            if (columnResult == state.secondColumn) {
                                int columnCounter = loopCounterA + 1;
                                loopCounterB = columnCounter % 128;
                                int columnParity = columnCounter % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) tableWidth;
                                    args[8] = state;
                                    args[7] = (int) tableWidth;
                                    args[6] = (int) tableWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) tableWidth;
                                    args[2] = (int) tableWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionLoader.getCachedMethod(41266691);
                                    if (method == null) {
                                        int loaderArg = 68 - Drawable.resolveOpacity(0, 0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int loaderOffset = 1150 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        char loaderChar = (char) (View.resolveSizeAndState(0, 0, 0) + 41096);
                                        int base = keyBase;
                                        byte nameOffset = (byte) (base - 4);
                                        method = ReflectionLoader.loadMethod(loaderArg, loaderOffset, loaderChar, -423821741, false,
                                                decodeString(nameOffset, (byte) nameOffset, (byte) base),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                                decryptedChars[state.position] = resultChars[firstIndex];
                                decryptedChars[state.position + 1] = resultChars[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left with wraparound, and
                                // adding tableWidth - 1 instead of subtracting 1 keeps the value
                                // non-negative. With width 5, column 0 becomes (0 + 4) % 5 = 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                                state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;
                                int firstIndex = state.firstRow * tableWidth + state.firstColumn;
                                int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                                decryptedChars[state.position] = resultChars[firstIndex];
                                decryptedChars[state.position + 1] = resultChars[secondIndex];
                            } else {
                                // Otherwise the two characters swap columns and keep their rows,
                                // taking the opposite corners of the rectangle they span. With
                                // width 5, row 1 column 4 and row 3 column 0 give indices 1*5+0 =
                                // 5 and 3*5+4 = 19.
                                int firstIndex = state.firstRow * tableWidth + state.secondColumn;
                                int secondIndex = state.secondRow * tableWidth + state.firstColumn;
                                decryptedChars[state.position] = resultChars[firstIndex];
                                decryptedChars[state.position + 1] = resultChars[secondIndex];
                            }
                        }
                        // Advances by a full pair after every branch, the equal-character case
                        // included.
                        state.position += 2;
                    }
                }
                // The XOR covers every character, including an odd trailing one decoded outside
                // the pair loop.
                for (int i = 0; i < length; i++) {
                    decryptedChars[i] ^= 0x359a;
                }
                output[0] = new String(decryptedChars);
                return;
            }
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes every throwable, checked or not, through rethrow so this method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts from 113 + 2 * dataLength as the first byte and subtracts successive source bytes to
     * get each following one. The result holds 1 - 4 * lengthOffset bytes, and the loop stops once
     * resultIndex reaches lastIndex.
     */
    private static String decodeString(byte keyOffset, short lengthOffset, int dataLength) {
        int value = 113 + (dataLength * 2);
        byte[] source = emptyBytes;
        int sourceIndex = 4 + (keyOffset * 4);
        int lastIndex = 0 - (lengthOffset * 4);
        byte[] result = new byte[1 - (lengthOffset * 4)];
        int resultIndex = -1;
        if (source == null) {
            value = sourceIndex + (-lastIndex);
            sourceIndex++;
        }
        while (true) {
            resultIndex++;
            result[resultIndex] = (byte) value;
            if (resultIndex != lastIndex) {
                value = value + (-source[sourceIndex]);
                sourceIndex++;
            } else {
                // The two-argument byte constructor uses its int as the high byte of every char,
                // so with 0 each char is the unsigned value of its byte.
                return new String(result, 0);
            }
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves unchanged whatever its type;
        // callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
