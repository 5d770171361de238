/*
 * Builds the dependency-injection graph for the application as a tree of components: a singleton
 * component that owns every app-wide provider, an activity-retained component under it, then
 * activity, fragment, view and view model components, each made by its own builder. Every public
 * method packs its receiver and arguments into an Object[] and calls its class's static dispatch
 * with two codes and an identity hash; dispatch turns them into a selector and runs one private
 * static handler, which may call dispatch again to reach the real work. Child components keep
 * references to their parents and read the singleton's package-private provider fields directly.
 * Most nested classes move their own pair of static counters modulo 128 as handlers run, and the
 * parity of each new value chooses between branches.
 */
package com.velberen.credittracker.coreapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.velberen.credittracker.alert.config.DefaultITPConfiguration;
import com.velberen.credittracker.alert.config.DefaultITPConfiguration_Factory;
import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_Factory;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository_Factory;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity_MembersInjector;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_Factory;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.di.DispatcherModule_ProvideIoDispatcherFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideAccountFeatureRepositoryFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideAuthenticationManagerFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideFCRSingletonFactory;
import com.velberen.credittracker.di.ManagerModule_ProvideRestClientFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagCatalogFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagConfigFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagCoreParametersFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagFactory;
import com.velberen.credittracker.di.OneTagModule_ProvideOneTagMetricsFactory;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_Factory;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment_MembersInjector;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_Factory;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.offer.ui.ForYouFragment;
import com.velberen.credittracker.offer.ui.ForYouFragment_MembersInjector;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_Factory;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.PreferenceActivity_MembersInjector;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity_MembersInjector;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_Factory;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerImpl_Factory;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.manager.PagesManagerImpl_Factory;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository_Factory;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepositoryImpl_Factory;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl_Factory;
import com.velberen.credittracker.shared.ui.DeepLinkActivity;
import com.velberen.credittracker.shared.ui.DeepLinkActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.ExperienceActivity;
import com.velberen.credittracker.shared.ui.ExperienceActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.ExperienceFragment_MembersInjector;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.ui.HelpMenuActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.util.FCMRegistrationProvider;
import com.velberen.credittracker.shared.util.FCMRegistrationProvider_Factory;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.shared.util.LoadingDelegateImpl_Factory;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment_MembersInjector;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.config.OneTagBase;
import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.metric.Metrics;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the singleton component. It hands out builders and holds the nested
 * activity-level builder and component.
 *
 * Generated Hilt singleton component. Its static counters feed parity checks that decide, on each
 * call, whether a member method returns normally or throws.
 *
 * Generated Hilt singleton component. The singleton implementation's constructor builds and
 * wires its providers.
 *
 * Holds the generated singleton component. Each nested class keeps its own dispatchSlot and
 * dispatchIndex counters, separate from these outer ones.
 *
 * Component implementation that holds the providers for the view-model scope and exposes them as
 * class-keyed maps. The two static counters are read and rewritten modulo 128 as the methods run.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
    // Read by newBuilder to derive branchSeed. Nothing in the outer class assigns branchState, so
    // it keeps its initial 0.
    private static int branchState;
    private static int branchSeed = 1;
    private static int outerBranchState;
    private static int outerBranchSeed = 1;
    // Branch-state counters updated as components are built and injected.
    private static int componentBranchState;

    private static int componentBranchSeed = 1;
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static int stateIndex;

    private static int seed = 1;
    private static int stateSeed;
    private static int dispatchIndex = 1;
    // Routing state, updated on every dispatch.
    private static int dispatchSlot;
    private static int mirroredCounter;
    private static int counter = 1;

    // The integer arguments are ignored; this always creates a new builder.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return newBuilder(args);
    }

    // Creates a fresh Builder through the package-private byte constructor; the args array is
    // never read. branchSeed becomes (branchState + 1) % 128, because (x ^ 2) + ((x & 2) << 1)
    // equals x + 2. With branchState at 0, each call stores 1.
    private static Object newBuilder(Object[] args) {
        int i = 2 % 2;
        Builder builder = new Builder((byte) 0);
        int i1 = branchState;
        int i2 = (i1 ^ 2) + ((i1 & 2) << 1) - 1;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return builder;
    }

    // Starts building the singleton graph. The outer dispatch ignores its integer arguments, so
    // the code pair and the truncated clock value have no effect. Each call returns a new Builder
    // with no module set.
    public static Builder builder() {
        return (Builder) dispatch(new Object[0], -632583757, 632583757, (int) System.currentTimeMillis());
    }

  // Collects the one required ApplicationContextModule and builds the singleton component from it.
  // The module setter and build both route through dispatch, so primaryCounter and
  // secondaryCounter are shared by every Builder instance and by every call.
  public static final class Builder {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Stays null until applicationContextModule(...) runs. buildImpl rejects a missing value, so
     * the setter has to be called before build().
     */
    private ApplicationContextModule applicationContextModule;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      int eitherNot = notCodeB | notIdentity;
      // A selector of exactly 1 runs buildImpl, and any other value runs
      // applicationContextModuleImpl. The selector mixes both codes with the identity hash in
      // wrapping int arithmetic, so each public method passes its fixed code pair together with
      // System.identityHashCode of its receiver.
      return codeA * 51 + codeB * -49 + (codeA | identity) * -50
          + (~(~codeA | notCodeB | identity) | ~(eitherNot | codeA)) * 50
          + (~(codeA | notIdentity) | (~(notCodeB | codeA) | ~eitherNot)) * 50 != 1
          ? applicationContextModuleImpl(args) : buildImpl(args);
    }

    private Builder() {}

    /**
     * Stores the module on the builder taken from args[0] and returns that same builder so calls
     * can chain. Preconditions.checkNotNull throws a NullPointerException for a null module before
     * any field is written.
     */
    private static Object applicationContextModuleImpl(Object[] args) {
      Builder builder = (Builder) args[0];
      ApplicationContextModule module = (ApplicationContextModule) args[1];
      int zero = 2 % 2;
      int counter = secondaryCounter;
      int masked = counter & 0x39;
      int merged = counter | 0x39;
      // (c & 0x39) + (c | 0x39) equals c + 57, so primaryCounter becomes (secondaryCounter + 57) %
      // 128. From the initial secondaryCounter of 0 this gives 57, with parity 1, so the method
      // goes on to the plain assignment below.
      int next = (masked & merged) + (merged | masked);
      primaryCounter = next % 128;
      int parity = next % 2;
      ApplicationContextModule checkedModule = Preconditions.checkNotNull(module);
      if (parity == 0) {
        builder.applicationContextModule = checkedModule;
        ((Object) null).hashCode();
        throw null;
      }
      builder.applicationContextModule = checkedModule;
      int counterAfter = primaryCounter;
      int maskedAfter = counterAfter & 0x21;
      int mergedAfter = counterAfter ^ 0x21 | maskedAfter;
      // maskedAfter is a subset of mergedAfter, so the sum is simply primaryCounter + 33.
      // Continuing the trace, 57 + 33 gives 90, and the next call starts from a secondaryCounter
      // of 90.
      int after = (maskedAfter & mergedAfter) + (mergedAfter | maskedAfter);
      secondaryCounter = after % 128;
      int parityAfter = after % 2;
      return builder;
    }

    /**
     * Creates the singleton component from the stored module. checkBuilderRequirement throws an
     * IllegalStateException when applicationContextModule was never set, so a build() that comes
     * first fails before any provider exists.
     */
    private static Object buildImpl(Object[] args) {
      Builder builder = (Builder) args[0];
      int zero = 2 % 2;
      Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl wires every app-wide provider, so all graph setup happens on
      // this line. Each build yields a separate component with its own providers.
      SingletonCImpl component = new SingletonCImpl(builder.applicationContextModule);
      int counter = secondaryCounter;
      int masked = counter & 0x1d;
      int merged = -(-(counter ^ 0x1d | masked));
      // merged reduces to counter | 0x1d, so next is secondaryCounter + 29. Only primaryCounter
      // changes here, and the parity is not tested.
      int next = (masked & merged) + (merged | masked);
      primaryCounter = next % 128;
      int parity = next % 2;
      return component;
    }

    /**
     * Passes itself as the only array element; the handler reads args[0] as the builder and
     * returns the component typed as the generated SingletonC.
     */
    public final CreditTrackerApplication_HiltComponents.SingletonC build() {
      return (CreditTrackerApplication_HiltComponents.SingletonC) dispatch(new Object[]{this}, 1191281312, -1191281311,
          System.identityHashCode(this));
    }

    /**
     * Passes the builder and the module. applicationContextModuleImpl returns args[0], which is
     * this builder, so the call can be chained into build().
     */
    public final Builder applicationContextModule(ApplicationContextModule module) {
      return (Builder) dispatch(new Object[]{this, module}, -1253305267, 1253305267, System.identityHashCode(this));
    }

    /**
     * Package-visible constructor used by newBuilder. The byte only distinguishes it from the
     * private no-argument constructor and is ignored.
     */
    Builder(byte b) {
      this();
    }
  }

    // Collects the Activity for one activity component and builds an ActivityCImpl that shares the
    // singleton and activity-retained components this builder was created with. Its counters are
    // static, so all instances advance the same branchState and branchSeed.
    static final class ActivityCBuilder implements CreditTrackerApplication_HiltComponents.ActivityC.Builder {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Set through activity(...). It has to be non-null before build, which checks it.
         */
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        // Chooses the implementation from a value computed out of the integer arguments.
        public static Object dispatch(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i2;
            int i5 = ~(i4 | i);
            // Selector 1 runs setActivity, 2 runs buildActivityC, 3 runs buildComponent, and every
            // other value runs attachActivity. The product terms wrap in int arithmetic, so only
            // the exact selector value counts.
            int i6 = i * -711 + i1 * 713 + (~(i3 | i) | i5) * -712 + (~(i | i1 | i2) | ~(i3 | i4 | i)) * -712
                    + (i3 | i5) * 712;
            return i6 != 1
                    ? i6 != 2 ? i6 != 3 ? attachActivity(args) : buildComponent(args)
                    : buildActivityC(args) : setActivity(args);
        }

        /**
         * Forwards the builder and activity to dispatch under a second code pair, the one
         * bindActivity also uses, and returns the builder that comes back. branchState becomes
         * (branchSeed + 13) % 128, because i2 + ((i1 ^ 0xd) | i2) is (i1 & 0xd) + (i1 | 0xd).
         */
        private static Object attachActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCBuilder builder = (ActivityCBuilder) (innerArgs[0] = (ActivityCBuilder) args[0]);
            innerArgs[1] = (Activity) args[1];
            int i = 2 % 2;
            int i1 = branchSeed;
            int i2 = i1 & 0xd;
            int i3 = i2 + (i1 ^ 0xd | i2);
            branchState = i3 % 128;
            int i4 = i3 % 2;
            ActivityCBuilder builder1 = (ActivityCBuilder) dispatch(innerArgs, 563836998, -563836997,
                    System.identityHashCode(builder));
            // branchSeed is read again after the forwarded call because that call may have changed
            // it. i8 is branchSeed + 93, and an odd sum leads to a throw. If the forward leaves
            // branchSeed at 71, i8 is 164, which is even, so the builder is returned.
            int i5 = branchSeed;
            int i6 = i5 & 0x5d;
            int i7 = i5 ^ 0x5d | i6;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            branchState = i8 % 128;
            if (i8 % 2 != 0) {
                throw null;
            }
            return builder1;
        }

        /**
         * Forwards the builder to dispatch under the code pair shared with createActivityC and
         * returns the component it yields. i2 works out to branchSeed + 81. With branchSeed at 71
         * it is 152, which is even, so the second forward runs and returns normally.
         */
        private static Object buildComponent(Object[] args) {
            ActivityCBuilder builder = (ActivityCBuilder) args[0];
            int i = 2 % 2;
            int i1 = branchSeed;
            int i2 = ((i1 | 0x52) << 1) - (i1 ^ 0x52) - 1;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                CreditTrackerApplication_HiltComponents.ActivityC activityC = (CreditTrackerApplication_HiltComponents.ActivityC) dispatch(new Object[]{builder},
                        415739397, -415739395, System.identityHashCode(builder));
                throw null;
            }
            return (CreditTrackerApplication_HiltComponents.ActivityC) dispatch(new Object[]{builder},
                    415739397, -415739395, System.identityHashCode(builder));
        }

        /**
         * Keeps the two parent components so buildActivityC can pass them on. Instances come from
         * ActivityRetainedCImpl through the package-private byte constructor.
         */
        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Stores a non-null activity on the builder and returns the same builder. i2 is branchSeed
         * + 37; from the initial branchSeed of 1 it is 38, which is even, so the else branch
         * assigns the field. Preconditions.checkNotNull runs before either branch, so a null
         * activity throws a NullPointerException and leaves the field untouched.
         */
        private static Object setActivity(Object[] args) {
            ActivityCBuilder builder = (ActivityCBuilder) args[0];
            Activity activity = (Activity) args[1];
            int i = 2 % 2;
            int i1 = branchSeed;
            int i2 = (i1 & 0x26) + (i1 | 0x26) - 1;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            Activity activity1 = Preconditions.checkNotNull(activity);
            if (i3 != 0) {
                builder.activity = activity1;
                int i4 = 43 / 0;
            } else {
                builder.activity = activity1;
            }
            int i4 = branchState;
            // (i4 & ~0x21 | ~i4 & 0x21) is i4 ^ 0x21, so i5 is branchState + 33. Continuing the
            // trace, 38 + 33 = 71 is odd, so branchSeed becomes 71 and the builder is returned.
            int i5 = (i4 & ~0x21 | ~i4 & 0x21) + ((i4 & 0x21) << 1);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return builder;
        }

        /**
         * Builds the ActivityCImpl. checkBuilderRequirement throws an IllegalStateException if
         * activity(...) was never called, so the setter has to come first. The new component
         * receives the singleton and activity-retained components held by this builder.
         */
        private static Object buildActivityC(Object[] args) {
            ActivityCBuilder builder = (ActivityCBuilder) args[0];
            int i = 2 % 2;
            Preconditions.checkBuilderRequirement(builder.activity, Activity.class);
            SingletonCImpl singletonCImpl = builder.singletonCImpl;
            ActivityRetainedCImpl activityRetainedCImpl = builder.activityRetainedCImpl;
            Activity activity = builder.activity;
            ActivityCImpl activityCImpl = new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
            int i1 = branchSeed;
            int i2 = i1 & 0x4b;
            int i3 = (i1 | 0x4b) & ~i2;
            int i4 = -(-(i2 << 1));
            // i3 is i1 ^ 0x4b and i4 is twice i1 & 0x4b, so i5 is branchSeed + 75. The result only
            // updates branchState and does not decide what is returned.
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            branchState = i5 % 128;
            int i6 = i5 % 2;
            return activityCImpl;
        }

        /**
         * Returns the component as Hilt's ActivityComponent. The builder goes into the args array
         * so the handler can read its activity field.
         */
        @Override
        public final ActivityComponent build() {
            return (ActivityComponent) dispatch(new Object[]{this}, -749845967, 749845970,
                    System.identityHashCode(this));
        }

        /**
         * Private counterpart of build() that returns the generated ActivityC type. It uses the
         * same code pair as the forward in buildComponent.
         */
        private CreditTrackerApplication_HiltComponents.ActivityC createActivityC() {
            return (CreditTrackerApplication_HiltComponents.ActivityC) dispatch(new Object[]{this},
                    415739397, -415739395, System.identityHashCode(this));
        }

        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            return (ActivityComponentBuilder) dispatch(new Object[]{this, activity}, -661044344, 661044344,
                    System.identityHashCode(this));
        }

        /**
         * Uses the same code pair and the same identity hash as the forward inside attachActivity,
         * so both reach the same handler.
         */
        private ActivityCBuilder bindActivity(Activity activity) {
            return (ActivityCBuilder) dispatch(new Object[]{this, activity}, 563836998, -563836997,
                    System.identityHashCode(this));
        }

        /**
         * Package-visible constructor used by ActivityRetainedCImpl. The byte argument is ignored.
         */
        ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, byte b) {
            this(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * Activity-scoped component. It performs member injection for the listed activities and
     * supplies the view-model factory for them.
     *
       * Holds the class-key map of view model keys built in write; branchState and branchSeed are
       * static, so every instance and every call shares and advances the same two counters.
     *
       * Activity-scoped component. It injects each supported activity from providers held by the
       * singleton component and hands out builders for child components. Its counters are static, so
       * every instance shares them.
     *
       * Per-activity component; each inject method hands the activity to dispatch along with its own
       * code pair and returns the same activity after injection.
     */
    static final class ActivityCImpl extends CreditTrackerApplication_HiltComponents.ActivityC {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Self-reference handed to FragmentCBuilder and ViewCBuilder, so child components can
         * reach this activity component.
         */
        private final ActivityCImpl activityCImpl = this;
        /**
         * Parent components are kept so child builders and injection handlers can read the
         * singleton's provider fields directly.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

        // Chooses the implementation from a value computed out of the integer arguments.
        public static Object dispatch(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i;
            int i5 = ~i2;
            Object o;
            // Twenty selector values pick named handlers, and every other value, including
            // negative or overflowed ones, falls to injectDeepLinkActivityMembers. The product
            // terms wrap in int arithmetic, so callers rely on fixed code pairs combined with the
            // receiver's identity hash.
            switch (i * 495 + i1 * -493 + (i | i3) * -988 + (i1 | i4 | i5) * 494
                    + (~(i | i1) | (~(i5 | i1) | ~(i3 | i4))) * 494) {
                case 1:
                    o = injectPreferenceActivityMembers(args);
                    break;
                case 2:
                    o = injectSettingsShareActivityMembers(args);
                    break;
                case 3:
                    o = injectExperienceActivity(args);
                    break;
                case 4:
                    o = injectNotificationsAndAlertsActivity(args);
                    break;
                case 5:
                    o = createInternalFactoryFactory(args);
                    break;
                case 6:
                    o = createViewComponentBuilder(args);
                    break;
                case 7:
                    o = injectPreferenceActivity(args);
                    break;
                case 8:
                    o = injectYourInformationActivityMembers(args);
                    break;
                case 9:
                    o = createViewModelComponentBuilder(args);
                    break;
                case 10:
                    o = createFragmentComponentBuilder(args);
                    break;
                case 11:
                    o = injectCreditViewActivityMembers(args);
                    break;
                case 12:
                    o = injectNotificationsAndAlertsActivityMembers(args);
                    break;
                case 13:
                    o = write(args);
                    break;
                case 14:
                    o = injectYourInformationActivity(args);
                    break;
                case 15:
                    o = injectExperienceActivityMembers(args);
                    break;
                case 16:
                    o = injectSettingsShareActivity(args);
                    break;
                case 17:
                    o = injectCreditViewActivity(args);
                    break;
                case 18:
                    o = injectHelpMenuActivity(args);
                    break;
                case 19:
                    o = injectDeepLinkActivity(args);
                    break;
                case 20:
                    o = injectHelpMenuActivityMembers(args);
                    break;
                default:
                    o = injectDeepLinkActivityMembers(args);
                    break;
            }
            return o;
        }

        ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Sends the component and the activity on to dispatch with the code pair that
         * injectCreditViewActivity2 also uses, then returns null; the public void method discards
         * it. branchState becomes branchSeed + 63, because i1 is branchSeed + 64 and ~i1 + (i1 <<
         * 1) is i1 - 1.
         */
        private static Object injectCreditViewActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (CreditViewActivity) args[1];
            int i = 2 % 2;
            int seed = ActivityCImpl.branchSeed;
            int i1 = (seed & 0x40) + (seed | 0x40);
            int i2 = ~i1 + (i1 << 1);
            branchState = i2 % 128;
            int i3 = i2 % 2;
            CreditViewActivity activity = (CreditViewActivity) dispatch(innerArgs, -322110264, 322110275,
                    System.identityHashCode(target));
            // i4 reduces to branchSeed + 67, and an odd value throws. The outcome therefore
            // depends on what the forwarded injection left in branchSeed.
            int seed1 = ActivityCImpl.branchSeed;
            int i4 = (seed1 & 0x44) + (seed1 | 0x44) - 1;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectPreferenceActivity2 and returns null.
         * i1 is branchSeed + 95, because twice (seed | 0x5f) minus (seed ^ 0x5f) equals seed +
         * 0x5f.
         */
        private static Object injectPreferenceActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (PreferenceActivity) args[1];
            int i = 2 % 2;
            int seed = ActivityCImpl.branchSeed;
            int i1 = ((seed | 0x5f) << 1) - (seed ^ 0x5f);
            branchState = i1 % 128;
            int i2 = i1 % 2;
            PreferenceActivity activity = (PreferenceActivity) dispatch(innerArgs, 1929395746, -1929395745,
                    System.identityHashCode(target));
            int i3 = branchState;
            int i4 = i3 & 0x3d;
            // i5 reduces to branchState + 61, because subtracting ~(...) and then 1 adds the OR
            // part back. An odd value returns null.
            int i5 = i4 - ~-(-(i3 ^ 0x3d | i4)) - 1;
            ActivityCImpl.branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectYourInformationActivity2 and returns
         * null. i3 is branchState ^ 0x75 and i4 is twice branchState & 0x75, so i5 is branchState
         * + 117. Both branches make the same forward and differ only after it.
         */
        private static Object injectYourInformationActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) args[0];
            innerArgs[0] = target;
            innerArgs[1] = (YourInformationActivity) args[1];
            int i = 2 % 2;
            int i1 = branchState;
            int i2 = i1 & 0x75;
            int i3 = (i1 | 0x75) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                YourInformationActivity activity = (YourInformationActivity) dispatch(innerArgs, 1441193565,
                        -1441193557, System.identityHashCode(target));
                int i6 = 4 / 0;
            } else {
                YourInformationActivity activity = (YourInformationActivity) dispatch(innerArgs, 1441193565,
                        -1441193557, System.identityHashCode(target));
            }
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectDeepLinkActivity2 and returns null.
         * i3 is branchState + 115. Afterwards, i5 is branchSeed + 117, and odd values of i5 throw.
         */
        private static Object injectDeepLinkActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (DeepLinkActivity) args[1];
            int i = 2 % 2;
            int i1 = branchState;
            int i2 = i1 & 0x73;
            int i3 = i2 - ~-(-(i1 ^ 0x73 | i2)) - 1;
            ActivityCImpl.branchSeed = i3 % 128;
            int i4 = i3 % 2;
            DeepLinkActivity activity = (DeepLinkActivity) dispatch(innerArgs, 489236957, -489236957,
                    System.identityHashCode(target));
            int seed = ActivityCImpl.branchSeed;
            int i5 = ((seed | 0x75) << 1) - (seed ^ 0x75);
            branchState = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectExperienceActivity2 and returns null.
         * The identity hash is taken once and used by whichever forward runs. i2 is branchState +
         * 77, and an odd i2 takes the path that returns null.
         */
        private static Object injectExperienceActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (ExperienceActivity) args[1];
            int i = 2 % 2;
            int i1 = branchState;
            int i2 = ((i1 | 0x4d) << 1) - (i1 ^ 0x4d);
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            int identityHashCode = System.identityHashCode(target);
            if (i3 == 0) {
                ExperienceActivity activity = (ExperienceActivity) dispatch(innerArgs, 1449009486, -1449009471,
                        identityHashCode);
                throw null;
            }
            ExperienceActivity activity = (ExperienceActivity) dispatch(innerArgs, 1449009486, -1449009471,
                    identityHashCode);
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectHelpMenuActivity2 and returns null.
         * i1 is seed ^ 0x11 and i2 is twice seed & 0x11, so i3 is branchSeed + 17; an even value
         * takes the returning path.
         */
        private static Object injectHelpMenuActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (HelpMenuActivity) args[1];
            int i = 2 % 2;
            int seed = ActivityCImpl.branchSeed;
            int i1 = seed & ~0x11 | ~seed & 0x11;
            int i2 = -(-((seed & 0x11) << 1));
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            branchState = i3 % 128;
            int i4 = i3 % 2;
            int identityHashCode = System.identityHashCode(target);
            if (i4 != 0) {
                HelpMenuActivity activity = (HelpMenuActivity) dispatch(innerArgs, -708772162, 708772182,
                        identityHashCode);
                ((Object) null).hashCode();
                throw null;
            }
            HelpMenuActivity activity = (HelpMenuActivity) dispatch(innerArgs, -708772162, 708772182,
                    identityHashCode);
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectNotificationsAndAlertsActivity2 and
         * returns null. i4 is branchSeed + 79, and an even i4 takes the returning path.
         * Afterwards, branchState is set to branchSeed + 93 without a test.
         */
        private static Object injectNotificationsAndAlertsActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (NotificationsAndAlertsActivity) args[1];
            int i = 2 % 2;
            int seed = ActivityCImpl.branchSeed;
            int i1 = seed & 0x4f;
            int i2 = (seed | 0x4f) & ~i1;
            int i3 = -(-(i1 << 1));
            int i4 = (i2 & i3) + (i2 | i3);
            branchState = i4 % 128;
            int i5 = i4 % 2;
            int identityHashCode = System.identityHashCode(target);
            if (i5 != 0) {
                NotificationsAndAlertsActivity activity = (NotificationsAndAlertsActivity) dispatch(innerArgs,
                        1612304708, -1612304696, identityHashCode);
                throw null;
            }
            NotificationsAndAlertsActivity activity = (NotificationsAndAlertsActivity) dispatch(innerArgs,
                    1612304708, -1612304696, identityHashCode);
            int seed1 = ActivityCImpl.branchSeed;
            int i6 = (seed1 & 0x5e) + (seed1 | 0x5e) - 1;
            branchState = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }

        /**
         * Forwards to dispatch with the pair shared by injectSettingsShareActivity2 and returns
         * null. i1 is branchSeed + 125 and i5 is branchSeed + 83; an odd i5 throws.
         */
        private static Object injectSettingsShareActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            ActivityCImpl target = (ActivityCImpl) (innerArgs[0] = (ActivityCImpl) args[0]);
            innerArgs[1] = (SettingsShareActivity) args[1];
            int i = 2 % 2;
            int seed = ActivityCImpl.branchSeed;
            int i1 = ((seed | 0x7d) << 1) - (seed ^ 0x7d);
            branchState = i1 % 128;
            int i2 = i1 % 2;
            SettingsShareActivity activity = (SettingsShareActivity) dispatch(innerArgs, 821513500, -821513498,
                    System.identityHashCode(target));
            int seed1 = ActivityCImpl.branchSeed;
            int i3 = seed1 & 0x53;
            int i4 = seed1 ^ 0x53 | i3;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            branchState = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        /**
         * Builds the view model factory support object. It gets the class-key map by dispatching
         * with the same pair and identity hash that getViewModelKeys uses, creates a new
         * ViewModelCBuilder from the parent components, and passes both to InternalFactoryFactory.
         * Each factory made here therefore holds its own builder.
         */
        private static Object createInternalFactoryFactory(Object[] args) {
            Object[] innerArgs = new Object[1];
            ActivityCImpl target = (ActivityCImpl) args[0];
            innerArgs[0] = target;
            int i = 2 % 2;
            Map map = (Map) dispatch(innerArgs, -64616579, 64616592, System.identityHashCode(target));
            ViewModelCBuilder builder = new ViewModelCBuilder(target.singletonCImpl, target.activityRetainedCImpl,
                    (byte) 0);
            int seed = ActivityCImpl.branchSeed;
            int i1 = seed & 0x5d;
            int i2 = (seed | 0x5d) & ~i1;
            int i3 = i1 << 1;
            // i2 is seed ^ 0x5d and i3 is twice seed & 0x5d, so i4 is branchSeed + 93. The factory
            // is created before the parity test, so both paths have already built it.
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            branchState = i4 % 128;
            int i5 = i4 % 2;
            DefaultViewModelFactories.InternalFactoryFactory factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map,
                    builder);
            if (i5 != 0) {
                int i6 = 15 / 0;
            }
            int i6 = branchState;
            // i7 is branchState + 125. An odd value leads straight to returning the factory.
            int i7 = (i6 & 0x7e) + (i6 | 0x7e) - 1;
            ActivityCImpl.branchSeed = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 71 / 0;
            }
            return factory;
        }

    // Builds the lazy class-key map of view model keys; the arithmetic only drives opaque branches.
    private static Object write(Object[] os) {
      // The parity computed from branchSeed here does not pick a path; branchState becomes
      // branchSeed + 67, since i3 is (seed & 0x43) + (seed | 0x43).
      ActivityCImpl impl = (ActivityCImpl) os[0];
      int i = 2 % 2;
      int seed = ActivityCImpl.branchSeed;
      int i1 = seed & 0x43;
      int i2 = -(-(seed ^ 0x43 | i1));
      int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
      branchState = i3 % 128;
      int i4 = i3 % 2;
      // Entries are sorted by view model class name. Each maps the name key from a
      // *_KeyModule_Provide_LazyMapKey class to the Boolean its KeyModule returns.
      // ImmutableMap.Builder.build rejects a repeated key with an IllegalArgumentException, so
      // each name may appear only once.
      ImmutableMap.Builder builder = ImmutableMap.builder()
          .put(BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.bottomSheetKey,
              Boolean.valueOf(((Boolean) BottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0], 1617649949,
                  -1617649949, (int) System.currentTimeMillis())).booleanValue()))
          .put(CancellationCompleteBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.value,
              Boolean.valueOf(((Boolean) CancellationCompleteBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  324675551, -324675551, (int) System.currentTimeMillis())).booleanValue()));
      String confirmationKey = CancellationConfirmationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.keyName;
      // i27 and the value it is compared with are both derived from the identity hash of impl.
      // They are built through long mixes of AND, OR, XOR, NOT and multiplication by 497 or -627.
      // None of these locals is read after the comparison below.
      int identityHashCode = System.identityHashCode(impl);
      int i5 = 0xfee3ffef & identityHashCode;
      int i6 = (0xfee3ffef | identityHashCode) & ~i5;
      int i7 = ~identityHashCode;
      int i8 = ~(i6 & i5 | i6 ^ i5);
      int i9 = 0x9e62198a ^ i7;
      int i10 = 0x9e62198a & i7;
      int i11 = i10 & i9 | i9 ^ i10;
      int i12 = ~(i11 & 0x95c0892 | (i11 & 0xf6a3f76d | ~i11 & 0x95c0892));
      int i13 = (i8 & i12 | i8 ^ i12) * 497;
      int i14 = (0xe31d0180 | i13) << 1;
      int i15 = -(i13 ^ 0xe31d0180);
      int i16 = ~identityHashCode;
      int i17 = i16 & 0xf6a3f76d | 0xf6a3f76d ^ i16;
      int i18 = (i17 | ~i17) & ~i17;
      int i19 = 0xf7bff77d & i18 | ~i18 & 0x8400882;
      int i20 = i18 & 0x8400882;
      int i21 = i20 & i19 | i19 ^ i20;
      int i22 = 0x9f7e199a & identityHashCode;
      int i23 = (identityHashCode | 0x9f7e199a) & ~i22;
      int i24 = ~(i23 & i22 | i23 ^ i22);
      int i25 = ~i24 & i21 | ~i21 & i24;
      int i26 = i24 & i21;
      int i27 = ((i14 | i15) << 1) - (i15 ^ i14) - ~((i26 & i25 | i25 ^ i26) * 497) - 1;
      int identityHashCode1 = System.identityHashCode(impl);
      int i28 = 0x85935fef & identityHashCode1;
      int i29 = ~i28 & (0x85935fef | identityHashCode1);
      int i30 = i28 & i29 | i29 ^ i28;
      int i31 = -~-(-((i30 & 0xa280e848 | i30 ^ 0xa280e848) * -627));
      int i32 = (0x94d8338 & i31) + (i31 | 0x94d8338) - 1;
      int i33 = ~identityHashCode1;
      int i34 = 0x7a6ca010 & i33 | identityHashCode1 & 0x85935fef | 0x7a6ca010 & identityHashCode1;
      int i35 = (i34 | ~i34) & ~i34;
      int i36 = 0xa280e848 & i35 | ~i35 & 0x5d7f17b7;
      int i37 = i35 & 0x5d7f17b7;
      int i38 = -(-((i36 & i37 | i36 ^ i37) * -627));
      int i39 = i32 & i38;
      int i40 = ((i32 ^ i38 | i39) << 1) - ((i38 | i32) & ~i39);
      int i41 = i33 & 0x7a6ca010 | ~i33 & 0x85935fef;
      int i42 = 0x85935fef & i33;
      int i43 = i42 & i41 | i41 ^ i42;
      int i44 = (i43 | ~i43) & ~i43;
      int i45 = 0x5d7f17b7 ^ identityHashCode1;
      int i46 = identityHashCode1 & 0x5d7f17b7;
      int i47 = ~(i46 & i45 | i45 ^ i46);
      int i48 = (i47 & i44 | (~i47 & i44 | ~i44 & i47)) * 627;
      // When i27 is greater, the confirmation, credit, email, experience and FTUX entries are
      // added and construction continues. The other side comes after this block.
      if (i27 > ((i40 | i48) << 1) - (i48 ^ i40)) {
        ImmutableMap.Builder builder1 = builder.put(confirmationKey,
            Boolean.valueOf(((Boolean) CancellationConfirmationBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                1566101977, -1566101977, (int) System.currentTimeMillis())).booleanValue()))
            .put(CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
                Boolean.valueOf(((Boolean) CreditViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -482965761, 482965761, (int) System.currentTimeMillis())).booleanValue()))
            .put(EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedName,
                Boolean.valueOf(((Boolean) EmailInformationalBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -1073207599, 1073207599, (int) System.currentTimeMillis())).booleanValue()))
            .put(ExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.experienceKey,
                Boolean.valueOf(((Boolean) ExperienceViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    1942830856, -1942830856, (int) System.currentTimeMillis())).booleanValue()))
            .put(FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.ftuxKey,
                Boolean.valueOf(((Boolean) FTUXPromptViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    1721627681, -1721627681, (int) System.currentTimeMillis())).booleanValue()));
        String formKey = FormComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.keyString;
        // i53 reduces to branchState + 75: i51 is twice branchState | 0x4b, and i52 is
        // -(branchState ^ 0x4b). If branchSeed was 1 on entry, branchState is 68, so i53 is 143,
        // which is odd, and the remaining entries are added.
        int i49 = branchState;
        int i50 = i49 ^ 0x4b;
        int i51 = (i49 & 0x4b | i50) << 1;
        int i52 = -i50;
        int i53 = (i51 & i52) + (i51 | i52);
        ActivityCImpl.branchSeed = i53 % 128;
        if (i53 % 2 != 0) {
          ImmutableMap.Builder builder2 = builder1.put(formKey,
              Boolean.valueOf(((Boolean) FormComponentViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  187461991, -187461991, (int) System.currentTimeMillis())).booleanValue()))
              .put(GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
                  Boolean.valueOf(((Boolean) GetToKnowYouFormViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -1621611832, 1621611832, (int) System.currentTimeMillis())).booleanValue()))
              .put(ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedValue,
                  Boolean.valueOf(((Boolean) ITPWebViewViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -1099722438, 1099722438, (int) System.currentTimeMillis())).booleanValue()))
              .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedName,
                  Boolean.valueOf(((Boolean) LoginViewModel_HiltModules.KeyModule.dispatch(new Object[0], -860270014,
                      860270014, (int) System.currentTimeMillis())).booleanValue()))
              .put(NavPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key,
                  Boolean.valueOf(((Boolean) NavPanelViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -856059369, 856059369, (int) System.currentTimeMillis())).booleanValue()));
          String offerKey = OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey.offerKey;
          // i54 is branchSeed + 103 and only updates branchState. In the trace, branchSeed is 15
          // here, so branchState becomes 118.
          int offerSeed = ActivityCImpl.branchSeed;
          int i54 = (offerSeed & 0x68) + (offerSeed | 0x68) - 1;
          branchState = i54 % 128;
          int i55 = i54 % 2;
          ImmutableMap.Builder builder3 = builder2.put(offerKey,
              Boolean.valueOf(((Boolean) OfferViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -1615642253, 1615642253, (int) System.currentTimeMillis())).booleanValue()))
              .put(PopoverModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.label,
                  Boolean.valueOf(((Boolean) PopoverModalViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      433084214, -433084214, (int) System.currentTimeMillis())).booleanValue()));
          String protectKey = ProtectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.keyName;
          // ProtectViewModel's flag comes from a direct KeyModule.provide() call rather than
          // through its module's dispatch. It is inserted right after the PopoverModal entry to
          // keep the name order.
          Boolean b = ProtectViewModel_HiltModules.KeyModule.provide();
          int protectSeed = ActivityCImpl.branchSeed;
          // i56 is branchSeed + 111. Continuing from branchSeed 15 it is 126, which is even, so
          // the else branch below adds the push notification and TC promotion entries.
          int i56 = (protectSeed ^ 0x6f) + ((protectSeed & 0x6f) << 1);
          branchState = i56 % 128;
          int i57 = i56 % 2;
          ImmutableMap.Builder builder4 = builder3.put(protectKey, b);
          String pushKey = PushNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decryptedValue;
          Object[] pushArgs = new Object[0];
          ImmutableMap.Builder builder5;
          String topNavigationKey;
          if (i57 != 0) {
            builder5 = builder4.put(pushKey,
                Boolean.valueOf(((Boolean) PushNotificationViewModel_HiltModules.KeyModule.dispatch(pushArgs,
                    1967035930, -1967035930, (int) System.currentTimeMillis())).booleanValue()))
                .put(TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedName,
                    Boolean.valueOf(((Boolean) TCPromotionViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                        -1509412625, 1509412625, (int) System.currentTimeMillis())).booleanValue()));
            topNavigationKey = TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key;
            int i58 = 74 / 0;
          } else {
            builder5 = builder4.put(pushKey,
                Boolean.valueOf(((Boolean) PushNotificationViewModel_HiltModules.KeyModule.dispatch(pushArgs,
                    1967035930, -1967035930, (int) System.currentTimeMillis())).booleanValue()))
                .put(TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedName,
                    Boolean.valueOf(((Boolean) TCPromotionViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                        -1509412625, 1509412625, (int) System.currentTimeMillis())).booleanValue()));
            topNavigationKey = TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key;
          }
          // LazyClassKeyMap.of wraps the map of name strings so it can be read with Class keys.
          // That gives the Map<Class<?>, Boolean> shape that getViewModelKeys declares.
          // TopNavigation is the last key added before build().
          Map map = LazyClassKeyMap.of(builder5.put(topNavigationKey,
              Boolean.valueOf(((Boolean) TopNavigationViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -2119616222, 2119616222, (int) System.currentTimeMillis())).booleanValue()))
              .build());
          int i58 = branchState;
          // branchSeed ends as branchState + 33. This has no effect on the returned map.
          int i59 = (i58 ^ 0x21) + ((i58 & 0x21) << 1);
          ActivityCImpl.branchSeed = i59 % 128;
          int i60 = i59 % 2;
          return map;
        }
        // This side of the parity test adds the form and get-to-know-you entries and evaluates the
        // web view flag, then throws without building a map.
        builder1.put(formKey,
            Boolean.valueOf(((Boolean) FormComponentViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                187461991, -187461991, (int) System.currentTimeMillis())).booleanValue()))
            .put(GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
                Boolean.valueOf(((Boolean) GetToKnowYouFormViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -1621611832, 1621611832, (int) System.currentTimeMillis())).booleanValue()));
        String webViewKey = ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedValue;
        Boolean.valueOf(((Boolean) ITPWebViewViewModel_HiltModules.KeyModule.dispatch(new Object[0],
            -1099722438, 1099722438, (int) System.currentTimeMillis())).booleanValue());
        ((Object) null).hashCode();
        throw null;
      }
      // Reached when the identity-hash comparison is false. The confirmation and credit entries
      // are added and the email flag is evaluated, then the method throws without returning a map.
      builder.put(confirmationKey,
          Boolean.valueOf(((Boolean) CancellationConfirmationBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
              1566101977, -1566101977, (int) System.currentTimeMillis())).booleanValue()))
          .put(CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
              Boolean.valueOf(((Boolean) CreditViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -482965761, 482965761, (int) System.currentTimeMillis())).booleanValue()));
      String emailKey = EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedName;
      Boolean.valueOf(((Boolean) EmailInformationalBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
          -1073207599, 1073207599, (int) System.currentTimeMillis())).booleanValue());
      ((Object) null).hashCode();
      throw null;
    }

    /**
     * Returns a new ViewModelCBuilder bound to this activity's singleton and activity-retained
     * components. i1 reduces to branchSeed + 5, and an even value returns the builder.
     */
    private static Object createViewModelComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      ViewModelCBuilder builder = new ViewModelCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          (byte) 0);
      int seed = branchSeed;
      int i1 = ((seed ^ 5 | seed & 5) << 1) - ~-(~seed & 5 | seed & ~5) - 1;
      branchState = i1 % 128;
      if (i1 % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return builder;
    }

    /**
     * Returns a new FragmentCBuilder carrying all three parent components, including this activity
     * component through activityCImpl. i1 is branchSeed + 33 and only updates branchState.
     */
    private static Object createFragmentComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      FragmentCBuilder builder = new FragmentCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          impl.activityCImpl, (byte) 0);
      int seed = branchSeed;
      int i1 = (seed & ~0x21 | ~seed & 0x21) + ((seed & 0x21) << 1);
      branchState = i1 % 128;
      int i2 = i1 % 2;
      return builder;
    }

    /**
     * Returns a new ViewCBuilder holding the three parent components. i5 reduces to branchState +
     * 71, and an odd value returns the builder.
     */
    private static Object createViewComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      ViewCBuilder builder = new ViewCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          impl.activityCImpl, (byte) 0);
      int i1 = branchState;
      int i2 = i1 & 0x47;
      int i3 = (i1 ^ 0x47 | i2) << 1;
      int i4 = -((i1 | 0x47) & ~i2);
      int i5 = (i3 & i4) + (i4 | i3);
      branchSeed = i5 % 128;
      if (i5 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return builder;
    }

    /**
     * Performs field injection on a CreditViewActivity in two steps. Each step goes through
     * CreditViewActivity_MembersInjector.dispatch with its own code pair: first the
     * LoadingDelegateApi from the singleton's provider, then the ITP configuration as
     * ITPConfigurable. Returns the activity itself.
     */
    private static Object injectCreditViewActivityMembers(Object[] args) {
      Object[] injectArgs = new Object[2];
      ActivityCImpl impl = (ActivityCImpl) args[0];
      CreditViewActivity activity = (CreditViewActivity) args[1];
      injectArgs[0] = activity;
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x67;
      // i3 is branchState + 103, because i2 - ~x - 1 equals i2 + x, and x here is branchState |
      // 0x67.
      int i3 = i2 - ~(i1 ^ 0x67 | i2) - 1;
      branchSeed = i3 % 128;
      int i4 = i3 % 2;
      // loadingDelegateProvider is wrapped in DoubleCheck by the singleton, so every injected
      // activity gets the same instance.
      Object o = impl.singletonCImpl.loadingDelegateProvider.get();
      int seed = branchSeed;
      int i5 = seed & 0x33;
      int i6 = -(-(seed | 0x33));
      int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
      branchState = i7 % 128;
      int i8 = i7 % 2;
      injectArgs[1] = (LoadingDelegateApi) o;
      CreditViewActivity_MembersInjector.dispatch(injectArgs, 1560865924, -1560865924, (int) System.currentTimeMillis());
      Provider<DefaultITPConfiguration> provider = impl.singletonCImpl.defaultITPConfigurationProvider;
      int seed2 = branchSeed;
      int i9 = seed2 & 0x21;
      int i10 = -(-(seed2 ^ 0x21 | i9));
      int i11 = (i9 & i10) + (i10 | i9);
      branchState = i11 % 128;
      int i12 = i11 % 2;
      // defaultITPConfigurationProvider is also DoubleCheck-wrapped, so each injected activity
      // receives the same configuration object.
      ITPConfigurable configurable = provider.get();
      if (i12 != 0) {
        CreditViewActivity_MembersInjector.dispatch(new Object[]{activity, configurable}, -979658759, 979658760,
            (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      CreditViewActivity_MembersInjector.dispatch(new Object[]{activity, configurable}, -979658759, 979658760,
          (int) System.currentTimeMillis());
      int i13 = branchState;
      // i14 reduces to branchState + 3, and an odd value returns the activity.
      int i14 = (i13 & 3) - ~-(-(i13 | 3)) - 1;
      branchSeed = i14 % 128;
      if (i14 % 2 == 0) {
        throw null;
      }
      return activity;
    }

    /**
     * Injects the analytics repository into a PreferenceActivity and returns the activity. i1 is
     * branchSeed + 53, and both branches fetch the same cached repository.
     */
    private static Object injectPreferenceActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      PreferenceActivity activity = (PreferenceActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      int i1 = (seed ^ 0x35) - ~-(-((seed & 0x35) << 1)) - 1;
      branchState = i1 % 128;
      Object o;
      if (i1 % 2 != 0) {
        o = impl.singletonCImpl.analyticsRepositoryProvider.get();
        int i2 = 47 / 0;
      } else {
        o = impl.singletonCImpl.analyticsRepositoryProvider.get();
      }
      PreferenceActivity_MembersInjector.dispatch(new Object[]{activity, (AnalyticsRepository) o},
          -683100409, 683100409, (int) System.currentTimeMillis());
      int seed2 = branchSeed;
      // i2 is -2 - ~x with x = branchSeed + 14, which is branchSeed + 13. An even value returns
      // the activity.
      int i2 = -2 - ~((seed2 & 0xe) + (seed2 | 0xe));
      branchState = i2 % 128;
      if (i2 % 2 != 0) {
        throw null;
      }
      return activity;
    }

    /**
     * Injects the ITP configuration as ITPConfigurable into a YourInformationActivity through
     * dispatchInjection, this injector's entry method, and returns the activity.
     */
    private static Object injectYourInformationActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      YourInformationActivity activity = (YourInformationActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      // i2 is twice (i1 | 1) minus (i1 ^ 1), which is branchState + 1.
      int i2 = ((i1 | 1) << 1) - (i1 ^ 1);
      branchSeed = i2 % 128;
      int i3 = i2 % 2;
      ITPConfigurable configurable = impl.singletonCImpl.defaultITPConfigurationProvider.get();
      int seed = branchSeed;
      // i4 is branchSeed + 79. An even value takes the path that injects and continues.
      int i4 = (seed ^ 0x4f) + ((seed & 0x4f) << 1);
      branchState = i4 % 128;
      if (i4 % 2 != 0) {
        YourInformationActivity_MembersInjector.dispatchInjection(new Object[]{activity, configurable},
            1010161499, -1010161499, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      YourInformationActivity_MembersInjector.dispatchInjection(new Object[]{activity, configurable},
          1010161499, -1010161499, (int) System.currentTimeMillis());
      int i5 = branchState;
      int i6 = i5 & 0x6d;
      int i7 = (i5 | 0x6d) & ~i6;
      int i8 = i6 << 1;
      // i9 reduces to branchState + 109, and an odd value returns the activity.
      int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
      branchSeed = i9 % 128;
      if (i9 % 2 == 0) {
        throw null;
      }
      return activity;
    }

    /**
     * Injects the OneTagCatalog from the singleton's cached provider into a DeepLinkActivity and
     * returns the activity. i5 reduces to branchState + 31, and an odd value fetches the catalog
     * and moves on.
     */
    private static Object injectDeepLinkActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      DeepLinkActivity activity = (DeepLinkActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x1f;
      int i3 = (i1 ^ 0x1f | i2) << 1;
      int i4 = -((i1 | 0x1f) & ~i2);
      int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
      branchSeed = i5 % 128;
      if (i5 % 2 == 0) {
        OneTagCatalog catalog = impl.singletonCImpl.oneTagCatalogProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      OneTagCatalog catalog = impl.singletonCImpl.oneTagCatalogProvider.get();
      int i6 = branchState;
      int i7 = (i6 | 0x29) << 1;
      int i8 = -(i6 ^ 0x29);
      // i9 is twice (branchState | 0x29) minus (branchState ^ 0x29), which is branchState + 41. An
      // odd value performs the injection and returns.
      int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
      branchSeed = i9 % 128;
      if (i9 % 2 == 0) {
        DeepLinkActivity_MembersInjector.dispatch(new Object[]{activity, catalog}, 820908907,
            -820908907, (int) System.currentTimeMillis());
        throw null;
      }
      DeepLinkActivity_MembersInjector.dispatch(new Object[]{activity, catalog}, 820908907,
          -820908907, (int) System.currentTimeMillis());
      // i12 is branchSeed + 41 and only updates branchState.
      int seed = branchSeed;
      int i10 = seed & 0x29;
      int i11 = -(-(seed ^ 0x29 | i10));
      int i12 = (i10 & i11) + (i11 | i10);
      branchState = i12 % 128;
      int i13 = i12 % 2;
      return activity;
    }

    /**
     * Injects three singleton dependencies into an ExperienceActivity in a fixed order, each
     * through ExperienceActivity_MembersInjector.dispatch with its own code pair. The order is the
     * ExperienceManagerApi, then the repository from newRelicRepositoryProvider, then the
     * AnalyticsRepository. Returns the activity.
     */
    private static Object injectExperienceActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      ExperienceActivity activity = (ExperienceActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      // i1 is branchSeed + 113: twice the OR minus the XOR gives the sum, and 1 is then
      // subtracted.
      int i1 = ((seed | 0x72) << 1) - (seed ^ 0x72) - 1;
      branchState = i1 % 128;
      int i2 = i1 % 2;
      ExperienceManagerApi api = impl.singletonCImpl.experienceManagerProvider.get();
      int seed2 = branchSeed;
      int i3 = seed2 | 0x13;
      int i4 = i3 << 1;
      int i5 = -(~(seed2 & 0x13) & i3);
      // i3 is seed | 0x13 and i5 is -(seed ^ 0x13), so i6 = 2 * i3 + i5 = branchSeed + 19. An even
      // value injects the manager and continues to the other two injections.
      int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
      branchState = i6 % 128;
      if (i6 % 2 != 0) {
        ExperienceActivity_MembersInjector.dispatch(new Object[]{activity, api}, -49190674, 49190674,
            (int) System.currentTimeMillis());
        impl.singletonCImpl.newRelicRepositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      ExperienceActivity_MembersInjector.dispatch(new Object[]{activity, api}, -49190674, 49190674,
          (int) System.currentTimeMillis());
      ExperienceActivity_MembersInjector.dispatch(new Object[]{activity,
          (NewRelicRepository) impl.singletonCImpl.newRelicRepositoryProvider.get()}, 1891667316, -1891667314,
          (int) System.currentTimeMillis());
      Object[] injectArgs = new Object[2];
      injectArgs[0] = activity;
      Provider<AnalyticsRepository> analyticsProvider = impl.singletonCImpl.analyticsRepositoryProvider;
      int seed3 = branchSeed;
      int i7 = seed3 & 0x2d;
      int i8 = -(-(seed3 ^ 0x2d | i7));
      int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
      branchState = i9 % 128;
      int i10 = i9 % 2;
      // i9 is branchSeed + 45 and does not pick a path. The repository comes from the cached
      // analytics provider, so every activity gets the same instance.
      injectArgs[1] = (AnalyticsRepository) analyticsProvider.get();
      ExperienceActivity_MembersInjector.dispatch(injectArgs, -2142663299, 2142663300, (int) System.currentTimeMillis());
      int i11 = branchState;
      int i12 = (i11 & 0xb) + (i11 | 0xb);
      branchSeed = i12 % 128;
      int i13 = i12 % 2;
      return activity;
    }

    /**
     * Injects the analytics repository into a HelpMenuActivity with one injector call and returns
     * the activity. None of its counter values choose a path.
     */
    private static Object injectHelpMenuActivityMembers(Object[] args) {
      Object[] injectArgs = new Object[2];
      ActivityCImpl impl = (ActivityCImpl) args[0];
      HelpMenuActivity activity = (HelpMenuActivity) args[1];
      injectArgs[0] = activity;
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 ^ 0x3d;
      int i3 = (i1 & 0x3d | i2) << 1;
      int i4 = -i2;
      // i5 reduces to branchState + 61: i3 is twice branchState | 0x3d, and i4 is -(branchState ^
      // 0x3d).
      int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
      branchSeed = i5 % 128;
      int i6 = i5 % 2;
      injectArgs[1] = (AnalyticsRepository) impl.singletonCImpl.analyticsRepositoryProvider.get();
      // -2 - ~x equals x - 1, so branchState becomes branchSeed + 55.
      int i7 = -2 - ~(branchSeed + 56);
      branchState = i7 % 128;
      int i8 = i7 % 2;
      HelpMenuActivity_MembersInjector.dispatch(injectArgs, 767795996, -767795996,
          (int) System.currentTimeMillis());
      int i9 = branchState;
      int i10 = i9 & 1;
      int i11 = i10 + (i9 ^ 1 | i10);
      branchSeed = i11 % 128;
      int i12 = i11 % 2;
      return activity;
    }

    /**
     * Injects the analytics repository into a NotificationsAndAlertsActivity and returns it. i2 is
     * branchSeed + 9, and an even value builds the argument array and performs the injection.
     */
    private static Object injectNotificationsAndAlertsActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      NotificationsAndAlertsActivity activity = (NotificationsAndAlertsActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      int i1 = seed & 9;
      int i2 = i1 - ~(seed ^ 9 | i1) - 1;
      branchState = i2 % 128;
      if (i2 % 2 != 0) {
        AnalyticsRepository repository = impl.singletonCImpl.analyticsRepositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      Object[] injectArgs = {activity, (AnalyticsRepository) impl.singletonCImpl.analyticsRepositoryProvider.get()};
      int i3 = branchSeed + 85;
      branchState = i3 % 128;
      int i4 = i3 % 2;
      NotificationsAndAlertsActivity_MembersInjector.dispatch(injectArgs, 349305882, -349305882,
          (int) System.currentTimeMillis());
      int seed2 = branchSeed;
      // i5 is branchSeed + 35, and an even value returns the activity.
      int i5 = (seed2 ^ 0x23) + ((seed2 & 0x23) << 1);
      branchState = i5 % 128;
      if (i5 % 2 != 0) {
        throw null;
      }
      return activity;
    }

    /**
     * Injects the analytics repository into a SettingsShareActivity and returns it. i3 is
     * branchState + 111 and i8 is branchState + 61; an odd i8 takes the injection that returns.
     */
    private static Object injectSettingsShareActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      SettingsShareActivity activity = (SettingsShareActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x6f;
      int i3 = ((i1 | 0x6f) & ~i2) - ~-(-(i2 << 1)) - 1;
      branchSeed = i3 % 128;
      int i4 = i3 % 2;
      Object o = impl.singletonCImpl.analyticsRepositoryProvider.get();
      int i5 = branchState;
      int i6 = i5 & 0x3d;
      int i7 = -(-(i5 ^ 0x3d | i6));
      int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
      branchSeed = i8 % 128;
      int i9 = i8 % 2;
      AnalyticsRepository repository = (AnalyticsRepository) o;
      if (i9 == 0) {
        SettingsShareActivity_MembersInjector.dispatch(new Object[]{activity, repository},
            -1797219831, 1797219831, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      SettingsShareActivity_MembersInjector.dispatch(new Object[]{activity, repository}, -1797219831,
          1797219831, (int) System.currentTimeMillis());
      // branchSeed becomes branchState + 115. The value is not tested.
      int i10 = branchState + 115;
      branchSeed = i10 % 128;
      int i11 = i10 % 2;
      return activity;
    }

    /**
     * Each public method below packs this component, plus the activity when there is one, into an
     * Object[]. dispatch then picks the handler from the method's fixed code pair and this
     * instance's identity hash.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      return (ViewComponentBuilder) dispatch(new Object[]{this}, 924849141, -924849135,
          System.identityHashCode(this));
    }

    @Override
    public final void injectYourInformationActivity(YourInformationActivity activity) {
      dispatch(new Object[]{this, activity}, -921584196, 921584210, System.identityHashCode(this));
    }

    @Override
    public final void injectSettingsShareActivity(SettingsShareActivity activity) {
      dispatch(new Object[]{this, activity}, 1826610938, -1826610922, System.identityHashCode(this));
    }

    @Override
    public final void injectPreferenceActivity(PreferenceActivity activity) {
      dispatch(new Object[]{this, activity}, -394389017, 394389024, System.identityHashCode(this));
    }

    @Override
    public final void inject(NotificationsAndAlertsActivity activity) {
      dispatch(new Object[]{this, activity}, 264439395, -264439391, System.identityHashCode(this));
    }

    @Override
    public final void injectHelpMenuActivity(HelpMenuActivity activity) {
      dispatch(new Object[]{this, activity}, 1730884002, -1730883984, System.identityHashCode(this));
    }

    @Override
    public final void injectExperienceActivity(ExperienceActivity activity) {
      dispatch(new Object[]{this, activity}, -265395308, 265395311, System.identityHashCode(this));
    }

    @Override
    public final void injectDeepLinkActivity(DeepLinkActivity activity) {
      dispatch(new Object[]{this, activity}, 529901673, -529901654, System.identityHashCode(this));
    }

    @Override
    public final void injectActivity(CreditViewActivity activity) {
      dispatch(new Object[]{this, activity}, -630467297, 630467314, System.identityHashCode(this));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
      return (Map) dispatch(new Object[]{this}, -64616579, 64616592, System.identityHashCode(this));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return (ViewModelComponentBuilder) dispatch(new Object[]{this}, 1005301063, -1005301054,
          System.identityHashCode(this));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return (DefaultViewModelFactories.InternalFactoryFactory) dispatch(new Object[]{this},
          -99267236, 99267241, System.identityHashCode(this));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      return (FragmentComponentBuilder) dispatch(new Object[]{this}, -173641643, 173641653,
          System.identityHashCode(this));
    }

    /**
     * Each private typed forwarder uses the same code pair as the forward inside the matching
     * wrapper and the same identity hash, since the wrapper hashes this component too. It
     * therefore reaches the same handler and returns that handler's result cast to the activity
     * type.
     */
    private YourInformationActivity injectYourInformationActivity2(YourInformationActivity activity) {
      return (YourInformationActivity) dispatch(new Object[]{this, activity}, 1441193565, -1441193557,
          System.identityHashCode(this));
    }

    private SettingsShareActivity injectSettingsShareActivity2(SettingsShareActivity activity) {
      return (SettingsShareActivity) dispatch(new Object[]{this, activity}, 821513500, -821513498,
          System.identityHashCode(this));
    }

    private PreferenceActivity injectPreferenceActivity2(PreferenceActivity activity) {
      return (PreferenceActivity) dispatch(new Object[]{this, activity}, 1929395746, -1929395745,
          System.identityHashCode(this));
    }

    private NotificationsAndAlertsActivity injectNotificationsAndAlertsActivity2(
        NotificationsAndAlertsActivity activity) {
      return (NotificationsAndAlertsActivity) dispatch(new Object[]{this, activity}, 1612304708,
          -1612304696, System.identityHashCode(this));
    }

    private HelpMenuActivity injectHelpMenuActivity2(HelpMenuActivity activity) {
      return (HelpMenuActivity) dispatch(new Object[]{this, activity}, -708772162, 708772182,
          System.identityHashCode(this));
    }

    private ExperienceActivity injectExperienceActivity2(ExperienceActivity activity) {
      return (ExperienceActivity) dispatch(new Object[]{this, activity}, 1449009486, -1449009471,
          System.identityHashCode(this));
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity activity) {
      return (DeepLinkActivity) dispatch(new Object[]{this, activity}, 489236957, -489236957,
          System.identityHashCode(this));
    }

    private CreditViewActivity injectCreditViewActivity2(CreditViewActivity activity) {
      return (CreditViewActivity) dispatch(new Object[]{this, activity}, -322110264, 322110275,
          System.identityHashCode(this));
    }
    }

  // Collects the SavedStateHandleHolder and builds an ActivityRetainedCImpl under the singleton
  // component. primaryCounter and secondaryCounter are static, so all instances share them, and
  // each handler starts from what the previous one stored.
  static final class ActivityRetainedCBuilder
      implements CreditTrackerApplication_HiltComponents.ActivityRetainedC.Builder {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    /**
     * Has to be set before build; buildActivityRetainedCImpl checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final SingletonCImpl singletonCImpl;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      int selector = codeA * 989 + codeB * -987
          + (~(notCodeB | notIdentity | codeA) | ~(codeA | codeB | identity)) * 988
          + (codeA | notCodeB) * -988
          + (~(codeA | notIdentity | codeB) | (~(identity | notCodeB) | ~(~codeA | notCodeB))) * 988;
      // Selector 1 runs setSavedStateHandleHolderImpl, 2 runs buildActivityRetainedCImpl, 3 runs
      // buildImpl, and anything else runs savedStateHandleHolderImpl.
      return selector != 1
          ? selector != 2 ? selector != 3 ? savedStateHandleHolderImpl(args) : buildImpl(args)
          : buildActivityRetainedCImpl(args) : setSavedStateHandleHolderImpl(args);
    }

    /**
     * Forwards the builder to dispatch under the pair used by buildActivityRetainedC, with the
     * same identity hash, so both reach one handler. Before the call, secondaryCounter becomes
     * primaryCounter + 17.
     */
    private static Object buildImpl(Object[] args) {
      Object[] forwardArgs = new Object[1];
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) (forwardArgs[0] = (ActivityRetainedCBuilder) args[0]);
      int zero = 2 % 2;
      int counter = primaryCounter;
      int masked = counter & 0x11;
      int merged = counter ^ 0x11 | masked;
      int next = (masked ^ merged) + ((merged & masked) << 1);
      secondaryCounter = next % 128;
      int parity = next % 2;
      CreditTrackerApplication_HiltComponents.ActivityRetainedC component = (CreditTrackerApplication_HiltComponents.ActivityRetainedC) dispatch(forwardArgs,
          -370974803, 370974805, System.identityHashCode(builder));
      // after is primaryCounter + 115, read after the forwarded call, so it depends on what that
      // call stored. If the call leaves primaryCounter at 125, after is 240, which is even, and
      // the component is returned.
      int after = primaryCounter + 115;
      secondaryCounter = after % 128;
      if (after % 2 != 0) {
        int trap = 0 / 0;
      }
      return component;
    }

    /**
     * Forwards the builder and holder to dispatch under the pair used by
     * setSavedStateHandleHolder, and returns the builder it gets back. From the initial
     * secondaryCounter 0, counter is 79, which is odd, so the else branch runs.
     */
    private static Object savedStateHandleHolderImpl(Object[] args) {
      Object[] forwardArgs = new Object[2];
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      forwardArgs[0] = builder;
      forwardArgs[1] = (SavedStateHandleHolder) args[1];
      int zero = 2 % 2;
      int counter = secondaryCounter + 79;
      primaryCounter = counter % 128;
      ActivityRetainedCBuilder result;
      if (counter % 2 == 0) {
        result = (ActivityRetainedCBuilder) dispatch(forwardArgs, 740763141, -740763140, System.identityHashCode(builder));
        int trap = 49 / 0;
      } else {
        result = (ActivityRetainedCBuilder) dispatch(forwardArgs, 740763141, -740763140, System.identityHashCode(builder));
      }
      // after is secondaryCounter + 101, and an odd value returns. If the forwarded call leaves
      // secondaryCounter at 64, after is 165 and primaryCounter becomes 37.
      int after = secondaryCounter + 101;
      primaryCounter = after % 128;
      if (after % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return result;
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores a non-null holder; Preconditions.checkNotNull throws a NullPointerException before
     * the assignment for null. next is primaryCounter + 67, because masked - ~(...) - 1 adds back
     * primaryCounter | 0x43. With primaryCounter at 79 it is 146, which leaves secondaryCounter at
     * 18.
     */
    private static Object setSavedStateHandleHolderImpl(Object[] args) {
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      SavedStateHandleHolder holder = (SavedStateHandleHolder) args[1];
      int zero = 2 % 2;
      int counter = primaryCounter;
      int masked = counter & 0x43;
      int next = masked - ~-(-(counter ^ 0x43 | masked)) - 1;
      secondaryCounter = next % 128;
      int parity = next % 2;
      builder.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      int counterAfter = primaryCounter;
      int maskedAfter = counterAfter & 0x71;
      int mergedAfter = counterAfter ^ 0x71 | maskedAfter;
      // after is primaryCounter + 113, twice the OR minus the XOR. From 79 it is 192, which is
      // even, so the builder is returned and secondaryCounter becomes 64.
      int after = ((maskedAfter | mergedAfter) << 1) - (mergedAfter ^ maskedAfter);
      secondaryCounter = after % 128;
      if (after % 2 != 0) {
        int trap = 79 / 0;
      }
      return builder;
    }

    /**
     * Builds the retained component from the singleton component. checkBuilderRequirement throws
     * an IllegalStateException if the holder was never set. next is secondaryCounter + 71, and an
     * odd value returns the component.
     */
    private static Object buildActivityRetainedCImpl(Object[] args) {
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      int zero = 2 % 2;
      Preconditions.checkBuilderRequirement(builder.savedStateHandleHolder, SavedStateHandleHolder.class);
      SingletonCImpl singletonCImpl = builder.singletonCImpl;
      SavedStateHandleHolder holder = builder.savedStateHandleHolder;
      ActivityRetainedCImpl component = new ActivityRetainedCImpl(singletonCImpl);
      int counter = secondaryCounter;
      int masked = counter & 0x47;
      int merged = counter ^ 0x47 | masked;
      int next = (masked & merged) + (merged | masked);
      primaryCounter = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return component;
    }

    /**
     * Passes this builder and the holder; the handler's result is returned as the retained builder
     * interface.
     */
    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      return (ActivityRetainedComponentBuilder) dispatch(new Object[]{this, holder}, -2040059222, 2040059222,
          System.identityHashCode(this));
    }

    private ActivityRetainedCBuilder setSavedStateHandleHolder(SavedStateHandleHolder holder) {
      return (ActivityRetainedCBuilder) dispatch(new Object[]{this, holder}, 740763141, -740763140,
          System.identityHashCode(this));
    }

    @Override
    public final ActivityRetainedComponent build() {
      return (ActivityRetainedComponent) dispatch(new Object[]{this}, 199068565, -199068562,
          System.identityHashCode(this));
    }

    /**
     * Shares its code pair with the forward in buildImpl.
     */
    private CreditTrackerApplication_HiltComponents.ActivityRetainedC buildActivityRetainedC() {
      return (CreditTrackerApplication_HiltComponents.ActivityRetainedC) dispatch(new Object[]{this}, -370974803,
          370974805, System.identityHashCode(this));
    }

    /**
     * Package-visible constructor used by createActivityRetainedCBuilder. The byte is ignored.
     */
    ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, byte b) {
      this(singletonCImpl);
    }
  }

  // Component between the singleton and each activity. It owns a cached ActivityRetainedLifecycle
  // provider and creates ActivityCBuilders that share itself and the singleton component.
  static final class ActivityRetainedCImpl extends CreditTrackerApplication_HiltComponents.ActivityRetainedC {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Assigned by initializeImpl and read by activityRetainedLifecycleImpl. The constructor
     * dispatches with the pair that initialize() uses, so this is set before any accessor runs.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
    /**
     * Self-reference passed to each new ActivityCBuilder.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private final SingletonCImpl singletonCImpl;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      int selector = codeA * 934 + codeB * -932 + (~(~codeA | notIdentity) | notCodeB) * -933
          + (~(notIdentity | notCodeB) | ~(notCodeB | codeA)) * 933 + ~(codeA | codeB) * 933;
      // Selector 1 runs initializeImpl, 2 runs activityRetainedLifecycleImpl, and anything else
      // runs activityComponentBuilderImpl.
      return selector != 1 ? selector != 2 ? activityComponentBuilderImpl(args) : activityRetainedLifecycleImpl(args) : initializeImpl(args);
    }

    /**
     * The singleton reference is stored before dispatch, so the handler sees a complete object.
     * The call uses the same code pair and identity hash as initialize().
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      super();
      Object[] args = new Object[1];
      this.singletonCImpl = singletonCImpl;
      args[0] = this;
      dispatch(args, -1757963050, 1757963051, System.identityHashCode(this));
    }

    /**
     * Creates the retained lifecycle provider, wrapped in DoubleCheck so one lifecycle object
     * serves this component for its whole life. next is secondaryCounter + 87; from 0 it is 87,
     * which is odd, so the returning branch runs.
     */
    private static Object initializeImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      int counter = secondaryCounter;
      int next = ((counter | 0x58) << 1) - (counter ^ 0x58) - 1;
      primaryCounter = next % 128;
      if (next % 2 == 0) {
        component.activityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        ((Object) null).hashCode();
        throw null;
      }
      component.activityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
      // after is secondaryCounter + 77 and only updates primaryCounter.
      int counterAfter = secondaryCounter;
      int maskedAfter = counterAfter & 0x4d;
      int after = maskedAfter + (counterAfter ^ 0x4d | maskedAfter);
      primaryCounter = after % 128;
      int parity = after % 2;
      return null;
    }

    /**
     * Each call returns a new ActivityCBuilder that shares this retained component and its
     * singleton. primaryCounter becomes secondaryCounter + 65.
     */
    private static Object activityComponentBuilderImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      ActivityCBuilder builder = new ActivityCBuilder(component.singletonCImpl, component.activityRetainedCImpl, (byte) 0);
      int counter = secondaryCounter;
      int next = (counter & 0x41) + (counter | 0x41);
      primaryCounter = next % 128;
      int parity = next % 2;
      return builder;
    }

    /**
     * Returns the cached lifecycle. next is primaryCounter + 85 and after is primaryCounter + 57;
     * both are written to secondaryCounter without choosing a path.
     */
    private static Object activityRetainedLifecycleImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      int counter = primaryCounter;
      int next = (counter ^ 0x56) + ((counter & 0x56) << 1) - 1;
      secondaryCounter = next % 128;
      int parity = next % 2;
      ActivityRetainedLifecycle lifecycle = component.activityRetainedLifecycleProvider.get();
      int counterAfter = primaryCounter;
      int xorAfter = counterAfter ^ 0x39;
      int doubled = (counterAfter & 0x39 | xorAfter) << 1;
      int negated = -xorAfter;
      int after = ((doubled | negated) << 1) - (doubled ^ negated);
      secondaryCounter = after % 128;
      int parityAfter = after % 2;
      return lifecycle;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) dispatch(new Object[]{this}, 478908392, -478908390,
          System.identityHashCode(this));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      return (ActivityComponentBuilder) dispatch(new Object[]{this}, -1869818652, 1869818652,
          System.identityHashCode(this));
    }

    /**
     * Private counterpart of the constructor's dispatch call, with the same code pair.
     */
    private void initialize() {
      dispatch(new Object[]{this}, -1757963050, 1757963051, System.identityHashCode(this));
    }
  }

  // Collects the Fragment for a fragment component and builds a FragmentCImpl that shares the
  // three parent components given at construction.
  static final class FragmentCBuilder implements CreditTrackerApplication_HiltComponents.FragmentC.Builder {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Required by build; set through fragment(...).
     */
    private Fragment fragment;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeA = ~codeA;
      int notIdentity = ~identity;
      int notCodeB = ~codeB;
      int mixed = ~(codeA | notCodeB | identity);
      int selector = codeA * 714 + codeB * -712 + (~(notCodeA | codeB) | ~(notCodeA | notIdentity) | mixed) * -713
          + mixed * 1426 + ~(notCodeB | notIdentity) * 713;
      // Selector 1 runs setFragmentImpl, 2 runs buildFragmentCImpl, 3 runs buildImpl, and anything
      // else runs fragmentImpl.
      return selector != 1 ? selector != 2 ? selector != 3 ? fragmentImpl(args) : buildImpl(args) : buildFragmentCImpl(args)
          : setFragmentImpl(args);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Hands the builder and the fragment on to the setter, the way the other builders forward.
     */
    private static Object fragmentImpl(Object[] args) {
      FragmentCBuilder builder = (FragmentCBuilder) args[0];
      return dispatch(new Object[]{builder, (Fragment) args[1]}, 1378245161, -1378245160,
          System.identityHashCode(builder));
    }

    /**
     * A null fragment is rejected before the field is written.
     */
    private static Object setFragmentImpl(Object[] args) {
      FragmentCBuilder builder = (FragmentCBuilder) args[0];
      builder.fragment = Preconditions.checkNotNull((Fragment) args[1]);
      return builder;
    }

    /**
     * Forwards to dispatch with a second code pair and this builder's identity hash, and returns
     * the component produced there.
     */
    private static Object buildImpl(Object[] args) {
      FragmentCBuilder builder = (FragmentCBuilder) args[0];
      return dispatch(new Object[]{builder}, -627180843, 627180845, System.identityHashCode(builder));
    }

    /**
     * Fails unless fragment(...) was called first; the component gets the three parent components.
     */
    private static Object buildFragmentCImpl(Object[] args) {
      FragmentCBuilder builder = (FragmentCBuilder) args[0];
      Preconditions.checkBuilderRequirement(builder.fragment, Fragment.class);
      return new FragmentCImpl(builder.singletonCImpl, builder.activityRetainedCImpl, builder.activityCImpl);
    }

    /**
     * Passes this builder and the fragment; the handler's result is returned as the fragment
     * builder interface.
     */
    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
      return (FragmentComponentBuilder) dispatch(new Object[]{this, fragment}, -1102735519, 1102735519,
          System.identityHashCode(this));
    }

    @Override
    public final FragmentComponent build() {
      return (FragmentComponent) dispatch(new Object[]{this}, 845092306, -845092303, System.identityHashCode(this));
    }

    /**
     * Package-visible entry for the activity component; the byte argument is ignored.
     */
    FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, byte b) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Fragment-scoped component. It field-injects four fragment types from the singleton's providers
  // and hands view model factory requests to its activity component.
  static final class FragmentCImpl extends CreditTrackerApplication_HiltComponents.FragmentC {
    // Branch counters: each step derives one from the other and picks a path by parity.
    private static int lastIndex;

    private static int sequence = 1;

    /**
     * Parent components. singletonComponent supplies every injected dependency, and
     * activityComponent answers the view model factory route.
     */
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl self = this;

    FragmentCImpl(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent,
        ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * The two keys of each call add up to the route: 0, 1, 5 and 7 are the public injections,
     * which go on to the members routes 3, 2, 4 and 8; 6 is the view-model factory.
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
      // The sum uses wrapping int addition and ignores identity, so any sum outside 0 to 7 falls
      // to the SisSimulator members route.
      switch (code + check) {
        case 0:
          return ((FragmentCImpl) args[0]).castExperienceFragment((ExperienceFragment) args[1]);
        case 1:
          return ((FragmentCImpl) args[0]).castCreditSummaryFragment((CreditSummaryFragment) args[1]);
        case 2:
          return injectCreditSummaryMembers(args);
        case 3:
          return injectExperienceMembers(args);
        case 4:
          return injectForYouMembers(args);
        case 5:
          return ((FragmentCImpl) args[0]).castForYouFragment((ForYouFragment) args[1]);
        case 6:
          // Delegates to the activity component, so a fragment gets the same kind of factory
          // support object its activity component provides.
          return ((FragmentCImpl) args[0]).activityComponent.getHiltInternalFactoryFactory();
        case 7:
          return ((FragmentCImpl) args[0]).castSisSimulatorFragment((SisSimulatorFragment) args[1]);
        default:
          return injectSisSimulatorMembers(args);
      }
    }

    /**
     * Injects the analytics repository into a SisSimulatorFragment through dispatchCall, this
     * injector's entry method, and returns the fragment. No counters are touched.
     */
    private static Object injectSisSimulatorMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl) args[0];
      SisSimulatorFragment arg0 = (SisSimulatorFragment) args[1];
      SisSimulatorFragment_MembersInjector.dispatchCall(new Object[]{arg0,
          (AnalyticsRepository) instance.singletonComponent.analyticsRepositoryProvider.get()}, 1922579565, -1922579565,
          (int) System.currentTimeMillis());
      return arg0;
    }

    /**
     * Injects the PagesManagerApi, the AuthenticationManager and a ComponentRepository into a
     * ForYouFragment, in that order, and returns it.
     */
    private static Object injectForYouMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      ForYouFragment arg0 = (ForYouFragment)args[1];
      int index = 2 % 2;
      int index1 = sequence;
      // index2 is sequence + 81 (twice the OR minus the XOR). From the initial sequence of 1 it is
      // 82, so lastIndex is 82.
      int index2 = ((index1 ^ 0x51 | index1 & 0x51) << 1) - (~index1 & 0x51 | index1 & ~0x51);
      lastIndex = index2 % 128;
      int index3 = index2 % 2;
      Object val0 = instance.singletonComponent.pagesManagerProvider.get();
      int index4 = lastIndex;
      int index5 = index4 & ~9 | ~index4 & 9;
      int index6 = (index4 & 9) << 1;
      // index7 is lastIndex + 9. Continuing the trace, 91 is odd, so the pages manager injection
      // after the test runs and the method continues.
      int index7 = (index5 ^ index6) + ((index6 & index5) << 1);
      sequence = index7 % 128;
      if (index7 % 2 == 0) {
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (PagesManagerApi)val0}, 676646814, -676646813, (int)System.currentTimeMillis());
        SingletonCImpl component = instance.singletonComponent;
        throw null;
      }
      ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (PagesManagerApi)val0}, 676646814, -676646813, (int)System.currentTimeMillis());
      Object[] args1 = {arg0, (AuthenticationManager)instance.singletonComponent.authenticationManagerProvider.get()};
      // index8 is sequence + 55, which is 146 in the trace. lastIndex becomes 18, and the even
      // parity takes the else branch.
      int index8 = sequence + 55;
      lastIndex = index8 % 128;
      int index9 = index8 % 2;
      long currentTimeMillis = System.currentTimeMillis();
      Provider<ComponentRepository> provider;
      if (index9 != 0) {
        ForYouFragment_MembersInjector.dispatch(args1, 1651515522, -1651515522, (int)currentTimeMillis);
        provider = instance.singletonComponent.componentRepositoryProvider;
        int index10 = 42 / 0;
      } else {
        ForYouFragment_MembersInjector.dispatch(args1, 1651515522, -1651515522, (int)currentTimeMillis);
        provider = instance.singletonComponent.componentRepositoryProvider;
      }
      int index10 = lastIndex;
      // index11 is lastIndex + 87. With 18 it is 105, which is odd, so the else branch injects the
      // component repository.
      int index11 = ((index10 | 0x57) << 1) - (index10 ^ 0x57);
      sequence = index11 % 128;
      if (index11 % 2 == 0) {
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)provider.get()}, -1401904726, 1401904728, (int)System.currentTimeMillis());
        int index12 = 94 / 0;
      } else {
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)provider.get()}, -1401904726, 1401904728, (int)System.currentTimeMillis());
      }
      // index12 is lastIndex + 53, which is 71 in the trace. It is odd, so the fragment is
      // returned.
      int index12 = lastIndex + 53;
      sequence = index12 % 128;
      if (index12 % 2 == 0) {
        throw null;
      }
      return arg0;
    }

    /**
     * Injects the ExperienceManagerApi, the repository from newRelicRepositoryProvider and the
     * AnalyticsRepository into an ExperienceFragment, in that order, and returns it.
     */
    private static Object injectExperienceMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      ExperienceFragment arg0 = (ExperienceFragment)args[1];
      int index = 2 % 2;
      // index1 is lastIndex + 113. From the initial lastIndex of 0 it is 113, which is odd, so the
      // manager is fetched on the continuing path.
      int index1 = lastIndex + 113;
      sequence = index1 % 128;
      if (index1 % 2 == 0) {
        instance.singletonComponent.experienceManagerProvider.get();
        throw null;
      }
      Object val0 = instance.singletonComponent.experienceManagerProvider.get();
      int index2 = sequence;
      int index3 = index2 & 0x6b;
      // index4 reduces to sequence + 107. With sequence at 113 it is 220, which is even, so the
      // else branch injects the manager.
      int index4 = index3 - ~-(-(index2 ^ 0x6b | index3)) - 1;
      lastIndex = index4 % 128;
      Provider<NewRelicRepository> provider;
      if (index4 % 2 != 0) {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (ExperienceManagerApi)val0}, -233460895, 233460896, (int)System.currentTimeMillis());
        provider = instance.singletonComponent.newRelicRepositoryProvider;
        int index5 = 33 / 0;
      } else {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (ExperienceManagerApi)val0}, -233460895, 233460896, (int)System.currentTimeMillis());
        provider = instance.singletonComponent.newRelicRepositoryProvider;
      }
      int index5 = sequence;
      int index6 = index5 & 0x41;
      int index7 = (index5 ^ 0x41 | index6) << 1;
      int index8 = -((index5 | 0x41) & ~index6);
      // index9 is sequence + 65. With sequence at 113 it is 178, which is even, so the else branch
      // injects the second dependency and lastIndex becomes 50.
      int index9 = ((index7 | index8) << 1) - (index8 ^ index7);
      lastIndex = index9 % 128;
      if (index9 % 2 != 0) {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)provider.get()}, 762736370, -762736368, (int)System.currentTimeMillis());
        int index10 = 34 / 0;
      } else {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)provider.get()}, 762736370, -762736368, (int)System.currentTimeMillis());
      }
      // index10 is lastIndex + 51, which is 101 in the trace. It only moves sequence.
      int index10 = lastIndex + 51;
      sequence = index10 % 128;
      int index11 = index10 % 2;
      AnalyticsRepository repository = instance.singletonComponent.analyticsRepositoryProvider.get();
      int index12 = sequence;
      int index13 = index12 & 0x3f;
      int index14 = index12 | 0x3f;
      // index15 is sequence + 63. It is 164 in the trace, which is even, so the analytics
      // injection completes and the fragment is returned.
      int index15 = ((index13 | index14) << 1) - (index14 ^ index13);
      lastIndex = index15 % 128;
      if (index15 % 2 != 0) {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, repository}, 64374537, -64374537, (int)System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, repository}, 64374537, -64374537, (int)System.currentTimeMillis());
      int index16 = sequence;
      int index17 = (index16 ^ 0x4c) + ((index16 & 0x4c) << 1) - 1;
      lastIndex = index17 % 128;
      int index18 = index17 % 2;
      return arg0;
    }

    /**
     * Injects twelve singleton dependencies into a CreditSummaryFragment, each with its own
     * CreditSummaryFragment_MembersInjector code pair, in a fixed order. The order is utils,
     * account features, shared preferences, feature, goal, rest client, analytics, the FCR
     * singleton, BFF component state, the repository from newRelicRepositoryProvider, component
     * repository and authentication manager. Returns the fragment.
     */
    private static Object injectCreditSummaryMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      CreditSummaryFragment arg0 = (CreditSummaryFragment)args[1];
      int index = 2 % 2;
      int index1 = lastIndex;
      int index2 = index1 & 0x27;
      int index3 = -(-(index1 ^ 0x27 | index2));
      // index4 is lastIndex + 39. From a lastIndex of 0 it is 39, which is odd, so the else branch
      // makes the first two fetches.
      int index4 = ((index2 | index3) << 1) - (index3 ^ index2);
      sequence = index4 % 128;
      Object val1;
      if (index4 % 2 == 0) {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (UtilsRepository)instance.singletonComponent.utilsRepositoryProvider.get()}, -1081532369, 1081532370, (int)System.currentTimeMillis());
        val1 = instance.singletonComponent.accountFeaturesRepositoryProvider.get();
        int index5 = 68 / 0;
      } else {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (UtilsRepository)instance.singletonComponent.utilsRepositoryProvider.get()}, -1081532369, 1081532370, (int)System.currentTimeMillis());
        val1 = instance.singletonComponent.accountFeaturesRepositoryProvider.get();
      }
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AccountFeaturesRepository)val1}, 1459367202, -1459367192, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (SharedPreferencesRepository)instance.singletonComponent.sharedPreferencesRepositoryProvider.get()}, -1627311602, 1627311606, (int)System.currentTimeMillis());
      Object[] args1 = new Object[2];
      args1[0] = arg0;
      SingletonCImpl component = instance.singletonComponent;
      // sequence becomes lastIndex + 1. It is not tested here.
      int index5 = lastIndex + 1;
      sequence = index5 % 128;
      int index6 = index5 % 2;
      args1[1] = (FeatureRepository)component.featureRepositoryProvider.get();
      CreditSummaryFragment_MembersInjector.dispatch(args1, -1443446080, 1443446080, (int)System.currentTimeMillis());
      Object[] args2 = {arg0, (GoalRepository)instance.singletonComponent.goalRepositoryProvider.get()};
      int index7 = lastIndex;
      int index8 = index7 & 0x33;
      int index9 = -(-(index7 ^ 0x33 | index8));
      // index10 is lastIndex + 51 and only moves sequence.
      int index10 = ((index8 | index9) << 1) - (index9 ^ index8);
      sequence = index10 % 128;
      int index11 = index10 % 2;
      CreditSummaryFragment_MembersInjector.dispatch(args2, 1635763087, -1635763085, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (RestClient)instance.singletonComponent.restClientProvider.get()}, -437873911, 437873917, (int)System.currentTimeMillis());
      Provider<AnalyticsRepository> analyticsProvider = instance.singletonComponent.analyticsRepositoryProvider;
      // index12 is lastIndex + 67. An odd value takes the path that injects the analytics and FCR
      // dependencies and continues.
      int index12 = lastIndex + 67;
      sequence = index12 % 128;
      if (index12 % 2 == 0) {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AnalyticsRepository)analyticsProvider.get()}, -1146142298, 1146142305, (int)System.currentTimeMillis());
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (FCRSingleton)instance.singletonComponent.fcrSingletonProvider.get()}, -1995420176, 1995420185, (int)System.currentTimeMillis());
        throw null;
      }
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AnalyticsRepository)analyticsProvider.get()}, -1146142298, 1146142305, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (FCRSingleton)instance.singletonComponent.fcrSingletonProvider.get()}, -1995420176, 1995420185, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (BFFComponentStateRepository)instance.singletonComponent.bffComponentStateRepositoryProvider.get()}, 943374238, -943374233, (int)System.currentTimeMillis());
      Object val9 = instance.singletonComponent.newRelicRepositoryProvider.get();
      int index13 = lastIndex;
      int index14 = index13 & ~0x35 | ~index13 & 0x35;
      int index15 = -(-((index13 & 0x35) << 1));
      // index16 reduces to lastIndex + 53, and an odd value continues to the last three
      // injections.
      int index16 = ((index14 | index15) << 1) - (index15 ^ index14);
      sequence = index16 % 128;
      if (index16 % 2 == 0) {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)val9}, -634693700, 634693703, (int)System.currentTimeMillis());
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)instance.singletonComponent.componentRepositoryProvider.get()}, -389391399, 389391407, (int)System.currentTimeMillis());
        SingletonCImpl component2 = instance.singletonComponent;
        throw null;
      }
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)val9}, -634693700, 634693703, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)instance.singletonComponent.componentRepositoryProvider.get()}, -389391399, 389391407, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AuthenticationManager)instance.singletonComponent.authenticationManagerProvider.get()}, 1407571945, -1407571934, (int)System.currentTimeMillis());
      int index17 = lastIndex;
      int index18 = (index17 | 0x79) << 1;
      int index19 = -(~index17 & 0x79 | index17 & ~0x79);
      int index20 = (index18 & index19) + (index19 | index18);
      // index20 is lastIndex + 121 (twice the OR minus the XOR). An odd value leads straight to
      // the return.
      sequence = index20 % 128;
      if (index20 % 2 == 0) {
        int index21 = 32 / 0;
      }
      return arg0;
    }

    /**
     * These typed forwarders are called from dispatch itself. The fragment they return goes back
     * up to the void inject method that started the chain, which discards it.
     */
    private SisSimulatorFragment castSisSimulatorFragment(SisSimulatorFragment arg0) {
      return (SisSimulatorFragment)dispatch(new Object[]{this, arg0}, -1149563242, 1149563250, System.identityHashCode(this));
    }

    private ForYouFragment castForYouFragment(ForYouFragment arg0) {
      return (ForYouFragment)dispatch(new Object[]{this, arg0}, -299643629, 299643633, System.identityHashCode(this));
    }

    private ExperienceFragment castExperienceFragment(ExperienceFragment arg0) {
      return (ExperienceFragment)dispatch(new Object[]{this, arg0}, -288936594, 288936597, System.identityHashCode(this));
    }

    private CreditSummaryFragment castCreditSummaryFragment(CreditSummaryFragment arg0) {
      return (CreditSummaryFragment)dispatch(new Object[]{this, arg0}, 103575185, -103575183, System.identityHashCode(this));
    }

    @Override
    public final void inject(SisSimulatorFragment arg0) {
      dispatch(new Object[]{this, arg0}, -968223085, 968223092, System.identityHashCode(this));
    }

    @Override
    public final void injectForYouFragment(ForYouFragment arg0) {
      dispatch(new Object[]{this, arg0}, 660048307, -660048302, System.identityHashCode(this));
    }

    @Override
    public final void injectExperienceFragment(ExperienceFragment arg0) {
      dispatch(new Object[]{this, arg0}, 1983822351, -1983822351, System.identityHashCode(this));
    }

    @Override
    public final void injectCreditSummaryFragment(CreditSummaryFragment arg0) {
      dispatch(new Object[]{this, arg0}, 1428679317, -1428679316, System.identityHashCode(this));
    }

    /**
     * Sum 6 is handled by the activity component, so this fragment component builds no view model
     * factory of its own.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return (DefaultViewModelFactories.InternalFactoryFactory)dispatch(new Object[]{this}, -2105907398, 2105907404, System.identityHashCode(this));
    }
  }

  // Root component holding every app-wide provider. Its constructor runs two setup steps through
  // dispatch; afterwards the nested components read the package-private provider fields directly.
  // The static guard and branch counters are shared by all instances.
  static final class SingletonCImpl extends CreditTrackerApplication_HiltComponents.SingletonC {
    private static int guardA = 1;
    private static int guardB = 0;
    private static int counter = 1;

    private static int cursor;

    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Passed to each ActivityRetainedCBuilder as the parent singleton.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Fields left package-private are read directly by the activity, fragment and view model
     * components. Every provider field here except contextProvider, applicationProvider and the
     * three *ImplProvider fields ends up wrapped in DoubleCheck, so each get() after the first
     * returns the same instance.
     */
    Provider<ComponentRepository> componentRepositoryProvider;
    Provider<AuthenticationRepository> authenticationRepositoryProvider;
    Provider<ExperienceManagerApi> experienceManagerProvider;
    Provider<BFFComponentStateRepository> bffComponentStateRepositoryProvider;
    Provider<LoadingDelegateApi> loadingDelegateProvider;
    Provider<PagesManagerApi> pagesManagerProvider;
    Provider<NewRelicRepository> newRelicRepositoryProvider;
    Provider<GoalRepository> goalRepositoryProvider;
    Provider<FeatureRepository> featureRepositoryProvider;
    Provider<DefaultITPConfiguration> defaultITPConfigurationProvider;
    Provider<AccountFeaturesRepository> accountFeaturesRepositoryProvider;
    Provider<RestClient> restClientProvider;
    /**
     * The *ImplProvider fields hold the raw factories, and their DoubleCheck wrappers live in the
     * matching interface-typed fields.
     */
    private Provider<UtilsRepositoryImpl> utilsRepositoryImplProvider;
    private Provider<OneTagBase> oneTagBaseProvider;
    Provider<FCRSingleton> fcrSingletonProvider;
    Provider<OneTagCatalog> oneTagCatalogProvider;
    Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<CoreParameters> coreParametersProvider;
    private Provider<OneTagConfig> oneTagConfigProvider;
    private Provider<Context> contextProvider;
    private Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;
    private Provider<Metrics> metricsProvider;
    private Provider<SharedPreferencesRepositoryImpl> sharedPreferencesRepositoryImplProvider;
    Provider<UtilsRepository> utilsRepositoryProvider;
    Provider<AnalyticsRepository> analyticsRepositoryProvider;
    Provider<Application> applicationProvider;
    Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;
    Provider<PushNotificationRepository> pushNotificationRepositoryProvider;
    private Provider<FCMRegistrationProvider> fCMRegistrationProvider;

  // Computes a selector from the three ints and runs the matching step on args.
  public static Object dispatch(Object[] args, int n, int m, int c) {
    int nn = ~n;
    int mm = ~m;
    int selector = n * -661 + m * -661 + (~c | ~(nn | mm)) * 1324 + (~(c | m) | ~(n | c)) * -1324
        + (~(n | mm) | ~(m | nn)) * 662;
    // The selector chooses the step: 1 runs initProviders, 2 runs createActivityRetainedCBuilder, 3 runs wireComponents, 4
    // runs buildImmutableSet, and any other value runs provideOneTagCatalog. Each step receives the same args array
    // unchanged.
    return selector != 1
        ? selector != 2 ? selector != 3 ? selector != 4 ? provideOneTagCatalog(args) : buildImmutableSet(args) : wireComponents(args)
        : createActivityRetainedCBuilder(args) : initProviders(args);
  }
    /**
     * Creates both setup argument arrays up front; each holds this component and the module.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleArg) {

      Object[] secondStepArgs = new Object[2];
      Object[] firstStepArgs = new Object[2];
      firstStepArgs[0] = this;
      firstStepArgs[1] = applicationContextModuleArg;
      secondStepArgs[0] = this;
      secondStepArgs[1] = applicationContextModuleArg;
      // Order matters. initProviders reads authenticationManagerProvider, restClientProvider and
      // contextProvider, which only wireComponents assigns, so wireComponents has to be the step
      // that runs first.
      dispatch(firstStepArgs, -1959243136, 1959243139, System.identityHashCode(this));
      dispatch(secondStepArgs, -1416150260, 1416150261, System.identityHashCode(this));
    }

    // Creates the singleton providers; the guard counters steer which path is taken.
    private static Object wireComponents(Object[] args) {
    Object[] catalogArgs = new Object[1];
    Object[] oneTagArgs = new Object[1];
    Object[] configArgs = new Object[2];
    SingletonCImpl component = (SingletonCImpl) args[0];
    Object[] coreParametersArgs = new Object[1];
    ApplicationContextModule applicationContextModuleArg = (ApplicationContextModule) args[1];
    int zero = 2 % 2;
    // seedNext is guardB + 123 (twice the OR minus the XOR). From the initial guardB of 0, guardA
    // becomes 123.
    int seed = guardB;
    int seedXor = seed ^ 0x7b;
    int seedShifted = (seed & 0x7b | seedXor) << 1;
    int seedNegated = -seedXor;
    int seedNext = (seedShifted & seedNegated) + (seedShifted | seedNegated);
    guardA = seedNext % 128;
    int seedParity = seedNext % 2;
    // The context provider is created first because the core parameters, utils and shared
    // preferences factories all take it.
    coreParametersArgs[0] = component.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleArg);
    component.coreParametersProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagCoreParametersFactory) OneTagModule_ProvideOneTagCoreParametersFactory.create((Provider<Context>) coreParametersArgs[0]));
    // metricsNext is guardB + 81. guardB is still 0 in the trace, so guardA becomes 81.
    Provider<Metrics> metrics = component.metricsProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagMetricsFactory) OneTagModule_ProvideOneTagMetricsFactory.create());
    int metricsState = guardB;
    int metricsNext = (metricsState & 0x51) + (metricsState | 0x51);
    guardA = metricsNext % 128;
    int metricsParity = metricsNext % 2;
    configArgs[0] = component.coreParametersProvider;
    configArgs[1] = metrics;
    // The OneTag providers depend on each other in a chain: config takes core parameters and
    // metrics, the base takes config, and the catalog factory takes the base. Their creation order
    // is therefore fixed.
    oneTagArgs[0] = component.oneTagConfigProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagConfigFactory) OneTagModule_ProvideOneTagConfigFactory.dispatch(configArgs, 1186042791, -1186042791, (int) System.currentTimeMillis()));
    catalogArgs[0] = component.oneTagBaseProvider = DoubleCheck.provider((OneTagModule_ProvideOneTagFactory) OneTagModule_ProvideOneTagFactory.create((Provider<OneTagConfig>) oneTagArgs[0]));
    OneTagModule_ProvideOneTagCatalogFactory catalogFactory = (OneTagModule_ProvideOneTagCatalogFactory) OneTagModule_ProvideOneTagCatalogFactory.dispatch(catalogArgs, -1854759604, 1854759606, (int) System.currentTimeMillis());
    int catalogState = guardA;
    int catalogShifted = (catalogState | 0x17) << 1;
    int catalogNegated = -(~catalogState & 0x17 | catalogState & ~0x17);
    // catalogNext is guardA + 23. It is 104 in the trace, which is even, so the first branch below
    // wires the remaining providers.
    int catalogNext = (catalogShifted ^ catalogNegated) + ((catalogNegated & catalogShifted) << 1);
    guardB = catalogNext % 128;
    if (catalogNext % 2 == 0) {
      // The catalog provider is assigned before the analytics factory is made, because that
      // factory receives component.oneTagCatalogProvider as its argument.
      component.oneTagCatalogProvider = DoubleCheck.provider(catalogFactory);
      component.loadingDelegateProvider = DoubleCheck.provider((Provider) (LoadingDelegateImpl_Factory) LoadingDelegateImpl_Factory.dispatch(new Object[0], -2104281382, 2104281383, (int) System.currentTimeMillis()));
      component.defaultITPConfigurationProvider = DoubleCheck.provider((DefaultITPConfiguration_Factory) DefaultITPConfiguration_Factory.dispatch(new Object[0], -14946419, 14946422, (int) System.currentTimeMillis()));
      // The raw analytics factory is kept in analyticsRepositoryImplProvider, while
      // analyticsRepositoryProvider holds the DoubleCheck wrapper around it. Only the latter
      // returns one shared instance.
      component.analyticsRepositoryProvider = DoubleCheck.provider((Provider) (component.analyticsRepositoryImplProvider = (AnalyticsRepositoryImpl_Factory) AnalyticsRepositoryImpl_Factory.dispatch(new Object[] { component.oneTagCatalogProvider }, -446504831, 446504831, (int) System.currentTimeMillis())));
      component.experienceManagerProvider = DoubleCheck.provider((Provider) (ExperienceManagerImpl_Factory) ExperienceManagerImpl_Factory.route(new Object[0], 1580913024, -1580913023, (int) System.currentTimeMillis()));
      component.newRelicRepositoryProvider = DoubleCheck.provider((Provider) (NewRelicRepositoryImpl_Factory) NewRelicRepositoryImpl_Factory.dispatch(new Object[0], -1928101201, 1928101202, (int) System.currentTimeMillis()));
      // pagesState is guardA + 43 and only moves guardB, to 124 in the trace.
      int pagesState = guardA + 43;
      guardB = pagesState % 128;
      int pagesParity = pagesState % 2;
      component.pagesManagerProvider = DoubleCheck.provider((Provider) (PagesManagerImpl_Factory) PagesManagerImpl_Factory.dispatch(new Object[0], -903279352, 903279355, (int) System.currentTimeMillis()));
      component.authenticationManagerProvider = DoubleCheck.provider((ManagerModule_ProvideAuthenticationManagerFactory) ManagerModule_ProvideAuthenticationManagerFactory.dispatch(new Object[0], 1042061937, -1042061936, (int) System.currentTimeMillis()));
      component.componentRepositoryProvider = DoubleCheck.provider((Provider) (ComponentRepositoryImpl_Factory) ComponentRepositoryImpl_Factory.dispatch(new Object[0], -561790796, 561790797, (int) System.currentTimeMillis()));
      UtilsRepositoryImpl_Factory utilsFactory = (UtilsRepositoryImpl_Factory) UtilsRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, -692102111, 692102111, (int) System.currentTimeMillis());
      int utilsState = guardB;
      int utilsAnd = utilsState & 0x2d;
      int utilsOr = utilsState ^ 0x2d | utilsAnd;
      // utilsNext is guardB + 45. It is 169 in the trace, which is odd, so the nested branch below
      // assigns the rest.
      int utilsNext = (utilsAnd & utilsOr) + (utilsOr | utilsAnd);
      guardA = utilsNext % 128;
      if (utilsNext % 2 != 0) {
        // The utils factory serves two fields: utilsRepositoryImplProvider keeps it unwrapped, and
        // utilsRepositoryProvider caches through DoubleCheck. Shared preferences follow the same
        // pattern.
        component.utilsRepositoryImplProvider = utilsFactory;
        component.utilsRepositoryProvider = DoubleCheck.provider((Provider) utilsFactory);
        component.accountFeaturesRepositoryProvider = DoubleCheck.provider((ManagerModule_ProvideAccountFeatureRepositoryFactory) ManagerModule_ProvideAccountFeatureRepositoryFactory.dispatch(new Object[0], -1367166575, 1367166575, (int) System.currentTimeMillis()));
        SharedPreferencesRepositoryImpl_Factory sharedPreferencesFactory = (SharedPreferencesRepositoryImpl_Factory) SharedPreferencesRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, 1328161627, -1328161627, (int) System.currentTimeMillis());
        // preferencesNext is guardB + 23, because ~x + 2x = x - 1. It is 147 in the trace, which
        // gives guardA 19.
        int preferencesState = guardB + 24;
        int preferencesNext = ~preferencesState + (preferencesState << 1);
        guardA = preferencesNext % 128;
        int preferencesParity = preferencesNext % 2;
        component.sharedPreferencesRepositoryImplProvider = sharedPreferencesFactory;
        component.sharedPreferencesRepositoryProvider = DoubleCheck.provider((Provider) sharedPreferencesFactory);
        component.featureRepositoryProvider = DoubleCheck.provider((Provider) (FeatureRepositoryImpl_Factory) FeatureRepositoryImpl_Factory.dispatch(new Object[0], 1258402842, -1258402840, (int) System.currentTimeMillis()));
        component.goalRepositoryProvider = DoubleCheck.provider((Provider) (GoalRepositoryImpl_Factory) GoalRepositoryImpl_Factory.dispatch(new Object[0], 1556295638, -1556295636, (int) System.currentTimeMillis()));
        ManagerModule_ProvideRestClientFactory restClientFactory = (ManagerModule_ProvideRestClientFactory) ManagerModule_ProvideRestClientFactory.dispatch(new Object[0], 1248282434, -1248282434, (int) System.currentTimeMillis());
        int restClientState = guardA;
        // restClientNext is guardA + 97. With 19 it is 116, which is even, so the last three
        // providers are assigned and the method returns null.
        int restClientNext = (restClientState & 0x62) + (restClientState | 0x62) - 1;
        guardB = restClientNext % 128;
        if (restClientNext % 2 == 0) {
          component.restClientProvider = DoubleCheck.provider(restClientFactory);
          component.fcrSingletonProvider = DoubleCheck.provider((ManagerModule_ProvideFCRSingletonFactory) ManagerModule_ProvideFCRSingletonFactory.dispatch(new Object[0], 706070871, -706070870, (int) System.currentTimeMillis()));
          component.bffComponentStateRepositoryProvider = DoubleCheck.provider((Provider) (BFFComponentStateRepositoryImpl_Factory) BFFComponentStateRepositoryImpl_Factory.dispatch(new Object[0], -1819105639, 1819105640, (int) System.currentTimeMillis()));
          return null;
        }
        component.restClientProvider = DoubleCheck.provider(restClientFactory);
        component.fcrSingletonProvider = DoubleCheck.provider((ManagerModule_ProvideFCRSingletonFactory) ManagerModule_ProvideFCRSingletonFactory.dispatch(new Object[0], 706070871, -706070870, (int) System.currentTimeMillis()));
        component.bffComponentStateRepositoryProvider = DoubleCheck.provider((Provider) (BFFComponentStateRepositoryImpl_Factory) BFFComponentStateRepositoryImpl_Factory.dispatch(new Object[0], -1819105639, 1819105640, (int) System.currentTimeMillis()));
        ((Object) null).hashCode();
        throw null;
      }
      component.utilsRepositoryImplProvider = utilsFactory;
      component.utilsRepositoryProvider = DoubleCheck.provider((Provider) utilsFactory);
      component.accountFeaturesRepositoryProvider = DoubleCheck.provider((ManagerModule_ProvideAccountFeatureRepositoryFactory) ManagerModule_ProvideAccountFeatureRepositoryFactory.dispatch(new Object[0], -1367166575, 1367166575, (int) System.currentTimeMillis()));
      SharedPreferencesRepositoryImpl_Factory sharedPreferencesFactory = (SharedPreferencesRepositoryImpl_Factory) SharedPreferencesRepositoryImpl_Factory.dispatch(new Object[] { component.contextProvider }, 1328161627, -1328161627, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // Reached when catalogNext is odd. This side assigns the first three providers and creates the
    // analytics factory, then throws before wiring the rest.
    component.oneTagCatalogProvider = DoubleCheck.provider(catalogFactory);
    component.loadingDelegateProvider = DoubleCheck.provider((Provider) (LoadingDelegateImpl_Factory) LoadingDelegateImpl_Factory.dispatch(new Object[0], -2104281382, 2104281383, (int) System.currentTimeMillis()));
    component.defaultITPConfigurationProvider = DoubleCheck.provider((DefaultITPConfiguration_Factory) DefaultITPConfiguration_Factory.dispatch(new Object[0], -14946419, 14946422, (int) System.currentTimeMillis()));
    AnalyticsRepositoryImpl_Factory analyticsFactory = (AnalyticsRepositoryImpl_Factory) AnalyticsRepositoryImpl_Factory.dispatch(new Object[] { component.oneTagCatalogProvider }, -446504831, 446504831, (int) System.currentTimeMillis());
    ((Object) null).hashCode();
    throw null;
  }

    /**
     * Second setup step: creates the Application provider, the cached fCMRegistrationProvider, the
     * push notification repository and the authentication repository. It relies on wireComponents
     * having assigned authenticationManagerProvider, restClientProvider and contextProvider.
     */
    private static Object initProviders(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      ApplicationContextModule module = (ApplicationContextModule) args[1];
      int zero = 2 % 2;
      int seed = branchSeed;
      // mixed is branchSeed + 79. From branchSeed 1 it is 80, which is even, so the main path
      // continues.
      int mixed = ((seed | 0x4f) << 1) - (seed ^ 0x4f);
      branchState = mixed % 128;
      if (mixed % 2 != 0) {
        instance.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(module);
        FCMRegistrationProvider_Factory fcmFactory = (FCMRegistrationProvider_Factory) FCMRegistrationProvider_Factory.dispatch(new Object[0],
            -584827766, 584827767, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      instance.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(module);
      instance.fCMRegistrationProvider = DoubleCheck.provider((FCMRegistrationProvider_Factory) FCMRegistrationProvider_Factory.dispatch(new Object[0],
          -584827766, 584827767, (int) System.currentTimeMillis()));
      // The IO dispatcher factory is obtained through its own dispatch. This instance goes to the
      // push notification repository, and a second call below supplies the one for the
      // authentication repository.
      DispatcherModule_ProvideIoDispatcherFactory ioDispatcherFactory = (DispatcherModule_ProvideIoDispatcherFactory) DispatcherModule_ProvideIoDispatcherFactory.dispatch(new Object[0],
          1448238636, -1448238636, (int) System.currentTimeMillis());
      Provider<FCMRegistrationProvider> fcmProvider = instance.fCMRegistrationProvider;
      int state = branchState;
      int common = state & 0x79;
      int difference = (state | 0x79) & ~common;
      int carry = -(-(common << 1));
      // sum is branchState + 121. It is 201 in the trace, which is odd, so the main path
      // continues.
      int sum = (difference & carry) + (difference | carry);
      branchSeed = sum % 128;
      if (sum % 2 == 0) {
        instance.pushNotificationRepositoryProvider = DoubleCheck.provider((PushNotificationRepository_Factory) PushNotificationRepository_Factory.dispatch(new Object[]{ioDispatcherFactory,
            fcmProvider}, -1500757056, 1500757056, (int) System.currentTimeMillis()));
        Provider<AuthenticationManager> managerProvider = instance.authenticationManagerProvider;
        ((Object) null).hashCode();
        throw null;
      }
      instance.pushNotificationRepositoryProvider = DoubleCheck.provider((PushNotificationRepository_Factory) PushNotificationRepository_Factory.dispatch(new Object[]{ioDispatcherFactory,
          fcmProvider}, -1500757056, 1500757056, (int) System.currentTimeMillis()));
      // The authentication repository factory receives four providers in this order:
      // authentication manager, rest client, IO dispatcher factory and context.
      Object[] factoryArgs = new Object[4];
      factoryArgs[0] = instance.authenticationManagerProvider;
      // next is branchState + 97, and the later after is branchState + 89; each only moves
      // branchSeed. From branchState 80 they give 49 and 41.
      int next = branchState + 97;
      branchSeed = next % 128;
      int nextParity = next % 2;
      factoryArgs[1] = instance.restClientProvider;
      factoryArgs[2] = (DispatcherModule_ProvideIoDispatcherFactory) DispatcherModule_ProvideIoDispatcherFactory.dispatch(new Object[0],
          1448238636, -1448238636, (int) System.currentTimeMillis());
      factoryArgs[3] = instance.contextProvider;
      AuthenticationRepository_Factory authenticationFactory = (AuthenticationRepository_Factory) AuthenticationRepository_Factory.dispatch(factoryArgs,
          1786964940, -1786964939, (int) System.currentTimeMillis());
      int after = branchState + 89;
      branchSeed = after % 128;
      int afterParity = after % 2;
      instance.authenticationRepositoryProvider = DoubleCheck.provider(authenticationFactory);
      int last = branchSeed;
      // -2 - ~x equals x - 1, so lastMixed is branchSeed + 57, which is 98 in the trace.
      int lastMixed = -2 - ~(((last | 0x3a) << 1) - (last ^ 0x3a));
      branchState = lastMixed % 128;
      int lastParity = lastMixed % 2;
      return null;
    }

    /**
     * Returns the catalog from the DoubleCheck provider, so every call yields the same object.
     * mixed is branchSeed + 19 and nextMixed is branchSeed + 21; neither decides the result.
     */
    private static Object provideOneTagCatalog(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      int seed = branchSeed;
      int xorPart = seed ^ 0x13;
      int andPart = -(-((seed & 0x13) << 1));
      int mixed = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
      branchState = mixed % 128;
      int parity = mixed % 2;
      OneTagCatalog catalog = instance.oneTagCatalogProvider.get();
      int next = branchSeed;
      int andNext = next & 0x15;
      int orNext = next | 0x15;
      int nextMixed = ((andNext | orNext) << 1) - (orNext ^ andNext);
      branchState = nextMixed % 128;
      int nextParity = nextMixed % 2;
      return catalog;
    }

    /**
     * Returns an empty ImmutableSet for getDisableFragmentGetContextFix, so no Boolean is supplied
     * for that flag. mixed is branchSeed + 99 and nextMixed is branchState + 35.
     */
    private static Object buildImmutableSet(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      int seed = branchSeed;
      int andPart = seed & 0x63;
      int orPart = -(-(seed ^ 0x63 | andPart));
      int mixed = (andPart ^ orPart) + ((orPart & andPart) << 1);
      branchState = mixed % 128;
      int parity = mixed % 2;
      ImmutableSet<Boolean> set = ImmutableSet.of();
      int next = branchState + 36;
      int nextMixed = ~next + (next << 1);
      branchSeed = nextMixed % 128;
      int nextParity = nextMixed % 2;
      return set;
    }

    /**
     * Returns a new ActivityRetainedCBuilder on each call, bound to this singleton. branchSeed
     * becomes branchState + 57.
     */
    private static Object createActivityRetainedCBuilder(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      ActivityRetainedCBuilder builder = new ActivityRetainedCBuilder(instance.singletonCImpl, (byte) 0);
      int next = branchState + 57;
      branchSeed = next % 128;
      int parity = next % 2;
      return builder;
    }

    /**
     * Each public accessor passes only this component; the handler's result is cast to the type
     * the interface declares.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return (ActivityRetainedComponentBuilder) dispatch(new Object[]{this}, -1987012227, 1987012229,
          System.identityHashCode(this));
    }

    @Override
    public final OneTagCatalog oneTagCatalog() {
      return (OneTagCatalog) dispatch(new Object[]{this}, 858673789, -858673789,
          System.identityHashCode(this));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
      return (Set<Boolean>) dispatch(new Object[]{this}, 1859863646, -1859863642,
          System.identityHashCode(this));
    }

    /**
     * initialize uses the constructor's second code pair and initialize2 its first, so each
     * repeats one setup step.
     */
    private void initialize(ApplicationContextModule module) {
      dispatch(new Object[]{this, module}, -1416150260, 1416150261, System.identityHashCode(this));
    }

    private void initialize2(ApplicationContextModule module) {
      dispatch(new Object[]{this, module}, -1959243136, 1959243139, System.identityHashCode(this));
    }
  }

  // Collects the View for a view component and builds a ViewCImpl that shares the three parent
  // components.
  static final class ViewCBuilder implements CreditTrackerApplication_HiltComponents.ViewC.Builder {
    private static int branchState;
    private static int branchSeed = 1;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Checked by buildViewCImpl; it has to be set through view(...) first.
     */
    private View view;

    // Mixed boolean/arithmetic expression that picks one of the handlers below.
    public static Object dispatch(Object[] args, int op, int check, int salt) {
      int notOp = ~op;
      int notCheck = ~check;
      int selector = op * 592 + check * -590 + ~(notOp | check) * -1182 + (~(op | check) | ~(notOp | notCheck | ~salt)) * -591
          + (salt | notOp | notCheck) * 591;
      // Selector 1 runs viewBridge, 2 runs buildViewCImpl, 3 runs buildBridge, and anything else
      // runs setView.
      return selector != 1 ? selector != 2 ? selector != 3 ? setView(args) : buildBridge(args) : buildViewCImpl(args)
          : viewBridge(args);
    }

    /**
     * Forwards the builder and view to dispatch with the pair used by attachView and the same
     * identity hash, so both reach one handler. mixed is branchState + 7; from 0 it is 7, which is
     * odd, and the else branch runs.
     */
    private static Object viewBridge(Object[] args) {
      Object[] forwarded = new Object[2];
      ViewCBuilder builder = (ViewCBuilder) args[0];
      forwarded[0] = builder;
      forwarded[1] = (View) args[1];
      int zero = 2 % 2;
      int state = branchState;
      int andPart = state & 7;
      int shifted = (state ^ 7 | andPart) << 1;
      int negated = -((state | 7) & ~andPart);
      int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
      branchSeed = mixed % 128;
      ViewCBuilder result;
      if (mixed % 2 == 0) {
        result = (ViewCBuilder) dispatch(forwarded, -1589306884, 1589306884,
            System.identityHashCode(builder));
        int crash = 50 / 0;
      } else {
        result = (ViewCBuilder) dispatch(forwarded, -1589306884, 1589306884,
            System.identityHashCode(builder));
      }
      // branchSeed becomes branchState + 1 after the forward. It is not tested.
      int next = branchState + 1;
      branchSeed = next % 128;
      int parity = next % 2;
      return result;
    }

    /**
     * Forwards with the pair used by buildViewC. next is branchState + 23 and after is branchState
     * + 85; an odd after returns the component.
     */
    private static Object buildBridge(Object[] args) {
      Object[] forwarded = new Object[1];
      ViewCBuilder builder = (ViewCBuilder) (forwarded[0] = (ViewCBuilder) args[0]);
      int zero = 2 % 2;
      int next = branchState + 23;
      branchSeed = next % 128;
      int parity = next % 2;
      CreditTrackerApplication_HiltComponents.ViewC component = (CreditTrackerApplication_HiltComponents.ViewC) dispatch(forwarded,
          -771095219, 771095221, System.identityHashCode(builder));
      int after = -2 - ~(branchState + 86);
      branchSeed = after % 128;
      if (after % 2 == 0) {
        throw null;
      }
      return component;
    }

    private ViewCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }

    /**
     * Stores a non-null view and returns the builder; checkNotNull throws a NullPointerException
     * for null. The three counter steps add 55, then 109, then 27: from branchSeed 1 they give
     * branchState 56, branchSeed 37 and branchState 64.
     */
    private static Object setView(Object[] args) {
      ViewCBuilder viewCBuilderInstance = (ViewCBuilder) args[0];
      View viewInstance = (View) args[1];
      int zero = 2 % 2;
      int seed = branchSeed;
      int mixed = (seed & 0x37) + (seed | 0x37);
      branchState = mixed % 128;
      int parity = mixed % 2;
      viewCBuilderInstance.view = Preconditions.checkNotNull(viewInstance);
      int state = branchState;
      int next = (state & ~0x6d | ~state & 0x6d) + ((state & 0x6d) << 1);
      int reduced = next % 128;
      branchSeed = reduced;
      int nextParity = next % 2;
      int last = (reduced & 0x1c) + (reduced | 0x1c) - 1;
      branchState = last % 128;
      int lastParity = last % 2;
      return viewCBuilderInstance;
    }

    /**
     * Builds a ViewCImpl from the three parents. checkBuilderRequirement throws an
     * IllegalStateException if no view was set. branchSeed becomes branchState + 55.
     */
    private static Object buildViewCImpl(Object[] args) {
      ViewCBuilder viewCBuilderInstance = (ViewCBuilder) args[0];
      int zero = 2 % 2;
      Preconditions.checkBuilderRequirement(viewCBuilderInstance.view, View.class);
      SingletonCImpl singletonCImpl = viewCBuilderInstance.singletonCImpl;
      ActivityRetainedCImpl activityRetainedCImpl = viewCBuilderInstance.activityRetainedCImpl;
      ActivityCImpl activityCImpl = viewCBuilderInstance.activityCImpl;
      View view = viewCBuilderInstance.view;
      ViewCImpl component = new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
      int state = branchState;
      int mixed = (state ^ 0x37) + ((state & 0x37) << 1);
      branchSeed = mixed % 128;
      int parity = mixed % 2;
      return component;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
      return (ViewComponentBuilder) dispatch(new Object[]{this, view}, 1993205195, -1993205194,
          System.identityHashCode(this));
    }

    private ViewCBuilder attachView(View view) {
      return (ViewCBuilder) dispatch(new Object[]{this, view}, -1589306884, 1589306884,
          System.identityHashCode(this));
    }

    @Override
    public final ViewComponent build() {
      return (ViewComponent) dispatch(new Object[]{this}, -1257330431, 1257330434,
          System.identityHashCode(this));
    }

    private CreditTrackerApplication_HiltComponents.ViewC buildViewC() {
      return (CreditTrackerApplication_HiltComponents.ViewC) dispatch(new Object[]{this},
          -771095219, 771095221, System.identityHashCode(this));
    }

    ViewCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, byte marker) {
      this(singletonCImplParam, activityRetainedCImplParam, activityCImplParam);
    }
  }

  // View-scoped component that holds references to its three parents. It declares no injection
  // methods.
  static final class ViewCImpl extends CreditTrackerApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam,
        ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle that build() requires. Every public
   * setter and build() goes through dispatch with the receiver as the first element of an
   * Object[].
   *
   * Collects a SavedStateHandle and a ViewModelLifecycle for building the view model component.
   */
  static final class ViewModelCBuilder implements CreditTrackerApplication_HiltComponents.ViewModelC.Builder {

    /**
     * dispatchSlot and dispatchIndex are moved by the handle, lifecycle and build handlers;
     * branchState and branchSeed are moved only by viewModelLifecycleBridge.
     */
    private static int dispatchSlot = 1;

    private static int dispatchIndex;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both handle and lifecycle stay null until their setters run, and buildImpl checks each one.
     */
    private SavedStateHandle handle;

    private ViewModelLifecycle lifecycle;

    private static int branchState;
    private static int branchSeed = 1;

    // Mixed boolean/arithmetic expression that picks one of the handlers.
    public static Object dispatch(Object[] args, int op, int check, int salt) {
      int notOp = ~op;
      int mask = ~(notOp | salt) | ~(~check | notOp);
      int selector = op * -495 + check * -495 + mask * 992 + (~(op | ~salt | check) | mask) * -496 + (check | salt) * 496;
      // Selector 1 runs buildImpl, 2 viewModelLifecycleBridge, 3 withHandle, 4 withLifecycle, 5
      // forwardSavedStateHandle, and anything else buildC.
      return selector != 1
          ? selector != 2
          ? selector != 3 ? selector != 4 ? selector != 5 ? buildC(args) : forwardSavedStateHandle(args) : withLifecycle(args)
          : withHandle(args) : viewModelLifecycleBridge(args) : buildImpl(args);
    }

    /**
     * Forwards to dispatch with the pair used by withViewModelLifecycle and the same identity
     * hash. next is branchSeed + 123; from 1 it is 124, which is even, so the else branch runs.
     * mixed is branchSeed + 61, which is 62 and even, so the result is returned.
     */
    private static Object viewModelLifecycleBridge(Object[] args) {
      Object[] forwarded = new Object[2];
      ViewModelCBuilder builder = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) args[0]);
      forwarded[1] = (ViewModelLifecycle) args[1];
      int zero = 2 % 2;
      int next = branchSeed + 123;
      branchState = next % 128;
      int parity = next % 2;
      int identityHashCode = System.identityHashCode(builder);
      ViewModelCBuilder result;
      if (parity != 0) {
        result = (ViewModelCBuilder) dispatch(forwarded, 1339999785, -1339999781, identityHashCode);
        int crash = 97 / 0;
      } else {
        result = (ViewModelCBuilder) dispatch(forwarded, 1339999785, -1339999781, identityHashCode);
      }
      int seed = branchSeed;
      int xorPart = seed ^ 0x3d;
      int andPart = -(-((seed & 0x3d) << 1));
      int mixed = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
      branchState = mixed % 128;
      if (mixed % 2 != 0) {
        int crash = 16 / 0;
      }
      return result;
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam) {
      singletonCImpl = singletonCImplParam;
      activityRetainedCImpl = activityRetainedCImplParam;
    }

    /**
     * Forwards to dispatch with the pair used by withSavedStateHandle. next is dispatchSlot + 111;
     * from 1 it is 112, which is even, so the final return runs.
     */
    private static Object forwardSavedStateHandle(Object[] data) {
      Object[] forwarded = new Object[2];
      ViewModelCBuilder self = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) data[0]);
      forwarded[1] = (SavedStateHandle) data[1];
      int zero = 2 % 2;
      int slot = dispatchSlot;
      int shared = slot & 0x6f;
      int next = ((slot | 0x6f) & ~shared) + (shared << 1);
      dispatchIndex = next % 128;
      int parity = next % 2;
      int id = System.identityHashCode(self);
      if (parity != 0) {
        ViewModelCBuilder result = (ViewModelCBuilder) dispatch(forwarded, -1103386321, 1103386324, id);
        ((Object) null).hashCode();
        throw null;
      }
      return (ViewModelCBuilder) dispatch(forwarded, -1103386321, 1103386324, id);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      Object[] data = new Object[]{this, handle};
      int id = System.identityHashCode(this);
      return (ViewModelComponentBuilder) dispatch(data, 1294337617, -1294337612, id);
    }

    private ViewModelCBuilder withSavedStateHandle(SavedStateHandle handle) {
      Object[] data = new Object[]{this, handle};
      int id = System.identityHashCode(this);
      return (ViewModelCBuilder) dispatch(data, -1103386321, 1103386324, id);
    }

    /**
     * Stores a non-null handle and returns the builder. next is dispatchSlot + 71 and mixed is
     * dispatchSlot + 75; from 1 these give 72 and 76, and an even mixed returns.
     */
    private static Object withHandle(Object[] data) {
      ViewModelCBuilder self = (ViewModelCBuilder) data[0];
      SavedStateHandle handle = (SavedStateHandle) data[1];
      int zero = 2 % 2;
      int next = dispatchSlot + 71;
      dispatchIndex = next % 128;
      int parity = next % 2;
      self.handle = Preconditions.checkNotNull(handle);
      int slot = dispatchSlot;
      int mixed = ((slot ^ 0x4b | slot & 0x4b) << 1) - ~-(~slot & 0x4b | slot & ~0x4b) - 1;
      dispatchIndex = mixed % 128;
      if (mixed % 2 != 0) {
        throw null;
      }
      return self;
    }

    /**
     * Stores a non-null lifecycle and returns the builder. next is dispatchSlot + 45 and after is
     * dispatchIndex + 71. From slot 1 that gives index 46 and slot 117, which is odd, so the
     * builder is returned.
     */
    private static Object withLifecycle(Object[] data) {
      ViewModelCBuilder self = (ViewModelCBuilder) data[0];
      ViewModelLifecycle lifecycle = (ViewModelLifecycle) data[1];
      int zero = 2 % 2;
      int slot = dispatchSlot;
      int doubled = (slot ^ 0x2d | slot & 0x2d) << 1;
      int negated = -(~slot & 0x2d | slot & ~0x2d);
      int next = ((doubled | negated) << 1) - (negated ^ doubled);
      dispatchIndex = next % 128;
      int parity = next % 2;
      self.lifecycle = Preconditions.checkNotNull(lifecycle);
      int index = dispatchIndex;
      int after = ((index | 0x47) << 1) - (index ^ 0x47);
      dispatchSlot = after % 128;
      if (after % 2 == 0) {
        int crash = 23 / 0;
      }
      return self;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      Object[] data = new Object[]{this, lifecycle};
      int id = System.identityHashCode(this);
      return (ViewModelComponentBuilder) dispatch(data, -448584347, 448584349, id);
    }

    private ViewModelCBuilder withViewModelLifecycle(ViewModelLifecycle lifecycle) {
      Object[] data = new Object[]{this, lifecycle};
      int id = System.identityHashCode(this);
      return (ViewModelCBuilder) dispatch(data, 1339999785, -1339999781, id);
    }

    @Override
    public final ViewModelComponent build() {
      Object[] data = new Object[]{this};
      int id = System.identityHashCode(this);
      return (ViewModelComponent) dispatch(data, 866256073, -866256073, id);
    }

    private CreditTrackerApplication_HiltComponents.ViewModelC buildViewModelC() {
      Object[] data = new Object[]{this};
      int id = System.identityHashCode(this);
      return (CreditTrackerApplication_HiltComponents.ViewModelC) dispatch(data, 1957926770, -1957926769, id);
    }

    /**
     * Forwards with the pair used by buildViewModelC. dispatchSlot becomes dispatchIndex + 91
     * before the call and dispatchIndex + 17 after it; an odd value returns.
     */
    private static Object buildC(Object[] data) {
      Object[] forwarded = new Object[1];
      ViewModelCBuilder self = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) data[0]);
      int zero = 2 % 2;
      int index = dispatchIndex;
      int next = (index & 0x5b) + (index | 0x5b);
      dispatchSlot = next % 128;
      int parity = next % 2;
      CreditTrackerApplication_HiltComponents.ViewModelC component = (CreditTrackerApplication_HiltComponents.ViewModelC) dispatch(forwarded,
          1957926770, -1957926769, System.identityHashCode(self));
      int afterIndex = dispatchIndex;
      int after = (afterIndex & 0x11) + (afterIndex | 0x11);
      dispatchSlot = after % 128;
      if (after % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return component;
    }

    /**
     * Checks both required values, throwing an IllegalStateException for whichever is missing. It
     * then creates a ViewModelCImpl from the singleton, the retained component and the handle.
     * next is dispatchSlot + 105 and after is dispatchSlot + 37; when both are even, the component
     * is returned.
     */
    private static Object buildImpl(Object[] data) {
      ViewModelCBuilder self = (ViewModelCBuilder) data[0];
      int zero = 2 % 2;
      int next = dispatchSlot + 105;
      dispatchIndex = next % 128;
      if (next % 2 != 0) {
        Preconditions.checkBuilderRequirement(self.handle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(self.lifecycle, ViewModelLifecycle.class);
        throw null;
      }
      Preconditions.checkBuilderRequirement(self.handle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(self.lifecycle, ViewModelLifecycle.class);
      SingletonCImpl singletonCImpl = self.singletonCImpl;
      ActivityRetainedCImpl activityRetainedCImpl = self.activityRetainedCImpl;
      SavedStateHandle handle = self.handle;
      ViewModelLifecycle lifecycle = self.lifecycle;
      ViewModelCImpl result = new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, handle);
      int slot = dispatchSlot;
      int shared = slot & 0x25;
      int combined = slot ^ 0x25 | shared;
      int after = (shared ^ combined) + ((combined & shared) << 1);
      dispatchIndex = after % 128;
      if (after % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return result;
    }

    /**
     * Package-visible constructor used by ActivityCImpl. The byte is ignored.
     */
    ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, byte byte0) {
      this(singletonCImpl, activityRetainedCImpl);
    }
  }

  // View-model-scoped component. Its constructor builds the providers for view models that need
  // injected dependencies, and its two map accessors expose them keyed by class.
  static final class ViewModelCImpl extends CreditTrackerApplication_HiltComponents.ViewModelC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These fields are set once by initProviders during construction and read by
     * buildHiltViewModelMap. They hold plain factories rather than DoubleCheck wrappers, so each
     * get() creates a new view model.
     */
    private Provider<CreditViewModel> creditViewModelProvider;

    private Provider<ExperienceViewModel> experienceViewModelProvider;

    private Provider<FTUXPromptViewModel> fTUXPromptViewModelProvider;

    private Provider<GetToKnowYouFormViewModel> getToKnowYouFormViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OfferViewModel> offerViewModelProvider;

    private Provider<ProtectViewModel> protectViewModelProvider;

    private Provider<PushNotificationViewModel> pushNotificationViewModelProvider;

    private Provider<SavedStateHandle> savedStateHandleProvider;

    private Provider<TCPromotionViewModel> tCPromotionViewModelProvider;

    /**
     * Separate from ViewModelCBuilder's counters of the same name; initProviders moves these.
     */
    private static int dispatchSlot = 1;

    private static int dispatchIndex;
        /**
         * Moved only by the two map builders.
         */
        private static int viewModelCounter = 1;
        private static int viewModelMirroredCounter;

    /**
     * The handle is passed in data because initProviders wraps it for the ExperienceViewModel
     * factory. The call uses the same pair as initialize(SavedStateHandle).
     */
    ViewModelCImpl(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam) {
      super();
      Object[] data = new Object[2];
      this.singletonCImpl = singletonCImplParam;
      activityRetainedCImpl = activityRetainedCImplParam;
      data[0] = this;
      data[1] = savedStateHandleParam;
      dispatch(data, -173119075, 173119075, System.identityHashCode(this));
    }

    /**
     * Combines entryId, slotId and payload into a route. Route 1 and route 2 each pick a map
     * builder, and every other value falls through to initProviders.
     */
    public static Object dispatch(Object[] data, int entryId, int slotId, int payload) {
      int notPayload = ~payload;
      int entryOrNotPayload = notPayload | entryId;
      int notSlot = ~slotId;
      int notEntry = ~entryId;
      int route = entryId * -51 + slotId * 53 + ~(entryOrNotPayload | slotId) * 52
          + (~entryOrNotPayload | (~(notSlot | entryId) | ~(notSlot | notPayload))) * -52
          + (~(notEntry | slotId) | ~(notPayload | notEntry)) * 52;
      return route != 1 ? route != 2 ? initProviders(data) : buildHiltViewModelMap(data) : buildHiltViewModelAssistedMap(data);
    }

    /**
     * Builds the view model factories from singleton providers, so the singleton component has to
     * be fully set up first. Tracing from dispatchSlot 1: next is dispatchSlot + 33 = 34, and
     * adjusted is dispatchIndex + 41 = 75, which is odd, so the full branch runs.
     */
    private static Object initProviders(Object[] data) {
      Object[] creditArgs = new Object[3];
      ViewModelCImpl self = (ViewModelCImpl) data[0];
      SavedStateHandle savedStateHandleParam = (SavedStateHandle) data[1];
      int zero = 2 % 2;
      int slot = dispatchSlot;
      int shared = slot & 0x21;
      int combined = slot ^ 0x21 | shared;
      int next = (shared ^ combined) + ((combined & shared) << 1);
      dispatchIndex = next % 128;
      int parity = next % 2;
      // The credit view model factory takes the experience manager, the pages manager and
      // newRelicRepositoryProvider, in this order.
      creditArgs[0] = self.singletonCImpl.experienceManagerProvider;
      creditArgs[1] = self.singletonCImpl.pagesManagerProvider;
      creditArgs[2] = self.singletonCImpl.newRelicRepositoryProvider;
      self.creditViewModelProvider = (CreditViewModel_Factory) CreditViewModel_Factory.dispatch(creditArgs,
          1449346920, -1449346917, (int) System.currentTimeMillis());
      int index = dispatchIndex;
      int doubled = ((index | 0x2a) << 1) - (index ^ 0x2a);
      int adjusted = ~doubled + (doubled << 1);
      dispatchSlot = adjusted % 128;
      if (adjusted % 2 != 0) {
        // The handle is wrapped as a provider before the ExperienceViewModel factory is built,
        // because that factory takes it as its third argument.
        self.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
        self.experienceViewModelProvider = (ExperienceViewModel_Factory) ExperienceViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider,
            self.singletonCImpl.newRelicRepositoryProvider, self.savedStateHandleProvider}, 1872863081, -1872863081,
            (int) System.currentTimeMillis());
        // ftuxNext is dispatchSlot + 113. It is 188 in the trace, which is even, so the returning
        // path follows.
        Provider<Application> applicationProvider = self.singletonCImpl.applicationProvider;
        int ftuxSlot = dispatchSlot;
        int ftuxNext = (ftuxSlot & 0x71) + (ftuxSlot | 0x71);
        dispatchIndex = ftuxNext % 128;
        if (ftuxNext % 2 != 0) {
          self.fTUXPromptViewModelProvider = (FTUXPromptViewModel_Factory) FTUXPromptViewModel_Factory.dispatchState(new Object[]{applicationProvider,
              self.singletonCImpl.pushNotificationRepositoryProvider}, -909615687, 909615687,
              (int) System.currentTimeMillis());
          self.getToKnowYouFormViewModelProvider = (GetToKnowYouFormViewModel_Factory) GetToKnowYouFormViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider},
              -1786132567, 1786132570, (int) System.currentTimeMillis());
          throw null;
        }
        self.fTUXPromptViewModelProvider = (FTUXPromptViewModel_Factory) FTUXPromptViewModel_Factory.dispatchState(new Object[]{applicationProvider,
            self.singletonCImpl.pushNotificationRepositoryProvider}, -909615687, 909615687,
            (int) System.currentTimeMillis());
        self.getToKnowYouFormViewModelProvider = (GetToKnowYouFormViewModel_Factory) GetToKnowYouFormViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider},
            -1786132567, 1786132570, (int) System.currentTimeMillis());
        // LoginViewModel gets the same two providers as the FTUX prompt view model: application
        // and push notification repository.
        self.loginViewModelProvider = (LoginViewModel_Factory) LoginViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.applicationProvider,
            self.singletonCImpl.pushNotificationRepositoryProvider}, 273340141, -273340139,
            (int) System.currentTimeMillis());
        Object[] offerArgs = {self.singletonCImpl.experienceManagerProvider};
        // offerNext is dispatchIndex + 71. With index 60 it is 131, which leaves dispatchSlot at
        // 3.
        int offerIndex = dispatchIndex;
        int offerXor = offerIndex ^ 0x47;
        int offerCarry = -(-((offerIndex & 0x47) << 1));
        int offerNext = (offerXor & offerCarry) + (offerCarry | offerXor);
        dispatchSlot = offerNext % 128;
        int offerParity = offerNext % 2;
        self.offerViewModelProvider = (OfferViewModel_Factory) OfferViewModel_Factory.dispatch(offerArgs,
            -1027143914, 1027143914, (int) System.currentTimeMillis());
        // ProtectViewModel's four providers are gathered in an array and cast back for create.
        // authenticationRepositoryProvider comes from the singleton's initProviders step, so that
        // step has to have run.
        Object[] protectArgs = new Object[4];
        protectArgs[0] = self.singletonCImpl.applicationProvider;
        protectArgs[1] = self.singletonCImpl.defaultITPConfigurationProvider;
        protectArgs[2] = self.singletonCImpl.restClientProvider;
        int protectSlot = dispatchSlot;
        int protectNext = (protectSlot ^ 0x3d) + ((protectSlot & 0x3d) << 1);
        dispatchIndex = protectNext % 128;
        int protectParity = protectNext % 2;
        protectArgs[3] = self.singletonCImpl.authenticationRepositoryProvider;
        self.protectViewModelProvider = (ProtectViewModel_Factory) ProtectViewModel_Factory.create((Provider<Application>) protectArgs[0],
            (Provider<ITPConfigurable>) protectArgs[1], (Provider<RestClient>) protectArgs[2],
            (Provider<AuthenticationRepository>) protectArgs[3]);
        self.pushNotificationViewModelProvider = (PushNotificationViewModel_Factory) PushNotificationViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.pushNotificationRepositoryProvider},
            281916579, -281916579, (int) System.currentTimeMillis());
        // promotionNext is dispatchIndex + 29. With index 64 it is 93, which is odd, so the TC
        // promotion factory is created on the path that returns null.
        int promotionIndex = dispatchIndex;
        int promotionShared = promotionIndex & 0x1d;
        int promotionNext = promotionShared - ~-(-(promotionIndex ^ 0x1d | promotionShared)) - 1;
        dispatchSlot = promotionNext % 128;
        if (promotionNext % 2 == 0) {
          self.tCPromotionViewModelProvider = (TCPromotionViewModel_Factory) TCPromotionViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.restClientProvider},
              1563023681, -1563023681, (int) System.currentTimeMillis());
          ((Object) null).hashCode();
          throw null;
        }
        self.tCPromotionViewModelProvider = (TCPromotionViewModel_Factory) TCPromotionViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.restClientProvider},
            1563023681, -1563023681, (int) System.currentTimeMillis());
        return null;
      }
      // Reached when adjusted is even. It wraps the handle and reads two providers, then throws
      // before any further factory exists.
      self.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
      Provider<ExperienceManagerApi> experienceManagerProvider = self.singletonCImpl.experienceManagerProvider;
      Provider<NewRelicRepository> newRelicRepositoryProvider = self.singletonCImpl.newRelicRepositoryProvider;
      SingletonCImpl singletonCImpl = self.singletonCImpl;
      throw null;
    }

        // Builds the lazy class-key map of all view model providers.
        private static Object buildHiltViewModelMap(Object[] os) {
            ViewModelCImpl impl = (ViewModelCImpl) os[0];
            int i = 2 % 2;
            int i1 = viewModelCounter;
            int i2 = (i1 ^ 0x2f) + ((i1 & 0x2f) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i2 % 128;
            int i3 = i2 % 2;
            // Entries follow the same name order as the key map in ActivityCImpl.write. Factories
            // for view models without dependencies are created fresh through their own dispatch,
            // while the rest come from fields set in initProviders. From viewModelCounter 1, the
            // mirrored counter becomes 48.
            ImmutableMap.Builder builder = ImmutableMap.builder()
                    .put(BottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.value,
                    (BottomSheetViewModel_Factory) BottomSheetViewModel_Factory.dispatch(new Object[0],
                    -827762644, 827762646, (int) System.currentTimeMillis()))
                    .put(CancellationCompleteBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.decodedName,
                    (CancellationCompleteBottomSheetViewModel_Factory) CancellationCompleteBottomSheetViewModel_Factory.dispatch(new Object[0],
                    -596995222, 596995222, (int) System.currentTimeMillis()));
            String s = CancellationConfirmationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.keyName;
            int i4 = viewModelCounter;
            int i5 = i4 & 0x41;
            int i6 = (i4 | 0x41) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i8 % 128;
            int i9 = i8 % 2;
            ImmutableMap.Builder builder1 = builder.put(s,
                    (CancellationConfirmationBottomSheetViewModel_Factory) CancellationConfirmationBottomSheetViewModel_Factory.dispatch(new Object[0],
                    -1494925095, 1494925097, (int) System.currentTimeMillis()))
                    .put(CreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.keyName,
                    impl.creditViewModelProvider)
                    .put(EmailInformationalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.label,
                    (EmailInformationalBottomSheetViewModel_Factory) EmailInformationalBottomSheetViewModel_Factory.dispatch(new Object[0],
                    1299666079, -1299666077, (int) System.currentTimeMillis()));
            // i13 is viewModelCounter + 57. It is 58 in the trace, which is even, so the test
            // below passes without effect.
            int i10 = viewModelCounter;
            int i11 = i10 & 0x39;
            int i12 = i10 ^ 0x39 | i11;
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i13 % 128;
            int i14 = i13 % 2;
            ImmutableMap.Builder builder2 = builder1.put(ExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.experienceViewModelProvider)
                    .put(FTUXPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.decodedString,
                    impl.fTUXPromptViewModelProvider);
            String s1 = FormComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.label;
            if (i14 != 0) {
                int i15 = 93 / 0;
            }
            int mirrored = ViewModelCImpl.viewModelMirroredCounter;
            // i15 is the mirrored counter + 81. It is 139 in the trace, so viewModelCounter
            // becomes 11.
            int i15 = (mirrored & ~0x51 | ~mirrored & 0x51) - ~((mirrored & 0x51) << 1) - 1;
            viewModelCounter = i15 % 128;
            int i16 = i15 % 2;
            ImmutableMap.Builder builder3 = builder2.put(s1,
                    (FormComponentViewModel_Factory) FormComponentViewModel_Factory.dispatch(new Object[0],
                    -1930502034, 1930502034, (int) System.currentTimeMillis()))
                    .put(GetToKnowYouFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey.decryptedValue,
                    impl.getToKnowYouFormViewModelProvider)
                    .put(ITPWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.decodedValue,
                    (ITPWebViewViewModel_Factory) ITPWebViewViewModel_Factory.dispatch(new Object[0],
                    306097031, -306097028, (int) System.currentTimeMillis()));
            int mirrored1 = ViewModelCImpl.viewModelMirroredCounter;
            int i17 = ((mirrored1 | 0x7b) << 1) - (mirrored1 ^ 0x7b);
            viewModelCounter = i17 % 128;
            int i18 = i17 % 2;
            ImmutableMap.Builder builder4 = builder3.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.name,
                    impl.loginViewModelProvider)
                    .put(NavPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.decodedText,
                    (NavPanelViewModel_Factory) NavPanelViewModel_Factory.dispatch(new Object[0], -293547070, 293547071,
                    (int) System.currentTimeMillis()));
            String s2 = OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
            int i19 = viewModelCounter;
            // i20 is viewModelCounter + 21. With i17 having set the counter to 53, this is 74,
            // which is even, so the else branch adds the offer, popover and protect entries.
            int i20 = (i19 & 0x15) + (i19 | 0x15);
            ViewModelCImpl.viewModelMirroredCounter = i20 % 128;
            ImmutableMap.Builder builder5;
            if (i20 % 2 != 0) {
                builder5 = builder4.put(s2, impl.offerViewModelProvider)
                        .put(PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        (PopoverModalViewModel_Factory) PopoverModalViewModel_Factory.dispatch(new Object[0],
                        -39855852, 39855852, (int) System.currentTimeMillis()))
                        .put(ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.keyName,
                        impl.protectViewModelProvider);
                int i21 = 0 / 0;
            } else {
                builder5 = builder4.put(s2, impl.offerViewModelProvider)
                        .put(PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        (PopoverModalViewModel_Factory) PopoverModalViewModel_Factory.dispatch(new Object[0],
                        -39855852, 39855852, (int) System.currentTimeMillis()))
                        .put(ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.keyName,
                        impl.protectViewModelProvider);
            }
            ImmutableMap.Builder builder6 = builder5.put(PushNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.value,
                    impl.pushNotificationViewModelProvider)
                    .put(TCPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.keyName,
                    impl.tCPromotionViewModelProvider);
            String s3 = TopNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.secretValue;
            int mirrored2 = ViewModelCImpl.viewModelMirroredCounter;
            int i21 = (mirrored2 ^ 2) + ((mirrored2 & 2) << 1) - 1;
            viewModelCounter = i21 % 128;
            int i22 = i21 % 2;
            // The finished map of name strings is wrapped by LazyClassKeyMap.of so lookups by
            // Class work, which matches the declared Map<Class<?>, Provider<ViewModel>>. A
            // repeated key would make build() throw an IllegalArgumentException.
            Map map = LazyClassKeyMap.of(builder6.put(s3,
                    (TopNavigationViewModel_Factory) TopNavigationViewModel_Factory.dispatch(new Object[0], -160666273,
                    160666274, (int) System.currentTimeMillis())).build());
            int mirrored3 = ViewModelCImpl.viewModelMirroredCounter;
            // i25 is the mirrored counter + 119. It is 193 in the trace, which is odd, so the map
            // is returned.
            int i23 = (mirrored3 ^ 0x77 | mirrored3 & 0x77) << 1;
            int i24 = -(~mirrored3 & 0x77 | mirrored3 & ~0x77);
            int i25 = (i23 & i24) + (i24 | i23);
            viewModelCounter = i25 % 128;
            if (i25 % 2 == 0) {
                throw null;
            }
            return map;
        }

        // No assisted view model factories are bound, so the map is empty.
        private static Object buildHiltViewModelAssistedMap(Object[] os) {
            // i1 is viewModelMirroredCounter + 1. After a map build leaves the mirrored counter at
            // 74, i1 is 75, which is odd, and the empty map is returned.
            ViewModelCImpl impl = (ViewModelCImpl) os[0];
            int i = 2 % 2;
            int i1 = viewModelMirroredCounter + 1;
            viewModelCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ImmutableMap.of();
                throw null;
            }
            return ImmutableMap.of();
        }

        /**
         * Each accessor passes only this component, and the result is cast from Object to the
         * declared map type.
         */
        @Override
        public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) dispatch(new Object[]{this}, -1284114107, 1284114109,
                    System.identityHashCode(this));
        }

        @Override
        public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return (Map) dispatch(new Object[]{this}, 872636013, -872636012, System.identityHashCode(this));
        }

        // Sets up the view model providers for the given saved state.
        private void initialize(SavedStateHandle handle) {
            // Uses the same code pair and identity hash as the constructor's dispatch.
            dispatch(new Object[]{this, handle}, -173119075, 173119075, System.identityHashCode(this));
        }
  }
}
