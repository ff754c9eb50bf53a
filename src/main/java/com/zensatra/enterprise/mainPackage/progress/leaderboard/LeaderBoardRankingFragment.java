/*
 * Shows a company leaderboard: the three highest scorers on a podium with picture, first name and
 * score, the following ranks in a list, the user's own rank and picture, and a message about how
 * many coins the user needs to reach the next percentile band. All data comes from the
 * LeaderBoardClass instance held in ProgressFragment.leaderBoardClass. onCreateView binds the
 * views and measures the screen, then calls createLayout, which fills every view and must run
 * before either server entry point. When the adapter invokes its callback, the next page is
 * requested from ServerHelper, and CallBackLeaderBoardShowMore appends returned rows to both the
 * stored topper list and the adapter's list. Percentile thresholds are fetched once, guarded by
 * the stored "rankDataCalled" flag, parsed by SavePercentageData and turned into the message by
 * GenerateRankStats.
 */
package com.zensatra.enterprise.mainPackage.progress.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.mainPackage.progress.ProgressFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.internal.LinkedTreeMap;
import com.ixdador.model.model.Leaderboard;
import com.ixdador.model.model.LeaderboardData;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;

/**
 * The host is kept as a HomePageActivity; window metrics, finishing and restarting the page all go
 * through that field, so the fragment expects to be attached to that activity.
 */
public class LeaderBoardRankingFragment extends Fragment {

    private CircularImageView topper1,topper2,topper3;
    private TextView topper1Name,topper2Name,topper3Name;
    private TextView topper1Score,topper2Score,topper3Score;
    private RecyclerView listOfOtherToppers;
    private TextView userRankInCard,userStatText;
    private HomePageActivity activity;
    private View leaderBoardDetailedLayout;
    private StoreRetrieveDetails storeRetrieveDetails;
    private LeaderBoardClass leaderBoardClass;
    private TextView rankText1,rankText2,rankText3;
    private TextView textTopper1NameImage,textTopper2NameImage,textTopper3NameImage;
    private CircularImageView userImage;
    private AVLoadingIndicatorView loadingRanking;
    private RelativeLayout userStatsCardLayout;
    /**
     * Rows for ranks four onward; createLayout replaces the list and CallBackLeaderBoardShowMore
     * appends to it, and the adapter built in createLayout displays this same list.
     */
    private ArrayList<GeneralRankClass> generalRankClasses;
    private GeneralRankAdapter generalRankAdapter;
    private RelativeLayout shadowCard;

    /**
     * Screen size in pixels, read once in onCreateView and used to size the podium pictures and
     * the stats card.
     */
    private int height,width;
    /**
     * Spinner index, read from the "position" argument and updated when the user picks another
     * entry.
     */
    private int position = 0;

    /**
     * Last index the spinner reported; createLayout sets it to position before attaching the
     * listener, so the spinner's callback for its initial selection does not rebuild the layout
     * again.
     */
    private int currentSelectedItemSpinner = 0;


    /**
     * Outline for the shadow card that copies the view's normal outline and lowers its alpha,
     * which makes the elevation shadow drawn from it lighter; createLayout uses 0.5.
     */
    class TransparentOutlineProvider extends ViewOutlineProvider {
        private float mAlpha;

        public TransparentOutlineProvider(float alpha) {
            mAlpha = alpha;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // BACKGROUND takes the shape from the view's background drawable, so only the alpha
            // differs from the default outline.
            BACKGROUND.getOutline(view, outline);
            outline.setAlpha(mAlpha);
        }
    }


