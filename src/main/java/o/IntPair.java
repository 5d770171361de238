/*
 * Mutable holder for two public ints, first and second.
 */
package o;

public class IntPair {
    public int first;
    public int second;
}
