/*
 * Computes a keyed pseudorandom function with AES in the CMAC construction. The constructor checks
 * the key length, wraps the key in a SecretKeySpec whose algorithm name comes from decodeString,
 * and then derives two subkeys. compute chains the input's 16-byte blocks through AES, starting
 * from a zero tag. It XORs the last block with the first subkey when that block is full, or pads
 * it and XORs it with the second subkey, and returns a prefix of the final encryption. Several
 * static counters are shared, mutable state that newCipher, compute, deriveSubkeys and
 * decodeString all update, and the static initializer must fill encodedChars before any string is
 * decoded.
 */
package com.google.crypto.tink.subtle;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.internal.AesUtil;
import com.google.crypto.tink.prf.Prf;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import support.IndexCursor;
import support.MethodCache;

/**
 * Instances hold an immutable key and two subkeys fixed at construction, so one instance can
 * compute many outputs. Every call to compute builds its own Cipher.
 */
public final class PrfAesCmac implements Prf {
    private static final byte[] decodeTable = {};

    // An AES instance with NoPadding, so that we can do CBC-MAC.
    private static final String CAPPED_AES_CIPHER = "AES/ECB/NoPadding";
    private static final int decodeLimit = 200;

    private static int mixCounterA = 0;
    private static int mixCounterB = 1;

    private static int callIndexA = 0;
    private static int callIndexB = 1;
    /**
     * Source table for decodeString, assigned by initStrings; decodeString skips its char-mapping
     * pass when this is null.
     */
    private static char[] encodedChars;

    /**
     * Checked by newCipher on every cipher creation, so the gate applies to both subkey derivation
     * and compute.
     */
    private static TinkFipsUtil.AlgorithmFipsCompatibility fipsCompatibility;
    private final SecretKey key;
    /**
     * Doubled encryption of the zero block, XORed into the last block when the input length is a
     * non-zero multiple of 16.
     */
    private byte[] subkey1;
    /**
     * Doubling of subkey1, XORed into the padded last block when the input is empty or its length
     * is not a multiple of 16.
     */
    private byte[] subkey2;

