// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package guard;

public class DecoderState {
    public int ch;
    public int count;
    public int counter;
    public char current;
    public int index;
    public int key;
    public int position;
    public char previous;
    public int rotation;
    public int secondChar;
}
