/*
 * Mutable holder for two chars and five int counters.
 */
package o;

public class KeyStreamState {

    public int index;
    public int second;
    public int first;
    public int length;
    public int count;
    public char firstChar;
    public char secondChar;
}
