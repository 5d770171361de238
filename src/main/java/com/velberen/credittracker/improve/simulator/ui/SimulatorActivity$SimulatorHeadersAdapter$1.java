/*
 * A minimal ViewHolder that SimulatorHeadersAdapter.createHeader creates for each inflated sticky
 * header view. It only wraps the view and keeps a reference to its adapter.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SimulatorActivity$SimulatorHeadersAdapter$1 extends RecyclerView.ViewHolder {
    private SimulatorActivity.SimulatorHeadersAdapter adapter;

    SimulatorActivity$SimulatorHeadersAdapter$1(SimulatorActivity.SimulatorHeadersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
