// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package helpers;

public class DecodeState {
    public int count;
    public int current;
    public int index;
    public int previous;
}
