package com.velberen.credittracker.shared.data.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountfeatures.ExperienceState;
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker;
import com.velberen.credittracker.api.model.offers.Offer;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.shared.data.Unbinder;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.util.AccountFeatureStateObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * The account's feature state (interactions, markers, experience state) as the server keeps it: it
 * loads the state, sends changes to it, and tells the observers each time the state changes.
 */
public class AccountFeaturesRepository {
    /**
     * The instance is created eagerly when the class loads, and every caller shares its state and
     * observers.
     */
    private static final AccountFeaturesRepository INSTANCE = new AccountFeaturesRepository();
    // The feature whose marker holds the ids of the offers the user has seen.
    private static String seenOffersFeature;

    /**
     * With a single thread, updates reach the server one at a time, in the order they were sent.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Iteration runs over a snapshot, so an observer added while others are being told waits for
     * the next change. An observer added twice hears each change twice.
     */
    private final List<AccountFeatureStateObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * state stays null until the first load or update succeeds. A failed request keeps the
     * previous state.
     */
    private AccountFeatureState state;

    public static AccountFeaturesRepository getInstance() {
        return INSTANCE;
    }

    /** Names the feature whose marker holds the seen offers' ids. */
    public static void setFeatureState(String feature) {
        seenOffersFeature = feature;
    }

    public AccountFeatureState getState() {
        return state;
    }

    /** The observer hears of each later state, and of the current one at once if there is one. */
    public void observe(AccountFeatureStateObserver observer) {
        observers.add(observer);
        // The current state is delivered at once, on the calling thread.
        if (state != null) {
            observer.onStateChanged(state);
        }
    }

    /** Loads the state from the server; the handler gets it, or a flush where the request fails. */
    public Unbinder loadFeatures(AccountFeaturesResponseHandler handler) {
        Unbinder unbinder = new Unbinder();
        new RestClient().getAccountFeatures(new ApiCallback<AccountFeatureState>() {
            @Override
            public void onSuccess(ApiResponse<AccountFeatureState> response) {
                // Only 2xx answers count. For example, 204 / 100 = 2 passes, but its body may be
                // null, which flushes. 304 / 100 = 3, which flushes.
                deliver(response.getStatusCode() / 100 == 2 ? response.getResponseObject() : null, handler, unbinder);
            }

            @Override
            public void onError(ApiResponse<AccountFeatureState> response) {
                deliver(null, handler, unbinder);
            }
        });
        // Unbinding stops only the handler. The state and the observers are still updated.
        return unbinder;
    }

    /** Sends the state to the server; the handler gets the server's state, or a flush on failure. */
    public Unbinder updateFeatureState(AccountFeatureState accountFeatureState, AccountFeaturesResponseHandler handler) {
        Unbinder unbinder = new Unbinder();
        executor.execute(() -> {
            Response<AccountFeatureState> response = RestClient.updateAccountFeatures(accountFeatureState);
            // A null response or a non-2xx one counts as a failure and flushes.
            AccountFeatureState updated = response != null && response.isSuccessful() ? response.body() : null;
            // Posting to the main looper makes deliver run on the main thread for updates.
            mainHandler.post(() -> deliver(updated, handler, unbinder));
        });
        return unbinder;
    }

    /** Registers for push messages once the user allowed them; a handler given then gets the features reloaded. */
    public void enablePushNotifications(Context context, AccountFeaturesResponseHandler handler) {
        // The refresh runs even with a null handler. Only the reload depends on the handler.
        new UtilsRepositoryImpl(context).refresh();
        if (handler != null) {
            // The Unbinder returned here is dropped, so this reload can't be unbound.
            loadFeatures(handler);
        }
    }

    private void deliver(AccountFeatureState updated, AccountFeaturesResponseHandler handler, Unbinder unbinder) {
        if (updated != null) {
            // Observers are told before the handler and whether or not it is still bound. Without
            // this, unbinding would hide the change from them.
            state = updated;
            for (AccountFeatureStateObserver observer : observers) {
                observer.onStateChanged(updated);
            }
        }
        // A null handler, as publish and incrementPageViewCount pass, means only the state and
        // observers change.
        if (handler == null || !unbinder.isBound()) {
            return;
        }
        if (updated != null) {
            handler.dispatch(updated);
        } else {
            handler.flush();
        }
    }

    public FeatureStateMarker lookupMarker(String feature) {
        return state == null ? null : state.getFeatureStateMarker(feature);
    }

    /** The ids of the offers the user has seen, null before the state has loaded. */
    public List<String> getSeenOfferIds() {
        FeatureStateMarker marker = seenOffersFeature == null ? null : lookupMarker(seenOffersFeature);
        return marker == null ? null : marker.getIds();
    }

    /** Marks the offers as seen, on the server too. */
    public void publish(List<? extends Component> offers) {
        // Before the state loads, before the feature is named, or with no offers, nothing is
        // marked and nothing is sent.
        if (state == null || seenOffersFeature == null || offers == null || offers.isEmpty()) {
            return;
        }
        FeatureStateMarker marker = lookupMarker(seenOffersFeature);
        if (marker == null) {
            marker = new FeatureStateMarker();
            marker.setFeature(seenOffersFeature);
        }
        // The LinkedHashSet keeps the existing ids' order and drops duplicates. For example, [a,
        // b] plus offers b and c gives [a, b, c].
        Set<String> ids = new LinkedHashSet<>(marker.getIds() == null ? new ArrayList<>() : marker.getIds());
        for (Component component : offers) {
            // Components that are not offers, and offers without a seen id, are skipped.
            if (component instanceof Offer && ((Offer) component).getSeenOfferId() != null) {
                ids.add(((Offer) component).getSeenOfferId());
            }
        }
        marker.setIds(new ArrayList<>(ids));
        // The local state changes before the server answers. A failed update leaves the local
        // change in place.
        state.setFeatureStateMarker(seenOffersFeature, marker);
        updateFeatureState(state, null);
    }

    /** Counts one more showing of the page under the key, on the server too. */
    public void incrementPageViewCount(String key) {
        // A view counted before the state loads is lost, not queued.
        if (state == null) {
            return;
        }
        ExperienceState experienceState = state.getExperienceState();
        // The counts are copied into a new map, so the old ExperienceState's map is never changed.
        // completedTasks is carried over as it is.
        Map<String, Integer> counts = new HashMap<>();
        List<String> completedTasks = null;
        if (experienceState != null) {
            if (experienceState.getInteractionCounts() != null) {
                counts.putAll(experienceState.getInteractionCounts());
            }
            completedTasks = experienceState.getCompletedTasks();
        }
        Integer count = counts.get(key);
        // A key with no count yet starts at 1. For example, an existing 3 becomes 4.
        counts.put(key, count == null ? 1 : count + 1);
        state.setExperienceState(new ExperienceState(counts, completedTasks));
        updateFeatureState(state, null);
    }
}
