/*
 * Relays adapter change notifications through LiveData, so they reach a RecyclerAdapter only as
 * its bound lifecycle allows. The constructor creates one NotifyLink per name in linkIds. bind
 * attaches an observer to each link that calls the matching adapter method, and registers the
 * bridge for lifecycle events. onChanged and onRangeChanged send values through notifyLink, which
 * passes along the stopped flag kept by onStart and onStop. onDestroy removes each link's
 * observer.
 */
package com.velberen.modular.adapter;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.velberen.core.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AdapterBridge implements
  LifecycleObserver,
  NotifyCallbacks,
  AdapterBridgeOwner {

  /**
   * Names of the six links. The constructor makes a NotifyLink for each, and observeLinks and
   * notifyLink look them up by these exact strings. A name absent here makes notifyLink throw
   * MissingNotifyLinkException.
   */
  private static final List<String> linkIds;

  static {
    linkIds = new ArrayList<String>() {
      private static final long serialVersionUID = -460005097640194597L;

      {
        add("notifyDataSetChanged");
        add("notifyItemInserted");
        add("notifyItemRangeInserted");
        add("notifyItemRemoved");
        add("notifyItemRangeRemoved");
        add("notifyItemChanged");
      }
    };
  }

  private final Map<String, NotifyLink> links;
  /**
   * Starts false, so before the first ON_STOP every dispatch uses setValue.
   */
  private boolean stopped;

  AdapterBridge() {
    this.links = new HashMap<>();
    synchronized(links) {
      for (String linkId : linkIds) {
        links.put(linkId, new NotifyLink());
      }
    }
  }

  @Override
  public final void bind(LifecycleOwner lifecycleOwner, RecyclerAdapter adapter) {
    // A null owner or a null adapter makes bind do nothing: no observers are attached and no
    // lifecycle registration happens.
    if((lifecycleOwner != null) && (adapter != null)) {
      observeLinks(lifecycleOwner, adapter);
      lifecycleOwner.getLifecycle().addObserver(this);
    }
  }

  private void observeLinks(LifecycleOwner owner, RecyclerAdapter adapter) {
    synchronized (links) {
      NotifyLink.observeLink(links.get("notifyDataSetChanged"), owner, (Observer<Object>) object ->
        adapter.notifyDataSetChanged());

      NotifyLink.observeLink(links.get("notifyItemInserted"), owner, (Observer<Integer>) position ->
        adapter.notifyItemInserted(position));

      // Each observer casts the value to what its adapter method needs, so a link must only be fed
      // that type. Here the Pair's second value is passed as the item count.
      NotifyLink.observeLink(links.get("notifyItemRangeInserted"), owner, (Observer<Pair<Integer, Integer>>) pair ->
        adapter.notifyItemRangeInserted(pair.first, pair.second));

      NotifyLink.observeLink(links.get("notifyItemRemoved"), owner, (Observer<Integer>)position ->
        adapter.notifyItemRemoved(position));

      NotifyLink.observeLink(links.get("notifyItemRangeRemoved"), owner, (Observer<Pair<Integer, Integer>>)pair ->
          adapter.notifyItemRangeRemoved(pair.first, pair.second));

      NotifyLink.observeLink(links.get("notifyItemChanged"), owner, (Observer<Integer>)position ->
        adapter.notifyItemChanged(position));
    }
  }

  @Override
  public final void onChanged() {
    notifyLink("notifyDataSetChanged", new Object());
  }

  @Override
  public final void onRangeChanged(int from, int to) {
    // Goes to the insertion link: with from=3 and to=2, the observer calls
    // notifyItemRangeInserted(3, 2), so the second argument acts as an item count.
    notifyLink("notifyItemRangeInserted", new Pair<>(from, to));
  }

  /**
   *  Dispatches the value to the NotifyLink registered for the particular ID.
   *  The value is only dispatched when called from the main thread.
   *
   * @param linkId to pass to
   * @param value to pass
   * @param <T> the type to pass
   * @throws MissingNotifyLinkException if no link is registered for the ID
   */
  private <T> void notifyLink(String linkId, T value) {
    NotifyLink link;
    synchronized (links) {
      link = links.get(linkId);
    }

    if (link == null) {
      throw new MissingNotifyLinkException("NotifyLink not found for linkId - " + linkId);
    }

    link.dispatch(stopped, value);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    this.stopped = false;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    this.stopped = true;
  }

  /**
   * Grabs all the {@link NotifyLink} instances from a copy of the map
   * and detaches their observers.
   */
  @SuppressWarnings("all")
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    Map<String, NotifyLink> temp;

    synchronized (links) {
      // Iterates over a copy, so detach runs outside the lock.
      temp = new HashMap<>(links);
    }

    for (Map.Entry<String, NotifyLink> entry : temp.entrySet()) {
      NotifyLink<?> link = entry.getValue();
      link.detach();
    }
  }

  static final class NotifyLink<T> {
    private final MutableLiveData<T> liveData;
    private Observer<T> observer;
    private boolean enabled;

    private NotifyLink() {
      this.liveData = new MutableLiveData<>();
      this.enabled = true;
    }

    private void observe(LifecycleOwner owner, Observer<T> observer) {
      this.observer = observer;
      liveData.observe(owner, observer);
    }

    private void dispatch(boolean stopped, T value) {
      if(ThreadUtils.isMainThread()) {
        // while stopped, only enabled links receive the value
        if (stopped) {
          if(enabled) {
            // postValue defers delivery to a later main-thread pass, and keeps only the last value
            // if several posts arrive before it runs.
            liveData.postValue(value);
          }
        } else {
          // setValue delivers at once to active observers. An owner that is not started receives
          // only the latest value once it becomes active.
          liveData.setValue(value);
        }
      }
    }

    private void detach() {
      // Links that were never observed, or are already detached, are skipped, so repeated calls do
      // nothing.
      if (observer != null) {
        liveData.removeObserver(observer);
        observer = null;
      }
    }

    /**
     * Takes raw types, so the differently typed lambdas in observeLinks pass without generic
     * checks.
     */
    static void observeLink(NotifyLink link,
                            LifecycleOwner owner,
                            Observer observer) {
      link.observe(owner, observer);
    }
  }

  static final class MissingNotifyLinkException extends RuntimeException {
    private static final long serialVersionUID = -2619066439728614515L;

    private MissingNotifyLinkException(String message) {
      super(message);
    }
  }
}
