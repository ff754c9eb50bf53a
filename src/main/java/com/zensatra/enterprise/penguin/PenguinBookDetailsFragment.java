/*
 * Shows one book's details from its fragment arguments and picks which action panels (read,
 * preview with price, subscribe, swap) are visible from three flags. Every path that opens a book
 * first checks for the "penguinfeature" dynamic module: if it is missing, a DownloadDialog starts
 * a split install tracked by splitInstallStateUpdatedListener through mySessionID; if it is
 * present, PdfRenderActivity is launched by class name with a bundle. Read, swap and log-out
 * actions store bookId and then call viewModel.getPenguinUserStatus with this fragment, and the
 * public methods sendProgressToOpenBook, openBooks, onOpen and showLogOutFromAllDeviceDialog take
 * those results further. onViewCreated must run before any click, since it reads the arguments and
 * creates splitInstallManager, and onDestroy unregisters the listener registered there.
 */
package com.zensatra.enterprise.penguin;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPenguinBookDetailsBinding;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Price;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class PenguinBookDetailsFragment extends BaseAppFragment<FragmentPenguinBookDetailsBinding, PenguinViewModel> {

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Filled from the "book_details_data" argument and null when the fragment has no arguments.
     * The UI fill and the click handlers check it, but openBooks and sendProgressToOpenBook read
     * it without a check, so it must be set before either is called.
     */
    @Nullable
    CategoryListItem bookDetailsData;
    /**
     * Set by the read, hear and preview handlers and by the log-out dialog before the view model
     * is asked for user status; sendProgressToOpenBook matches it against the user's book list.
     */
    private String bookId;
    /**
     * The three flags come from the arguments and stay false when there are none, which selects
     * the unsubscribed, non-swap layout.
     */
    private boolean isSubscribed;
    private boolean isOpenBook;
    private boolean isSwapBook;


    private PenguinViewModel viewModel;
    private FragmentActivity currentActivity;
    private SplitInstallManager splitInstallManager;
    /**
     * Session id returned by startInstall; it stays 0 until an install succeeds in starting, and
     * the listener ignores updates from any other session.
     */
    private int mySessionID;

    /**
     * Handles only updates for the session this fragment started. The failure states show a toast,
     * and INSTALLED only asks the user to tap again, because nothing here resumes the action that
     * triggered the download.
     */
    SplitInstallStateUpdatedListener splitInstallStateUpdatedListener = state -> {
        if (state.sessionId() == mySessionID) {
            switch (state.status()) {
                case SplitInstallSessionStatus.CANCELED:
                    ToastCompat.makeText(currentActivity, "Some error occured. Please try again.", Toast.LENGTH_SHORT).show();
                    break;
                case SplitInstallSessionStatus.CANCELING:
                    ToastCompat.makeText(currentActivity, "Some error occured. Please try again.", Toast.LENGTH_SHORT).show();
                    break;
                case SplitInstallSessionStatus.DOWNLOADED:
                    Timber.i("DOWNLOADED");
                    break;
                case SplitInstallSessionStatus.DOWNLOADING:
                    long totalBytes = state.totalBytesToDownload();
                    long progress = state.bytesDownloaded();
                    // Multiplying by 100 as a long before dividing keeps integer division from
                    // truncating early, e.g. 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                    // 10,000,000 = 25.
                    int percentage = (int) ((progress * 100L) / totalBytes);
                    Timber.i("DOWNLOADING PERCENTAGE %s", percentage);
                    break;
                case SplitInstallSessionStatus.FAILED:
                    ToastCompat.makeText(currentActivity, "Some error occured. Please try again.", Toast.LENGTH_SHORT).show();
                    break;
                case SplitInstallSessionStatus.INSTALLED:
                    Timber.i("INSTALLED");
                    Toast.makeText(currentActivity, "Module Installed. Click again to start reading.", Toast.LENGTH_SHORT).show();
                    break;
                case SplitInstallSessionStatus.INSTALLING:
                    Timber.i("INSTALLING");
                    break;
                case SplitInstallSessionStatus.PENDING:
                    Timber.i("PENDING");
                    break;
                case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                    try {
                        // Play asks for user confirmation here, for example for large downloads;
                        // the dialog is started for a result on the activity with request code
                        // 110.
                        splitInstallManager.startConfirmationDialogForResult(state, currentActivity,
                                110);
                    } catch (IntentSender.SendIntentException e) {
                    }
                    break;
                case SplitInstallSessionStatus.UNKNOWN:
                    ToastCompat.makeText(currentActivity, "Some error occured. Please try again.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The lambda passed to DownloadDialog holds the whole install request, so the module download
     * starts only if the dialog invokes it; the dialog can be dismissed without installing.
     */
    private void downloadSupportFiles() {
        DownloadDialog dialog = DownloadDialog.newInstance(() -> {
            {
                SplitInstallRequest request =
                        SplitInstallRequest
                                .newBuilder()
                                .addModule("penguinfeature")
                                .build();

                splitInstallManager
                        .startInstall(request)
                        .addOnSuccessListener(sessionId -> {
                            // Stored so the state listener can tell this session's updates from
                            // others.
                            mySessionID = sessionId;
                        })
                        .addOnFailureListener(exception -> {
                            ToastCompat.makeText(currentActivity, "Some Error Occurred. Please try again.", Toast.LENGTH_SHORT).show();
                        });
            }
        });
        FragmentManager fm = currentActivity.getSupportFragmentManager();
        dialog.setCancelable(true);
        dialog.show(fm, "downloadSupportFilesDialog");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerListener call at the end of onViewCreated, so updates stop
        // reaching a destroyed fragment.
        splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);

    }

    /**
     * Removes this fragment and restarts PenguinPackActivity with CLEAR_TOP, which brings an
     * existing instance to the front and finishes activities above it. It does nothing when
     * currentActivity is null.
     */
    private void goBack() {

        if (currentActivity != null) {
            currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();

            Intent intent = new Intent(currentActivity, PenguinPackActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused to receive key events; otherwise the back
        // key bypasses goBack.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Matching only ACTION_UP makes one back press run goBack once rather than on both
            // down and up.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
    }

    /**
     * Arguments travel in a Bundle so they survive fragment recreation; CategoryListItem must
     * therefore be Serializable.
     */
    public static PenguinBookDetailsFragment newInstance(CategoryListItem data, boolean isSubscribed, boolean isOpenBook, boolean isSwapBook) {
        PenguinBookDetailsFragment fragment = new PenguinBookDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_details_data", data);
        bundle.putBoolean("is_subscribed", isSubscribed);
        bundle.putBoolean("is_open_book", isOpenBook);
        bundle.putBoolean("is_swap_book", isSwapBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // currentActivity keeps the activity returned by getActivity here, and later handlers use
        // it for toasts, dialogs and transactions.
        currentActivity = new WeakReference<>(getActivity()).get();

        Constants.tagScreen("Penguin Book Details Page");

        getViewDataBinding().layoutPenguinClubTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_navigate_back));
        getViewDataBinding().layoutPenguinClubTitle.tvTitle.setText(getString(R.string.penguinClub));

        getViewDataBinding().layoutPenguinClubTitle.flBackButton.setOnClickListener(v -> goBack());

        if (getArguments() != null) {
            bookDetailsData = (CategoryListItem) getArguments().getSerializable("book_details_data");
            isSubscribed = getArguments().getBoolean("is_subscribed");
            isOpenBook = getArguments().getBoolean("is_open_book");
            isSwapBook = getArguments().getBoolean("is_swap_book");
        }

        // Each text view is hidden when its value is empty; for the about and about-author text,
        // the heading label is hidden too.
        if (bookDetailsData != null) {
            if (!TextUtils.isEmpty(bookDetailsData.getTitle())) {
                getViewDataBinding().textViewBookTitle.setText(bookDetailsData.getTitle());
            } else {
                getViewDataBinding().textViewBookTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bookDetailsData.getAuthor())) {
                getViewDataBinding().textViewBookAuthor.setText(bookDetailsData.getAuthor());
            } else {
                getViewDataBinding().textViewBookAuthor.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bookDetailsData.getLevel())) {
                getViewDataBinding().textViewBookLevel.setText(bookDetailsData.getLevel());
            } else {
                getViewDataBinding().textViewBookLevel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bookDetailsData.getAbout())) {
                getViewDataBinding().textViewBookNoteDesc.setText(bookDetailsData.getAbout());
            } else {
                getViewDataBinding().textViewBookNoteTitle.setVisibility(View.GONE);
                getViewDataBinding().textViewBookNoteDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bookDetailsData.getAboutAuthor())) {
                getViewDataBinding().textViewBookAuthorDesc.setText(bookDetailsData.getAboutAuthor());
            } else {
                getViewDataBinding().textViewBookAuthorTitle.setVisibility(View.GONE);
                getViewDataBinding().textViewBookAuthorDesc.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bookDetailsData.getCoverUrl())) {
                Picasso
                        .get()
                        .load(bookDetailsData.getCoverUrl())
                        .into(getViewDataBinding().imgViewBook);
            }
        }

        // Subscribed readers get the read view and no price line, and the swap button is hidden
        // unless the book is open. Unsubscribed readers get the preview and subscribe panels, and
        // showPrice loads the price.
        if (isSubscribed) {
            getViewDataBinding().clReadView.setVisibility(View.VISIBLE);
            getViewDataBinding().clReadPreview.setVisibility(View.GONE);
            getViewDataBinding().clSubscribe.setVisibility(View.GONE); // if reader has already purchased package
            getViewDataBinding().viewLine.setVisibility(View.GONE);

            if (!isOpenBook) {
                getViewDataBinding().textViewSwapWithThisBook.setVisibility(View.GONE);
            }
        } else {
            getViewDataBinding().clReadPreview.setVisibility(View.VISIBLE);

            getViewDataBinding().clReadView.setVisibility(View.GONE);
            getViewDataBinding().clSubscribe.setVisibility(View.VISIBLE);

            showPrice();
            getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
        }

        // Overrides the choice above for a subscribed open book in swap mode. With all three flags
        // true, the block above first shows clReadView, and this block then hides it and shows
        // only the swap button.
        if (isSwapBook && isOpenBook) {
            if (isSubscribed) {
                getViewDataBinding().clReadView.setVisibility(View.GONE);
                getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
                getViewDataBinding().clSubscribe.setVisibility(View.GONE);
                getViewDataBinding().textViewSwapWithThisBook.setVisibility(View.VISIBLE);
                getViewDataBinding().textViewSwapWithThisBook.setText(getString(R.string.swap_with_this_book));
                getViewDataBinding().textViewSwapWithThisBook.setOnClickListener(v -> {
                    Constants.playRawFile(R.raw.siuu);
                    // The swap action needs the feature module; once it is installed, the status
                    // lookup is passed this fragment.
                    if (!splitInstallManager.getInstalledModules().contains("penguinfeature")) {
                        downloadSupportFiles();
                    } else {
                        viewModel.getPenguinUserStatus(null, this);
                    }
                });
            }
        }

        getViewDataBinding().textViewSubscribe.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.siuu);
            if (currentActivity != null) {
                // This fragment is removed explicitly before replaceFragment swaps the
                // subscription screen into the container.
                currentActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                replaceFragment(PenguinSubscriptionFragment.newInstance());
            }
        });

        getViewDataBinding().textViewHearBook.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.siuu);
            Constants.triggerEvent("penguin_book_detail_page", new HashMap<String, Object>() {{
                put("pressed", "hear_the_book");
            }}, false);
            // Hearing the book needs a non-empty id; with no data or an empty id, the tap only
            // logs the event.
            if (bookDetailsData != null && !TextUtils.isEmpty(bookDetailsData.getId())) {
                if (bookDetailsData != null) {
                    bookId = bookDetailsData.getId();
                    replaceFragment(PenguinHearBookFragment.newInstance(bookId));
                }
            }
        });

        getViewDataBinding().textViewReadBook.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.siuu);
            Constants.triggerEvent("penguin_book_detail_page", new HashMap<String, Object>() {{
                put("pressed", "read_the_book");
            }}, false);
            // bookId is stored before the status lookup so the list matching in
            // sendProgressToOpenBook uses this book.
            if (bookDetailsData != null && !TextUtils.isEmpty(bookDetailsData.getId())) {
                bookId = bookDetailsData.getId();
                viewModel.getPenguinUserStatus(null, this);
            }
        });

        getViewDataBinding().textViewReadPreview.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.siuu);
            // array so the observer below can update the value
            Price[] prod = {viewModel.getFinalPrice("penguin 1 month")};
            // When no price is cached, the product list is fetched and its first emission is
            // awaited. The observer removes itself so one tap opens the preview at most once, and
            // if the price is still null afterwards nothing opens.
            if (prod[0] == null) {

                LiveData<?> products = viewModel.fetchProductsList();
                products.observe(getViewLifecycleOwner(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object registeredPackages) {
                        products.removeObserver(this);
                        prod[0] = viewModel.getFinalPrice("penguin 1 month");
                        if (prod[0] != null) {
                            openPreview(prod[0]);
                        }
                    }
                });
            } else {
                openPreview(prod[0]);
            }
        });

        // Created after the handlers are attached; they read splitInstallManager only when tapped,
        // which is after this assignment.
        splitInstallManager = SplitInstallManagerFactory.create(currentActivity);
        splitInstallManager.registerListener(splitInstallStateUpdatedListener);

    }

    /**
     * The price is passed through to the reader activity. The analytics event fires whenever book
     * data exists, whether the module was missing, the preview opened or no preview URL was found.
     */
    private void openPreview(Price prod) {
        if (bookDetailsData != null) {
            bookId = bookDetailsData.getId();
            if (!splitInstallManager.getInstalledModules().contains("penguinfeature")) {
                downloadSupportFiles();
            } else {
                if (!TextUtils.isEmpty(bookDetailsData.getPreviewUrl())) {
                    startPdfFeatureActivity(bookDetailsData.getPreviewUrl(), bookId, 0, isSubscribed, prod);
                } else {
                    ToastCompat.makeText(currentActivity, "Preview Book not available", Toast.LENGTH_SHORT).show();
                }
            }
            Constants.triggerEvent("penguin_read_preview", new HashMap<String, Object>() {{
                put("pressed", "read_preview");
                put("book_name", bookDetailsData.getTitle());
            }}, false);
        }
    }

    /**
     * Casts the host to PenguinPackActivity, so this works only inside that activity.
     * commitAllowingStateLoss lets the replace run after state is saved, but the change can then
     * be lost when the activity is restored. Every replaced fragment gets this class's simple name
     * as its tag.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction =
                currentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(((PenguinPackActivity) currentActivity).getViewDataBinding().containerPenguin.getId(), fragment, PenguinBookDetailsFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses the cached price if there is one. Otherwise it observes the product fetch and rebinds
     * on every emission, since this observer is not removed, unlike the preview one.
     */
    private void showPrice() {

        String oneMonth = "penguin 1 month";


        // array so the observer below can update the value
        Price[] p = {viewModel.getFinalPrice(oneMonth)};
        if (p[0] == null) {
            viewModel.fetchProductsList().observe(getViewLifecycleOwner(), registeredPackages -> {
                p[0] = viewModel.getFinalPrice(oneMonth);
                bindPrice(p[0]);
            });
        }

        // When the price is still null this call does nothing; the observer above binds the price
        // later.
        bindPrice(p[0]);

    }

    private void bindPrice(Price price) {
        if (price != null) {
            getViewDataBinding().textViewActualPrice.setText(price.originalDisplayPrice());
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags strikes out the original price
            // and keeps the view's other paint flags.
            getViewDataBinding().textViewActualPrice.setPaintFlags(getViewDataBinding().textViewActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            getViewDataBinding().textViewFinalPrice.setText(price.discountedDisplayPrice());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_penguin_book_details;
    }

    @Override
    public PenguinViewModel getViewModel() {
        // viewModel is assigned only here, so every use of the field depends on this having run
        // first. Using this fragment as the owner returns the same PenguinViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }

    /**
     * url is only checked for emptiness. The file that opens comes from fetchAudioFileToPlay on
     * bookDetailsData's book URL, and each emission of that LiveData starts the reader again with
     * the given id and progress.
     */
    public void openBooks(String id, String url, int progress) {
        if (!splitInstallManager.getInstalledModules().contains("penguinfeature")) {
            downloadSupportFiles();
        } else {
            if (TextUtils.isEmpty(url)) {
                ToastCompat.makeText(currentActivity, "Book not available", Toast.LENGTH_SHORT).show();
                return;
            }

            viewModel.fetchAudioFileToPlay(bookDetailsData.getBookUrl()).observe(getViewLifecycleOwner(), fileUrl -> {
                startPdfFeatureActivity(fileUrl, id, progress, isSubscribed, null);
            });
        }
    }

    private void startPdfFeatureActivity(String url, String bookId, int progress, boolean isSubscribed, Price prod) {

        Intent intent = new Intent();
        // The reader activity is in the dynamic feature module, so it is addressed by package and
        // class name instead of a class reference; it resolves only once "penguinfeature" is
        // installed.
        intent.setClassName("com.zensatra.enterprise", "com.zensatra.enterprise.penguinfeature.PdfRenderActivity");

        Bundle bundle = new Bundle();
        // These keys must match what PdfRenderActivity reads. The price is null when a full book
        // opens, and set only for previews.
        bundle.putString("key_pdf", url);
        bundle.putBoolean("key_pdf_is_vertical", false);
        bundle.putString("key_book_id", bookId);
        bundle.putInt("key_book_progress", progress);
        bundle.putBoolean("key_is_subscribed", isSubscribed);
        bundle.putParcelable("key_price", prod);

        intent.putExtras(bundle);

        startActivity(intent);

    }

    /**
     * Has two modes. In swap mode with an open book, a subscription showing zero swaps left stops
     * with a toast; a null subscription skips that check. Otherwise it tries to reopen bookId from
     * the user's list with the saved progress.
     */
    public void sendProgressToOpenBook(@Nullable SubscriptionResponseModel subscriptionResponseModel, ArrayList<MyBooksResponseModel> myBooksList) {

        if (isSwapBook && isOpenBook) {

            boolean isOpenBookFound = false;

            if (subscriptionResponseModel != null && subscriptionResponseModel.getNoOfSwapLeft() == 0) {
                ToastCompat.makeText(currentActivity, "You have used maximum checkout this month!", Toast.LENGTH_SHORT).show();

                return;
            }

            // Every entry whose status equals "open", ignoring case, disables the swap button and
            // starts its own details lookup. An empty or null list shows no message at all.
            if (myBooksList != null && myBooksList.size() > 0) {

                for (int i = 0; i < myBooksList.size(); i++) {
                    if (myBooksList.get(i).getStatus().equalsIgnoreCase("open")) {
                        // Copied to a local so the anonymous observer can use the index.
                        int pos = i;
                        isOpenBookFound = true;

                        getViewDataBinding().textViewSwapWithThisBook.setEnabled(false);

                        // Skips the lookup when the host is finishing or destroyed or the fragment
                        // is detached, because the dialog needs a live FragmentManager.
                        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed() && isAdded() && !isDetached()) {
                            viewModel.getPenguinBookDetails(myBooksList.get(pos).getBookId(), null, this).observe(this, new Observer<CategoryListItem>() {
                                @Override
                                public void onChanged(@Nullable CategoryListItem openedBookDetails) {
                                    if (openedBookDetails != null) {
                                        PenguinCheckoutDialogFragment checkoutDialogFragment =
                                                PenguinCheckoutDialogFragment.newInstance(subscriptionResponseModel, myBooksList.get(pos), openedBookDetails, bookDetailsData);
                                        FragmentManager fm = currentActivity.getSupportFragmentManager();

                                        checkoutDialogFragment.setCancelable(true);

                                        // Re-enables the swap button disabled above, so another
                                        // swap can be tried after the checkout dialog closes.
                                        checkoutDialogFragment.setOnDismissListener(dialog -> {
                                            getViewDataBinding().textViewSwapWithThisBook.setEnabled(true);
                                        });
                                        checkoutDialogFragment.show(fm, "penguinCheckoutDialog");
                                    }
                                }
                            });
                        }
                    }
                }

                if (!isOpenBookFound) {
                    Toast.makeText(currentActivity, "Start reading books!", Toast.LENGTH_SHORT).show();
                }

            }

        } else {


            // Example: if the list holds bookId with progress 40 and page 12, the call is
            // onOpen(bookId, "40", 12); if the book is not in the list, or the list is null or
            // empty, it opens at "0" and page 0.
            if (myBooksList != null && myBooksList.size() > 0) {

                boolean isBookFound = false;

                for (int i = 0; i < myBooksList.size(); i++) {
                    if (TextUtils.equals(myBooksList.get(i).getBookId(), bookId)) {
                        onOpen(bookId, String.valueOf(myBooksList.get(i).getProgress()), myBooksList.get(i).getPageNo());
                        isBookFound = true;
                        break;
                    }
                }

                if (!isBookFound) {
                    onOpen(bookId, "0", 0);
                }

            } else {
                onOpen(bookId, "0", 0);
            }

        }

    }

    /**
     * Records the book as "open" with the given progress and page; this fragment is passed to the
     * view model along with it.
     */
    public void onOpen(String id, String progress, int pageNo) {
        viewModel.updateBookOpenCloseStatus("open", id, progress, pageNo, null, this);
    }

    public void onLogOutFromAllDevice(String id) {
        // The log-out status sends no progress and page 0.
        viewModel.updateBookOpenCloseStatus("logout_from_all_device", id, null, 0, null, this);
    }

    /**
     * Cancel only dismisses the dialog. Confirm writes the log-out state to Firebase, reports it
     * through the view model, then sets bookId and runs the status lookup again so the book opens
     * on this device.
     */
    public void showLogOutFromAllDeviceDialog(String id, String readerId, String penguinUserId) {
        SweetAlertDialog pDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);
        pDialog.setTitleText("This book is already open");
        pDialog.setContentText((String) getResources().getText(R.string.would_you_like_to_open_there_instead));
        pDialog.setConfirmText((String) getResources().getText(R.string.ok_yes));
        pDialog.setCancelText((String) getResources().getText(R.string.not_now));
        pDialog.setCancelClickListener(dialog -> {
            Constants.playRawFile(R.raw.siuu);
            dialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            Constants.playRawFile(R.raw.siuu);

            updateDataToFirebase(readerId, id, penguinUserId);

            bookId = id;

            viewModel.getPenguinUserStatus(null, this);

        });

        // show is wrapped so that a failure to show the window is printed instead of crashing.
        try {
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes under penguin_readers_status/readerId: status is always set, while bookId and userId
     * are written only when non-empty. The setValue calls attach no completion listeners, and
     * onLogOutFromAllDevice runs right after without waiting for them.
     */
    private void updateDataToFirebase(String readerId, String bookId, String assocUserId) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference("penguin_readers_status");

        databaseReference.child(readerId).child("status").setValue("logout_from_all_device");

        if (!TextUtils.isEmpty(bookId)) {
            databaseReference.child(readerId).child("bookId").setValue(bookId);
        }

        if (!TextUtils.isEmpty(assocUserId)) {
            databaseReference.child(readerId).child("userId").setValue(assocUserId);
        }

        onLogOutFromAllDevice(bookId);
    }
}
