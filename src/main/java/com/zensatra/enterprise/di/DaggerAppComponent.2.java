package com.zensatra.enterprise.di;

import android.app.Application;
import android.content.Context;
import com.zensatra.enterprise.ViewModelFactory_Factory;
import com.zensatra.enterprise.course.CareerViewModel;
import com.zensatra.enterprise.course.CareerViewModel_Factory;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel_Factory;
import com.zensatra.enterprise.penguin.PenguinViewModel;
import com.zensatra.enterprise.penguin.PenguinViewModel_Factory;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.repository.ZensatraRepository_Factory;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;
import com.zensatra.enterprise.skeleton.InviteEarnViewModel;
import com.zensatra.enterprise.skeleton.InviteEarnViewModel_Factory;
import com.zensatra.enterprise.skeleton.MyWalletViewModel;
import com.zensatra.enterprise.skeleton.MyWalletViewModel_Factory;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MobileVerificationViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MobileVerificationViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyProgressViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyProgressViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ScheduledLiveClassViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ScheduledLiveClassViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel_Factory;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw and unchecked warnings come from the (Provider) casts in initialize, which file each
 * concrete view model provider under the BaseViewModel map type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {

  // Each activity or fragment has one provider of its subcomponent factory. These are assigned
  // first in initialize and hold no state of their own.
  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory>
      zensatraTalkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory>
      premiumPlanPurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory>
      coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory>
      myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory>
      myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory>
      myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory>
      paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory>
      mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory>
      homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory>
      myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory>
      inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory>
      careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory>
      premiumCoursesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory>
      penguinPackActivitySubcomponentFactoryProvider;

  // Holds the Application passed into initialize. Context and everything built on it depend on
  // this provider.
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ZensatraServiceHolder> provideZensatraServiceHolderProvider;

  private Provider<ZensatraService> provideZensatraServiceProvider;

  private Provider<ZensatraTalkViewModel> zensatraTalkViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<CareerViewModel> careerViewModelProvider;

  private Provider<PenguinViewModel> penguinViewModelProvider;

  private Provider<ZensatraRepository> zensatraRepositoryProvider;

  private Provider<ProductPurchaseViewModel> productPurchaseViewModelProvider;

  private Provider<AdvertisementViewModel> advertisementViewModelProvider;

  private Provider<MyClassesViewModel> myClassesViewModelProvider;

  private Provider<MyPlanViewModel> myPlanViewModelProvider;

  private Provider<MyProgressViewModel> myProgressViewModelProvider;

  private Provider<MyWalletViewModel> myWalletViewModelProvider;

  private Provider<InviteEarnViewModel> inviteEarnViewModelProvider;

  private Provider<PaymentViewModel> paymentViewModelProvider;

  private Provider<MobileVerificationViewModel> mobileVerificationViewModelProvider;

  // These BaseViewModel-typed providers are the scoped wrappers over the concrete view model
  // providers. The map is filled from these, not from the concrete ones.
  private Provider<BaseViewModel> provideZensatraTalkViewModelProvider;

  private Provider<BaseViewModel> providePremiumPlanPurchaseViewModelProvider;

  private Provider<BaseViewModel> provideAdvertisementViewModelProvider;

  private Provider<BaseViewModel> provideMyClassesViewModelProvider;

  private Provider<BaseViewModel> provideResourcesViewModelProvider;

  private Provider<BaseViewModel> provideMyPlanViewModelProvider;

  private Provider<BaseViewModel> provideMyProgressViewModelProvider;

  private Provider<BaseViewModel> provideMyWalletViewModelProvider;

  private Provider<BaseViewModel> provideInviteEarnViewModelProvider;

  private Provider<BaseViewModel> providePaymentViewModelProvider;

  private Provider<BaseViewModel> provideMobileVerificationViewModelProvider;

  private Provider<BaseViewModel> provideHomeViewModelProvider;

  private Provider<BaseViewModel> provideCareerViewModelProvider;

  // Class-keyed view model providers. ViewModelFactory receives this provider, so adding a view
  // model means adding a put in initialize.
  private Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>>
      mapOfClassOfAndProviderOfBaseViewModelProvider;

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
    // Each get() on these anonymous providers returns a new subcomponent factory, because nothing
    // wraps them in DoubleCheck.
    this.zensatraTalkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory get() {
            return new ZensatraTalkActivitySubcomponentFactory();
          }
        };
    this.premiumPlanPurchaseActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent.Factory get() {
            return new PremiumPlanPurchaseActivitySubcomponentFactory();
          }
        };
    this.coursePurchaseActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory get() {
            return new CoursePurchaseActivitySubcomponentFactory();
          }
        };
    this.videoSessionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory get() {
            return new VideoSessionActivitySubcomponentFactory();
          }
        };
    this.sessionSlotsSelectionActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent.Factory get() {
            return new SessionSlotsSelectionActivitySubcomponentFactory();
          }
        };
    this.myClassesActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory get() {
            return new MyClassesActivitySubcomponentFactory();
          }
        };
    this.resourcesActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent.Factory get() {
            return new ResourcesActivitySubcomponentFactory();
          }
        };
    this.myPlanActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory get() {
            return new MyPlanActivitySubcomponentFactory();
          }
        };
    this.myProgressActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory get() {
            return new MyProgressActivitySubcomponentFactory();
          }
        };
    this.paymentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory get() {
            return new PaymentActivitySubcomponentFactory();
          }
        };
    this.mobileVerificationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory get() {
            return new MobileVerificationActivitySubcomponentFactory();
          }
        };
    this.homePageActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory get() {
            return new HomePageActivitySubcomponentFactory();
          }
        };
    this.myWalletActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory get() {
            return new MyWalletActivitySubcomponentFactory();
          }
        };
    this.inviteAndEarnActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory get() {
            return new InviteAndEarnActivitySubcomponentFactory();
          }
        };
    this.careerSelectionFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory get() {
            return new CareerSelectionFragmentSubcomponentFactory();
          }
        };
    this.premiumCoursesFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory get() {
            return new PremiumCoursesFragmentSubcomponentFactory();
          }
        };
    this.penguinPackActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory get() {
            return new PenguinPackActivitySubcomponentFactory();
          }
        };
    // InstanceFactory gives back this same Application on every get(). It is the root that the
    // context provider is built from.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // All DoubleCheck providers below build their object lazily on the first get(), then return
    // that same instance for the life of this component. No object is built in initialize itself.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // The holder is shared by two users: the auth interceptor and the service below. Being scoped,
    // both get the same instance.
    this.provideZensatraServiceHolderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideZensatraServiceHolderFactory.create(networkModuleParam));
    this.providesStoreRetrieveDetailsProvider =
        DoubleCheck.provider(
            AppModule_ProvidesStoreRetrieveDetailsFactory.create(appModuleParam));
    // This must come after the holder and store providers. create() takes the provider values held
    // at the time of the call, and a field still unset here would be passed in as null.
    this.providesAuthTokenSupplierInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory.create(
                networkModuleParam,
                provideZensatraServiceHolderProvider,
                providesStoreRetrieveDetailsProvider));
    // The client depends on the interceptor above, so this assignment has to stay below it.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                networkModuleParam,
                provideContextProvider,
                providesAuthTokenSupplierInterceptorProvider));
    // The service takes both the client and the same holder that the interceptor uses.
    this.provideZensatraServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideZensatraServiceFactory.create(
                networkModuleParam,
                providesOkHttpClientProvider,
                provideZensatraServiceHolderProvider));
    this.providesServerHelperProvider =
        DoubleCheck.provider(NetworkModule_ProvidesServerHelperFactory.create(networkModuleParam));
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
    this.providesDateUtilsProvider =
        DoubleCheck.provider(AppModule_ProvidesDateUtilsFactory.create(appModuleParam));
    // The concrete factory builds a new view model on each get(). The DoubleCheck wrapper on the
    // next line is what turns it into one instance per component.
    this.zensatraTalkViewModelProvider =
        ZensatraTalkViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    // The raw cast is needed because Java generics are invariant. A Provider<ZensatraTalkViewModel>
    // is not a Provider<BaseViewModel>, even though the class extends it.
    this.provideZensatraTalkViewModelProvider =
        DoubleCheck.provider((Provider) zensatraTalkViewModelProvider);
    this.productPurchaseViewModelProvider =
        ProductPurchaseViewModel_Factory.create(zensatraRepositoryProvider, providesDateUtilsProvider);
    this.providePremiumPlanPurchaseViewModelProvider =
        DoubleCheck.provider((Provider) productPurchaseViewModelProvider);
    this.scheduledLiveClassViewModelProvider =
        ScheduledLiveClassViewModel_Factory.create(
            zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideScheduledLiveClassViewModelProvider =
        DoubleCheck.provider((Provider) scheduledLiveClassViewModelProvider);
    this.advertisementViewModelProvider =
        AdvertisementViewModel_Factory.create(zensatraRepositoryProvider);
    this.provideAdvertisementViewModelProvider =
        DoubleCheck.provider((Provider) advertisementViewModelProvider);
    // The SDK provider is scoped, so the session helper and everything above it receive a single
    // SDK object.
    this.provideZoomSdkProvider =
        DoubleCheck.provider(
            VideoSessionModule_ProvideZoomSdkFactory.create(videoSessionModuleParam));
    // The helper needs both the context and the SDK. It is scoped too, so every
    // VideoSessionViewModel built from here shares one helper.
    this.zoomVideoSessionHelperProvider =
        DoubleCheck.provider(
            ZoomVideoSessionHelper_Factory.create(
                provideContextProvider, provideZoomSdkProvider));
    // Because of its wrapper below, this view model is also built only once. A second request
    // returns the instance that already holds the shared helper.
    this.videoSessionViewModelProvider =
        VideoSessionViewModel_Factory.create(
            zensatraRepositoryProvider, zoomVideoSessionHelperProvider, providesDateUtilsProvider);
    this.provideVideoSessionViewModelProvider =
        DoubleCheck.provider((Provider) videoSessionViewModelProvider);
    this.sessionSlotSelectionViewModelProvider =
        SessionSlotSelectionViewModel_Factory.create(
            zensatraRepositoryProvider, providesDateUtilsProvider);
    this.provideSessionSlotSelectionViewModelProvider =
        DoubleCheck.provider((Provider) sessionSlotSelectionViewModelProvider);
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
    // Sized for the 17 put calls that follow (16 scoped plus PenguinViewModel). A new entry means
    // a new put, and this count should be kept in step with it.
    MapProviderFactory.Builder<Class<? extends BaseViewModel>, BaseViewModel>
        mapProviderFactoryBuilder = MapProviderFactory.builder(17);
    // Lookups go by the exact class key. A view model class with no put here cannot be obtained
    // through the factory.
    mapProviderFactoryBuilder.put(ZensatraTalkViewModel.class, provideZensatraTalkViewModelProvider);
    // The key is ProductPurchaseViewModel.class, while the provider field is named for premium
    // plan purchase. Both names refer to the same scoped provider.
    mapProviderFactoryBuilder.put(
        ProductPurchaseViewModel.class, providePremiumPlanPurchaseViewModelProvider);
    mapProviderFactoryBuilder.put(
        ScheduledLiveClassViewModel.class, provideScheduledLiveClassViewModelProvider);
    mapProviderFactoryBuilder.put(
        AdvertisementViewModel.class, provideAdvertisementViewModelProvider);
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
    // This is the only entry that is not a DoubleCheck wrapper, so PenguinViewModel is the one key
    // that yields a new object on every lookup. The raw cast is the same generic workaround as
    // above.
    mapProviderFactoryBuilder.put(PenguinViewModel.class, (Provider) penguinViewModelProvider);
    // After build() the map contents are fixed. Providers assigned later cannot be added to it.
    this.mapOfClassOfAndProviderOfBaseViewModelProvider = mapProviderFactoryBuilder.build();
    // The view model factory is scoped and keeps this single map provider. It must come last
    // because it reads the map field assigned on the line before.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfBaseViewModelProvider));
  }

}
