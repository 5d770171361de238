// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decode;

public class DecodeState {
    public int counter;
    public int current;
    public int currentChar;
    public int index;
    public int position;
    public int previousChar;
    public int secondChar;
}
