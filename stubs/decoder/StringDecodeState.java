// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package decoder;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 */
public class StringDecodeState {
    public int count;
    public int counter;
    public int current;
    public int currentChar;
    public int index;
    public int position;
    public int secondChar;

    public static char[] prepare(int p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] prepare(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
