/*
 * Binds an alert list header layout. inflate expands a layout resource without attaching it to the
 * parent, and bindView finds an image view and a text view inside it and wraps them, together with
 * the root RelativeLayout, in a new binding. getRoot and getRootLayout return that root through
 * ViewBinding. Every entry point also advances the static counters flowCounter and touchBoost
 * modulo 128, so this state is shared by all instances. When a child view is missing, bindView
 * builds its error text through stopStartSession, which produces a string by passing each input
 * char through reflectively loaded helpers and several XOR keys, with buildName supplying names
 * for those lookups.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Instances are created only by bindView, through the private constructor, and only after both
 * child views have been found.
 */
public final class AlertListHeaderBinding implements ViewBinding {

    /**
     * Byte table that buildName reads its per-step deltas from; with count 0 buildName never reads
     * it.
     */
    private static final byte[] setProgress = {};
    private static final int isRxP;
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int touchBoost;
    /**
     * These three keys are each XORed with the same 64-bit constant before they are mixed into
     * every output char of stopStartSession.
     */
    private static long whenMinMax;
    private static int intKey;
    private static char charKey;
    private final RelativeLayout rootView;
    private AppCompatImageView headerIcon;
    private TextView headerMessage;

    @Override
    public final View getRoot() {
        int step = 2 % 2;
        // Worked example from the initial values flowCounter 0 and touchBoost 1: touchBoost
        // becomes 123, getRootLayout leaves flowCounter at 174 % 128 = 46, and the final sum 123 +
        // 47 = 170 is even, so rootLayout is returned.
        int next = flowCounter + 123;
        touchBoost = next % 128;
        int parity = next % 2;
        RelativeLayout rootLayout = getRootLayout();
        int after = touchBoost + 47;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }
    private AlertListHeaderBinding(RelativeLayout rootView, AppCompatImageView headerIcon, TextView headerMessage) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
        this.headerMessage = headerMessage;
    }

    /**
     * Entry point for callers. The returned binding's root is not attached to parent.
     */
    public static AlertListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int step = 2 % 2;
        int next = flowCounter + 37;
        touchBoost = next % 128;
        int parity = next % 2;
        // Passing false for attachToRoot lets parent supply layout parameters without adding the
        // view, so the caller must attach getRoot() itself.
        return bindView(inflater.inflate(R.layout.MediaSessionCompatApi21, parent, false));
    }

    /**
     * Returns the final rootView field. flowCounter is written twice, and the second write uses
     * the touchBoost value read on entry, not the first result.
     */
    public final RelativeLayout getRootLayout() {
        int step = 2 % 2;
        int counter = touchBoost;
        int next = counter + 1;
        flowCounter = next % 128;
        int parity = next % 2;
        RelativeLayout rootLayout = this.rootView;
        int after = counter + 51;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Looks up both children by literal ids. On success it returns a binding; otherwise it throws
     * with the resource name of the view that was absent.
     */
    private static AlertListHeaderBinding bindView(View rootView) {
        int step = 2 % 2;
        int next = touchBoost + 117;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int i = R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361969);
            throw null;
        }
        // i holds the R.id constant for the lookup in progress and is replaced before the second
        // lookup, so the error names whichever view was absent.
        int i = R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361969);
        if (appCompatImageView != null) {
            i = R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361970);
            if (textView != null) {
                // The cast assumes the inflated root is a RelativeLayout; any other root type
                // raises ClassCastException here.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                AlertListHeaderBinding alertListHeaderBinding = new AlertListHeaderBinding(rootLayout, appCompatImageView, textView);
                int after = flowCounter + 119;
                touchBoost = after % 128;
                int parity = after % 2;
                return alertListHeaderBinding;
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the id in i
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        int key = 251784482 - TextUtils.indexOf("", '0', 0);
        char[] data = {};
        char mask = (char) (16033 - AndroidCharacter.getMirror('0'));
        char[] table = {};
        char[] seed = {};
        Object[] result = new Object[1];
        stopStartSession(key, data, mask, table, seed, result);
        // The decoded prefix is interned and the resource name is appended, so the message ends
        // with the name of the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        // The failure surfaces as an unchecked NullPointerException, so bindView never returns
        // null.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void stopStartSession(int key, char[] data, char mask, char[] table, char[] seed, Object[] out) {
        try {
            int step = 2 % 2;
            // state carries the loop position (CoroutineDebuggingKt) and a per-step value
            // (ArtificialStackFrames), and is handed to each reflective helper so they can read
            // and update both.
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working on copies keeps the caller's seed and table arrays unchanged while the loop
            // writes into them.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) key;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.CoroutineDebuggingKt = 0;
            int next = decodeStep + 85;
            decodeCounter = next % 128;
            int parity = next % 2;
            // Produces exactly one output char per data char. The position lives in state rather
            // than in a local variable, so the helpers see it.
            while (state.CoroutineDebuggingKt < dataLength) {
                int loopNext = decodeCounter + 33;
                decodeStep = loopNext % 128;
                int loopParity = loopNext % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each helper is fetched by an integer id. A null result triggers a second
                    // lookup with name arguments, and the returned object is then used as a
                    // Method.
                    Object cached = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (cached == null) {
                        // PointF.length(0, 0) is 0, so the sign expression evaluates to 0 and the
                        // first argument is 16.
                        float length = PointF.length(0.0F, 0.0F);
                        cached = MediaBrowserCompat.CoroutineDebuggingKt((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                                + 16, 2247 - View.resolveSizeAndState(0, 0, 0),
                                (char) (59292 - android.os.Process.getGidForName("")), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to surface the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object cached = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int nameLength = 16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int nameOffset = ExpandableListView.getPackedPositionType(0L) + 597;
                        char nameKey = (char) (TextUtils.getOffsetAfter("", 0) + 54782);
                        byte start = (byte) 0;
                        byte initial = (byte) start;
                        cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 2052617870, false,
                                buildName(start, initial, (byte) initial), new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed slot cycles with the position modulo 4; for example, position 6 reads
                // seedCopy[2], and the product is computed in int arithmetic.
                int scaledSeed = seedCopy[state.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    // Arguments are filled in the order required by the parameter types Object,
                    // int, int given for this helper.
                    args[2] = (int) tableChar;
                    args[1] = scaledSeed;
                    args[0] = state;
                    Object cached = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (cached == null) {
                        int nameLength = 19 - KeyEvent.keyCodeFromString("");
                        int nameOffset = View.combineMeasuredStates(0, 0) + 801;
                        float length = PointF.length(0.0F, 0.0F);
                        char nameKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        byte start = (byte) 0;
                        byte initial = (byte) (start + 1);
                        cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1676170234, false,
                                buildName(start, initial, (byte) (initial - 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledSecond = seedCopy[secondIndex] * 32718;
                char secondTableChar = tableCopy[firstIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = scaledSecond;
                    Object cached = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (cached == null) {
                        int nameLength = 43 - View.resolveSizeAndState(0, 0, 0);
                        int nameOffset = KeyEvent.getDeadChar(0, 0) + 1259;
                        char nameKey = (char) (16855 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte start = (byte) 0;
                        byte initial = (byte) (start + 2);
                        cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1857473474, false,
                                buildName(start, initial, (byte) (initial - 2)), new Class[]{int.class, int.class});
                    }
                    mixedChar = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // These write-backs change tableCopy and seedCopy, so later iterations see values
                // produced by earlier ones.
                tableCopy[secondIndex] = mixedChar;
                seedCopy[secondIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char dataChar = data[state.CoroutineDebuggingKt];
                // Each output char is the XOR of the updated seed char, the data char and the
                // three static keys, each first XORed with the shared constant and then narrowed
                // to char.
                output[position] = (char) (int) (seedCopy[secondIndex] ^ dataChar ^ (whenMinMax ^ 0xe14dfb12e767baa0L)
                        ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                // Advancing the position in state, not locally, is what ends the loop.
                state.CoroutineDebuggingKt++;
            }
            // The result is returned through out[0] because the method itself returns nothing.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // Rethrows any throwable, including checked ones, unchanged without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the byte table.
    private static String buildName(byte start, byte initial, short count) {
        // The name starts at initial + 67 and then subtracts one delta from source per further
        // byte, walking forward from index.
        byte[] source = setProgress;
        // last is count * 4, so the name has count * 4 + 1 bytes. With count 0 the loop writes
        // only the starting value and returns a one-character string.
        int last = count * 4;
        int value = initial + 67;
        int index = 4 - start * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // If the table is null, the start value and index are adjusted once before the loop.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char.
                return new String(bytes, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable escapes without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(x), but the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Seeds the counters and XOR keys before any method can run, since all of them read these
        // statics.
        isRxP = 73;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        touchBoost = 1;
        whenMinMax = -2211835783358727520L;
        intKey = -412632416;
        charKey = '\u54c4';
    }

}
