package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.commonClasses.SessionRating_MembersInjector;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.course.CourseDetailsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.TalkFeatureListAdapter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every injection that needs DateUtils calls get() on this provider. Whether the callers receive
   * the same object depends on how the provider is bound.
   */
  private Provider<DateUtils> providesDateUtilsProvider;

  /**
   * Read by the activity and every fragment subcomponent at injection time through
   * DaggerAppComponent.this.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Per-activity subcomponent. It is a non-static inner class, so it reaches the component's
   * providers through DaggerAppComponent.this rather than holding its own copies.
   */
  private final class ZensatraTalkActivitySubcomponentImpl
      implements ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent {
    private Provider<
            PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory>
        scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<
            PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent.Factory>
        advertisementFragmentSubcomponentFactoryProvider;

    private Provider<
            PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent.Factory>
        classesScheduleFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory>
        sessionRatingSubcomponentFactoryProvider;

    private Provider<
            PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory>
        chooseBatchPlanFragmentSubcomponentFactoryProvider;

    private Provider<
            PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent.Factory>
        talkCourseFragmentSubcomponentFactoryProvider;

    private Provider<
            PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory>
        courseDetailsFragmentSubcomponentFactoryProvider;

    private ZensatraTalkActivitySubcomponentImpl(ZensatraTalkActivity activity) {

      initialize(activity);
    }

    /**
     * Each provider below returns a new factory object on every get(), and no factory is cached.
     * The factories are inner classes of this activity subcomponent, so every fragment
     * subcomponent they build reads the same outer DaggerAppComponent providers.
     */
    private void initialize(final ZensatraTalkActivity activity) {

      scheduledLiveClassFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory
                get() {
              return new PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
            }
          };
      advertisementFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent.Factory
                get() {
              return new AdvertisementFragmentSubcomponentFactory();
            }
          };
      classesScheduleFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent.Factory
                get() {
              return new ClassesScheduleFragmentSubcomponentFactory();
            }
          };
      sessionRatingSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory
                get() {
              return new PTFP_PSR_SessionRatingSubcomponentFactory();
            }
          };
      chooseBatchPlanFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory
                get() {
              return new PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory();
            }
          };
      talkCourseFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent.Factory
                get() {
              return new TalkCourseFragmentSubcomponentFactory();
            }
          };
      courseDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory
                get() {
              return new PTFP_PCDF_CourseDetailsFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * The activity receives both the dispatching injector and a ViewModelFactory. The factory is
     * fetched from viewModelFactoryProvider on each injection, not stored in this subcomponent.
     */
    private ZensatraTalkActivity injectZensatraTalkActivity(ZensatraTalkActivity instance) {
      ZensatraTalkActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      ZensatraTalkActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ZensatraTalkActivity activity) {
      // The injected instance is returned by injectZensatraTalkActivity and discarded here, because
      // injection works by setting fields on the passed object.
      injectZensatraTalkActivity(activity);
    }

    private final class PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent
          create(
              ScheduledLiveClassFragment fragment) {

        // Preconditions.checkNotNull throws a NullPointerException on a null fragment, so a
        // subcomponent is never created without a target. The same rule holds in every factory
        // below.
        Preconditions.checkNotNull(fragment);
        return new PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdvertisementFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent
          create(
              AdvertisementFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new AdvertisementFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ClassesScheduleFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent
          create(
              ClassesScheduleFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new ClassesScheduleFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PTFP_PSR_SessionRatingSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent create(
          SessionRating rating) {

        Preconditions.checkNotNull(rating);
        return new PTFP_PSR_SessionRatingSubcomponentImpl(rating);
      }
    }

    private final class PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent
          create(
              ChooseBatchPlanFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TalkCourseFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent
          create(
              TalkCourseFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new TalkCourseFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PTFP_PCDF_CourseDetailsFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent
          create(
              CourseDetailsFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new PTFP_PCDF_CourseDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent {
      /**
       * The fragment passed to create is not kept. The instance that is actually injected is the
       * one later handed to inject.
       */
      private PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
          ScheduledLiveClassFragment fragment) {}

      /**
       * Only the ViewModelFactory is injected here; this fragment takes no DateUtils.
       */
      private ScheduledLiveClassFragment injectScheduledLiveClassFragment(
          ScheduledLiveClassFragment instance) {
        ScheduledLiveClassFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ScheduledLiveClassFragment fragment) {
        injectScheduledLiveClassFragment(fragment);
      }
    }

    private final class AdvertisementFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent {
      private AdvertisementFragmentSubcomponentImpl(AdvertisementFragment fragment) {}

      private AdvertisementFragment injectAdvertisementFragment(AdvertisementFragment instance) {
        AdvertisementFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        // A new TalkFeatureListAdapter is made for every injection, so two AdvertisementFragment
        // instances never share an adapter.
        AdvertisementFragment_MembersInjector.injectFeatureListAdapter(
            instance, new TalkFeatureListAdapter());
        return instance;
      }

      @Override
      public void inject(AdvertisementFragment fragment) {
        injectAdvertisementFragment(fragment);
      }
    }

    private final class ClassesScheduleFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent {
      private ClassesScheduleFragmentSubcomponentImpl(ClassesScheduleFragment fragment) {}

      private ClassesScheduleFragment injectClassesScheduleFragment(
          ClassesScheduleFragment instance) {
        // Both the ViewModelFactory and the DateUtils are fetched per injection; the subcomponent
        // holds no state of its own.
        ClassesScheduleFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        ClassesScheduleFragment_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(ClassesScheduleFragment fragment) {
        injectClassesScheduleFragment(fragment);
      }
    }

    private final class PTFP_PSR_SessionRatingSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent {
      private PTFP_PSR_SessionRatingSubcomponentImpl(SessionRating rating) {}

      /**
       * SessionRating receives the same two dependencies as ClassesScheduleFragment, each fetched
       * from the outer component's providers at injection time.
       */
      private SessionRating injectSessionRating(SessionRating instance) {
        SessionRating_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SessionRating_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(SessionRating rating) {
        injectSessionRating(rating);
      }
    }

    private final class PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent {
      /**
       * Each call builds a new adapter through BatchPlanAdapter_Factory and then injects its
       * DateUtils, so callers never share one adapter.
       */
      private BatchPlanAdapter getBatchPlanAdapter() {
        return injectBatchPlanAdapter(BatchPlanAdapter_Factory.newInstance());
      }

      private PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(ChooseBatchPlanFragment fragment) {}

      private ChooseBatchPlanFragment injectChooseBatchPlanFragment(
          ChooseBatchPlanFragment instance) {
        ChooseBatchPlanFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        // The weekday, weekend and all-days lists each get their own adapter from a separate
        // getBatchPlanAdapter call. One injection therefore creates three adapters and calls
        // providesDateUtilsProvider.get() four times: once per adapter and once for the fragment.
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterWeekDays(
            instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterWeekEnds(
            instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterAllDays(
            instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(ChooseBatchPlanFragment fragment) {
        injectChooseBatchPlanFragment(fragment);
      }

      /**
       * Only DateUtils is set here; the adapter's own constructor runs first in
       * BatchPlanAdapter_Factory.newInstance.
       */
      private BatchPlanAdapter injectBatchPlanAdapter(BatchPlanAdapter instance) {
        BatchPlanAdapter_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }
    }

    private final class TalkCourseFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent {
      private TalkCourseFragmentSubcomponentImpl(TalkCourseFragment fragment) {}

      /**
       * Only the ViewModelFactory is injected here; this fragment takes no DateUtils.
       */
      private TalkCourseFragment injectTalkCourseFragment(TalkCourseFragment instance) {
        TalkCourseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(TalkCourseFragment fragment) {
        injectTalkCourseFragment(fragment);
      }
    }

    private final class PTFP_PCDF_CourseDetailsFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent {
      private PTFP_PCDF_CourseDetailsFragmentSubcomponentImpl(CourseDetailsFragment fragment) {}

      /**
       * CourseDetailsFragment receives the same two dependencies as ClassesScheduleFragment, each
       * fetched from the outer component's providers at injection time.
       */
      private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
        CourseDetailsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        CourseDetailsFragment_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(CourseDetailsFragment fragment) {
        injectCourseDetailsFragment(fragment);
      }
    }
  }

  /**
   * Collects the Application, the only value the component cannot create itself.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Returns this so that calls can be chained before build.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      this.setApplication(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build throws an IllegalStateException if application was never set. New NetworkModule,
      // AppModule and VideoSessionModule objects are made on each build, so two components built
      // from one builder do not share module instances.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(
          new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }

    public DaggerAppComponent.Builder setApplication(Application application) {
      // A null Application is rejected here with a NullPointerException, so build never sees a
      // null value that was passed in explicitly.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Being a non-static inner class, every activity subcomponent it creates is tied to this
   * component instance. Each create call yields a fresh subcomponent.
   */
  private final class ZensatraTalkActivitySubcomponentFactory
      implements ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent create(
        ZensatraTalkActivity activity) {

      Preconditions.checkNotNull(activity);
      return new ZensatraTalkActivitySubcomponentImpl(activity);
    }
  }
}
