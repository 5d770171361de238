/*
 * Declares the app's Dagger Hilt component hierarchy as abstract nested classes, one for each
 * lifetime: application, activity-retained, activity, fragment, view and ViewModel. Each class
 * lists, in the interfaces it implements, the injector interface of every Android class injected
 * at that lifetime. It also lists the Hilt entry points that hand out the builder of the next
 * component down. Creation runs top-down. The singleton component supplies the activity-retained
 * builder, and that component supplies the activity builder. The activity component supplies the
 * fragment, view and ViewModel builders. Nothing here holds state; scoping and instance storage
 * live in the implementations Dagger builds from these declarations.
 */
package com.velberen.credittracker.coreapp.application;

import com.velberen.credittracker.alert.ui.AlertDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.alert.ui.AlertsFragment_GeneratedInjector;
import com.velberen.credittracker.alert.ui.ProtectFragment_GeneratedInjector;
import com.velberen.credittracker.alert.ui.TuExperianAlertDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.authentication.ui.ChangePasswordActivity_GeneratedInjector;
import com.velberen.credittracker.authentication.ui.LoginActivity_GeneratedInjector;
import com.velberen.credittracker.authentication.ui.SecurityAndPrivacyActivity_GeneratedInjector;
import com.velberen.credittracker.auto.ui.ValueVehicleActivity_GeneratedInjector;
import com.velberen.credittracker.auto.ui.ValueVehicleConsentFragment_GeneratedInjector;
import com.velberen.credittracker.auto.ui.ValueVehicleDetailsFragment_GeneratedInjector;
import com.velberen.credittracker.auto.ui.ValueVehicleLicenseFragment_GeneratedInjector;
import com.velberen.credittracker.auto.ui.ValueVehicleLookupFragment_GeneratedInjector;
import com.velberen.credittracker.coreapp.ui.BaseActivity_GeneratedInjector;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity_GeneratedInjector;
import com.velberen.credittracker.coreapp.ui.ThankYouFullScreen_GeneratedInjector;
import com.velberen.credittracker.educationalcontent.ui.EducationalVideoViewActivity_GeneratedInjector;
import com.velberen.credittracker.faq.ui.CovidFaqActivity_GeneratedInjector;
import com.velberen.credittracker.faq.ui.CovidFaqDetailActivity_GeneratedInjector;
import com.velberen.credittracker.faq.ui.FAQActivity_GeneratedInjector;
import com.velberen.credittracker.faq.ui.FAQDetailActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.AccountListActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.CreditInquiriesActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.CreditPublicRecordsActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.CreditReportFragment_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.CreditReportPersonalDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.CreditReportPublicRecordsDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRAccountDetailActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRAccountsBalancesActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRAccountsFragment_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRAlertIndicatorDefinitionActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRDefinitionsActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.FCRPaymentHistoryActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.InquiryDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.fcr.ui.view.AccountsBalancesTipDialogFragment_GeneratedInjector;
import com.velberen.credittracker.ftux.ui.FTUXPromptActivity_GeneratedInjector;
import com.velberen.credittracker.ftux.ui.FTUXSingleScreenActivity_GeneratedInjector;
import com.velberen.credittracker.ftux.ui.FTUXSplashActivity_GeneratedInjector;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment_GeneratedInjector;
import com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment_GeneratedInjector;
import com.velberen.credittracker.improve.simulator.ui.BaseSimulationActivity_GeneratedInjector;
import com.velberen.credittracker.improve.simulator.ui.MiniSimActivity_GeneratedInjector;
import com.velberen.credittracker.improve.simulator.ui.SimulatorActivity_GeneratedInjector;
import com.velberen.credittracker.improve.simulator.ui.SimulatorFragment_GeneratedInjector;
import com.velberen.credittracker.improve.suggestion.ui.ScoreImprovementFragment_GeneratedInjector;
import com.velberen.credittracker.offer.ui.ForYouFragment_GeneratedInjector;
import com.velberen.credittracker.offer.ui.OfferDetailsActivity_GeneratedInjector;
import com.velberen.credittracker.offer.ui.OfferItemFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.CreateAccountFragmentV2_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.CreateAccountFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIBaseFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIOTPGetCodeFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIOTPSendCodeFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep1_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep2RedesignStep2_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep2Redesign_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep2_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep4_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.EnterPIIStep5_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.OTPBaseFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.OneTimePasscodeFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.OutOfWalletQuestionsFragmentV2_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.OutOfWalletQuestionsFragment_GeneratedInjector;
import com.velberen.credittracker.precustomerflow.SignUpActivity_GeneratedInjector;
import com.velberen.credittracker.preference.ui.PreferenceActivity_GeneratedInjector;
import com.velberen.credittracker.preference.ui.PreferenceLanguageFragment_GeneratedInjector;
import com.velberen.credittracker.preference.ui.YourInformationActivity_GeneratedInjector;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivity_GeneratedInjector;
import com.velberen.credittracker.pushnotifications.HiltWrapper_FCMMessageListenerService_FCMMessageListenerServiceEntryPoint;
import com.velberen.credittracker.pushnotifications.HiltWrapper_NotificationInteractionReceiver_NotificationInteractionReceiverEntryPoint;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.AppRatingFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.BaseFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.CreditHistoryActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.CreditToolTipActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR_GeneratedInjector;
import com.velberen.credittracker.shared.ui.DeepLinkActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.DevSettingsActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.DownForMaintenanceActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.EducationalContentActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.ExperienceActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.ExperienceFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.FionaAdvertisementDisclosureFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.HelpMenuActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.LivePasswordFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.LiveUsernameFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.MissingInfoInterstitialFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.MissingPIIActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.PreScreenOptOutActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongDetailActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SendMessageActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SettingsShareActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SignupFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SingleFragmentToolbarActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.SpanishOfferDisclaimerActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.StateListDialogFragment_GeneratedInjector;
import com.velberen.credittracker.shared.ui.UpdateTermsAndConditionsActivity_GeneratedInjector;
import com.velberen.credittracker.shared.ui.WebViewActivity_GeneratedInjector;
import com.velberen.credittracker.summary.mvp.view.CreditHistoryFragment_GeneratedInjector;
import com.velberen.credittracker.summary.mvp.view.HistoryFragment_GeneratedInjector;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeActivity_GeneratedInjector;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment_GeneratedInjector;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The components that make up the application's Hilt hierarchy.
 */
