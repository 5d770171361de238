/*
 * Manages a keystore key pair whose decryption needs a biometric prompt, and passes the prompt's
 * outcome on to a Callback. The constructor loads the key store, generates the pair when its alias
 * is absent and creates two cipher instances. authenticate then runs initKeys, which binds the
 * encrypt cipher to a rebuilt public key and the decrypt cipher to the private key, before it
 * shows the prompt with the decrypt cipher. encrypt and decrypt use those ciphers, so they depend
 * on a prior successful initKeys. Aliases, algorithm names and log messages are built at run time
 * by decodeChars or decodeInts, which call methods found through MethodCache by reflection.
 */
package com.velberen.credittracker.authentication.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.util.ExceptionLogger;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.google.common.base.Charsets;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import guard.BlockCipherState;
import guard.CharDecoderState;
import guard.MethodCache;

/**
 * Acts as its own BiometricPrompt.AuthenticationCallback: authenticate registers this instance
 * with the prompt, and the three overridden callbacks log each result and pass it on to the
 * Callback given at construction.
 */
public class BiometricsHelper extends BiometricPrompt.AuthenticationCallback {
    // Keys used by the obfuscated string decoders
    private static long charKey;
    /**
     * Key words for decodeInts. Each word is converted through a reflective call before use, and
     * the block rounds read word indexes 0 through 17, so the converted key must hold at least 18
     * words whenever there is data to decode.
     */
    private static int[] intKey;
    /**
     * Increments that methodName adds to its running value; a zero count means none of them is
     * read.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Branch counters used by the string decoders
    private static int decodeStep;
    private static int decodeTurn;
    // Branch counters used by the helper's own methods
    private static int callStep;
    private static int callTurn;
    /**
     * Tag for every log call in the class, decoded once in the static initializer and interned so
     * all instances share one String.
     */
    private static final String logTag;
    /**
     * Created in the constructor from the application context. Its isBiometricAvailable result
     * backs dispatch selector 1, and canAuthenticate gates isOnDeviceBiometricCapable.
     */
    private final BiometricManagerCompat biometricManager;
    /**
     * Application-wide context, used for the manager and for permission checks, so the helper does
     * not depend on the activity later passed to authenticate.
     */
    private final Context context = CreditTrackerApplication.getAppContext();
    /**
     * May be null, and every use is guarded by a null check. It is assigned before the
     * constructor's key setup, so it is set even when that setup fails.
     */
    private final Callback callback;
    /**
     * Null until authenticate builds a prompt; onAuthenticationError relies on it being set by
     * then.
     */
    private BiometricPrompt biometricPrompt;
    /**
     * Loaded in the constructor and reloaded by initKeys. It stays null if getKeyStore throws, and
     * in that case clearKeys does nothing.
     */
    private KeyStore keyStore;
    /**
     * Created only when the constructor finds no key under the alias. generateKeys reads it, so
     * ensureKeysCreated must run after it is set.
     */
    private KeyPairGenerator keyPairGenerator;
    /**
     * Separate instances from getCipher. initKeys puts one in encrypt mode with the public key and
     * the other in decrypt mode with the private key; sharing one instance would let the second
     * init replace the first.
     */
    private Cipher encryptCipher;
    /**
     * Passed to the prompt inside a CryptoObject, so the instance the user unlocks is the same one
     * decrypt uses afterwards.
     */
    private Cipher decryptCipher;

    static {
        nameSeed = 228;
        decodeStep = 0;
        decodeTurn = 1;
        callStep = 0;
        callTurn = 1;
        // Must run before the decodeChars call below, because decodeChars reads charKey and this
        // method sets it.
        initDecoderKeys();
        Object[] tagOut = new Object[1];
        // The tag is decoded once here, so it is ready before any instance logs.
        decodeChars(-ImageFormat.getBitsPerPixel(0), new char[]{}, tagOut);
        logTag = ((String) tagOut[0]).intern();
        ViewConfiguration.getMaximumFlingVelocity();
        // Each counter update takes a sum modulo 128, so callStep and callTurn stay between 0 and
        // 127 when both start in that range.
        int step = callTurn + 69;
        callStep = step % 128;
    }

