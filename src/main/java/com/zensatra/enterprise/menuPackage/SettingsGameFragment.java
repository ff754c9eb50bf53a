/*
 * Runs the game settings screen: a difficulty spinner, on/off toggles for sound, vibration,
 * accessibility, audio guide, conversation speech and reminder prompts, a reminder time picker,
 * policy links, and buttons to change course or language. onCreateView reads the current values
 * from StoreRetrieveDetails and the "userSettings" preferences, shows them, and only then attaches
 * the shared listeners. Later user changes flow through those listeners into StoreRetrieveDetails,
 * an analytics event and, for the prompt and time, a reschedule through ReminderBroadcastReceiver.
 * Policy and change-course screens are pushed into the host activity's container view, which is
 * made visible first.
 */
package com.zensatra.enterprise.menuPackage;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ReminderBroadcastReceiver;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import us.zoom.androidlib.R;

public class SettingsGameFragment extends BaseFragment {

    private TextView privatePolicyText;
    private AppCompatTextView setTime;
    private StoreRetrieveDetails storeRetrieveDetails;
    private int careerCount = 0;
    private RelativeLayout timePickerLayout;
    private TextView termsConditionText;
    private ToggleButton toggleSoundButton, toggleAccessibilityButton, toggleVibrationButton, toggleAudioGuideButton, toggleConvoSpeakButton, togglePromptButton;
    private FragmentActivity currentActivity;
    private Vibrator vibrator;


    /**
     * One listener serves all three policy links and picks the policy by the identity of the
     * clicked view; the terms label (terms_lab) is neither of the first two views, so it opens
     * "apiPolicy".
     */
    private View.OnClickListener goToPolicyPage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String policyName;
            if (v == privatePolicyText) {
                policyName = "privacyPolicy";
            } else if (v == termsConditionText) {
                policyName = "termsConditionsPolicy";
            } else {
                policyName = "apiPolicy";
            }
            // PolicyFragment is added on top of whatever the container already holds rather than
            // replacing it, and the container is made visible so the new page can be seen.
            currentActivity.findViewById(R.id.container).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new PolicyFragment();
            transaction.add(R.id.container, fragment);

