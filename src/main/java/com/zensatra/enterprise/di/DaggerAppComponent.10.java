package com.zensatra.enterprise.di;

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
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.ChatMessagesAdapter;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.ParticipantsListAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment_MembersInjector;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent.Factory> zensatraTalkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent.Factory> coursePurchaseActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent.Factory> myClassesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent.Factory> myPlanActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent.Factory> myProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent.Factory> mobileVerificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent.Factory> myWalletActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent.Factory> inviteAndEarnActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent.Factory> careerSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent.Factory> premiumCoursesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent.Factory> penguinPackActivitySubcomponentFactoryProvider;

  private Provider<DateUtils> providesDateUtilsProvider;

  /**
   * Subcomponent for one CoursePurchaseActivity. Its injector map extends the application-wide one
   * with three batch-detail fragment factories, so those fragments can only be injected through
   * this activity's injector.
   */
  private final class CoursePurchaseActivitySubcomponentImpl implements ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent {
    private Provider<BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory> chooseBatchPlanFragmentSubcomponentFactoryProvider;

    private Provider<BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory> premiumPlanPaymentFragmentSubcomponentFactoryProvider;

    private Provider<BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory> purchaseConfirmationDialogFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is not stored; it only passes through to initialize, which does not
     * read it.
     */
    private CoursePurchaseActivitySubcomponentImpl(CoursePurchaseActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new dispatching injector and map are built on every call, so they hold whatever the
      // providers hold when injection runs. The string-keyed map is empty, so lookups go only
      // through the class keys.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    // The application-wide injector factories plus the fragment factories scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each (Provider) cast is raw because a Provider of one specific subcomponent factory is not
      // a Provider<AndroidInjector.Factory<?>> under Java's invariant generics. The 20 entries
      // match the expected size. Adding a class twice makes build() throw
      // IllegalArgumentException, and a provider that is still null here makes put() throw
      // NullPointerException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(ZensatraTalkActivity.class, (Provider) zensatraTalkActivitySubcomponentFactoryProvider).put(PremiumPlanPurchaseActivity.class, (Provider) premiumPlanPurchaseActivitySubcomponentFactoryProvider).put(CoursePurchaseActivity.class, (Provider) coursePurchaseActivitySubcomponentFactoryProvider).put(VideoSessionActivity.class, (Provider) videoSessionActivitySubcomponentFactoryProvider).put(SessionSlotsSelectionActivity.class, (Provider) sessionSlotsSelectionActivitySubcomponentFactoryProvider).put(MyClassesActivity.class, (Provider) myClassesActivitySubcomponentFactoryProvider).put(ResourcesActivity.class, (Provider) resourcesActivitySubcomponentFactoryProvider).put(MyPlanActivity.class, (Provider) myPlanActivitySubcomponentFactoryProvider).put(MyProgressActivity.class, (Provider) myProgressActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(MobileVerificationActivity.class, (Provider) mobileVerificationActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(MyWalletActivity.class, (Provider) myWalletActivitySubcomponentFactoryProvider).put(InviteAndEarnActivity.class, (Provider) inviteAndEarnActivitySubcomponentFactoryProvider).put(CareerSelectionFragment.class, (Provider) careerSelectionFragmentSubcomponentFactoryProvider).put(PremiumCoursesFragment.class, (Provider) premiumCoursesFragmentSubcomponentFactoryProvider).put(PenguinPackActivity.class, (Provider) penguinPackActivitySubcomponentFactoryProvider).put(ChooseBatchPlanFragment.class, (Provider) chooseBatchPlanFragmentSubcomponentFactoryProvider).put(PremiumPlanPaymentFragment.class, (Provider) premiumPlanPaymentFragmentSubcomponentFactoryProvider).put(PurchaseConfirmationDialogFragment.class, (Provider) purchaseConfirmationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call builds a fresh dispatching injector and fetches the view-model factory and
     * DateUtils from the shared providers again.
     */
    private CoursePurchaseActivity injectCoursePurchaseActivity(CoursePurchaseActivity instance) {
      CoursePurchaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CoursePurchaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CoursePurchaseActivity_MembersInjector.injectDateUtils(instance, providesDateUtilsProvider.get());
      return instance;
    }

    private void initialize(CoursePurchaseActivity activity) {
      // Every get() returns a new factory instead of a cached one, so no factory instance is
      // shared between two fragment injections.
      this.chooseBatchPlanFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent.Factory get() {
          return new BDFP_PCBPF_ChooseBatchPlanFragmentSubcomponentFactory();
        }
      };
      this.premiumPlanPaymentFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent.Factory get() {
          return new BDFP_PPPPF_PremiumPlanPaymentFragmentSubcomponentFactory();
        }
      };
      this.purchaseConfirmationDialogFragmentSubcomponentFactoryProvider = new Provider<BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory>() {
        @Override
        public BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent.Factory get() {
          return new BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(CoursePurchaseActivity activity) {
      injectCoursePurchaseActivity(activity);
    }

    /**
     * This subcomponent injects nothing. The fragment passed to the constructor and to inject is
     * ignored, so the dialog fragment gets no members from here.
     */
    private final class BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl implements BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent {
      private BDFP_PPCDF_PurchaseConfirmationDialogFragmentSubcomponentImpl(
          PurchaseConfirmationDialogFragment fragment) {
      }

      @Override
      public void inject(PurchaseConfirmationDialogFragment fragment) {
      }
    }
  }

  /**
   * Builds one VideoSessionActivity subcomponent per activity instance.
   */
  private final class VideoSessionActivitySubcomponentFactory implements ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent create(
        VideoSessionActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent or module is
      // created.
      Preconditions.checkNotNull(activity);
      // Every activity gets its own VideoSessionElementsProvider, so two VideoSessionActivity
      // subcomponents never share that module instance.
      return new VideoSessionActivitySubcomponentImpl(new VideoSessionElementsProvider(), activity);
    }
  }

  /**
   * Subcomponent for one VideoSessionActivity. It owns the factories for the chat, audio/video
   * feed and participants fragments, and its inner classes reach the outer component's providers
   * through the enclosing instances.
   */
  private final class VideoSessionActivitySubcomponentImpl implements ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent {
    private final VideoSessionElementsProvider videoSessionElementsProvider;

    private final VideoSessionActivity videoSessionActivity;

    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent.Factory> videoSessionChatFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent.Factory> videoAudioFeedFragmentSubcomponentFactoryProvider;

    private Provider<VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent.Factory> videoSessionParticipantsFragmentSubcomponentFactoryProvider;

    private VideoSessionActivitySubcomponentImpl(
        VideoSessionElementsProvider videoSessionElementsProvider,
        VideoSessionActivity videoSessionActivity) {
      // Both values are kept for the subcomponent's lifetime; initialize is passed the same two
      // values again.
      this.videoSessionActivity = videoSessionActivity;
      this.videoSessionElementsProvider = videoSessionElementsProvider;
      initialize(videoSessionElementsProvider, videoSessionActivity);

    }

    /**
     * Each injection fetches new values from the providers, so a re-injected activity does not
     * keep the previous adapter.
     */
    private VideoSessionActivity injectVideoSessionActivity(VideoSessionActivity instance) {
      VideoSessionActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      VideoSessionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideoSessionActivity_MembersInjector.injectVideoSessionElementsAdapter(instance, getVideoSessionFragmentsAdapter());
      return instance;
    }

    private void initialize(VideoSessionElementsProvider videoSessionElementsProvider,
        VideoSessionActivity videoSessionActivity) {
      // All three fragment factories are stateless inner classes, so creating a new one on each
      // get() costs only an allocation.
      this.videoSessionChatFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent.Factory get() {
          return new VideoSessionChatFragmentSubcomponentFactory();
        }
      };
      this.videoAudioFeedFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent.Factory get() {
          return new VideoAudioFeedFragmentSubcomponentFactory();
        }
      };
      this.videoSessionParticipantsFragmentSubcomponentFactoryProvider = new Provider<VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent.Factory>() {
        @Override
        public VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent.Factory get() {
          return new VideoSessionParticipantsFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(VideoSessionActivity activity) {
      injectVideoSessionActivity(activity);
    }

    /**
     * Only the view-model factory is injected; the constructor's fragment argument is not kept.
     */
    private final class VideoAudioFeedFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent {
      private VideoAudioFeedFragmentSubcomponentImpl(VideoAudioFeedFragment fragment) {
      }

      private VideoAudioFeedFragment injectVideoAudioFeedFragment(VideoAudioFeedFragment instance) {
        // viewModelFactoryProvider belongs to the outermost component and is reached through this
        // non-static inner class's enclosing instances.
        VideoAudioFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(VideoAudioFeedFragment fragment) {
        injectVideoAudioFeedFragment(fragment);
      }
    }

    private final class VideoAudioFeedFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent create(
          VideoAudioFeedFragment fragment) {
        // A null fragment fails here with NullPointerException instead of inside the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new VideoAudioFeedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VideoSessionChatFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent create(
          VideoSessionChatFragment fragment) {
        // A null fragment fails here with NullPointerException instead of inside the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new VideoSessionChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VideoSessionChatFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent {
      private VideoSessionChatFragmentSubcomponentImpl(VideoSessionChatFragment fragment) {
      }

      private ChatMessagesAdapter getChatMessagesAdapter() {
        // A new adapter is created for every chat fragment injection; only the DateUtils comes
        // from the component-wide provider.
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

    private final class VideoSessionParticipantsFragmentSubcomponentFactory implements VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent.Factory {
      @Override
      public VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent create(
          VideoSessionParticipantsFragment fragment) {
        // A null fragment fails here with NullPointerException instead of inside the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new VideoSessionParticipantsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VideoSessionParticipantsFragmentSubcomponentImpl implements VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent {
      private VideoSessionParticipantsFragmentSubcomponentImpl(
          VideoSessionParticipantsFragment fragment) {
      }

      private VideoSessionParticipantsFragment injectVideoSessionParticipantsFragment(
          VideoSessionParticipantsFragment instance) {
        VideoSessionParticipantsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The participants adapter needs no dependencies and is created new on every injection, so
        // two fragments never share one.
        VideoSessionParticipantsFragment_MembersInjector.injectParticipantsListAdapter(instance, new ParticipantsListAdapter());
        return instance;
      }

      @Override
      public void inject(VideoSessionParticipantsFragment fragment) {
        injectVideoSessionParticipantsFragment(fragment);
      }
    }
  }
}
