package com.zensatra.enterprise.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs made from a menu resource, one tab per item (its id, icon and title). Selecting
 * another tab tells the select listener its id; selecting the current one tells the reselect
 * listener. A select listener hears the current tab as soon as it is set.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentTabPosition = 0;
    private boolean clicksEnabled = true;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Replaces the tabs with the items of the menu; the first tab is selected.
     */
    public void setItems(int menuRes) {
        removeAllViews();
        tabs.clear();
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final BottomBarTab tab = new BottomBarTab(getContext(), item.getItemId(), item.getIcon(), item.getTitle());
            final int position = i;
            tab.setOnClickListener(v -> {
                if (clicksEnabled)
                    selectTabAtPosition(position);
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTabPosition = 0;
        if (!tabs.isEmpty())
            tabs.get(0).setSelected(true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabs.isEmpty())
            listener.onTabSelected(tabs.get(currentTabPosition).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    /**
     * Selects the tab at the position as if it were tapped.
     */
    public void setDefaultTabPosition(int position) {
        if (position >= 0 && position < tabs.size())
            selectTabAtPosition(position);
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /**
     * Null when no tab is at the position.
     */
    public BottomBarTab getTabAtPosition(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    /**
     * Null when no tab has the id.
     */
    public BottomBarTab getTabWithId(int tabId) {
        int position = findPositionForTabWithId(tabId);
        return position == -1 ? null : tabs.get(position);
    }

    /**
     * -1 when no tab has the id.
     */
    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId)
                return i;
        }
        return -1;
    }

    /**
     * Taps on the tabs are ignored until enableClicks.
     */
    public void disableClicks() {
        clicksEnabled = false;
    }

    public void enableClicks() {
        clicksEnabled = true;
    }

    private void selectTabAtPosition(int position) {
        int tabId = tabs.get(position).getId();
        if (position == currentTabPosition) {
            if (onTabReselectListener != null)
                onTabReselectListener.onTabReSelected(tabId);
            return;
        }
        tabs.get(currentTabPosition).setSelected(false);
        tabs.get(position).setSelected(true);
        currentTabPosition = position;
        if (onTabSelectListener != null)
            onTabSelectListener.onTabSelected(tabId);
    }

    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    public interface OnTabReselectListener {
        void onTabReSelected(int tabId);
    }
}
