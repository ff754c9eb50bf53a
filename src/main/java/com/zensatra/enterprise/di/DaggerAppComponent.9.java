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
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider_ProvidesFragmentManagerFactory;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent;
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
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SessionTimeSlotSelectionAdapter;
import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionFragmentsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root graph object. The non-static inner subcomponents read this instance's provider fields
 * directly, so every child sees the same app-level bindings as its parent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each factory provider below must be assigned before any subcomponent builds its injector map.
   * ImmutableMap rejects null values, so an unset field makes map building throw
   * NullPointerException.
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

  private Provider<DateUtils> providesDateUtilsProvider;

  private Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory> resourcesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory> sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory> videoSessionActivitySubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The only required input is the Application. The modules are not configurable here and are
   * instantiated fresh on every build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override    public DaggerAppComponent.Builder application(    Application application){
      // Rejects null immediately, so a null Application fails at the call site rather than later
      // in build().
      Preconditions.checkNotNull(application);
      this.application=application;
      return this;
    }

    @Override    public AppComponent build(){
      // Throws IllegalStateException if application(...) was never called. A builder cannot
      // produce a graph without it.
      Preconditions.checkBuilderRequirement(application,Application.class);
      // The order of the module arguments must match the constructor's parameter order. Each
      // build() call yields an independent graph with its own module instances.
      return new DaggerAppComponent(new NetworkModule(),new AppModule(),new VideoSessionModule(),application);
    }
  }

  private final class SessionSlotsSelectionActivitySubcomponentFactory implements ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory {
    @Override  public ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent create(  SessionSlotsSelectionActivity activity){
      // The activity itself is not stored by the subcomponent. It is only checked for null here,
      // so create(null) throws instead of returning a subcomponent.
      Preconditions.checkNotNull(activity);
      return new SessionSlotsSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class SessionSlotsSelectionActivitySubcomponentImpl implements ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent {
    private Provider<SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent.Factory> slotConfirmationDialogFragmentSubcomponentFactoryProvider;

    private Provider<SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent.Factory> slotSelectionItemFragmentSubcomponentFactoryProvider;

    /**
     * A new DispatchingAndroidInjector and a new map are built on every call, so no state is
     * shared between injections. The String-keyed map is always empty, so lookup relies only on
     * the Class keys.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(){
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.<String,Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Holds the 17 app-level entries plus the 2 slot-selection fragments, 19 in total. That
     * matches the expected size passed to the builder. A duplicate key makes build() throw
     * IllegalArgumentException. Only these exact classes can be injected through this injector.
     */
    private Map<Class<?>,Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(){
      // The raw (Provider) casts are needed because Provider is invariant: a Provider of a
      // specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>>, even though
      // the factory type is a subtype.
      return ImmutableMap.<Class<?>,Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(ZensatraTalkActivity.class,(Provider)zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class,(Provider)premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class,(Provider)coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class,(Provider)videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class,(Provider)sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class,(Provider)myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class,(Provider)resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class,(Provider)myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class,(Provider)myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class,(Provider)paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class,(Provider)mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class,(Provider)homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class,(Provider)myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class,(Provider)inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class,(Provider)careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class,(Provider)premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class,(Provider)penguinPackActivitySubcomponentFactoryProvider).put(SlotSelectionItemFragment.class,(Provider)slotSelectionItemFragmentSubcomponentFactoryProvider).put(SlotConfirmationDialogFragment.class,(Provider)slotConfirmationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The activity parameter is unused here. Both fragment providers depend only on this instance,
     * so they are ready before inject() runs.
     */
    private void initialize(    final SessionSlotsSelectionActivity activity){
      // get() is unscoped and returns a fresh factory on every call. Nothing is cached across
      // fragment injections.
      this.slotSelectionItemFragmentSubcomponentFactoryProvider=new Provider<SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent.Factory>(){
        @Override public SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent.Factory get(){
          return new SlotSelectionItemFragmentSubcomponentFactory();
        }
      }
;
      this.slotConfirmationDialogFragmentSubcomponentFactoryProvider=new Provider<SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent.Factory>(){
        @Override public SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent.Factory get(){
          return new SlotConfirmationDialogFragmentSubcomponentFactory();
        }
      }
;
    }

    /**
     * Fills the activity's fields in this fixed order: view-model factory, child injector,
     * adapter, date utilities. The injector is built at this point, so its map reflects whatever
     * the outer provider fields hold at injection time.
     */
    private SessionSlotsSelectionActivity injectSessionSlotsSelectionActivity(    SessionSlotsSelectionActivity instance){
      SessionSlotsSelectionActivity_MembersInjector.injectViewModelFactory(instance,viewModelFactoryProvider.get());
      SessionSlotsSelectionActivity_MembersInjector.injectAndroidInjector(instance,getDispatchingAndroidInjectorOfObject());
      // A new adapter per injection, so two activity instances never share adapter state.
      SessionSlotsSelectionActivity_MembersInjector.injectAdapter(instance,new SessionTimeSlotSelectionAdapter());
      SessionSlotsSelectionActivity_MembersInjector.injectDateUtils(instance,providesDateUtilsProvider.get());
      return instance;
    }

    /**
     * initialize must run in the constructor so the fragment factory providers are non-null before
     * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads them.
     */
    private SessionSlotsSelectionActivitySubcomponentImpl(    SessionSlotsSelectionActivity activity){
      initialize(activity);
    }

    @Override    public void inject(    SessionSlotsSelectionActivity activity){
      injectSessionSlotsSelectionActivity(activity);
    }

    private final class SlotSelectionItemFragmentSubcomponentFactory implements SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent.Factory {
      @Override    public SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent create(      SlotSelectionItemFragment fragment){
        // Null check only. The fragment is passed on but never kept by the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new SlotSelectionItemFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SlotSelectionItemFragmentSubcomponentImpl implements SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent {
      /**
       * The fragment argument is ignored. Injection uses only bindings from the enclosing activity
       * subcomponent and the root graph.
       */
      private SlotSelectionItemFragmentSubcomponentImpl(      SlotSelectionItemFragment fragment){
      }

      /**
       * This fragment receives no child injector, so fragments nested inside it cannot be injected
       * through this path.
       */
      private SlotSelectionItemFragment injectSlotSelectionItemFragment(      SlotSelectionItemFragment instance){
        SlotSelectionItemFragment_MembersInjector.injectViewModelFactory(instance,viewModelFactoryProvider.get());
        SlotSelectionItemFragment_MembersInjector.injectDateUtils(instance,providesDateUtilsProvider.get());
        return instance;
      }

      @Override      public void inject(      SlotSelectionItemFragment fragment){
        injectSlotSelectionItemFragment(fragment);
      }
    }

    private final class SlotConfirmationDialogFragmentSubcomponentFactory implements SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent.Factory {
      @Override      public SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent create(      SlotConfirmationDialogFragment fragment){
        // Same contract as the other fragment factories: null is rejected, and the instance is not
        // retained.
        Preconditions.checkNotNull(fragment);
        return new SlotConfirmationDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SlotConfirmationDialogFragmentSubcomponentImpl implements SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent {
      private SlotConfirmationDialogFragmentSubcomponentImpl(      SlotConfirmationDialogFragment fragment){
      }

      /**
       * Date utilities are injected before the view-model factory. Neither call reads the other,
       * so the order carries no dependency.
       */
      private SlotConfirmationDialogFragment injectSlotConfirmationDialogFragment(      SlotConfirmationDialogFragment instance){
        SlotConfirmationDialogFragment_MembersInjector.injectDateUtils(instance,providesDateUtilsProvider.get());
        SlotConfirmationDialogFragment_MembersInjector.injectViewModelFactory(instance,viewModelFactoryProvider.get());
        return instance;
      }

      @Override      public void inject(      SlotConfirmationDialogFragment fragment){
        injectSlotConfirmationDialogFragment(fragment);
      }
    }
  }

  /**
   * Holds the activity (arg0) and the module instance because the FragmentManager binding is
   * derived from them on each request.
   */
  private final class VideoSessionActivitySubcomponentImpl implements ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent {
    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent.Factory> videoSessionParticipantsFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent.Factory> videoSessionChatFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent.Factory> videoAudioFeedFragmentSubcomponentFactoryProvider;

    private final VideoSessionActivity arg0;

    private final VideoSessionElementsProvider videoSessionElementsProvider;

    /**
     * Not cached: each call asks the module again, using this subcomponent's activity.
     */
    private FragmentManager getFragmentManager(){
      return VideoSessionElementsProvider_ProvidesFragmentManagerFactory.providesFragmentManager(videoSessionElementsProvider,arg0);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(){
      // Rebuilt per call, like the slot-selection injector. The empty String-keyed map means only
      // Class keys resolve.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.<String,Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The 17 app-level entries plus the 3 video-session fragments, 20 in total, matching the
     * expected size. The slot-selection fragments are absent here, so they cannot be injected from
     * within this activity.
     */
    private Map<Class<?>,Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(){
      return ImmutableMap.<Class<?>,Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(ZensatraTalkActivity.class,(Provider)zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class,(Provider)premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class,(Provider)coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class,(Provider)videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class,(Provider)sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class,(Provider)myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class,(Provider)resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class,(Provider)myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class,(Provider)myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class,(Provider)paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class,(Provider)mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class,(Provider)homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class,(Provider)myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class,(Provider)inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class,(Provider)careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class,(Provider)premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class,(Provider)penguinPackActivitySubcomponentFactoryProvider).put(VideoAudioFeedFragment.class,(Provider)videoAudioFeedFragmentSubcomponentFactoryProvider).put(VideoSessionChatFragment.class,(Provider)videoSessionChatFragmentSubcomponentFactoryProvider).put(VideoSessionParticipantsFragment.class,(Provider)videoSessionParticipantsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new adapter on every call, each bound to a FragmentManager fetched at that moment.
     */
    private VideoSessionFragmentsAdapter getVideoSessionFragmentsAdapter(){
      return new VideoSessionFragmentsAdapter(getFragmentManager());
    }

  }

}
