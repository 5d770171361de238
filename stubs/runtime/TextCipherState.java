// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package runtime;

public class TextCipherState {
    public int count;
    public char current;
    public int index;
    public char previous;
}
