/*
 * Mutable holder pairing one character with an int count.
 */
package o;

public class CharCount {
    public int count;
    public char ch;
}
