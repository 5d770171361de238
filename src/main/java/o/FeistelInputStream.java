/*
 * Decrypts an underlying stream in 8-byte blocks with FeistelCipher.transform, using the round
 * keys and S-boxes of a FeistelKey. fillBuffer reads and decrypts a whole block once the current
 * one is used up. It keeps one byte of lookahead so it can tell the last block, and that block's
 * final byte gives how many trailing bytes to drop. read, skip and available all serve bytes from
 * block between pos and limit through fillBuffer. In mode 2 each decrypted block is XORed with the
 * previous ciphertext block, starting from the supplied iv.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream for decrypting with a Feistel cipher.
 */
public class FeistelInputStream extends FilterInputStream {
    private final int fullRounds;
    private final int maxRounds;
    /**
     * Cycles from 1 to fullRounds through advanceRound; it only matters when maxRounds differs
     * from fullRounds.
     */
    private int roundCounter = 1;
    private int nextByte = Integer.MAX_VALUE; // Buffer the next byte to ensure that block buffering is clean.
    private final int rounds;
    private byte[] iv;
    private int[] tmp;
    private FeistelKey cipher;
    private byte[] block;
    private int pos;
    private int limit;
    private byte[] savedBlock;
    /**
     * Only the value 2 turns on block chaining with iv; any other value decrypts each block on its
     * own.
     */
    private int mode;

    private FeistelInputStream(InputStream inputStream, int[] keys, byte[] iv, int rounds, boolean reducedRounds, int ivMode, byte buggyA) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        // Clamped to 3..16; for example, 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedBlock = new byte[8];
        this.tmp = new int[2];
        // Both start at 8 so the first read finds the block spent and fills it.
        this.pos = 8;
        this.limit = 8;
        mode = ivMode;
        if (ivMode == 2) {
            // Only the first 8 bytes of iv are copied, so in mode 2 iv must hold at least 8 bytes.
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        this.cipher = new FeistelKey(keys, this.rounds, true, reducedRounds);
        // With maxRounds equal to fullRounds, fillBuffer takes the branch that decrypts every
        // block.
        this.maxRounds = 100;
        this.fullRounds = 100;
    }

    public FeistelInputStream(InputStream inputStream, int[] keys, byte[] iv, int rounds, boolean reducedRounds, int ivMode) throws IOException {
        this(inputStream, keys, iv, rounds, false, ivMode, (byte) 0);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (pos >= limit) {
            return -1;
        } else {
            // Masking with 0xFF returns 0..255, so -1 can only mean end of data.
            return block[pos++] & 0xFF;
        }
    }

    @Override
    public int read(byte[] out, int offset, int len) throws IOException {
        int i = offset;
        int stop = offset + len;
        while (i < stop) {
            fillBuffer();
            if (pos >= limit) {
                if (i == offset) {
                    return -1;
                }
                // Returns the bytes copied so far, i - offset; for example, 3 when only 3 of 10
                // requested bytes remained.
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
        // Skips by reading one byte at a time, so skipped bytes are still decrypted, and it stops
        // early at end of data.
        for (skipped = 0L; skipped < n; ++skipped) {
            if (this.read() == -1) {
                break;
            }
        }

        return skipped;
    }

    @Override
    public int available() throws IOException {
        this.fillBuffer();
        // Counts only what is left in the current decrypted block, and it may block while
        // fillBuffer reads the next one.
        return limit - pos;
    }

    @Override
    public boolean markSupported() {
        // A decrypted block and the chaining state cannot be rewound, so mark and reset are
        // refused.
        return false;
    }

    private void decryptBlock() {
        if (mode == 2) {
            // The ciphertext is saved before decryption overwrites block, since it becomes the
            // next block's iv.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }
        // Each half is packed big-endian; masking after the shift keeps a negative byte from
        // sign-filling the other bytes.
        FeistelCipher.transform(
                (block[0] << 24 & 0xFF000000) + (block[1] << 16 & 0xFF0000) + (block[2] << 8 & 0xFF00) + (block[3] & 0xFF),
                (block[4] << 24 & 0xFF000000) + (block[5] << 16 & 0xFF0000) + (block[6] << 8 & 0xFF00) + (block[7] & 0xFF),
                false, rounds, cipher.roundKeys, cipher.sBoxes, tmp
        );
        // The two halves go back into block big-endian, the same order they were read.
        block[0] = (byte) (tmp[0] >> 24);
        block[1] = (byte) (tmp[0] >> 16);
        block[2] = (byte) (tmp[0] >> 8);
        block[3] = (byte) (tmp[0]);
        block[4] = (byte) (tmp[1] >> 24);
        block[5] = (byte) (tmp[1] >> 16);
        block[6] = (byte) (tmp[1] >> 8);
        block[7] = (byte) (tmp[1]);
        if (mode == 2) {
            // XORs with the previous ciphertext first, and only then replaces iv with this block's
            // saved ciphertext.
            xorBlockWithSeed();
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    private void xorBlockWithSeed() {
        int i = 0;
        while (true) {
            if (i >= 8) {
                break;
            }
            block[i] ^= iv[i];
            ++i;
        }
    }

    private int fillBuffer() throws IOException {
        // Integer.MAX_VALUE means no lookahead byte has been read yet, which holds only before the
        // first fill.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // pos reaches 8 only after the whole block was served, so a new block is needed.
        if (pos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                // Reached when no byte follows a fully served block, including an empty input.
                throw new IllegalStateException("unexpected block size");
            } else {
                int n = 1;
                do {
                    // in.read may return fewer bytes than asked for, so the loop keeps reading
                    // until 8 bytes are in or the stream ends.
                    int remaining = in.read(block, n, 8 - n);
                    if (remaining <= 0) {
                        break;
                    }

                    n += remaining;
                } while (n < 8);

                // A trailing fragment shorter than 8 bytes is refused.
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
                    // One byte is read ahead so a block can be recognized as the last one.
                    nextByte = in.read();
                    pos = 0;
                    // On the last block its final byte gives how many bytes to drop; a final byte
                    // of 3 gives limit 5.
                    limit = nextByte < 0 ? 8 - (block[7] & 0xFF) : 8;
                    return limit;
                }
            }
        }
        return limit;
    }

    private void advanceRound() {
        // Counts up to fullRounds and then wraps back to 1.
        if (roundCounter < fullRounds) {
            roundCounter++;
        } else {
            roundCounter = 1;
        }
    }
}
