// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package cipher;

public class PairCipherState {
    public int column1;
    public int column2;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public int row1;
    public int row2;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
