package com.velberen.core.crypto;

import com.velberen.core.security.PublicKeyCrypto;
import com.velberen.core.utils.Log;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * The RSAUtils Class is a concrete implementation class for the {@link PublicKeyCrypto} abstract class,
 * encrypting data block by block with a {@link PublicKey}.
 * <p/>
 */
final public class RSAUtils extends PublicKeyCrypto {
    @Deprecated
    public RSAUtils() {
        super();
    }

    /**
     * Encrypts the passed parameter using the key and transformation specified.
     *
     * @param decrypted      the clear text to be encrypted.
     * @param key            the PublicKey to use for encryption.
     * @param transformation the transformation to use for encryption.
     * @return The encrypted decrypted as byte[]
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws ShortBufferException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static byte[] encrypt(final byte[] decrypted, PublicKey key, String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, ShortBufferException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return encryptBlocks(cipher, decrypted);
    }

    /**
     * Splits the input into block-size chunks and encrypts each with its own doFinal call,
     * concatenating the results.
     */
    private static byte[] encryptBlocks(Cipher cipher, byte[] decrypted) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        int decryptedLength = decrypted.length;
        // Rounds up so a partial final chunk gets a block: 300 bytes with a 117-byte block gives 3
        // blocks.
        int numBlocks = (int) Math.ceil((float) decryptedLength / cipher.getBlockSize());
        cipher.getBlockSize();
        Log.flush();

        // Reserves one full output block per chunk; with a 256-byte output per block, 3 chunks
        // need 768 bytes.
        ByteBuffer bb = ByteBuffer.allocate(numBlocks * cipher.getOutputSize(cipher.getBlockSize()));

        // Encrypt in chunks
        int offset = 0;
        // Empty input skips the loop and returns a zero-length array.
        while (decryptedLength > 0) {
            // The last chunk may be shorter than the block size; it is still encrypted as a whole
            // block of output.
            int thisBlockSize = Math.min(cipher.getBlockSize(), decryptedLength);
            bb.put(cipher.doFinal(Arrays.copyOfRange(decrypted, offset, offset + thisBlockSize)));
            decryptedLength -= thisBlockSize;
            offset += thisBlockSize;
            Log.flush();
        }
        return bb.array();
    }
}
