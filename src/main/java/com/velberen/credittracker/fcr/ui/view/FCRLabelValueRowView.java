/*
 * Shows one label/value row whose label, when tapped, opens a definitions screen with the header,
 * label, definition and site tag stored by the setters. Views are looked up in onFinishInflate, so
 * setLabelValues, setValueTextColor and hideRowContainer need that to have run first. The click
 * listener reads the fields only at tap time, so the setters can be called in any order before the
 * tap.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.FCRDefinitionsActivity;

public class FCRLabelValueRowView extends RelativeLayout {
    private String header;
    private String label;
    private String definition;
    private String siteTag;
    private TextView labelView;
    private TextView valueView;
    private View rowContainer;

    public FCRLabelValueRowView(Context context) {
        super(context);
        // XML inflation never runs for this constructor, so it inflates the row layout itself and
        // calls onFinishInflate directly; the attribute constructors leave both steps to
        // inflation.
        inflate(context, R.layout._init_lambda3, this);
        onFinishInflate();
    }

    public FCRLabelValueRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FCRLabelValueRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        labelView = findViewById(R.id.AppCompatDelegateImplPanelMenuPresenterCallback);
        valueView = findViewById(R.id.SearchView5);
        rowContainer = findViewById(R.id.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1);
        labelView.setOnClickListener(v -> dispatchOpenDefinitionsActivity());
    }

    private void dispatchOpenDefinitionsActivity() {
        // With a null or empty definition the tap does nothing, even when header, label and site
        // tag are set.
        if (!TextUtils.isEmpty(definition)) {
            Context context = getContext();
            FCRDefinitionsActivity.launch(context, header, label, definition, siteTag);
        }
    }

    public void setValueTextColor(int colorId) {
        // colorId must be a color resource id, since ContextCompat.getColor resolves it to a color
        // value.
        valueView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setLabelValues(String label, String value) {
        this.label = label;
        labelView.setText(label);
        valueView.setText(value);
        // Setting values makes the row visible again after an earlier hideRowContainer.
        rowContainer.setVisibility(View.VISIBLE);
    }

    public final void hideRowContainer() {
        rowContainer.setVisibility(View.GONE);
    }

    /**
     * The callers' keyed access: selector 2 (first + second), used on the last row of a container,
     * hides that row's container (args[0] is the row).
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        ((FCRLabelValueRowView) args[0]).hideRowContainer();
        // Always returns null, and first, second and hash are not read.
        return null;
    }

    public void setHeader(String header) {
        this.header = header;
    }
    public void setLabelDefinition(String definition) {
        this.definition = definition;
    }
    public void setDefinitionLayerSiteTag(String siteTag) {
        this.siteTag = siteTag;
    }
}