            Bundle bundle = new Bundle();
            bundle.putString("policyName", policyName);

            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, at the cost that it may not be restored if the activity is
            // recreated.
            transaction.commitAllowingStateLoss();
        }
    };

    /**
     * Assigned in onCreateView before initDifficultySpinner runs, which needs it to be set.
     */
    private AdapterView<SpinnerAdapter> difficultySpinner;

    /**
     * Keeps two parallel lists: localized labels for display and fixed English values for storage,
     * tied by index. For example, position 1 shows the localized "medium" text and stores
     * "Medium".
     */
    private void initDifficultySpinner() {
        ArrayList<String> difficulty = new ArrayList<>();
        difficulty.add((String) getResources().getText(R.string.easy));
        difficulty.add((String) getResources().getText(R.string.medium));
        difficulty.add((String) getResources().getText(R.string.hard));
        final ArrayList<String> difficultyValues = new ArrayList<>();
        difficultyValues.add("Easy");
        difficultyValues.add("Medium");
        difficultyValues.add("Hard");


        difficultySpinner.setAdapter(new CustomSpinnerAdapter(difficulty));

        // Maps the stored level back to a position through the English list, so a stored "Hard"
        // selects index 2.
        difficultySpinner.setSelection(difficultyValues.indexOf(StoreRetrieveDetails.getInstance().getDifficultyLevel()));
        difficultySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Converts the chosen position to its English value before storing, so the saved
                // level does not depend on the display language.
                String selectedDifficulty = difficultyValues.get(position);
                StoreRetrieveDetails.getInstance().setDifficultyLevel(selectedDifficulty);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


    }

    public SettingsGameFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_game, container, false);
        Constants.tagScreen("Game settings");
        // currentActivity is then used for fonts, preferences, the time picker, fragment
        // transactions and the analytics tracker, so it must be set before any of those calls.
        currentActivity = new WeakReference<>(getActivity()).get();

        Typeface titleFont = ResourcesCompat.getFont(currentActivity, R.font.generalsanslight);
        Typeface textFont = ResourcesCompat.getFont(currentActivity, R.font.generalsanssemibold);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String selectedCareer = storeRetrieveDetails.getCurrentCareer();
        String jobPos = storeRetrieveDetails.getCurrentJobPosition();
        difficultySpinner = view.findViewById(R.id.difficultySpinner);
        initDifficultySpinner();
        CompanyClass companyClass = CompanyClass.getInstance();
        toggleVibrationButton = view.findViewById(R.id.vibration_on_off);
        toggleSoundButton = view.findViewById(R.id.sound_on_off);
        toggleAccessibilityButton = view.findViewById(R.id.accessibility_on_off);
        toggleAudioGuideButton = view.findViewById(R.id.audioGuide);
        toggleConvoSpeakButton = view.findViewById(R.id.convoSpeak);
        togglePromptButton = view.findViewById(R.id.prompt);
        setTime = view.findViewById(R.id.setTime);
        timePickerLayout = view.findViewById(R.id.timePickerLayout);


        TextView langLabel = view.findViewById(R.id.language_lab);
        privatePolicyText = view.findViewById(R.id.privacyPolicy);
        termsConditionText = view.findViewById(R.id.privacyConditions);
        TextView termsAndPrivacy = view.findViewById(R.id.terms_lab);
        TextView careerLabel = view.findViewById(R.id.text_career_heading);
        AppCompatTextView careerNameText = view.findViewById(R.id.career_name_text);
        AppCompatTextView savedCoin = view.findViewById(R.id.coinSavedBalanceText1);
        Custom_ttf coinText = view.findViewById(R.id.coinBalance);
        AppCompatTextView jobPosTitle = view.findViewById(R.id.text_job_profiles_lab);
        AppCompatTextView textFeedbackVibration = view.findViewById(R.id.text_feedback_vibration);
        AppCompatTextView textFeedbackSound = view.findViewById(R.id.text_feedback_sound);
        AppCompatTextView textAccessibility = view.findViewById(R.id.text_accessibility);
        AppCompatTextView textAudioGuide = view.findViewById(R.id.text_audio_guide);
        AppCompatTextView textConvoSpeak = view.findViewById(R.id.text_convo_speak);
        TextView textPrompt = view.findViewById(R.id.text_prompt);
        AppCompatTextView changeCourse = view.findViewById(R.id.change_course_btn);
        TextView changeLanguage = view.findViewById(R.id.change_language_btn);
        TextView text_setting = view.findViewById(R.id.text_setting);
        TextView languageValue = view.findViewById(R.id.languageValue);

        languageValue.setText(Constants.getLanguageName(storeRetrieveDetails.getLang(), currentActivity));

        changeCourse.setTypeface(titleFont);
        changeLanguage.setTypeface(titleFont);
        text_setting.setTypeface(titleFont);
        langLabel.setTypeface(textFont);
        privatePolicyText.setTypeface(textFont);
        termsConditionText.setTypeface(textFont);
        termsAndPrivacy.setTypeface(textFont);

        privatePolicyText.setOnClickListener(goToPolicyPage);
        termsConditionText.setOnClickListener(goToPolicyPage);
        termsAndPrivacy.setOnClickListener(goToPolicyPage);

        careerNameText.setTypeface(textFont);
        careerLabel.setTypeface(textFont);
        setTime.setTypeface(titleFont);
        jobPosTitle.setTypeface(titleFont);
        textFeedbackVibration.setTypeface(titleFont);
        textFeedbackSound.setTypeface(titleFont);
        textAccessibility.setTypeface(titleFont);
        textAudioGuide.setTypeface(titleFont);
        textConvoSpeak.setTypeface(titleFont);
        textPrompt.setTypeface(titleFont);
        savedCoin.setTypeface(titleFont);

        careerNameText.setText(jobPos);
        // selectedCareer must be non-null because equals is called on it; the job-position rows
        // are hidden for custom courses and for the career codes GE, IN and EM.
        if (CourseInfo.getInstance().isCustom() || (selectedCareer.equals("GE") || selectedCareer.equals("IN") || selectedCareer.equals("EM"))) {
            jobPosTitle.setVisibility(View.GONE);
            careerNameText.setVisibility(View.GONE);
            view.findViewById(R.id.viewCareer).setVisibility(View.GONE);
        }
        careerLabel.setText(CourseInfo.getInstance().getCareerName(selectedCareer));


        coinText.setText(String.valueOf(storeRetrieveDetails.getWalletManager().getCoinBalance()));

        SharedPreferences prefs = currentActivity.getSharedPreferences("userSettings", Context.MODE_PRIVATE);

        prefs.edit().apply();

        // Every preference read here defaults to true when the key has never been written.
        boolean soundOn = prefs.getBoolean("sounds", true);
        toggleSoundButton.setChecked(soundOn);


        boolean vibrationOn = prefs.getBoolean("vibration", true);
        toggleVibrationButton.setChecked(vibrationOn);

        // the prompt and convoSpeak toggles are checked when the feature is off
        boolean promptOn = prefs.getBoolean("prompt", true);
        togglePromptButton.setChecked(!promptOn);

        boolean accessibilityOn = storeRetrieveDetails.accessibilityEnabled();

        // The reminder time row is shown only while prompts are enabled, matching what the prompt
        // toggle does later.
        if (promptOn) {
            timePickerLayout.setVisibility(View.VISIBLE);
        } else {
            timePickerLayout.setVisibility(View.GONE);
        }

        toggleAccessibilityButton.setChecked(accessibilityOn);

        boolean audioGuideOn = prefs.getBoolean("audioGuide", true);
        toggleAudioGuideButton.setChecked(audioGuideOn);

        boolean convoOn = prefs.getBoolean("convoSpeak", true);
        toggleConvoSpeakButton.setChecked(!convoOn);

        // Shows the stored reminder time, or "19:00" when none has been saved.
        setTime.setText(storeRetrieveDetails.getStringUserDetails("notif_time", "19:00"));

        // The label is disabled while the dialog is open so repeated taps cannot stack dialogs; it
        // is re-enabled on cancel or in timeChangedListener. The dialog opens at the current clock
        // time in 24-hour mode, not at the stored time.
        setTime.setOnClickListener(v -> {
            setTime.setEnabled(false);
            Map<String, Object> params = new HashMap<>();
            params.put("name", "set Time");
            params.put("parent", "SettingsGameFragment");
            Constants.tagEvent("button", params);
            TimePickerDialog timePickerDialog = new TimePickerDialog(currentActivity, timeChangedListener, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
            timePickerDialog.setOnCancelListener(dialog -> setTime.setEnabled(true));
            timePickerDialog.show();
        });

        vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);

        // Listeners are attached only after every toggle has its initial state, so restoring the
        // saved values does not log events or write the settings back.
        toggleVibrationButton.setOnCheckedChangeListener(listener);
        togglePromptButton.setOnCheckedChangeListener(listener);

        toggleSoundButton.setOnCheckedChangeListener(listener);

        toggleAccessibilityButton.setOnCheckedChangeListener(listener);
        toggleAudioGuideButton.setOnCheckedChangeListener(listener);
        toggleConvoSpeakButton.setOnCheckedChangeListener(listener);
        // This map is shared by the change-course and change-language click handlers, and each
        // overwrites the "name" and "parent" keys before logging.
        Map<String, Object> params = new HashMap<>();
        ArrayList<String> carrerCodes = Constants.careerCodes;
