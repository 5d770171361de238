// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoder;

public class CharDecodeState {
    public char current;
    public int index;
    public int key;
    public int mark;
    public int offset;
    public int position;
    public char previous;
    public char value;
}
