// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package protection;

public class CharState {
    public int count;
    public int current;
    public int position;
    public int previous;
}
