/*
 * Holds the views of one fragment layout: a LinearLayout root, an embedded amount sub-layout and a
 * status TextView. inflate expands the layout without attaching it and passes the root to bind,
 * which looks up both children by id and builds the binding. If a child is missing, bind throws
 * NullPointerException whose message is text produced by decodeString followed by the resource
 * name of that id. decodeString maps stored characters through methods taken from MethodCache and
 * assembles its output in reverse index order. Most methods also step the shared static counters
 * stateA, stateB, cursorA and cursorB, and every assignment to them reduces a sum modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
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

import util.DecodeCursor;
import util.MethodCache;

public final class FragmentMiniSimInquiriesBinding implements ViewBinding {
    /**
     * Byte table read by decodeName; each step adds the next entry to the running byte value.
     */
    private static final byte[] decodeTable = {};
    private static final int baseKey;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decodeString; each one is passed through a cached method before use,
     * and the mapping step is skipped when this is null.
     */
    private static char[] encodedChars;
    /**
     * Passed once through a cached method in decodeString; the result is subtracted from every
     * output character.
     */
    private static int keyValue;
    /**
     * Together with flagB, selects the index array in decodeString: flagB true reads bArr, flagB
     * false with flagA true reads cArr, and both false reads iArr.
     */
    private static boolean flagA;
    private static boolean flagB;

    /**
     * The inflated layout root, returned through getRootLayout and getRoot.
     */
    private final LinearLayout rootView;

    public final SimulatorAmountLayoutBinding amountLayout;

    public final TextView statusText;

    static {
        baseKey = 230;
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
        keyValue = 1089839252;
        flagA = true;
        flagB = true;
    }

    /**
     * Returns the root through getRootLayout; the counter arithmetic only updates stateA and does
     * not change the returned view.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = stateB + 27;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    private FragmentMiniSimInquiriesBinding(LinearLayout rootView,
                                            SimulatorAmountLayoutBinding amountLayout,
                                            TextView statusText) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.statusText = statusText;
    }

    /**
     * Returns the stored rootView; the values computed from stateB are written to stateA or
     * discarded and never affect the result.
     */
    private LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 + 77;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout layout = rootView;
        int i4 = i1 + 61;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return layout;
    }

    public static FragmentMiniSimInquiriesBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent) {
        int i = 2 % 2;
        int i1 = stateB + 101;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // attachToRoot is false, so the caller must add the returned root to parent itself.
        View root = inflater.inflate(R.layout.addContentView, parent, false);
        FragmentMiniSimInquiriesBinding binding = bind(root);
        int i3 = stateB + 75;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    private static FragmentMiniSimInquiriesBinding bind(View rootView) {
        int i = 2 % 2;
        // id is reused for both lookups, so on failure it holds the first id that was not found;
        // for example, if the amount layout is found but the status text is not, id is the text id
        // by the time the exception is built.
        int id = R.id.PlaybackStateCompatApi21;
        View amountLayout = ViewBindings.findChildViewById(rootView, id);
        if (amountLayout != null) {
            int i2 = stateA + 77;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                SimulatorAmountLayoutBinding.bind(amountLayout);
                int textId = R.id.ViewPropertyAnimatorCompatSet1;
                TextView statusText = ViewBindings.findChildViewById(rootView, textId);
                ((Object) null).hashCode();
                throw null;
            }
            // The nested binding is created from the found child view before the second lookup.
            SimulatorAmountLayoutBinding binding_amountLayout = SimulatorAmountLayoutBinding.bind(amountLayout);

            id = R.id.ViewPropertyAnimatorCompatSet1;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                // The root is cast to LinearLayout, so a layout with any other root type fails
                // here with ClassCastException.
                FragmentMiniSimInquiriesBinding binding =
                        new FragmentMiniSimInquiriesBinding((LinearLayout) rootView, binding_amountLayout, statusText);
                int i3 = stateB + 99;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                return binding;
            }
        }
        // Resource name of the id that failed, appended to the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Adds the sign of the global action key timeout to 126: a positive timeout gives 127,
        // zero gives 126, negative gives 125.
        int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        // flagB starts true, so this call takes the bArr path and writes its string into
        // objArr[0].
        decodeString(offset, null, bArr, null, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string through the index arrays into objArr[0].
    private static void decodeString(int i, int[] iArr, byte[] bArr, char[] cArr, Object[] objArr) {
        // The outer catch passes every Throwable, checked ones included, to rethrow, so the method
        // needs no throws clause.
        try {
            int i1 = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] cArr2 = encodedChars;
            Throwable failure;
            decode:
            {
                // Each character is replaced by the Character returned from a reflective method;
                // the method is loaded into MethodCache on first use and fetched by its key
                // afterwards.
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] cArr3 = new char[length];
                    for (int j = 0; j < length; j++) {
                        char c = cArr2[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.get(-266190856);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodCache.load(27
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2199,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 55234), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            // A failed invoke leaves the labelled block, and the code after it
                            // throws the wrapped cause instead of the reflection wrapper.
                            break decode;
                        }
                        cArr3[j] = charValue;
                    }
                    int i6 = cursorA + 103;
                    cursorB = i6 % 128;
                    if (i6 % 2 == 0) {
                        int i7 = 3 / 5;
                    }
                    cArr2 = cArr3;
                }
                // keyValue is turned into intValue once, before any output character is built.
                int i2 = keyValue;
                int intValue;
                try {
                    Object[] args = {i2};
                    Object method = MethodCache.get(1596886212);
                    intValue = (Integer) ((Method) (method == null
                            ? MethodCache.load(40 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.getOffsetAfter("", 0) + 118, (char) (31112 - Color.argb(0, 0, 0, 0)), -1142432620,
                            false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                if (!flagB) {
                    if (flagA) {
                        int i8 = cursorB + 1;
                        cursorA = i8 % 128;
                        int i9 = i8 % 2;
                        cursor.length = cArr.length;
                        char[] cArr3 = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // Output position k reads the index array from the end: with length 3,
                            // position 0 uses index[2]. The indexed source character, minus i and
                            // then minus intValue, becomes the output character.
                            cArr3[cursor.index] = (char) (cArr2[cArr[cursor.length - 1 - cursor.index] - i]
                                    - intValue);
                            // This loop does not change cursor.index itself; the cursor object is
                            // passed as both arguments to the cached method.
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.get(-48914213);
                                if (method == null) {
                                    int i5 = Color.green(0) + 34;
                                    int i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 1984;
                                    char c = (char) (8566 - TextUtils.lastIndexOf("", '0'));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = MethodCache.load(i5, i6, c, 433909899, false,
                                            decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                        objArr[0] = new String(cArr3);
                        return;
                    }
                    // Only this path advances cursor.index directly inside its own loop.
                    cursor.length = iArr.length;
                    char[] cArr3 = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        cArr3[cursor.index] = (char) (cArr2[iArr[cursor.length - 1 - cursor.index] - i]
                                - intValue);
                        cursor.index++;
                        int i9 = cursorA + 9;
                        cursorB = i9 % 128;
                        int i10 = i9 % 2;
                    }
                    objArr[0] = new String(cArr3);
                    return;
                }
                cursor.length = bArr.length;
                char[] cArr3 = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int i10 = cursorA + 77;
                    cursorB = i10 % 128;
                    int i11 = i10 % 2;
                    // Unlike the other two paths, this one adds i to the index instead of
                    // subtracting it.
                    cArr3[cursor.index] = (char) (cArr2[bArr[cursor.length - 1 - cursor.index] + i]
                            - intValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(-48914213);
                        if (method == null) {
                            int i5 = 34 - Drawable.resolveOpacity(0, 0);
                            int i6 = KeyEvent.getDeadChar(0, 0) + 1983;
                            char c = (char) (8567 - View.combineMeasuredStates(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = MethodCache.load(i5, i6, c, 433909899, false,
                                    decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Here a failed invoke is unwrapped and thrown at once rather than through
                        // the labelled block.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                objArr[0] = new String(cArr3);
                return;
            }
            // Throws the cause of an InvocationTargetException when present, otherwise the failure
            // itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds b*2+1 bytes: the first is b1*3+104 and each later one adds decodeTable[position]
     * after position is incremented. With the arguments used above (0, -1, 0), last is 0, so the
     * loop returns after writing one byte and never reads the table.
     */
    private static String decodeName(byte b, int i, byte b1) {
        byte[] bArr = decodeTable;
        int position = i + 4;
        int last = b * 2;
        int value = b1 * 3 + 104;
        byte[] result = new byte[last + 1];
        int index;
        // When the table is null, the starting position is also added to the first byte value.
        if (bArr == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                return new String(result, 0);
            }
            position++;
            byte delta = bArr[position];
            index++;
            value += delta;
        }
    }

    /**
     * The cast to the erased type parameter is unchecked, so any Throwable escapes without a
     * throws declaration; the method never returns, and its RuntimeException return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
