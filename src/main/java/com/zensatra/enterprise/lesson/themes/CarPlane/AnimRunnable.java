/*
 * Runnable that first makes a target view visible, then, if it was built with an animation, loads
 * that animation with AnimationUtils, applies the stored interpolator and start offset, and starts
 * it on the view. The two-argument constructor leaves doAnim false, so run only reveals the view.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimRunnable implements Runnable
{
	private View mTarget;
	private Context context;
	private Interpolator interpolator;
	private int animation;
	private boolean doAnim;
	private long startOffset;
	
	/**
	 * Leaves animation at zero and doAnim false, so run only makes the target visible.
	 */
	AnimRunnable(Context ctx, View target)
	{
		mTarget = target;
		doAnim = false;
		context = ctx;
	}
	
	private void setViewVisible()
	{
		mTarget.setVisibility(View.VISIBLE);
	}
	
	Animation doAnimation()
	{
		return doAnimation(0);
	}
	@Override
	public void run() 
	{
		// Visibility is set even when no animation follows.
		setViewVisible();
		
		if(doAnim)
			doAnimation();
	}
	
	public Animation doAnimation(long duration)
	{
		// With no Context, nothing is loaded or started and null is returned.
		if(context != null)
		{
			
			Animation anim = AnimationUtils.loadAnimation(context, animation);
			anim.setInterpolator(interpolator);
			anim.setStartOffset(startOffset);
			// a non-positive duration keeps the one from the animation resource
			if(duration > 0)
				anim.setDuration(duration);
			mTarget.startAnimation(anim);
			
			return anim;
		}
		
		return null;
	}
	
	public AnimRunnable(Context ctx, View target, Interpolator interpol, int anim)
	{
		context = ctx;
		mTarget = target;
		interpolator = interpol;
		animation = anim;
		doAnim = true;
		startOffset = 0;
	}

	/**
	 * Same as the four-argument constructor, but the animation starts offset milliseconds late.
	 */
	public AnimRunnable(Context ctx, View target, Interpolator interpol, int anim, long offset)
	{
		context = ctx;
		mTarget = target;
		interpolator = interpol;
		animation = anim;
		doAnim = true;
		startOffset = offset;
	}
}
