// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package obfuscation;

public class DecodeCursor {
    public int index;
}
