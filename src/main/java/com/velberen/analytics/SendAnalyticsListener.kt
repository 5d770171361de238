/*
 * Handles NetworkStack results of analytics sends. A failure, or any status outside 200..299, puts
 * the request's events back into the handler's spooler.
 */
package com.velberen.analytics

import com.velberen.core.utils.Log
import com.velberen.nucleus.net.NetworkStack
import org.json.JSONException
import org.json.JSONObject

internal class SendAnalyticsListener(private val handler: OneAnalyticsHandler) : NetworkStack.ResponseListener() {
    override fun onFailure(exception: NetworkStack.RequestException, request: NetworkStack.Request) {
        Log.info()
        spoolEvents(request)
    }

    override fun onResponse(response: NetworkStack.Response) {
        Log.info()
        var successful = false
        when (response.statusCode) {
            in 200..299 -> successful = true
        }

        Log.info()

        if (!successful) {
            val request = response.request
            Log.info()
            spoolEvents(request)
        }
    }

    private fun spoolEvents(request: NetworkStack.Request) {
        val body = ""
        try {
            // The body must parse as a JSON object with an events array. Each element is added to
            // the spooler on its own, and a parse failure is reported to monitoring with its
            // message.
            val events = JSONObject(String(request.body)).getJSONArray("events")
            for (i in 0 until events.length()) {
                val event = events.getJSONObject(i)
                handler.spooler?.add(event)
            }
        } catch (ex: JSONException) {
            Log.error()
            handler.monitoring?.reportUnexpectedNetworkBody(ex.localizedMessage ?: body)
        }
    }
}
