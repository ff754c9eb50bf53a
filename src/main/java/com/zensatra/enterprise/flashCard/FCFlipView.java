/*
 * Shows one flash card that turns from its keyword front to an explanation side, which holds
 * either text or an image. Setters fill the title, description, card type, image tag and
 * background before display. flipAnimateView then spins the front away, swaps visibility halfway
 * through, and for image cards loads the picture via setImage. The image file is read from the
 * app's data directory, unpacked from a bundled zip when absent, with a loader drawable as
 * fallback. The flip is one-way: once the explanation layout is visible, further calls do nothing.
 */
package com.zensatra.enterprise.flashCard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.zensatra.enterprise.supportClasses.supportClasses.CompressDecompress;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

public class FCFlipView extends FrameLayout {


    Context mContext;
    FrameLayout fcMainLayout, fcExplanationLayout;
    RelativeLayout fcMainContentLayout;
    TextView keyWordTitle, keyWordTitle2, keyWordDesc,tapToOpenText;
    LinearLayout tapToOpenLayout, fcExplanationLayoutText;
    /**
     * Set true by flipAnimateView and not reset anywhere in this class; callers read it through
     * isExplanationShown.
     */
    boolean explanationShown = false;
    boolean fromGridView = false;
    /**
     * Starts empty so the equalsIgnoreCase check in flipAnimateView works before setCardType is
     * called.
     */
    private String cardType = "" ;
    private String imageTag ;
    ImageView tapToOpenImage, imageExp ;



    public void setIsCountIncremented(boolean isCountIncremented) {
    }

    public FCFlipView(Context context) {
        super(context);
        mContext = context ;
        initView();
    }

