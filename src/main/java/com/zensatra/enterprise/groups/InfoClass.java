package com.zensatra.enterprise.groups;

import android.app.Activity;

import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the state of the groups feature for the whole app: the ids of the user's groups, each
 * group's info and members, the unread counts shown on the group rows, and the open groups screen.
 * Position i of myGroups and notificationNumbers belongs to the same group.
 */
public class InfoClass {

    private static InfoClass instance;

    /**
     * ids of the user's groups, in the order of users/&lt;id&gt;/groups
     */
    public ArrayList<String> myGroups = new ArrayList<>();
    /**
     * group id to the group's name, code, admin and image
     */
    public HashMap<String, GroupClass> groupClasses = new HashMap<>();
    /**
     * group id to the group's members, filled by GroupsBaseActivity.FetchMember
     */
    public HashMap<String, ArrayList<MemberClass>> memberClasses = new HashMap<>();
    /**
     * group id to true once its members have been fetched
     */
    public HashMap<String, Boolean> fetchMember = new HashMap<>();
    /**
     * unread message count of each group, as text
     */
    public ArrayList<String> notificationNumbers = new ArrayList<>();
    public ChildEventListener childEventListener;
    public GroupsBaseActivity groupsBaseActivity;
    public boolean inLoginInvite = false;
    public boolean isLoading = false;

    private InfoClass() {
    }

    public static synchronized InfoClass getInstance() {
        if (instance == null) {
            instance = new InfoClass();
        }
        return instance;
    }

    /**
     * the user's group list and the message counts being listened to, so a new call replaces them
     */
    private DatabaseReference groupsReference;
    private ValueEventListener groupsListener;
    private final ArrayList<DatabaseReference> countReferences = new ArrayList<>();
    private final ArrayList<ValueEventListener> countListeners = new ArrayList<>();
    private Activity numbersActivity;

    /**
     * Keeps myGroups in step with the group ids stored under users/&lt;userId&gt;/groups (index to
     * group id). A group added there gets its member flag set to false, so its members are fetched
     * when it is first opened. The unread counts follow the new list.
     */
    public void AllGroupListener(String userId) {
        if (groupsReference != null) {
            groupsReference.removeEventListener(groupsListener);
        }
        groupsReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/users/" + userId + "/groups");
        groupsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<String> groups = new ArrayList<>();
                if (dataSnapshot.getValue() instanceof Map) {
                    for (Object groupId : ((Map<?, ?>) dataSnapshot.getValue()).values()) {
                        groups.add(String.valueOf(groupId));
                        if (!fetchMember.containsKey(String.valueOf(groupId))) {
                            fetchMember.put(String.valueOf(groupId), false);
                        }
                    }
                }
                myGroups = groups;
                if (numbersActivity != null) {
                    listenToCounts();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        groupsReference.addValueEventListener(groupsListener);
    }

    /**
     * Listens to the message count of every group in myGroups, now and whenever the list changes.
     * The unread number of a group is its count minus the count stored under
     * "groups_notification" + id when its chat was last seen. The home page shows its group badge
     * while any group has unread messages.
     */
    public void FetchNumberAll(Activity activity) {
        numbersActivity = activity;
        listenToCounts();
    }

    private void listenToCounts() {
        for (int i = 0; i < countReferences.size(); i++) {
            countReferences.get(i).removeEventListener(countListeners.get(i));
        }
        countReferences.clear();
        countListeners.clear();

        final Activity activity = numbersActivity;
        final ArrayList<String> groups = new ArrayList<>(myGroups);
        final long[] unread = new long[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            final int position = i;
            DatabaseReference reference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/" + groups.get(i) + "/info/count");
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    long count = dataSnapshot.getValue() != null ? Long.parseLong(String.valueOf(dataSnapshot.getValue())) : 0;
                    long seen = TinyDB.getInstance().getLong("groups_notification" + groups.get(position), 0);
                    unread[position] = Math.max(count - seen, 0);

                    int index = myGroups.indexOf(groups.get(position));
                    if (index >= 0) {
                        while (notificationNumbers.size() <= index) {
                            notificationNumbers.add(String.valueOf(0));
                        }
                        notificationNumbers.set(index, String.valueOf(unread[position]));
                    }

                    int total = 0;
                    for (long number : unread) {
                        total += number;
                    }
                    if (activity instanceof HomePageActivity) {
                        ((HomePageActivity) activity).updateGroupsCount(total);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
            reference.addValueEventListener(listener);
            countReferences.add(reference);
            countListeners.add(listener);
        }
    }
}
