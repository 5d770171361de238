package com.velberen.android.identity.networking.identitybuilder.internal

import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.json.JSONObject

/**
 * The constructor receives completeToResponse as a function reference, so every complete response
 * this deserializer handles goes through that companion function.
 */
class IdentityBuilderApiResponseDeserializer : ResponseDeserializer<IdentityBuilderApiResponse>(::completeToResponse) {
  companion object {
    /**
     * Deserializes a SimpleResponse.Complete object and parses into a IdentityBuilderApiResponse.
     *
     * @param simpleResponseComplete - A SimpleResponse. Complete object to deserialize.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    private fun deserializeComplete(simpleResponseComplete: SimpleResponse.Complete): IdentityBuilderApiResponse {
      // The four references are passed by position, so their order must match what
      // parseCompleteResponse expects: payload check, body parser, status-code parser, then error
      // builder. Swapping two with the same signature would still compile but route responses to
      // the wrong handler.
      return parseCompleteResponse(
        simpleResponseComplete,
        ::isPayloadValid,
        ::parseResponse,
        ::parseWithCode,
        ::errorResponse
      )
    }

    /**
     * Checks if a String is an error payload.
     *
     * @param payload - A String to check.
     * @return A Boolean indicating whether or not the payload is an error payload.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    private fun isErrorPayload(payload: String): Boolean {
      // Only isPayloadValid reaches this, and it passes the payload through untouched.
      return checkPayload(payload)
    }

    /**
     * Converts a JSONObject and HTTP status code into a IdentityBuilderApiResponse object.
     *
     * @param json - A JSONObject to convert.
     * @param httpStatusCode - An int indicating the response object's HTTP status code.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    private fun toApiResponse(json: JSONObject, httpStatusCode: Int): IdentityBuilderApiResponse {
      return parseApiResponse(json, httpStatusCode)
    }

    /**
     * Reads the error information from a JSONObject and creates an IdentityBuilderApiResponse object.
     *
     * @param json - A JSONObject to read.
     * @param httpStatusCode - An int indicating the response object's HTTP status code.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    private fun parseErrorInformation(json: JSONObject, httpStatusCode: Int): IdentityBuilderApiResponse {
      // The error information is built first from the JSON and status code, and only then wrapped
      // as a response.
      return toErrorResponse(toErrorInformation(json, httpStatusCode))
    }

    /**
     * Create a new error object.
     *
     * @param code - An int indicating the error status code.
     * @param error - A String indicating the error.
     * @return An IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    private fun newError(code: Int, error: String): IdentityBuilderApiResponse {
      return buildError(code, error)
    }

    /**
     * Checks if a String is an error payload, using isErrorPayload.
     *
     * @param payload - A String indicating the payload.
     * @return A Boolean indicating whether or not the payload is an error payload.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun isPayloadValid(payload: String): Boolean {
      // This returns the result of isErrorPayload unchanged, so its Boolean means whatever
      // checkPayload reports, whatever the name suggests.
      return isErrorPayload(payload)
    }

    /**
     * Converts a JSONObject and HTTP status code into a IdentityBuilderApiResponse object.
     *
     * @param payload - A JSONObject payload.
     * @param httpStatusCode - An int indicating the response object's HTTP status code.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun parseResponse(payload: JSONObject, httpStatusCode: Int): IdentityBuilderApiResponse {
      // This is the public entry that parseCompleteResponse calls. It forwards to the private
      // toApiResponse, which keeps the parsing logic private.
      return toApiResponse(payload, httpStatusCode)
    }

    /**
     * Reads the error information from a JSON object and creates an IdentityBuilderApiResponse object.
     *
     * @param json - A JSONObject to convert.
     * @param statusCode - An int indicating the response object's HTTP status code.
     * @return An IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun parseWithCode(json: JSONObject, statusCode: Int): IdentityBuilderApiResponse {
      // This is public so that parseCompleteResponse can take it as a reference. It forwards the
      // JSON and status code unchanged to the private error parser.
      return parseErrorInformation(json, statusCode)
    }

    /**
     * Create an error response for an error code.
     *
     * @param code - An int indicating the error status code.
     * @param message - A String indicating the error message.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun errorResponse(code: Int, message: String): IdentityBuilderApiResponse {
      // This keeps the same argument order, code then message, as newError and buildError.
      return newError(code, message)
    }

    /**
     * Converts a SimpleResponse.Complete object into a IdentityBuilderApiResponse object.
     *
     * @param simpleResponse - A SimpleResponse.Complete object to convert.
     * @return A IdentityBuilderApiResponse object.
     */
    @JvmStatic
    @SuppressWarnings("WeakerAccess")
    fun completeToResponse(simpleResponse: SimpleResponse.Complete): IdentityBuilderApiResponse {
      // This is the public function handed to the superclass constructor. It delegates to the
      // private deserializeComplete so the parsing steps stay private.
      return deserializeComplete(simpleResponse)
    }

  }
}
