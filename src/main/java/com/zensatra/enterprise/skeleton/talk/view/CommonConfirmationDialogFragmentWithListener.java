/*
 * Shows a confirmation popup whose texts, image and button label come from a serializable data
 * model stored in the fragment arguments under "data". newInstance puts the model in the Bundle
 * and keeps the click listener in a field. onCreateDialog inflates the data-binding layout, calls
 * initializeDialog to fill in or hide each view, and wraps the root view in a styled AlertDialog.
 * onStart and onViewCreated then pin the window to the bottom centre at wrap-content size. Tapping
 * the continue view dismisses the dialog and then calls the listener.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.DialogCommonConfirmationBinding;
import com.zensatra.enterprise.skeleton.pojo.CommonConfirmationDialogDataModel;

public class CommonConfirmationDialogFragmentWithListener extends DialogFragment {

    /**
     * Callback run at most once per tap on the continue view, after the dialog has been dismissed.
     */
    public interface OnDialogConfirmClickListener {

        void onDialogConfirmClick();
    }

    /**
     * Read from the arguments in initializeDialog. It stays null when the arguments or the "data"
     * entry are missing; then every view keeps its layout default and the listener is never
     * called.
     */
    private CommonConfirmationDialogDataModel data;

    /**
     * Only the private constructor sets this. A fragment the framework recreates through the
     * no-arg constructor has it null, so on that instance continue only dismisses.
     */
    private OnDialogConfirmClickListener confirmClickListener;

    /**
     * Assigned in onCreateDialog before initializeDialog runs, because initializeDialog
     * dereferences it on every path.
     */
    private DialogCommonConfirmationBinding binding;

    /**
     * Initialize views from bundle
     */
    private void initializeDialog() {
        if (getArguments() != null) {
            data = (CommonConfirmationDialogDataModel) getArguments().getSerializable("data");
        }
        if (data != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing text collapses its view
            // with GONE instead of leaving placeholder text in the layout.
            if (!TextUtils.isEmpty(data.getPopupTitle())) {
                binding.tvPopupTitle.setText(data.getPopupTitle());
            } else {
                binding.tvPopupTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPopupDescription())) {
                binding.tvPopupDescription.setText(data.getPopupDescription());
            } else {
                binding.tvPopupDescription.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPopupSuccessTitle())) {
                binding.tvSuccessTitle.setText(data.getPopupSuccessTitle());
            } else {
                binding.tvSuccessTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPopupSuccessDescription())) {
                binding.tvSuccessDesc.setText(data.getPopupSuccessDescription());
            } else {
                binding.tvSuccessDesc.setVisibility(View.GONE);
            }
            // A resource id of 0 means no image was chosen, so the default tick drawable is shown
            // instead.
            if (data.getPopupSuccessImage() != 0) {
                binding.ivSuccess.setImageResource(data.getPopupSuccessImage());
            } else {
                binding.ivSuccess.setImageResource(R.drawable.ic_success_tick);
            }
            // An empty label falls back to the title_continue string resource, so the button is
            // never blank.
            if (!TextUtils.isEmpty(data.getPopupBtnText())) {
                binding.tvContinue.setText(data.getPopupBtnText());
            } else {
                binding.tvContinue.setText(R.string.title_continue);
            }
        }
        // The dialog is dismissed before the callback runs. The listener is called only when the
        // data model was loaded and a listener is set.
        binding.tvContinue.setOnClickListener(v -> {
            dismiss();
            if (data != null && confirmClickListener != null) {
                confirmClickListener.onDialogConfirmClick();
            }
        });

    }

    /**
     * The listener is kept in a field, not in the arguments. This constructor is private, so
     * instances come from newInstance; the public no-arg one is for the framework to recreate it.
     */
    public CommonConfirmationDialogFragmentWithListener() {
    }

    /**
     * Used only by newInstance, so the listener travels in a field and not in the Bundle.
     */
    private CommonConfirmationDialogFragmentWithListener(OnDialogConfirmClickListener clickListener) {
        confirmClickListener = clickListener;
    }

    /**
     * A null data argument is stored as null, so initializeDialog skips all view setup and a tap
     * on continue only dismisses.
     */
    public static CommonConfirmationDialogFragmentWithListener newInstance(CommonConfirmationDialogDataModel data, OnDialogConfirmClickListener clickListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        CommonConfirmationDialogFragmentWithListener dialogFragment = new CommonConfirmationDialogFragmentWithListener(clickListener);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Inflated with no parent and without attaching, because setView below gives the root view
        // to the AlertDialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common_confirmation, null, false);
        // Must come after the binding is assigned on the line above, since initializeDialog reads
        // its views.
        initializeDialog();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        alert.setView(binding.getRoot());
        android.app.AlertDialog alertDialog = alert.create();
        // getWindow can be null before the dialog is shown, so it is guarded. This gravity is
        // refined in onStart.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs once the dialog is visible. setLayout with WRAP_CONTENT replaces the
        // window's default width so the popup is only as wide as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the same bottom-centre gravity and wrap-content size, here through the window
        // attributes, with the attributes also null-checked.
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams
                    = getDialog().getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }
}
