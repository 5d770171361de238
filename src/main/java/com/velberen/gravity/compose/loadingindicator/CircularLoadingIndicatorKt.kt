/*
 * Renders a circular loading indicator in the app's theme. The deprecated overload unpacks an info
 * object into size and type and forwards to the main overload. The main overload picks the
 * diameter, stroke, colour and background from size, style and the on-image flag.
 * ProgressIndicatorContent draws a determinate spinner with a spoken percentage when the type and
 * percent allow it, and an indeterminate spinner with a fixed description otherwise. Both branches
 * mark the spinner as an assertive live region so accessibility services announce it.
 */
package com.velberen.gravity.compose.loadingindicator

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorDimensions
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorInfo
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorSize
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorStyle
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorType
import com.velberen.gravity.compose.loadingindicator.utils.loadingIndicatorColor
import com.velberen.gravity.compose.theme.GravityTheme

@Deprecated(
    message = "Use CircularLoadingIndicator with size, type and loadingPercent instead of info",
    level = DeprecationLevel.WARNING
)
@Composable
fun CircularLoadingIndicator(
    info: LoadingIndicatorInfo,
    modifier: Modifier = Modifier,
    style: LoadingIndicatorStyle = LoadingIndicatorStyle.DEFAULT,
    isOnImageLoadingIndicator: Boolean = false,
    loadingPercent: Float? = null
) {
    // Delegates to the main overload with the size and type taken from info; every other argument
    // passes through unchanged.
    CircularLoadingIndicator(
        size = info.size,
        type = info.type,
        modifier = modifier,
        style = style,
        isOnImageLoadingIndicator = isOnImageLoadingIndicator,
        loadingPercent = loadingPercent
    )
}


/**
 * Circular Loading indicator.
 * @param size - size of the loading indicator. default is [LoadingIndicatorSize.MEDIUM]
 * @param type - type of the loading indicator. default is [LoadingIndicatorType.INDETERMINATE]
 * @param modifier - modifier to apply to this layout.
 * @param style - Color style of the indicator.
 */
@Composable
fun CircularLoadingIndicator(
    modifier: Modifier = Modifier,
    size: LoadingIndicatorSize = LoadingIndicatorSize.MEDIUM,
    type: LoadingIndicatorType = LoadingIndicatorType.INDETERMINATE,
    style: LoadingIndicatorStyle = LoadingIndicatorStyle.DEFAULT,
    isOnImageLoadingIndicator: Boolean = false,
    loadingPercent: Float? = null
) {
    // LARGE, or any on-image indicator, gets the large diameter; every other size, MEDIUM
    // included, gets the small one. For example, MEDIUM with isOnImageLoadingIndicator true
    // resolves to largeSize.
    val loadingIndicatorSize = when {
        size == LoadingIndicatorSize.LARGE -> LoadingIndicatorDimensions.largeSize
        isOnImageLoadingIndicator -> LoadingIndicatorDimensions.largeSize
        else -> LoadingIndicatorDimensions.smallSize
    }

    // Each branch resolves to LoadingIndicatorDimensions.strokeWidth, so the stroke is the same
    // for every size; the value is passed on as indicatorStroke.
    val indicatorSize = when {
        size == LoadingIndicatorSize.LARGE -> LoadingIndicatorDimensions.strokeWidth
        isOnImageLoadingIndicator -> LoadingIndicatorDimensions.strokeWidth
        else -> LoadingIndicatorDimensions.strokeWidth
    }

    // The on-image flag overrides the caller's style with ON_IMAGE.
    val indicatorColor =
        loadingIndicatorColor(if (isOnImageLoadingIndicator) LoadingIndicatorStyle.ON_IMAGE else style)

    // On-image indicators get the theme's default background behind the spinner; all others are
    // transparent, so the content underneath shows through.
    val backgroundColor =
        if (isOnImageLoadingIndicator) Color(GravityTheme.colors.background.backgroundDefault)
        else Color.Transparent

    ProgressIndicatorContent(
        type = type,
        indicatorSize = loadingIndicatorSize,
        indicatorStroke = indicatorSize,
        indicatorColor = indicatorColor,
        backgroundColor = backgroundColor,
        loadingPercent = loadingPercent,
        modifier = modifier
    )
}

/**
 * Base version of progress indicator to be used internally, which comes in two flavors, determinate
 * and indeterminate, based on the given type.
 */
@Composable
private fun ProgressIndicatorContent(
    type: LoadingIndicatorType,
    indicatorSize: Dp,
    indicatorStroke: Dp,
    indicatorColor: Color,
    backgroundColor: Color,
    loadingPercent: Float?,
    modifier: Modifier = Modifier
) {
    // The determinate branch needs all three checks; a null percent, or one outside the closed
    // range 0 to 1 such as 1.2, falls through to the indeterminate spinner even when DETERMINATE
    // was requested.
    if (type == LoadingIndicatorType.DETERMINATE &&
        loadingPercent != null && (0.0f..1.0f).contains(loadingPercent)
    ) {
        val resources = LocalContext.current.resources
        // The fraction is scaled to a whole percent by truncation, so 0.456 becomes 45. That value
        // serves as both the plural quantity and the format argument.
        val contentDescription =
            resources.getQuantityString(
                R.plurals.loadingIndicatorPluralsResource,
                (loadingPercent * 100).toInt(),
                (loadingPercent * 100).toInt()
            )
        Box(
            modifier = modifier.background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                progress = loadingPercent,
                modifier = Modifier
                    .size(indicatorSize)
                    .testTag("determinate_indicator")
                    .semantics { liveRegionSemantics() }
                    .semantics { contentDescriptionSemantics(contentDescription) },
                color = indicatorColor,
                strokeWidth = indicatorStroke,
                strokeCap = StrokeCap.Round
            )
        }
    } else {
        Box(
            modifier = modifier.background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The resources are read here in composable scope because the semantics lambda below
            // is not composable and cannot read LocalContext itself.
            val resources = LocalContext.current.resources
            CircularProgressIndicator(
                modifier = Modifier
                    .size(indicatorSize)
                    .testTag("indeterminate_indicator")
                    .semantics { indeterminateSemantics(resources) },
                color = indicatorColor,
                strokeWidth = indicatorStroke,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

private fun SemanticsPropertyReceiver.liveRegionSemantics() {
    // Assertive mode lets updates interrupt speech that is in progress, rather than waiting for it
    // to finish.
    liveRegion = LiveRegionMode.Assertive
}

private fun SemanticsPropertyReceiver.contentDescriptionSemantics(contentDescription: String) {
    this.contentDescription = contentDescription
}

/**
 * Sets the fixed loading description and the live region together, because the indeterminate
 * branch has no percentage to announce.
 */
private fun SemanticsPropertyReceiver.indeterminateSemantics(resources: Resources) {
    this.contentDescription = resources.getString(R.string.loadingIndicatorStringResource)
    liveRegion = LiveRegionMode.Assertive
}
