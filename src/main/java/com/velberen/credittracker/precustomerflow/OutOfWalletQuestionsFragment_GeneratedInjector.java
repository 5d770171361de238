/*
 * Declares an empty public interface with no methods, only a type name.
 */
package com.velberen.credittracker.precustomerflow;

public interface OutOfWalletQuestionsFragment_GeneratedInjector {
}
