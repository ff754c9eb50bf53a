/*
 * Runs a swipe card game: it first shows an intro fragment in the container, and once that reports
 * it has finished, swaps in a card fragment wired to this activity's listeners. The two circle
 * buttons then drive swipes, the left one as wrong and the right one as correct. Answer callbacks
 * from the card fragment flash the swiped side and re-enable the buttons. Pressing back asks for
 * confirmation, discards the game data through the view model and returns to a screen chosen from
 * the launch extras.
 */
package com.zensatra.enterprise.game.swipeGame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import us.zoom.androidlib.R;

public class SwipeActivity extends BaseFragmentActivity
{

    public ArrayList<ProgressRequestModelGameQuestionsItem> progressRequestModelGameQuestionsItems=new ArrayList<>();
    private CardFragment mCardFragment;
    private GameViewModel viewModel;
    private int fromRoadMapPosition;
    private String zoneName;
    private String roadMapSetId;
    public String vocabTopic;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it with a random pick of
     * "Noun" or "Verb".
     */
    public static String verbOrNoun = "";
    ImageView arrowRight, arrowLeft, mImgvCircleLeft, mImgvCircleRight;


    /**
     * Called by the intro fragment when it is done, which triggers the switch to the card
     * fragment.
     */
    interface IntroFragmentListener
    {
        void onFinished();
    }

    /**
     * Called by the card fragment when it resumes, so the circle buttons only get click handlers
     * once a card stack exists.
     */
    interface CardFragmentListener
    {
        void onResume();
    }

    //region On Click Listeners

    final View.OnClickListener mOnClick_ImgvCircleCorrect = new View.OnClickListener()
    {
        @Override
        public void onClick(final View yourView)
        {
            // The null check ignores taps before the intro has finished and the card fragment
            // exists.
            if (mCardFragment != null)
            {
                mCardFragment.swipeToCorrect();
                // Both buttons stay disabled until an answer callback re-enables them 500 ms
                // later, which blocks a second swipe while one is still being handled.
                mImgvCircleLeft.setEnabled(false);
                mImgvCircleRight.setEnabled(false);
            }
        }
    };

    final View.OnClickListener mOnClick_ImgvCircleWrong = new View.OnClickListener()
    {
        @Override
        public void onClick(final View yourView)
        {
            if (mCardFragment != null)
            {
                mCardFragment.swipeToWrong();
                mImgvCircleLeft.setEnabled(false);
                mImgvCircleRight.setEnabled(false);
            }
        }
    };

    private final CardFragmentListener mCardFragmentListener = new CardFragmentListener()
    {
        @Override
        public void onResume()
        {
            mImgvCircleLeft.setOnClickListener(mOnClick_ImgvCircleWrong);
            mImgvCircleRight.setOnClickListener(mOnClick_ImgvCircleCorrect);
        }
    };

    /**
     * Correct and wrong answers use different highlight backgrounds, but both paths end with the
     * same reset. A direction other than LEFT or RIGHT gets no highlight, yet the buttons are
     * still re-enabled.
     */
    final CardFragment.AnswerStatusListener mAnswerStatusListener = new CardFragment.AnswerStatusListener()
    {
        @Override
        public void onCorrect(final SwipeableCardStack.Direction direction)
        {
            // highlight the swiped side, then restore both buttons after half a second
            if (direction == SwipeableCardStack.Direction.LEFT) {
                mImgvCircleLeft.setBackgroundResource(2131230996);
            } else if (direction == SwipeableCardStack.Direction.RIGHT) {
                mImgvCircleRight.setBackgroundResource(2131230996);
            }

            // The Handler is created on the UI thread, so the reset runs there half a second
            // later, after the highlight has been visible.
            new Handler().postDelayed(() -> {
                mImgvCircleLeft.setBackgroundResource(2131232502);
                mImgvCircleRight.setBackgroundResource(2131232502);
                mImgvCircleLeft.setEnabled(true);
                mImgvCircleRight.setEnabled(true);
            }, 500);
        }

        @Override
        public void onWrong(final SwipeableCardStack.Direction direction)
        {
            // highlight the swiped side, then restore both buttons after half a second
            if (direction == SwipeableCardStack.Direction.LEFT) {
                mImgvCircleLeft.setBackgroundResource(2131231036);
            } else if (direction == SwipeableCardStack.Direction.RIGHT) {
                mImgvCircleRight.setBackgroundResource(2131231036);
            }

            new Handler().postDelayed(() -> {
                mImgvCircleLeft.setBackgroundResource(2131232502);
                mImgvCircleRight.setBackgroundResource(2131232502);
                mImgvCircleLeft.setEnabled(true);
                mImgvCircleRight.setEnabled(true);
            }, 500);
        }
    };

