/*
 * Keeps the digits of a social security number typed into an EditText apart from what the box
 * shows, and rewrites the box on every edit. When the text changes, afterTextChanged rebuilds the
 * digit string from the box and calls formatSsn, which cuts the digits to nine, inserts separators
 * after the third and fifth digits, and in masked mode passes the result through
 * replaceDelimiters. The separators, patterns and replacements come from decodeString, which works
 * them out at run time through methods it looks up reflectively. The static index counters are
 * shared by every instance and every method, and their parity picks branches in several methods.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * TextFormatter implementation for formatting social security numbers entered into EditBoxes.
 *
 * <p>The entered digits are kept separately and shown in groups of three, two and four digits.</p>
 *
 * <p>This implementation will move the cursor to the last position on update.</p>
 */
public class SsnTextFormatter implements TextFormatter {
    // Encoded bytes read by decodeName().
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 51;
    // Rolling counters updated throughout the class.
    private static int index0 = 0;
    private static int index1 = 1;
    private static int index2 = 0;
    private static int index3 = 1;
    /**
     * Combined by XOR with a fixed constant in decodeString to give the factor or mask for each
     * transformed character.
     */
    private static long keyA = -3209103356674246195L;
    /**
     * Chooses how afterTextChanged gets the digits: in masked mode it tracks single-character
     * additions and deletions instead of reading the digits back from the box.
     */
    private boolean mMasked;
    /**
     * Length of the box text, separators included, after the last rewrite; afterTextChanged
     * compares it with the new length to tell a deletion from an insertion.
     */
    private int mPreviousLength;
    /**
     * Digits only, with no separators; formatSsn cuts it to at most nine characters.
     */
    private String mDigitsString = "";
    private EditText mEditBox;

    /**
     * The constructor only stores the box and does not register itself as a watcher, so the caller
     * must add it with addTextChangedListener for the formatting to run.
     */
    public SsnTextFormatter(EditText editText) {
        mEditBox = editText;
    }

    /**
     * Static form of setMasked: args[0] is the formatter and args[1] the boxed flag, and the three
     * int parameters are not read. The new flag is stored before formatSsn runs, so the text is
     * rebuilt in the new mode.
     */
    private static Object applyMasking(Object[] args, int first, int second, int identityHash) {
        SsnTextFormatter _this = (SsnTextFormatter) args[0];
        boolean mask = (Boolean) args[1];
        index0 = (index1 + 9) % 128;
        _this.mMasked = mask;
        _this.mEditBox.setText(_this.formatSsn());
        index0 = (index1 + 109) % 128;
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        index1 = (index0 + 31) % 128;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        index1 = (index0 + 35) % 128;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With mMasked off, the digits are read back from the box; with it on, the box may not
        // hold the real digits, so only the last change is applied to mDigitsString.
        index0 = (index1 + 39) % 128;
        if (mMasked) {
            index0 = (index1 + 77) % 128;
            // The box shrank since the last rewrite, which is treated as one deleted character.
            if (mPreviousLength > s.length()) {
                if (s.length() > 0) {
                    int counter = index0 + 89;
                    index1 = counter % 128;
                    if (counter % 2 == 0) {
                        mDigitsString = mDigitsString.substring(0, mDigitsString.length());
                    } else {
                        // Drops the last stored digit, for example "12345" becomes "1234" after
                        // one backspace.
                        mDigitsString = mDigitsString.substring(0, mDigitsString.length() - 1);
                    }
                } else {
                    // The box was cleared completely, so every stored digit is dropped.
                    mDigitsString = "";
                }
            } else if (mPreviousLength < s.length()) {
                // The box grew, and only the last character of the new text is taken as the typed
                // digit; for example, with stored "12" and new text "123", the '3' is appended.
                mDigitsString = mDigitsString + s.charAt(s.length() - 1);
                index0 = (index1 + 57) % 128;
            }
        } else {
            // Unmasked mode: every occurrence of two strings worked out by decodeString is removed
            // from the box text, and what remains becomes the digit string.
            String text = s.toString();
            Object[] firstOut = new Object[1];
            decodeString(26261 - android.text.TextUtils.getOffsetAfter("", 0), new char[]{'\u32e0'}, firstOut);
            String stripped = text.replace(((String) firstOut[0]).intern(), "");
            Object[] secondOut = new Object[1];
            decodeString(54577 - KeyEvent.keyCodeFromString(""), new char[]{'\u32ed'}, secondOut);
            mDigitsString = stripped.replace(((String) secondOut[0]).intern(), "");
        }

        // The watcher is detached before setText, since the rewrite would otherwise call
        // afterTextChanged again and recurse; it is added back only after the cursor has been
        // moved.
        mEditBox.removeTextChangedListener(this);
        mEditBox.setText(formatSsn());
        mEditBox.setSelection(mEditBox.length());
        mEditBox.addTextChangedListener(this);

        // The length is read after the rewrite, so the next comparison is made against the
        // formatted text, separators included.
        mPreviousLength = mEditBox.length();
    }

