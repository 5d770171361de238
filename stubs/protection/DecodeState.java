// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package protection;

public class DecodeState {
    public int count;
    public char current;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public int value;

    public static char[] prepare(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
