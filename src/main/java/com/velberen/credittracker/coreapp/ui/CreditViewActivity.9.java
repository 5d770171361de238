package com.velberen.credittracker.coreapp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.shared.data.DrawerRowModel;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.Futures;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class CreditViewActivity extends Hilt_CreditViewActivity
        implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
                   AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
                   SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener,
                   ComponentViewListener, ProtectFragment.DashboardVisibilityListener {

    static int stateCounterMirror;
    static int stateCounter;
    private ProtectFragment protectFragment;
    private int rowCount;

    // Row fields are set through DrawerRowModel's keyed dispatcher.
    private ArrayList<DrawerRowModel> buildDrawerRows() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int ignored = 2 % 2;
        ArrayList<DrawerRowModel> rows = new ArrayList<>();
        DrawerRowModel row = new DrawerRowModel();
        // The two int keys pick the field to set; here they sum to 7 (-1386580522 + 1386580529).
        // The last argument is the row's identity hash, so the call stays tied to this instance.
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.RgbaImageProxy1)}, -1386580522, 1386580529, System.identityHashCode(row));
        // This key pair sums to 0, which selects a different field from line 40, even though both
        // values are strings.
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.CascadingMenuPopupCascadingMenuInfo)}, 1762966559, -1762966559, System.identityHashCode(row));
        // This key pair sums to 2. The drawable id is passed both in the array and as the last
        // argument.
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.IMediaSession}, 959356861, -959356859, com.velberen.credittracker.R.drawable.IMediaSession);
        // This key pair sums to 1, for the row's view id. The same id is repeated as the last
        // argument.
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup3}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup3);
        // Each row is added only after all its fields are set. A fresh DrawerRowModel is created
        // next, so no row shares state with another.
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.TargetAspectRatio)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.StillCaptureFlow)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaControllerCompatCallbackStubApi21}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaControllerCompatCallbackStubApi21);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup1}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup1);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.setPopupBackgroundDrawable)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.setDropDownVerticalOffset)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaBrowserCompatApi23ItemCallback}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaBrowserCompatApi23ItemCallback);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.setTitle}, 1340322426, -1340322425, com.velberen.credittracker.R.id.setTitle);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.DynamicRangesCompatDynamicRangeProfilesCompatImpl)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.setTitleTextAppearance)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaMetadataCompat}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaMetadataCompat);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup2}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup2);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.setLineHeight)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.AppCompatTextViewSuperCallerApi26)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaDescriptionCompat1}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaDescriptionCompat1);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup31}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup31);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.ActionMenuPresenterOverflowMenuButton1)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.setMenuCallbacks)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaBrowserCompatItemReceiver}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaBrowserCompatItemReceiver);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.ActionMenuItemViewActionMenuItemForwardingListener}, 1340322426, -1340322425, com.velberen.credittracker.R.id.ActionMenuItemViewActionMenuItemForwardingListener);
        rows.add(row);
        // The extra row is added only when both pairs of decoded values differ.
        int firstIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019084).substring(0, 3)
                .length() + 601;
        int firstCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018175).substring(36, 39)
                .codePointAt(1) - 87;
        // Key works out to 4 + 35609 = 35613. This is the same key that line 91 yields (1 +
        // 35612).
        char firstKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017943).substring(0, 4)
                .length() + 35609);
        Object[] firstResult = new Object[1];
        // decodeChars returns its result through slot 0 of the one-element array rather than as a
        // return value.
        decodeChars(firstIndex, firstCount, firstKey, firstResult);
        // The result is interned to match the comparison at line 96, which still uses equals
        // rather than identity.
        String first = ((String) firstResult[0]).intern();
        int secondIndex = TextUtils.getOffsetBefore("", 0) + 604;
        int secondCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 99;
        char secondKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132021250).substring(4, 5)
                .length() + 35612);
        Object[] secondResult = new Object[1];
        decodeChars(secondIndex, secondCount, secondKey, secondResult);
        // The extra row and the counter update inside this block run only when the two decoded
        // strings differ.
        if (!first.equals(((String) secondResult[0]).intern())) {
            // The mirror takes (stateCounter + 31) mod 128. For example, stateCounter 100 gives
            // 131 and a mirror of 3.
            int next = stateCounter + 31;
            stateCounterMirror = next % 128;
            int parity = next % 2;
            int thirdIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019061).substring(4, 5)
                    .codePointAt(0) + 582;
            // The count depends on the app's targetSdkVersion, so changing that version changes
            // how many chars are decoded.
            int thirdCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28;
            // substring(10, 11) always has length 1, so this key is 1 - 1 = 0.
            char thirdKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019138).substring(10, 11)
                    .length() - 1);
            Object[] thirdResult = new Object[1];
            decodeChars(thirdIndex, thirdCount, thirdKey, thirdResult);
            String third = ((String) thirdResult[0]).intern();
            int fourthIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 586;
            // Count works out to 1 + 16 = 17, since substring(43, 44) always has length 1. The
            // resource must hold at least 44 chars.
            int fourthCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019009).substring(43, 44)
                    .length() + 16;
            // This key also follows targetSdkVersion: its value plus 29431.
            char fourthKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 29431);
            Object[] fourthResult = new Object[1];
            decodeChars(fourthIndex, fourthCount, fourthKey, fourthResult);
            // The extra row is added only when the second pair of decoded strings also differs.
            // Unlike the other rows, it sets just the label, icon and id, with no key-0 field.
            if (!third.equals(((String) fourthResult[0]).intern())) {
                row = new DrawerRowModel();
                DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.SystemBarStyleCompanionlight1)}, -1386580522, 1386580529, System.identityHashCode(row));
                DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaDescriptionCompatBuilder}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaDescriptionCompatBuilder);
                DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.onRequestPermissionsResult}, 1340322426, -1340322425, com.velberen.credittracker.R.id.onRequestPermissionsResult);
                rows.add(row);
                int afterNext = stateCounter + 29;
                stateCounterMirror = afterNext % 128;
                int afterParity = afterNext % 2;
            }
        }
        // This row is always added last, after the optional row, so it stays at the end of the
        // list.
        row = new DrawerRowModel();
        DrawerRowModel.dispatch(new Object[]{row, getString(com.velberen.credittracker.R.string.ImmutableImageInfo)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.drawable.MediaControllerCompat}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaControllerCompat);
        DrawerRowModel.dispatch(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup);
        rows.add(row);
        return rows;
    }

    /**
     * Shows the progress dialog, then sets its text and icon through CustomProgressDialog's keyed
     * dispatcher. When a user is logged in, a callback is attached to the auth future.
     */
    private void checkAuthAndLoad() {
        int ignored = 2 % 2;
        // Branch selection: stateCounter + 125 is even exactly when stateCounter is odd. For
        // example, 3 + 125 = 128 takes the first branch and stores 0 in the mirror.
        int next = stateCounter + 125;
        stateCounterMirror = next % 128;
        if (next % 2 == 0) {
            // The dialog is shown before its text and icon are set, in both branches.
            mNavBarDialogue.show();
            // The key pair sums to 0 (-511018870 + 511018870), selecting the text field.
            CustomProgressDialog.dispatch(new Object[]{mNavBarDialogue, getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete)}, -511018870, 511018870, System.identityHashCode(mNavBarDialogue));
            // The key pair sums to 2, selecting the icon field. The drawable id is repeated as the
            // last argument.
            CustomProgressDialog.dispatch(new Object[]{mNavBarDialogue, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21}, 762446450, -762446448, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21);
            if (AuthenticationManager.getInstance().isLoggedIn()) {
                // The callback runs on the main executor, so it may touch views directly. It is
                // only registered when isLoggedIn() is true.
                Futures.addCallback(AuthenticationManager.getInstance().getAuthFuture(), new CreditViewActivity$4(this),
                        ContextCompat.getMainExecutor(this));
            }
            // stateCounter is refreshed as (mirror + 91) mod 128. For example, a mirror of 0 gives
            // 91.
            int afterNext = stateCounterMirror + 91;
            stateCounter = afterNext % 128;
            if (afterNext % 2 == 0) {
                int ignoredQuotient = 45 / 0;
            }
            return;
        }
        mNavBarDialogue.show();
        CustomProgressDialog.dispatch(new Object[]{mNavBarDialogue, getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete)}, -511018870, 511018870, System.identityHashCode(mNavBarDialogue));
        CustomProgressDialog.dispatch(new Object[]{mNavBarDialogue, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21}, 762446450, -762446448, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21);
        AuthenticationManager.getInstance().isLoggedIn();
        throw null;
    }
}
