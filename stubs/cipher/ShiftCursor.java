// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package cipher;

public class ShiftCursor {
    public char current;
    public int index;
    public int rotation;
    public int shift;
}
