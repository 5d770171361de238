package com.velberen.modular.adapter;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.velberen.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Provides instances of an Collection Manager, responsible
 * for handling E instances.
 */
public class CollectionManager<E> {
  /**
   * Every method that reads or changes the position maps locks on this list.
   */
  private final List<E> items;
  private final SparseArrayCompat<String> idsByPosition;
  private final Map<String, Integer> idToPosition;
  private final Map<Class, Set<Integer>> positionsByClass;
  private final NotifyCallbacks callbacks;

  /**
   * Constructs an empty Collection Manager. Without any callbacks to track whenever items
   * are inserted, removed/cleared, etc. this collection will not properly notify the adapter.
   */
  CollectionManager() {
    // With the empty default callbacks, changes are recorded but no adapter is notified.
    this(new NotifyCallbacks.Adapter() {
    });
  }

  CollectionManager(NotifyCallbacks callbacks) {
    this.items = new ArrayList<>();
    this.idsByPosition = new SparseArrayCompat<>();
    this.idToPosition = new HashMap<>();
    this.positionsByClass = new HashMap<>();
    this.callbacks = callbacks;
  }

  /**
   * Total size of current items that are present in the collection.
   *
   * @return the number of items.
   */
  public final int size() {
    synchronized (items) {
      return items.size();
    }
  }

  /**
   * Replaces the current items with all of the items in the specified list,
   * in the order that they are returned by the list's iterator.
   *
   * This will notify the adapter model of a notifyDataSetChanged, followed by a
   * notifyItemRangeInserted for the new items.
   *
   * @param items to add into the collection.
   * @return the list of IDs created for the new items.
   */
  public final List<String> addAll(List<E> items) {
    synchronized (this.items) {
      // Clear and insert run under one lock, so readers never see a half-replaced collection; the
      // adapter gets a full change followed by a range insert.
      clearAndNotify();
      return addAllLocked(items);
    }
  }

  /**
   * Appends all of the elements in the specified collection to the end of this list, in the
   * order that they are returned by the specified collection's Iterator.
   *
   * This will notify the adapter model of a notifyItemRangeInserted (using size of
   * the list of items).
   *
   * @param items to add into the collection.
   * @return the list of IDs created for the new items.
   */
  private List<String> addAllLocked(List<E> items) {
    synchronized (this.items) {
      // Appending starts at the current size, so the range notice covers the new tail.
      return insertAll(this.items.size(), items);
    }
  }

  /**
   * Inserts all of the elements in the specified collection into this list, starting at
   * the specified position. Shifts the element currently at that position
   * (if any) and any subsequent elements to the right (increases their indices).
   * The new elements will appear in the list in the order that they are returned by
   * the specified collection's iterator.
   *
   * This will notify the adapter model of a notifyItemRangeInserted.
   *
   * @param position in which the items should be added.
   * @param items to add into the collection.
   * @return the list of IDs created for the new items.
   */
  private List<String> insertAll(int position, List<E> items) {
    final List<String> ids = insertItems(position, items);

    // Notice is (start, count); for example, three items added to a list of five give (5, 3).
    callbacks.onRangeChanged(position, items.size());
    return ids;
  }

  /**
   * Retrieves the item instance found in the collection of items at the given index position.
   *
   * @param position to find the item for.
   *
   * @return a non-null item if present in the collection.
   */
  public final E get(int position) {
    synchronized (this.items) {
      // Out-of-range positions return null instead of throwing.
      return CollectionUtils.isIndexInBounds(items, position) ? items.get(position) : null;
    }
  }

  /**
   * Retrieves an <b>immutable</b> list of the items currently being held by the manager.
   *
   * @return list of items. If there are not items, an empty list will be returned.
   */
  public final List<E> getItems() {
    synchronized (this.items) {
      // The view is read-only but live: later changes to the manager appear in it, and iterating
      // it is not covered by the lock.
      return Collections.unmodifiableList(items);
    }
  }

