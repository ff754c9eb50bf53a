package com.zensatra.enterprise.commonClasses;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;

import me.drakeet.support.toast.ToastCompat;

/**
 * The "Upload Email" step of the email course: it offers to start the course mails for the
 * current course. Starting them asks the server to set the mails active (the answer is stored as
 * "email_status"), then the screen closes along with the layout it was shown in.
 */
public class EmailUploadFragment extends BaseFragment {

    public EmailUploadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.setClickable(true);

        TextView title = new TextView(activity);
        title.setText(R.string.upload_email_type);
        title.setTextSize(22f);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView text = new TextView(activity);
        text.setText(R.string.emailPopUpText);
        text.setTextSize(16f);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding, 0, padding);
        layout.addView(text);

        Button start = new Button(activity);
        start.setText(R.string.send_email);
        start.setOnClickListener(v -> {
            if (!Constants.isNetworkAvailable()) {
                ToastCompat.makeText(activity, "Please enable the data connection", Toast.LENGTH_LONG).show();
                return;
            }
            ServerHelper.getInstance().statusEmail(true, this);
            close();
        });
        layout.addView(start);
        return layout;
    }

    private void close() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        View parent = (View) requireView().getParent();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (parent != null)
            parent.setVisibility(View.GONE);
    }
}
