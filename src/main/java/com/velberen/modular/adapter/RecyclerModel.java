/*
 * Defines an item shown by a recycler adapter, which supplies a view type, a layout and a view
 * holder factory. It also defines the ModelManager contract, which looks models up by position,
 * lists them, counts them and turns model lists into keys. Default stores its models in a
 * CollectionManager that works over an AdapterBridge bound to the adapter. Wrapper forwards each
 * call to another manager.
 */
package com.velberen.modular.adapter;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface RecyclerModel {

    int getViewType();

    /** The layout a view holder of this model inflates; also its view type when it gives none. */
    int getLayoutRes();

    RecyclerViewHolder createViewHolder();

    interface ModelManager {

        class Wrapper implements ModelManager, AdapterBridgeOwner {

            private final ModelManager delegate;

            public Wrapper(final ModelManager delegate) {
                this.delegate = delegate;
            }

            @Override
            public final void bind(final LifecycleOwner owner, final RecyclerAdapter adapter) {
                // Delegates that are not AdapterBridgeOwner are left unbound, and the call does
                // nothing.
                if (delegate instanceof AdapterBridgeOwner) {
                    ((AdapterBridgeOwner) delegate).bind(owner, adapter);
                }
            }

            @Override
            public int getItemCount() {
                return delegate.getItemCount();
            }

            @Override
            public final List<String> extractKeys(final List<? extends RecyclerModel> models) {
                return delegate.extractKeys(models);
            }

            @Override
            public final <M extends RecyclerModel> M getModel(final int position) {
                return delegate.getModel(position);
            }

            @Override
            public final List<RecyclerModel> getModels() {
                return delegate.getModels();
            }
        }

        class Default implements RecyclerModel$ModelManagerInternal, AdapterBridgeOwner {

            /**
             * Field initializers run in textual order, so the bridge exists before the instance
             * initializer passes it to CollectionManager.
             */
            private final AdapterBridge bridge = new AdapterBridge();
            private CollectionManager collectionManager;

            {
                collectionManager = new CollectionManager<>(bridge);
            }

            public Default(final RecyclerAdapter adapter) {
                // The bridge is first bound with a null owner; a later bind call supplies one.
                bind(null, adapter);
            }

            @Override
            public final void bind(final LifecycleOwner owner, final RecyclerAdapter adapter) {
                bridge.bind(owner, adapter);
            }

            @Override
            public int getItemCount() {
                return collectionManager.size();
            }

            @Override
            public List<String> extractKeys(final List<? extends RecyclerModel> models) {
                // The models are added to the collection here, so this call changes state as well
                // as returning the keys that addAll yields.
                return collectionManager.addAll(models);
            }

            @Override
            public <M extends RecyclerModel> M getModel(int position) {
                // The cast to M is unchecked, so a wrong type surfaces as a ClassCastException
                // where the caller uses the result.
                return (M) collectionManager.get(position);
            }

            @Override
            public final List<RecyclerModel> getModels() {
                return collectionManager.getItems();
            }
        }

        int getItemCount();

        /**
         * Extracts keys from the given list of models.
         */
        List<String> extractKeys(final List<? extends RecyclerModel> models);

        <M extends RecyclerModel> M getModel(final int position);

        List<RecyclerModel> getModels();
    }
}
