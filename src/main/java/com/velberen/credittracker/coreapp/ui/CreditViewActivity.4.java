package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.databinding.ActivityCreditViewBinding;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelState;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.lang.reflect.Method;

import javax.inject.Inject;

import runtime.CipherState;
import runtime.MethodCache;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {
    private static int cipherIndex;
    private static int cipherStep;
    static int counterA;
    static int counterB;
    public static final Uri homeUri;
    public static final Uri defaultUri;
    ListView listView;
    DrawerLayout drawerLayout;
    CreditSummaryHeaderView summaryHeader;
    @Inject
    ITPConfigurable itpConfig;
    @Inject
    LoadingDelegateApi loadingDelegate;
    private ActivityCreditViewBinding binding;
    private ViewPager viewPager;
    private Fragment currentFragment;
    private CollapsingToolbarLayout collapsingToolbar;
    private ExperienceViewModel experienceViewModel;
    private AppBarLayout appBarLayout;
    private CreditWiseToolbar toolbar;
    private CreditViewModel creditViewModel;
    private ComposeView composeView;
    NavPanelViewModel navPanelViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            overridePendingTransition(0, 0);
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this, SystemBarStyle.ArtificialStackFrames());
            binding = ActivityCreditViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            loadingDelegate.attach(this);
            
            experienceViewModel = new ViewModelProvider(this).get(ExperienceViewModel.class);
            navPanelViewModel = new ViewModelProvider(this).get(NavPanelViewModel.class);
            creditViewModel = new ViewModelProvider(this).get(CreditViewModel.class);
            toolbar = binding.toolbar;
            viewPager = binding.viewPager;
            composeView = binding.composeView;
            drawerLayout = binding.drawerLayout;
            listView = binding.listView;
            collapsingToolbar = binding.collapsingToolbar;
            appBarLayout = binding.appBarLayout;
            summaryHeader = binding.summaryHeader.getRoot();
            dispatch(new Object[]{this}, -1902079049, 1902079068,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018478).substring(5, 6)
                    .codePointAt(0) + 876921189);
            
            setSupportActionBar(toolbar);
            Utils.dispatchCall(new Object[]{binding.toolbarTitle, getTitleLabel()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            
            observeNavPanel(navPanelViewModel);
            observeExperience(experienceViewModel);
            verifyPackage();
            
            Futures.addCallback(AuthenticationManager.getInstance().getSessionFuture(), new FutureCallback() {
                private static final byte[] EMPTY_BYTES = {};
                private static final int KEY_LENGTH = 101;
                private static int slotA = 0;
                private static int slotStep = 1;
                private static int cursorB = 0;
                private static int cursorA = 1;
                private static int slotB = 1474948555;

                // Decodes the given characters, shifting, transforming, rotating and optionally reversing them.
                private static void decodeChars(int rotation, char[] source, int length, boolean reverse, int shift,
                        Object[] out) {
                    int i3 = 2 % 2;
                    CipherState state = new CipherState();
                    char[] result = new char[length];
                    state.index = 0;
                    int i4 = slotA + 97;
                    slotStep = i4 % 128;
                    int i5 = i4 % 2;
                    Throwable error;
                    decode: while (true) {
                        if (state.index >= length) {
                            if (rotation > 0) {
                                int i6 = slotStep + 79;
                                slotA = i6 % 128;
                                int i7 = i6 % 2;
                                state.offset = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                System.arraycopy(copy, 0, result, length - state.offset, state.offset);
                                System.arraycopy(copy, state.offset, result, 0, length - state.offset);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    reversed[state.index] = result[length - state.index - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = MethodCache.lookup(491453738);
                                        if (method == null) {
                                            int i6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
                                            int i7 = 2112 - AndroidCharacter.getMirror('0');
                                            char c = (char) (20751 - Color.red(0));
                                            byte b = (byte) -1;
                                            byte b1 = (byte) -b;
                                            method = MethodCache.resolve(i6, i7, c, -108810886, false,
                                                    decodeString(b, b1, (byte) (b1 - 1)),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                }
                                result = reversed;
                            }
                            out[0] = new String(result);
                            return;
                        }
                        state.current = source[state.index];
                        result[state.index] = (char) (shift + state.current);
                        int position = state.index;
                        char c = result[position];
                        int key = slotB;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            Object method = MethodCache.lookup(492690937);
                            if (method == null) {
                                int i7 = Color.rgb(0, 0, 0) + 16777284;
                                int i8 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1150;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c1 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 41095);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = MethodCache.resolve(i7, i8, c1, -107704919, false,
                                        decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        result[position] = charValue;
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(491453738);
                            if (method == null) {
                                int i7 = (ViewConfiguration.getScrollBarSize() >> 8) + 33;
                                int i8 = 2064 - TextUtils.indexOf("", "", 0);
                                char c1 = (char) (TextUtils.indexOf("", '0', 0) + 20752);
                                byte b = (byte) -1;
                                byte b1 = (byte) -b;
                                method = MethodCache.resolve(i7, i8, c1, -108810886, false,
                                        decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(error);
                }

                @Override
                public void onSuccess(Object result) {
                    int i = 2 % 2;
                    int i2 = cursorB + 77;
                    cursorA = i2 % 128;
                    int i3 = i2 % 2;
                    ApiResponse apiResponse = (ApiResponse) result;
                    refreshAlerts();
                    int i4 = cursorA + 65;
                    cursorB = i4 % 128;
                    if (i4 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                private void refreshAlerts() {
                    int i = 2 % 2;
                    int i2 = cursorA + 35;
                    cursorB = i2 % 128;
                    int i3 = i2 % 2;
                    CreditViewActivity.getAlertsFragment(CreditViewActivity.this);
                    if (i3 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int i4 = cursorB + 59;
                    cursorA = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                @Override
                public void onFailure(Throwable th) {
                    int i = 2 % 2;
                    int i2 = cursorA + 33;
                    cursorB = i2 % 128;
                    int i3 = i2 % 2;
                    String logTag = CreditViewActivity.getLogTag();
                    int rotation = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] source = {};
                    int length = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int shift = View.MeasureSpec.getMode(0) + 228;
                    Object[] decoded = new Object[1];
                    decodeChars(rotation, source, length, false, shift, decoded);
                    LogInstrumentation.e(logTag, ((String) decoded[0]).intern(), th);
                    int i6 = cursorB + 107;
                    cursorA = i6 % 128;
                    if (i6 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                private static String decodeString(short s, int i, byte b) {
                    int length = b * 2 + 1;
                    int value = i * 2 + 112;
                    byte[] source = EMPTY_BYTES;
                    int position = s + 4;
                    byte[] bArr = new byte[length];
                    int i4;
                    if (source == null) {
                        i4 = 0;
                        value = position + -length;
                    } else {
                        i4 = 0;
                    }
                    while (true) {
                        int i5 = i4 + 1;
                        position++;
                        bArr[i4] = (byte) value;
                        if (i5 == length) {
                            return new String(bArr, 0);
                        }
                        byte next = source[position];
                        i4 = i5;
                        value += -next;
                    }
                }
            }, ContextCompat.getMainExecutor(this));
            
            int i1 = counterA + 119;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Records whether the content lookup key matches the remote source.
    private static void verifyPackage() {
        try {
            int i = 2 % 2;
            int i2 = counterB + 89;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            Object[] os = new Object[2];
            os[0] = CreditTrackerApplication.getInstance();
            float complexToFloat = TypedValue.complexToFloat(0);
            int i4 = 348 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 85;
            char c = (char) (8008 - View.MeasureSpec.getMode(0));
            Object[] os1 = new Object[1];
            decodeText(i4, i5, c, os1);
            os[1] = ((String) os1[0]).intern();
            String s = (String) CreditTrackerApplication.dispatch(os, -1010840295, 1010840299,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) + 1231599194);
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 313;
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 87;
            char c1 = (char) (View.getDefaultSize(0, 0) + 8008);
            Object[] os2 = new Object[1];
            decodeText(i6, i7, c1, os2);
            if (s.equalsIgnoreCase(((String) os2[0]).intern())) {
                int i8 = counterA + 87;
                counterB = i8 % 128;
                if (i8 % 2 == 0) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_REMOTE);
                    ((Object) null).hashCode();
                    throw null;
                }
                NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_REMOTE);
                return;
            }
            NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_LOCAL);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private void observeNavPanel(final NavPanelViewModel navPanelViewModel) {
        int i = 2 % 2;
        ((LiveData) NavPanelViewModel.handleIntent(new Object[]{navPanelViewModel}, 526715292, -526715287,
                System.identityHashCode(navPanelViewModel)))
                .observe(this, state -> renderNavPanel(navPanelViewModel, (NavPanelState) state));
        int i5 = counterB + 69;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }
}
