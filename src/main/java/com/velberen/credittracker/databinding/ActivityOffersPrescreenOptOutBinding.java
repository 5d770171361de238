/*
 * Inflates a layout and binds its root LinearLayout, a ComposeView and two TextViews into one
 * holder, which getRoot returns the root of. The public inflate wraps the inflater in an array and
 * hands it through create and inflateFromArgs to inflateBinding, which inflates without a parent
 * and passes the view to bind. bind looks up the three children and throws NullPointerException,
 * with a message built by decodeInto and the missing id's resource name, when one is absent.
 * Static counters stateA and stateB are shared by every method and advanced on each call, and
 * their parity selects between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

public final class ActivityOffersPrescreenOptOutBinding implements ViewBinding {
    /**
     * Byte deltas that decodeString adds to its running value, one for each output byte after the
     * first.
     */
    private static final byte[] decodeTable = {};
    private static final int mask;
    /**
     * Counters advanced only inside decodeInto; each write goes through % 128, so both stay in
     * 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Shared by every method: each call adds a constant to one counter and stores the sum % 128 in
     * the other, e.g. getRoot with stateA 0 gives next 35 and stateB 35.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Each of these three is XORed with the same 64-bit constant in decodeInto and folded into
     * every output character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    /**
     * Holds the same LinearLayout as rootView, since bind passes that view for both parameters.
     */
    private LinearLayout container;
    private final LinearLayout rootView;

    public final ComposeView composeView;

    public final TextView textView1;

    private TextView textView2;

    /**
     * Private, so instances come only from bind, which calls it only after all three child lookups
     * have returned non-null views.
     */
    private ActivityOffersPrescreenOptOutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ComposeView composeView,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootView = rootView;
        this.container = container;
        this.composeView = composeView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Gets the root through getRootLayout and updates stateA and stateB before and after that
     * call.
     */
    @Override
    public final @NonNull
    View getRoot() {
        int unused = 2 % 2;
        int next = stateA + 35;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout layout = getRootLayout();
        int after = stateB + 13;
        stateA = after % 128;
        if (after % 2 != 0) {
            int trap = 29 / 0;
        }
        return layout;
    }

    /**
     * Returns rootView; reads stateA once into state, so both sums are computed from the same
     * starting value.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int state = stateA;
        int next = state + 9;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout layout = rootView;
        int after = state + 125;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Uses only args; token, tokenInverse and time have no effect on the result.
     */
    public static Object create(Object[] args, int token, int tokenInverse, int time) {
        return inflateFromArgs(args);
    }

    /**
     * Both branches pick the same layout and differ only in attachToRoot; because the root passed
     * to inflate is null, that flag has no effect and inflate returns the top view of the inflated
     * layout.
     */
    private static ActivityOffersPrescreenOptOutBinding inflateBinding(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = stateA + 31;
        stateB = next % 128;
        int layoutId;
        boolean attach;
        if (next % 2 == 0) {
            layoutId = R.layout.MediaBrowserCompatApi23;
            attach = true;
        } else {
            layoutId = R.layout.MediaBrowserCompatApi23;
            attach = false;
        }
        return bind(layoutInflater.inflate(layoutId, null, attach));
    }

    /**
     * args[0] must be a LayoutInflater: an empty array throws ArrayIndexOutOfBoundsException and
     * another type throws ClassCastException.
     */
    private static Object inflateFromArgs(Object[] args) {
        LayoutInflater inflater = (LayoutInflater) args[0];
        int unused = 2 % 2;
        int next = stateA + 37;
        stateB = next % 128;
        if (next % 2 == 0) {
            inflateBinding(inflater);
            ((Object) null).hashCode();
            throw null;
        }
        ActivityOffersPrescreenOptOutBinding binding = inflateBinding(inflater);
        int after = stateA + 55;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * The view must be a LinearLayout, or the cast throws ClassCastException. id is reassigned
     * before each lookup, so when a lookup returns null the error message names the resource held
     * in id at that point.
     */
    private static ActivityOffersPrescreenOptOutBinding bind(View view) {
        int unused = 2 % 2;
        LinearLayout layout = (LinearLayout) view;
        int id = R.id.removeOnConfigurationChangedListener;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            int next = stateB + 117;
            stateA = next % 128;
            int parity = next % 2;
            id = R.id.MenuWrapperICS;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363680);
            if (firstText != null) {
                int after = stateB + 95;
                stateA = after % 128;
                if (after % 2 != 0) {
                    int trapId = R.id.ShowableListMenu;
                    TextView trapText = (TextView) ViewBindings.findChildViewById(view, 2131363681);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.ShowableListMenu;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131363681);
                if (secondText != null) {
                    // The same LinearLayout serves as both rootView and container.
                    return new ActivityOffersPrescreenOptOutBinding(layout, layout, composeView, firstText, secondText);
                }
            }
        }
        // Throws Resources.NotFoundException instead if id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        int seed = 1349258030 - ImageFormat.getBitsPerPixel(0);
        char[] input = {};
        char mixer = (char) (android.os.Process.getGidForName("") + 51376);
        char[] table = {};
        char[] keys = {};
        Object[] result = new Object[1];
        decodeInto(seed, input, mixer, table, keys, result);
        // The decoded prefix is followed directly by the resource name; intern returns the
        // canonical instance of the prefix before concat.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Public entry point; the two constants and the current time cut to int reach create, which
     * ignores them.
     */
    @NonNull
    public static ActivityOffersPrescreenOptOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return (ActivityOffersPrescreenOptOutBinding) create(new Object[]{layoutInflater}, 152257569, -152257569, (int) System.currentTimeMillis());
    }

    static {
        // Runs once at class load, before any method can read these counters or keys.
        mask = 201;
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        keyLong = 8419680338457139127L;
        keyInt = -412632416;
        keyChar = (char) 47776;
    }

    /**
     * T is erased at runtime, so the cast never fails and the given Throwable is thrown unchanged,
     * including checked ones, without a throws clause on the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
    private static void decodeInto(int offset, char[] input, char mixer, char[] table, char[] keys, Object[] out) {
        // Any Throwable in the body, checked or not, is passed back out through sneakyThrow
        // unchanged.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = keys.length;
            // keys and table are copied so that the caller's arrays are not modified by the writes
            // below.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Writes keyCopy[0] and tableCopy[2], so keys needs at least one element and table at
            // least three.
            keyCopy[0] ^= mixer;
            tableCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            state.index = 0;
            int counter = cursorB + 1;
            cursorA = counter % 128;
            int parity = counter % 2;
            // Yields one output character per input character; state.index is both the loop
            // counter and the output position.
            while (state.index < length) {
                int step = cursorA + 63;
                cursorB = step % 128;
                int stepParity = step % 2;
                int tableIndex;
                try {
                    Object[] callArgs = {state};
                    // Each helper is looked up by an integer key in MethodCache and resolved only
                    // on a miss; it is then invoked as a static method with a null receiver.
                    Object method = MethodCache.get(-753666793);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int lengthArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                        int offsetArg = 2246 - ImageFormat.getBitsPerPixel(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = MethodCache.resolve(lengthArg, offsetArg,
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 59292),
                                937076039, false, "", new Class[]{Object.class});
                    }
                    // The helper's Integer result is used below as an index into tableCopy.
                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown when present, and the Throwable itself otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] callArgs = {state};
                    Object method = MethodCache.get(-1634654498);
                    if (method == null) {
                        int lengthArg = View.combineMeasuredStates(0, 0) + 15;
                        int offsetArg = KeyEvent.getDeadChar(0, 0) + 597;
                        char charArg = (char) (54781 - MotionEvent.axisFromString(""));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodCache.resolve(lengthArg, offsetArg, charArg, 2052617870, false,
                                decodeString(zero, same, (byte) (same - 1)), new Class[]{Object.class});
                    }
                    // The helper's Integer result indexes keyCopy and tableCopy below and picks
                    // the slots updated at the end of this iteration.
                    keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 reads keyCopy slots 0 to 3 in turn, so keys needs at least four
                // elements; e.g. index 5 reads slot 1.
                int scrambledKey = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    // This helper receives state, the scaled key and the table character, and its
                    // result is not read.
                    Object[] callArgs = new Object[3];
                    callArgs[2] = (int) tableChar;
                    callArgs[1] = scrambledKey;
                    callArgs[0] = state;
                    Object method = MethodCache.get(2027879510);
                    if (method == null) {
                        int lengthArg = 18 - ExpandableListView.getPackedPositionChild(0L);
                        int offsetArg = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 801;
                        char charArg = (char) (android.os.Process.myPid() >> 22);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodCache.resolve(lengthArg, offsetArg, charArg, -1676170234, false,
                                decodeString(zero, one, (byte) -one), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keyCopy[keyIndex] * 32718;
                char lookupChar = tableCopy[tableIndex];
                char charValue;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) lookupChar;
                    callArgs[0] = mixedKey;
                    Object method = MethodCache.get(-1971348590);
                    if (method == null) {
                        int lengthArg = 43 - TextUtils.indexOf("", "", 0, 0);
                        int offsetArg = ImageFormat.getBitsPerPixel(0) + 1260;
                        char charArg = (char) (16855 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        method = MethodCache.resolve(lengthArg, offsetArg, charArg, 1857473474, false,
                                decodeString(zero, two, (byte) (two - 3)), new Class[]{int.class, int.class});
                    }
                    // The helper returns a Character built from the scaled key at keyIndex and the
                    // table character at tableIndex.
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both writes persist, so later iterations read the values changed here rather
                // than the original ones.
                tableCopy[keyIndex] = charValue;
                keyCopy[keyIndex] = state.value;
                int position = state.index;
                char inputChar = input[state.index];
                // Only the low 16 bits survive the char cast, so each output char is the XOR of
                // the key slot, the input char and the low 16 bits of the three transformed static
                // keys.
                output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                state.index++;
            }
            // The caller reads the decoded text from out[0].
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a string of 1 - 4 * seed characters: the first byte is start + 67, and each later
     * byte adds table[index], with index starting at position + 5. With seed 0 the array holds one
     * byte and the loop returns after writing it, without reading table.
     */
    private static String decodeString(short seed, byte start, byte position) {
        int count = seed * 4;
        byte[] table = decodeTable;
        int current = start + 67;
        int index = position + 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int written = -1;
        if (table == null) {
            current += last;
        }
        while (true) {
            written++;
            bytes[written] = (byte) current;
            if (written == last) {
                // The hibyte constructor with 0 turns each byte into the char with the same
                // unsigned value, 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            current += table[index];
        }
    }
}
