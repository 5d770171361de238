// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package decoding;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 */
public class CipherState {
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int offset;
    public long payloadIndex;
    public int rotation;
    public char second;
    public int secondColumn;
    public int secondRow;

    public static char[] decrypt(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] keystream(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] prepare(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
