/*
 * Feeds FCFlipView cards to a ViewPager. Each page inflates fc_item_layout, fills the card from
 * the keyword and GameModel at the same index, picks its background and tap hint, and routes
 * clicks to the listener with the page position. The page count comes from keyWords, so gameModels
 * and colorList must be at least as long.
 */
package com.zensatra.enterprise.flashCard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.GameModel;

import java.util.ArrayList;

class FCViewPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> keyWords;
    private ArrayList<GameModel> gameModels;
    private ArrayList<String> colorList;
    private FlipCarouselAdapterListener listener;

    FCViewPagerAdapter(Context context, ArrayList<String> keyWords, ArrayList<GameModel> gameModels, ArrayList<String> colorList, FlipCarouselAdapterListener listener) {
        this.keyWords = keyWords;
        this.gameModels = gameModels;
        this.colorList = colorList;
        this.listener = listener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so that layout's root must be a
        // FrameLayout for this cast to hold.
        container.removeView((FrameLayout) object);
    }

    @Override
    public int getCount() {
        return keyWords.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.fc_item_layout, container, false);

        FCFlipView fcFlipView = itemView.findViewById(R.id.fcFlipView);
        fcFlipView.setKeyWordTitle(keyWords.get(position));
        fcFlipView.setKeyWordDesc(gameModels.get(position).getDefinition());
        fcFlipView.setCardType(gameModels.get(position).getCardType());
        fcFlipView.setImageTag(gameModels.get(position).getImg());

        // Page 0 either hides the hint when fromGridView is set, or shows it on the fixed 533A71
        // color. Other pages take colorList at their index, so colorList[0] is never read.
        if (position==0 && fcFlipView.fromGridView) {
            fcFlipView.setTapShown(false);
        } else if (position==0) {
            fcFlipView.setTapShown(true);
            fcFlipView.setColorBackground("533A71");
        } else {
            fcFlipView.setTapShown(false);
            fcFlipView.setColorBackground(colorList.get(position));
        }
        fcFlipView.setOnClickListener(view -> {
            listener.onClickFlip((FCFlipView) view, position);
        });


        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page view is its own key object, so an identity check is enough.
        return view == obj;
    }

    public interface FlipCarouselAdapterListener {
        void onClickFlip(FCFlipView view, int position);
    }
}
