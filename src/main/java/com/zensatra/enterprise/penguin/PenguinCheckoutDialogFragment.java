/*
 * Bottom-anchored confirmation dialog for swapping the current book for another one. It shows the
 * swaps left, the current book's title and progress, and the swap book's cover, title and author,
 * all read from Serializable arguments that newInstance stores. onCreateDialog restores those
 * arguments, fills the views and wires two buttons. One button replaces the host activity's
 * container with the subscription screen, and the other logs an event and asks ServerHelper for
 * the user's status, passing this fragment. The public methods checkOutWithAnotherBook, openBooks
 * and openSignedPdfUrl carry out the next steps of opening the swap book.
 */
package com.zensatra.enterprise.penguin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.databinding.DialogPenguinCheckoutBinding;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.support.toast.ToastCompat;

public class PenguinCheckoutDialogFragment extends DialogFragment {

    /**
     * Argument bundle keys. newInstance writes under them and onCreateDialog reads under them, so
     * both sides must keep using the same keys.
     */
    private static String DATA_SUBSCRIPTION_MODEL = "data_subscription";
    private static String DATA_MY_CURRENT_BOOK_RESPONSE_MODEL = "data_my_current_book_response_model";
    private static String DATA_MY_CURRENT_BOOK_DETAILS = "data_my_current_book_details";
    private static String DATA_MY_SWAP_BOOK_DETAILS = "data_my_swap_book_details";

    /**
     * Captured in onCreateDialog and used for navigation, toasts and the dialog builder.
     */
    private FragmentActivity activity;
    private SubscriptionResponseModel subscriptionModel;
    private DialogPenguinCheckoutBinding binding;
    /**
     * Kept only in a field, not in the arguments, so a recreated dialog has no listener until one
     * is set again.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    private MyBooksResponseModel currentBookResponseModel;
    /**
     * checkOutWithAnotherBook calls swapBookDetails.getId() without a null check, so it needs swap
     * book arguments to have been supplied.
     */
    private CategoryListItem currentBookDetails, swapBookDetails;

    private void initUI(SubscriptionResponseModel subscriptionModel, MyBooksResponseModel
            currentBookResponseModel, CategoryListItem currentBookDetails, CategoryListItem
            swapBookDetails) {
        if (subscriptionModel != null) {
            // The count is written only when it is above zero; at zero or below, the view keeps
            // whatever text the layout gives it.
            if (subscriptionModel.getNoOfSwapLeft() > 0) {
                binding.textViewNoOfSwapLeft.setText(String.valueOf(subscriptionModel
                        .getNoOfSwapLeft()));
            }
        }

        if(currentBookResponseModel != null && currentBookDetails != null){
            if (!TextUtils.isEmpty(currentBookDetails.getTitle())){
                binding.textCurrentBookTitle.setText(currentBookDetails.getTitle());
            }

            // A progress of -1 is treated as "no progress known", and the bar is left untouched.
            // Any other value is shown against a maximum of 100.
            if(currentBookResponseModel.getProgress() != -1){
                binding.pbCurrentBookProgress.setProgress(currentBookResponseModel.getProgress());
                binding.pbCurrentBookProgress.setMax(100);
            }

            if(swapBookDetails != null){
                if(!TextUtils.isEmpty(swapBookDetails.getCoverUrl())){
                    Picasso.get().load(swapBookDetails.getCoverUrl()).into(binding.ivSwapBook);
                }
                if(!TextUtils.isEmpty(swapBookDetails.getTitle())){
                    binding.textSwapBookTitle.setText(swapBookDetails.getTitle());
                }
                if(!TextUtils.isEmpty(swapBookDetails.getAuthor())){
                    binding.textSwapBookAuthor.setText(swapBookDetails.getAuthor());
                }



                // The event fires only when a swap book is present. The double-brace initializer
                // builds an anonymous HashMap subclass. With 3 swaps left, the map gets
                // checkout_number "3" plus both titles; without a subscription model,
                // checkout_number is left out.
                Constants.triggerEvent("penguin_book_checkout", new HashMap<String, Object>(){
                    {
                        if (subscriptionModel != null) {
                            put("checkout_number", String.valueOf(subscriptionModel
                                    .getNoOfSwapLeft()));
                        }
                        put("current_book_name", currentBookDetails.getTitle());
                        put("swap_book_name", swapBookDetails.getTitle());
                    }
                }, false);
            }

        }
    }