    public FCFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context ;
        initView();
    }

    public FCFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context ;
        initView();
    }

    private String getImageTag() {
        return imageTag ;
    }


    private void initView() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // addView at the end gives it FrameLayout's default parameters.
        View root = inflate(getContext(), R.layout.game_header_card_new, null);

        Typeface typeFace_B = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.postmodernregular);

        Typeface typeFace_L = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.ptsansregular);

        keyWordTitle = root.findViewById(R.id.fc_word_title);
        keyWordTitle2 = root.findViewById(R.id.fc_word_title_expl);
        keyWordDesc = root.findViewById(R.id.fc_word_desc);
        fcExplanationLayout = root.findViewById(R.id.fc_explanation_layout);
        fcMainLayout = root.findViewById(R.id.fc_main_layout);
        fcMainContentLayout = root.findViewById(R.id.fc_main_layout_content);
        tapToOpenLayout = root.findViewById(R.id.tap_to_open_layout);
        fcExplanationLayoutText = root.findViewById(R.id.fc_explanation_layout_text);
        tapToOpenImage = root.findViewById(R.id.tap_to_open_image);
        tapToOpenText = root.findViewById(R.id.tap_to_open_text);
        imageExp = root.findViewById(R.id.image_explanation);

        /*
    *   Set Typefaces
    * */

        keyWordTitle.setTypeface(typeFace_B);
        keyWordTitle2.setTypeface(typeFace_B);
        keyWordDesc.setTypeface(typeFace_L);

        // The tap hint and the explanation image slot both start with bundled drawables; the image
        // slot keeps the loader until setImage replaces it.
        Picasso.get().load(R.drawable.tap_to_open_anim).into(tapToOpenImage);
        tapToOpenText.setText(getResources().getText(R.string.lbl_tap_to_open));
        Picasso.get().load(R.drawable.loader).into(imageExp);
        addView(root);
    }


    public void flipAnimateView() {
        // This guard makes the flip happen once: after the delayed block shows the explanation
        // layout, later calls skip everything.
        if (fcExplanationLayout.getVisibility() == INVISIBLE || fcExplanationLayout.getVisibility() == View.GONE) {

            Constants.playRawFile(R.raw.fc_transition);

            this.explanationShown = true;

            // Pivot is the right edge at mid height, so with translationX of minus the width the
            // card swings left about its own right side.
            this.fcMainLayout.setPivotX(fcMainLayout.getRight());
            this.fcMainLayout.setPivotY(fcMainLayout.getHeight() / 2);

            this.fcMainLayout.animate()
                    .translationX(-fcMainLayout.getWidth())
                    .setDuration(400)
                    .withLayer() // load software animation in HW layer of view
                    .start();
            this.fcMainLayout.animate()
                    .rotationY(-180)
                    .setDuration(400)
                    .withLayer() // load software animation in HW layer of view
                    .start();
            // The content layer turns +180 against the card's -180, and all three animations share
            // 400 ms so they start and end together.
            this.fcMainContentLayout.animate()
                    .rotationY(180)
                    .setDuration(400)
                    .withLayer() // load software animation in HW layer of view
                    .start();

            // The match ignores case, so "Image" or "IMAGE" also pick the picture side; any other
            // value, including the default empty string, shows the text side.
            if (cardType.equalsIgnoreCase("image")) {
                this.fcExplanationLayoutText.setVisibility(GONE);
                this.imageExp.setVisibility(VISIBLE);
                setImage(this.imageTag, this.mContext);
            } else {
                this.fcExplanationLayoutText.setVisibility(VISIBLE);
                this.imageExp.setVisibility(GONE);

            }


            // Runs 200 ms in, half of the 400 ms turn, so the sides swap while the card is
            // edge-on. The no-argument Handler binds to the calling thread's Looper, so this must
            // run on a thread that has one.
            new Handler().postDelayed(() -> {
                tapToOpenLayout.setVisibility(GONE);
                fcExplanationLayout.setVisibility(VISIBLE);
                keyWordTitle.setVisibility(View.GONE);
            }, 200);

        }
    }


    public String getCardType() {
        return cardType;
    }

    public String getKeyWordTitle() {
        // Reads the front title, which setKeyWordTitle keeps equal to the explanation title.
        return keyWordTitle.getText().toString();
    }

    public boolean isExplanationShown() {
        return explanationShown;
    }

    public void setTapShown(boolean showTap) {
        if (showTap) {
            this.tapToOpenLayout.setVisibility(VISIBLE);
        } else {
            this.tapToOpenLayout.setVisibility(GONE);
        }
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /*
     * Sets the Background Color for the Grid Cards and set to each GridCard according to position
     *  @param colorString is the color of grid card with same positions.
     * */
    public void setColorBackground(String colorString) {
        GradientDrawable fcMainLayoutBG = new GradientDrawable();
        fcMainLayoutBG.setCornerRadius(37F);
        // Expects hex digits without the leading '#', for example "533A71" becomes "#533A71";
        // malformed input makes Color.parseColor throw IllegalArgumentException. The 37 radius is
        // in pixels.
        fcMainLayoutBG.setColor(Color.parseColor("#" + colorString));
        fcMainLayout.setBackground(fcMainLayoutBG);
    }

    public void setImage(String imageTag, Context context) {

        // Strips the '#' marker from a protected tag
        if (imageTag.contains("#")) {
            // Every '#' is removed before trimming, so "#cat " becomes "cat" and names the file
            // images/cat.jpg.
            imageTag = imageTag.replace("#", "").trim();
        }

        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#CECECE"))
                .borderWidthDp(1)
                .cornerRadius(12)
                .oval(false)
                .build();

        File imageSrc;
        try {
            // The path is dataDir/images/tag.jpg; when it is missing, the whole images.zip asset
            // is unpacked into that folder and the file is checked again below.
            imageSrc = new File(context.getApplicationInfo().dataDir + "/images/" + imageTag + ".jpg");
            if (!imageSrc.exists()) {
                CompressDecompress.unzipFromAssets(context, "app_images/images.zip", context.getApplicationInfo().dataDir + "/images/");
            }
        } catch (Exception e) {
            // If unzipping throws, the same path is rebuilt and the existence check below still
            // decides what to show.
            try {
                imageSrc = new File(context.getApplicationInfo().dataDir + "/images/" + imageTag + ".jpg");
            } catch (Exception e1) {
                e1.printStackTrace();
                Picasso.get().load(R.drawable.loader).transform(transformation).into(this.imageExp);
                return;
            }
        }
        try {
            // A file still missing after the unzip falls back to the loader drawable with the same
            // rounded border.
            if (imageSrc.exists()) {
                Picasso.get()
                        .load(imageSrc)
                        .placeholder(R.drawable.loader)
                        .transform(transformation)
                        .into(this.imageExp);
            } else {
                Picasso.get()
                        .load(R.drawable.loader)
                        .transform(transformation)
                        .into(this.imageExp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.get().load(R.drawable.loader).transform(transformation).into(this.imageExp);
        }
    }

    public void setImageTag(String imageTag ) {
        this.imageTag = imageTag ;
    }

    public void setKeyWordDesc(String keyWordText) {
        this.keyWordDesc.setText(keyWordText);
    }

    public void setKeyWordTitle(String keyWordText) {
        this.keyWordTitle.setText(keyWordText);
        this.keyWordTitle2.setText(keyWordText);
    }
}
