/*
 * An EditText that stops the selection action menu from showing and switches text suggestions off.
 * Each constructor calls initialize, which installs an ActionModeCallbackInterceptor and turns off
 * long-click. onTouchEvent then calls disableTextSuggestions on each ACTION_DOWN, and
 * isSuggestionsEnabled returns false. disableTextSuggestions uses reflection to reach a field of
 * TextView and clear a boolean flag on that field's value. The field name, class name, flag name
 * and log message all come at runtime from decrypt. decrypt runs 16 paired rounds per two chars,
 * keyed by the chars that initKeys sets, and gets its helper methods through MethodCache.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velberen.core.ui.components.StandardEditText;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import runtime.CipherCursor;
import runtime.MethodCache;

public class NoMenuEditText extends StandardEditText {
    /**
     * Set only by initKeys. In decrypt, firstRoundKey and firstMixKey feed the step that produces
     * the new high char, and secondRoundKey and secondMixKey feed the step that produces the new
     * low char.
     */
    private static char firstMixKey;
    private static char secondMixKey;
    private static char firstRoundKey;
    private static char secondRoundKey;
    /**
     * Source bytes for decodeName, read from index offset * 3 + 4 onward. They are read only when
     * the requested length is above zero.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Step counters that decrypt advances modulo 128 on each pair and each round.
     */
    private static int decryptCounter;
    private static int decryptState;
    private static int flowCounter;
    private static int flowState;
    /**
     * The tag passed to LogInstrumentation.e when disableTextSuggestions fails. It is built once,
     * here, in the static initializer.
     */
    private static final String logTag;

    static {
        NAME_SEED = 86;
        decryptCounter = 0;
        decryptState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before the decrypt call below, because decrypt reads the four key chars and
        // would otherwise see them as zero.
        initKeys();
        // normalizeMetaState(0) is 0, so the tag is 14 chars long.
        int tagLength = 14 - KeyEvent.normalizeMetaState(0);
        char[] tagData = {};
        Object[] tagOut = new Object[1];
        decrypt(tagLength, tagData, tagOut);
        // Interned, so every later use shares one String instance.
        logTag = ((String) tagOut[0]).intern();
        int next = flowState + 125;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    public NoMenuEditText(final Context context) {
        super(context);
        // Every constructor ends here, so the callback and the long-click setting apply however
        // the view is inflated.
        initialize();
    }

    public NoMenuEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NoMenuEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        int unused = 2 % 2;
        // Android uses this callback's onCreateActionMode result to decide whether the selection
        // mode starts. A false result cancels it.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        // Stops a long press from starting text selection.
        setLongClickable(false);
        int next = flowState + 21;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int unused = 2 % 2;
        int next = flowCounter + 29;
        flowState = next % 128;
        if (next % 2 == 0) {
            int action = event.getAction();
            int trap = 8 / 0;
            // Only action 0, MotionEvent.ACTION_DOWN, goes on to disableTextSuggestions. Every
            // other action goes straight to the superclass. Both parity branches make this same
            // test.
            if (action != 0) {
                return super.onTouchEvent(event);
            }
        } else if (event.getAction() != 0) {
            return super.onTouchEvent(event);
        }
        // Runs on each press, not once, so the flag is cleared again before each gesture.
        disableTextSuggestions();
        int after = flowState + 103;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int filler = 3 % 4;
        }
        return super.onTouchEvent(event);
    }

    // Decodes an obfuscated character array and stores the first length chars as a String in out[0].
    private static void decrypt(int length, char[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherCursor cursor = new CipherCursor();
            // result is as long as data, and out receives only its first length chars. So length
            // must not exceed data.length, or the String constructor throws.
            char[] result = new char[data.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Reads chars two at a time, so data.length must be even. cursor.index changes in this
            // method only when cursor is passed to the helper resolved under id 180711233, so the
            // loop ends only through that call.
            while (cursor.index < data.length) {
                int next = decryptState + 3;
                decryptCounter = next % 128;
                int parity = next % 2;
                pair[0] = data[cursor.index];
                pair[1] = data[cursor.index + 1];
                // sum drops by 40503 after each of the 16 rounds. It starts at 58224, becomes
                // 17721 after the first round, and takes the int value 58224 - 15 * 40503 in the
                // last round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundFailed: {
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // In Java, + binds tighter than ^, so this is (low + sum) ^ ((low <<
                            // 4) + key). The casts to int and then char keep only the low 16 bits
                            // of the XOR with the long constant.
                            int lowMixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x234a556318e91bf6L);
                            int lowShifted = low >>> 5;
                            char lowKey = firstMixKey;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) lowKey;
                                args[2] = lowShifted;
                                args[1] = lowMixed;
                                args[0] = (int) high;
                                // lookup is tried first. On null, resolve builds the Method from a
                                // class index, a method index, a seed and a name from decodeName.
                                // The helper takes four ints and its result is cast to Character.
                                Object method = MethodCache.lookup(-20413153);
                                if (method == null) {
                                    // These evaluate to 35, 695 and 10528, because
                                    // getPackedPositionGroup(0L), getDeadChar(0, 0) and
                                    // Color.blue(0) are all 0. The second half-round rebuilds the
                                    // same three values, so both halves call one helper.
                                    int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 35;
                                    int methodIndex = KeyEvent.getDeadChar(0, 0) + 695;
                                    char seed = (char) (Color.blue(0) + 10528);
                                    byte offset = (byte) 0;
                                    byte base = (byte) (offset + 1);
                                    method = MethodCache.resolve(classIndex, methodIndex, seed, 436327759, false,
                                            decodeName(offset, base, (byte) (base - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Leaves the labelled block and falls through to the rethrow
                                // below. The error is usually an InvocationTargetException, whose
                                // cause is the helper's own exception.
                                error = thrown;
                                break roundFailed;
                            }
                            pair[1] = newHigh;
                            char oldLow = pair[0];
                            int highMixed = newHigh + sum ^ (newHigh << 4) + (char) (int) (secondRoundKey ^ 0x234a556318e91bf6L);
                            int highShifted = newHigh >>> 5;
                            char highKey = secondMixKey;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) highKey;
                                args[2] = highShifted;
                                args[1] = highMixed;
                                args[0] = (int) oldLow;
                                Object method = MethodCache.lookup(-20413153);
                                if (method == null) {
                                    // TextUtils.lastIndexOf on an empty string finds nothing and
                                    // returns -1, so the class index is again 35.
                                    int classIndex = 34 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    int methodIndex = 695 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10528);
                                    byte offset = (byte) 0;
                                    byte base = (byte) (offset + 1);
                                    method = MethodCache.resolve(classIndex, methodIndex, seed, 436327759, false,
                                            decodeName(offset, base, (byte) (base - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundFailed;
                            }
                            pair[0] = newLow;
                            sum -= 40503;
                            round++;
                            int step = decryptCounter + 83;
                            decryptState = step % 128;
                            int stepParity = step % 2;
                            continue;
                        }
                        // After all 16 rounds, the finished pair is written back at the cursor
                        // position.
                        result[cursor.index] = pair[0];
                        result[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.lookup(180711233);
                            if (method == null) {
                                // Here the class index is 25, the method index is 1809 because the
                                // signum of packed position 0 is 0, and the seed is 0.
                                int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 25;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int methodIndex = 1809
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char seed = (char) ExpandableListView.getPackedPositionType(0L);
                                byte offset = (byte) 0;
                                byte base = (byte) offset;
                                method = MethodCache.resolve(classIndex, methodIndex, seed, -301187311, false,
                                        decodeName(offset, base, (byte) base), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop only after the cursor helper succeeds, and
                            // returns to the outer loop for the next pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Unwraps one level, so callers see the helper's exception rather than the
                    // reflection wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables pass out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Clears a flag on an internal field of TextView by reflection.
    private void disableTextSuggestions() {
        int unused = 2 % 2;
        int next = flowState + 107;
        flowCounter = next % 128;
        int parity = next % 2;
        try {
            int textViewFieldLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
            char[] textViewFieldData = {};
            Object[] textViewFieldOut = new Object[1];
            decrypt(textViewFieldLength, textViewFieldData, textViewFieldOut);
            // getDeclaredField searches only TextView itself, not its superclasses. setAccessible
            // is needed because the field need not be public.
            Field textViewField = TextView.class.getDeclaredField(((String) textViewFieldOut[0]).intern());
            textViewField.setAccessible(true);
            Object fieldValue = textViewField.get(this);
            int classNameLength = 21 - View.resolveSize(0, 0);
            char[] classNameData = {};
            Object[] classNameOut = new Object[1];
            decrypt(classNameLength, classNameData, classNameOut);
            // The flag field must be declared directly on this loaded class, and must accept a
            // Boolean.
            Class<?> valueClass = Class.forName(((String) classNameOut[0]).intern());
            int flagNameLength = 27 - (KeyEvent.getMaxKeyCode() >> 16);
            char[] flagNameData = {};
            Object[] flagNameOut = new Object[1];
            decrypt(flagNameLength, flagNameData, flagNameOut);
            Field flagField = valueClass.getDeclaredField(((String) flagNameOut[0]).intern());
            flagField.setAccessible(true);
            // Writes false into the object held by this view's own TextView field, so other views
            // are not affected.
            flagField.set(fieldValue, Boolean.FALSE);
        } catch (final Exception e) {
            String tag = logTag;
            int messageLength = 57 - View.resolveSize(0, 0);
            char[] messageData = {};
            Object[] messageOut = new Object[1];
            decrypt(messageLength, messageData, messageOut);
            LogInstrumentation.e(tag, ((String) messageOut[0]).intern());
            return;
        }
        int after = flowState + 47;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Called from the static initializer before the first decrypt.
     */
    static void initKeys() {
        secondRoundKey = '\uc947';
        secondMixKey = '\u28ff';
        firstRoundKey = '\ua4c6';
        firstMixKey = '\u9302';
    }

    @Override
    public boolean isSuggestionsEnabled() {
        int unused = 2 % 2;
        int current = flowCounter;
        int first = current + 75;
        flowState = first % 128;
        int firstParity = first % 2;
        int second = current + 95;
        flowState = second % 128;
        if (second % 2 == 0) {
            int trap = 71 / 0;
        }
        // Tells TextView that this view has suggestions turned off.
        return false;
    }

    private static String decodeName(int offset, byte base, short length) {
        // In the calls above, offset is 0 and length is 0. With length 0, last is 0, so the loop
        // writes one byte, 99 - base, and returns before it reads NAME_BYTES.
        int position = offset * 3 + 4;
        byte[] source = NAME_BYTES;
        int value = 99 - base;
        int last = length * 3;
        byte[] decoded = new byte[last + 1];
        int index;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = -position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // Each further byte subtracts the next source byte from the running value. A call
            // produces length * 3 + 1 bytes.
            decoded[index] = (byte) value;
            if (index == last) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // stored byte.
                return new String(decoded, 0);
            }
            index++;
            byte current = source[position];
            position++;
            value = -current + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown is rethrown unchanged without a checked-exception
        // declaration. Callers write throw sneakyThrow(...) so the compiler knows the path ends.
        throw (T) thrown;
    }

    /**
     * Selection action-mode callback installed by initialize. Its static flowState and flowCounter
     * hide the outer class's fields of the same names.
     */
    class ActionModeCallbackInterceptor implements ActionMode.Callback {
        private static int flowState = 1;
        private static int flowCounter;

        private ActionModeCallbackInterceptor() {}

        @Override
        public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
            int unused = 2 % 2;
            int current = flowState;
            // These bit identities reduce to next = current + 0x6b = current + 107. For example, a
            // flowState of 1 gives 108.
            int doubled = (current ^ 0x6b | current & 0x6b) << 1;
            int negated = -(~current & 0x6b | current & ~0x6b);
            int next = (doubled & negated) + (negated | doubled);
            flowCounter = next % 128;
            int parity = next % 2;
            // A false result means the menu is not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(final ActionMode actionMode) {
            int unused = 2 % 2;
            int current = flowCounter;
            int common = current & 0x5b;
            // This reduces to next = current + 0x5b = current + 91.
            int next = ((current ^ 0x5b | common) << 1) - ~-((current | 0x5b) & ~common) - 1;
            flowState = next % 128;
            if (next % 2 == 0) {
                int trap = 33 / 0;
            }
        }

        @Override
        public boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
            int unused = 2 % 2;
            int current = flowState;
            int doubled = (current | 0x19) << 1;
            int negated = -(current & ~0x19 | ~current & 0x19);
            // This reduces to next = current + 25, so result is true exactly when current is even.
            // With the initial 1, next is 26 and result is false, so the action mode does not
            // start.
            int next = ((doubled | negated) << 1) - (doubled ^ negated);
            flowCounter = next % 128;
            boolean result = next % 2 != 0;
            int common = current & 0x4f;
            // This reduces to after = (current & 0x4f) + (current | 0x4f) = current + 79.
            int after = common - ~-(-(current ^ 0x4f | common)) - 1;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                int trap = 31 / 0;
            }
            return result;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
            int unused = 2 % 2;
            int shifted = flowCounter + 22;
            // ~shifted + 2 * shifted equals shifted - 1, so next = flowCounter + 21.
            int next = ~shifted + (shifted << 1);
            int nextState = next % 128;
            flowState = nextState;
            int parity = next % 2;
            int flipped = nextState & ~1 | ~nextState & 1;
            int carry = -(-((nextState & 1) << 1));
            // flipped + carry always equals nextState + 1. For example, 4 gives 5 + 0 and 5 gives
            // 4 + 2.
            int after = ((flipped | carry) << 1) - (carry ^ flipped);
            flowCounter = after % 128;
            int afterParity = after % 2;
            // False tells the action mode that the item click was not handled.
            return false;
        }
    }
}
