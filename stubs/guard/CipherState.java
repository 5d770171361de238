// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package guard;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class CipherState {
    public int count;
    public char current;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int keyB;
    public int keyC;
    public int left;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char value;
    public int values;

    public static int mix(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void mixKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void permute(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static char[] permute(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static void prepareKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void prepareKeys(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void reverseKey(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int round(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static int roundFunction(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
