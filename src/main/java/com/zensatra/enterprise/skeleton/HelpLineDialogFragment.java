/*
 * Shows a helpline dialog. Its number comes from StoreRetrieveDetails under
 * "helpline_number_live", falling back to the helpline_number string resource. The call button
 * closes the dialog and opens the dialer with that number. ACTION_DIAL only pre-fills the number,
 * so no call permission is needed.
 */
package com.zensatra.enterprise.skeleton;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.DialogHelpLineBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

public class HelpLineDialogFragment extends DialogFragment {
    DialogHelpLineBinding binding;

    private void initializeDialog() {

        binding.tvCallButton.setOnClickListener(view -> {
            dismiss();
            // The number is read again at tap time, so the dialer gets whatever value is stored at
            // that moment.
            String uri = "tel:" + StoreRetrieveDetails.getInstance().getStringUserDetails("helpline_number_live", getResources().getText(R.string.helpline_number).toString());
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        });

    }

    public static HelpLineDialogFragment newInstance() {
        // The dialog takes no arguments and keeps no saved values.
        return new HelpLineDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_help_line, null, false);
        // Uses the same key and fallback as the call button, so the number shown matches the one
        // dialled.
        binding.helplineNumber.setText(StoreRetrieveDetails.getInstance().getStringUserDetails("helpline_number_live", getResources().getText(R.string.helpline_number).toString()));
        // Runs after inflation because the listener is attached to a view of the binding.
        initializeDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
