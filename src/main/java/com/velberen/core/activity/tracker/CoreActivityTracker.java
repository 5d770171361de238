/*
 * Tracks the current activity by keeping activity hash codes in a most-recent-first deque, with a
 * sparse map from each hash to a weak reference so the tracker never keeps an activity alive.
 * Created, started and resumed callbacks move an activity's hash to the front; stopped,
 * save-instance-state and destroyed callbacks, and paused outside multi-window mode, drop it.
 * getActivity reads the front entry and prunes entries whose activity is gone, finishing or
 * destroyed until a usable one remains. All access to both collections locks on the tracker
 * itself.
 */
package com.velberen.core.activity.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.velberen.activity.tracker.api.APIActivityTracker;
import com.velberen.core.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Class registered through Application's lifecycle callbacks for tracking active activities.
 */
public class CoreActivityTracker implements APIActivityTracker {

    /**
     * Hash codes of tracked activities, front being the most recently created, started or resumed;
     * each entry should have a matching key in weakActivities.
     */
    private final Deque<Integer> activityIds;

    // Content references the activity
    private final SparseArray<WeakReference<Activity>> weakActivities;

    public CoreActivityTracker() {
        this.activityIds = new ArrayDeque<>();
        this.weakActivities = new SparseArray<>();
    }

    @Override
    public final Activity getActivity() {
        synchronized (this) {
            if (!activityIds.isEmpty()) {
                while (true) {
                    // Example: deque [B, A] with B destroyed removes B's map key and deque entry,
                    // then loops and returns A; if A is also invalid the deque empties and null is
                    // returned.
                    int id = activityIds.peekFirst();
                    WeakReference<Activity> reference = weakActivities.get(id);
                    if (reference != null && isActivityValid(reference.get())) {
                        return reference.get();
                    } else {
                        weakActivities.remove(id);
                        activityIds.removeFirst();
                        if (activityIds.isEmpty()) {
                            Log.warn();
                            return null;
                        }
                    }
                }
            }
            Log.info();
            return null;
        }
    }

    /**
     * containsActivity takes the same monitor again, which Java allows because synchronized locks
     * are reentrant.
     */
    private boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && containsActivity(activity.hashCode());
    }

    private void trackActivity(Activity activity) {
        synchronized (this) {
            int id = activity.hashCode();

            WeakReference<Activity> reference = weakActivities.get(id);
            // Replaces the weak reference when none exists, it was cleared, or a different
            // activity shares this hash code.
            if (reference == null || reference.get() == null || !reference.get().equals(activity)) {
                Log.info();
                weakActivities.put(id, new WeakReference<>(activity));
            }

            if (!activityIds.isEmpty() && activityIds.peekFirst() == id) return;

            // Removing first keeps each hash at most once in the deque, so tracking again moves it
            // to the front instead of duplicating it.
            activityIds.remove(id);
            activityIds.addFirst(id);
        }
    }

    private void untrackActivity(Activity activity) {
        synchronized (this) {
            int id = activity.hashCode();
            if (!containsActivity(id)) return;
            activityIds.remove(id);
            weakActivities.remove(id);
        }
    }

    private boolean containsActivity(int id) {
        synchronized (this) {
            return !activityIds.isEmpty() && activityIds.contains(id)
                    && weakActivities.get(id) != null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        trackActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(!activity.isInMultiWindowMode()){
            untrackActivity(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        untrackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        untrackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        untrackActivity(activity);
    }
}
