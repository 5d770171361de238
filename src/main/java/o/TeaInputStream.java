/*
 * Decrypts an underlying stream in 8-byte blocks with a TEA-style network. It is keyed by four
 * 32-bit subkeys derived from keys[0], keys[1] and offset. fillBuffer reads and decrypts a full
 * block once the current one is spent, keeps one byte of lookahead to spot the final block, and
 * trims that block by the count in its last byte. read, skip and available all go through
 * fillBuffer. In mode 3 each decrypted block is XORed with the previous ciphertext block, starting
 * from iv.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream for decrypting with a TEA-like block cipher.
 */
public class TeaInputStream extends FilterInputStream {
    /**
     * (sqrt(5) - 1) * 2^15 is about 40503.47, which truncates to 40503; the short cast wraps that
     * to -25033, the value the rounds use.
     */
    private final static short goldenRatio = (short) (int) ((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D));
    private final int fullRounds;
    private final int maxRounds;
    private int nextByte = Integer.MAX_VALUE; // Buffer the next byte to ensure that block buffering is clean.
    private int roundCounter = 1;
    /**
     * Set once by initKey; decryptBlock pairs subkey2 and subkey3 for the low half and subkey0 and
     * subkey1 for the high half.
     */
    private int subkey3;
    private int subkey0;
    private int subkey1;
    private int subkey2;
    private int rounds;
    private byte[] block;
    private byte[] prevBlock;
    private byte[] seed;
    private int pos;
    private int limit;
    /**
     * Only the value 3 turns on chaining with seed.
     */
    private int mode;

