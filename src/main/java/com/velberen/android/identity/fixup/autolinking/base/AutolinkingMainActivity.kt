/*
 * Hosts the autolinking navigation screens and starts them as a new task. When AutolinkingGraph is
 * ready, the activity inflates its layout in onCreate. Once the lifecycle reaches CREATED, a
 * coroutine sends each destination emitted by the screen coordinator to the nav controller. If the
 * graph is not ready, only the cancellation observer and edge-to-edge setup take effect.
 */
package com.velberen.android.identity.fixup.autolinking.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.velberen.android.identity.fixup.autolinking.AutolinkingGraph
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.flexiblefixup.ActivityCancellationHandler
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AutolinkingMainActivity : AutolinkingBaseActivity() {

    companion object {

        fun launch(context: Context) {
            Intent(context, AutolinkingMainActivity::class.java).apply {
                // NEW_TASK lets callers start this from a non-activity Context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
        }
    }

    /**
     * Defers the component lookup until the coordinator is first read inside the coroutine.
     */
    private val coordinatorLazy: Lazy<AutolinkingScreenCoordinator> = lazy { component().screenCoordinator }

    private val coordinator: AutolinkingScreenCoordinator by coordinatorLazy

    /**
     * Looks the fragment up on every read, so it needs the layout set in onCreate to already
     * exist.
     */
    private val navController: NavController
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    private lateinit var logger: ClassLogger

    init {
        // The logger and flow collection are set up only when ready, leaving logger uninitialized
        // otherwise.
        if (AutolinkingGraph.isReady) {
            logger = loggingContext().classLogger(AutolinkingMainActivity::class)
            lifecycleScope.launchWhenCreated {
                // Reads the controller once after creation and reuses it for every emission.
                val navController: NavController = navController
                coordinator.flow()
                    .onEach { navController.navigate(it) }
                    .launchIn(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered whether or not the graph is ready.
        val cancellationHandler = ActivityCancellationHandler(this)
        lifecycle.addObserver(cancellationHandler)

        enableEdgeToEdge()
        if (AutolinkingGraph.isReady) {
            setContentView(R.layout.activity_autolinking_main)
        }
    }
}
