package com.velberen.credittracker.coreapp.application;

import android.app.Activity;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.shared.ui.DeepLinkActivity;
import com.velberen.credittracker.shared.ui.ExperienceActivity;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Entry point of the singleton component. It hands out builders and holds the nested
 * activity-level builder and component.
 */
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
    /**
     * Static counters shared by every call in this class. Each update reduces them modulo 128 and
     * reads only their parity, so they carry no component state.
     */
    private static int branchState;
    private static int branchSeed = 1;

    // The integer arguments are ignored; this always creates a new builder.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return newBuilder(args);
    }

    /**
     * Every call creates a new Builder and never reuses one. The counter arithmetic below does not
     * affect the result.
     */
    private static Object newBuilder(Object[] args) {
        int i = 2 % 2;
        Builder builder = new Builder((byte) 0);
        int i1 = branchState;
        int i2 = (i1 ^ 2) + ((i1 & 2) << 1) - 1;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return builder;
    }

    public static Builder builder() {
        // The empty argument array is enough because newBuilder reads nothing from it.
        return (Builder) dispatch(new Object[0], -632583757, 632583757, (int) System.currentTimeMillis());
    }

    /**
     * Builds one activity-scoped component. A builder is tied to the singleton and retained
     * components it was created with, and those two fields never change.
     */
    static final class ActivityCBuilder implements CreditTrackerApplication_HiltComponents.ActivityC.Builder {
        /**
         * These counters are separate from the outer class's counters of the same name. They are
         * shared by all instances of this builder.
         */
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * This field stays null until activity(...) is called. build() depends on it being set.
         */
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        // Chooses the implementation from a value computed out of the integer arguments.
        public static Object dispatch(Object[] args, int i, int i1, int i2) {
            // The first two arguments act as a matched pair at each call site. Changing either
            // number changes which private method runs, so the constants passed by the public
            // methods must stay paired as they are.
            int i3 = ~i1;
            int i4 = ~i2;
            int i5 = ~(i4 | i);
            int i6 = i * -711 + i1 * 713 + (~(i3 | i) | i5) * -712 + (~(i | i1 | i2) | ~(i3 | i4 | i)) * -712
                    + (i3 | i5) * 712;
            // Selector results 1, 2 and 3 map to setActivity, buildActivityC and buildComponent.
            // Every other result falls through to attachActivity.
            return i6 != 1
                    ? i6 != 2 ? i6 != 3 ? attachActivity(args) : buildComponent(args)
                    : buildActivityC(args) : setActivity(args);
        }

        /**
         * This passes the builder and the activity back through dispatch with a different selector
         * pair. The builder that comes back is the one it returns.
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
         * This passes the builder back through dispatch with the same selector pair that
         * createActivityC uses.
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
         * The builder only stores the two enclosing components. The activity is supplied later
         * through activity(...).
         */
        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * args[0] must be an ActivityCBuilder and args[1] an Activity. A wrong type fails with
         * ClassCastException before any state changes.
         */
        private static Object setActivity(Object[] args) {
            ActivityCBuilder builder = (ActivityCBuilder) args[0];
            Activity activity = (Activity) args[1];
            int i = 2 % 2;
            int i1 = branchSeed;
            int i2 = (i1 & 0x26) + (i1 | 0x26) - 1;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            // A null activity throws NullPointerException here, so builder.activity is never
            // assigned null through this path.
            Activity activity1 = Preconditions.checkNotNull(activity);
            if (i3 != 0) {
                builder.activity = activity1;
                int i4 = 43 / 0;
            } else {
                builder.activity = activity1;
            }
            int i4 = branchState;
            int i5 = (i4 & ~0x21 | ~i4 & 0x21) + ((i4 & 0x21) << 1);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            // The same builder is returned, so callers can chain activity(...) and build().
            return builder;
        }

        /**
         * args[0] must be a builder whose activity has already been set.
         */
        private static Object buildActivityC(Object[] args) {
            ActivityCBuilder builder = (ActivityCBuilder) args[0];
            int i = 2 % 2;
            // Throws IllegalStateException if activity(...) was never called, so the builder must
            // receive an activity before build().
            Preconditions.checkBuilderRequirement(builder.activity, Activity.class);
            SingletonCImpl singletonCImpl = builder.singletonCImpl;
            ActivityRetainedCImpl activityRetainedCImpl = builder.activityRetainedCImpl;
            Activity activity = builder.activity;
            // Each call creates a new ActivityCImpl that shares the builder's singleton and
            // retained components. Building twice gives two distinct components.
            ActivityCImpl activityCImpl = new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
            int i1 = branchSeed;
            int i2 = i1 & 0x4b;
            int i3 = (i1 | 0x4b) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            branchState = i5 % 128;
            int i6 = i5 % 2;
            return activityCImpl;
        }

        /**
         * Public Hilt entry point. It routes through dispatch with its own selector pair and casts
         * the result to ActivityComponent.
         */
        @Override
        public final ActivityComponent build() {
            return (ActivityComponent) dispatch(new Object[]{this}, -749845967, 749845970,
                    System.identityHashCode(this));
        }

        /**
         * This uses the same selector pair as buildComponent, so both reach the same private
         * method.
         */
        private CreditTrackerApplication_HiltComponents.ActivityC createActivityC() {
            return (CreditTrackerApplication_HiltComponents.ActivityC) dispatch(new Object[]{this},
                    415739397, -415739395, System.identityHashCode(this));
        }

        /**
         * Public setter from ActivityComponentBuilder. The cast requires the dispatched method to
         * return this builder.
         */
        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            return (ActivityComponentBuilder) dispatch(new Object[]{this, activity}, -661044344, 661044344,
                    System.identityHashCode(this));
        }

        /**
         * This uses the same selector pair as attachActivity's inner call.
         */
        private ActivityCBuilder bindActivity(Activity activity) {
            return (ActivityCBuilder) dispatch(new Object[]{this, activity}, 563836998, -563836997,
                    System.identityHashCode(this));
        }

        /**
         * The extra byte parameter only gives this constructor a separate signature from the
         * private one. Callers pass any value, such as (byte) 0, and it is ignored.
         */
        ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, byte b) {
            this(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * Activity-scoped component. It performs member injection for the listed activities and
     * supplies the view-model factory for them.
     */
    static final class ActivityCImpl extends CreditTrackerApplication_HiltComponents.ActivityC {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Self reference kept as a final field. It always equals this.
         */
        private final ActivityCImpl activityCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        // Chooses the implementation from a value computed out of the integer arguments.
        public static Object dispatch(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i;
            int i5 = ~i2;
            Object o;
            // Results 1 through 20 select the named methods. Any other value, including negatives,
            // reaches injectDeepLinkActivityMembers through default.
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
                    o = createComponentBuilder(args);
                    break;
                case 7:
                    o = injectPreferenceActivity(args);
                    break;
                case 8:
                    o = injectYourInformationActivityMembers(args);
                    break;
                case 9:
                    o = createChildComponentBuilder(args);
                    break;
                case 10:
                    o = read(args);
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
                // Default is a real target, not an error path. A miscomputed selector silently
                // runs DeepLink member injection instead of failing.
                default:
                    o = injectDeepLinkActivityMembers(args);
                    break;
            }
            return o;
        }

        /**
         * Both components are stored as given and shared with every builder this component
         * creates.
         */
        ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * args[0] must be this component and args[1] the CreditViewActivity to inject. The
         * injection itself runs through dispatch, and this method always returns null on its
         * normal path.
         */
        private static Object injectCreditViewActivity(Object[] args) {
            Object[] innerArgs = new Object[2];
            // The array slot and the local variable refer to the same component. Its identity hash
            // is what gets passed as the third dispatch argument.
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
            int seed1 = ActivityCImpl.branchSeed;
            int i4 = (seed1 & 0x44) + (seed1 | 0x44) - 1;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Same contract as injectCreditViewActivity for PreferenceActivity: two arguments in, null
         * out.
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
            int i5 = i4 - ~-(-(i3 ^ 0x3d | i4)) - 1;
            ActivityCImpl.branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        /**
         * Same contract for YourInformationActivity. Both branches make the same dispatch call, so
         * the parity check does not change which injection runs.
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
         * Same contract for DeepLinkActivity.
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
         * Same contract for ExperienceActivity. The identity hash is computed once and reused by
         * both branches.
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
         * Same contract for HelpMenuActivity.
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
         * Same contract for NotificationsAndAlertsActivity.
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
         * Same contract for SettingsShareActivity.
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
         * Builds the InternalFactoryFactory that Hilt uses for activity view models. It pairs a
         * map obtained through dispatch with a fresh ViewModelCBuilder.
         */
        private static Object createInternalFactoryFactory(Object[] args) {
            Object[] innerArgs = new Object[1];
            ActivityCImpl target = (ActivityCImpl) args[0];
            innerArgs[0] = target;
            int i = 2 % 2;
            // The map must be obtained before the factory is created because it is passed straight
            // into newInstance. Its contents come from the method selected by this pair.
            Map map = (Map) dispatch(innerArgs, -64616579, 64616592, System.identityHashCode(target));
            // The view-model builder shares the component's singleton and retained components. The
            // (byte) 0 argument only selects the package-visible constructor.
            ViewModelCBuilder builder = new ViewModelCBuilder(target.singletonCImpl, target.activityRetainedCImpl,
                    (byte) 0);
            int seed = ActivityCImpl.branchSeed;
            int i1 = seed & 0x5d;
            int i2 = (seed | 0x5d) & ~i1;
            int i3 = i1 << 1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            branchState = i4 % 128;
            int i5 = i4 % 2;
            DefaultViewModelFactories.InternalFactoryFactory factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map,
                    builder);
            if (i5 != 0) {
                int i6 = 15 / 0;
            }
            int i6 = branchState;
            int i7 = (i6 & 0x7e) + (i6 | 0x7e) - 1;
            ActivityCImpl.branchSeed = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 71 / 0;
            }
            // A new factory is created on each call, and none is cached on the component.
            return factory;
        }
    }
}
