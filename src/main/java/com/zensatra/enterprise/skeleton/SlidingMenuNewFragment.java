/*
 * Builds a slide-in menu as a DialogFragment: the header gets the user's name and profile picture,
 * each row gets an icon, and every tap goes through one listener into gotoClicked. A tap either
 * opens another screen and finishes the host activity, opens a dialog (app info, helpline), starts
 * a referral share through Branch, or starts a server sync. The host activity captured in onAttach
 * decides which close method handleMenuClose calls and which container holds the loading fragment
 * during a sync, and cancelProgressDialog and setUpdateMessage drive that loader. Loading state
 * for the groups screen is shared through InfoClass rather than kept in this fragment.
 */
package com.zensatra.enterprise.skeleton;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.database.databaseUpdation.DatabaseAsyncTask;
import com.zensatra.enterprise.databinding.FragmentSlidingMenuNewBinding;
import com.zensatra.enterprise.groups.GroupsBaseActivity;
import com.zensatra.enterprise.groups.InfoClass;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

public class SlidingMenuNewFragment extends DialogFragment {
    /**
     * Analytics parameter map reused across taps; each handler puts "name" and "parent" before
     * tagging, so keys from an earlier tap stay in the map until overwritten.
     */
    private Map<String, Object> bundleParams = new HashMap<>();
    private FragmentSlidingMenuNewBinding binding;
    private CompanyClass companyClass;
    private LoadingFragment loadingFragment;
    /**
     * currentActivity is set in onCreateView and read by cancelProgressDialog; activity is set in
     * onAttach and is used for navigation, dialogs and closing the menu.
     */
    private FragmentActivity currentActivity, activity;
    /**
     * Blocking progress dialog built when the user confirms a new-database download and handed to
     * DatabaseAsyncTask; it stays null until that confirm runs.
     */
    private AlertDialog downloadDialog;
    /**
     * Becomes true once any course history entry has a path number of 2 or more; it chooses which
     * live-class layout is visible.
     */
    private boolean enrolled = false;

    public SlidingMenuNewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context type leaves activity null, and the handlers below dereference it, so
        // the host is expected to be a FragmentActivity.
        if (context instanceof FragmentActivity)
            this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the menu layout through data binding; the binding's fields are the menu views
        // used below.
        binding = DataBindingUtil.inflate(inflater, 2131558705, container, false);
        // get() is called at once, so currentActivity keeps an ordinary reference to the host
        // activity.
        currentActivity = new WeakReference<>(getActivity()).get();

        View parentView = binding.getRoot();

        Constants.tagScreen("sliding menu page");
        companyClass = CompanyClass.getInstance();

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        // Hides a progress bar in the host's layout when one with this id exists; hosts without it
        // return null and are skipped.
        ProgressBar progressBar = new WeakReference<>(getActivity()).get().findViewById(2131365290);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Gender falls back to the stored value when the full user model has null or an empty
        // string; it is read later to pick a default avatar.
        String userGender = storeRetrieveDetails.getUserModelComplete().getGender();
        if (userGender == null || userGender.equals(""))
            userGender = storeRetrieveDetails.getUserGender();
        // Only a null first name falls back to the stored "userName"; an empty name is shown as it
        // is.
        String userFirstName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (userFirstName == null)
            userFirstName = storeRetrieveDetails.getStringUserDetails("userName", "");
        binding.tvUserName.setText(userFirstName);

