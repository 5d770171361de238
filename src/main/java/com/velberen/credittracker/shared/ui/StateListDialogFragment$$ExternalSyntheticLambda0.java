/*
 * Turns list item clicks into calls on the state dialog fragment. Each click packs this object,
 * the view, the position and the id into an array. The static dispatch ignores its route values
 * and always hands that array to handleItemClick, which reads the position at index 3 and forwards
 * it with the stored fragment.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;
import android.widget.AdapterView;

public final class StateListDialogFragment$$ExternalSyntheticLambda0 implements AdapterView.OnItemClickListener {
    /**
     * Fragment that receives each clicked position. It is set once in the constructor.
     */
    private StateListDialogFragment fragment;

    public StateListDialogFragment$$ExternalSyntheticLambda0(StateListDialogFragment stateListDialogFragment) {
        this.fragment = stateListDialogFragment;
    }

    public static Object dispatch(Object[] args, int routeKey, int routeOffset, int salt) {
        return handleItemClick(args);
    }

    // Hands the clicked position on to the fragment.
    private static Object handleItemClick(Object[] args) {
        StateListDialogFragment$$ExternalSyntheticLambda0 lambda = (StateListDialogFragment$$ExternalSyntheticLambda0) args[0];
        // Index 3 holds the boxed position that onItemClick puts there, so the two methods must
        // keep the same array layout.
        int index = ((Number) args[3]).intValue();
        StateListDialogFragment.dispatch(new Object[]{lambda.fragment, index}, -1694563680, 1694563682, index);
        return null;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        dispatch(new Object[]{this, adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, -1672086564, 1672086564, position);
    }
}
