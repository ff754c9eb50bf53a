package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlansSaleAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per activity or fragment subcomponent factory, plus the
 * shared view model factory and DateUtils providers that nested subcomponents read directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory> myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory> inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory> careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory> premiumCoursesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory> penguinPackActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory> zensatraTalkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory> coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory> myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory> resourcesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory> myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory> myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory> premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory> mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<DateUtils> providesDateUtilsProvider;

  /**
   * Builder whose only required input is the Application. Calling build() twice creates two
   * independent components, each with its own modules.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // Delegates to setApplication so that both entry points share the same null check.
      setApplication(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with IllegalStateException if application(...) was never called, so the component is
      // never built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // New module instances are created on every build call. The caller cannot supply or replace
      // them; only the Application comes from outside.
      return new DaggerAppComponent(
          new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }

    public Builder setApplication(Application application) {
      // A null Application is rejected here with NullPointerException, at set time rather than
      // later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class PremiumPlanPurchaseActivitySubcomponentFactory implements ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent create(
        PremiumPlanPurchaseActivity activity) {
      // A null activity fails here before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new PremiumPlanPurchaseActivitySubcomponentImpl(activity);
    }
  }

  private final class PremiumPlanPurchaseActivitySubcomponentImpl implements ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent {
    /**
     * The fragment factories and subcomponents below are inner classes. Each one is reachable only
     * through an instance of this activity subcomponent, and each reads the outer component's view
     * model and DateUtils providers.
     */
    private PremiumPlanPurchaseActivitySubcomponentImpl(PremiumPlanPurchaseActivity activity) {
    }

    @Override
    public void inject(PremiumPlanPurchaseActivity activity) {
    }

    /**
     * Creates the listing fragment's subcomponent. The fragment passed to create is checked but
     * not stored; members are filled in only when inject is called.
     */
    private final class PremiumPlanListingFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent create(
          PremiumPlanListingFragment fragment) {
        // A null fragment fails here with NullPointerException before a subcomponent is created.
        // The same rule applies in the sibling factories below.
        Preconditions.checkNotNull(fragment);
        return new PremiumPlanListingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent create(
          PremiumPlanPaymentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent create(
          PurchaseConfirmationDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PremiumPlanDetailsFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent create(
          PremiumPlanDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PremiumPlanDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects the listing fragment with the view model factory, three list adapters and DateUtils.
     */
    private final class PremiumPlanListingFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent {
      private PremiumPlanListingFragmentSubcomponentImpl(PremiumPlanListingFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanListingFragment fragment) {
        injectPremiumPlanListingFragment(fragment);
      }

      /**
       * Returns the instance only to allow chaining; inject discards the result.
       */
      private PremiumPlanListingFragment injectPremiumPlanListingFragment(
          PremiumPlanListingFragment instance) {
        PremiumPlanListingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The weekday list, the weekend list and the sale list each get a separate adapter
        // instance. New instances are built on every inject call, so injecting the same fragment
        // again replaces its adapters instead of reusing them.
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterWeekdays(instance, new PremiumPlansAdapter());
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterWeekEnds(instance, new PremiumPlansAdapter());
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterSale(instance, new PremiumPlansSaleAdapter());
        // DateUtils is read from the component-level provider, the same source the payment and
        // details fragments use.
        PremiumPlanListingFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Injects the payment fragment with only the view model factory and DateUtils; it needs no
     * adapters.
     */
    private final class PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent {
      private PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(PremiumPlanPaymentFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanPaymentFragment fragment) {
        injectPremiumPlanPaymentFragment(fragment);
      }

      private PremiumPlanPaymentFragment injectPremiumPlanPaymentFragment(
          PremiumPlanPaymentFragment instance) {
        PremiumPlanPaymentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PremiumPlanPaymentFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }

    private final class PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent {
      private PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(
          PurchaseConfirmationDialogFragment fragment) {
      }

      @Override
      public void inject(PurchaseConfirmationDialogFragment fragment) {
      }
    }

    /**
     * Injects the details fragment. It gets its own PlanTopicsAdapter, which needs DateUtils
     * before it is used.
     */
    private final class PremiumPlanDetailsFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent {
      private PremiumPlanDetailsFragmentSubcomponentImpl(PremiumPlanDetailsFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanDetailsFragment fragment) {
        injectPremiumPlanDetailsFragment(fragment);
      }

      private PlanTopicsAdapter getPlanTopicsAdapter() {
        // Each call builds a new PlanTopicsAdapter and injects it, so every fragment injection
        // gets its own adapter rather than a shared one.
        return injectPlanTopicsAdapter(PlanTopicsAdapter_Factory.newInstance());
      }

      private PremiumPlanDetailsFragment injectPremiumPlanDetailsFragment(
          PremiumPlanDetailsFragment instance) {
        PremiumPlanDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The adapter gets its DateUtils before it is handed to the fragment, so the fragment
        // never holds a half-populated adapter.
        PremiumPlanDetailsFragment_MembersInjector.injectPlanTopicsAdapter(instance, getPlanTopicsAdapter());
        PremiumPlanDetailsFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      /**
       * Returns the same instance it was given, so creation and injection can be chained in
       * getPlanTopicsAdapter.
       */
      private PlanTopicsAdapter injectPlanTopicsAdapter(PlanTopicsAdapter instance) {
        PlanTopicsAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Activity subcomponent that owns the factory providers for the premium tab fragments. It
   * exposes them, together with the app-level activity providers, through one dispatching
   * injector.
   */
  private final class ZensatraTalkActivitySubcomponentImpl implements ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent {
    private Provider<PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory> scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent.Factory> advertisementFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent.Factory> classesScheduleFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory> sessionRatingSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory> chooseBatchPlanFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent.Factory> talkCourseFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory> courseDetailsFragmentSubcomponentFactoryProvider;

    private ZensatraTalkActivitySubcomponentImpl(ZensatraTalkActivity activity) {

    }

    @Override
    public void inject(ZensatraTalkActivity activity) {

    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is passed empty, so lookup depends only on the
      // class-keyed entries. An instance whose class has no entry cannot be injected through this
      // injector, and Dagger fails the call instead of skipping it.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    // Raw builder: the factory providers differ in their generic types.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 24 matches the 24 put calls below and only sizes the builder up
      // front. Adding an entry without changing it still works. Putting the same class key twice
      // makes Guava's build() throw IllegalArgumentException, so each class may appear only once.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
      builder.put(ZensatraTalkActivity.class, zensatraTalkActivitySubcomponentFactoryProvider);
      builder.put(
          PremiumPlanPurchaseActivity.class,
          premiumPlanPurchaseActivitySubcomponentFactoryProvider);
      builder.put(
          CoursePurchaseActivity.class,
          coursePurchaseActivitySubcomponentFactoryProvider);
      builder.put(
          VideoSessionActivity.class,
          videoSessionActivitySubcomponentFactoryProvider);
      builder.put(
          SessionSlotsSelectionActivity.class,
          sessionSlotsSelectionActivitySubcomponentFactoryProvider);
      builder.put(
          MyClassesActivity.class,
          myClassesActivitySubcomponentFactoryProvider);
      builder.put(
          ResourcesActivity.class,
          resourcesActivitySubcomponentFactoryProvider);
      builder.put(
          MyPlanActivity.class,
          myPlanActivitySubcomponentFactoryProvider);
      builder.put(
          MyProgressActivity.class,
          myProgressActivitySubcomponentFactoryProvider);
      builder.put(
          PaymentActivity.class,
          paymentActivitySubcomponentFactoryProvider);
      builder.put(
          MobileVerificationActivity.class,
          mobileVerificationActivitySubcomponentFactoryProvider);
      builder.put(
          HomePageActivity.class,
          homePageActivitySubcomponentFactoryProvider);
      builder.put(
          MyWalletActivity.class,
          myWalletActivitySubcomponentFactoryProvider);
      builder.put(
          InviteAndEarnActivity.class,
          inviteAndEarnActivitySubcomponentFactoryProvider);
      builder.put(
          CareerSelectionFragment.class,
          careerSelectionFragmentSubcomponentFactoryProvider);
      builder.put(
          PremiumCoursesFragment.class,
          premiumCoursesFragmentSubcomponentFactoryProvider);
      builder.put(
          PenguinPackActivity.class,
          penguinPackActivitySubcomponentFactoryProvider);
      builder.put(
          ScheduledLiveClassFragment.class,
          scheduledLiveClassFragmentSubcomponentFactoryProvider);
      builder.put(
          AdvertisementFragment.class,
          advertisementFragmentSubcomponentFactoryProvider);
      builder.put(
          ClassesScheduleFragment.class,
          classesScheduleFragmentSubcomponentFactoryProvider);
      builder.put(
          SessionRating.class,
          sessionRatingSubcomponentFactoryProvider);
      builder.put(
          ChooseBatchPlanFragment.class,
          chooseBatchPlanFragmentSubcomponentFactoryProvider);
      builder.put(TalkCourseFragment.class, talkCourseFragmentSubcomponentFactoryProvider);
      builder.put(
          CourseDetailsFragment.class,
          courseDetailsFragmentSubcomponentFactoryProvider);
      return builder.build();
    }
  }
}
