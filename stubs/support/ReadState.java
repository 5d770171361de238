// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package support;

public class ReadState {
    public char current;
    public int index;
    public int shift;
}
