/*
 * Builds the career-selection binding. mapBindings walks the root view into a 52-slot array,
 * guided by the 51 key-to-slot pairs in sViewsWithIds, and the private constructor casts every
 * slot to its view type and passes all of them to the superclass. The root occupies the public
 * field careerSelectionPage, so no mboundView0 is kept. A dirty-flag word guarded by this object's
 * lock records pending work: invalidateAll sets bit 0x1 and requests a rebind, executeBindings
 * clears it, and no variable or observable field is bound.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCareerSelectionBindingImpl extends FragmentCareerSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a distinct slot from 1 to 51; slot 0 is left for the root, which is not
        // listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362289, 1);
        sViewsWithIds.put(2131363246, 2);
        sViewsWithIds.put(2131362959, 3);
        sViewsWithIds.put(2131366426, 4);
        sViewsWithIds.put(2131363839, 5);
        sViewsWithIds.put(2131366983, 6);
        sViewsWithIds.put(2131362756, 7);
        sViewsWithIds.put(2131366408, 8);
        sViewsWithIds.put(2131363378, 9);
        sViewsWithIds.put(2131368710, 10);
        sViewsWithIds.put(2131363273, 11);
        sViewsWithIds.put(2131363272, 12);
        sViewsWithIds.put(2131363243, 13);
        sViewsWithIds.put(2131363267, 14);
        sViewsWithIds.put(2131368863, 15);
        sViewsWithIds.put(2131366435, 16);
        sViewsWithIds.put(2131366413, 17);
        sViewsWithIds.put(2131366399, 18);
        sViewsWithIds.put(2131366565, 19);
        sViewsWithIds.put(2131363795, 20);
        sViewsWithIds.put(2131363374, 21);
        sViewsWithIds.put(2131366429, 22);
        sViewsWithIds.put(2131363375, 23);
        sViewsWithIds.put(2131366430, 24);
        sViewsWithIds.put(2131363376, 25);
        sViewsWithIds.put(2131366431, 26);
        sViewsWithIds.put(2131363377, 27);
        sViewsWithIds.put(2131366432, 28);
        sViewsWithIds.put(2131363251, 29);
        sViewsWithIds.put(2131366389, 30);
        sViewsWithIds.put(2131363247, 31);
        sViewsWithIds.put(2131366404, 32);
        sViewsWithIds.put(2131363248, 33);
        sViewsWithIds.put(2131366405, 34);
        sViewsWithIds.put(2131363249, 35);
        sViewsWithIds.put(2131366406, 36);
        sViewsWithIds.put(2131363250, 37);
        sViewsWithIds.put(2131366407, 38);
        sViewsWithIds.put(2131363255, 39);
        sViewsWithIds.put(2131366462, 40);
        sViewsWithIds.put(2131366434, 41);
        sViewsWithIds.put(2131363832, 42);
        sViewsWithIds.put(2131365846, 43);
        sViewsWithIds.put(2131366433, 44);
        sViewsWithIds.put(2131366411, 45);
        sViewsWithIds.put(2131366442, 46);
        sViewsWithIds.put(2131366441, 47);
        sViewsWithIds.put(2131366995, 48);
        sViewsWithIds.put(2131362719, 49);
        sViewsWithIds.put(2131368861, 50);
        sViewsWithIds.put(2131363835, 51);
    }

    public FragmentCareerSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array size: the root plus the 51 mapped views, matching the 52 view arguments
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentCareerSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 comes first,
        // slot 49 second and the root in slot 0 third. Each cast throws ClassCastException if the
        // view in that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[49]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[42]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[51]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[5]
            , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[43]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[30]
            , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[45]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[47]
            , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[46]
            , (android.widget.FrameLayout) bindings[40]
            , (android.view.View) bindings[19]
            , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[6]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[15]
            );
        // The root view's tag is cleared through careerSelectionPage, because slot 0 went to that
        // field.
        this.careerSelectionPage.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this narrows it to 0x1
        // and schedules a rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // a read never overlaps a write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, for example 0x1 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // reported and false is returned for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole batch: no view is written, so the screen shows only
            // what the layout and callers set.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
