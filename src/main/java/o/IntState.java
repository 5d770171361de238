/*
 * Mutable holder for a single int value, shared by reference.
 */
package o;

public class IntState {
    public int value;
}
