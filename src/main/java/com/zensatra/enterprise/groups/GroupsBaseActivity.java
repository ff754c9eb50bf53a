package com.zensatra.enterprise.groups;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

/**
 * Host of the groups screens. The list of the user's groups (GroupsPageFragment) and the create
 * and join pages live in groups_base_activity_container. Opening a group shows its timeline: the
 * group's name and image over three tabs, chat, leaderboard and settings. The fragments read and
 * write the public fields below directly.
 */
public class GroupsBaseActivity extends BaseFragmentActivity {

    private static final int CONTACTS_PERMISSION_REQUEST = 7;

    /**
     * true while the groups screens are open; a group message then raises no notification
     */
    public static boolean inGroups = false;
    /**
     * true while the list of groups is the page shown
     */
    public static boolean inGroupPageFragment = false;

    /**
     * id of the open group, and its position in InfoClass.myGroups
     */
    public String currentGroupId;
    public int selectedGroupNumber;
    /**
     * true while a group's timeline is shown
     */
    public boolean isTimeline = false;
    public ChatFragment chatFragment;
    public LeaderBoardFragment leaderboard;
    /**
     * title of the open group's timeline
     */
    public TextView groupName;
    /**
     * true while a page is open over the timeline (member info, invite, settings pages)
     */
    public boolean inSubFragment = false;
    /**
     * true while the invite panel of the leaderboard is open
     */
    public boolean fromContacts = false;
    public boolean createJoinOpen = false;
    public boolean fetching = false;
    /**
     * set to open the newest group once the list of groups grows
     */
    public boolean forceCallEnabled = false;
    /**
     * skill scores of the member picked on the leaderboard, and that member's position
     */
    public String listening, reading, speaking, writing;
    public int selectedMember;
    public boolean menuOpened = false;
    public boolean closed = false;
    public SlidingMenuNewFragment sFragment;
    public LoadingFragment loadingFragment;
    /**
     * Firebase references with the listener attached to each, same position in both lists
     */
    public ArrayList<DatabaseReference> references = new ArrayList<>();
    public ArrayList<ValueEventListener> listeners = new ArrayList<>();

