/*
 * Dialog fragment for an app-rating prompt. Nearly every action is routed through the static
 * dispatch, which selects a private handler from its three int arguments. The proxy methods, the
 * two click listeners and the public static helpers all enter it with fixed argument pairs, and
 * several handlers chain to another handler the same way. The handlers that do real work log an
 * analytics event, write preference data and dismiss the dialog. Many methods also step the static
 * ints counter and stackSeed, which all instances share, and branch on their parity.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.AppRatingFragmentBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;

import java.util.AbstractMap;

/**
 * Implementing DialogInterface.OnKeyListener lets onStart register the fragment itself as the
 * dialog's key listener.
 */
public class AppRatingFragment extends Hilt_AppRatingFragment implements DialogInterface.OnKeyListener {
    // Rolling state for the parity checks spread through this class.
    private static int counter;
    /**
     * Starts at 1 and is rewritten modulo 128 after each step; Java's % keeps the sign, so
     * negative sums stay within -127..127.
     */
    private static int stackSeed = 1;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    private AppRatingFragmentBinding binding;

    /**
     * Each proxy wraps this fragment in a one-element array and calls dispatch with its own fixed
     * first two arguments and the identity hash as key; the handler reached depends on all three.
     */
    private void onLaterClickProxy() {
        Object[] array = {this};
        int objectSecrets = System.identityHashCode(this);
        AppRatingFragment.dispatch(array, -1811230660, 1811230662, objectSecrets);
    }

    private void onRateClickProxy() {
        Object[] array = {this};
        int objectSecrets = System.identityHashCode(this);
        AppRatingFragment.dispatch(array, -1017694744, 1017694745, objectSecrets);
    }

    private void onFeedbackProxy() {
        Object[] array = {this};
        int objectSecrets = System.identityHashCode(this);
        AppRatingFragment.dispatch(array, -1110993806, 1110993813, objectSecrets);
    }

    private void notifyDismissProxy() {
        Object[] array = {this};
        int objectSecrets = System.identityHashCode(this);
        AppRatingFragment.dispatch(array, -624615514, 624615520, objectSecrets);
    }

    private void onRatedSuccessProxy() {
        Object[] array = {this};
        int objectSecrets = System.identityHashCode(this);
        dispatch(array, 2089615996, -2089615991, objectSecrets);
    }

