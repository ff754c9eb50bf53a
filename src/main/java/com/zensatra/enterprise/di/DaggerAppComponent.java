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
 * Unchecked warnings are suppressed because the raw ImmutableMap.Builder below holds providers of
 * many different subcomponent factory types under one map type.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<AuthTokenSupplierInterceptor> providesAuthTokenSupplierInterceptorProvider;

  private Provider<ZensatraService> provideZensatraServiceProvider;

  private Provider<ZensatraServiceHolder> provideZensatraServiceHolderProvider;

  private Provider<WalletManager> providesWalletManagerProvider;

  private Provider<ZensatraRepository> zensatraRepositoryProvider;

  private Provider<StoreRetrieveDetails> providesStoreRetrieveDetailsProvider;

  private Provider<Context> provideContextProvider;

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
   * Keys view model classes to providers typed as BaseViewModel, so one lookup by class can yield
   * any of the view models below.
   */
  private Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>>
      mapOfClassOfAndProviderOfBaseViewModelProvider;

  private Provider<MyClassesViewModel> myClassesViewModelProvider;

  private Provider<MyPlanViewModel> myPlanViewModelProvider;

  private Provider<MyProgressViewModel> myProgressViewModelProvider;

  private Provider<ProductPurchaseViewModel> productPurchaseViewModelProvider;

  /**
   * The BaseViewModel-typed providers below are the values for that map; each gives the same view
   * model as its concretely typed provider, under the common base type.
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

  private Provider<BaseViewModel> providePremiumPlanPurchaseViewModelProvider;

  private Provider<BaseViewModel> provideResourcesViewModelProvider;

  private Provider<BaseViewModel> provideScheduledLiveClassViewModelProvider;

  private Provider<BaseViewModel> provideSessionSlotSelectionViewModelProvider;

  private Provider<BaseViewModel> provideVideoSessionViewModelProvider;

  private Provider<ZoomSDK> provideZoomSdkProvider;

  private Provider<DateUtils> providesDateUtilsProvider;

  private Provider<ServerHelper> providesServerHelperProvider;

  private Provider<ResourcesViewModel> resourcesViewModelProvider;

  private Provider<ScheduledLiveClassViewModel> scheduledLiveClassViewModelProvider;

  private Provider<SessionSlotSelectionViewModel> sessionSlotSelectionViewModelProvider;

  private Provider<VideoSessionViewModel> videoSessionViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ZoomVideoSessionHelper> zoomVideoSessionHelperProvider;

  /**
   * These factory providers are the values read by the injector map below; they must be assigned
   * before any activity or fragment is injected.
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

  private Provider<ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.Factory>
          penguinPackActivitySubcomponentFactoryProvider;

  /**
   * The only way to get a component; the application must be set on the returned builder before
   * build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The string-keyed map is always empty, so lookup is by class alone. Each call builds a new
    // injector and a new map from the current field values.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Maps each injectable activity and fragment class to its subcomponent factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 17 matches the puts below. It is only a sizing hint, so adding an entry without changing it
    // still works. The raw builder type lets differently typed factory providers share one map.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
    // ImmutableMap rejects null values, so a factory provider field still unset here fails with a
    // NullPointerException.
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
    builder.put(
        MobileVerificationActivity.class, mobileVerificationActivitySubcomponentFactoryProvider);
    builder.put(HomePageActivity.class, homePageActivitySubcomponentFactoryProvider);
    builder.put(MyWalletActivity.class, myWalletActivitySubcomponentFactoryProvider);
    builder.put(InviteAndEarnActivity.class, inviteAndEarnActivitySubcomponentFactoryProvider);
    builder.put(
        CareerSelectionFragment.class, careerSelectionFragmentSubcomponentFactoryProvider);
    builder.put(PremiumCoursesFragment.class, premiumCoursesFragmentSubcomponentFactoryProvider);
    builder.put(PenguinPackActivity.class, penguinPackActivitySubcomponentFactoryProvider);
    // Building throws IllegalArgumentException if the same class was put twice.
    return builder.build();
  }

  /**
   * Collects the single required input, the Application, and creates the component from it.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Null is rejected here with a NullPointerException rather than failing later in build().
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() creates new module instances and a separate graph, so instances from two
      // components are never shared. Callers cannot pass their own modules through this builder.
      return new DaggerAppComponent(
          new NetworkModule(), new AppModule(), new VideoSessionModule(), application);
    }
  }
}
