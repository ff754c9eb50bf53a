package com.zensatra.enterprise.di;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider_ProvidesFragmentManagerFactory;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesFragmentsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourceCourseAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SessionResourcesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that hands out one injector factory per activity or fragment class. Each field
 * holds a provider for that class's subcomponent factory, and the activity subcomponents below
 * read these providers when they build their injector maps.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DateUtils> providesDateUtilsProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory> premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory> coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory> myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory> resourcesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory> myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory> myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory> mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory> myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory> inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory> careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory> premiumCoursesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory> penguinPackActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory> zensatraTalkActivitySubcomponentFactoryProvider;

  /**
   * The Application is the only required input. Every call to build() creates fresh NetworkModule,
   * AppModule and VideoSessionModule instances, so two built components share no module state.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException, at the call that passed it,
      // rather than later inside build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called. Calling
      // application(...) again before build() replaces the earlier value.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }
  }

  /**
   * Creates a subcomponent for one MyClassesActivity instance.
   */
  private final class MyClassesActivitySubcomponentFactory implements ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent create(
        MyClassesActivity instance) {
      Preconditions.checkNotNull(instance);
      // Each activity instance gets its own MyClassesElementsProvider. The FragmentManager it
      // supplies is therefore tied to that instance and is not shared across activities.
      return new MyClassesActivitySubcomponentImpl(new MyClassesElementsProvider(), instance);
    }
  }

  private final class ResourcesActivitySubcomponentFactory implements ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent create(
        ResourcesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ResourcesActivitySubcomponentImpl(instance);
    }
  }

  private final class ResourcesActivitySubcomponentImpl implements ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent {
    /**
     * The ResourcesActivity instance is not kept. Everything is applied when inject(...) is
     * called.
     */
    private ResourcesActivitySubcomponentImpl(ResourcesActivity instance) {
      initialize(instance);
    }

    private ResourcesActivity injectResourcesActivity(ResourcesActivity instance) {
      // The injector is rebuilt on each injection rather than held by this subcomponent.
      ResourcesActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ResourcesActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      ResourcesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new SessionResourcesAdapter and a new ResourceCourseAdapter are created for every
      // injection, so re-injecting an activity replaces its adapters instead of sharing them.
      ResourcesActivity_MembersInjector.injectResourcesAdapter(instance, new SessionResourcesAdapter());
      ResourcesActivity_MembersInjector.injectResourceCourseAdapter(instance, new ResourceCourseAdapter());
      return instance;
    }

    @Override
    public void inject(ResourcesActivity arg0) {
      injectResourcesActivity(arg0);
    }

    private final class ResourceViewerFragmentSubcomponentImpl implements ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent {
      /**
       * The fragment instance is unused. Injection happens only through inject(...).
       */
      private ResourceViewerFragmentSubcomponentImpl(ResourceViewerFragment instance) {

      }

      private ResourceViewerFragment injectResourceViewerFragment(
          ResourceViewerFragment instance) {
        // Only the ViewModelFactory is injected. This fragment receives no DateUtils and no
        // AndroidInjector.
        ResourceViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ResourceViewerFragment arg0) {
        injectResourceViewerFragment(arg0);
      }
    }

    private final class ResourceViewerFragmentSubcomponentFactory implements ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent.Factory {
      @Override
      public ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent create(
          ResourceViewerFragment instance) {
        // A null fragment is rejected with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new ResourceViewerFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Subcomponent for one MyClassesActivity. It keeps the activity and its
   * MyClassesElementsProvider so the FragmentManager can be derived from them on demand.
   */
  private final class MyClassesActivitySubcomponentImpl implements ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent {
    private Provider<MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent.Factory> historyClassesFragmentSubcomponentFactoryProvider;

    private Provider<MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory> scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent.Factory> upComingClassesFragmentSubcomponentFactoryProvider;

    /**
     * The activity being injected. getFragmentManager() reads it, so it must be set before any
     * adapter is created.
     */
    private final MyClassesActivity arg0;

    private final MyClassesElementsProvider myClassesElementsProvider;

    private MyClassesActivitySubcomponentImpl(MyClassesElementsProvider myClassesElementsProviderParam,
        MyClassesActivity instance) {
      this.arg0 = instance;
      this.myClassesElementsProvider = myClassesElementsProviderParam;

      // Runs after both fields are assigned. The fragment factory providers must exist before any
      // injector map is built from them.
      initialize(myClassesElementsProviderParam, instance);

    }

    /**
     * Builds a new DispatchingAndroidInjector on each call. The class-keyed map holds every
     * factory this activity can dispatch to. The string-keyed map is always empty, so lookups
     * depend only on class keys.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Resolved on each call from this subcomponent's activity and elements provider. Nothing is
     * cached here.
     */
    private FragmentManager getFragmentManager() {
      return MyClassesElementsProvider_ProvidesFragmentManagerFactory.providesFragmentManager(myClassesElementsProvider, arg0);
    }

    // App-wide injector factories plus the fragment factories scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 20 matches the number of entries below. Adding an entry without
      // raising it still works, only with a resize.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
      // Keys must be unique. ImmutableMap.Builder.build() throws IllegalArgumentException on a
      // duplicate class, so registering a class twice fails at the first injection.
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
      // These three fragment entries exist only in this activity's map. Fragments hosted by other
      // activities cannot be dispatched through the app-wide entries alone.
      builder.put(UpComingClassesFragment.class, upComingClassesFragmentSubcomponentFactoryProvider);
      builder.put(HistoryClassesFragment.class, historyClassesFragmentSubcomponentFactoryProvider);
      builder.put(ScheduledLiveClassFragment.class, scheduledLiveClassFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * A new adapter is created on every call, bound to this activity's FragmentManager.
     */
    private MyClassesFragmentsAdapter getMyClassesFragmentsAdapter() {
      return new MyClassesFragmentsAdapter(getFragmentManager());
    }

    /**
     * Each provider returns a new factory object on every get(), with no caching. Factories are
     * stateless apart from the enclosing subcomponent, so that is harmless.
     */
    private void initialize(MyClassesElementsProvider myClassesElementsProviderParam,
        MyClassesActivity instance) {
      this.upComingClassesFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent.Factory get() {
          return new UpComingClassesFragmentSubcomponentFactory();
        }
      };
      this.historyClassesFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent.Factory get() {
          return new HistoryClassesFragmentSubcomponentFactory();
        }
      };
      this.scheduledLiveClassFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory get() {
          // ScheduledLiveClassFragment is wired to the MCFP_PSLCF_ factory class, not to a class
          // following the naming of the other two.
          return new MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
        }
      };
    }

    private MyClassesActivity injectMyClassesActivity(MyClassesActivity instance) {
      // The injector carries the fragment factories registered above. Fragments of this activity
      // depend on it to find their subcomponents.
      MyClassesActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyClassesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Requires arg0 to be this same activity, since the adapter's FragmentManager comes from
      // arg0 and not from the instance argument.
      MyClassesActivity_MembersInjector.injectAdapter(instance, getMyClassesFragmentsAdapter());
      return instance;
    }

    @Override
    public void inject(MyClassesActivity arg0) {
      injectMyClassesActivity(arg0);
    }

    private final class MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent {
      /**
       * The fragment instance is unused. Injection happens only through inject(...).
       */
      private MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
          ScheduledLiveClassFragment instance) {

      }

      private ScheduledLiveClassFragment injectScheduledLiveClassFragment(
          ScheduledLiveClassFragment instance) {
        ScheduledLiveClassFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ScheduledLiveClassFragment arg0) {
        injectScheduledLiveClassFragment(arg0);
      }
    }

    private final class HistoryClassesFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent {
      private HistoryClassesFragmentSubcomponentImpl(HistoryClassesFragment instance) {

      }

      /**
       * A new HistoryClassesAdapter is created for every injection. DateUtils and ViewModelFactory
       * come from the root component's providers.
       */
      private HistoryClassesFragment injectHistoryClassesFragment(HistoryClassesFragment instance) {
        HistoryClassesFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        HistoryClassesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        HistoryClassesFragment_MembersInjector.injectClassesAdapter(instance, new HistoryClassesAdapter());
        return instance;
      }

      @Override
      public void inject(HistoryClassesFragment arg0) {
        injectHistoryClassesFragment(arg0);
      }
    }

    private final class HistoryClassesFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent create(
          HistoryClassesFragment instance) {
        // A null fragment is rejected with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new HistoryClassesFragmentSubcomponentImpl(instance);
      }
    }

    private final class UpComingClassesFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent {
      private UpComingClassesFragmentSubcomponentImpl(UpComingClassesFragment instance) {

      }

      private UpComingClassesFragment injectUpComingClassesFragment(UpComingClassesFragment instance) {
        // Uses the enclosing activity's injector, so this fragment can dispatch to the same
        // fragment factories as its host activity.
        UpComingClassesFragment_MembersInjector.injectAndroidInjector(instance, MyClassesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        UpComingClassesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UpComingClassesFragment arg0) {
        injectUpComingClassesFragment(arg0);
      }
    }

    private final class UpComingClassesFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent create(
          UpComingClassesFragment instance) {
        // A null fragment is rejected with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new UpComingClassesFragmentSubcomponentImpl(instance);
      }
    }

    private final class MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent create(
          ScheduledLiveClassFragment instance) {
        // A null fragment is rejected with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(instance);
      }
    }
  }
}
