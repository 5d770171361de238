/*
 * Declares an empty class whose instances hold no state.
 */
package com.velberen.gravity.sheets

class FullScreenDialogFragmentManager
