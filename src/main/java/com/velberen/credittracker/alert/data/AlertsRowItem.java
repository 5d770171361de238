/*
 * Holds the fields of one alert row: level, title, summary, body, message, footer, flagged state,
 * identifier and category. Most accessors read or write fields directly, but setFlagged, setFooter
 * and getIdentifier go through the static dispatch method, which picks its action from the sum of
 * two selector ints. The constructor fills identifier and category by running decode over char
 * tables. decode resolves its helper methods reflectively through MethodResolver and builds their
 * names with buildName.
 */
package com.velberen.credittracker.alert.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.CipherState;
import decoder.MethodResolver;

public class AlertsRowItem {
    /**
     * Byte deltas that buildName subtracts one at a time after the first byte. With a count of 0,
     * as in every call shown, it is never read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * cipherKey, cipherMask and cipherChar are each XORed with the same 64-bit constant in decode,
     * and the results are folded into every output char.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;

    private int level;
    private String title;
    private String summary;
    private String body;
    private String message;
    private String footer;
    private boolean flagged;
    private String identifier;
    private String category;

    static {
        // Seed used by decode: NAME_SEED & 3 gives 158 & 3 = 2 as the shift passed to buildName.
        NAME_SEED = 158;
        cipherKey = 7934807642214078374L;
        cipherMask = -412632416;
        cipherChar = '\ubaa0';
    }

    // Identifier and category start out as decoded constant strings.
    public AlertsRowItem(){
        // The offset, mask and keys come from platform calls with fixed arguments, so they are the
        // same on every construction.
        int identifierOffset = Drawable.resolveOpacity(0, 0);
        char[] identifierData = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The mask is 1 minus the sign of the maximum volume: 1 - 1 = 0 for a positive volume, 1
        // for zero and 2 for a negative one.
        char identifierMask = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        char[] identifierKeyB = {};
        char[] identifierKeyA = {};
        Object[] identifierOut = new Object[1];
        // decode writes its string into the single slot of the out array, which is then cast and
        // interned.
        decode(identifierOffset, identifierData, identifierMask, identifierKeyB, identifierKeyA, identifierOut);
        identifier = ((String) identifierOut[0]).intern();
        int categoryOffset = TextUtils.indexOf("", "");
        char[] categoryData = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The mask is the sign of the uptime minus 1: 0 when uptime is positive, -1 (0xFFFF as a
        // char) when it is zero.
        char categoryMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        char[] categoryKeyB = {};
        char[] categoryKeyA = {};
        Object[] categoryOut = new Object[1];
        decode(categoryOffset, categoryData, categoryMask, categoryKeyB, categoryKeyA, categoryOut);
        category = ((String) categoryOut[0]).intern();
    }

    // Routes a field access to the action selected by the argument values.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int salt) {
        int notA = ~selectorA;
        int masked = ~(selectorA | ~selectorB);
        // Working through the bit identities, the salt terms cancel and action equals selectorA +
        // selectorB with int wraparound. For example, setFooter passes -158498330 + 158498331 = 1,
        // and getIdentifier passes -637162976 + 637162978 = 2.
        int action = selectorA * -520 + selectorB * 522 + ~(notA | selectorB | salt) * 521 + masked * -1042
                + (masked | ~(selectorB | (~salt | notA))) * 521;
        Object result;
        // Action 1 stores args[1] as the footer. Action 2 returns the identifier. Every other
        // value, including setFlagged's 0, sets the flagged field.
        if (action != 1) {
            if (action != 2) {
                result = applyFlagged(args);
            } else {
                AlertsRowItem item = (AlertsRowItem) args[0];
                result = item.identifier;
            }
        } else {
            AlertsRowItem item = (AlertsRowItem) args[0];
            String footer = (String) args[1];
            item.footer = footer;
            result = null;
        }
        return result;
    }

    /**
     * Expects args[0] to be the item and args[1] a Boolean; it returns null so it matches
     * dispatch's result type.
     */
    private static Object applyFlagged(Object[] args) {
        AlertsRowItem item = (AlertsRowItem) args[0];
        boolean flagged = (Boolean) args[1];
        item.flagged = flagged;
        return null;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final void setFlagged(boolean flagged) {
        Object[] args = new Object[2];
        args[1] = Boolean.valueOf(flagged);
        args[0] = this;
        // The identity hash is passed as the salt, which has no effect on the chosen action.
        int hashCode = System.identityHashCode(this);
        // 1311357972 + -1311357972 = 0, so dispatch falls through to applyFlagged.
        dispatch(args, 1311357972, -1311357972, hashCode);
    }

    public final String getFooter() {
        return footer;
    }

    public final void setFooter(String footer) {
        Object[] args = new Object[2];
        args[1] = footer;
        args[0] = this;
        int hashCode = System.identityHashCode(this);
        dispatch(args, -158498330, 158498331, hashCode);
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setIdentifier(String ide){
        identifier = ide;
    }

    public final String getIdentifier(){
        Object[] args = new Object[1];
        args[0] = this;
        int hashCode = System.identityHashCode(this);
        // The selectors sum to 2, so dispatch returns the identifier field.
        return (String) dispatch(args, -637162976, 637162978, hashCode);
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    // Decodes an encrypted constant string into out[0].
    private static void decode(int offset, char[] data, char mask, char[] keyB, char[] keyA, Object[] out) {
        try {
            CipherState state = new CipherState();
            int keyALength = keyA.length;
            char[] stateKey = new char[keyALength];
            int keyBLength = keyB.length;
            char[] tableKey = new char[keyBLength];
            // The keys are copied first, so the edits below and the table updates in the loop
            // never touch the caller's arrays.
            System.arraycopy(keyA, 0, stateKey, 0, keyALength);
            System.arraycopy(keyB, 0, tableKey, 0, keyBLength);
            // The mask changes only the first key char and the offset only the third table char.
            // This ties the decoded result to those two values.
            stateKey[0] ^= mask;
            tableKey[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                Throwable failure;
                step: {
                    int tableIndex;
                    int slot;
                    try {
                        Object[] indexArgs = {state};
                        // Each helper is looked up in MethodResolver's cache by an int key. It is
                        // resolved from name parameters only on a miss, so later loop iterations
                        // reuse the resolved Method.
                        Object method = MethodResolver.cached(-753666793);
                        if (method == null) {
                            int nameLength = 16 - TextUtils.indexOf("", "", 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodResolver.resolve(nameLength,
                                    2247 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 59294), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The helper returns, from the state, an index into tableKey.
                        tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        Object[] slotArgs = {state};
                        Object slotMethod = MethodResolver.cached(-1634654498);
                        if (slotMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int nameLength = 14 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int nameOffset = View.resolveSize(0, 0) + 597;
                            char tag = (char) (54781 - ExpandableListView.getPackedPositionChild(0L));
                            byte shift = (byte) (NAME_SEED & 3);
                            byte count = (byte) (shift - 2);
                            slotMethod = MethodResolver.resolve(nameLength, nameOffset, tag, 2052617870, false,
                                    buildName(shift, count, (byte) count), new Class[]{Object.class});
                        }
                        // The second helper returns a slot used to index both stateKey and
                        // tableKey further down.
                        slot = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Uses the key char at index % 4 and the table char at tableIndex, and passes
                    // both with the state to a three-argument helper that updates state.value.
                    int mixed = stateKey[state.index % 4] * 32718;
                    char tableChar = tableKey[tableIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = mixed;
                        updateArgs[0] = state;
                        Object method = MethodResolver.cached(2027879510);
                        if (method == null) {
                            int nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int nameOffset = 800 - ExpandableListView.getPackedPositionChild(0L);
                            char tag = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte shift = (byte) 1;
                            byte count = (byte) (shift - 1);
                            method = MethodResolver.resolve(nameLength, nameOffset, tag, -1676170234, false,
                                    buildName(shift, count, (byte) count),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedSlot = stateKey[slot] * 32718;
                    char slotChar = tableKey[tableIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) slotChar;
                        mixArgs[0] = mixedSlot;
                        Object method = MethodResolver.cached(-1971348590);
                        if (method == null) {
                            int nameLength = 43 - Color.alpha(0);
                            int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1259;
                            char tag = (char) (KeyEvent.getDeadChar(0, 0) + 16855);
                            byte shift = (byte) 0;
                            byte count = (byte) shift;
                            method = MethodResolver.resolve(nameLength, nameOffset, tag, 1857473474, false,
                                    buildName(shift, count, (byte) count), new Class[]{int.class, int.class});
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The mixed char replaces the table entry at the slot, and state.value from
                    // the update replaces the key entry. Later characters therefore depend on
                    // earlier ones.
                    tableKey[slot] = mixedChar;
                    stateKey[slot] = state.value;
                    int position = state.index;
                    char dataChar = data[state.index];
                    // Each output char is the updated key char XOR the input char XOR the three
                    // masked cipher constants, narrowed to 16 bits.
                    result[position] = (char) (int) (stateKey[slot] ^ dataChar ^ (cipherKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (cipherMask ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (cipherChar ^ 0xe14dfb12e767baa0L));
                    state.index++;
                    continue;
                }
                // A failure from Method.invoke usually wraps the helper's own exception, so the
                // cause is rethrown when there is one and the failure itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The string is published only after every position has been decoded. Any failure
            // leaves out[0] untouched.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Passes any Throwable on unchanged, without wrapping it, even though decode declares
            // no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Builds a short member name from the seed bytes.
    private static String buildName(int shift, byte count, int start) {
        // The first byte is 69 minus shift. For the slot helper, shift 2 gives 67.
        int current = 69 - shift;
        int position = 4 - start * 3;
        int last = count * 4;
        byte[] source = NAME_BYTES;
        // The array holds count * 4 + 1 bytes. With count 0 that is one byte, so the loop returns
        // on its first pass.
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            current = position++ + -last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            if (index == last) {
                // This String constructor takes each char's high byte from the second argument.
                // Passing 0 maps each byte to one char with value 0 to 255.
                return new String(bytes, 0);
            }
            byte step = source[position];
            position++;
            current += -step;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