    /**
     * Decodes an obfuscated string and stores the result in out[0].
     */
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Two passes: the first turns each encoded char into a long in mixed through a
        // reflectively found transform method, and the second casts each long back to a char and
        // builds the String put in out[0]. The advance method is called after each step in both
        // passes.
        try {
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = key;
            int length = encoded.length;
            long[] mixed = new long[length];
            state.a = 0;
            Throwable failure;
            while (true) {
                if (state.a >= encoded.length) {
                    char[] decoded = new char[length];
                    state.a = 0;
                    while (true) {
                        if (state.a >= encoded.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        index2 = (index3 + 89) % 128;
                        decoded[state.a] = (char) (int) mixed[state.a];
                        try {
                            Object[] advanceArgs = {state, state};
                            // The method is first looked up by a numeric id; if that gives null,
                            // it is built from the further arguments and a name from decodeName.
                            Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (advance == null) {
                                int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 21;
                                int second = 659 - android.text.TextUtils.lastIndexOf("", '0', 0);
                                char third = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 23601);
                                advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                        decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // A failure in either pass leaves the loops with the throwable kept in
                            // failure, which is rethrown below.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int counter = index2 + 103;
                index3 = counter % 128;
                // The parity of the shared counter decides, for each character, whether the
                // transformed value is multiplied by the key or XORed with it.
                if (counter % 2 == 0) {
                    int position = state.a;
                    char current = encoded[state.a];
                    long value;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) current;
                        Object transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (transform == null) {
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(Color.alpha(0) + 37,
                                    (android.os.Process.myTid() >> 22) + 283, (char) View.getDefaultSize(0, 0),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Multiplication on a long wraps on overflow, and only the low 16 bits are
                    // kept when the second pass casts to char.
                    mixed[position] = value * (keyA ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (advance == null) {
                            int first = 20 - android.text.TextUtils.indexOf("", '0', 0);
                            int second = 660 - View.MeasureSpec.getMode(0);
                            char third = (char) (android.text.TextUtils.indexOf("", "", 0, 0) + 23601);
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // After a successful advance the outer loop goes on to the next character;
                        // only a failed advance reaches the break below.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = state.a;
                    char current = encoded[state.a];
                    long value;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) current;
                        Object transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (transform == null) {
                            int first = (KeyEvent.getMaxKeyCode() >> 16) + 37;
                            int second = (ViewConfiguration.getScrollBarSize() >> 8) + 283;
                            float minVolume = AudioTrack.getMinVolume();
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Same as the other branch, but the transformed value is XORed with the key
                    // instead of multiplied by it.
                    mixed[position] = value ^ (keyA ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (advance == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int first = 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int second = 660 - (KeyEvent.getMaxKeyCode() >> 16);
                            char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 23602);
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Reflective calls wrap an exception thrown by the target in
            // InvocationTargetException, so the cause is thrown when present; otherwise the
            // throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Everything caught, checked exceptions included, leaves through rethrow unchanged and
            // undeclared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String formatText() {
        int counter = index0 + 29;
        int next = counter % 128;
        index1 = next;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the stored digits without separators or masking, not the text shown in the box.
        String digits = mDigitsString;
        next += 85;
        index0 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return digits;
    }

    private String formatSsn() {
        index0 = (index1 + 123) % 128;
        String ssnNumber = "";
        // Caps the digits at nine; the cut is stored back, so digits typed after the ninth are
        // lost.
        if (mDigitsString.length() > 9) {
            mDigitsString = mDigitsString.substring(0, 9);
        }

        // Six to nine digits give three groups: "12345678" becomes "123", a separator, "45",
        // another separator and "678".
        if (mDigitsString.length() > 5) {
            StringBuilder builder = new StringBuilder().append(mDigitsString.substring(0, 3));
            Object[] firstOut = new Object[1];
            decodeString(60397 - Drawable.resolveOpacity(0, 0), new char[]{}, firstOut);
            builder.append(((String) firstOut[0]).intern()).append(mDigitsString.substring(3, 5));
            Object[] secondOut = new Object[1];
            decodeString(Color.rgb(0, 0, 0) + 16837613, new char[]{}, secondOut);
            ssnNumber = builder.append(((String) secondOut[0]).intern())
                    .append(mDigitsString.substring(5, mDigitsString.length())).toString();
            index0 = (index1 + 109) % 128;
        } else if (mDigitsString.length() > 3) {
            StringBuilder builder = new StringBuilder().append(mDigitsString.substring(0, 3));
            Object[] firstOut = new Object[1];
            decodeString(60397 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, firstOut);
            ssnNumber = builder.append(((String) firstOut[0]).intern())
                    .append(mDigitsString.substring(3, mDigitsString.length())).toString();
        } else {
            // Up to three digits are shown as they are, with no separator.
            ssnNumber = mDigitsString;
        }

        // In masked mode the grouped text goes through replaceDelimiters before it is returned;
        // otherwise it is returned unchanged.
        if (mMasked) {
            int counter = index1 + 25;
            index0 = counter % 128;
            if (counter % 2 != 0) {
                replaceDelimiters(ssnNumber);
                ((Object) null).hashCode();
                throw null;
            }
            return replaceDelimiters(ssnNumber);
        }
        return ssnNumber;
    }

    /**
     * Replaces every match of a decoded pattern with a decoded replacement. The shared counter's
     * parity picks which pair of decodeString calls supplies them, and each branch builds its key
     * by a different expression.
     */
    private static String replaceDelimiters(String input) {
        int counter = index0 + 47;
        index1 = counter % 128;
        String pattern;
        Object replacement;
        if (counter % 2 == 0) {
            Object[] patternOut = new Object[1];
            decodeString(1056 / android.text.TextUtils.lastIndexOf("", '\u001c', 1, 1), new char[]{}, patternOut);
            pattern = ((String) patternOut[0]).intern();
            Object[] replacementOut = new Object[1];
            decodeString(7095 >> (byte) KeyEvent.getModifierMetaStateMask(), new char[]{'\u32e7'}, replacementOut);
            replacement = replacementOut[0];
        } else {
            Object[] patternOut = new Object[1];
            decodeString(21648 - android.text.TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, patternOut);
            pattern = ((String) patternOut[0]).intern();
            Object[] replacementOut = new Object[1];
            decodeString(2766 - (byte) KeyEvent.getModifierMetaStateMask(), new char[]{'\u32e7'}, replacementOut);
            replacement = replacementOut[0];
        }
        // replaceAll treats the pattern as a regular expression, and '$' and '\' in the
        // replacement as group references and escapes.
        String result = input.replaceAll(pattern, ((String) replacement).intern());
        index0 = (index1 + 125) % 128;
        return result;
    }

    /**
     * Returns whether the formatter is in masked mode.
     *
     * @return true if masked
     */
    public final boolean isMasked() {
        // Apart from updating the shared counters, this only reads mMasked.
        int counter = index0;
        index1 = (counter + 21) % 128;
        boolean masked = mMasked;
        index1 = (counter + 95) % 128;
        return masked;
    }

    /**
     * Switches masked mode and re-renders the current digits in mEditBox.
     *
     * @param mask true to enable masked mode
     */
    public final void setMasked(boolean mask) {
        // Goes through applyMasking, which stores the flag and rewrites the box from the stored
        // digits.
        applyMasking(new Object[]{this, Boolean.valueOf(mask)}, -1376924937, 1376924937, System.identityHashCode(this));
    }

    // Builds a string from NAME_BYTES.
    private static String decodeName(short lengthSeed, byte indexSeed, int valueSeed) {
        // The output holds lengthSeed * 4 + 1 bytes. The first byte is 100 - 2 * valueSeed, and
        // each later byte is the one before it minus the next NAME_BYTES entry, read from position
        // indexSeed * 3 + 4 onward. The loop stops once length bytes are written, so a length of
        // one reads no table entry.
        int length = lengthSeed * 4 + 1;
        int value = 100 - valueSeed * 2;
        int index = indexSeed * 3 + 4;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            index++;
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // This constructor puts each byte into the low eight bits of a char, with the high
                // byte set to 0, and uses no charset.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is removed at run time, so any throwable, checked ones included,
        // is thrown without a throws clause. The RuntimeException return type lets callers write
        // "throw rethrow(x)", and the method never returns normally.
        throw (T) thrown;
    }
}
