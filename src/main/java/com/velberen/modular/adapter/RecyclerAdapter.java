/*
 * RecyclerView adapter whose items are RecyclerModel objects held by a replaceable model manager,
 * which it also exposes by delegation. A group manager wraps that manager and reports the manager
 * to use through an init listener. View types come from each model, and onCreateViewHolder asks
 * the model at the position last passed to getItemViewType for its holder. Each holder observes a
 * LifecycleOwner found through the view's fragment or context. Holders resume and pause as they
 * attach to and detach from the window, and binding sets StaggeredGridLayoutManager full-span
 * flags from spannable models.
 */
package com.velberen.modular.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                             implements RecyclerModel.ModelManager,
                                        RecyclerModelGroup.GroupManager,
                                        RecyclerModelAdapter {

    private RecyclerModelGroup.GroupManager groupManager;
    /**
     * Replaced whenever a group manager reports a manager through onInitialized, so it need not
     * stay the default built in the constructor.
     */
    private RecyclerModel.ModelManager modelManager;

    private RecyclerModelListener modelListener;

    private Filter filter;

    /**
     * Highest position bound so far; starting at -1 makes position 0 count as new on the first
     * bind.
     */
    private int lastBoundPosition = -1;
    /**
     * Written by getItemViewType and read by onCreateViewHolder, which needs getItemViewType to
     * have been called for the same position just before it.
     */
    private int lastViewTypePosition;

    private LifecycleOwner lifecycleOwner;

    public RecyclerAdapter() {
        // The default manager is built around this adapter; whatever the group manager passes to
        // onInitialized then replaces the field.
        modelManager = new RecyclerModel.ModelManager.Default(this);
        groupManager =
                new RecyclerModelGroup.GroupManager.Default(modelManager,
                            new RecyclerModelGroup.GroupManager.InitListener() {
                                @Override
                                public final void onInitialized(RecyclerModel.ModelManager manager) {
                                    RecyclerAdapter.this.modelManager = manager;
                                }
                            });

        filter = new RecyclerAdapterFilter(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Resolved on attach so holders can observe it; resolveLifecycleOwner throws
        // InvalidLifecycleOwner when no owner is found.
        lifecycleOwner = resolveLifecycleOwner(recyclerView);

        // Only managers implementing AdapterBridgeOwner are bound to the owner and this adapter.
        if (modelManager instanceof AdapterBridgeOwner) {
            ((AdapterBridgeOwner) modelManager).bind(lifecycleOwner,this);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).onResume();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).onPause();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Cleared on detach; onCreateViewHolder resolves it again from the parent when a holder is
        // needed while it is null.
        lifecycleOwner = null;
    }

    @Override
    public final RecyclerModel.ModelManager getModelManager() {
        return modelManager;
    }

    public final void setModelManager(RecyclerModel.ModelManager manager) {
        // With a mutable group manager, the new manager goes through initialize and reaches the
        // field only when onInitialized runs; any other group manager gets a direct assignment.
        if (groupManager instanceof RecyclerModelGroup.MutableModelManager) {
            ((RecyclerModelGroup.MutableModelManager) groupManager)
                    .initialize(manager,
                                new RecyclerModelGroup.GroupManager.InitListener() {
                                    @Override
                                    public final void onInitialized(RecyclerModel.ModelManager manager) {
                                        RecyclerAdapter.this.modelManager = manager;
                                    }
                            });
        }
        else {
            modelManager = manager;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // The model is looked up by the position last passed to getItemViewType
        RecyclerModel model = modelManager.getModel(lastViewTypePosition);
        // Covers holders created while detached, after the owner has been cleared.
        if (lifecycleOwner == null) {
            lifecycleOwner = resolveLifecycleOwner(parent);
        }
        // A null model yields a null holder.
        if (model != null) {
            LayoutInflater.from(parent.getContext())
                          .inflate(model.getLayoutRes(),
                                   parent,
                                   false);

            RecyclerViewHolder holder = model.createViewHolder();
            // Binds the holder to the resolved owner, so observation follows the fragment view
            // lifecycle when one exists.
            holder.observe(lifecycleOwner);

            return holder;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        lastViewTypePosition = position;
        RecyclerModel model = modelManager.getModel(position);
        // Identifiable models choose their view type; other models use their layout resource, and
        // a null model gives -1.
        if (model instanceof IdentifiableRecyclerModel) {
            return ((IdentifiableRecyclerModel) model).getViewType();
        }
        return model != null
                ? model.getLayoutRes() : -1;
    }

    @Override
    public long getItemId(int position) {
        // Without stable ids, or when the model has no getStableId, the superclass id is returned.
        if (!hasStableIds()) {
            return super.getItemId(position);
        }

        RecyclerModel model = modelManager.getModel(position);
        if (model instanceof StableIdentifiableRecyclerModel) {
            return ((StableIdentifiableRecyclerModel) model).getStableId();
        }

        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerModel model = modelManager.getModel(position);
        if (model != null && holder instanceof RecyclerViewHolder) {
            boolean listener = model instanceof RecyclerModelListener.ListenerSetter;

            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Full span is applied only when the item uses StaggeredGridLayoutManager layout
            // params, with isSpanned() deciding its value.
            if (model instanceof SpannableRecyclerModel &&
                lp instanceof StaggeredGridLayoutManager.LayoutParams){
                StaggeredGridLayoutManager.LayoutParams spanLp = ((StaggeredGridLayoutManager.LayoutParams) lp);
                SpannableRecyclerModel spanModel = (SpannableRecyclerModel) model;

                spanLp.setFullSpan(spanModel.isSpanned());
            }

            int count = getItemCount();

            RecyclerViewHolder viewHolder = ((RecyclerViewHolder) holder);
            // Animations
            if (position > lastBoundPosition) {
                if (model instanceof ViewBinderAnimator) {
                    ViewBinderAnimator animator = (ViewBinderAnimator) model;
                }
                if (holder instanceof RecyclerModelAnimator) {
                    RecyclerModelAnimator animator = (RecyclerModelAnimator) holder;
                }
                // Only ever increases, so rebinding an earlier position, such as 3 after 7, does
                // not enter this branch again.
                lastBoundPosition = position;
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelManager.getItemCount();
    }

    @Override
    public final List<String> extractKeys(List<? extends RecyclerModel> components) {
        return modelManager.extractKeys(components);
    }

    @Override
    public <M extends RecyclerModel> M getModel(int position) {
        return modelManager.getModel(position);
    }

    @Override
    public List<RecyclerModel> getModels() {
        return modelManager.getModels();
    }

    /**
     * Prefers the view's fragment view lifecycle. Otherwise it uses the context when that is a
     * LifecycleOwner, or the first LifecycleOwner found by unwrapping the ContextWrapper chain.
     */
    private static LifecycleOwner resolveLifecycleOwner(View view) {
        Context context = view.getContext();
        LifecycleOwner owner = null;
        if (context instanceof LifecycleOwner) {
            owner = getFragmentLifecycleOwner(view);

            if (owner == null) {
                owner = ((LifecycleOwner) context);
            }
        }
        else if (context instanceof ContextWrapper) {
            Context wrapper = context;
            // Stops at the first base context that is not a ContextWrapper; if no owner was found
            // by then, owner stays null and the method throws.
            while (wrapper instanceof ContextWrapper) {
                if (wrapper instanceof LifecycleOwner) {
                    owner = getFragmentLifecycleOwner(view);

                    if (owner == null) {
                        owner = ((LifecycleOwner) wrapper);
                    }
                    break;
                }
                else {
                    wrapper = ((ContextWrapper) wrapper).getBaseContext();
                }
            }
        }

        if (owner == null) {
            throw new InvalidLifecycleOwner("LifecycleOwner must have a value!");
        }
        return owner;
    }

    private static LifecycleOwner getFragmentLifecycleOwner(View view) {
        try {
            // FragmentManager.findFragment throws IllegalStateException when the view belongs to
            // no fragment, and that case returns null so the caller falls back to the context.
            Fragment fragment =
                    FragmentManager.findFragment(view);

            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view,
            // which the same catch turns into null.
            return fragment.getViewLifecycleOwner();
        }
        catch (java.lang.IllegalStateException ise) {
            return null;
        }
    }

    /**
     * Unchecked, so the failure to find a LifecycleOwner propagates out of attach or holder
     * creation.
     */
    static final class InvalidLifecycleOwner extends RuntimeException {
        private InvalidLifecycleOwner(String message) {
            super(message);
        }
    }
}