    /**
     * Runs one of the helper operations, chosen by a selector computed from the three codes.
     */
    public static Object dispatch(Object[] args, int code, int offset, int salt) {
        // The bit mixing below reduces to selector = code + offset for any salt. For each
        // combination of one bit of code, offset and salt, the weighted terms give 0, 1 or 2,
        // which equals the sum of the code and offset bits, so salt never changes the result.
        int notOffset = ~offset;
        int mixed = notOffset | ~salt;
        int codeOrOffset = offset | code;
        int none = ~(salt | codeOrOffset);
        // Worked values: isBiometricsAvailable passes 570373389 and -570373388, which gives 1;
        // ensureKeysCreated gives 1502820944 - 1502820942 = 2; getBiometricsType gives -1425714230
        // + 1425714230 = 0.
        int selector = code * 253 + offset * 253 + (~(~code | notOffset) | ~mixed | none) * -252
                + codeOrOffset * -252 + (~(code | mixed) | none) * 252;
        // Any value other than 1 or 2 lands on findBiometricsType, so a mismatched code pair
        // returns a type instead of failing.
        if (selector != 1) {
            return selector != 2 ? findBiometricsType(args) : generateKeys(args);
        }
        // args[0] must be the helper instance; every caller in the class passes this.
        BiometricsHelper helper = (BiometricsHelper) args[0];
        int step = callStep + 85;
        callTurn = step % 128;
        boolean available = helper.biometricManager.isBiometricAvailable();
        step = callTurn + 121;
        callStep = step % 128;
        // The boolean is boxed here and unboxed again by isBiometricsAvailable.
        return available;
    }

