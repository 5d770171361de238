package com.velberen.core.net.transport

import com.velberen.core.api.net.APINetRequest

/**
 * DeprecationLevel.ERROR makes any remaining call site fail to compile, so callers must be removed
 * before this object can go.
 */
@Deprecated(
    message =
        "This class is no longer needed as the repo binaries are removed",
    level = DeprecationLevel.ERROR
)
object LegacyServiceSessionMonitor {

    private val sessionHeaders = setOf("x-c1se", "x-cbs")

    /**
     * Runs the session check of the given request.
     *
     * @param request             the service request
     */
    @JvmStatic
    fun monitorSession(request: APINetRequest<*>) {
        request.checkSession()
    }
}