        // Looks for profilePic.png in the app data directory, then profilePic1.png; if neither
        // exists a gender-based placeholder is loaded instead.
        File imageFile = new File(getActivity().getApplicationInfo().dataDir + "/imgs/profilePic.png");
        if (!imageFile.exists()) {
            imageFile = new File(getActivity().getApplicationInfo().dataDir + "/imgs/profilePic1.png");
        }
        RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
        builder.borderColor(Color.WHITE);
        builder.borderWidthDp(0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // The corner radius scales with screen width: on a 1080-pixel-wide screen 23.7 * 1080 /
        // 100 = 255.96, truncated to 255. The rounded transformation is applied only to a picture
        // file, not to the placeholders.
        builder.cornerRadiusDp((int) ((23.7f * width) / 100));
        builder.oval(false);
        Transformation transformation = builder.build();

        if (imageFile.exists()) {
            Picasso.get().load(imageFile).transform(transformation).into(binding.ivProfilePic);
        } else {
            // Any gender other than "female", compared case-insensitively, gets the second
            // placeholder; userGender has to be non-null here.
            if (userGender.equalsIgnoreCase("female")) {
                Picasso.get().load(2131231201).into(binding.ivProfilePic);
            } else {
                Picasso.get().load(2131231202).into(binding.ivProfilePic);
            }
        }

        // Any exception while walking the course history is printed, and enrolled keeps the value
        // it had reached; once an entry matches, the loop stops.
        try {
            for (CourseHistory courseHistory : storeRetrieveDetails.getCourseView().getCourseHistory()) {
                if (courseHistory.getCourse().getProperties().getPathNumber() >= 2) {
                    enrolled = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Picasso.get().load(2131231808).into(binding.ivProgress);
        Picasso.get().load(2131231803).into(binding.ivMyClasses);
        Picasso.get().load(2131231804).into(binding.ivMyPlan);
        Picasso.get().load(2131231809).into(binding.ivResources);

        Picasso.get().load(2131231801).into(binding.ivInviteFriends);
        Picasso.get().load(2131231817).into(binding.ivSync);
        Picasso.get().load(2131231813).into(binding.ivSettings);

        // With an update available, the app-info row shows another icon and label, and showAppInfo
        // opens the store page instead of the version dialog.
        if (!storeRetrieveDetails.isUpdateAvailable()) {
            Picasso.get().load(2131231792).into(binding.ivAppInfo);
        } else {
            Picasso.get().load(2131232587).into(binding.ivAppInfo);
            binding.tvAppInfo.setText(getResources().getText(2131822199));
        }

        // Every row and label routes to gotoClicked, which switches on the view id.
        binding.tvLiveClasses.setOnClickListener(clickListener);
        binding.ivProfilePic.setOnClickListener(clickListener);
        binding.tvUserName.setOnClickListener(clickListener);
        binding.tvMyProfile.setOnClickListener(clickListener);
        binding.tvUserName.setOnClickListener(clickListener);
        binding.llInviteFriends.setOnClickListener(clickListener);
        binding.llSync.setOnClickListener(clickListener);
        binding.llSettings.setOnClickListener(clickListener);
        binding.llAppInfo.setOnClickListener(clickListener);
        binding.flBackgroundMenu.setOnClickListener(clickListener);
        binding.llProgress.setOnClickListener(clickListener);
        binding.llMyClasses.setOnClickListener(clickListener);
        binding.llMyPlan.setOnClickListener(clickListener);
        binding.llResources.setOnClickListener(clickListener);
        binding.tvJoinNow.setOnClickListener(clickListener);
        binding.tvHelpLine.setOnClickListener(clickListener);

        // The invite row and the line above sync appear only for logged-in users, the same
        // condition openShare checks.
        binding.llInviteFriends.setVisibility(StoreRetrieveDetails.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.lineAboveSync.setVisibility(StoreRetrieveDetails.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);

        // With live classes enabled, non-enrolled users see the promotional layout and enrolled
        // users the live-classes row. Otherwise the row is made INVISIBLE, so it keeps its space
        // in the layout, and it is raised to the front of the z-order.
        if (companyClass != null && companyClass.hasLiveClassEnabled()) {
            binding.llUnlimitedLiveClassesLayout.setVisibility(enrolled ? View.GONE : View.VISIBLE);
            binding.llLiveClasses.setVisibility(enrolled ? View.VISIBLE : View.GONE);
        } else {
            binding.llUnlimitedLiveClassesLayout.setVisibility(View.GONE);
            binding.llLiveClasses.setVisibility(View.INVISIBLE);
            binding.llLiveClasses.bringToFront();
        }
        return parentView;
    }

    /**
     * A field initializer runs at construction, so the listener exists before onCreateView wires
     * the views.
     */
    private View.OnClickListener clickListener = view -> gotoClicked(view);

    /**
     * Sends the message with the link as plain text through the system chooser; url comes from the
     * Branch short-link callback.
     */
    private void linkShare(String url) {
        String message = "Download zensatra - An awesome app to learn and practice Spoken English.  " + url;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "INVITE FRIENDS"));
    }

    /**
     * Builds a Branch content object and link properties that carry the user's name and email as
     * control parameters, then requests a short URL asynchronously.
     */
    private void newShare() {
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle(getString(2131821965))
                .setContentDescription("Gain 250 coins for every friend who joins")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        LinkProperties linkProperties = new LinkProperties()
                .setChannel("Android")
                .setFeature("share option")
                .addControlParameter("name", StoreRetrieveDetails.getInstance().getUserName())
                .addControlParameter("email", StoreRetrieveDetails.getInstance().getUserEmail());

        // On success the link is stored under "shareLink" and shared; when error is set, the
        // callback does nothing at all.
        buo.generateShortUrl(ApplicationClass.getContext(), linkProperties, (url, error) -> {
            if (error == null) {
                StoreRetrieveDetails.getInstance().storeStringUserDetails("shareLink", url);
                linkShare(url);
            }
        });
    }

    /**
     * From the settings screen this only closes the menu; from any other host it starts
     * SettingsActivity and finishes the host.
     */
    private void openSettings() {
        bundleParams.put("name", "settings");
        bundleParams.put("parent", SlidingMenuNewFragment.class.getSimpleName());
        Constants.tagEvent("button", bundleParams);

        if (activity instanceof SettingsActivity)
            handleMenuClose();
        else {
            Intent settingsIntent = new Intent(activity, SettingsActivity.class);
            startActivity(settingsIntent);
            activity.finish();
        }
    }

    /**
     * The first tag sends the shared map with whatever keys the previous handler left; a separate
     * local map describes the referral. Logged-out users get no share.
     */
    private void openShare() {
        Constants.tagEvent("button", bundleParams);
        if (StoreRetrieveDetails.getInstance().isLoggedIn()) {
            Map<String, Object> bundleParams = new HashMap<>();
            bundleParams.put("name", "invite");
            bundleParams.put("action", "share button for referral");
            bundleParams.put("parent", "ReferralActivity");
            Constants.tagEvent("button", bundleParams);
            newShare();
        }
    }

    /**
     * Without a pending update, shows a dialog with the app and database versions. When a newer
     * database is flagged, the dialog is a warning whose confirm button starts the download. With
     * an update pending, it opens the store listing instead.
     */
    private void showAppInfo() {
        bundleParams.put("name", "app info");
        bundleParams.put("parent", SlidingMenuNewFragment.class.getSimpleName());
        Constants.tagEvent("button", bundleParams);

        final StoreRetrieveDetails myLocalDB = StoreRetrieveDetails.getInstance();
        if (!myLocalDB.isUpdateAvailable()) {
            try {
                SweetAlertDialog sweetAlertDialog;
                // The host activity serves as the context for both dialogs and for the download
                // task.
                final Context context = activity;
                if (Constants.checkForNewDB()) {
                    sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("New Database Available");
                    sweetAlertDialog.setConfirmText(getString(2131821009));
                    final SweetAlertDialog alertDialog = sweetAlertDialog;

                    // On confirm, shows a non-cancelable progress dialog, closes the warning, and
                    // starts DatabaseAsyncTask on a background thread unless "tryingDownloadFlag"
                    // is already set.
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        downloadDialog = null;
                        try {
                            final LayoutInflater inflater = activity.getLayoutInflater();
                            View alertLayout;
                            alertLayout = inflater.inflate(2131558575, null);
                            downloadDialog = new AlertDialog.Builder(context).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.setCancelable(false);
                            downloadDialog.setView(alertLayout);
                            try {
                                // A failure to show the progress dialog is only printed; the
                                // warning is still closed and the download still starts.
                                downloadDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            alertDialog.dismissWithAnimation();
                            alertDialog.cancel();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This flag is the guard against starting a second download; the task gets
                        // downloadDialog, which is null if building it threw.
                        if (!myLocalDB.getBooleanCompletion("tryingDownloadFlag")) {
                            BackgroundThreadExecutor executor = Needle.onBackgroundThread();
                            executor.withThreadPoolSize(200);
                            executor.execute(new DatabaseAsyncTask(downloadDialog, context, activity));
                        } else
                            ToastCompat.makeText(ApplicationClass.getContext(), "Already downloading in background. Please try again later!", Toast.LENGTH_SHORT).show();
                    });
                } else
                    sweetAlertDialog = new SweetAlertDialog(context, 9);
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.setCustomImage(2131231628);
                // The DB version shown is the larger of the stored "localVersionDB" progress value
                // and DatabaseHelper.DATABASE_VERSION; for example, stored 12 against 10 shows 12,
                // and stored 8 shows 10.
                sweetAlertDialog.setContentText("App Version " + Constants.getAppVersion() + "\n" + "DB Version " + (myLocalDB.getIntegerProgress(
                        "localVersionDB",
                        DatabaseHelper.DATABASE_VERSION) > DatabaseHelper.DATABASE_VERSION ? myLocalDB.getIntegerProgress("localVersionDB",
                        DatabaseHelper.DATABASE_VERSION) : DatabaseHelper.DATABASE_VERSION) + "\n");
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                ToastCompat.makeText(ApplicationClass.getContext(), getString(2131821092), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // If no installed app can handle the store link, a toast is shown instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zensatra.enterprise&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(2131821092), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shown in the host's fragment manager under the tag "helpLineDialog"; gotoClicked closes the
     * menu just before calling this.
     */
    private void showHelpLine() {
        final DialogFragment helpLiveLineDialogFragment = HelpLineDialogFragment.newInstance();
        final FragmentManager manager = activity.getSupportFragmentManager();
        helpLiveLineDialogFragment.setCancelable(true);
        helpLiveLineDialogFragment.show(manager, "helpLineDialog");
    }

    /**
     * Needs network, and without it only a toast appears. For each known host type it closes the
     * menu, reveals that host's loading container, creates a LoadingFragment in it and posts a
     * first message before forwarding the sync.
     */
    private void syncData() {
        bundleParams.put("name", "sync");
        bundleParams.put("parent", SlidingMenuNewFragment.class.getSimpleName());
        Constants.tagEvent("button", bundleParams);

        if (Constants.isNetworkAvailable()) {
            handleMenuClose();
            // Each branch creates loadingFragment before setUpdateMessage, which writes into it.
            // The groups branch instead sets InfoClass.isLoading, so both setUpdateMessage and
            // cancelProgressDialog use the groups screen's own loader.
            if (activity instanceof HomePageActivity) {
                activity.findViewById(2131363177).setVisibility(View.VISIBLE);
                WeakReference<FragmentActivity> contextRef = new WeakReference<>(getActivity());
                loadingFragment = LoadingFragment.newInstance(contextRef.get().getSupportFragmentManager(), 2131363177);
                setUpdateMessage("Starting sync");
            } else if (activity instanceof SettingsActivity) {
                activity.findViewById(2131363176).setVisibility(View.VISIBLE);
                WeakReference<FragmentActivity> contextRef = new WeakReference<>(getActivity());
                loadingFragment = LoadingFragment.newInstance(contextRef.get().getSupportFragmentManager(), 2131363176);
                setUpdateMessage("Starting sync");
            } else if (activity instanceof ReviewActivity) {
                activity.findViewById(2131363178).setVisibility(View.VISIBLE);
                WeakReference<FragmentActivity> contextRef = new WeakReference<>(getActivity());
                loadingFragment = LoadingFragment.newInstance(contextRef.get().getSupportFragmentManager(), 2131363178);
                setUpdateMessage("Starting sync");
            } else if (activity instanceof GroupsBaseActivity) {
                InfoClass.getInstance().isLoading = true;
                activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                setUpdateMessage("Starting sync");
            } else if (activity instanceof ZensatraTalkActivity) {
                WeakReference<FragmentActivity> contextRef = new WeakReference<>(getActivity());
                loadingFragment = LoadingFragment.newInstance(contextRef.get().getSupportFragmentManager(), 2131363176);
                activity.findViewById(2131363176).setVisibility(View.VISIBLE);
                setUpdateMessage("Starting sync");
            }

            // This fragment is passed to forwardSync although handleMenuClose has already begun
            // removing it from the host; hosts not listed above get no loader.
            ServerHelper.getInstance().forwardSync(this, null);
        } else {
            ToastCompat.makeText(activity, getString(2131821585), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the sync UI. On groups screens it reverses the shared loader, clears isLoading, hides
     * the container and restarts GroupsBaseActivity. Other hosts reverse this fragment's loader
     * and hide their container one second later. A success or failure toast then uses the
     * application context, which outlives the menu.
     */
    public void cancelProgressDialog(boolean success) {
        try {
            // Either the shared flag or a groups host selects the groups loader.
            if (InfoClass.getInstance().isLoading || currentActivity instanceof GroupsBaseActivity) {
                InfoClass.getInstance().groupsBaseActivity.loadingFragment.reverseLoading();
            } else {
                loadingFragment.reverseLoading();
            }
            // new Handler() binds to the calling thread's looper, so this call needs a thread that
            // has one; runOnUiThread then moves the hide onto the UI thread.
            Handler handler = new Handler();
            if (!InfoClass.getInstance().isLoading) {
                if (currentActivity != null)
                    handler.postDelayed(() -> currentActivity.runOnUiThread(() -> {
                        if (currentActivity instanceof HomePageActivity) {
                            currentActivity.findViewById(2131363177).setVisibility(View.GONE);
                        } else if (currentActivity instanceof SettingsActivity) {
                            currentActivity.findViewById(2131363176).setVisibility(View.GONE);
                        } else if (currentActivity instanceof ReviewActivity) {
                            currentActivity.findViewById(2131363178).setVisibility(View.GONE);
                        } else if (currentActivity instanceof ZensatraTalkActivity) {
                            currentActivity.findViewById(2131363176).setVisibility(View.GONE);
                        }
                    }), 1000);
            } else {

                // The flag is cleared before the restart, so the next sync from another screen
                // takes the non-groups path.
                InfoClass.getInstance().isLoading = false;
                InfoClass.getInstance().groupsBaseActivity.findViewById(R.id.container).setVisibility(View.GONE);
                // The groups screen is refreshed by finishing the current instance and starting a
                // new one.
                Intent intent = new Intent(InfoClass.getInstance().groupsBaseActivity, GroupsBaseActivity.class);
                InfoClass.getInstance().groupsBaseActivity.finish();
                InfoClass.getInstance().groupsBaseActivity.startActivity(intent);
            }
            if (success) {
                ToastCompat.makeText(ApplicationClass.getContext(), ApplicationClass.getContext().getString(2131822089), Toast.LENGTH_SHORT).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), ApplicationClass.getContext().getString(2131822090), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, such as a null loadingFragment, is printed and skips the remaining
            // steps, including the toast.
            e.printStackTrace();
        }
    }

    /**
     * Empty body, so calls have no effect.
     */
    public void reverseAnimation(int which) {
    }

    /**
     * Starts the same guarded download as the confirm button, passing downloadDialog even when it is
     * still null.
     */
    public void checkDBAfterAuth() {
        // The local copy shadows the field and is passed both as the context and as the activity.
        FragmentActivity activity = this.activity;
        final StoreRetrieveDetails myLocalDB = StoreRetrieveDetails.getInstance();
        // The same "tryingDownloadFlag" guard as the app-info confirm, with its own toast when a
        // download is already running.
        if (!myLocalDB.getBooleanCompletion("tryingDownloadFlag")) {
            BackgroundThreadExecutor executor = Needle.onBackgroundThread();
            executor.withThreadPoolSize(200);
            executor.execute(new DatabaseAsyncTask(downloadDialog, activity, activity));
        } else
            ToastCompat.makeText(ApplicationClass.getContext(), "Already downloading in background.Please try again later!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays a click sound for every view except one id, then dispatches by id. The screen-opening
     * cases finish the host activity, and unmatched ids close the menu.
     */
    private void gotoClicked(View v) {
        // this view neither plays the click sound nor closes the menu
        if (v.getId() != 2131367971) {
            Constants.playRawFile(2131755018);
        }
        switch (v.getId()) {

            // Three ids share the settings action.
            case 2131364797:
            case 2131365242:
            case 2131368131:
                openSettings();
                break;

            case 2131365132:
                showAppInfo();
                break;

            case 2131365179:
                // With live classes enabled, the invite row opens InviteAndEarnActivity and
                // finishes the host; otherwise it falls back to the Branch referral share.
                if (companyClass != null && companyClass.hasLiveClassEnabled()) {
                    startActivity(InviteAndEarnActivity.newIntent(activity));
                    activity.finish();
                } else {
                    openShare();
                }
                break;

            case 2131365188:
                startActivity(MyClassesActivity.newIntent(activity));
                activity.finish();
                break;

            case 2131365189:
                startActivity(MyPlanActivity.newIntent(activity));
                activity.finish();
                break;

            case 2131365228:
                startActivity(MyProgressActivity.newIntent(activity));
                activity.finish();
                break;

            case 2131365233:
                startActivity(ResourcesActivity.newIntent(activity, null, SlidingMenuNewFragment.class.getSimpleName()));
                activity.finish();
                break;

            case 2131365257:
                syncData();
                break;

            // The menu is closed before the helpline dialog opens; showHelpLine still reads
            // activity, which handleMenuClose does not clear.
            case 2131367961:
                handleMenuClose();
                showHelpLine();
                break;

            case 2131367967:
                startActivity(ZensatraTalkActivity.newIntent(activity));
                activity.finish();
                break;

            default:
                // Unmatched ids such as the background close the menu, while the excluded id does
                // nothing at all.
                if (v.getId() != 2131367971)
                    handleMenuClose();
        }
    }

    /**
     * Lets the host reset its menu state and then removes this fragment with an exit animation.
     * For ZensatraTalkActivity only the menuOpened flag is cleared.
     */
    public void handleMenuClose() {
        // Host types not listed here skip straight to the removal.
        if (activity instanceof HomePageActivity)
            ((HomePageActivity) activity).closeMenuFragment();
        else if (activity instanceof SettingsActivity)
            ((SettingsActivity) activity).closeMenuPage();
        else if (activity instanceof ReviewActivity)
            ((ReviewActivity) activity).closeMenuPage();
        else if (activity instanceof GroupsBaseActivity)
            ((GroupsBaseActivity) activity).closeMenuPage();
        else if (activity instanceof ZensatraTalkActivity)
            ((ZensatraTalkActivity) activity).menuOpened = false;

        // A null activity skips removal entirely; commit() schedules the transaction
        // asynchronously, so the fragment is removed after this method returns.
        if (activity != null)
            activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.anim_7f010045).remove(this).commit();
    }

    /**
     * Groups screens write into the shared groups loader and others into this fragment's; any
     * exception, such as a missing loader, is logged through Timber and ignored.
     */
    public void setUpdateMessage(String message) {
        try {
            if (GroupsBaseActivity.inGroups) {
                InfoClass.getInstance().groupsBaseActivity.loadingFragment.setMessageText(message);
            } else {
                loadingFragment.setMessageText(message);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
