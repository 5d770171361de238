// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package codec;

public class DecodeCursor {
    public char current;
    public int index;
    public int shift;
}
