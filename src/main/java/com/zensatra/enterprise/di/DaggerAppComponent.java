/*
 * Assembles the application's dependency graph and performs member injection for its screens. An
 * Application given to the builder supplies a Context, which joins an auth interceptor in one
 * OkHttpClient, then the network service and a single shared ZensatraRepository. Every view model
 * provider is built on that repository, and seventeen of them are collected into a class-keyed map
 * behind one ViewModelFactory. The root map pairs each registered activity, plus two fragments,
 * with a subcomponent factory. Each subcomponent injects the shared ViewModelFactory, the shared
 * DateUtils and fresh adapters into its host, and gives that host an injector over the app-level
 * entries plus its own fragment factories, so nested fragments can find theirs. initialize runs
 * inside the constructor, so every field is set before any inject call reads it.
 */
package com.zensatra.enterprise.di;

import android.app.Application;
import android.content.Context;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.CareerViewModel;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity_MembersInjector;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguin.PenguinViewModel;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.InviteEarnViewModel;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.MyWalletViewModel;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.interceptors.AuthTokenSupplierInterceptor;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper;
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
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MobileVerificationViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyProgressViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ScheduledLiveClassViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import androidx.fragment.app.FragmentManager;
import com.zensatra.enterprise.ViewModelFactory_Factory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.ApplicationClass_MembersInjector;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.commonClasses.SessionRating_MembersInjector;
import com.zensatra.enterprise.course.CareerSelectionFragment_MembersInjector;
import com.zensatra.enterprise.course.CareerViewModel_Factory;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.course.CourseDetailsFragment_MembersInjector;
import com.zensatra.enterprise.course.PremiumCoursesFragment_MembersInjector;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_MyBooksFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_MySubscriptionFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinBookDetailsFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinHearBookFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinReadersClub;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider_PenguinSubscriptionFragment;
import com.zensatra.enterprise.payment.PaymentActivity_MembersInjector;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.payment.PaymentChooseFragment_MembersInjector;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.payment.PaymentHandlerFragment_MembersInjector;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider_ProvidePaymentChooseFragment;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider_ProvidePaymentHandlerFragment;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel_Factory;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinMyBooksFragment;
import com.zensatra.enterprise.penguin.PenguinMyBooksFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinPackActivity_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinReadersClub;
import com.zensatra.enterprise.penguin.PenguinReadersClub_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment_MembersInjector;
import com.zensatra.enterprise.penguin.PenguinViewModel_Factory;
import com.zensatra.enterprise.repository.ZensatraRepository_Factory;
import com.zensatra.enterprise.skeleton.AddCoinsFragment;
import com.zensatra.enterprise.skeleton.AddCoinsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.AppContentFragment;
import com.zensatra.enterprise.skeleton.HomeFragment;
import com.zensatra.enterprise.skeleton.HomeFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.HomePageActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.InviteEarnViewModel_Factory;
import com.zensatra.enterprise.skeleton.MyRewardsFragment;
import com.zensatra.enterprise.skeleton.MyRewardsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.MyWalletActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.MyWalletViewModel_Factory;
import com.zensatra.enterprise.skeleton.PracticeFragment;
import com.zensatra.enterprise.skeleton.ReferralProgramFragment;
import com.zensatra.enterprise.skeleton.ReferralProgramFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider_ProvidesFragmentManagerFactory;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideHistoryClassesFragment;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider_ProvideUpComingClassesFragment;
import com.zensatra.enterprise.skeleton.talk.di.MyPlanFragmentProvider_ProvideMyPlanFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideAdvertisementFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideClassesScheduleFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideCourseDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideSessionRating;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider_ProvideTalkCourseFragment;
import com.zensatra.enterprise.skeleton.talk.di.ResourcesFragmentsProvider_ProvideResourceViewerFragment;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider_ProvidesFragmentManagerFactory;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper_Factory;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.ActivePlansAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.BatchPlanAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ChatMessagesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.CourseProgressAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.LessonProgressAdapter;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesFragmentsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ParticipantsListAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PlanCourseAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlansSaleAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourceCourseAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SessionResourcesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SessionTimeSlotSelectionAdapter;
import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.TalkFeatureListAdapter;
import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter_Factory;
import com.zensatra.enterprise.skeleton.talk.view.UpcomingPlansAdapter_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionFragmentsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MobileVerificationViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyProgressViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ScheduledLiveClassViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import us.zoom.sdk.ZoomSDK;

