// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package reflection;

public class DecodeState {
    public int current;
    public int cursor;
    public int index;
    public int position;
    public int previous;
}
