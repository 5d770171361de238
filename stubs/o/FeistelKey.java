// Stand-in for the obfuscator's runtime (not in the source): the key schedule of its Feistel cipher (used by o.FeistelInputStream and o.KeyRound).
package o;

/**
 * The cipher's key tables aren't in the source: its round function and key-table steps
 * throw UnsupportedOperationException saying so.
 * defaultKey stays null: its S-boxes are hidden tables that aren't in the source.
 */
public class FeistelKey {
    public static FeistelKey defaultKey;
    public int[] roundKeys;
    public int[][] sBoxes;

    public FeistelKey(int[] p0, int p1, boolean p2, boolean p3) {
        throw new UnsupportedOperationException("the obfuscator's key tables aren't in the source");
    }
}
