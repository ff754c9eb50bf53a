/*
 * Shows a purchase confirmation dialog whose content comes from a PurchaseConfirmationDialogData
 * passed to newInstance. newInstance stores the data in the arguments under "data". onCreateDialog
 * inflates the layout and calls initializeDialog, which reads the data back, fills the views and
 * sets the OK button to move on to the next screen. The fragment must be created through
 * newInstance, because initializeDialog reads the arguments without a null check.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.DialogPurchaseConfirmationBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.pojo.PurchaseConfirmationDialogData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

public class PurchaseConfirmationDialogFragment extends DialogFragment {

    DialogPurchaseConfirmationBinding binding;

    private void initializeDialog() {
        // Arguments survive activity recreation, so the same data is read again when the dialog is
        // rebuilt.
        PurchaseConfirmationDialogData data = (PurchaseConfirmationDialogData) getArguments().getSerializable("data");
        binding.setViewModel(data);
        Picasso.get().load(R.drawable.purchase_payment_done).into(binding.ivGraphic);
        binding.tvTitle.setText(data.getTitle());
        binding.tvOkButton.setOnClickListener(v -> {
            // The purchase type is compared ignoring case. "batch" opens the home page on tab 1,
            // "plan" sets the talk status and opens slot selection, and any other value opens the
            // home page. Each path finishes the host activity.
            if (data.isPurchaseType().equalsIgnoreCase("batch")) {
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("tabSelected", 1);
                startActivity(intent);
                getActivity().finish();
            } else if (data.isPurchaseType().equalsIgnoreCase("plan")) {
                StoreRetrieveDetails.getInstance().setUserTalkStatus(2);
                startActivity(SessionSlotsSelectionActivity.newIntent(getActivity(), false));
                getActivity().finish();
            } else {
                startActivity(new Intent(getActivity(), HomePageActivity.class));
                getActivity().finish();
            }
        });
    }

    public static PurchaseConfirmationDialogFragment newInstance(PurchaseConfirmationDialogData data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        PurchaseConfirmationDialogFragment fragment = new PurchaseConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves a breadcrumb in the Crashlytics log so crash reports show that this dialog was
        // created.
        FirebaseCrashlytics.getInstance().log("Premium Plan Confirmation dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        // Inflated with no parent, because the AlertDialog adds the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_purchase_confirmation, null, false);
        initializeDialog();

        return new AlertDialog.Builder(context, 0).setView(binding.getRoot())
                .create();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
