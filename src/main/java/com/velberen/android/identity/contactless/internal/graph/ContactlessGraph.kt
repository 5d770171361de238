/*
 * Declares the view-model factories and shared services that the contactless internals read, and
 * keeps one process-wide instance of that set in the companion object. Whoever creates the graph
 * must call install() before any code calls instance(), and hasGraph() lets callers check this
 * first. A later install() replaces the stored graph for every instance() call after it.
 */
package com.velberen.android.identity.contactless.internal.graph

import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel
import com.velberen.android.identity.contactless.ui.error.ErrorViewModel
import com.velberen.android.identity.contactless.ui.faq.FaqViewModel
import com.velberen.android.identity.contactless.ui.host.ContactlessHostViewModel
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.velberen.android.identity.contactless.ux.VibrationManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Container of dependencies for the internal implementation of Contactless SDK
 *
 * Do not access this class manually.
 *
 * This class is a contract between the public API and internal implementations
 * of Contactless SDK.
 */
internal interface ContactlessGraph {

    /**
     * Each factory is typed by its own view model's Intention, State and SideEffect, so the
     * compiler rejects pairing a factory with the wrong view model.
     */
    val faqFactory: MviViewModel.DispatcherFactory<
            FaqViewModel.Intention,
            FaqViewModel.State,
            FaqViewModel.SideEffect
            >

    val errorFactory: MviViewModel.DispatcherFactory<
            ErrorViewModel.Intention,
            ErrorViewModel.State,
            ErrorViewModel.SideEffect
            >

    val contactlessFactory: MviViewModel.DispatcherFactory<
            ContactlessViewModel.Intention,
            ContactlessViewModel.State,
            ContactlessViewModel.SideEffect
            >

    val dispatchers: IdentityDispatchers

    /**
     * The implementer of the graph decides how long this scope lives; the interface does not say
     * when it is cancelled.
     */
    val scope: CoroutineScope

    val nfcHelper: NfcHelper

    val gravityTheme: GravityTheme
    val gravityThemeRepo: GravityThemeRepo
    val analyticsHandler: ContactlessAnalyticsHandler

    val screenCoordinator: ContactlessScreenCoordinator

    val nfcStatusRepo: NfcStatusRepo

    val sessionRepo: ContactlessSessionRepo

    val vibrationManager: VibrationManager

    val keepAlive: KeepAlive

    val logger: IdentityLogger
    val imageLoader: IdentityImageLoader

    val hostFactory: MviViewModel.DispatcherFactory<
            ContactlessHostViewModel.Intention,
            ContactlessHostViewModel.State,
            ContactlessHostViewModel.SideEffect
            >
    /**
     * An Android FragmentManager uses this to create fragments, including when it recreates them
     * on restore, so the graph has to be installed by then.
     */
    val fragmentFactory: FragmentFactory

    companion object {

        /**
         * This property lives in the companion, so all code in the process shares one graph, and
         * it has no value until install() assigns one.
         */
        private lateinit var graph: ContactlessGraph

        fun hasGraph(): Boolean {
            // Reading the lateinit flag this way does not throw, unlike instance().
            return ::graph.isInitialized
        }

        // Throws UninitializedPropertyAccessException until install() has been called
        internal fun instance(): ContactlessGraph {
            return this.graph
        }

        fun install(graph: ContactlessGraph) {
            // References that callers obtained earlier keep pointing at the previous graph.
            this.graph = graph
        }
    }
}
