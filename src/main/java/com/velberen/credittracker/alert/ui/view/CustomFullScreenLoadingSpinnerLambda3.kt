/*
 * Provides a composable entry point that draws CustomFullScreenLoadingSpinner with every default
 * argument. CustomFullScreenLoadingSpinnerLambda2 passes it as the content of its MaterialTheme.
 * When the object is first initialized, it also fills a character table once and sets a counter.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composable

object CustomFullScreenLoadingSpinnerLambda3 {
    private var counterOne = 1
    private var counterTwo = 0

    /**
     * Shows the loading spinner with all of its default arguments.
     */
    @Composable
    fun renderLoadingSpinner() {
        CustomFullScreenLoadingSpinner()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This empty array is
     * assigned first, and the init block below then replaces it through initCharTable. If the init
     * block were moved above this declaration, this initializer would run afterwards and empty the
     * table again.
     */
    private var charTable: CharArray = charArrayOf()

    init {
        initCharTable()
        // counterOne still holds 1 here, so counterTwo becomes (1 + 67) % 128 = 68.
        counterTwo = (counterOne + 67) % 128
    }

    /**
     * Each call assigns a new array rather than filling the existing one in place, so earlier
     * references to the old array see no change.
     */
    private fun initCharTable() {
        charTable = charArrayOf(
            '\ua47a', '\ua490', '\ua492', '\ua498', '\ua4c7', '\ua4d6', '\ua4f4', '\ua4f6', '\ua4cb',
            '\ua4f1', '\ua495', '\ua4f7', '\ua4d3', '\ua4f6', '\ua4f2', '\ua4d7', '\ua4c9', '\ua4d4',
            '\ua4d7', '\ua4d6', '\ua4c1', '\ua4c5', '\ua4c8', '\ua4d7', '\ua4cc', '\ua4c0', '\ua4ca',
            '\ua4c5', '\ua4c5', '\ua4c9', '\ua4cd', '\ua4d7', '\ua4c8', '\ua4c7', '\ua4c3', '\ua4d6',
            '\ua4d2', '\ua4c5', '\ua4f9', '\ua4d4', '\ua4d1', '\ua4df', '\ua4de', '\ua4c6', '\ua4e4',
            '\ua49c', '\ua490', '\ua4e3', '\ua4e2', '\ua49d', '\ua49f', '\ua490', '\ua498', '\ua451',
            '\ua4cb', '\ua4c9', '\ua4c0', '\ua4f9', '\ua4c3', '\ua4c2', '\ua4fe', '\ua4fc', '\ua4cf',
            '\ua4c0', '\ua4c1', '\ua4c2', '\ua4ce', '\ua4c9', '\ua4cc', '\ua4ca', '\ua4ef', '\ua497',
            '\ua4fe', '\ua4d6', '\ua4d7', '\ua4c9', '\ua4cc', '\ua4f1', '\ua4fd', '\ua4ca', '\ua4ce',
            '\ua4fb', '\ua4ff', '\ua4c0', '\ua4cf', '\ua4c5', '\ua4c1', '\ua4fd', '\ua4fd', '\ua4c2',
            '\ua4f8', '\ua4c4', '\ua4cf', '\ua4c0', '\ua4fd', '\ua4f9', '\ua4ce', '\ua4cf', '\ua4cc',
            '\ua4c1', '\ua4cf', '\ua4fc', '\ua4fb', '\ua4e9', '\ua4ed', '\ua4c4', '\ua4c3', '\ua4c3',
            '\ua4c7', '\ua4f8', '\ua498', '\ua482', '\ua489', '\ua494', '\ua495', '\ua496', '\ua496',
            '\ua497', '\ua496', '\ua493', '\ua496', '\ua48a', '\ua495', '\ua4ec', '\ua4c3', '\ua4cc',
            '\ua4cc', '\ua4d7', '\ua4d7', '\ua4cc', '\ua4c8', '\ua4d6', '\ua4f2', '\ua48b', '\ua486',
            '\ua495', '\ua4fe', '\ua4d6', '\ua4d7', '\ua4c9', '\ua4cc', '\ua4f1', '\ua4fd', '\ua4ca',
            '\ua4ce', '\ua4fb', '\ua4ff', '\ua4c0', '\ua4cf', '\ua4c5', '\ua4c1', '\ua4fd', '\ua4fd',
            '\ua4c2', '\ua4f8', '\ua4c4', '\ua4cf', '\ua4c0', '\ua4fd', '\ua4f9', '\ua4ce', '\ua4cf',
            '\ua4cc', '\ua4c1', '\ua4cf', '\ua4ea', '\ua4ee', '\ua4cb', '\ua4f3', '\ua495', '\ua48a',
            '\ua488', '\ua48b', '\ua4e4', '\ua4c1', '\ua4cc', '\ua4ed', '\ua4e2', '\ua4f8', '\ua4c2',
            '\ua4ce', '\ua4cc', '\ua4c0', '\ua4c4', '\ua4cd', '\ua4cc', '\ua4c1', '\ua4e1', '\ua4e2',
            '\ua4c0', '\ua4cf', '\ua4c6', '\ua4c4', '\ua4cc', '\ua4d6', '\ua4d7', '\ua4c1', '\ua4f8',
            '\ua4c3', '\ua4c2', '\ua4cf', '\ua4ea', '\ua4e3', '\ua4c4', '\ua4c2', '\ua4cf', '\ua4d7',
            '\ua4e9', '\ua4e9', '\ua4cb', '\ua4ef', '\ua4e8', '\ua4cb', '\ua4c3', '\ua4cc', '\ua4e8',
            '\ua492', '\ua4f1', '\ua4cc'
        )
    }
}
