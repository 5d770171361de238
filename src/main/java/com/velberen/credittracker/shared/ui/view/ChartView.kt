package com.velberen.credittracker.shared.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory
import com.velberen.credittracker.shared.util.Utils

/**
 * The score history chart: one point per score, joined by a line over the score range, with an
 * optional goal line. A tap selects the nearest point and tells the listener which score it is.
 */
class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var valueListener: OnChartValueSelectedListener? = null
        private set

    private var scores: List<ScoreHistory> = emptyList()
    private var goal: Int? = null
    /**
     * -1 means no point is selected. setScoreList resets it because indices refer to the old list.
     */
    private var selected = -1
    /**
     * Starts at 1, so the full line is drawn even when animateChart is never called.
     */
    private var progress = 1f

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = ContextCompat.getColor(context, R.color.chart_line)
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.chart_line)
    }
    private val goalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = ContextCompat.getColor(context, R.color.chart_goal)
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        valueListener = listener
    }

    fun setScoreList(scoreList: List<ScoreHistory>?) {
        // A null list clears the chart.
        scores = scoreList.orEmpty()
        selected = -1
        invalidate()
    }

    /**
     * The goal is set before the scores, so the single redraw in setScoreList shows both.
     */
    fun setGoalScoreHistory(goal: Int, scoreHistory: List<ScoreHistory>) {
        this.goal = goal
        setScoreList(scoreHistory)
    }

    /** Draws the line from the first score to the last. */
    fun animateChart() {
        // Each frame sets progress and redraws. At 0.5 with 10 scores, the first 5 points are
        // drawn.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_MILLIS
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    private fun xOf(index: Int): Float {
        // Points are inset by their radius so that the end circles stay inside the view.
        val left = paddingLeft + RADIUS_DP * density
        val width = width - paddingRight - RADIUS_DP * density - left
        // With one score the point sits in the middle, which avoids dividing by size - 1 = 0.
        return if (scores.size < 2) left + width / 2 else left + width * index / (scores.size - 1)
    }

    private fun yOf(score: Int): Float {
        val top = paddingTop + RADIUS_DP * density
        // When the month axis is on, 1.5 label heights are left free at the bottom for the labels.
        val height = height - paddingBottom - RADIUS_DP * density - top - (if (monthAxis) labelPaint.textSize * 1.5f else 0f)
        // Scores outside 300..850 are drawn at the edge. 575 sits halfway down, since (850 - 575)
        // / 550 = 0.5.
        val clamped = score.coerceIn(MIN_SCORE, MAX_SCORE)
        return top + height * (MAX_SCORE - clamped) / (MAX_SCORE - MIN_SCORE).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The goal line is drawn even with no scores. It spans the padded width, not the inset
        // used for the points.
        goal?.let { canvas.drawLine(paddingLeft.toFloat(), yOf(it), (width - paddingRight).toFloat(), yOf(it), goalPaint) }
        if (scores.isEmpty()) return
        // At least one point is always drawn, even at progress 0. 10 scores at 0.25 give 2.5,
        // which rounds to 3.
        val shown = maxOf(1, Math.round(scores.size * progress))
        val path = Path()
        for (i in 0 until shown) {
            val x = xOf(i)
            val y = yOf(scores[i].creditScore)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            val radius = (if (i == selected) SELECTED_RADIUS_DP else RADIUS_DP) * density
            canvas.drawCircle(x, y, radius, pointPaint)
        }
        canvas.drawPath(path, linePaint)
        // Labels are drawn for every score, including points the animation has not yet reached.
        if (monthAxis) {
            for (i in scores.indices) {
                // A score with no pullDate gets no label.
                scores[i].pullDate?.let { canvas.drawText(Utils.formatDate(it, "MMM"), xOf(i), (height - paddingBottom).toFloat(), labelPaint) }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no scores, touches go to View's default handling.
        if (scores.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            var nearest = 0
            for (i in scores.indices) {
                // Only x distance counts. Ties keep the earlier point because the comparison is
                // strict.
                if (Math.abs(xOf(i) - event.x) < Math.abs(xOf(nearest) - event.x)) nearest = i
            }
            selected = nearest
            invalidate()
            val score = scores[nearest]
            // The listener gets the score as the value, the point's index and the ScoreHistory
            // itself; the data set index is always 0.
            valueListener?.onValueSelected(Entry(score.creditScore.toFloat(), nearest, score), 0, Highlight(nearest, 0))
            // Reports the tap as a click so accessibility services see it.
            performClick()
        }
        // Every event is consumed while there are scores, so the view receives the rest of the
        // gesture up to ACTION_UP.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private var monthAxis = false
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // yOf reserves 1.5 times this size for the labels: 15 dp for 10 dp text.
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
        color = ContextCompat.getColor(context, R.color.chart_line)
    }

    /** Labels the x axis under each score with the month it was pulled in. */
    fun setupMonthAxis() {
        monthAxis = true
        invalidate()
    }

    companion object {
        /**
         * The bounds of the score scale. yOf clamps to them, so changing them moves every point.
         */
        private const val MIN_SCORE = 300
        private const val MAX_SCORE = 850
        private const val RADIUS_DP = 3f
        private const val SELECTED_RADIUS_DP = 6f
        private const val ANIMATION_MILLIS = 600L

        /** A score as the chart's labels show it: the whole score. */
        fun formatScore(value: Float): String = Math.round(value).toString()
    }
}
