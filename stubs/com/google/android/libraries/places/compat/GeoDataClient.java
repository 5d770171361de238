// Stand-in for the places address look-up client (places-compat is not served): no place service is reachable here, so a query completes with no predictions.
package com.google.android.libraries.places.compat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class GeoDataClient {
    GeoDataClient(Context context) {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, Object bounds,
            AutocompleteFilter filter) {
        // The query, bounds and filter are ignored. The task always succeeds with no predictions,
        // unlike the library, which asks the Places service.
        return Tasks.forResult(new AutocompletePredictionBufferResponse(Collections.<AutocompletePrediction>emptyList()));
    }
}