public final class CreditTrackerApplication_HiltComponents {

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  public abstract static class SingletonC implements CreditTrackerApplication_GeneratedInjector,
      HiltWrapper_FCMMessageListenerService_FCMMessageListenerServiceEntryPoint,
      HiltWrapper_NotificationInteractionReceiver_NotificationInteractionReceiverEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of an activity retained.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * ActivityRetainedComponentBuilder declares only build(), so this component is seeded with no
     * instance of its own. SingletonC hands this builder out through the
     * ActivityRetainedComponentBuilderEntryPoint it implements. Hilt's activity-retained manager
     * builds one component per retained scope and keeps it in a ViewModel, so it outlives
     * configuration changes such as rotation. The component it builds serves
     * ActivityComponentBuilderEntryPoint, so this builder must have run before any ActivityC can
     * exist. ViewModelC's bindings also hang below this lifetime rather than below a single
     * activity instance.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of an activity.
   */
  public abstract static class ActivityC implements AlertDetailsActivity_GeneratedInjector,
      TuExperianAlertDetailsActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SecurityAndPrivacyActivity_GeneratedInjector,
      ValueVehicleActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      CreditViewActivity_GeneratedInjector,
      ThankYouFullScreen_GeneratedInjector,
      EducationalVideoViewActivity_GeneratedInjector,
      CovidFaqActivity_GeneratedInjector,
      CovidFaqDetailActivity_GeneratedInjector,
      FAQActivity_GeneratedInjector,
      FAQDetailActivity_GeneratedInjector,
      AccountListActivity_GeneratedInjector,
      CreditInquiriesActivity_GeneratedInjector,
      CreditPublicRecordsActivity_GeneratedInjector,
      CreditReportPersonalDetailsActivity_GeneratedInjector,
      CreditReportPublicRecordsDetailsActivity_GeneratedInjector,
      FCRAccountDetailActivity_GeneratedInjector,
      FCRAccountsBalancesActivity_GeneratedInjector,
      FCRAlertIndicatorDefinitionActivity_GeneratedInjector,
      FCRDefinitionsActivity_GeneratedInjector,
      FCRPaymentHistoryActivity_GeneratedInjector,
      InquiryDetailsActivity_GeneratedInjector,
      FTUXPromptActivity_GeneratedInjector,
      FTUXSingleScreenActivity_GeneratedInjector,
      FTUXSplashActivity_GeneratedInjector,
      GoalsDetailsActivity_GeneratedInjector,
      BaseSimulationActivity_GeneratedInjector,
      MiniSimActivity_GeneratedInjector,
      SimulatorActivity_GeneratedInjector,
      OfferDetailsActivity_GeneratedInjector,
      SignUpActivity_GeneratedInjector,
      PreferenceActivity_GeneratedInjector,
      YourInformationActivity_GeneratedInjector,
      PushNotificationActivity_GeneratedInjector,
      CardDialogActivity_GeneratedInjector,
      CreditHistoryActivity_GeneratedInjector,
      CreditToolTipActivity_GeneratedInjector,
      DeepLinkActivityRequiresFCR_GeneratedInjector,
      DeepLinkActivity_GeneratedInjector,
      DevSettingsActivity_GeneratedInjector,
      DownForMaintenanceActivity_GeneratedInjector,
      EducationalContentActivity_GeneratedInjector,
      ExperienceActivity_GeneratedInjector,
      HelpMenuActivity_GeneratedInjector,
      MissingPIIActivity_GeneratedInjector,
      NotificationsAndAlertsActivity_GeneratedInjector,
      PreScreenOptOutActivity_GeneratedInjector,
      SeeSomethingWrongActivity_GeneratedInjector,
      SeeSomethingWrongDetailActivity_GeneratedInjector,
      SendMessageActivity_GeneratedInjector,
      SettingsShareActivity_GeneratedInjector,
      SingleFragmentToolbarActivity_GeneratedInjector,
      SpanishOfferDisclaimerActivity_GeneratedInjector,
      UpdateTermsAndConditionsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ScoreChangeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder takes the Activity through activity(...) before build(), which
    // binds that activity for everything resolved in this component. ActivityComponentManager gets
    // the builder from the retained parent and creates one component per activity instance. A
    // recreated activity therefore gets a fresh ActivityC that shares the same ActivityRetainedC.
    // Each injected activity's Hilt base class casts this component to its own *_GeneratedInjector
    // interface and calls its inject method. For that reason, every activity injected at this
    // lifetime has to appear in the implements list above, or that cast fails at runtime. Base
    // classes such as BaseActivity appear alongside their subclasses because each injected class
    // has its own interface.
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a fragment.
   */
  public abstract static class FragmentC implements AlertsFragment_GeneratedInjector,
      ProtectFragment_GeneratedInjector,
      ValueVehicleConsentFragment_GeneratedInjector,
      ValueVehicleDetailsFragment_GeneratedInjector,
      ValueVehicleLicenseFragment_GeneratedInjector,
      ValueVehicleLookupFragment_GeneratedInjector,
      CreditReportFragment_GeneratedInjector,
      FCRAccountsFragment_GeneratedInjector,
      AccountsBalancesTipDialogFragment_GeneratedInjector,
      SisSimulatorFragment_GeneratedInjector,
      BaseMiniSimFragment_GeneratedInjector,
      SimulatorFragment_GeneratedInjector,
      ScoreImprovementFragment_GeneratedInjector,
      ForYouFragment_GeneratedInjector,
      OfferItemFragment_GeneratedInjector,
      CreateAccountFragmentV2_GeneratedInjector,
      CreateAccountFragment_GeneratedInjector,
      EnterPIIBaseFragment_GeneratedInjector,
      EnterPIIOTPGetCodeFragment_GeneratedInjector,
      EnterPIIOTPSendCodeFragment_GeneratedInjector,
      EnterPIIStep1_GeneratedInjector,
      EnterPIIStep2RedesignStep2_GeneratedInjector,
      EnterPIIStep2Redesign_GeneratedInjector,
      EnterPIIStep2_GeneratedInjector,
      EnterPIIStep4_GeneratedInjector,
      EnterPIIStep5_GeneratedInjector,
      OTPBaseFragment_GeneratedInjector,
      OneTimePasscodeFragment_GeneratedInjector,
      OutOfWalletQuestionsFragmentV2_GeneratedInjector,
      OutOfWalletQuestionsFragment_GeneratedInjector,
      PreferenceLanguageFragment_GeneratedInjector,
      AppRatingFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      ExperienceFragment_GeneratedInjector,
      FionaAdvertisementDisclosureFragment_GeneratedInjector,
      FullscreenDisclaimerFragment_GeneratedInjector,
      LivePasswordFragment_GeneratedInjector,
      LiveUsernameFragment_GeneratedInjector,
      MissingInfoInterstitialFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      StateListDialogFragment_GeneratedInjector,
      CreditHistoryFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      ScoreChangeFragment_GeneratedInjector,
      CreditSummaryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder takes the Fragment through fragment(...) before build(). The
    // builder is reached only through FragmentComponentBuilderEntryPoint on ActivityC, so a
    // fragment cannot get its component until its host activity has one. This is why Hilt
    // fragments inject when attached, not when constructed. Bindings here can therefore draw on
    // the activity's and the retained component's bindings as well as the fragment itself.
    // DefaultViewModelFactories.FragmentEntryPoint supplies the default ViewModel factory for
    // these fragments. As with activities, base fragments such as BaseFragment and
    // EnterPIIBaseFragment keep separate injector interfaces from their subclasses, and each must
    // stay in the list above for its cast to succeed.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View through view(...) before build(). The builder is handed
     * out by ViewComponentBuilderEntryPoint on ActivityC, so a view built this way sees the
     * activity's bindings, not any fragment's. ViewC implements no *_GeneratedInjector interface,
     * so it declares no view injectors for this app. The builder still has to exist because the
     * activity component's entry point must be able to return it.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is that of a ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * ViewModelComponentBuilder takes the SavedStateHandle of the ViewModel being created before
     * build(), so each ViewModel is built with its own saved state. HiltViewModelFactory gets this
     * builder through the ActivityCreatorEntryPoint that ActivityC implements and builds one
     * ViewModelC per ViewModel it creates. It then reads the map of providers exposed by
     * ViewModelFactoriesEntryPoint and picks the provider keyed by the requested ViewModel class.
     * A class with no entry in that map is passed to the default factory instead, so only
     * ViewModels registered with Hilt receive bindings from this component.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
