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
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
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
 * Root component. Non-static nested subcomponents read this class's provider fields directly, so
 * those fields must be assigned before any subcomponent injects.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DateUtils> providesDateUtilsProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory> coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory> premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory> zensatraTalkActivitySubcomponentFactoryProvider;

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

  /**
   * The Application is the only required input; the modules are created inside build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called, so build() cannot
      // produce a component without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() creates fresh module instances and a new component, so two builds share no
      // providers.
      return new DaggerAppComponent(new NetworkModule(), new AppModule(),
          new VideoSessionModule(), application);
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException rather than later in
      // build(). Returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class CoursePurchaseActivitySubcomponentFactory implements ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent create(CoursePurchaseActivity instance) {
      // The constructor ignores the instance, so this check is the only place a null activity is
      // rejected, with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CoursePurchaseActivitySubcomponentImpl(instance);
    }
  }

  private final class CoursePurchaseActivitySubcomponentImpl implements ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent {
    private CoursePurchaseActivitySubcomponentImpl(CoursePurchaseActivity instance) {
    }

    @Override
    public void inject(CoursePurchaseActivity activity) {
    }

    private final class BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent create(
          PurchaseConfirmationDialogFragment instance) {
        // Rejects a null fragment with NullPointerException; the instance is otherwise unused.
        Preconditions.checkNotNull(instance);
        return new BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent {
      private BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(
          PurchaseConfirmationDialogFragment instance) {
      }

      /**
       * This subcomponent injects no members into the fragment.
       */
      @Override
      public void inject(PurchaseConfirmationDialogFragment fragment) {
      }
    }

    private final class BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent create(
          ChooseBatchPlanFragment instance) {
        // Rejects a null fragment before a subcomponent is created for it.
        Preconditions.checkNotNull(instance);
        return new BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(instance);
      }
    }

    private final class BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent {
      private BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(
          ChooseBatchPlanFragment instance) {
      }

      /**
       * Builds a new adapter and sets its DateUtils before returning it; callers always receive a
       * fully injected instance.
       */
      private BatchPlanAdapter getBatchPlanAdapter() {
        return injectBatchPlanAdapter(BatchPlanAdapter_Factory.newInstance());
      }

      private BatchPlanAdapter injectBatchPlanAdapter(BatchPlanAdapter instance) {
        // Whether this is the same DateUtils instance the fragment receives depends on how
        // providesDateUtilsProvider is scoped.
        BatchPlanAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      /**
       * Sets five members. Three of them are separate adapters, each with its own DateUtils
       * injected before assignment.
       */
      private ChooseBatchPlanFragment injectChooseBatchPlanFragment(
          ChooseBatchPlanFragment instance) {
        ChooseBatchPlanFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Every getBatchPlanAdapter() call creates a new adapter, so the weekday, weekend and
        // all-days fields each receive a separate instance.
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterWeekDays(instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterWeekEnds(instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectBatchAdapterAllDays(instance, getBatchPlanAdapter());
        ChooseBatchPlanFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(ChooseBatchPlanFragment fragment) {
        injectChooseBatchPlanFragment(fragment);
      }
    }

    private final class BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent create(
          PremiumPlanPaymentFragment instance) {
        // Rejects a null fragment with NullPointerException before construction.
        Preconditions.checkNotNull(instance);
        return new BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(instance);
      }
    }

    private final class BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent {
      private BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(
          PremiumPlanPaymentFragment instance) {
      }

      /**
       * Sets the view model factory and DateUtils, and returns the same instance it was given.
       */
      private PremiumPlanPaymentFragment injectPremiumPlanPaymentFragment(
          PremiumPlanPaymentFragment instance) {
        PremiumPlanPaymentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PremiumPlanPaymentFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(PremiumPlanPaymentFragment fragment) {
        injectPremiumPlanPaymentFragment(fragment);
      }
    }
  }

  /**
   * Subcomponent for PremiumPlanPurchaseActivity. Unlike the outer component, it adds its own
   * fragment factories to the injector it hands the activity. Fragments shown inside this activity
   * are therefore resolved through the PremiumPlanListingFragmentProvider subcomponents.
   */
  private final class PremiumPlanPurchaseActivitySubcomponentImpl implements ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent {
    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent.Factory> premiumPlanListingFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent.Factory> premiumPlanDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory> premiumPlanPaymentFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory> purchaseConfirmationDialogFragmentSubcomponentFactoryProvider;

    private PremiumPlanPurchaseActivitySubcomponentImpl(PremiumPlanPurchaseActivity instance) {

      initialize(instance);

    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is empty, so lookups go by class only. A new
      // DispatchingAndroidInjector and a new map are built on every call, which means each
      // injected activity gets its own injector.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Merges the outer component's activity and fragment factories with this subcomponent's four
     * fragment factories. The outer fields are read at call time, not when this subcomponent is
     * constructed.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The key is the runtime class of the object being injected, so each activity or fragment
      // class may appear once: ImmutableMap's builder throws on a duplicate key at build() and
      // throws NullPointerException on a null provider. The expected size of 21 is the 17 entries
      // read from the outer component plus this subcomponent's four fragment entries; it only
      // presizes the builder, so keep it in step when adding bindings. The raw Provider casts are
      // needed because Provider<X.Factory> is not a Provider<AndroidInjector.Factory<?>> under
      // Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(PremiumPlanListingFragment.class, (Provider) premiumPlanListingFragmentSubcomponentFactoryProvider).put(PremiumPlanDetailsFragment.class, (Provider) premiumPlanDetailsFragmentSubcomponentFactoryProvider).put(PremiumPlanPaymentFragment.class, (Provider) premiumPlanPaymentFragmentSubcomponentFactoryProvider).put(PurchaseConfirmationDialogFragment.class, (Provider) purchaseConfirmationDialogFragmentSubcomponentFactoryProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PremiumPlanPurchaseActivity instance) {
      // initialize runs from the constructor, so all four fields are set before inject can build
      // the injector map, which would fail on a null value. Each get() returns a new factory
      // object; nothing is cached.
      this.premiumPlanListingFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent.Factory get() {
          return new PremiumPlanListingFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanDetailsFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent.Factory get() {
          return new PremiumPlanDetailsFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanPaymentFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory get() {
          return new PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory();
        }
      };
      this.purchaseConfirmationDialogFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory get() {
          return new PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(PremiumPlanPurchaseActivity activity) {
      injectPremiumPlanPurchaseActivity(activity);
    }

    private PremiumPlanPurchaseActivity injectPremiumPlanPurchaseActivity(
        PremiumPlanPurchaseActivity instance) {
      // The dispatching injector is built here for each inject call, so it reflects the outer
      // provider fields as they are at that moment.
      PremiumPlanPurchaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PremiumPlanPurchaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PremiumPlanPurchaseActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      return instance;
    }

    /**
     * Implements the PremiumPlanListingFragmentProvider interface for
     * PurchaseConfirmationDialogFragment. The BatchDetailsFragmentProvider interface for the same
     * fragment type is implemented by a different class inside the CoursePurchaseActivity
     * subcomponent, so the two must keep distinct names.
     */
    private final class PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent create(
          PurchaseConfirmationDialogFragment instance) {
        // Rejects a null fragment with NullPointerException; the constructed subcomponent does not
        // keep the instance.
        Preconditions.checkNotNull(instance);
        return new PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(instance);
      }
    }
  }
}
