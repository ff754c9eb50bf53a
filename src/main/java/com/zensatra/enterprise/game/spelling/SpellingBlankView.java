/*
 * Shows one blank in the spelling game: a centred TextView with a thin grey underline. The
 * underline sits below the text and is aligned to its start and end edges, so it is exactly as
 * wide as the text. setTextAnswer puts the answer in red and then hides it, so the blank takes the
 * width of the word without showing it.
 */
package com.zensatra.enterprise.game.spelling;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SpellingBlankView extends RelativeLayout {

	TextView tv;
	Context ctx;
	RelativeLayout mainLayout;
	View view;

	public SpellingBlankView(Context context, RelativeLayout mainLayout) {
		super(context);
		this.ctx = context;
		this.mainLayout = mainLayout;
		tv = new TextView(ctx);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165672));
		// The id is required because the underline's BELOW and ALIGN rules refer to the TextView
		// by it.
		tv.setId(2131365571);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(tv, layoutParams);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 5);
		view = new View(ctx);
		layoutParams2.addRule(RelativeLayout.BELOW, tv.getId());
		// The start and end alignment rules override the MATCH_PARENT width, so the underline
		// spans only the text.
		layoutParams2.addRule(RelativeLayout.ALIGN_END, tv.getId());
		layoutParams2.addRule(RelativeLayout.ALIGN_START, tv.getId());
		layoutParams2.setMargins(0, convertDptoPixels((float) 5),0, 0);
		view.setLayoutParams(layoutParams2);
		view.setBackgroundColor(Color.parseColor("#B3B3B3"));
		addView(view);

	}

	private int convertDptoPixels(float dp) {
		// function to convert dp to pixels
		float scale = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel. For example, 5 dp at density 2.625 gives 13.125
		// + 0.5, which truncates to 13 px.
		return (int) (dp * scale + 0.5f);

	}

	public void setTextAnswer(CharSequence answer) {
		tv.setText(answer);
		tv.setTextColor(Color.parseColor("#ff0000"));
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		// The listener removes itself on its first call, so it runs once per setTextAnswer. It
		// requests a new layout of the underline so the line matches the new text width.
		ViewTreeObserver vto = tv.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tv
						.getLayoutParams();

				tv.setLayoutParams(llp);
				view.invalidate();
				view.requestLayout();
			}
		});
		// INVISIBLE keeps the measured width, unlike GONE, so the underline still spans the hidden
		// answer.
		tv.setVisibility(View.INVISIBLE);
	}
}
