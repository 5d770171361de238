/*
 * Decides whether an edge matrix shows a rounded corner by tracing inside cells from the last
 * column leftward. Each candidate start row goes to isEdgeRow, which asks findAlignedEdge how far
 * down the run reaches in each column and starts the next column there.
 */
package com.velberen.android.identity.govid.ui.camera

import kotlin.math.max
import kotlin.math.min

fun hasRoundedCorner(edgeMatrix: MatrixData): Boolean {
    // Only start rows in the top half are tried, and only where the last column's cell is inside.
    for (i in 0 until edgeMatrix.level / 2) {
        if (edgeMatrix.isWithin(i, edgeMatrix.accuracy - 1)) {
            if (isEdgeRow(edgeMatrix, i)) {
                return true
            }
        }
    }
    return false
}

private fun isEdgeRow(edgeMatrix: MatrixData, rowNumber: Int): Boolean {
    // index of the last row
    val size = edgeMatrix.level - 1
    val accuracy = edgeMatrix.accuracy
    val halfAccuracy = accuracy / 2

    // walks the columns from right to left, starting next to the last column
    var columnNumber = accuracy - 2
    var lastEndIndex: Int = rowNumber
    var firstEndIndex: Int = rowNumber
    var nodeChanges = 0
    while (firstEndIndex <= size && columnNumber >= 0) {
        lastEndIndex = findAlignedEdge(edgeMatrix, firstEndIndex, lastEndIndex, columnNumber)

        // Reaching the last row by the middle column counts as a corner; with accuracy 8 that
        // means column 4 or lower.
        if (lastEndIndex == size && columnNumber <= halfAccuracy) return true
        // Counts consecutive columns where the run did not move down; more than halfAccuracy stops
        // the trace.
        if (lastEndIndex == firstEndIndex) nodeChanges = nodeChanges + 1 else nodeChanges = 0

        if (
            !edgeMatrix.isWithin(lastEndIndex, columnNumber) ||
            nodeChanges > halfAccuracy
        ) break

        columnNumber--
        firstEndIndex = lastEndIndex
        // The window widens leftward: with accuracy 8, column 5 adds one row past the previous
        // end, column 0 adds six.
        lastEndIndex = min(size, lastEndIndex + accuracy - 2 - columnNumber)
    }
    return false
}

private fun findAlignedEdge(edgeMatrix: MatrixData, startIndex: Int, endIndex: Int, columnNumber: Int): Int {
    var hasFoundLeaky = false
    var i = startIndex
    while (i <= endIndex) {
        if (edgeMatrix.isWithin(i, columnNumber)) {
            i++
            continue
        }

        // a single missing pixel is skipped if the next one is inside again
        if (!hasFoundLeaky && i < endIndex && edgeMatrix.isWithin(i + 1, columnNumber)) {
            i++
            hasFoundLeaky = true
            continue
        }
        i--
        break
    }
    // Gives the last inside row, clamped to 0..endIndex.
    return max(0, min(endIndex, i))
}
