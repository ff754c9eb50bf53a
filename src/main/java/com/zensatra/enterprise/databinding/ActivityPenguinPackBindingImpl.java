/*
 * Fills the view fields of ActivityPenguinPackBinding from an inflated layout and runs the binding
 * cycle, which here only passes work on to the included title binding. The public constructor runs
 * mapBindings over the root with 43 slots, using sIncludes and sViewsWithIds to place each view.
 * The private constructor then casts those slots into the superclass fields. One long of dirty
 * flags, guarded by synchronized(this), tracks pending work. invalidateAll sets it, onFieldChange
 * adds to it when the child changes, hasPendingBindings reads it, and executeBindings clears it
 * before executing the child.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityPenguinPackBindingImpl extends ActivityPenguinPackBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 43 matches the slot count passed to mapBindings. setIncludes(1, ...) says the view in slot 1
    // contains one include, named layout_title, which is bound into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    sIncludes.setIncludes(1, 
        new String[] {"layout_title"},
        new int[] {2},
        new int[] {2131558825});
    // Each put pairs an integer key with a slot, and mapBindings stores the view whose id equals
    // the key in that slot. There are forty entries, covering slots 3 through 42, and with slots 0
    // to 2 they account for all 43 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362068, 3);
    sViewsWithIds.put(2131362978, 4);
    sViewsWithIds.put(2131362981, 5);
    sViewsWithIds.put(2131364542, 6);
    sViewsWithIds.put(2131368580, 7);
    sViewsWithIds.put(2131367558, 8);
    sViewsWithIds.put(2131367560, 9);
    sViewsWithIds.put(2131367553, 10);
    sViewsWithIds.put(2131367559, 11);
    sViewsWithIds.put(2131362980, 12);
    sViewsWithIds.put(2131364537, 13);
    sViewsWithIds.put(2131364880, 14);
    sViewsWithIds.put(2131367554, 15);
    sViewsWithIds.put(2131366250, 16);
    sViewsWithIds.put(2131367544, 17);
    sViewsWithIds.put(2131363847, 18);
    sViewsWithIds.put(2131362982, 19);
    sViewsWithIds.put(2131362987, 20);
    sViewsWithIds.put(2131363851, 21);
    sViewsWithIds.put(2131363000, 22);
    sViewsWithIds.put(2131367564, 23);
    sViewsWithIds.put(2131367565, 24);
    sViewsWithIds.put(2131367552, 25);
    sViewsWithIds.put(2131367532, 26);
    sViewsWithIds.put(2131362986, 27);
    sViewsWithIds.put(2131367551, 28);
    sViewsWithIds.put(2131367550, 29);
    sViewsWithIds.put(2131367549, 30);
    sViewsWithIds.put(2131365572, 31);
    sViewsWithIds.put(2131367981, 32);
    sViewsWithIds.put(2131367982, 33);
    sViewsWithIds.put(2131364704, 34);
    sViewsWithIds.put(2131365573, 35);
    sViewsWithIds.put(2131367986, 36);
    sViewsWithIds.put(2131366856, 37);
    sViewsWithIds.put(2131368572, 38);
    sViewsWithIds.put(2131366869, 39);
    sViewsWithIds.put(2131368574, 40);
    sViewsWithIds.put(2131366873, 41);
    sViewsWithIds.put(2131363181, 42);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * mapBindings walks the view tree under root once and returns the 43-entry array that the
   * private constructor unpacks.
   */
  public ActivityPenguinPackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityPenguinPackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The 1 is the local field count, matching the single child handled in onFieldChange. Each
      // cast below assumes its slot holds the type named, and a mismatch throws ClassCastException
      // during construction.
      super(bindingComponent, root, 1
      , (AppBarLayout) bindings[3]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[12]
      , (ConstraintLayout) bindings[5]
      , (ConstraintLayout) bindings[19]
      , (ConstraintLayout) bindings[27]
      , (ConstraintLayout) bindings[20]
      , (ConstraintLayout) bindings[22]
      , (CollapsingToolbarLayout) bindings[1]
      , (FrameLayout) bindings[42]
      , (FrameLayout) bindings[18]
      , (FrameLayout) bindings[21]
      , (ImageView) bindings[13]
      , (ImageView) bindings[6]
      , (ImageView) bindings[34]
      , (RobotoMediumTextView) bindings[14]
      , (LayoutTitleBinding) bindings[2]
      , (RelativeLayout) bindings[31]
      , (RelativeLayout) bindings[35]
      , (ProgressBar) bindings[16]
      , (RecyclerView) bindings[37]
      , (RecyclerView) bindings[39]
      , (RecyclerView) bindings[41]
      , (RobotoBoldTextView) bindings[26]
      , (RobotoMediumTextView) bindings[17]
      , (RobotoBoldTextView) bindings[30]
      , (RobotoRegularTextView) bindings[29]
      , (RobotoMediumTextView) bindings[28]
      , (RobotoBoldTextView) bindings[25]
      , (AppCompatTextView) bindings[10]
      , (RobotoMediumTextView) bindings[15]
      , (RobotoMediumTextView) bindings[8]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[9]
      , (RobotoMediumTextView) bindings[23]
      , (RobotoRegularTextView) bindings[24]
      , (RobotoMediumTextView) bindings[32]
      , (RobotoMediumTextView) bindings[33]
      , (RobotoMediumTextView) bindings[36]
      , (RobotoBoldTextView) bindings[38]
      , (RobotoBoldTextView) bindings[40]
      , (RobotoBoldTextView) bindings[7]
      );
    // The toolbar and the root have no sViewsWithIds key, so mapBindings located them by their
    // tags. Those tags are set back to null once the views are captured.
    this.collapsingToolbar.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // rebind, so construction ends with work pending.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * This assigns flag 1 (0x2L), replacing any bits already set, and then invalidates the included
   * binding too. requestRebind schedules executeBindings instead of running it at once.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    layoutPenguinClubTitle.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding has any dirty bit or the included binding has work, so a change
   * only in the child still counts. The lock is released before the child is asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutPenguinClubTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * No variable is stored. The method returns true for any id and ignores the value, so the result
   * cannot show whether an id was recognised.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The owner is passed on to the included binding as well, so both bindings observe under the
   * same owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutPenguinClubTitle.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0 is the included title binding, the one local field counted in the constructor.
   * Any other id returns false, which means no rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPenguinClubTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-fields notification sets flag 0 (0x1L) and asks for a rebind. A change to a single
   * property of the child returns false and leaves this binding's flags as they were.
   */
  private boolean onChangeLayoutPenguinClubTitle(LayoutTitleBinding LayoutPenguinClubTitle, int fieldId) {
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The flags are cleared before the child runs, so a change that arrives while the child executes
   * sets fresh bits instead of being wiped. No view of this layout is updated here; only the
   * included binding is executed.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutPenguinClubTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): layoutPenguinClubTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
