/*
 * Builds the course progress page binding from an inflated view tree and runs a rebind cycle that
 * has nothing to bind. The public constructor maps the tree into a 17-slot array through
 * mapBindings, using sViewsWithIds for the views found by id. The private constructor then hands
 * the slots to the base class and tags the root. invalidateAll sets bits in mDirtyFlags,
 * executeBindings clears them, and hasPendingBindings reports whether any remain. A course given
 * through setVariable or setCourse is kept, but it raises no bit and reaches no view.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.Course;

public class CourseDetailProgressPageBindingImpl extends CourseDetailProgressPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array, covering slots 1 to 16. Slot 0,
    // the root LinearLayout, has no entry here and is read back as bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131365192, 1);
    sViewsWithIds.put(2131367918, 2);
    sViewsWithIds.put(2131366253, 3);
    sViewsWithIds.put(2131363864, 4);
    sViewsWithIds.put(2131367933, 5);
    sViewsWithIds.put(2131363863, 6);
    sViewsWithIds.put(2131367905, 7);
    sViewsWithIds.put(2131365210, 8);
    sViewsWithIds.put(2131368084, 9);
    sViewsWithIds.put(2131363850, 10);
    sViewsWithIds.put(2131367871, 11);
    sViewsWithIds.put(2131368783, 12);
    sViewsWithIds.put(2131365234, 13);
    sViewsWithIds.put(2131368055, 14);
    sViewsWithIds.put(2131363883, 15);
    sViewsWithIds.put(2131368138, 16);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CourseDetailProgressPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the slot count: the root plus the sixteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CourseDetailProgressPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means this binding observes nothing, which is why onFieldChange can return
    // false unconditionally. Each slot is cast to its parameter's type, so a slot holding a
    // different view class fails with ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[3]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[2]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[5]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[9]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[16]
        , (View) bindings[12]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the inflated root carried once it has been mapped into slot 0.
    this.rootLayout.setTag(null);
    // Tags the root view with this binding so the binding can later be looked up from that view.
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit and
    // schedules a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any other pending bit. That is harmless here, because
      // executeBindings treats every bit alike.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the only variable id accepted; any other id returns false, so the caller learns the
    // value was not applied.
    if (2 == variableId) {
      setCourse((com.zensatra.enterprise.skeleton.pojo.Course) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCourse(@Nullable Course Course) {
    // Only stores the reference. No dirty bit, no notifyPropertyChanged and no rebind request
    // follow, so a course set here changes no view.
    this.mCourse = Course;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can ever be routed here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bits is the whole pass, since there is no expression to evaluate;
    // hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): course
      flag 1 (0x2L): null
    flag mapping end*/
}
