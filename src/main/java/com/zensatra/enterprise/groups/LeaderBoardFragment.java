/*
 * Shows the current group's member leaderboard inside GroupsBaseActivity and hosts its two invite
 * actions. onCreateView binds the views and registers itself as activity.leaderboard. It then
 * either asks the activity to fetch members or, when InfoClass already holds them, builds the list
 * through setAdapterForList. Tapping a member records the tapped views and transition names and
 * calls ServerHelper.userInfoGet. MemberInfoCall takes a GroupUserResponse, copies its stats into
 * the activity and swaps in MemberInfoFragment. State is shared through the activity's fields and
 * the InfoClass singleton, both keyed by activity.currentGroupId.
 */
package com.zensatra.enterprise.groups;

import static com.zensatra.enterprise.commonClasses.Constants.isNetworkAvailable;
import static com.zensatra.enterprise.commonClasses.Constants.tagEvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.onboarding.Login;
import com.facebook.AccessToken;
import com.ixdador.model.model.GroupUserResponse;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class LeaderBoardFragment extends Fragment {
    /**
     * Last short link made by newShare, also stored under "shareLink" through
     * StoreRetrieveDetails.
     */
    private String bLink;
    private GroupsBaseActivity activity;
    /**
     * the root view
     */
    private View rootLeader;
    /**
     * a recyclerview for displaying the group members
     */
    private RecyclerView memberNamesList;
    /**
     * button to share the invite
     */
    private TextView shareWithFriends;
    /**
     * InfoClass singleton, set in onCreateView; its groupClasses, memberClasses and fetchMember
     * maps are read with activity.currentGroupId.
     */
    private InfoClass infoClass;
    /**
     * text for inviting friends
     */
    private TextView inviteFriends;
    /**
     * helping to get connected to server
     */
    private ServerHelper clientServerHelper;
    /**
     * sharedpref class
     */
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * variables for transitions
     */
    private ImageView imageViewMember;
    /**
     * Views and transition names of the last tapped row, set in the member-click callback and read
     * by MemberInfoCall to pair shared elements with MemberInfoFragment. The names are null below
     * Lollipop, because the adapter passes null there.
     */
    private String imageViewTransition;
    private TextView textViewMember;
    private String textViewTransition;

    public LeaderBoardFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the invite text from the current group's name and code and appends the link, then
     * opens a text/plain send chooser. requireNonNull throws when groupClasses has no entry for
     * currentGroupId. It ends by hiding the loading indicator and re-enabling the share button
     * that the click handler disabled.
     */
    private void linkShare(String bLink) {

        String inviteText = "Hey there! Join  my zensatra group  *" + Objects.requireNonNull(infoClass.groupClasses.get(activity.currentGroupId)).getGroupName() + "*  using the code : ' " + Objects.requireNonNull(infoClass.groupClasses.get(activity.currentGroupId)).getGroupCode() + " '." + "\n";
        inviteText = inviteText + bLink;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, inviteText);
        startActivity(Intent.createChooser(intent, "INVITE FRIENDS"));
        activity.findViewById(R.id.progressbarLoading).setVisibility(View.GONE);
        shareWithFriends.setEnabled(true);
    }

    /**
     * creating a link for the invite
     */
    private void newShare() {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle("Invitation")
                .setContentDescription(" ")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        // The control parameters attach the stored user name and email to the generated link.
        LinkProperties lp = new LinkProperties()
                .setChannel("Android")
                .setFeature("share option")
                .addControlParameter("name", storeRetrieveDetails.getUserName())
                .addControlParameter("email", storeRetrieveDetails.getUserEmail());

        // Link generation is asynchronous. On success the URL is stored under "shareLink" and
        // passed to linkShare. When error is non-null, the loading indicator is hidden and the
        // button is enabled again.
        buo.generateShortUrl(activity, lp, (url, error) -> {
            if (error == null) {
                bLink = url;
                storeRetrieveDetails.storeStringUserDetails("shareLink", url);
                linkShare(bLink);
            } else {
                activity.findViewById(R.id.progressbarLoading).setVisibility(View.GONE);
                ToastCompat.makeText(ApplicationClass.getContext(), "Unable to create the invite link. Please try again later.", Toast.LENGTH_SHORT).show();
                // The button stays disabled until the callback returns.
                shareWithFriends.setEnabled(true);
            }
        });
    }

    /**
     * Handles the user-info response for activity.selectedMember. The loading indicator is hidden
     * first so it clears on both outcomes. Each null stat becomes "0": a null getReading() sets
     * activity.reading to "0", and 42 sets it to "42". Non-null badges are written back into the
     * cached MemberClass at selectedMember, so the list and the detail view share them. A null
     * response only shows a toast and leaves the list in place.
     */
    public void MemberInfoCall(GroupUserResponse response) {

        activity.findViewById(R.id.progressbarLoading).setVisibility(View.GONE);

        if (response != null) {
            if (response.getData().getReading() != null) {

                activity.reading = String.valueOf(response.getData().getReading());
            } else {
                activity.reading = "0";
            }

            if (response.getData().getListening() != null) {

                activity.listening = String.valueOf(response.getData().getListening());
            } else {
                activity.listening = "0";
            }

            if (response.getData().getSpeaking() != null) {

                activity.speaking = String.valueOf(response.getData().getSpeaking());
            } else {
                activity.speaking = "0";
            }

            if (response.getData().getWriting() != null) {

                activity.writing = String.valueOf(response.getData().getWriting());
            } else {
                activity.writing = "0";
            }

            if (response.getData().getBadges() != null) {
                Objects.requireNonNull(infoClass.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember).setBadges(response.getData().getBadges());
            }
            activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

            activity.inSubFragment = true;

            MemberInfoFragment fragment;

            FragmentManager FM = activity.getSupportFragmentManager();
            FragmentTransaction transaction = FM.beginTransaction();
            fragment = new MemberInfoFragment();
            // Back stack entry "D" lets Back return from the detail view to the leaderboard.
            transaction.addToBackStack("D");
            // Below Lollipop the fragment gets no arguments and the swap is a plain replace.
            // Otherwise the transition names go into the arguments so MemberInfoFragment can reuse
            // them, and the tapped row's views are registered as shared elements under those
            // names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Bundle bundleArgs = new Bundle();
                bundleArgs.putString("imageViewTransition", imageViewTransition);
                bundleArgs.putString("textViewTransition", textViewTransition);
                fragment.setArguments(bundleArgs);
                setExitTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade));
                fragment.setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade));
                fragment.setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade));
                transaction.addSharedElement(imageViewMember, imageViewTransition);
                transaction.addSharedElement(textViewMember, textViewTransition);
            }
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        } else {
            ToastCompat.makeText(ApplicationClass.getContext(), "Unable to fetch user information. Please try again later.", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (GroupsBaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootLeader = inflater.inflate(R.layout.fragment_leader_board, container, false);

        // Falls back to getActivity() when neither onAttach overload left a host in the field.
        if (activity == null && getActivity() != null)
            activity = (GroupsBaseActivity) getActivity();

        // All setup below runs only with a host; otherwise the bare inflated layout is returned.
        if (activity != null) {
            memberNamesList = rootLeader.findViewById(R.id.MemberListShow);
            inviteFriends = rootLeader.findViewById(R.id.invite_text);
            shareWithFriends = rootLeader.findViewById(R.id.shareButton);
            clientServerHelper = ServerHelper.getInstance();
            storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            // fetching starts false and turns true only when the cached list is used; the offline
            // check below reads it.
            activity.fetching = false;
            activity.leaderboard = this;
            infoClass = InfoClass.getInstance();

            ImageView imageView = rootLeader.findViewById(R.id.info_button);

            Picasso.get().load(R.drawable.i_round).into(imageView);


            try {
                // Fetches from the server only when InfoClass records false for this group. A
                // missing key or a true value goes to the cached members directly. Any exception
                // here, such as a null stored under the key failing to unbox, also falls back to
                // fetching.
                if (infoClass.fetchMember.containsKey(activity.currentGroupId) && !infoClass.fetchMember.get(activity.currentGroupId)) {
                    activity.FetchMember(this);
                } else {
                    activity.fetching = true;
                    setAdapterForList();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.FetchMember(this);
            }


            // The invite link is disabled while a tap is handled and re-enabled on every branch,
            // so repeated taps are ignored until then.
            inviteFriends.setOnClickListener(view -> {
                inviteFriends.setEnabled(false);

                activity.inSubFragment = true;
                activity.fromContacts = true;
                activity.findViewById(R.id.fragment_container5).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.Login_Container).setVisibility(View.GONE);
                if (isNetworkAvailable()) {
                    // With a current Facebook access token, the invite options are shown and their
                    // two buttons are wired to the activity's contact and invite calls.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        activity.findViewById(R.id.Login_Container).setVisibility(View.GONE);
                        activity.findViewById(R.id.inviteOptions).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.btn_facebook_share).setOnClickListener(view12 -> activity.callContacts());
                        activity.findViewById(R.id.fbLoginInvite).setOnClickListener(view1 -> activity.callInvites());
                        inviteFriends.setEnabled(true);
                    } else {
                        // Without a token, the login container is shown and the other container
                        // and bottom navigation are hidden. Login is then placed into
                        // fbLoginInvite with "from" set to "groups" and back stack entry "E".
                        activity.findViewById(R.id.Login_Container).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.fragment_container5).setVisibility(View.GONE);
                        activity.findViewById(R.id.bottom_navigation).setVisibility(View.GONE);
                        infoClass.inLoginInvite = true;
                        activity.findViewById(R.id.inviteOptions).setVisibility(View.VISIBLE);
                        Fragment loginPage = new Login();
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "groups");
                        loginPage.setArguments(bundle);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.addToBackStack("E");
                        fragmentTransaction.replace(R.id.fbLoginInvite, loginPage);
                        fragmentTransaction.commit();
                        activity.findViewById(R.id.btn_facebook_share).setOnClickListener(view14 -> activity.callContacts());
                        inviteFriends.setEnabled(true);
                    }

                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "No network detected!", Toast.LENGTH_SHORT).show();
                    inviteFriends.setEnabled(true);
                }

            });

            // Progress is shown and the button disabled before the network check; when online,
            // newShare's callback or linkShare re-enables it.
            shareWithFriends.setOnClickListener(view -> {
                activity.findViewById(R.id.progressbarLoading).setVisibility(View.VISIBLE);
                shareWithFriends.setEnabled(false);
                if (isNetworkAvailable()) {
                    shareWithFriends.setEnabled(false);
                    newShare();
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "No network detected!", Toast.LENGTH_SHORT).show();
                    activity.findViewById(R.id.progressbarLoading).setVisibility(View.GONE);
                    shareWithFriends.setEnabled(true);
                }
            });

            // When offline at creation, after 3 seconds the list and share layout are swapped for
            // the info view. This happens only if no cached list was shown, that is while fetching
            // is still false.
            if (!isNetworkAvailable()) {
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    try {
                        if (!activity.fetching) {
                            activity.findViewById(R.id.progressbarLoading).setVisibility(View.GONE);
                            rootLeader.findViewById(R.id.info).setVisibility(View.VISIBLE);
                            rootLeader.findViewById(R.id.shareLayout).setVisibility(View.GONE);
                            rootLeader.findViewById(R.id.MemberListShow).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 3000);
            }
        }
        return rootLeader;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * setting the adapter for member list display
     */
    void setAdapterForList() {
        // Builds the adapter over the cached members of currentGroupId. The adapter attached is
        // the one made on the last pass, together with a vertical layout manager, and the loading
        // indicator is hidden at that point. With an empty list nothing is attached and the
        // indicator stays. A null list makes requireNonNull throw, and like any other exception
        // here it leads to the restart below.
        ArrayList<MemberClass> memberClasses = infoClass.memberClasses.get(activity.currentGroupId);
        try {

            for (int i = 0; i < Objects.requireNonNull(memberClasses).size(); i++) {
                // The click callback stores the tapped index and views and logs a "member
                // selected" event with the group id and member name. When online it then shows
                // progress and passes this fragment to userInfoGet.
                MemberInfoAdapter memberInfoAdapter = new MemberInfoAdapter(ApplicationClass.getContext(), memberClasses, activity, (imageView, textView, ImageTransition, TextTransition, member) -> {
                    activity.selectedMember = member;
                    imageViewMember = imageView;
                    imageViewTransition = ImageTransition;
                    textViewMember = textView;
                    textViewTransition = TextTransition;

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "member selected");
                    map.put("group id ", activity.currentGroupId);
                    map.put("member name", memberClasses.get(member).getUserName());
                    map.put("parent", "LeaderBoardFragment");
                    tagEvent("button", map);
                    if (isNetworkAvailable()) {
                        activity.findViewById(R.id.progressbarLoading).setVisibility(View.VISIBLE);
                        clientServerHelper.userInfoGet(this, activity);
                    } else {
                        ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                    }
                });

                if (i == Objects.requireNonNull(infoClass.memberClasses.get(activity.currentGroupId)).size() - 1) {
                    memberNamesList.setLayoutManager(new LinearLayoutManager(getContext()));
                    memberNamesList.setAdapter(memberInfoAdapter);
                    try {
                        if (activity != null) {
                            activity.findViewById(
                                    R.id.progressbarLoading).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Recovery relaunches GroupsBaseActivity: the current instance is finished and a fresh
            // one started.
            Intent intent = new Intent(activity, GroupsBaseActivity.class);
            activity.finish();
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            if (context instanceof GroupsBaseActivity)
                activity = (GroupsBaseActivity) context;
            else {
                activity = null;
            }
        }
    }
}
