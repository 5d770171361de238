// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string cipher, with the cipher steps.
package cipher;

/**
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void permuteKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void reverseKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int roundFunction(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int roundValue(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void swapKeyOrder(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void swapKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
