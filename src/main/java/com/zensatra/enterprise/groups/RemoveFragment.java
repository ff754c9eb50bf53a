/*
 * Lists the current group's members other than the signed-in user as checkbox rows, all
 * preselected, and sends the selected user ids to ServerHelper.removeUser when the remove button
 * is pressed. The friends list starts with every listed id and is kept in step with row taps
 * through the MemberSelectAdapter callback. The host GroupsBaseActivity supplies the group id and
 * shows the loading view during removal; without a host, the inflated layout is returned with no
 * rows and no button action.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class RemoveFragment
        extends BaseFragment {

    private GroupsBaseActivity activity;
    /**
     * User ids to remove. The list is created once per instance, so if the view is built again the
     * ids are appended a second time, and the callback's removal loop then drops every copy.
     */
    private ArrayList<String> friends = new ArrayList<>();
    /**
     * ServerHelper singleton, which supplies the current user's id and performs the removal.
     */
    private ServerHelper clientServerHelper;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Casts the host without a type check; the Context overload below is the checked version.
        this.activity = (GroupsBaseActivity) activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.remove_fragment, container, false);
        Constants.tagScreen("in remove friends page- groups");
        if (activity == null && getActivity() != null) {

            activity = (GroupsBaseActivity) getActivity();
        }
        if (activity != null) {
            final InfoClass info = InfoClass.getInstance();
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            clientServerHelper = ServerHelper.getInstance();
            view.findViewById(R.id.loadingAnimationView).setVisibility(View.VISIBLE);

            // More than one member is needed because the current user is left out, so a group
            // holding only that user shows the no-members text.
            if (Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).size() > 1) {
                view.findViewById(R.id.no_members_textView).setVisibility(View.GONE);


                ArrayList<MemberClass> models = new ArrayList<>();

                // every member except the current user is preselected for removal
                for (int i = 0; i < Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).size(); i++) {
                    try {
                        MemberClass memberClass = Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(i);
                        // setChecked changes the MemberClass objects stored in InfoClass itself,
                        // so the preselection stays on them.
                        if (!memberClass.getUserId().equals(clientServerHelper.getUserID())) {
                            memberClass.setChecked(true);
                            models.add(memberClass);
                            friends.add(memberClass.getUserId());
                        }
                    } catch (Exception e) {
                        // A member that throws, such as one with a null user id, is skipped and
                        // the loop continues.
                        e.printStackTrace();
                    }
                }
                // Every other member failed above, so there is nothing to list.
                if (models.size() == 0) {
                    view.findViewById(R.id.no_members_textView).setVisibility(View.VISIBLE);
                } else {
                    // showCheckbox is true, and because this host is a RemoveFragment the adapter
                    // reports user ids, which matches what friends holds.
                    RecyclerView.Adapter adapter = new MemberSelectAdapter(this, models, true, (id, name, position, isChecked) -> {

                        if (isChecked) {
                            friends.add(id);
                        } else {
                            for (int i = 0; i < friends.size(); i++) {
                                if (id.equals(friends.get(i))) {
                                    friends.remove(i);
                                    // Steps back because remove shifts later elements left;
                                    // without it an adjacent duplicate would be skipped.
                                    i--;
                                }
                            }
                        }
                    });

                    adapter.notifyDataSetChanged();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);

                }
            } else {
                view.findViewById(R.id.no_members_textView).setVisibility(View.VISIBLE);
            }
            // Set even when no rows are listed; friends is then empty and a press only shows the
            // toast.
            view.findViewById(R.id.removeFriendButton).setOnClickListener(view1 -> {
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("name", "remove");
                eventParams.put("parent", "RemoveFragment");
                Constants.tagEvent("button", eventParams);
                if (friends.size() > 0) {
                    // Clears the activity's inSubFragment flag and shows its loading view before
                    // handing the ids and the activity to removeUser.
                    activity.inSubFragment = false;
                    activity.findViewById(R.id.loadingView).setVisibility(View.VISIBLE);
                    clientServerHelper.removeUser(friends, activity);
                } else {
                    ToastCompat.makeText(activity, getString(R.string.no_friends_remove_toast_text), Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
        return view;

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Keeps the host only if it is a GroupsBaseActivity, clears the field for any other
        // Activity, and leaves it unchanged for a non-Activity context.
        if (context instanceof Activity) {
            if (context instanceof GroupsBaseActivity) {
                activity = (GroupsBaseActivity) context;
            } else {
                activity = null;
            }
        }
    }
}
