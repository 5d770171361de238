// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package dispatch;

public class KeyedDecodeCursor {
    public int index;
    public int key;
}
