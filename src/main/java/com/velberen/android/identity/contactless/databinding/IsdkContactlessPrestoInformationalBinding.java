/*
 * Binds the views of the isdk_contactless_presto_informational layout. inflate inflates that
 * layout, attaches it to a parent if asked, and passes the root to bind, which looks up each child
 * view by id and builds the binding from them. When a lookup returns null, bind builds an error
 * message from a string made by decode plus the missing view's resource name, then throws a
 * NullPointerException. decode maps a char table through a method found by reflection, turns pairs
 * of encoded chars into table entries by row and column, and XORs the result; decodeName builds
 * the string argument given to each MethodCache.load call. The static counters readState,
 * writeState, cursorA and cursorB are shared by all methods and advanced modulo 128 as they run,
 * and their parity chooses between branches.
 */
package com.velberen.android.identity.contactless.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.android.identity.contactless.R;
import com.velberen.android.identity.stylable.views.IdentityButton;
import com.velberen.android.identity.stylable.views.IdentityTextView;

import java.lang.reflect.Method;

import decoder.DecoderState;
import decoder.MethodCache;

/**
 * Holds the inflated root and its children; only the two buttons and the description view are
 * public, so outside code reaches the other children only through the layout itself.
 */
public final class IsdkContactlessPrestoInformationalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Byte deltas for decodeName: each byte it writes is the previous value minus the next byte
     * read from here. Its length is also the last argument of one decodeName call in decode.
     */
    private static final byte[] keyBytes = {};
    private static final int keyMask;
    /**
     * Passed through the same reflected char mapping as the table in decode; the result is the
     * width used for every row and column index there.
     */
    private static char keyChar;
    /**
     * readState and writeState are set from each other plus a constant, modulo 128, in bind,
     * getRoot, inflate and getRootLayout, so their values depend on which of these calls ran
     * earlier.
     */
    private static int readState;
    /**
     * cursorA and cursorB play the same part inside decode, one being set from the other plus a
     * constant at each step.
     */
    private static int cursorB;
    /**
     * Char table that decode maps element by element before indexing it as row * width + column.
     */
    private static char[] keyChars;
    private static int writeState;
    private static int cursorA;
    @NonNull
    public final IdentityButton primaryButton;

    @NonNull
    private Guideline guideStart;

    @NonNull
    private Guideline guideTop;

    @NonNull
    private Guideline guideBottom;

    @NonNull
    private Guideline guideEnd;

    @NonNull
    private FrameLayout contentLayout;

    @NonNull
    private ImageView iconView;

    @NonNull
    private IdentityTextView titleView;

    @NonNull
    public final IdentityTextView descriptionView;

    @NonNull
    public final IdentityButton secondaryButton;

    static {
        // Fixed starting values for the counters and decode inputs; every later value of the
        // counters follows from these and the order of calls.
        keyMask = 94;
        cursorA = 0;
        cursorB = 1;
        readState = 0;
        writeState = 1;
        keyChars = new char[]{};
        keyChar = '\ucfcf';
    }

    /**
     * Private, so instances come only from bind, and only after every child lookup has returned a
     * view; no field of a built binding holds null.
     */
    private IsdkContactlessPrestoInformationalBinding(
            @NonNull FrameLayout rootLayout1,
            @NonNull IdentityButton primaryButton1,
            @NonNull Guideline guideStart1,
            @NonNull Guideline guideTop1,
            @NonNull Guideline guideBottom1,
            @NonNull Guideline guideEnd1,
            @NonNull FrameLayout contentLayout1,
            @NonNull ImageView iconView1,
            @NonNull IdentityTextView titleView1,
            @NonNull IdentityTextView descriptionView1,
            @NonNull IdentityButton secondaryButton1) {
        rootLayout = rootLayout1;
        primaryButton = primaryButton1;
        guideStart = guideStart1;
        guideTop = guideTop1;
        guideBottom = guideBottom1;
        guideEnd = guideEnd1;
        contentLayout = contentLayout1;
        iconView = iconView1;
        titleView = titleView1;
        descriptionView = descriptionView1;
        secondaryButton = secondaryButton1;
    }

    /**
     * Looks up each child in a fixed order and nests each step inside the null check of the one
     * before it, so the first missing view ends the search and control falls through to the error
     * path at the bottom.
     */
    @NonNull
    private static IsdkContactlessPrestoInformationalBinding bind(@NonNull View view) {
        int i = 2 % 2;
        int i1 = writeState + 7;
        readState = i1 % 128;
        int i2 = i1 % 2;
        // missingId is set before each lookup, so when a lookup returns null it still holds the id
        // of that view for the error message. The lookup itself passes a numeric literal, not this
        // field.
        int missingId = R.id.primary_button;
        IdentityButton primaryButton = (IdentityButton) ViewBindings.findChildViewById(view, 2131362269);
        if (primaryButton != null) {
            int i4 = readState + 63;
            writeState = i4 % 128;
            // The parity of the updated counter picks between two branches; the path that builds
            // the binding is the one that goes on to the guide_start lookup below.
            if (i4 % 2 == 0) {
                int i5 = R.id.guide_start;
                Guideline guideStart = (Guideline) ViewBindings.findChildViewById(view, 2131362762);
                throw null;
            }
            missingId = R.id.guide_start;
            Guideline guideStart = (Guideline) ViewBindings.findChildViewById(view, 2131362762);
            if (guideStart != null) {
                missingId = R.id.guide_top;
                Guideline guideTop = (Guideline) ViewBindings.findChildViewById(view, 2131362765);
                if (guideTop != null) {
                    missingId = R.id.guide_bottom;
                    Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(view, 2131362766);
                    if (guideBottom != null) {
                        missingId = R.id.guide_end;
                        Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(view, 2131362767);
                        if (guideEnd != null) {
                            missingId = R.id.content_layout;
                            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363010);
                            if (contentLayout != null) {
                                missingId = R.id.icon_view;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131363011);
                                if (iconView != null) {
                                    missingId = R.id.title_view;
                                    IdentityTextView titleView = (IdentityTextView) ViewBindings.findChildViewById(view,
                                            2131363284);
                                    if (titleView != null) {
                                        int i5 = readState + 9;
                                        writeState = i5 % 128;
                                        int i6 = i5 % 2;
                                        missingId = R.id.description_view;
                                        IdentityTextView descriptionView = (IdentityTextView) ViewBindings.findChildViewById(view,
                                                2131363285);
                                        if (descriptionView != null) {
                                            int i7 = writeState + 111;
                                            readState = i7 % 128;
                                            // As above, the counter's parity chooses the branch;
                                            // the path that builds the binding goes on to look up
                                            // secondary_button below.
                                            if (i7 % 2 != 0) {
                                                int i8 = R.id.secondary_button;
                                                IdentityButton secondaryButton = (IdentityButton) ViewBindings.findChildViewById(view,
                                                        2131363450);
                                                throw null;
                                            }
                                            missingId = R.id.secondary_button;
                                            IdentityButton secondaryButton = (IdentityButton) ViewBindings.findChildViewById(view,
                                                    2131363450);
                                            if (secondaryButton != null) {
                                                // The root view is cast to FrameLayout; a root of
                                                // any other type throws ClassCastException here, not
                                                // the NullPointerException below.
                                                FrameLayout rootLayout = (FrameLayout) view;
                                                IsdkContactlessPrestoInformationalBinding binding = new IsdkContactlessPrestoInformationalBinding(rootLayout,
                                                        primaryButton, guideStart, guideTop, guideBottom, guideEnd, contentLayout,
                                                        iconView, titleView, descriptionView, secondaryButton);
                                                int i8 = readState + 89;
                                                writeState = i8 % 128;
                                                int i9 = i8 % 2;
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
        // Reached only after a lookup returned null. getResources().getResourceName turns
        // missingId into the view's full resource name, which goes after the decoded prefix in the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length passed to decode is 32 minus the sign of the scroll friction, so it is 31, 32
        // or 33 depending on whether that value is positive, zero or negative.
        int i4 = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte b = (byte) (TextUtils.indexOf("", "") + 81);
        char[] cs = {};
        Object[] os = new Object[1];
        // decode gives back nothing; it writes its string into os[0], which the next line reads
        // and casts.
        decode(i4, b, cs, os);
        // intern returns the pooled copy of the decoded prefix before concat builds a new string
        // with the resource name added.
        String message = ((String) os[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Meets the ViewBinding contract by asking getRootLayout for the root; the counter updates
     * around that call change shared state but not the view returned.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = (writeState + 115) % 128;
        readState = i2;
        int i3 = i2 % 2;
        FrameLayout frameLayout = getRootLayout();
        int i4 = (readState + 105) % 128;
        writeState = i4;
        int i5 = i4 % 2;
        return frameLayout;
    }

    /**
     * Inflates the layout and binds it; when attachToRoot is true, parent must be non-null because
     * addView is called on it directly.
     */
    @NonNull
    public static IsdkContactlessPrestoInformationalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        int i = 2 % 2;
        int i2 = (readState + 73) % 128;
        writeState = i2;
        View root;
        if (i2 % 2 == 0) {
            // Both branches inflate with attachToRoot false and then add the view to parent
            // themselves, so root is always the inflated layout itself and never the parent, which
            // is what bind expects.
            root = inflater.inflate(R.layout.isdk_contactless_presto_informational, parent, false);
            if (attachToRoot) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.isdk_contactless_presto_informational, parent, false);
            if (attachToRoot) {
                parent.addView(root);
            }
        }
        // Any missing child makes bind throw before a binding is returned, even if the view was
        // already added to parent.
        IsdkContactlessPrestoInformationalBinding bind = bind(root);
        int i3 = (writeState + 109) % 128;
        readState = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Returns the rootLayout field given to the constructor; getRoot is its only caller here.
     */
    @NonNull
    private FrameLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = (writeState + 81) % 128;
        readState = i2;
        int i3 = i2 % 2;
        FrameLayout frameLayout = rootLayout;
        int i4 = (readState + 81) % 128;
        writeState = i4;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return frameLayout;
    }

    // Rebuilds a string from the encoded char pairs using the char table; the result is stored in out[0].
    private static void decode(int length, byte shift, char[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            // DecoderState carries the current pair index, both chars of the pair, and their rows
            // and columns between this method and the reflected helpers it calls.
            DecoderState state = new DecoderState();
            char[] table = keyChars;
            Throwable error;
            decoding: {
                // Each char of keyChars is passed as an int to a reflected static method, and its
                // Character result goes in the same slot of a new array; only that mapped copy is
                // indexed later.
                if (table != null) {
                    int i1 = cursorA + 7;
                    cursorB = i1 % 128;
                    int i2 = i1 % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        int i3 = cursorB + 113;
                        cursorA = i3 % 128;
                        int i4 = i3 % 2;
                        char c = table[j];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // The method cache is asked first by key; on a miss, load resolves the
                            // method from its arguments and the decodeName string, and the result
                            // is then invoked statically.
                            Object method = MethodCache.find(-1302920988);
                            if (method == null) {
                                int i5 = View.resolveSizeAndState(0, 0, 0) + 41;
                                int i6 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1218;
                                char c1 = (char) TextUtils.getOffsetBefore("", 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodCache.load(i5, i6, c1, 1453215924, false,
                                        decodeName(b1, b2, (byte) b2), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including InvocationTargetException from invoke, is
                            // saved and ends the whole decode block with a break, skipping the
                            // rest of the work.
                            error = e;
                            break decoding;
                        }
                        mapped[j] = mappedChar;
                    }
                    table = mapped;
                }
                // keyChar goes through the same reflected mapping as the table; its result, width,
                // is the row length for every index below, as in index = row * width + column.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.find(-1302920988);
                    if (method == null) {
                        int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 41;
                        int i2 = 1217 - TextUtils.lastIndexOf("", '0');
                        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodCache.load(i1, i2, c, 1453215924, false,
                                decodeName(b1, b2, (byte) b2), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // Each pair of encoded chars becomes a pair of result chars at the same positions,
                // so result has exactly length slots.
                char[] result = new char[length];
                int pairEnd;
                // With an odd length the last char has no partner. In the branch that sets pairEnd
                // to length - 1, that char is shifted down alone and the pair loop stops before
                // it: length 7 gives pairEnd 6 and pairs at 0-1, 2-3 and 4-5.
                if (length % 2 != 0) {
                    int i1 = cursorA + 41;
                    cursorB = i1 % 128;
                    if (i1 % 2 == 0) {
                        pairEnd = length + 9;
                        result[pairEnd] = (char) (encoded[pairEnd] + shift);
                    } else {
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (encoded[pairEnd] - shift);
                    }
                } else {
                    pairEnd = length;
                }
                // pairEnd of 0 or 1 leaves no full pair, so the loop is skipped and only the XOR
                // pass below runs.
                if (pairEnd > 1) {
                    int i1 = cursorB + 23;
                    cursorA = i1 % 128;
                    int i2 = i1 % 2;
                    state.index = 0;
                    int i3 = cursorB + 67;
                    cursorA = i3 % 128;
                    int i4 = i3 % 2;
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two equal chars are not looked up in the table; each one is just shifted
                        // down by shift.
                        if (state.first == state.second) {
                            int i5 = cursorB + 33;
                            cursorA = i5 % 128;
                            int i6 = i5 % 2;
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // The reflected helper gets state and width and returns a column;
                                // the rows and columns in state are read after this call when they
                                // are compared below.
                                Object method = MethodCache.find(655524774);
                                if (method == null) {
                                    int i5 = KeyEvent.keyCodeFromString("") + 23;
                                    int i6 = TextUtils.indexOf("", "") + 1926;
                                    char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4345);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodCache.load(i5, i6, c, -1009003530, false,
                                            decodeName(b1, b2, (byte) (b2 + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            // Same column for both chars: the first index comes from a second
                            // reflected helper, and the second is row times width plus column, for
                            // example row 2, column 3, width 5 gives index 13.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.find(41266691);
                                    if (method == null) {
                                        int i5 = TextUtils.indexOf("", "", 0, 0) + 68;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int i6 = 1151 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        char c = (char) (Color.rgb(0, 0, 0) + 16818312);
                                        byte b1 = (byte) 0;
                                        method = MethodCache.load(i5, i6, c, -423821741, false,
                                                decodeName(b1, (byte) b1, (byte) keyBytes.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves on by a whole pair, so both chars in a pair are always written
                        // together.
                        state.index += 2;
                        int i5 = cursorB + 75;
                        cursorA = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 3 / 2;
                        }
                    }
                }
                // Every char is XORed with 0x359a, including the ones from equal pairs and the odd
                // char at the end; applying the same XOR twice returns the original char.
                for (int j = 0; j < length; j++) {
                    int i1 = cursorB + 51;
                    cursorA = i1 % 128;
                    int i2 = i1 % 2;
                    result[j] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
            // thrown when there is one; otherwise the error is thrown as it was caught.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow throws every Throwable again unchanged, checked ones included, without
            // this method declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 2 + 1 chars. The first value is seed * 2 + 113, and each next one
     * subtracts the next byte of keyBytes, reading from index offset * 2 + 4.
     */
    private static String decodeName(int offset, short count, int seed) {
        int last = count * 2;
        int value = seed * 2 + 113;
        byte[] source = keyBytes;
        int position = offset * 2 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            index = 0;
            next++;
            value = position + -last;
            position = next;
        } else {
            index = 0;
        }
        // A byte is written before the end check, so the loop reads one fewer byte than it writes:
        // count 2 gives last 4, five bytes written and four read.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated constructor with high byte 0 makes each char (b & 0xff), so every
                // byte turns into one char between 0 and 255.
                return new String(bytes, 0);
            }
            byte b = source[position];
            index++;
            position++;
            value += -b;
        }
    }

    /**
     * The cast to T is unchecked and erased, so whatever Throwable was passed is thrown as it is;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
