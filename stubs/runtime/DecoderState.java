// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package runtime;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 */
public class DecoderState {
    public char charA;
    public char charB;
    public int colShift;
    public int columns;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int rotation;
    public int rowShift;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public char value;

    public static char[] decode(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] permute(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
