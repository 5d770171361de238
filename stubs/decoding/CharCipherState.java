// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoding;

public class CharCipherState {
    public int index;
    public int seed;
}
