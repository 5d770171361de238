// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class PairCipherState {
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int offsetA;
    public int offsetB;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char valueA;
    public char valueB;
    public int width;
}
