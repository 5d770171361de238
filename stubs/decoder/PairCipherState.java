// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoder;

public class PairCipherState {
    public int col;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int row;
    public int rows;
    public char second;
    public int secondColumn;
    public int secondRow;
}
