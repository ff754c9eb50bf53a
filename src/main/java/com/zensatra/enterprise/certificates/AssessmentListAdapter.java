/*
 * Binds AssessmentListClass rows into assessment_status_cardview cards for a RecyclerView.
 * onBindViewHolder maps each row's level code to a display title. It then maps the lowercased
 * status to which of the button text, status image, status text and loading indicator are shown. A
 * tap on the button goes through MyViewHolder to the AdapterListener, together with the current
 * adapter position and that row's loading indicator and button views. This lets the listener swap
 * those views while its work runs.
 */
package com.zensatra.enterprise.certificates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.Locale;

public class AssessmentListAdapter extends RecyclerView.Adapter<AssessmentListAdapter.MyViewHolder> {

    /**
     * Stored as passed and read directly by getItemCount and binding, so the caller's list defines
     * the rows.
     */
    private List<AssessmentListClass> certList;
    private Activity activity;
    private AdapterListener mListener;

    public AssessmentListAdapter(Activity parentActivity, List<AssessmentListClass> certificateList, AdapterListener listener) {
        certList = certificateList;
        mListener = listener;
        activity = parentActivity;
    }

    @Override
    public int getItemCount() {
        return certList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        AssessmentListClass parent = certList.get(position);
        // A null name would make the string switch below throw, and unknown codes give an empty
        // title. ADAPTIVETEST and ENDTEST both map to "End Assessment Test".
        String des = parent.getCertificateName();

        // Map the test level to its display title
        switch (des) {
            case "MIDTEST":
                des = "Mid Assessment Test";
                break;
            case "ADAPTIVETEST":
                des = "End Assessment Test";
                break;
            case "PLTEST":
                des = "Placement Test";
                break;
            case "ENDTEST":
                des = "End Assessment Test";
                break;
            default:
                des = "";
                break;
        }
        // The mapped title is set before the status branch, and the test_done case reads the
        // mapped title rather than the raw code.
        holder.certificateName.setText(des);

        // With a null status the row shows only its title, so no button is left from a reused holder.
        if (parent.getCertificateStatus() != null) {

            // Locale.ENGLISH keeps the match independent of the device locale, so "VERIFIED"
            // always becomes "verified".
            String statusLower = parent.getCertificateStatus().toLowerCase(Locale.ENGLISH);

            // Each case sets the visibility of all four views because holders are recycled;
            // otherwise a button or indicator could remain from the row previously bound to the
            // holder.
            switch (statusLower) {

                // Only the button is shown, labelled "Take Placement".
                case "no_record":

                    holder.buttonText.setText("Take Placement");
                    holder.buttonText.setVisibility(View.VISIBLE);
                    holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    holder.certificateStatus.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.GONE);
                    break;

                // uploaded, verification_pending and verified all show only the status image.
                case "uploaded":
                case "verification_pending":
                    holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    holder.certificateStatus.setVisibility(View.VISIBLE);
                    holder.buttonText.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.GONE);

                    break;
                case "verified":
                    holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    holder.certificateStatus.setVisibility(View.VISIBLE);
                    holder.buttonText.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.GONE);
                    break;
                // Shows fixed "Test Incomplete" text with no button.
                case "question_sent":
                    holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    holder.testStatus.setText("Test Incomplete");
                    holder.certificateStatus.setVisibility(View.GONE);
                    holder.buttonText.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.VISIBLE);
                    break;
                // A PLTEST row, whose title is "Placement Test", gets "Redo Audio questions";
                // every other level gets "Upload".
                case "test_done":
                    if (des.equals("Placement Test")) {
                        holder.buttonText.setText("Redo Audio questions");
                    } else
                        holder.buttonText.setText("Upload");

                    holder.buttonText.setVisibility(View.VISIBLE);
                    holder.certificateStatus.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.GONE);
                    holder.avLoadingIndicatorView.setVisibility(View.GONE);

                    break;
                // Any other status shows in its original case as plain text; for example,
                // "IN_REVIEW" is displayed unchanged.
                default:

                    holder.avLoadingIndicatorView.setVisibility(View.GONE);
                    holder.testStatus.setText(parent.getCertificateStatus());
                    holder.certificateStatus.setVisibility(View.GONE);
                    holder.buttonText.setVisibility(View.GONE);
                    holder.testStatus.setVisibility(View.VISIBLE);
            }
        } else {
            holder.avLoadingIndicatorView.setVisibility(View.GONE);
            holder.certificateStatus.setVisibility(View.GONE);
            holder.buttonText.setVisibility(View.GONE);
            holder.testStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public AssessmentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assessment_status_cardview, parent, false);

        return new MyViewHolder(itemView);
    }

    public interface AdapterListener {
        void buttonOnClick(View v, int position, AVLoadingIndicatorView avLoading, TextView buttonText);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView certificateName, testStatus, buttonText;
        ImageView certificateStatus;
        AVLoadingIndicatorView avLoadingIndicatorView;

        /**
         * The click listener is set once per holder. getAdapterPosition is read at tap time, so it
         * reflects the row the holder is currently bound to after recycling.
         */
        MyViewHolder(View view) {
            super(view);
            certificateName = view.findViewById(R.id.certificate_name);
            certificateStatus = view.findViewById(R.id.certificateStatus);
            testStatus = view.findViewById(R.id.test_status);
            avLoadingIndicatorView = view.findViewById(R.id.avi);
            buttonText = view.findViewById(R.id.buttonText);
            buttonText.setOnClickListener(v -> mListener.buttonOnClick(v, getAdapterPosition(), avLoadingIndicatorView, buttonText));
        }
    }
}
