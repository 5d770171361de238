/*
 * Binds a card layout that holds a scroll view, a radio group, a button, a divider view and three
 * text views, looking up each child by id. If a child is missing, it throws a NullPointerException
 * naming the first missing id. The message prefix comes from decode, which builds a string from a
 * slice of a static char table using reflectively resolved methods, optional chaining, rotation,
 * reversal and shift. decodeString supplies a name argument for two of those lookups. Static
 * counters, stepped modulo 128 in several methods, are shared by every instance.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoding.DecodeCursor;
import decoding.MethodCache;

/**
 * Instances come only from bind, because the constructor is private, so every field is filled from
 * children that were found to be non-null.
 */
public final class OutOfWalletQuestionsSectionBinding implements ViewBinding {
    /**
     * The card passed to bind, which is the layout root; getRoot and getCardView both return it.
     */
    private final CardView rootView;
    /**
     * readIndex and writeIndex are only touched inside decode, and each update leaves them in 0 to
     * 127 through the modulo 128.
     */
    private static int readIndex = 0;
    private static int writeIndex = 1;
    private static final int one = 1;
    /**
     * offsetA and offsetB are static, so the updates in getRoot, getCardView and bind are shared
     * across all bindings; each assignment keeps them in 0 to 127.
     */
    private static int offsetA = 0;
    private static int offsetB = 1;
    /**
     * Source of the deltas that decodeString adds after writing its first byte.
     */
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * Char table that decode maps and then slices; it is not final, so its contents are read fresh
     * on each call.
     */
    private static char[] charTable = new char[]{};

    public final AppCompatButton button;
    public final RadioGroup radioGroup;
    private ScrollView scrollView;
    public final TextView footerView;
    public final TextView subtitleView;
    private View dividerView;
    private TextView titleView;

    @Override
    public final View getRoot() {
        // Whatever the counters hold, the card returned is the same one getCardView yields.
        int ignored = 2 % 2;
        int counter = offsetA + 41;
        offsetB = counter % 128;
        int parity = counter % 2;
        CardView cardView = getCardView();
        int nextCounter = offsetB + 69;
        offsetA = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return cardView;
    }

    private OutOfWalletQuestionsSectionBinding(CardView cardView, ScrollView scrollView, RadioGroup radioGroup, AppCompatButton appCompatButton, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = cardView;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.button = appCompatButton;
        this.dividerView = view;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }

    public final CardView getCardView() {
        int ignored = 2 % 2;
        // Adds 77 to offsetB and stores the result modulo 128 in offsetA; 89 is then added to that
        // stored value to update offsetB, which chains the two counters.
        int counter = offsetB + 77;
        int updated = offsetA = counter % 128;
        int parity = counter % 2;
        CardView cardView = this.rootView;
        int nextCounter = updated + 89;
        offsetB = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return cardView;
    }

