/*
 * Declares an empty interface that has no members of its own.
 */
package com.velberen.credittracker.fcr.ui.view;

public interface AccountsBalancesTipDialogFragment_GeneratedInjector {
}
