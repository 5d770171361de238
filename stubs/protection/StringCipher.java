// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string decoder, with the decoder steps.
package protection;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 */
public class StringCipher {
    public int index;
    public int offset;

    public static char[] decrypt(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] permute(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }

    public static char[] unpack(long p0, char[] p1, int p2) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
