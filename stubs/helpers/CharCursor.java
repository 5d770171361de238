// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package helpers;

public class CharCursor {
    public char current;
    public int index;
    public int length;
    public int shift;
}
