/*
 * Locates all 84 views of the layout, hands 83 of them to the base class and keeps one private
 * text view showing the title of the current Set. Construction runs mapBindings over the root with
 * the static id table, casts each slot, clears the tags of the root and the private text view, and
 * marks everything dirty. setCurrentSetInfo, reached directly or through setVariable, raises bit 0
 * of mDirtyFlags and asks the library to rebind. executeBindings later snapshots and clears the
 * flags under the lock and writes the title only when bit 0 or bit 1 was set.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only one expression is bound here, the Set's title into slot 1, so all real work happens in the
 * single branch of executeBindings. The rest of the class tracks when that branch must run.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * null because there are no included bindings, so mapBindings creates no nested bindings and
     * hasPendingBindings has none to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup table for mapBindings: each key is a view id searched for in the tree, and each value
     * is the slot in the bindings array where that view is placed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Holds 82 entries, one for each slot from 2 through 83. Slots 0 and 1 are absent because
        // those two views are found through their binding tags rather than by id, which is why the
        // constructor clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365176, 2);
        sViewsWithIds.put(2131365178, 3);
        sViewsWithIds.put(2131365194, 4);
        sViewsWithIds.put(2131367858, 5);
        sViewsWithIds.put(2131367856, 6);
        sViewsWithIds.put(2131367857, 7);
        sViewsWithIds.put(2131365237, 8);
        sViewsWithIds.put(2131366360, 9);
        sViewsWithIds.put(2131363260, 10);
        sViewsWithIds.put(2131367920, 11);
        sViewsWithIds.put(2131365224, 12);
        sViewsWithIds.put(2131368045, 13);
        sViewsWithIds.put(2131364025, 14);
        sViewsWithIds.put(2131368043, 15);
        sViewsWithIds.put(2131367915, 16);
        sViewsWithIds.put(2131364271, 17);
        sViewsWithIds.put(2131365161, 18);
        sViewsWithIds.put(2131365159, 19);
        sViewsWithIds.put(2131362635, 20);
        sViewsWithIds.put(2131368634, 21);
        sViewsWithIds.put(2131368126, 22);
        sViewsWithIds.put(2131368125, 23);
        sViewsWithIds.put(2131367859, 24);
        sViewsWithIds.put(2131365264, 25);
        sViewsWithIds.put(2131362658, 26);
        sViewsWithIds.put(2131365155, 27);
        sViewsWithIds.put(2131364730, 28);
        sViewsWithIds.put(2131367862, 29);
        sViewsWithIds.put(2131363203, 30);
        sViewsWithIds.put(2131365163, 31);
        sViewsWithIds.put(2131367988, 32);
        sViewsWithIds.put(2131367990, 33);
        sViewsWithIds.put(2131367023, 34);
        sViewsWithIds.put(2131365379, 35);
        sViewsWithIds.put(2131365378, 36);
        sViewsWithIds.put(2131364735, 37);
        sViewsWithIds.put(2131365229, 38);
        sViewsWithIds.put(2131366248, 39);
        sViewsWithIds.put(2131363876, 40);
        sViewsWithIds.put(2131364800, 41);
        sViewsWithIds.put(2131363877, 42);
        sViewsWithIds.put(2131364801, 43);
        sViewsWithIds.put(2131364740, 44);
        sViewsWithIds.put(2131365151, 45);
        sViewsWithIds.put(2131367904, 46);
        sViewsWithIds.put(2131365186, 47);
        sViewsWithIds.put(2131365220, 48);
        sViewsWithIds.put(2131367861, 49);
        sViewsWithIds.put(2131365187, 50);
        sViewsWithIds.put(2131364760, 51);
        sViewsWithIds.put(2131365212, 52);
        sViewsWithIds.put(2131364783, 53);
        sViewsWithIds.put(2131365254, 54);
        sViewsWithIds.put(2131364815, 55);
        sViewsWithIds.put(2131365256, 56);
        sViewsWithIds.put(2131364819, 57);
        sViewsWithIds.put(2131365244, 58);
        sViewsWithIds.put(2131364812, 59);
        sViewsWithIds.put(2131366784, 60);
        sViewsWithIds.put(2131367955, 61);
        sViewsWithIds.put(2131367884, 62);
        sViewsWithIds.put(2131364717, 63);
        sViewsWithIds.put(2131367885, 64);
        sViewsWithIds.put(2131365221, 65);
        sViewsWithIds.put(2131367863, 66);
        sViewsWithIds.put(2131365268, 67);
        sViewsWithIds.put(2131367612, 68);
        sViewsWithIds.put(2131364788, 69);
        sViewsWithIds.put(2131368133, 70);
        sViewsWithIds.put(2131365269, 71);
        sViewsWithIds.put(2131367613, 72);
        sViewsWithIds.put(2131364789, 73);
        sViewsWithIds.put(2131368134, 74);
        sViewsWithIds.put(2131365270, 75);
        sViewsWithIds.put(2131367614, 76);
        sViewsWithIds.put(2131364790, 77);
        sViewsWithIds.put(2131368135, 78);
        sViewsWithIds.put(2131364799, 79);
        sViewsWithIds.put(2131365177, 80);
        sViewsWithIds.put(2131368034, 81);
        sViewsWithIds.put(2131367964, 82);
        sViewsWithIds.put(2131368137, 83);
    }

    /**
     * The title text view from slot 1. executeBindings writes to it, and it is not passed to the
     * base class, so outside code cannot reach it through this binding.
     */
    @NonNull
    private final com.zensatra.enterprise.supportClasses.RobotoMediumTextView mboundView1;

    /**
     * mapBindings walks root and fills an 84-slot array, indexes 0 to 83, which the private
     * constructor then unpacks. The count must stay one above the highest slot used, or the casts
     * would index past the array.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable fields are watched. It then casts
     * each slot to the base-class parameter in the same position; for example, slot 20 becomes
     * btnAllCourses and slot 0 becomes parentHomeLayout. Slot 1 is left out here.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[20]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[26]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[30]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.FrameLayout) bindings[42]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.HorizontalScrollView) bindings[17]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.ImageView) bindings[77]
                , (android.widget.ImageView) bindings[79]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[80]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.LinearLayout) bindings[65]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[58]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.LinearLayout) bindings[75]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[36]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[39]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[60]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.ImageView) bindings[76]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[7]
                , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[5]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[24]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[49]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[29]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[66]
                , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[62]
                , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[64]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[46]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[16]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[61]
                , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[82]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[32]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[33]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[81]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[15]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[23]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[70]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[74]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[78]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[83]
                , (android.widget.LinearLayout) bindings[21]
        );
        // Assigned only after super returns, because Java allows no instance field assignment
        // before the superclass constructor finishes.
        this.mboundView1 = (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[1];
        // Clearing the two tags removes their binding markers. setRootTag then ties root to this
        // binding instance, so the library can find the binding from the view.
        this.mboundView1.setTag(null);
        this.parentHomeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes the title even if
        // setCurrentSetInfo is never called. It runs after mboundView1 is assigned, so the pass it
        // requests has its target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing. 2 is bit 1, the full-invalidation flag, so a pending bit 0
        // can be dropped because bit 1 alone already makes executeBindings write the title.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. With no included bindings there is nothing else to check,
        // so false means the title has been written.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Entry point for callers that only know a variable id. For the one id this binding
        // declares, it forwards to setCurrentSetInfo and returns true; for any other id it returns
        // false and changes nothing. A non-null variable that is not a Set makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 5 is the binding id of currentSetInfo
        if (5 == variableId) {
            setCurrentSetInfo((com.zensatra.enterprise.course.content.Set) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentSetInfo(@Nullable com.zensatra.enterprise.course.content.Set CurrentSetInfo) {
        // The Set is stored before its bit is raised, so any pass triggered by that bit reads the
        // new value.
        this.mCurrentSetInfo = CurrentSetInfo;
        synchronized (this) {
            // ORs in bit 0 so that a pending bit 1 survives; for example, 0x2 becomes 0x3 and 0x0
            // becomes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under id 5. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is ever watched and there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs after this point raises its bit
        // again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zensatra.enterprise.course.content.Set currentSetInfo = mCurrentSetInfo;
        java.lang.String currentSetInfoTitle = null;
        // 0x3 covers bit 0 and bit 1. For example, after construction the flags are 0x2, 0x2 & 0x3
        // is non-zero, and the title is written once even with no Set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (currentSetInfo != null) {
                currentSetInfoTitle = currentSetInfo.getTitle();
            }
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a
            // repeated pass with the same title does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentSetInfoTitle);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding pass can read it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): currentSetInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
