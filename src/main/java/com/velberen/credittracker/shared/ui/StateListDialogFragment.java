/*
 * Shows every value of the states enum in a dialog list and reports the user's pick or
 * cancellation to an optional listener. Calls into the fragment go through a static dispatch that
 * takes an argument array and three ints, and those ints pick a handler. The handlers store the
 * listener, forward a position under another route pair, or deliver the chosen state. A click
 * passes from the list listener through dispatch until selectState looks up the state by position,
 * notifies the listener and dismisses the dialog.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.databinding.SimpleListviewBinding;
import com.velberen.credittracker.shared.data.adapter.USStateAdapter;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StateListDialogFragment extends Hilt_StateListDialogFragment {

    /**
     * Delivers a position from outside using the same route values as the click lambda, so both
     * take the same path.
     */
    public static void dispatchItem(StateListDialogFragment fragment, int index) {
        dispatch(new Object[]{fragment, Integer.valueOf(index)}, -1694563680, 1694563682, index);
    }

    // Routes a call to one of the handlers below; the target is derived from the two route values.
    public static Object dispatch(Object[] args, int routeKey, int routeOffset, int salt) {
        // The route mixes all three ints with bitwise operations. Every array passed in must hold
        // the fragment at index 0 and either the listener or a boxed int at index 1, because that
        // is what each handler reads.
        int notOffset = ~routeOffset;
        int notSalt = ~salt;
        int route = routeKey * 989 + routeOffset * -987
                + (~(notOffset | notSalt | routeKey) | ~(routeKey | routeOffset | salt)) * 988
                + (routeKey | notOffset) * -988
                + (~(routeKey | notSalt | routeOffset) | (~(salt | notOffset) | ~(~routeKey | notOffset))) * 988;
        // Route 1 sets the listener, routes 2 and 3 forward a position, and every other value
        // falls through to selectState, so an unmatched route acts as a selection.
        return route != 1
                ? route != 2 ? route != 3 ? selectState(args) : forwardSelection(args) : forwardItemClick(args)
                : applyListener(args);
    }

    public interface OnStateSelectedListener {
        void onSelectionCanceled();

        void onStateSelected(USStatesTerritoriesArmedForcesResources state);
    }

    /**
     * Filled from values() in declaration order, so a list position maps directly to the state at
     * that index. The adapter is given this same array.
     */
    private final USStatesTerritoriesArmedForcesResources[] states;
    private ListView listView;
    /**
     * May be null. In that case a selection only dismisses the dialog and a cancel reports
     * nothing.
     */
    private OnStateSelectedListener listener;
    private SimpleListviewBinding binding;

    public StateListDialogFragment() {
        states = USStatesTerritoriesArmedForcesResources.values();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void setOnStateSelectedListener(OnStateSelectedListener listener) {
        // The identity hash only feeds the route calculation. The listener itself travels at index
        // 1.
        dispatch(new Object[]{this, listener}, 278035860, -278035859, System.identityHashCode(this));
    }

    private void dispatchSelection(int index) {
        dispatch(new Object[]{this, Integer.valueOf(index)}, 1521269330, -1521269330, index);
    }

    private void dispatchForward(int index) {
        dispatch(new Object[]{this, Integer.valueOf(index)}, -1948667076, 1948667079, index);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SimpleListviewBinding.inflate(inflater, container);
        listView = binding.listView;
        // Clicks are not handled here; they go through the lambda into dispatch.
        binding.listView.setOnItemClickListener(new StateListDialogFragment$$ExternalSyntheticLambda0(this));

        // A window feature has to be requested before the dialog's content is set, which is why
        // this runs while the view is created. getDialog() is null when the fragment is not shown
        // as a dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LinearLayout rootView = binding.getRootLayout();
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs the activity as its context. Each state is drawn with the
        // state_list_item layout.
        USStateAdapter adapt = new USStateAdapter(getActivity(), R.layout.state_list_item, states);

        listView.setAdapter(adapt);
    }

    private static Object applyListener(Object[] args) {
        StateListDialogFragment f = (StateListDialogFragment) args[0];
        OnStateSelectedListener l = (OnStateSelectedListener) args[1];
        f.listener = l;
        return null;
    }

    private static Object forwardItemClick(Object[] args) {
        StateListDialogFragment f = (StateListDialogFragment) args[0];
        int pos = ((Number) args[1]).intValue();
        // Sends the position on under another route pair, boxed into a new array.
        dispatch(new Object[]{f, pos}, -1948667076, 1948667079, pos);
        return null;
    }

    private static Object forwardSelection(Object[] args) {
        StateListDialogFragment f = (StateListDialogFragment) args[0];
        int pos = ((Number) args[1]).intValue();
        // Same shape as forwardItemClick but with a different route pair.
        dispatch(new Object[]{f, pos}, 1521269330, -1521269330, pos);
        return null;
    }

    private static Object selectState(Object[] args) {
        StateListDialogFragment f = (StateListDialogFragment) args[0];
        int idx = ((Number) args[1]).intValue();
        OnStateSelectedListener l = f.listener;
        if (l != null) {
            // idx comes straight from the list position. An index outside states throws here,
            // before dismiss runs.
            l.onStateSelected(f.states[idx]);
        }
        // The dialog is dismissed whether or not a listener was set.
        f.dismiss();
        return null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the dialog is cancelled, not after a selection. A dismiss from selectState
        // does not arrive here.
        OnStateSelectedListener l = listener;
        if (l != null) {
            l.onSelectionCanceled();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        // Because the listener is cleared with the view, one set earlier must be set again before
        // a recreated view can report picks.
        listener = null;
        binding = null;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
}
