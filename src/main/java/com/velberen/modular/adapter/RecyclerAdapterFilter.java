/*
 * Filters the adapter's models through android.widget.Filter, where performFiltering runs on a
 * worker thread and publishResults on the UI thread. The first pass copies the adapter's current
 * models into cachedModels. Each pass then returns either that whole copy, for an empty
 * constraint, or a pruned copy holding only FilterableRecyclerModel entries whose matches() is
 * true. publishResults hands the resulting list to adapter.extractKeys. It clears the copy when an
 * empty constraint gives back a list of the same size, so the next pass takes a fresh copy.
 */
package com.velberen.modular.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.velberen.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class RecyclerAdapterFilter extends Filter {

    public interface Listener<M extends RecyclerModel> {
    }

    //hold this in case we want to restore it later...
    private final List<RecyclerModel> cachedModels = new ArrayList<>();
    /**
     * Guarded by synchronizing on the set itself, because filtering and publishing touch it from
     * different threads.
     */
    private final Set<Listener<RecyclerModel>> listeners = new HashSet<>();
    /**
     * Case-insensitive by default; read only when the constraint pattern is compiled.
     */
    private int patternFlags = Pattern.CASE_INSENSITIVE;

    private final RecyclerAdapter adapter;

    RecyclerAdapterFilter(final RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(final CharSequence constraint) {
        onFilterStart();

        final List<RecyclerModel> models = adapter.getModels();
        // With nothing to filter, null is returned, and publishResults then skips all work after
        // onFilterEnd.
        if(CollectionUtils.isNullOrEmpty(models) && CollectionUtils.isNullOrEmpty(cachedModels)) {
            return null;
        }

        // The copy is taken only while empty, so a new constraint filters the full original list
        // rather than a list narrowed by an earlier pass.
        if(CollectionUtils.isNullOrEmpty(cachedModels)) {
            cachedModels.addAll(models);
        }

        final FilterResults filterResults = new FilterResults();
        final String constraintStr = (constraint == null) ? "" : constraint.toString();
        if(TextUtils.isEmpty(constraintStr)) {
            // This is the cache list itself, not a copy.
            filterResults.values = cachedModels;
        } else {
            filterResults.values = filterModels(constraintStr);
        }

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(final CharSequence constraint, final FilterResults results) {
        final List<RecyclerModel> filteredModels = (results == null) ? null : (List<RecyclerModel>) results.values;

        // This runs before the null check, so it also happens when performFiltering returned null.
        onFilterEnd();

        if (!(filteredModels == null)) {
            // Keys are extracted before the cache may be cleared below, since the list passed here
            // can be the cache itself.
            adapter.extractKeys(filteredModels);

            final String constraintStr = (constraint == null) ? "" : constraint.toString();
            final boolean constraintEmpty = TextUtils.isEmpty(constraintStr);
            // Example: cache of 10 with an empty constraint gives back 10, so the cache is
            // cleared; constraint "ab" leaving 3 keeps it.
            final boolean cacheValid = cachedModels.size() == filteredModels.size() && constraintEmpty;
            if(cacheValid) {
                cachedModels.clear();
            }
        }
    }

    private List<RecyclerModel> filterModels(final String constraintStr) {
        // Removals happen on this copy, so the cache keeps every model for later passes.
        final List<RecyclerModel> filteredModels = new ArrayList<>(cachedModels);

        final Iterator<RecyclerModel> iterator = filteredModels.iterator();
        // Quoting makes regex metacharacters in the constraint match literally.
        final Pattern pattern = Pattern.compile(Pattern.quote(constraintStr), patternFlags);

        while(iterator.hasNext()) {
            final RecyclerModel model = iterator.next();
            if(model instanceof FilterableRecyclerModel) {
                final FilterableRecyclerModel recyclerModel = (FilterableRecyclerModel) model;
                if(!recyclerModel.matches()) {
                    iterator.remove();
                }
            } else {
                // Once a constraint is present, models that are not filterable are always dropped.
                iterator.remove();
            }
        }

        return filteredModels;
    }

    private void onFilterStart() {
        synchronized (listeners) {
            for (final Listener<RecyclerModel> listener : listeners) {
            }
        }
    }

    private void onFilterEnd() {
        synchronized (listeners) {
            for (final Listener<RecyclerModel> listener : listeners) {
            }
        }
    }
}
