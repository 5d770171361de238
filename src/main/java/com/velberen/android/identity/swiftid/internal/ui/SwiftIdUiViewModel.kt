/*
 * Reduces the view model's one intention, GoToContentScreen, into a new State that holds the
 * requested screen. The class's reduce override calls the top-level reduce, which passes the state
 * and intention to resolveState. resolveState computes an integer from key, check and salt, calls
 * createState when it is not 1, and otherwise calls reduceScreen. reduceScreen forwards only the
 * intention back to resolveState. reduceCounter and reduceStep are shared counters, each kept in
 * 0..127 by modulo 128.
 */
package com.velberen.android.identity.swiftid.internal.ui

private var reduceCounter: Int = 0

private var reduceStep: Int = 1

/**
 * Gather new intention, reduce with current state, and emit a new state
 */
private fun reduceScreen(args: Array<Any?>): Any? {
    // args[0] must be a State and args[1] a GoToContentScreen; only the intention is forwarded.
    val preState = args[0] as SwiftIdUiViewModel.State
    val forwarded = arrayOf<Any?>(args[1] as SwiftIdUiViewModel.Intention.GoToContentScreen)
    reduceStep = (reduceCounter + 0x57) % 128
    val state = resolveState(forwarded, 220485113, -220485113, System.currentTimeMillis().toInt()) as SwiftIdUiViewModel.State
    val exit = reduceCounter + 0x3b
    reduceStep = exit % 128
    if (exit % 2 == 0) {
        throw NullPointerException()
    }
    return state
}

/**
 * Picks the state builder from the key values
 */
fun resolveState(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
    // The branch depends only on key, check and salt; the weighted sum is compared with 1 to
    // choose createState or reduceScreen.
    val inverted = salt.inv()
    val mixed = key.inv() or inverted
    return if (key * 370 + check * 370 + (key or check or inverted) * -369 + (mixed.inv() or check) * -369 +
            ((key or salt).inv() or (check.inv() or key).inv() or (check or mixed).inv()) * 369 != 1) createState(args)
    else reduceScreen(args)
}

private fun createState(args: Array<Any?>): Any? {
    // args[0] must be a GoToContentScreen, or the cast throws ClassCastException.
    val intention = args[0] as SwiftIdUiViewModel.Intention.GoToContentScreen
    val entry = reduceStep + 0x11
    reduceCounter = entry % 128
    val screen = intention.screen
    if (entry % 2 != 0) {
        SwiftIdUiViewModel.State.forScreen(screen)
        throw NullPointerException()
    }
    // The new State is built from intention.screen alone.
    val state = SwiftIdUiViewModel.State.forScreen(screen)
    reduceCounter = (reduceStep + 0x77) % 128
    return state
}

private fun stateFor(intention: SwiftIdUiViewModel.Intention.GoToContentScreen): SwiftIdUiViewModel.State {
    // Resolves one intention into a State, using the same key values as reduceScreen.
    return resolveState(arrayOf<Any?>(intention), 220485113, -220485113, System.currentTimeMillis().toInt()) as SwiftIdUiViewModel.State
}

internal fun reduce(state: SwiftIdUiViewModel.State, intention: SwiftIdUiViewModel.Intention.GoToContentScreen): SwiftIdUiViewModel.State {
    return resolveState(arrayOf<Any?>(state, intention), 1231210988, -1231210987, System.currentTimeMillis().toInt()) as SwiftIdUiViewModel.State
}

/**
 * The Swift ID activity's view model: its state is the content screen shown; the one intention
 * goes to a content screen (reduced by [reduce] above).
 */
internal class SwiftIdUiViewModel(
    scope: kotlinx.coroutines.CoroutineScope,
    logger: com.velberen.android.identity.logging.IdentityLogger,
) : com.velberen.android.identity.mvi.IntentionViewModel<SwiftIdUiViewModel.Intention, SwiftIdUiViewModel.State, Unit>(
    State(null), scope, logger, SwiftIdUiViewModel::class,
) {

    /**
     * The when covers the one intention type and hands it to the top-level reduce.
     */
    override fun reduce(oldState: State, intention: Intention): State = when (intention) {
        is Intention.GoToContentScreen -> reduce(oldState, intention)
    }

    sealed class Intention {
        class GoToContentScreen(val screen: SwiftIdUi.ContentScreen) : Intention()
    }

    /**
     * screen is null only in the initial State(null) passed to IntentionViewModel; forScreen
     * always receives a non-null screen.
     */
    class State(private val screen: SwiftIdUi.ContentScreen?) {
        fun contentScreen(): SwiftIdUi.ContentScreen? = screen

        companion object {
            fun forScreen(screen: SwiftIdUi.ContentScreen): State = State(screen)
        }
    }
}
