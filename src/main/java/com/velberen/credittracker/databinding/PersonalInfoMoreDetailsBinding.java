/*
 * Binds the personal_info_more_details layout to a holder for its LinearLayout root, a
 * ComposeView, a RecyclerView and the nested see-something-wrong binding. inflate calls
 * inflateBinding, which inflates the layout without a parent and passes the view through dispatch
 * to bindViews. bindViews finds each child by id and calls the private constructor. If a child is
 * missing, bindViews gets a message prefix from decryptChars, appends the missing id's resource
 * name and throws NullPointerException. Most methods also update the shared, unsynchronized static
 * counters modulo 128, and the parity of those counters picks the branch each one takes.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.CharCursor;
import runtime.MethodCache;

/**
 * The constructor is private, so callers get instances only through inflate or bind; both end in
 * bindViews.
 */
public final class PersonalInfoMoreDetailsBinding implements ViewBinding {
    /**
     * Byte source that decodeString indexes into when it builds the name arguments passed to
     * MethodCache.resolve.
     */
    private static final byte[] emptyBytes = new byte[0];
    private static final int keySeed;
    /**
     * decryptChars advances stepCounter and pairIndex, and the binding methods advance flowIndex
     * and flowSeed. Every update is a sum of non-negative values taken % 128, so each counter
     * stays in 0..127.
     */
    private static int stepCounter;
    private static int pairIndex;
    private static int flowIndex;
    private static int flowSeed;
    private final LinearLayout rootLayout;
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final FcrSeeSomethingWrongLayoutBinding seeWrongBinding;
    /**
     * The four char keys are set in the static initializer. charKeyC and charKeyA are XORed with a
     * long constant inside the round mix, and charKeyD and charKeyB are passed straight to the
     * round method as its fourth argument.
     */
    private static char charKeyD;
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;

    /**
     * The result depends on the counter values left by earlier calls. From the initial state
     * (flowSeed 1, flowIndex 0): next = 92, so flowIndex = 92, and then inflateBinding and
     * bindViews run. Afterwards flowIndex is 42, so after = 93, flowSeed = 93, and the odd value
     * lets the binding be returned.
     */
    public static PersonalInfoMoreDetailsBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowSeed + 91;
        flowIndex = next % 128;
        int parity = next % 2;
        PersonalInfoMoreDetailsBinding binding = inflateBinding(inflater);
        int after = flowIndex + 51;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * First-call trace: next = 92 + 105 = 197, so flowSeed = 69. When bindViews returns, after =
     * 69 + 101 = 170, flowIndex = 42, and the even value skips the throwing branch.
     */
    private static PersonalInfoMoreDetailsBinding inflateBinding(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int next = flowIndex + 105;
        flowSeed = next % 128;
        int parity = next % 2;
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach the returned root to a container itself.
        View inflated = layoutInflater.inflate(R.layout.personal_info_more_details, null, false);
        // dispatch ignores its three int arguments and passes the one-element array to bindViews,
        // which reads the view from index 0.
        PersonalInfoMoreDetailsBinding personalInfoMoreDetailsBinding = (PersonalInfoMoreDetailsBinding) dispatch(new Object[]{inflated}, 962804392, -962804392, (int) System.currentTimeMillis());
        int after = flowSeed + 101;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return personalInfoMoreDetailsBinding;
    }

