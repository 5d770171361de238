package com.velberen.core.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.list.adapter.ListRow;
import com.velberen.standard.dialog.fragment.R;

/**
 * A {@link com.velberen.list.adapter.ListRow} for displaying item information in a dialog for a choice selection.
 *
 * The row shows a title and hides its icon. A click listener is set on the whole row, and a
 * content description is applied to the row when one is available.
 */

@Deprecated
public class StandardDialogListRow extends ListRow {

    private String titleText;
    private Integer extraId;
    private View.OnClickListener clickListener;
    private String contentDescription;

    private int count;
    private int lineCount;

    @Override
    public final int getLayoutId() {
        return R.layout.standard_dialog_list_row;
    }

    @Override
    public final Object createTag(final View itemView) {
        return createHolder(itemView);
    }

    @Override
    public final String getTagClassName() {
        return ViewHolder.class.getCanonicalName();
    }

    @Override
    public final void bindTag(Object holder, Context context) {
        if (holder != null) {
            final ViewHolder vh = (ViewHolder) holder;
            if (vh.icon != null) {
                vh.icon.setVisibility(View.GONE);
            }

            // The title is set only when the text is non-empty, so a recycled view keeps whatever
            // title it showed before if this row has none.
            if (vh.title != null && !TextUtils.isEmpty(titleText)) {
                vh.title.setText(titleText);
            }

            // Same rule for the content description: an empty value leaves the previous row's
            // description on a reused view.
            if (!TextUtils.isEmpty(contentDescription)) {
                vh.rootView.setContentDescription(contentDescription);
            }

            // Alters the background of the item from pressed -> release.
            vh.rootView.setBackground(ContextCompat.getDrawable(context,
                    com.velberen.core.ui.essentials.R.drawable.rowBackground));

            if (vh.title != null) {
                final StandardDialogListRow row = this;

                // Line count is known only after layout, so it is read from a one-shot global
                // layout listener rather than at bind time.
                vh.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (vh.title != null) {
                            // Record the title's line count once it has been laid out, then stop listening.
                            row.lineCount = vh.title.getLineCount();
                            // Removing the listener inside the callback keeps each bind from
                            // leaving a listener that fires on every later layout pass.
                            vh.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
    }

    /**
     *
     * @param view to be used in the creation of the Holder.
     * @return ViewHolder containing the appropriate resources.
     */
    private ViewHolder createHolder(final View view) {
        ViewHolder vh = new ViewHolder(view);
        // The click listener is attached when the holder is created, not on bind, so a reused view
        // keeps the listener of the row that created it.
        vh.rootView.setOnClickListener(clickListener);
        view.setTag(vh);
        return vh;
    }

    final static class ViewHolder {

        private final View rootView;
        private final ImageView icon;
        private final TextView title;

        private ViewHolder(final View v) {
            this.rootView = v;
            this.title = (TextView) v.findViewById(R.id.dialog_row_title);
            this.icon = (ImageView) v.findViewById(R.id.dialog_row_icon);
        }
    }
}
