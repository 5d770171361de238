/*
 * Binds a RelativeLayout holding four TextViews and hands back its root, failing with a
 * NullPointerException that names the child id it could not find. bind looks the children up one
 * at a time and builds an instance through the private constructor only after all four are found;
 * getRoot reads the root through getRootLayout. Every accessor and static helper advances static
 * counters shared by all instances and kept in the range 0 to 127, so their values depend on how
 * many calls came before. The error message prefix comes from decodeString, which runs a character
 * table through methods fetched by reflection and then slices, combines, rotates, reverses and
 * shifts it; decodeName builds arguments for those reflective lookups, and rethrow lets checked
 * exceptions escape undeclared.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class LayoutOneTimePasscodeSendCodeBinding implements ViewBinding {
    // Byte table read by decodeName
    private static final byte[] nameBytes;
    private static final int nameSeed;
    // Rolling counters updated on every call; their parity picks trap branches
    private static int decodeCounter;
    private static int decodeIncrement;
    private static int bindCounter;
    private static int bindIncrement;
    // Character table read by decodeString
    private static char[] encodedChars;

    /**
     * The only child view exposed directly to callers; the other three are held privately and read
     * nowhere in this class.
     */
    public final TextView sendCodeText;

    private TextView descriptionText;

    private TextView footnoteText;

    private TextView titleText;
    /**
     * The view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
     */
    private final RelativeLayout rootView;

    static {
        nameBytes = new byte[]{};
        nameSeed = 52;
        decodeCounter = 0;
        decodeIncrement = 1;
        bindCounter = 0;
        bindIncrement = 1;
        encodedChars = new char[]{};
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        // Each counter update takes the other counter plus a constant modulo 128, so with the
        // initial bindIncrement of 1 this gives step 92 and bindCounter 92.
        int step = bindIncrement + 91;
        bindCounter = step % 128;
        int parity = step % 2;
        // The root is read through the private accessor, which advances bindIncrement again before
        // this method reads bindCounter.
        RelativeLayout relativeLayout = getRootLayout();
        int next = bindCounter + 115;
        bindIncrement = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Reached only from bind, and only after all four lookups returned non-null views, so every
     * field is set to a non-null view.
     */
    private LayoutOneTimePasscodeSendCodeBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.sendCodeText = textView3;
        this.footnoteText = textView4;
    }

    private RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int step = bindCounter + 35;
        bindIncrement = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = this.rootView;
        if (parity == 0) {
            int trap = 25 / 0;
        }
        return relativeLayout;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first one not found, jumping
     * out of the labeled block to the error path.
     */
    public static LayoutOneTimePasscodeSendCodeBinding bind(View view) {
        int i = 2 % 2;
        int step = bindCounter + 85;
        bindIncrement = step % 128;
        // Set just before each lookup, so when a lookup returns null and the block is left, it
        // holds the id of the view that was missing.
        int missingId;
        missing: {
            TextView textView;
            if (step % 2 == 0) {
                missingId = R.id.AlertDialogBuilder;
                textView = (TextView) ViewBindings.findChildViewById(view, 2131362621);
                int trap = 39 / 0;
                if (textView == null) {
                    break missing;
                }
            } else {
                missingId = R.id.AlertDialogBuilder;
                textView = (TextView) ViewBindings.findChildViewById(view, 2131362621);
                if (textView == null) {
                    break missing;
                }
            }
            // Second child, looked up only once the first one has been found.
            missingId = R.id.SupportMenuInflaterInflatedOnMenuItemClickListener;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363538);
            if (textView2 != null) {
                int next = bindCounter + 99;
                bindIncrement = next % 128;
                if (next % 2 == 0) {
                    int ignoredId = R.id.ActionMenuPresenterOverflowMenuButton1;
                    TextView ignoredView = (TextView) ViewBindings.findChildViewById(view, 2131363797);
                    throw null;
                }
                missingId = R.id.ActionMenuPresenterOverflowMenuButton1;
                // Third child; this id also becomes the public sendCodeText field.
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363797);
                if (textView3 != null) {
                    missingId = R.id.setTrackTintMode;
                    // Fourth and last child; its presence is the final condition for building the
                    // binding.
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364412);
                    if (textView4 != null) {
                        // The view passed in is the root itself, not a child, so a view that is
                        // not a RelativeLayout fails here with a ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        return new LayoutOneTimePasscodeSendCodeBinding(relativeLayout, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Resources.getResourceName throws Resources.NotFoundException if the id is not known to
        // the view's resources.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] mask = {};
        int[] params = {};
        Object[] objArr = new Object[1];
        // decodeString returns its result through the first slot of the array, which is then cast
        // back to String.
        decodeString(mask, false, params, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // The message is the decoded prefix followed by the full resource name of the missing id.
        throw new NullPointerException(message);
    }

    // Decodes a slice of encodedChars described by params (offset, length, shift, rotation) into out[0]
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            int i = 2 % 2;
            // Holds the loop index for the mask and reverse passes; the same object is handed to
            // the reflective call at the end of each mask step.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // With a null table the mapping pass is skipped and the slice below is taken from the
            // raw table.
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                int step = decodeIncrement + 119;
                decodeCounter = step % 128;
                int parity = step % 2;
                int index = 0;
                while (index < sourceLength) {
                    char c = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // A one-argument lookup by integer key; when it returns null, the longer
                        // overload below is called and its result is used instead.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(40 - KeyEvent.normalizeMetaState(0),
                                    117 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 31112), -1142533773, false, "",
                                    new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the target must be static; the boxed
                        // Character result is unboxed into a char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps an exception thrown by its target in an
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the target's own exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    converted[index] = charValue;
                    index++;
                    int next = decodeCounter + 77;
                    decodeIncrement = next % 128;
                    int nextParity = next % 2;
                }
                source = converted;
            }
            char[] result = new char[length];
            // System.arraycopy throws IndexOutOfBoundsException if offset plus length runs past
            // the end of the mapped table or either value is negative.
            System.arraycopy(source, offset, result, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                cursor.ArtificialStackFrames = 0;
                // Each output character is combined with the previous output character, so the
                // first one is paired with the zero character.
                char previous = '\0';
                while (cursor.ArtificialStackFrames < length) {
                    int step = decodeIncrement + 41;
                    decodeCounter = step % 128;
                    Throwable error;
                    failed: {
                        // Both arms of the conditional test the same thing, so the choice between
                        // the two combining methods rests only on whether the mask entry is 1.
                        if (step % 2 != 0 ? mask[cursor.ArtificialStackFrames] == 1
                                : mask[cursor.ArtificialStackFrames] == 1) {
                            int next = decodeIncrement + 25;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            int position = cursor.ArtificialStackFrames;
                            char current = result[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int keyOffset = 36 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int keyLength = TextUtils.lastIndexOf("", '0', 0) + 533;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char keyChar = (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroByte = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(keyOffset, keyLength, keyChar, 1183427351, false,
                                            decodeName(zero, zeroByte, (byte) (zeroByte + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = result[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int keyOffset = 24 - TextUtils.indexOf("", "", 0);
                                    int keyLength = 345 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char keyChar = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3705);
                                    byte zero = (byte) 0;
                                    byte zeroByte = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(keyOffset, keyLength, keyChar, -602303692, false,
                                            decodeName(zero, zeroByte, (byte) zeroByte), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                            unmasked[position] = charValue;
                            int next = decodeIncrement + 3;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                        }
                        // Feeds the character just produced into the next step, chaining every
                        // output character to the one before it.
                        previous = unmasked[cursor.ArtificialStackFrames];
                        try {
                            Object[] args = {cursor, cursor};
                            // This loop never increments cursor.ArtificialStackFrames itself, so
                            // it ends only if this call, given the cursor twice, advances it.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(31
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        Color.argb(0, 0, 0, 0) + 253, (char) TextUtils.getCapsMode("", 0, 0), 783396860,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Skips the error handling below and returns to the loop condition.
                            continue;
                        } catch (Throwable th) {
                            error = th;
                        }
                    }
                    // Shared unwrapping for a failure in any of the three reflective calls of this
                    // step, reached through the labeled break or by falling out of the catch.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                result = unmasked;
            }
            if (rotation > 0) {
                int step = decodeCounter + 105;
                decodeIncrement = step % 128;
                if (step % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length + rotation, rotation);
                    System.arraycopy(copy, rotation, result, 1, length - rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Rotates left by rotation places: for length 5 and rotation 2, "abcde" has
                    // "ab" copied to positions 3 and 4 and "cde" to positions 0 to 2, giving
                    // "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
            }
            // Reversal runs after rotation, so for "cdeab" it yields "baedc"; swapping the order
            // of these passes would change the result.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.ArtificialStackFrames = 0;
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1];
                    cursor.ArtificialStackFrames++;
                }
                result = reversed;
            }
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0;
                while (cursor.ArtificialStackFrames < length) {
                    int step = decodeIncrement + 109;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Subtracts params[2], the same value tested as shift, from every character:
                    // with a shift of 3, code 100 becomes 97.
                    result[cursor.ArtificialStackFrames] = (char) (result[cursor.ArtificialStackFrames] - params[2]);
                    cursor.ArtificialStackFrames++;
                }
            }
            // The result goes into out[0] rather than being returned, matching how bind reads it
            // back.
            out[0] = new String(result);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves the method as the original throwable rather than
            // a wrapper.
            throw rethrow(th);
        }
    }

    // Builds a short string from nameBytes, used as a lookup key for the reflective helpers
    private static String decodeName(int lengthKey, byte indexKey, byte valueKey) {
        byte[] bytes = nameBytes;
        // With lengthKey 0, as at both call sites, length is 1 and exactly one byte is written.
        int length = 1 - lengthKey * 2;
        int value = valueKey + 105;
        int index = 3 - indexKey * 3;
        byte[] decoded = new byte[length];
        int position;
        if (bytes == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            // The loop writes value first and returns as soon as length bytes are written, so a
            // one-byte result never reads from the byte table.
            int nextPosition = position + 1;
            decoded[position] = (byte) value;
            if (nextPosition == length) {
                // String(byte[], int) is the deprecated constructor that uses each byte as the low
                // eight bits of a char and the given high byte, here 0, as the upper eight.
                return new String(decoded, 0);
            }
            index++;
            byte delta = bytes[index];
            position = nextPosition;
            value = delta + value;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the throwable leaves unchanged
        // while T is inferred as RuntimeException at the call site; the RuntimeException return
        // type lets callers write throw rethrow(th) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