    private void initializeDialog() {
        // The dialog is dismissed first, and then the subscription fragment replaces the
        // container.
        binding.flGetMore.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.button_click);
            dismiss();
            if (activity != null) {
                PenguinSubscriptionFragment fragment = PenguinSubscriptionFragment
                        .newInstance();

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The cast requires the host to be a PenguinPackActivity; any other activity
                // throws ClassCastException here.
                ft.replace(((PenguinPackActivity) activity).getViewDataBinding().containerPenguin.getId(), fragment);
                // Allows the commit even after the activity has saved its state, at the cost of
                // the transaction being lost if that state is later restored.
                ft.commitAllowingStateLoss();
            }
        });


        // Submit button
        binding.flSubmitCheckout.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.button_click);
            Constants.triggerEvent("penguin_confirm_checkout", new HashMap<String, Object>(){
                {
                    put("pressed", "confirm_checkout");
                }
            }, false);
            // The outcome of this request is handled inside ServerHelper, which receives this
            // fragment as its second argument.
            ServerHelper.getInstance().getPenguinUserStatus(null, this);
        });
    }

    /**
     * Data goes through arguments instead of fields so the framework can restore it when it
     * recreates the fragment. Each model must therefore be Serializable for putSerializable.
     */
    public static PenguinCheckoutDialogFragment newInstance(
            SubscriptionResponseModel subscriptionModel,
            MyBooksResponseModel currentBookResponseModel,
            CategoryListItem currentBookDetails,
            CategoryListItem swapBookDetails) {
        Bundle args = new Bundle();

        args.putSerializable(DATA_SUBSCRIPTION_MODEL, subscriptionModel);
        args.putSerializable(DATA_MY_CURRENT_BOOK_RESPONSE_MODEL, currentBookResponseModel);
        args.putSerializable(DATA_MY_CURRENT_BOOK_DETAILS, currentBookDetails);
        args.putSerializable(DATA_MY_SWAP_BOOK_DETAILS, swapBookDetails);

        PenguinCheckoutDialogFragment fragment = new PenguinCheckoutDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks for the first entry whose book id equals the swap book's id, using TextUtils.equals so
     * null ids compare without throwing. Example: if the entry for book "B" has progress 40 and
     * page 12, it sends ("open", "B", "40", 12). With no match, a null list or an empty list, it
     * sends progress "0" and page 0.
     */
    public void checkOutWithAnotherBook(ArrayList<MyBooksResponseModel> myBooksResponseModelList) {
        boolean isAnyBookInApp = false;
        if(myBooksResponseModelList != null && myBooksResponseModelList.size()>0) {
            for (int i = 0; i < myBooksResponseModelList.size(); i++) {
                if (TextUtils.equals(this.swapBookDetails.getId(),
                        myBooksResponseModelList.get(i).getBookId())) {
                    isAnyBookInApp = true;
                    ServerHelper.getInstance().updatePenguinBookAccessStatus("open",
                            this.swapBookDetails.getId(),
                            String.valueOf(myBooksResponseModelList.get(i).getProgress()),
                            myBooksResponseModelList.get(i).getPageNo(),
                            null, this);
                    break;
                }
            }
            if (!isAnyBookInApp) {
                ServerHelper.getInstance().updatePenguinBookAccessStatus("open",
                        this.swapBookDetails.getId(), "0", 0, null, this);
            }
        }else{
            ServerHelper.getInstance().updatePenguinBookAccessStatus("open",
                    this.swapBookDetails.getId(), "0", 0, null, this);
        }
    }

    /**
     * Back presses and taps outside reach here because the dialog is built with
     * setCancelable(true).
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The dialog's window exists once onStart runs. Setting gravity and editing its
        // attributes, then writing them back with setAttributes, makes the changes take effect.
        super.onStart();
        // Full-width dialog anchored to the bottom of the screen
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needed before building, since AlertDialog.Builder takes the activity as its context.
        activity = getActivity();
        Constants.tagScreen("penguin checkout dialog page");
        // Inflated with a null parent because the view is handed to the AlertDialog rather than
        // attached to a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_penguin_checkout,
                null, false);

        // Without arguments every model stays null, and initUI skips each part whose model is
        // missing.
        if (getArguments() != null) {
            currentBookResponseModel = (MyBooksResponseModel) getArguments()
                    .getSerializable(DATA_MY_CURRENT_BOOK_RESPONSE_MODEL);
            subscriptionModel = (SubscriptionResponseModel) getArguments()
                    .getSerializable(DATA_SUBSCRIPTION_MODEL);
            swapBookDetails = (CategoryListItem) getArguments()
                    .getSerializable(DATA_MY_SWAP_BOOK_DETAILS);
            currentBookDetails = (CategoryListItem) getArguments()
                    .getSerializable(DATA_MY_CURRENT_BOOK_DETAILS);
        }

        // Both calls need binding to exist, which is why they come after the inflate.
        initUI(subscriptionModel, currentBookResponseModel, currentBookDetails, swapBookDetails);
        initializeDialog();

        return new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setView(binding.getRoot()).setCancelable(true)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Passes the dismissal on to the listener given through setOnDismissListener, if one was
        // set.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Full-width dialog anchored to the bottom of the screen
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public void openBooks(String bookId, String bookURL, int bookProgress) {
        // A null or empty URL only produces a toast. Otherwise the URL goes to ServerHelper to be
        // signed, together with this fragment.
        if (TextUtils.isEmpty(bookURL)) {
            ToastCompat.makeText(activity,"Book not available",Toast.LENGTH_SHORT).show();
        } else {
            ServerHelper.getInstance().getSignedPublicUrl(this, bookId, bookURL, bookProgress);
        }
    }

    public void openSignedPdfUrl(String bookId, String bookURL, int bookProgress) {
        Intent intent = new Intent();
        // Targets the PDF screen by explicit package and class name strings, so renaming that
        // activity breaks this launch without any compile error.
        intent.setClassName("com.zensatra.enterprise", "com.zensatra.enterprise.penguinfeature.PdfRenderActivity");
        Bundle bundle = new Bundle();
        bundle.putString("key_pdf", bookURL);
        bundle.putBoolean("key_pdf_is_vertical", false);
        bundle.putString("key_book_id", bookId);
        bundle.putInt("key_book_progress", bookProgress);
        // The reader is always opened as subscribed and with a null price.
        bundle.putBoolean("key_is_subscribed", true);
        bundle.putParcelable("key_price",null);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

}
