package com.velberen.gravity.compose.navigation.top

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope
import com.velberen.gravity.compose.navigation.top.ui.background.Background
import com.velberen.gravity.compose.navigation.top.ui.color.backgroundColorFor
import com.velberen.gravity.compose.navigation.top.ui.color.containerColor
import com.velberen.gravity.compose.navigation.top.ui.color.onBackgroundColor
import com.velberen.gravity.compose.navigation.top.ui.elevation.navigationTopElevation
import com.velberen.gravity.compose.navigation.top.ui.elevation.shouldShowDivider
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationSearchBarScope
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import com.velberen.gravity.compose.navigation.top.util.NavigationTopValues
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R as IconsR

/**
 * Large navigation top with support for different layouts, and background colors.
 *
 * @param title Composable lambda for the title content.
 * @param modifier [Modifier] to be applied to the top bar.
 * @param background The background color for the top bar.
 * @param scrolledBackground The background color when scrolled.
 * @param isCollapsed Whether the top bar is collapsed.
 * @param collapsedHeight Height of the top bar when collapsed.
 * @param expandedHeight Height of the top bar when expanded.
 * @param navigationIcon Navigation icon composable.
 * @param scrollBehavior [TopAppBarScrollBehavior] for scrolling effects.
 * @param elevated Whether the top bar has elevation shadow.
 * @param actions Action icons/buttons composable.
 * @param windowInsets [WindowInsets] for padding.
 * @param isStandard Whether the standard navigation top layout is used instead of the large top app bar.
 * @param onNavigationClick Callback when the navigation icon is clicked in the standard layout.
 * @param searchBar Optional search bar, shown in the standard layout.
 */
@Composable
public fun LargeNavigationTop(
  title: @Composable (NavigationTitleScope.() -> Unit),
  modifier: Modifier = Modifier,
  background: NavigationTopBackground = NavigationTopBackground.Default,
  scrolledBackground: NavigationTopBackground = background,
  isCollapsed: Boolean = false,
  collapsedHeight: Dp = NavigationTopValues.topBarHeight,
  expandedHeight: Dp = NavigationTopValues.expandedTopBarHeight,
  navigationIcon: @Composable (NavigationActionScope.() -> Unit) = {},
  scrollBehavior: TopAppBarScrollBehavior? = null,
  elevated: Boolean = false,
  actions: @Composable (NavigationActionScope.() -> Unit) = {},
  windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
  isStandard: Boolean = false,
  onNavigationClick: () -> Unit = {},
  searchBar: (@Composable (NavigationSearchBarScope.() -> Unit))? = null
) {
  // Read once here so the onSizeChanged callback can convert the measured pixel height to Dp.
  val density = LocalDensity.current

  // Starts at the expanded height so Background has a size before the first measure pass.
  // onSizeChanged then replaces it with the measured height, so the backdrop follows the bar as it
  // collapses under scrollBehavior.
  var topBarHeight by remember { mutableStateOf(expandedHeight) }

  // Kept as a lambda rather than emitted here so it runs only inside TypographyBlock, and only in
  // the non-standard branch.
  val largeTopAppBar = @Composable {
    LargeTopAppBar(
      title = { title(NavigationTitleScope(background, isCollapsed)) },
      modifier = Modifier
        .onSizeChanged { topBarHeight = with(density) { it.height.toDp() } },
      navigationIcon =  { navigationIcon(NavigationActionScope(background, isCollapsed)) },
      actions = {
        if (!isStandard) {
          actions(NavigationActionScope(background, isCollapsed))
        }
      },
      expandedHeight = expandedHeight,
      windowInsets = windowInsets,
      collapsedHeight = collapsedHeight,
      scrollBehavior = scrollBehavior,
      colors = TopAppBarDefaults.largeTopAppBarColors(
        containerColor = backgroundColorFor(background),
        scrolledContainerColor = containerColor(scrolledBackground, true),
      )
    )
  }

  if (isStandard) {
    // The standard layout ignores the title lambda and scrollBehavior, uses collapsedHeight as its
    // fixed height, and always shows the built-in navigation icon, which calls onNavigationClick.
    NavigationTop(
      searchActive = false,
      alignment = NavigationTopTitleAlignment.DEFAULT,
      background = background,
      topBarHeight = collapsedHeight,
      behavior = null,
      insets = windowInsets,
      titleCentered = false,
      elevated = elevated,
      titleContent = {},
      searchBarContent = searchBar,
      navigationIcon = {
        NavIconAction(
          iconRes = IconsR.drawable.ic_navigation,
          contentDescription = stringResource(R.string.navigationTopStringResource),
          role = Role.Button,
          onClick = { onNavigationClick() },
        )
      },
      actions = actions
    )
  } else {
    // The caller's modifier is applied only here; the standard layout does not receive it.
    Surface(
      modifier = modifier,
      color = Color(GravityTheme.colors.background.backgroundDefault),
      shadowElevation = navigationTopElevation(scrollBehavior, elevated)
    ) {
      // Drawn before the Column so the app bar content sits on top of it. Its height tracks the
      // measured bar height rather than a fixed value.
      Background(
        background = background,
        topBarHeight = topBarHeight
      )
      Column(
        verticalArrangement = Arrangement.Top
      ) {
        // LargeTopAppBar draws its expanded title in MaterialTheme's headlineMedium and its
        // collapsed title in titleLarge. This block maps those two slots to the largeTitle primary
        // and secondary styles, so the app bar must run inside it.
        TypographyBlock(
          primary = GravityTheme.typography.textStyles.headingLarge.copy(
            color = onBackgroundColor(background, isCollapsed),
            lineHeightStyle = LineHeightStyle(
              alignment = LineHeightStyle.Alignment.Center,
              trim = LineHeightStyle.Trim.None
            )
          ),
          secondary = GravityTheme.typography.textStyles.headingSmall.copy(
            color = onBackgroundColor(background, isCollapsed),
            lineHeightStyle = LineHeightStyle(
              alignment = LineHeightStyle.Alignment.Center,
              trim = LineHeightStyle.Trim.None
            )
          ),
          content = largeTopAppBar
        )
        // The hairline divider appears only when showDivider allows it for the current
        // scrollBehavior.
        if (shouldShowDivider(scrollBehavior)) {
          HorizontalDivider(
            thickness = Dp.Hairline,
            color = Color(GravityTheme.colors.borderColors.borderDefault)
          )
        }
      }
    }
  }
}

@Composable
private fun TypographyBlock(
  primary: TextStyle = GravityTheme.typography.textStyles.headingLarge,
  secondary: TextStyle = GravityTheme.typography.textStyles.headingSmall,
  content: @Composable () -> Unit
) {
  // Only these two Typography slots are overridden; every other slot keeps the Material defaults.
  MaterialTheme(
    typography = Typography(
      headlineMedium = primary,
      titleLarge = secondary
    ),
    content = content
  )
}
