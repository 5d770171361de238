/*
 * Mutable holder for a single int value, shared by reference.
 */
package o;

public class IntValue {
    public int value;
}
