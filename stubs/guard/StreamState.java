// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package guard;

public class StreamState {
    public int index;
    public char value;
}
