package com.zensatra.enterprise.jobPortal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;

/**
 * Confirmation page shown in place of the job application once it has been sent.
 */
public class JobApplicationSubmitted extends BaseFragment {

    public JobApplicationSubmitted() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Constants.tagScreen("job application submitted");
        return inflater.inflate(R.layout.fragment_job_application_submitted, container, false);
    }
}
