/*
 * A RecyclerView view holder that is its own LifecycleOwner. It moves to resumed or paused on
 * request, and to destroyed once an observed owner is destroyed.
 */
package com.velberen.modular.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract superclass definition for ViewHolder implementations
 */
public abstract class RecyclerViewHolder<M extends RecyclerModel> extends RecyclerView.ViewHolder implements LifecycleOwner {

    /**
     * Lifecycle of this view holder.
     */
    private LifecycleRegistry lifecycleRegistry;

    protected RecyclerViewHolder() {
        super(null);
    }

    final void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    final void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    // destroys this holder's lifecycle once the owner is destroyed
    final void observe(LifecycleOwner owner) {
        final RecyclerViewHolder holder = this;
        // The observer is added to the owner's lifecycle, so the holder's destruction follows the
        // owner's.
        owner.getLifecycle().addObserver(
                new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public void cleanup() {
                        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                        // After forwarding ON_DESTROY the observer unregisters itself, so the
                        // owner no longer refers to it or to the holder.
                        owner.getLifecycle().removeObserver(this);
                    }
                }
        );
    }

}
