// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class CipherPairState {
    public int col1;
    public int col2;
    public char first;
    public int position;
    public int row1;
    public int row2;
    public char second;
}
