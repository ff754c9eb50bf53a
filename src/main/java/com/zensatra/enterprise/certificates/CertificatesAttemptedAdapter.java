/*
 * Binds a list of certificate attempts to RecyclerView rows, one row per entry, showing the date,
 * a two-line label decoded from the certificate name, and either a status text or an action
 * button. onCreateViewHolder inflates each row, and the view holder wires the row's ripple image
 * to the AdapterListener; onBindViewHolder then fills the row from the entry at that position. The
 * entry list and the listener come in through the constructor and are read at each bind and click,
 * while the host activity only supplies string resources. The lower-cased status decides whether
 * the status text or the button shows, and what the button says.
 */
package com.zensatra.enterprise.certificates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.course.CourseInfo;
import com.facebook.R;

import java.util.List;
import java.util.Locale;

public class CertificatesAttemptedAdapter extends RecyclerView.Adapter<CertificatesAttemptedAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up in
     * getItemCount and the next bind once the adapter is notified.
     */
    private List<CertificatesAttemptedList> certList;
    private FragmentActivity activity;
    /**
     * Called from each view holder's ripple click with the row's adapter position.
     */
    private AdapterListener mListener;
    public CertificatesAttemptedAdapter(FragmentActivity baseActivity, List<CertificatesAttemptedList> attemptList, AdapterListener listener) {
        this.certList = attemptList;
        this.mListener = listener;
        this.activity=baseActivity;
    }

    @Override
    public int getItemCount() {
        return certList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A null date falls back to the not_available string, so a recycled row never keeps the
        // previous entry's date.
        CertificatesAttemptedList attempt = certList.get(position);
        if (attempt.getDate() != null) {
            holder.date.setText(attempt.getDate());
        } else {
            holder.date.setText(activity.getResources().getText(R.string.not_available));
        }

        // The name's first two characters pick a sector line and characters 2 to 4 pick a level
        // line, so names need at least four characters; for example "HOPL…" gives
        // "Hotel\nPre-Intermediate". A null name leaves the label empty.
        String level="";
        if(attempt.getCertificateName()!=null) {

            switch (attempt.getCertificateName().substring(0,2)) {

                case "RE":
                    level += "Retail";
                    break;
                case "HO":
                    level += "Hotel";
                    break;
                case "BP":
                    level += "BPO";
                    break;
                case "BF":
                    level += "Banking & Financial Services";
                    break;
                case "FS":
                    level += "Food Service Retail";
                    break;
                case "GE":
                    level += "General English";
                    break;
                case "NU":
                    level += "Healthcare";
                    break;
                // Any other two-letter prefix is resolved through CourseInfo's career lookup.
                default :level += CourseInfo.getInstance().getCareerName(attempt.getCertificateName().substring(0, 2));
            }
                // A level code outside these four cases appends nothing, leaving only the sector
                // line.
                switch (attempt.getCertificateName().substring(2,4)) {

                    case "BL":
                        level+="\nBeginner";
                        break;
                    case "EL":
                        level+="\nElementary";
                        break;
                    case "PL":
                        level+="\nPre-Intermediate";
                        break;
                    case "IL":
                        level+="\nIntermediate";
                        break;
                }
        }
        holder.certificateName.setText(level);


        try {

            // Capitalizes the first letter and lower-cases the rest, so "PASSED" shows as
            // "Passed"; the branches below may then replace this text.
            holder.certificateStatus.setText(String.format("%s%s",

                    attempt.getCertificateStatus().substring(0, 1).toUpperCase(Locale.ENGLISH),
                    attempt.getCertificateStatus().substring(1).toLowerCase(Locale.ENGLISH)));

        } catch (Exception e) {
            // A null or empty status makes substring throw, which lands here and clears the text.
            holder.certificateStatus.setText("");
            e.printStackTrace();
        }

        // Statuses are matched in lower case with Locale.ENGLISH, so "PASSED" and "passed" take
        // the same branch. When the status is null, the button is hidden and the status text is
        // shown empty.
        if (attempt.getCertificateStatus() != null) {
        // Rows are recycled and several branches below hide the button frame, so it is made
        // visible again before the status decides.
        holder.buttonParent.setVisibility(View.VISIBLE);
        switch (attempt.getCertificateStatus().toLowerCase(Locale.ENGLISH)) {

            // In-review states show the data_inreview text instead of any button.
            case "uploaded":
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setVisibility(View.VISIBLE);
                holder.certificateStatus.setText(activity.getResources().getText(R.string.data_inreview));
                break;

            case "verification_pending":
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setVisibility(View.VISIBLE);
                holder.certificateStatus.setText(activity.getResources().getText(R.string.data_inreview));
                break;
            case "question_sent":
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setVisibility(View.VISIBLE);
                holder.certificateStatus.setText(activity.getResources().getText(R.string.data_authorize));
                break;
            // The button frame stays visible from the reset above; only the inner label and text
            // visibility change.
            case "passed":
                holder.button.setVisibility(View.VISIBLE);
                holder.certificateStatus.setVisibility(View.GONE);
                holder.button.setText(activity.getResources().getText(R.string.proceed));
                break;
            // Both "upload" and "test_done" offer a retake button.
            case "upload":
                holder.button.setText(activity.getResources().getText(R.string.retakeButton));
                holder.button.setVisibility(View.VISIBLE);
                holder.certificateStatus.setVisibility(View.GONE);
                break;
            case "test_done":
                holder.button.setText(activity.getResources().getText(R.string.retakeButton));
                holder.button.setVisibility(View.VISIBLE);
                holder.certificateStatus.setVisibility(View.GONE);
                break;
            // Payment-complete states ("success", "txn_success", "authorized", "captured") all
            // show a download button.
            case "success":
            case "txn_success":
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(activity.getResources().getText(R.string.download));
                holder.certificateStatus.setVisibility(View.GONE);
                break;
            case "authorized":
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(activity.getResources().getText(R.string.download));
                holder.certificateStatus.setVisibility(View.GONE);
                break;
            case "captured":
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(activity.getResources().getText(R.string.download));
                holder.certificateStatus.setVisibility(View.GONE);
                break;
            case "txn_failed":
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setText(activity.getResources().getText(R.string.payment_failed));
                holder.certificateStatus.setVisibility(View.VISIBLE);
                break;
            case "failed":
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setText(activity.getResources().getText(R.string.certificate_failed));
                holder.certificateStatus.setVisibility(View.VISIBLE);
                break;
            // An unknown status is shown as the raw string, without the capitalization applied
            // above.
            default:
                holder.buttonParent.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.certificateStatus.setText(attempt.getCertificateStatus());
                holder.certificateStatus.setVisibility(View.VISIBLE);
        }
        } else {
            holder.buttonParent.setVisibility(View.GONE);
            holder.button.setVisibility(View.GONE);
            holder.certificateStatus.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.certificates_attempted_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Inner, not static, so the click lambda can reach the adapter's mListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView certificateName, certificateStatus,date,button;
        LinearLayout buttonLayout;
        ImageView buttonRipple;
        FrameLayout buttonParent;


        MyViewHolder(View view) {

            super(view);
            certificateName = view.findViewById(R.id.certificate_name_text_view);
            certificateStatus = view.findViewById(R.id.certificate_status_text_view);
            date = view.findViewById(R.id.date_text_view);
            buttonLayout = view.findViewById(R.id.button_layout);
            button = view.findViewById(R.id.button_text_view);
            buttonParent = view.findViewById(R.id.button);
            buttonRipple = view.findViewById(R.id.button_ripple);
            // The position is read at click time, so it follows later moves; RecyclerView reports
            // NO_POSITION for a row no longer bound to an item.
            buttonRipple.setOnClickListener(v -> mListener.buttonOnClick(v,getAdapterPosition()));

        }

    }

    /**
     * Implemented by the screen that owns the adapter to react to a row's button with that row's
     * position.
     */
    public interface AdapterListener{

        void buttonOnClick(View view,int position);

    }

}
