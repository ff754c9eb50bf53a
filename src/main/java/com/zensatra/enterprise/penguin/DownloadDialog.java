/*
 * Bottom-anchored dialog that offers a download and hands the real work to an
 * OnDialogDownloadClickListener. newInstance stores the listener, onCreateDialog inflates the
 * data-bound layout and wires the buttons, and onViewCreated adjusts window gravity and size.
 * Tapping download switches the dialog to a progress state in which only the close button stays,
 * then calls the listener; close and ask-later just dismiss. Each button plays the same sound
 * first.
 */
package com.zensatra.enterprise.penguin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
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
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.DownloadDialogBinding;

public class DownloadDialog extends DialogFragment {

    /**
     * Created in onCreateDialog and read by initializeDialog, so inflation must come first.
     */
    private DownloadDialogBinding binding;
    private OnDialogDownloadClickListener onDialogDownloadClickListener;

    /**
     * Required by the framework to recreate the fragment; the listener is not restored.
     */
    public DownloadDialog() {
    }

    /**
     * Private so that callers go through newInstance, the only place the listener is set.
     */
    private DownloadDialog(OnDialogDownloadClickListener onDialogDownloadClickListener) {
        this.onDialogDownloadClickListener = onDialogDownloadClickListener;
    }


    /**
     * Needs binding to be inflated already; every click handler reaches back into it.
     */
    private void initializeDialog() {
        binding.imgViewDownload.setImageResource(R.drawable.ic_download_dialog);

        binding.tvClose.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.drawer_open);
            dismiss();
        });

        binding.tvAskLater.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.drawer_open);
            dismiss();
        });

        binding.tvDownload.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.drawer_open);
            // A dialog recreated by the framework has no listener, so download just closes it.
            if (onDialogDownloadClickListener == null) {
                dismiss();
                return;
            }
            // Hides the choices and leaves only close, so the user can leave while the listener's
            // work goes on.
            binding.tvClose.setVisibility(View.VISIBLE);
            binding.tvDownload.setVisibility(View.GONE);
            binding.tvAskLater.setVisibility(View.GONE);
            binding.textViewDownloadTitle.setText("Downloading...");
            binding.textViewDownloadDescription.setText("Don't worry you can close this. Downloading will happen in the background.");
            onDialogDownloadClickListener.onDownloadClick();
        });
    }

    public static DownloadDialog newInstance(OnDialogDownloadClickListener onDialogDownloadClickListener) {

        // The bundle stays empty; the listener cannot go into it and is kept only in the field.
        Bundle args = new Bundle();

        DownloadDialog fragment = new DownloadDialog(onDialogDownloadClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Inflated with no parent because the dialog window that will hold the view does not exist
        // yet.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.download_dialog, null, false);
        initializeDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DownloadDialog);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        // Gravity is set here so the builder's dialog opens at the bottom of the screen.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-applies bottom-centre gravity and sizes the window to wrap its content in both
        // directions.
        if (getDialog() != null) if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            if (getDialog().getWindow().getAttributes() != null) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    public interface OnDialogDownloadClickListener {
        void onDownloadClick();
    }
}
