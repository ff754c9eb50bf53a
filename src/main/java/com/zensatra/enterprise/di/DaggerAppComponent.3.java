package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.ApplicationClass_MembersInjector;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinMyBooksFragment;
import com.zensatra.enterprise.penguin.PenguinMyBooksFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinReadersClub;
import com.zensatra.enterprise.penguin.PenguinReadersClub_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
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

/**
 * Root of the object graph. It owns one provider per activity or fragment subcomponent factory,
 * plus the shared ViewModelFactory and DateUtils providers that nested subcomponents read
 * directly. It is only created through Builder.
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

  /**
   * Private so that Builder.build() is the only way in, which guarantees the Application is
   * non-null before any provider is wired.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam, AppModule appModuleParam,
      VideoSessionModule videoSessionModuleParam, Application applicationParam) {

    initialize(networkModuleParam, appModuleParam, videoSessionModuleParam, applicationParam);

  }

  /**
   * The application receives a dispatcher keyed by class. An activity whose class is not a key in
   * that map cannot be injected through it.
   */
  private ApplicationClass injectApplicationClass(ApplicationClass instance) {
    ApplicationClass_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  @Override
  public void inject(ApplicationClass applicationClass) {
    injectApplicationClass(applicationClass);
  }

  /**
   * The setter rejects null immediately with a NullPointerException. build() throws an
   * IllegalStateException if application(...) was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules are created fresh on every build(), so two built components never share module
      // instances.
      return new DaggerAppComponent(new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }
  }

  /**
   * Subcomponent for one PenguinPackActivity. It is a non-static inner class so that it and its
   * fragment subcomponents can reach the outer viewModelFactoryProvider and
   * providesDateUtilsProvider.
   */
  private final class PenguinPackActivitySubcomponentImpl implements ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent {
    private Provider<PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent.Factory> penguinBookDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent.Factory> penguinSubscriptionFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent.Factory> penguinMyBooksFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent.Factory> penguinMySubscriptionFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent.Factory> penguinReadersClubSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent.Factory> penguinHearBookFragmentSubcomponentFactoryProvider;

    private PenguinPackActivitySubcomponentImpl(PenguinPackActivity activity) {

      initialize(activity);

    }

    /**
     * A new dispatcher is built on every call and is not cached. The second map is the
     * string-keyed injector map, which is always empty here.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * This map holds the 17 parent bindings plus the 6 Penguin fragment bindings: 17 + 6 = 23,
     * which matches the expected size. The expected size is only a sizing hint, so adding an entry
     * does not fail. However, ImmutableMap's build() throws an IllegalArgumentException on a
     * duplicate class key, so a class must appear only once. The raw Provider casts are required
     * because Provider<X.Factory> is not assignable to Provider<AndroidInjector.Factory<?>> under
     * Java's invariant generics.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Fragments hosted by this activity resolve through this map, so a Penguin fragment missing
      // from it can only be injected by a dispatcher that does contain it.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(PenguinBookDetailsFragment.class, (Provider) penguinBookDetailsFragmentSubcomponentFactoryProvider).put(PenguinSubscriptionFragment.class, (Provider) penguinSubscriptionFragmentSubcomponentFactoryProvider).put(PenguinMyBooksFragment.class, (Provider) penguinMyBooksFragmentSubcomponentFactoryProvider).put(PenguinMySubscriptionFragment.class, (Provider) penguinMySubscriptionFragmentSubcomponentFactoryProvider).put(PenguinReadersClub.class, (Provider) penguinReadersClubSubcomponentFactoryProvider).put(PenguinHearBookFragment.class, (Provider) penguinHearBookFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The activity argument is not stored. Every get() returns a new factory object, which is
     * harmless because the factories hold no state.
     */
    private void initialize(final PenguinPackActivity activity) {
      this.penguinBookDetailsFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent.Factory get() {
          return new PenguinBookDetailsFragmentSubcomponentFactory();
        }
      };
      this.penguinSubscriptionFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent.Factory get() {
          return new PenguinSubscriptionFragmentSubcomponentFactory();
        }
      };
      this.penguinMyBooksFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent.Factory get() {
          return new PenguinMyBooksFragmentSubcomponentFactory();
        }
      };
      this.penguinMySubscriptionFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent.Factory get() {
          return new PenguinMySubscriptionFragmentSubcomponentFactory();
        }
      };
      this.penguinReadersClubSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent.Factory get(
            ) {
          return new PenguinReadersClubSubcomponentFactory();
        }
      };
      this.penguinHearBookFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent.Factory get(
            ) {
          return new PenguinHearBookFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * The ViewModelFactory is requested from the provider on every injection. The dispatcher is
     * injected afterwards so the activity can hand it to the fragments listed above.
     */
    private PenguinPackActivity injectPenguinPackActivity(PenguinPackActivity instance) {
      PenguinPackActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PenguinPackActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(PenguinPackActivity activity) {
      injectPenguinPackActivity(activity);
    }

    /**
     * Rejects a null fragment with a NullPointerException before any subcomponent exists. The
     * fragment itself is not kept.
     */
    private final class PenguinHearBookFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent create(
          PenguinHearBookFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinHearBookFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor keeps nothing. The only work is member injection of the ViewModelFactory in
     * inject().
     */
    private final class PenguinHearBookFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent {
      private PenguinHearBookFragmentSubcomponentImpl(PenguinHearBookFragment fragment) {


      }

      /**
       * This fragment receives only the ViewModelFactory.
       */
      private PenguinHearBookFragment injectPenguinHearBookFragment(PenguinHearBookFragment instance
          ) {
        PenguinHearBookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PenguinHearBookFragment fragment) {
        injectPenguinHearBookFragment(fragment);
      }
    }

    /**
     * This factory follows the same null rule as the fragment factories: a null club fails at
     * checkNotNull.
     */
    private final class PenguinReadersClubSubcomponentFactory implements PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent create(
          PenguinReadersClub club) {
        Preconditions.checkNotNull(club);
        return new PenguinReadersClubSubcomponentImpl(club);
      }
    }

    /**
     * This subcomponent holds no state and only injects the ViewModelFactory into the club.
     */
    private final class PenguinReadersClubSubcomponentImpl implements PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent {
      private PenguinReadersClubSubcomponentImpl(PenguinReadersClub club) {


      }

      private PenguinReadersClub injectPenguinReadersClub(PenguinReadersClub instance) {
        PenguinReadersClub_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PenguinReadersClub club) {
        injectPenguinReadersClub(club);
      }
    }

    /**
     * A null fragment fails here with a NullPointerException rather than later inside inject().
     */
    private final class PenguinMySubscriptionFragmentSubcomponentFactory implements PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent create(
          PenguinMySubscriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinMySubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This subcomponent holds no state and only sets the ViewModelFactory.
     */
    private final class PenguinMySubscriptionFragmentSubcomponentImpl implements PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent {
      private PenguinMySubscriptionFragmentSubcomponentImpl(PenguinMySubscriptionFragment fragment) {


      }

      private PenguinMySubscriptionFragment injectPenguinMySubscriptionFragment(
          PenguinMySubscriptionFragment instance) {
        PenguinMySubscriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PenguinMySubscriptionFragment fragment) {
        injectPenguinMySubscriptionFragment(fragment);
      }
    }

    /**
     * A null fragment is rejected before the subcomponent is constructed.
     */
    private final class PenguinMyBooksFragmentSubcomponentFactory implements PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent create(
          PenguinMyBooksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinMyBooksFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Among the Penguin fragments here, this is the only one that also takes DateUtils from the
     * outer component.
     */
    private final class PenguinMyBooksFragmentSubcomponentImpl implements PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent {
      private PenguinMyBooksFragmentSubcomponentImpl(PenguinMyBooksFragment fragment) {


      }

      /**
       * Both dependencies are fetched from their providers on every call, so re-injecting the
       * fragment replaces both fields.
       */
      private PenguinMyBooksFragment injectPenguinMyBooksFragment(PenguinMyBooksFragment instance) {
        PenguinMyBooksFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PenguinMyBooksFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(PenguinMyBooksFragment fragment) {
        injectPenguinMyBooksFragment(fragment);
      }
    }

    /**
     * This subcomponent holds no state and only sets the ViewModelFactory. It is reached through
     * penguinSubscriptionFragmentSubcomponentFactoryProvider.
     */
    private final class PenguinSubscriptionFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent {
      private PenguinSubscriptionFragmentSubcomponentImpl(PenguinSubscriptionFragment fragment) {


      }

      private PenguinSubscriptionFragment injectPenguinSubscriptionFragment(
          PenguinSubscriptionFragment instance) {
        PenguinSubscriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PenguinSubscriptionFragment fragment) {
        injectPenguinSubscriptionFragment(fragment);
      }
    }
  }

}
