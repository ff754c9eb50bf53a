/*
 * Shows a full-screen loading overlay. A logo zooms in, then a status text and a quote with its
 * author slide in, and the quote keeps changing until reverseLoading is called. newInstance adds
 * the fragment to a container and the back stack. reverseLoading waits out a minimum time, fades
 * the texts, shrinks the logo and pops the back stack. lineAnim and otherTextAppears start each
 * other from their end listeners, and the quoteLoopStopped flag, set by reverseAnimations and
 * onDestroyView, breaks that cycle. The view fields are filled in onCreateView and read from
 * animation callbacks, so those callbacks assume the view has been created.
 */
package com.zensatra.enterprise.supportClasses;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.conversation.UberProgressView;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.facebook.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class LoadingFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance. When it is non-null and not empty,
     * onCreateView shows it in fetchData in place of the layout's text.
     */
    private static String showMessage;
    /**
     * Set only by newInstance and used to pop the back stack when the exit animation ends. An
     * instance created any other way leaves it null, and the pop is then skipped.
     */
    FragmentManager fragmentManager;
    /**
     * Threshold in milliseconds that reverseLoading compares against the time elapsed since
     * zoomGuru started.
     */
    long TIMEALLOWED = 250;
    private FragmentActivity activity;
    /**
     * Time zoomGuru started, in milliseconds since the epoch. It stays 0 until then.
     */
    private long startingTime;
    TextView lineOne, authorName, fetchData;
    UberProgressView progressDots;
    ImageView circleLoad, centerGuru;
    View rootView;
    RelativeLayout loadingPage;
    /**
     * When true, the next end of a quote animation does not schedule another step, so the cycle
     * stops.
     */
    private boolean quoteLoopStopped;

    /**
     * After a 4 s hold, the quote and author fade out while sliding 20 px left, and then
     * otherTextAppears shows a new quote. That method calls this one back, so the cycle repeats
     * each time a set ends, until the exit starts or the view is destroyed.
     */
    private void lineAnim() {
        AnimatorSet set=new AnimatorSet();
        lineOne.setAlpha(1);
        // The fade runs on the view's own ViewPropertyAnimator with a 4000 ms delay, the same
        // delay as the set below, so the fade and the 20 px slide run over the same second.
        lineOne.animate().alpha(0.0f).withLayer().setDuration(1000).setStartDelay(4000).start();
        ObjectAnimator lineOut = ObjectAnimator.ofFloat(lineOne,"translationX",0,-20);
        lineOut.setDuration(1000);
        authorName.setAlpha(1);
        authorName.animate().alpha(0.0f).withLayer().setDuration(1000).setStartDelay(4000).start();
        ObjectAnimator authorNameOut = ObjectAnimator.ofFloat(authorName,"translationX",0,-20);
        authorNameOut.setDuration(1000);
        set.playTogether(lineOut,authorNameOut);
        // This delay holds back both slide animators together. The set ends about 5 s after start,
        // and that end brings in the next quote.
        set.setStartDelay(4000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The flag is read when the set ends, so a stop requested during the 5-second run
                // still prevents the next quote.
                if (!quoteLoopStopped) otherTextAppears();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    /**
     * Creates the fragment, keeps fm for the later pop, and commits it into containerId on the
     * back stack under the name "A". commitAllowingStateLoss lets the commit happen after the
     * activity has saved its state, accepting that the transaction may be lost if that state is
     * restored.
     */
    public static LoadingFragment newInstance(FragmentManager fm, int containerId) {
        LoadingFragment f = new LoadingFragment();
        f.setArguments(new Bundle());
        f.fragmentManager = fm;
        fm.beginTransaction().add(containerId, f).addToBackStack("A").commitAllowingStateLoss();
        return f;
    }

    /**
     * Takes a new quote from Constants.giveMeAQuote, whose array must hold the quote at index 0
     * and the author at index 1. It then fades both lines in while sliding them from 20 px right
     * back to 0 over 1 s.
     */
    private void otherTextAppears() {
        String [] quoteString = Constants.giveMeAQuote();
        String quoteIs = quoteString[0];
        String authorNameIs = quoteString[1];
        lineOne.setText(quoteIs);
        authorName.setText(authorNameIs);
        AnimatorSet set = new AnimatorSet();
        // Hardware layers are used for the fade and are removed again when the set ends.
        lineOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        authorName.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        ObjectAnimator lineOneFade = ObjectAnimator.ofFloat(lineOne, "alpha", 0, 1);
        lineOneFade.setDuration(1000);
        ObjectAnimator lineOneMove = ObjectAnimator.ofFloat(lineOne, "translationX", 20, 0);
        lineOneMove.setDuration(1000);
        ObjectAnimator authorNameFade = ObjectAnimator.ofFloat(authorName, "alpha", 0, 1);
        authorNameFade.setDuration(1000);
        ObjectAnimator authorNameMove = ObjectAnimator.ofFloat(authorName, "translationX", 20, 0);
        authorNameMove.setDuration(1000);
        set.playTogether(lineOneFade, lineOneMove, authorNameFade, authorNameMove);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lineOne.setLayerType(View.LAYER_TYPE_NONE, null);
                authorName.setLayerType(View.LAYER_TYPE_NONE, null);
                // Goes back to the hold-and-fade step, which closes the loop between the two
                // methods.
                if (!quoteLoopStopped) lineAnim();
            }
        });
        set.start();
    }

    /**
     * Exit sequence. It stops the quote cycle and fades the quote, author and status text over 1
     * s. When the status fade ends, it hides the remaining views, shrinks the logo from 1.2 to 0
     * over 1 s, and then pops the back stack.
     */
    private void reverseAnimations() {
        // Set before anything else, so a quote animation that is still running ends without
        // starting another step.
        quoteLoopStopped = true;
        lineOne.setAlpha(1);
        lineOne.animate().alpha(0.0f).withLayer().setDuration(1000).start();
        authorName.setAlpha(1);
        authorName.animate().alpha(0.0f).withLayer().setDuration(1000).start();
        fetchData.setAlpha(1);
        fetchData.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // The listener stays on fetchData's animator: a later fade of fetchData (the
                // logo's zoom ending after this started) must not pop the back stack again.
                fetchData.animate().setListener(null);
                circleLoad.setVisibility(View.INVISIBLE);
                progressDots.setVisibility(View.INVISIBLE);
                lineOne.setVisibility(View.INVISIBLE);
                authorName.setVisibility(View.INVISIBLE);
                fetchData.setVisibility(View.INVISIBLE);
                AnimatorSet set = new AnimatorSet();
                // Starts at 1.2, the scale zoomGuru leaves the logo at, so the shrink starts
                // without a jump.
                ObjectAnimator scaleXReverse = ObjectAnimator.ofFloat(centerGuru, "scaleX", 1.2f, 0f);
                scaleXReverse.setDuration(1000);
                ObjectAnimator scaleYReverse = ObjectAnimator.ofFloat(centerGuru, "scaleY", 1.2f, 0f);
                scaleYReverse.setDuration(1000);
                set.playTogether(scaleXReverse, scaleYReverse);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The pop runs only while the activity exists and is not finishing and a
                        // fragment manager was set. popBackStackImmediate can throw, for example
                        // after the activity has saved its state; such an exception is logged
                        // instead of leaving the animation callback.
                        if (activity != null && fragmentManager != null && !activity.isFinishing())
                            try {
                                fragmentManager.popBackStackImmediate();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                set.start();
            }
        }).start();
    }

    /**
     * Entry animation. It records the start time, shows the overlay, and scales the logo from 0 to
     * 1.2 over 1 s. When that ends, it reveals the status, quote and author texts and slides them
     * into place.
     */
    private void zoomGuru() {
        startingTime = System.currentTimeMillis();
        loadingPage.setVisibility(View.VISIBLE);
        centerGuru.setVisibility(View.VISIBLE);
        AnimatorSet zooming = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(centerGuru, "scaleX", 0.0f, 1.2f);
        scaleX.setDuration(1000);
        // An OvershootInterpolator with tension 3 carries the scale past 1.2 before it settles
        // back, which gives the pop-in effect.
        scaleX.setInterpolator(new OvershootInterpolator(3.0f));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(centerGuru, "scaleY", 0.0f, 1.2f);
        scaleY.setDuration(1000);
        scaleY.setInterpolator(new OvershootInterpolator(3.0f));
        zooming.playTogether(scaleX, scaleY);
        zooming.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                progressDots.setVisibility(View.VISIBLE);
                fetchData.setVisibility(View.VISIBLE);
                lineOne.setVisibility(View.VISIBLE);
                authorName.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                fetchData.setAlpha(0);
                fetchData.animate().alpha(1.0f).withLayer().setDuration(1000).start();
                // The status text slides in from the left (-20 to 0), while the quote lines slide
                // in from the right (20 to 0).
                ObjectAnimator FetchDataMove = ObjectAnimator.ofFloat(fetchData, "translationX", -20, 0);
                FetchDataMove.setDuration(1000);
                lineOne.setAlpha(0);
                lineOne.animate().alpha(1.0f).withLayer().setDuration(1000).start();
                ObjectAnimator lineOneMove = ObjectAnimator.ofFloat(lineOne, "translationX", 20, 0);
                lineOneMove.setDuration(1000);
                authorName.setAlpha(0);
                authorName.animate().alpha(1.0f).withLayer().setDuration(1000).start();
                ObjectAnimator authorNameMove = ObjectAnimator.ofFloat(authorName, "translationX", 20, 0);
                authorNameMove.setDuration(1000);
                set.playTogether(FetchDataMove, lineOneMove, authorNameMove);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // lineAnim starts together with the slide-in, not after it. With its own 4
                        // s delay and the 1 s slide, the first quote stays fully visible for about
                        // 3 s before it fades.
                        lineAnim();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                set.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        zooming.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes views still running a removal animation from the container. A null container
        // throws here, and the exception is only logged.
        try {
            container.clearDisappearingChildren();
        }catch (Exception e){
            Timber.e(e);
        }
        activity = new WeakReference<>(getActivity()).get();
        rootView = inflater.inflate(2131558830, container, false);
        centerGuru = (ImageView) rootView.findViewById(2131362778);
        // The bundled image is loaded first, so the logo shows something even when no custom logo
        // is stored.
        Picasso.get().load(2131231658).into(centerGuru);
        String logoName = "guru_logo";
        // An empty stored value means no custom logo, and the bundled image stays. A null value
        // would throw at equals and be logged by the catch below.
        String logoUrl = StoreRetrieveDetails.getInstance().getStringCompletion(logoName);
        try {
            if (!logoUrl.equals("")){
                // A copy at imgs/guru_logo.png under the app's data directory is used when it
                // exists. Otherwise the URL is loaded directly, and Constants.downloadLogo is
                // called on the UI thread with the URL and the name.
                File logoFile = new File(activity.getApplicationInfo().dataDir + "/imgs/" + logoName + ".png");
                if(logoFile.exists()){
                    Picasso.get().load(logoFile).placeholder(2131231658).into(centerGuru);
                }else{
                    Picasso.get().load(logoUrl).placeholder(2131231658).into(centerGuru);
                    if(activity != null){
                        activity.runOnUiThread(() -> Constants.downloadLogo(logoUrl,logoName) );
                    }
                }
            }
        }catch (Exception e){
            Timber.e(e);
        }
        circleLoad = (ImageView) rootView.findViewById(2131362973);
        progressDots = (UberProgressView) rootView.findViewById(2131366531);
        fetchData = (TextView) rootView.findViewById(2131363807);
        if(showMessage != null && !showMessage.equalsIgnoreCase("")){
            fetchData.setText(showMessage);
        }
        lineOne = (TextView) rootView.findViewById(R.id.line1);
        authorName = (TextView) rootView.findViewById(2131362134);
        loadingPage = (RelativeLayout) rootView.findViewById(2131361859);

        // swallow taps so they don't reach views underneath the loading screen
        loadingPage.setOnClickListener(v->{

        });
        // The first quote is set here, before the zoom; every later quote comes from
        // otherTextAppears.
        String [] quoteString = Constants.giveMeAQuote();
        String quoteIs = quoteString[0];
        String authorNameIs = quoteString[1];
        lineOne.setText(quoteIs);
        authorName.setText(authorNameIs);

        // Reset because onDestroyView sets the flag. If the view is created again, the quote cycle
        // would otherwise never run.
        quoteLoopStopped = false;
        zoomGuru();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the quote cycle, so pending animation end callbacks do not start new animations on
        // the destroyed views.
        quoteLoopStopped = true;
        if(getChildFragmentManager().getFragments()!=null) {
            // Each child fragment is removed in its own transaction, with state loss allowed.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        super.onDestroyView();
    }

    /**
     * Schedules the exit on the UI thread. If zoomGuru started 1000 ms ago, 1000 > 250, so the
     * exit runs 2000 ms later. If only 100 ms have passed, it runs after the remaining 150 ms
     * (startingTime + 250 − now). Before zoomGuru has run, startingTime is 0, so the 2000 ms
     * branch is taken. new Handler() binds to the calling thread's Looper, so the caller's thread
     * needs one.
     */
    public void reverseLoading() {
        long nowTimeRead = System.currentTimeMillis();
        if (nowTimeRead - startingTime > TIMEALLOWED) {
            new Handler().postDelayed(() -> {
                if (activity != null) {
                    activity.runOnUiThread(() -> reverseAnimations());
                }
            }, 2000);
        } else {
            long timeTillAllowedTime = startingTime + TIMEALLOWED;
            long remainingTime = timeTillAllowedTime - nowTimeRead;
            new Handler().postDelayed(() -> {
                if (activity != null) {
                    activity.runOnUiThread(() -> reverseAnimations());
                }
            }, remainingTime);
        }
    }

    /**
     * Changes the status text only once the view exists. Before onCreateView, fetchData is null
     * and the message is dropped.
     */
    public void setMessageText(String message) {
        if(fetchData != null) {
            fetchData.setText(message);
        }
    }
}
