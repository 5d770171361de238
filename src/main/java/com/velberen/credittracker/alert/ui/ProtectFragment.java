/*
 * Fragment for the protect screen that hosts a Compose UI inside an inflated LinearLayout.
 * onCreateView inflates the binding, gets a fragment-scoped ProtectViewModel and adds a full-size
 * ComposeView. onResume hands the view model, the view lifecycle owner and a callback to the
 * Compose helper. The callback forwards visibility changes to the host activity when it implements
 * DashboardVisibilityListener, and hideDashboard sends ShowDashboard(false) to the view model.
 * onDestroyView detaches the ComposeView and drops the binding.
 */
package com.velberen.credittracker.alert.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.ProtectComposableJavaHelperKt;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel;
import com.velberen.credittracker.databinding.FragmentProtectBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import kotlin.Unit;

public class ProtectFragment extends Hilt_ProtectFragment {
    private static int stateA = 1;
    /**
     * Filled by initLookupTable when the class is initialized.
     */
    private static int[] lookupTable;
    private static int stateB;

    /**
     * Created in setupComposeView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private ComposeView composeView;
    /**
     * Non-null from onCreateView until onDestroyView; setupComposeView and onDestroyView read
     * binding.root inside that window.
     */
    private FragmentProtectBinding binding;
    /**
     * Null until onCreateView runs; dispatch checks for null, but onResume passes the field as it
     * is.
     */
    private ProtectViewModel viewModel;

    static {
        initLookupTable();
        android.os.Process.myTid();
        int i = stateA + 63;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 97 / 0;
        }
    }

    // Posts a ShowDashboard(false) action to the view model, if one exists.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // The int parameters are not read; the fragment must be args[0].
        ProtectFragment fragment = (ProtectFragment) args[0];
        int i = 2 % 2;
        int i1 = stateA + 75;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        ProtectViewModel model = fragment.viewModel;
        // Before onCreateView the view model is null and hideDashboard does nothing.
        if (model != null) {
            ProtectViewModel.dispatch(new Object[]{model, new ProtectViewModel.Action.ShowDashboard(false)}, 960075309,
                    -960075302, System.identityHashCode(model));
            int i3 = stateB + 59;
            stateA = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i1 = stateA + 123;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        Context context = super.getContext();
        int i3 = stateA + 53;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 84 / 0;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i1 = stateB + 59;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
        int i3 = stateB + 27;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i1 = stateA + 17;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(activity);
        int i3 = stateA + 113;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i1 = stateB + 45;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(context);
        int i3 = stateA + 99;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateA + 115;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        int i3 = stateA + 111;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 2 % 2;
        binding = FragmentProtectBinding.inflate(inflater, group);
        // ViewModelProvider(this) scopes the view model to the fragment, so a recreated view gets
        // the same instance back.
        viewModel = new ViewModelProvider(this).get(ProtectViewModel.class);
        // Must follow the binding assignment, because setupComposeView adds the view to
        // binding.root.
        setupComposeView();
        LinearLayout layout = binding.getRootLayout();
        int i1 = stateA + 113;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return layout;
    }

    private void notifyDashboardVisibility(boolean visible) {
        int i = 2 % 2;
        int i1 = stateA + 89;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            boolean isListener = getActivity() instanceof DashboardVisibilityListener;
            ((Object) null).hashCode();
            throw null;
        }
        // Only hosts that implement the listener are notified; other activities, or a null
        // activity after detach, fall through without a call.
        if (getActivity() instanceof DashboardVisibilityListener) {
            int i2 = stateB + 115;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            DashboardVisibilityListener listener = (DashboardVisibilityListener) getActivity();
            if (i3 == 0) {
                listener.onDashboardVisibilityChanged(visible);
                ((Object) null).hashCode();
                throw null;
            }
            listener.onDashboardVisibilityChanged(visible);
        }
    }

    private void setupComposeView() {
        int i = 2 % 2;
        // requireContext throws IllegalStateException if the fragment is not attached.
        composeView = new ComposeView(requireContext());
        // The -1 values are MATCH_PARENT, so the ComposeView fills the root layout in both
        // directions.
        composeView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it to
        // the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        ProtectComposableJavaHelperKt.dispatch(new Object[]{composeView}, -1728050972, 1728050972,
                (int) System.currentTimeMillis());
        binding.root.addView(composeView);
        int i1 = stateA + 21;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        super.onResume();
        // Runs on every resume, so each return to this screen is tracked again.
        AnalyticsWrapper.trackStringResource(R.string.analytics_screen_protect);
        // getViewLifecycleOwner throws IllegalStateException unless the fragment has a view, so
        // this relies on onCreateView having run.
        ProtectComposableJavaHelperKt.dispatch(new Object[]{viewModel,
                getViewLifecycleOwner(), new ProtectFragment$$ExternalSyntheticLambda0(this)}, 1446072040, -1446072039,
                (int) System.currentTimeMillis());
        int i1 = stateA + 17;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }

    private Unit onVisibilityChanged(Boolean visible) {
        int i = 2 % 2;
        int i1 = stateA + 37;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // visible must be non-null; unboxing null throws NullPointerException.
        notifyDashboardVisibility(visible.booleanValue());
        Unit result = Unit.INSTANCE;
        int i3 = stateA + 73;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int i1 = stateB + 97;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        super.onDestroyView();
        // Skips removal when no ComposeView exists, for example when the view is destroyed twice.
        if (composeView != null) {
            int i3 = stateB + 75;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                binding.root.removeView(composeView);
                composeView = null;
                ((Object) null).hashCode();
                throw null;
            }
            binding.root.removeView(composeView);
            composeView = null;
        }
        // Later use of binding throws NullPointerException until onCreateView runs again.
        binding = null;
    }

    static void initLookupTable() {
        lookupTable = new int[]{-1962988975, -120053768, 1688437442, -2048361943, -1455681071, 1331729101, -1455600124, -48039044,
                866799505, 410749285, -509342691, -1152852325, 1021570028, 261634423, 586230081, -1577175906,
                -1786023365, 1829250483};
    }

    /**
     * Calls the static dispatch with this fragment as args[0]; the int arguments do not change the
     * outcome.
     */
    public final void hideDashboard() {
        dispatch(new Object[]{this}, 1652638636, -1652638636, System.identityHashCode(this));
    }

    /**
     * Static bridge that lets the Function1 adapter reach the private onVisibilityChanged.
     */
    public static Unit handleVisibilityChange(ProtectFragment fragment, Boolean visible) {
        int i = 2 % 2;
        int i1 = stateA + 33;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            fragment.onVisibilityChanged(visible);
            ((Object) null).hashCode();
            throw null;
        }
        return fragment.onVisibilityChanged(visible);
    }

    /**
     * Implemented by host activities that want the dashboard visibility changes the Compose UI
     * reports.
     */
    public interface DashboardVisibilityListener {
        void onDashboardVisibilityChanged(boolean visible);
    }
}
