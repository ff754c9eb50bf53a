/*
 * Shows one friend's reward as an AlertDialog placed at the bottom of the screen, with two fixed
 * images loaded through Picasso. Its date, name, product and days text come from fields. Those
 * fields are written into the saved-state Bundle and read back in onCreate, so a recreated dialog
 * shows the same text.
 */
package com.zensatra.enterprise.skeleton;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.DialogFriendsRewardsBinding;
import com.squareup.picasso.Picasso;

/**
 * Bottom dialog showing one friend's reward. Its values live in fields and the saved state, not in the arguments
 * Bundle, so the setters must be called before show().
 */
public class FriendsRewardsDialog extends DialogFragment {

    /**
     * Set in onCreateDialog. initializeDialog and the text setters depend on it, so they run only
     * after inflation.
     */
    DialogFriendsRewardsBinding binding;
    private String date;
    private String name;
    private String productName;
    private String daysText;

    private void initializeDialog() {
        Picasso.get().load(R.drawable.multiple_rating_star).into(binding.ivFriendsStarReward);
        Picasso.get().load(R.drawable.wow_badge_mic_mic).into(binding.ivCongratsFriends);

    }

    public static FriendsRewardsDialog newInstance() {
        Bundle args = new Bundle();
        FriendsRewardsDialog fragment = new FriendsRewardsDialog();
        // The arguments Bundle stays empty because none of the dialog's values are stored there.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, and the values set before show() are kept.
        if (savedInstanceState != null) {
            date = savedInstanceState.getString("date");
            name = savedInstanceState.getString("name");
            productName = savedInstanceState.getString("productName");
            daysText = savedInstanceState.getString("daysText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("date", date);
        outState.putString("name", name);
        outState.putString("productName", productName);
        outState.putString("daysText", daysText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Inflated with no parent because the root view is handed to the AlertDialog builder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_friends_rewards, null, false);
        initializeDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.FriendsDialogTheme);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The text is copied from the fields only here, so setter calls made after the dialog is
        // created do not change what is shown.
        binding.dateText.setText(date);
        binding.friendsName.setText(name);
        binding.productName.setText(productName);
        binding.tvDaysRewarded.setText(daysText);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gravity is set again here, and the window is sized to wrap its content rather than fill
        // the screen.
        getDialog().getWindow().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public void setDate(String dateText) {
        date = dateText;
    }



    public void setName(String friendsName) {
        name = friendsName;
    }

    public void setProductName(String product) {
        productName = product;
    }

    /**
     * Takes already-formatted text. The adapter passes only the number of days, as a string.
     */
    public void setdays(String days) {
        daysText = days;
    }

}
