package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.compose.ui.platform.LocalContext

/**
 * Create and remember a [NavHostController] based on the provided [navigators].
 * The [NavHostController] will be remembered across compositions using [rememberSaveable].
 *
 * @param navigators navigator that are available for the [NavHostController] to use
 *
 * @return A new [NavHostController]
 */
@Composable
fun rememberNavController(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {
    val context = LocalContext.current
    return rememberSaveable(*navigators, saver = navControllerSaver(context)) {
        createNavController(context)
    }
        .apply {
            for (navigator in navigators) {
                navigatorProvider.addNavigator(navigator)
            }
        }
}

private fun createNavController(context: Context): NavHostController {
    return NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}

private fun navControllerSaver(context: Context) =
    Saver<NavHostController, Bundle>(
        save = { it.saveState() },
        restore = { createNavController(context).apply { restoreState(it) } }
    )
