/*
 * Builds a profile screen for one group member. The member is looked up in InfoClass's member
 * collection using the host activity's currentGroupId and selectedMember, and that member fills
 * the avatars, the name and score labels, a badge grid and four animated skill bars. The avatar
 * comes from a cached PNG named by user id when one exists, and otherwise from the member's image
 * URL through a Picasso Target. A vibrant palette swatch from that image recolours the two header
 * side views. onOffsetChanged, registered on the app bar, then drives the collapse effects on the
 * same views through the stored root.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MemberInfoFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Host activity that supplies the group id, selected member and skill percentages; either
     * onAttach overload or the fallback in onCreateView sets it, and the Context overload clears
     * it when the host is an Activity of another type.
     */
    private GroupsBaseActivity activity;
    /**
     * Kept after onCreateView returns because onOffsetChanged and the download callback look up
     * views through it.
     */
    private View root;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GroupsBaseActivity) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * In every branch below, both avatars receive the same image.
     */
    private CircularImageView smallProPic, bigProPic;
    /**
     * Picasso holds a Target only weakly, so this field keeps the anonymous callback reachable
     * until the download completes.
     */
    private Target avatarTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        root = inflater.inflate(R.layout.member_info_fragment, container, false);
        // Covers the case where neither onAttach overload stored a host; the cast assumes the host
        // is a GroupsBaseActivity.
        if (activity == null && getActivity() != null) {

            activity = (GroupsBaseActivity) getActivity();
        }


        // With no host, nothing below runs and the bare inflated layout is returned.
        if (activity != null) {
            InfoClass info = InfoClass.getInstance();
            View speakingBar = root.findViewById(R.id.speakingBar);
            View readingBar = root.findViewById(R.id.readingBar);
            View writingBar = root.findViewById(R.id.writingBar);
            View listeningBar = root.findViewById(R.id.listeningBar);
            TextView speakingPercent = root.findViewById(R.id.speakingPercent);
            TextView readingPercent = root.findViewById(R.id.readingPercent);
            TextView writingPercent = root.findViewById(R.id.writingPercent);
            TextView listeningPercent = root.findViewById(R.id.listeningPercent);
            smallProPic = root.findViewById(R.id.smallProPic);
            bigProPic = root.findViewById(R.id.bigProPic);



            GridView gridView = root.findViewById(R.id.badgesGridView);


            AppBarLayout appbar = root.findViewById(R.id.appbar);
            appbar.addOnOffsetChangedListener(this);

            // Default header colour, which stays whenever no vibrant swatch is found later.
            root.findViewById(R.id.leftView).setBackgroundColor(Color.parseColor("#323F84"));
            root.findViewById(R.id.rightView).setBackgroundColor(Color.parseColor("#323F84"));


            // The logo goes into both avatars first so they show something before the member's own
            // image arrives; a later Picasso load into the same view replaces this request.
            Picasso.get().load(R.drawable.groups_logo)
                    .into(bigProPic);
            Picasso.get().load(R.drawable.groups_logo)
                    .into(smallProPic);

            // requireNonNull throws NullPointerException if the map has no entry for
            // currentGroupId, and this line sits outside any try.
            MemberClass memberClass = Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember);


            // A null member leaves the names, score, badges and bars at their layout defaults.
            if (memberClass != null) {

                // A null image URL throws at equalsIgnoreCase and lands in the outer catch, which
                // falls back to the logo.
                try {

                    // The value "none", in any letter case, marks a member without a picture and
                    // takes the logo branch.
                    if (!memberClass.getImageUrl().equalsIgnoreCase("none")) {

                        // The cache path is the app's data directory, then /imgs/, then the user
                        // id and .png.
                        final File file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + memberClass.getUserId() + ".png");

                        try {
                            // Only the file's existence is checked; its contents are decoded by
                            // Picasso and again by BitmapFactory for the palette.
                            if (file.exists()) {
                                Picasso.get()
                                        .load(file)
                                        .placeholder(R.drawable.groups_logo)
                                        .into(bigProPic);
                                Picasso.get()
                                        .load(file)
                                        .placeholder(R.drawable.groups_logo)
                                        .into(smallProPic);

                                // The palette is built from the bitmap decoded from the cached
                                // file. If there is no vibrant swatch, requireNonNull
                                // throws. The catch below then swallows it and leaves the default
                                // header colour.
                                Palette palette = Palette.from(BitmapFactory.decodeFile(file.getAbsolutePath())).generate();

                                root.findViewById(R.id.leftView).setBackgroundColor(
                                        Objects.requireNonNull(palette.getVibrantSwatch()).getRgb());
                                // No requireNonNull is needed here, because a null swatch would
                                // already have thrown on the call above.
                                root.findViewById(R.id.rightView).setBackgroundColor(
                                        palette.getVibrantSwatch().getRgb());
                            } else {


                                // The remote URL is fetched only when no cached file exists. The
                                // success callback then shows the downloaded bitmap on both avatars
                                // and recolours the header from it when it has a vibrant swatch.
                                Picasso.get().load(memberClass.getImageUrl()).into(avatarTarget = new Target() {
                                    // Picasso delivers this on the main thread, so the views can
                                    // be touched directly, and the palette is generated
                                    // synchronously on that thread.
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        bigProPic.setImageBitmap(bitmap);
                                        smallProPic.setImageBitmap(bitmap);
                                        Palette palette = new Palette.Builder(bitmap).generate();
                                        Palette.Swatch swatch = palette.getVibrantSwatch();
                                        if (swatch != null) {
                                            root.findViewById(R.id.leftView).setBackgroundColor(swatch.getRgb());
                                            root.findViewById(R.id.rightView).setBackgroundColor(swatch.getRgb());
                                        }
                                    }

                                    // A failed download leaves in both avatars the logo set at the
                                    // top of this method.
                                    @Override
                                    public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {

                                    }

                                    // Nothing is shown during the load beyond the logo already in
                                    // place.
                                    @Override
                                    public void onPrepareLoad(final Drawable placeHolderDrawable) {

                                    }
                                });

                            }


                        } catch (Exception e) {
                            // Logs file or palette errors; the header keeps whatever colour was
                            // set last.
                            e.printStackTrace();
                        }
                    } else {
                        // findViewById yields null if the layout lacks these ids, so the views are
                        // checked before the logo is loaded.
                        if (bigProPic != null && smallProPic != null) {
                            Picasso.get()
                                    .load(R.drawable.groups_logo)
                                    .into(bigProPic);
                            Picasso.get()
                                    .load(R.drawable.groups_logo)
                                    .into(smallProPic);
                        }
                    }

                } catch (Exception e) {
                    // A failure outside the inner try, such as a null URL, resets both avatars to
                    // the logo.
                    e.printStackTrace();
                    if (bigProPic != null && smallProPic != null) {
                        Picasso.get()
                                .load(R.drawable.groups_logo)
                                .into(bigProPic);
                        Picasso.get()
                                .load(R.drawable.groups_logo)
                                .into(smallProPic);
                    }
                }

                ((TextView) root.findViewById(R.id.smallName2)).setText(memberClass.getUserName());
                ((TextView) root.findViewById(R.id.smallName)).setText(memberClass.getUserName());
                ((TextView) root.findViewById(R.id.lastName)).setText(memberClass.getUserName());
                ((TextView) root.findViewById(R.id.lastName)).setText(memberClass.getUserName());

                // One string serves all three score labels: the resource prefix followed directly
                // by the score value.
                String score = getString(R.string.score_header_groups) + memberClass.getScore();

                ((TextView) root.findViewById(R.id.lastScore)).setText(score);
                ((TextView) root.findViewById(R.id.smallScore)).setText(score);
                ((TextView) root.findViewById(R.id.smallScore2)).setText(score);


                // This is the same member as memberClass, fetched again; an empty badge list hides
                // the grid and shows the stats view instead.
                if (Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember).getBadges()
                        .size() != 0) {
                    // The screen width sets the grid height below, which assumes three square
                    // cells per row.
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    // index always equals badgeArray.size(), so add(index++, ...) appends badges
                    // in source order.
                    int index = 0;
                    final ArrayList<String> badgeArray = new ArrayList<>();
                    for (int i = 0; i < Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember)
                            .getBadges()
                            .size(); i++) {
                        // skip badges whose name starts with "lastunlocked"
                        if (!(Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember)
                                .getBadges()
                                .get(i))
                                .substring(0,
                                        Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember)
                                                .getBadges()
                                                .get(i)
                                                .length() < 12 ? Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember)
                                                .getBadges()
                                                .get(i)
                                                .length() : 12)
                                .equalsIgnoreCase("lastunlocked")) {
                            // Reached when the first min(length, 12) characters differ from
                            // "lastunlocked" in a case-insensitive test. "LastUnlockedGold" is
                            // skipped, while "gold" is compared whole and kept, since a name
                            // shorter than 12 characters can never match.
                            badgeArray.add(
                                    index++, Objects.requireNonNull(info.memberClasses.get(activity.currentGroupId)).get(activity.selectedMember)
                                            .getBadges()
                                            .get(i));
                        }
                    }
                    // The adapter receives only the badges that passed the filter.
                    gridView.setAdapter(new BadgeImageAdapter(getContext(), activity, badgeArray));
                    // Row count is ceil(n / 3), taken over the badges kept in badgeArray.
                    // For example, 7 badges give 3 rows.
                    int rows = badgeArray.size() % 3 == 0 ? badgeArray.size() / 3 : badgeArray.size() / 3 + 1;
                    ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
                    // Each row is one third of the screen width tall: at 1080 px wide, 7 badges
                    // make 3 rows and 360 × 3 = 1080 px. The params object is changed in place, so
                    // the next lines must request a new layout.
                    layoutParams.height = (width / 3) * rows;
                    gridView.invalidate();
                    gridView.requestLayout();
                    // When every badge is filtered out, the screen falls back exactly as it does
                    // when there are none.
                    if (badgeArray.size() == 0) {
                        root.findViewById(R.id.statsView).setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);

                    }
                } else {
                    root.findViewById(R.id.statsView).setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                }


                Resources resources = getResources();
                // Bars are 35% of the screen height. Multiplying before dividing keeps the integer
                // result: 2000 px gives 700, whereas 35 / 100 alone would truncate to 0.
                int barHeight = resources.getDisplayMetrics().heightPixels * 35 / 100;
                // This single params object is applied to all four bars further down.
                ViewGroup.LayoutParams layoutParams = speakingBar.getLayoutParams();
                layoutParams.height = barHeight;


                // The activity holds percentages as strings, and dividing by 100 turns each into a
                // 0..1 scale factor, so "72.5" gives 0.725; a null string gives 0.
                float speaking = activity.speaking != null ? Float.parseFloat(activity.speaking) / 100 : Float.parseFloat("0.0");
                float reading = activity.reading != null ? Float.parseFloat(activity.reading) / 100 : Float.parseFloat("0.0");
                float writing = activity.writing != null ? Float.parseFloat(activity.writing) / 100 : Float.parseFloat("0.0");
                float listening = activity.listening != null ? Float.parseFloat(activity.listening) / 100 : Float.parseFloat("0.0");
                // The label rounds up, so 0.725 × 100 shows as 73%.
                speakingPercent.setText(getResources().getText(R.string.speaking_overall) + "\n" + (int) Math.ceil(speaking * 100) + "%");
                readingPercent.setText(getResources().getText(R.string.reading_overall) + "\n" + (int) Math.ceil(reading * 100) + "%");
                writingPercent.setText(getResources().getText(R.string.writing_overall) + "\n" + (int) Math.ceil(writing * 100) + "%");
                listeningPercent.setText(
                        getResources().getText(R.string.listening_overall) + "\n" + (int) Math.ceil(listening * 100) + "%");

                speakingBar.setLayoutParams(layoutParams);
                readingBar.setLayoutParams(layoutParams);
                writingBar.setLayoutParams(layoutParams);
                listeningBar.setLayoutParams(layoutParams);

                // With the pivot at the bottom edge, each bar grows upward from its base as scaleY
                // rises.
                speakingBar.setPivotY(barHeight);
                readingBar.setPivotY(barHeight);
                writingBar.setPivotY(barHeight);
                listeningBar.setPivotY(barHeight);

                // Bars start collapsed, and the animators below raise each one to its own
                // fraction.
                speakingBar.setScaleY(0f);
                readingBar.setScaleY(0f);
                writingBar.setScaleY(0f);
                listeningBar.setScaleY(0f);

                // Animates the view's scaleY property, looked up by name, from 0 to the member's
                // fraction.
                ObjectAnimator speakingAnimator =
                        ObjectAnimator.ofFloat(speakingBar, "scaleY", 0f, speaking);
                ObjectAnimator readingAnimator =
                        ObjectAnimator.ofFloat(readingBar, "scaleY", 0f, reading);
                ObjectAnimator writingAnimator =
                        ObjectAnimator.ofFloat(writingBar, "scaleY", 0f, writing);
                ObjectAnimator listeningAnimator =
                        ObjectAnimator.ofFloat(listeningBar, "scaleY", 0f, listening);


                speakingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                readingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                writingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                listeningAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                // All four animators share the 400 ms duration, each copying the previous one.
                speakingAnimator.setDuration(400);
                readingAnimator.setDuration(speakingAnimator.getDuration());
                writingAnimator.setDuration(readingAnimator.getDuration());
                listeningAnimator.setDuration(writingAnimator.getDuration());


                // Each bar starts half a duration after the previous one: 400, 600, 800 and 1000
                // ms.
                speakingAnimator.setStartDelay(400);
                readingAnimator.setStartDelay(speakingAnimator.getStartDelay() + (speakingAnimator.getDuration() / 2));
                writingAnimator.setStartDelay(readingAnimator.getStartDelay() + (readingAnimator.getDuration() / 2));
                listeningAnimator.setStartDelay(writingAnimator.getStartDelay() + (writingAnimator.getDuration() / 2));

                speakingAnimator.start();
                readingAnimator.start();
                writingAnimator.start();
                listeningAnimator.start();
            }
        }
        return root;

    }


    /**
     * Only delegates; the activity field keeps its reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onOffsetChanged(
            final AppBarLayout appBarLayout, final int verticalOffset) {
        // verticalOffset runs from 0 when the bar is fully expanded to minus the total scroll
        // range when it is collapsed, so percentage spans 0..200; an offset of -150 with a range
        // of 300 gives 100.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll * 200;
        // Moves the left view up by its height times the scroll fraction, which is its full height
        // at complete collapse.
        root.findViewById(R.id.leftView)
                .setTranslationY(-root.findViewById(R.id.leftView)
                        .getHeight() * (percentage / 200));

        // Three states: exactly 0 restores the expanded look, up to 50 fades in the small labels
        // and untilts the left view, and above 50 swaps to the collapsed header.
        if (percentage != 0) {
            if (percentage <= 50) {
                root.findViewById(R.id.appbarContent).setAlpha(1f);
                // Rotation goes from -45 degrees at percentage 0 to 0 at percentage 50, since 45 -
                // 50 × 0.9 = 0.
                root.findViewById(R.id.leftView)
                        .setRotation((float) -(45 - (percentage) * 0.9));
                root.findViewById(R.id.rightView).setAlpha(0);
                // Alpha is 0.75 + percentage/100, so 0.85 at 10 and 1 at 25; these labels jump
                // from 0 at rest to at least 0.75 as soon as scrolling starts.
                root.findViewById(R.id.smallName2)
                        .setAlpha(((float) 75 / (float) 100) + (percentage / (float) 100));
                root.findViewById(R.id.lastScore)
                        .setAlpha(((float) 75 / (float) 100) + (percentage / (float) 100));
            } else {
                // Rotation and label alpha keep the last values set in the band below.
                root.findViewById(R.id.rightView).setAlpha(1f);
                root.findViewById(R.id.appbarContent).setAlpha(0f);
            }
        } else {
            // Fully expanded: every effect is reset, hiding the small labels and the right view
            // and tilting the left view back to -45 degrees.
            root.findViewById(R.id.rightView).setAlpha(0f);
            root.findViewById(R.id.appbarContent).setAlpha(1f);
            root.findViewById(R.id.lastScore).setAlpha(0f);
            root.findViewById(R.id.smallName2).setAlpha(0f);
            root.findViewById(R.id.leftView).setRotation(-45);


        }
    }

    /**
     * Stores the host only if it is a GroupsBaseActivity and clears the field for any other
     * Activity; a non-Activity context leaves the field as it was.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            if (context instanceof GroupsBaseActivity) {
                activity = (GroupsBaseActivity) context;
            } else {
                activity = null;
            }
        }
    }
}
