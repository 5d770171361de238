/*
 * Binds a layout whose only looked-up child is a nested FAQ view. bind finds that child by a fixed
 * id, passes it to SisFaqLayoutBinding.bind, and stores the resulting binding together with the
 * root cast to LinearLayout. If the child is missing, it builds a message from decodeString plus
 * the child's resource name and throws NullPointerException. decodeString unpacks a char array
 * with CharDecoder, then replaces every character after the first four through one reflective
 * helper while a second helper advances the decoder. The counters are shared by getRoot,
 * getRootLayout, bind and decodeString.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import guard.CharDecoder;
import guard.MethodCache;

public final class SisSimulatorFaqLayoutBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters driving the opaque branches of the string decoder.
    private static int decodeCounter;
    private static int decodeCounterNext;
    // Counters driving the opaque branches of the binding methods.
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Used twice: XORed with a constant to unpack the input, and passed unchanged as the third
     * argument of the per-character helper.
     */
    private static long decodeKey;
    private final LinearLayout rootLayout;
    /**
     * Nested binding built from the child view, so any missing-view error inside it propagates out
     * of this class's bind.
     */
    public final SisFaqLayoutBinding faqBinding;

    static {
        nameSeed = 192;
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        decodeKey = -6348458241481170772L;
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowCounter + 51;
        flowCounterNext = next % 128;
        int parity = next % 2;
        LinearLayout layout = getRootLayout();
        int after = flowCounterNext + 97;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Private, so instances come only from bind, after the child lookup and the nested bind have
     * succeeded.
     */
    private SisSimulatorFaqLayoutBinding(LinearLayout rootLayout, SisFaqLayoutBinding faqBinding) {
        this.rootLayout = rootLayout;
        this.faqBinding = faqBinding;
    }

    /**
     * Returns the stored root. Its counter writes feed the parity checks made later by getRoot and
     * bind.
     */
    private LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = flowCounterNext + 21;
        int nextMod = flowCounter = next % 128;
        int parity = next % 2;
        LinearLayout layout = rootLayout;
        int after = nextMod + 125;
        flowCounterNext = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int offset, char[] encoded, Object[] out) {
        // Any Throwable from unpacking or the helpers is passed to rethrow unchanged.
        try {
            int unused = 2 % 2;
            CharDecoder decoder = new CharDecoder();
            // The first four unpacked characters form a key block. Each later character is XORed
            // with chars[position % 4], so position 4 pairs with chars[0], 7 with chars[3] and 8
            // with chars[0] again.
            char[] chars = CharDecoder.unpack(SisSimulatorFaqLayoutBinding.decodeKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
            decoder.position = 4;
            while (decoder.position < chars.length) {
                int tick = decodeCounterNext + 41;
                decodeCounter = tick % 128;
                int parity = tick % 2;
                // offset is position - 4 and is passed as the shift, so the first decoded
                // character gets shift 0.
                decoder.offset = decoder.position - 4;
                int target = decoder.position;
                long mixed = chars[decoder.position] ^ chars[decoder.position % 4];
                long shift = decoder.offset;
                long key = SisSimulatorFaqLayoutBinding.decodeKey;
                Throwable error;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = shift;
                        args[0] = mixed;
                        Object method = MethodCache.lookup(-2017583314);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 25;
                            int nameOffset = TextUtils.indexOf("", "", 0, 0) + 1834;
                            char nameKeyChar = (char) (38001 - TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, 1668763518, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // Written back in place. target is always at least 4 and the mix reads only
                    // indexes 0 to 3, so the key block is never overwritten.
                    chars[target] = charValue;
                    try {
                        // The loop body never changes position itself, so the loop ends only if
                        // this helper advances it.
                        Object[] args = {decoder, decoder};
                        Object method = MethodCache.lookup(1673083216);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int nameLength = 32 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int nameOffset = android.os.Process.getGidForName("") + 437;
                            char nameKeyChar = (char) (31774 - View.resolveSize(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, -2022676224, false,
                                    buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reflection wraps a helper's exception, so its cause is thrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result skips the four key characters: an unpacked length of 4 yields an empty
            // string, and a shorter array makes the String constructor throw.
            String decodedText = new String(chars, 4, chars.length - 4);
            int tick = decodeCounter + 51;
            decodeCounterNext = tick % 128;
            int parity = tick % 2;
            out[0] = decodedText;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The child is found by a literal id, and the same id is resolved for the message when the
     * lookup fails.
     */
    public static SisSimulatorFaqLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        int next = flowCounter + 33;
        flowCounterNext = next % 128;
        missing: {
            View faqView;
            if (next % 2 == 0) {
                int id = R.id.getAutoSizeStepGranularity;
                faqView = ViewBindings.findChildViewById(rootView, 2131364060);
                int crash = 27 / 0;
                if (faqView == null) {
                    break missing;
                }
            } else {
                int id = R.id.getAutoSizeStepGranularity;
                faqView = ViewBindings.findChildViewById(rootView, 2131364060);
                if (faqView == null) {
                    break missing;
                }
            }
            // The nested bind can throw its own NullPointerException for views missing inside the
            // child.
            SisFaqLayoutBinding faqBinding = SisFaqLayoutBinding.bind(faqView);
            // The cast requires rootView to be a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;
            SisSimulatorFaqLayoutBinding binding = new SisSimulatorFaqLayoutBinding(layout, faqBinding);
            int after = flowCounter + 55;
            flowCounterNext = after % 128;
            if (after % 2 == 0) {
                int crash = 36 / 0;
            }
            return binding;
        }
        // Resolved only when the child is missing. The message is the decoded prefix followed by
        // this name.
        String missingId = rootView.getResources().getResourceName(2131364060);
        int opacity = Drawable.resolveOpacity(0, 0);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(opacity, encoded, out);
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Builds the lookup string passed to MethodCache.resolve.
    private static String buildName(short lengthSeed, short offsetSeed, byte valueSeed) {
        int position = 3 - offsetSeed * 3;
        int value = 120 - valueSeed * 2;
        byte[] source = nameBytes;
        int doubled = lengthSeed * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        // nameBytes is final and non-null, so this branch does not run.
        if (source == null) {
            value += last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            position++;
            value += source[position];
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
