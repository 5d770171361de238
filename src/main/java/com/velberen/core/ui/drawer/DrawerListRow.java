package com.velberen.core.ui.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberen.core.ui.ux.R;
import com.velberen.list.adapter.ListRow;
import com.velberen.ui.utils.ResourceHelper;

/**
 * A ListRow binds views with data.
 * This class in particular is for the drawer row layout and creates the view for each row in a navigation drawer.
 */
public class DrawerListRow extends ListRow {


    /**
     * ViewHolder for the contents of the drawer row.
     */
    static class ViewHolder {
        private ImageView drawerRowImage;
        private TextView drawerRowTitle;
        private TextView drawerRowContent;
        private View drawerRowInfo;
        public View divider;
        public View rootView;
    }

    private String iconName;
    private String title;
    private String content;
    private String subtitle;
    private final boolean hasDivider;

    /**
     * The target to open when the drawer entry is clicked upon
     */
    private String target;

    public DrawerListRow(final String iconName, final String title, final String content, final String subtitle, final String target, final boolean hasDivider) {
        this.iconName = iconName;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.target = target;
        this.hasDivider = hasDivider;
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @return The resource identifier of the layout that this item requires.
     */
    @Override
    public final int getLayoutId() {
        if (hasDivider) {
            return R.layout.drawer_row_divider;
        }
        return R.layout.drawer_row;
    }

    /**
     * Binds the data to the views of the holder.
     *
     * @param holder  is the view holder.
     * @param context is the context needed for the asset management and resource retrieval.
     */
    @Override
    public final void bindViewHolder(final Object holder, final Context context) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        loadImage(viewHolder, context);
        bindTitle(viewHolder);
        bindContent(viewHolder);
        bindContentDescription(viewHolder);
    }

    /**
     * Updates the imageview with the provided image.
     *
     * @param viewHolder is the viewholder for the drawer row layout.
     * @param context    is the context needed for the asset manager and resource retrieval.
     */
    private void loadImage(final ViewHolder viewHolder, final Context context) {
        // No context or no icon name leaves the image view unchanged, so a recycled view can keep
        // a previous icon.
        if (context == null || TextUtils.isEmpty(iconName)) {
            return;
        }
        // The icon is looked up by name as a drawable in the given context's resources.
        final int id = ResourceHelper.getResourceId(context, iconName, "drawable");
        viewHolder.drawerRowImage.setImageResource(id);
    }

    /**
     * Updates the textview with the title.
     *
     * @param viewHolder is the viewholder for the drawer row layout.
     */
    private void bindTitle(final ViewHolder viewHolder) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The title view is used without a null check, so every layout this row uses must contain
        // drawer_row_title.
        viewHolder.drawerRowTitle.setText(title);
    }

    /**
     * Updates the second textview with the content.
     *
     * @param viewHolder is the viewholder for the drawer row layout.
     */
    private void bindContent(final ViewHolder viewHolder) {
        // Divider layouts never fill drawerRowContent, so the null check is what lets content
        // binding skip them.
        if (TextUtils.isEmpty(content) || viewHolder.drawerRowContent == null) {
            return;
        }
        viewHolder.drawerRowContent.setText(content);
    }

    /**
     * Updates the content description information for proper accessibility
     * @param viewHolder is the viewholder for the drawer row layout.
     */
    private void bindContentDescription(final ViewHolder viewHolder) {
        // A null title appears as the text "null" in the description; null content becomes an
        // empty string.
        String contentDescription = title + "Button :" + (content == null ? "" : content);
        // The description goes on the info view when the layout has one, otherwise on the root
        // view.
        if (viewHolder.drawerRowInfo != null) {
            viewHolder.drawerRowInfo.setContentDescription(contentDescription);
        } else if (viewHolder.rootView != null) {
            viewHolder.rootView.setContentDescription(contentDescription);
        }
    }

    /**
     * @param inflatedView is the inflated layout view
     * @return viewholder with member variables bound to their appropriate resources based on the created inflated view
     */
    private ViewHolder createHolder(final View inflatedView) {
        final ViewHolder holder = new ViewHolder();
        // getRootView returns the top of the view hierarchy the item is attached to, not
        // necessarily the item view itself.
        holder.rootView = inflatedView.getRootView();
        holder.drawerRowImage = (ImageView) inflatedView.findViewById(R.id.drawer_row_image);
        holder.drawerRowTitle = (TextView) inflatedView.findViewById(R.id.drawer_row_title);

        // Divider layouts get only the divider view; content and info views stay null and the bind
        // steps skip them.
        if (hasDivider) {
            holder.divider = inflatedView.findViewById(R.id.drawer_row_divider);
        } else {
            holder.drawerRowContent = (TextView) inflatedView.findViewById(R.id.drawer_row_content);
            holder.drawerRowInfo = inflatedView.findViewById(R.id.drawer_row_info);
        }
        return holder;
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @param inflatedView is the inflated view.
     * @return the view holder for the inflated view.
     */
    @Override
    public final Object createViewHolder(final View inflatedView) {
        return createHolder(inflatedView);
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @return The canonical name of the view holder class of this item.
     */
    @Override
    public final String getViewHolderClassName() {
        return ViewHolder.class.getCanonicalName();
    }

    public final String getTarget() {
        return target;
    }
}
