// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class CharDecodeState {
    public char current;
    public char currentChar;
    public int index;
    public int mark;
    public int rotation;
    public int seed;
}
