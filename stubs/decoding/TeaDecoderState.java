// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class TeaDecoderState {
    public int index;
}
