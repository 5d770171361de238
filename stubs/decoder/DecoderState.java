// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package decoder;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 */
public class DecoderState {
    public int back;
    public char current;
    public char currentChar;
    public char edge;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int mark;
    public int offset;
    public int outputIndex;
    public int position;
    public char previous;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char value;

    public static char[] unpack(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
