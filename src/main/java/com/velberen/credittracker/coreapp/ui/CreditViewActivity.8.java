package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.BFFComponentStateManager;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.lang.reflect.Method;
import guard.CipherState;
import guard.MethodCache;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
        AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {

    private static int decodeCounter;
    private static int decodeSeed;
    static int flowState;
    static int flowIndex;

    private static final String screenTag;

    public static final Uri defaultUri;
    public static final Uri alternateUri;

    NavPanelViewModel navModel;

    private NavPanelTabEnum currentTab = NavPanelTabEnum.HOME;

    private boolean drawerOpen;

    ListView drawerList;
    DrawerLayout drawerLayout;
    CreditSummaryHeaderView headerView;

    private ViewPager pager;
    private ScoreChangeFragment scoreFragment;

    @Override
    public void onBackPressed() {
        try {
            int parity = 2 % 2;
            if (DrawerLayout.ICustomTabsService(drawerList)) {
                drawerLayout.a(drawerList);
                return;
            }
            if (drawerOpen) {
                int step = flowState + 89;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    getOnBackPressedDispatcher().CoroutineDebuggingKt();
                    int trap = 78 / 0;
                } else {
                    getOnBackPressedDispatcher().CoroutineDebuggingKt();
                }
                return;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            int tagStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 279;
            int tagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) - 100;
            char tagKey = (char) Color.argb(0, 0, 0, 0);
            Object[] decodedTag = new Object[1];
            decodeString(tagStart, tagLength, tagKey, decodedTag);
            if (supportFragmentManager.findFragmentByTag(((String) decodedTag[0]).intern()) != null) {
                int step = flowState + 57;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    refreshTabs();
                    ((Object) null).hashCode();
                    throw null;
                }
                refreshTabs();
                return;
            }
            if (pager.ICustomTabsCallback() == 0) {
                if (BFFComponentStateManager.isRefreshing()) {
                    BFFComponentStateManager.setRefreshing(true);
                    return;
                }
                showErrorDialog(getString(R.string.setTitleMargin), getString(R.string.setNavigationOnClickListener), getString(R.string.setNavigationContentDescription));
                int step = flowState + 45;
                flowIndex = step % 128;
                int stepParity = step % 2;
                return;
            }
            Object[] actionArgs = new Object[2];
            actionArgs[0] = navModel;
            actionArgs[1] = NavPanelAction.OnBackPressed.INSTANCE;
            NavPanelViewModel.dispatch(actionArgs, 1351162472, -1351162462, System.identityHashCode(navModel));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void loadSubscriber(Subscriber subscriber) {
        int parity = 2 % 2;
        progressDialog.show();
        Object[] messageArgs = new Object[2];
        messageArgs[0] = progressDialog;
        messageArgs[1] = getString(R.string.SearchViewSearchAutoComplete);
        CustomProgressDialog.dispatch(messageArgs, -511018870, 511018870, System.identityHashCode(progressDialog));
        Object[] iconArgs = new Object[2];
        iconArgs[0] = progressDialog;
        int iconRes = R.drawable.MediaMetadataCompatApi21;
        iconArgs[1] = iconRes;
        CustomProgressDialog.dispatch(iconArgs, 762446450, -762446448, iconRes);

        Futures.addCallback(AuthenticationManager.getInstance().fetchCreditView(subscriber), new FutureCallback() {
            private static final byte[] nameBytes = {};
            private static final int nameSeed;
            private static int callbackDecodeCounter;
            private static int callbackDecodeSeed;
            private static int callbackFlowState;
            private static int callbackFlowIndex;
            private static long charKey;

            static {
                nameSeed = 168;
                callbackDecodeCounter = 0;
                callbackDecodeSeed = 1;
                callbackFlowState = 0;
                callbackFlowIndex = 1;
                charKey = -2037494967132895998L;
            }

            // Decodes an obfuscated character sequence into out[0] through reflectively resolved helpers.
            private static void decodeChars(int key, char[] encoded, Object[] out) {
                int parity = 2 % 2;
                CipherState state = new CipherState();
                state.key = key;
                int length = encoded.length;
                long[] decodedValues = new long[length];
                state.index = 0;
                while (state.index < encoded.length) {
                    int position = state.index;
                    char current = encoded[state.index];
                    Throwable failure;
                    decodeStep: {
                        long longValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) current;
                            Object method = MethodCache.cached(-685635174);
                            if (method == null) {
                                method = MethodCache.load(37
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 284,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decodeStep;
                        }
                        decodedValues[position] = longValue ^ (charKey ^ 0x63ac783c8156cb00L);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.cached(742444722);
                            if (method == null) {
                                int nameStart = 20 - ExpandableListView.getPackedPositionChild(0L);
                                int nameLength = 660 - Gravity.getAbsoluteGravity(0, 0);
                                char nameKey = (char) (23601 - KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(nameStart, nameLength, nameKey, -930504990, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decodeStep;
                        }
                        int step = callbackDecodeSeed + 25;
                        callbackDecodeCounter = step % 128;
                        int stepParity = step % 2;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(failure);
                }
                char[] decodedChars = new char[length];
                state.index = 0;
                while (state.index < encoded.length) {
                    int step = callbackDecodeSeed + 115;
                    callbackDecodeCounter = step % 128;
                    int stepParity = step % 2;
                    decodedChars[state.index] = (char) (int) decodedValues[state.index];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = MethodCache.cached(742444722);
                        if (method == null) {
                            int nameStart = 20 - TextUtils.indexOf("", '0');
                            int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 660;
                            float minVolume = AudioTrack.getMinVolume();
                            char nameKey = (char) (23601 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.load(nameStart, nameLength, nameKey, -930504990, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw rethrowUnchecked(cause);
                        }
                        throw rethrowUnchecked(error);
                    }
                }
                out[0] = new String(decodedChars);
            }

            @Override
            public void onSuccess(Object result) {
                int parity = 2 % 2;
                int step = callbackFlowState + 89;
                callbackFlowIndex = step % 128;
                int stepParity = step % 2;
                handleCreditViewResponse((ApiResponse) result);
                int nextStep = callbackFlowIndex + 13;
                callbackFlowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            private void handleCreditViewResponse(ApiResponse<CreditViewResponse> result) {
                int parity = 2 % 2;
                int prefixKey = 2777 - KeyEvent.keyCodeFromString("");
                char[] prefixChars = {};
                Object[] prefixText = new Object[1];
                decodeChars(prefixKey, prefixChars, prefixText);
                String prefix = ((String) prefixText[0]).intern();
                LogInstrumentation.d(screenTag, prefix + result.getStatusCode());

                if (result.getStatusCode() == 1000) {
                    AlertDialogUtil.dispatch(new Object[]{CreditViewActivity.this}, -179852622, 179852624,
                            (int) System.currentTimeMillis());
                    return;
                }
                if (result.getStatusCode() == 1001) {
                    int step = callbackFlowState + 51;
                    callbackFlowIndex = step % 128;
                    int stepParity = step % 2;
                    setPagerTitle(navHost, titleHolder, getString(R.string.AppCompatViewInflaterDeclaredOnClickListener));
                    int nextStep = callbackFlowIndex + 83;
                    callbackFlowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return;
                }
                CreditViewActivity.dispatch(new Object[]{CreditViewActivity.this, result}, 1196803044,
                        -1196803026, (int) System.currentTimeMillis());
            }

            @Override
            public void onFailure(Throwable t) {
                int parity = 2 % 2;
                int step = callbackFlowIndex + 47;
                callbackFlowState = step % 128;
                int stepParity = step % 2;
                int logKey = Drawable.resolveOpacity(0, 0) + 51383;
                char[] logChars = {};
                Object[] logText = new Object[1];
                decodeChars(logKey, logChars, logText);
                LogInstrumentation.e(screenTag, ((String) logText[0]).intern(), t);
                progressDialog.dismiss();

                String message = t.getMessage();
                int messageKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 46349;
                char[] messageChars = {};
                Object[] messageText = new Object[1];
                decodeChars(messageKey, messageChars, messageText);
                if (!((String) messageText[0]).intern().equals(message)) {
                    setPagerTitle(navHost, titleHolder, getString(R.string.AppCompatViewInflaterDeclaredOnClickListener));
                    int nextStep = callbackFlowState + 71;
                    callbackFlowIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return;
                }
                AlertDialogUtil.dispatch(new Object[]{CreditViewActivity.this}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
            }

            // Builds a member name from nameBytes for the reflective lookup.
            private static String decodeName(short start, byte offset, byte base) {
                int value = 100 - base * 2;
                byte[] source = nameBytes;
                int sourceIndex = offset * 3 + 4;
                int size = 1 - start * 4;
                byte[] result = new byte[size];
                int written;
                if (source == null) {
                    int nextIndex = sourceIndex;
                    nextIndex++;
                    written = 0;
                    value = -sourceIndex + size;
                    sourceIndex = nextIndex;
                } else {
                    written = 0;
                }
                while (true) {
                    int nextWritten = written + 1;
                    result[written] = (byte) value;
                    if (nextWritten == size) {
                        return new String(result, 0);
                    }
                    byte delta = source[sourceIndex];
                    sourceIndex++;
                    written = nextWritten;
                    value = -delta + value;
                }
            }
        }, ContextCompat.CoroutineDebuggingKt(this));
        int step = flowIndex + 73;
        flowState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * @return true/false whether or not the action was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int parity = 2 % 2;
            if (item.getItemId() == android.R.id.home) {
                int step = flowIndex + 53;
                flowState = step % 128;
                int stepParity = step % 2;
                if (DrawerLayout.ICustomTabsService(drawerList)) {
                    int textStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1089;
                    int textLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 4;
                    char textKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018509).substring(13, 14).length() + 38878);
                    Object[] decodedText = new Object[1];
                    decodeString(textStart, textLength, textKey, decodedText);
                    LogInstrumentation.d(screenTag, ((String) decodedText[0]).intern());
                    drawerLayout.a(drawerList);
                } else {
                    int textStart = 1128 - (ViewConfiguration.getTouchSlop() >> 8);
                    int textLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019161)
                            .substring(1, 2).codePointAt(0) - 83;
                    char textKey = (char) (41171 - (ViewConfiguration.getTouchSlop() >> 8));
                    Object[] decodedText = new Object[1];
                    decodeString(textStart, textLength, textKey, decodedText);
                    LogInstrumentation.d(screenTag, ((String) decodedText[0]).intern());
                    Object[] drawerArgs = new Object[2];
                    drawerArgs[0] = drawerLayout;
                    drawerArgs[1] = drawerList;
                    DrawerLayout.ICustomTabsCallbackStub(drawerArgs, 707225395, -707225394, System.identityHashCode(drawerLayout));
                    AnalyticsWrapper.trackScreenView(R.string.CameraBurstCaptureCallback);
                }
                return true;
            }
            int step = flowState + 117;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
