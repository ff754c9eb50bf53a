/*
 * Shows a course picker from which the user either starts a certificate exam or opens the payment
 * screen, depending on a stored "bought" flag per career code. onCreateView first resets every
 * flag in Constants.careerSet to false, then defers spinner and button wiring until the first
 * layout pass. onResume shows a loading overlay and requests certificate status with this fragment
 * as argument, and callBackAfterMailUpload consumes a CourseCertificateResponse to rewrite the
 * flags and set fetchSuccess. The buy button acts only after a course is chosen, the network is up
 * and a status fetch has succeeded. The back key relaunches HomePageActivity on tab 5.
 */
package com.zensatra.enterprise.certificates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.ixdador.model.model.CourseCertificateResponse;
import com.ixdador.model.model.CourseCertificateResponseDataCertificateCourseListItem;

import java.lang.ref.WeakReference;

import me.drakeet.support.toast.ToastCompat;

import us.zoom.androidlib.R;

public class CertificateChooserNewFragment extends BaseFragment {

    private View rootView;
    private FragmentActivity currentActivity;
    Spinner certificateSpinner;
    TextView buyNow;
    FrameLayout loading;
    StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Spinner entries built in the layout callback; index 0 is the "select your course" prompt and
     * the rest map to career codes in the selection switch.
     */
    String[] items;
    String selectedCourse = "";
    /**
     * True only while a non-prompt spinner entry is selected; the buy button checks it before
     * anything else.
     */
    boolean canSubmit = false;
    /**
     * One-shot guard so repeated back key events cannot finish the activity and start
     * HomePageActivity more than once.
     */
    private boolean backPressEnabled = true;
    /**
     * Career code derived from the spinner choice, used both in the "bought" preference key and in
     * the exam request.
     */
    String career;
    RelativeLayout topBannerCertificates;
    /**
     * Starts false and becomes true only after a response with data has been processed, so the buy
     * button refuses to act until then.
     */
    boolean fetchSuccess = false;

    /**
     * Marks each listed career bought when its status is one of five accepted values, compared
     * case-insensitively, and not bought otherwise. For example, an item with career "Job Ready"
     * and status "captured" stores true under "certificate_JobReady_bought".
     */
    public void callBackAfterMailUpload(CourseCertificateResponse response) {
        // Hides the overlay shown in onResume whatever the response holds, including null.
        loading.setVisibility(View.GONE);
        if (response != null && response.getData() != null) {
            for (CourseCertificateResponseDataCertificateCourseListItem item : response.getData().getCertificateCourseList()) {
                if (item.getStatus().equalsIgnoreCase("success") ||
                        item.getStatus().equalsIgnoreCase("question_sent")
                        || item.getStatus().equalsIgnoreCase("captured")
                        || item.getStatus().equalsIgnoreCase("TXN_SUCCESS")
                        || item.getStatus().equalsIgnoreCase("authorized")) {

                    storeRetrieveDetails.storeBooleanCompletion("certificate_" + item.getCareer().replace(" ", "") + "_bought", true);
                } else {
                    // Writing false explicitly overwrites any earlier true for that career key.
                    storeRetrieveDetails.storeBooleanCompletion("certificate_" + item.getCareer().replace(" ", "") + "_bought", false);

                }
            }
            // Left false when the response or its data is null, in which case the buy button falls
            // through to the generic error toast.
            fetchSuccess = true;
        }
    }

