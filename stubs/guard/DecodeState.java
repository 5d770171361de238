// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package guard;

public class DecodeState {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public int length;
    public int mark;
    public int position;
    public char previous;
    public int rotation;
    public char secondChar;
    public int shift;
}
