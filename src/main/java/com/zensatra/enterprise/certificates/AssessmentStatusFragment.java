/*
 * Shows the user's assessment statuses in a swipe-to-refresh list and handles taps on each row's
 * button. onCreateView and onRefresh request the list through ServerHelper.getAssessmentList when
 * the network is available; otherwise they show an offline message with a retry link.
 * storeCertificates takes the fetched EndTestStatus and rebuilds the rows, keeping the first entry
 * per test id and adding a placement row when needed. It then installs a new adapter whose tap
 * listener uses isEnabled to allow one request at a time. stopRefresh shows the fetch-failure
 * state, and stopLoading ends an upload by restoring the tapped row's button.
 */
package com.zensatra.enterprise.certificates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.ixdador.model.model.EndTestStatus;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class AssessmentStatusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Public and shared with the tap listener built in storeCertificates. stopLoading restores the
     * row views but leaves this flag unchanged.
     */
    public boolean isEnabled;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView certListView;
    private List<AssessmentListClass> certificatesAttemptedLists = new ArrayList<>();
    private Intent intent;
    private RelativeLayout dataLayout;
    private TextView noTextLayout, tryAgain;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Level codes of the rows kept in the last load; used only to check whether a PLTEST row
     * exists.
     */
    private ArrayList<String> testNames = new ArrayList<>();
    /**
     * This and avLoading are the views of the row last tapped. They stay null until the first tap,
     * so stopLoading must only run after a tap has set them.
     */
    private TextView buttonText;
    private AVLoadingIndicatorView avLoading;

    private AssessmentListAdapter adapter;

    public AssessmentStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Requires onCreateView to have run, since swipeRefreshLayout is assigned there.
     */
    public void forceRefresh() {

        swipeRefreshLayout.setRefreshing(true);
        ServerHelper.getInstance().getAssessmentList(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_assessment_status, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        dataLayout = view.findViewById(R.id.dataLayout);
        noTextLayout = view.findViewById(R.id.noTextLayout);
        tryAgain = view.findViewById(R.id.tryAgain);

        certListView = view.findViewById(R.id.certRecyclerView);
        // When hosted by SettingsActivity, the fragment stores itself in that activity's
        // assessmentStatusFragment field.
        if (getActivity() instanceof SettingsActivity)
            ((SettingsActivity) getActivity()).assessmentStatusFragment = this;

        // The first load runs only when online; otherwise the list is hidden and the no_connection
        // text and retry link are shown.
        if (Constants.isNetworkAvailable()) {
            swipeRefreshLayout.setRefreshing(true);
            ServerHelper.getInstance().getAssessmentList(this);
        } else {
            dataLayout.setVisibility(View.GONE);
            noTextLayout.setVisibility(View.VISIBLE);
            tryAgain.setVisibility(View.VISIBLE);
            noTextLayout.setText(ApplicationClass.getContext().getResources().getText(R.string.no_connection));
        }

        // When online, retry shows the data layout again before refreshing, so the next
        // storeCertificates or stopRefresh call decides what stays visible. When offline, only the
        // message text is reset.
        tryAgain.setOnClickListener(v -> {
            if (Constants.isNetworkAvailable()) {
                dataLayout.setVisibility(View.VISIBLE);
                noTextLayout.setVisibility(View.GONE);
                tryAgain.setVisibility(View.GONE);
                forceRefresh();
            } else
                noTextLayout.setText(getResources().getText(R.string.no_connection));

        });


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {

        if (Constants.isNetworkAvailable())
            forceRefresh();
        else {
            dataLayout.setVisibility(View.GONE);
            noTextLayout.setVisibility(View.VISIBLE);
            tryAgain.setVisibility(View.VISIBLE);
            noTextLayout.setText(ApplicationClass.getContext().getResources().getText(R.string.no_connection));
        }
    }

    /**
     * Restores the tapped row's button and shows a success or failure toast according to
     * isUploaded.
     */
    public void stopLoading(boolean isUploaded) {

        avLoading.setVisibility(View.GONE);
        buttonText.setVisibility(View.VISIBLE);
        if (isUploaded)
            ToastCompat.makeText(ApplicationClass.getContext(), "Uploaded Successfully", Toast.LENGTH_SHORT).show();
        else
            ToastCompat.makeText(ApplicationClass.getContext(), "Upload Failed. Please try again later!", Toast.LENGTH_SHORT).show();

    }

    /**
     * The failure state hides the list and shows a fixed message with the retry link, after
     * stopping the refresh spinner.
     */
    public void stopRefresh() {

        swipeRefreshLayout.setRefreshing(false);

        noTextLayout.setText("Unable to fetch information.\nPlease try again later");

        dataLayout.setVisibility(View.GONE);
        noTextLayout.setVisibility(View.VISIBLE);
        tryAgain.setVisibility(View.VISIBLE);
    }

    public void storeCertificates(EndTestStatus certificateAttemptList) {

        swipeRefreshLayout.setRefreshing(false);

        List<String> testIdPicked = new ArrayList<>();
        // Rebuilt on each load, together with testNames.
        certificatesAttemptedLists = new ArrayList<>();
        testNames.clear();

        // A null response, null data or an empty list shows no_record_found without a retry link.
        // If the fragment is detached, getActivity returns null; the resulting exception is caught
        // and logged.
        if (certificateAttemptList == null || certificateAttemptList.getData() == null || certificateAttemptList.getData().getList().size() == 0)
            try {
                getActivity().runOnUiThread(() -> {
                    dataLayout.setVisibility(View.GONE);
                    noTextLayout.setVisibility(View.VISIBLE);
                    tryAgain.setVisibility(View.GONE);
                    noTextLayout.setText(ApplicationClass.getContext().getResources().getText(R.string.no_record_found));
                });
            } catch (Exception e) {
                Timber.e(e);
            }

        else {
            // Unlike the empty case, these view updates run on the calling thread directly.
            dataLayout.setVisibility(View.VISIBLE);
            noTextLayout.setVisibility(View.GONE);
            tryAgain.setVisibility(View.GONE);

            // Keep only the first entry for each test id
            for (int i = 0; i < certificateAttemptList.getData().getList().size(); i++) {
                // Keeps the first row for each test id. For example, entries with ids A, A, B give
                // two rows, and the first A's level and status are used.
                if (!testIdPicked.contains(certificateAttemptList.getData().getList().get(i).getIdTest())) {
                    certificatesAttemptedLists.add(new AssessmentListClass(
                            certificateAttemptList.getData().getList().get(i).getLevel(),
                            certificateAttemptList.getData().getList().get(i).getStatus(),
                            certificateAttemptList.getData().getList().get(i).getIdTest()
                    ));

                    testIdPicked.add(certificateAttemptList.getData().getList().get(i).getIdTest());
                    testNames.add(certificateAttemptList.getData().getList().get(i).getLevel());
                }

            }

            // If no PLTEST row came back but getPlacedLevel returns a non-empty value, a PLTEST
            // row with status no_record and an empty test id is appended, which the adapter shows
            // as "Take Placement".
            if (!testNames.contains("PLTEST")) {
                if (!storeRetrieveDetails.getPlacedLevel("").equals("")) {
                    certificatesAttemptedLists.add(new AssessmentListClass(
                            "PLTEST",
                            "no_record",
                            ""
                    ));
                    testIdPicked.add("");
                }
            }

            // Gate for button taps. Within this listener it is reset only on the offline,
            // unknown level and exception paths.
            isEnabled = true;
            // The listener reads the certificatesAttemptedLists field when tapped and uses the
            // tapped position as an index into it.
            adapter = new AssessmentListAdapter(getActivity(), certificatesAttemptedLists, (v, position, avLoading, buttonText) -> {

                if (!isEnabled) {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Please wait. Your previous request is being processed", Toast.LENGTH_SHORT).show();
                } else {

                    // Closing the gate first makes a second tap show the wait toast. The tapped
                    // row's views are stored so stopLoading can restore them later.
                    isEnabled = false;
                    this.buttonText = buttonText;
                    this.avLoading = avLoading;

                    // The spinner replaces the button only when online; the offline branches below
                    // therefore leave the button visible.
                    if (Constants.isNetworkAvailable()) {
                        this.buttonText.setVisibility(View.GONE);
                        this.avLoading.setVisibility(View.VISIBLE);
                    }

                    // Cleared on every tap; only the no_record case sets it to true, before
                    // opening SplashScreen and finishing the host activity.
                    storeRetrieveDetails.storeBooleanCompletion("reAttemptPlacementTest", false);

                    // Only no_record and test_done have cases here, matching the two statuses for
                    // which the adapter shows a button.
                    switch (certificatesAttemptedLists.get(position).getCertificateStatus().toLowerCase(Locale.ENGLISH)) {

                        case "no_record":
                            storeRetrieveDetails.storeBooleanCompletion("reAttemptPlacementTest", true);
                            intent = new Intent(getActivity(), SplashScreen.class);
                            startActivity(intent);
                            getActivity().finish();
                            break;

                        case "test_done":
                            try {
                                if (Constants.isNetworkAvailable()) {
                                    String testType = "";
                                    // Maps the level to the upload type. An unknown level leaves
                                    // it empty, so only the button is restored after
                                    // fromSettingsUpload is stored.
                                    switch (certificatesAttemptedLists.get(position).getCertificateName()) {
                                        case "PLTEST":
                                            // For a placement row, the row's test id is stored
                                            // under userPlacementID before the audio redo starts.
                                            storeRetrieveDetails.storeStringCompletion("userPlacementID", certificatesAttemptedLists.get(position).getTestId());
                                            testType = "placement";
                                            break;
                                        case "MIDTEST":
                                            testType = "mid_assessment";
                                            break;
                                        case "ADAPTIVETEST":
                                        case "ENDTEST":
                                            testType = "end_assessment";
                                            break;

                                    }

                                    // Stored on every online test_done tap, including when the
                                    // level is unknown and nothing is started.
                                    storeRetrieveDetails.storeBooleanCompletion("fromSettingsUpload", true);

                                    if (!testType.equals("")) {
                                        // Placement audio answers are redone in the placement lesson
                                        if (testType.equals("placement")) {
                                            // Placement rows do not upload; these flags are set,
                                            // and the placement lesson opens with the set_id,
                                            // theme and fromSettingsReAttemptRequest extras.
                                            storeRetrieveDetails.storeBooleanCompletion("placedButLongQuesPending", true);
                                            storeRetrieveDetails.storeBooleanCompletion("justAudio", true);
                                            storeRetrieveDetails.setPlacementIncompleteStatus(true);
                                            intent = new Intent(getActivity(), ThemeActivity.class);
                                            intent.putExtra("set_id", "PTEL01");
                                            intent.putExtra("theme", "plane");
                                            intent.putExtra("fromSettingsReAttemptRequest", true);
                                            getActivity().finish();
                                            startActivity(intent);
                                        } else
                                            ServerHelper.getInstance().uploadToS3(
                                                    certificatesAttemptedLists.get(position).getTestId()
                                                    , this, testType);
                                    } else {
                                        isEnabled = true;
                                        this.avLoading.setVisibility(View.GONE);
                                        this.buttonText.setVisibility(View.VISIBLE);
                                    }
                                } else {

                                    // The button was never hidden offline, so only the gate is
                                    // reopened and a toast is shown.
                                    isEnabled = true;
                                    ToastCompat.makeText(ApplicationClass.getContext(), "Please connect to internet and try again", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // On any exception the error is logged, the gate is reopened, and
                                // stopLoading(false) restores the button and shows the failure
                                // toast.
                                Timber.e(e);
                                isEnabled = true;
                                stopLoading(false);
                            }

                            break;
                    }
                }
            });

            // The layout manager, animator and new adapter are all set again on every non-empty
            // load.
            certListView.setLayoutManager(new LinearLayoutManager(ApplicationClass.getContext()));
            certListView.setItemAnimator(new DefaultItemAnimator());
            certListView.setAdapter(adapter);
        }
    }
}
