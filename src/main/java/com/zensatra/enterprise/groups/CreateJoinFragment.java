/*
 * Lets a user either create a group from their Facebook friends or look up and join an existing
 * group by its code, inside the hosting GroupsBaseActivity. onCreateView binds the views, then
 * switches on the "function" argument read in onCreate, running CreateFunction for "create" or
 * JoinFunction for "join". The create path loads friends asynchronously and lets the user pick
 * members into two index-aligned lists. A second page then collects a name and icon before handing
 * them to ServerHelper.createGroup. The join path passes the typed code to ServerHelper.getGroup,
 * and displayGroupDetails or displayErrorMessage then swaps the spinner for the result card or the
 * entry field.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONArray;

public class CreateJoinFragment extends BaseFragment {
    /**
     * Host activity, cast from the attached context; used for the focused view, the shared loading
     * indicator, layout flags and back navigation.
     */
    GroupsBaseActivity activity;
    /**
     * Mode read from the "function" argument; onCreateView switches on it, so it must be set
     * before the view is created.
     */
    private String status;
    private ServerHelper clientServerHelper;
    private ImageView groupImageSelected;
    private EditText groupName;
    private TextView nextText, backButton,searchButton;
    private ProgressDialog friendsLoadProgressDialog;
    private GridView gridView;
    /**
     * Index into Constants.groupImages of the chosen icon; it stays 0 until a grid cell is tapped,
     * and it is the value createGroup receives.
     */
    private int groupImageNumber;
    private ConstraintLayout iconTopLayout, createLayout1, createLayout2;
    private RecyclerView friendsList, selectedFriendsList;
    private EditText groupCode;
    /**
     * memberClasses holds every friend returned by the Graph request; selectedMemberClasses holds
     * the picks and is appended together with friends, so position i in one matches position i in
     * the other.
     */
    private ArrayList<MemberClass> memberClasses, selectedMemberClasses;
    /**
     * Facebook ids of the selected friends, which is the member list passed to createGroup.
     */
    private ArrayList<String> friends;
    private TextView selectedNumberText;
    private MemberSelectAdapter memberAfterSelectAdapter;
    private LinearLayout groupDetailsLayout,progressBarLayout,groupJoinLayout,groupCodeLayout,joinBackButtonLayout;
    private FrameLayout createJoinPage;
    private View root;
    private TextView textNoMembers;
    private TextView joinButton;
    private View whiteViewLine;

    /**
     * Starts the friends request and wires the two-page create flow. The progress dialog shown by
     * onCreateView is dismissed in the callback. The single nextText button first advances from
     * page 1 to page 2 and later submits, chosen by its current label.
     */
    private void CreateFunction() {
        Constants.tagScreen("create page 1 inside create group page clicked- groups");
        root.findViewById(R.id.pageBottomLayout).setVisibility(View.VISIBLE);

        // The callback rebuilds all three lists from scratch, so it starts with no selections each
        // time it completes.
        GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray array, GraphResponse response) {
                try {
                    // Wrapped so that a failure cancelling the dialog cannot stop the friend list
                    // from being built.
                    friendsLoadProgressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                memberClasses = new ArrayList<>();
                selectedMemberClasses = new ArrayList<>();
                friends = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // An entry missing "name" or "id" is skipped, and the rest of the array is
                        // still read.
                        try {
                            MemberClass memberClass = new MemberClass();
                            memberClass.setUserName(array.getJSONObject(i).getString("name"));
                            memberClass.setFbId(array.getJSONObject(i).getString("id"));
                            memberClasses.add(memberClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The callback's fbId argument carries the friend's Facebook id. A tap with
                    // add=true appends to both selection lists, and add=false removes the matching
                    // index from both.
                    MemberSelectAdapter adapter = new MemberSelectAdapter(CreateJoinFragment.this, memberClasses, true, (fbId, name, position, add) -> {
                        if (add) {
                            MemberClass memberClass = new MemberClass();
                            memberClass.setFbId(fbId);
                            memberClass.setUserName(name);
                            selectedMemberClasses.add(memberClass);
                            friends.add(fbId);
                        } else {
                            for (int i = 0; i < selectedMemberClasses.size(); i++) {
                                if (fbId.equals(selectedMemberClasses.get(i).getFbId())) {
                                    friends.remove(i);
                                    selectedMemberClasses.remove(i);
                                }
                            }

                        }
                        String num = selectedMemberClasses.size() + " selected";
                        selectedNumberText.setText(num);
                    });
                    adapter.notifyDataSetChanged();
                    friendsList.setLayoutManager(new LinearLayoutManager(getContext()));
                    friendsList.setAdapter(adapter);
                } else {
                    textNoMembers.setVisibility(View.VISIBLE);
                    nextText.performClick();
                }
            }
        });
        request.executeAsync();
        // The label is lowercased with spaces removed before matching, so "NEXT" becomes "next"
        // and "CREATE GROUP" becomes "creategroup".
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a double tap cannot act twice; each branch re-enables it only
                // when the user may act again.
                nextText.setEnabled(false);
                switch (nextText.getText().toString().toLowerCase().replace(" ", "")) {
                    case "next":
                        nextText.setEnabled(false);
                        createLayout2.setVisibility(View.VISIBLE);
                        createLayout1.setVisibility(View.GONE);
                        createLayout1.setVisibility(View.GONE);
                        // Changing the label is what sends the next tap into the submit branch.
                        nextText.setText("CREATE GROUP");

                        if (selectedMemberClasses.size() == 0) {
                            textNoMembers.setVisibility(View.VISIBLE);
                        }
                        //list of selected members, tapping one removes it
                        memberAfterSelectAdapter = new MemberSelectAdapter(CreateJoinFragment.this, selectedMemberClasses, false, (fbId, name, position, add) -> {
                            for (int i = 0; i < selectedMemberClasses.size(); i++) {
                                if (fbId.equals(selectedMemberClasses.get(i).getFbId())) {
                                    friends.remove(i);
                                    selectedMemberClasses.remove(i);
                                }
                            }
                            // Re-attaching the adapter after the removal makes the list redraw
                            // from the shortened data.
                            memberAfterSelectAdapter.notifyDataSetChanged();
                            selectedFriendsList.setLayoutManager(new LinearLayoutManager(getContext()));
                            selectedFriendsList.setAdapter(memberAfterSelectAdapter);
                        });
                        memberAfterSelectAdapter.notifyDataSetChanged();
                        selectedFriendsList.setLayoutManager(new LinearLayoutManager(getContext()));
                        selectedFriendsList.setAdapter(memberAfterSelectAdapter);
                        selectedNumberText.setVisibility(View.INVISIBLE);

                        //groupThemeSelection initialisation
                        nextText.setEnabled(true);
                        // Opening the icon picker replays a staggered pop-in: each grid cell is
                        // hidden, then scaled from 0 to 1 on both axes over 400 ms with a slight
                        // overshoot.
                        groupImageSelected.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                iconTopLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < gridView.getChildCount(); i++) {
                                    gridView.getChildAt(i).setVisibility(View.INVISIBLE);
                                    ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(gridView.getChildAt(i), "scaleX", 0.f, 1.f);
                                    animatorScaleX.setDuration(400);
                                    // Cells start 80 ms apart; for example, the sixth cell (i = 5)
                                    // waits 400 ms, so the icons appear one after another.
                                    int delay = 80 * i;
                                    animatorScaleX.setStartDelay(delay);
                                    animatorScaleX.setInterpolator(new OvershootInterpolator(0.7f));
                                    animatorScaleX.start();

                                    ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(gridView.getChildAt(i), "scaleY", 0.f, 1.f);
                                    animatorScaleY.setDuration(400);
                                    animatorScaleY.setStartDelay(delay);
                                    animatorScaleY.setInterpolator(new OvershootInterpolator(0.7f));
                                    // The loop index is copied to an effectively final local so
                                    // the listener reaches the same cell; each cell turns visible
                                    // only when its own animation starts.
                                    int j = i;
                                    animatorScaleY.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            super.onAnimationStart(animation);
                                            gridView.getChildAt(j).setVisibility(View.VISIBLE);
                                        }
                                    });
                                    animatorScaleY.start();
                                }
                            }
                        });
                        break;
                    case "creategroup":
                    // Any label other than "next" falls through to submission.
                    default:
                        // With no members picked, the "selected" heading and the selected list are
                        // hidden, but creation still goes ahead.
                        if (friends.size() == 0) {
                            root.findViewById(R.id.createTeamSelectedText).setVisibility(View.INVISIBLE);
                            selectedFriendsList.setVisibility(View.GONE);
                        }
                        // A name made only of spaces or newlines counts as empty; for example, "
                        // \n " reduces to "" and shows the nameNotSet toast instead of submitting.
                        if (!groupName.getText().toString().replace(" ", "").replace("\n", "").equals("")) {
                            nextText.setEnabled(false);
                            // The keyboard is closed through the focused view's window token
                            // before the shared loading indicator appears.
                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            try {
                                activity.findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The name is sent as typed, inner spaces kept; groupImageNumber is 0
                            // if no icon was picked.
                            clientServerHelper.createGroup(groupName.getText().toString(), groupImageNumber, friends, activity);
                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.nameNotSet), Toast.LENGTH_SHORT).show();
                            nextText.setEnabled(true);
                        }
                        break;
                }


            }
        });
        // The grid is built from Constants.groupImages, so a cell's position is directly the index
        // later stored in groupImageNumber.
        gridView.setAdapter(new GroupImageGridAdapter(getContext(), Constants.groupImages));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // A tap pulses the cell 1 → 0.9 → 1 over 300 ms. The choice is applied only when
                // the X animation ends, so the picker closes after the pulse finishes.
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", 1.f, .9f, 1.f);
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", 1.f, .9f, 1.f);
                scaleXAnimation.setDuration(300);
                scaleYAnimation.setDuration(300);
                scaleYAnimation.start();
                scaleXAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        groupImageNumber = position;
                        iconTopLayout.setVisibility(View.GONE);
                        Picasso.get().load(Constants.groupImages[position]).into(groupImageSelected);
                    }
                });
                scaleXAnimation.start();
            }
        });
    }
    /**
     * Shows the join section and wires the code field and the search button. It is called again by
     * displayErrorMessage and by the back button, which re-runs the sizing and replaces these
     * listeners.
     */
    private void JoinFunction() {
        groupJoinLayout.setVisibility(View.VISIBLE);
        // The section's width is only known after a layout pass, so sizing waits for it; the
        // listener removes itself so it runs once per call.
        groupJoinLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                groupJoinLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The code field takes half the section's width; for example, 1080 px gives 540
                // px.
                groupCode.getLayoutParams().width = ((groupJoinLayout.getWidth() * 50 / 100));
                groupCode.invalidate();
                groupCode.requestLayout();
            }
        });

        // Enter or the IME Done action takes the same path as tapping search.
        groupCode.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                searchButton.performClick();
                return true;
            }
            return false;
        });
        searchButton.setOnClickListener(view -> {
            // Stays disabled until a result arrives. displayGroupDetails and displayErrorMessage
            // turn it back on, and an empty code re-enables it at once.
            searchButton.setEnabled(false);
            View view1 = activity.getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
            Map<String, Object> buttonPress = new HashMap<>();
            buttonPress.put("name", "search");
            buttonPress.put("parent", "CreateJoinFragment");
            Constants.tagEvent("button", buttonPress);
            // An empty code shows the codeNotSet toast and nothing is sent.
            if (groupCode.getText() != null && !groupCode.getText().toString().equals("")) {
                groupCodeLayout.setVisibility(View.INVISIBLE);
                progressBarLayout.setVisibility(View.VISIBLE);
                ObjectAnimator imageViewObjectAnimatorX = ObjectAnimator.ofFloat(progressBarLayout, "scaleX", 0f, 1f);
                imageViewObjectAnimatorX.setDuration(500); // miliseconds
                imageViewObjectAnimatorX.start();
                ObjectAnimator imageViewObjectAnimatorY = ObjectAnimator.ofFloat(progressBarLayout, "scaleY", 0f, 1f);
                imageViewObjectAnimatorY.setDuration(500); // miliseconds
                imageViewObjectAnimatorY.start();
                // Slides the search button right by the page's right edge plus its own width, for
                // example 1080 + 120 = 1200 px, which moves it past the right edge while the
                // spinner grows in.
                ObjectAnimator anim = ObjectAnimator.ofFloat(searchButton, "translationX", ((float) createJoinPage.getRight() + (float) searchButton.getWidth()));
                anim.setDuration(1000);
                anim.start();
                // The fragment itself is passed along with the code, and its displayGroupDetails
                // and displayErrorMessage methods are the ones that leave the spinner state.
                ServerHelper.getInstance().getGroup(CreateJoinFragment.this, groupCode.getText().toString());
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.codeNotSet), Toast.LENGTH_SHORT).show();
                searchButton.setEnabled(true);
            }
        });
    }
    /**
     * Fades the whole page in from fully transparent over 500 ms, drawing through a hardware layer
     * for the duration.
     */
    private void startAnimation() {
        createJoinPage.setAlpha(0);
        createJoinPage.animate().alpha(1).withLayer().setDuration(500).start();
    }

    public CreateJoinFragment() {
    }

    /**
     * Undoes a search that found nothing. It re-enables search, shows the error and shrinks the
     * spinner. When the spinner has shrunk, it restores the code entry with the button slid back
     * to rest and the field cleared.
     */
    public void displayErrorMessage(String error) {
        searchButton.setEnabled(true);
        ToastCompat.makeText(ApplicationClass.getContext(), error, Toast.LENGTH_LONG).show();
        ObjectAnimator imageViewObjectAnimatorX = ObjectAnimator.ofFloat(progressBarLayout, "scaleX", 1f, 0f);
        imageViewObjectAnimatorX.setDuration(500); // miliseconds
        imageViewObjectAnimatorX.start();
        ObjectAnimator imageViewObjectAnimatorY = ObjectAnimator.ofFloat(progressBarLayout, "scaleY", 1f, 0f);
        imageViewObjectAnimatorY.setDuration(500); // miliseconds
        imageViewObjectAnimatorY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // JoinFunction runs again so the width sizing and listeners are re-applied before
                // the entry view fades back in.
                JoinFunction();
                groupCodeLayout.setVisibility(View.VISIBLE);
                groupCodeLayout.setAlpha(0);
                groupCodeLayout.animate().alpha(1).withLayer().setDuration(500).start();
                searchButton.setVisibility(View.VISIBLE);
                ObjectAnimator anim = ObjectAnimator.ofFloat(searchButton, "translationX", 0);
                anim.setDuration(500);
                anim.start();
                joinBackButtonLayout.setVisibility(View.INVISIBLE);
                whiteViewLine.setVisibility(View.INVISIBLE);
                groupDetailsLayout.setVisibility(View.INVISIBLE);
                groupCode.getText().clear();

            }
        });
        imageViewObjectAnimatorY.start();
    }

    /**
     * Fills the result card, then shrinks the spinner and fades in the card, the back row and the
     * divider. groupImageNumber arrives as text and is parsed as an index; for example, "3" loads
     * Constants.groupImages[3].
     */
    public void displayGroupDetails(String groupName, int numberOfMembers, String groupImageNumber, String groupId) {
        searchButton.setEnabled(true);
        ((TextView) root.findViewById(R.id.groupDetailsName)).setText(groupName);
        String idString = "code : " + groupId;
        ((TextView) root.findViewById(R.id.groupId)).setText(idString);
        String numberString = numberOfMembers + " members";
        ((TextView) root.findViewById(R.id.numberOfMembers)).setText(numberString);
        Picasso.get().load(Constants.groupImages[Integer.parseInt(groupImageNumber)]).into(((ImageView) root.findViewById(R.id.teamTopImage)));
        ObjectAnimator imageViewObjectAnimatorX = ObjectAnimator.ofFloat(progressBarLayout, "scaleX", 1f, 0f);
        imageViewObjectAnimatorX.setDuration(500); // miliseconds
        imageViewObjectAnimatorX.start();
        ObjectAnimator imageViewObjectAnimatorY = ObjectAnimator.ofFloat(progressBarLayout, "scaleY", 1f, 0f);
        imageViewObjectAnimatorY.setDuration(500); // miliseconds
        imageViewObjectAnimatorY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                joinBackButtonLayout.setVisibility(View.VISIBLE);
                whiteViewLine.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.INVISIBLE);
                progressBarLayout.setVisibility(View.INVISIBLE);
                groupDetailsLayout.setVisibility(View.VISIBLE);
                joinBackButtonLayout.setAlpha(0);
                joinBackButtonLayout.animate().alpha(1).withLayer().setDuration(500).start();
                whiteViewLine.setAlpha(0);
                whiteViewLine.animate().alpha(1).withLayer().setDuration(500).start();
                groupDetailsLayout.setAlpha(0);
                groupDetailsLayout.animate().alpha(1).withLayer().setDuration(500).start();
                // The join and back listeners are attached only once the card is shown, so neither
                // can act before a group has been found.
                joinButton.setOnClickListener(view -> {
                    try {
                        activity.findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Map<String, Object> buttonPress = new HashMap<>();
                    buttonPress.put("name", "join");
                    buttonPress.put("parent", "CreateJoinFragment");
                    Constants.tagEvent("button", buttonPress);
                    // Joins with the code still in the field, newlines removed; the field is
                    // cleared only when back is used.
                    clientServerHelper.joinTeam(groupCode.getText().toString().replace("\n", ""), activity);
                });
                // Back fades the card out and the entry field in. After the button's overshoot
                // slide ends, it re-runs JoinFunction, hides the card views and clears the code.
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinBackButtonLayout.setAlpha(1);
                        joinBackButtonLayout.animate().alpha(0).withLayer().setDuration(500).start();
                        whiteViewLine.setAlpha(1);
                        whiteViewLine.animate().alpha(0).withLayer().setDuration(500).start();
                        groupDetailsLayout.setAlpha(1);
                        groupDetailsLayout.animate().alpha(0).withLayer().setDuration(500).start();
                        groupCodeLayout.setVisibility(View.VISIBLE);
                        groupCodeLayout.setAlpha(0);
                        groupCodeLayout.animate().alpha(1).withLayer().setDuration(500).start();
                        searchButton.setVisibility(View.VISIBLE);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(searchButton, "translationX", 0);
                        anim.setDuration(500);
                        anim.setInterpolator(new OvershootInterpolator(.7f));
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                JoinFunction();
                                joinBackButtonLayout.setVisibility(View.INVISIBLE);
                                whiteViewLine.setVisibility(View.INVISIBLE);
                                groupDetailsLayout.setVisibility(View.INVISIBLE);
                                groupCode.getText().clear();
                            }
                        });
                        anim.start();
                    }
                });
            }
        });
        imageViewObjectAnimatorY.start();
    }

    /**
     * The host must be a GroupsBaseActivity, or this cast throws.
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
            status = getArguments().getString("function");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All binding needs the host activity; without one, the bare inflated view is returned and
        // no listeners are set.
        root = inflater.inflate(R.layout.create_join_fragment, container, false);
        if (activity == null && getActivity() != null) {
            activity = (GroupsBaseActivity) getActivity();
        }
        if (activity != null) {
            // The Facebook SDK is initialised here, before CreateFunction builds its Graph
            // request.
            FacebookSdk.sdkInitialize(ApplicationClass.getContext());
            Typeface typeface = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.archivo_black);
            groupName = root.findViewById(R.id.groupName);
            groupCode = root.findViewById(R.id.teamCode);
            textNoMembers = root.findViewById(R.id.createTeamNoNames);
            groupImageSelected = root.findViewById(R.id.chooseTeamLogo);
            friendsList = root.findViewById(R.id.namesList);
            selectedFriendsList = root.findViewById(R.id.selectedPeopleList);
            createLayout1 = root.findViewById(R.id.createGroup1);
            createLayout2 = root.findViewById(R.id.createGroup2);
            gridView = root.findViewById(R.id.gridView);
            iconTopLayout = root.findViewById(R.id.topLayout);
            groupDetailsLayout = root.findViewById(R.id.teamDetailsLayout);
            progressBarLayout = root.findViewById(R.id.progressBarLayout);
            groupJoinLayout = root.findViewById(R.id.join);
            groupCodeLayout = root.findViewById(R.id.codeLayout);
            createJoinPage = root.findViewById(R.id.createJoinPage);
            clientServerHelper = ServerHelper.getInstance();
            joinBackButtonLayout = root.findViewById(R.id.joinBackButtonLayout);
            whiteViewLine = root.findViewById(R.id.codeBackground);
            nextText = root.findViewById(R.id.nextText);
            selectedNumberText = root.findViewById(R.id.selectedNumberText);
            searchButton = root.findViewById(R.id.search_button);
            backButton = root.findViewById(R.id.backButton);
            joinButton = root.findViewById(R.id.joinButton);
            ((TextView) root.findViewById(R.id.pageTitle)).setTypeface(typeface);
            nextText.setText("NEXT");
            activity.findViewById(R.id.footerLayout).setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            Picasso.get().load(R.drawable.team_default).into((ImageView) root.findViewById(R.id.teamTopImage));
            Picasso.get().load(R.drawable.logo_choose_icon).into((ImageView) root.findViewById(R.id.chooseTeamLogo));
            // Flags on the host record that this screen is open and that the group page is not
            // showing.
            activity.createJoinOpen = true;
            GroupsBaseActivity.inGroupPageFragment = false;

            // Enter or Done in the name field acts as a tap on nextText, so on page 1 it advances
            // and on page 2 it submits.
            groupName.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    nextText.performClick();
                    return true;
                }
                return false;
            });
            startAnimation();
            switch (status) {
                case "create":
                    Constants.tagScreen("create group screen- groups");
                    // The dialog cannot be cancelled by the user and is shown before the request
                    // is sent; only the request callback closes it.
                    friendsLoadProgressDialog = new ProgressDialog(activity);
                    friendsLoadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    friendsLoadProgressDialog.setCancelable(false);
                    friendsLoadProgressDialog.setTitle(getString(R.string.loading));
                    friendsLoadProgressDialog.setMessage(getString(R.string.loadFriendsFacebook));
                    friendsLoadProgressDialog.show();
                    CreateFunction();
                    break;
                case "join":
                    Constants.tagScreen("join group page- groups");
                    JoinFunction();
                    break;
                default:
                    break;
            }
            // The login navigation host is hidden while this screen is shown.
            activity.findViewById(R.id.nav_host_fragment_login).setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }

        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The root view takes focus so it receives the back key. On key release, back first closes
        // the icon picker if it is open, and otherwise passes to the activity.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (iconTopLayout.getVisibility() == View.VISIBLE) {
                    iconTopLayout.setVisibility(View.GONE);
                } else {
                    activity.onBackPressed();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (context instanceof GroupsBaseActivity) ? (GroupsBaseActivity) context : null;
        }
    }
}
