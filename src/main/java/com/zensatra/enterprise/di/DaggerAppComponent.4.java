package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.CareerSelectionFragment_MembersInjector;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment_MembersInjector;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.MyRewardsFragment;
import com.zensatra.enterprise.skeleton.MyRewardsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.ReferralProgramFragment;
import com.zensatra.enterprise.skeleton.ReferralProgramFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read by the inner subcomponent classes and by the injector map. Each one
   * must be assigned before any activity or fragment is injected, or get() and the map builder
   * will hit null.
   */
  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory> careerSelectionFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory> coursePurchaseActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory> zensatraTalkActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory> inviteAndEarnActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory> mobileVerificationActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory> myClassesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory> myPlanActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory> myProgressActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory> myWalletActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory> penguinPackActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory> premiumCoursesFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory> premiumPlanPurchaseActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory> resourcesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The factory rejects a null fragment with a NullPointerException before any subcomponent
   * exists. The fragment is then passed on but not stored.
   */
  private final class PremiumCoursesFragmentSubcomponentFactory implements ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent create(
        PremiumCoursesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PremiumCoursesFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PremiumCoursesFragmentSubcomponentImpl implements ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent {
    @Override
    public void inject(PremiumCoursesFragment fragment) {
      injectPremiumCoursesFragment(fragment);
    }

    private PremiumCoursesFragment injectPremiumCoursesFragment(PremiumCoursesFragment instance) {
      // The factory is taken from the provider at injection time, not when the subcomponent is
      // created. Whether fragments share one instance depends on how that provider is bound.
      PremiumCoursesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The fragment argument is unused, so this subcomponent holds no reference to the fragment it
     * serves.
     */
    private PremiumCoursesFragmentSubcomponentImpl(PremiumCoursesFragment fragment) {

    }
  }

  private final class CareerSelectionFragmentSubcomponentFactory implements ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent create(
        CareerSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CareerSelectionFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This follows the same pattern as the premium-courses subcomponent. It checks for null on
   * create and injects only the view-model factory.
   */
  private final class CareerSelectionFragmentSubcomponentImpl implements ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent {
    @Override
    public void inject(CareerSelectionFragment fragment) {
      injectCareerSelectionFragment(fragment);
    }

    private CareerSelectionFragment injectCareerSelectionFragment(
        CareerSelectionFragment instance) {
      CareerSelectionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }

    private CareerSelectionFragmentSubcomponentImpl(CareerSelectionFragment fragment) {

    }
  }

  private final class PenguinPackActivitySubcomponentFactory implements ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent create(
        PenguinPackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PenguinPackActivitySubcomponentImpl(activity);
    }
  }

  private final class PenguinPackActivitySubcomponentImpl implements ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent {
    private PenguinPackActivitySubcomponentImpl(PenguinPackActivity activity) {

    }

    @Override
    public void inject(PenguinPackActivity activity) {

    }

    /**
     * This class is an inner class of the pack-activity subcomponent, so it can be created only
     * through an instance of it. It still reads the component-level viewModelFactoryProvider.
     */
    private final class PenguinSubscriptionFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent create(
          PenguinSubscriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinSubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PenguinSubscriptionFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent {
      @Override
      public void inject(PenguinSubscriptionFragment fragment) {
        injectPenguinSubscriptionFragment(fragment);
      }

      private PenguinSubscriptionFragment injectPenguinSubscriptionFragment(
          PenguinSubscriptionFragment instance) {
        PenguinSubscriptionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private PenguinSubscriptionFragmentSubcomponentImpl(PenguinSubscriptionFragment fragment) {

      }
    }

    /**
     * This class follows the same rules as the subscription factory above. A null fragment throws,
     * and only the view-model factory is injected.
     */
    private final class PenguinBookDetailsFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent create(
          PenguinBookDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinBookDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PenguinBookDetailsFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent {
      @Override
      public void inject(PenguinBookDetailsFragment fragment) {
        injectPenguinBookDetailsFragment(fragment);
      }

      private PenguinBookDetailsFragment injectPenguinBookDetailsFragment(
          PenguinBookDetailsFragment instance) {
        PenguinBookDetailsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private PenguinBookDetailsFragmentSubcomponentImpl(PenguinBookDetailsFragment fragment) {

      }
    }
  }

  private final class InviteAndEarnActivitySubcomponentFactory implements ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent create(
        InviteAndEarnActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InviteAndEarnActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the only subcomponent here that extends the component-level map with its own fragment
   * bindings. Those bindings are visible only to fragments injected through this activity's
   * injector.
   */
  private final class InviteAndEarnActivitySubcomponentImpl implements ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent {
    private Provider<InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent.Factory> referralProgramFragmentSubcomponentFactoryProvider;

    private Provider<InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent.Factory> myRewardsFragmentSubcomponentFactoryProvider;

    @Override
    public void inject(InviteAndEarnActivity activity) {
      injectInviteAndEarnActivity(activity);
    }

    /**
     * Both fields are set on every inject() call. Injecting the same activity twice replaces its
     * view-model factory and its injector with fresh values.
     */
    private InviteAndEarnActivity injectInviteAndEarnActivity(InviteAndEarnActivity instance) {
      InviteAndEarnActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      // Fragments hosted by this activity are injected through this dispatcher. A
      // ReferralProgramFragment or MyRewardsFragment resolves to the nested factories below. A
      // class with no entry in the map cannot be injected through it.
      InviteAndEarnActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Every call builds a new injector over a new map, so the activity gets its own instance on
      // each injection. The empty second map means no string-keyed injector factories are
      // registered.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    // Activity-level injector factories plus the two fragment factories of this subcomponent.
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The builder is sized for 19 entries, matching the 17 component-level providers plus the
      // referral and rewards ones. Adding or removing a put() should change that number too.
      // Guava's ImmutableMap rejects null values and throws on build() if a class key appears
      // twice, so each class may be listed only once. The raw Provider casts are needed because a
      // Provider of a specific Factory type is not a Provider<AndroidInjector.Factory<?>> under
      // Java generics. Besides activities, the map also holds CareerSelectionFragment and
      // PremiumCoursesFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(ZensatraTalkActivity.class, ((Provider) zensatraTalkActivitySubcomponentFactoryProvider)).put(PremiumPlanPurchaseActivity.class, ((Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider)).put(CoursePurchaseActivity.class, ((Provider) coursePurchaseActivitySubcomponentFactoryProvider)).put(VideoSessionActivity.class, ((Provider) videoSessionActivitySubcomponentFactoryProvider)).put(SessionSlotsSelectionActivity.class, ((Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider)).put(MyClassesActivity.class, ((Provider) myClassesActivitySubcomponentFactoryProvider)).put(ResourcesActivity.class, ((Provider) resourcesActivitySubcomponentFactoryProvider)).put(MyPlanActivity.class, ((Provider) myPlanActivitySubcomponentFactoryProvider)).put(MyProgressActivity.class, ((Provider) myProgressActivitySubcomponentFactoryProvider)).put(PaymentActivity.class, ((Provider) paymentActivitySubcomponentFactoryProvider)).put(MobileVerificationActivity.class, ((Provider) mobileVerificationActivitySubcomponentFactoryProvider)).put(HomePageActivity.class, ((Provider) homePageActivitySubcomponentFactoryProvider)).put(MyWalletActivity.class, ((Provider) myWalletActivitySubcomponentFactoryProvider)).put(InviteAndEarnActivity.class, ((Provider) inviteAndEarnActivitySubcomponentFactoryProvider)).put(CareerSelectionFragment.class, ((Provider) careerSelectionFragmentSubcomponentFactoryProvider)).put(PremiumCoursesFragment.class, ((Provider) premiumCoursesFragmentSubcomponentFactoryProvider)).put(PenguinPackActivity.class, ((Provider) penguinPackActivitySubcomponentFactoryProvider)).put(ReferralProgramFragment.class, ((Provider) referralProgramFragmentSubcomponentFactoryProvider)).put(MyRewardsFragment.class, ((Provider) myRewardsFragmentSubcomponentFactoryProvider)).build();
    }

    private InviteAndEarnActivitySubcomponentImpl(InviteAndEarnActivity activity) {
      initialize(activity);

    }

    /**
     * This runs from the constructor, so both fragment providers are non-null before inject() can
     * build the map. Filling them later would put null values into the ImmutableMap and throw a
     * NullPointerException during activity injection.
     */
    private void initialize(final InviteAndEarnActivity activity) {
      // Each get() returns a new factory, and nothing is cached. The factory keeps no state, so
      // repeated lookups by the injector stay cheap and independent.
      this.referralProgramFragmentSubcomponentFactoryProvider = new Provider<InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent.Factory>() {
        @Override
        public InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent.Factory get() {
          return new ReferralProgramFragmentSubcomponentFactory();
        }
      };
      this.myRewardsFragmentSubcomponentFactoryProvider = new Provider<InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent.Factory>() {
        @Override
        public InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent.Factory get() {
          return new MyRewardsFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * This factory is nested in the invite-and-earn subcomponent, so it can only be reached
     * through that activity's injector map.
     */
    private final class ReferralProgramFragmentSubcomponentFactory implements InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent.Factory {
      @Override
      public InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent create(
          ReferralProgramFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReferralProgramFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReferralProgramFragmentSubcomponentImpl implements InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent {
      @Override
      public void inject(ReferralProgramFragment fragment) {
        injectReferralProgramFragment(fragment);
      }

      private ReferralProgramFragment injectReferralProgramFragment(
          ReferralProgramFragment instance) {
        // The value comes from the outermost component's provider, not from any state held by the
        // activity subcomponent.
        ReferralProgramFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private ReferralProgramFragmentSubcomponentImpl(ReferralProgramFragment fragment) {

      }
    }

    private final class MyRewardsFragmentSubcomponentFactory implements InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent.Factory {
      @Override
      public InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent create(
          MyRewardsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyRewardsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MyRewardsFragmentSubcomponentImpl implements InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent {
      @Override
      public void inject(MyRewardsFragment fragment) {
        injectMyRewardsFragment(fragment);
      }

      private MyRewardsFragment injectMyRewardsFragment(MyRewardsFragment instance) {
        MyRewardsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private MyRewardsFragmentSubcomponentImpl(MyRewardsFragment fragment) {

      }
    }
  }

  /**
   * This class reads the component-level viewModelFactoryProvider in the same way as the other
   * subcomponents.
   */
  private final class MyWalletActivitySubcomponentImpl implements ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent {
    private Provider<MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent.Factory> addCoinsFragmentSubcomponentFactoryProvider;

    private MyWalletActivitySubcomponentImpl(MyWalletActivity activity) {

    }

    @Override
    public void inject(MyWalletActivity activity) {
      injectMyWalletActivity(activity);
    }

    /**
     * As with invite-and-earn, the view-model factory is set first and then a new injector for
     * hosted fragments.
     */
    private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
      MyWalletActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      MyWalletActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }

  /**
   * A builder collects the single required Application before a component can be created.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null application fails here at once with a NullPointerException instead of later in
      // build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // If application() was never called, build() throws an IllegalStateException naming
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates new module instances, so two components built from separate builders
      // share no module state.
      return new DaggerAppComponent(new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }
  }
}
