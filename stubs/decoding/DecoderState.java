// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class DecoderState {
    public int counter;
    public char current;
    public char currentChar;
    public int index;
    public int key;
    public int mark;
    public char nextKey;
    public char output;
    public int position;
    public char previous;
    public char secondChar;
    public int shift;
    public char value;
}
