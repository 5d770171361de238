/*
 * Holds one piece of display text as a template string, positional arguments and nested child
 * entries. Jackson maps it from JSON, ignoring unknown properties, and Parceler makes it
 * parcelable. getInterpolatedContent puts each argument into the next occurrence of a placeholder
 * token, optionally wraps it in a prefix and suffix, and renders the result as HTML. The token,
 * prefix and suffix come from decipher, which runs a 16-round Feistel network over fixed int
 * pairs, with round keys from cipherKeys and reflectively loaded helpers.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;

import protection.BlockState;
import protection.MethodLoader;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class InterpolatedContent {
    /**
     * Source bytes from which decodeMethodName builds helper names.
     */
    private static final byte[] nameData = {};
    /**
     * Base for the byte arguments passed to decodeMethodName.
     */
    private static final int nameSeed = 3;
    /**
     * Raw round-key table; each entry goes through a loaded helper before decipher uses it.
     */
    private static int[] cipherKeys = new int[]{};

    /**
     * Template text that receives the arguments; it is returned unchanged by getContent.
     */
    @JsonProperty("content")
    private String content;

    /**
     * Values put into placeholders in array order. When null or empty, content is returned without
     * HTML parsing.
     */
    @JsonProperty("arguments")
    private String[] arguments;

    /**
     * Nested entries of the same type, handed out as the live list.
     */
    @JsonProperty("children")
    private List<InterpolatedContent> children;

    public Spanned getInterpolatedContent() {
        // Same as passing false: arguments are put in without the prefix and suffix.
        return getInterpolatedContent(false);
    }

    /**
     * Each argument, in array order, replaces the first remaining match of the placeholder, so
     * placeholders fill left to right, and an argument with no match left changes nothing.
     * replaceFirst treats the token as a regular expression, and Matcher.quoteReplacement keeps $
     * and \ in an argument literal. Html.fromHtml runs only when arguments are present; otherwise
     * the raw content is wrapped as a SpannableString, so markup in it stays as text.
     */
    public Spanned getInterpolatedContent(boolean wrapArguments) {
        String interpolatedString = content;
        if (arguments != null && arguments.length != 0) {
            for (String argument : arguments) {
                if (wrapArguments) {
                    Object[] placeholder = new Object[1];
                    // Both branches decode the placeholder from the same int pair; they differ
                    // only in how the length argument is computed.
                    decipher(3 - TextUtils.lastIndexOf("", '0', 0, 0), new int[]{1380364071, 900186497}, placeholder);
                    String token = ((String) placeholder[0]).intern();
                    Object[] prefix = new Object[1];
                    decipher(4 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
                            new int[]{750260079, 1791455175}, prefix);
                    // Only the argument is quoted. The decoded prefix and suffix go into the
                    // replacement as they are, so any $ or \ in them would be read as replacement
                    // syntax.
                    StringBuilder builder = new StringBuilder(((String) prefix[0]).intern())
                            .append(Matcher.quoteReplacement(argument));
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] suffix = new Object[1];
                    decipher((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                            new int[]{-824371830, -685700335}, suffix);
                    interpolatedString = interpolatedString.replaceFirst(token,
                            builder.append(((String) suffix[0]).intern()).toString());
                } else {
                    Object[] placeholder = new Object[1];
                    decipher(View.combineMeasuredStates(0, 0) + 4, new int[]{1380364071, 900186497}, placeholder);
                    interpolatedString = interpolatedString.replaceFirst(((String) placeholder[0]).intern(),
                            Matcher.quoteReplacement(argument));
                }
            }
            return Html.fromHtml(interpolatedString);
        } else {
            return SpannableString.valueOf(interpolatedString);
        }
    }

    public String getContent() {
        return content;
    }

    public String[] getArguments() {
        // A copy is returned so callers cannot change the stored array; a null array stays null.
        return arguments == null ? null : arguments.clone();
    }

    public List<InterpolatedContent> getChildren() {
        // The list itself is returned, not a copy, so a caller's changes show up in this object.
        return children;
    }

    /**
     * Deciphers the int pairs in {@code data} block by block and stores the first
     * {@code length} chars as a string in {@code out[0]}.
     */
    private static void decipher(int length, int[] data, Object[] out) {
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two chars per input int, so each pair of ints yields four 16-bit chars.
            char[] chars = new char[data.length * 2];
            int[] keys = cipherKeys;
            // Each raw key goes through the loaded helper. This pass only fixes keyCount; the same
            // pass is repeated below to fill roundKeys.
            if (keys != null) {
                int count = keys.length;
                int[] decoded = new int[count];
                int index = 0;
                while (index < count) {
                    int value = keys[index];
                    int result;
                    try {
                        Object[] args = {value};
                        // A fixed id reuses a cached Method; on a miss the helper is loaded under
                        // a name from decodeMethodName.
                        Object method = MethodLoader.getCached(-1091570964);
                        if (method == null) {
                            byte shift = (byte) (nameSeed - 3);
                            method = MethodLoader.load(Color.alpha(0) + 15,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 597,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54782), 1512481468, false,
                                    decodeMethodName((byte) (nameSeed + 3), shift, (byte) (shift - 1)),
                                    new Class[]{int.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Rethrows the helper's own exception instead of the
                        // InvocationTargetException wrapper; a throwable without a cause goes out
                        // as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = result;
                    index++;
                }
                keys = decoded;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = cipherKeys;
            if (source != null) {
                int sourceCount = source.length;
                int[] decoded = new int[sourceCount];
                int index = 0;
                while (index < sourceCount) {
                    int value = source[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object method = MethodLoader.getCached(-1091570964);
                        if (method == null) {
                            byte shift = (byte) (nameSeed - 3);
                            method = MethodLoader.load(ExpandableListView.getPackedPositionChild(0L) + 16,
                                    Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 597,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54782), 1512481468, false,
                                    decodeMethodName((byte) (nameSeed + 3), shift, (byte) (shift - 1)),
                                    new Class[]{int.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = result;
                    index++;
                }
                source = decoded;
            }
            // roundKeys is a separate array, so whatever reorderKeys does to it never reaches
            // cipherKeys.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (state.index < data.length) {
                // Each int splits into its high and low 16 bits, and the char cast keeps only the
                // low 16, so sign extension from >> does no harm. For example, 0x00410042 gives
                // 0x0041 and 0x0042, which rebuild the same int in left. Reading index + 1 needs
                // data to hold an even count.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // reorderKeys runs on the shared roundKeys before the rounds and again after each
                // block, so the order in effect carries over from one block to the next.
                BlockState.reorderKeys(roundKeys);
                // Each round XORs left with its key and passes the result through BlockState.mix
                // and the loaded helper. Then right moves into left and the helper's result into
                // right. With keys 16 and 17 used after the loop, roundKeys must hold at least 18
                // entries.
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = BlockState.mix(state.left);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodLoader.getCached(-359089511);
                        if (method == null) {
                            byte shift = (byte) (nameSeed - 2);
                            byte next = (byte) (shift - 1);
                            method = MethodLoader.load(28 - TextUtils.lastIndexOf("", '0'),
                                    1753 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) View.MeasureSpec.getSize(0), 240249545, false,
                                    decodeMethodName(shift, next, (byte) (next - 1)),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = result;
                }
                // Undoes the last round's swap, then XORs both halves with the two remaining keys.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockState.reorderKeys(roundKeys);
                // Output starts at index * 2. With index stepping two ints per pair, pair p fills
                // chars 4p to 4p+3, and chars ends up exactly full.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // Advances state.index to the next pair
                try {
                    Object[] args = {state, state};
                    Object method = MethodLoader.getCached(-2047896294);
                    if (method == null) {
                        byte shift = (byte) (nameSeed - 3);
                        method = MethodLoader.load(-16777192 - Color.rgb(0, 0, 0),
                                914 - ExpandableListView.getPackedPositionType(0L),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 51742), 1629930826, false,
                                decodeMethodName(shift, shift, (byte) (shift - 1)),
                                new Class[]{Object.class, Object.class});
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
            // Only the first length chars are kept, so trailing chars of the last block are
            // dropped; a length above data.length * 2 would throw.
            out[0] = new String(chars, 0, length);
        } catch (Throwable undeclared) {
            // Checked throwables from the helpers leave through rethrow without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /** Builds the name of a reflectively loaded method from {@code nameData}. */
    private static String decodeMethodName(short base, int count, int offset) {
        // The first byte is 116 - base, and each later byte subtracts the next nameData entry,
        // starting at offset + 5. The result has count * 3 + 1 bytes; for example, count 2 gives
        // seven.
        int index = offset + 4;
        int size = count * 3 + 1;
        byte[] data = nameData;
        int value = 116 - base;
        byte[] result = new byte[size];
        int position;
        // When nameData is null, the start value becomes size - (offset + 4) instead.
        if (data == null) {
            value = size + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == size) {
                // With high byte 0, the String constructor maps each byte to the char of its
                // unsigned value.
                return new String(result, 0);
            }
            value += -data[index];
            position = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
