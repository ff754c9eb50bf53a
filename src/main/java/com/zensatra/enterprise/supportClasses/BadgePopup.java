/*
 * Shows a non-cancelable dialog that announces an unlocked badge with its name and image, a
 * continue button that closes it and a share control. Callers get it from newInstance, then call
 * setBadgeImage and setBadgeUnlockedName before it is shown, because onCreateView reads both
 * fields once to fill the views. Sharing turns the badge drawable into a PNG file on external
 * storage and passes that file, with a message built from the user's name, to
 * Constants.generateBranchLink. After the first layout pass, a one-shot listener sizes the main
 * views as percentages of the screen's pixel size.
 */
package com.zensatra.enterprise.supportClasses;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import me.drakeet.support.toast.ToastCompat;

public class BadgePopup extends DialogFragment {

    private String mBadgeName;
    /**
     * Shown and shared if setBadgeImage is never called.
     */
    private int mBadgeImage = R.drawable.no_lessons_found;
    private TextView btn_continue;
    private RelativeLayout pop_page;
    private FrameLayout badge_title_layout;
    private LinearLayout badge_bottom_layout;
    private   LinearLayout share_layout;
    private   ImageView imv_badge_share;

    public BadgePopup() {
    }

    /**
     * With setCancelable(false), back presses and outside taps leave the dialog open, so the
     * continue listener's dismiss is the way to close it.
     */
    public static BadgePopup newInstance() {
        BadgePopup addBadge = new BadgePopup();
        addBadge.setCancelable(false);
        return addBadge;
    }

    /**
     * Plays the click sound before dismissing.
     */
    private View.OnClickListener continueToNext = v -> {
        Constants.playRawFile(R.raw.button_selection);
        dismiss();
    };

    /**
     * Decodes the current badge resource into a bitmap and writes it at quality 100 as
     * share_badge.PNG in the external storage root, replacing any earlier file of that name.
     */
    private View.OnClickListener shareBadge = view -> {
        Constants.playRawFile(R.raw.button_selection);
            Bitmap bitmap = BitmapFactory.decodeResource(ApplicationClass.getContext().getResources(), mBadgeImage);
            String path = Environment.getExternalStorageDirectory().toString();
            OutputStream fOutputStream = null;
            File file = new File(path, "share_badge.PNG");

            // Any exception while writing is printed and not rethrown, and the existence check
            // below then chooses between sharing and a toast.
            try {
                fOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (file.exists()) {
                shareScreenshot(file);
            }else{
                ToastCompat.makeText(getActivity(), getString(R.string.no_share_file_available), Toast.LENGTH_SHORT).show();
            }
    };

    /**
     * Picks the display name in order: the user model's first name, else the stored "userName"
     * detail, else "zensatra player". A non-null empty first name skips the stored detail and goes
     * straight to the default; with a null first name and a stored "" the message reads "zensatra
     * player has unlocked Gold badge on zensatra!" for a badge named Gold.
     */
    private void shareScreenshot(File file) {

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if(userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName","");
        }
        if(userName.equalsIgnoreCase("")){
            userName = "zensatra player";
        }
        String linkBody = userName + " has unlocked " + mBadgeName + " badge on zensatra!";
        Constants.generateBranchLink(getActivity(), file, linkBody);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.unlocked_badge_layout, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // These pixel sizes are captured by the layout listener below and drive all the percentage
        // sizing.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // A transparent window background leaves only the inflated layout's own visuals on screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.exo_semibold);

        TextView badgeText = rootView.findViewById(R.id.txv_badge_text);
        ImageView imv_back = rootView.findViewById(R.id.background);
        Picasso.get().load(R.drawable.badge_background_blue).into(imv_back);
        ImageView imv_badge = rootView.findViewById(R.id.imv_badge_image);
        badgeText.setText(mBadgeName);
        badgeText.setTypeface(typeface);

        // Reads mBadgeImage at view creation, so a later setBadgeImage call changes the shared
        // file but not the shown image.
        Picasso.get().load(mBadgeImage).into(imv_badge);

        btn_continue = rootView.findViewById(R.id.txv_continue);
        btn_continue.setOnClickListener(continueToNext);
        pop_page = rootView.findViewById(R.id.pop_back);
        badge_title_layout = rootView.findViewById(R.id.fl_badge_title);
        badge_bottom_layout = rootView.findViewById(R.id.ll_badge_bottomLayout);
        share_layout = rootView.findViewById(R.id.share_layout);
        imv_badge_share = rootView.findViewById(R.id.imv_badge_share);
        share_layout.setOnClickListener(shareBadge);
        Picasso.get().load(R.drawable.share_icon).into(imv_badge_share);
        ViewTreeObserver vto = pop_page.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes it run once; the requestLayout calls below
                // would otherwise set off further global layouts that run it again.
                pop_page.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Integer math truncates: on a 1080x1920 screen the title area becomes 864 px tall
                // and 918 px wide.
                badge_title_layout.getLayoutParams().height = (height * 45)/100;
                badge_title_layout.getLayoutParams().width = (width * 85)/100;
                badge_title_layout.requestLayout();
                badge_title_layout.invalidate();

                badge_bottom_layout.getLayoutParams().height = (height * 25)/100;
                badge_bottom_layout.getLayoutParams().width = (width * 85)/100;
                badge_bottom_layout.requestLayout();
                badge_bottom_layout.invalidate();

                // Both sides come from the screen height, so the badge stays square: 480x480 on a
                // 1920 px tall screen.
                imv_badge.getLayoutParams().height = (height * 25)/100;
                imv_badge.getLayoutParams().width = (height * 25)/100;
                imv_badge.requestLayout();
                imv_badge.invalidate();

                // Square share icon at 5% of height, 96 px on a 1920 px tall screen.
                imv_badge_share.getLayoutParams().height = (height * 5)/100;
                imv_badge_share.getLayoutParams().width = (height * 5)/100;
                imv_badge_share.requestLayout();
                imv_badge_share.invalidate();

                // Only the width is set; the button keeps the height its layout gives it.
                btn_continue.getLayoutParams().width = (width * 65)/100;
                btn_continue.requestLayout();
                btn_continue.invalidate();
            }
        });
        return rootView;
    }

    /**
     * Also read by the share listener each time it runs, so a value set after the view is built
     * still changes what gets shared.
     */
    public void setBadgeImage(int badgeImage) {
        mBadgeImage = badgeImage;
    }
    public void setBadgeUnlockedName(String name){
        mBadgeName = name;
    }
}
