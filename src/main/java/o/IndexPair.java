/*
 * Mutable holder for two public ints, first and second.
 */
package o;

public class IndexPair {
    public int first;
    public int second;
}
