/*
 * Supplies one device id per provider instance. A lazily started async job on the given scope
 * produces the id. Callers get a suspend function that awaits that shared job, so the first call
 * starts it and every later call gets the same result.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.UUID

internal class AndroidDeviceIdProvider(
    context: Context,
    scope: CoroutineScope,
    logger: IdentityLogger,
    dispatchers: IdentityDispatchers
) {

    /**
     * Lambdas keep the id sources in one place; each is called only when the cache read returns
     * null.
     */
    private val contextDeviceId = { deviceIdFromContext(context) }
    private val uuidProvider = { UUID.randomUUID().toString() }
    private val logger: LabelLogger = logger.labelLogger(AndroidDeviceIdProvider::class)
    private val deviceIdCache = DeviceIdCache(context, scope, dispatchers)

    // Resolved once: the cached id, else the context-derived id, else a random UUID; a new id is cached.
    private val deferredId: Deferred<String> = scope.async(start = CoroutineStart.LAZY) {
        // A null result means nothing is cached yet, which moves on to the context and UUID
        // fallbacks.
        val cachedId: String? = deviceIdCache.read()
        if (cachedId != null) {
            this@AndroidDeviceIdProvider.logger.log(cachedId)
            cachedId
        } else {
            val idFromContext: String? = contextDeviceId()
            val newDeviceId: String = when (idFromContext) {
                null -> {
                    val uuid = uuidProvider()
                    this@AndroidDeviceIdProvider.logger.log(uuid)
                    uuid
                }
                else -> {
                    this@AndroidDeviceIdProvider.logger.log(idFromContext)
                    idFromContext
                }
            }
            // Only a newly chosen id is written, so a cached id is never rewritten.
            deviceIdCache.write(newDeviceId)
            newDeviceId
        }
    }

    /**
     * Because the job is started lazily, this await is what starts it; if it fails, the same
     * exception is rethrown to every caller.
     */
    private val awaitDeferredId: suspend () -> String = {
        deferredId.await()
    }

    fun getDeviceIdProvider(): suspend () -> String = awaitDeferredId
}
