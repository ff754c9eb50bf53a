/*
 * Shows a Schedule in a set of views: course name, day of month, month and time of day become
 * text, while the joined flag and student rating pick the status text, a status image, the rating
 * text and its end drawable. mapBindings fills 22 view slots, and the private constructor hands
 * them to the superclass and calls invalidateAll. setModel stores a Schedule, sets its dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the instance lock,
 * and writes the views only when the model bit or the invalidate bit is set.
 */
package com.zensatra.enterprise.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zensatra.enterprise.skeleton.pojo.Lesson;
import com.zensatra.enterprise.skeleton.pojo.Resource;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

/**
 * Bits in mDirtyFlags are 0x1 for a new model and 0x8 for full invalidation; 0x10 to 0x800 appear
 * only in executeBindings's local copy, to record which side of each condition was taken.
 */
public class FragmentScheduledLiveClassBindingImpl extends FragmentScheduledLiveClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id keys to bindings slots 8 to 21; slots 0 to 7 hold the expression-bound views, which
     * mapBindings finds through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131368772, 8);
        sViewsWithIds.put(2131368096, 9);
        sViewsWithIds.put(2131367895, 10);
        sViewsWithIds.put(2131368143, 11);
        sViewsWithIds.put(2131368783, 12);
        sViewsWithIds.put(2131368789, 13);
        sViewsWithIds.put(2131362654, 14);
        sViewsWithIds.put(2131368800, 15);
        sViewsWithIds.put(2131363366, 16);
        sViewsWithIds.put(2131367929, 17);
        sViewsWithIds.put(2131367306, 18);
        sViewsWithIds.put(2131368057, 19);
        sViewsWithIds.put(2131366619, 20);
        sViewsWithIds.put(2131364706, 21);
    }
    /**
     * Read and written only inside synchronized(this); the constructor's invalidateAll replaces
     * this initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentScheduledLiveClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order, and 0
     * observable fields are passed; a slot holding a view of another type makes its cast throw.
     */
    private FragmentScheduledLiveClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RobotoMediumTextView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[21]
            , (ImageView) bindings[5]
            , (RobotoBoldTextView) bindings[20]
            , (RobotoBoldTextView) bindings[7]
            , (RobotoMediumTextView) bindings[18]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoMediumTextView) bindings[1]
            , (RobotoMediumTextView) bindings[17]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoMediumTextView) bindings[19]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoMediumTextView) bindings[11]
            , (View) bindings[8]
            , (View) bindings[12]
            , (View) bindings[13]
            , (ImageView) bindings[15]
            );
        // Clears the binding tags of slots 0 to 7 now that mapBindings has located them.
        this.clSchedule.setTag(null);
        this.ivCompletionStatus.setTag(null);
        this.ratingInfo.setTag(null);
        this.tvClassCourse.setTag(null);
        this.tvCompletionStatus.setTag(null);
        this.tvDayOfTheMonth.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTimeOfTheDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing folds any pending model bit into 0x8, which the 0x9 mask in
        // executeBindings handles the same way.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a value of the wrong class for id 11, 14 or 9 fails its cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((Schedule) variable);
        }
        else if (14 == variableId) {
            setResourceObject((Resource) variable);
        }
        else if (9 == variableId) {
            setLesson((Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Bit 0x1 and notifyPropertyChanged(11) use the same id that setVariable routes here, and the
     * views change only when the requested pass runs. A null model still yields a pass, which
     * writes null text, "Missed" and "Not rated".
     */
    @Override
    public void setModel(@Nullable Schedule Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit, notification or rebind follows.
     */
    public void setResourceObject(@Nullable Resource ResourceObject) {
        this.mResourceObject = ResourceObject;
    }
    public void setLesson(@Nullable Lesson Lesson) {
        this.mLesson = Lesson;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setModel call during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Schedule model = mModel;
        String modelStartMonth = null;
        Boolean modelJoined = null;
        boolean modelJoinedUnboxed = false;
        Drawable completionStatusDrawable = null;
        String completionStatusText = null;
        String modelStudentRatingText = null;
        Drawable ratingInfoDrawable = null;
        String modelCourseName = null;
        String modelStartTimeOfDay = null;
        String ratingInfoText = null;
        String modelStartDayOfMonth = null;
        int modelStudentRating = 0;
        boolean modelStudentRatingIsZero = false;

        // True for bit 0x1 or 0x8, that is, a new model or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.startMonth
                    modelStartMonth = model.getStartMonth();
                    // read model.joined
                    modelJoined = model.getJoined();
                    // read model.getCourseName()
                    modelCourseName = model.getCourseName();
                    // read model.startTimeOfDay
                    modelStartTimeOfDay = model.getStartTimeOfDay();
                    // read model.startDayOfMonth
                    modelStartDayOfMonth = model.getStartDayOfMonth();
                    // read model.studentRating
                    modelStudentRating = model.getStudentRating();
                }

                // a null joined value counts as not joined
                modelJoinedUnboxed = ViewDataBinding.safeUnbox(modelJoined);
                // read model.studentRating==0
                modelStudentRatingIsZero = (modelStudentRating)==(0);

            // record which branch of each conditional expression is taken
            if((dirtyFlags & 0x9L) != 0) {
                if(modelJoinedUnboxed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelStudentRatingIsZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read model.joined ? "Completed" : "Missed"
                completionStatusText = ((modelJoinedUnboxed) ? ("Completed") : ("Missed"));
                // Only the chosen drawable is loaded, through ivCompletionStatus; a null joined
                // value unboxes to false and picks the second resource along with "Missed".
                completionStatusDrawable = ((modelJoinedUnboxed) ? (getDrawableFromResource(ivCompletionStatus, 2131230950)) : (getDrawableFromResource(ivCompletionStatus, 2131230951)));
                // no end drawable on the rating when the class is unrated
                ratingInfoDrawable = ((modelStudentRatingIsZero) ? (null) : (getDrawableFromResource(ratingInfo, 2131232455)));
        }
        // Bit 0x10 is set only for a non-zero rating, so a rating of 4 yields "4 ". A rating of 0
        // leaves this null, and "Not rated" is used instead.
        if ((dirtyFlags & 0x10L) != 0) {
                modelStudentRatingText = (modelStudentRating) + (" ");
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // read model.studentRating==0 ? "Not rated" : model.studentRating + " "
                ratingInfoText = ((modelStudentRatingIsZero) ? ("Not rated") : (modelStudentRatingText));
        }
        // All eight views are rewritten together whenever this pass sees 0x1 or 0x8, even if only
        // one getter's value changed.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCompletionStatus, completionStatusDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.ratingInfo, ratingInfoDrawable);
            TextViewBindingAdapter.setText(this.ratingInfo, ratingInfoText);
            TextViewBindingAdapter.setText(this.tvClassCourse, modelCourseName);
            TextViewBindingAdapter.setText(this.tvCompletionStatus, completionStatusText);
            TextViewBindingAdapter.setText(this.tvDayOfTheMonth, modelStartDayOfMonth);
            TextViewBindingAdapter.setText(this.tvMonth, modelStartMonth);
            TextViewBindingAdapter.setText(this.tvTimeOfTheDay, modelStartTimeOfDay);
        }
    }
}
