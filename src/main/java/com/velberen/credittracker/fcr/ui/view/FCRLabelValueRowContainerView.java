package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.FcrDetailsRowContainerBinding;

import java.util.ArrayList;

/**
 * LinearLayout that collects label/value rows and attaches them on demand.
 */
public class FCRLabelValueRowContainerView extends LinearLayout {

    /**
     * Rows are kept in insertion order, which becomes their display order, and the last entry is
     * the one that gets last-row handling.
     */
    private final ArrayList<FCRLabelValueRowView> rowViews = new ArrayList<>();


    public FCRLabelValueRowContainerView(Context context) {
        super(context);
        // Created from code, so no inflation callback will follow
        onFinishInflate();
    }


    public FCRLabelValueRowContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FCRLabelValueRowContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FcrDetailsRowContainerBinding.bind(this);
    }


    /**
     * Uses type 0 and no site tag, so a definition only sets the label definition and the value
     * color stays unchanged.
     */
    public final void addSimpleRow(String labelValue, String valueValue, String definitionValue) {
        addRow(labelValue, valueValue, 0, definitionValue, null);
    }


    /**
     * The row is only buffered here and is not shown until attachRows adds it as a child.
     */
    public final void addRow(String label, String value, int type, String definition, String siteTag) {
        // Rows without a value are skipped
        if (TextUtils.isEmpty(value)) {
            return;
        }
        FCRLabelValueRowView rowView = new FCRLabelValueRowView(getContext());
        addRowView(rowView, label, value, type, definition, siteTag);
    }


    /**
     * Adds only rows buffered so far; with no rows nothing is added and no last-row handling runs.
     */
    public final void attachRows() {
        for (int i = 0; i < rowViews.size(); i++) {
            addView(rowViews.get(i));
            // The last row gets extra handling from the row view itself
            if (i == rowViews.size() - 1) {
                Object[] args = new Object[1];
                args[0] = rowViews.get(i);
                FCRLabelValueRowView.dispatch(args, 777479199, -777479197, System.identityHashCode(args[0]));
            }
        }
    }


    /**
     * The callers' keyed access, args[0] being the container: selector (first + second) 0 adds a
     * simple row (label, value, definition), 1 a row with its type and site tag (label, value,
     * type, definition, site tag), 2 attaches the buffered rows.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        FCRLabelValueRowContainerView container = (FCRLabelValueRowContainerView) args[0];
        switch (first + second) {
            case 0:
                container.addSimpleRow((String) args[1], (String) args[2], (String) args[3]);
                break;
            case 1:
                container.addRow((String) args[1], (String) args[2], (Integer) args[3], (String) args[4],
                        (String) args[5]);
                break;
            default:
                container.attachRows();
                break;
        }
        return null;
    }


    private void addRowView(FCRLabelValueRowView rowView, String label, String value, int type, String definition, String siteTag) {
        rowView.setLabelValues(label, value);
        if (!TextUtils.isEmpty(definition)) {
            // Only types 1 and 3 recolor the value when a definition exists; other types keep the
            // row's own color.
            if (type == 1) {
                rowView.setLabelDefinition(definition);
                rowView.setValueTextColor(R.color.fcr_value_color_type_1);
            } else if (type == 3) {
                rowView.setLabelDefinition(definition);
                rowView.setValueTextColor(R.color.fcr_value_color_type_3);
            } else {
                rowView.setLabelDefinition(definition);
            }
            // The site tag is applied only when there is a definition.
            rowView.setDefinitionLayerSiteTag(siteTag);
        } else {
            // Only rows without a definition get the default value color.
            rowView.setValueTextColor(R.color.fcr_value_color_default);
        }
        rowViews.add(rowView);
    }
}
