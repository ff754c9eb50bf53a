package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

public class GroupsPageFragment extends BaseFragment {
    private LinearLayout buttonLayout;
    private RecyclerView yourGroup;
    private GroupNameAdapter groupNameAdapter;
    private ArrayList<GroupNameClass> groupNameClasses = new ArrayList<>();
    private LinearLayout joinGroupButton;
    private LinearLayout newGroupButton;
    private RelativeLayout topBanner;
    private RelativeLayout bottomContentLayout;
    private LinearLayout lineSeperator;
    private FragmentManager fragmentManager;
    private int prevSize = 0;
    private TinyDB tinyDB;
    private View root;
    private LinearLayout headingLayout;
    private FrameLayout groupMenuContainerLayout;
    private RelativeLayout groupMenuIcon;
    private RelativeLayout menuLine1, menuLine2, menuLine3;
    private ImageView blackLine1, blackLine2, blackLine3;
    private View viewLineGroupTitle;
    private FrameLayout activityMultiplayerBase;
    private LinearLayout revealLayout;
    private GroupsBaseActivity activity;
    private InfoClass infoClass;
    private View.OnClickListener onClickOpenMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            groupMenuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.pop_sound);
            openMenuPage();
        }
    };
    private View.OnClickListener onClickCloseMenu = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            groupMenuIcon.setEnabled(false);
            Constants.playRawFile(R.raw.pop_sound);
            closeMenuPage();
        }
    };

    private void FetchSingle(int i) {

        try {
            if (i < infoClass.myGroups.size()) {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/" + infoClass.myGroups.get(i));
                Query infoQuery = databaseReference.child("info");


                ValueEventListener valueEventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            GroupClass groupClass = new GroupClass();
                            if (dataSnapshot.getValue() != null) {
                                GroupNameClass groupNameClass = new GroupNameClass();
                                if (dataSnapshot.child("name").getValue() != null) {
                                    String name = (String) dataSnapshot.child("name").getValue();
                                    groupNameClass.setGroupName(name);
                                    groupClass.setGroupName(name);
                                }
                                if (dataSnapshot.child("access_code").getValue() != null) {
                                    groupClass.setGroupCode((String) dataSnapshot.child("access_code").getValue());
                                }
                                if (dataSnapshot.child("admins").child("0").getValue() != null) {
                                    groupClass.setAdminId((String) dataSnapshot.child("admins").child("0").getValue());
                                }
                                if (dataSnapshot.child("image").getValue() != null) {
                                    int image = Integer.parseInt(String.valueOf(dataSnapshot.child("image").getValue()));

                                    groupNameClass.setGroupImage(image);
                                    groupClass.setGroupImage(image);
                                }
                                if (dataSnapshot.child("last_time").getValue() != null) {
                                    groupNameClass.setLastMessageTime((String) dataSnapshot.child("last_time").getValue());
                                }
                                if (dataSnapshot.child("last_msg").getValue() != null) {
                                    String lastMessage = (String) dataSnapshot.child("last_msg").getValue();

                                    if (lastMessage.length() > 20) {
                                        lastMessage = lastMessage.substring(0, 20) + "...";
                                        groupNameClass.setLastMessage(lastMessage);
                                    } else {
                                        groupNameClass.setLastMessage(lastMessage);
                                    }

                                }
                                if (dataSnapshot.child("count").getValue() != null) {
                                    try {
                                        long previousNumberOfMessages = tinyDB.getLong("groups_notification" + infoClass.myGroups.get(i), 0);
                                        groupClass.setMessageNumber(((long) dataSnapshot.child("count").getValue() - previousNumberOfMessages));

                                        if (infoClass.notificationNumbers.size() > i) {
                                            if (((long) dataSnapshot.child("count").getValue() - previousNumberOfMessages) > 0) {
                                                infoClass.notificationNumbers.set(i, String.valueOf((long) dataSnapshot.child("count").getValue() - previousNumberOfMessages));

                                            } else {
                                                infoClass.notificationNumbers.set(i, String.valueOf(0));

                                            }


                                        } else {

                                            if (((long) dataSnapshot.child("count").getValue() - previousNumberOfMessages) > 0) {
                                                infoClass.notificationNumbers.add(String.valueOf((long) dataSnapshot.child("count").getValue() - previousNumberOfMessages));

                                            } else {
                                                infoClass.notificationNumbers.add(String.valueOf(0));

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                                if (activity.forceCallEnabled && (infoClass.groupClasses.size() > prevSize)) {
                                    activity.selectedGroupNumber = infoClass.myGroups.size() - 1;
                                    activity.currentGroupId = infoClass.myGroups.get(infoClass.myGroups.size() - 1);
                                    infoClass.fetchMember.put(infoClass.myGroups.get(i), false);

                                }

                                if (i < groupNameClasses.size()) {
                                    groupNameClasses.set(i, groupNameClass);
                                } else {
                                    groupNameClasses.add(groupNameClass);
                                }
                                if (i < infoClass.myGroups.size()) {
                                    infoClass.groupClasses.put(infoClass.myGroups.get(i), groupClass);
                                }

                                groupNameAdapter = new GroupNameAdapter(getContext(), groupNameClasses, (groupImage, groupName, lastDate, latestMessage, positionToScroll) -> {


                                    try {
                                        Map<String, Object> eventMap = new HashMap<>();
                                        eventMap.put("name", "optionsDeselected");
                                        eventMap.put("parent", "GroupsPageFragment");
                                        eventMap.put("selected group id", infoClass.myGroups.get(positionToScroll));
                                        Constants.tagEvent("button", eventMap);


                                        activity.selectedGroupNumber = positionToScroll;
                                        activity.currentGroupId = infoClass.myGroups.get(positionToScroll);
                                        activity.startTimeline();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                });
                                groupNameAdapter.notifyDataSetChanged();

                                yourGroup.setLayoutManager(new LinearLayoutManager(getContext()));
                                if (activity.forceCallEnabled && (infoClass.groupClasses.size() > prevSize)) {
                                    ((LinearLayoutManager) yourGroup.getLayoutManager()).scrollToPositionWithOffset(infoClass.myGroups.size(), 0);
                                }
                                ((LinearLayoutManager) yourGroup.getLayoutManager()).setInitialPrefetchItemCount(groupNameClasses.size());
                                yourGroup.setAdapter(groupNameAdapter);

                                if (i == infoClass.myGroups.size() - 1) {
                                    try {
                                        if (activity != null) {
                                            activity.findViewById(R.id.container).setVisibility(View.GONE);
                                            activity.findViewById(R.id.loadProgressLayout).setVisibility(View.GONE);

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Only the newest listener's answers move on; a later change of
                                // an earlier group must not register the following groups again
                                if (activity.listeners.size() == i + 1) {
                                    FetchSingle(i + 1);
                                }
                            } else {
                                // The group keeps its row, so rows stay at the positions of myGroups
                                if (i >= groupNameClasses.size()) {
                                    groupNameClasses.add(new GroupNameClass());
                                }

                                try {
                                    if (i == infoClass.myGroups.size() - 1) {
                                        try {
                                            if (activity != null) {
                                                activity.findViewById(R.id.container).setVisibility(View.GONE);
                                                activity.findViewById(R.id.loadProgressLayout).setVisibility(View.GONE);

                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (activity.listeners.size() == i + 1) {
                                        FetchSingle(i + 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                };

                infoQuery.addValueEventListener(valueEventListener);
                activity.listeners.add(valueEventListener);
                activity.references.add(databaseReference.child("info"));

            } else {
                activity.findViewById(R.id.container).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (GroupsBaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_groups_page, container, false);

        Constants.tagScreen("main groups page with all groups listed");
        if (activity == null && getActivity() != null)
            activity = (GroupsBaseActivity) getActivity();

        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
            yourGroup = root.findViewById(R.id.yourGroup);
            buttonLayout = root.findViewById(R.id.buttonLayout);
            lineSeperator = root.findViewById(R.id.lineSeperator);
            joinGroupButton = root.findViewById(R.id.joinGroupButton);
            newGroupButton = root.findViewById(R.id.newGroupButton);
            topBanner = root.findViewById(R.id.topBanner);
            bottomContentLayout = root.findViewById(R.id.bottomContentLayout);
            activityMultiplayerBase = root.findViewById(R.id.activity_multiplayer_base);
            revealLayout = root.findViewById(R.id.revealLayout);
            Typeface myTypeface = ResourcesCompat.getFont(activity, R.font.cabin);
            ((TextView) root.findViewById(R.id.title)).setTypeface(myTypeface);

            tinyDB = TinyDB.getInstance();
            infoClass = InfoClass.getInstance();
            GroupsBaseActivity.inGroupPageFragment = true;
            startAnimation();
            groupNameClasses = new ArrayList<>();

            if (infoClass.myGroups != null) {
                prevSize = infoClass.myGroups.size();
            } else {
                prevSize = 0;
            }

            if (FirebaseDatabase.getInstance() != null)
                FirebaseDatabase.getInstance().goOffline();
            FirebaseDatabase.getInstance().goOnline();

            activity.findViewById(R.id.GroupMenuIcon).setVisibility(View.VISIBLE);
            checkGroupFormed();

            joinGroupButton.setOnClickListener(view1 -> {
                joinGroupButton.setEnabled(false);
                if (Constants.isNetworkAvailable()) {
                    endAnimation();
                    joinGroupButton.setEnabled(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("function", "join");
                    Fragment fragment = new CreateJoinFragment();

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
                    ft.addToBackStack("B");
                    fragment.setArguments(bundle);
                    ft.replace(R.id.groups_base_activity_container, fragment);

                    ft.commit();
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.network_connection_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            newGroupButton.setOnClickListener(view1 -> {
                newGroupButton.setEnabled(false);
                if (Constants.isNetworkAvailable()) {
                    endAnimation();
                    newGroupButton.setEnabled(true);
                    if (activity != null && !activity.isFinishing()) {
                        if (!activity.isDestroyed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("function", "create");
                            Fragment fragment = new CreateJoinFragment();

                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
                            ft.addToBackStack("A");
                            fragment.setArguments(bundle);
                            ft.replace(R.id.groups_base_activity_container, fragment);
                            ft.commit();
                        }

                    }
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.network_connection_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            root.findViewById(R.id.backButton).setOnClickListener(view -> {
            });
        }

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void checkGroupFormed() {

        // Detach the listeners registered by a previous fetch before starting over
        for (int i = 0; i < activity.references.size(); i++) {
            if (activity.listeners.size() >= i + 1) {
                activity.references.get(i).removeEventListener(activity.listeners.get(i));
            }
        }
        groupNameClasses = new ArrayList<>();
        activity.references = new ArrayList<>();
        activity.listeners = new ArrayList<>();
        infoClass.groupClasses = new HashMap<>();
        FetchSingle(0);

    }

    private void endAnimation() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(topBanner, "translationY", -topBanner.getHeight());
        animation.setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topBanner.setVisibility(View.INVISIBLE);
                bottomContentLayout.setVisibility(View.INVISIBLE);
            }
        });
        animation.start();

        bottomContentLayout.setAlpha(1);
        bottomContentLayout.animate()
                .alpha(0)
                .withLayer()
                .setDuration(1000)
                .start();


    }

    private void openMenuPage() {
        try {
            activity.closed = true;
            groupMenuContainerLayout.setVisibility(View.VISIBLE);
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                activity.sFragment = new SlidingMenuNewFragment();
                fragmentTransaction.addToBackStack("M");
                fragmentTransaction.replace(R.id.groupMenuBaseContainer, activity.sFragment);
                fragmentTransaction.commitAllowingStateLoss();

                activity.menuOpened = true;


                groupMenuIcon.setEnabled(false);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void startAnimation() {

        headingLayout = root.findViewById(R.id.headingLayout);
        groupMenuIcon = activity.findViewById(R.id.GroupMenuIcon);
        groupMenuIcon.setVisibility(View.VISIBLE);
        groupMenuContainerLayout = activity.findViewById(R.id.groupMenuBaseContainer);
        menuLine1 = activity.findViewById(R.id.menuLine1);
        menuLine2 = activity.findViewById(R.id.menuLine2);
        menuLine3 = activity.findViewById(R.id.menuLine3);
        blackLine1 = activity.findViewById(R.id.groupMenu1);
        blackLine2 = activity.findViewById(R.id.groupMenu2);
        blackLine3 = activity.findViewById(R.id.groupMenu3);

        groupMenuIcon.setOnClickListener(onClickOpenMenu);

        viewLineGroupTitle = root.findViewById(R.id.viewLineGroupTitle);


        activityMultiplayerBase.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityMultiplayerBase.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) groupMenuIcon.getLayoutParams();
                layoutParams.setMargins(root.getWidth() * 5 / 100, root.getHeight() * 2 / 100, 0, 0);
                groupMenuIcon.setLayoutParams(layoutParams);

                groupMenuIcon.getLayoutParams().width = (root.getWidth() * 7 / 100);
                groupMenuIcon.getLayoutParams().height = (root.getWidth() * 7 / 100);

                headingLayout.getLayoutParams().height = (int) ((root.getHeight() * 14.6f) / 100);
                headingLayout.invalidate();
                headingLayout.requestLayout();


                groupMenuIcon.setAlpha(0f);
                groupMenuIcon.animate()
                        .alpha(1f)
                        .setDuration(1000)
                        .withLayer()
                        .start();


                viewLineGroupTitle.setAlpha(0f);
                viewLineGroupTitle.animate()
                        .alpha(1f)
                        .setDuration(1000)
                        .withLayer()
                        .start();

                headingLayout.setTranslationY(-(headingLayout.getHeight() * 2));
                headingLayout.animate()
                        .translationY(0)
                        .setDuration(1000)
                        .withLayer()
                        .start();
                //top banner
                ObjectAnimator animation = ObjectAnimator.ofFloat(topBanner, "translationY", activityMultiplayerBase.getTop() - topBanner.getHeight(), 0);
                animation.setDuration(1000);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();


                //Button Layout
                ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonLayout, "translationY", activityMultiplayerBase.getBottom() + buttonLayout.getHeight(), 0);
                animation1.setDuration(1000);
                animation1.setInterpolator(new DecelerateInterpolator());
                animation1.start();

                //Line Separator
                ObjectAnimator animation2 = ObjectAnimator.ofFloat(lineSeperator, "translationY", activityMultiplayerBase.getBottom() + lineSeperator.getHeight(), 0);
                animation2.setDuration(1000);
                animation2.setInterpolator(new DecelerateInterpolator());
                animation2.start();


                yourGroup.setAlpha(0);
                yourGroup.animate()
                        .alpha(1)
                        .withLayer()
                        .setDuration(1000)
                        .start();
            }
        });


    }

    void closeMenuPage() {

        Handler handler = new Handler();
        handler.postDelayed(() -> {

            groupMenuContainerLayout.setVisibility(View.INVISIBLE);
            groupMenuIcon.setOnClickListener(onClickOpenMenu);
            groupMenuIcon.setEnabled(true);
            if (activity != null) {
                activity.menuOpened = false;
                activity.closed = true;
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
        }, 450);


    }

    void updateView() {
        try {
            groupNameAdapter = new GroupNameAdapter(getContext(), groupNameClasses, (groupImage, groupName, lastDate, latestMessage, positionToScroll) -> {
                activity.selectedGroupNumber = positionToScroll;
                activity.currentGroupId = infoClass.myGroups.get(positionToScroll);
                activity.startTimeline();
            });
            groupNameAdapter.notifyDataSetChanged();

            yourGroup.setLayoutManager(new LinearLayoutManager(getContext()));
            if (activity.forceCallEnabled && (infoClass.groupClasses.size() > prevSize)) {
                ((LinearLayoutManager) yourGroup.getLayoutManager()).scrollToPositionWithOffset(infoClass.myGroups.size(), 0);
            }
            ((LinearLayoutManager) yourGroup.getLayoutManager()).setInitialPrefetchItemCount(groupNameClasses.size());
            yourGroup.setAdapter(groupNameAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        if (context instanceof Activity) {

            if (context instanceof GroupsBaseActivity) {
                activity = (GroupsBaseActivity) context;

            } else {

                activity = null;

            }

        }

    }
}
