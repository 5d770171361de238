/*
 * Composables for the title area of a top navigation bar: a plain heading text, a title and
 * subtitle column, and a drawable image. The scope stores the bar's background and whether it sits
 * on an image, so every NavigationTitle call inside it picks text colors from the same pair
 * without the caller passing them again. Every element carries a test tag, and all except the
 * subtitle carry heading semantics.
 */
package com.velberen.gravity.compose.navigation.top.ui.title

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.annotation.DrawableRes

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.auto.sized.text.AutoSizedText
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.navigation.top.ui.color.onBackgroundColor
import com.velberen.gravity.compose.navigation.top.ui.color.contentColor
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Both constructor values default to the default background and not on an image, and they are read
 * only by the color helpers in NavigationTitle.
 */
class NavigationTitleScope(
    private val background: NavigationTopBackground = NavigationTopBackground.Default,
    private val onImage: Boolean = false,
) {
    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
    ) {
        // Takes no color from the scope, unlike NavigationTitle, and wraps to at most two lines
        // before the ellipsis.
        Text(
            text = text,
            modifier =
                modifier
                    .testTag("grv_nav_title")
                    .semantics {
                        heading()
                    },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

    @Composable
    fun NavigationTitle(
        text: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        alignment: NavigationTopTitleAlignment = NavigationTopTitleAlignment.DEFAULT,
    ) {
        // Because the when is used as an expression, every NavigationTopTitleAlignment value needs
        // a branch here or this stops compiling.
        val align =
            when (alignment) {
                NavigationTopTitleAlignment.DEFAULT -> Alignment.Start
                NavigationTopTitleAlignment.CENTER -> Alignment.CenterHorizontally
            }
        // The container is marked as a heading and so is the title text inside it, so the heading
        // role appears at both levels.
        Column(
            modifier =
                modifier
                    .semantics {
                        heading()
                    }
                    .testTag("grv_textTitleContainer"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = align,
        ) {
            // A blank title such as "   " is skipped entirely, so a subtitle alone then sits at
            // the top of the column.
            if (!text.isBlank()) {
                // Trimming line height on both sides removes the extra space above and below the
                // single line, which keeps the title close to the subtitle.
                AutoSizedText(
                    text = text,
                    GravityTheme.typography.textStyles.bodyMedium.fontSize,
                    modifier =
                        Modifier
                            .testTag("grv_nav_title")
                            .semantics {
                                heading()
                            },
                    overflow = TextOverflow.Ellipsis,
                    style =
                        GravityTheme.typography.textStyles.titleMedium.copy(
                            lineHeightStyle =
                                LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                        ),
                    color = onBackgroundColor(background, onImage),
                    maxLines = 1,
                )
            }
            // Null, empty or whitespace-only subtitles render nothing. The subtitle colors through
            // contentColor rather than onBackgroundColor, so it can differ from the title on the
            // same background.
            if (subtitle != null && subtitle.isNotBlank()) {
                AutoSizedText(
                    text = subtitle,
                    GravityTheme.typography.textStyles.bodyMedium.fontSize,
                    modifier = Modifier.testTag("grv_nav_subtitle"),
                    overflow = TextOverflow.Ellipsis,
                    style =
                        GravityTheme.typography.textStyles.bodyMedium.copy(
                            lineHeightStyle =
                                LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                        ),
                    color = contentColor(background, onImage),
                    maxLines = 1,
                )
            }
        }
    }

    @Composable
    fun NavigationImage(
        @DrawableRes resId: Int,
        modifier: Modifier = Modifier,
        size: DpSize? = null,
        contentDescription: String? = null,
    ) {
        // With no size, the image size comes from the caller's modifier or from the painter
        // itself.
        val sizedModifier =
            if (size != null) {
                modifier.size(size)
            } else {
                modifier
            }

        // The caller's modifier comes first in the chain, with the tag and heading role appended.
        // A null contentDescription gives accessibility services no text for the image, although
        // it is still marked as a heading.
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier =
                sizedModifier.then(
                    Modifier
                        .testTag("grv_nav_image")
                        .semantics {
                            heading()
                        },
                ),
        )
    }
}
