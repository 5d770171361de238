// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package support;

public class IndexState {
    public int index;
}
