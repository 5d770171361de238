package com.velberen.android.identity.contactless.ui.newprestoflow.workflow

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Directs the contactless flow's screens (written from its callers): view models direct it to a
 * screen, and the base activity navigates to each screen it emits (see navigateToScreen).
 */
class ContactlessScreenCoordinator(private val scope: CoroutineScope, logger: IdentityLogger) {

    /** The screens of the contactless flow that navigation knows. */
    sealed class Screen {
        object ReadyToRead : Screen()
        object PrestoInformational : Screen()
        object PrestoSuccess : Screen()
        object Faq : Screen()
    }

    /** What a screen tells the coordinator when it is left (no file names a kind yet). */
    sealed class Intention

    private val classLogger = logger.classLogger(ContactlessScreenCoordinator::class)
    /**
     * With no replay or buffer, emit waits for every collector, and a screen directed while
     * nothing collects is lost.
     */
    private val screens = MutableSharedFlow<Screen>()

    fun screenFlow(): Flow<Screen> = screens

    fun directScreenTo(screen: Screen) {
        classLogger.info("Directing to %s", screen)
        // Emitting on the scope keeps directScreenTo from suspending, so it can be called from
        // reduce.
        scope.launch { screens.emit(screen) }
    }

    fun handleIntention(intention: Intention) {
        classLogger.info("Intention %s", intention)
    }
}
