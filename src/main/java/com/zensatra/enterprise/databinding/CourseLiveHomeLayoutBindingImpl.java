/*
 * Binds a Course to the live course home layout, where the course description is the only value
 * written into a view. setCourse, directly or through setVariable with id 2, stores the course,
 * raises dirty bit 0x1 and requests a rebind. invalidateAll instead raises the full-rebind bit
 * 0x2. executeBindings snapshots and clears the bits under the lock, and if either bit was set it
 * reads getDescription from the course into tvCourseNameDescription. The root view is
 * clViewCurriculum, taken from slot 0 of the mapped array.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zensatra.enterprise.skeleton.pojo.Course;

public class CourseLiveHomeLayoutBindingImpl extends CourseLiveHomeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 2 to 12 are listed by id. Slots 0 and 1 are the two views whose tags the
    // constructor clears after mapping.
    sViewsWithIds.put(2131363259, 2);
    sViewsWithIds.put(2131363300, 3);
    sViewsWithIds.put(2131367918, 4);
    sViewsWithIds.put(2131365223, 5);
    sViewsWithIds.put(2131365224, 6);
    sViewsWithIds.put(2131368044, 7);
    sViewsWithIds.put(2131364025, 8);
    sViewsWithIds.put(2131368043, 9);
    sViewsWithIds.put(2131367938, 10);
    sViewsWithIds.put(2131367892, 11);
    sViewsWithIds.put(2131367914, 12);
  }

  public CourseLiveHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CourseLiveHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root and also becomes clViewCurriculum, so this class keeps no separate
    // rootLayout field.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[12]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4]
        , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[1]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[10]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[9]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[7]
        );
    this.clViewCurriculum.setTag(null);
    this.tvCourseNameDescription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone triggers a full pass, since executeBindings tests the mask 0x3.
      mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setCourse((com.zensatra.enterprise.skeleton.pojo.Course) variable);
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
      // Bit 0x1 marks the course as changed; OR keeps any full-rebind bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Fires property id 2, the same id setVariable accepts, to callbacks registered on this
    // binding.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and clear happen under the lock. A setCourse arriving mid-pass therefore sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String courseDescription = null;
    com.zensatra.enterprise.skeleton.pojo.Course course = mCourse;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null course the description stays null, and null is what reaches setText.
        if (course != null) {
            // read course.getDescription()
            courseDescription = course.getDescription();
        }
    }
    // Example: after setCourse dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the text is rewritten.
    // After only invalidateAll it is 0x2, and 0x2 & 0x3 is 2, also nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvCourseNameDescription, courseDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): course
    flag 1 (0x2L): null
    flag mapping end*/
}
