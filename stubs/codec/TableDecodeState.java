// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package codec;

public class TableDecodeState {
    public int count;
    public char current;
    public int position;
    public char previous;
}
