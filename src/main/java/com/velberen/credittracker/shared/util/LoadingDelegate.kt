/*
 * Holds one shared loading-overlay state and attaches a Compose view that renders it. init adds a
 * hidden ComposeView to the activity's content root and publishes a config holding that view's
 * setVisibility. setMessage and dismiss then reach the screen only through loadingState. The
 * composable redraws on each emission and draws AppLoadingScreen only while the config reports
 * itself displayed.
 */
package com.velberen.credittracker.shared.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.velberen.credittracker.R
import com.velberen.credittracker.shared.ui.view.AppLoadingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object LoadingDelegate {
    /**
     * Base configuration; every update below builds its new value from this, not from the flow's
     * current value.
     */
    private var loadingConfig: LoadingConfig = LoadingConfig.Builder().withImageId(R.color.loading_primary).withSecondaryColorId(R.color.loading_secondary).build()

    @JvmStatic
    val loadingState: MutableStateFlow<LoadingConfig> = MutableStateFlow(loadingConfig)

    @JvmStatic
    fun setMessage(message: String) {
        loadingState.update { loadingConfig.withMessage(message) }
    }

    @JvmStatic
    fun init(activity: Activity) {
        val loadingView = ComposeView(context = activity).apply {
            id = View.generateViewId()
            visibility = View.GONE
            // Both casts throw unless the activity implements these owner interfaces, which the
            // ComposeView needs before it composes.
            setViewTreeLifecycleOwner(activity as LifecycleOwner)
            setViewTreeSavedStateRegistryOwner(activity as SavedStateRegistryOwner)
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val loadingConf = loadingState.collectAsState()
                val info = loadingConf.value
                if (info != null && info.getDisplayed()) {
                    AppLoadingScreen(config = loadingConf.value)
                }
            }
        }

        // The config shows and hides the overlay through the view's visibility.
        loadingState.update {
            loadingConfig.withVisibility(
                loadingView::setVisibility
            )
        }
        // If the content root is not found, the safe call skips adding the view.
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(loadingView)
    }

    @JvmStatic
    fun dismiss() {
        loadingState.update { loadingConfig.hidden() }
    }
}
