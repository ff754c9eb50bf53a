package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.course.CourseDetailsFragment_MembersInjector;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.AddCoinsFragment;
import com.zensatra.enterprise.skeleton.AddCoinsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.AppContentFragment;
import com.zensatra.enterprise.skeleton.HomeFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.PracticeFragment;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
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
 * Root component. It keeps one provider per bound activity or fragment subcomponent factory, and
 * the view model factory provider that every injection below reads.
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
  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory>
      resourcesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory>
      sessionSlotsSelectionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory>
      videoSessionActivitySubcomponentFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Creates a wallet-activity subcomponent for each activity instance passed in.
   */
  private final class MyWalletActivitySubcomponentFactory
      implements ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory {


    @Override
    public ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent create(
        MyWalletActivity instance) {
      // A null activity throws here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MyWalletActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Per-activity subcomponent. It adds an AddCoinsFragment factory on top of the app-wide bindings
   * so fragments hosted by the wallet activity can be injected.
   */
  private final class MyWalletActivitySubcomponentImpl
      implements ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent {
    private Provider<MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent.Factory>
        addCoinsFragmentSubcomponentFactoryProvider;

    private MyWalletActivitySubcomponentImpl(MyWalletActivity activity) {

      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(MyWalletActivity activity) {
      // The provider is created here, but a factory is built only when get() is called. Each get()
      // returns a new AddCoinsFragmentSubcomponentFactory and nothing is cached.
      this.addCoinsFragmentSubcomponentFactoryProvider =
          new Provider<
              MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent
                  .Factory>() {
            @Override
            public MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent
                .Factory get() {
              return new AddCoinsFragmentSubcomponentFactory();
            }
          };
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Holds the 17 app-wide activity and fragment bindings plus AddCoinsFragment, so 17 + 1 = 18
      // entries, matching the expected size. ImmutableMap's builder rejects duplicate keys and
      // null values when build() runs, so each class may appear only once and every provider field
      // must already be set. The raw Provider casts are needed because a provider of a specific
      // subcomponent factory is not assignable to Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(18)
          .put(
              ZensatraTalkActivity.class,
              (Provider) zensatraTalkActivitySubcomponentFactoryProvider)
          .put(
              PremiumPlanPurchaseActivity.class,
              (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider)
          .put(
              CoursePurchaseActivity.class,
              (Provider) coursePurchaseActivitySubcomponentFactoryProvider)
          .put(
              VideoSessionActivity.class,
              (Provider) videoSessionActivitySubcomponentFactoryProvider)
          .put(
              SessionSlotsSelectionActivity.class,
              (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider)
          .put(
              MyClassesActivity.class,
              (Provider) myClassesActivitySubcomponentFactoryProvider)
          .put(
              ResourcesActivity.class,
              (Provider) resourcesActivitySubcomponentFactoryProvider)
          .put(
              MyPlanActivity.class,
              (Provider) myPlanActivitySubcomponentFactoryProvider)
          .put(
              MyProgressActivity.class,
              (Provider) myProgressActivitySubcomponentFactoryProvider)
          .put(
              PaymentActivity.class,
              (Provider) paymentActivitySubcomponentFactoryProvider)
          .put(
              MobileVerificationActivity.class,
              (Provider) mobileVerificationActivitySubcomponentFactoryProvider)
          .put(
              HomePageActivity.class,
              (Provider) homePageActivitySubcomponentFactoryProvider)
          .put(
              MyWalletActivity.class,
              (Provider) myWalletActivitySubcomponentFactoryProvider)
          .put(
              InviteAndEarnActivity.class,
              (Provider) inviteAndEarnActivitySubcomponentFactoryProvider)
          .put(
              CareerSelectionFragment.class,
              (Provider) careerSelectionFragmentSubcomponentFactoryProvider)
          .put(
              PremiumCoursesFragment.class,
              (Provider) premiumCoursesFragmentSubcomponentFactoryProvider)
          .put(
              PenguinPackActivity.class,
              (Provider) penguinPackActivitySubcomponentFactoryProvider)
          .put(AddCoinsFragment.class, (Provider) addCoinsFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Gives the wallet activity its view model factory and an injector whose map also covers
     * AddCoinsFragment.
     */
    private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
      MyWalletActivity_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      MyWalletActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(MyWalletActivity activity) {
      injectMyWalletActivity(activity);
    }

    /**
     * Creates one AddCoinsFragment subcomponent per fragment instance.
     */
    private final class AddCoinsFragmentSubcomponentFactory
        implements MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent
            .Factory {


      @Override
      public MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent create(
          AddCoinsFragment instance) {
        // A null fragment is rejected before a subcomponent is created.
        Preconditions.checkNotNull(instance);
        return new AddCoinsFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injects only the view model factory into AddCoinsFragment.
     */
    private final class AddCoinsFragmentSubcomponentImpl
        implements MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent {
      /**
       * The fragment is only checked for null by the factory; this subcomponent does not keep it.
       */
      private AddCoinsFragmentSubcomponentImpl(AddCoinsFragment fragment) {}

      private AddCoinsFragment injectAddCoinsFragment(AddCoinsFragment instance) {
        AddCoinsFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AddCoinsFragment fragment) {
        injectAddCoinsFragment(fragment);
      }
    }
  }

  /**
   * Home-page subcomponent. It binds six fragments that the activity hosts, in addition to the
   * app-wide bindings.
   */
  private final class HomePageActivitySubcomponentImpl
      implements ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent {
    private Provider<HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent
            .Factory>
        scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent
            .Factory>
        practiceFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent
            .Factory>
        sessionRatingSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent
            .Factory>
        appContentFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent
            .Factory>
        courseDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Sets all six fragment factory providers. This must finish before the injector map is built,
     * because the map reads these fields and ImmutableMap rejects a null value.
     */
    private void initialize(HomePageActivity paramHomePageActivity) {
      // Like the other five providers below, this returns a fresh factory on every get().
      homeFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      scheduledLiveClassFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory get() {
           return new HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
         }
      };
      practiceFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent.Factory get() {
           return new PracticeFragmentSubcomponentFactory();
         }
      };
      sessionRatingSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory get() {
           return new HPFP_PSR_SessionRatingSubcomponentFactory();
         }
      };
      appContentFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent.Factory>() {
        @Override
        public HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent.Factory get() {
          return new AppContentFragmentSubcomponentFactory();
        }
      };
      this.courseDetailsFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory get() {
           return new HPFP_PCDF_CourseDetailsFragmentSubcomponentFactory();
         }
      };
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Builds a new dispatching injector on every call. It uses the class-keyed factory map and
      // an empty string-keyed map, so lookups go only by class.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The same 17 app-wide bindings as the wallet map, plus the six home-page fragments: 17 + 6
      // = 23 entries. A fragment class missing from this map has no factory when the home page
      // injects it.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23)
              .put(ZensatraTalkActivity.class,(Provider) zensatraTalkActivitySubcomponentFactoryProvider)
           //添加需要注入的Activity,返回的是子ADI工厂，保存在ImmutableMap中
           .put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider)
           .put(CoursePurchaseActivity.class, (Provider)coursePurchaseActivitySubcomponentFactoryProvider)
           .put(VideoSessionActivity.class, (Provider)videoSessionActivitySubcomponentFactoryProvider)
           .put(SessionSlotsSelectionActivity.class,(Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider)
           .put(MyClassesActivity.class, (Provider)myClassesActivitySubcomponentFactoryProvider)
           .put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider)
           .put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider)
           .put(MyProgressActivity.class, (Provider)myProgressActivitySubcomponentFactoryProvider)
           .put(PaymentActivity.class, (Provider)paymentActivitySubcomponentFactoryProvider)
           .put(MobileVerificationActivity.class,(Provider) mobileVerificationActivitySubcomponentFactoryProvider)
           .put(HomePageActivity.class, (Provider)homePageActivitySubcomponentFactoryProvider)
           .put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider)
           .put(InviteAndEarnActivity.class,(Provider) inviteAndEarnActivitySubcomponentFactoryProvider)
           .put(CareerSelectionFragment.class,(Provider) careerSelectionFragmentSubcomponentFactoryProvider)
           .put(PremiumCoursesFragment.class,(Provider) premiumCoursesFragmentSubcomponentFactoryProvider)
           .put(PenguinPackActivity.class,(Provider) penguinPackActivitySubcomponentFactoryProvider)
           .put(HomeFragment.class, (Provider)homeFragmentSubcomponentFactoryProvider)
           .put(ScheduledLiveClassFragment.class,(Provider) scheduledLiveClassFragmentSubcomponentFactoryProvider)
           .put(PracticeFragment.class,(Provider) practiceFragmentSubcomponentFactoryProvider)
           .put(SessionRating.class, (Provider)sessionRatingSubcomponentFactoryProvider)
           .put(AppContentFragment.class,(Provider) appContentFragmentSubcomponentFactoryProvider)
           .put(CourseDetailsFragment.class,(Provider) courseDetailsFragmentSubcomponentFactoryProvider)
           .build();
    }

    /**
     * Injects the view model factory first, then an injector covering the app-wide classes and the
     * home-page fragments. Fragments of this activity resolve through that injector.
     */
    private HomePageActivity injectHomePageActivity(HomePageActivity paramHomePageActivity) {
      HomePageActivity_MembersInjector.injectViewModelFactory(paramHomePageActivity, viewModelFactoryProvider.get());
      HomePageActivity_MembersInjector.injectAndroidInjector(paramHomePageActivity, getDispatchingAndroidInjectorOfObject());
      return paramHomePageActivity;
    }

    /**
     * Creates an AppContentFragment subcomponent for each non-null fragment instance.
     */
    private final class AppContentFragmentSubcomponentFactory implements HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent.Factory {
      @Override
      public HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent create(AppContentFragment paramAppContentFragment) {
        // A null fragment throws here, so the subcomponent never sees null.
        Preconditions.checkNotNull(paramAppContentFragment);
        return new AppContentFragmentSubcomponentImpl(paramAppContentFragment);
      }
    }

    private final class AppContentFragmentSubcomponentImpl implements HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent{
      private AppContentFragmentSubcomponentImpl(AppContentFragment Fragment) {}

      // AppContentFragment has no members to inject
      @Override
      public void inject(AppContentFragment paramAppContentFragment) {}
    }

    /**
     * Creates a CourseDetailsFragment subcomponent for each non-null fragment instance.
     */
    private final class HPFP_PCDF_CourseDetailsFragmentSubcomponentFactory implements HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory {
      @Override
      public HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent create(CourseDetailsFragment paramCourseDetailsFragment) {
        // Rejects a null fragment before creating the subcomponent.
        Preconditions.checkNotNull(paramCourseDetailsFragment);
        return new HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl(paramCourseDetailsFragment);
      }
    }

    private final class HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl implements HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent{
      /**
       * The fragment argument is not stored; injection uses the instance passed to inject.
       */
      private HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl(CourseDetailsFragment Fragment) {}

      private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment paramCourseDetailsFragment) {
        CourseDetailsFragment_MembersInjector.injectViewModelFactory(paramCourseDetailsFragment, viewModelFactoryProvider.get());
        // The date utilities come from a provider field of the enclosing component, not from this
        // subcomponent.
        CourseDetailsFragment_MembersInjector.injectDateUtils(paramCourseDetailsFragment, providesDateUtilsProvider.get());
        return paramCourseDetailsFragment;
      }

      @Override
      public void inject(CourseDetailsFragment paramCourseDetailsFragment) {
        injectCourseDetailsFragment(paramCourseDetailsFragment);
      }
    }

    /**
     * initialize runs first so the fragment providers exist before any inject call builds the
     * dispatching injector.
     */
    private HomePageActivitySubcomponentImpl(HomePageActivity paramHomePageActivity) {
      initialize(paramHomePageActivity);
    }

    @Override
    public void inject(HomePageActivity paramHomePageActivity) {
      injectHomePageActivity(paramHomePageActivity);
    }
  }

  /**
   * Collects the Application and then creates the root component with new network, app and video
   * session modules.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected as soon as it is set, not later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application(...) was never called, so a component cannot be built without an
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates new module instances, so two components built from builders share no
      // module state.
      return new DaggerAppComponent(
          new NetworkModule(),
          new AppModule(),
          new VideoSessionModule(),
          application);
    }
  }
}
