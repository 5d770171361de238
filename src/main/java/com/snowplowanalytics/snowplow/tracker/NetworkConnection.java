/*
 * Defines a transport that reports the target URI and HTTP method and sends a list of requests,
 * returning a list of RequestResult values.
 */
package com.snowplowanalytics.snowplow.tracker;

import android.net.Uri;

import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestResult;
import com.snowplowanalytics.snowplow.tracker.networkconnection.Request;

import java.util.List;

public interface NetworkConnection {

    Uri uri();

    HttpMethod httpMethod();

    List<RequestResult> sendRequests(List<Request> requests);

}
