// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package support;

public class DecodeCursor {
    public char current;
    public char currentChar;
    public int index;
    public int length;
    public int shift;
}
