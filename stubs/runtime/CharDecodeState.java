// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class CharDecodeState {
    public int count;
    public int counter;
    public char current;
    public int index;
    public int mark;
    public int offset;
    public int position;
    public char previous;
    public int rotation;
    public int seed;
}
