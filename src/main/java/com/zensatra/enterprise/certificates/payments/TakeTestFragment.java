package com.zensatra.enterprise.certificates.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

/**
 * Shown in CheckoutActivity once the certificate is paid for: it asks the server for the paid
 * certificate's questions for the current career, and CheckoutActivity.startTest opens the test
 * when they arrive.
 */
public class TakeTestFragment extends BaseFragment {

    public TakeTestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServerHelper.getInstance().getCertificateQuestionsPaid(getActivity(), this,
                StoreRetrieveDetails.getInstance().getCurrentCareer(), "checkout");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_take_test, container, false);
    }
}
