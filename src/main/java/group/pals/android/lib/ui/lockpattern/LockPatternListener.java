/*
 * Declares an empty listener type with no methods for implementers to supply.
 */
package group.pals.android.lib.ui.lockpattern;

public interface LockPatternListener {
}
