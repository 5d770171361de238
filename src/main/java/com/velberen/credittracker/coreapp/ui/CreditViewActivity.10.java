package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.ItpMetadata;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewAction;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.UpdateTermsAndConditionsActivity;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import util.LoadingDialog;

/**
 * Main dashboard activity.
 */
public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {
    static int flowCounterMirror;
    static int flowCounter;
    private static final String logTag;
    public static final Uri defaultUri;
    public static final Uri fallbackUri;

    /**
     * Selected navigation tab.
     */
    private NavPanelTabEnum currentTab = NavPanelTabEnum.HOME;
    ListView listView;
    DrawerLayout drawerLayout;
    CreditSummaryHeaderView headerView;
    private CreditSummaryFragment summaryFragment;
    private CreditViewResponse creditViewResponse;
    @Inject
    ITPConfigurable itpConfigurable;
    private CreditViewModel viewModel;
    /**
     * Runs once the credit view request returns. Intent extras and a data URI are applied before
     * the status code is checked, so they take effect even when the request failed.
     */
    private void handleCreditViewResponse(ApiResponse<CreditViewResponse> creditViewResponse) {
        try {
            int flowSeed = 2 % 2;
            final String intentAction = getIntent().getAction();
            // The response object is stored before the status check. The generic error path
            // further down sets it back to null.
            this.creditViewResponse = creditViewResponse.getResponseObject();
            // The tab is only replaced when extras exist. Otherwise the HOME default stays.
            if (getIntent().getExtras() != null) {
                currentTab = tabFromIntent(getIntent());
                applyIntentExtras();
            }

            if (getIntent().getData() != null) {
                int step = flowCounter + 21;
                flowCounterMirror = step % 128;
                if (step % 2 != 0) {
                    openUri(getIntent().getData());
                    throw null;
                }
                openUri(getIntent().getData());
            }

            // Status 200 is the only success path. 281 to 285 each get their own handling, and any
            // other code falls through to the generic error dialog.
            int statusCode = creditViewResponse.getStatusCode();
            if (statusCode != 200) {
                int step = flowCounterMirror + 109;
                int nextCounter = step % 128;
                flowCounter = nextCounter;
                int parity = step % 2;
                // Status 289 writes an error log entry that includes the status code, then hands
                // off through dispatch and returns without showing the credit view.
                if (statusCode == 289) {
                    String tag = logTag;
                    int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020319)
                            .substring(15, 16).length() + 686;
                    int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019493)
                            .substring(15, 16).length() + 46;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char decodeKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    Object[] decoded = new Object[1];
                    decodeString(decodeOffset, decodeLength, decodeKey, decoded);
                    String prefix = ((String) decoded[0]).intern();
                    LogInstrumentation.e(tag, prefix + creditViewResponse.getStatusCode());
                    dispatch(new Object[]{this, creditViewResponse}, 914008303, -914008289,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020630)
                            .substring(16, 17).length() - 1258268250);
                    return;
                }
                // Status 281 still shows the credit view, the same as a success but without the
                // stale-data check.
                if (statusCode == 281) {
                    showCreditView(this.creditViewResponse);
                    return;
                }
                // Status 282 builds a MissingPersonalInfo holding a single entry and passes it
                // through dispatch together with the error code key.
                if (statusCode == 282) {
                    List<String> missingPersonalInfo = new ArrayList<>(1);
                    int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 649;
                    int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018207)
                            .substring(0, 4).codePointAt(0) - 75;
                    char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132020579).substring(0, 3).length() - 3);
                    Object[] decoded = new Object[1];
                    decodeString(decodeOffset, decodeLength, decodeKey, decoded);
                    missingPersonalInfo.add(((String) decoded[0]).intern());
                    Object[] args = new Object[3];
                    args[0] = this;
                    MissingPersonalInfo personalInfo = new MissingPersonalInfo();
                    personalInfo.setMissingData(missingPersonalInfo);
                    args[1] = creditViewResponse.getErrorCodeKey();
                    args[2] = personalInfo;
                    dispatch(args, -2136004950, 2136004952,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020521)
                            .substring(20, 22).codePointAt(0) - 1932951490);
                    return;
                }
                // Status 284 dismisses any loading dialog, opens the terms and conditions screen
                // and finishes this activity. The zero transitions make the swap happen without
                // animation.
                if (statusCode == 284) {
                    if(LoadingDialog.isShowing()) {
                        int dismissStep = flowCounterMirror + 105;
                        flowCounter = dismissStep % 128;
                        if (dismissStep % 2 == 0) {
                            LoadingDialog.dismiss();
                            throw null;
                        }
                        LoadingDialog.dismiss();
                    }
                    startActivity(new Intent(this, UpdateTermsAndConditionsActivity.class));
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                }
                nextCounter += 27;
                flowCounterMirror = nextCounter % 128;
                int nextParity = nextCounter % 2;
                // Status 285 uses the same dispatch target as 282 but passes null instead of a
                // MissingPersonalInfo.
                if (statusCode == 285) {
                    dispatch(new Object[]{this, creditViewResponse.getErrorCodeKey(), null}, -2136004950, 2136004952,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020521)
                            .substring(20, 22).codePointAt(0) - 1932951490);
                    return;
                }
                String tag = logTag;
                int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 603;
                int decodeLength = KeyEvent.keyCodeFromString("") + 46;
                char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020712)
                        .substring(51, 53).length() - 2);
                Object[] decoded = new Object[1];
                decodeString(decodeOffset, decodeLength, decodeKey, decoded);
                LogInstrumentation.d(tag, ((String) decoded[0]).intern());
                // The stored response is cleared so that a failed load leaves no stale credit view
                // data. The dialog below reads its error fields from the method parameter, not
                // from this field.
                this.creditViewResponse = null;
                showErrorDialog(creditViewResponse.getErrorTitle(), creditViewResponse.getErrorContent(),
                        creditViewResponse.getErrorCodeKey());
                // The loading dialog is only dismissed after the error dialog has been shown.
                if(LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                    return;
                }
            } else {
                CreditViewResponse current = this.creditViewResponse;
                // Stale data still renders. The user first gets a dialog that cannot be cancelled,
                // built from the stale-data title and body.
                if (current != null && current.isStale()) {
                    String title = current.getStaleDataTitle().getInterpolatedContent();
                    String message = current.getStaleDataBody().getInterpolatedContent();
                    Object[] args = new Object[3];
                    CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (args[0] = new CreditWiseDialogBuilder(this)
                            .withTitle(title)
                            .withMessage(message));
                    int buttonLabelRes = com.velberen.credittracker.R.string.stale_data_button;
                    args[1] = getString(2132020456);
                    args[2] = (DialogInterface.OnClickListener) (dialog, which) -> dismissDialog(dialog);
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1331167166, 1331167166,
                            System.identityHashCode(builder)))
                            .withCancelable(false)
                            .build().show();
                }
                // On success the view is shown whether or not the stale dialog appeared.
                showCreditView(this.creditViewResponse);
                int decodeOffset = -16776482 - Color.rgb(0, 0, 0);
                int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018393)
                        .substring(5, 6).length() + 39;
                char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
                Object[] decoded = new Object[1];
                decodeString(decodeOffset, decodeLength, decodeKey, decoded);
                // When the launching intent's action matches the decoded value, two follow-up
                // actions run in this order through handleIntentAction.
                if (((String) decoded[0]).intern().equals(intentAction)) {
                    int firstOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 206;
                    int firstLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 19;
                    float minVolume = AudioTrack.getMinVolume();
                    char firstKey = (char) (65184 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    Object[] firstDecoded = new Object[1];
                    decodeString(firstOffset, firstLength, firstKey, firstDecoded);
                    handleIntentAction(((String) firstDecoded[0]).intern());
                    int secondOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 200;
                    int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 22;
                    char secondKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 2935);
                    Object[] secondDecoded = new Object[1];
                    decodeString(secondOffset, secondLength, secondKey, secondDecoded);
                    handleIntentAction(((String) secondDecoded[0]).intern());
                }
            }
        } catch (Throwable thrown) {
            // Any checked exception from the reflection calls is rethrown unchecked, so callers
            // never need to handle it.
            throw rethrowUnchecked(thrown);
        }
    }

    static void dismissDialog(DialogInterface dialog) {
        int flowSeed = 2 % 2;
        int step = flowCounter + 117;
        flowCounterMirror = step % 128;
        int parity = step % 2;
        dialog.dismiss();
        int nextStep = flowCounter + 73;
        flowCounterMirror = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Refreshes authentication only while the loading dialog is visible. A success needs no work
     * here, and a failure is routed to logError on the main thread.
     */
    @Override
    public final void refreshData() {
        int flowSeed = 2 % 2;
        int step = flowCounter + 63;
        flowCounterMirror = step % 128;
        int parity = step % 2;
        if (LoadingDialog.isShowing()) {
            Object[] args = new Object[1];
            Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args,
                    -1597188717, 1597188720,
                    System.identityHashCode(args[0] = AuthenticationManager.getInstance())),
                    new FutureCallback<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            logError(throwable);
                        }
                    }, ContextCompat.getMainExecutor(this));
        }
        int nextStep = flowCounter + 99;
        flowCounterMirror = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Processes the pages response. The offer banner check only looks at the first page.
     */
    public final void handlePagesResponse(ApiResponse<PagesResponse> pagesResponse) {
        int flowSeed = 2 % 2;
        // Each step of the Optional chain guards against null, but getPages().get(0) still throws
        // if the page list is empty.
        boolean hasOfferBanner = Optional.ofNullable(pagesResponse)
                .map(ApiResponse::getResponseObject)
                .map(pagesResult -> pagesResult.getPages().get(0))
                .map(CreditViewActivity::pageHasOfferBanner)
                .orElse(false);

        // pagesResponse is dereferenced here without a null check, even though the chain above
        // allowed it to be null.
        if (pagesResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
            // ITP metadata is read from the first component of the first page. An empty page or
            // component list throws instead of yielding an empty Optional.
            Optional<ItpMetadata> itpMetadata =
                    Optional.ofNullable(pagesResponse)
                            .map(ApiResponse::getResponseObject)
                            .map(PagesResponse::getPages)
                            .map(pages -> pages.get(0).getComponents().get(0).getItpMetadata());

            // Keep the ITP metadata for later use, or clear it when there is none.
            if(itpMetadata.isPresent()) {
                itpConfigurable.saveItpMetadata(itpMetadata.get());
            } else {
                itpConfigurable.clearItpMetadata();
            }

            // Dismissing the dialog and acknowledging the offer are tied together. The
            // acknowledgement only happens when the dialog was still visible, which keeps it from
            // being sent twice.
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();

                if (hasOfferBanner) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.CW_SUNDANCE_UI_READY);
                    viewModel.handleAction(CreditViewAction.HandleOfferAcknowledgement.INSTANCE);
                }
            }
        } else {
            // A failure event is recorded for a banner page even though the request itself failed.
            if (hasOfferBanner) {
                NewRelicUtils.recordEvent(NewRelicAppEvent.CW_SUNDANCE_UI_FAILURE);
            }
            // Metadata is cleared on any non-200 response, so an earlier success cannot leak into
            // the next screen.
            itpConfigurable.clearItpMetadata();
            // Each error field falls back to a default when it is null or empty.
            String title = TextUtils.isEmpty(pagesResponse.getErrorTitle())
                    ? defaultTitle : pagesResponse.getErrorTitle();
            String message;
            if (TextUtils.isEmpty(pagesResponse.getErrorContent())) {
                int step = flowCounterMirror + 71;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    String unusedMessage = defaultMessage;
                    throw null;
                }
                message = defaultMessage;
            } else {
                message = pagesResponse.getErrorContent();
            }
            String errorCode;
            if (TextUtils.isEmpty(pagesResponse.getErrorCodeKey())) {
                int step = flowCounterMirror + 101;
                flowCounter = step % 128;
                int parity = step % 2;
                errorCode = getString(com.velberen.credittracker.R.string.default_error_code);
                int nextStep = flowCounterMirror + 15;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                errorCode = pagesResponse.getErrorCodeKey();
            }
            showErrorDialog(title, message, errorCode);
        }
    }

    /**
     * True when any component on the page is the target offer banner. The result is boxed to fit
     * the Optional map chain.
     */
    static Boolean pageHasOfferBanner(Page page) {
        int flowSeed = 2 % 2;
        Boolean hasBanner = page.getComponents().stream().anyMatch(CreditViewActivity::isTargetOfferBanner);
        int step = flowCounter + 69;
        flowCounterMirror = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hasBanner;
    }

    /**
     * A component matches only if it is flagged as an offer banner and its component id equals the
     * decoded id.
     */
    static boolean isTargetOfferBanner(Component component) {
        int flowSeed = 2 % 2;
        int step = flowCounterMirror + 73;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            component.isOfferBanner();
            throw null;
        }
        if (component.isOfferBanner()) {
            int decodeOffset = 828 - MotionEvent.axisFromString("");
            int decodeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
            char decodeKey = (char) TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decodeString(decodeOffset, decodeLength, decodeKey, decoded);
            if (((String) decoded[0]).intern().equals(component.getComponentId())) {
                int matchStep = flowCounterMirror + 87;
                flowCounter = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
        }
        int endStep = flowCounter + 55;
        flowCounterMirror = endStep % 128;
        int endParity = endStep % 2;
        return false;
    }

    /**
     * Logs the throwable, then shows the generic error dialog with the default title, message and
     * error code.
     */
    public final void logError(Throwable throwable) {
        try {
            int flowSeed = 2 % 2;
            int step = flowCounterMirror + 77;
            flowCounter = step % 128;
            int parity = step % 2;
            String tag = logTag;
            int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 821;
            int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019044).substring(2, 3)
                    .length() + 27;
            char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) - 110);
            Object[] decoded = new Object[1];
            decodeString(decodeOffset, decodeLength, decodeKey, decoded);
            LogInstrumentation.e(tag, ((String) decoded[0]).intern(), throwable);
            String title = defaultTitle;
            String message = defaultMessage;
            int errorCodeRes = com.velberen.credittracker.R.string.default_error_code;
            showErrorDialog(title, message, getString(2132017838));
            int nextStep = flowCounterMirror + 103;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
