package com.velberen.credittracker.coreapp.application;

import androidx.fragment.app.Fragment;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.shared.ui.DeepLinkActivity;
import com.velberen.credittracker.shared.ui.ExperienceActivity;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  private static int secondaryCounter;
  private static int primaryCounter = 1;

  /**
   * Per-activity component; each inject method hands the activity to dispatch along with its own
   * code pair and returns the same activity after injection.
   */
  static final class ActivityCImpl extends CreditTrackerApplication_HiltComponents.ActivityC {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private final ActivityCImpl activityCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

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
     * Each inject method uses a distinct code pair, so copying one method to add a new activity
     * type without changing its pair would run the wrong injection.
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

  static final class ActivityRetainedCBuilder
      implements CreditTrackerApplication_HiltComponents.ActivityRetainedC.Builder {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final SingletonCImpl singletonCImpl;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      // The selector depends on codeA, codeB and identity together; each public method passes its
      // own fixed pair plus its identity hash, and those pairs must stay matched to the branch
      // below when handlers are added or reordered.
      int selector = codeA * 989 + codeB * -987
          + (~(notCodeB | notIdentity | codeA) | ~(codeA | codeB | identity)) * 988
          + (codeA | notCodeB) * -988
          + (~(codeA | notIdentity | codeB) | (~(identity | notCodeB) | ~(~codeA | notCodeB))) * 988;
      // Selector 1 sets the holder, 2 creates the component, 3 runs the build path, and any other
      // value goes to the holder-forwarding handler.
      return selector != 1
          ? selector != 2 ? selector != 3 ? savedStateHandleHolderImpl(args) : buildImpl(args)
          : buildActivityRetainedCImpl(args) : setSavedStateHandleHolderImpl(args);
    }

    private static Object buildImpl(Object[] args) {
      Object[] forwardArgs = new Object[1];
      // The builder is copied into a fresh one-element array so the nested dispatch sees only the
      // builder, not any extra arguments the caller passed.
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) (forwardArgs[0] = (ActivityRetainedCBuilder) args[0]);
      int zero = 2 % 2;
      int counter = primaryCounter;
      int masked = counter & 0x11;
      int merged = counter ^ 0x11 | masked;
      int next = (masked ^ merged) + ((merged & masked) << 1);
      secondaryCounter = next % 128;
      int parity = next % 2;
      // build() reaches the component-creating handler through a second dispatch with the same
      // code pair that buildActivityRetainedC() uses.
      CreditTrackerApplication_HiltComponents.ActivityRetainedC component = (CreditTrackerApplication_HiltComponents.ActivityRetainedC) dispatch(forwardArgs,
          -370974803, 370974805, System.identityHashCode(builder));
      int after = primaryCounter + 115;
      secondaryCounter = after % 128;
      if (after % 2 != 0) {
        int trap = 0 / 0;
      }
      return component;
    }

    private static Object savedStateHandleHolderImpl(Object[] args) {
      Object[] forwardArgs = new Object[2];
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      forwardArgs[0] = builder;
      // The public savedStateHandleHolder(...) forwards the builder and holder with the same code
      // pair as setSavedStateHandleHolder, so both paths end in the same null check and field
      // write.
      forwardArgs[1] = (SavedStateHandleHolder) args[1];
      int zero = 2 % 2;
      int counter = secondaryCounter + 79;
      primaryCounter = counter % 128;
      ActivityRetainedCBuilder result;
      if (counter % 2 == 0) {
        // Both branches make the same forwarding call; only what follows the call differs.
        result = (ActivityRetainedCBuilder) dispatch(forwardArgs, 740763141, -740763140, System.identityHashCode(builder));
        int trap = 49 / 0;
      } else {
        result = (ActivityRetainedCBuilder) dispatch(forwardArgs, 740763141, -740763140, System.identityHashCode(builder));
      }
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

    private static Object setSavedStateHandleHolderImpl(Object[] args) {
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      SavedStateHandleHolder holder = (SavedStateHandleHolder) args[1];
      int zero = 2 % 2;
      int counter = primaryCounter;
      int masked = counter & 0x43;
      int next = masked - ~-(-(counter ^ 0x43 | masked)) - 1;
      secondaryCounter = next % 128;
      int parity = next % 2;
      // A null holder is rejected here before the field is written, so the builder never keeps a
      // null holder.
      builder.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      int counterAfter = primaryCounter;
      int maskedAfter = counterAfter & 0x71;
      int mergedAfter = counterAfter ^ 0x71 | maskedAfter;
      int after = ((maskedAfter | mergedAfter) << 1) - (mergedAfter ^ maskedAfter);
      secondaryCounter = after % 128;
      if (after % 2 != 0) {
        int trap = 79 / 0;
      }
      return builder;
    }

    private static Object buildActivityRetainedCImpl(Object[] args) {
      ActivityRetainedCBuilder builder = (ActivityRetainedCBuilder) args[0];
      int zero = 2 % 2;
      // build() fails here unless savedStateHandleHolder(...) was called first with a non-null
      // holder, so a retained component is never created without one.
      Preconditions.checkBuilderRequirement(builder.savedStateHandleHolder, SavedStateHandleHolder.class);
      SingletonCImpl singletonCImpl = builder.singletonCImpl;
      SavedStateHandleHolder holder = builder.savedStateHandleHolder;
      // The retained component gets only the singleton component; the stored holder is read but
      // not passed on.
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
     * Returns the builder itself, so calls can be chained before build().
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

    private CreditTrackerApplication_HiltComponents.ActivityRetainedC buildActivityRetainedC() {
      return (CreditTrackerApplication_HiltComponents.ActivityRetainedC) dispatch(new Object[]{this}, -370974803,
          370974805, System.identityHashCode(this));
    }

    /**
     * Package-private entry for the enclosing component; the byte argument is ignored and only
     * selects this overload.
     */
    ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, byte b) {
      this(singletonCImpl);
    }
  }

  static final class ActivityRetainedCImpl extends CreditTrackerApplication_HiltComponents.ActivityRetainedC {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private final SingletonCImpl singletonCImpl;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      // The selector uses the same inputs as the builder's dispatch; selector 1 initializes
      // providers, 2 returns the lifecycle, and anything else returns a new activity builder.
      int selector = codeA * 934 + codeB * -932 + (~(~codeA | notIdentity) | notCodeB) * -933
          + (~(notIdentity | notCodeB) | ~(notCodeB | codeA)) * 933 + ~(codeA | codeB) * 933;
      return selector != 1 ? selector != 2 ? activityComponentBuilderImpl(args) : activityRetainedLifecycleImpl(args) : initializeImpl(args);
    }

    /**
     * The singleton field must be set before dispatch runs, because the handlers read it from the
     * passed instance.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      super();
      Object[] args = new Object[1];
      this.singletonCImpl = singletonCImpl;
      args[0] = this;
      // The constructor runs provider setup through dispatch, so activityRetainedLifecycleProvider
      // is assigned before any other method on this component can use it.
      dispatch(args, -1757963050, 1757963051, System.identityHashCode(this));
    }

    private static Object initializeImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      int counter = secondaryCounter;
      int next = ((counter | 0x58) << 1) - (counter ^ 0x58) - 1;
      primaryCounter = next % 128;
      if (next % 2 == 0) {
        // The provider is wrapped with DoubleCheck, so every get() on this component returns one
        // shared lifecycle instance.
        component.activityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        ((Object) null).hashCode();
        throw null;
      }
      // This is the normal assignment path; the method returns null because callers use it only
      // for its side effect.
      component.activityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
      int counterAfter = secondaryCounter;
      int maskedAfter = counterAfter & 0x4d;
      int after = maskedAfter + (counterAfter ^ 0x4d | maskedAfter);
      primaryCounter = after % 128;
      int parity = after % 2;
      return null;
    }

    private static Object activityComponentBuilderImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      // Each call creates a new activity builder that shares this component's singleton and
      // retained components; builders are never reused.
      ActivityCBuilder builder = new ActivityCBuilder(component.singletonCImpl, component.activityRetainedCImpl, (byte) 0);
      int counter = secondaryCounter;
      int next = (counter & 0x41) + (counter | 0x41);
      primaryCounter = next % 128;
      int parity = next % 2;
      return builder;
    }

    private static Object activityRetainedLifecycleImpl(Object[] args) {
      ActivityRetainedCImpl component = (ActivityRetainedCImpl) args[0];
      int zero = 2 % 2;
      int counter = primaryCounter;
      int next = (counter ^ 0x56) + ((counter & 0x56) << 1) - 1;
      secondaryCounter = next % 128;
      int parity = next % 2;
      // Reads through the provider set during construction; calling this before initialization
      // would find a null field.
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
     * Runs the same setup as the constructor; calling it again replaces the provider, so later
     * lookups get a different lifecycle instance.
     */
    private void initialize() {
      dispatch(new Object[]{this}, -1757963050, 1757963051, System.identityHashCode(this));
    }
  }

  /**
   * Entry builder for the singleton component; applicationContextModule(...) must be called before
   * build().
   */
  public static final class Builder {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private ApplicationContextModule applicationContextModule;

    // Every entry point routes through here; the handler is chosen from the two call codes.
    public static Object dispatch(Object[] args, int codeA, int codeB, int identity) {
      int notCodeB = ~codeB;
      int notIdentity = ~identity;
      int eitherNot = notCodeB | notIdentity;
      // A selector of 1 builds the component; every other value sets the module, so a wrong code
      // pair silently takes the setter path.
      return codeA * 51 + codeB * -49 + (codeA | identity) * -50
          + (~(~codeA | notCodeB | identity) | ~(eitherNot | codeA)) * 50
          + (~(codeA | notIdentity) | (~(notCodeB | codeA) | ~eitherNot)) * 50 != 1
          ? applicationContextModuleImpl(args) : buildImpl(args);
    }

    private Builder() {}

    private static Object applicationContextModuleImpl(Object[] args) {
      Builder builder = (Builder) args[0];
      ApplicationContextModule module = (ApplicationContextModule) args[1];
      int zero = 2 % 2;
      int counter = secondaryCounter;
      int masked = counter & 0x39;
      int merged = counter | 0x39;
      int next = (masked & merged) + (merged | masked);
      primaryCounter = next % 128;
      int parity = next % 2;
      // A null module is rejected before assignment, so the builder never stores null.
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
      int after = (maskedAfter & mergedAfter) + (mergedAfter | maskedAfter);
      secondaryCounter = after % 128;
      int parityAfter = after % 2;
      return builder;
    }

    private static Object buildImpl(Object[] args) {
      Builder builder = (Builder) args[0];
      int zero = 2 % 2;
      // build() fails unless a module was supplied, because the singleton component cannot be
      // created without an application context module.
      Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
      // Each build() call creates a new singleton component from the same module; the builder does
      // not cache it.
      SingletonCImpl component = new SingletonCImpl(builder.applicationContextModule);
      int counter = secondaryCounter;
      int masked = counter & 0x1d;
      int merged = -(-(counter ^ 0x1d | masked));
      int next = (masked & merged) + (merged | masked);
      primaryCounter = next % 128;
      int parity = next % 2;
      return component;
    }

    public final CreditTrackerApplication_HiltComponents.SingletonC build() {
      return (CreditTrackerApplication_HiltComponents.SingletonC) dispatch(new Object[]{this}, 1191281312, -1191281311,
          System.identityHashCode(this));
    }

    /**
     * Returns this builder so the call can be chained into build().
     */
    public final Builder applicationContextModule(ApplicationContextModule module) {
      return (Builder) dispatch(new Object[]{this, module}, -1253305267, 1253305267, System.identityHashCode(this));
    }

    /**
     * Package-private entry for the enclosing class; the byte argument is ignored.
     */
    Builder(byte b) {
      this();
    }
  }

  /**
   * Builder for fragment components, holding the parent singleton, retained and activity
   * components that every fragment component is created from.
   */
  static final class FragmentCBuilder implements CreditTrackerApplication_HiltComponents.FragmentC.Builder {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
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
      // Selector 1 sets the fragment, 2 creates the component, 3 runs the build path, and any
      // other value takes the fragment-forwarding handler, the same layout as the
      // retained-component builder.
      return selector != 1 ? selector != 2 ? selector != 3 ? fragmentImpl(args) : buildImpl(args) : buildFragmentCImpl(args)
          : setFragmentImpl(args);
    }
  }
}