  /**
   * Clears the list of items and notifies the underlying adapter the data set was changed.
   */
  private void clearAndNotify() {
    clearLocked();
    callbacks.onChanged();
  }

  /**
   * Clears the underlying collection of items, and cleans up their position information
   * contained in the manager. This method blocks until the clear operation has completed.
   */
  private void clearLocked() {
    synchronized (this.items) {
      this.items.clear();
      this.idsByPosition.clear();
      this.idToPosition.clear();
      this.positionsByClass.clear();
    }
  }

  /**
   * Inserts the specified element at the specified position in this manager.
   * Shifts the element currently at that position (if any) and any subsequent
   * elements to the right (adds one to their indices).
   *
   * @param position to insert the item
   * @param item to be inserted
   * @return the identifier associated with the given item
   */

  private String insertItem(int position, E item) {
    synchronized (this.items) {
      // Each inserted item receives a new random ID, so inserting the same object twice yields two
      // IDs.
      String id = UUID.randomUUID().toString();
      // List insertion comes first so the item sits at its final index before the maps are
      // shifted.
      this.items.add(position, item);
      shiftIdsFrom(position, id);
      shiftPositions(position, id);
      // Positions are recorded per runtime class; existing class entries are not shifted by this
      // insert.
      registerPosition(item.getClass(), position);
      return id;
    }
  }

  /**
   * Inserts both the item and the position information in the collection manager.
   *
   * @param start index to begin placing the items.
   * @param items to add into the collection.
   * @return the list of IDs created for the new items.
   */
  private List<String> insertItems(int start, List<E> items) {
    final List<String> ids = new ArrayList<>(items.size());

    for (int index = 0; index < items.size(); index++) {
      // Consecutive positions keep the input order; for example, start 2 with items A and B puts A
      // at 2 and B at 3.
      ids.add(insertItem(start + index, items.get(index)));
    }

    return Collections.unmodifiableList(ids);
  }

  /**
   * Shifts all of the IDs found between the start position, and the last position found
   * in the collection. At the end, the new ID will be placed in its correct spot.
   *
   * @param start index to begin placing the items.
   * @param id to place in the collection.
   */
  private void shiftIdsFrom(int start, String id) {
    // Walks from the end down to start so each entry moves up one slot before its old slot is
    // overwritten.
    for (int index = idsByPosition.size(); index >= start; index--) {
      String prevId = idsByPosition.get(index);

      if (!TextUtils.isEmpty(prevId)) {
        idsByPosition.put(index + 1, prevId);
      }
    }
    // The new ID takes the vacated start slot after the shift.
    idsByPosition.put(start, id);
  }

  /**
   * Shifts all of the ID-to-position entries found between the start position,
   * and the last position found in the collection. At the end, the new position will be
   * placed in its correct spot.
   *
   * @param start index to begin placing the items.
   * @param id to place in the collection.
   */
  private void shiftPositions(int start, String id) {
    // Reads IDs from the already-shifted position array and rewrites their positions to match it.
    for (int index = idToPosition.entrySet().size(); index >= start; index--) {
      String prevId = idsByPosition.get(index);

      if (!TextUtils.isEmpty(prevId)) {
        idToPosition.put(prevId, index);
      }
    }
    // New ID is mapped last, so its start position is not overwritten by the loop.
    idToPosition.put(id, start);
  }

  /**
   * Registers a new position associated to the each type of the item.
   *
   * @param clazz that corresponds to the type of the item in the collection.
   * @param position that was assigned to the instance of the incoming item.
   */
  private void registerPosition(Class clazz, int position) {
    Set<Integer> positions = positionsByClass.get(clazz);

    // A missing or empty set is replaced by a new one stored under the class.
    if (CollectionUtils.isNullOrEmpty(positions)) {
      positions = new HashSet<>();
      this.positionsByClass.put(clazz, positions);
    }

    positions.add(position);
  }
}
