// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package protection;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class CipherState {
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public int keyB;
    public int keyC;
    public int left;
    public int offset;
    public int position;
    public int right;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;

    public static char[] decode(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] decrypt(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static void expandKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int mix(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void transformKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
