/*
 * Supplies one row of an overflow popup list to the ListRow framework. createTag looks up the
 * row's title, icon, progress bar and divider once and keeps them in a ViewHolder. bindTag then
 * applies this row's title, click listener, content description and background, and hides the
 * icon, progress bar and divider. After binding, a one-shot layout listener copies the title's
 * laid-out line count back into the row, so lineCount is only meaningful after the first layout
 * pass.
 */
package com.velberen.core.ui.overflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velberen.core.ui.components.StandardProgressBar;
import com.velberen.core.ui.components.StandardTextView;
import com.velberen.core.ui.essentials.R;
import com.velberen.list.adapter.ListRow;

/**
 * Implementation of ListRow for the StandardOverflowPopup popup list.
 */

public class StandardOverflowPopupListRow extends ListRow {

    private Integer iconResourceId;
    private String title;
    /**
     * Set on the root view both when the holder is created and on every bind, so a reused holder
     * always carries this row's listener.
     */
    private View.OnClickListener clickListener;
    private String contentDescription;
    private boolean visibleFlag;
    private boolean enabled;

    /**
     * lineCount stays 0 until the title has been laid out after a bind, then holds its line count.
     */
    private int viewType, lineCount;

    /**
     * Create view holder.
     */
    @Override
    public final Object createTag(View view) {
        return createHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    /**
     * Bind ViewHolder to this ListRow.
     */
    @Override
    public final void bindTag(Object holderItem, Context context) {
        // Captured as a final local so the anonymous layout listener below can write back into
        // this row.
        final StandardOverflowPopupListRow row = this;
        // The holder must be one built by createTag, and the title must use
        // LinearLayout.LayoutParams, or the cast in the margin reset throws.
        final ViewHolder holder = ((ViewHolder) holderItem);

        // Hide icon for popup list
        holder.icon.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).leftMargin = 0;

        // Hide the progress bar if present
        if (holder.progressBar != null) {
            // The progress bar is the only looked-up view that is null-checked; title, icon and
            // divider are used unchecked.
            holder.progressBar.setVisibility(View.GONE);
        }


        // Set the title if the input exists
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title leaves whatever text the view already shows.
            holder.title.setText(title);
        }

        // Set the click listener
        holder.rootView.setOnClickListener(clickListener);

        // Set content description if the input exists
        if (!TextUtils.isEmpty(this.contentDescription)) {
            // An empty description likewise keeps the view's existing one.
            holder.rootView.setContentDescription(this.contentDescription);
        }

        // Remove Divider;
        holder.divider.setVisibility(View.GONE);

        // Set row background
        holder.getRootView().setBackground(
                ContextCompat.getDrawable(context, R.drawable.rowBackground));

        /*
         * once the title is laid out, record its line count, then remove this listener so it is
         * only called once.
         */
        holder.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on the first layout after binding, when getLineCount reflects the wrapped
                // title.
                setLineCount(row, holder.title.getLineCount());
                // Removing itself makes it run once per bind; each bind registers a fresh
                // listener.
                holder.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private ViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        // findViewById returns null for an id missing from the layout, and the casts require the
        // found views to be a StandardTextView, ImageView and StandardProgressBar.
        viewHolder.setTitle((StandardTextView) view.findViewById(com.velberen.core.ui.popup.R.id.title));
        viewHolder.setIcon((ImageView) view.findViewById(com.velberen.core.ui.popup.R.id.icon));
        viewHolder.setProgressBar((StandardProgressBar) view.findViewById(com.velberen.core.ui.popup.R.id.progressBar));
        viewHolder.setRootView(view);
        viewHolder.getRootView().setOnClickListener(clickListener);
        viewHolder.setDivider(view.findViewById(com.velberen.core.ui.popup.R.id.divider));
        return viewHolder;
    }

    @Override
    public final String getTagClassName() {
        return ViewHolder.class.getCanonicalName();
    }

    /**
     * Static so the anonymous listener in bindTag can set the private field on the captured row.
     */
    static void setLineCount(StandardOverflowPopupListRow row, int lineCount) {
        row.lineCount = lineCount;
    }

    /**
     * Simple ViewHolder implementation that holds our View's for quick access.
     */
    static class ViewHolder {
        private StandardTextView title;
        private ImageView icon;
        private StandardProgressBar progressBar;
        private View rootView;
        private View divider;

        private ViewHolder() {}

        public View getRootView() {
            return rootView;
        }

        public void setRootView(View rootView) {
            this.rootView = rootView;
        }

        public StandardTextView getTitle() {
            return title;
        }

        public void setTitle(StandardTextView title) {
            this.title = title;
        }

        public ImageView getIcon() {
            return icon;
        }

        public void setIcon(ImageView icon) {
            this.icon = icon;
        }

        public StandardProgressBar getProgressBar() {
            return progressBar;
        }

        /**
         * Unlike the other setters, it returns the holder so calls can be chained.
         */
        public ViewHolder setProgressBar(StandardProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public View getDivider() {
            return divider;
        }

        public void setDivider(View divider) {
            this.divider = divider;
        }
    }
}
