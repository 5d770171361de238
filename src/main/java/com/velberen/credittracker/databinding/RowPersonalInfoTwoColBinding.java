/*
 * Binds a two-column row layout: inflate inflates it without attaching it to the parent, and bind
 * finds a label TextView, a value TextView and an included divider by ID, wrapping the divider in
 * its own binding. The lookups run in the order label, value, divider. The first one that returns
 * null stops the chain and raises a NullPointerException whose message is a prefix built by
 * decode, joined to that child's resource name. decode rebuilds text from a key table passed
 * through reflected helper methods, and decodeBytes builds a string argument for one of those
 * lookups. Several methods rewrite static counters modulo 128 and pick branches by their parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public final class RowPersonalInfoTwoColBinding implements ViewBinding {
    private static final byte[] encodedData = {};
    private static final int mask = 41;
    /**
     * indexA and indexB are written only by decode, each as a non-negative sum modulo 128, so they
     * stay in 0..127.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * guardA and guardB play the same role for the binding methods; guardB starts at 1, and bind
     * is its only writer.
     */
    private static int guardA = 0;
    private static int guardB = 1;
    private static char[] keyChars = {};
    /**
     * Passed once per decode call through a reflected int-to-int method; the result is subtracted
     * from each looked-up table char.
     */
    private static int keyInt = 1089839471;
    /**
     * Both flags start true. With useByteKey set, decode takes the byteIndices path and returns
     * before the useCharKey or int paths run.
     */
    private static boolean useCharKey = true;
    private static boolean useByteKey = true;
    /**
     * Root of the inflated row; bind casts the view it receives to LinearLayout, so the layout's
     * root has to be one.
     */
    private final LinearLayout rootLayout;
    public final TextView labelText;

    public final TextView valueText;

    /**
     * Built by PaddedLeftHorizontalContentDividerBinding.bind on the child found by the divider
     * ID.
     */
    public final PaddedLeftHorizontalContentDividerBinding includedDivider;

    /**
     * Returns the stored root after updating guardA twice. For example, with guardB at 1, next is
     * 34, which is even, so the layout is returned.
     */
    public final LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int counter = guardB;
        int step = counter + 67;
        guardA = step % 128;
        int parity = step % 2;
        LinearLayout layout = this.rootLayout;
        int next = counter + 33;
        guardA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * The parent only supplies layout parameters because attachToRoot is false, so the caller must
     * add the returned root to a parent itself; the inflated view then goes to bind.
     */
    public static RowPersonalInfoTwoColBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int ignored = 2 % 2;
        int step = guardB + 73;
        guardA = step % 128;
        int parity = step % 2;
        RowPersonalInfoTwoColBinding binding = bind(inflater.inflate(R.layout.EdgeToEdge, parent, false));
        int next = guardB + 13;
        guardA = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    /**
     * Private factory reached from inflate; it returns a binding only when all three children
     * exist.
     */
    private static RowPersonalInfoTwoColBinding bind(View view) {
        int ignored = 2 % 2;
        int step = guardB + 87;
        guardA = step % 128;
        if (step % 2 != 0) {
            int missingId = R.id.ActionMenuViewActionMenuPresenterCallback;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.ActionMenuViewActionMenuPresenterCallback);
            ((Object) null).hashCode();
            throw null;
        }
        // missingId is reassigned just before each lookup, so when one returns null the error
        // names exactly that child.
        int missingId = R.id.ActionMenuViewActionMenuPresenterCallback;
        TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.ActionMenuViewActionMenuPresenterCallback);
        if (labelView != null) {
            int labelStep = guardA + 73;
            guardB = labelStep % 128;
            int labelParity = labelStep % 2;
            missingId = R.id.ActionMenuViewLayoutParams;
            TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.ActionMenuViewLayoutParams);
            if (valueView != null) {
                int valueStep = guardA + 81;
                guardB = valueStep % 128;
                if (valueStep % 2 == 0) {
                    int dividerId = R.id.setDropDownBackgroundResource;
                    ViewBindings.findChildViewById(view, R.id.setDropDownBackgroundResource);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.setDropDownBackgroundResource;
                // The divider is wrapped in its own binding only once it is known to be non-null,
                // and only then is the root cast and the binding built.
                View dividerView = ViewBindings.findChildViewById(view, R.id.setDropDownBackgroundResource);
                if (dividerView != null) {
                    PaddedLeftHorizontalContentDividerBinding divider = PaddedLeftHorizontalContentDividerBinding.bind(dividerView);
                    LinearLayout layout = (LinearLayout) view;
                    return new RowPersonalInfoTwoColBinding(layout, labelView, valueView, divider);
                }
            }
        }
        // A required child view is missing: report it by its resource name
        String resourceName = view.getResources().getResourceName(missingId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot, so on a running device it is positive
        // and offset comes to 1 + 126 = 127; a zero reading would give 126.
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
        byte[] indices = {};
        Object[] result = new Object[1];
        // Only the byte index array is passed. The int and char arrays are null, which holds up
        // while useByteKey is true, because that path returns before the others read them.
        decode(offset, null, indices, null, result);
        // The built prefix is interned, and the name from getResourceName (package:type/entry
        // form) is appended to make the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the key table and the given indices, storing it in result[0]
    private static void decode(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] result) {
        try {
            int ignored = 2 % 2;
            // cursor carries the loop bound and the loop index between this method and the
            // reflected step calls, which receive it as both arguments.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = keyChars;
            Throwable failure;
            // Any failure of a reflected call leaves this labeled block with failure set. The code
            // after the block rethrows its cause if it has one, or else the failure itself.
            failed: {
                if (table != null) {
                    int step = indexA + 23;
                    indexB = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    // Each key char is replaced by the char returned from a reflected int-to-char
                    // method. The method is fetched by a numeric key first and, if that gives
                    // null, by a second lookup with computed arguments.
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2199,
                                        (char) (View.MeasureSpec.getMode(0) + 55234), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[index] = converted;
                    }
                    // From here on the mapped copy is used; if keyChars were null, the loop is
                    // skipped and table stays null.
                    table = mapped;
                }
                // keyInt is converted only once, before any index path runs, so every output char
                // in a call uses the same keyValue.
                int key = keyInt;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    keyValue = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(android.os.Process.getGidForName("") + 41,
                            AndroidCharacter.getMirror('0') + 70, (char) (KeyEvent.keyCodeFromString("") + 31112),
                            -1142432620, false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                if (useByteKey) {
                    // The index array's length bounds the loop and sets the output size; the loop
                    // index starts at 0.
                    cursor.a = byteIndices.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (true) {
                        if (cursor.ICustomTabsCallback >= cursor.a) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int step = indexB + 83;
                        indexA = step % 128;
                        if (step % 2 != 0) {
                            decoded[cursor.ICustomTabsCallback] = (char) (table[byteIndices[cursor.a << cursor.ICustomTabsCallback] + offset]
                                    % keyValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int first = 33 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1983;
                                    char third = (char) (8567 - View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                            decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Indices are read back to front: output position i takes
                        // byteIndices[length - 1 - i], adds offset to pick a table char, then
                        // subtracts keyValue. For example, with length 3, position 0 reads
                        // byteIndices[2].
                        decoded[cursor.ICustomTabsCallback] = (char) (table[byteIndices[cursor.a - 1 - cursor.ICustomTabsCallback] + offset]
                                - keyValue);
                        // This path never increments the loop index itself. It moves on only
                        // through the reflected call given cursor twice, so the loop ends once
                        // that call has advanced ICustomTabsCallback to the bound.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = View.getDefaultSize(0, 0) + 34;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1982;
                                char third = (char) (8567 - Color.alpha(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Reached only when useByteKey is false; it uses the same back-to-front scheme
                // over charIndices, but subtracts offset from each index instead of adding it.
                if (useCharKey) {
                    cursor.a = charIndices.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        decoded[cursor.ICustomTabsCallback] = (char) (table[charIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                                - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34;
                                int second = Color.blue(0) + 1983;
                                char third = (char) (TextUtils.indexOf("", '0') + 8568);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Fallback when both flags are false: it reads intIndices back to front with
                // offset subtracted, and advances the index directly instead of through a
                // reflected call.
                cursor.a = intIndices.length;
                char[] decoded = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < cursor.a) {
                    decoded[cursor.ICustomTabsCallback] = (char) (table[intIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                            - keyValue);
                    cursor.ICustomTabsCallback++;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets any caught Throwable, checked ones included, leave this method
            // without a throws clause; the declared RuntimeException return is never actually
            // produced.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces count*3+1 bytes. The first is 104 - seed*3, and each later one subtracts the next
     * encodedData byte, read from index start*3+4 onward. With count 0, last is 0, so one byte is
     * written and the loop returns at once.
     */
    private static String decodeBytes(short start, byte count, short seed) {
        byte[] source = encodedData;
        int last = count * 3;
        int index = start * 3 + 4;
        int value = 104 - seed * 3;
        byte[] out = new byte[last + 1];
        int position;
        if (source == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor puts 0 in each char's high byte, so
                // every char equals its byte's unsigned value.
                return new String(out, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so the Throwable is rethrown unchanged,
     * whatever its type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Called only from bind after all three children were found, so none of the fields is null.
     */
    private RowPersonalInfoTwoColBinding(LinearLayout rootLayout, TextView labelText, TextView valueText, PaddedLeftHorizontalContentDividerBinding includedDivider) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.includedDivider = includedDivider;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, which returns the same
     * LinearLayout the binding was built on.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int step = guardB + 105;
        guardA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }
}
