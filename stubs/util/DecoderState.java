// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package util;

public class DecoderState {
    public char currentChar;
    public int index;
}
