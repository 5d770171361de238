/*
 * Renders a meter as a row of Android label views stacked above a Compose canvas bar.
 * MeterComponentContent casts the component to Meter and builds a MeterComponentDecorator on each
 * composition. It passes that decorator to both children, and applySemantics reads its
 * description, state and heading flag. The canvas draws a rounded background, then a gradient fill
 * up to the decorator's fraction, then a vertical marker at that point.
 */
package com.velberen.credittracker.shared.ui.components

import android.content.Context
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import com.velberen.credittracker.api.model.page.Meter
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.MeterComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus

@Composable
fun MeterComponentContent(modifier: Modifier = Modifier, componentData: ComponentData) {
    val context = LocalContext.current
    // Throws ClassCastException when the component is not a Meter.
    val meterComponent = componentData.component as Meter
    val decorator = MeterComponentDecorator.from(context, meterComponent)

    Column(
        modifier = modifier
            .padding(decorator.padding)
            .semantics {
                // The accessibility description sits on the column that holds both the labels and
                // the bar, not on either child.
                applySemantics(decorator, this)
            }
            .autoScrollFocus(componentData.autoScrollFocus),
        verticalArrangement = Arrangement.Top

    ) {
        MeterBarContent(Modifier, decorator)
        MeterCanvas(Modifier, decorator)
    }
}

private fun applySemantics(decorator: MeterComponentDecorator, semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    with(semanticsPropertyReceiver) {
        contentDescription = decorator.description
        // stateDescription takes a non-null String, so a missing state becomes an empty string.
        stateDescription = decorator.state ?: ""
        if (decorator.isHeading) {
            heading()
        }
    }
}

@Composable
private fun MeterBarContent(modifier: Modifier = Modifier, decorator: MeterComponentDecorator) {
    // The factory runs only when the view is first created, so the labels come from the decorator
    // of that first composition.
    AndroidView(
        factory = { context -> createMeterBar(decorator, context) },
        modifier = modifier
    )
}

private fun createMeterBar(decorator: MeterComponentDecorator, context: Context): LinearLayout {
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Null labels are skipped, and the rest keep the order start, middle, end from left to
        // right.
        decorator.startLabel?.let { addView(it) }
        decorator.middleLabel?.let { addView(it) }
        decorator.endLabel?.let { addView(it) }
    }
}

@Composable
private fun MeterCanvas(modifier: Modifier = Modifier, decorator: MeterComponentDecorator) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Vertical inset kept free above and below the bar
        val size = 6.dp
        // Adds the 6dp inset above and below the bar, so a 12dp bar gets a 24dp canvas.
        Canvas(modifier = Modifier.fillMaxWidth().height(decorator.height + 2 * size)) {
            drawMeter(decorator, size, this)
        }
    }
}

private fun drawMeter(decorator: MeterComponentDecorator, strokeWidthDp: Dp, drawScope: DrawScope) {
    // This is the vertical inset passed in from MeterCanvas, used as the top and bottom of the
    // bar, not as a stroke width.
    val inset = with(drawScope) { strokeWidthDp.toPx() }
    val cornerRadiusPx = with(drawScope) { decorator.cornerRadius.toPx() }

    // The gradient spans the whole canvas width, so at fraction 0.5 only the first half of the
    // colours shows in the fill.
    val brush = Brush.linearGradient(
        colors = decorator.colors,
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, 0f) // Keeps gradient horizontal
    )

    // Draw full background pill
    val backgroundPath = Path().apply {
        // The background covers the full width between the insets, whatever the fraction.
        addRoundRect(
            RoundRect(
                0f,
                inset,
                drawScope.size.width,
                drawScope.size.height - inset,
                cornerRadiusPx,
                cornerRadiusPx
            )
        )
    }

    // Drawn first so the progress fill paints over it.
    drawScope.drawPath(
        backgroundPath,
        color = decorator.backgroundColor
    )

    // Draw only the progress up to `fraction`
    val progressX = (decorator.fraction * drawScope.size.width).toFloat()

    // With fraction 0.4 on a 300px canvas, progressX is 120px; the fraction is not clamped to 0..1
    // here.
    val progressPath = Path().apply {
        // The rectangle starts at the corner radius, and the oval added below rounds off the left
        // end.
        moveTo(cornerRadiusPx, inset) // Start at the top, inset by the corner radius
        lineTo(progressX, inset) // Go right (to fraction)
        lineTo(progressX, drawScope.size.height - inset) // Bottom-right
        lineTo(cornerRadiusPx, drawScope.size.height - inset) // Back to the bottom, inset by the corner radius
        // The oval is cornerRadiusPx wide and as tall as the bar.
        addOval(Rect(0f, inset, cornerRadiusPx, drawScope.size.height - inset)) // Left end of the bar
        close()
    }

    // Drawn before the marker so the line stays on top; the marker spans the full canvas height,
    // so it reaches into both insets beyond the bar.
    drawScope.drawPath(progressPath, brush = brush)

    // Draw a vertical marker at the end of the progress
    drawScope.drawLine(
        color = decorator.lineColor,
        start = Offset(progressX, 0f),
        end = Offset(progressX, drawScope.size.height),
        strokeWidth = with(drawScope) { decorator.strokeWidth.toPx() },
        cap = StrokeCap.Round // Rounds the ends of the line
    )
}
