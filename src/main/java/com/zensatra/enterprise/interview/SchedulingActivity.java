/*
 * Lets a user pick a date and hour for a mock interview appointment and submits it to the server
 * in two steps on the same button. The first tap on the submit area checks the picked day and
 * hour. If they pass, it switches the screen from the pickers to a confirmation panel that shows
 * the slot and a prefilled phone number. The second tap checks connectivity and the phone number,
 * then hands the request to ServerHelper along with this activity. onScheduleSuccess records the
 * booked slot and returns to the home page. Back press asks for confirmation before leaving for
 * the job-ready or home screen.
 */
package com.zensatra.enterprise.interview;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.skeleton.premium.PremiumFeatureInfoClass;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class SchedulingActivity extends BaseFragmentActivity {

    /**
     * timeSelected tells which step the submit button is in: false means the pickers are showing,
     * true means the confirmation panel is showing. fromJobReady stays false unless the launching
     * intent carries extras.
     */
    private boolean timeSelected = false, fromJobReady;
    private EditText phoneEdit;
    private ProgressDialog progressDialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    RelativeLayout schedulingActivityPage;
    RelativeLayout schedulingContentLayout;
    LinearLayout dateTimePickerLayout;
    LinearLayout dateConfirmLayout;
    FrameLayout timeSubmitLayout;
    TextView confirmSubmitText;
    TextView scheduledTime;
    /**
     * Server-format slot built on the first tap and sent on the second, with no zero padding, so
     * hour 14 and minute 5 give "14:5:00".
     */
    private String selectedTime;

    StoreRetrieveDetails storeRetrieveDetails;

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled by touching outside it, so the user must choose one of
        // the two buttons.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText((String) getResources().getText(R.string.mock_interview));
        sweetAlertDialog.setContentText((String) getResources().getText(R.string.interview_prompt));
        sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yes_alert));
        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.no_alert));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                Constants.playRawFile(R.raw.acknowledgement);
                sDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                Constants.playRawFile(R.raw.acknowledgement);
                sDialog.dismissWithAnimation();
                // Confirming returns the user to where they came from: the job-ready screen when
                // launched from there, otherwise the home page.
                if (fromJobReady) {
                    Intent gotoJobReady = new Intent(SchedulingActivity.this, JobReadyActivity.class);
                    gotoJobReady.putExtra("toOpen", "jobReady");
                    startActivity(gotoJobReady);
                    finish();
                } else {
                    Intent gotoHome = new Intent(SchedulingActivity.this, HomePageActivity.class);
                    // A road-map launch reopens the home page on tab 1 with the road-map position
                    // forwarded. Any other launch opens tab 0 with the tabs visible.
                    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                        gotoHome.putExtra("tabSelected", 1);
                        gotoHome.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                        gotoHome.putExtra("zoneName", getIntent().getExtras().getInt("zoneName"));
                    } else {
                        gotoHome.putExtra("tabSelected", 0);
                        gotoHome.putExtra("showTabs", true);
                    }
                    startActivity(gotoHome);
                    finish();
                }
            }
        });
        // Any exception thrown while showing the dialog is only printed, so back press never
        // crashes the screen.
        try {
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.keep_current, R.anim.keep_current);
        setContentView(R.layout.activity_schedule_appointment);
        datePicker = findViewById(R.id.datePicker);
        timePicker = findViewById(R.id.timePicker);
        phoneEdit = findViewById(R.id.phone_number);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        schedulingActivityPage = findViewById(R.id.scheduling_activity_page);
        schedulingContentLayout = findViewById(R.id.scheduling_content_layout);
        dateTimePickerLayout = findViewById(R.id.date_time_picker_layout);
        dateConfirmLayout = findViewById(R.id.date_confirm_layout);
        timeSubmitLayout = findViewById(R.id.time_submit_layout);
        confirmSubmitText = findViewById(R.id.confirm_submit_text);
        scheduledTime = findViewById(R.id.scheduled_time);
        // Only the boolean extra is read here. Road-map extras are read later, in onBackPressed.
        if (getIntent().getExtras() != null) {
            fromJobReady = getIntent().getBooleanExtra("fromJobReady", false);
        }
        // selectable dates: from tomorrow up to eight days ahead
        long now = System.currentTimeMillis() - 1000;
        // 24*60*60*1000 = 86,400,000 ms. Subtracting 1000 ms from now moves both bounds one second
        // earlier.
        datePicker.setMinDate(now + (24 * 60 * 60 * 1000));
        // 8*24*60*60*1000 = 691,200,000, which still fits in an int, so the product does not
        // overflow before it is added to the long.
        datePicker.setMaxDate(now + (8 * 24 * 60 * 60 * 1000));
        // Heights are only known after the first layout pass. The listener removes itself so the
        // resize below runs once.
        schedulingActivityPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //At this point the layout is complete and the dimensions of the page and its child views are known.
                schedulingActivityPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The content sits 10% down the page and is 80% tall, and the submit bar is 10%
                // tall. For a 2000 px page that gives y = 200, a height of 1600 and a bar of 200.
                schedulingContentLayout.setY(((schedulingActivityPage.getHeight() * 10f) / 100f));
                schedulingContentLayout.getLayoutParams().height = ((int) ((schedulingActivityPage.getHeight() * 80f) / 100f));
                schedulingContentLayout.invalidate();
                schedulingContentLayout.requestLayout(); // request a re-layout
                timeSubmitLayout.getLayoutParams().height = ((int) ((schedulingActivityPage.getHeight() * 10f) / 100f));
                timeSubmitLayout.invalidate();
                timeSubmitLayout.requestLayout(); // request a re-layout
            }
        });
        // getting current date
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The date listener is empty, so the picked date is read only when the submit area is
        // tapped.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                    }
                });

        // The same listener handles both steps, and timeSelected chooses between them.
        timeSubmitLayout.setOnClickListener(view -> {
            int day = datePicker.getDayOfMonth();
            // DatePicker months are zero-based, so 1 is added for the displayed and sent values
            // and subtracted again below.
            int month = datePicker.getMonth() + 1;
            int year = datePicker.getYear();
            int hour, min;
            // getHour and getMinute exist only from API 23. Older devices use the deprecated
            // getCurrentHour and getCurrentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = timePicker.getHour();
                min = timePicker.getMinute();
            } else {
                hour = timePicker.getCurrentHour();
                min = timePicker.getCurrentMinute();
            }
            if (!timeSelected) {

                // Formatting and parsing again with a day-only pattern gives a Date for the picked
                // day that the weekday name can be taken from. If parsing fails, the exception is
                // printed and date stays null.
                final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, month - 1, day);
                String formattedDate = sdf.format(selectedDate.getTime());
                Date date = null;
                try {
                    date = sdf.parse(formattedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A US locale keeps the weekday name in English, so the comparison with "Sunday"
                // holds whatever the device language is.
                final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
                String dayString = dayFormat.format(date);
                // Hours 10 through 18 are accepted at any minute. 18:59 passes, while 19:00 and
                // 9:59 are refused with the toast below.
                if (hour >= 10 && hour <= 18) {
                    if (dayString.equalsIgnoreCase("Sunday")) {
                        ToastCompat.makeText(ApplicationClass.getContext(), "Sorry, select a day other than Sunday", Toast.LENGTH_LONG).show();
                    } else {
                        // Setting timeSelected here turns the next tap into a submit. Nothing
                        // resets it, so the pickers are not shown again in this activity.
                        timeSelected = true;
                        selectedTime = year + "-" + month + "-" + day + " " + hour + ":" + min + ":00";
                        String timeValue = "AM";
                        int hourToPrint = hour;
                        // Converts to a 12-hour display: 10 stays 10 AM, 12 stays 12 PM, and 14
                        // becomes 2 PM.
                        if (hour >= 12) {
                            timeValue = "PM";
                        }
                        if (hour > 12) {
                            hourToPrint = hour - 12;
                        }
                        scheduledTime.setText(String.format(Locale.US, "%d-%d-%d\n%d:%d %s", day, month, year, hourToPrint, min, timeValue));
                        dateTimePickerLayout.setVisibility(View.GONE);
                        dateConfirmLayout.setVisibility(View.VISIBLE);
                        // The phone field is prefilled from the stored user profile, and the user
                        // can edit it before submitting.
                        phoneEdit.setText(storeRetrieveDetails.getUserModelComplete().getPhoneNumber());
                        confirmSubmitText.setText(getResources().getText(R.string.submit));
                    }
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Please select a time between 10AM and 7PM IST", Toast.LENGTH_LONG).show();
                }
            } else {
                if (Constants.isNetworkAvailable()) {
                    // The number is trimmed before validation and again before sending, so
                    // surrounding spaces never reach the server.
                    if (Constants.isValidIndianPhoneNumber(phoneEdit.getText().toString().trim())) {
                        // Removing the listener before the request starts means further taps
                        // cannot send duplicate bookings while the request is pending.
                        timeSubmitLayout.setOnClickListener(null);
                        String phoneNumber = phoneEdit.getText().toString().trim();
                        String userName = storeRetrieveDetails.getStringUserDetails("userName", "");
                        String userEmail = storeRetrieveDetails.getStringUserDetails("email", "");
                        // Premium set 1 is the course the appointment is booked against. The same
                        // ID is used when the completion is stored.
                        String courseSetId = PremiumFeatureInfoClass.getPremiumSetID(1);
                        // The dialog is passed to ServerHelper with the request, along with this
                        // activity.
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Scheduling your Appointment");
                        progressDialog.setTitle("Please Wait...");
                        try {
                            progressDialog.show();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        ServerHelper.getInstance().setCourseSchedule(progressDialog, userName, userEmail, phoneNumber, courseSetId, selectedTime, this);
                    } else {
                        ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.check_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    /**
     * Stores the display text of the slot, not the server-format selectedTime, against premium set
     * 1. It then opens the home page without any tab extras and closes this screen.
     */
    public void onScheduleSuccess() {
        StoreRetrieveDetails.getInstance().storeScheduleCompletion(PremiumFeatureInfoClass.getPremiumSetID(1), scheduledTime.getText().toString());
        startActivity(new Intent(SchedulingActivity.this, HomePageActivity.class));
        finish();
    }
}
