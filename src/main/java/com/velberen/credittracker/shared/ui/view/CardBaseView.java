/*
 * Abstract card layout that holds a CardViewModel and hands it to the subclass's bind during
 * construction.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.shared.data.CardViewModel;

public abstract class CardBaseView<T extends CardViewModel> extends LinearLayout {
    TextView titleView;
    AppCompatImageView iconView;
    SpannedTextView bodyView;
    
    protected T model;
    
    public CardBaseView(Context context, T model) {
        super(context);
        this.model = model;
        // bind runs inside this constructor, before subclass field initializers and constructor
        // bodies. A subclass's bind can rely only on model and on state set by the superclasses.
        bind(model);
    }
    
    protected abstract void bind(T model);
    
}
