/*
 * Checks before a certificate test whether the battery charge and the free internal storage are
 * high enough, and shows a warning screen when either falls short. onCreateView inflates the
 * layout and hides the warning. It reads the battery fraction and plug state from the sticky
 * ACTION_BATTERY_CHANGED broadcast and the free bytes on the data partition through StatFs, then
 * reveals the matching warning. The combined result goes to the host through OnDataPassWarn, which
 * onAttach takes from the activity, so the host must implement it before the view is created. The
 * okay button returns to HomePageActivity.
 */
package com.zensatra.enterprise.certificates;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.R;

public class WarningFragment extends BaseFragment {
    /**
     * Both flags are set in every onCreateView; they are true only when the matching warning was
     * not shown.
     */
    private boolean batteryCheck;
    private boolean storageCheck;
    private OnDataPassWarn dataPasser;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement OnDataPassWarn makes this cast throw
        // ClassCastException.
        dataPasser = (OnDataPassWarn) activity;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certificates_warning_layout,container,false);
        Constants.tagScreen("certificates battery,space check");
        Typeface typeface = ResourcesCompat.getFont(getActivity(),R.font.avenir_next_lt);
        RelativeLayout layout = view.findViewById(R.id.rlWarning);
        ImageView imageWarning = view.findViewById(R.id.warning_image);
        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.warning_message);
        TextView value = view.findViewById(R.id.value);
        RelativeLayout okay = view.findViewById(R.id.okay);
        View hostContainer = getActivity().findViewById(R.id.container);
        // The host container stays hidden unless one of the checks below fails.
        hostContainer.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        title.setTypeface(typeface);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the button event, opens HomePageActivity with extra tabno 5, then finishes
                // the host activity so it leaves the back stack.
                Map<String, Object> params = new HashMap<>();
                params.put("name", "okay");
                params.put("parent","WarningFragment");
                Constants.tagEvent("button", params);
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("tabno", 5);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // The warning is hidden again, and only a failed check below reveals it.
        layout.setVisibility(View.INVISIBLE);
        // battery() returns a fraction; for example level 12 of scale 100 gives 0.12, times 100 is
        // 12.0, which is below 15.
        float batteryLevel = battery()*100;

        // Below 15 percent while not plugged in, the battery warning is filled in and batteryCheck is false.
        if (batteryLevel < 15.0f ) {
            if(!isPhonePluggedIn()){
                Constants.tagScreen("certificates battery,space check");
                layout.setVisibility(View.VISIBLE);
                hostContainer.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.battery_vector).into(imageWarning);
                title.setText(getResources().getText(R.string.pop_up_title_one));
                message.setText(getResources().getText(R.string.low_battery_test_msg));
                // Printed as a float, so 12.0 shows as "12.0%".
                value.setText(batteryLevel + "%");
                batteryCheck = false;
            }
            else {
                batteryCheck=true;
            }
        }
        else {
            batteryCheck=true;
        }

        float freeStorage = storage();
        // Storage is in megabytes; for example 41943040 free bytes gives 40.0, below 50, shown as
        // "40.0MB". When both checks fail, this block runs second, so its image and texts replace
        // the battery warning.
        if (freeStorage < 50.0f) {
            Constants.tagScreen("certificates battery,space check");
            hostContainer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.storage_image).into(imageWarning);
            title.setText(getResources().getText(R.string.stored_title));
            message.setText(getResources().getText(R.string.low_storage_test_msg));
            value.setText(freeStorage + "MB");
            storageCheck = false;
        }
        else
        {
            storageCheck=true;
        }

        // The host is told synchronously during view creation, true only when both checks passed.
        if(batteryCheck && storageCheck)
        {
            dataPasser.onDataPassWarn(true);
        }
        else
        {
            dataPasser.onDataPassWarn(false);
        }

        return view;
    }

    public float battery() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for a sticky broadcast just returns its last intent without
        // keeping any registration.
        Intent batteryStatus = getContext().getApplicationContext().registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level / (float) scale;
    }

    /**
     * True when the status is charging or the plug is USB or AC; a USB-plugged battery reporting
     * full still counts as plugged in.
     */
    public boolean isPhonePluggedIn() {
        boolean charging = false;
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = getContext().getApplicationContext().registerReceiver(null, iFilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        if (isCharging) charging = true;
        if (usbCharge) charging = true;
        if (acCharge) charging = true;
        return charging;
    }

    public float storage() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Dividing by 1048576 (1024 × 1024) turns bytes into megabytes.
        return getAvailableInternalMemorySize() / 1048576f;
    }

    /**
     * Available blocks times block size gives the free bytes on the data partition; static, so it
     * uses no fragment state.
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    @Override
    public void onResume() {
        // Each resume sends a screen view hit to the application's default Analytics tracker
        // before the superclass runs.
        Tracker t = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("certificates battery, Space Check");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();
    }

    /**
     * Receives true when battery and storage both pass, false otherwise.
     */
    public interface OnDataPassWarn
    {
        public void onDataPassWarn(Boolean data);
    }
}
