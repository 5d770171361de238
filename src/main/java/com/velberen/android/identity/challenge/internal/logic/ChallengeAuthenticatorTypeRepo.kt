/*
 * Holds the current challenge type as observable state that starts at null; callers push values
 * through emitType and observers read them through type. Every change is logged by collecting the
 * flow in the supplied scope from construction on. The class also acts as a coroutine scope by
 * borrowing that scope's context.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext

internal class ChallengeAuthenticatorTypeRepo(private val scope: CoroutineScope, logger: IdentityLogger) : CoroutineScope {
    private val logger: ClassLogger = logger.classLogger(ChallengeAuthenticatorTypeRepo::class)
    private val typeFlow = MutableStateFlow<ChallengeType?>(null)

    val type: StateFlow<ChallengeType?>
        get() = typeFlow

    init {
        // This starts in init, so logging runs for as long as the passed scope stays active.
        logFlowDefault(type, this.logger)
            .launchIn(scope)
    }

    fun emitType(type: ChallengeType?) {
        typeFlow.value = type
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
