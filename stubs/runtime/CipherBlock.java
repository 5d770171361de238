// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string cipher, with the cipher steps.
package runtime;

/**
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class CipherBlock {
    public int block;
    public int index;
    public int left;
    public int mb;
    public int position;
    public int right;

    public static void expandKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int mix(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void reorderKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void reverseKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int roundFunction(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void scheduleKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int scramble(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void updateKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
