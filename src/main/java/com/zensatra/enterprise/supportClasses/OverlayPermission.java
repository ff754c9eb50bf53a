/*
 * Shows full-screen rationale screens for the camera, microphone and storage runtime permissions,
 * then either requests the permission or sends the user to the app's system settings page. Callers
 * use showAlertDialog with a status flag: false leads through a Continue button to
 * askForPermission, and true offers the settings page instead. Each showAlertDialog call builds
 * its own Dialog on the given activity from the same layout the fragment inflates, so that dialog
 * does not depend on the fragment being shown. The fragment itself is added through the overridden
 * show, and its dismissal is passed on to a listener set with setOnDismissListener.
 */
package com.zensatra.enterprise.supportClasses;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.squareup.picasso.Picasso;

import me.drakeet.support.toast.ToastCompat;

public class OverlayPermission extends DialogFragment {
    View view;
    /**
     * Single-permission arrays passed to ActivityCompat.requestPermissions in askForPermission,
     * one per supported permission.
     */
    private static String[] permissionsWriteExternal = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static String[] permissionsRecordAudio = {
            Manifest.permission.RECORD_AUDIO
    };
    private static String[] permissionsCamera = {
            Manifest.permission.CAMERA
    };
    /**
     * Builds the fragment as non-cancelable, so back presses and outside taps do not dismiss its
     * dialog, and passes a screen label to Constants.tagScreen first.
     */
    public static OverlayPermission newInstance() {
        OverlayPermission frag = new OverlayPermission();
        Constants.tagScreen("New Permission Overlay");
        frag.setCancelable(false);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same rationale layout that showAlertDialog loads into its own Dialog; the
        // fragment never fills this view with texts or listeners.
        view = inflater.inflate(R.layout.rationale_image_layout, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Forwards the dismissal only when a listener is set, the fragment is still attached, and
        // its activity is neither finishing nor destroyed; otherwise the event is dropped.
        if (mOnDismissListener == null || !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!getActivity().isDestroyed()) {
            mOnDismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Set by callers before showing; while it is null, dismissals are ignored.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the layout with the texts and icon for the given permission, which is one of CAMERA,
     * RECORD_AUDIO or WRITE_EXTERNAL_STORAGE; any other value keeps the layout's own texts. The
     * permission must be non-null, since a switch on a null String throws NullPointerException.
     * The message is used only as a toast on the settings path.
     */
    public void showAlertDialog(String  message, final FragmentActivity activity, String permission, boolean status) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.rationale_image_layout);

        TextView textViewTitle = dialog.findViewById(R.id.title);
        TextView textViewDescription = dialog.findViewById(R.id.description);
        TextView textViewPrimaryButton = dialog.findViewById(R.id.primaryButton);
        TextView textViewSkip = dialog.findViewById(R.id.skip);
        TextView textViewClose = dialog.findViewById(R.id.close);
        TextView textViewGoToSettings = dialog.findViewById(R.id.goToSettings);

        ImageView imageViewIcon = dialog.findViewById(R.id.icon);
        ImageView imageViewIconRear = dialog.findViewById(R.id.icon_word);

        // The background image loads for every permission; only the front icon changes per case.
        Picasso.get().load(R.drawable.permission_background).into(imageViewIconRear);
        switch (permission) {
            case Manifest.permission.CAMERA:
                Picasso.get().load(R.drawable.permission_camera_icon).into(imageViewIcon);
                textViewTitle.setText(activity.getResources().getText(R.string.label_enable_camera));
                textViewDescription.setText(activity.getResources().getText(R.string.label_enable_camera_details));
                textViewPrimaryButton.setText(activity.getResources().getText(R.string.label_allow_camera));
                // The skip label is set only on the status path, where the user is sent to
                // settings.
                if (status)
                    textViewSkip.setText(activity.getResources().getText(R.string.label_skip_camera));
                break;
            case Manifest.permission.RECORD_AUDIO:
                Picasso.get().load(R.drawable.permission_microphone_icon).into(imageViewIcon);
                textViewTitle.setText(activity.getResources().getText(R.string.label_enable_microphone));
                textViewDescription.setText(activity.getResources().getText(R.string.label_enable_microphone_details));
                textViewPrimaryButton.setText(activity.getResources().getText(R.string.label_allow_microphone));
                if (status)
                    textViewSkip.setText(activity.getResources().getText(R.string.label_skip_microphone));
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Picasso.get().load(R.drawable.permission_file_icon).into(imageViewIcon);
                textViewTitle.setText(activity.getResources().getText(R.string.label_enable_storage));
                textViewDescription.setText(activity.getResources().getText(R.string.label_enable_storage_details));
                textViewPrimaryButton.setText(activity.getResources().getText(R.string.label_allow_storage));
                if (status)
                    textViewSkip.setText(activity.getResources().getText(R.string.label_skip_storage));
                break;
        }

        if (status) {
            // Got 2nd time to get permission, so do not ask now
            if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                // Only the camera screen gets a visible close button, and it just dismisses the
                // dialog without requesting anything.
                textViewClose.setVisibility(View.VISIBLE);
                textViewClose.setOnClickListener(v -> dialog.dismiss());
            }
            textViewGoToSettings.setText(activity.getResources().getText(R.string.go_to_settings));
            textViewGoToSettings.setOnClickListener(v -> {
                dialog.dismiss();
                Constants.playRawFile(R.raw.notification_softer);
                // Stores true under key call_resume in the userShown group before opening
                // settings.
                StoreRetrieveDetails.getInstance().storeBoolean("userShown", "call_resume", true);
                ToastCompat.makeText(ApplicationClass.getContext(), message, Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package URI so ACTION_APPLICATION_DETAILS_SETTINGS opens the details
                // page for that fixed package name.
                Uri uri = Uri.fromParts("package", "com.zensatra.enterprise", null);
                intent.setData(uri);
                activity.startActivity(intent);
            });
        } else {
            // First time to get permission, so ask permission
            textViewGoToSettings.setText(activity.getResources().getText(R.string.label_continue));
            textViewGoToSettings.setOnClickListener(v -> {
                dialog.dismiss();
                // The dialog is dismissed before the request, so it is already gone when the
                // result comes back to the activity.
                askForPermission(activity, permission);
            });
        }
        dialog.show();
    }

    /**
     * Same flow as the shorter overload, but the caller supplies the title, description, button
     * and skip texts. The switch handles only WRITE_EXTERNAL_STORAGE, so for any other permission
     * these texts and the icon are not applied and the layout's defaults stay; the settings and
     * continue buttons are wired for any permission.
     */
    public void showAlertDialog(String  message, final FragmentActivity activity, String permission, boolean status, String title, String description, String primaryButtonText, String skipButtonText) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.rationale_image_layout);

