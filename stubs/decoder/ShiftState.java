// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoder;

public class ShiftState {
    public int count;
    public char current;
    public int index;
    public int position;
    public char previous;
    public int shift;
}
