/*
 * Shows the user's certificate attempts as a pull-to-refresh list and acts on a tapped row
 * according to that row's status. When the view is created, and again on each swipe, it asks
 * ServerHelper for the certificate list and passes this fragment. storeCertificates then reads the
 * list held by StoreRetrieveDetails, builds one row per entry, and shows either the list or the
 * empty-state layout. A tap opens checkout, starts an upload or requests certificate generation.
 * The isEnabled flag blocks further taps until the list is rebuilt.
 */
package com.zensatra.enterprise.menuPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.CertificatesAttemptedAdapter;
import com.zensatra.enterprise.certificates.CertificatesAttemptedList;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.ixdador.model.model.CertificateList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 */

public class CertificateShowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private CertificatesAttemptedAdapter adapter;
    private RecyclerView certListView;
    /**
     * Rebuilt together with testIdList in storeCertificates, so index i in both matches entry i of
     * the certificate data, and an adapter position can index all three.
     */
    private List<CertificatesAttemptedList> certificatesAttemptedLists = new ArrayList<>();
    private List<String> testIdList=new ArrayList<>();
    private RelativeLayout dataLayout,noTextLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    public boolean isEnabled;

    public CertificateShowFragment() {
        // Required empty public constructor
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_certificate_show, container, false);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        dataLayout = rootView.findViewById(R.id.actual_data_layout);
        noTextLayout = rootView.findViewById(R.id.no_data_layout);
        certListView = rootView.findViewById(R.id.certList);
        // Only the first load checks the network; onRefresh sends the request without this check.
        if (Constants.isNetworkAvailable()){
            // The spinner keeps turning until storeCertificates switches it off.
            swipeRefreshLayout.setRefreshing(true);
            ServerHelper.getInstance().getCertificateList(getActivity(), "refresh", this);
        }
        else
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.noInternetText), Toast.LENGTH_SHORT).show();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        ServerHelper.getInstance().getCertificateList(getActivity(), "refresh", this);
    }

    public void storeCertificates() {
        // Switched off before branching, so the spinner stops whether or not any data is present.
        swipeRefreshLayout.setRefreshing(false);
        // New lists replace the old ones, so a refresh rebuilds the rows instead of appending to
        // the previous set.
        testIdList=new ArrayList<>();
        certificatesAttemptedLists = new ArrayList<>();
        CertificateList certificateList=StoreRetrieveDetails.getInstance().getCertificateList();
        // A null list, null data or zero entries all fall through to the empty-state branch.
        if (certificateList!=null && certificateList.getData()!=null && certificateList.getData().size()!=0){
            dataLayout.setVisibility(View.VISIBLE);
            noTextLayout.setVisibility(View.GONE);
            for (int i = 0; i < certificateList.getData().size(); i++) {
                certificatesAttemptedLists.add(new CertificatesAttemptedList(
                        Constants.convertDate(certificateList.getData().get(i).getTime()),
                        certificateList.getData().get(i).getLevel(),
                        certificateList.getData().get(i).getStatus(),
                        certificateList.getData().get(i).getTestId()
                ));
                testIdList.add(certificateList.getData().get(i).getTestId());
            }
            // Taps are allowed again when the list is rebuilt, or at once after a tap on a status
            // with no action. After any other tap, every further tap only shows the wait warning
            // until storeCertificates runs again.
            isEnabled=true;
            // The lambda captures this local certificateList. A tap therefore reads the snapshot
            // taken when the adapter was built, even if StoreRetrieveDetails has since been given
            // newer data.
            adapter = new CertificatesAttemptedAdapter(getActivity(),certificatesAttemptedLists,(view, position) -> {
                if (isEnabled) {
                    isEnabled=false;
                    // The status is lowercased with Locale.ENGLISH so a value such as
                    // "TXN_SUCCESS" matches its case label regardless of the device locale.
                    switch (certificateList.getData().get(position).getStatus().toLowerCase(Locale.ENGLISH)){
                        case "authorized":
                        case "success":
                        case "txn_success":
                            // The tapped entry's level is stored before CheckoutActivity starts,
                            // and the hosting activity is then closed.
                            StoreRetrieveDetails.getInstance().setLevelPaymentCertificate(certificateList.getData().get(position).getLevel());
                            Intent intent=new Intent(getActivity(), CheckoutActivity.class);
                            intent.putExtra("directCallSettings",true);
                            startActivity(intent);
                            if (getActivity()!=null)
                                getActivity().finish();
                            break;
                        case "upload":
                            // Stays empty for any level other than the two named ones. The
                            // comparison ignores case, so a level of "midtest" gives
                            // "mid_assessment".
                            String assessmentType = "";
                            if (certificateList.getData().get(position).getLevel().equalsIgnoreCase("MIDTEST"))
                                assessmentType="mid_assessment";
                            else if (certificateList.getData().get(position).getLevel().equalsIgnoreCase("ADAPTIVETEST"))
                                assessmentType="end_assessment";
                            // The test id taken here from the row list equals
                            // testIdList.get(position), because both were filled from the same
                            // entry in the loop.
                            ServerHelper.getInstance().uploadToS3(certificatesAttemptedLists.get(position).getTestId(),this, assessmentType);
                            break;
                        case "passed":
                            ServerHelper.getInstance().generateCertificate(this, testIdList.get(position));
                            break;
                        default:
                            isEnabled=true;
                            break;
                    }
                }
                else
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.wait_warning), Toast.LENGTH_SHORT).show();
            });
            // The layout manager is set only while the fragment is attached to an activity.
            if (getActivity()!=null) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                        getActivity().getApplicationContext());
                certListView.setLayoutManager(mLayoutManager);
            }
            certListView.setItemAnimator(new DefaultItemAnimator());
            certListView.setAdapter(adapter);
        }
        else {
            // The empty-state switch is posted to the UI thread, and any exception raised while
            // doing so is logged through Timber. With no attached activity, the layouts are left
            // unchanged.
            try {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        dataLayout.setVisibility(View.GONE);
                        noTextLayout.setVisibility(View.VISIBLE);
                    });
            }catch (Exception e){
                Timber.e(e);
            }
        }
    }
}