        TextView textViewTitle = dialog.findViewById(R.id.title);
        TextView textViewDescription = dialog.findViewById(R.id.description);
        TextView textViewPrimaryButton = dialog.findViewById(R.id.primaryButton);
        TextView textViewSkip = dialog.findViewById(R.id.skip);
        TextView textViewClose = dialog.findViewById(R.id.close);
        TextView textViewGoToSettings = dialog.findViewById(R.id.goToSettings);

        ImageView imageViewIcon = dialog.findViewById(R.id.icon);
        ImageView imageViewIconRear = dialog.findViewById(R.id.icon_word);

        Picasso.get().load(R.drawable.permission_background).into(imageViewIconRear);
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Picasso.get().load(R.drawable.permission_file_icon).into(imageViewIcon);
                textViewTitle.setText(title);
                textViewDescription.setText(description);
                textViewPrimaryButton.setText(primaryButtonText);
                if (status)
                    textViewSkip.setText(skipButtonText);
                break;
        }

        if (status) {
            // Got 2nd time to get permission, so do not ask now
            if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                textViewClose.setVisibility(View.VISIBLE);
                textViewClose.setOnClickListener(v -> dialog.dismiss());
            }
            textViewGoToSettings.setText(activity.getResources().getText(R.string.go_to_settings));
            textViewGoToSettings.setOnClickListener(v -> {
                dialog.dismiss();
                Constants.playRawFile(R.raw.notification_softer);
                StoreRetrieveDetails.getInstance().storeBoolean("userShown", "call_resume", true);
                ToastCompat.makeText(ApplicationClass.getContext(), message, Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.zensatra.enterprise", null);
                intent.setData(uri);
                activity.startActivity(intent);
            });
        } else {
            // First time to get permission, so ask permission
            textViewGoToSettings.setText(activity.getResources().getText(R.string.label_continue));
            textViewGoToSettings.setOnClickListener(v -> {
                dialog.dismiss();
                askForPermission(activity, permission);
            });
        }
        dialog.show();
    }

    /**
     * Requests one permission with its own request code, which comes back to the activity's
     * onRequestPermissionsResult: 1 for camera, 200 for microphone, 29 for storage. Below Android
     * M nothing is requested, since permissions are granted at install there, and an unknown
     * permission is ignored.
     */
    public void askForPermission(FragmentActivity context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    ActivityCompat.requestPermissions(context, permissionsCamera, 1);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    ActivityCompat.requestPermissions(context, permissionsRecordAudio, 200);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    ActivityCompat.requestPermissions(context, permissionsWriteExternal, 29);
                    break;
            }
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the activity has saved
     * its state does not throw IllegalStateException as a plain commit would. Any other exception
     * is printed and swallowed, which leaves the fragment unshown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try{
            if (manager != null) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
