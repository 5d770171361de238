/*
 * Sends NetworkStack requests through an OkHttp client via New Relic instrumentation, either
 * blocking the calling thread or queued on OkHttp's dispatcher, as chosen at construction. Both
 * paths convert the request to an OkHttp builder and report outcomes to the listener, turning
 * thrown errors into RequestExceptions for onFailure.
 */
package com.velberen.mobile.networkstack.okhttp3

import com.velberen.nucleus.net.NetworkStack
import com.velberen.nucleus.net.NetworkStack.RequestException
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

open class OkHttp3NetworkStack constructor(
    private val client: OkHttpClient,
    private val async: Boolean = true
) : NetworkStack {

    final override fun performRequest(request: NetworkStack.Request, listener: NetworkStack.ResponseListener?) {
        // A null listener becomes the no-op one, so the send methods never handle null.
        if (async) {
            sendRequestAsync(request, listener ?: NoOpNetworkStackResponseListener)
        } else {
            sendRequestSync(request, listener ?: NoOpNetworkStackResponseListener)
        }
    }

    private fun sendRequestSync(request: NetworkStack.Request, listener: NetworkStack.ResponseListener) {
        try {
            val okRequest = OkHttp3Instrumentation.build(createRequestBuilder(request))
            // execute() blocks the calling thread until the response arrives.
            val okResponse = OkHttp3Instrumentation.newCall(client, okRequest).execute()
            val response = OkHttp3NetworkStackResponse(okResponse, okRequest, null)
            // isSuccessful covers codes 200 to 299; other codes become a failure whose message
            // includes the code, body text and URL.
            if (okResponse.isSuccessful) {
                listener.onResponse(response)
            } else {
                listener.onFailure(RequestException(Exception("Network Error: code=[${response.statusCode}], response=[${response.bodyString}]\nreq:${okRequest.url}"), response), request)
            }
        }
        catch (exception: Exception) {
            // Bad URLs, builder rejections and I/O errors all arrive here as failures.
            listener.onFailure(RequestException(exception), request)
        }
    }

    private fun sendRequestAsync(request: NetworkStack.Request, listener: NetworkStack.ResponseListener) {
        try {
            val okRequest = OkHttp3Instrumentation.build(createRequestBuilder(request))
            // enqueue returns at once; the callbacks run later on an OkHttp thread.
            OkHttp3Instrumentation.newCall(client, okRequest).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener.onFailure(RequestException(e), request)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Every response, whatever its status code, goes to onResponse; the wrapper
                    // keeps the call, not the built request.
                    listener.onResponse(OkHttp3NetworkStackResponse(response, null, call))
                }
            })
        }
        catch (exception: Exception) {
            listener.onFailure(RequestException(exception), request)
        }
    }

    private fun createRequestBuilder(request: NetworkStack.Request): Request.Builder {
        val okRequest = Request.Builder()
        okRequest.url(request.uri.toURL())

        val method = request.method

        request.headers.forEach {
            // addHeader keeps repeated names instead of replacing earlier values.
            okRequest.addHeader(it.key as String, it.value as String)
        }

        // GET and HEAD requests send no body. Every other method always gets one with no content
        // type, and an empty array sends an empty body.
        if (request.method != "GET") {
            // OkHttp's method() throws when a body-requiring method gets a null body; such errors
            // reach the senders' catch blocks.
            okRequest.method(method, if (method == "HEAD") null else RequestBody.create(null, request.body))
        }
        return okRequest
    }
}
