package com.velberen.core.ui.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.velberen.core.ui.activity.CoreActivity;
import com.velberen.core.ui.exception.InvalidListenerCastException;
import com.velberen.core.ui.fragment.CoreFragment;
import com.velberen.core.ui.ux.R;
import com.velberen.list.adapter.ListAdapter;
import com.velberen.list.adapter.ListRow;

import java.util.List;

/**
 * A fragment for list contents that will be presented in a navigation drawer.
 * <br>
 * It inflates a start or an end drawer layout, depending on the drawer gravity passed in its arguments.
 * <br>
 * The fragment then creates a new adapter to display the data in the fragment's list view,
 * reusing the rows of its previous adapter if it had one.
 * <br>
 * Otherwise a DrawerListRowBuilder is used to build the rows using data from the
 * current context and its Fragment Listener implementation methods.
 */
public class DrawerFragment extends CoreFragment implements AdapterView.OnItemClickListener {

    public enum ExtraKeys {
        DRAWER_GRAVITY
    }

    private DrawerFragmentListener listener;
    private ListAdapter adapter;
    private int drawerGravity;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The host context must implement DrawerFragmentListener; any other host fails at
            // attach rather than later when rows are built.
            listener = (DrawerFragmentListener) context;
        } catch (final ClassCastException e) {
            throw new InvalidListenerCastException(context.toString()
                    + " must implement DrawerListener", e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.drawerGravity = readDrawerGravity();
        // Retaining the instance keeps the adapter field across configuration changes, which lets
        // setupAdapter reuse the old rows.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Any gravity other than Gravity.START, including the -1 default for missing arguments,
        // inflates the end drawer layout.
        if (drawerGravity == Gravity.START) {
            return inflater.inflate(R.layout.drawer_fragment_start, container, false);
        }
        return inflater.inflate(R.layout.drawer_fragment_end, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = this.getActivity();

        // Verify that this is the right type of activity.
        if (!(activity instanceof CoreActivity)) {
            return;
        }

        // setup the adapter.
        setupAdapter((CoreActivity) activity);
    }

    private void setupAdapter(final CoreActivity activity) {
        final ListView listView = findListView();
        // An adapter already on the list view means setup has run for this view; returning avoids
        // replacing it.
        if (listView == null || listView.getAdapter() != null) {
            return;
        }

        // Retrieve existing rows if they are available...
        final ListAdapter existingAdapter = adapter;
        List<ListRow> rows = null;
        // Rows from the retained adapter are reused so a recreated view shows the same rows
        // without rebuilding them from resources.
        if (existingAdapter != null) {
            rows = existingAdapter.getRows();
        }

        final ListAdapter newAdapter = new ListAdapter(activity, R.layout.drawer_row);
        adapter = newAdapter;
        if (rows != null) {
            newAdapter.setRows(rows);
        } else {
            newAdapter.setRows(createRows());
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * @return a list of ListRow objects to be inserted into a ListAdapter for display to the user.
     */
    private List<? extends ListRow> createRows() {
        // Passing false means subtitles are read, listener content is shown, and rows use the
        // non-divider layout.
        return DrawerListRowBuilder.buildRows(getContext(), listener, false);
    }

    private int readDrawerGravity() {
        final Bundle extras = getArguments();
        if (extras == null) {
            return -1;
        }
        return extras.getInt(ExtraKeys.DRAWER_GRAVITY.name(), -1);
    }

    private ListView findListView() {
        final View view = getView();
        if (view == null) {
            return null;
        }
        return (ListView) view.findViewById(R.id.drawer_list);
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent, final View view, final int position, final long id) {
        final Adapter adapter = parent.getAdapter();
        // Only DrawerListRow carries a target; the header row at position 0 fails the instanceof
        // check and is ignored here.
        if (adapter != null && adapter instanceof ListAdapter) {
            final ListRow row = ((ListAdapter) adapter).getRow(position);
            if (row != null && row instanceof DrawerListRow) {
                final String target = ((DrawerListRow) row).getTarget();
                FragmentActivity activity = getActivity();
                if (activity instanceof CoreActivity) {
                    ((CoreActivity) activity).onDrawerItemSelected(target);
                }
            }
        }
    }

    /**
     * A Fragment Listener implemented by the context that hosts the fragment.
     * <p>
     * isEnabled - returns a boolean value indicating if drawer rows should be added.
     * getContent - returns the content text shown on the drawer rows.
     * </p>
     */
    public interface DrawerFragmentListener {
        boolean isEnabled();
        String getContent();
    }
}
