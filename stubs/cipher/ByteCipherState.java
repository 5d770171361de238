// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package cipher;

public class ByteCipherState {
    public char current;
    public int index;
    public int length;
    public int position;
    public char previous;
}
