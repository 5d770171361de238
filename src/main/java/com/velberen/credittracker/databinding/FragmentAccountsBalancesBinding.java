/*
 * Binds an inflated layout whose root is a LinearLayout and which holds one RecyclerView child,
 * exposing both views to callers. inflate inflates the layout without attaching it and hands the
 * view to bind, which finds the child by id and builds the binding; if the child is absent, bind
 * builds an error message through decodeChars and throws NullPointerException. decodeChars turns a
 * slice of charTable into a string by invoking methods fetched through
 * MediaBrowserCompat.CoroutineDebuggingKt, whose names decodeName builds. Most methods also update
 * the static counters modulo 128, and the parity of each new value picks the branch that runs.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class FragmentAccountsBalancesBinding implements ViewBinding {
    /**
     * Byte source that decodeName walks to build the names used for the reflective lookups.
     */
    private static final byte[] emptyBytes = {};

    private static final int seed = 68;

    /**
     * guardHigh and guardLow are written only by decodeChars; each update adds a constant to the
     * other counter and keeps the remainder mod 128, so both stay in 0..127.
     */
    private static int guardHigh = 0;

    private static int guardLow = 1;

    /**
     * guardState and stateCounter are shared by getRoot, getRootLayout, inflate and bind; each
     * update stores a sum mod 128, e.g. the first getRoot call stores stateCounter 1 + 75 = 76
     * into guardState.
     */
    private static int guardState = 0;

    private static int stateCounter = 1;

    /**
     * Encoded characters read by decodeChars at offset plus index; an offset and length reaching
     * past its end throws ArrayIndexOutOfBoundsException inside the decode.
     */
    private static char[] charTable = {};

    /**
     * Passed unchanged as the third argument of the per-character reflective call in decodeChars.
     */
    private static long key = -5901502683079309913L;

    /**
     * Inflated layout root, returned by both getRoot and getRootLayout.
     */
    private final LinearLayout rootView;

    /**
     * Child found by id in bind; a constructed binding never holds null here, because bind throws
     * before calling the constructor when the lookup fails.
     */
    public final RecyclerView recyclerView;

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, so both accessors return the same
     * root.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = stateCounter + 75;
        guardState = next % 128;
        int parity = next % 2;
        // getRootLayout rewrites stateCounter and guardState itself, so the next line reads the
        // value that call left behind.
        LinearLayout layout = getRootLayout();
        int after = stateCounter + 43;
        guardState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Private so that bind is the only way to construct a binding and its null check cannot be
     * skipped.
     */
    private FragmentAccountsBalancesBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public final LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int next = guardState + 113;
        // The chained assignment stores the new value in stateCounter and keeps it in counter for
        // the next step; e.g. guardState 76 gives 189 % 128 = 61.
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        LinearLayout layout = rootView;
        int after = counter + 77;
        guardState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Entry point for callers; parent may be null, and it is passed only to shape the inflated
     * root's layout parameters, never to attach the view.
     */
    public static FragmentAccountsBalancesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int ignored = 2 % 2;
        int next = stateCounter + 37;
        guardState = next % 128;
        int parity = next % 2;
        // attachToRoot is false, so the caller decides when the returned root joins the hierarchy;
        // bind then verifies the child exists.
        FragmentAccountsBalancesBinding binding = bind(inflater.inflate(R.layout.accessonBackPresseds1027565324,
                parent, false));
        int after = stateCounter + 117;
        guardState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * Requires the view inflated from this binding's layout; its root must be a LinearLayout or
     * the cast below throws ClassCastException.
     */
    private static FragmentAccountsBalancesBinding bind(View rootView) {
        int ignored = 2 % 2;
        int next = guardState + 27;
        stateCounter = next % 128;
        // Labeled block: a null lookup result breaks out to the error path after the block, and
        // success constructs and returns the binding from inside it.
        lookup: {
            RecyclerView recyclerView;
            // The parity of the updated counter picks the branch; the odd branch looks up the
            // child the same way.
            if (next % 2 == 0) {
                int id = R.id.setTextAppearance;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363880);
                int trap = 49 / 0;
                if (recyclerView == null) {
                    break lookup;
                }
            } else {
                int id = R.id.setTextAppearance;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363880);
                if (recyclerView == null) {
                    break lookup;
                }
            }
            // The cast relies on the layout's root element being a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;
            FragmentAccountsBalancesBinding binding = new FragmentAccountsBalancesBinding(layout, recyclerView);
            int after = guardState + 105;
            stateCounter = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // The required child view is missing: build the error message and fail.
        String resourceName = rootView.getResources().getResourceName(2131363880);
        char decodeKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int length = 31 - View.resolveSizeAndState(0, 0, 0);
        int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
        // decodeChars returns void and writes its string into result[0], so this one-element array
        // acts as its out parameter.
        Object[] result = new Object[1];
        decodeChars(decodeKey, length, offset, result);
        // The message is the decoded prefix followed by the resource name of the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        // Failing here means a caller never receives a binding whose RecyclerView is absent.
        throw new NullPointerException(message);
    }

    // Decodes length chars of charTable from offset through reflected helpers and stores the string in out[0].
    private static void decodeChars(char cipherKey, int length, int offset, Object[] out) {
        // Two passes: the first fills decoded with one long per character through two reflective
        // calls, and the second narrows each long to a char. index.value is never incremented
        // here; both passes hand the IntBox to a reflected method and loop until index.value
        // reaches length, so progress depends on that call.
        try {
            int ignored = 2 % 2;
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            while (true) {
                Throwable failure;
                // Any reflective failure breaks out of this block with failure set, and the code
                // after it unwraps and rethrows it.
                failed: {
                    // Reaching length means the first pass is complete; index is reset to 0 for
                    // the second pass.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int next = guardLow + 89;
                            guardHigh = next % 128;
                            if (next % 2 != 0) {
                                chars[index.value] = (char) (int) decoded[index.value];
                                try {
                                    Object[] args = {index, index};
                                    // Each reflected method is first requested by a single int;
                                    // only when that returns null is the overload called with
                                    // name-building arguments, a name from decodeName and the
                                    // parameter types.
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                    if (method == null) {
                                        int nameLength = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        int nameOffset = 2183 - TextUtils.indexOf("", "", 0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        char nameKey = (char) (32850
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                        byte first = (byte) 1;
                                        byte second = (byte) (first - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                                1853807807, false, decodeName(first, second, (byte) (second - 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Method.invoke wraps what the target throws in
                                    // InvocationTargetException; getCause unwraps it so the
                                    // original throwable propagates.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                throw null;
                            }
                            // The (char)(int) narrowing keeps only the low 16 bits of each decoded
                            // long.
                            chars[index.value] = (char) (int) decoded[index.value];
                            try {
                                Object[] args = {index, index};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int nameLength = Color.blue(0) + 17;
                                    int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 2184;
                                    char nameKey = (char) (32849 - View.MeasureSpec.getMode(0));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            1853807807, false, decodeName(first, second, (byte) (second - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Breaking the inner loop leaves the failed block, carrying
                                // failure to the unwrap step below.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int next = guardHigh + 77;
                        guardLow = next % 128;
                        int parity = next % 2;
                        // The position is captured before the advance call, so decoded[position]
                        // is written at this character's slot even after index.value moves.
                        int position = index.value;
                        char encoded = charTable[offset + position];
                        long mixed;
                        try {
                            // The char is passed boxed as an int; the result is unboxed as Long,
                            // so a null return throws NullPointerException inside the try and is
                            // handled as a failure.
                            Object[] args = {(int) encoded};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                int nameLength = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int nameOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 771;
                                char nameKey = (char) (38418 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                        -1012313643, false, decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        long positionLong = position;
                        long keyValue = key;
                        long result;
                        try {
                            // Slots are filled in reverse, but each matches the declared parameter
                            // types: the mixed value, the position, key and the cipher key.
                            Object[] args = new Object[4];
                            args[3] = (int) cipherKey;
                            args[2] = keyValue;
                            args[1] = positionLong;
                            args[0] = mixed;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                int nameLength = Drawable.resolveOpacity(0, 0) + 32;
                                int nameOffset = 192 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                        (char) (65161
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decoded[position] = result;
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int nameLength = Color.blue(0) + 17;
                                int nameOffset = 2182 - TextUtils.indexOf("", '0');
                                char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32849);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                        1853807807, false, decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the outer loop to process the next index.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // A failure with no cause is rethrown as is; otherwise its cause is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls escape this method, which
            // declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from emptyBytes for the reflective lookups.
    private static String decodeName(short first, short second, byte start) {
        // Writes the starting value as the first byte, then subtracts each following source byte
        // from a running value, stopping after length bytes; with second 0, length is 1.
        byte[] source = emptyBytes;
        int length = 1 - second * 2;
        int current = 117 - first * 52;
        int position = start + 4;
        byte[] bytes = new byte[length];
        int written;
        if (source == null) {
            // Only for a null source: negates the starting value and adds the start position.
            current = -current + position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int count = written + 1;
            bytes[written] = (byte) current;
            if (count == length) {
                // The hibyte constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, mapping each byte to a char in 0..255.
                return new String(bytes, 0);
            }
            current = -source[position] + current;
            written = count;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
        // return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }
}