    /**
     * Both parity branches make the same analytics call, so the outcome does not depend on seed;
     * only the written stackSeed differs.
     */
    private static Object onLaterClick(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        int zero = 2 % 2;
        int seed = counter;
        // mixed is seed XOR 0x51 written with AND/OR/NOT, and carry doubles the shared bits, so
        // next equals seed + 0x51; a counter of 0 gives 81.
        int mixed = seed & ~0x51 | ~seed & 0x51;
        int carry = -(-((seed & 0x51) << 1));
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        stackSeed = next % 128;
        if (next % 2 == 0) {
            int event = R.string.app_rating_later;
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(event), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, event);
        } else {
            int event = R.string.app_rating_later;
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(event), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, event);
        }
        // The next line casts getActivity() to BaseActivity, so the fragment must be hosted by a
        // BaseActivity or a ClassCastException is thrown before dismiss runs.
        SharedPreferenceUtils.recordRatingChoice();
        ((BaseActivity) appRatingFragment.getActivity()).openHelpPage();
        appRatingFragment.dismiss();
        int after = counter + 47;
        stackSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Passes the fragment on to dispatch with the same first two arguments notifyDismissProxy
     * uses.
     */
    private static Object onNoThanksClick(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        int zero = 2 % 2;
        int seed = counter;
        // -2 - ~x equals x - 1, so next is seed + 0x64 - 1; a counter of 0 gives 99.
        int next = -2 - ~((seed ^ 0x64) + ((seed & 0x64) << 1));
        stackSeed = next % 128;
        if (next % 2 == 0) {
            dispatch(new Object[]{appRatingFragment}, -624615514, 624615520, System.identityHashCode(appRatingFragment));
            ((Object) null).hashCode();
            throw null;
        }
        dispatch(new Object[]{appRatingFragment}, -624615514, 624615520, System.identityHashCode(appRatingFragment));
        return null;
    }

    /**
     * Passes the fragment on to dispatch with the first two arguments onRateClickProxy uses.
     */
    private static Object onFeedbackClick(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        int zero = 2 % 2;
        int seed = counter;
        // Subtracting ~y and then 1 is the same as adding y, so next is seed + 0x5b; a counter of
        // 0 gives 91.
        int next = (seed ^ 0x5b) - ~((seed & 0x5b) << 1) - 1;
        stackSeed = next % 128;
        if (next % 2 == 0) {
            dispatch(new Object[]{appRatingFragment}, -1017694744, 1017694745, System.identityHashCode(appRatingFragment));
            throw null;
        }
        dispatch(new Object[]{appRatingFragment}, -1017694744, 1017694745, System.identityHashCode(appRatingFragment));
        return null;
    }

    /**
     * Forwards to dispatch with the first two arguments onLaterClickProxy uses, stepping counter
     * before and after the call.
     */
    private static Object notifyDismiss(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        Object[] forwarded = {appRatingFragment};
        int zero = 2 % 2;
        int seed = stackSeed;
        int mixed = seed ^ 0x79;
        int carry = (seed & 0x79) << 1;
        // XOR plus doubled carry adds the operands, so next is seed + 0x79; a stackSeed of 1 gives
        // 122.
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        counter = next % 128;
        int parity = next % 2;
        dispatch(forwarded, -1811230660, 1811230662, System.identityHashCode(appRatingFragment));
        int state = stackSeed;
        int common = state & 0x73;
        int diff = (state | 0x73) & ~common;
        int doubled = -(-(common << 1));
        int after = (diff ^ doubled) + ((diff & doubled) << 1);
        counter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Forwards to dispatch with the first two arguments onRatedSuccessProxy uses; onKey calls
     * dispatch with that same pair.
     */
    private static Object onRateClick(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        Object[] forwarded = {appRatingFragment};
        int zero = 2 % 2;
        int seed = stackSeed;
        int mixed = seed ^ 0x6f;
        int carry = -(-((seed & 0x6f) << 1));
        // (mixed | carry) * 2 - (carry ^ mixed) is mixed + carry, which equals seed + 0x6f; a
        // stackSeed of 1 gives 112.
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        counter = next % 128;
        int parity = next % 2;
        dispatch(forwarded, 2089615996, -2089615991, System.identityHashCode(appRatingFragment));
        int state = counter;
        int common = state & 0x67;
        int merged = -(-(state | 0x67));
        int after = ((common | merged) << 1) - (merged ^ common);
        stackSeed = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Logs app_rating_rated, looks up this app's own PackageInfo, hands its versionName to
     * SharedPreferenceUtils.dispatch and then stores 0 through putInt before dismissing. The
     * labeled block lets a failed lookup skip the writes and the counter step yet still reach
     * dismiss.
     */
    private static Object onRatedSuccess(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        int zero = 2 % 2;
        int seed = counter;
        // next is seed + 0x73; a counter of 0 gives 115, which is odd, so the else branch runs,
        // though both branches are identical.
        int next = (seed ^ 0x73) + ((seed & 0x73) << 1);
        stackSeed = next % 128;
        saveVersion: {
            PackageManager packageManager;
            if (next % 2 == 0) {
                int event = R.string.app_rating_rated;
                AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(event), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, event);
                packageManager = appRatingFragment.getActivity().getPackageManager();
            } else {
                int event = R.string.app_rating_rated;
                AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(event), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, event);
                packageManager = appRatingFragment.getActivity().getPackageManager();
            }
            // This value picks the getPackageInfo flags; a counter of 0 gives 105, which is odd,
            // so flags 0 are passed, and versionName is read either way.
            int state = counter + 105;
            stackSeed = state % 128;
            int flagParity = state % 2;
            try {
                SharedPreferenceUtils.dispatch(new Object[]{(flagParity == 0
                        ? packageManager.getPackageInfo(appRatingFragment.getActivity().getPackageName(), 1)
                        : packageManager.getPackageInfo(appRatingFragment.getActivity().getPackageName(), 0)).versionName},
                        -614785033, 614785039, (int) System.currentTimeMillis());
                // Only reached after getPackageInfo succeeded and the version was handed on.
                SharedPreferenceUtils.putInt(0);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // Without the package info the dialog is only dismissed.
                break saveVersion;
            }
            int after = counter;
            // This works out to after + 0x38 - 1, so a counter of 0 gives 55.
            int afterNext = -2 - ~((after & 0x38) + (after | 0x38));
            stackSeed = afterNext % 128;
            if (afterNext % 2 == 0) {
                int unused = 3 % 3;
            }
        }
        // Runs whether or not the package lookup succeeded.
        appRatingFragment.dismiss();
        int last = counter;
        int lastNext = ((last | 0x66) << 1) - (last ^ 0x66) - 1;
        stackSeed = lastNext % 128;
        if (lastNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Goes through dispatch with an empty array and casts what comes back; createFragment, the
     * fallback of dispatch, builds an instance without reading its arguments.
     */
    public static AppRatingFragment newInstance() {
        Object result = dispatch(new Object[0], -1836233059, 1836233059, (int) System.currentTimeMillis());
        return (AppRatingFragment) result;
    }

    /**
     * Ignores array, so an empty one is fine; counter is stepped to stackSeed + 0x27.
     */
    private static Object createFragment(Object[] array) {
        int zero = 2 % 2;
        AppRatingFragment result = new AppRatingFragment();
        int seed = stackSeed;
        int mixed = seed & ~0x27 | ~seed & 0x27;
        int carry = -(-((seed & 0x27) << 1));
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Logs app_rating_shown after the super call; the two parity branches are identical.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        int zero = 2 % 2;
        int seed = stackSeed;
        int common = seed & 0x47;
        int merged = seed ^ 0x47 | common;
        // common + (seed | 0x47 | common) reduces to seed + 0x47; a stackSeed of 1 gives 72, so
        // the else branch runs.
        int next = (common ^ merged) + ((merged & common) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            super.onActivityCreated(bundle);
            AnalyticsWrapper.trackStringResource(R.string.app_rating_shown);
        } else {
            super.onActivityCreated(bundle);
            AnalyticsWrapper.trackStringResource(R.string.app_rating_shown);
        }
        int state = counter;
        int stateCommon = state & 0x7d;
        int after = stateCommon - ~-(-(state ^ 0x7d | stateCommon)) - 1;
        stackSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Only calls super and rewrites counter twice; stackSeed is left unchanged.
     */
    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int seed = stackSeed;
        int doubled = (seed | 0x6b) << 1;
        int negated = -(~seed & 0x6b | seed & ~0x6b);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = next % 128;
        int parity = next % 2;
        super.onAttach(activity);
        int after = stackSeed + 119;
        counter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int seed = stackSeed;
        int next = -2 - ~((seed & 0x60) + (seed | 0x60));
        counter = next % 128;
        int parity = next % 2;
        super.onAttach(context);
        if (parity != 0) {
            throw null;
        }
        int after = -2 - ~(stackSeed + 14);
        counter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns super.getContext() unchanged; the arithmetic around it writes only counter.
     */
    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int seed = stackSeed;
        int next = (seed & ~3 | ~seed & 3) + ((seed & 3) << 1);
        counter = next % 128;
        int parity = next % 2;
        Context context = super.getContext();
        int after = stackSeed + 39;
        counter = after % 128;
        int afterParity = after % 2;
        return context;
    }

    /**
     * Returns the superclass factory after stepping stackSeed from counter + 107.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int next = counter + 107;
        stackSeed = next % 128;
        int parity = next % 2;
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        if (parity == 0) {
            int trap = 16 / 0;
        }
        return factory;
    }

    /**
     * getDialog() can return null, in which case no window sizing is done and no key listener is
     * set here.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int seed = counter;
        int common = seed & 7;
        int merged = seed ^ 7 | common;
        int next = ((common | merged) << 1) - (merged ^ common);
        stackSeed = next % 128;
        if (next % 2 == 0) {
            super.onStart();
            this.getDialog();
            ((Object) null).hashCode();
            throw null;
        }
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            int state = counter;
            int sum = (state & 0x14) + (state | 0x14);
            int mixed = ~sum + (sum << 1);
            stackSeed = mixed % 128;
            int mixedParity = mixed % 2;
            // Fill the screen and listen for key presses on the dialog.
            dialog.getWindow().setLayout(-1, -1);
            dialog.setOnKeyListener(this);
            int later = counter;
            int laterCommon = later & 0xb;
            int laterDiff = (later | 0xb) & ~laterCommon;
            int laterCarry = laterCommon << 1;
            int laterNext = (laterDiff & laterCarry) + (laterDiff | laterCarry);
            stackSeed = laterNext % 128;
            int laterParity = laterNext % 2;
        }
        int last = stackSeed;
        int lastCommon = last & 0x4d;
        int lastNext = ((last ^ 0x4d | lastCommon) << 1) - ((last | 0x4d) & ~lastCommon);
        counter = lastNext % 128;
        int lastParity = lastNext % 2;
    }

    /**
     * A key is consumed only when its code matches the one chosen by parity (4 when next is even,
     * 2 when odd) and its action is not 0. It then calls dispatch with the first two arguments
     * onRatedSuccessProxy uses and returns true. Every other event returns false, so the dialog
     * applies its own handling.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int zero = 2 % 2;
        int seed = stackSeed;
        int common = seed & 0x75;
        int diff = (seed | 0x75) & ~common;
        int carry = -(-(common << 1));
        int next = ((diff | carry) << 1) - (diff ^ carry);
        // The local keeps the same value written to counter and feeds the next mixing step.
        int state = next % 128;
        counter = state;
        if (next % 2 != 0 ? keyCode == 2 : keyCode == 4) {
            int mixed = ((state ^ 0x2d | state & 0x2d) << 1) - (~state & 0x2d | state & ~0x2d);
            stackSeed = mixed % 128;
            int mixedParity = mixed % 2;
            // Handle the key only once it is no longer pressed down.
            if (keyEvent.getAction() != 0) {
                int before = counter;
                int beforeNext = (before ^ 0x68) + ((before & 0x68) << 1) - 1;
                stackSeed = beforeNext % 128;
                int beforeParity = beforeNext % 2;
                dispatch(new Object[]{this}, 2089615996, -2089615991, System.identityHashCode(this));
                int after = counter;
                int afterNext = ((after | 0x4c) << 1) - (after ^ 0x4c) - 1;
                stackSeed = afterNext % 128;
                int afterParity = afterNext % 2;
                return true;
            }
        }
        int last = stackSeed + 7;
        counter = last % 128;
        int lastParity = last % 2;
        return false;
    }

    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        int seed = stackSeed;
        int next = ((seed | 0x55) << 1) - (seed ^ 0x55);
        counter = next % 128;
        int parity = next % 2;
        super.onDestroyView();
        // Dropping the binding after super releases the view references; binding must not be used
        // again until onCreateView runs.
        this.binding = null;
        int state = counter;
        int common = state & 0x11;
        int after = common + (state ^ 0x11 | common);
        stackSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the superclass inflater unchanged.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int seed = stackSeed;
        int common = seed & 0xd;
        int diff = (seed | 0xd) & ~common;
        int carry = common << 1;
        int next = ((diff | carry) << 1) - (diff ^ carry);
        counter = next % 128;
        int parity = next % 2;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        int state = counter;
        int after = ((state | 0x5d) << 1) - (state ^ 0x5d);
        stackSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return layoutInflater;
    }

    /**
     * Inflates the binding and wires the positive button to ExternalSyntheticLambda0 and the
     * negative button to ExternalSyntheticLambda1. It then configures the dialog window and style
     * and returns the binding's root layout.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        int seed = counter;
        int common = seed & 0x37;
        int next = ((seed ^ 0x37 | common) << 1) - ~-((seed | 0x37) & ~common) - 1;
        stackSeed = next % 128;
        if (next % 2 == 0) {
            this.binding = AppRatingFragmentBinding.inflate(layoutInflater, viewGroup);
            ((Object) null).hashCode();
            throw null;
        }
        (this.binding = AppRatingFragmentBinding.inflate(layoutInflater, viewGroup)).positiveButton
                .setOnClickListener(new AppRatingFragment$$ExternalSyntheticLambda0(this));
        View view = this.binding.negativeButton;
        AppRatingFragment$$ExternalSyntheticLambda1 listener = new AppRatingFragment$$ExternalSyntheticLambda1(this);
        int state = stackSeed + 107;
        counter = state % 128;
        Dialog dialog;
        if (state % 2 != 0) {
            view.setOnClickListener(listener);
            dialog = this.getDialog();
        } else {
            view.setOnClickListener(listener);
            dialog = this.getDialog();
        }
        // getDialog() is used here without the null check onStart has, so this view must be
        // created while a dialog exists; Window.requestFeature must also run before the window's
        // content is set.
        dialog.getWindow().requestFeature(1);
        int mid = stackSeed;
        int midCommon = mid & 0x31;
        int midMerged = mid ^ 0x31 | midCommon;
        int midNext = ((midCommon | midMerged) << 1) - (midMerged ^ midCommon);
        counter = midNext % 128;
        int midParity = midNext % 2;
        this.setStyle(0, R.style.AppRatingDialogStyle);
        AppRatingFragmentBinding current = this.binding;
        int late = stackSeed;
        int lateNext = (late & 0x77) + (late | 0x77);
        counter = lateNext % 128;
        int lateParity = lateNext % 2;
        // The root layout becomes the fragment's view.
        RelativeLayout relativeLayout = current.getRootLayout();
        int last = stackSeed;
        int lastNext = (last ^ 0x3b) + ((last & 0x3b) << 1);
        counter = lastNext % 128;
        if (lastNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Enters dispatch with the same first two arguments as the positive-button listener, using the
     * clock as key.
     */
    public static void showRatingDialog(AppRatingFragment appRatingFragment) {
        Object[] array = {appRatingFragment};
        int time = (int) System.currentTimeMillis();
        dispatch(array, 1403582898, -1403582894, time);
    }

    /**
     * Same pattern with the negative-button listener's first two arguments.
     */
    public static void dismissDialog(AppRatingFragment appRatingFragment) {
        Object[] array = {appRatingFragment};
        int time = (int) System.currentTimeMillis();
        AppRatingFragment.dispatch(array, -1561371824, 1561371827, time);
    }

    // Routes a call to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int first, int second, int key) {
        // The switch value is a fixed weighted sum of bitwise mixes of first, second and key.
        // Results 1 to 7 each select a handler, and any other value falls through to
        // createFragment.
        int notKey = ~key;
        int notSecond = ~second;
        switch (first * 758 + second * -756 + (first | notKey) * -757 + ~(notSecond | first | key) * 1514
                + (~(first | second | key) | (~(notKey | notSecond) | ~(~first | notSecond))) * 757) {
            case 1: {
                return AppRatingFragment.onRateClick(args);
            }
            case 2: {
                return AppRatingFragment.onLaterClick(args);
            }
            case 3: {
                return AppRatingFragment.forward(args);
            }
            case 4: {
                return AppRatingFragment.onNoThanksClick(args);
            }
            case 5: {
                return AppRatingFragment.onRatedSuccess(args);
            }
            case 6: {
                return AppRatingFragment.notifyDismiss(args);
            }
            case 7: {
                return AppRatingFragment.onFeedbackClick(args);
            }
        }
        return AppRatingFragment.createFragment(args);
    }

    /**
     * Besides forwarding to dispatch with the first two arguments onFeedbackProxy uses, it only
     * updates stackSeed and counter.
     */
    private static Object forward(Object[] array) {
        AppRatingFragment appRatingFragment = (AppRatingFragment) array[0];
        Object[] forwarded = {appRatingFragment};
        int zero = 2 % 2;
        int seed = counter;
        // next is seed + 0xb; a counter of 0 gives 11.
        int next = (seed ^ 0xb) + ((seed & 0xb) << 1);
        stackSeed = next % 128;
        int parity = next % 2;
        dispatch(forwarded, -1110993806, 1110993813, System.identityHashCode(appRatingFragment));
        int after = stackSeed + 65;
        counter = after % 128;
        int afterParity = after % 2;
        return null;
    }
}