//get availableList
        List<String> availableCareer = carrerCodes.subList(0, carrerCodes.size() - 1);
        careerCount = 0;
        for (String code : availableCareer) {

            if (companyClass.isUnlocked(code))
                careerCount++;
        }
        careerCount += CourseInfo.getInstance().getCustomCareerList().size();
        if (careerCount <= 1)
            changeCourse.setVisibility(View.INVISIBLE);
        changeCourse.setOnClickListener(v -> {
            // Clears its own listener so a second tap cannot push another CongratulationsPage
            // before this one appears.
            changeCourse.setOnClickListener(null);
            params.put("name", "change course");
            params.put("parent", "SlidingMenuNewFragment");

            Constants.tagEvent("button", params);
            FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
            Fragment cfrag = new CongratulationsPage();
            // Replaces the container's content under the tag "careerFragment"; the "fromSettings"
            // flag is passed in the arguments.
            transaction.replace(R.id.container, cfrag, "careerFragment");
            currentActivity.findViewById(R.id.container).setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSettings", true);
            cfrag.setArguments(bundle);
            transaction.commitAllowingStateLoss();
        });
        changeLanguage.setOnClickListener(v -> {
            params.put("name", "change language");
            params.put("parent", "SlidingMenuNewFragment");
            Constants.tagEvent("button", params);
            // Changing language restarts from SplashScreen with "fromSettings" set and finishes
            // this activity, so the settings screen is not left on the back stack.
            Intent in = new Intent(currentActivity, SplashScreen.class);
            in.putExtra("fromSettings", true);
            startActivity(in);
            currentActivity.finish();
        });
        return view;
    }


    /**
     * Builds the time digit by digit, so values are zero-padded. For example, hour 7 and minute 5
     * give "0" + "7" + ":" + "0" + "5" = "07:05". The stored and displayed strings are identical,
     * and the reminder is rescheduled only after the new time is stored.
     */
    private TimePickerDialog.OnTimeSetListener timeChangedListener = (view, hourOfDay, minute) -> {
        setTime.setEnabled(true);
        storeRetrieveDetails.storeStringUserDetails("notif_time", "" + (hourOfDay / 10) + +(hourOfDay % 10) + ":" + (minute / 10) + (minute % 10));
        setTime.setText(String.format(Locale.ENGLISH, "%d%d:%d%d", (hourOfDay / 10), (hourOfDay % 10), (minute / 10), (minute % 10)));
        ReminderBroadcastReceiver.getInstance().setTime();
    };

    /**
     * Handles all six toggles by view id. Each case logs an analytics button event and writes the
     * new state to StoreRetrieveDetails. Calling setChecked with the value the button already has
     * does not fire this listener again, so the echo calls below do not recurse.
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Map<String, Object> params;
            switch (buttonView.getId()) {
                case R.id.vibration_on_off:
                    params = new HashMap<>();
                    params.put("name", "vibration");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    if (!isChecked) {
                        toggleVibrationButton.setChecked(false);
                        StoreRetrieveDetails.getInstance().setVibEnabled(false);
                    } else {
                        toggleVibrationButton.setChecked(true);
                        // Turning vibration on also cancels any vibration currently running on the
                        // device.
                        vibrator.cancel();
                        StoreRetrieveDetails.getInstance().setVibEnabled(true);
                    }
                    break;
                case R.id.sound_on_off:
                    params = new HashMap<>();
                    params.put("name", "sound");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    StoreRetrieveDetails.getInstance().setSoundEnabled(isChecked);
                    toggleSoundButton.setChecked(isChecked);
                    break;
                case R.id.accessibility_on_off:
                    params = new HashMap<>();
                    // The accessibility toggle and the audio guide toggle both log under the name
                    // "extra audio".
                    params.put("name", "extra audio");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    StoreRetrieveDetails.getInstance().setAccessibilityEnabled(isChecked);
                    toggleAccessibilityButton.setChecked(isChecked);
                    break;
                case R.id.audioGuide:
                    params = new HashMap<>();
                    params.put("name", "extra audio");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    StoreRetrieveDetails.getInstance().setAudioGuideEnabled(isChecked);
                    toggleAudioGuideButton.setChecked(isChecked);
                    break;
                case R.id.convoSpeak:
                    params = new HashMap<>();
                    params.put("name", "convoSpeak");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    toggleConvoSpeakButton.setChecked(isChecked);
                    // The stored value is inverted: a checked convoSpeak toggle means conversation
                    // speech is off.
                    StoreRetrieveDetails.getInstance().setConvoSpeakEnabled(!isChecked);
                    break;
                case R.id.prompt:
                    params = new HashMap<>();
                    params.put("name", "select time");
                    params.put("parent", "SettingsGameFragment");

                    Constants.tagEvent("button", params);
                    // The stored value is inverted here as well: unchecked enables prompts and
                    // shows the time row, while checked disables them and hides it.
                    if (!isChecked) {
                        togglePromptButton.setChecked(false);
                        timePickerLayout.setVisibility(View.VISIBLE);
                        StoreRetrieveDetails.getInstance().setPromptEnabled(true);
                    } else {
                        timePickerLayout.setVisibility(View.GONE);
                        StoreRetrieveDetails.getInstance().setPromptEnabled(false);
                        togglePromptButton.setChecked(true);
                    }
                    // Rescheduled in both branches so the reminder follows the new prompt state.
                    ReminderBroadcastReceiver.getInstance().setTime();
                    break;
            }
        }
    };

    /**
     * Builds a new TextView on every call without reusing convertView. The collapsed spinner shows
     * right-aligned text with a down arrow, and dropdown rows show plain padded text, both in the
     * same colour.
     */
    private class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private ArrayList<String> items;

        CustomSpinnerAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, which is enough because the item list never
            // changes after construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = new TextView(currentActivity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            text.setLayoutParams(params);

            text.setGravity(Gravity.END);
            text.setTextSize(17f);

            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            text.setCompoundDrawablePadding(5);
            text.setText(items.get(position));
            text.setTextColor(Color.parseColor("#1fbec4"));
            return text;
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView text = new TextView(currentActivity);
            text.setPadding(5, 5, 5, 5);
            text.setTextSize(17f);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(items.get(position));
            text.setTextColor(Color.parseColor("#1fbec4"));
            return text;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The host activity's application must be an ApplicationClass for this cast to succeed;
        // each resume sends one "game settings" screen view to the analytics tracker.
        ApplicationClass application = (ApplicationClass) currentActivity.getApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName("game settings");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
