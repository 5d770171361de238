package com.velberen.android.identity.govid.ui.camera

interface MatrixData {

    /**
     * The Level of Matrix.
     *
     */
    val level: Int

    /**
     * The Accuracy of Matrix.
     *
     */
    val accuracy: Int

    /**
     * Check the value of the given argument is within the range
     *
     * @param lowerRange Start of the range
     * @param upperRange end of the range
     * @return `true` / `false`
     */
    fun isWithin(lowerRange: Int, upperRange: Int): Boolean

}
