// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package cipher;

public class PairCursor {
    public int index;
    public int position;
}
