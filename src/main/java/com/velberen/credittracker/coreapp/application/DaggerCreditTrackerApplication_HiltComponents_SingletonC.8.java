package com.velberen.credittracker.coreapp.application;
import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_Factory;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_Factory;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_Factory;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_Factory;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_Factory;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_Factory;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_Factory;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the generated singleton component. Each nested class keeps its own dispatchSlot and
 * dispatchIndex counters, separate from these outer ones.
 */
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  // Routing state, updated on every dispatch.
  private static int dispatchSlot;
  private static int dispatchIndex = 1;

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle that build() requires. Every public
   * setter and build() goes through dispatch with the receiver as the first element of an
   * Object[].
   */
  static final class ViewModelCBuilder implements CreditTrackerApplication_HiltComponents.ViewModelC.Builder {

    private static int dispatchSlot = 1;

    private static int dispatchIndex;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle handle;

    private ViewModelLifecycle lifecycle;

    /**
     * Each builder is tied to one singleton component and one activity-retained component. The
     * ViewModel component it builds reads its providers from them.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam) {
      singletonCImpl = singletonCImplParam;
      activityRetainedCImpl = activityRetainedCImplParam;
    }

    /**
     * Repacks the builder and handle into a new array and forwards them through the same dispatch
     * ids as withSavedStateHandle, so both paths reach the same handler.
     */
    private static Object forwardSavedStateHandle(Object[] data) {
      Object[] forwarded = new Object[2];
      ViewModelCBuilder self = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) data[0]);
      forwarded[1] = (SavedStateHandle) data[1];
      // The remainder is always 0 and the value is never read.
      int zero = 2 % 2;
      int slot = dispatchSlot;
      int shared = slot & 0x6f;
      int next = ((slot | 0x6f) & ~shared) + (shared << 1);
      // Java remainders keep the sign of the dividend, so these counters stay between -127 and
      // 127.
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
     * Stores the handle on the builder. checkNotNull throws at this call for a null handle, so
     * build() never sees a null handle set through here.
     */
    private static Object withHandle(Object[] data) {
      ViewModelCBuilder self = (ViewModelCBuilder) data[0];
      SavedStateHandle handle = (SavedStateHandle) data[1];
      int zero = 2 % 2;
      // Example: with dispatchSlot at 1, next is 72, dispatchIndex becomes 72 and parity is 0.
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
     * Stores the lifecycle. A null lifecycle fails here rather than at build().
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
      // This sum equals index + 0x47; for example, an index of 0 gives 71.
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
     * Forwards to the buildViewModelC dispatch ids and returns the component that call produces.
     */
    private static Object buildC(Object[] data) {
      Object[] forwarded = new Object[1];
      ViewModelCBuilder self = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) data[0]);
      int zero = 2 % 2;
      int index = dispatchIndex;
      // (a & b) + (a | b) equals a + b, so next is index + 0x5b; for example, 0 gives 91.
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
     * Checks that both builder inputs are present before creating the component.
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
      // Copies the fields into locals after the checks, so the constructor gets the values that
      // were checked.
      SingletonCImpl singletonCImpl = self.singletonCImpl;
      ActivityRetainedCImpl activityRetainedCImpl = self.activityRetainedCImpl;
      SavedStateHandle handle = self.handle;
      ViewModelLifecycle lifecycle = self.lifecycle;
      // Only the handle is passed on. The lifecycle is checked above but is not handed to
      // ViewModelCImpl.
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
     * The extra byte parameter gives this constructor a different signature from the private one.
     * The value is ignored.
     */
    ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, byte byte0) {
      this(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * ViewModel-scoped component. It holds one provider per ViewModel, and the providers are filled
   * in when the component is constructed.
   */
  static final class ViewModelCImpl extends CreditTrackerApplication_HiltComponents.ViewModelC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, kept in the same shape as the other component fields.
     */
    private final ViewModelCImpl viewModelCImpl = this;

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

    private static int dispatchSlot = 1;

    private static int dispatchIndex;

    /**
     * The parent components must be assigned before dispatch, because provider setup reads
     * singletonCImpl fields.
     */
    ViewModelCImpl(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam) {
      super();
      Object[] data = new Object[2];
      this.singletonCImpl = singletonCImplParam;
      activityRetainedCImpl = activityRetainedCImplParam;
      data[0] = this;
      data[1] = savedStateHandleParam;
      // Runs provider setup with this component and the handle packed as data[0] and data[1].
      dispatch(data, -173119075, 173119075, System.identityHashCode(this));
    }

    /**
     * Combines entryId, slotId and payload into a route. Route 1 and route 2 each pick a dedicated
     * handler, and every other value falls through to initProviders.
     */
    public static Object dispatch(Object[] data, int entryId, int slotId, int payload) {
      int notPayload = ~payload;
      int entryOrNotPayload = notPayload | entryId;
      int notSlot = ~slotId;
      int notEntry = ~entryId;
      int route = entryId * -51 + slotId * 53 + ~(entryOrNotPayload | slotId) * 52
          + (~entryOrNotPayload | (~(notSlot | entryId) | ~(notSlot | notPayload))) * -52
          + (~(notEntry | slotId) | ~(notPayload | notEntry)) * 52;
      return route != 1 ? route != 2 ? initProviders(data) : initPrimary(data) : initSecondary(data);
    }

    /**
     * Expects data[0] to be the component and data[1] to be its SavedStateHandle. It wires each
     * ViewModel factory from the singleton's providers.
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
      // The CreditViewModel factory takes three providers in this fixed order: experience manager,
      // settings, then New Relic repository.
      creditArgs[0] = self.singletonCImpl.experienceManagerProvider;
      creditArgs[1] = self.singletonCImpl.settingsProvider;
      creditArgs[2] = self.singletonCImpl.newRelicRepositoryProvider;
      self.creditViewModelProvider = (CreditViewModel_Factory) CreditViewModel_Factory.dispatch(creditArgs,
          1449346920, -1449346917, (int) System.currentTimeMillis());
      int index = dispatchIndex;
      int doubled = ((index | 0x2a) << 1) - (index ^ 0x2a);
      int adjusted = ~doubled + (doubled << 1);
      dispatchSlot = adjusted % 128;
      if (adjusted % 2 != 0) {
        // The handle is wrapped as a provider before the ExperienceViewModel factory is built,
        // because that factory takes it as its fifth argument.
        self.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
        self.experienceViewModelProvider = (ExperienceViewModel_Factory) ExperienceViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider,
            self.singletonCImpl.newRelicRepositoryProvider, self.singletonCImpl.offerRepositoryProvider,
            self.singletonCImpl.experienceRepositoryProvider, self.savedStateHandleProvider}, 1872863081, -1872863081,
            (int) System.currentTimeMillis());
        // Read once and passed to the FTUX factory. The login factory below reads the same field
        // again.
        Provider<Application> applicationProvider = self.singletonCImpl.applicationProvider;
        int ftuxSlot = dispatchSlot;
        int ftuxNext = (ftuxSlot & 0x71) + (ftuxSlot | 0x71);
        dispatchIndex = ftuxNext % 128;
        if (ftuxNext % 2 != 0) {
          self.fTUXPromptViewModelProvider = (FTUXPromptViewModel_Factory) FTUXPromptViewModel_Factory.dispatch(new Object[]{applicationProvider,
              self.singletonCImpl.pushRepositoryProvider}, -909615687, 909615687,
              (int) System.currentTimeMillis());
          self.getToKnowYouFormViewModelProvider = (GetToKnowYouFormViewModel_Factory) GetToKnowYouFormViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider},
              -1786132567, 1786132570, (int) System.currentTimeMillis());
          throw null;
        }
        self.fTUXPromptViewModelProvider = (FTUXPromptViewModel_Factory) FTUXPromptViewModel_Factory.dispatch(new Object[]{applicationProvider,
            self.singletonCImpl.pushRepositoryProvider}, -909615687, 909615687,
            (int) System.currentTimeMillis());
        self.getToKnowYouFormViewModelProvider = (GetToKnowYouFormViewModel_Factory) GetToKnowYouFormViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.experienceManagerProvider},
            -1786132567, 1786132570, (int) System.currentTimeMillis());
        self.loginViewModelProvider = (LoginViewModel_Factory) LoginViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.applicationProvider,
            self.singletonCImpl.pushRepositoryProvider}, 273340141, -273340139,
            (int) System.currentTimeMillis());
        // OfferViewModel depends only on the experience manager provider.
        Object[] offerArgs = {self.singletonCImpl.experienceManagerProvider};
        int offerIndex = dispatchIndex;
        int offerXor = offerIndex ^ 0x47;
        int offerCarry = -(-((offerIndex & 0x47) << 1));
        int offerNext = (offerXor & offerCarry) + (offerCarry | offerXor);
        dispatchSlot = offerNext % 128;
        int offerParity = offerNext % 2;
        self.offerViewModelProvider = (OfferViewModel_Factory) OfferViewModel_Factory.dispatch(offerArgs,
            -1027143914, 1027143914, (int) System.currentTimeMillis());
        // The protect factory expects application, device, rest client and user providers, in that
        // order. Slot 3 is filled after the counter update below.
        Object[] protectArgs = new Object[4];
        protectArgs[0] = self.singletonCImpl.applicationProvider;
        protectArgs[1] = self.singletonCImpl.deviceProvider;
        protectArgs[2] = self.singletonCImpl.restClientProvider;
        int protectSlot = dispatchSlot;
        int protectNext = (protectSlot ^ 0x3d) + ((protectSlot & 0x3d) << 1);
        dispatchIndex = protectNext % 128;
        int protectParity = protectNext % 2;
        protectArgs[3] = self.singletonCImpl.userProvider;
        self.protectViewModelProvider = (ProtectViewModel_Factory) ProtectViewModel_Factory.dispatch(protectArgs,
            712232449, -712232448, (int) System.currentTimeMillis());
        self.pushNotificationViewModelProvider = (PushNotificationViewModel_Factory) PushNotificationViewModel_Factory.dispatch(new Object[]{self.singletonCImpl.pushRepositoryProvider},
            281916579, -281916579, (int) System.currentTimeMillis());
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
      // On this path the handle provider is set and two providers are read, but no ViewModel
      // factory is assigned.
      self.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
      Provider<ExperienceManagerApi> experienceManagerProvider = self.singletonCImpl.experienceManagerProvider;
      Provider<NewRelicRepository> newRelicRepositoryProvider = self.singletonCImpl.newRelicRepositoryProvider;
      SingletonCImpl singletonCImpl = self.singletonCImpl;
      throw null;
    }
  }
}