    private LinearLayout timelineLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private InfoClass infoClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups_base);
        Constants.tagScreen("groups");

        inGroups = true;
        infoClass = InfoClass.getInstance();
        infoClass.groupsBaseActivity = this;

        timelineLayout = findViewById(R.id.container_groups);
        groupName = findViewById(R.id.group_name);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.sliding_tabs);

        // The loading screen covers the page until GroupsPageFragment has read the groups.
        findViewById(R.id.container).setVisibility(View.VISIBLE);
        loadingFragment = LoadingFragment.newInstance(getSupportFragmentManager(), R.id.container);
        showGroupsPage();
    }

    /**
     * Puts a fresh list of groups into the page container.
     */
    private void showGroupsPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.groups_base_activity_container, new GroupsPageFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the timeline of the group in currentGroupId.
     */
    public void startTimeline() {
        isTimeline = true;
        inGroupPageFragment = false;
        GroupClass groupClass = infoClass.groupClasses.get(currentGroupId);
        if (groupClass != null) {
            groupName.setText(groupClass.getGroupName());
            if (groupClass.getGroupImage() != null) {
                Picasso.get().load(Constants.groupImages[groupClass.getGroupImage()]).into((ImageView) findViewById(R.id.group_image));
            }
        }
        timelineLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new TabPageAdapterGroups(getSupportFragmentManager(), this));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Closes the timeline and shows the list of groups again, read afresh.
     */
    private void closeTimeline() {
        isTimeline = false;
        viewPager.setAdapter(null);
        timelineLayout.setVisibility(View.GONE);
        chatFragment = null;
        leaderboard = null;
        showGroupsPage();
    }

    /**
     * Reads the members of the open group from groups/&lt;id&gt;/members (user id to name, image,
     * score and fb_id) into InfoClass.memberClasses, once. The leaderboard then lists them; the
     * settings page hides its refresh message.
     */
    public void FetchMember(Fragment fragment) {
        final String groupId = currentGroupId;
        final DatabaseReference reference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/" + groupId + "/members");
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                reference.removeEventListener(this);
                ArrayList<MemberClass> members = new ArrayList<>();
                if (dataSnapshot.getValue() instanceof Map) {
                    for (Object userId : ((Map<?, ?>) dataSnapshot.getValue()).keySet()) {
                        DataSnapshot member = dataSnapshot.child(String.valueOf(userId));
                        MemberClass memberClass = new MemberClass();
                        memberClass.setUserId(String.valueOf(userId));
                        if (member.child("name").getValue() != null) {
                            memberClass.setUserName(String.valueOf(member.child("name").getValue()));
                        }
                        if (member.child("image").getValue() != null) {
                            memberClass.setImageUrl(String.valueOf(member.child("image").getValue()));
                        }
                        if (member.child("fb_id").getValue() != null) {
                            memberClass.setFbId(String.valueOf(member.child("fb_id").getValue()));
                        }
                        if (member.child("score").getValue() != null) {
                            memberClass.setScore(Long.parseLong(String.valueOf(member.child("score").getValue())));
                        }
                        members.add(memberClass);
                    }
                }
                infoClass.memberClasses.put(groupId, members);
                infoClass.fetchMember.put(groupId, true);

                if (fragment instanceof LeaderBoardFragment) {
                    ((LeaderBoardFragment) fragment).setAdapterForList();
                } else if (fragment instanceof SettingsFragment) {
                    findViewById(R.id.refresh_message).setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(GroupsBaseActivity.this, R.string.something_wrong, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Forgets the open group on this device after the user left or deleted it, and goes back to
     * the list of groups. currentGroupId is kept for the server request that follows.
     */
    public void Delete() {
        int position = infoClass.myGroups.indexOf(currentGroupId);
        if (position >= 0) {
            infoClass.myGroups.remove(position);
            if (position < infoClass.notificationNumbers.size()) {
                infoClass.notificationNumbers.remove(position);
            }
        }
        infoClass.groupClasses.remove(currentGroupId);
        infoClass.memberClasses.remove(currentGroupId);
        infoClass.fetchMember.remove(currentGroupId);
        closeTimeline();
    }

    /**
     * Opens the phone's contacts to invite them to the open group by SMS, asking for the contacts
     * permission first when it is missing.
     */
    public void callContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
            return;
        }
        findViewById(R.id.inviteOptions).setVisibility(View.GONE);
        findViewById(R.id.fragment_container5).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("C");
        transaction.replace(R.id.fragment_container5, new ContactFragment());
        transaction.commit();
    }

    /**
     * Shares the open group's name and code on Facebook. Called from the invite panel, and by
     * Login once the Facebook sign-in made for the invite has finished.
     */
    public void callInvites() {
        infoClass.inLoginInvite = false;
        findViewById(R.id.Login_Container).setVisibility(View.GONE);
        findViewById(R.id.fragment_container5).setVisibility(View.VISIBLE);
        findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
        findViewById(R.id.inviteOptions).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_facebook_share).setOnClickListener(view -> callContacts());

        GroupClass groupClass = infoClass.groupClasses.get(currentGroupId);
        if (groupClass != null) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.zensatra.enterprise&hl=en"))
                    .setQuote("Hey there! Join  my zensatra group  *" + groupClass.getGroupName() + "*  using the code : ' " + groupClass.getGroupCode() + " '.")
                    .build();
            ShareDialog.show(this, content);
        }
    }

    /**
     * Called by the sliding menu as it closes: the groups page hides the menu container.
     */
    public void closeMenuPage() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.groups_base_activity_container);
        if (page instanceof GroupsPageFragment) {
            ((GroupsPageFragment) page).closeMenuPage();
        } else {
            menuOpened = false;
        }
    }

    /**
     * Back closes, in this order: the menu, a page open over the timeline, the timeline, the
     * create or join page. From the list of groups it returns to the home page.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (menuOpened && sFragment != null) {
            sFragment.handleMenuClose();
        } else if (inSubFragment) {
            inSubFragment = false;
            if (fromContacts) {
                fromContacts = false;
                infoClass.inLoginInvite = false;
                boolean pagePushed = fragmentManager.findFragmentById(R.id.fragment_container5) != null
                        || fragmentManager.findFragmentById(R.id.fbLoginInvite) != null;
                findViewById(R.id.fragment_container5).setVisibility(View.GONE);
                findViewById(R.id.bottom_navigation).setVisibility(View.GONE);
                findViewById(R.id.Login_Container).setVisibility(View.GONE);
                findViewById(R.id.inviteOptions).setVisibility(View.GONE);
                if (pagePushed) {
                    fragmentManager.popBackStack();
                }
            } else {
                // member info (leaderboard) or an edit, report or remove page (settings)
                findViewById(R.id.fragment_container).setVisibility(View.GONE);
                findViewById(R.id.group_dialog_screen).setVisibility(View.GONE);
                fragmentManager.popBackStack();
            }
        } else if (isTimeline) {
            closeTimeline();
        } else if (createJoinOpen) {
            createJoinOpen = false;
            fragmentManager.popBackStack();
        } else {
            inGroups = false;
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callContacts();
        }
    }
}
