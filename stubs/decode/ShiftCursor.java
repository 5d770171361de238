// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decode;

public class ShiftCursor {
    public char currentChar;
    public int index;
    public int rotation;
}
