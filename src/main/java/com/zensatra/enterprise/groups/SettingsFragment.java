/*
 * Builds the settings screen for one group inside a GroupsBaseActivity host and ties its controls
 * to state kept per group. The host is stored on attach, and onCreateView reads the current group
 * id from it. It then uses the InfoClass and ServerHelper singletons to decide whether members
 * must be fetched and whether the user is the group's admin. Three notification toggles read and
 * write booleans in StoreRetrieveDetails under keys built from a prefix plus the group id, and
 * each change makes the host's chat fragment rebuild its adapter. Leave and delete go through a
 * confirmation dialog, while edit, report, help and remove-member open a sub-fragment in the
 * host's group_dialog_screen container.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class SettingsFragment extends Fragment {
    /**
     * Row views that get click handlers only when a host is known and the network is available;
     * offline they are found but left without listeners.
     */
    private LinearLayout help, removeMember, reportIssue, leaveGroup, deleteGroup, editGroup;
    /**
     * Host cast to GroupsBaseActivity; it is null when the fragment sits in any other kind of
     * Activity, and then onCreateView returns the bare layout.
     */
    private GroupsBaseActivity activity;
    private ToggleButton toggleNotify, toggleBadge, toggleLevel;
    private InfoClass infoClass;
    private ServerHelper clientServerHelper;
    /**
     * The host's support fragment manager, so every sub-screen opened here goes into the host's
     * container rather than a child fragment manager.
     */
    private FragmentManager fragmentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host is a GroupsBaseActivity; any other Activity throws
        // ClassCastException here.
        this.activity = (GroupsBaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Fallback to getActivity() when neither onAttach override stored the host; with no host
        // at all, nothing below is wired.
        if (activity == null && getActivity() != null)
            activity = (GroupsBaseActivity) getActivity();
        if (activity != null) {

            infoClass = InfoClass.getInstance();
            clientServerHelper = ServerHelper.getInstance();
            toggleNotify = view.findViewById(R.id.toggle_notification_status);
            toggleBadge = view.findViewById(R.id.toggle_notification_badge_status);
            toggleLevel = view.findViewById(R.id.toggle_notification_level_status);
            leaveGroup = view.findViewById(R.id.leave_group);
            deleteGroup = view.findViewById(R.id.delete_group);
            editGroup = view.findViewById(R.id.edit_group);
            reportIssue = view.findViewById(R.id.report_issue);
            help = view.findViewById(R.id.help);
            removeMember = view.findViewById(R.id.remove_member);
            fragmentManager = activity.getSupportFragmentManager();
            ImageView icon = view.findViewById(R.id.group_icon);

            final StoreRetrieveDetails data = StoreRetrieveDetails.getInstance();

            Picasso.get().load(R.drawable.source_of_icons_upload).into(icon);

            if (Constants.isNetworkAvailable()) {
                try {
                    // fetchMember maps a group id to a Boolean. Only a present false entry calls
                    // FetchMember and shows the host's refresh_message; a missing key does
                    // nothing.
                    if (infoClass.fetchMember.containsKey(activity.currentGroupId)) {
                        if (!infoClass.fetchMember.get(activity.currentGroupId)) {
                            activity.FetchMember(this);
                            activity.findViewById(R.id.refresh_message).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the lookup, including unboxing a null value stored for the
                    // key, still calls FetchMember but leaves refresh_message hidden.
                    e.printStackTrace();
                    activity.FetchMember(this);

                }

                view.findViewById(R.id.offline_messaging).setVisibility(View.GONE);
                view.findViewById(R.id.online_messaging).setVisibility(View.VISIBLE);

                // Admin-only rows start hidden and leave_group starts visible. If the check below
                // throws, for example when the group is absent from groupClasses and
                // requireNonNull fails, the non-admin layout stays.
                view.findViewById(R.id.delete_group).setVisibility(View.GONE);
                view.findViewById(R.id.remove_member).setVisibility(View.GONE);
                try {
                    //this is just for admin
                    if (Objects.requireNonNull(infoClass.groupClasses.get(activity.currentGroupId)).getAdminId().equals(clientServerHelper.getUserID())) {
                        // The admin sees delete and remove-member but not leave.
                        view.findViewById(R.id.delete_group).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.remove_member).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.leave_group).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Each toggle gets its saved state before its listener is attached, so restoring
                // it does not write storage, log an event or rebuild the chat adapter.
                toggleNotify.setChecked((data.getBooleanCompletion("notificationStatus" + activity.currentGroupId)));

                // The master toggle forces badge and level to its own state. Their listeners are
                // attached by the time a user taps, so each one whose state actually changes runs
                // too. With master and badge on and level off, turning master off fires the badge
                // listener once (one event, one extra store, one extra setAdapterForChat) and
                // level stays silent.
                toggleNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Reads the button rather than isChecked; both hold the new value, and
                    // setChecked with an unchanged value does not fire the listener again.
                    if (!toggleNotify.isChecked()) {
                        toggleNotify.setChecked(false);
                        toggleBadge.setChecked(false);
                        toggleLevel.setChecked(false);
                        data.storeBooleanCompletion("notificationStatus" + activity.currentGroupId, false);
                        data.storeBooleanCompletion("notificationLevelStatus" + activity.currentGroupId, false);
                        data.storeBooleanCompletion("notificationBadgeStatus" + activity.currentGroupId, false);
                    } else {
                        toggleNotify.setChecked(true);
                        toggleBadge.setChecked(true);
                        toggleLevel.setChecked(true);
                        data.storeBooleanCompletion("notificationStatus" + activity.currentGroupId, true);
                        data.storeBooleanCompletion("notificationLevelStatus" + activity.currentGroupId, true);
                        data.storeBooleanCompletion("notificationBadgeStatus" + activity.currentGroupId, true);
                    }
                    // Rebuilds the chat list so it reflects the new flags; the host's chatFragment
                    // must be non-null here or this throws.
                    activity.chatFragment.setAdapterForChat();

                });

                toggleBadge.setChecked(data.getBooleanCompletion("notificationBadgeStatus" + activity.currentGroupId));

                // The badge toggle logs an analytics event and stores only its own key, leaving
                // the master and level keys untouched.
                toggleBadge.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("action", "toggle badge button in settings clicked- groups");
                    hashMap.put("parent", "SettingsFragment");
                    Constants.tagEvent("button", hashMap);

                    if (!toggleBadge.isChecked()) {
                        toggleBadge.setChecked(false);
                        data.storeBooleanCompletion("notificationBadgeStatus" + activity.currentGroupId, false);

                    } else {
                        toggleBadge.setChecked(true);
                        data.storeBooleanCompletion("notificationBadgeStatus" + activity.currentGroupId, true);

                    }
                    activity.chatFragment.setAdapterForChat();

                });

                toggleLevel.setChecked(data.getBooleanCompletion("notificationLevelStatus" + activity.currentGroupId));

                // Same pattern as the badge toggle, for the level key only.
                toggleLevel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("action", "toggle level button in settings clicked- groups");
                    hashMap.put("parent", "SettingsFragment");
                    Constants.tagEvent("button", hashMap);

                    if (!toggleLevel.isChecked()) {
                        toggleLevel.setChecked(false);
                        data.storeBooleanCompletion("notificationLevelStatus" + activity.currentGroupId, false);
                    } else {
                        toggleLevel.setChecked(true);
                        data.storeBooleanCompletion("notificationLevelStatus" + activity.currentGroupId, true);

                    }

                    activity.chatFragment.setAdapterForChat();

                });

                // The row is disabled while the dialog is up, so repeated taps cannot stack
                // dialogs. setCancelable(false) means only Cancel or Confirm close it, and both
                // re-enable the row.
                leaveGroup.setOnClickListener(v -> {

                    leaveGroup.setEnabled(false);
                    final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setCancelable(false);
                    pDialog.showCancelButton(true);
                    pDialog.setTitleText("Leave Group");
                    pDialog.setContentText("Are you sure you want to leave the group ?");
                    pDialog.setConfirmText("Confirm");
                    pDialog.setCancelText("Cancel");
                    pDialog.setCancelClickListener(sDialog -> {
                        Constants.playRawFile(R.raw.unconvinced_610);
                        sDialog.dismissWithAnimation();
                        leaveGroup.setEnabled(true);

                    });
                    // On confirm: show the refresh indicator, clear isTimeline, run the host's
                    // Delete, then pass the host to ServerHelper.leaveGroup, in that order.
                    pDialog.setConfirmClickListener(sDialog -> {
                        Constants.playRawFile(R.raw.unconvinced_610);
                        activity.findViewById(R.id.refresh_message).setVisibility(View.VISIBLE);
                        pDialog.dismiss();
                        leaveGroup.setEnabled(true);
                        activity.isTimeline = false;
                        activity.Delete();
                        clientServerHelper.leaveGroup(activity);
                    });

                    // A failure to show the dialog is only logged, and the row then stays
                    // disabled.
                    try {
                        pDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                });

                // Same confirmation flow as leaving, but only the admin sees this row.
                deleteGroup.setOnClickListener(v -> {
                    deleteGroup.setEnabled(false);
                    final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setCancelable(false);
                    pDialog.showCancelButton(true);

                    pDialog.setTitleText("Delete Group");
                    pDialog.setContentText("Are you sure you want to delete the group ?");
                    pDialog.setConfirmText("Confirm");
                    pDialog.setCancelText("Cancel");
                    pDialog.setCancelClickListener(sDialog -> {
                        Constants.playRawFile(R.raw.unconvinced_610);
                        sDialog.dismissWithAnimation();
                        deleteGroup.setEnabled(true);

                    });
                    pDialog.setConfirmClickListener(sDialog -> {
                        Constants.playRawFile(R.raw.unconvinced_610);
                        sDialog.dismissWithAnimation();
                        // The row is re-enabled before the calls. Any exception from Delete or
                        // deleteGroup becomes a toast instead of propagating out of the dialog
                        // listener.
                        try {
                            activity.findViewById(R.id.refresh_message).setVisibility(View.VISIBLE);
                            deleteGroup.setEnabled(true);
                            activity.Delete();
                            clientServerHelper.deleteGroup(activity);
                        } catch (Exception e) {
                            ToastCompat.makeText(activity, "Sorry!We are unable to delete this group at the moment.Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    try {
                        pDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Edit, report and help each open SettingsHelperFragment in group_dialog_screen
                // and differ only in the int under key edit: 0, 1 and 2. The container is made
                // visible and inSubFragment set before the transaction is built.
                editGroup.setOnClickListener(v -> {
                    activity.inSubFragment = true;
                    editGroup.setEnabled(false);
                    activity.findViewById(R.id.group_dialog_screen).setVisibility(View.VISIBLE);
                    Fragment fragment = new SettingsHelperFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.group_dialog_screen, fragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("edit", 0);
                    // This back stack entry is named kl2, while report, help and remove-member use
                    // kl1.
                    transaction.addToBackStack("kl2");
                    fragment.setArguments(bundle);
                    transaction.commit();
                    // commit only schedules the transaction, so the row is re-enabled at once
                    // rather than after the sub-screen appears.
                    editGroup.setEnabled(true);
                });

                reportIssue.setOnClickListener(v -> {
                    activity.inSubFragment = true;
                    reportIssue.setEnabled(false);
                    activity.findViewById(R.id.group_dialog_screen).setVisibility(View.VISIBLE);

                    Fragment fragment = new SettingsHelperFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.group_dialog_screen, fragment);
                    transaction.addToBackStack("kl1");
                    Bundle bundle = new Bundle();
                    bundle.putInt("edit", 1);
                    fragment.setArguments(bundle);
                    transaction.commit();
                    reportIssue.setEnabled(true);
                });

                help.setOnClickListener(v -> {

                    help.setEnabled(false);
                    activity.inSubFragment = true;

                    activity.findViewById(R.id.group_dialog_screen).setVisibility(View.VISIBLE);
                    Fragment fragment = new SettingsHelperFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.group_dialog_screen, fragment);
                    transaction.addToBackStack("kl1");
                    Bundle bundle = new Bundle();
                    bundle.putInt("edit", 2);
                    fragment.setArguments(bundle);
                    transaction.commit();
                    help.setEnabled(true);

                });

                removeMember.setOnClickListener(v -> {
                    removeMember.setEnabled(false);
                    activity.inSubFragment = true;
                    activity.findViewById(R.id.group_dialog_screen).setVisibility(View.VISIBLE);

                    // Remove-member uses RemoveFragment with a boolean edit of false instead of
                    // SettingsHelperFragment's int codes.
                    Fragment fragment = new RemoveFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.group_dialog_screen, fragment);
                    transaction.addToBackStack("kl1");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("edit", false);
                    fragment.setArguments(bundle);
                    transaction.commit();
                    removeMember.setEnabled(true);
                });
            } else {
                // Offline, only the panel visibility changes; the member fetch, the admin check
                // and all listeners are skipped.
                view.findViewById(R.id.offline_messaging).setVisibility(View.VISIBLE);
                view.findViewById(R.id.online_messaging).setVisibility(View.GONE);
            }

        }
        // Returned whether or not the controls were wired.
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves the field unchanged; an Activity of another
        // type sets it to null, so onCreateView sees no host unless getActivity() supplies one.
        if (context instanceof Activity) {
            if (context instanceof GroupsBaseActivity) {
                activity = (GroupsBaseActivity) context;
            } else {
                activity = null;
            }
        }
    }

}
