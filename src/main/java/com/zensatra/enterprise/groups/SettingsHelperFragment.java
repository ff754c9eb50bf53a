/*
 * Shows one of three panels inside the groups screen's fragment holder, chosen by the integer
 * "edit" argument: editing the group's name and image, reporting an issue, or help. onAttach
 * stores the host GroupsBaseActivity, onCreate reads the mode, and onCreateView inflates the
 * layout, binds the views and calls the matching setup method. The edit panel reads and writes the
 * shared InfoClass singleton for the activity's currentGroupId, copies changes to a Firebase
 * database node and to the server through ServerHelper, and updates the activity's header. Each
 * panel hides the fragment holder when it finishes, and edit, help and cancel also pop the back
 * stack.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

//create a layout for edit, helper also here
public class SettingsHelperFragment extends BaseFragment {

    /**
     * Report text built by appending one line per checked box and the typed issue; it starts
     * empty, so an empty string means nothing was selected.
     */
    private String bodyMail = "";
    private View rootHelper;
    private GroupsBaseActivity activity;
    /**
     * Panel mode from the arguments: 0 edit, 1 report, 2 help; stays 0 when no arguments are
     * given.
     */
    private int editFrag;
    private InfoClass infoClass;
    private FragmentManager fragmentManager;
    private DatabaseReference mDatabase2;
    private GridView gridview;
    /**
     * Index into Constants.groupImages for the image that will be saved; it is written to the
     * database as its decimal string.
     */
    private int imageValue = 0;
    private EditText editName, writeIssue, editTextHelp;
    private TextView editButton;
    private RecyclerView memberList;
    private Button reportIssue;
    private CheckBox checkCreateFail, checkJoinFail, checkAbusive, checkSecurity, checkWrongMember;
    private LinearLayout gridViewParent, reportIssueLayout, layoutCreateFail, layoutAbusive, layoutJoinFail,
            layoutSecurity, layoutWrongMember;
    private RelativeLayout editLayout;
    private Typeface tf;
    private ServerHelper clientServerHelper;

    private void EditGroupInfo() {
        // Seeds the selection with the current image, so saving without picking a new one keeps
        // the existing index.
        imageValue = infoClass.groupClasses.get(activity.currentGroupId).getGroupImage();
        // Shows the placeholder first, then requests the group's real image into the same view.
        Picasso.get().load(R.drawable.no_image).into((ImageView) rootHelper.findViewById(R.id.group_image_se));
        Picasso.get().load(Constants.groupImages[infoClass.groupClasses.get(activity.currentGroupId).getGroupImage()]).into((ImageView) rootHelper.findViewById(R.id.group_image_se));
        ((EditText) rootHelper.findViewById(R.id.edit_group_name)).setText(infoClass.groupClasses.get(activity.currentGroupId).getGroupName());

        // The rest of the setup waits for the first layout pass of the inflated view.
        ViewTreeObserver vto = rootHelper.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the setup and its listeners run a single time rather than on
                // every later layout pass.
                rootHelper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                editLayout.setVisibility(View.VISIBLE);
                try {
                    // Points at the "info" child of the groups entry named by myGroups at
                    // selectedGroupNumber; the name and image writes below go there.
                    mDatabase2 = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/" + infoClass.myGroups.get(activity.selectedGroupNumber) + "/info");
                    // requireNonNull throws when the current group has no member list, which lands
                    // in the catch below and restarts the activity.
                    RecyclerView.Adapter adapter = new MemberSelectAdapter(SettingsHelperFragment.this, Objects.requireNonNull(infoClass.memberClasses.get(activity.currentGroupId)), true, null);
                    adapter.notifyDataSetChanged();
                    memberList.setLayoutManager(new LinearLayoutManager(getContext()));
                    memberList.setAdapter(adapter);
                    rootHelper.findViewById(R.id.group_image_se).setOnClickListener(view -> {
                        gridViewParent.setVisibility(View.VISIBLE);
                        gridview.setAdapter(new GroupImageGridAdapter(getContext(), Constants.groupImages));
                        // The tapped position is the image index, e.g. the third cell sets
                        // imageValue to 2 and loads Constants.groupImages[2].
                        gridview.setOnItemClickListener((parent, v, position, id) -> {
                            Picasso.get().load(Constants.groupImages[position]).into((ImageView) rootHelper.findViewById(R.id.group_image_se));
                            imageValue = position;
                            gridViewParent.setVisibility(View.GONE);
                        });
                    });

                    // Save logs the tap, writes the name when one was typed, then always writes
                    // the image and closes the panel.
                    editButton.setOnClickListener(view -> {
                        Map<String, Object> extraData = new HashMap<>();
                        extraData.put("name", "edit");
                        extraData.put("group name", editName.getText().toString());
                        extraData.put("group pic", "" + imageValue);
                        extraData.put("group id", activity.currentGroupId);
                        extraData.put("parent", "SettingsFragment");
                        Constants.tagEvent("button", extraData);
                        // An empty name skips the local name, the header, the database name and
                        // the server edit, but the image is still saved below.
                        if (!editName.getText().toString().equals("")) {
                            // Newlines are stripped before storing, so "My\nTeam" is saved and
                            // shown as "MyTeam"; the same stripped text goes to the header and the
                            // database.
                            infoClass.groupClasses.get(activity.currentGroupId).setGroupName(editName.getText().toString().replace("\n", ""));
                            activity.groupName.setText(editName.getText().toString().replace("\n", ""));
                            mDatabase2.child("name").setValue(editName.getText().toString().replace("\n", ""));
                            // Sends the name just stored locally, so the server receives the
                            // stripped text along with the image index as a string.
                            clientServerHelper.editInfo(infoClass.groupClasses.get(activity.currentGroupId).getGroupName(), "" + imageValue, activity.currentGroupId);
                        }
                        infoClass.groupClasses.get(activity.currentGroupId).setGroupImage(imageValue);
                        Picasso.get().load(Constants.groupImages[imageValue]).into((ImageView) activity.findViewById(R.id.group_image));

                        // The database write is made after the local model and header image are
                        // already updated.
                        mDatabase2.child("image").setValue("" + imageValue);
                        rootHelper.findViewById(R.id.edit_layout).setVisibility(View.GONE);
                        activity.inSubFragment = false;
                        // Closing the holder and popping the back stack only log a failure; the
                        // edits above are already applied.
                        try {
                            activity.findViewById(R.id.fragment_holder).setVisibility(View.GONE);
                            fragmentManager.popBackStackImmediate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(activity, GroupsBaseActivity.class);
                    activity.finish();
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Help only shows its layout and wires back, which logs the tap, hides the holder and report
     * layout, and pops the back stack.
     */
    private void Help() {
        rootHelper.findViewById(R.id.helpLayout).setVisibility(View.VISIBLE);
        editTextHelp.setTypeface(tf);
        rootHelper.findViewById(R.id.back).setOnClickListener(view -> {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("name", "back");
            extraData.put("parent", "SettingsFragment");
            Constants.tagEvent("button", extraData);

            activity.findViewById(R.id.fragment_holder).setVisibility(View.GONE);
            reportIssueLayout.setVisibility(View.GONE);
            fragmentManager.popBackStackImmediate();
        });
    }

    private void ReportIssue() {
        reportIssueLayout.setVisibility(View.VISIBLE);
        // Cancel closes the report panel without sending, clearing inSubFragment and popping the
        // back stack.
        rootHelper.findViewById(R.id.cancel_report).setOnClickListener(view -> {
            activity.inSubFragment = false;
            activity.findViewById(R.id.fragment_holder).setVisibility(View.GONE);
            reportIssueLayout.setVisibility(View.GONE);
            fragmentManager.popBackStackImmediate();
        });
        reportIssue.setOnClickListener(view -> {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("name", "report issue");
            extraData.put("group id", activity.currentGroupId);
            extraData.put("parent", "SettingsFragment");
            Constants.tagEvent("button", extraData);

            // Each checked box adds its own line, e.g. abusive and security with "spam" typed
            // gives "\nAbusive content in a group\nSecurity issue\nspam".
            if (checkAbusive.isChecked())
                bodyMail += "\nAbusive content in a group";
            if (checkSecurity.isChecked())
                bodyMail += "\nSecurity issue";
            if (checkJoinFail.isChecked())
                bodyMail += "\njoin failed";
            if (checkCreateFail.isChecked())
                bodyMail += "\ncreate failed";
            if (checkWrongMember.isChecked())
                bodyMail += "\nwrong member info";
            if (!writeIssue.getText().toString().equals(""))
                bodyMail += "\n" + writeIssue.getText().toString();
            // A report is sent only when some text was built; otherwise a toast asks for a
            // selection.
            if (bodyMail != null && !bodyMail.isEmpty()) {
                clientServerHelper.sendReport(activity, bodyMail, activity.currentGroupId);

            } else {
                ToastCompat.makeText(getContext(), "Please select an issue", Toast.LENGTH_SHORT).show();
            }

            // Whether sent or not, the report layout and holder are hidden, but the back stack is
            // not popped here.
            activity.inSubFragment = false;
            reportIssueLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.fragment_holder).setVisibility(View.GONE);
        });

        // Tapping the whole row flips its checkbox, so each row acts as one large toggle.
        layoutAbusive.setOnClickListener(view -> {
            if (!checkAbusive.isChecked())
                checkAbusive.setChecked(true);
            else checkAbusive.setChecked(false);
        });
        layoutCreateFail.setOnClickListener(view -> {
            if (!checkCreateFail.isChecked())
                checkCreateFail.setChecked(true);
            else checkCreateFail.setChecked(false);
        });
        layoutJoinFail.setOnClickListener(view -> {
            if (!checkJoinFail.isChecked())
                checkJoinFail.setChecked(true);
            else checkJoinFail.setChecked(false);
        });
        layoutSecurity.setOnClickListener(view -> {
            if (!checkSecurity.isChecked())
                checkSecurity.setChecked(true);
            else checkSecurity.setChecked(false);
        });
        layoutWrongMember.setOnClickListener(view -> {
            if (!checkWrongMember.isChecked())
                checkWrongMember.setChecked(true);
            else checkWrongMember.setChecked(false);
        });

    }

    /**
     * Casts the host directly, so a host that is not a GroupsBaseActivity throws here; the Context
     * overload below sets null instead.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GroupsBaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "edit" key yields 0 from getInt, which selects the edit panel.
            editFrag = getArguments().getInt("edit");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootHelper = inflater.inflate(R.layout.edit_group, container, false);
        // Falls back to getActivity when neither onAttach overload stored a host.
        if (activity == null && getActivity() != null)
            activity = (GroupsBaseActivity) getActivity();
        // Without a host the inflated layout is returned with no views bound and no panel set up.
        if (activity != null) {
            infoClass = InfoClass.getInstance();
            fragmentManager = activity.getSupportFragmentManager();
            tf = ResourcesCompat.getFont(activity, R.font.baloobhaijaan);
            clientServerHelper = ServerHelper.getInstance();
            memberList = rootHelper.findViewById(R.id.member_list);
            gridview = rootHelper.findViewById(R.id.gridview);
            editLayout = rootHelper.findViewById(R.id.edit_layout);
            gridViewParent = rootHelper.findViewById(R.id.grid_layout);
            editButton = rootHelper.findViewById(R.id.edit_button);
            reportIssueLayout = rootHelper.findViewById(R.id.sec_settings_report);
            layoutAbusive = rootHelper.findViewById(R.id.linearAbusive);
            layoutCreateFail = rootHelper.findViewById(R.id.linearCreateFail);
            layoutJoinFail = rootHelper.findViewById(R.id.linearJoinFail);
            layoutSecurity = rootHelper.findViewById(R.id.linearSecurity);
            layoutWrongMember = rootHelper.findViewById(R.id.linearWrongMember);

            checkAbusive = rootHelper.findViewById(R.id.checkBoxAbusive);
            checkCreateFail = rootHelper.findViewById(R.id.checkBoxCreateFail);
            checkJoinFail = rootHelper.findViewById(R.id.checkBoxJoinFail);
            checkSecurity = rootHelper.findViewById(R.id.checkBoxSecurity);
            checkWrongMember = rootHelper.findViewById(R.id.checkBoxWrongMembers);

            editName = rootHelper.findViewById(R.id.edit_group_name);
            writeIssue = rootHelper.findViewById(R.id.showIssue);
            reportIssue = rootHelper.findViewById(R.id.sendMail);
            editTextHelp = rootHelper.findViewById(R.id.editTextHelp);

            // Help stays hidden unless mode 2 shows it.
            rootHelper.findViewById(R.id.helpLayout).setVisibility(View.GONE);

            // Mode values other than 0, 1 or 2 leave the inflated layout with nothing wired.
            switch (editFrag) {
                case 0:
                    EditGroupInfo();
                    break;
                case 1:
                    ReportIssue();
                    break;
                case 2:
                    Help();
                    break;
            }
        }

        return rootHelper;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host only when it is a GroupsBaseActivity, and null for any other Activity.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
            this.activity = activity instanceof GroupsBaseActivity ? (GroupsBaseActivity) activity : null;
        }
    }
}