    /**
     * Decodes an obfuscated string from char data and stores it in out[0].
     */
    private static void decodeChars(int length, char[] data, Object[] out) {
        try {
            CharDecoderState state = new CharDecoderState();
            // The first four decoded chars act as a key. Every later char is XORed with the char
            // at index % 4, and the output string leaves those four out.
            char[] chars = CharDecoderState.decode(charKey ^ 0xfd7ea5f3076c89feL, data, length);
            // Decoding starts right after the four key chars.
            state.index = 4;
            int step = decodeStep + 47;
            decodeTurn = step % 128;
            while (state.index < chars.length) {
                step = decodeStep + 23;
                decodeTurn = step % 128;
                // offset is the position within the output string, so index 4 maps to offset 0.
                state.offset = state.index - 4;
                int index = state.index;
                // Example: at index 6 the char is XORed with chars[2].
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = charKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // The Method is cached under a fixed id. On a miss it is resolved from the
                    // numbers computed here and a name from methodName, and it is then invoked
                    // statically.
                    Object method = MethodCache.get(-2017583314);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int start = 25 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int end = 1834 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        char salt = (char) (Gravity.getAbsoluteGravity(0, 0) + 38002);
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(start, end, salt, 1668763518, false,
                                methodName((byte) 10, zero, zero), new Class[]{long.class, long.class, long.class});
                    }
                    // The resolved method returns the final char for this position, computed from
                    // the XORed value, its offset and charKey.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures in InvocationTargetException. Unwrapping rethrows
                    // the original exception, and a throwable with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The char is written back in place, so after the loop chars holds the text
                // following the four key chars.
                chars[index] = decoded;
                try {
                    // Nothing else in the loop body changes state.index, so the loop ends only
                    // when this call moves it forward.
                    Object[] args = {state, state};
                    Object method = MethodCache.get(1673083216);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        int start = 32 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        int end = (android.os.Process.myPid() >> 22) + 436;
                        char salt = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 31774);
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(start, end, salt, -2022676224, false,
                                methodName((byte) 8, zero, zero), new Class[]{Object.class, Object.class});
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
            // The output length is chars.length - 4, so at least four decoded chars are required.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, escapes through sneakyThrow without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the manager, then prepares the key store, the key pair and the ciphers. Any
     * exception during that setup is logged and reported, and the object is still constructed.
     */
    public BiometricsHelper(final Callback callback) {super();
        Object[] managerArgs = new Object[1];
        managerArgs[0] = context;
        // Built through a static create that takes its arguments in an array plus three codes, the
        // same calling shape as dispatch.
        biometricManager = (BiometricManagerCompat) BiometricManagerCompat.create(managerArgs, 128340223,
                -128340223, (int) System.currentTimeMillis());
        long uptime = SystemClock.uptimeMillis();
        Object[] messageOut = new Object[1];
        decodeChars(uptime < 0L ? -1 : uptime == 0L ? 0 : 1, new char[]{}, messageOut);
        LogInstrumentation.d(logTag, ((String) messageOut[0]).intern() + biometricManager);
        this.callback = callback;

        // A RuntimeException from getKeyStore, getKeyPairGenerator, generateKeys or getCipher also
        // lands in the catch below, because it extends Exception.
        try {
            keyStore = getKeyStore();
            // load(null) opens a provider-backed store without a stream or password, which must
            // happen before any alias lookup.
            keyStore.load(null);
            Object[] aliasOut = new Object[1];
            decodeInts(14 - TextUtils.indexOf("", '0', 0), new int[]{}, aliasOut);
            // Keys are generated only when the alias is absent, so an existing pair survives each
            // new helper.
            if (!keyStore.containsAlias(((String) aliasOut[0]).intern())) {
                keyPairGenerator = getKeyPairGenerator();
                ensureKeysCreated();
                int step = callStep + 65;
                callTurn = step % 128;
            }
            // The ciphers are only created here; initKeys binds them to keys later.
            encryptCipher = getCipher();
            decryptCipher = getCipher();
        } catch (final Exception exception) {
            Object[] logOut = new Object[1];
            decodeChars(TextUtils.getOffsetAfter("", 0) + 1, new char[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] reportOut = new Object[1];
            decodeChars(-(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1), new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            // Returning early skips the closing counter update. Fields set before the failure keep
            // their values, and both ciphers stay null if the failure came before getCipher.
            return;
        }
        int step = callTurn + 29;
        callStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string from int data with a block cipher and stores it in out[0].
     */
    private static void decodeInts(int length, int[] data, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            // Holds one 64-bit block as four 16-bit chars.
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the buffer holds twice as many chars as
            // there are ints.
            char[] chars = new char[data.length * 2];
            int[] key = intKey;
            // The first pass converts every key word through the cached method, and its length
            // becomes wordCount.
            if (key != null) {
                int keyLength = key.length;
                int[] converted = new int[keyLength];
                int step = decodeStep + 11;
                decodeTurn = step % 128;
                for (int k = 0; k < keyLength; k++) {
                    int word = key[k];
                    int convertedWord;
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.get(-1091570964);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int start = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15;
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int end = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 596;
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char salt = (char) (54782
                                    - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(start, end, salt, 1512481468, false,
                                    methodName(zero, zero, zero), new Class[]{int.class});
                        }
                        convertedWord = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[k] = convertedWord;
                }
                key = converted;
            }
            int wordCount = key.length;
            int[] keyCopy = new int[wordCount];
            // A second pass converts intKey again, and that result is copied into keyCopy, so
            // intKey itself is never changed.
            int[] source = intKey;
            if (source != null) {
                int sourceLength = source.length;
                int[] converted = new int[sourceLength];
                int k = 0;
                while (k < sourceLength) {
                    int step = decodeTurn + 53;
                    decodeStep = step % 128;
                    // Both branches convert source[k] in the same way. Only the second branch
                    // increments k, so after the first branch the loop revisits the same index.
                    if (step % 2 != 0) {
                        int word = source[k];
                        int convertedWord;
                        try {
                            Object[] args = {word};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int start = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int end = KeyEvent.getDeadChar(0, 0) + 597;
                                char salt = (char) ((android.os.Process.myTid() >> 22) + 54782);
                                byte zero = (byte) 0;
                                method = MethodCache.resolve(start, end, salt, 1512481468, false,
                                        methodName(zero, zero, zero), new Class[]{int.class});
                            }
                            convertedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[k] = convertedWord;
                        continue;
                    }
                    int word = source[k];
                    int convertedWord;
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.get(-1091570964);
                        if (method == null) {
                            int start = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int end = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 597;
                            char salt = (char) (54782 - Color.alpha(0));
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(start, end, salt, 1512481468, false,
                                    methodName(zero, zero, zero), new Class[]{int.class});
                        }
                        convertedWord = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[k] = convertedWord;
                    k++;
                }
                source = converted;
            }
            // The rounds work on keyCopy, which transformKey changes in place.
            System.arraycopy(source, 0, keyCopy, 0, wordCount);
            state.position = 0;
            // Data is read two ints per block, data[p] and data[p + 1]. The output index is
            // position * 2, so blocks line up only if position steps by two for each block.
            while (state.position < data.length) {
                int step = decodeStep + 65;
                decodeTurn = step % 128;
                // Example: data[p] = 0x12345678 gives block[0] = 0x1234 and block[1] = 0x5678, and
                // left rebuilds 0x12345678 from them.
                block[0] = (char) (data[state.position] >> 16);
                block[1] = (char) data[state.position];
                block[2] = (char) (data[state.position + 1] >> 16);
                block[3] = (char) data[state.position + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The key is transformed before the rounds and again after them, so its state
                // carries over from one block to the next.
                BlockCipherState.transformKey(keyCopy);
                // Sixteen Feistel-style rounds. Each round XORs the left half with one key word,
                // mixes it and derives a new right half, and then the halves rotate.
                for (int round = 0; round < 16; round++) {
                    state.left ^= keyCopy[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.get(-359089511);
                        if (method == null) {
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int start = 28
                                    - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                            int end = View.resolveSize(0, 0) + 1754;
                            char salt = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte five = (byte) 5;
                            byte zero = (byte) (five - 5);
                            method = MethodCache.resolve(start, end, salt, 240249545, false,
                                    methodName(five, zero, zero),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        // The reflective call receives the mixed value and the state, and returns
                        // the next right half.
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the last rotation before key words 16 and 17 are applied, which is why
                // keyCopy needs at least 18 words.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= keyCopy[16];
                state.left ^= keyCopy[17];
                // The unsigned shift splits each half back into two 16-bit chars, the inverse of
                // the split on input.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.transformKey(keyCopy);
                chars[state.position * 2] = block[0];
                chars[state.position * 2 + 1] = block[1];
                chars[state.position * 2 + 2] = block[2];
                chars[state.position * 2 + 3] = block[3];
                try {
                    // Nothing else in this loop changes state.position, so this call is what
                    // advances to the next block.
                    Object[] args = {state, state};
                    Object method = MethodCache.get(-2047896294);
                    if (method == null) {
                        int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 24;
                        int end = View.MeasureSpec.makeMeasureSpec(0, 0) + 914;
                        char salt = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 51742);
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(start, end, salt, 1629930826, false,
                                methodName((byte) 6, zero, zero), new Class[]{Object.class, Object.class});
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
            // Only the first length chars are kept, so length must not exceed twice data.length;
            // any extra chars from the last block are dropped.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isBiometricsAvailable() {

        // Returns the boxed result of dispatch selector 1.
        return (Boolean) dispatch(new Object[]{this}, 570373389, -570373388, System.identityHashCode(this));
    }

    /**
     * Determine if we are on a device and in a situation where biometric may be possible:
     * the manager can authenticate and one of two permissions is granted.
     */
    public final boolean isOnDeviceBiometricCapable() {
        int step = callStep + 51;
        callTurn = step % 128;

        // Permissions are checked only when the manager reports that it can authenticate;
        // otherwise the method returns false at once.
        if (biometricManager.canAuthenticate()) {
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] firstOut = new Object[1];
            decodeChars(1 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), new char[]{}, firstOut);
            // The first permission that is granted returns true without checking the second.
            if (ContextCompat.checkSelfPermission(context, ((String) firstOut[0]).intern())
                == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            Object[] secondOut = new Object[1];
            decodeInts((android.os.Process.getThreadPriority(0) + 20 >> 6) + 32, new int[]{}, secondOut);
            if (ContextCompat.checkSelfPermission(context, ((String) secondOut[0]).intern())
                == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        step = callStep + 125;
        callTurn = step % 128;
        return false;
    }

    public final BiometricsType getBiometricsType() {

        // Selector 0 routes to findBiometricsType.
        return (BiometricsType) dispatch(new Object[]{this}, -1425714230, 1425714230,
                System.identityHashCode(this));
    }

    /**
     * Returns NONE when the device check fails and FINGERPRINT otherwise; no other type comes out
     * of this method.
     */
    private static Object findBiometricsType(Object[] args) {
        BiometricsHelper helper = (BiometricsHelper) args[0];
        int step = callTurn + 5;
        callStep = step % 128;
        if (step % 2 != 0) {
            helper.isOnDeviceBiometricCapable();
            throw null;
        }
        if (!helper.isOnDeviceBiometricCapable()) {
            return BiometricsType.NONE;
        }
        // Currently THIS is all we support
        BiometricsType retType = BiometricsType.FINGERPRINT;
        step = callStep + 61;
        callTurn = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return retType;
    }

    private void ensureKeysCreated() {
        // Selector 2 routes to generateKeys, and its null result is ignored.
        dispatch(new Object[]{this}, 1502820944, -1502820942, System.identityHashCode(this));
    }

    /**
     * Builds a key specification under the alias with two digests, one encryption padding and user
     * authentication required, then generates the pair with the helper's generator.
     */
    private static Object generateKeys(Object[] args) {
        BiometricsHelper helper = (BiometricsHelper) args[0];
        try {
            KeyPairGenerator generator = helper.keyPairGenerator;
            Object[] aliasOut = new Object[1];
            decodeInts(15 - View.getDefaultSize(0, 0), new int[]{}, aliasOut);
            // This alias must match the one the constructor, initKeys and clearKeys rebuild, or
            // the later lookups would not find the new pair.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                ((String) aliasOut[0]).intern(),
                KeyProperties.PURPOSE_DECRYPT
            );
            String[] digests = new String[2];
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] firstDigestOut = new Object[1];
            decodeInts(8 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), new int[]{},
                    firstDigestOut);
            digests[0] = ((String) firstDigestOut[0]).intern();
            Object[] secondDigestOut = new Object[1];
            decodeInts(7 - (ViewConfiguration.getLongPressTimeout() >> 16), new int[]{}, secondDigestOut);
            digests[1] = ((String) secondDigestOut[0]).intern();
            KeyGenParameterSpec.Builder digestBuilder = builder.setDigests(digests);
            String[] paddings = new String[1];
            Object[] paddingOut = new Object[1];
            decodeChars((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, new char[]{}, paddingOut);
            paddings[0] = ((String) paddingOut[0]).intern();
            // Because user authentication is required, the private key works only in a cipher that
            // a successful biometric prompt has unlocked.
            generator.initialize(digestBuilder.setEncryptionPaddings(paddings)
             .setUserAuthenticationRequired(true)
             .build());
            // The returned pair is not kept; initKeys reads the entry back from the key store by
            // alias.
            helper.keyPairGenerator.generateKeyPair();
        } catch (final InvalidAlgorithmParameterException exception) {
            // The RuntimeException thrown below reaches the constructor's catch when key creation
            // runs from there.
            Object[] reportOut = new Object[1];
            decodeChars(1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            Object[] messageOut = new Object[1];
            decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1, new char[]{}, messageOut);
            throw new RuntimeException(((String) messageOut[0]).intern(), exception);
        }
        int step = callStep + 3;
        callTurn = step % 128;
        return null;
    }

    /**
     * Reloads the key store, reads the entry and initializes both ciphers, and returns true only
     * when all of that succeeds. On each handled failure it deletes the keys, tells the callback
     * onKeyInvalidated and returns false.
     */
    private boolean initKeys() {
        int step = callStep + 61;
        callTurn = step % 128;

        try {
            keyStore.load(null);
            Object[] aliasOut = new Object[1];
            decodeInts(15 - (android.os.Process.myTid() >> 22), new int[]{}, aliasOut);
            // A missing alias is treated like an invalidated key: the exception thrown here goes
            // to its own catch below, which clears the keys and notifies the callback.
            if (!keyStore.containsAlias(((String) aliasOut[0]).intern())) {
                Object[] messageOut = new Object[1];
                decodeChars(-TextUtils.lastIndexOf("", '0'), new char[]{}, messageOut);
                throw new KeyPermanentlyInvalidatedException(((String) messageOut[0]).intern());
            }

            Object[] entryAliasOut = new Object[1];
            decodeInts(-16777201 - Color.rgb(0, 0, 0), new int[]{}, entryAliasOut);
            KeyStore.PrivateKeyEntry keyEntry =
                (KeyStore.PrivateKeyEntry) keyStore.getEntry(((String) entryAliasOut[0]).intern(), null);
            PublicKey publicKey = keyEntry.getCertificate().getPublicKey();
            Object[] logOut = new Object[1];
            decodeInts(MotionEvent.axisFromString("") + 27, new int[]{}, logOut);
            LogInstrumentation.d(logTag, ((String) logOut[0]).intern() + publicKey);
            // Rebuilding the key from its X.509 encoding gives a plain public key object, separate
            // from the keystore entry, so encryption does not depend on the entry's purpose or
            // authentication settings.
            PublicKey unrestrictedPublicKey =
                KeyFactory.getInstance(publicKey.getAlgorithm()).generatePublic(
                    new X509EncodedKeySpec(publicKey.getEncoded()));
            Object[] digestOut = new Object[1];
            decodeInts(7 - Color.red(0), new int[]{}, digestOut);
            Object[] maskOut = new Object[1];
            decodeChars(1 - TextUtils.getOffsetBefore("", 0), new char[]{}, maskOut);
            // OAEP parameters for the encrypt side: a decoded digest name, a decoded
            // mask-generation name, MGF1 with SHA-1 and the default empty label.
            OAEPParameterSpec spec =
                new OAEPParameterSpec(((String) digestOut[0]).intern(), ((String) maskOut[0]).intern(),
                    MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            encryptCipher.init(Cipher.ENCRYPT_MODE, unrestrictedPublicKey, spec);
            PrivateKey privateKey = keyEntry.getPrivateKey();
            // The decrypt cipher gets no OAEP spec. Since its key requires user authentication,
            // this is the cipher handed to the prompt to be unlocked.
            decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);

            return true;
        } catch (final KeyPermanentlyInvalidatedException exception) {
            Object[] logOut = new Object[1];
            decodeInts(TextUtils.getCapsMode("", 0, 0) + 27, new int[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            Object[] reportOut = new Object[1];
            decodeInts(27 - (ViewConfiguration.getScrollBarSize() >> 8), new int[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            // clearKeys runs before the callback, so by the time the callback is notified the
            // alias has already been deleted.
            clearKeys();
            if (callback != null) callback.onKeyInvalidated();
            step = callTurn + 77;
            callStep = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        } catch (final InvalidKeySpecException
            | KeyStoreException
            | CertificateException
            | UnrecoverableKeyException
            | IOException
            | NoSuchAlgorithmException
            | InvalidKeyException
            | InvalidAlgorithmParameterException exception) {
            Object[] logOut = new Object[1];
            decodeChars(1 - TextUtils.getCapsMode("", 0, 0), new char[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            Object[] reportOut = new Object[1];
            decodeChars(1 - KeyEvent.getDeadChar(0, 0), new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            clearKeys();
            if (callback != null) callback.onKeyInvalidated();
        } catch (final UnrecoverableEntryException exception) {
            // Thrown by getEntry when the entry cannot be read; it is handled like the other
            // failures, with its own messages.
            Object[] logOut = new Object[1];
            decodeInts((ViewConfiguration.getWindowTouchSlop() >> 8) + 23, new int[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            Object[] reportOut = new Object[1];
            decodeInts(23 - Color.argb(0, 0, 0, 0), new int[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            clearKeys();
            if (callback != null) callback.onKeyInvalidated();
        } catch (final UnsupportedOperationException exception) {
            // UnsupportedOperationException is unchecked but is handled here like the checked
            // failures.
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] logOut = new Object[1];
            decodeInts((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 30, new int[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            Object[] reportOut = new Object[1];
            decodeInts(Color.green(0) + 31, new int[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            clearKeys();
            if (callback != null) callback.onKeyInvalidated();
        }

        // Reached only through one of the catches.
        return false;
    }

    private void clearKeys() {

        // Does nothing when keyStore is null, which happens only if getKeyStore threw in the
        // constructor.
        if (keyStore != null) {
            int step = callTurn + 97;
            callStep = step % 128;
            try {
                Object[] aliasOut = new Object[1];
                // Both branches must rebuild the same alias; only the length expression differs.
                if (step % 2 != 0) {
                    decodeInts(94 - AndroidCharacter.getMirror('\u0016'), new int[]{}, aliasOut);
                } else {
                    decodeInts(63 - AndroidCharacter.getMirror('0'), new int[]{}, aliasOut);
                }
                keyStore.deleteEntry(((String) aliasOut[0]).intern());
                // The saved string is cleared only after the entry is gone, because a failed
                // delete returns from the catch before this line.
                SharedPreferenceUtils.saveString(null);
            } catch (final KeyStoreException exception) {
                Object[] logOut = new Object[1];
                decodeInts(View.resolveSizeAndState(0, 0, 0) + 33, new int[]{}, logOut);
                LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
                Object[] reportOut = new Object[1];
                decodeInts(ImageFormat.getBitsPerPixel(0) + 34, new int[]{}, reportOut);
                ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
                return;
            }
            step = callStep + 27;
            callTurn = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Encrypts with the public-key cipher and returns Base64 text. It needs a prior successful
     * initKeys, because the constructor leaves encryptCipher uninitialized.
     */
    public final String encrypt(final String decryption) {
        int step = callStep + 105;
        callTurn = step % 128;

        final String encryption;
        try {
            // The parity of step picks the Base64 flags for the output.
            encryption = step % 2 == 0
                ? Base64.encodeToString(encryptCipher.doFinal(decryption.getBytes(Charsets.CoroutineDebuggingKt)),
                    Base64.NO_PADDING | Base64.CRLF)
                : Base64.encodeToString(encryptCipher.doFinal(decryption.getBytes(Charsets.CoroutineDebuggingKt)),
                    Base64.NO_WRAP);
        } catch (final IllegalBlockSizeException | BadPaddingException exception) {
            // Block-size and padding failures are rethrown as a RuntimeException, so callers
            // handle no checked exception.
            Object[] messageOut = new Object[1];
            decodeChars(-TextUtils.indexOf("", '0'), new char[]{}, messageOut);
            throw new RuntimeException(((String) messageOut[0]).intern(), exception);
        }

        step = callStep + 61;
        callTurn = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return encryption;
    }

    /**
     * Reverses encrypt with the private-key cipher, which the prompt must authorize first. Returns
     * null on a block-size or padding failure.
     */
    public final String decrypt(final String encryption) {

        final String decryption;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this
            // method does not catch.
            final byte[] encryptionBytes = Base64.decode(encryption, Base64.NO_WRAP);
            // The bytes are turned back into text with the same charset constant that encrypt
            // uses.
            decryption =
                new String(decryptCipher.doFinal(encryptionBytes), Charsets.CoroutineDebuggingKt);
        } catch (final IllegalBlockSizeException | BadPaddingException exception) {
            Object[] logOut = new Object[1];
            decodeInts(MotionEvent.axisFromString("") + 20, new int[]{}, logOut);
            LogInstrumentation.e(logTag, ((String) logOut[0]).intern(), exception);
            Object[] reportOut = new Object[1];
            decodeInts(TextUtils.indexOf("", '0', 0, 0) + 20, new int[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            return null;
        }

        int step = callTurn + 63;
        callStep = step % 128;

        return decryption;
    }

    /**
     * Prepares the keys and, if that succeeds, shows the prompt with the decrypt cipher.
     */
    public final void authenticate(
        final BiometricPrompt.PromptInfo promptInfo, final FragmentActivity activity
    ) {
        int step = callTurn + 43;
        callStep = step % 128;
        if (step % 2 != 0) {
            initKeys();
            throw null;
        }

        // Keys and ciphers are initialized first, so the CryptoObject wraps a ready decrypt
        // cipher. When initKeys fails, no prompt is shown and the callback has already received
        // onKeyInvalidated.
        if (initKeys()) {
            // directExecutor runs each callback on the thread that delivers it, and this helper is
            // the callback that receives the result.
            biometricPrompt = new BiometricPrompt(activity, MoreExecutors.directExecutor(), this);
            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(decryptCipher));
            step = callStep + 65;
            callTurn = step % 128;
        }
    }

    @Override
    public final void onAuthenticationError(final int errorCode, final CharSequence errString) {
        // Logs the error text and code, cancels the prompt when the negative button was pressed,
        // and passes every error, that one included, to onHelp.
        Object[] messageOut = new Object[1];
        decodeInts((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22, new int[]{}, messageOut);
        Object[] codeOut = new Object[1];
        decodeInts(Color.argb(0, 0, 0, 0) + 17, new int[]{}, codeOut);
        LogInstrumentation.e(logTag, ((String) messageOut[0]).intern() + errString
            + ((String) codeOut[0]).intern() + errorCode);
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            int step = callStep + 71;
            callTurn = step % 128;
            // biometricPrompt is set by authenticate before this callback can fire, because the
            // helper is only registered through the prompt built there.
            biometricPrompt.cancelAuthentication();
        }
        if (callback != null) {
            int step = callTurn + 69;
            callStep = step % 128;
            callback.onHelp(errorCode, errString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        // Logs the success and calls onSucceeded. The result object is not read, because decrypt
        // uses the same decryptCipher instance that the prompt unlocked.
        int step = callTurn + 13;
        callStep = step % 128;
        Object[] messageOut = new Object[1];
        decodeChars(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, messageOut);
        LogInstrumentation.d(logTag, ((String) messageOut[0]).intern());
        if (callback != null) {
            step = callStep + 41;
            callTurn = step % 128;
            callback.onSucceeded();
            if (step % 2 == 0) {
                throw null;
            }
        }
        step = callTurn + 75;
        callStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Called for a rejected biometric attempt; it logs the attempt and forwards onFailed.
        int step = callTurn + 31;
        callStep = step % 128;
        Object[] messageOut = new Object[1];
        if (step % 2 != 0) {
            decodeInts(20 / android.os.Process.getGidForName(""), new int[]{}, messageOut);
        } else {
            decodeInts(20 - android.os.Process.getGidForName(""), new int[]{}, messageOut);
        }
        LogInstrumentation.e(logTag, ((String) messageOut[0]).intern());
        if (callback != null) {
            callback.onFailed();
            step = callTurn + 93;
            callStep = step % 128;
        }
    }

    static void initDecoderKeys() {
        // Sets the two decoder keys; the static initializer calls this before the first decode.
        charKey = 3588020215077111163L;
        intKey = new int[]{};
    }

    private static KeyStore getKeyStore() {
        // Returns a key store of the decoded type. A KeyStoreException is reported and rethrown
        // unchecked, and the constructor's catch then handles it.
        int step = callTurn + 71;
        callStep = step % 128;
        KeyStore instance;
        try {
            long realtime = SystemClock.elapsedRealtime();
            Object[] typeOut = new Object[1];
            decodeInts((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 14, new int[]{}, typeOut);
            instance = KeyStore.getInstance(((String) typeOut[0]).intern());
        } catch (final KeyStoreException exception) {
            Object[] reportOut = new Object[1];
            decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 1, new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            Object[] messageOut = new Object[1];
            decodeInts(37 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new int[]{}, messageOut);
            throw new RuntimeException(((String) messageOut[0]).intern(), exception);
        }
        step = callTurn + 49;
        callStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return instance;
    }

    private static KeyPairGenerator getKeyPairGenerator() {
        // Returns a generator for the decoded algorithm and provider; the parity of step picks one
        // of two length expressions for each name.
        int step = callStep + 57;
        callTurn = step % 128;
        try {
            Object[] algorithmOut = new Object[1];
            Object[] providerOut = new Object[1];
            if (step % 2 == 0) {
                decodeChars(AndroidCharacter.getMirror('o') * 86, new char[]{}, algorithmOut);
                decodeInts(Color.blue(1) * 35, new int[]{}, providerOut);
            } else {
                decodeChars(49 - AndroidCharacter.getMirror('0'), new char[]{}, algorithmOut);
                decodeInts(15 - Color.blue(0), new int[]{}, providerOut);
            }
            return KeyPairGenerator.getInstance(
                ((String) algorithmOut[0]).intern(), ((String) providerOut[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchProviderException exception) {
            // Both lookup failures are reported and rethrown as a RuntimeException.
            float minVolume = AudioTrack.getMinVolume();
            Object[] reportOut = new Object[1];
            decodeChars(1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] messageOut = new Object[1];
            decodeChars(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, new char[]{}, messageOut);
            throw new RuntimeException(((String) messageOut[0]).intern(), exception);
        }
    }

    private static Cipher getCipher() {
        // Creates a fresh Cipher for the decoded transformation. The constructor calls it twice,
        // so encrypt and decrypt each get their own instance.
        int step = callTurn + 49;
        callStep = step % 128;
        Cipher instance;
        try {
            Object[] transformationOut = new Object[1];
            decodeInts(37 - TextUtils.getOffsetAfter("", 0), new int[]{}, transformationOut);
            instance = Cipher.getInstance(((String) transformationOut[0]).intern());
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException exception) {
            Object[] reportOut = new Object[1];
            decodeChars(1 - View.getDefaultSize(0, 0), new char[]{}, reportOut);
            ExceptionLogger.log(((String) reportOut[0]).intern(), exception);
            Object[] messageOut = new Object[1];
            decodeChars(Color.argb(0, 0, 0, 0) + 1, new char[]{}, messageOut);
            throw new RuntimeException(((String) messageOut[0]).intern(), exception);
        }
        step = callTurn + 51;
        callStep = step % 128;
        return instance;
    }

    /**
     * Builds the name of a reflectively looked-up method from the name bytes.
     */
    private static String methodName(short start, int count, byte offset) {
        // Starts at start + 110 and adds the next byte of nameBytes for each further position,
        // stopping after count * 3 + 1 bytes, and each byte becomes one char with a zero high
        // byte. With count 0, as every call here passes, only the first value is written, so start
        // 10 gives one char with code 120.
        int value = start + 110;
        int last = count * 3;
        byte[] bytes = nameBytes;
        int index = 3 - offset * 2;
        byte[] result = new byte[last + 1];
        int position;
        if (bytes == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            index++;
            position++;
            // index starts at 3 - offset * 2 and is incremented before each read, so the first
            // byte read is at 4 - offset * 2.
            value += bytes[index];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause. The declared return type lets callers write throw sneakyThrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Receiver for prompt outcomes: onSucceeded and onFailed come from the matching prompt
     * callbacks, onHelp receives every prompt error with its code and text, and onKeyInvalidated
     * follows each handled key failure in initKeys.
     */
    public static interface Callback {
        void onSucceeded();

        void onHelp(int errorCode, CharSequence errString);

        void onKeyInvalidated();

        void onFailed();
    }
}