    /**
     * Children are looked up in the order compose_view, see_something_wrong, recycler_view.
     * missingId always holds the id of the last lookup, so the error path names the first child
     * that was not found. First-call trace: flowSeed 69 gives next = 110, whose even parity
     * selects the lookup path.
     */
    private static Object bindViews(Object[] objArr) {
        View view = (View) objArr[0];
        int zero = 2 % 2;
        int next = flowSeed + 41;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int missingId = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
            ((Object) null).hashCode();
            throw null;
        }
        // missingId is set before each findChildViewById call; a failure at any stage then reports
        // the matching resource.
        int missingId = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            missingId = R.id.see_something_wrong;
            View seeWrongView = ViewBindings.findChildViewById(view, R.id.see_something_wrong);
            if (seeWrongView != null) {
                int step = flowSeed + 117;
                flowIndex = step % 128;
                int stepParity = step % 2;
                // The nested binding is built from the found child view before the RecyclerView is
                // looked up. If that lookup then fails, the nested binding is dropped.
                FcrSeeSomethingWrongLayoutBinding seeWrongBinding = FcrSeeSomethingWrongLayoutBinding.bind(seeWrongView);
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root view must itself be a LinearLayout; any other type fails here with
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new PersonalInfoMoreDetailsBinding(linearLayout, composeView, seeWrongBinding, recyclerView);
                }
            }
        }
        // Reached when any of the three lookups returns null. getResourceName gives the full
        // package:type/entry name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) returns 0, so the sign term is 0 and the requested message
        // length is 31 chars.
        int messageLength = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char[] encrypted = {};
        Object[] decoded = new Object[1];
        // decryptChars writes its String result into decoded[0], not into a return value.
        decryptChars(messageLength, encrypted, decoded);
        // The decrypted prefix is interned and then the missing resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts the chars pair by pair in 16 rounds; each half-round is run by a method looked up reflectively.
    private static void decryptChars(int argCount, char[] encV, Object[] decV) {
        try {
            int zero = 2 % 2;
            // cursor.value is the index of the current pair. Only the reflectively resolved method
            // called after each pair advances it.
            CharCursor cursor = new CharCursor();
            // The output has the same length as the input, and each pair is written back to the
            // position it was read from.
            char[] result = new char[encV.length];
            cursor.value = 0;
            char[] pair = new char[2];
            // Each normal pass reads two chars from cursor.value and cursor.value + 1. An
            // odd-length input would therefore end in ArrayIndexOutOfBoundsException.
            while (cursor.value < encV.length) {
                int next = pairIndex + 23;
                stepCounter = next % 128;
                int parity = next % 2;
                // sum restarts at 58224 for every pair and drops by 40503 after each round, so
                // each round of a pair mixes in a different value.
                int sum = 58224;
                int round;
                // The parity of the shared counter picks which read pattern and starting round
                // this pair uses.
                if (parity != 0) {
                    pair[0] = encV[cursor.value];
                    pair[1] = encV[cursor.value << 1];
                    round = 1;
                } else {
                    pair[0] = encV[cursor.value];
                    pair[1] = encV[cursor.value + 1];
                    round = 0;
                }
                while (true) {
                    Throwable failure;
                    attempt: {
                        if (round < 16) {
                            int step = pairIndex + 123;
                            stepCounter = step % 128;
                            int stepParity = step % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key). The
                            // (char) cast keeps only the low 16 bits of the long XOR.
                            int rightMix = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x234a556318e91bf6L);
                            int rightShift = left >>> 5;
                            char rightKey = charKeyD;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) right;
                                // When the cache returns null, the four-int method is resolved and
                                // then invoked through reflection as a static method.
                                Object method = MethodCache.cached(-20413153);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
                                    int nameOffset = View.resolveSize(0, 0) + 695;
                                    char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10528);
                                    byte lengthByte = (byte) 0;
                                    byte offsetByte = (byte) (lengthByte + 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeString(lengthByte, offsetByte, (byte) -offsetByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The invoked method must return a boxed Character; any other
                                // result type fails the cast with ClassCastException.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            // The left half is mixed from the right value just computed, not from
                            // the value the round started with.
                            int leftMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charKeyA ^ 0x234a556318e91bf6L);
                            int leftShift = newRight >>> 5;
                            char leftKey = charKeyB;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) currentLeft;
                                Object method = MethodCache.cached(-20413153);
                                if (method == null) {
                                    int nameLength = AndroidCharacter.getMirror('0') - 13;
                                    int nameOffset = Color.alpha(0) + 695;
                                    char nameKey = (char) (View.resolveSize(0, 0) + 10528);
                                    byte lengthByte = (byte) 0;
                                    byte offsetByte = (byte) (lengthByte + 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeString(lengthByte, offsetByte, (byte) -offsetByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[0] = newLeft;
                            // int arithmetic lets sum go negative after a few rounds. Because of
                            // the char truncation, only its low bits affect the result.
                            sum -= 40503;
                            round++;
                            int tail = stepCounter + 33;
                            pairIndex = tail % 128;
                            int tailParity = tail % 2;
                            continue;
                        }
                        // After the final round, both halves are stored at the positions the pair
                        // was read from.
                        result[cursor.value] = pair[0];
                        result[cursor.value + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cached(180711233);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameLength = 26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int nameOffset = 1809 - TextUtils.getCapsMode("", 0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char nameKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte lengthByte = (byte) 0;
                                byte offsetByte = (byte) lengthByte;
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, -301187311, false,
                                        decodeString(lengthByte, offsetByte, (byte) (offsetByte - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the cursor to the next pair
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop, so the outer while tests the advanced
                            // cursor against encV.length.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is rethrown so callers see the original
                    // error, and the wrapper is thrown only when there is no cause.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first argCount chars become the String. An argCount larger than the result
            // array throws StringIndexOutOfBoundsException.
            decV[0] = new String(result, 0, argCount);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    private PersonalInfoMoreDetailsBinding(LinearLayout linearLayout, ComposeView composeView, FcrSeeSomethingWrongLayoutBinding fcrSeeSomethingWrongLayoutBinding, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.composeView = composeView;
        this.seeWrongBinding = fcrSeeSomethingWrongLayoutBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Public accessor for the root; it also advances the shared counters.
     */
    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int next = flowSeed + 69;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        int next = flowSeed + 111;
        flowIndex = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = flowSeed + 87;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return root;
    }

    // Builds a lookup name byte by byte from emptyBytes.
    private static String decodeString(byte lengthFactor, int valueOffset, byte indexOffset) {
        int index = indexOffset + 4;
        int length = 1 - lengthFactor * 4;
        int value = 99 - valueOffset;
        byte[] source = emptyBytes;
        byte[] out = new byte[length];
        int pos;
        // The null branch also shifts the starting value by the index; the else branch keeps it
        // unchanged.
        if (source == null) {
            value += -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                // The hibyte String constructor with hibyte 0 turns each byte b into the char b &
                // 0xff.
                return new String(out, 0);
            }
            // When more bytes are needed, each source byte is subtracted from the running value to
            // give the next output byte.
            value += -source[index];
            pos = nextPos;
        }
    }

    static {
        // Initial counter and key values, set once when the class loads; every binding method
        // starts from them.
        keySeed = 147;
        stepCounter = 0;
        pairIndex = 1;
        flowIndex = 0;
        flowSeed = 1;
        charKeyA = (char) 59472;
        charKeyB = (char) 24314;
        charKeyC = (char) 28056;
        charKeyD = (char) 9939;
    }

    /**
     * The three int arguments are not used; the call goes straight to bindViews with the same
     * array.
     */
    public static Object dispatch(Object[] objArr, int seed, int inverseSeed, int timestamp) {
        return bindViews(objArr);
    }

    /**
     * Same path as inflateBinding but for an existing view; the view must be the layout's
     * LinearLayout root.
     */
    private static PersonalInfoMoreDetailsBinding bind(View view) {
        return (PersonalInfoMoreDetailsBinding) dispatch(new Object[]{view}, 962804392, -962804392,
                (int) System.currentTimeMillis());
    }

    /**
     * Because of type erasure, the cast to T is unchecked, so any Throwable escapes unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