    public CertificateChooserNewFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_certificate_chooser, container, false);
        WeakReference<Activity> activity = new WeakReference<>(getActivity());
        currentActivity = (FragmentActivity) activity.get();
        certificateSpinner = (Spinner) rootView.findViewById(R.id.certificate_chooser_select_course);
        buyNow = (TextView) rootView.findViewById(R.id.certificate_chooser_buy_now);
        loading = (FrameLayout) rootView.findViewById(R.id.loading_screen_frame);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        topBannerCertificates = rootView.findViewById(R.id.top_banner_certificates);
        // Clears every known flag so the button shows the locked state until fresh status arrives;
        // keys here use the set's entries as they are, without removing spaces.
        for (String s : Constants.careerSet) {
            storeRetrieveDetails.storeBooleanCompletion("certificate_" + s + "_bought", false);
        }

        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Setup waits for the first layout so rootView.getHeight() returns the measured height
        // instead of zero.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removed first so the banner sizing and listener wiring run only once, not on
                // every later layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //set height
                topBannerCertificates.getLayoutParams().height = rootView.getHeight() / 2;
                topBannerCertificates.requestLayout();
                topBannerCertificates.invalidate();

                items = new String[]{getResources().getText(R.string.string_select_your_course).toString(), "General", "Retail", "Hotel", "BPO", "Job Ready", "Email"};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items);
                certificateSpinner.setAdapter(adapter);
                // The prompt entry is selected before the selection listener is attached.
                certificateSpinner.setSelection(0, false);
                certificateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        // Guards the array lookup against a position beyond the entries.
                        if (position < items.length) {
                            selectedCourse = items[position];
                            switch (selectedCourse) {
                                case "Retail":
                                    career = "RE";
                                    break;
                                case "General":
                                    career = "GE";
                                    break;
                                case "BPO":
                                    career = "BPO";
                                    break;
                                case "Hotel":
                                    career = "HO";
                                    // "Hotel" is shown to the user, but the stored course name
                                    // becomes "Hospitality" and the career code "HO".
                                    selectedCourse = "Hospitality";
                                    break;
                                case "Job Ready":
                                    career = "IN";
                                    break;
                                case "Email":
                                    career = "EM";
                                    break;
                                // Reached by the prompt at position 0, giving "GE"; canSubmit is
                                // then set back to false below, so that code is never used for a
                                // purchase.
                                default:
                                    career = "GE";
                                    break;
                            }
                            canSubmit = true;

                            // Choosing the prompt again disables submission and greys the button.
                            if (position == 0) {
                                canSubmit = false;
                                buyNow.setText(getResources().getText(R.string.string_select_your_course));
                                buyNow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.darkGray));
                            } else {
//                    updating buy now based on bought course
                                if (storeRetrieveDetails.getBooleanCompletion("certificate_" + career.replace(" ", "") + "_bought")) {
                                    buyNow.setText(getResources().getText(R.string.string_get_certificate));
                                    buyNow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.medium_orange));

                                } else {
                                    // A course that is not bought shows "coming soon" in the
                                    // locked colour, yet a click on it still leads to the payment
                                    // branch below.
                                    buyNow.setText(getResources().getText(R.string.string_coming_soon));
                                    buyNow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.locked_color));

                                }
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }

                });

                buyNow.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.tap_touch);

                    // All three must hold: a real course chosen, a network connection, and a
                    // completed status fetch.
                    if (canSubmit && Constants.isNetworkAvailable() && fetchSuccess) {

                        // The cast requires the host activity to be HomePageActivity; the progress
                        // dialog is stored on that activity.
                        HomePageActivity activity1 = (HomePageActivity) currentActivity;
                        if (storeRetrieveDetails.getBooleanCompletion("certificate_" + career.replace(" ", "") + "_bought")) {

                            // Bought courses enable verification, show a waiting dialog and
                            // request adaptive-test questions for the selected career code.
                            Applicant.getApplicant().setVerificationEnabled(true);
                            activity1.progressDialog = new CustomProgressDialog(activity1);
                            activity1.progressDialog.setProgressTitle(getString(R.string.string_wait));
                            activity1.progressDialog.setProgressDescription(currentActivity.getString(R.string.string_preparing_exam));
                            activity1.progressDialog.show();
                            ServerHelper.getInstance().getEndAssessmentQuestions(activity1, null, career, "CERTIFICATE_ADAPTIVETEST");
                        } else {
                            // Unbought courses record the career code for the payment flow, then
                            // show the container and add the payment fragment with flags marking
                            // it as opened from certificates.
                            storeRetrieveDetails.setLevelPaymentCertificate(career);

                            currentActivity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                            FragmentTransaction fragmentTransaction = currentActivity.getSupportFragmentManager().beginTransaction();
                            Fragment payFrag = new PaymentChooseFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isFromPremiumTab", true);
                            bundle.putBoolean("fromCertificates", true);
                            payFrag.setArguments(bundle);
                            fragmentTransaction.add(R.id.container, payFrag);
                            // Allowing state loss lets the transaction commit even after the
                            // activity's state is saved, at the cost of the fragment not being
                            // restored.
                            fragmentTransaction.commitAllowingStateLoss();
                        }

                    } else {
                        // Toasts are chosen in the same order as the checks above, so a missing
                        // selection is reported before a missing network.
                        if (!canSubmit) {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.string_please_select_course), Toast.LENGTH_SHORT).show();

                        } else if (!Constants.isNetworkAvailable()) {
                            ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.string_published_no_internet), Toast.LENGTH_SHORT).show();
                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.string_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the flags are refreshed when the user returns, for example from
        // the payment screen.
        loading.setVisibility(View.VISIBLE);
        ServerHelper.getInstance().getCertificateStatus(true, this);
        // Before the view exists, only the status request is made and the back handler is not
        // installed.
        if (getView() == null) {
            return;
        }
        // The root view must hold focus in touch mode to receive the back key through its key
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the release of the back key is handled, so one press triggers one relaunch.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (backPressEnabled) {
                    backPressEnabled = false;
                    try {
                        Intent intent = new Intent(currentActivity, HomePageActivity.class);
                        intent.putExtra("tabno", 5);
                        // The current activity is finished before the new HomePageActivity is
                        // started with "tabno" set to 5.
                        currentActivity.finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Back is consumed even after the guard is cleared, so further presses do nothing
                // here.
                return true;
            } else {
                return false;
            }
        });
    }


}
