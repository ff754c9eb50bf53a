/*
 * Plays the animated introduction before the spelling game. After the first layout pass,
 * textTranslate fades in the background, gradient and main layout. It then fades in the text
 * children one after another, slides in the line, fades in text2 and slides the submit arrow up.
 * Only when the arrow slide ends does arrowTouch attach the click handler. A tap logs an event,
 * grows the arrow while the bubbles dim, and then replaces the container with
 * SpellingGameFragment.
 */
package com.zensatra.enterprise.game.spelling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.R;

public class SpellingIntroFragment extends BaseFragment {
	private ImageView submit, bubbleBg;
	private LinearLayout textSpelling;
	private RelativeLayout mainLayout;
	private ImageView spellingGradient;
	private View rootView, viewLine;
	private TextView text2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, attachToRoot has no effect and the view is returned to the fragment
		// unattached.
		rootView = inflater.inflate(2131558710, null, true);
		Constants.tagScreen("Spelling Intro");
		viewLine = rootView.findViewById(R.id.view_line);
		text2 = (TextView) rootView.findViewById(R.id.text2);
		submit = (ImageView) rootView.findViewById(R.id.submit);
		Picasso.get().load(2131232461).into(submit);
		// bubbleBg is looked up in the host activity's views, not in this fragment's inflated
		// layout.
		bubbleBg = (ImageView) getActivity().findViewById(R.id.bubbles_bg);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);
		spellingGradient = (ImageView) rootView.findViewById(R.id.spelling_upper);
		textSpelling = (LinearLayout) rootView.findViewById(R.id.text_spelling);
		Picasso.get().load(2131232462).into(bubbleBg);
		Picasso.get().load(2131231257).into(spellingGradient);
		// The animations read viewLine.getWidth() and submit.getHeight(), which are 0 before
		// layout, so they start only after the first global layout.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressLint("NewApi")
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				textTranslate();
			}
		});

		return rootView;
	}

	/**
	 * This runs only after the arrow's slide-in ends, so taps during the intro animation do
	 * nothing.
	 */
	private void arrowTouch() {
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, Object> eventNamesAndValues = new HashMap<String, Object>();
				eventNamesAndValues.put("name", "next( -> )");
				eventNamesAndValues.put("parent", "SpellingIntroFragment");
				Constants.tagEvent("button", eventNamesAndValues);
				Constants.playRawFile(2131755018);
				// Disabling clicks stops a second tap from starting another scale and fragment
				// transaction.
				submit.setClickable(false);
				submit.setImageResource(0);
				submit.setImageDrawable(null);

				bubbleBg.animate().alpha(0.4f).withLayer().setDuration(700).start();
				// Over 700 ms the arrow scales linearly by 100 times, from 0.3 to 30, while the
				// bubbles fade to 0.4 alpha.
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(submit, "scaleX", 0.3f, 30f);
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(submit, "scaleY", 0.3f, 30f);
				scaleX.setInterpolator(new LinearInterpolator());
				scaleY.setInterpolator(new LinearInterpolator());
				scaleX.setDuration(700);
				scaleY.setDuration(700);
				scaleX.start();
				scaleY.start();
				// The listener is on scaleY only. Both animators share a duration, so it fires
				// when the growth finishes.
				scaleY.addListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						SpellingGameFragment fragment = new SpellingGameFragment();
						// The fragment may be detached by the time the animation ends; in that
						// case the transaction is skipped.
						if (getFragmentManager() == null) {
							return;
						}
						// commitAllowingStateLoss lets the replace go through even if the activity
						// state has already been saved.
						getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
					}
				});
			}
		});
	}

	private void textTranslate() {

		bubbleBg.setAlpha(0f);
		mainLayout.setAlpha(0f);
		spellingGradient.setAlpha(0f);
		bubbleBg.animate().alpha(1f).withLayer().setDuration(1200).start();
		spellingGradient.animate().alpha(1f).withLayer().setDuration(1200).start();
		mainLayout.animate().alpha(1f).withLayer().setDuration(1200).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				for (int i = 0; i < textSpelling.getChildCount(); i++) {
					View view = textSpelling.getChildAt(i);
					view.setVisibility(View.VISIBLE);
					view.setAlpha(0f);
					// The start delay grows with the index. Child 0 starts at 100 ms and child 2
					// at 300 ms, each fading over 1000 ms.
					view.animate().alpha(1f).withLayer().setDuration(1000).setStartDelay((i + 1) * 100).start();
				}
				textSpelling.setVisibility(View.VISIBLE);
				// The line starts two widths to the left and overshoots into place. For example, a
				// width of 300 px starts it at -600 px.
				ObjectAnimator translateView = ObjectAnimator.ofFloat(viewLine, "translationX", -2 * viewLine.getWidth(), 0f);
				translateView.setInterpolator(new OvershootInterpolator(1f));
				translateView.setDuration(500);
				translateView.setStartDelay(1000);
				translateView.addListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						viewLine.setVisibility(View.VISIBLE);
					}
				});
				translateView.start();
				text2.setAlpha(0f);
				// text2 starts 2000 ms after the main fade ends. Its onAnimationStart shows the
				// arrow and launches the arrow slide.
				text2.animate().alpha(1f).withLayer().setDuration(400).setStartDelay(2000).setListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						text2.setVisibility(View.VISIBLE);
						submit.setVisibility(View.VISIBLE);
						// The arrow rises from two heights below its position to 40 px above it,
						// overshooting with tension 1.2.
						ObjectAnimator translateBtn = ObjectAnimator.ofFloat(submit, "translationY", 2 * submit.getHeight(), -40f);
						translateBtn.setInterpolator(new OvershootInterpolator(1.2f));
						translateBtn.setDuration(500);
						translateBtn.addListener(new AnimatorListenerAdapter() {

							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								arrowTouch();
							}
						});
						// If start() throws, the exception is printed and arrowTouch is never
						// attached, so the arrow stays unclickable.
						try {
							translateBtn.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		}).start();

	}

	@Override
	public void onResume() {
		// This screen view is sent on every resume, in addition to the Constants.tagScreen call in
		// onCreateView.
		super.onResume();
		// Get tracker.
		Tracker t = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
		// Set screen name.
		t.setScreenName("spelling intro");
		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