    static {
        // Runs first so that encodedChars is set before anything in the class can call
        // decodeString.
        initStrings();
        fipsCompatibility = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
        int step = callIndexB + 99;
        // Reducing modulo 128 keeps these counters in the range 0 to 127 however often they are
        // bumped.
        callIndexA = step % 128;
        if (step % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Returns a new AES/ECB/NoPadding Cipher on each call, so no cipher state is shared between
     * calls or instances. With no padding mode, each doFinal takes exactly one 16-byte block.
     */
    private static Cipher newCipher() throws GeneralSecurityException {
        int zero = 2 % 2;
        int step = callIndexA + 27;
        callIndexB = step % 128;
        int parity = step % 2;
        // Throws before any engine is requested whenever the FIPS compatibility check fails.
        if (!fipsCompatibility.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        int nextStep = callIndexA + 89;
        callIndexB = nextStep % 128;
        Cipher cipher;
        if (nextStep % 2 == 0) {
            cipher = EngineFactory.CIPHER.getInstance(PrfAesCmac.CAPPED_AES_CIPHER);
            int failure = 62 / 0;
        } else {
            cipher = EngineFactory.CIPHER.getInstance(PrfAesCmac.CAPPED_AES_CIPHER);
        }
        return cipher;
    }

    public PrfAesCmac(byte[] keyValue) throws GeneralSecurityException {
        // Key lengths the validator does not accept are rejected before any key object or subkey
        // is built.
        Validators.validateAesKeySize(keyValue.length);
        byte[] bArr = {};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(bArr, true, iArr, objArr);
        // The algorithm name passed to SecretKeySpec is the decoded string left in objArr[0],
        // interned.
        this.key = new SecretKeySpec(keyValue, ((String) objArr[0]).intern());
        // Must come after the key field is set, because the subkeys are derived by encrypting with
        // this.key.
        deriveSubkeys();
    }

    @Override // com.google.crypto.tink.prf.Prf
    public final byte[] compute(byte[] inputData, int outputLength) throws GeneralSecurityException {
        int zero = 2 % 2;
        // Outputs are prefixes of one 16-byte AES block, so anything longer is refused. A negative
        // length falls through to Arrays.copyOf, which throws.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = newCipher();
        // Mode 1 is Cipher.ENCRYPT_MODE. Only encryption is needed, since CMAC never decrypts.
        cipher.init(1, this.key);
        // Number of blocks, with at least one so empty input still yields a block. For example, 40
        // bytes gives ceil(2.5) = 3, 32 bytes gives 2, and 0 bytes gives 1.
        int n = Math.max(1, (int) Math.ceil(inputData.length / 16.0d));
        byte[] mactmp;
        int step;
        // True only when the last block is full. For 32 bytes, n = 2 and 2 << 4 = 32, so bytes 16
        // to 31 are XORed with subkey1. For 0 bytes, 1 << 4 = 16 does not equal 0, so the else
        // branch pads an empty block.
        if ((n << 4) == inputData.length) {
            int branchStep = callIndexB + 85;
            callIndexA = branchStep % 128;
            int branchParity = branchStep % 2;
            mactmp = Bytes.xor(inputData, (n - 1) << 4, this.subkey1, 0, 16);
            step = callIndexB + 109;
            callIndexA = step % 128;
        } else {
            // The trailing partial block. For 40 bytes it is bytes 32 to 39, which cmacPad extends
            // to 16 bytes before the XOR with subkey2.
            byte[] rest = Arrays.copyOfRange(inputData, (n - 1) << 4, inputData.length);
            mactmp = Bytes.xor(AesUtil.cmacPad(rest), this.subkey2);
            step = callIndexA + 103;
            callIndexB = step % 128;
        }
        int parity = step % 2;
        byte[] tag = new byte[16];
        // CBC-MAC over every block except the last, starting from a zero tag. Each step encrypts
        // the previous tag XORed with the next 16 input bytes. For 40 bytes this runs for blocks 0
        // and 1.
        for (int i = 0; i < n - 1; i++) {
            tag = cipher.doFinal(Bytes.xor(tag, 0, inputData, i << 4, 16));
        }
        // The prepared last block is XORed with the running tag and encrypted once more, and the
        // result is cut to outputLength bytes.
        return Arrays.copyOf(cipher.doFinal(Bytes.xor(mactmp, tag)), outputLength);
    }

    private void deriveSubkeys() throws GeneralSecurityException {
        int zero = 2 % 2;
        int step = callIndexA + 67;
        callIndexB = step % 128;
        if (step % 2 == 0) {
            Cipher cipher = newCipher();
            cipher.init(0, this.key);
            this.subkey1 = AesUtil.dbl(cipher.doFinal(new byte[77]));
            {
                this.subkey2 = AesUtil.dbl(this.subkey1);
                return;
            }
        }
        // The subkeys come from encrypting a 16-byte zero block with the instance key. subkey1 is
        // the doubling of that result and subkey2 the doubling of subkey1.
        Cipher cipher2 = newCipher();
        cipher2.init(1, this.key);
        this.subkey1 = AesUtil.dbl(cipher2.doFinal(new byte[16]));
        this.subkey2 = AesUtil.dbl(this.subkey1);
    }

    // Decodes a string from the encoded char table and stores it in result[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] result) {
        try {
            int zero = 2 % 2;
            // Shared position holder for the mask loop, the reversal loop and the shift loop. Each
            // loop resets or sets its position before it starts.
            IndexCursor cursor = new IndexCursor();
            // params must hold at least four entries, read as offset, count, shift amount and
            // rotation.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int length = source.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Looks up a reflective method by a fixed id, resolving and caching it
                            // only on a miss. The same pattern repeats for each transform below.
                            Object method = MethodCache.cached(1596916003);
                            if (method == null) {
                                method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 40,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 118,
                                        (char) (View.combineMeasuredStates(0, 0) + 31112), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            // The method is invoked statically with the char widened to int, and
                            // its result must be a Character or the cast throws.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Breaking out of the labelled block skips all later steps and goes to
                            // the shared rethrow at the end.
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[count];
                // Takes count chars from position offset. A range that runs past the source makes
                // arraycopy throw, and the error surfaces through the outer catch.
                System.arraycopy(source, offset, chars, 0, count);
                if (mask != null) {
                    char[] decoded = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        if (cursor.position >= count) {
                            chars = decoded;
                            break;
                        }
                        // A mask entry of 1 picks one two-argument transform and any other value
                        // picks the other. mask must therefore be at least count long.
                        if (mask[cursor.position] == 1) {
                            int index = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cached(-1572799673);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 35;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int second = 533 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    method = MethodCache.resolve(first, second, third, 1183427351, false,
                                            decodeLiteral(base, next, (byte) (next - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // An InvocationTargetException is unwrapped, so the caller sees
                                // the exception the invoked method raised.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cached(953205604);
                                if (method == null) {
                                    int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
                                    int second = ExpandableListView.getPackedPositionType(0L) + 345;
                                    char third = (char) (3704 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte base = (byte) 0;
                                    byte same = (byte) base;
                                    method = MethodCache.resolve(first, second, third, -602303692, false,
                                            decodeLiteral(base, same, (byte) same), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The char just produced is fed as the second argument when the next
                        // position is transformed, so each output depends on the one before it.
                        previous = decoded[cursor.position];
                        try {
                            // The loop has no increment of its own, so leaving it depends on this
                            // reflective call changing cursor.position.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cached(-898039892);
                            if (method == null) {
                                int first = TextUtils.getTrimmedLength("") + 30;
                                int second = (ViewConfiguration.getTouchSlop() >> 8) + 253;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodCache.resolve(first, second,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1), 783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. With count 5 and rotation 2, split is 3, so
                // "abcde" becomes "cdeab". A rotation greater than count makes split negative and
                // arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int step = mixCounterB + 75;
                    mixCounterA = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[count];
                    cursor.position = 0;
                    // Writes the chars in reverse order, so position i takes chars[count - i - 1].
                    while (cursor.position < count) {
                        int loopStep = mixCounterB + 1;
                        mixCounterA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[cursor.position] = chars[count - cursor.position - 1];
                        cursor.position++;
                    }
                    chars = reversed;
                }
                // Adjusts chars by params[2]. The start position and whether each step subtracts
                // or unsigned-shifts depend on the parity of the shared counters at that moment.
                if (shift > 0) {
                    int step = mixCounterA + 65;
                    mixCounterB = step % 128;
                    if (step % 2 == 0) {
                        cursor.position = 1;
                    } else {
                        cursor.position = 0;
                    }
                    while (cursor.position < count) {
                        int loopStep = mixCounterA + 105;
                        mixCounterB = loopStep % 128;
                        int nextPosition;
                        if (loopStep % 2 == 0) {
                            chars[cursor.position] = (char) (chars[cursor.position]
                                    >>> params[2]);
                            nextPosition = cursor.position;
                        } else {
                            chars[cursor.position] = (char) (chars[cursor.position]
                                    - params[2]);
                            nextPosition = cursor.position + 1;
                        }
                        cursor.position = nextPosition;
                        int afterStep = mixCounterB + 117;
                        mixCounterA = afterStep % 128;
                        int afterParity = afterStep % 2;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Common exit for failures caught inside the labelled block, unwrapping a reflective
            // wrapper when it has a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything caught, checked exceptions included, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    static void initStrings() {
        encodedChars = new char[]{};
    }

    /**
     * Builds a string of lengthSeed * 2 + 1 bytes. The first byte is valueSeed + 105, and each
     * later byte is the previous one minus the next decodeTable entry, read from index 4 -
     * offsetSeed * 3 onward.
     */
    private static String decodeLiteral(short offsetSeed, short valueSeed, byte lengthSeed) {
        int index = 4 - offsetSeed * 3;
        int value = valueSeed + 105;
        int length = lengthSeed * 2 + 1;
        byte[] table = decodeTable;
        byte[] dst = new byte[length];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            dst[pos] = (byte) value;
            if (++pos == length) {
                // The bytes are turned into chars through the deprecated String(byte[], int
                // hibyte) constructor with a high byte of zero, so each byte becomes one char.
                return new String(dst, 0);
            }
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the throwable escapes with its real
        // type. The RuntimeException return type only lets callers write throw sneakyThrow(e) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