    private final IntroFragmentListener mIntroFragmentListener = new IntroFragmentListener()
    {
        @Override
        public void onFinished()
        {
            // A new card fragment is built each time the intro finishes, and both listeners are
            // set before the commit so its callbacks are in place when it starts.
            mCardFragment = CardFragment.newInstance(null);

            if(mAnswerStatusListener != null)
            {
                mCardFragment.setCorrectWrongListener(mAnswerStatusListener);
            }

            mCardFragment.setCardFragmentListener(mCardFragmentListener);

            // The card fragment replaces the intro in the same container, removing it.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mCardFragment).commit();
        }
    };

    //endregion

    @Override
    public void onBackPressed()
    {
        // The dialog cannot be dismissed by tapping outside it, so the player must pick cancel or
        // confirm.
        SweetAlertDialog pDialog = new SweetAlertDialog(SwipeActivity.this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);
        pDialog.setTitleText((String) getResources().getText(2131821390));
        pDialog.setContentText((String) getResources().getText(2131820647));
        pDialog.setConfirmText((String) getResources().getText(2131821099));
        pDialog.setCancelText((String) getResources().getText(2131820756));
        pDialog.setCancelClickListener(sDialog ->
        {
            Constants.playRawFile(2131755018);

            sDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sDialog ->
        {
            Constants.playRawFile(2131755018);

            // Game data is discarded before navigating away, so an abandoned game leaves nothing
            // behind in the view model.
            viewModel.ignoreData();

            sDialog.dismissWithAnimation();

            // The exit target is checked in a fixed order: a non-empty vocabTopic goes back to the
            // games list on tab 4, otherwise a roadmap launch returns to the home page on tab 1
            // with the roadmap position, zone and set id, and any other launch returns to the home
            // page on tab 0 with tabs shown. Both home page routes mark the attempt with
            // hasFailed.
            if (vocabTopic != null && !vocabTopic.equals(""))
            {
                Intent in = new Intent(SwipeActivity.this, AllGamesActivity.class);
                in.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                in.putExtra("tabSelected", 4);
                in.putExtra("openGame", "swipe");
                startActivity(in);
            }
            else if(getIntent().getExtras().getBoolean("fromRoadMap", false))
            {
                Intent in = new Intent(SwipeActivity.this, HomePageActivity.class);
                in.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                in.putExtra("tabSelected", 1);
                in.putExtra("fromRoadMap", true);
                in.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                in.putExtra("zoneName", zoneName);
                in.putExtra("roadMapSetId", roadMapSetId);
                in.putExtra("hasFailed",true);
                startActivity(in);
            }
            else
            {
                Intent in = new Intent(SwipeActivity.this, HomePageActivity.class);
                in.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                in.putExtra("tabSelected", 0);
                in.putExtra("showTabs",true);
                in.putExtra("hasFailed",true);
                startActivity(in);
            }

            // The activity finishes after starting the next screen, so back from there does not
            // return to this game.
            SwipeActivity.this.finish();
        });
        try
        {
            // If showing the dialog throws, the exception is only printed, and the back press then
            // does nothing.
            pDialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        overridePendingTransition(R.anim.anim_7f01003c, R.anim.anim_7f01003c);
        setContentView(2131558470);

        String[] verbOrNounOptions = new String[]{"Noun", "Verb"};
        Random rand = new Random();

        Constants.tagScreen("swipe activity");
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        // getInt falls back to 0 when the extra is missing, and the string extras fall back to an
        // empty string.
        fromRoadMapPosition=getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName=getIntent().getExtras().getString("zoneName","");
        roadMapSetId=getIntent().getExtras().getString("roadMapSetId","");
        // isRetry is true only when the "name" extra is exactly "retry".
        isRetry=getIntent().getExtras().getString("name","").equals("retry");

        // vocabTopic may be null here, which onBackPressed treats the same as an empty string.
        vocabTopic = getIntent().getExtras().getString("vocabTopic");
        verbOrNoun = verbOrNounOptions[rand.nextInt(2)];

        mImgvCircleRight = findViewById(R.id.imgvCircleRight);
        mImgvCircleLeft = findViewById(R.id.imgvCircleLeft);
        arrowLeft = findViewById(R.id.arrow_left);
        // The two arrow images are loaded through Picasso from drawable resources rather than set
        // directly.
        Picasso.get().load(2131230830).into(arrowLeft);
        arrowRight = findViewById(R.id.arrow_right);
        Picasso.get().load(2131230834).into(arrowRight);

        final IntroSwipeGame introFragment;
        introFragment  = IntroSwipeGame.newInstance(null);
        introFragment .setIntroFragmentListener(mIntroFragmentListener);
        // Only the intro is shown at start; the card fragment is added later by
        // mIntroFragmentListener.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, introFragment ).commit();

    }

    public String questionIds="";
    public boolean isRetry=false;
    List<String> correctQIds=new ArrayList<>();
}
