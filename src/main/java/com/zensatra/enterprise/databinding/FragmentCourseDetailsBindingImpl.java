/*
 * Binds a Course object to the text views of a details screen that embeds one included title
 * layout. The constructor maps the inflated view tree into a 55-slot array, passes most slots to
 * the superclass and keeps the five bound views that have no superclass field. setCourse, a
 * whole-object change reported by the included title binding, and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads name,
 * description, duration and properties.courseIdealFor from the course, writes them into four text
 * views, then runs the included binding. Every read and write of mDirtyFlags happens while holding
 * the instance lock.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.Course;

public class FragmentCourseDetailsBindingImpl extends FragmentCourseDetailsBinding {

    /**
     * Describes the single include: the view in slot 1 holds an include named layout_title, and
     * its binding is placed in slot 6. The 55 is the total number of slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {2131558825});
        // Maps each view id found in the tree to its slot in the bindings array, so slots 7 to 54
        // are located by id. Slots 0 to 5 are located through their binding tags, and slot 6 comes
        // from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363253, 7);
        sViewsWithIds.put(2131367327, 8);
        sViewsWithIds.put(2131364731, 9);
        sViewsWithIds.put(2131365166, 10);
        sViewsWithIds.put(2131365169, 11);
        sViewsWithIds.put(2131364736, 12);
        sViewsWithIds.put(2131368137, 13);
        sViewsWithIds.put(2131368784, 14);
        sViewsWithIds.put(2131365265, 15);
        sViewsWithIds.put(2131368127, 16);
        sViewsWithIds.put(2131368125, 17);
        sViewsWithIds.put(2131368139, 18);
        sViewsWithIds.put(2131368785, 19);
        sViewsWithIds.put(2131365209, 20);
        sViewsWithIds.put(2131368013, 21);
        sViewsWithIds.put(2131368054, 22);
        sViewsWithIds.put(2131367870, 23);
        sViewsWithIds.put(2131363875, 24);
        sViewsWithIds.put(2131366805, 25);
        sViewsWithIds.put(2131368010, 26);
        sViewsWithIds.put(2131365224, 27);
        sViewsWithIds.put(2131368044, 28);
        sViewsWithIds.put(2131364722, 29);
        sViewsWithIds.put(2131368043, 30);
        sViewsWithIds.put(2131365227, 31);
        sViewsWithIds.put(2131367855, 32);
        sViewsWithIds.put(2131367998, 33);
        sViewsWithIds.put(2131367936, 34);
        sViewsWithIds.put(2131365267, 35);
        sViewsWithIds.put(2131364828, 36);
        sViewsWithIds.put(2131367898, 37);
        sViewsWithIds.put(2131364749, 38);
        sViewsWithIds.put(2131366795, 39);
        sViewsWithIds.put(2131364745, 40);
        sViewsWithIds.put(2131366787, 41);
        sViewsWithIds.put(2131364734, 42);
        sViewsWithIds.put(2131367925, 43);
        sViewsWithIds.put(2131365334, 44);
        sViewsWithIds.put(2131367176, 45);
        sViewsWithIds.put(2131368001, 46);
        sViewsWithIds.put(2131364273, 47);
        sViewsWithIds.put(2131365238, 48);
        sViewsWithIds.put(2131368783, 49);
        sViewsWithIds.put(2131365139, 50);
        sViewsWithIds.put(2131362341, 51);
        sViewsWithIds.put(2131367877, 52);
        sViewsWithIds.put(2131363252, 53);
        sViewsWithIds.put(2131363254, 54);
    }
    /**
     * These root and text views carry bound expressions but have no field in the superclass. The
     * constructor keeps them here so executeBindings can set their text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.zensatra.enterprise.supportClasses.RobotoMediumTextView mboundView2;
    @NonNull
    private final com.zensatra.enterprise.supportClasses.RobotoRegularTextView mboundView3;
    @NonNull
    private final com.zensatra.enterprise.supportClasses.RobotoMediumTextView mboundView4;

    /**
     * Called when an observed object reports a change. Local field 0 is the included title
     * binding; any other slot is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCourseDetailsTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks bit 0x1 and returns true, which schedules a
     * rebind; other field ids leave the flags alone. Bit 0x1 lies outside the 0x6 mask in
     * executeBindings, so it refreshes no text here and only leads to the included binding being
     * run again.
     */
    private boolean onChangeLayoutCourseDetailsTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutCourseDetailsTitle, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Public entry point: mapBindings walks root once and returns the 55-element array that the
     * private constructor unpacks.
     */
    public FragmentCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is the included title binding
        // handled as slot 0 in onFieldChange. The casts are assigned by position, so their order
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[51]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[54]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[47]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[35]
            , (com.zensatra.enterprise.supportClasses.AnimatedExpandableListView) bindings[44]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[45]
            , (android.widget.ScrollView) bindings[8]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[32]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[23]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[52]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[37]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[43]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[34]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[33]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[46]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[26]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[21]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[30]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[28]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[17]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[16]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[18]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Clearing the tag on each bound view (slot 5 here, slots 0 to 4 below) removes the marker
        // that mapBindings used to find it.
        this.courseDuration.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then replaces the all-ones
        // initial flags with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutCourseDetailsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCourseDetailsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is BR.course
        if (2 == variableId) {
            setCourse((Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable Course Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCourseDetailsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zensatra.enterprise.skeleton.pojo.Course course = mCourse;
        java.lang.String courseIdealFor = null;
        java.lang.Long courseDurationCourse = null;
        java.lang.String durationCourse = null;
        java.lang.String courseName = null;
        java.lang.String courseDescription = null;
        com.zensatra.enterprise.skeleton.pojo.Properties coursePropertyCourse = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (course != null) {
                    // read course.duration
                    courseDurationCourse = course.getDuration();
                    // read course.name
                    courseName = course.getName();
                    // read course.description
                    courseDescription = course.getDescription();
                    // read course.properties
                    coursePropertyCourse = course.getProperties();
                }

                // read (course.duration) + (" Hours")
                durationCourse = (courseDurationCourse) + (" Hours");

                // courseIdealFor is read only when a properties object exists, so a course without
                // one leaves that view with null text.
                if (coursePropertyCourse != null) {
                    // read course.properties.courseIdealFor
                    courseIdealFor = coursePropertyCourse.getCourseIdealFor();
                }
        }
        // The writes use the same mask, so a pass triggered only by bit 0x1 leaves all four texts
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDuration, durationCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseIdealFor);
        }
        // The included title binding is run on every pass, whichever bits were set.
        executeBindingsOn(layoutCourseDetailsTitle);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCourseDetailsTitle
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
