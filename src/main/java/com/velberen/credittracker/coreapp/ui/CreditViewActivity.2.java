package com.velberen.credittracker.coreapp.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.databinding.ActivityCreditViewBinding;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.offer.ui.ForYouFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.MissingPIIActivity;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

/**
 * Hosts the navigation list, view pager and app bar callbacks, and routes most of its behaviour
 * through the static dispatch method below.
 */
public class CreditViewActivity extends Hilt_CreditViewActivity  implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener,
        ComponentViewListener, ProtectFragment.DashboardVisibilityListener {

    /**
     * Updated modulo 128 on each routed call, so it always stays in the range 0 to 127 while it is
     * non-negative.
     */
    static int controlFlowCounter;
    static int controlFlowSeed;
    private static Uri savedUri;
    public static final Uri DEFAULT_URI;
    public static final Uri HOME_URI;

    ListView listView;

    DrawerLayout drawerLayout;

    CreditSummaryHeaderView creditSummaryHeader;

    @Inject ITPConfigurable itpConfigurable;
    @Inject LoadingDelegateApi loadingDelegate;

    private ActivityCreditViewBinding binding;

    private AppBarLayout appBarLayout;

    private CreditWiseToolbar toolbar;

    private MissingPersonalInfo missingPersonalInfo;
    private boolean showErrorDialog;
    private ForYouFragment forYouFragment;

    NavPanelViewModel navPanelViewModel;

    // Routes a call to the member selected by the three key arguments.
    public static Object dispatch(Object[] args, int mask, int offset, int salt) {
        try {
            int notMask = ~mask;
            int notSalt = ~salt;
            int notOffset = ~offset;
            int combined = ~(mask | notOffset | salt);
            Object result = null;
            // Cases 6, 11, 13, 14 and 17 run inline. Every other case hands the whole args array
            // to a helper method.
            switch (mask * 714 + offset * -712 + (~(notMask | offset) | ~(notMask | notSalt) | combined) * -713 + combined * 1426 + ~(notOffset | notSalt) * 713) {
                case 1:
                    result = runStepOne(args);
                    break;
                case 2:
                    result = runStepTwo(args);
                    break;
                case 3:
                    result = runStepThree(args);
                    break;
                case 4:
                    result = handleRetry(args);
                    break;
                case 5:
                    result = runStepFive(args);
                    break;
                case 6:
                    {
                        // Expects args[0] to be the activity and args[1] to be the ForYouFragment
                        // to store. A wrong type fails the cast and is rethrown unchecked.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        ForYouFragment fragment = (ForYouFragment) args[1];
                        // The values computed here are never read. Only the field assignment that
                        // follows has an effect.
                        int zero = 2 % 2;
                        int seed = controlFlowSeed;
                        int step = seed + 27;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        // Sets the activity's forYouFragment field. This case returns null.
                        activity.forYouFragment = fragment;
                        int nextStep = seed + 25;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 7:
                    result = runStepSeven(args);
                    break;
                case 8:
                    result = runStepEight(args);
                    break;
                case 9:
                    result = runStepNine(args);
                    break;
                case 10:
                    result = runStepTen(args);
                    break;
                case 11:
                    {
                        // Expects args[0] to be the activity and args[1] to be the experience name
                        // passed to ExperienceFragment.newInstance.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        String experienceName = (String) args[1];
                        int zero = 2 % 2;
                        int step = controlFlowCounter + 25;
                        controlFlowSeed = step % 128;
                        int stepParity = step % 2;
                        FragmentTransaction transaction = activity.getSupportFragmentManager().ArtificialStackFrames();
                        int enterAnim = com.velberen.credittracker.R.anim.experience_enter;
                        int exitAnim = com.velberen.credittracker.R.anim.experience_exit;
                        // The two literal resource ids are applied as the enter and exit
                        // animations. The enterAnim and exitAnim values read above are not used.
                        FragmentTransaction animated = transaction.setCustomAnimations(2130772054, 2130772055);
                        int containerId = activity.binding.fragmentContainer.getId();
                        // The second argument to newInstance is null and the third is true. Both
                        // are fixed for every experience opened this way.
                        ExperienceFragment fragment = ExperienceFragment.newInstance(experienceName, null, true);
                        // The offset, length and key for decodeChars come from runtime values of
                        // the application. Changing the target SDK or the package name changes the
                        // decoded tag.
                        int firstOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 244;
                        int firstLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 18;
                        char firstKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] firstResult = new Object[1];
                        decodeChars(firstOffset, firstLength, firstKey, firstResult);
                        // Places the fragment in the binding's fragment container, using the
                        // decoded and interned string as its tag.
                        FragmentTransaction withFragment = animated.CoroutineDebuggingKt(containerId, fragment,
                                ((String) firstResult[0]).intern());
                        int secondOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 244;
                        int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) - 95;
                        char secondKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] secondResult = new Object[1];
                        decodeChars(secondOffset, secondLength, secondKey, secondResult);
                        // Passes a second decoded string to the transaction before it is
                        // finalized.
                        withFragment.a(((String) secondResult[0]).intern()).ICustomTabsCallback();
                        int nextStep = controlFlowSeed + 27;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 12:
                    result = readValue(args);
                    break;
                case 13:
                    {
                        // Expects the activity followed by two strings, which are forwarded in
                        // order to MissingPIIActivity.start.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        String first = (String) args[1];
                        String second = (String) args[2];
                        int zero = 2 % 2;
                        int step = controlFlowSeed + 31;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        // Set before the activity starts. Case 14 reads this flag to choose
                        // between a dialog and a fresh call to this case.
                        activity.showErrorDialog = true;
                        MissingPIIActivity.start(activity, first, second,
                                activity.missingPersonalInfo);
                        int nextStep = controlFlowSeed + 69;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 14:
                    {
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        // Expects the activity and an ApiResponse. The response object is
                        // converted to MissingPersonalInfo before any error handling.
                        ApiResponse response = (ApiResponse) args[1];
                        int zero = 2 % 2;
                        // Overwrites any earlier missingPersonalInfo, even when the error code is
                        // absent or too short.
                        activity.missingPersonalInfo = RestClient.objectMapper.convertValue(response.getResponseObject(),
                                MissingPersonalInfo.class);
                        // Analytics are tracked only for error codes of at least six characters.
                        // Shorter or null codes skip straight to the dialog step.
                        if (response.getErrorCodeKey() != null && response.getErrorCodeKey().length() >= 6) {
                            String codePrefix = response.getErrorCodeKey().substring(0, 6);
                            codePrefix.hashCode();
                            int matchIndex;
                            // Matching on the hash first and then on the full string guards
                            // against hash collisions. A hash match whose string differs gives -1.
                            switch (codePrefix.hashCode()) {
                                case 1999890872:
                                    {
                                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getPackageName().codePointAt(19) + 695;
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018296)
                                                .substring(1, 2).codePointAt(0) - 105;
                                        // The key is taken from the process id, shifted right by
                                        // 22.
                                        char decodeKey = (char) (android.os.Process.myPid() >> 22);
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (!codePrefix.equals(((String) decoded[0]).intern())) {
                                            matchIndex = -1;
                                            break;
                                        }
                                        matchIndex = 0;
                                        break;
                                    }
                                case 1999890873:
                                    {
                                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018687)
                                                .substring(0, 4).codePointAt(0) + 716;
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
                                        char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018261)
                                                .substring(33, 34).codePointAt(0) - 32);
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (codePrefix.equals(((String) decoded[0]).intern())) {
                                            int step = controlFlowCounter + 101;
                                            controlFlowSeed = step % 128;
                                            int stepParity = step % 2;
                                            matchIndex = 1;
                                            break;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                                case 1999891581:
                                    {
                                        // Color.rgb(0, 0, 0) is the packed int 0xFF000000, so this
                                        // offset depends only on that constant.
                                        int decodeOffset = -16776428 - Color.rgb(0, 0, 0);
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
                                        // Converting zero gives zero, so the sign term is 0 and
                                        // the key stays 49442.
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char decodeKey = (char) (49442 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (codePrefix.equals(((String) decoded[0]).intern())) {
                                            matchIndex = 2;
                                            break;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                                // Any other prefix sets matchIndex to -1, and no analytics state
                                // is tracked for it.
                                default:
                                    {
                                        int step = controlFlowCounter + 61;
                                        controlFlowSeed = step % 128;
                                        if (step % 2 == 0) {
                                            int filler = 2 / 2;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                            }
                            // Index 0 tracks the primary state, 1 the secondary state and 2 the
                            // tertiary state. The value -1 tracks nothing.
                            if (matchIndex != 0) {
                                int step;
                                if (matchIndex != 1) {
                                    if (matchIndex == 2) {
                                        AnalyticsWrapper.trackState(com.velberen.credittracker.R.string.analytics_missing_info_error_tertiary);
                                        step = controlFlowSeed + 69;
                                        controlFlowCounter = step % 128;
                                        int stepParity = step % 2;
                                    }
                                } else {
                                    AnalyticsWrapper.trackState(com.velberen.credittracker.R.string.analytics_missing_info_error_secondary);
                                    step = controlFlowSeed + 69;
                                    controlFlowCounter = step % 128;
                                    int stepParity = step % 2;
                                }
                            } else {
                                AnalyticsWrapper.trackState(com.velberen.credittracker.R.string.analytics_missing_info_error_primary);
                            }
                        }
                        // The flag is set once case 13 has run. The first failure goes through
                        // case 13 and shows no dialog.
                        if (activity.showErrorDialog) {
                            Object[] builderArgs = new Object[3];
                            builderArgs[0] = new CreditWiseDialogBuilder(activity)
                                    .setTitle(response.getErrorTitle())
                                    .setMessage(response.getErrorContent()).setErrorCode(response.getErrorCodeKey());
                            int buttonLabel = com.velberen.credittracker.R.string.error_dialog_button;
                            // Dismissing the dialog is handled by onErrorDialogClick on the same
                            // activity.
                            DialogInterface.OnClickListener listener = (dialogInterface, which) -> activity.onErrorDialogClick(dialogInterface);
                            // The literal id goes in the argument array that is passed on to the
                            // CreditWiseDialogBuilder dispatch. The buttonLabel local above is not
                            // used.
                            builderArgs[1] = 2132020456;
                            builderArgs[2] = listener;
                            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(builderArgs, -1043033450,
                                    1043033453, 2132020456)).build().create().show();
                        } else {
                            // The key triple selects case 13 of this method, which sets
                            // showErrorDialog and opens MissingPIIActivity with the error title
                            // and content.
                            dispatch(new Object[]{activity, response.getErrorTitle(),
                                    response.getErrorContent()}, -132635510, 132635523,
                                    System.identityHashCode(activity));
                        }
                        // Any active dialog is dismissed after the error has been routed,
                        // whichever branch was taken.
                        if (activity.activeDialog != null
                                && activity.activeDialog.isShowing()) {
                            activity.activeDialog.dismiss();
                        }
                        int step = controlFlowCounter + 93;
                        controlFlowSeed = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                case 15:
                    result = runStepFifteen(args);
                    break;
                case 16:
                    result = runStepSixteen(args);
                    break;
                case 17:
                    {
                        Object[] dispatchArgs = new Object[2];
                        // Expects the activity and an Intent whose data Uri is not null. A null
                        // Uri throws and is rethrown unchecked.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        Intent intent = (Intent) args[1];
                        int zero = 2 % 2;
                        Uri data = intent.getData();
                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) + 677;
                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 100;
                        char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 58911);
                        Object[] decoded = new Object[1];
                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                        // The query parameter name is decoded at runtime. A missing parameter
                        // yields null, which is passed on as the experience name.
                        String queryParameter = data.getQueryParameter(((String) decoded[0]).intern());
                        NavPanelViewModel model = (NavPanelViewModel) (dispatchArgs[0] = activity.navPanelViewModel);
                        dispatchArgs[1] = new NavPanelAction.SelectTabByExperienceName(queryParameter);
                        // Forwards a SelectTabByExperienceName action to the nav panel view model
                        // through its own dispatch, keyed by the model's identity hash.
                        NavPanelViewModel.dispatch(dispatchArgs, 1351162472, -1351162462, System.identityHashCode(model));
                        int step = controlFlowSeed + 83;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                case 18:
                    result = writeValue(args);
                    break;
                case 19:
                    result = runStepNineteen(args);
                    break;
                case 20:
                    result = runStepTwenty(args);
                    break;
                case 21:
                    result = runStepTwentyOne(args);
                    break;
                default:
                    result = runDefault(args);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
