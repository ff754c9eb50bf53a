package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.talk.di.MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.CourseProgressAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.LessonProgressAdapter;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PlanCourseAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ResourceCourseAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one provider per activity or fragment injector factory, and the inner
 * subcomponents read these fields directly, so they must be set before any subcomponent injects.
 */
public final class DaggerAppComponent implements AppComponent {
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
  private Provider<DateUtils> providesDateUtilsProvider;
  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory> resourcesActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;
  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException, at the call that passes it
      // rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called, so build() never
      // produces a component without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh module objects, so two built components get separate modules.
      return new DaggerAppComponent(new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }
  }

  /**
   * Rejects a null activity, then creates a new subcomponent on every call.
   */
  private final class MyPlanActivitySubcomponentFactory implements ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent create(MyPlanActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyPlanActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one MyPlanActivity. It adds the MyPlanFragment factory to the app-wide
   * factories so fragments of this activity can be injected through its injector.
   */
  private final class MyPlanActivitySubcomponentImpl implements ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent {

    private Provider<MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent.Factory> myPlanFragmentSubcomponentFactoryProvider;

    private MyPlanActivitySubcomponentImpl(MyPlanActivity activity) {
      initialize(activity);
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call, so each injected
     * activity gets its own injector. The second, string-keyed map is empty, so only the
     * class-keyed entries can match.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    // Injector factories of the app component plus the fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 18 matches the 18 entries put below; it only presizes the map.
      // ImmutableMap.Builder.put throws NullPointerException on a null provider, and build()
      // throws IllegalArgumentException if a class is put twice, so each key may appear once and
      // every field read here must already be assigned.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
      builder.put(ZensatraTalkActivity.class, zensatraTalkActivitySubcomponentFactoryProvider);
      builder.put(PremiumPlanPurchaseActivity.class, premiumPlanPurchaseActivitySubcomponentFactoryProvider);
      builder.put(CoursePurchaseActivity.class, coursePurchaseActivitySubcomponentFactoryProvider);
      builder.put(VideoSessionActivity.class, videoSessionActivitySubcomponentFactoryProvider);
      builder.put(SessionSlotsSelectionActivity.class, sessionSlotsSelectionActivitySubcomponentFactoryProvider);
      builder.put(MyClassesActivity.class, myClassesActivitySubcomponentFactoryProvider);
      builder.put(ResourcesActivity.class, resourcesActivitySubcomponentFactoryProvider);
      builder.put(MyPlanActivity.class, myPlanActivitySubcomponentFactoryProvider);
      builder.put(MyProgressActivity.class, myProgressActivitySubcomponentFactoryProvider);
      builder.put(PaymentActivity.class, paymentActivitySubcomponentFactoryProvider);
      builder.put(MobileVerificationActivity.class, mobileVerificationActivitySubcomponentFactoryProvider);
      builder.put(HomePageActivity.class, homePageActivitySubcomponentFactoryProvider);
      builder.put(MyWalletActivity.class, myWalletActivitySubcomponentFactoryProvider);
      builder.put(InviteAndEarnActivity.class, inviteAndEarnActivitySubcomponentFactoryProvider);
      builder.put(CareerSelectionFragment.class, careerSelectionFragmentSubcomponentFactoryProvider);
      builder.put(PremiumCoursesFragment.class, premiumCoursesFragmentSubcomponentFactoryProvider);
      builder.put(PenguinPackActivity.class, penguinPackActivitySubcomponentFactoryProvider);
      builder.put(MyPlanFragment.class, myPlanFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * initialize runs from the constructor, so myPlanFragmentSubcomponentFactoryProvider is
     * assigned before inject() can build the map that reads it.
     */
    private void initialize(MyPlanActivity activity) {

      // get() returns a new factory on each call instead of a cached one. The factory holds no
      // state of its own beyond access to this subcomponent, so the only cost is an allocation.
      this.myPlanFragmentSubcomponentFactoryProvider = new Provider<MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent.Factory>() {
        @Override
        public MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent.Factory get() {
          return new MyPlanFragmentSubcomponentFactory();
        }
      };
    }

    private MyPlanActivity injectMyPlanActivity(MyPlanActivity instance) {
      // Both the Android injector and the view model factory are set only inside inject(), so the
      // activity must not use either field before inject() has been called on it.
      MyPlanActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyPlanActivity_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
      return instance;
    }

    @Override
    public void inject(MyPlanActivity activity) {
      injectMyPlanActivity(activity);
    }

    /**
     * Rejects a null fragment, then creates a new fragment subcomponent on every call.
     */
    private final class MyPlanFragmentSubcomponentFactory implements MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent.Factory {
      @Override
      public MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent create(MyPlanFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyPlanFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects a MyPlanFragment from the app component's providers plus adapters built for that one
     * injection.
     */
    private final class MyPlanFragmentSubcomponentImpl implements MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent {

      private MyPlanFragmentSubcomponentImpl(MyPlanFragment fragment) {
      }

      /**
       * Every injection builds fresh adapters, so a fragment injected twice gets new adapters
       * rather than the earlier ones. The weekday and weekend adapters are two separate
       * PremiumPlansAdapter objects, so the two lists never share one instance.
       */
      private MyPlanFragment injectMyPlanFragment(MyPlanFragment instance) {
        MyPlanFragment_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
        MyPlanFragment_MembersInjector.injectUpcomingPlansAdapter(instance, getUpcomingPlansAdapter());
        MyPlanFragment_MembersInjector.injectActivePlansAdapter(instance, getActivePlansAdapter());
        MyPlanFragment_MembersInjector.injectPlansAdapterWeekdays(instance, new PremiumPlansAdapter());
        MyPlanFragment_MembersInjector.injectPlansAdapterWeekEnds(instance, new PremiumPlansAdapter());
        MyPlanFragment_MembersInjector.injectBatchAdapter(instance, getBatchPlanAdapter());
        MyPlanFragment_MembersInjector.injectPlanCourseAdapter(instance, PlanCourseAdapter_Factory.newInstance());
        // This method does not cache DateUtils. Whether this call and the calls for each plan
        // adapter return one shared object is decided by providesDateUtilsProvider itself.
        MyPlanFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        MyPlanFragment_MembersInjector.injectCourseAdapter(instance, new ResourceCourseAdapter());
        return instance;
      }

      /**
       * Adapters from the factory still need their DateUtils field set, so each one passes through
       * its matching inject method before it is returned.
       */
      private UpcomingPlansAdapter getUpcomingPlansAdapter() {
        return injectUpcomingPlansAdapter(UpcomingPlansAdapter_Factory.newInstance());
      }

      private ActivePlansAdapter getActivePlansAdapter() {
        return injectActivePlansAdapter(ActivePlansAdapter_Factory.newInstance());
      }

      private UpcomingPlansAdapter injectUpcomingPlansAdapter(UpcomingPlansAdapter instance) {
        UpcomingPlansAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      private ActivePlansAdapter injectActivePlansAdapter(ActivePlansAdapter instance) {
        ActivePlansAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      private BatchPlanAdapter getBatchPlanAdapter() {
        return injectBatchPlanAdapter(BatchPlanAdapter_Factory.newInstance());
      }

      private BatchPlanAdapter injectBatchPlanAdapter(BatchPlanAdapter instance) {
        BatchPlanAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(MyPlanFragment fragment) {
        injectMyPlanFragment(fragment);
      }
    }
  }

  private final class MyProgressActivitySubcomponentFactory implements ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent create(MyProgressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyProgressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects only the view model factory and two progress adapters. Unlike MyPlanActivity, it sets
   * no Android injector.
   */
  private final class MyProgressActivitySubcomponentImpl implements ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent {

    private MyProgressActivitySubcomponentImpl(MyProgressActivity activity) {
    }

    private MyProgressActivity injectMyProgressActivity(MyProgressActivity instance) {
      MyProgressActivity_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
      // Both progress adapters are new objects on every injection.
      MyProgressActivity_MembersInjector.injectLessonProgressAdapter(instance, new LessonProgressAdapter());
      MyProgressActivity_MembersInjector.injectCourseProgressAdapter(instance, CourseProgressAdapter_Factory.newInstance());
      return instance;
    }

    @Override
    public void inject(MyProgressActivity activity) {
      injectMyProgressActivity(activity);
    }
  }

  /**
   * Subcomponent for a ResourcesActivity. Its map carries the ResourceViewerFragment factory where
   * the MyPlanActivity map carries MyPlanFragment, so each activity's injector knows only its own
   * fragment type.
   */
  private final class ResourcesActivitySubcomponentImpl implements ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent {

    private Provider<ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent.Factory> resourceViewerFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    // Injector factories of the app component plus the fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
      builder.put(ZensatraTalkActivity.class, zensatraTalkActivitySubcomponentFactoryProvider);
      builder.put(PremiumPlanPurchaseActivity.class, premiumPlanPurchaseActivitySubcomponentFactoryProvider);
      builder.put(CoursePurchaseActivity.class, coursePurchaseActivitySubcomponentFactoryProvider);
      builder.put(VideoSessionActivity.class, videoSessionActivitySubcomponentFactoryProvider);
      builder.put(SessionSlotsSelectionActivity.class, sessionSlotsSelectionActivitySubcomponentFactoryProvider);
      builder.put(MyClassesActivity.class, myClassesActivitySubcomponentFactoryProvider);
      builder.put(ResourcesActivity.class, resourcesActivitySubcomponentFactoryProvider);
      builder.put(MyPlanActivity.class, myPlanActivitySubcomponentFactoryProvider);
      builder.put(MyProgressActivity.class, myProgressActivitySubcomponentFactoryProvider);
      builder.put(PaymentActivity.class, paymentActivitySubcomponentFactoryProvider);
      builder.put(MobileVerificationActivity.class, mobileVerificationActivitySubcomponentFactoryProvider);
      builder.put(HomePageActivity.class, homePageActivitySubcomponentFactoryProvider);
      builder.put(MyWalletActivity.class, myWalletActivitySubcomponentFactoryProvider);
      builder.put(InviteAndEarnActivity.class, inviteAndEarnActivitySubcomponentFactoryProvider);
      builder.put(CareerSelectionFragment.class, careerSelectionFragmentSubcomponentFactoryProvider);
      builder.put(PremiumCoursesFragment.class, premiumCoursesFragmentSubcomponentFactoryProvider);
      builder.put(PenguinPackActivity.class, penguinPackActivitySubcomponentFactoryProvider);
      // This is the only entry that differs from the MyPlanActivity map; the other seventeen keys
      // are the app component's factories.
      builder.put(ResourceViewerFragment.class, resourceViewerFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    private void initialize(ResourcesActivity activity) {

      this.resourceViewerFragmentSubcomponentFactoryProvider = new Provider<ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent.Factory>() {
        @Override
        public ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent.Factory get() {
          return new ResourceViewerFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Rejects a null fragment, then creates a new fragment subcomponent on every call.
     */
    private final class ResourceViewerFragmentSubcomponentFactory implements ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent.Factory {
      @Override
      public ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent create(ResourceViewerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResourceViewerFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
