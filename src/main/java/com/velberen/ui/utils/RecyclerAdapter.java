package com.velberen.ui.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.core.utils.CollectionUtils;
import com.velberen.modular.adapter.RecyclerModel;
import com.velberen.modular.adapter.RecyclerModelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.Adapter} which extends
 * the standard RecyclerAdapter in order to extend their features and
 * insulate them from updates in the API.
 *
 * @deprecated use {@link com.velberen.modular.adapter.RecyclerAdapter} instead
 */
@Deprecated
public abstract class RecyclerAdapter extends com.velberen.modular.adapter.RecyclerAdapter {

    /**
     * Static, so one lock is shared by every adapter instance and not just this one.
     */
    private final static Object lock = new Object();

    private List<Object> items;
    /**
     * Written by getItemViewType and read by onCreateViewHolder; this relies on RecyclerView
     * asking for an item's view type right before creating its holder.
     */
    private int currentPosition = 0;
    private Context context;
    private RecyclerModelGroup.GroupManager.Adjuster adjuster;

    public RecyclerAdapter(final Context context) {
        this.context = context;
        this.items = new ArrayList();
        // The model manager is installed in the constructor, before any items exist, so model
        // lookups go through this adapter's item list.
        this.setModelManager(new GoopyModelManager());
        RecyclerModel.ModelManager manager = this.getModelManager();
        // adjuster is set only when the manager implements Adjuster; otherwise it stays null.
        if( manager instanceof RecyclerModelGroup.GroupManager.Adjuster ){
            adjuster = (RecyclerModelGroup.GroupManager.Adjuster) manager;
        }
    }

    /**
     * Overridden to skip the base adapter's handling when attached to a
     * {@link androidx.recyclerview.widget.RecyclerView}.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }
    /**
     * Returns the number of items in the adapter
     *
     * @return The number of items in the adapter.
     */
    @Override
    public final int getItemCount() {
        synchronized (lock) {
            return this.items.size();
        }
    }

    /**
     * Used to inflate a view using the designated layout specified
     * in {@link #getViewType(int)}.
     *
     * @param parent The {@link android.view.ViewGroup} object.
     * @param viewType The view type of the item.
     * @return A valid {@link RecyclerView.ViewHolder} object containing your
     * inflated layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder savedHolder = null;
        // The item is chosen by the position saved in getItemViewType, because viewType alone does
        // not say whether it is a RecyclerModel.
        final Object o = getItem(this.currentPosition);
        if(o instanceof RecyclerModel) {
            savedHolder = super.onCreateViewHolder(parent, viewType);
        }else {
            savedHolder = createItemViewHolder(parent, viewType);
        }
        return savedHolder;
    }

    /**
     * Called to bind data to the viewholder.
     *
     * @param holder A valid {@link RecyclerViewHolder} object.
     * @param position The item's position in the dataset.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                       final int position) {
            // Holders of this package's RecyclerViewHolder get no data bound here; only the
            // modular holder type is passed to the base adapter.
            if (holder instanceof RecyclerViewHolder) {
                final Object object = getItem(position);
                if (object != null) {
                    final RecyclerViewHolder vh = (RecyclerViewHolder) holder;
                    this.getItemCount();
                }
            }else if(holder instanceof com.velberen.modular.adapter.RecyclerViewHolder){
                super.onBindViewHolder(holder, position);
            }
    }

    /**
     * Invokes the {@link #getViewType(int)} and stores the selected position.
     */
    @Override
    public final int getItemViewType(final int position) {
        int type = 0;
        this.currentPosition = position;
        Object o = getItem(position);
        // Model items take their type from the base adapter and other items from the subclass, so
        // the two schemes share one set of type values.
        if( o instanceof RecyclerModel ){
            type = super.getItemViewType(position);
        }else {
            type = getViewType(position);
        }
        return type;
    }

    /**
     * Returns the current object at a supplied position.
     *
     * @param position The position within the adapter from which
     *                 to return the object.
     * @return The object at the requested position.
     */
    public Object getItem(final int position) {
        synchronized (lock) {
            // An out-of-range position gives null rather than throwing.
            return CollectionUtils.isIndexInBounds(items, position) ? this.items
                    .get(position) : null;
        }
    }

    /**
     * Replaces the current collection of objects within the adapter with a
     * new collection.  It is possible to give a {@code null} value to
     * replace the collection with an empty one.
     *
     * @param items The new {@link List} collection of items.
     */
    public final void setItems(final List<?> items) {
        synchronized (lock) {
            if (items == null) {
                // null swaps in a new empty list; any other list becomes the backing list
                // itself, so later changes to it show up in the adapter.
                this.items = new ArrayList<Object>();
            } else {
                this.items = (List<Object>) items;
            }
        }
        // Called outside the lock, after the swap is visible to readers.
        notifyDataSetChanged();
    }

    protected abstract int getViewType(final int position);

    @Override
    public final List<RecyclerModel> getModels() {
        // Blocked because models live in the plain item list; the model manager reads them through
        // getItem.
        throw new RuntimeException("This method should not be invoked external" +
                " to the Model and Group Managers");
    }

    @Override
    public final <M extends RecyclerModel> M getModel(int index){
        throw new RuntimeException("This method should not be invoked external" +
                " to the Model and Group Managers");
    }

    /**
     * Creates a proper view holder to handle a selected item.
     *
     * @param parent The {@link android.view.ViewGroup} object.
     * @param viewType The view type mapped to the desired view holder object.
     * @return A valid {@link RecyclerView.ViewHolder}.
     */
    protected abstract RecyclerView.ViewHolder createItemViewHolder(
            final ViewGroup parent, final int viewType);

    final class GoopyModelManager extends RecyclerModel.ModelManager.Default {

        private RecyclerAdapter adapter;

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        GoopyModelManager(){
            super(RecyclerAdapter.this);
            adapter = RecyclerAdapter.this;
        }

        @Override
        public List<String> extractKeys(List<? extends RecyclerModel> items) {
            // Keys are extracted only after the models become the adapter's items, so every model
            // set through the manager also replaces the item list.
            adapter.setItems(items);
            return super.extractKeys(items);
        }

        @Override
        public <M extends RecyclerModel> M getModel(int postion){
            Object o = adapter.getItem(postion);
            // Gives null for a non-model item or an out-of-range position rather than failing on
            // the cast.
            return (o instanceof RecyclerModel) ? (M) o :null;

        }
    }
}
