/*
 * Shows a two-column grid of books and lets the user filter it by genre and by level through
 * PenguinSelectCategoryDialogFragment, then opens the details page for a tapped book.
 * onViewCreated reads the arguments, wires the back button and passes the fragment to the view
 * model's book request. showListData and openBookDetailsPage are the public entry points that
 * receive the genre and level lists and the subscription data. The dialog's choice comes back
 * through onActivityResult under request code 25. The methods share the fields genreSelected,
 * levelSelected, allCategoryBooks and categoryListItem, and refreshBookList recomputes the grid
 * from them.
 */
package com.zensatra.enterprise.penguin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.PenguinReadersClubFragmentBinding;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.GenreResponseModel;
import com.zensatra.enterprise.penguin.pojo.LevelListItem;
import com.zensatra.enterprise.penguin.pojo.LevelResponseModel;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

public class PenguinReadersClub extends BaseAppFragment<PenguinReadersClubFragmentBinding, PenguinViewModel> implements PenguinSelectCategoryDialogFragment.CategorySelectListener {

    /**
     * Read from the "book_details_data" argument, and used in showListData as the name of a
     * preselected genre or level; selectedCategory decides which of the two it is.
     */
    private String categoryListData;
    /**
     * The value "genreSelected" marks categoryListData as a genre name; any other non-empty value
     * marks it as a level name.
     */
    private String selectedCategory;
    /**
     * Holds the books of every level in one flat list, built by showListData; refreshBookList
     * filters from it, so it must be set before any filter is applied.
     */
    private ArrayList<LevelListItem> allCategoryBooks;
    @Inject
    ViewModelFactory viewModelFactory;
    private PenguinViewModel viewModel;
    private FragmentActivity currentActivity;
    /**
     * Holds the book last tapped in the grid; openBookDetailsPage does nothing while this is null.
     */
    private CategoryListItem categoryListItem;
    /**
     * Holds the Genres or Levels string set by the tapped tile; the dialog uses it to choose which
     * list to show.
     */
    private String title = "";
    /**
     * The current genre and level filters, where "" means no filter on that field; a chip tap
     * resets one to "".
     */
    private String genreSelected = "";
    private String levelSelected = "";
    /**
     * Rebuilt from scratch on each refreshBookList call.
     */
    private ArrayList<LevelListItem> newFilteredBookList;

    /**
     * Copies the tapped book field by field into a new CategoryListItem and turns each null into
     * "", so every field passed on to the details page is non-null. getKlLevelMapped is stored
     * through setLevelMapped.
     */
    private void copyPojo(LevelListItem selectedBook) {
        categoryListItem = new CategoryListItem();
        categoryListItem.setAbout(selectedBook.getAbout() != null ? selectedBook.getAbout() : "");
        categoryListItem.setAboutAuthor(selectedBook.getAboutAuthor() != null ? selectedBook.getAboutAuthor() : "");
        categoryListItem.setAudioUrl(selectedBook.getAudioUrl() != null ? selectedBook.getAudioUrl() : "");
        categoryListItem.setAuthor(selectedBook.getAuthor() != null ? selectedBook.getAuthor() : "");
        categoryListItem.setBookUrl(selectedBook.getBookUrl() != null ? selectedBook.getBookUrl() : "");
        categoryListItem.setCoverUrl(selectedBook.getCoverUrl() != null ? selectedBook.getCoverUrl() : "");
        categoryListItem.setCreatedAt(selectedBook.getCreatedAt() != null ? selectedBook.getCreatedAt() : "");
        categoryListItem.setDescription(selectedBook.getDescription() != null ? selectedBook.getDescription() : "");
        categoryListItem.setGenres(selectedBook.getGenres() != null ? selectedBook.getGenres() : "");
        categoryListItem.setId(selectedBook.getId() != null ? selectedBook.getId() : "");
        categoryListItem.setLevel(selectedBook.getLevel() != null ? selectedBook.getLevel() : "");
        categoryListItem.setLevelMapped(selectedBook.getKlLevelMapped() != null ? selectedBook.getKlLevelMapped() : "");
        categoryListItem.setPreviewUrl(selectedBook.getPreviewUrl() != null ? selectedBook.getPreviewUrl() : "");
        categoryListItem.setPublicationDate(selectedBook.getPublicationDate() != null ? selectedBook.getPublicationDate() : "");
        categoryListItem.setUpdatedAt(selectedBook.getUpdatedAt() != null ? selectedBook.getUpdatedAt() : "");
        categoryListItem.setTitle(selectedBook.getTitle() != null ? selectedBook.getTitle() : "");
    }

