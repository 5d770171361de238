package com.velberen.android.identity.signin.lockpattern

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.min

/**
 * The 3x3 grid of dots the user draws a SureSwipe pattern on: the cells the finger passes over are
 * selected in order (a cell skipped between two selected ones on a line is selected too), and
 * lifting the finger hands the pattern to the [OnPatternListener].
 */
class LockPatternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** One dot of the grid. */
    class Cell private constructor(val row: Int, val column: Int) {

        override fun toString(): String = "(row=$row, column=$column)"

        companion object {
            /**
             * There is one instance per position, so cells compare by identity. of() throws for a
             * row or column outside 0..2.
             */
            private val cells = Array(SIZE) { row -> Array(SIZE) { column -> Cell(row, column) } }

            @JvmStatic
            fun of(row: Int, column: Int): Cell = cells[row][column]
        }
    }

    /** Told when a pattern starts, grows by a cell, and is finished. */
    interface OnPatternListener {
        fun onPatternStart()

        fun onPatternCellAdded(pattern: List<Cell>?)

        fun onPatternDetected(pattern: List<Cell>?)
    }

    private var listener: OnPatternListener? = null
    private val pattern = ArrayList<Cell>()
    /**
     * Mirrors pattern: a cell is in pattern exactly when it is marked here.
     */
    private val selected = Array(SIZE) { BooleanArray(SIZE) }
    private var inProgress = false
    private var fingerX = 0f
    private var fingerY = 0f

    private val accent = ContextCompat.getColor(context, R.color.patternColorAccent)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accent }
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = accent
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setOnPatternListener(listener: OnPatternListener?) {
        this.listener = listener
    }

    /** Clears the drawn pattern, ready for a new one. */
    fun clearPattern() {
        pattern.clear()
        selected.forEach { it.fill(false) }
        inProgress = false
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view leaves the touch to others.
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Every new touch starts a fresh pattern.
                clearPattern()
                inProgress = true
                listener?.onPatternStart()
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Batched points are tracked before the latest one, so a fast swipe does not skip
                // the cells it passed between move events.
                for (i in 0 until event.historySize) {
                    track(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                track(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                inProgress = false
                // A touch that hit no cell reports nothing.
                if (pattern.isNotEmpty()) {
                    // A copy is passed, so later touches don't change the listener's list.
                    listener?.onPatternDetected(ArrayList(pattern))
                }
                // Redraws without the line to the finger.
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> clearPattern()
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        fingerX = x
        fingerY = y
        val hit = cellAt(x, y)
        if (hit != null && !selected[hit.row][hit.column]) {
            pattern.lastOrNull()?.let { last ->
                val rowGap = hit.row - last.row
                val columnGap = hit.column - last.column
                // From (0,0) to (2,2) the gaps are 2 and 2, so (1,1) is selected first. From (0,0)
                // to (0,2), (0,1) is. Adjacent cells and moves like (0,0) to (2,1) add no middle.
                val passesOverMiddle = (abs(rowGap) == 2 || rowGap == 0) && (abs(columnGap) == 2 || columnGap == 0)
                if (passesOverMiddle) {
                    select(Cell.of(last.row + rowGap / 2, last.column + columnGap / 2))
                }
            }
            select(hit)
        }
        invalidate()
    }

    private fun select(cell: Cell) {
        // A cell is never added twice, so a pattern holds at most 9 cells.
        if (selected[cell.row][cell.column]) {
            return
        }
        selected[cell.row][cell.column] = true
        pattern.add(cell)
        listener?.onPatternCellAdded(ArrayList(pattern))
    }

    // A touch selects a cell when it falls within the inner part of the cell's square.
    private fun cellAt(x: Float, y: Float): Cell? {
        val cellWidth = contentWidth() / SIZE
        val cellHeight = contentHeight() / SIZE
        // Example: content 300 px wide with no padding gives cells 100 px wide and a hit radius of
        // 35. x=160 is column 1, 10 px from its centre at 150, so it hits; x=190 is 40 px off and
        // misses.
        val column = ((x - paddingLeft) / cellWidth).toInt()
        val row = ((y - paddingTop) / cellHeight).toInt()
        // Touches outside the grid select nothing.
        if (row !in 0 until SIZE || column !in 0 until SIZE) {
            return null
        }
        val hitRadius = min(cellWidth, cellHeight) * HIT_FACTOR
        val inside = abs(x - centerX(column)) <= hitRadius && abs(y - centerY(row)) <= hitRadius
        return if (inside) Cell.of(row, column) else null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: 300 px of content gives 300/3*0.08 = 8 px dots and 8 px lines; selected dots
        // are drawn at 16 px.
        val radius = min(contentWidth(), contentHeight()) / SIZE * DOT_FACTOR
        pathPaint.strokeWidth = radius
        for (i in 1 until pattern.size) {
            val from = pattern[i - 1]
            val to = pattern[i]
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint)
        }
        if (inProgress) {
            // The trailing line to the finger is drawn only while a pattern is in progress.
            pattern.lastOrNull()?.let { canvas.drawLine(centerX(it.column), centerY(it.row), fingerX, fingerY, pathPaint) }
        }
        for (row in 0 until SIZE) {
            for (column in 0 until SIZE) {
                val dotRadius = if (selected[row][column]) radius * 2 else radius
                canvas.drawCircle(centerX(column), centerY(row), dotRadius, dotPaint)
            }
        }
    }

    private fun contentWidth(): Float = (width - paddingLeft - paddingRight).toFloat()

    private fun contentHeight(): Float = (height - paddingTop - paddingBottom).toFloat()

    private fun centerX(column: Int): Float = paddingLeft + contentWidth() / SIZE * (column + 0.5f)

    private fun centerY(row: Int): Float = paddingTop + contentHeight() / SIZE * (row + 0.5f)

    private companion object {
        const val SIZE = 3
        const val HIT_FACTOR = 0.35f
        const val DOT_FACTOR = 0.08f
    }
}
