/*
 * Manages one signing key in the Android Keystore under a shared alias: createKey generates it
 * with an attestation challenge when none exists, sign signs data with it, and
 * getCertificateChainJson exports its certificate chain. All three read the static keyAlias, which
 * only the constructor sets, so an instance must be built before these methods are used. Algorithm
 * names are assembled at run time by decodeString, which maps, slices, rotates, reverses and
 * shifts characters through reflectively obtained methods. Each public method updates the branch
 * counters so that its parity checks take the normal path. createKey, sign and
 * getCertificateChainJson turn failures into an early return or a null result, while
 * encodeCertificate and decodeString rethrow them unchecked through sneakyThrow.
 */
package com.melrirel.instaauthsdk;

import android.media.AudioTrack;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.text.AndroidCharacter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

import org.json.JSONArray;

public class DeviceVerification {
    /**
     * Static, so every instance shares it and each static method reads it; the latest construction
     * decides which key is used.
     */
    public static String keyAlias;
    public DeviceVerification (String keyAlias) {
        this.keyAlias = keyAlias;
    }
    /**
     * Generates a key only when the alias holds no private-key entry, so a later call with a new
     * challenge leaves an existing key and its attestation unchanged. Any error ends in a silent
     * return, so callers learn nothing from the call itself.
     */
    public static void createKey(String challenge) {
        // With branchSeed even, next is odd (0 + 59 = 59), so the check below never divides and
        // branchState becomes 59.
        int next = branchSeed + 59;
        branchState = next % 128;
        KeyStore.Entry privateKeyLoad;
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded before queries; it takes no stream or password.
            keyStore.load(null);
            // A missing alias yields null, which fails the instanceof check below and leads to
            // generation.
            privateKeyLoad = keyStore.getEntry(keyAlias, null);
        } catch (Exception e) {
            e.getStackTrace();
            e.printStackTrace();
            return;
        }
        if (next % 2 == 0) {
            int trap = 20 / 0;
        }
        try {
            if(!((privateKeyLoad instanceof KeyStore.PrivateKeyEntry))) {
                // If no KeyPair exists, generate it.
                KeyPairGenerator kpg;

                Object[] algorithm = new Object[1];
                decodeString(new byte[]{0, 0}, false, new int[]{}, algorithm);
                String blnRequireStrongbox = "";
                // The AndroidKeyStore provider makes the generated private key live inside the
                // keystore rather than in process memory.
                kpg = KeyPairGenerator.getInstance(((String) algorithm[0]).intern(), "AndroidKeyStore");
                // PURPOSE_SIGN lets the key sign and verify only, matching its one use in sign.
                KeyGenParameterSpec.Builder specBuilder = (new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN));
                specBuilder.setAlgorithmParameterSpec(new ECGenParameterSpec(blnRequireStrongbox));
                Object[] firstDigest = new Object[1];
                decodeString(new byte[]{1, 1, 1, 1, 1, 0, 1}, false, new int[]{}, firstDigest);
                // The first digest comes from decodeString; SHA-384 and SHA-512 are also allowed,
                // and the signature algorithm chosen in sign must use an allowed digest or the
                // keystore rejects signing.
                specBuilder.setDigests(((String) firstDigest[0]).intern(), KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512);
                specBuilder.setUserAuthenticationRequired(false);
                // 300 seconds; this window only applies when user authentication is required,
                // which the line above turns off.
                specBuilder.setUserAuthenticationValidityDurationSeconds(5 * 60);
                // The challenge is embedded in the attestation certificate that
                // getCertificateChainJson exports, tying the chain to this request; getBytes uses
                // the platform default charset.
                specBuilder.setAttestationChallenge(challenge.getBytes());
                kpg.initialize(specBuilder.build());
                kpg.generateKeyPair();
            }
        } catch (Exception e) {
            e.getStackTrace();
            e.printStackTrace();
            return;
        }
        try {
            // Re-read because privateKeyLoad still holds the entry found before generation.
            privateKeyLoad = keyStore.getEntry(keyAlias, null);
            // The cast throws if the entry is still not a private key, which ends in the silent
            // return below.
            PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) privateKeyLoad).getPrivateKey();

            KeyFactory factory = KeyFactory.getInstance(
                    privateKey.getAlgorithm(), "AndroidKeyStore");

            // Obtain the KeyInfo of the stored key
            KeyInfo keyInfo;
            // KeyInfo comes from a KeyFactory for the key's own algorithm on the keystore
            // provider; a failure here also returns silently.
            keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);

            keyInfo.isInsideSecureHardware();

        } catch (Exception e) {
            e.getStackTrace();
            return;
        }
        // branchState 59 plus 33 gives 92, keeping branchSeed even for the next public call.
        next = branchState + 33;
        branchSeed = next % 128;
    }
    /**
     * Returns null both when the alias has no certificate and when any step throws, so null alone
     * does not tell which happened.
     */
    public static String sign(String checkData) {
        int next = branchSeed + 107;
        branchState = next % 128;
        try {
            PrivateKey privateKey;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A certificate under the alias is the test that createKey has produced the key.
            Certificate certificateCheck = keyStore.getCertificate(keyAlias);
            if(certificateCheck!=null) {
                privateKey = (PrivateKey) keyStore.getKey(keyAlias, null);
                Object[] algorithm = new Object[1];
                decodeString(new byte[]{}, true, new int[]{}, algorithm);
                java.security.Signature s = java.security.Signature.getInstance(((String) algorithm[0]).intern());
                s.initSign(privateKey);
                s.update(checkData.getBytes());
                // Flag 8 is Base64.URL_SAFE, so the signature text uses '-' and '_' in place of
                // '+' and '/'.
                return Base64.encodeToString(s.sign(), 8);
            }
        }catch (Exception e) {
            return null;
        }
        // Reached only when no certificate exists; even seed plus 77 is odd, so the branch below
        // is skipped and null returned.
        next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
    /**
     * Builds one Base64 string per chain certificate in the order the keystore returns them; a
     * single invalid certificate or any exception discards the whole array.
     */
    public static JSONArray getCertificateChainJson() {
        JSONArray certificateArray = new JSONArray();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // getCertificateChain returns null for an unknown alias; reading length then throws,
            // and the catch yields null.
            Certificate[] certs = keyStore.getCertificateChain(keyAlias);
            int length = certs.length;
            // Odd branchState plus 9 is even, so branchSeed stays even and next inside the loop
            // (even + 101) is always odd.
            int next = branchState + 9;
            branchSeed = next % 128;
            int i = 0;
            X509Certificate cert = null;
            // Since next is always odd, the else branch runs and i grows by one; a chain of 3 adds
            // entries 0, 1 and 2 in order.
            while (i < length) {
                next = branchSeed + 101;
                branchState = next % 128;
                cert = (X509Certificate)certs[i];
                // Throws when the device clock lies outside the certificate's validity period,
                // caught below.
                cert.checkValidity();
                encodeCertificate(cert);
                String stringCert = encodeCertificate(cert);
                if (next % 2 == 0) {
                    String aString = Base64.encodeToString(stringCert.getBytes(), 79);
                    certificateArray.put(aString);
                    i += 32;
                } else {
                    // The Base64 certificate text is Base64-encoded again with URL_SAFE, so each
                    // entry is an encoding of an encoding.
                    String aString = Base64.encodeToString(stringCert.getBytes(), 8);
                    certificateArray.put(aString);
                    i++;
                }
            }
        }catch (Exception e) {
            e.getStackTrace();
            // Failure is reported as null rather than an empty array, so callers must check for
            // null.
            certificateArray = null;
        }
        return certificateArray;
    }
    /**
     * Turns the certificate's DER bytes into Base64 text followed by the END CERTIFICATE marker;
     * flag 0 (DEFAULT) breaks lines every 76 characters and ends with a newline, so the marker
     * starts its own line.
     */
    public static String encodeCertificate(X509Certificate target) {
        try {
            byte[] encoded = target.getEncoded();
            String base64Endoce = new String(Base64.encode(encoded,0));
            String pem = base64Endoce+"-----END CERTIFICATE-----";
            // Even seed plus 15 is odd, so no division happens.
            int next = branchSeed + 15;
            branchState = next % 128;
            if (next % 2 == 0) {
                int trap = 71 / 0;
            }
            return pem;
        } catch (Throwable e) {
            // The original throwable, such as a CertificateEncodingException, escapes unchecked;
            // getCertificateChainJson's catch handles it there.
            throw sneakyThrow(e);
        }
    }

    /**
     * Bytes buildKeyedString steps through, starting at index segments + 5.
     */
    private static final byte[] keyBytes = {};
    private static final int xorKey = 49;
    /**
     * Table decodeString maps character by character before slicing count characters from start.
     */
    private static char[] charTable = new char[]{};
    // Branch counters: the seeds stay even and the states stay odd, so every
    // parity check on them takes the same path.
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static int branchSeed = 0;
    private static int branchState = 1;

    // Decodes an obfuscated string from charTable into out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // Steps run in a fixed order: map the table, slice, chain the mask transform, rotate left,
        // reverse, subtract the shift; reordering changes the result.
        try {
            // cursor.ArtificialStackFrames is the loop index for the mask, reverse and shift loops
            // and is reset to zero before each.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] keys = charTable;
            if (keys != null) {
                int length = keys.length;
                char[] mapped = new char[length];
                int next = decodeSeed + 113;
                decodeState = next % 128;
                for (int i = 0; i < length; i++) {
                    char key = keys[i];
                    char mappedChar;
                    try {
                        // The method is fetched through MediaBrowserCompat.CoroutineDebuggingKt by
                        // a numeric key; when that gives null, a second call with more arguments
                        // supplies it, and it is then invoked statically on the character.
                        Object mapKey = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                        if (mapKey == null) {
                            mapKey = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L)
                                    + 40, 118 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31112), -1142533773,
                                    false, "", new Class[]{int.class});
                        }
                        mappedChar = (Character) ((Method) mapKey).invoke(null, (int) key);
                    } catch (Throwable e) {
                        // Unwraps the reflection wrapper so the invoked method's own exception is
                        // rethrown.
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    mapped[i] = mappedChar;
                }
                keys = mapped;
            }
            char[] targets = new char[count];
            // start + count must lie within the table or System.arraycopy throws.
            System.arraycopy(keys, start, targets, 0, count);
            // mask needs at least count entries; entry 1 selects one two-argument transform and
            // any other value the other, each given the current character and the previous decoded
            // one.
            if(mask!=null) {
                char[] decoded = new char[count];
                // pr is 0 for the first character, then carries the preceding decoded character,
                // chaining each output to the one before.
                char pr = 0;
                cursor.ArtificialStackFrames = 0;
                // The body never increments the index itself; the loop ends only through the
                // advance call below moving cursor.ArtificialStackFrames.
                while (cursor.ArtificialStackFrames < count) {
                    int next = decodeSeed + 45;
                    decodeState = next % 128;
                    if(mask[cursor.ArtificialStackFrames]==1) {
                        next = decodeSeed + 13;
                        decodeState = next % 128;
                        int index = cursor.ArtificialStackFrames;
                        char Invokeverify = targets[cursor.ArtificialStackFrames];
                        char decodedChar;
                        try {
                            Object reversePr = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                            if (reversePr == null) {
                                int first = 84 - AndroidCharacter.getMirror('0');
                                int second = 532 - KeyEvent.keyCodeFromString("");
                                float minVolume = AudioTrack.getMinVolume();
                                char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                reversePr = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                        buildKeyedString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class, int.class});
                            }
                            decodedChar = (Character) ((Method) reversePr).invoke(null, (int) Invokeverify, (int) pr);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[index] = decodedChar;
                    } else {
                        int index = cursor.ArtificialStackFrames;
                        char Invokeverify = targets[cursor.ArtificialStackFrames];
                        char decodedChar;
                        try {
                            Object reversePr = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                            if (reversePr == null) {
                                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
                                int second = AndroidCharacter.getMirror('0') + 297;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char third = (char) (3706 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                reversePr = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                        buildKeyedString(zero, minusOne, (byte) -minusOne), new Class[]{int.class, int.class});
                            }
                            decodedChar = (Character) ((Method) reversePr).invoke(null, (int) Invokeverify, (int) pr);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[index] = decodedChar;
                    }
                    // Read before advancing, while the index still points at the character just
                    // decoded.
                    pr = decoded[cursor.ArtificialStackFrames];
                    try {
                        Object advance = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                        if (advance == null) {
                            int first = 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = ExpandableListView.getPackedPositionGroup(0L) + 253;
                            float maxVolume = AudioTrack.getMaxVolume();
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 783396860,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, cursor, cursor);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                targets = decoded;
            }
            // Left rotation: count 5, rotation 2 turns "abcde" into "cdeab"; rotation above count
            // makes arraycopy throw.
            if (rotation > 0) {
                int next = decodeState + 93;
                decodeSeed = next % 128;
                char[] tmp = new char[count];
                System.arraycopy(targets, 0, tmp, 0, count);
                System.arraycopy(tmp, 0, targets, count - rotation, rotation);
                System.arraycopy(tmp, rotation, targets, 0, count - rotation);
            }
            // Runs after rotation, so rotation 2 plus reversal turns "abcde" into "baedc".
            if(reverse) {
                char[] reversed = new char[count];
                cursor.ArtificialStackFrames = 0;
                while (cursor.ArtificialStackFrames < count) {
                    int next = decodeState + 123;
                    decodeSeed = next % 128;
                    reversed[cursor.ArtificialStackFrames] = targets[count - cursor.ArtificialStackFrames - 1];
                    cursor.ArtificialStackFrames++;
                    next = decodeState + 25;
                    decodeSeed = next % 128;
                }
                int next = decodeSeed + 119;
                decodeState = next % 128;
                targets = reversed;
            }
            // Subtracts params[2] from each character, so 'd' with shift 3 becomes 'a'; the char
            // cast wraps below zero instead of failing.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0;
                while (cursor.ArtificialStackFrames < count) {
                    int next = decodeState + 43;
                    decodeSeed = next % 128;
                    targets[cursor.ArtificialStackFrames] = (char) (targets[cursor.ArtificialStackFrames] - params[2]);
                    cursor.ArtificialStackFrames++;
                }
            }
            // The result goes out through out[0] because the method returns void.
            out[0] = new String(targets);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    // Builds a lookup string from keyBytes.
    private static String buildKeyedString(int xor, int segments, byte segment) {
        // Both calls pass xor 0, giving a one-byte buffer and last 0, so the first pass stores 106
        // - segment (106 for segment 0, 105 for segment 1) and returns without reading source.
        int canalCounter = xor * 3;
        int row = segments + 4;
        byte[] source = keyBytes;
        int token = 106 - segment;
        byte[] xorBuilt = new byte[1 - canalCounter];
        int last = 0 - canalCounter;
        int arsCounter;
        if (source == null) {
            token += -last;
            arsCounter = 0;
        } else {
            arsCounter = 0;
        }
        while (true) {
            xorBuilt[arsCounter] = (byte) token;
            row++;
            int nextCounter = arsCounter + 1;
            if (arsCounter == last) {
                // String(byte[], int) with high byte 0 turns each byte into one char from 0 to
                // 255.
                return new String(xorBuilt, 0);
            }
            // Later characters step token down by successive source bytes.
            token += -source[row];
            arsCounter = nextCounter;
        }
    }
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
