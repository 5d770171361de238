// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package guard;

public class LongCipherState {
    public int index;
    public int seed;
}
