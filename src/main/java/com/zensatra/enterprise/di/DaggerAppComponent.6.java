package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.commonClasses.SessionRating_MembersInjector;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.PaymentActivity_MembersInjector;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.payment.PaymentChooseFragment_MembersInjector;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.payment.PaymentHandlerFragment_MembersInjector;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomeFragment;
import com.zensatra.enterprise.skeleton.HomeFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.PracticeFragment;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every Provider field maps one Android class to the factory for its subcomponent.
 * Instances are created only through Builder, and the nested subcomponents read the shared
 * providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory>
      careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory>
      coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory>
      zensatraTalkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory>
      homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory>
      inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory>
      mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory>
      myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory>
      myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory>
      myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory>
      myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory>
      paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory>
      penguinPackActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory>
      premiumCoursesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory>
      premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  /**
   * Supplies the DateUtils injected into HomeFragment and SessionRating.
   */
  private Provider<DateUtils> providesDateUtilsProvider;

  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory>
      resourcesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory>
      sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory>
      videoSessionActivitySubcomponentFactoryProvider;

  /**
   * Shared view model factory provider. Every activity and fragment injector in this component
   * reads it, calling get() once per injection.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private static final class Builder implements AppComponent.Builder {

    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
        // Delegates to application_2 so the null check lives in one place. A null Application
        // throws immediately rather than at build().
        application_2(application);
        return this;
    }

    /**
     * Fails through checkBuilderRequirement when application(...) was never called. Each build()
     * creates new module instances, so two built components share no module state.
     */
    @Override
    public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(
                  new NetworkModule(),
                  new AppModule(),
                  new VideoSessionModule(),
                  application);
    }

    public DaggerAppComponent.Builder application_2(Application application) {
        // Rejects null with a NullPointerException. Calling it again replaces the previously
        // stored Application.
        this.application = Preconditions.checkNotNull(application);
        return this;
    }

  }

  /**
   * Subcomponent scoped to HomePageActivity. Its nested factories create the per-fragment
   * subcomponents for fragments hosted on the home page. The activity passed to the constructor is
   * not kept.
   */
  private final class HomePageActivitySubcomponentImpl
      implements ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent {

    private HomePageActivitySubcomponentImpl(HomePageActivity activity) {
    }

    private final class HPFP_PSR_SessionRatingSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent {

      /**
       * SessionRating receives both the view model factory and DateUtils. Each value is fetched
       * from its provider at the moment of injection.
       */
      private SessionRating injectSessionRating(SessionRating instance) {
        SessionRating_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SessionRating_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());

        return instance;
      }

      private HPFP_PSR_SessionRatingSubcomponentImpl(SessionRating rating) {
      }

      @Override
      public void inject(SessionRating rating) {
        injectSessionRating(rating);
      }
    }

    private final class HPFP_PSR_SessionRatingSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent
            .Factory {

      /**
       * Null is rejected here, so the subcomponent constructor never sees a null rating. The
       * rating itself is not stored; it is only the target of a later inject().
       */
      @Override
      public HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent create(
          SessionRating rating) {
        Preconditions.checkNotNull(rating);
        return new HPFP_PSR_SessionRatingSubcomponentImpl(rating);
      }
    }

    private final class PracticeFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent {

      private PracticeFragmentSubcomponentImpl(PracticeFragment fragment) {
      }

      @Override
      public void inject(PracticeFragment fragment) {}
    }

    private final class PracticeFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent
            .Factory {

      @Override
      public HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent
          create(PracticeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PracticeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent {

      /**
       * Only the view model factory is injected. This fragment receives no DateUtils, unlike
       * HomeFragment and SessionRating.
       */
      private ScheduledLiveClassFragment injectScheduledLiveClassFragment(
          ScheduledLiveClassFragment instance) {
        ScheduledLiveClassFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());

        return instance;
      }

      private HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
          ScheduledLiveClassFragment fragment) {
      }

      @Override
      public void inject(ScheduledLiveClassFragment fragment) {
        injectScheduledLiveClassFragment(fragment);
      }
    }

    private final class HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent
            .Factory {

      @Override
      public HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent
          create(ScheduledLiveClassFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
            fragment);
      }
    }

    private final class HomeFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent {

      /**
       * Same two dependencies as SessionRating, applied in the same order: view model factory,
       * then DateUtils.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        HomeFragment_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());

        return instance;
      }

      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    private final class HomeFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent.Factory {

      @Override
      public HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent
          create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Null-checks the activity before creating the subcomponent. The activity is then discarded,
   * because the implementation keeps no reference to it.
   */
  private final class HomePageActivitySubcomponentFactory
      implements ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent create(
        HomePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomePageActivitySubcomponentImpl(activity);
    }
  }

  private final class MobileVerificationActivitySubcomponentImpl
      implements ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent {

    /**
     * Injects the outer component's dispatcher, not a per-activity one. That dispatcher holds only
     * what the root component registers, with no factories local to this activity.
     */
    private MobileVerificationActivity injectMobileVerificationActivity(
        MobileVerificationActivity instance) {
      MobileVerificationActivity_MembersInjector
          .injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      MobileVerificationActivity_MembersInjector
          .injectAndroidInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());

      return instance;
    }

    private MobileVerificationActivitySubcomponentImpl(
        MobileVerificationActivity activity) {
    }

    @Override
    public void inject(MobileVerificationActivity activity) {
      injectMobileVerificationActivity(activity);
    }
  }

  private final class MobileVerificationActivitySubcomponentFactory
      implements ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent
          .Factory {

    /**
     * Each call creates a separate subcomponent. No instance is cached between activities.
     */
    @Override
    public ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent
        create(MobileVerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MobileVerificationActivitySubcomponentImpl(
          activity);
    }
  }

  /**
   * Subcomponent for PaymentActivity. It owns the factories for PaymentChooseFragment and
   * PaymentHandlerFragment, so those fragments can only be injected through a dispatcher built
   * here.
   */
  private final class PaymentActivitySubcomponentImpl
      implements ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent {

    private Provider<PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent.Factory>
        paymentChooseFragmentSubcomponentFactoryProvider;

    private Provider<
            PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent.Factory>
        paymentHandlerFragmentSubcomponentFactoryProvider;

    /**
     * A new dispatcher and a new map are built on every call. Each injection of PaymentActivity
     * therefore receives its own instance. The empty second map means no injector factory is
     * registered by string key.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Builds the class-to-factory table used by this activity's dispatching injector. It merges
     * the shared activity and fragment factories with the two payment fragment factories that
     * exist only inside this subcomponent. That merge is what lets fragments hosted by
     * PaymentActivity be injected through it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 19 is the 17 root-level entries plus this activity's two fragment
      // factories. Update it when entries are added or removed. Putting the same class key twice
      // makes build() throw IllegalArgumentException, so each Android class may appear only once.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
      builder.put(
          ZensatraTalkActivity.class,
          DaggerAppComponent.this.zensatraTalkActivitySubcomponentFactoryProvider);
      builder.put(
          PremiumPlanPurchaseActivity.class,
          DaggerAppComponent.this.premiumPlanPurchaseActivitySubcomponentFactoryProvider);
      builder.put(
          CoursePurchaseActivity.class,
          DaggerAppComponent.this.coursePurchaseActivitySubcomponentFactoryProvider);
      builder.put(
          VideoSessionActivity.class,
          DaggerAppComponent.this.videoSessionActivitySubcomponentFactoryProvider);
      builder.put(
          SessionSlotsSelectionActivity.class,
          DaggerAppComponent.this.sessionSlotsSelectionActivitySubcomponentFactoryProvider);
      builder.put(
          MyClassesActivity.class,
          DaggerAppComponent.this.myClassesActivitySubcomponentFactoryProvider);
      builder.put(
          ResourcesActivity.class,
          DaggerAppComponent.this.resourcesActivitySubcomponentFactoryProvider);
      builder.put(
          MyPlanActivity.class,
          DaggerAppComponent.this.myPlanActivitySubcomponentFactoryProvider);
      builder.put(
          MyProgressActivity.class,
          DaggerAppComponent.this.myProgressActivitySubcomponentFactoryProvider);
      builder.put(
          PaymentActivity.class,
          DaggerAppComponent.this.paymentActivitySubcomponentFactoryProvider);
      builder.put(
          MobileVerificationActivity.class,
          DaggerAppComponent.this.mobileVerificationActivitySubcomponentFactoryProvider);
      builder.put(
          HomePageActivity.class,
          DaggerAppComponent.this.homePageActivitySubcomponentFactoryProvider);
      builder.put(
          MyWalletActivity.class,
          DaggerAppComponent.this.myWalletActivitySubcomponentFactoryProvider);
      builder.put(
          InviteAndEarnActivity.class,
          DaggerAppComponent.this.inviteAndEarnActivitySubcomponentFactoryProvider);
      builder.put(
          CareerSelectionFragment.class,
          DaggerAppComponent.this.careerSelectionFragmentSubcomponentFactoryProvider);
      builder.put(
          PremiumCoursesFragment.class,
          DaggerAppComponent.this.premiumCoursesFragmentSubcomponentFactoryProvider);
      builder.put(
          PenguinPackActivity.class,
          DaggerAppComponent.this.penguinPackActivitySubcomponentFactoryProvider);
      // These two providers are this subcomponent's own fields, not the outer component's. They
      // are non-null only after initialize() has run. A null value here makes ImmutableMap reject
      // the entry with a NullPointerException.
      builder.put(
          PaymentChooseFragment.class,
          paymentChooseFragmentSubcomponentFactoryProvider);
      builder.put(
          PaymentHandlerFragment.class,
          paymentHandlerFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Must run before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), because that method
     * reads both provider fields. The constructor calls it first for that reason. The activity
     * argument is not used. Each get() returns a fresh factory object rather than a cached one.
     */
    private void initialize(final PaymentActivity activity) {
      this.paymentChooseFragmentSubcomponentFactoryProvider =
          new Provider<
              PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent
                  .Factory>() {
            @Override
            public PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentChooseFragmentSubcomponentFactory();
            }
          };
      this.paymentHandlerFragmentSubcomponentFactoryProvider =
          new Provider<
              PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent
                  .Factory>() {
            @Override
            public PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentHandlerFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Sets the view model factory first, then a dispatcher that covers this activity's own
     * fragments. Both values are taken from providers at injection time, not at construction.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      PaymentActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());

      return instance;
    }

    /**
     * Calls initialize() in the constructor so that the fragment factory providers exist before
     * inject() can build the dispatcher map.
     */
    private PaymentActivitySubcomponentImpl(PaymentActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    private final class PaymentHandlerFragmentSubcomponentImpl
        implements PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent {

      /**
       * Only the view model factory is injected into the handler fragment. The fragment passed to
       * the constructor is ignored.
       */
      private PaymentHandlerFragment injectPaymentHandlerFragment(
          PaymentHandlerFragment instance) {
        PaymentHandlerFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());

        return instance;
      }

      private PaymentHandlerFragmentSubcomponentImpl(
          PaymentHandlerFragment fragment) {
      }

      @Override
      public void inject(PaymentHandlerFragment fragment) {
        injectPaymentHandlerFragment(fragment);
      }
    }

    private final class PaymentHandlerFragmentSubcomponentFactory
        implements PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent
            .Factory {

      @Override
      public PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent
          create(PaymentHandlerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentHandlerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentChooseFragmentSubcomponentImpl
        implements PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent {

      /**
       * Mirrors the handler fragment: a single view model factory injection, fetched when inject()
       * runs.
       */
      private PaymentChooseFragment injectPaymentChooseFragment(PaymentChooseFragment instance) {
        PaymentChooseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());

        return instance;
      }

      private PaymentChooseFragmentSubcomponentImpl(
          PaymentChooseFragment fragment) {
      }

      @Override
      public void inject(PaymentChooseFragment fragment) {
        injectPaymentChooseFragment(fragment);
      }
    }

    private final class PaymentChooseFragmentSubcomponentFactory
        implements PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent
            .Factory {

      @Override
      public PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent
          create(PaymentChooseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentChooseFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Rejects a null activity. Each call builds a new subcomponent, which runs initialize() again
   * and creates fresh fragment factory providers.
   */
  private final class PaymentActivitySubcomponentFactory
      implements ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent create(
        PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentActivitySubcomponentImpl(activity);
    }
  }

}
