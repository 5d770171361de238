// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class PairCursor {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char second;
    public int secondColumn;
    public int secondRow;
}