    // picks a placeholder color from the first two letters of the name
    public static int ColorPicker(String name){

        // Ten colors, so any index from 0 to 9 is valid.
        int[] listOfColors = { R.color.ranking_yellow , R.color.ranking_blue , R.color.ranking_green, R.color.ranking_red,
                R.color.ranking_violet,R.color.ranking_emerald,R.color.ranking_rubygreen,R.color.ranking_pink,R.color.ranking_purple,R.color.ranking_orange};

        int finalIndex = 0;

        // Sums the character codes of the first two letters after upper-casing, for example "Ab"
        // gives 65 + 66 = 131. A null name or one shorter than two characters throws before the
        // assignment, so the sum stays 0 and the first color is used.
        try{
            finalIndex = (int) name.toUpperCase().charAt(0) + (int) name.toUpperCase().charAt(1);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        int randomColorIndex = 0;

        // Character codes are never negative, so the result is always 0 to 9; 131 % 10 = 1 picks
        // the second color. Values below 10 are already in range and used as they are.
        if (finalIndex >= 10 )
            randomColorIndex = finalIndex%10;
        else
            randomColorIndex = finalIndex;

        return listOfColors[randomColorIndex];
    }


    /**
     * Picks the message under the user's rank by comparing the wallet coin balance with the
     * corporate percentile thresholds, a map from percent band ("5", "10", "20", "25", "30", "40",
     * "50") to the coins needed to reach it. The ladder reads correctly only when higher bands
     * hold higher thresholds.
     */
    private void GenerateRankStats() {

        String fallbackMessage= "Set your own goals and get scoring";

        int totalCoins = storeRetrieveDetails.getWalletManager().getCoinBalance();

        try {
            // Runs only when the corporate map exists and holds the "25" key, and then records
            // "corporate" as the last fact category; otherwise the default message stays. A
            // missing key further down makes the Integer unboxing throw, which the catch absorbs.
            if (leaderBoardClass.getCorporatePercentList() != null && leaderBoardClass.getCorporatePercentList().containsKey("25")) {
                storeRetrieveDetails.storeStringCompletion("lastFactCategory","corporate");
                // At or above the 25% threshold the bands 5, 10 and 20 are checked; below it the
                // ladder 30, 40, 50. Example with 5→900, 10→700, 20→500, 25→400 and 600 coins: not
                // ≥ 900, not ≥ 700, ≥ 500, so the message uses the 10% threshold, 700 − 600 = 100
                // more to go. The subtraction runs before the text is joined because + is
                // evaluated left to right.
                if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("25")) {
                    if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("5")) {
                        // Inside the top 5% the balance is compared with the first corporate
                        // topper instead: an equal score counts as first, a higher balance than
                        // the stored top score falls back to the default message, and an empty
                        // topper list throws and is caught.
                        if (totalCoins == leaderBoardClass.getTopperCorporate().get(0).getTotalScore())
                            fallbackMessage = "You are second to none!";
                        else if (totalCoins < leaderBoardClass.getTopperCorporate().get(0).getTotalScore())
                            fallbackMessage = leaderBoardClass.getTopperCorporate().get(0).getTotalScore() - totalCoins + " more to be the topper in your company";
                        else
                            fallbackMessage = "Set your own goals and get scoring";
                    } else if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("10"))
                        fallbackMessage = leaderBoardClass.getCorporatePercentList().get("5") - totalCoins + " more to go to be among top 5% zensatra users in your company";
                    else if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("20"))
                        fallbackMessage = leaderBoardClass.getCorporatePercentList().get("10") - totalCoins + " more to go to be among top 10% zensatra users in your company";
                    else
                        fallbackMessage = leaderBoardClass.getCorporatePercentList().get("20") - totalCoins + " more to go to be among top 20% zensatra users in your company";
                } else if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("30"))
                    fallbackMessage = leaderBoardClass.getCorporatePercentList().get("25") - totalCoins + " more to go to be among top 25% zensatra users in your company";
                else if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("40"))
                    fallbackMessage = leaderBoardClass.getCorporatePercentList().get("30") - totalCoins + " more to go to be among top 30% zensatra users in your company";
                else if (totalCoins >= leaderBoardClass.getCorporatePercentList().get("50"))
                    fallbackMessage = leaderBoardClass.getCorporatePercentList().get("40") - totalCoins + " more to go to be among top 40% zensatra users in your company";
                else
                    fallbackMessage = leaderBoardClass.getCorporatePercentList().get("50") - totalCoins + " more to go to be among top 50% zensatra users in your company";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Set outside the try so a failed lookup still shows text; since each path assigns only
        // after evaluating, a throw leaves the default message.
        userStatText.setText(fallbackMessage);
    }

    /**
     * Fills every view from the shared LeaderBoardClass and is re-run by the spinner listener when
     * a different entry is chosen. The first three corporate toppers must exist with non-null
     * names whose first word is not empty; otherwise get, split or substring(0, 1) throws, and the
     * catch shows a toast and restarts HomePageActivity on tab 2.
     */
    private void createLayout() {
        try {
            int rank = leaderBoardClass.getRankCorporate();

            // Resets the category to the corporate board, whose key is the empty string; the
            // page-request callback below reads this value to pick which board to page.
            leaderBoardClass.setSelectedCategory("");

            userRankInCard.setText(String.valueOf(rank));

            // Indexes 0 to 2 are read before any size check, so lists with fewer than three
            // entries end in the catch block.
            String profilePic1 = leaderBoardClass.getTopperCorporate().get(0).getPic();
            String profilePic2 =leaderBoardClass.getTopperCorporate().get(1).getPic();
            String profilePic3= leaderBoardClass.getTopperCorporate().get(2).getPic();


            ArrayList<TopperInfo> listOfToppers = leaderBoardClass.getTopperCorporate();
            // Only the first word of the first name is shown. The cached picture file name and the
            // download name further down are built from the picture address.
            topper1Name.setText(leaderBoardClass.getTopperCorporate().get(0).getFirstName().split(" ")[0]);
            topper2Name.setText(leaderBoardClass.getTopperCorporate().get(1).getFirstName().split(" ")[0]);
            topper3Name.setText(leaderBoardClass.getTopperCorporate().get(2).getFirstName().split(" ")[0]);

            topper1Score.setText(String.valueOf(leaderBoardClass.getTopperCorporate().get(0).getTotalScore()));
            topper2Score.setText(String.valueOf(leaderBoardClass.getTopperCorporate().get(1).getTotalScore()));
            topper3Score.setText(String.valueOf(leaderBoardClass.getTopperCorporate().get(2).getTotalScore()));

            List<String> spinnerArray =  new ArrayList<>();

            // Only a corporate entry is offered, labelled with the company name from CompanyClass.
            if (leaderBoardClass.getTopperCorporate() != null && leaderBoardClass.getTopperCorporate().size() != 0)
                spinnerArray.add("Among "+ CompanyClass.getInstance().getCompanyData().getCompanyName()+" users");

            Spinner optionsSpinner = (Spinner) leaderBoardDetailedLayout.findViewById(R.id.spinnerLeaderOptions);

            // Synced with position before the listener is attached, so the callback the spinner
            // sends for its initial selection sees no change.
            currentSelectedItemSpinner = position;

            CustomSpinnerViewLeaderboard customSpinnerViewLeaderboard = new CustomSpinnerViewLeaderboard(activity,R.layout.spinner_dropdown_items,spinnerArray);

            optionsSpinner.setAdapter(customSpinnerViewLeaderboard);

            optionsSpinner.setSelection(position);

            optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Rebuilds only when the index differs from the last one seen, which keeps
                // createLayout from calling itself on every selection callback.
                if(pos != currentSelectedItemSpinner){
                    currentSelectedItemSpinner = pos;
                    position = pos;
                    createLayout();
                }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            generalRankClasses = new ArrayList<>();

            // Ranks one to three are on the podium, so the list starts at index 3 and shows rank
            // index + 1: index 3 becomes "4".
            int counter =3;
            for (;counter < listOfToppers.size();counter++){
            GeneralRankClass generalRankClass = new GeneralRankClass();
                generalRankClass.setRank(String.valueOf(counter + 1));
                generalRankClass.setId(listOfToppers.get(counter).getId());
                // Null or all-space names are shown as "zensatra User".
                generalRankClass.setName((listOfToppers.get(counter).getFirstName()!=null && !listOfToppers.get(counter).getFirstName().replace(" ","").equals("")) ? listOfToppers.get(counter).getFirstName()  : "zensatra User");
                generalRankClass.setPic(listOfToppers.get(counter).getPic());
                generalRankClass.setScore(String.valueOf(listOfToppers.get(counter).getTotalScore()));
                generalRankClasses.add(generalRankClass);
                }

                // The callback asks ServerHelper for the next page of whichever board the selected
                // category names, passing this fragment along with the category, page and
                // corporate id. The adapter's last argument tells it whether the friends board is
                // showing; it is evaluated once, when the adapter is built.
                generalRankAdapter = new GeneralRankAdapter(generalRankClasses, (pos, isComplete) -> {

                String selection = "";

                int option = -1;

                // Maps the category key to a case: "" is corporate (0), "general" is 1 and
                // "fbFriends" is 3; any other key leaves -1, which, like 1, falls to the general
                // default branch.
                switch (leaderBoardClass.getSelectedCategory()) {
                    case "":
                        option = 0;
                    break;
                    case "general":
                        option = 1;
                    break;
                    case"fbFriends":
                        option = 3;
                    break;
                }

                int pageNumber = 0;

                // Each case requests the page after the one stored for its board, for example
                // stored page 2 requests "3". Only the corporate case fills selection with the
                // company's corporate id; the others send an empty string.
                switch (option){
                    case 0:
                        selection = CompanyClass.getInstance().getCompanyData().getIdCorporate();
                        pageNumber= leaderBoardClass.getCurrentPageCorporate();
                        pageNumber++;
                        break;

                    default:
                        pageNumber= leaderBoardClass.getCurrentPageGeneral();
                        pageNumber++;
                        break;

                    case 3:
                        pageNumber=  leaderBoardClass.getCurrentPageFbFriends();
                        pageNumber++;
                        break;

                }
                ServerHelper.getInstance().getRankingInfo(LeaderBoardRankingFragment.this, leaderBoardClass.getSelectedCategory(),String.valueOf(pageNumber), selection,"","","");

                }, leaderBoardClass.getSelectedCategory().equals("fbFriends"));

                generalRankAdapter.notifyDataSetChanged();

            // Vertical scrolling of the list itself is turned off, so the list does not scroll on
            // its own inside the page.
            listOfOtherToppers.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            listOfOtherToppers.setAdapter(generalRankAdapter);



            // Screen width in pixels is read again here for the picture sizes.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;



            // The user's own picture is taken from a fixed file under the app data directory when
            // that file exists.
            File file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic.png");

            if (file.exists()) {

                RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
                builder.borderColor(Color.WHITE);
                builder.borderWidthDp(0f);
                // The corner radius is 16% of the screen width in pixels, passed as a dp value and
                // also used as the resize size; on a 1080 px wide screen both are 172.
                int radiusCorner = (int) (16f * screenWidth / 100);
                builder.cornerRadiusDp(radiusCorner);
                builder.oval(false);

                Transformation transformation = builder.build();


                Picasso
                        .get()
                        .load(file)
                        .resize(radiusCorner, radiusCorner)
                        .transform(transformation)
                        .into(userImage);
            } else {

                    // Without a picture file, a default drawing is chosen by gender, first from
                    // the full user model and then from the stored value; "female" in any case
                    // picks the female image and any other value the male one. A null from both
                    // throws and reaches the catch block.
                    String prefGender = storeRetrieveDetails.userModelComplete.getGender();

                    if (prefGender == null)
                        prefGender = storeRetrieveDetails.getUserGender();

                    if (prefGender.equalsIgnoreCase("female"))
                        Picasso.get().load(R.drawable.default_profile_pic_female).into(userImage);
                    else
                        Picasso.get().load(R.drawable.default_profile_pic_male).into(userImage);
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

            // The cache file is looked up under the same name, built from the picture address, that
            // the download below is requested with. A picture missing now can therefore show on a
            // later build.
            File fileTopper1 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topperCacheName(1, profilePic1) + ".png");


                // A cached podium picture hides the initial letter and is drawn with rounded
                // corners; otherwise a download is requested and a colored placeholder with the
                // initial is shown instead.
                if (fileTopper1.exists()) {

                    textTopper1NameImage.setVisibility(View.GONE);

                    RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
                    builder.borderColor(Color.WHITE);
                    builder.borderWidthDp(0f);

                    // On a 1080 px wide screen the radius value is 255 (23.7% of the width, passed
                    // as dp) and the picture is resized to a 216 px square (20%).
                    int radiusCorner = (int) (23.7f * screenWidth / 100);

                    builder.cornerRadiusDp(radiusCorner);
                    builder.oval(false);

                    Transformation transformation = builder.build();


                    Picasso
                            .get()
                            .load(fileTopper1)
                            .resize((int) (20f * screenWidth / 100), (int) (20f * screenWidth / 100))
                            .transform(transformation)
                            .into(topper1);
                } else {
                    // No download is requested for a null address or the value "none" in any case;
                    // the request uses the same cache name checked above.
                    if (profilePic1 != null && !profilePic1.equalsIgnoreCase("none"))
                        Constants.downloadLogo(profilePic1, topperCacheName(1, profilePic1));

                    // The placeholder color and letter come from the displayed first word of the
                    // name, for example "Abe" gives the color for "AB" (the second color) and the
                    // letter "A".
                    topper1.setImageResource(ColorPicker(topper1Name.getText().toString()));
                    textTopper1NameImage.setText(topper1Name.getText().toString().substring(0, 1).toUpperCase());
                    textTopper1NameImage.setVisibility(View.VISIBLE);
                }


            File fileTopper2 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topperCacheName(2, profilePic2) + ".png");


            // Same steps as the first slot; the letter view is hidden after the Picasso request,
            // which only loads into the image view, so the order makes no difference.
            if (fileTopper2.exists()) {

                RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
                builder.borderColor(Color.WHITE);
                builder.borderWidthDp(0f);

                int radiusCorner = (int) (23.7f * screenWidth / 100);

                builder.cornerRadiusDp(radiusCorner);
                builder.oval(false);

                Transformation transformation = builder.build();


                Picasso
                        .get()
                        .load(fileTopper2)
                        .resize((int) (20f * screenWidth / 100), (int) (20f * screenWidth / 100))
                        .transform(transformation)
                        .into(topper2);

                textTopper2NameImage.setVisibility(View.GONE);

            } else {
                if (profilePic2 != null && !profilePic2.equalsIgnoreCase("none"))
                    Constants.downloadLogo(profilePic2, topperCacheName(2, profilePic2));

                topper2.setImageResource(ColorPicker(topper2Name.getText().toString()));

                textTopper2NameImage.setText(topper2Name.getText().toString().substring(0, 1).toUpperCase());
                textTopper2NameImage.setVisibility(View.VISIBLE);
            }

                    File fileTopper3 = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + topperCacheName(3, profilePic3) + ".png");


                    // Third slot, with the same sizes and fallbacks as the first two.
                    if (fileTopper3.exists()) {

                        RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
                        builder.borderColor(Color.WHITE);
                        builder.borderWidthDp(0f);

                        int radiusCorner = (int) (23.7f * screenWidth / 100);

                        builder.cornerRadiusDp(radiusCorner);
                        builder.oval(false);

                        Transformation transformation = builder.build();


                        Picasso
                                .get()
                                .load(fileTopper3)
                                .resize((int) (20f * screenWidth / 100), (int) (20f * screenWidth / 100))
                                .transform(transformation)
                                .into(topper3);
                    } else {
                        if (profilePic3 != null && !profilePic3.equalsIgnoreCase("none"))
                            Constants.downloadLogo(profilePic3, topperCacheName(3, profilePic3));

                        topper3.setImageResource(ColorPicker(topper3Name.getText().toString()));
                        textTopper3NameImage.setText(topper3Name.getText().toString().substring(0, 1).toUpperCase());
                        textTopper3NameImage.setVisibility(View.VISIBLE);
                    }

            // resize all views for the different screen widths
            topper1.getLayoutParams().width = width / 4;
            // Podium pictures shrink by place: a quarter, a fifth and a sixth of the screen width,
            // which on 1080 px is 270, 216 and 180. Height matches width so each picture stays
            // square.
            topper1.getLayoutParams().height = width / 4;
            topper1.requestLayout();
            topper1.invalidate();

            topper2.getLayoutParams().width = width / 5;
            topper2.getLayoutParams().height = width / 5;
            topper2.requestLayout();
            topper2.invalidate();
                        
            topper3.getLayoutParams().width = width / 6;
            topper3.getLayoutParams().height = width / 6;
            topper3.requestLayout();
            topper3.invalidate();

            // Each name gets the same width as its picture so the text lines up under it.
            topper1Name.getLayoutParams().width = width / 4;
            topper2Name.getLayoutParams().width = width / 5;
            topper3Name.getLayoutParams().width = width / 6;


            topper1Name.requestLayout();
            topper1Name.invalidate();
            topper2Name.requestLayout();
            topper2Name.invalidate();
            topper3Name.requestLayout();
            topper3Name.invalidate();




                        // The stats card is a quarter of the screen height, 480 px on a 1920 px
                        // tall screen.
                        userStatsCardLayout.getLayoutParams().height = height * 25 / 100;
                        userStatsCardLayout.requestLayout();
                        userStatsCardLayout.invalidate();


            // Runs once after the next layout pass: the listener removes itself first, since every
            // call of createLayout adds a new one and a kept listener would run on every later
            // layout.
            leaderBoardDetailedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                        leaderBoardDetailedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        try{
                            // Outline providers exist from Android 5.0 (API 21), so older devices
                            // keep the default shadow.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                shadowCard.setOutlineProvider(new TransparentOutlineProvider(.5f));

                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }


                        // The podium views and rank labels are made visible here, after the sizes
                        // set above have been laid out.
                        topper1.setVisibility(View.VISIBLE);
                        topper1Name.setVisibility(View.VISIBLE);
                        topper1Score.setVisibility(View.VISIBLE);

                        topper2.setVisibility(View.VISIBLE);
                        topper2Name.setVisibility(View.VISIBLE);
                        topper2Score.setVisibility(View.VISIBLE);

                        topper3.setVisibility(View.VISIBLE);
                        topper3Name.setVisibility(View.VISIBLE);
                        topper3Score.setVisibility(View.VISIBLE);


                        rankText1.setVisibility(View.VISIBLE);
                        rankText2.setVisibility(View.VISIBLE);
                        rankText3.setVisibility(View.VISIBLE);

                        // The rank number and stats text are shown 200 ms later, posted on a
                        // Handler bound to the thread running this listener.
                        new Handler().postDelayed(
                                () -> {
                                    userStatText.setVisibility(View.VISIBLE);
                                    userRankInCard.setVisibility(View.VISIBLE);

                                }, 200);

                      }
                    });

                // Percentile thresholds are requested from the server only while the stored
                // "rankDataCalled" flag is false; SavePercentageData sets it, and later builds
                // compute the message straight from the thresholds in LeaderBoardClass.
                if (!storeRetrieveDetails.getBooleanCompletion("rankDataCalled"))
                    ServerHelper.getInstance().getRankPercentages(this);
                else
                    GenerateRankStats();

        }

        catch (Exception e){
            e.printStackTrace();

            // Any exception above ends here: the user sees a toast, the current activity is
            // finished and the home page is started again with "tabno" 2.
            ToastCompat.makeText(ApplicationClass.getContext(),"Some error occured.Please try again later",Toast.LENGTH_SHORT).show();

            Intent reloadPage = new Intent(activity,HomePageActivity.class);
            reloadPage.putExtra("tabno",2);
            activity.finish();
            startActivity(reloadPage);
        }

    }

    /**
     * Appends a page of rows for the board named by selection to both the matching topper list in
     * LeaderBoardClass and generalRankClasses, then rebinds the list. createLayout must have run
     * first, since generalRankAdapter and generalRankClasses are created there.
     */
    public void CallBackLeaderBoardShowMore(LeaderboardData leaderboardData, String selection) {


        int option = -1;

        // Same key mapping as the page request, except "general" gets 2; it and any unknown key
        // reach the general default branch.
        switch (selection) {
            case "":
                option = 0;
                break;
            case "general":
                option = 2;
                break;
            case"fbFriends":
                option = 3;
                break;
        }

        switch (option){
            case 0:
                // Each new row's rank is the topper list size after adding it, so a list holding
                // 10 entries gives the next row rank "11", matching the index + 1 numbering used
                // in createLayout.
                ArrayList<TopperInfo> listCorporate = leaderBoardClass.getTopperCorporate();

                    for(int counterCorporate = 0;counterCorporate<leaderboardData.getIdCorporateList().size(); counterCorporate++) {

                        TopperInfo info = new TopperInfo();
                        info.setFirstName(leaderboardData.getIdCorporateList().get(counterCorporate).getFirstName());
                        info.setTotalScore(leaderboardData.getIdCorporateList().get(counterCorporate).getTotalScore());
                        info.setPic(leaderboardData.getIdCorporateList().get(counterCorporate).getProfilePic());
                        info.setId(leaderboardData.getIdCorporateList().get(counterCorporate).getIdUser());
                        listCorporate.add(info);

                        GeneralRankClass generalRankClass = new GeneralRankClass();
                        generalRankClass.setRank(String.valueOf(listCorporate.size()));
                        generalRankClass.setId(info.getId());
                        generalRankClass.setName((info.getFirstName() != null && !info.getFirstName().replace(" ", "").equals("")) ? info.getFirstName() : "zensatra User");
                        generalRankClass.setPic(info.getPic());
                        generalRankClass.setScore(String.valueOf(info.getTotalScore()));
                        generalRankClasses.add(generalRankClass);
                    }


                // The list, with the new rows appended, is handed back to LeaderBoardClass.
                leaderBoardClass.setTopperCorporate(listCorporate);

                break;

            default:
                // General rows come from getGeneral() and are numbered the same way.
                ArrayList<TopperInfo> listGeneral = leaderBoardClass.getTopperGeneral();

                    for(int counterGeneral = 0;counterGeneral<leaderboardData.getGeneral().size(); counterGeneral++) {

                        TopperInfo info = new TopperInfo();
                        info.setFirstName(leaderboardData.getGeneral().get(counterGeneral).getFirstName());
                        info.setTotalScore(leaderboardData.getGeneral().get(counterGeneral).getTotalScore());
                        info.setPic(leaderboardData.getGeneral().get(counterGeneral).getProfilePic());
                        info.setId(leaderboardData.getGeneral().get(counterGeneral).getIdUser());
                        listGeneral.add(info);
                        GeneralRankClass generalRankClass = new GeneralRankClass();
                        generalRankClass.setRank(String.valueOf(listGeneral.size()));
                        generalRankClass.setId(info.getId());
                        generalRankClass.setName((info.getFirstName() != null && !info.getFirstName().replace(" ", "").equals("")) ? info.getFirstName() : "zensatra User");
                        generalRankClass.setPic(info.getPic());
                        generalRankClass.setScore(String.valueOf(info.getTotalScore()));
                        generalRankClasses.add(generalRankClass);
                    }

                leaderBoardClass.setTopperGeneral(listGeneral);
                break;

            case 3:

                // Friends rows come from getFacebookList(); all three branches append to the same
                // generalRankClasses list the adapter shows.
                ArrayList<TopperInfo> listFbFriends = leaderBoardClass.getTopperFbFriends();

                    for(int counterFbFriends = 0;counterFbFriends<leaderboardData.getFacebookList().size(); counterFbFriends++) {


                    TopperInfo info = new TopperInfo();
                    info.setId(leaderboardData.getFacebookList().get(counterFbFriends).getIdUser());
                    info.setFirstName(leaderboardData.getFacebookList().get(counterFbFriends).getFirstName());
                    info.setTotalScore(leaderboardData.getFacebookList().get(counterFbFriends).getTotalScore());
                    info.setPic(leaderboardData.getFacebookList().get(counterFbFriends).getProfilePic());
                    listFbFriends.add(info);

                    GeneralRankClass generalRankClass = new GeneralRankClass();
                    generalRankClass.setRank(String.valueOf(listFbFriends.size()));
                    generalRankClass.setId(info.getId());
                    generalRankClass.setName((info.getFirstName() != null && !info.getFirstName().replace(" ", "").equals("")) ? info.getFirstName() : "zensatra User");
                    generalRankClass.setPic(info.getPic());
                    generalRankClass.setScore(String.valueOf(info.getTotalScore()));
                    generalRankClasses.add(generalRankClass);
                }

                leaderBoardClass.setTopperFbFriends(listFbFriends);

                break;
        }

        // The layout manager and adapter are set again after the change notice, with vertical
        // scrolling still turned off.
        generalRankAdapter.notifyDataSetChanged();


        listOfOtherToppers.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        listOfOtherToppers.setAdapter(generalRankAdapter);
    }

    /**
     * Public entry point that sets the default message when the stats cannot be computed.
     */
    public void Fallback() {
        userStatText.setText("Set your own goals and get scoring");
    }

        /**
         * Turns the server's percentile data into coin thresholds. The percentage map may hold a
         * "General" map of band to value and a "Corp" map keyed by corporate id whose entries are
         * such maps; each present band among 5, 10, 20, 25, 30, 40 and 50 is parsed and stored,
         * absent bands are left out. The casts and parses are not wrapped in a try, so a value of
         * another shape throws to the caller.
         */
        public void SavePercentageData(Leaderboard leaderboard) {

            HashMap<String,Integer> percentageList = new HashMap<>();

            if (leaderboard.getData().getPercentage().containsKey("General")){


                LinkedTreeMap<String,Object> generalPec = (LinkedTreeMap<String,Object>) leaderboard.getData().getPercentage().get("General");


                if (generalPec.containsKey("5")) {
                    // Values are read through toString and Float.parseFloat because Gson keeps
                    // JSON numbers in a LinkedTreeMap as Double, whose text looks like "450.0";
                    // the int cast then truncates, so 450.9 becomes 450.
                    int coins = (int) Float.parseFloat(generalPec.get("5").toString());
                    percentageList.put("5", coins);
                }

                if (generalPec.containsKey("10")) {
                    int coins = (int) Float.parseFloat(generalPec.get("10").toString());
                    percentageList.put("10", coins);
                }
                if (generalPec.containsKey("20")) {
                    int coins = (int) Float.parseFloat(generalPec.get("20").toString());
                    percentageList.put("20", coins);
                }
                if (generalPec.containsKey("25")) {
                    int coins = (int) Float.parseFloat(generalPec.get("25").toString());
                    percentageList.put("25", coins);
                }
                if (generalPec.containsKey("30")) {
                    int coins = (int) Float.parseFloat(generalPec.get("30").toString());
                    percentageList.put("30", coins);
                }
                if (generalPec.containsKey("40")) {
                    int coins = (int) Float.parseFloat(generalPec.get("40").toString());
                    percentageList.put("40", coins);
                }
                if (generalPec.containsKey("50")) {
                    int coins = (int) Float.parseFloat(generalPec.get("50").toString());
                    percentageList.put("50", coins);
                }

                leaderBoardClass.setGeneralPercentList(percentageList);
            }
            if (leaderboard.getData().getPercentage().containsKey("Corp")) {

                // Only the entry for the current company's corporate id is used; thresholds of
                // other companies are ignored.
                if (((LinkedTreeMap<String, Object>) leaderboard.getData().getPercentage().get("Corp")).containsKey(CompanyClass.getInstance().getCompanyData().getIdCorporate())) {

                    LinkedTreeMap<String, Object> corporatePec = (LinkedTreeMap<String, Object>) (((LinkedTreeMap<String, Object>) leaderboard.getData().getPercentage().get("Corp")).get(CompanyClass.getInstance().getCompanyData().getIdCorporate()));
                    // The corporate values go into a map of their own.
                    percentageList = new HashMap<>();

                    if (corporatePec.containsKey("5")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("5").toString());
                        percentageList.put("5", coins);
                    }

                    if (corporatePec.containsKey("10")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("10").toString());
                        percentageList.put("10", coins);
                    }
                    if (corporatePec.containsKey("20")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("20").toString());
                        percentageList.put("20", coins);
                    }
                    if (corporatePec.containsKey("25")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("25").toString());
                        percentageList.put("25", coins);
                    }
                    if (corporatePec.containsKey("30")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("30").toString());
                        percentageList.put("30", coins);
                    }
                    if (corporatePec.containsKey("40")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("40").toString());
                        percentageList.put("40", coins);
                    }
                    if (corporatePec.containsKey("50")) {
                        int coins = (int) Float.parseFloat(corporatePec.get("50").toString());
                        percentageList.put("50", coins);
                    }

                    leaderBoardClass.setCorporatePercentList(percentageList);
                }
            }

            // The flag is stored even when neither map was present, so the next createLayout goes
            // straight to GenerateRankStats.
            storeRetrieveDetails.storeBooleanCompletion("rankDataCalled",true);


            // Builds the message at once from the thresholds just stored.
            GenerateRankStats();

    }


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; data
     * arrives through the "position" argument instead.
     */
    public LeaderBoardRankingFragment() {
    }

    // cache name for a podium picture, tied to the picture address
    public static String topperCacheName(int slot, String pic) {
        // The slot and the hash of the picture address form the name, so a changed address gives a
        // new file name; a null address hashes to 0, giving "topper_1_user_0" for slot 1. hashCode
        // can be negative, which puts a minus sign in the name.
        return "topper_" + slot + "_user_" + (pic == null ? 0 : pic.hashCode());
    }




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a HomePageActivity.
        this.activity = (HomePageActivity)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches the returned view.
        leaderBoardDetailedLayout =inflater.inflate(R.layout.leaderboard_rank,container,false);

        // fall back to the host activity if it was not stored on attach
        if (activity == null && getActivity() != null) {
            activity = (HomePageActivity)getActivity();
        }

        // Without a host activity nothing is bound and the bare layout is returned.
        if (activity != null) {

            // load fonts
            Typeface muliBold = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.muli_bold);

            Typeface muliRegular = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.muli_regular);

            // The leaderboard data is the object held in ProgressFragment's static field, so
            // changes made here are seen there.
            leaderBoardClass = ProgressFragment.leaderBoardClass;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Full display size in pixels, used later for sizing.
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;

            storeRetrieveDetails = StoreRetrieveDetails.getInstance();

            // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
            // missing "position" key gives 0.
            position = getArguments().getInt("position", 0);


            TextView textView = (TextView) leaderBoardDetailedLayout.findViewById(R.id.heading);
            textView.setTypeface(muliBold);

            topper1= (CircularImageView) leaderBoardDetailedLayout.findViewById(R.id.topper1);
            topper2= (CircularImageView) leaderBoardDetailedLayout.findViewById(R.id.topper2);
            topper3= (CircularImageView) leaderBoardDetailedLayout.findViewById(R.id.topper3);
            topper1Name= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper1name);
            topper2Name= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper2name);
            topper3Name= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper3name);
            topper1Score= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper1Score);
            topper2Score= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper2Score);
            topper3Score= (TextView) leaderBoardDetailedLayout.findViewById(R.id.toper3Score);
            listOfOtherToppers = (RecyclerView)leaderBoardDetailedLayout.findViewById(R.id.listOfRanks);
            userRankInCard = (TextView)leaderBoardDetailedLayout.findViewById(R.id.userRank);
            userStatText= (TextView)leaderBoardDetailedLayout.findViewById(R.id.userStatsText);
            rankText1 = (TextView)leaderBoardDetailedLayout.findViewById(R.id.rankTxt1);
            rankText2 = (TextView)leaderBoardDetailedLayout.findViewById(R.id.rankTxt2);
            rankText3 = (TextView)leaderBoardDetailedLayout.findViewById(R.id.rankTxt3);
            textTopper1NameImage= (TextView)leaderBoardDetailedLayout.findViewById(R.id.textTopper1NameImage);
            textTopper2NameImage= (TextView)leaderBoardDetailedLayout.findViewById(R.id.textTopper2NameImage);
            textTopper3NameImage= (TextView)leaderBoardDetailedLayout.findViewById(R.id.textTopper3NameImage);
            userImage = (CircularImageView) leaderBoardDetailedLayout.findViewById(R.id.userImage);
            loadingRanking = (AVLoadingIndicatorView) leaderBoardDetailedLayout.findViewById(R.id.loadingRanking);
            userStatsCardLayout = (RelativeLayout) leaderBoardDetailedLayout.findViewById(R.id.userStatsCardLayout);
            shadowCard = (RelativeLayout) leaderBoardDetailedLayout.findViewById(R.id.shadowCard);

            topper1Score.setTypeface(muliRegular);
            topper2Score.setTypeface(muliRegular);
            topper3Score.setTypeface(muliRegular);

            rankText1.setTypeface(muliBold);
            rankText2.setTypeface(muliBold);
            rankText3.setTypeface(muliBold);

            // Runs last, after every view field is bound, because createLayout reads them all.
            createLayout();


        }
        return leaderBoardDetailedLayout;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen view to the analytics tracker each time the fragment resumes; it needs
        // the activity field set.
        Tracker track = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        track.setScreenName("Ranking/Leaderboard fragment");
        track.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Keeps the host only when it is a HomePageActivity and otherwise clears the field to
            // null; a context that is not an Activity leaves the field unchanged.
            this.activity = (HomePageActivity) ((context instanceof HomePageActivity) ? context : null);
        }

    }
}
