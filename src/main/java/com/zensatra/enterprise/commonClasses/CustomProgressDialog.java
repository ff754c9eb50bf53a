/*
 * A non-cancelable AlertDialog that shows a custom progress layout with a title and a description.
 * Set both with setProgressTitle and setProgressDescription before the first showProgress.
 * onCreate copies them into the views only when the dialog is first created.
 */
package com.zensatra.enterprise.commonClasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.razorpay.R;

public class CustomProgressDialog extends AlertDialog {

	private String title;
	private String description;

	public CustomProgressDialog(Activity activity) {
		super(activity);
	}

	public void cancelProgress() {
		this.cancel();
	}

	public void dismissProgress() {
		this.dismiss();
	}

	private String getProgressDescription() {
		return this.description;
	}

	private String getProgressTitle() {
		return this.title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate, because once the dialog's content is installed a
		// window feature can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_progress);
		// Back presses and outside touches do not close the dialog; only cancelProgress or
		// dismissProgress do.
		setCancelable(false);
		TextView tvTitle = findViewById(R.id.customPrgTitle);
		if (tvTitle != null)
			tvTitle.setText(getProgressTitle());

		TextView tvDescription = findViewById(R.id.customPrgDescription);
		if (tvDescription != null)
			tvDescription.setText(getProgressDescription());

	}

	public void setProgressDescription(String description) {
		this.description = description;
	}

	public void setProgressTitle(String title) {
		this.title = title;
	}

	public void showProgress() {
		this.show();
	}

}
