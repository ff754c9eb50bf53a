/*
 * Renders one advertisement, passed in through the fragment arguments, in one of two forms chosen
 * by its type. An image_banner shows a remote graphic capped at 30% of the screen height and opens
 * the button's deep link when tapped. A banner shows a local drawable named by the graphic link,
 * optional header and description text, and an action button that opens the button link. Any other
 * type, or a banner with no contents, leaves the layout as inflated. No view model is supplied.
 */
package com.zensatra.enterprise.skeleton;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.FragmentAppContentsBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import timber.log.Timber;

public class AppContentFragment extends BaseAppFragment<FragmentAppContentsBinding, AdvertisementViewModel> {

    /**
     * Argument key written by newInstance and read back in onViewCreated; both must use the same
     * key.
     */
    private static String DATA_KEY = "app_banner";
    private Advertisement banner;

    /**
     * @param banner banner Contains data
     * @return A new instance of fragment AppContentFragment.
     */
    public static AppContentFragment newInstance(Advertisement banner) {
        Bundle args = new Bundle();
        // putSerializable requires Advertisement to be Serializable; onViewCreated reads the
        // object back under the same key.
        args.putSerializable(DATA_KEY, banner);
        AppContentFragment fragment = new AppContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = ((Advertisement) getArguments().getSerializable(DATA_KEY));
        Typeface tf = ResourcesCompat.getFont(Objects.requireNonNull(getActivity()), R.font.flama_londinium_bold);

        if (banner != null && banner.getContents() != null) {
            // The type is compared case-insensitively, so "Image_Banner" also matches.
            if (banner.getType().equalsIgnoreCase("image_banner")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                getViewDataBinding().ivImageBanner.setLayoutParams(lp);
                // The cap is 30% of the display height in integer pixels: a 2000 px screen gives
                // 600 px.
                getViewDataBinding().ivImageBanner.setMaxHeight(height * 30 / 100);
                getViewDataBinding().rlBanner.setVisibility(View.GONE);

                // The image view is shown only after the load succeeds and hidden on error, so a
                // failed banner takes no space.
                Picasso.get().load(banner.getContents().getGraphic().getGraphicLink()).into(getViewDataBinding().ivImageBanner, new Callback() {
                    @Override
                    public void onSuccess() {
                        getViewDataBinding().ivImageBanner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        getViewDataBinding().ivImageBanner.setVisibility(View.GONE);
                    }
                });

                getViewDataBinding().ivImageBanner.setOnClickListener(view1 -> {

                    try {
                        // Any failure to open the deep link, including the case where no app
                        // handles it, is printed and ignored.
                        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(banner.getContents().getButton().getButtonDeepLink())));

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                });

            } else if (banner.getType().equalsIgnoreCase("banner")){

                getViewDataBinding().rlBanner.setVisibility(View.VISIBLE);
                getViewDataBinding().ivImageBanner.setVisibility(View.GONE);
                try {
                    // The graphic link is treated as the name of a drawable resource in this app's
                    // package; if the lookup or the load throws, the question drawable is loaded
                    // instead, and it also serves as the placeholder.
                    int imageResource = ApplicationClass.getContext().getResources().getIdentifier(
                            banner.getContents().getGraphic().getGraphicLink(), "drawable",
                            ApplicationClass.getContext().getPackageName());

                    Picasso.get().load(imageResource).placeholder(R.drawable.question).into(getViewDataBinding().ivAppContent);
                } catch (Exception e) {
                    Timber.e(e);
                    Picasso.get().load(R.drawable.question).into(getViewDataBinding().ivAppContent);
                }

                // The header and description keep their layout text when the field or its text is
                // null, but the header font is applied in every case.
                if (banner.getContents().getHeader() != null && banner.getContents().getHeader().getHeaderText() != null)
                    getViewDataBinding().tvHeaderText.setText(banner.getContents().getHeader().getHeaderText());
                getViewDataBinding().tvHeaderText.setTypeface(tf);

                if (banner.getContents().getDescription() != null && banner.getContents().getDescription().getDescriptionText() != null)
                    getViewDataBinding().tvDescription.setText(banner.getContents().getDescription().getDescriptionText());

                // Without button text, the action button gets no click listener.
                if (banner.getContents().getButton() != null && banner.getContents().getButton().getButtonText() != null) {
                    getViewDataBinding().tvActionButton.setText(banner.getContents().getButton().getButtonText());

                    getViewDataBinding().tvActionButton.setOnClickListener(view1 -> {

                        try {
                            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(banner.getContents().getButton().getButtonLink())));

                        } catch (Exception e) {
                            // If the link cannot be opened, a banner whose title contains "update"
                            // (case-sensitive) opens the store app page, or the web store page if
                            // no store app handles it; other banners do nothing.
                            try {
                                if (banner.getTitle().contains("update"))
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zensatra.enterprise")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zensatra.enterprise")));
                            }

                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_contents;
    }

    @Override
    public AdvertisementViewModel getViewModel() {
        return null;
    }
}
