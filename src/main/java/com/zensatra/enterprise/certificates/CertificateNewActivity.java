/*
 * Shows the certificate offer card and decides whether tapping its button starts a free test, a
 * paid test, or payment. Counts and completion flags live in the shared StoreRetrieveDetails
 * instance: resetViews draws the card from them, a one-shot Firebase read refreshes the counts on
 * each tap, and the server status result rewrites the two completion flags. Requests go to
 * ServerHelper with this activity as the receiver, and callBackAfterStatusCheck and onQuestionsGet
 * handle the answers. The fetching flag stops a second tap from starting another request while one
 * is still running. Razorpay results for the payment fragment tagged "payment" arrive through
 * PaymentResultListener.
 */
package com.zensatra.enterprise.certificates;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixdador.model.model.EndTestStatus;
import com.ixdador.model.model.EndTestStatusDataListItem;
import com.ixdador.model.model.Questions;
import com.razorpay.PaymentResultListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class CertificateNewActivity extends BaseFragmentActivity implements PaymentResultListener {

    /**
     * Singleton store holding the free and paid counts, the unlimited flag, the cost and the
     * "certificate_new_paid" and "free_certificate_bought" flags that every branch below reads.
     */
    StoreRetrieveDetails storeRetrieveDetails;
    AVLoadingIndicatorView loading;
    TextView certificatesLeft, limitedText, oldPrice, newPrice;
    String certificatesLeftText;
    TextView testButton;
    boolean fromPayment;
    View greyRoundedBg;
    /**
     * True from the moment a tap starts a request until a status, questions or payment step clears
     * it; while true, further taps only show a toast.
     */
    boolean fetching = false;

    /**
     * Clears the in-flight flag before leaving, so the button works again when the user returns
     * from the payment screen.
     */
    final void goToPayment() {
        fetching = false;
        Intent paymentIntent = PaymentActivity.newIntent(this, "certificate_new");
        startActivity(paymentIntent);
    }

    /**
     * Draws the card from cached store values only, with no network call; the first matching
     * branch wins, so a paid user never sees free or paid counts. The count text is only placed
     * into certificatesLeft in the no-certificates branch, so other callers must set it
     * themselves, as onCreate does.
     */
    private void resetViews() {
        if (storeRetrieveDetails.getBooleanCompletion("certificate_new_paid")) {
            testButton.setText(getString(R.string.bless_you));
            greyRoundedBg.setVisibility(View.GONE);
            limitedText.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
            newPrice.setVisibility(View.GONE);
            certificatesLeft.setVisibility(View.GONE);
        } else if (storeRetrieveDetails.getCertificatesRemaining() > 0) {
            limitedText.setText("Limited FREE certificates");
            newPrice.setVisibility(View.GONE);
            certificatesLeftText = storeRetrieveDetails.getCertificatesRemaining() + " Left";
            oldPrice.setText(getResources().getText(R.string.old_price));
            // A free attempt already recorded dims the button and swaps its click handler for a
            // toast, so it no longer starts a test.
            if (!storeRetrieveDetails.getBooleanCompletion("free_certificate_bought")) {
                testButton.setText(getString(R.string.bless_you));
            } else {
                testButton.setText("Free Test Attempted");
                testButton.setVisibility(View.VISIBLE);
                testButton.setOnClickListener(v -> ToastCompat.makeText(ApplicationClass.getContext(), "Test Already Attempted", Toast.LENGTH_SHORT).show());
                testButton.setAlpha(0.5f);
            }
        } else {
            // No free certificates left; the unlimited paid offer is checked before the paid
            // count, and in that case the count label is hidden.
            if (storeRetrieveDetails.isCertificateUnlimited()) {
                limitedText.setText("for certificates");
                // The stored cost is divided by 100 before it is shown after the rupee sign.
                newPrice.setText("\u20b9 " + storeRetrieveDetails.getCertificateCost() / 100);
                certificatesLeftText = storeRetrieveDetails.getCertificatesPaidRemaining() + " Left";
                oldPrice.setText(getResources().getText(R.string.old_price));
                testButton.setText(getString(R.string.take_test));
                certificatesLeft.setVisibility(View.GONE);
            } else if (storeRetrieveDetails.getCertificatesPaidRemaining() > 0) {
                limitedText.setText("for limited certificates");
                newPrice.setText("\u20b9 " + storeRetrieveDetails.getCertificateCost() / 100);
                certificatesLeftText = storeRetrieveDetails.getCertificatesPaidRemaining() + " Left";
                oldPrice.setText(getResources().getText(R.string.old_price));
                testButton.setText(getString(R.string.take_test));
            } else {
                // Neither free nor paid certificates remain: the spinner is hidden and the button
                // is dimmed and only shows the no-more-certificates toast.
                loading.setVisibility(View.INVISIBLE);
                testButton.setVisibility(View.VISIBLE);
                testButton.setOnClickListener(v -> ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_more_certificates), Toast.LENGTH_SHORT).show());
                testButton.setAlpha(0.5f);
                certificatesLeftText = storeRetrieveDetails.getCertificatesRemaining() + " Left";
                certificatesLeft.setText(certificatesLeftText);
            }
        }

    }


    /**
     * Back always opens the home screen and closes this one, instead of returning to whatever
     * screen is underneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomePageActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_card);
        try {
            // Disconnects and reconnects the shared Firebase client before any read; a failure is
            // only logged, so the screen still opens.
            FirebaseDatabase.getInstance().goOffline();
            FirebaseDatabase.getInstance().goOnline();
        } catch (Exception e) {
            Timber.e(e);
        }

        greyRoundedBg = findViewById(R.id.grey_rounded_bg);
        certificatesLeft = findViewById(R.id.certificates_left);
        TextView nameText = findViewById(R.id.user_name);
        testButton = findViewById(R.id.test_button);
        ImageView homeButton = findViewById(R.id.homebutton);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        loading = findViewById(R.id.loading);
        limitedText = findViewById(R.id.limited_text);
        oldPrice = findViewById(R.id.old_price);
        newPrice = findViewById(R.id.new_price);

        nameText.setText(storeRetrieveDetails.getUserName());
        TextView recognized = findViewById(R.id.recognized_by);
        Spannable span = new SpannableString(
                "Recognized by leading retailers and hotels\n" +
                        "including  Westside, Titan and Oberoi Hotels "
        );
        // The offsets are character positions in the literal above, which is 88 characters long;
        // they colour and bold the names on its second line, so any change to the text must move
        // them too.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_bg)), 53, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 53, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        recognized.setText(span, TextView.BufferType.SPANNABLE);

        // Draws the card from cached values at once, before the server status check at the end of
        // onCreate returns.
        resetViews();
        homeButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        });

        // Shows the count string that resetViews just computed.
        certificatesLeft.setText(certificatesLeftText);

        // Each tap needs a network connection and no request in flight. A user already marked as
        // paid goes straight to the status check; everyone else first has the counts refreshed
        // from Firebase.
        testButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            if (Constants.isNetworkAvailable()) {
                // Spinner replaces the button for the length of the request; every failure path
                // below restores the button.
                if (!fetching) {
                    loading.setVisibility(View.VISIBLE);
                    testButton.setVisibility(View.INVISIBLE);
                    if (Constants.isNetworkAvailable()) {
                        fetching = true;
                        if (storeRetrieveDetails.getBooleanCompletion("certificate_new_paid"))
                            ServerHelper.getInstance().getCertificateTestStatus(false, this);
                        else {


                        // Reads the certificates node, whose children "free", "paid" and
                        // "paidUnlimited" hold the current counts and the unlimited flag.
                        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
                        DatabaseReference myRef = mDatabase.getReferenceFromUrl("https://certificates-db.example/certificates");
                        // addListenerForSingleValueEvent detaches after the first snapshot, so
                        // onDataChange runs once per tap.
                        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                try {
                                    if (dataSnapshot != null) {
                                        if (dataSnapshot.getValue() != null) {
                                            // A missing child turns into the string "null", which
                                            // parseInt rejects; the catch below then restores the
                                            // button and clears fetching.
                                            storeRetrieveDetails.setCertificatesRemaining(Integer.parseInt(String.valueOf(dataSnapshot.child("free").getValue())));
                                            storeRetrieveDetails.setCertificatesPaidRemaining(Integer.parseInt(String.valueOf(dataSnapshot.child("paid").getValue())));
                                            storeRetrieveDetails.setIsCertificateUnlimited((Boolean) dataSnapshot.child("paidUnlimited").getValue());
                                        } else
                                            storeRetrieveDetails.setCertificatesRemaining(0);
                                        // With fresh counts saved, a paid user rechecks status
                                        // with the flag set, and a free-eligible user checks
                                        // status with it cleared.
                                        if (storeRetrieveDetails.getBooleanCompletion("certificate_new_paid"))
                                            ServerHelper.getInstance().getCertificateTestStatus(true, CertificateNewActivity.this);
                                        else {
                                            // Free stock left: the card is relabelled as free, and
                                            // the status check result decides whether questions
                                            // are requested.
                                            if (storeRetrieveDetails.getCertificatesRemaining() > 0) {
                                                ServerHelper.getInstance().getCertificateTestStatus(false, CertificateNewActivity.this);
                                                limitedText.setText("Limited certificates for");
                                                newPrice.setText("FREE");
                                                oldPrice.setText(getResources().getText(R.string.old_price));
                                            } else {
                                                // No free stock: an unlimited or still-available
                                                // paid offer leads straight to the payment screen,
                                                // which also clears fetching.
                                                if (storeRetrieveDetails.isCertificateUnlimited()) {
                                                    limitedText.setText("for certificates");
                                                    newPrice.setText("\u20b9 " + storeRetrieveDetails.getCertificateCost() / 100);
                                                    oldPrice.setText(getResources().getText(R.string.old_price));
                                                    fromPayment = true;
                                                    loading.setVisibility(View.GONE);
                                                    testButton.setVisibility(View.VISIBLE);
                                                    goToPayment();
                                                } else if (storeRetrieveDetails.getCertificatesPaidRemaining() > 0) {
                                                    limitedText.setText("for limited certificates");
                                                    newPrice.setText("\u20b9 " + storeRetrieveDetails.getCertificateCost() / 100);
                                                    oldPrice.setText(getResources().getText(R.string.old_price));
                                                    fromPayment = true;
                                                    loading.setVisibility(View.GONE);
                                                    testButton.setVisibility(View.VISIBLE);
                                                    goToPayment();
                                                } else {
                                                    // Nothing left in any pool: the button is disabled
                                                    // as in resetViews, and a toast is shown once for
                                                    // this tap.
                                                    loading.setVisibility(View.INVISIBLE);
                                                    testButton.setVisibility(View.VISIBLE);
                                                    testButton.setOnClickListener(v -> ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_more_certificates), Toast.LENGTH_SHORT).show());
                                                    testButton.setAlpha(0.5f);
                                                    certificatesLeftText = storeRetrieveDetails.getCertificatesRemaining() + " Left";
                                                    certificatesLeft.setText(certificatesLeftText);
                                                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_more_certificates), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    // Any parse or cast failure ends the tap cleanly so the user
                                    // can try again.
                                    e.printStackTrace();
                                    fetching = false;
                                    loading.setVisibility(View.INVISIBLE);
                                    testButton.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
                    }
                    } else
                        ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } else
                    ToastCompat.makeText(ApplicationClass.getContext(), "fetching certificate questions", Toast.LENGTH_SHORT).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                loading.setVisibility(View.INVISIBLE);
                testButton.setVisibility(View.VISIBLE);
            }
        });
        // Hides the button until the first status answer has arrived.
        loading.setVisibility(View.VISIBLE);
        testButton.setVisibility(View.INVISIBLE);
        ServerHelper.getInstance().getCertificateTestStatus(true, this);
    }

    /**
     * Turns the server's list of level/status pairs into the two stored completion flags, then
     * either only redraws the card (isPayment true) or picks a question request. A null result or
     * missing data disables the button with an error label and no click handler.
     */
    public void callBackAfterStatusCheck(EndTestStatus endTestStatus, boolean isPayment) {
        if (endTestStatus != null && endTestStatus.getData() != null) {
            boolean freeRequestButRetry = false;
            boolean paidDone = false;
            boolean skipGetQs = isPayment;
            // Each item is matched on its level name and status, ignoring case; a flag not set by
            // any item is stored as false after the loop.
            for (EndTestStatusDataListItem sLevel : endTestStatus.getData().getList()) {

                // A free test that was uploaded, awaiting verification or done counts as the one
                // free attempt; continue skips the paid check for that item.
                if (sLevel.getLevel().equalsIgnoreCase("CERTIFICATE_FREE") &&
                        (sLevel.getStatus().equalsIgnoreCase("uploaded") ||
                                sLevel.getStatus().equalsIgnoreCase("verification_pending") ||
                                sLevel.getStatus().equalsIgnoreCase("test_done"))) {
                    storeRetrieveDetails.storeBooleanCompletion("free_certificate_bought", true);
                    freeRequestButRetry = true;
                    fetching = false;
                    continue;
                }

                // Any of these five statuses on the paid level marks the paid certificate as
                // bought.
                if (sLevel.getLevel().equalsIgnoreCase("certificate_new") && (
                        sLevel.getStatus().equalsIgnoreCase("question_sent") ||
                                sLevel.getStatus().equalsIgnoreCase("success") ||
                                sLevel.getStatus().equalsIgnoreCase("txn_success")
                                || sLevel.getStatus().equalsIgnoreCase("authorized")
                                || sLevel.getStatus().equalsIgnoreCase("captured")
                )) {
                    storeRetrieveDetails.storeBooleanCompletion("certificate_new_paid", true);
                    paidDone = true;
                    fetching = false;
                }
            }
            // Flags are cleared when no matching item was found, so old local values never outlive
            // the server record.
            if (!freeRequestButRetry)
                storeRetrieveDetails.storeBooleanCompletion("free_certificate_bought", false);
            if (!paidDone)
                storeRetrieveDetails.storeBooleanCompletion("certificate_new_paid", false);
            // Example: isPayment false and a list holding only CERTIFICATE_FREE with status
            // test_done gives freeRequestButRetry true and paidDone false, so the final branch
            // below disables the button with cannot_attempt_again.
            if (!skipGetQs) {
                if (paidDone) {
                    ServerHelper.getInstance().getCertificateQuestionsPaid(CertificateNewActivity.this, null, storeRetrieveDetails.getCurrentCareer(), "certificate_new");
                } else if (endTestStatus.getData().getList().size() == 0 || !freeRequestButRetry) {
                    if (storeRetrieveDetails.getCertificatesRemaining() > 0) {
                        storeRetrieveDetails.storeBooleanCompletion("free_certificate_bought", false);
                        ServerHelper.getInstance().getEndAssessmentQuestions(CertificateNewActivity.this, null, storeRetrieveDetails.getCurrentCareer(), "CERTIFICATE_FREE");
                    } else {
                        loading.setVisibility(View.INVISIBLE);
                        testButton.setVisibility(View.VISIBLE);
                        ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.cannot_attempt_again), Toast.LENGTH_SHORT).show();
                        testButton.setOnClickListener(v -> ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.cannot_attempt_again), Toast.LENGTH_SHORT).show());
                        testButton.setAlpha(0.5f);
                    }
                } else if (freeRequestButRetry) {
                    loading.setVisibility(View.INVISIBLE);
                    testButton.setVisibility(View.VISIBLE);
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.cannot_attempt_again), Toast.LENGTH_SHORT).show();
                    testButton.setOnClickListener(v -> ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.cannot_attempt_again), Toast.LENGTH_SHORT).show());
                    testButton.setAlpha(0.5f);
                }
            } else {
                // Status-only refresh: clears the in-flight state and redraws the card from the
                // newly stored flags.
                loading.setVisibility(View.INVISIBLE);
                testButton.setVisibility(View.VISIBLE);
                fetching = false;
                resetViews();
            }
        } else {
            // Records a failed certificate start in analytics before the error is shown.
            Constants.triggerEvent("certificateStart", new HashMap<String, Object>() {{
                put("certificateStart", "failed");
            }}, true);
            ToastCompat.makeText(ApplicationClass.getContext(), "Error checking status", Toast.LENGTH_SHORT).show();
            fetching = false;
            loading.setVisibility(View.INVISIBLE);
            testButton.setAlpha(0.5f);
            testButton.setText("Error checking test status");
            // Removing the listener makes the button inert until the activity is created again.
            testButton.setOnClickListener(null);
            testButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the three known checkout codes to fixed messages, passes the raw response through for
     * any other code, and records a failed ticket on the payment fragment. If no fragment is
     * tagged "payment", the cast result is null and the exception is caught and logged, so no
     * toast appears.
     */
    @Override
    public void onPaymentError(int errorCode, String response) {
        try {
            String errorMessage;
            // Razorpay checkout error codes
            switch (errorCode) {
                case 2:
                    errorMessage = "There was a network error, like internet connection going down etc.";
                    break;

                case 3:
                    errorMessage = "In case of issue in options passed in checkout.open";
                    break;

                case 0:
                    errorMessage = "User cancelled the payment";
                    break;

                default:
                    errorMessage = response;
                    break;

            }
            ((PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment")).createTicket(false, errorMessage);

            // Code 0 (cancelled) shows only the response text; every other code is prefixed with
            // "Payment failed:" and the code.
            if (Integer.toString(errorCode).equals("0"))
                ToastCompat.makeText(ApplicationClass.getContext(), response, Toast.LENGTH_SHORT).show();
            else
                ToastCompat.makeText(ApplicationClass.getContext(), "Payment failed: " + errorCode + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Saves the payment id in the store before the fragment records the transaction and a success
     * ticket, in that order; any exception is only printed.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.payment_success) + ": " + razorpayPaymentID, Toast.LENGTH_SHORT).show();
            StoreRetrieveDetails.getInstance().setPaymentId(razorpayPaymentID);
            PaymentHandlerFragment paymentFragment = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");
            paymentFragment.setTransactionRequest();
            paymentFragment.createTicket(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives both free and paid question sets. It prepares the shared Applicant for a verified
     * test and, on success, hands the questions and test id to CertificateActivity and closes this
     * screen.
     */
    public void onQuestionsGet(Questions result) {
        // The free-attempt date is stored whenever the free flag is set, before the result is
        // checked, so a failed fetch still stamps it.
        if (storeRetrieveDetails.getBooleanCompletion("free_certificate_bought"))
            storeRetrieveDetails.storeStringCompletion("free_certificate_bought_date", Constants.getCurrentTime());
        Applicant applicant = Applicant.getApplicant();
        applicant.setTestType(0);
        applicant.setVerificationEnabled(true);
        Timber.tag("getting").w("questions");
        // A null result or a non-success status falls through to restoring the button and showing
        // an error toast.
        if (result != null && Constants.isSuccessResponse(result.getStatus())) {
            Applicant.getApplicant().setQuestionSetItems(result.getData().getQuestionSet());
            Applicant.getApplicant().setCertificateID(result.getData().getTestId());
            Constants.triggerEvent("certificateStart", new HashMap<String, Object>() {{
                put("certificateStart", "success");
            }}, true);
            // Finishing here stops back navigation from returning to this card mid-test.
            startActivity(new Intent(this, CertificateActivity.class));
            finish();
        } else {
            loading.setVisibility(View.INVISIBLE);
            testButton.setVisibility(View.VISIBLE);
            fetching = false;
            // Prefers the server's error message; with no error object it shows the generic
            // no-questions text.
            if (result != null && result.getError() != null)
                ToastCompat.makeText(getApplicationContext(),
                        getString(R.string.error_fetching_questions) + " : " + result.getError().getMessage(),
                        Toast.LENGTH_SHORT).show();
            else
                ToastCompat.makeText(getApplicationContext(), getString(R.string.no_question_available),
                        Toast.LENGTH_SHORT).show();
        }
    }
}
