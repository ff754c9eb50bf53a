/*
 * Lists the user's books as inflated rows in rllAvailableBooks, built from a serialized list
 * passed in the arguments. getBookList inflates one row per entry and, for each non-empty book id,
 * observes getPenguinBookDetails to fill the cover, title and author. Reading progress comes from
 * the passed entry itself. Back navigation removes this fragment and, when a
 * PenguinBookDetailsFragment is found under its simple-name tag, puts a new one in the activity's
 * container.
 */
package com.zensatra.enterprise.penguin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.PenguinMyBooksFragmentBinding;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class PenguinMyBooksFragment extends BaseAppFragment<PenguinMyBooksFragmentBinding, PenguinViewModel> {

    /**
     * Assigned only in getViewModel and used unchecked in getBookList, so getViewModel must run
     * first.
     */
    private PenguinViewModel viewModel;
    /**
     * getBookList and goBack do nothing while it is null; replaceFragment casts it to
     * PenguinPackActivity.
     */
    private FragmentActivity currentActivity;

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;
    /**
     * The list deserialized from the arguments in onViewCreated.
     */
    private ArrayList<MyBooksResponseModel> myBookDetails;

    /**
     * Hides the container for a null or empty list; otherwise it appends one row per entry and
     * adds one details observer per non-empty book id. An entry with an empty id still gets a row,
     * left with the layout's default content.
     */
    private void getBookList(ArrayList<MyBooksResponseModel> myBooksResponseModels) {
        if (currentActivity != null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (myBooksResponseModels != null && myBooksResponseModels.size() > 0) {
                getViewDataBinding().rllAvailableBooks.setVisibility(View.VISIBLE);
                for (int i = 0; i < myBooksResponseModels.size(); i++) {
                    if (layoutInflater != null) {
                        View inflaterView = layoutInflater.inflate(R.layout.item_book_my_list, null);
                        ImageView imgBook = inflaterView.findViewById(R.id.imageView_book);
                        TextView txtBookTitle = inflaterView.findViewById(R.id.textView_book_title);
                        TextView txtAuthorName = inflaterView.findViewById(R.id.textView_author);
                        ProgressBar progress_horizontal = inflaterView.findViewById(R.id.progress_horizontal);

                        if (!TextUtils.isEmpty(myBooksResponseModels.get(i).getBookId())) {
                            // A copy of the loop index that the lambda can capture, because Java
                            // lambdas need effectively final locals.
                            int finalI = i;
                            // Each observer is bound to the view lifecycle; a null details
                            // response leaves the row unchanged.
                            viewModel.getPenguinBookDetails(myBooksResponseModels.get(i).getBookId(), null, this).observe(getViewLifecycleOwner(), bookDetailsListResponseModel -> {
                                if (bookDetailsListResponseModel != null) {
                                    // Each field is written only when the response has a value, so
                                    // missing values keep the layout defaults.
                                    if (!TextUtils.isEmpty(bookDetailsListResponseModel.getCoverUrl())) {
                                        // Picasso loads the cover asynchronously into this row's
                                        // own image view.
                                        Picasso.get().load(bookDetailsListResponseModel.getCoverUrl()).into(imgBook);
                                    }

                                    if (!TextUtils.isEmpty(bookDetailsListResponseModel.getTitle())) {
                                        txtBookTitle.setText(bookDetailsListResponseModel.getTitle());
                                    }

                                    if (!TextUtils.isEmpty(bookDetailsListResponseModel.getAuthor())) {
                                        txtAuthorName.setText(bookDetailsListResponseModel.getAuthor());
                                    }

                                    // Progress is treated as a percentage against a maximum of
                                    // 100; for example, 40 fills 40% of the bar.
                                    progress_horizontal.setProgress(myBooksResponseModels.get(finalI).getProgress());
                                    progress_horizontal.setMax(100);
                                }
                            });
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(layoutParams.leftMargin, 30, layoutParams.rightMargin, 10);
                        // Rows are appended, with 30 px above and 10 px below each.
                        getViewDataBinding().rllAvailableBooks.addView(inflaterView, layoutParams);
                    }
                }

            } else {
                getViewDataBinding().rllAvailableBooks.setVisibility(View.GONE);
            }
        }
    }

    private void goBack() {
        if (currentActivity != null) {
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            // commit only schedules the removal, so the tag lookup below still runs against the
            // current fragments.
            fm.beginTransaction().remove(this).commit();
            if (currentActivity.getSupportFragmentManager().findFragmentByTag(PenguinBookDetailsFragment.class.getSimpleName()) != null) {
                // A new PenguinBookDetailsFragment without arguments takes the container, rather
                // than the existing instance.
                replaceFragment(new PenguinBookDetailsFragment());
            }
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = currentActivity.getSupportFragmentManager().beginTransaction();
        // The container id comes from the host activity's binding, so this requires
        // currentActivity to be a PenguinPackActivity.
        fragmentTransaction.replace(((PenguinPackActivity) currentActivity).getViewDataBinding().containerPenguin.getId(), fragment);
        // commitAllowingStateLoss lets the replacement run even after the activity has saved its
        // state, at the cost of losing it if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static PenguinMyBooksFragment newInstance(ArrayList<MyBooksResponseModel> values) {
        PenguinMyBooksFragment fragment = new PenguinMyBooksFragment();
        Bundle args = new Bundle();
        // The list is stored as a Serializable under the key onViewCreated reads, so its elements
        // must be serializable when the bundle is saved.
        args.putSerializable("myBooksResponseModelArrayList", values);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.penguin_my_books_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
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
        Constants.tagScreen("Penguin BookList");
        currentActivity = new WeakReference<>(getActivity()).get();
        getViewDataBinding().layoutPenguinBookTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.icn_penguin_back));
        getViewDataBinding().layoutPenguinBookTitle.tvTitle.setText(getString(R.string.my_books));
        getViewDataBinding().layoutPenguinBookTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.btn_onclick);
            goBack();
        });
        if (getArguments() != null) {
            // An unchecked cast that relies on newInstance having stored an ArrayList of
            // MyBooksResponseModel under this key.
            myBookDetails = (ArrayList<MyBooksResponseModel>) getArguments().getSerializable("myBooksResponseModelArrayList");
        }

        if (myBookDetails != null) {
            getBookList(myBookDetails);
        }
    }

    @NonNull
    @Override
    public PenguinViewModel getViewModel() {
        // Returns the same fragment-scoped instance on later calls and caches it for getBookList.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }
}
