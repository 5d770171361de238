// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class PairState {
    public int col1;
    public int col2;
    public char first;
    public int index;
    public int row1;
    public int row2;
    public char second;
}