/**
 * Root component, reached through builder(). Every application-wide provider is a field here.
 * initialize assigns each one once in the constructor, and no shown code reassigns them. Every
 * subcomponent below is an inner class that reads these fields directly. The unchecked suppression
 * covers the raw Provider casts. Those casts put providers of concrete types into maps whose value
 * types are wider, which Java generics would otherwise reject.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the exact Application passed to the builder. Its only consumer here is the Context
   * provider, which derives the app Context from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Scoped client. The first get builds it from the shared Context and the auth interceptor, and
   * every later get returns that same client. The network service provider is its only consumer in
   * this class.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Scoped interceptor built from the service holder and StoreRetrieveDetails. It is passed to the
   * OkHttpClient factory, so the single client carries this single interceptor instance.
   */
  private Provider<AuthTokenSupplierInterceptor> providesAuthTokenSupplierInterceptorProvider;

  /**
   * Scoped network service built from the one OkHttpClient and the one service holder. The
   * repository is its only consumer in this class.
   */
  private Provider<ZensatraService> provideZensatraServiceProvider;

  /**
   * Scoped holder with no input besides NetworkModule. Both the interceptor and the service
   * receive this same provider, so once both exist they refer to one holder instance.
   */
  private Provider<ZensatraServiceHolder> provideZensatraServiceHolderProvider;

  /**
   * Scoped WalletManager derived from StoreRetrieveDetails. The repository takes it as its fourth
   * input.
   */
  private Provider<WalletManager> providesWalletManagerProvider;

  /**
   * Scoped repository. Every view model factory in initialize takes this provider, so all view
   * models created by this component go through one repository object.
   */
  private Provider<ZensatraRepository> zensatraRepositoryProvider;

  /**
   * Scoped StoreRetrieveDetails with three consumers: the interceptor, the WalletManager and the
   * repository. All three see the same instance.
   */
  private Provider<StoreRetrieveDetails> providesStoreRetrieveDetailsProvider;

  /**
   * Scoped app Context obtained from AppModule and the Application. It feeds both the OkHttpClient
   * and ZoomVideoSessionHelper.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The unscoped view model providers, this one and the typed ones below, construct a new view
   * model on every get. Each is wrapped once by a matching scoped BaseViewModel field, and only
   * that wrapper goes into the view model map. PenguinViewModel is the exception: its unscoped
   * provider goes into the map directly.
   */
  private Provider<PaymentViewModel> paymentViewModelProvider;

  private Provider<MobileVerificationViewModel> mobileVerificationViewModelProvider;

  private Provider<InviteEarnViewModel> inviteEarnViewModelProvider;

  private Provider<MyWalletViewModel> myWalletViewModelProvider;

  private Provider<CareerViewModel> careerViewModelProvider;

  private Provider<PenguinViewModel> penguinViewModelProvider;

  private Provider<AdvertisementViewModel> advertisementViewModelProvider;

  private Provider<ZensatraTalkViewModel> zensatraTalkViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * Provider of the class-to-provider map behind ViewModelFactory. The map's values are providers,
   * not view models, so looking up a class builds nothing until that entry's get is called.
   */
  private Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>>
      mapOfClassOfAndProviderOfBaseViewModelProvider;

  private Provider<MyClassesViewModel> myClassesViewModelProvider;

  private Provider<MyPlanViewModel> myPlanViewModelProvider;

  private Provider<MyProgressViewModel> myProgressViewModelProvider;

  private Provider<ProductPurchaseViewModel> productPurchaseViewModelProvider;

  /**
   * Scoped wrappers typed as BaseViewModel. The first get builds the view model through its
   * unscoped provider, and every later get returns that same object for the life of this
   * component.
   */
  private Provider<BaseViewModel> provideAdvertisementViewModelProvider;

  private Provider<BaseViewModel> provideCareerViewModelProvider;

  private Provider<BaseViewModel> provideZensatraTalkViewModelProvider;

  private Provider<BaseViewModel> provideHomeViewModelProvider;

  private Provider<BaseViewModel> provideInviteEarnViewModelProvider;

  private Provider<BaseViewModel> provideMobileVerificationViewModelProvider;

  private Provider<BaseViewModel> provideMyClassesViewModelProvider;

  private Provider<BaseViewModel> provideMyPlanViewModelProvider;

  private Provider<BaseViewModel> provideMyProgressViewModelProvider;

  private Provider<BaseViewModel> provideMyWalletViewModelProvider;

  private Provider<BaseViewModel> providePaymentViewModelProvider;

  /**
   * Despite its name, this wraps productPurchaseViewModelProvider. The view model map files it
   * under ProductPurchaseViewModel.class, so a lookup by that class reaches this wrapper.
   */
  private Provider<BaseViewModel> providePremiumPlanPurchaseViewModelProvider;

  private Provider<BaseViewModel> provideResourcesViewModelProvider;

  private Provider<BaseViewModel> provideScheduledLiveClassViewModelProvider;

  private Provider<BaseViewModel> provideSessionSlotSelectionViewModelProvider;

  private Provider<BaseViewModel> provideVideoSessionViewModelProvider;

  /**
   * Scoped ZoomSDK from VideoSessionModule. ZoomVideoSessionHelper is its only consumer here.
   */
  private Provider<ZoomSDK> provideZoomSdkProvider;

  /**
   * Scoped DateUtils. It is injected into many activities, fragments and adapters and passed to
   * several view models, and all of them receive this one instance.
   */
  private Provider<DateUtils> providesDateUtilsProvider;

  /**
   * Scoped ServerHelper built from NetworkModule alone. The repository takes it as its third
   * input.
   */
  private Provider<ServerHelper> providesServerHelperProvider;

  private Provider<ResourcesViewModel> resourcesViewModelProvider;

  private Provider<ScheduledLiveClassViewModel> scheduledLiveClassViewModelProvider;

  private Provider<SessionSlotSelectionViewModel> sessionSlotSelectionViewModelProvider;

  private Provider<VideoSessionViewModel> videoSessionViewModelProvider;

  /**
   * Scoped factory built from the view model map. Every host injected below receives this same
   * ViewModelFactory, so they all resolve view models through the same cached wrappers.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Scoped helper built from the app Context and the ZoomSDK. Only VideoSessionViewModel takes it.
   */
  private Provider<ZoomVideoSessionHelper> zoomVideoSessionHelperProvider;

  /**
   * This field and the factory provider fields after it are the values of the root injector map.
   * Each get returns a new stateless factory, and that factory creates a new subcomponent for
   * every host instance passed to create.
   */
  private Provider<ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent.Factory>
      zensatraTalkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity
          .PremiumPlanPurchaseActivitySubcomponent.Factory>
      premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity
          .CoursePurchaseActivitySubcomponent.Factory>
      coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent
          .Factory>
      videoSessionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSessionSlotsSelectionActivity
          .SessionSlotsSelectionActivitySubcomponent.Factory>
      sessionSlotsSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent.Factory>
      myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent
          .Factory>
      resourcesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent.Factory>
      myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent
          .Factory>
      myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent.Factory>
      paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent.Factory>
      checkoutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity
          .MobileVerificationActivitySubcomponent.Factory>
      mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent.Factory>
      homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent.Factory>
      myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity
          .InviteAndEarnActivitySubcomponent.Factory>
      inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCareerSelectionFragment
          .CareerSelectionFragmentSubcomponent.Factory>
      careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment
          .PremiumCoursesFragmentSubcomponent.Factory>
      premiumCoursesFragmentSubcomponentFactoryProvider;

  /**
   * The last app-level entry. Every activity subcomponent repeats these app-level providers at the
   * head of its own map.
   */
  private Provider<ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.Factory>
          penguinPackActivitySubcomponentFactoryProvider;

  /**
   * Entry point. It returns a new Builder, which must receive an Application before build() will
   * succeed.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, from the root class-keyed map and an
   * empty string-keyed map. Nothing is cached, so each host injected with it gets its own injector
   * over the same shared factories.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Maps each injectable activity and fragment class to its subcomponent factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw builder type lets factory providers of unrelated types go in without a cast on each.
    // The size argument only presizes storage; the map holds exactly the entries put below, in
    // insertion order. A repeated key would make build throw IllegalArgumentException.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
    builder.put(ZensatraTalkActivity.class, zensatraTalkActivitySubcomponentFactoryProvider);
    builder.put(
        PremiumPlanPurchaseActivity.class, premiumPlanPurchaseActivitySubcomponentFactoryProvider);
    builder.put(CoursePurchaseActivity.class, coursePurchaseActivitySubcomponentFactoryProvider);
    builder.put(VideoSessionActivity.class, videoSessionActivitySubcomponentFactoryProvider);
    builder.put(
        SessionSlotsSelectionActivity.class,
        sessionSlotsSelectionActivitySubcomponentFactoryProvider);
    builder.put(MyClassesActivity.class, myClassesActivitySubcomponentFactoryProvider);
    builder.put(ResourcesActivity.class, resourcesActivitySubcomponentFactoryProvider);
    builder.put(MyPlanActivity.class, myPlanActivitySubcomponentFactoryProvider);
    builder.put(MyProgressActivity.class, myProgressActivitySubcomponentFactoryProvider);
    builder.put(PaymentActivity.class, paymentActivitySubcomponentFactoryProvider);
    // CheckoutActivity's entry lives in this root map. CheckoutActivity's own subcomponent copies
    // this whole map with putAll before adding its two payment fragments.
    builder.put(CheckoutActivity.class, checkoutActivitySubcomponentFactoryProvider);
    builder.put(
        MobileVerificationActivity.class, mobileVerificationActivitySubcomponentFactoryProvider);
    builder.put(HomePageActivity.class, homePageActivitySubcomponentFactoryProvider);
    builder.put(MyWalletActivity.class, myWalletActivitySubcomponentFactoryProvider);
    builder.put(InviteAndEarnActivity.class, inviteAndEarnActivitySubcomponentFactoryProvider);
    // Two fragment classes sit at the root level. They are injected through their own
    // subcomponents with no activity subcomponent in between, and they receive only the
    // ViewModelFactory.
    builder.put(
        CareerSelectionFragment.class, careerSelectionFragmentSubcomponentFactoryProvider);
    builder.put(PremiumCoursesFragment.class, premiumCoursesFragmentSubcomponentFactoryProvider);
    builder.put(PenguinPackActivity.class, penguinPackActivitySubcomponentFactoryProvider);
    // The result is rebuilt on every call rather than cached. Each caller gets a separate
    // immutable map holding the same provider objects.
    return builder.build();
  }

  /**
   * Wires the subcomponent factories, the network and repository singletons and the
   * view model providers, then builds the view model map and its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkModule networkModuleParam,
      final AppModule appModuleParam,
      final VideoSessionModule videoSessionModuleParam,
      final Application applicationParam) {
    // The factory providers read no fields when created or when called, so their position in this
    // method does not matter. The DoubleCheck chain that follows is different. Each create call
    // receives the current value of the provider fields passed to it, so every input must be
    // assigned earlier in this method.
    this.zensatraTalkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent.Factory get() {
            // A new factory on every get. It holds only the implicit reference to this component,
            // through which its subcomponents reach the shared providers.
            return new ZensatraTalkActivitySubcomponentFactory();
          }
        };
    this.premiumPlanPurchaseActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent.Factory get() {
            return new PremiumPlanPurchaseActivitySubcomponentFactory();
          }
        };
    this.coursePurchaseActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent.Factory get() {
            return new CoursePurchaseActivitySubcomponentFactory();
          }
        };
    this.videoSessionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent.Factory get() {
            return new VideoSessionActivitySubcomponentFactory();
          }
        };
    this.sessionSlotsSelectionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent.Factory get() {
            return new SessionSlotsSelectionActivitySubcomponentFactory();
          }
        };
    this.myClassesActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent.Factory get() {
            return new MyClassesActivitySubcomponentFactory();
          }
        };
    this.resourcesActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent.Factory get() {
            return new ResourcesActivitySubcomponentFactory();
          }
        };
    this.myPlanActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent.Factory get() {
            return new MyPlanActivitySubcomponentFactory();
          }
        };
    this.myProgressActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent.Factory get() {
            return new MyProgressActivitySubcomponentFactory();
          }
        };
    this.paymentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent.Factory get() {
            return new PaymentActivitySubcomponentFactory();
          }
        };
    this.checkoutActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent.Factory get() {
            return new CheckoutActivitySubcomponentFactory();
          }
        };
    this.mobileVerificationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent.Factory get() {
            return new MobileVerificationActivitySubcomponentFactory();
          }
        };
    this.homePageActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent.Factory get() {
            return new HomePageActivitySubcomponentFactory();
          }
        };
    this.myWalletActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent.Factory get() {
            return new MyWalletActivitySubcomponentFactory();
          }
        };
    this.inviteAndEarnActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent.Factory get() {
            return new InviteAndEarnActivitySubcomponentFactory();
          }
        };
    this.careerSelectionFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent.Factory get() {
            return new CareerSelectionFragmentSubcomponentFactory();
          }
        };
    this.premiumCoursesFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent.Factory get() {
            return new PremiumCoursesFragmentSubcomponentFactory();
          }
        };
    this.penguinPackActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.Factory get() {
            return new PenguinPackActivitySubcomponentFactory();
          }
        };
    // InstanceFactory wraps the already-built Application so it can go where a Provider is
    // required. Every get returns that same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Must follow the Application wrapper, because AppModule derives the Context from
    // applicationProvider.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // The holder comes first among the network objects because both the interceptor and the
    // service take it as an input.
    this.provideZensatraServiceHolderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideZensatraServiceHolderFactory.create(networkModuleParam));
    // Assigned before the interceptor, the WalletManager and the repository, all of which take
    // this provider.
    this.providesStoreRetrieveDetailsProvider =
        DoubleCheck.provider(
            AppModule_ProvidesStoreRetrieveDetailsFactory.create(appModuleParam));
    // Both inputs were assigned above. The factory keeps whatever provider objects it receives
    // now, so a field still unset at this point would be kept as null.
    this.providesAuthTokenSupplierInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory.create(
                networkModuleParam,
                provideZensatraServiceHolderProvider,
                providesStoreRetrieveDetailsProvider));
    // Nothing is constructed yet, because DoubleCheck defers the factory call to the first get.
    // The client then combines the scoped Context with the single interceptor instance.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                networkModuleParam,
                provideContextProvider,
                providesAuthTokenSupplierInterceptorProvider));
    // Takes the same holder provider the interceptor took. After both are built, the interceptor
    // and the service share one holder.
    this.provideZensatraServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideZensatraServiceFactory.create(
                networkModuleParam,
                providesOkHttpClientProvider,
                provideZensatraServiceHolderProvider));
    // Has no dependencies. It is placed here so it is set before the repository needs it.
    this.providesServerHelperProvider =
        DoubleCheck.provider(NetworkModule_ProvidesServerHelperFactory.create(networkModuleParam));
    // Takes the StoreRetrieveDetails provider, so the wallet manager and the repository share that
    // object.
    this.providesWalletManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesWalletManagerFactory.create(
                appModuleParam, providesStoreRetrieveDetailsProvider));
    // The repository is scoped, so every view model below shares one ZensatraRepository. Its four
    // inputs must all be assigned before this call.
    this.zensatraRepositoryProvider =
        DoubleCheck.provider(
            ZensatraRepository_Factory.create(
                provideZensatraServiceProvider,
                providesStoreRetrieveDetailsProvider,
                providesServerHelperProvider,
                providesWalletManagerProvider));
    // Scoped, so the DateUtils passed to view models is the same object injected into screens and
    // adapters.
    this.providesDateUtilsProvider =
        DoubleCheck.provider(AppModule_ProvidesDateUtilsFactory.create(appModuleParam));
    // Unscoped factory: each get constructs a new ZensatraTalkViewModel from the shared repository
    // and DateUtils. Only the scoped wrapper assigned next goes into the map.
    this.zensatraTalkViewModelProvider =
        ZensatraTalkViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    // The raw cast is needed because Java generics are invariant. A Provider<ZensatraTalkViewModel>
    // is not a Provider<BaseViewModel>, even though the class extends it.
    this.provideZensatraTalkViewModelProvider =
        DoubleCheck.provider((Provider) zensatraTalkViewModelProvider);
    // Built on the repository and DateUtils. The wrapper after it is registered under
    // ProductPurchaseViewModel.class.
    this.productPurchaseViewModelProvider =
        ProductPurchaseViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    this.providePremiumPlanPurchaseViewModelProvider =
        DoubleCheck.provider((Provider) productPurchaseViewModelProvider);
    // Takes the repository and DateUtils. The DoubleCheck wrapper after it makes the map return
    // one ScheduledLiveClassViewModel for the component's lifetime.
    this.scheduledLiveClassViewModelProvider =
        ScheduledLiveClassViewModel_Factory.create(
            zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideScheduledLiveClassViewModelProvider =
        DoubleCheck.provider((Provider) scheduledLiveClassViewModelProvider);
    // Takes only the repository. AdvertisementViewModel has no DateUtils input.
    this.advertisementViewModelProvider =
        AdvertisementViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideAdvertisementViewModelProvider =
        DoubleCheck.provider((Provider) advertisementViewModelProvider);
    // The ZoomSDK comes from VideoSessionModule and must be assigned before the helper that takes
    // it.
    this.provideZoomSdkProvider =
        DoubleCheck.provider(
            VideoSessionModule_ProvideZoomSdkFactory.create(videoSessionModuleParam));
    // Scoped helper that joins the one Context and the one ZoomSDK. VideoSessionViewModel receives
    // this helper.
    this.zoomVideoSessionHelperProvider =
        DoubleCheck.provider(
            ZoomVideoSessionHelper_Factory.create(
                provideContextProvider, provideZoomSdkProvider));
    // The only view model here with three inputs. The Zoom helper must already be assigned, which
    // is why the Zoom steps come first.
    this.videoSessionViewModelProvider =
        VideoSessionViewModel_Factory.create(
            zensatraRepositoryProvider, zoomVideoSessionHelperProvider, providesDateUtilsProvider);
    this.provideVideoSessionViewModelProvider =
        DoubleCheck.provider((Provider) videoSessionViewModelProvider);
    // Takes the repository and DateUtils, like the slot-related screens that later read it through
    // the ViewModelFactory.
    this.sessionSlotSelectionViewModelProvider =
        SessionSlotSelectionViewModel_Factory.create(
            zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideSessionSlotSelectionViewModelProvider =
        DoubleCheck.provider((Provider) sessionSlotSelectionViewModelProvider);
    // From here on, every view model except MyPlan and Home takes only the repository.
    this.myClassesViewModelProvider =
        MyClassesViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideMyClassesViewModelProvider =
        DoubleCheck.provider((Provider) myClassesViewModelProvider);
    this.resourcesViewModelProvider =
        ResourcesViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideResourcesViewModelProvider =
        DoubleCheck.provider((Provider) resourcesViewModelProvider);
    this.myPlanViewModelProvider =
        MyPlanViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideMyPlanViewModelProvider =
        DoubleCheck.provider((Provider) myPlanViewModelProvider);
    this.myProgressViewModelProvider =
        MyProgressViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideMyProgressViewModelProvider =
        DoubleCheck.provider((Provider) myProgressViewModelProvider);
    this.myWalletViewModelProvider =
        MyWalletViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideMyWalletViewModelProvider =
        DoubleCheck.provider((Provider) myWalletViewModelProvider);
    this.inviteEarnViewModelProvider =
        InviteEarnViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideInviteEarnViewModelProvider =
        DoubleCheck.provider((Provider) inviteEarnViewModelProvider);
    this.paymentViewModelProvider =
        PaymentViewModel_Factory.create(zensatraRepositoryProvider);
    this.providePaymentViewModelProvider =
        DoubleCheck.provider((Provider) paymentViewModelProvider);
    this.mobileVerificationViewModelProvider =
        MobileVerificationViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideMobileVerificationViewModelProvider =
        DoubleCheck.provider((Provider) mobileVerificationViewModelProvider);
    // Example: once the map is built, a lookup for HomeViewModel.class finds the wrapper assigned
    // next. Its first get calls this factory with the repository and DateUtils, and a second
    // lookup returns that same HomeViewModel.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideHomeViewModelProvider = DoubleCheck.provider((Provider) homeViewModelProvider);
    this.careerViewModelProvider =
        CareerViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideCareerViewModelProvider =
        DoubleCheck.provider((Provider) careerViewModelProvider);
    // Not scoped: a new PenguinViewModel on every request.
    this.penguinViewModelProvider =
        PenguinViewModel_Factory.create(zensatraRepositoryProvider);
    // The size argument matches the seventeen puts that follow. The builder keeps each provider
    // object as it is now, so every wrapper above must already be assigned.
    MapProviderFactory.Builder<Class<? extends BaseViewModel>, BaseViewModel>
        mapProviderFactoryBuilder = MapProviderFactory.builder(17);
    // Keys are concrete view model classes. A lookup by a class that is not one of these seventeen
    // keys finds no entry in this map.
    mapProviderFactoryBuilder.put(ZensatraTalkViewModel.class, provideZensatraTalkViewModelProvider);
    mapProviderFactoryBuilder.put(
        ProductPurchaseViewModel.class, providePremiumPlanPurchaseViewModelProvider);
    mapProviderFactoryBuilder.put(
        ScheduledLiveClassViewModel.class, provideScheduledLiveClassViewModelProvider);
    mapProviderFactoryBuilder.put(
        AdvertisementViewModel.class, provideAdvertisementViewModelProvider);
    // Registered like the others. Its dependency on the Zoom helper stays behind the provider
    // until the first get.
    mapProviderFactoryBuilder.put(VideoSessionViewModel.class, provideVideoSessionViewModelProvider);
    mapProviderFactoryBuilder.put(
        SessionSlotSelectionViewModel.class, provideSessionSlotSelectionViewModelProvider);
    mapProviderFactoryBuilder.put(MyClassesViewModel.class, provideMyClassesViewModelProvider);
    mapProviderFactoryBuilder.put(ResourcesViewModel.class, provideResourcesViewModelProvider);
    mapProviderFactoryBuilder.put(MyPlanViewModel.class, provideMyPlanViewModelProvider);
    mapProviderFactoryBuilder.put(MyProgressViewModel.class, provideMyProgressViewModelProvider);
    mapProviderFactoryBuilder.put(MyWalletViewModel.class, provideMyWalletViewModelProvider);
    mapProviderFactoryBuilder.put(InviteEarnViewModel.class, provideInviteEarnViewModelProvider);
    mapProviderFactoryBuilder.put(PaymentViewModel.class, providePaymentViewModelProvider);
    mapProviderFactoryBuilder.put(
        MobileVerificationViewModel.class, provideMobileVerificationViewModelProvider);
    mapProviderFactoryBuilder.put(HomeViewModel.class, provideHomeViewModelProvider);
    mapProviderFactoryBuilder.put(CareerViewModel.class, provideCareerViewModelProvider);
    // The raw cast fits the PenguinViewModel provider into the BaseViewModel map without a scoped
    // wrapper, unlike the sixteen entries above.
    mapProviderFactoryBuilder.put(PenguinViewModel.class, (Provider) penguinViewModelProvider);
    // Wraps the collected entries into the single map provider that ViewModelFactory depends on.
    this.mapOfClassOfAndProviderOfBaseViewModelProvider = mapProviderFactoryBuilder.build();
    // Assigned last because it depends on the finished map provider. Every injection method below
    // reads this field.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfBaseViewModelProvider));
  }

  /**
   * Private, so only Builder.build calls it, passing freshly made modules. initialize runs here,
   * so every field is set before the component is handed back.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam, AppModule appModuleParam,
      VideoSessionModule videoSessionModuleParam, Application applicationParam) {

    initialize(networkModuleParam, appModuleParam, videoSessionModuleParam, applicationParam);

  }

  /**
   * Gives ApplicationClass a dispatching injector over the root map. An object handed to that
   * injector can be injected only if its class is one of the root keys.
   */
  private ApplicationClass injectApplicationClass(ApplicationClass instance) {
    ApplicationClass_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Public entry declared by AppComponent. It delegates to the private helper above.
   */
  @Override
  public void inject(ApplicationClass applicationClass) {
    injectApplicationClass(applicationClass);
  }

  /**
   * Collects the one required input, the Application. build makes new modules each time, so two
   * builds produce two independent graphs with separate scoped objects.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * A null argument fails here at once with a NullPointerException from Preconditions, instead
     * of failing later at build().
     */
    @Override
    public Builder application(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    /**
     * Example: builder().build() fails with an IllegalStateException from checkBuilderRequirement
     * because the Application was never set. builder().application(app).build() passes the check
     * and constructs the component.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(
          new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }

    /**
     * Same assignment as application(). Any of the three setters can be used, and the last call
     * before build wins.
     */
    public DaggerAppComponent.Builder application_2(Application application) {
        this.application = Preconditions.checkNotNull(application);
        return this;
    }

    /**
     * A third setter with the same effect. It overwrites any value set earlier.
     */
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent for one PenguinPackActivity. It gives the activity the shared ViewModelFactory
   * and an injector covering the app-level entries plus six Penguin fragment classes. Those
   * fragments' subcomponents inject the same factory, and the books list fragment also gets
   * DateUtils.
   */
  private final class PenguinPackActivitySubcomponentImpl implements ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent {
    private Provider<PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent.Factory> penguinBookDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent.Factory> penguinSubscriptionFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent.Factory> penguinMyBooksFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent.Factory> penguinMySubscriptionFragmentSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent.Factory> penguinReadersClubSubcomponentFactoryProvider;

    private Provider<PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent.Factory> penguinHearBookFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs here so the six factory fields are set before inject reads them through the
     * map.
     */
    private PenguinPackActivitySubcomponentImpl(PenguinPackActivity activity) {

      initialize(activity);

    }

    /**
     * A new injector is created on every call. The activity keeps the one it receives during
     * injection.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Twenty-three entries: the seventeen app-level factories, then the six Penguin fragment
      // factories. The raw casts let factory providers of different types share one value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(PenguinBookDetailsFragment.class, (Provider) penguinBookDetailsFragmentSubcomponentFactoryProvider).put(PenguinSubscriptionFragment.class, (Provider) penguinSubscriptionFragmentSubcomponentFactoryProvider).put(PenguinMyBooksFragment.class, (Provider) penguinMyBooksFragmentSubcomponentFactoryProvider).put(PenguinMySubscriptionFragment.class, (Provider) penguinMySubscriptionFragmentSubcomponentFactoryProvider).put(PenguinReadersClub.class, (Provider) penguinReadersClubSubcomponentFactoryProvider).put(PenguinHearBookFragment.class, (Provider) penguinHearBookFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each provider returns a fresh, stateless factory on every get. The activity argument is not
     * stored.
     */
    private void initialize(final PenguinPackActivity activity) {
      this.penguinBookDetailsFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent.Factory get() {
          return new PenguinBookDetailsFragmentSubcomponentFactory();
        }
      };
      this.penguinSubscriptionFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent.Factory get() {
          return new PenguinSubscriptionFragmentSubcomponentFactory();
        }
      };
      this.penguinMyBooksFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent.Factory get() {
          return new PenguinMyBooksFragmentSubcomponentFactory();
        }
      };
      this.penguinMySubscriptionFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent.Factory get() {
          return new PenguinMySubscriptionFragmentSubcomponentFactory();
        }
      };
      this.penguinReadersClubSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent.Factory get(
            ) {
          return new PenguinReadersClubSubcomponentFactory();
        }
      };
      this.penguinHearBookFragmentSubcomponentFactoryProvider = new Provider<PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent.Factory>() {
        @Override
        public PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent.Factory get(
            ) {
          return new PenguinHearBookFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * The ViewModelFactory comes from the root component's scoped provider. The injector is built
     * fresh from this subcomponent's map, so the activity can inject the six Penguin fragments.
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
     * Every fragment factory in this subcomponent follows one pattern. It rejects a null fragment
     * with a NullPointerException, then returns a new subcomponent that keeps no reference to the
     * fragment.
     */
    private final class PenguinHearBookFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent create(
          PenguinHearBookFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinHearBookFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state. The fragment passed to the constructor is dropped, and injection acts on the
     * argument given to inject.
     */
    private final class PenguinHearBookFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent {
      private PenguinHearBookFragmentSubcomponentImpl(PenguinHearBookFragment fragment) {


      }

      /**
       * Sets only the shared ViewModelFactory on the fragment.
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
     * Same null check and construction as the other Penguin factories, for the readers club class.
     */
    private final class PenguinReadersClubSubcomponentFactory implements PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent create(
          PenguinReadersClub club) {
        Preconditions.checkNotNull(club);
        return new PenguinReadersClubSubcomponentImpl(club);
      }
    }

    private final class PenguinReadersClubSubcomponentImpl implements PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent {
      private PenguinReadersClubSubcomponentImpl(PenguinReadersClub club) {


      }

      /**
       * The readers club receives only the shared ViewModelFactory.
       */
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
     * Factory for the subscription-list fragment, with the same null check as its siblings.
     */
    private final class PenguinMySubscriptionFragmentSubcomponentFactory implements PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent create(
          PenguinMySubscriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinMySubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PenguinMySubscriptionFragmentSubcomponentImpl implements PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent {
      private PenguinMySubscriptionFragmentSubcomponentImpl(PenguinMySubscriptionFragment fragment) {


      }

      /**
       * Injects only the ViewModelFactory.
       */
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
     * Factory for the books list fragment. Its subcomponent is the only Penguin one with two
     * members to set.
     */
    private final class PenguinMyBooksFragmentSubcomponentFactory implements PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent create(
          PenguinMyBooksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinMyBooksFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PenguinMyBooksFragmentSubcomponentImpl implements PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent {
      private PenguinMyBooksFragmentSubcomponentImpl(PenguinMyBooksFragment fragment) {


      }

      /**
       * The books list is the one Penguin fragment that also receives the shared DateUtils,
       * alongside the ViewModelFactory.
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
     * Declared before its factory. The order of inner classes has no effect in Java.
     */
    private final class PenguinSubscriptionFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent {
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

    /**
     * Rejects a null fragment, then builds the stateless subscription subcomponent.
     */
    private final class PenguinSubscriptionFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent create(
          PenguinSubscriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinSubscriptionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Factory for the book details fragment, wired in initialize like the other five.
     */
    private final class PenguinBookDetailsFragmentSubcomponentFactory implements PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent.Factory {
      @Override
      public PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent create(
          PenguinBookDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PenguinBookDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Members appear in a different order from the other subcomponents, but the behaviour is the
     * same: inject delegates to the helper, which sets the ViewModelFactory.
     */
    private final class PenguinBookDetailsFragmentSubcomponentImpl implements PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent {
      @Override
      public void inject(PenguinBookDetailsFragment fragment) {
        injectPenguinBookDetailsFragment(fragment);
      }

      private PenguinBookDetailsFragment injectPenguinBookDetailsFragment(
          PenguinBookDetailsFragment instance) {
        // The cast matches the provider's declared type and changes nothing at run time.
        PenguinBookDetailsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private PenguinBookDetailsFragmentSubcomponentImpl(PenguinBookDetailsFragment fragment) {

      }
    }
  }

  /**
   * Root-level fragment factory. It is reachable from the root map and from every activity map
   * that repeats the app-level entries.
   */
  private final class PremiumCoursesFragmentSubcomponentFactory implements ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent create(
        PremiumCoursesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PremiumCoursesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Has no fragment children, so no injector is set. The fragment receives only the
   * ViewModelFactory.
   */
  private final class PremiumCoursesFragmentSubcomponentImpl implements ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent {
    @Override
    public void inject(PremiumCoursesFragment fragment) {
      injectPremiumCoursesFragment(fragment);
    }

    private PremiumCoursesFragment injectPremiumCoursesFragment(PremiumCoursesFragment instance) {
      PremiumCoursesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }

    private PremiumCoursesFragmentSubcomponentImpl(PremiumCoursesFragment fragment) {

    }
  }

  /**
   * Same shape as the premium courses factory, for CareerSelectionFragment.
   */
  private final class CareerSelectionFragmentSubcomponentFactory implements ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent create(
        CareerSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CareerSelectionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CareerSelectionFragmentSubcomponentImpl implements ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent {
    @Override
    public void inject(CareerSelectionFragment fragment) {
      injectCareerSelectionFragment(fragment);
    }

    private CareerSelectionFragment injectCareerSelectionFragment(
        CareerSelectionFragment instance) {
      // The cast is redundant at run time because the provider already yields a ViewModelFactory.
      CareerSelectionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }

    private CareerSelectionFragmentSubcomponentImpl(CareerSelectionFragment fragment) {

    }
  }

  /**
   * Creates a new subcomponent for each activity instance, so every PenguinPackActivity gets its
   * own set of fragment factory providers.
   */
  private final class PenguinPackActivitySubcomponentFactory implements ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent create(
        PenguinPackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PenguinPackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Rejects a null activity, then builds a subcomponent whose constructor wires the two invite
   * fragment factories.
   */
  private final class InviteAndEarnActivitySubcomponentFactory implements ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent create(
        InviteAndEarnActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InviteAndEarnActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for InviteAndEarnActivity. Its map adds ReferralProgramFragment and
   * MyRewardsFragment to the app-level entries, and both fragments receive only the
   * ViewModelFactory.
   */
  private final class InviteAndEarnActivitySubcomponentImpl implements ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent {
    private Provider<InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent.Factory> referralProgramFragmentSubcomponentFactoryProvider;

    private Provider<InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent.Factory> myRewardsFragmentSubcomponentFactoryProvider;

    @Override
    public void inject(InviteAndEarnActivity activity) {
      injectInviteAndEarnActivity(activity);
    }

    /**
     * The injector given to the activity is built from this subcomponent's map, so the two invite
     * fragments can be injected through the activity. Example: a lookup for MyRewardsFragment
     * reaches myRewardsFragmentSubcomponentFactoryProvider. Its get yields a new factory, and
     * create returns a subcomponent that sets the ViewModelFactory.
     */
    private InviteAndEarnActivity injectInviteAndEarnActivity(InviteAndEarnActivity instance) {
      InviteAndEarnActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      InviteAndEarnActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    // Activity-level injector factories plus the two fragment factories of this subcomponent.
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(ZensatraTalkActivity.class, ((Provider) zensatraTalkActivitySubcomponentFactoryProvider)).put(PremiumPlanPurchaseActivity.class, ((Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider)).put(CoursePurchaseActivity.class, ((Provider) coursePurchaseActivitySubcomponentFactoryProvider)).put(VideoSessionActivity.class, ((Provider) videoSessionActivitySubcomponentFactoryProvider)).put(SessionSlotsSelectionActivity.class, ((Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider)).put(MyClassesActivity.class, ((Provider) myClassesActivitySubcomponentFactoryProvider)).put(ResourcesActivity.class, ((Provider) resourcesActivitySubcomponentFactoryProvider)).put(MyPlanActivity.class, ((Provider) myPlanActivitySubcomponentFactoryProvider)).put(MyProgressActivity.class, ((Provider) myProgressActivitySubcomponentFactoryProvider)).put(PaymentActivity.class, ((Provider) paymentActivitySubcomponentFactoryProvider)).put(MobileVerificationActivity.class, ((Provider) mobileVerificationActivitySubcomponentFactoryProvider)).put(HomePageActivity.class, ((Provider) homePageActivitySubcomponentFactoryProvider)).put(MyWalletActivity.class, ((Provider) myWalletActivitySubcomponentFactoryProvider)).put(InviteAndEarnActivity.class, ((Provider) inviteAndEarnActivitySubcomponentFactoryProvider)).put(CareerSelectionFragment.class, ((Provider) careerSelectionFragmentSubcomponentFactoryProvider)).put(PremiumCoursesFragment.class, ((Provider) premiumCoursesFragmentSubcomponentFactoryProvider)).put(PenguinPackActivity.class, ((Provider) penguinPackActivitySubcomponentFactoryProvider)).put(ReferralProgramFragment.class, ((Provider) referralProgramFragmentSubcomponentFactoryProvider)).put(MyRewardsFragment.class, ((Provider) myRewardsFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * initialize runs before anything can call getMap, which reads both fragment fields on each
     * call.
     */
    private InviteAndEarnActivitySubcomponentImpl(InviteAndEarnActivity activity) {
      initialize(activity);

    }

    /**
     * The two providers are independent, so their order does not matter. The activity parameter is
     * not read.
     */
    private void initialize(final InviteAndEarnActivity activity) {
      this.referralProgramFragmentSubcomponentFactoryProvider = new Provider<InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent.Factory>() {
        @Override
        public InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent.Factory get() {
          return new ReferralProgramFragmentSubcomponentFactory();
        }
      };
      this.myRewardsFragmentSubcomponentFactoryProvider = new Provider<InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent.Factory>() {
        @Override
        public InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent.Factory get() {
          return new MyRewardsFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Null check, then a stateless subcomponent for the referral fragment.
     */
    private final class ReferralProgramFragmentSubcomponentFactory implements InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent.Factory {
      @Override
      public InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent create(
          ReferralProgramFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReferralProgramFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReferralProgramFragmentSubcomponentImpl implements InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent {
      @Override
      public void inject(ReferralProgramFragment fragment) {
        injectReferralProgramFragment(fragment);
      }

      private ReferralProgramFragment injectReferralProgramFragment(
          ReferralProgramFragment instance) {
        // Sets only the ViewModelFactory on the referral fragment.
        ReferralProgramFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private ReferralProgramFragmentSubcomponentImpl(ReferralProgramFragment fragment) {

      }
    }

    /**
     * Null check, then a stateless subcomponent for the rewards fragment.
     */
    private final class MyRewardsFragmentSubcomponentFactory implements InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent.Factory {
      @Override
      public InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent create(
          MyRewardsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyRewardsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MyRewardsFragmentSubcomponentImpl implements InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent {
      @Override
      public void inject(MyRewardsFragment fragment) {
        injectMyRewardsFragment(fragment);
      }

      private MyRewardsFragment injectMyRewardsFragment(MyRewardsFragment instance) {
        // Sets only the ViewModelFactory on the rewards fragment.
        MyRewardsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
        return instance;
      }

      private MyRewardsFragmentSubcomponentImpl(MyRewardsFragment fragment) {

      }
    }
  }

  /**
   * Subcomponent for MyWalletActivity, with a single fragment factory for AddCoinsFragment.
   */
  private final class MyWalletActivitySubcomponentImpl implements ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent {
    private Provider<MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent.Factory> addCoinsFragmentSubcomponentFactoryProvider;

    private MyWalletActivitySubcomponentImpl(MyWalletActivity activity) {

      initialize(activity);
    }

    @Override
    public void inject(MyWalletActivity activity) {
      injectMyWalletActivity(activity);
    }

    /**
     * The activity's injector covers AddCoinsFragment, whose subcomponent gives it the shared
     * ViewModelFactory.
     */
    private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
      MyWalletActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      MyWalletActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(MyWalletActivity activity) {
      // The single fragment provider. Each get returns a new AddCoinsFragment factory.
      this.addCoinsFragmentSubcomponentFactoryProvider =
          new Provider<
              MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent
                  .Factory>() {
            @Override
            public MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent
                .Factory get() {
              return new AddCoinsFragmentSubcomponentFactory();
            }
          };
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Eighteen entries: the app-level factories, with AddCoinsFragment last.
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
     * Here the fragment parameter is named instance. The null check and construction match the
     * other factories.
     */
    private final class AddCoinsFragmentSubcomponentFactory
        implements MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent
            .Factory {


      @Override
      public MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent create(
          AddCoinsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AddCoinsFragmentSubcomponentImpl(instance);
      }
    }

    private final class AddCoinsFragmentSubcomponentImpl
        implements MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent {
      /**
       * Empty constructor. The subcomponent carries nothing but its inject method.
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
   * Builds a fresh MyWallet subcomponent for each activity after a null check.
   */
  private final class MyWalletActivitySubcomponentFactory
      implements ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent.Factory {


    @Override
    public ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent create(
        MyWalletActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyWalletActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for HomePageActivity, with six fragment factories: HomeFragment,
   * ScheduledLiveClassFragment, PracticeFragment, SessionRating, AppContentFragment and
   * CourseDetailsFragment.
   */
  private final class HomePageActivitySubcomponentImpl
      implements ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent {
    private Provider<HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent
            .Factory>
        scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent
            .Factory>
        practiceFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent
            .Factory>
        sessionRatingSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent
            .Factory>
        appContentFragmentSubcomponentFactoryProvider;

    private Provider<HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent
            .Factory>
        courseDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Five of the six assignments omit this., which changes nothing. The activity parameter is not
     * read.
     */
    private void initialize(HomePageActivity paramHomePageActivity) {
      homeFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      scheduledLiveClassFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory get() {
           return new HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
         }
      };
      practiceFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent.Factory get() {
           return new PracticeFragmentSubcomponentFactory();
         }
      };
      sessionRatingSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory get() {
           return new HPFP_PSR_SessionRatingSubcomponentFactory();
         }
      };
      appContentFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent.Factory>() {
        @Override
        public HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent.Factory get() {
          return new AppContentFragmentSubcomponentFactory();
        }
      };
      this.courseDetailsFragmentSubcomponentFactoryProvider = new Provider<HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory>() {
         @Override
         public HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory get() {
           return new HPFP_PCDF_CourseDetailsFragmentSubcomponentFactory();
         }
      };
    }

    /**
     * Builds a new injector over this subcomponent's twenty-three entries on every call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty-three entries: the seventeen app-level factories, then the six home page fragment
      // factories.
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
     * Both members come from shared sources: the scoped ViewModelFactory, and an injector over
     * this subcomponent's map.
     */
    private HomePageActivity injectHomePageActivity(HomePageActivity paramHomePageActivity) {
      HomePageActivity_MembersInjector.injectViewModelFactory(paramHomePageActivity, viewModelFactoryProvider.get());
      HomePageActivity_MembersInjector.injectAndroidInjector(paramHomePageActivity, getDispatchingAndroidInjectorOfObject());
      return paramHomePageActivity;
    }

    /**
     * initialize runs here so the fragment factory fields exist before the map reads them.
     */
    private HomePageActivitySubcomponentImpl(HomePageActivity paramHomePageActivity) {
      initialize(paramHomePageActivity);
    }

    @Override
    public void inject(HomePageActivity paramHomePageActivity) {
      injectHomePageActivity(paramHomePageActivity);
    }

    /**
     * Null check, then a subcomponent whose inject does nothing.
     */
    private final class AppContentFragmentSubcomponentFactory implements HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent.Factory {
      @Override
      public HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent create(AppContentFragment paramAppContentFragment) {
        Preconditions.checkNotNull(paramAppContentFragment);
        return new AppContentFragmentSubcomponentImpl(paramAppContentFragment);
      }
    }

    private final class AppContentFragmentSubcomponentImpl implements HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent{
      private AppContentFragmentSubcomponentImpl(AppContentFragment Fragment) {}

      // AppContentFragment has no members to inject
      @Override
      public void inject(AppContentFragment paramAppContentFragment) {}
    }

    /**
     * One of two CourseDetailsFragment factories in this file. This one implements the home page
     * provider's interface; the other implements the premium tab provider's.
     */
    private final class HPFP_PCDF_CourseDetailsFragmentSubcomponentFactory implements HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory {
      @Override
      public HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent create(CourseDetailsFragment paramCourseDetailsFragment) {
        Preconditions.checkNotNull(paramCourseDetailsFragment);
        return new HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl(paramCourseDetailsFragment);
      }
    }

    private final class HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl implements HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent{
      private HPFP_PCDF_CourseDetailsFragmentSubcomponentImpl(CourseDetailsFragment Fragment) {}

      /**
       * CourseDetailsFragment receives the ViewModelFactory and the shared DateUtils, the same
       * pair the talk activity's version injects.
       */
      private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment paramCourseDetailsFragment) {
        CourseDetailsFragment_MembersInjector.injectViewModelFactory(paramCourseDetailsFragment, viewModelFactoryProvider.get());
        CourseDetailsFragment_MembersInjector.injectDateUtils(paramCourseDetailsFragment, providesDateUtilsProvider.get());
        return paramCourseDetailsFragment;
      }

      @Override
      public void inject(CourseDetailsFragment paramCourseDetailsFragment) {
        injectCourseDetailsFragment(paramCourseDetailsFragment);
      }
    }

    /**
     * The DaggerAppComponent.this qualifier names the outer component explicitly. It reaches the
     * same fields as the unqualified access used elsewhere.
     */
    private final class HPFP_PSR_SessionRatingSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent {

      /**
       * SessionRating receives the ViewModelFactory and DateUtils, the same two members as in the
       * talk activity's subcomponent.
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

    /**
     * Null check, then a stateless rating subcomponent for the home page.
     */
    private final class HPFP_PSR_SessionRatingSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent
            .Factory {

      @Override
      public HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent create(
          SessionRating rating) {
        Preconditions.checkNotNull(rating);
        return new HPFP_PSR_SessionRatingSubcomponentImpl(rating);
      }
    }

    /**
     * PracticeFragment has an entry, so a lookup for its class finds a factory, but inject sets
     * nothing.
     */
    private final class PracticeFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent {

      private PracticeFragmentSubcomponentImpl(PracticeFragment fragment) {
      }

      @Override
      public void inject(PracticeFragment fragment) {}
    }

    /**
     * Null check, then the no-op practice subcomponent.
     */
    private final class PracticeFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent
            .Factory {

      @Override
      public HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent
          create(PracticeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PracticeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Home page variant of the scheduled live class subcomponent. It sets only the
     * ViewModelFactory.
     */
    private final class HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent {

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

    /**
     * Null check, then the home page's scheduled live class subcomponent.
     */
    private final class HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent
            .Factory {

      @Override
      public HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent
          create(ScheduledLiveClassFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HPFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
            fragment);
      }
    }

    /**
     * HomeFragment receives the ViewModelFactory and the shared DateUtils.
     */
    private final class HomeFragmentSubcomponentImpl
        implements HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent {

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

    /**
     * Null check, then a stateless HomeFragment subcomponent.
     */
    private final class HomeFragmentSubcomponentFactory
        implements HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent.Factory {

      @Override
      public HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent
          create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates a new home page subcomponent for each activity, after a null check.
   */
  private final class HomePageActivitySubcomponentFactory
      implements ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent create(
        HomePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomePageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent with no fragment factories of its own. It hands the activity the root component's
   * injector rather than building a map.
   */
  private final class MobileVerificationActivitySubcomponentImpl
      implements ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent {

    private MobileVerificationActivity injectMobileVerificationActivity(
        MobileVerificationActivity instance) {
      MobileVerificationActivity_MembersInjector
          .injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Because this is the root injector, a fragment hosted here can be injected through it only
      // if its class is a root key.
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

  /**
   * Null check, then a subcomponent that has no constructor work.
   */
  private final class MobileVerificationActivitySubcomponentFactory
      implements ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent
          .Factory {

    @Override
    public ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent
        create(MobileVerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MobileVerificationActivitySubcomponentImpl(
          activity);
    }
  }

  /**
   * Subcomponent for PaymentActivity, with factories for PaymentChooseFragment and
   * PaymentHandlerFragment. Both fragments receive only the ViewModelFactory.
   */
  private final class PaymentActivitySubcomponentImpl
      implements ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent {

    private Provider<PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent.Factory>
        paymentChooseFragmentSubcomponentFactoryProvider;

    private Provider<
            PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent.Factory>
        paymentHandlerFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new injector over this subcomponent's nineteen entries on every call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Nineteen entries: seventeen app-level providers read from the outer component, then the
      // two payment fragment providers of this subcomponent.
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
      // The two unqualified fields here belong to this subcomponent, unlike the qualified ones
      // above.
      builder.put(
          PaymentChooseFragment.class,
          paymentChooseFragmentSubcomponentFactoryProvider);
      builder.put(
          PaymentHandlerFragment.class,
          paymentHandlerFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * The two providers are independent, so their order does not matter. The activity parameter is
     * not read.
     */
    private void initialize(final PaymentActivity activity) {
      this.paymentChooseFragmentSubcomponentFactoryProvider =
          new Provider<
              PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent
                  .Factory>() {
            @Override
            public PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentChooseFragmentSubcomponentFactory();
            }
          };
      this.paymentHandlerFragmentSubcomponentFactoryProvider =
          new Provider<
              PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent
                  .Factory>() {
            @Override
            public PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentHandlerFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * The injector setter here is named injectDispatchingAndroidInjector. It still receives the
     * injector built from this subcomponent's map.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      PaymentActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());

      return instance;
    }

    private PaymentActivitySubcomponentImpl(PaymentActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * The handler fragment's subcomponent sets only the ViewModelFactory.
     */
    private final class PaymentHandlerFragmentSubcomponentImpl
        implements PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent {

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

    /**
     * Null check, then a stateless handler subcomponent.
     */
    private final class PaymentHandlerFragmentSubcomponentFactory
        implements PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent
            .Factory {

      @Override
      public PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent
          create(PaymentHandlerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentHandlerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The choose fragment's subcomponent sets only the ViewModelFactory.
     */
    private final class PaymentChooseFragmentSubcomponentImpl
        implements PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent {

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

    /**
     * Null check, then a stateless choose subcomponent.
     */
    private final class PaymentChooseFragmentSubcomponentFactory
        implements PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent
            .Factory {

      @Override
      public PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent
          create(PaymentChooseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentChooseFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates a new payment subcomponent for each activity. Its constructor assigns the two fragment
   * providers.
   */
  private final class PaymentActivitySubcomponentFactory
      implements ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent create(
        PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for CheckoutActivity. Like PaymentActivity's, it owns the factories for
   * PaymentChooseFragment and PaymentHandlerFragment, which the certificate checkout hosts.
   */
  private final class CheckoutActivitySubcomponentImpl
      implements ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent {

    /**
     * Keeps no fields. The fragment factories are created inline each time the map is built, so
     * there is nothing to initialize.
     */
    private CheckoutActivitySubcomponentImpl(CheckoutActivity activity) {
    }

    /** The root-level factories and this activity's two payment fragment factories. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty expected entries: the eighteen of the root map plus the two payment fragments.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
      // putAll copies the root entries as they are now. If a later put repeated one of those keys,
      // build would throw IllegalArgumentException.
      builder.putAll(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      // Each lambda level implements one single-method interface. The Provider's get returns a
      // factory, and the factory's create returns a subcomponent and ignores its fragment
      // argument. The subcomponent's inject sets the ViewModelFactory on the instance it receives.
      builder.put(
          PaymentChooseFragment.class,
          (Provider<PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent.Factory>)
              () -> fragment -> instance -> PaymentChooseFragment_MembersInjector.injectViewModelFactory(
                  instance, DaggerAppComponent.this.viewModelFactoryProvider.get()));
      // Same chain for PaymentHandlerFragment. A new factory and a new subcomponent object are
      // produced on each get and each create.
      builder.put(
          PaymentHandlerFragment.class,
          (Provider<PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent.Factory>)
              () -> fragment -> instance -> PaymentHandlerFragment_MembersInjector.injectViewModelFactory(
                  instance, DaggerAppComponent.this.viewModelFactoryProvider.get()));
      return builder.build();
    }

    /**
     * Sets the ViewModelFactory first, then an injector over the map above, which is built fresh
     * on each inject call.
     */
    @Override
    public void inject(CheckoutActivity activity) {
      CheckoutActivity_MembersInjector.injectViewModelFactory(
          activity, DaggerAppComponent.this.viewModelFactoryProvider.get());
      CheckoutActivity_MembersInjector.injectDispatchingAndroidInjector(
          activity,
          DispatchingAndroidInjector_Factory.newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of()));
    }
  }

  /**
   * Null check, then a subcomponent with no constructor work.
   */
  private final class CheckoutActivitySubcomponentFactory
      implements ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent create(
        CheckoutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckoutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Null check, then a subcomponent that wires its one fragment factory in initialize.
   */
  private final class MyPlanActivitySubcomponentFactory implements ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent create(MyPlanActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyPlanActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MyPlanActivity with one fragment, MyPlanFragment. That fragment receives the
   * most members of any host here: the ViewModelFactory, DateUtils and seven adapters.
   */
  private final class MyPlanActivitySubcomponentImpl implements ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent {

    private Provider<MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent.Factory> myPlanFragmentSubcomponentFactoryProvider;

    private MyPlanActivitySubcomponentImpl(MyPlanActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    // Injector factories of the app component plus the fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Eighteen entries, with MyPlanFragment last.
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
     * Assigns the only fragment provider. The activity parameter is not read.
     */
    private void initialize(MyPlanActivity activity) {

      this.myPlanFragmentSubcomponentFactoryProvider = new Provider<MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent.Factory>() {
        @Override
        public MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent.Factory get() {
          return new MyPlanFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Here the injector is set before the ViewModelFactory. The two are independent, so the order
     * does not change the result.
     */
    private MyPlanActivity injectMyPlanActivity(MyPlanActivity instance) {
      MyPlanActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyPlanActivity_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
      return instance;
    }

    @Override
    public void inject(MyPlanActivity activity) {
      injectMyPlanActivity(activity);
    }

    /**
     * Null check, then the plan fragment subcomponent.
     */
    private final class MyPlanFragmentSubcomponentFactory implements MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent.Factory {
      @Override
      public MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent create(MyPlanFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MyPlanFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MyPlanFragmentSubcomponentImpl implements MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent {

      private MyPlanFragmentSubcomponentImpl(MyPlanFragment fragment) {
      }

      /**
       * Every adapter is created during this call, so two MyPlanFragment instances never share
       * adapter objects. Only DateUtils and the ViewModelFactory are shared.
       */
      private MyPlanFragment injectMyPlanFragment(MyPlanFragment instance) {
        MyPlanFragment_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
        MyPlanFragment_MembersInjector.injectUpcomingPlansAdapter(instance, getUpcomingPlansAdapter());
        MyPlanFragment_MembersInjector.injectActivePlansAdapter(instance, getActivePlansAdapter());
        // The weekday and weekend lists get two separate PremiumPlansAdapter objects, each
        // constructed directly.
        MyPlanFragment_MembersInjector.injectPlansAdapterWeekdays(instance, new PremiumPlansAdapter());
        MyPlanFragment_MembersInjector.injectPlansAdapterWeekEnds(instance, new PremiumPlansAdapter());
        MyPlanFragment_MembersInjector.injectBatchAdapter(instance, getBatchPlanAdapter());
        // The plan course adapter comes from its factory's newInstance and receives no DateUtils.
        MyPlanFragment_MembersInjector.injectPlanCourseAdapter(instance, PlanCourseAdapter_Factory.newInstance());
        MyPlanFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        MyPlanFragment_MembersInjector.injectCourseAdapter(instance, new ResourceCourseAdapter());
        return instance;
      }

      /**
       * newInstance takes no arguments, so DateUtils is set afterwards by the members injector
       * before the adapter is returned.
       */
      private UpcomingPlansAdapter getUpcomingPlansAdapter() {
        return injectUpcomingPlansAdapter(UpcomingPlansAdapter_Factory.newInstance());
      }

      /**
       * Same two steps for the active plans adapter: construct, then set DateUtils.
       */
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

      /**
       * Same two steps for the batch adapter. Each call yields a new adapter carrying the shared
       * DateUtils.
       */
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

  /**
   * Null check, then a subcomponent with nothing to initialize.
   */
  private final class MyProgressActivitySubcomponentFactory implements ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent create(MyProgressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyProgressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent with no fragment factories and no injector member. The activity gets the
   * ViewModelFactory and two fresh progress adapters.
   */
  private final class MyProgressActivitySubcomponentImpl implements ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent {

    private MyProgressActivitySubcomponentImpl(MyProgressActivity activity) {
    }

    /**
     * The lesson adapter is constructed directly, and the course adapter comes from its factory.
     * Neither receives DateUtils.
     */
    private MyProgressActivity injectMyProgressActivity(MyProgressActivity instance) {
      MyProgressActivity_MembersInjector.injectViewModelFactory(instance, ((ViewModelFactory) viewModelFactoryProvider.get()));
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
   * Subcomponent for ResourcesActivity, with one fragment factory, for ResourceViewerFragment.
   */
  private final class ResourcesActivitySubcomponentImpl implements ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent {

    private Provider<ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent.Factory> resourceViewerFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    // Injector factories of the app component plus the fragment factory of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Eighteen entries, with ResourceViewerFragment last.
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
      builder.put(ResourceViewerFragment.class, resourceViewerFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Assigns the only fragment provider. The activity parameter is not read.
     */
    private void initialize(ResourcesActivity activity) {

      this.resourceViewerFragmentSubcomponentFactoryProvider = new Provider<ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent.Factory>() {
        @Override
        public ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent.Factory get() {
          return new ResourceViewerFragmentSubcomponentFactory();
        }
      };
    }
    /**
     * initialize runs before the map can be built from the fragment field.
     */
    private ResourcesActivitySubcomponentImpl(ResourcesActivity instance) {
      initialize(instance);
    }

    /**
     * Sets five members: an injector over this map, the shared DateUtils and ViewModelFactory, and
     * two adapters constructed anew for each activity.
     */
    private ResourcesActivity injectResourcesActivity(ResourcesActivity instance) {
      ResourcesActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ResourcesActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      ResourcesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ResourcesActivity_MembersInjector.injectResourcesAdapter(instance, new SessionResourcesAdapter());
      ResourcesActivity_MembersInjector.injectResourceCourseAdapter(instance, new ResourceCourseAdapter());
      return instance;
    }

    @Override
    public void inject(ResourcesActivity arg0) {
      injectResourcesActivity(arg0);
    }

    /**
     * Null check, then the viewer subcomponent.
     */
    private final class ResourceViewerFragmentSubcomponentFactory implements ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent.Factory {
      @Override
      public ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent create(ResourceViewerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResourceViewerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ResourceViewerFragmentSubcomponentImpl implements ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent {
      private ResourceViewerFragmentSubcomponentImpl(ResourceViewerFragment instance) {

      }

      private ResourceViewerFragment injectResourceViewerFragment(
          ResourceViewerFragment instance) {
        // The viewer fragment receives only the ViewModelFactory.
        ResourceViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ResourceViewerFragment arg0) {
        injectResourceViewerFragment(arg0);
      }
    }
  }

  /**
   * Each MyClassesActivity gets a new MyClassesElementsProvider. The subcomponent keeps it to
   * derive the activity's FragmentManager.
   */
  private final class MyClassesActivitySubcomponentFactory implements ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent create(
        MyClassesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyClassesActivitySubcomponentImpl(new MyClassesElementsProvider(), instance);
    }
  }

  /**
   * Null check, then a resources subcomponent whose constructor wires the viewer fragment factory.
   */
  private final class ResourcesActivitySubcomponentFactory implements ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent create(
        ResourcesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ResourcesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for MyClassesActivity. Besides three fragment factories, it keeps the activity
   * and the elements provider, because the fragments adapter injected into the activity is built
   * from that activity's FragmentManager.
   */
  private final class MyClassesActivitySubcomponentImpl implements ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent {
    private Provider<MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent.Factory> historyClassesFragmentSubcomponentFactoryProvider;

    private Provider<MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory> scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent.Factory> upComingClassesFragmentSubcomponentFactoryProvider;

    /**
     * The activity this subcomponent was created for. getFragmentManager passes it to the elements
     * provider.
     */
    private final MyClassesActivity arg0;

    private final MyClassesElementsProvider myClassesElementsProvider;

    /**
     * Both fields are set before initialize, and initialize does not read them.
     */
    private MyClassesActivitySubcomponentImpl(MyClassesElementsProvider myClassesElementsProviderParam,
        MyClassesActivity instance) {
      this.arg0 = instance;
      this.myClassesElementsProvider = myClassesElementsProviderParam;

      initialize(myClassesElementsProviderParam, instance);

    }

    /**
     * The empty map is typed with String keys to match the second parameter of newInstance.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Asks the elements provider's factory method for the FragmentManager of the stored activity.
     * It is called once for each adapter built.
     */
    private FragmentManager getFragmentManager() {
      return MyClassesElementsProvider_ProvidesFragmentManagerFactory.providesFragmentManager(myClassesElementsProvider, arg0);
    }

    // App-wide injector factories plus the fragment factories scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty entries: the app-level providers, then the upcoming, history and scheduled live
      // class fragment providers.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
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
      builder.put(UpComingClassesFragment.class, upComingClassesFragmentSubcomponentFactoryProvider);
      builder.put(HistoryClassesFragment.class, historyClassesFragmentSubcomponentFactoryProvider);
      builder.put(ScheduledLiveClassFragment.class, scheduledLiveClassFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Returns a new adapter on each call, bound to the FragmentManager obtained from the stored
     * activity.
     */
    private MyClassesFragmentsAdapter getMyClassesFragmentsAdapter() {
      return new MyClassesFragmentsAdapter(getFragmentManager());
    }

    /**
     * The three providers are independent, so their order does not matter.
     */
    private void initialize(MyClassesElementsProvider myClassesElementsProviderParam,
        MyClassesActivity instance) {
      this.upComingClassesFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent.Factory get() {
          return new UpComingClassesFragmentSubcomponentFactory();
        }
      };
      this.historyClassesFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent.Factory get() {
          return new HistoryClassesFragmentSubcomponentFactory();
        }
      };
      this.scheduledLiveClassFragmentSubcomponentFactoryProvider = new Provider<MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory>() {
        @Override
        public MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory get() {
          return new MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * The adapter is built during this call, which is when getFragmentManager reads the activity.
     */
    private MyClassesActivity injectMyClassesActivity(MyClassesActivity instance) {
      MyClassesActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyClassesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyClassesActivity_MembersInjector.injectAdapter(instance, getMyClassesFragmentsAdapter());
      return instance;
    }

    @Override
    public void inject(MyClassesActivity arg0) {
      injectMyClassesActivity(arg0);
    }

    /**
     * The scheduled live class subcomponent for this activity. It sets only the ViewModelFactory.
     */
    private final class MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent {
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

    private final class HistoryClassesFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent {
      private HistoryClassesFragmentSubcomponentImpl(HistoryClassesFragment instance) {

      }

      /**
       * Sets three members: DateUtils, the ViewModelFactory, and a new HistoryClassesAdapter for
       * each fragment.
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

    /**
     * Null check, then the history subcomponent.
     */
    private final class HistoryClassesFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent create(
          HistoryClassesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HistoryClassesFragmentSubcomponentImpl(instance);
      }
    }

    private final class UpComingClassesFragmentSubcomponentImpl implements MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent {
      private UpComingClassesFragmentSubcomponentImpl(UpComingClassesFragment instance) {

      }

      private UpComingClassesFragment injectUpComingClassesFragment(UpComingClassesFragment instance) {
        // The fragment receives this activity subcomponent's injector. Any fragment it hosts is
        // therefore resolved against the MyClasses map, which includes the three class-list
        // fragment factories.
        UpComingClassesFragment_MembersInjector.injectAndroidInjector(instance, MyClassesActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        UpComingClassesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UpComingClassesFragment arg0) {
        injectUpComingClassesFragment(arg0);
      }
    }

    /**
     * Null check, then the upcoming classes subcomponent.
     */
    private final class UpComingClassesFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent create(
          UpComingClassesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UpComingClassesFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Null check, then this activity's scheduled live class subcomponent.
     */
    private final class MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory implements MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory {
      @Override
      public MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent create(
          ScheduledLiveClassFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MCFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Null check, then a subcomponent that wires three slot fragment factories.
   */
  private final class SessionSlotsSelectionActivitySubcomponentFactory implements ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent.Factory {
    @Override  public ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent create(  SessionSlotsSelectionActivity activity){
      Preconditions.checkNotNull(activity);
      return new SessionSlotsSelectionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for SessionSlotsSelectionActivity, with three fragment factories: slot item, slot
   * confirmation dialog and booked video.
   */
  private final class SessionSlotsSelectionActivitySubcomponentImpl implements ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent {
    private Provider<SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent.Factory> slotConfirmationDialogFragmentSubcomponentFactoryProvider;

    private Provider<SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent.Factory> slotSelectionItemFragmentSubcomponentFactoryProvider;

    private Provider<SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent.Factory> slotsBookedVideoShowingFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(){
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.<String,Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Holds the 17 app-level entries plus the 3 slot-selection fragments, 20 in total. That
     * matches the expected size passed to the builder. A duplicate key makes build() throw
     * IllegalArgumentException. Only these exact classes can be injected through this injector.
     */
    private Map<Class<?>,Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(){
      return ImmutableMap.<Class<?>,Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(ZensatraTalkActivity.class,(Provider)zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class,(Provider)premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class,(Provider)coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class,(Provider)videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class,(Provider)sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class,(Provider)myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class,(Provider)resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class,(Provider)myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class,(Provider)myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class,(Provider)paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class,(Provider)mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class,(Provider)homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class,(Provider)myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class,(Provider)inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class,(Provider)careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class,(Provider)premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class,(Provider)penguinPackActivitySubcomponentFactoryProvider).put(SlotSelectionItemFragment.class,(Provider)slotSelectionItemFragmentSubcomponentFactoryProvider).put(SlotConfirmationDialogFragment.class,(Provider)slotConfirmationDialogFragmentSubcomponentFactoryProvider).put(SlotsBookedVideoShowingFragment.class,(Provider)slotsBookedVideoShowingFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each provider returns a fresh factory on every get. None reads another, so the order of the
     * three assignments does not matter.
     */
    private void initialize(    final SessionSlotsSelectionActivity activity){
      this.slotSelectionItemFragmentSubcomponentFactoryProvider=new Provider<SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent.Factory>(){
        @Override public SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent.Factory get(){
          return new SlotSelectionItemFragmentSubcomponentFactory();
        }
      }
;
      this.slotConfirmationDialogFragmentSubcomponentFactoryProvider=new Provider<SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent.Factory>(){
        @Override public SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent.Factory get(){
          return new SlotConfirmationDialogFragmentSubcomponentFactory();
        }
      }
;
      this.slotsBookedVideoShowingFragmentSubcomponentFactoryProvider=new Provider<SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent.Factory>(){
        @Override public SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent.Factory get(){
          return new SlotsBookedVideoShowingFragmentSubcomponentFactory();
        }
      }
;
    }

    /**
     * Sets four members. The time slot adapter is constructed anew for each activity.
     */
    private SessionSlotsSelectionActivity injectSessionSlotsSelectionActivity(    SessionSlotsSelectionActivity instance){
      SessionSlotsSelectionActivity_MembersInjector.injectViewModelFactory(instance,viewModelFactoryProvider.get());
      SessionSlotsSelectionActivity_MembersInjector.injectAndroidInjector(instance,getDispatchingAndroidInjectorOfObject());
      SessionSlotsSelectionActivity_MembersInjector.injectAdapter(instance,new SessionTimeSlotSelectionAdapter());
      SessionSlotsSelectionActivity_MembersInjector.injectDateUtils(instance,providesDateUtilsProvider.get());
      return instance;
    }

    private SessionSlotsSelectionActivitySubcomponentImpl(    SessionSlotsSelectionActivity activity){
      initialize(activity);
    }

    @Override    public void inject(    SessionSlotsSelectionActivity activity){
      injectSessionSlotsSelectionActivity(activity);
    }

    /**
     * Null check, then the slot item subcomponent.
     */
    private final class SlotSelectionItemFragmentSubcomponentFactory implements SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent.Factory {
      @Override    public SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent create(      SlotSelectionItemFragment fragment){
        Preconditions.checkNotNull(fragment);
        return new SlotSelectionItemFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SlotSelectionItemFragmentSubcomponentImpl implements SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent {
      private SlotSelectionItemFragmentSubcomponentImpl(      SlotSelectionItemFragment fragment){
      }

      /**
       * The slot item fragment receives the ViewModelFactory and DateUtils.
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

    /**
     * Null check, then the confirmation dialog subcomponent.
     */
    private final class SlotConfirmationDialogFragmentSubcomponentFactory implements SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent.Factory {
      @Override      public SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent create(      SlotConfirmationDialogFragment fragment){
        Preconditions.checkNotNull(fragment);
        return new SlotConfirmationDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SlotConfirmationDialogFragmentSubcomponentImpl implements SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent {
      private SlotConfirmationDialogFragmentSubcomponentImpl(      SlotConfirmationDialogFragment fragment){
      }

      /**
       * The confirmation dialog receives DateUtils first, then the ViewModelFactory. The two
       * setters are independent.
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

    /**
     * Null check, then the booked video subcomponent.
     */
    private final class SlotsBookedVideoShowingFragmentSubcomponentFactory implements SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent.Factory {
      @Override      public SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent create(      SlotsBookedVideoShowingFragment fragment){
        Preconditions.checkNotNull(fragment);
        return new SlotsBookedVideoShowingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SlotsBookedVideoShowingFragmentSubcomponentImpl implements SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent {
      private SlotsBookedVideoShowingFragmentSubcomponentImpl(      SlotsBookedVideoShowingFragment fragment){
      }

      private SlotsBookedVideoShowingFragment injectSlotsBookedVideoShowingFragment(      SlotsBookedVideoShowingFragment instance){
        // The booked video fragment receives only the ViewModelFactory.
        SlotsBookedVideoShowingFragment_MembersInjector.injectViewModelFactory(instance,viewModelFactoryProvider.get());
        return instance;
      }

      @Override      public void inject(      SlotsBookedVideoShowingFragment fragment){
        injectSlotsBookedVideoShowingFragment(fragment);
      }
    }
  }

  /**
   * Subcomponent for VideoSessionActivity. Like the MyClasses one, it keeps the activity and an
   * elements provider so it can build a fragments adapter on the activity's FragmentManager. It
   * adds factories for the video/audio feed, chat and participants fragments.
   */
  private final class VideoSessionActivitySubcomponentImpl implements ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent {
    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent.Factory> videoSessionParticipantsFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent.Factory> videoSessionChatFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent.Factory> videoAudioFeedFragmentSubcomponentFactoryProvider;

    private final VideoSessionActivity arg0;

    private final VideoSessionElementsProvider videoSessionElementsProvider;

    /**
     * Delegates to the elements provider's factory method with the stored activity.
     */
    private FragmentManager getFragmentManager(){
      return VideoSessionElementsProvider_ProvidesFragmentManagerFactory.providesFragmentManager(videoSessionElementsProvider,arg0);
    }

    /**
     * Builds a new injector over this subcomponent's twenty entries on every call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(){
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),ImmutableMap.<String,Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>,Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(){
      // Twenty entries: the app-level providers, then the feed, chat and participants fragment
      // providers.
      return ImmutableMap.<Class<?>,Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(ZensatraTalkActivity.class,(Provider)zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class,(Provider)premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class,(Provider)coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class,(Provider)videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class,(Provider)sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class,(Provider)myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class,(Provider)resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class,(Provider)myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class,(Provider)myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class,(Provider)paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class,(Provider)mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class,(Provider)homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class,(Provider)myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class,(Provider)inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class,(Provider)careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class,(Provider)premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class,(Provider)penguinPackActivitySubcomponentFactoryProvider).put(VideoAudioFeedFragment.class,(Provider)videoAudioFeedFragmentSubcomponentFactoryProvider).put(VideoSessionChatFragment.class,(Provider)videoSessionChatFragmentSubcomponentFactoryProvider).put(VideoSessionParticipantsFragment.class,(Provider)videoSessionParticipantsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new adapter on each call, bound to the activity's FragmentManager.
     */
    private VideoSessionFragmentsAdapter getVideoSessionFragmentsAdapter(){
      return new VideoSessionFragmentsAdapter(getFragmentManager());
    }

    /**
     * Sets the fields first, then runs initialize, which takes the same two arguments and does not
     * store them.
     */
    private VideoSessionActivitySubcomponentImpl(
        VideoSessionElementsProvider videoSessionElementsProvider,
        VideoSessionActivity videoSessionActivity) {
      this.arg0 = videoSessionActivity;
      this.videoSessionElementsProvider = videoSessionElementsProvider;
      initialize(videoSessionElementsProvider, videoSessionActivity);

    }

    /**
     * The adapter is created from the activity's FragmentManager during this call.
     */
    private VideoSessionActivity injectVideoSessionActivity(VideoSessionActivity instance) {
      VideoSessionActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      VideoSessionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideoSessionActivity_MembersInjector.injectVideoSessionElementsAdapter(instance, getVideoSessionFragmentsAdapter());
      return instance;
    }

    /**
     * The three providers are independent, so their order does not matter.
     */
    private void initialize(VideoSessionElementsProvider videoSessionElementsProvider,
        VideoSessionActivity videoSessionActivity) {
      this.videoSessionChatFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent.Factory get() {
          return new VideoSessionChatFragmentSubcomponentFactory();
        }
      };
      this.videoAudioFeedFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent.Factory get() {
          return new VideoAudioFeedFragmentSubcomponentFactory();
        }
      };
      this.videoSessionParticipantsFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent.Factory get() {
          return new VideoSessionParticipantsFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(VideoSessionActivity activity) {
      injectVideoSessionActivity(activity);
    }

    private final class VideoAudioFeedFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent {
      private VideoAudioFeedFragmentSubcomponentImpl(VideoAudioFeedFragment fragment) {
      }

      private VideoAudioFeedFragment injectVideoAudioFeedFragment(VideoAudioFeedFragment instance) {
        // The feed fragment receives only the ViewModelFactory.
        VideoAudioFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(VideoAudioFeedFragment fragment) {
        injectVideoAudioFeedFragment(fragment);
      }
    }

    /**
     * Null check, then the feed subcomponent.
     */
    private final class VideoAudioFeedFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent create(
          VideoAudioFeedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VideoAudioFeedFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the chat subcomponent.
     */
    private final class VideoSessionChatFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent create(
          VideoSessionChatFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VideoSessionChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VideoSessionChatFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent {
      private VideoSessionChatFragmentSubcomponentImpl(VideoSessionChatFragment fragment) {
      }

      /**
       * ChatMessagesAdapter takes DateUtils through its constructor rather than through a members
       * injector. A new adapter is made for each fragment.
       */
      private ChatMessagesAdapter getChatMessagesAdapter() {
        return new ChatMessagesAdapter(providesDateUtilsProvider.get());
      }

      private VideoSessionChatFragment injectVideoSessionChatFragment(
          VideoSessionChatFragment instance) {
        VideoSessionChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        VideoSessionChatFragment_MembersInjector.injectChatMessagesAdapter(instance, getChatMessagesAdapter());
        return instance;
      }

      @Override
      public void inject(VideoSessionChatFragment fragment) {
        injectVideoSessionChatFragment(fragment);
      }
    }

    /**
     * Null check, then the participants subcomponent.
     */
    private final class VideoSessionParticipantsFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent create(
          VideoSessionParticipantsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VideoSessionParticipantsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VideoSessionParticipantsFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent {
      private VideoSessionParticipantsFragmentSubcomponentImpl(
          VideoSessionParticipantsFragment fragment) {
      }

      private VideoSessionParticipantsFragment injectVideoSessionParticipantsFragment(
          VideoSessionParticipantsFragment instance) {
        VideoSessionParticipantsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // A new ParticipantsListAdapter for each fragment, constructed with no arguments.
        VideoSessionParticipantsFragment_MembersInjector.injectParticipantsListAdapter(instance, new ParticipantsListAdapter());
        return instance;
      }

      @Override
      public void inject(VideoSessionParticipantsFragment fragment) {
        injectVideoSessionParticipantsFragment(fragment);
      }
    }
  }

  /**
   * Subcomponent for CoursePurchaseActivity, with three fragment factories for batch choice, plan
   * payment and purchase confirmation. The confirmation subcomponent injects nothing.
   */
  private final class CoursePurchaseActivitySubcomponentImpl implements ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent {
    private Provider<BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory> chooseBatchPlanFragmentSubcomponentFactoryProvider;

    private Provider<BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory> premiumPlanPaymentFragmentSubcomponentFactoryProvider;

    private Provider<BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory> purchaseConfirmationDialogFragmentSubcomponentFactoryProvider;

    private CoursePurchaseActivitySubcomponentImpl(CoursePurchaseActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    // The application-wide injector factories plus the fragment factories scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty entries: the app-level providers, then the three purchase fragment providers.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(ChooseBatchPlanFragment.class, (Provider) chooseBatchPlanFragmentSubcomponentFactoryProvider).put(PremiumPlanPaymentFragment.class, (Provider) premiumPlanPaymentFragmentSubcomponentFactoryProvider).put(PurchaseConfirmationDialogFragment.class, (Provider) purchaseConfirmationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Sets the injector first, then the ViewModelFactory, then DateUtils. Each is independent of
     * the others.
     */
    private CoursePurchaseActivity injectCoursePurchaseActivity(CoursePurchaseActivity instance) {
      CoursePurchaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CoursePurchaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CoursePurchaseActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      return instance;
    }

    /**
     * The three providers are independent, so their order does not matter.
     */
    private void initialize(CoursePurchaseActivity activity) {
      this.chooseBatchPlanFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory get() {
          return new BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanPaymentFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory get() {
          return new BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory();
        }
      };
      this.purchaseConfirmationDialogFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory get() {
          return new BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(CoursePurchaseActivity activity) {
      injectCoursePurchaseActivity(activity);
    }

    /**
     * inject is empty, so the confirmation dialog gets no members from this subcomponent. Its
     * entry only lets a lookup for its class find a factory.
     */
    private final class BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent {
      private BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(
          PurchaseConfirmationDialogFragment fragment) {
      }

      @Override
      public void inject(PurchaseConfirmationDialogFragment fragment) {
      }
    }

    /**
     * Null check, then the no-op confirmation subcomponent.
     */
    private final class BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent create(
          PurchaseConfirmationDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Null check, then the batch choice subcomponent.
     */
    private final class BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent create(
          ChooseBatchPlanFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Each call to getBatchPlanAdapter creates a new adapter. The three batch lists therefore get
     * three distinct adapter objects that share one DateUtils.
     */
    private final class BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent {
      private BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(
          ChooseBatchPlanFragment instance) {
      }

      private BatchPlanAdapter getBatchPlanAdapter() {
        return injectBatchPlanAdapter(BatchPlanAdapter_Factory.newInstance());
      }

      private BatchPlanAdapter injectBatchPlanAdapter(BatchPlanAdapter instance) {
        BatchPlanAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      private ChooseBatchPlanFragment injectChooseBatchPlanFragment(
          ChooseBatchPlanFragment instance) {
        ChooseBatchPlanFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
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

    /**
     * Null check, then the plan payment subcomponent.
     */
    private final class BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory implements BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory {
      @Override
      public BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent create(
          PremiumPlanPaymentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(instance);
      }
    }

    private final class BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent {
      private BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(
          PremiumPlanPaymentFragment instance) {
      }

      private PremiumPlanPaymentFragment injectPremiumPlanPaymentFragment(
          PremiumPlanPaymentFragment instance) {
        // The payment fragment receives the ViewModelFactory and DateUtils.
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
   * Creates a fresh VideoSessionElementsProvider for each activity and hands it to the
   * subcomponent, which keeps it for the subcomponent's lifetime.
   */
  private final class VideoSessionActivitySubcomponentFactory implements ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent create(
        VideoSessionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoSessionActivitySubcomponentImpl(new VideoSessionElementsProvider(), activity);
    }
  }

  /**
   * Null check, then the course purchase subcomponent.
   */
  private final class CoursePurchaseActivitySubcomponentFactory implements ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent create(CoursePurchaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CoursePurchaseActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for PremiumPlanPurchaseActivity, with four fragment factories: listing, details,
   * payment and purchase confirmation.
   */
  private final class PremiumPlanPurchaseActivitySubcomponentImpl implements ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent {
    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent.Factory> premiumPlanListingFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent.Factory> premiumPlanDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory> premiumPlanPaymentFragmentSubcomponentFactoryProvider;

    private Provider<PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory> purchaseConfirmationDialogFragmentSubcomponentFactoryProvider;

    private PremiumPlanPurchaseActivitySubcomponentImpl(PremiumPlanPurchaseActivity instance) {

      initialize(instance);

    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty-one entries: the app-level providers, then the four plan purchase fragments.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(PremiumPlanListingFragment.class, (Provider) premiumPlanListingFragmentSubcomponentFactoryProvider).put(PremiumPlanDetailsFragment.class, (Provider) premiumPlanDetailsFragmentSubcomponentFactoryProvider).put(PremiumPlanPaymentFragment.class, (Provider) premiumPlanPaymentFragmentSubcomponentFactoryProvider).put(PurchaseConfirmationDialogFragment.class, (Provider) purchaseConfirmationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The four providers are independent, so their order does not matter. The activity parameter
     * is not read.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PremiumPlanPurchaseActivity instance) {
      this.premiumPlanListingFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent.Factory get() {
          return new PremiumPlanListingFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanDetailsFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent.Factory get() {
          return new PremiumPlanDetailsFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanPaymentFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory get() {
          return new PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory();
        }
      };
      this.purchaseConfirmationDialogFragmentSubcomponentFactoryProvider = new Provider<PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory>() {
        @Override
        public PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory get() {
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
      // Sets the injector, the ViewModelFactory and DateUtils, each independently.
      PremiumPlanPurchaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PremiumPlanPurchaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PremiumPlanPurchaseActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      return instance;
    }

    /**
     * Null check, then the no-op confirmation subcomponent for this flow.
     */
    private final class PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent create(
          PurchaseConfirmationDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Null check, then the listing subcomponent.
     */
    private final class PremiumPlanListingFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent create(
          PremiumPlanListingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PremiumPlanListingFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then this flow's plan payment subcomponent.
     */
    private final class PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent create(
          PremiumPlanPaymentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the details subcomponent.
     */
    private final class PremiumPlanDetailsFragmentSubcomponentFactory implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent.Factory {
      @Override
      public PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent create(
          PremiumPlanDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PremiumPlanDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PremiumPlanListingFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent {
      private PremiumPlanListingFragmentSubcomponentImpl(PremiumPlanListingFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanListingFragment fragment) {
        injectPremiumPlanListingFragment(fragment);
      }

      /**
       * Builds two PremiumPlansAdapter objects for the weekday and weekend lists plus a sale
       * adapter, all new for each fragment, alongside the shared ViewModelFactory and DateUtils.
       */
      private PremiumPlanListingFragment injectPremiumPlanListingFragment(
          PremiumPlanListingFragment instance) {
        PremiumPlanListingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterWeekdays(instance, new PremiumPlansAdapter());
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterWeekEnds(instance, new PremiumPlansAdapter());
        PremiumPlanListingFragment_MembersInjector.injectPremiumPlansAdapterSale(instance, new PremiumPlansSaleAdapter());
        PremiumPlanListingFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }

    private final class PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent {
      private PPLFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentImpl(PremiumPlanPaymentFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanPaymentFragment fragment) {
        injectPremiumPlanPaymentFragment(fragment);
      }

      /**
       * Same two members as the course purchase flow's payment fragment: the ViewModelFactory and
       * DateUtils.
       */
      private PremiumPlanPaymentFragment injectPremiumPlanPaymentFragment(
          PremiumPlanPaymentFragment instance) {
        PremiumPlanPaymentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PremiumPlanPaymentFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Empty inject, as in the course purchase flow. The dialog's class is registered but gets
     * nothing.
     */
    private final class PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent {
      private PPLFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(
          PurchaseConfirmationDialogFragment fragment) {
      }

      @Override
      public void inject(PurchaseConfirmationDialogFragment fragment) {
      }
    }

    /**
     * The details fragment gets a PlanTopicsAdapter that itself carries DateUtils.
     */
    private final class PremiumPlanDetailsFragmentSubcomponentImpl implements PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent {
      private PremiumPlanDetailsFragmentSubcomponentImpl(PremiumPlanDetailsFragment fragment) {
      }

      @Override
      public void inject(PremiumPlanDetailsFragment fragment) {
        injectPremiumPlanDetailsFragment(fragment);
      }

      /**
       * Constructs the adapter through its factory, then sets DateUtils before returning it.
       */
      private PlanTopicsAdapter getPlanTopicsAdapter() {
        return injectPlanTopicsAdapter(PlanTopicsAdapter_Factory.newInstance());
      }

      private PremiumPlanDetailsFragment injectPremiumPlanDetailsFragment(
          PremiumPlanDetailsFragment instance) {
        PremiumPlanDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PremiumPlanDetailsFragment_MembersInjector.injectPlanTopicsAdapter(instance, getPlanTopicsAdapter());
        PremiumPlanDetailsFragment_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }

      private PlanTopicsAdapter injectPlanTopicsAdapter(PlanTopicsAdapter instance) {
        PlanTopicsAdapter_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Null check, then the plan purchase subcomponent.
   */
  private final class PremiumPlanPurchaseActivitySubcomponentFactory implements ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent create(
        PremiumPlanPurchaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PremiumPlanPurchaseActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ZensatraTalkActivity, with seven fragment factories, the largest set in this
   * component. Its map therefore has the most entries.
   */
  private final class ZensatraTalkActivitySubcomponentImpl implements ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent {
    private Provider<PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory> scheduledLiveClassFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent.Factory> advertisementFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent.Factory> classesScheduleFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory> sessionRatingSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory> chooseBatchPlanFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent.Factory> talkCourseFragmentSubcomponentFactoryProvider;

    private Provider<PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory> courseDetailsFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs here, before the map can read the seven fragment fields.
     */
    private ZensatraTalkActivitySubcomponentImpl(ZensatraTalkActivity activity) {

      initialize(activity);
    }

    @Override
    public void inject(ZensatraTalkActivity activity) {
      // The injected instance is returned by injectZensatraTalkActivity and discarded here, because
      // injection works by setting fields on the passed object.
      injectZensatraTalkActivity(activity);
    }

    /**
     * Builds a new injector over this subcomponent's twenty-four entries on every call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    // Raw builder: the factory providers differ in their generic types.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty-four expected entries: the seventeen app-level factories plus the seven premium tab
      // fragments.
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
      // ScheduledLiveClassFragment also has entries in the home page and MyClasses maps. Each map
      // is separate, so the same key in different maps does not collide.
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

    /**
     * The seven providers are independent, so their order does not matter. The activity parameter
     * is not read.
     */
    private void initialize(final ZensatraTalkActivity activity) {

      scheduledLiveClassFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory
                get() {
              return new PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory();
            }
          };
      advertisementFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent.Factory
                get() {
              return new AdvertisementFragmentSubcomponentFactory();
            }
          };
      classesScheduleFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent.Factory
                get() {
              return new ClassesScheduleFragmentSubcomponentFactory();
            }
          };
      sessionRatingSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory
                get() {
              return new PTFP_PSR_SessionRatingSubcomponentFactory();
            }
          };
      chooseBatchPlanFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory
                get() {
              return new PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory();
            }
          };
      talkCourseFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent.Factory
                get() {
              return new TalkCourseFragmentSubcomponentFactory();
            }
          };
      courseDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory>() {
            @Override
            public PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory
                get() {
              return new PTFP_PCDF_CourseDetailsFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Sets the injector first, then the ViewModelFactory.
     */
    private ZensatraTalkActivity injectZensatraTalkActivity(ZensatraTalkActivity instance) {
      ZensatraTalkActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      ZensatraTalkActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Null check, then the premium tab's scheduled live class subcomponent.
     */
    private final class PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent
          create(
              ScheduledLiveClassFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the advertisement subcomponent.
     */
    private final class AdvertisementFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent
          create(
              AdvertisementFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new AdvertisementFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the classes schedule subcomponent.
     */
    private final class ClassesScheduleFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent
          create(
              ClassesScheduleFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new ClassesScheduleFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the premium tab rating subcomponent.
     */
    private final class PTFP_PSR_SessionRatingSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent create(
          SessionRating rating) {

        Preconditions.checkNotNull(rating);
        return new PTFP_PSR_SessionRatingSubcomponentImpl(rating);
      }
    }

    /**
     * Null check, then the premium tab batch choice subcomponent.
     */
    private final class PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent
          create(
              ChooseBatchPlanFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the talk course subcomponent.
     */
    private final class TalkCourseFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent
          create(
              TalkCourseFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new TalkCourseFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null check, then the premium tab course details subcomponent.
     */
    private final class PTFP_PCDF_CourseDetailsFragmentSubcomponentFactory
        implements PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.Factory {
      @Override
      public PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent
          create(
              CourseDetailsFragment fragment) {

        Preconditions.checkNotNull(fragment);
        return new PTFP_PCDF_CourseDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent {
      private PTFP_PSLCF_ScheduledLiveClassFragmentSubcomponentImpl(
          ScheduledLiveClassFragment fragment) {}

      private ScheduledLiveClassFragment injectScheduledLiveClassFragment(
          ScheduledLiveClassFragment instance) {
        // Sets only the ViewModelFactory, matching the other two scheduled live class
        // subcomponents.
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
        implements PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent {
      private AdvertisementFragmentSubcomponentImpl(AdvertisementFragment fragment) {}

      /**
       * The advertisement fragment gets a new TalkFeatureListAdapter for each instance.
       */
      private AdvertisementFragment injectAdvertisementFragment(AdvertisementFragment instance) {
        AdvertisementFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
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
        implements PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent {
      private ClassesScheduleFragmentSubcomponentImpl(ClassesScheduleFragment fragment) {}

      /**
       * The classes schedule fragment gets the ViewModelFactory and DateUtils.
       */
      private ClassesScheduleFragment injectClassesScheduleFragment(
          ClassesScheduleFragment instance) {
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
        implements PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent {
      private PTFP_PSR_SessionRatingSubcomponentImpl(SessionRating rating) {}

      /**
       * Same two members as the home page's rating subcomponent.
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

    /**
     * Same three-adapter pattern as the course purchase flow's ChooseBatchPlanFragment
     * subcomponent, under the premium tab interface. Each getBatchPlanAdapter call returns a
     * distinct adapter.
     */
    private final class PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent {
      private BatchPlanAdapter getBatchPlanAdapter() {
        return injectBatchPlanAdapter(BatchPlanAdapter_Factory.newInstance());
      }

      private PTFP_PCBPF_ChooseBatchPlanFragmentSubcomponentImpl(ChooseBatchPlanFragment fragment) {}

      private ChooseBatchPlanFragment injectChooseBatchPlanFragment(
          ChooseBatchPlanFragment instance) {
        ChooseBatchPlanFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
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

      private BatchPlanAdapter injectBatchPlanAdapter(BatchPlanAdapter instance) {
        BatchPlanAdapter_MembersInjector.injectDateUtils(
            instance, DaggerAppComponent.this.providesDateUtilsProvider.get());
        return instance;
      }
    }

    private final class TalkCourseFragmentSubcomponentImpl
        implements PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent {
      private TalkCourseFragmentSubcomponentImpl(TalkCourseFragment fragment) {}

      /**
       * The talk course fragment receives only the ViewModelFactory.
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
        implements PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent {
      private PTFP_PCDF_CourseDetailsFragmentSubcomponentImpl(CourseDetailsFragment fragment) {}

      /**
       * The course details fragment receives the ViewModelFactory and DateUtils.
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
   * Rejects a null activity, then builds a subcomponent whose constructor wires the seven premium
   * tab fragment factories.
   */
  private final class ZensatraTalkActivitySubcomponentFactory
      implements ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent create(
        ZensatraTalkActivity activity) {

      Preconditions.checkNotNull(activity);
      return new ZensatraTalkActivitySubcomponentImpl(activity);
    }
  }
}
