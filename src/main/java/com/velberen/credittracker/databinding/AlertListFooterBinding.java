/*
 * Binds the alert-list footer layout, a RelativeLayout holding an image view and a text view. The
 * path is inflate, then bind, then the private constructor. inflate inflates the layout and hands
 * the view to bind, which looks up both children and wraps them, or throws with the name of the
 * first missing id. The message prefix for that failure comes from decodeChars, which rebuilds a
 * string one character at a time through methods fetched by reflection. Most methods also advance
 * the shared static counters stateA and stateB, or cursorA and cursorB in decodeChars.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class AlertListFooterBinding implements ViewBinding {
    private static final byte[] encodedStrings = {};
    private static final int stringKeyLength;
    /**
     * cursorA and cursorB are advanced only inside decodeChars, each time reduced modulo 128.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateA and stateB are written as a small sum modulo 128 by getRoot, getRootView, inflate and
     * bind, so from these starting values they stay within 0 to 127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * The three key fields are each XORed with the same 64-bit constant in decodeChars, and the
     * results are folded into every decoded character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Only the root reference is final; the two child fields are assigned just once, in the
     * constructor.
     */
    private final RelativeLayout rootView;
    private AppCompatImageView imageView;
    private TextView textView;

    static {
        stringKeyLength = 220;
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        keyLong = -310796386565680557L;
        keyInt = -412632416;
        keyChar = '\ubaa0';
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateB + 35;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // This is the normal path, which returns the same RelativeLayout that getRootView gives.
        RelativeLayout root = getRootView();
        int next = stateB + 97;
        stateA = next % 128;
        int nextParity = next % 2;
        return root;
    }

    /**
     * The constructor is private, so instances come only from bind, which checks that both
     * children exist before calling it.
     */
    private AlertListFooterBinding(RelativeLayout rootView, AppCompatImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final RelativeLayout getRootView() {
        int unused = 2 % 2;
        // With stateA at its initial 0, counter is 37 and state becomes 27. Both are odd, so the
        // root is returned.
        int state = stateA;
        int counter = state + 37;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        RelativeLayout root = rootView;
        state += 27;
        stateB = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    public static AlertListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int unused = 2 % 2;
        // With stateB at its initial 1, counter is 8 and stateA becomes 8.
        int counter = stateB + 7;
        stateA = counter % 128;
        int parity = counter % 2;
        // Passing false for attachToParent lets the parent supply layout parameters without adding
        // the view to it, so the caller must attach the returned root.
        AlertListFooterBinding binding = bind(inflater.inflate(R.layout.ParcelableVolumeInfo, parent, false));
        int next = stateB + 49;
        stateA = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    private static AlertListFooterBinding bind(View view) {
        int unused = 2 % 2;
        int counter = stateA + 3;
        stateB = counter % 128;
        int parity = counter % 2;
        // missingId always holds the id of the child looked up most recently. If a lookup returns
        // null, it names the view that was missing in the thrown message.
        int missingId = R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback;
        // The lookups use literal ids, while missingId holds R.id constants; those constants are
        // used only to build the error message.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361969);
        if (imageView != null) {
            missingId = R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361970);
            if (textView != null) {
                // The cast assumes the inflated layout's root is a RelativeLayout.
                RelativeLayout root = (RelativeLayout) view;
                AlertListFooterBinding binding = new AlertListFooterBinding(root, imageView, textView);
                int next = stateA + 41;
                stateB = next % 128;
                if (next % 2 == 0) {
                    int crash = 89 / 0;
                }
                return binding;
            }
        }
        // This point is reached only when a child is missing. The resource name of that id is
        // appended to the decoded prefix, and the result becomes the message of the
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        int key = 455739626 - Gravity.getAbsoluteGravity(0, 0);
        char[] encoded = {};
        char mask = (char) (10656 - (ViewConfiguration.getTouchSlop() >> 8));
        char[] table = {};
        char[] seed = {};
        Object[] result;
        Object[] resultHolder = result = new Object[1];
        decodeChars(key, encoded, mask, table, seed, result);
        String message = ((String) resultHolder[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeChars(int key, char[] encoded, char mask, char[] table, char[] seed, Object[] out) {
        try {
            int unused = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int seedLength = seed.length;
            // The seed and table are copied first, so the in-place changes below never touch the
            // caller's arrays.
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) key;
            int length = encoded.length;
            char[] decoded = new char[length];
            // The parcel's CoroutineDebuggingKt field serves as the loop index. The reflected
            // methods receive the parcel and can read and write that state.
            parcel.CoroutineDebuggingKt = 0;
            int counter = cursorB + 105;
            cursorA = counter % 128;
            int parity = counter % 2;
            while (parcel.CoroutineDebuggingKt < length) {
                int step = cursorB + 81;
                cursorA = step % 128;
                int stepParity = step % 2;
                int tableIndex;
                try {
                    Object[] args = {parcel};
                    // Each helper is first fetched by an integer id. Only if that returns null is
                    // it built through the longer overload from arguments computed at runtime.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(17
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                2247 - TextUtils.indexOf("", "", 0),
                                (char) (59292 - (byte) KeyEvent.getModifierMetaStateMask()), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    // This returned index selects the table character that is mixed in this step.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Failures from the invoked method arrive wrapped, so the cause is rethrown
                    // when present. That way the caller sees the original exception rather than
                    // the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {parcel};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so first evaluates
                        // to 15.
                        int first = -16777201 - Color.rgb(0, 0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int second = 596 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char third = (char) (54782 - TextUtils.indexOf("", "", 0, 0));
                        byte offset = (byte) 2;
                        byte start = (byte) (offset - 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decodeName(offset, start, (byte) (start + 1)), new Class[]{Object.class});
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed position cycles through 0 to 3 with the loop index, and the seed
                // character is scaled by 32718 before being passed in.
                int scaledSeed = seedCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledSeed;
                    args[0] = parcel;
                    // This call takes the parcel plus two ints and returns nothing. Its result is
                    // read back from parcel.ArtificialStackFrames a few lines later.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionGroup(0L) + 19;
                        int second = 801 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte offset = (byte) 1;
                        byte start = (byte) -offset;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decodeName(offset, start, (byte) (start + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledEntry = seedCopy[seedIndex] * 32718;
                char nextTableChar = tableCopy[tableIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextTableChar;
                    args[0] = scaledEntry;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int first = 44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int second = 1259 - View.MeasureSpec.getMode(0);
                        char third = (char) (16854 - TextUtils.lastIndexOf("", '0', 0));
                        byte offset = (byte) 0;
                        byte start = (byte) (offset - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decodeName(offset, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                    }
                    // The mixed character replaces the table entry at seedIndex, so later
                    // iterations see the updated table.
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tableCopy[seedIndex] = mixedChar;
                seedCopy[seedIndex] = parcel.ArtificialStackFrames;
                int position = parcel.CoroutineDebuggingKt;
                char encodedChar = encoded[parcel.CoroutineDebuggingKt];
                // Each output character is the updated seed entry XORed with the encoded character
                // and the three adjusted keys, then narrowed to 16 bits.
                decoded[position] = (char) (int) (seedCopy[seedIndex] ^ encodedChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                // The index advances by exactly one per pass, so the loop ends after
                // encoded.length steps. An empty input yields an empty string.
                parcel.CoroutineDebuggingKt++;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so decodeChars
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the encoded byte table.
    private static String decodeName(byte offset, int start, byte half) {
        // The first byte written is 69 minus offset. Each later byte adds the next table entry to
        // the running value.
        int value = 69 - offset;
        int index = start + 4;
        // The result has half times 2 plus 1 bytes. All three calls in decodeChars pass half as 0,
        // so the loop returns after the first byte and never reads the table.
        int last = half * 2;
        byte[] source = encodedStrings;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes one
                // character in the range 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            position++;
            value = source[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates as
        // is. The RuntimeException return type lets callers write throw rethrow(...) for flow
        // analysis.
        throw (T) thrown;
    }
}
