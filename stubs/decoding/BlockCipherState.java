// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package decoding;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class BlockCipherState {
    public int index;
    public int left;
    public int offset;
    public int right;

    public static int mix(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void permuteKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static char[] prepare(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static void reverseKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void rotateKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int roundFunction(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