    /**
     * Disables the genre and level tiles until the dialog's dismiss listener enables them again, so
     * repeated taps cannot stack dialogs. The dialog is shown only while the activity is alive and this
     * fragment is attached.
     */
    private void filterCategory(String s, ArrayList<GenreResponseModel> genreList, ArrayList<LevelResponseModel> levelList) {
        Constants.playRawFile(R.raw.click);
        getViewDataBinding().rlLevelSelect.setEnabled(false);
        getViewDataBinding().rlGenreSelect.setEnabled(false);
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()
                && isAdded() && !isDetached()) {
            PenguinSelectCategoryDialogFragment filterDialog = new PenguinSelectCategoryDialogFragment(this.title, genreList, levelList);
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            filterDialog.setCancelable(true);
            // Request code 25 is the value onActivityResult checks; Apply in the dialog calls this
            // fragment's onActivityResult directly as the target.
            filterDialog.setTargetFragment(PenguinReadersClub.this, 25);
            filterDialog.setOnDismissListener(dialog -> {
                getViewDataBinding().rlLevelSelect.setEnabled(true);
                getViewDataBinding().rlGenreSelect.setEnabled(true);
            });
            filterDialog.show(fragmentManager, "penguinSelectDialog");
        }
    }

    /**
     * Removes this fragment. If a fragment tagged with the details class's simple name is still
     * found, the container is replaced with a new details fragment that has no arguments.
     */
    private void goBack() {
        if (currentActivity != null) {
            currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            boolean bookDetails = currentActivity.getSupportFragmentManager().findFragmentByTag(PenguinBookDetailsFragment.class.getSimpleName()) != null;
            if (bookDetails) {
                replaceFragment(new PenguinBookDetailsFragment());
            }
        }
    }

    /**
     * These argument keys are the ones onViewCreated reads back.
     */
    public static PenguinReadersClub newInstance(String bookDetailsDataJson, String selectedCategory) {
        Bundle args = new Bundle();
        args.putString("book_details_data", bookDetailsDataJson);
        args.putString("category", selectedCategory);
        PenguinReadersClub fragment = new PenguinReadersClub();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With both filters set, a book must match both. With both empty, the full list is shown. With
     * one set, a book matching either field is kept. For example, level "A" with genre "" keeps
     * books at level A and any book whose genre is "". If a filtered pass matches nothing, the
     * grid is cleared and the count shows "0 Books".
     */
    private void refreshBookList(String genre, String level) {
        newFilteredBookList = new ArrayList<>();
        newFilteredBookList.clear();
        if (!level.equals("") && !genre.equals("")) {
            for (LevelListItem levelListItems : allCategoryBooks) {
                // The level is matched against getKlLevelMapped and the genre against getGenres,
                // both exact and case-sensitive; TextUtils.equals also counts two nulls as equal.
                if (TextUtils.equals(levelListItems.getKlLevelMapped(), level) && TextUtils.equals(levelListItems.getGenres(), genre)) {
                    newFilteredBookList.add(levelListItems);
                }
            }
            // Draws once the pass is done, so an empty result is shown too.
            showBookCategorised(newFilteredBookList);
        } else if (level.equals("") && genre.equals("")) {
            showBookCategorised(allCategoryBooks);
        } else {
            for (LevelListItem levelListItems : allCategoryBooks) {
                if (TextUtils.equals(levelListItems.getKlLevelMapped(), level) || TextUtils.equals(levelListItems.getGenres(), genre)) {
                    newFilteredBookList.add(levelListItems);
                }
            }
            showBookCategorised(newFilteredBookList);
        }
    }

    /**
     * Puts a tap-to-clear listener on each chip that is visible now; a hidden chip gets one the
     * next time this runs after it is shown. A tap only hides the chip and resets its field, and
     * the grid is redrawn at the next refreshBookList call.
     */
    private void removeGenreOrLevelSelected() {
        if (getViewDataBinding().tvSelectedLevel.getVisibility() == View.VISIBLE) {
            getViewDataBinding().tvSelectedLevel.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.click);
                getViewDataBinding().tvSelectedLevel.setVisibility(View.GONE);
                levelSelected = "";
            });
        }
        if (getViewDataBinding().tvSelectedGenre.getVisibility() == View.VISIBLE) {
            getViewDataBinding().tvSelectedGenre.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.click);
                getViewDataBinding().tvSelectedGenre.setVisibility(View.GONE);
                genreSelected = "";
            });
        }
    }

    /**
     * The cast requires the host activity to be a PenguinPackActivity, whose container view
     * receives the fragment. commitAllowingStateLoss lets the replace run even after the activity
     * has saved its state.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(((PenguinPackActivity) currentActivity).getViewDataBinding().containerPenguin.getId(), fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * A null list is ignored. An empty list sets the count to "0 Books" and clears the grid.
     */
    private void showBookCategorised(ArrayList<LevelListItem> bookList) {
        if (bookList != null) {
            getViewDataBinding().progressBookLoad.setVisibility(View.GONE);
            // Locale.ENGLISH keeps the digits ASCII; 12 books gives "12 Books".
            String gridBookListFormat = String.format(Locale.ENGLISH, "%d Books", bookList.size());
            getViewDataBinding().tvBookCount.setText(gridBookListFormat);
            if (bookList.size() > 0) {
                getViewDataBinding().rvHorizontalGridView.setHasFixedSize(true);
                // Two columns, scrolling vertically.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 2);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                getViewDataBinding().rvHorizontalGridView.setLayoutManager(gridLayoutManager);
                // The position indexes the same bookList the adapter shows. copyPojo runs before
                // the network check, so categoryListItem is ready by the time openBookDetailsPage
                // is called.
                PenguinBookFilterAdapter adapter = new PenguinBookFilterAdapter(currentActivity, bookList, position -> {
                    copyPojo(bookList.get(position));
                    if (!Constants.isNetworkAvailable()) {
                        ToastCompat.makeText(currentActivity, getString(R.string.no_network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        viewModel.getPenguinUserStatus(null, this);
                    }
                });
                getViewDataBinding().rvHorizontalGridView.setAdapter(adapter);
            } else {
                // Drops the old adapter so books from an earlier filter are not left on screen.
                getViewDataBinding().rvHorizontalGridView.setAdapter(null);
            }
        }
    }

    /**
     * Handles only code 25 with RESULT_OK. The dialog puts an extra only for a field the user
     * picked, so a missing extra keeps the earlier filter. With level "A" already set and only
     * genre "Fiction" picked, both filters then apply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 25) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle dataResult = data.getExtras();
                if (dataResult != null) {
                    if (dataResult.getString("genreSelected") != null) {
                        genreSelected = dataResult.getString("genreSelected");
                        getViewDataBinding().tvSelectedGenre.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvSelectedGenre.setText(genreSelected);
                    }
                    if (dataResult.getString("levelSelected") != null) {
                        levelSelected = dataResult.getString("levelSelected");
                        getViewDataBinding().tvSelectedLevel.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvSelectedLevel.setText(levelSelected);
                    }
                }
                // Runs even with no extras, which reapplies the filters as they stand.
                refreshBookList(genreSelected, levelSelected);
                // Attaches clear listeners to any chip made visible just above.
                removeGenreOrLevelSelected();
            }
        }
    }

    /**
     * The key listener only sees key events while this view holds focus, hence
     * focusableInTouchMode and requestFocus. Acting on ACTION_UP runs goBack once per press of the
     * back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null) {
            return;
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentActivity = new WeakReference<>(getActivity()).get();
        Constants.tagScreen("penguin_readers_club");
        // A missing argument leaves both fields null, and showListData then skips the
        // preselection.
        if (getArguments() != null) {
            categoryListData = getArguments().getString("book_details_data");
            selectedCategory = getArguments().getString("category");
        }
        getViewDataBinding().layoutPenguinClubTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_arrow_back_black));
        getViewDataBinding().layoutPenguinClubTitle.tvTitle.setText(getString(R.string.readersClub));
        getViewDataBinding().layoutPenguinClubTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            Constants.triggerEvent("penguin_book_readers_club", new HashMap<String, Object>() {{
                put("pressed", "back");
            }}, false);
            goBack();
        });

        // The spinner is hidden only when showBookCategorised gets a non-null list; with no
        // network it stays visible.
        getViewDataBinding().progressBookLoad.setVisibility(View.VISIBLE);
        if (!Constants.isNetworkAvailable()) {
            ToastCompat.makeText(currentActivity, getString(R.string.no_network_error), Toast.LENGTH_SHORT).show();
        } else {
            viewModel.getBookDetails(null, null, false, null, this);
        }
    }


    /**
     * Takes the book ID of an entry with status "open", the last one if several are open; isMyBook
     * is true if any entry is open. If the tapped book is that open one, swapping is off.
     * Otherwise swapping is on only while getNoOfSwapLeft is above 0, so 0 swaps left gives false.
     * Each entry's status and the subscription model must be non-null.
     */
    public void openBookDetailsPage(SubscriptionResponseModel subscriptionResponseModel, ArrayList<MyBooksResponseModel> responseModelArrayList) {
        boolean isMyBook = false;
        boolean isSwapAvailable = true;
        String openBookId = null;
        if (responseModelArrayList != null && responseModelArrayList.size() > 0) {
            for (int i = 0; i < responseModelArrayList.size(); i++) {
                if (responseModelArrayList.get(i).getStatus().equalsIgnoreCase("open")) {
                    openBookId = responseModelArrayList.get(i).getBookId();
                    isMyBook = true;
                }
            }
        }
        if (categoryListItem != null) {
            if (!TextUtils.isEmpty(openBookId) && TextUtils.equals(categoryListItem.getId(), openBookId)) {
                isSwapAvailable = false;
                replaceFragment(PenguinBookDetailsFragment.newInstance(categoryListItem, subscriptionResponseModel.isPaid(), isMyBook, isSwapAvailable));
            } else {
                if (subscriptionResponseModel.getNoOfSwapLeft() <= 0) {
                    isSwapAvailable = false;
                }
                replaceFragment(PenguinBookDetailsFragment.newInstance(categoryListItem, subscriptionResponseModel.isPaid(), isMyBook, isSwapAvailable));
            }
        }
    }

    /**
     * Starts allCategoryBooks afresh on each call and fills it only from levelList, so with no
     * levels it stays empty. A tile gets its tap handler only when its own list is non-empty. Both
     * handlers pass both lists to the dialog. This method draws the grid only when a preselected
     * category is present.
     */
    public void showListData(ArrayList<GenreResponseModel> genreList, ArrayList<LevelResponseModel> levelList) {
        this.allCategoryBooks = new ArrayList<>();
        if (genreList != null && genreList.size() > 0) {
            getViewDataBinding().rlGenreSelect.setOnClickListener(v -> {
                title = getString(R.string.Genres);
                filterCategory(title, genreList, levelList);
            });
        }
        if (levelList != null && levelList.size() > 0) {
            for (int i = 0; i < levelList.size(); i++) {
                allCategoryBooks.addAll(levelList.get(i).getLevelList());
            }
            getViewDataBinding().rlLevelSelect.setOnClickListener(v -> {
                title = getString(R.string.Levels);
                filterCategory(title, genreList, levelList);
            });
        }
        // The preselection sets one field and leaves the other as it was before the refresh.
        if (categoryListData != null && selectedCategory != null && !selectedCategory.equals("")) {
            if (selectedCategory.equals("genreSelected")) {
                getViewDataBinding().tvSelectedGenre.setVisibility(View.VISIBLE);
                getViewDataBinding().tvSelectedGenre.setText(categoryListData);
                genreSelected = categoryListData;
            } else {
                getViewDataBinding().tvSelectedLevel.setVisibility(View.VISIBLE);
                getViewDataBinding().tvSelectedLevel.setText(categoryListData);
                levelSelected = categoryListData;
            }
            refreshBookList(genreSelected, levelSelected);
        }
        removeGenreOrLevelSelected();
    }

    /**
     * viewModelFactory must be injected before this runs. ViewModelProvider returns the same
     * instance for this fragment on repeated calls, and the viewModel field set here is used by
     * onViewCreated and by the tap handler.
     */
    @Override
    public PenguinViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;

    }

    @Override
    public int getLayoutId() {
        return R.layout.penguin_readers_club_fragment;
    }


}
