/*
 * Holds a finished API response: the request that produced it, a status code and a copied body,
 * with headers attached later through setHeaders. The body is decoded to text with
 * BuildConfig.CHARSET only when asked for. Equality and the hash ignore headers, and the hash is
 * fixed once at construction from the code, request and body.
 */
package com.velberen.core;

import com.velberen.core.api.APIRequest;
import com.velberen.core.api.APIResponse;
import com.velberen.core.networking.BuildConfig;
import com.velberen.core.utils.Log;
import com.velberen.nucleus.net.NetworkStack;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Deprecated
public class CoreResponse implements APIResponse {

	private final byte[] content;

	private final APIRequest<?> request;

	private Map<String, List<String>> responseHeaders;

	private final int responseCode;

	public CoreResponse(APIRequest<?> request) {
		// With no body given, the response defaults to code 200 and a null body.
		this(request, 200, null);
	}

	public CoreResponse(APIRequest<?> request, int responseCode, byte[] content) {
		this.request = request;
		this.responseCode = responseCode;
		this.responseHeaders = null;
		// The array is copied, so later writes to the caller's array cannot change the body after
		// the hash is fixed.
		this.content = (content != null) ? content.clone() : null;
		// This must run after the request, code and body are assigned, because computeHash reads
		// all three through the getters.
		hash = computeHash();
	}

	@Override
	public final String getContentAsString() {
		return (content != null) ? new String(content, BuildConfig.CHARSET) : null;
	}

	@Override
	public final byte[] getContent() {
		return content;
	}

	@Override
	public final NetworkStack.Request getNetworkRequest() {
		// Returns null when the request is not a NetworkStack.Request.
		return (request instanceof NetworkStack.Request) ? (NetworkStack.Request) request : null;
	}

	@Override
	public final int getResponseCode() {
		return responseCode;
	}

	@Override
	public final int getStatusCode() {
		return responseCode;
	}

	/**
	 * The transport keeps no status line, only the code.
	 */
	@Override
	public final String getStatusMessage() {
		return null;
	}

	@Override
	public final byte[] getBody() {
		return content;
	}

	@Override
	public final APIRequest<?> getRequest() {
		return request;
	}

	@Override
	public final Map<String, List<String>> getHeaders() {
		return responseHeaders;
	}

	@Override
	public final void setHeaders(Map<String, List<String>> headers) {
		// Wraps the map in a read-only view, so later changes to the passed map still show through
		// this view.
		responseHeaders = Collections.unmodifiableMap(headers);
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		} else if (!(other instanceof CoreResponse)) {
			Log.info();
			return false;
		}

		CoreResponse response = (CoreResponse) other;
		// The request and body checks run only when the other response has a non-null value.
		if (response.getRequest() != null
				&& !response.getRequest().equals(getRequest())) {
			return false;
		}
		if (response.getContent() != null
				&& !Arrays.equals(response.getContent(), getContent()) ) {
			return false;
		}

		if (response.getResponseCode() != getResponseCode()) {
			return false;
		}
		if (this.hashCode() != other.hashCode()) {
			return false;
		}
		return true;
	}

	private final int hash;

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public String toString() {
		return "APIResponse{" + "content=" + Arrays.toString(content)
				+ ", request=" + request + ", headers=" + responseHeaders + ", responseCode="
				+ responseCode + '}';
	}

	/**
	 * Adds the code, the request hash and each signed body byte; for example, code 200, no request
	 * and body {1, -2} give 199.
	 */
	private int computeHash() {
		int computedHash = getResponseCode();
		if (getRequest() != null) {
			computedHash += getRequest().hashCode();
		}
		if (getContent() != null) {
			byte[] bytes = getContent();
			for (byte b : bytes) {
				computedHash += (int) b;
			}
		}
		return computedHash;
	}
}
