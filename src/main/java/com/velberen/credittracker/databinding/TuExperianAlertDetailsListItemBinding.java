package com.velberen.credittracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

/**
 * Binding of one key/value row of the bureau alert details list: the layout is merged into the
 * row's own view, which is the root, and holds the key and the value text.
 */
public final class TuExperianAlertDetailsListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView valueText;

    private TuExperianAlertDetailsListItemBinding(@NonNull View rootView, @NonNull TextView keyText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TuExperianAlertDetailsListItemBinding bind(@NonNull View rootView) {
        int id = R.id.key_text;
        TextView keyText = ViewBindings.findChildViewById(rootView, id);
        if (keyText != null) {
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                return new TuExperianAlertDetailsListItemBinding(rootView, keyText, valueText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