    private TeaInputStream(InputStream inputStream, int[] keys, int offset, byte[] iv, int rounds, int ivMode, byte buggyA) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        this.block = new byte[8];
        this.seed = new byte[8];
        this.prevBlock = new byte[8];
        // Both start at 8 so the first read triggers a fill.
        this.pos = 8;
        this.limit = 8;
        // Clamped to 5..16; for example, 40 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        mode = ivMode;
        if (ivMode == 3) {
            // Only the first 8 bytes of iv are copied, so mode 3 needs an iv of at least that
            // length.
            System.arraycopy(iv, 0, this.seed, 0, 8);
        }
        // keys[0] becomes the high 32 bits and keys[1] the low; masking stops a negative keys[1]
        // from sign-filling the high half, so {1, 2} packs to 0x0000000100000002.
        this.initKey((keys[0] & 0xFFFFFFFFL) << 32 | keys[1] & 0xFFFFFFFFL, offset);
        // Equal limits make fillBuffer decrypt every block.
        this.maxRounds = 100;
        this.fullRounds = 100;
    }

    public TeaInputStream(InputStream inputStream, int[] keys, int offset, byte[] iv, int rounds, int ivMode) throws IOException {
        this(inputStream, keys, offset, iv, rounds, ivMode, (byte) 0);
    }

    @Override
    public int read() throws IOException {
        this.fillBuffer();
        if (pos >= limit) {
            return -1;
        } else {
            // Masking returns 0..255 so -1 stays reserved for end of data.
            return block[pos++] & 0xFF;
        }
    }

    @Override
    public int read(byte[] out, int offset, int len) throws IOException {
        int i = offset;
        int stop = offset + len;
        while (i < stop) {
            this.fillBuffer();
            if (pos >= limit) {
                if (i == offset) {
                    return -1;
                }
                // Equals i - offset, the bytes copied before data ran out.
                return len - (stop - i);
            }
            out[i] = block[pos++];
            i += 1;
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped;
        // Skipping reads and decrypts each byte, stopping early at end of data.
        for (skipped = 0L; skipped < n; ++skipped) {
            if (this.read() == -1) {
                break;
            }
        }

        return skipped;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        // Counts only bytes left in the current block and may block while fetching the next one.
        return limit - pos;
    }

    private void initKey(long key, int offset) {
        // An offset of 0 derives the subkeys from the key alone; any other offset mixes into three
        // of them.
        if (offset == 0) {
            this.expandKey(key);
        } else {
            subkey0 = (int) key;
            // The cast binds before the multiply, so the low 32 bits of key are multiplied by
            // offset in int arithmetic, wrapping on overflow.
            subkey1 = (int) key * offset;
            subkey2 = offset ^ (int) key;
            subkey3 = (int) (key >> 32);
        }
    }

    private void expandKey(long key) {
        subkey0 = (int) key;
        // goldenRatio widens to long for the multiply, and shifting by 32 keeps the high half of
        // the product.
        subkey1 = (int) (goldenRatio * (key >> 3) >> 32);
        subkey2 = (int) (key >> 32);
        subkey3 = (int) ((key >> 3) + goldenRatio);
    }

    private void decryptBlock() {
        if (mode == 3) {
            // The ciphertext is saved before it is overwritten, to become the next seed.
            System.arraycopy(block, 0, this.prevBlock, 0, block.length);
        }
        // Both halves are packed big-endian, with masks stopping sign extension of negative bytes.
        int feedback = (this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
        int decrypted = (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);

        // The multiplier runs rounds, rounds - 1, ... down to 1, so with 5 rounds the rounds use
        // 5, 4, 3, 2, 1 times goldenRatio.
        for (int i = 0; i < this.rounds; ++i) {
            // Since + binds tighter than ^, this subtracts (g * (rounds - i) + feedback) ^
            // ((feedback << 4) + subkey2) ^ ((feedback >>> 5) + subkey3).
            decrypted -= (goldenRatio * (this.rounds - i) + feedback ^ (feedback << 4) + this.subkey2 ^ (feedback >>> 5) + this.subkey3);
            // This runs after the low half changes, and reads as ((decrypted << 4) + subkey0) ^ (g
            // * (rounds - i) + decrypted) ^ ((decrypted >>> 5) + subkey1).
            feedback -= (decrypted << 4) + this.subkey0 ^ goldenRatio * (this.rounds - i) + decrypted ^ (decrypted >>> 5) + this.subkey1;
        }

        // Halves are written back big-endian.
        this.block[0] = (byte) (feedback >> 24);
        this.block[1] = (byte) (feedback >> 16);
        this.block[2] = (byte) (feedback >> 8);
        this.block[3] = (byte) (feedback);
        this.block[4] = (byte) (decrypted >> 24);
        this.block[5] = (byte) (decrypted >> 16);
        this.block[6] = (byte) (decrypted >> 8);
        this.block[7] = (byte) (decrypted);

        if (mode == 3) {
            // XORs with the old seed before the saved ciphertext replaces it.
            xorBlockWithSeed();
            System.arraycopy(this.prevBlock, 0, this.seed, 0, prevBlock.length);
        }
    }

    private void xorBlockWithSeed() {
        int i = 0;
        while (true) {
            if (i >= 8) {
                break;
            }
            block[i] ^= seed[i];
            ++i;
        }
    }

    private int fillBuffer() throws IOException {
        // Integer.MAX_VALUE marks that no lookahead byte has been read yet.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (pos == 8) {
            block[0] = (byte) nextByte;
            // Reached when no byte follows a fully served block, including an empty input.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            } else {
                int n = 1;
                // Loops because in.read may return fewer bytes than requested.
                while (true) {
                    int remaining = this.in.read(block, n, 8 - n);
                    if (remaining <= 0) {
                        break;
                    }

                    n += remaining;
                    if (n >= 8) {
                        break;
                    }
                }
                // A trailing fragment under 8 bytes is refused.
                if (n < 8) {
                    throw new IllegalStateException("unexpected block size");
                } else {
                    if (maxRounds == fullRounds) {
                        decryptBlock();
                    } else {
                        if (roundCounter <= maxRounds) {
                            decryptBlock();
                        }
                        advanceRound();
                    }
                    // Reading one byte ahead reveals whether this block is the last.
                    nextByte = in.read();
                    pos = 0;
                    // The last block's final byte gives how many bytes to drop, e.g. 2 leaves
                    // limit 6.
                    limit = nextByte < 0 ? 8 - (block[7] & 0xFF) : 8;
                    return limit;
                }
            }
        }
        return limit;
    }

    private void advanceRound() {
        // Wraps from fullRounds back to 1.
        if (roundCounter < fullRounds) {
            roundCounter++;
        } else {
            roundCounter = 1;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