    public static OutOfWalletQuestionsSectionBinding bind(View view) {
        int ignored = 2 % 2;
        // missingId always holds the id of the most recent lookup, so when a lookup returns null,
        // falling out of the nested ifs reports exactly that child.
        int missingId = R.id.MediaSessionCompatToken1;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.MediaSessionCompatToken1);
        if (scrollView != null) {
            int counter = offsetB + 21;
            offsetA = counter % 128;
            int parity = counter % 2;
            missingId = R.id.MediaSessionCompatApi21;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.MediaSessionCompatApi21);
            if (radioGroup != null) {
                missingId = R.id.ensureViewModelStore;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ensureViewModelStore);
                if (appCompatButton != null) {
                    missingId = R.id.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1;
                    View dividerView = ViewBindings.findChildViewById(view, R.id.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1);
                    if (dividerView != null) {
                        int secondCounter = offsetB + 95;
                        offsetA = secondCounter % 128;
                        int secondParity = secondCounter % 2;
                        missingId = R.id.MenuAdapter;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.MenuAdapter);
                        if (textView != null) {
                            int thirdCounter = offsetA + 83;
                            offsetB = thirdCounter % 128;
                            int thirdParity = thirdCounter % 2;
                            missingId = R.id.setVisibility;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.setVisibility);
                            if (textView2 != null) {
                                missingId = R.id.setPrimaryBackground;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.setPrimaryBackground);
                                if (textView3 != null) {
                                    // The cast needs the root view itself to be a CardView; any
                                    // other root fails here with a ClassCastException rather than
                                    // the NullPointerException below.
                                    CardView cardView = (CardView) view;
                                    OutOfWalletQuestionsSectionBinding outOfWalletQuestionsSectionBinding = new OutOfWalletQuestionsSectionBinding(cardView, scrollView, radioGroup, appCompatButton, dividerView, textView, textView2, textView3);
                                    int lastCounter = offsetA + 45;
                                    offsetB = lastCounter % 128;
                                    int lastParity = lastCounter % 2;
                                    return outOfWalletQuestionsSectionBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; getResourceName turns the id
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] flags = {};
        int[] params = {};
        Object[] result = new Object[1];
        decode(flags, false, params, result);
        // decode leaves its String in result[0]; the interned text is put before the missing
        // resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the char table: maps each char, copies a slice, chains the chars
    // through looked-up methods, then rotates, optionally reverses and shifts the result.
    private static void decode(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Every failure is routed to the single catch at the end, which rethrows it unchanged
        // through rethrow, so checked exceptions escape without being declared.
        try {
            int ignored = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params holds four values in order: slice start, slice length, shift amount and
            // rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            // A failed reflective call breaks out of this labeled block with failure set; the code
            // after the block then throws its cause, or the failure itself if there is no cause.
            body: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The method is looked up by key first, and resolve runs only when
                            // that lookup returns null; the same pattern is used for all three
                            // lookups below.
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                int first = MotionEvent.axisFromString("") + 41;
                                int second = (ViewConfiguration.getTapTimeout() >> 16) + 118;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodCache.resolve(first, second,
                                        (char) (31113
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // Each table char is passed as an int and replaced by the Character
                            // the method returns, so the mapped table has the same length as the
                            // original.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break body;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] result = new char[length];
                // The slice must fit inside the table. For example, start 2 and length 5 need at
                // least 7 chars, or arraycopy throws.
                System.arraycopy(table, start, result, 0, length);
                // flags is indexed by cursor.index up to length minus 1, so a non-null flags must
                // be at least length long.
                if (flags != null) {
                    char[] chained = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        // A flag of 1 picks one two-argument method and any other value picks a
                        // second one; both get the current char and the previous output char.
                        if (flags[cursor.index] == 1) {
                            int counter = readIndex + 123;
                            writeIndex = counter % 128;
                            int parity = counter % 2;
                            int position = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36;
                                    int second = 532 - Color.alpha(0);
                                    char third = (char) TextUtils.indexOf("", "");
                                    byte low = (byte) -one;
                                    byte high = (byte) (low + 1);
                                    method = MethodCache.resolve(first, second, third, 1183427351, false,
                                            decodeString(low, high, (byte) high), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break body;
                            }
                            chained[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int first = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    int second = 345 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char third = (char) (View.resolveSizeAndState(0, 0, 0) + 3705);
                                    int base = one;
                                    byte low = (byte) -base;
                                    method = MethodCache.resolve(first, second, third, -602303692, false,
                                            decodeString(low, (byte) (low + 1), (byte) base), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break body;
                            }
                            chained[position] = charValue;
                        }
                        // The char just produced, not the input char, feeds the next step, so each
                        // output depends on every output before it.
                        previous = chained[cursor.index];
                        try {
                            // The loop relies on this call to move cursor.index forward, since
                            // nothing else in the loop changes it.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                method = MethodCache.resolve(30
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        252 - MotionEvent.axisFromString(""), (char) (-16777216 - Color.rgb(0, 0, 0)),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result = chained;
                }
                // Rotates left by rotation. For length 5 and rotation 2, split is 3 and "abcde"
                // becomes "cdeab". A rotation larger than length gives a negative split and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reverses the whole result in place of the old array; for example, "cdeab"
                // becomes "baedc".
                if (reverse) {
                    int counter = readIndex + 89;
                    writeIndex = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    int nextCounter = writeIndex + 67;
                    readIndex = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    while (cursor.index < length) {
                        int loopCounter = writeIndex + 25;
                        readIndex = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        reversed[cursor.index] = result[length - cursor.index - 1];
                        cursor.index++;
                    }
                    result = reversed;
                }
                // Subtracts the shift from every char. With a shift of 3, 'd' becomes 'a'; a shift
                // of zero or less leaves the chars alone.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        result[cursor.index] = (char) (result[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a short string by accumulating deltas from encodedBytes.
    private static String decodeString(int offset, short count, short base) {
        // The first output byte is 106 minus base, and each later byte adds the next encodedBytes
        // entry to the running value.
        int value = 106 - base;
        int position = offset + 4;
        int scaled = count * 3;
        byte[] source = encodedBytes;
        // The output length is 1 minus three times count. For example, count 0 gives one byte and
        // last 0, so the loop returns after a single write without reading source.
        byte[] decoded = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) value;
            int next = index + 1;
            // Stops once the byte at index last has been written; source is read only on passes
            // that continue.
            if (index == last) {
                // The high-byte constructor with 0 makes each char equal to its unsigned byte
                // value.
                return new String(decoded, 0);
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * Because the generic cast to T is erased, any Throwable, checked or not, is thrown as is. The
     * declared RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
