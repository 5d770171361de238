// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string cipher, with the cipher steps.
package runtime;

/**
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class IntDecrypt {
    public int index;
    public int keyC;
    public int stateA;

    public static void expandKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int mix(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
