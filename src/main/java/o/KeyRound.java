/*
 * Holds three int fields and two static helpers: one reverses an int array in place. The other
 * mixes the four bytes of an int, high byte first, through the four S-box tables of
 * FeistelKey.defaultKey.
 */
package o;

public class KeyRound {
    public int keyA;
    public int keyB;
    public int keyC;

    public static void reverseKey(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int tmp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = tmp;
        }
    }

    public static int roundFunc(int input) {
        return (FeistelKey.defaultKey.sBoxes[0][input >>> 24 & 255] + FeistelKey.defaultKey.sBoxes[1][input >>> 16 & 255]
                ^ FeistelKey.defaultKey.sBoxes[2][input >>> 8 & 255]) + FeistelKey.defaultKey.sBoxes[3][input & 255];
    }

}
