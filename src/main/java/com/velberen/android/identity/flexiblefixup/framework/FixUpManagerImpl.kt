package com.velberen.android.identity.flexiblefixup.framework

import android.util.Log
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpConfig
import com.velberen.android.identity.flexiblefixup.FixUpRegistry
import com.velberen.android.identity.logging.IdentityLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the fix-ups of a session one after another through the handlers of [registry], each one
 * only while its type is enabled by [config], and reports the session and each fix-up to [analytics].
 */
internal class FixUpManagerImpl(
    private val registry: FixUpRegistry,
    private val config: FixUpConfig,
    private val analytics: FixUpAnalytics,
    private val callbackRepository: FixUpCallbackRepository,
    private val logger: IdentityLogger
) : FixUpManager {

    override suspend fun execute(list: List<FixUp>): FixUpManagerResults {
        analytics.sendEvents(list)
        val results = LinkedHashMap<FixUp, FixUpManagerResult>()
        // The finally clears the callbacks even if a handler throws or the run is cancelled, so
        // none outlives the session.
        try {
            for (fixUp in list) {
                val result = run(fixUp)
                results[fixUp] = result
                analytics.sendEvent(fixUp, result)
            }
        } finally {
            callbackRepository.clear()
        }
        // Reached only when every fix-up ran. A cancellation skips this final report.
        analytics.sendEvents(results)
        return FixUpManagerResults(results)
    }

    private suspend fun run(fixUp: FixUp): FixUpManagerResult {
        if (!config.isFixUpEnabled(fixUp.type)) {
            return FixUpManagerResult.Failure.NotExecuted
        }
        // A type with no handler counts as not executed, and no start event is sent for it.
        val handler = registry.handlerFor(fixUp.type) ?: return FixUpManagerResult.Failure.NotExecuted
        analytics.sendEvent(fixUp)
        return try {
            FixUpManagerResult.FixUpExecuted(handler.handle(fixUp))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.log("Fix-up ${fixUp.type.code} failed", e, Log.WARN)
            FixUpManagerResult.Failure.NotExecuted
        }
    }

    override suspend fun canRun(): Boolean = true
}
