/*
 * Mutable holder for two characters plus an index and count.
 */
package o;

public class CharPairCursor {
    public int count;
    public int index;
    public char firstChar;
    public char secondChar;
}
