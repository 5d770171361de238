// Stand-in for the obfuscator's runtime (not in the source): a state holder of its string cipher, with the cipher steps.
package o;

/**
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 */
public class ICustomTabsServiceStub {
    public int ArtificialStackFrames;
    public int ICustomTabsCallback;
    public int a;

    public static int ICustomTabsCallback(int p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }

    public static void ICustomTabsCallback(int[] p0) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
