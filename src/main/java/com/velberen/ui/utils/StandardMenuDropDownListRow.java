package com.velberen.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velberen.core.ui.components.StandardTextView;
import com.velberen.core.ui.ux.R;
import com.velberen.list.adapter.ListRow;

/**
 * A {@link com.velberen.list.adapter.ListRow} implementation that is
 * intended to provide a menu dropdown option.
 */
public class StandardMenuDropDownListRow extends ListRow {

    private String text;

    /**
     * Returns the designated layout to be inflated into the view to
     * be used to display the list row's data.
     *
     * @return The generic menu layout.
     */
    @Override
    public final int getLayoutId() {
        // The layout must contain a StandardTextView with the id android.R.id.text1, which
        // createViewHolder looks up.
        return R.layout.menuDropDownListRow;
    }

    /**
     * Inflates the {@link ViewHolder} object from the supplied
     * {@link android.view.View} object.
     *
     * @param view The view from which to inflate the data to be held by
     *             the ViewHolder.
     * @return An instance of the {@link ViewHolder} class.
     */
    @Override
    public final Object createTag(final View view) {
        return createViewHolder(view);
    }

    /**
     * Binds the data to be held in the supplied
     * {@link ViewHolder} object to the inflated {@link android.view.View}.
     *
     * @param holder The {@link ViewHolder} object
     *               that is to be bound to the inflated {@link android.view.View}.
     * @param context A valid {@link android.content.Context} object.
     */
    @Override
    public final void bindTag(final Object holder, final Context context) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // When the text is null or empty the title is left as it was, so a reused holder keeps the
        // text from an earlier row.
        if (!TextUtils.isEmpty(this.text)) {
            viewHolder.title.setText(this.text);
        }

    }

    /**
     * @param parent {@link android.view.View} instance for the view holder.
     * @return {@link ViewHolder} giving access to a {@link android.view.View} object.
     */
    private static ViewHolder createViewHolder(final View parent) {
        final ViewHolder viewHolder = new ViewHolder();
        // The cast fails if the view with that id in the layout is not a StandardTextView; if no
        // such view exists, title is null.
        viewHolder.title = (StandardTextView) parent.findViewById(android.R.id.text1);
        return viewHolder;
    }

    /**
     * Allows access to a {@link android.view.View} object.
     */
    static class ViewHolder {

        private StandardTextView title;

        private ViewHolder() {}
    }

    /**
     * @return The name of the {@link ViewHolder}
     * object used by this {@link com.velberen.list.adapter.ListRow} object.
     */
    @Override
    public final String getTagClassName() {
        // Gives the canonical name of the nested ViewHolder class used for this row's holders.
        return ViewHolder.class.getCanonicalName();
    }

}
