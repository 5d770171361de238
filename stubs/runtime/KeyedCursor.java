// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class KeyedCursor {
    public int index;
    public int key;
}
