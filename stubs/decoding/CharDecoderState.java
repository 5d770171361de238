// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class CharDecoderState {
    public int count;
    public int currentChar;
    public int position;
    public int secondChar;
}
