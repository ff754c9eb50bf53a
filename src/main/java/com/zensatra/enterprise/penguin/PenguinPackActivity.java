package com.zensatra.enterprise.penguin;

import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityPenguinPackBinding;
import com.zensatra.enterprise.penguin.pojo.GenreResponseModel;
import com.zensatra.enterprise.penguin.pojo.LevelResponseModel;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionPlanResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.supportClasses.OverlayPermission;

import java.util.ArrayList;
import java.util.Locale;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

/**
 * Host of the books screens. The page itself lists the genres and levels of the readers' club and
 * has the "my books" and "my subscription" tabs; every screen opened from here (readers' club,
 * my books, my subscription, plans, book details, listening) goes into containerPenguin, and the
 * fragments use that container for their own navigation.
 */
public class PenguinPackActivity extends BaseActivity<ActivityPenguinPackBinding, PenguinViewModel> implements HasAndroidInjector {

    /**
     * Extra that opens the plan picker at once (sent by the book reader's "subscribe now").
     */
    private static final String OPEN_SUBSCRIPTION_PAGE = "open_subscription_page";

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    private PenguinViewModel viewModel;

    /**
     * Shared with PenguinHearBookFragment, which asks for the storage permission through it.
     */
    public OverlayPermission overlayPermission;

    /**
     * The user's subscription and books, as last reported by the user status call. Null until it
     * has answered.
     */
    private SubscriptionResponseModel subscriptionResponseModel;
    private ArrayList<MyBooksResponseModel> myBooksList;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_penguin_pack;
    }

    @Override
    public PenguinViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.tagScreen("Penguin Pack");
        overlayPermission = OverlayPermission.newInstance();

        getViewDataBinding().layoutPenguinClubTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black));
        getViewDataBinding().layoutPenguinClubTitle.tvTitle.setText(getString(R.string.readersClub));
        getViewDataBinding().layoutPenguinClubTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            onBackPressed();
        });

        // The readers' club with every book, unfiltered.
        getViewDataBinding().textViewReadBook.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            replaceFragment(PenguinReadersClub.newInstance(null, null));
        });
        getViewDataBinding().myBooksLayout.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            replaceFragment(PenguinMyBooksFragment.newInstance(myBooksList));
        });
        // Without a paid subscription there is nothing to show, so the plans open instead.
        getViewDataBinding().mySubscriptionLayout.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            if (subscriptionResponseModel != null && subscriptionResponseModel.isPaid()) {
                replaceFragment(PenguinMySubscriptionFragment.newInstance(subscriptionResponseModel, null));
            } else {
                replaceFragment(PenguinSubscriptionFragment.newInstance());
            }
        });
        getViewDataBinding().clSubscribe.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            replaceFragment(PenguinSubscriptionFragment.newInstance());
        });
        getViewDataBinding().clExtend.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            replaceFragment(PenguinSubscriptionFragment.newInstance());
        });

        if (getIntent().getBooleanExtra(OPEN_SUBSCRIPTION_PAGE, false)) {
            replaceFragment(PenguinSubscriptionFragment.newInstance());
        }

        if (!Constants.isNetworkAvailable()) {
            ToastCompat.makeText(this, getString(R.string.no_network_error), Toast.LENGTH_SHORT).show();
        } else {
            viewModel.getPenguinUserStatus(this, null);
            viewModel.getBookDetails(this, null, false, null, null);
            // the products also price the checkout that subscribing leads to
            viewModel.fetchProductsList().observe(this, products -> showPrice());
        }
    }

    /**
     * The one-month price on the subscribe panel, the product the book pages price too.
     */
    private void showPrice() {
        Price price = viewModel.getFinalPrice("penguin 1 month");
        if (price != null) {
            getViewDataBinding().textViewActualPrice.setText(price.originalDisplayPrice());
            getViewDataBinding().textViewActualPrice.setPaintFlags(getViewDataBinding().textViewActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            getViewDataBinding().textViewFinalPrice.setText(price.discountedDisplayPrice());
        }
    }

    /**
     * Puts the screen into containerPenguin. commitAllowingStateLoss lets it run after the state
     * was saved, as the fragments' own swaps do.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getViewDataBinding().containerPenguin.getId(), fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called once the user has signed in from the plan picker: the picker opens again with the
     * chosen plan, which starts its buy flow at once.
     */
    public void goToSubscriptionPage(SubscriptionPlanResponseModel subscriptionPlanResponseModel) {
        PenguinSubscriptionFragment fragment = PenguinSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        args.putSerializable("subscriptionPlanResponseModel", subscriptionPlanResponseModel);
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    /**
     * Genres and levels of the club, from the category call. Tapping one opens the readers' club
     * filtered by it. Null or empty lists leave their row as it is.
     */
    public void showListData(ArrayList<GenreResponseModel> genreList, ArrayList<LevelResponseModel> levelList) {
        if (genreList != null && genreList.size() > 0) {
            getViewDataBinding().rvGenresBooks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            getViewDataBinding().rvGenresBooks.setAdapter(new PenguinGenreAdapter(genreList, position -> {
                Constants.playRawFile(R.raw.click);
                replaceFragment(PenguinReadersClub.newInstance(genreList.get(position).getGenresName(), "genreSelected"));
            }, this));
        }
        if (levelList != null && levelList.size() > 0) {
            getViewDataBinding().rvLevels.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            getViewDataBinding().rvLevels.setAdapter(new PenguinLevelAdapter(levelList, position -> {
                Constants.playRawFile(R.raw.click);
                replaceFragment(PenguinReadersClub.newInstance(levelList.get(position).getLevelName(), "levelSelected"));
            }, this));
        }
    }

    /**
     * The user's subscription and books, from the user status call. A paid subscription shows the
     * days left with the extend panel; otherwise the subscribe panel is shown.
     */
    public void showUserStatus(SubscriptionResponseModel subscriptionResponseModel, ArrayList<MyBooksResponseModel> myBooksList) {
        this.subscriptionResponseModel = subscriptionResponseModel;
        this.myBooksList = myBooksList;
        int bookCount = myBooksList != null ? myBooksList.size() : 0;
        getViewDataBinding().tvMyBooksCount.setText(String.format(Locale.ENGLISH, "%d", bookCount));
        if (subscriptionResponseModel != null && subscriptionResponseModel.isPaid()) {
            getViewDataBinding().clSubscribe.setVisibility(View.GONE);
            getViewDataBinding().clExtend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(subscriptionResponseModel.getEndDate())) {
                getViewDataBinding().textViewExpiringDays.setText(String.format(Locale.ENGLISH, "%d",
                        viewModel.getNumberOfDaysLeft(subscriptionResponseModel.getEndDate())));
            }
        } else {
            getViewDataBinding().clExtend.setVisibility(View.GONE);
            getViewDataBinding().clSubscribe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answers the storage request (code 29) that PenguinHearBookFragment makes through
     * overlayPermission: a refusal shows the permission overlay, which after a permanent refusal
     * leads to the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 29 && permissions.length > 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                overlayPermission.showAlertDialog("", this, permissions[0], false);
            } else {
                overlayPermission.showAlertDialog(getString(R.string.requiredpermission), this, permissions[0], true);
            }
        }
    }
}
