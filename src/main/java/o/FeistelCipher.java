package o;

public class FeistelCipher {
    /**
     * Runs one 64-bit block through the Feistel rounds. Unless {@code inverse} is set,
     * the key array is reversed for the rounds and restored afterwards.
     */
    public static void transform(int input, int output, boolean inverse, int rounds, int[] keys, int[][] subKeys, int[] out) {
        int rhs = input;
        int xor = output;
        int tmpRounds;

        if (!inverse) {
            reverseKey(keys);
        }

        // Main cipher rounds.
        for (tmpRounds = 0; tmpRounds < rounds; tmpRounds++) {
            int tmp = rhs ^ keys[tmpRounds];
            rhs = xor ^ roundFunc(tmp, subKeys);
            xor = tmp;
        }

        // Final whitening with the last two keys; the halves are swapped on output.
        rhs ^= keys[keys.length - 2];
        xor ^= keys[keys.length - 1];

        if (!inverse) {
            reverseKey(keys);
        }

        out[0] = xor;
        out[1] = rhs;
    }

    private static void reverseKey(int[] roundKey) {
        for (int i = 0; i < roundKey.length / 2; i++) {
            int tmp = roundKey[i];
            roundKey[i] = roundKey[roundKey.length - i - 1];
            roundKey[roundKey.length - i - 1] = tmp;
        }
    }

    private static int roundFunc(int input, int[][] subKeys) {
        int sbox0 = subKeys[0][input >>> 24];
        int sbox1 = subKeys[1][input >>> 16 & 0xff];
        int sbox2 = subKeys[2][input >>> 8 & 0xff];
        int sbox3 = subKeys[3][input & 0xff];
        return (sbox0 + sbox1 ^ sbox2) + sbox3;
    }
}
