// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class ShiftCursor {
    public char current;
    public int position;
    public int shift;
}
