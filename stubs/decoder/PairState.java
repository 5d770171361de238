// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoder;

public class PairState {
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
