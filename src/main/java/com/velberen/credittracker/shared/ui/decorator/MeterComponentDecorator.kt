package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.Meter
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

/** How a meter shows: its padding, the bar's size, colours and fill, its labels and what accessibility reads. */
class MeterComponentDecorator(
    val padding: PaddingValues,
    val description: String,
    val state: String?,
    val isHeading: Boolean,
    val startLabel: View?,
    val middleLabel: View?,
    val endLabel: View?,
    val height: Dp,
    val cornerRadius: Dp,
    val colors: List<Color>,
    val backgroundColor: Color,
    val fraction: Float,
    val lineColor: Color,
    val strokeWidth: Dp,
) {
    companion object {
        private val DEFAULT_HEIGHT = 8.dp
        private val MARKER_WIDTH = 2.dp

        fun from(context: Context, meter: Meter): MeterComponentDecorator {
            val style = meter.style
            // With no style height the bar is 8 dp. cornerRadius is half the height, so the ends
            // are fully round: 8 dp gives 4 dp.
            val height = style?.height?.let { Dp(it.toFloat()) } ?: DEFAULT_HEIGHT
            // The gradient needs two colours; a single one is drawn flat.
            val colors = meter.colors.orEmpty().map { color(it) }.let { if (it.size == 1) it + it else it }
            // With no colours the bar is grey. The value is clamped to 0..1, so 1.4 fills the bar
            // and a null or negative value leaves it empty.
            return MeterComponentDecorator(
                padding = BFFComponentManagerImpl.toPaddingValues(
                    BFFComponentManagerImpl.toDpList(context, style?.padding?.toTypedArray())
                ),
                description = BFFComponentManagerImpl.accessibilityLabelOrEmpty(meter.accessibility),
                state = meter.stateDescription,
                isHeading = false,
                startLabel = label(meter.startLabel, context),
                middleLabel = label(meter.middleLabel, context),
                endLabel = label(meter.endLabel, context),
                height = height,
                cornerRadius = height / 2,
                colors = colors.ifEmpty { listOf(Color.Gray, Color.Gray) },
                backgroundColor = color(meter.backgroundColor),
                fraction = (meter.value ?: 0.0).coerceIn(0.0, 1.0).toFloat(),
                lineColor = meter.lineColor?.let { color(it) } ?: Color.Black,
                strokeWidth = MARKER_WIDTH,
            )
        }

        private fun color(value: String?): Color = Color(BFFComponentManagerImpl.parseColor(value).toULong())

        /**
         * A missing label gives no view rather than an empty one.
         */
        private fun label(content: Content?, context: Context): View? =
            content?.let { BFFComponentManagerImpl.createTextView(it, context) }
    }
}
