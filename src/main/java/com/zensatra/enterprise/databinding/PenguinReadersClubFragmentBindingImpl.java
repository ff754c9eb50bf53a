/*
 * Builds the readers-club fragment binding from an inflated view tree. mapBindings fills nineteen
 * slots: the root coordinator at 0, the collapsing toolbar at 1, the included title at 2, and
 * views looked up by id at 3 to 18. These entries are cast in the order
 * PenguinReadersClubFragmentBinding expects. Dirty tracking is a lock-guarded long that marks the
 * title as bit 0 and a full rebind as bit 1. Invalidation, pending checks, lifecycle and rebinds
 * are each forwarded to the included title binding.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PenguinReadersClubFragmentBindingImpl extends PenguinReadersClubFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(19);
    // The view in slot 1 contains the layout_title include, and its binding is stored in slot 2.
    sIncludes.setIncludes(1, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Sixteen views are resolved by id into slots 3 to 18. For example, rvHorizontalGridView lands
    // in slot 17 and progressBookLoad in slot 18.
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.llSelectLayout, 4);
    sViewsWithIds.put(R.id.rlGenreSelect, 5);
    sViewsWithIds.put(R.id.tvSelectGenres, 6);
    sViewsWithIds.put(R.id.genre_selected_dot, 7);
    sViewsWithIds.put(R.id.genre_selected_arrow, 8);
    sViewsWithIds.put(R.id.viewLine, 9);
    sViewsWithIds.put(R.id.rlLevelSelect, 10);
    sViewsWithIds.put(R.id.tvSelectLevel, 11);
    sViewsWithIds.put(R.id.level_selected_dot, 12);
    sViewsWithIds.put(R.id.level_selected_arrow, 13);
    sViewsWithIds.put(R.id.tvSelectedGenre, 14);
    sViewsWithIds.put(R.id.tvSelectedLevel, 15);
    sViewsWithIds.put(R.id.tvBookCount, 16);
    sViewsWithIds.put(R.id.rvHorizontalGridView, 17);
    sViewsWithIds.put(R.id.progressBookLoad, 18);
  }

  public PenguinReadersClubFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 19 is the highest slot index, 18, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private PenguinReadersClubFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 goes straight into the public clPenguinReaders field, so no private root
    // field is kept here.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[1], (ImageView) bindings[8], (ImageView) bindings[7], (LayoutTitleBinding) bindings[2], (ImageView) bindings[13], (ImageView) bindings[12], (LinearLayout) bindings[4], (ProgressBar) bindings[18], (RelativeLayout) bindings[5], (RelativeLayout) bindings[10], (RecyclerView) bindings[17], (RobotoMediumTextView) bindings[16], (RobotoMediumTextView) bindings[6], (RobotoMediumTextView) bindings[11], (RobotoMediumTextView) bindings[14], (RobotoMediumTextView) bindings[15], (View) bindings[9]);
    // Clears the tags on the two views that were found by tag, the root and the toolbar hosting
    // the include. The rest were found by id and need no clearing.
    this.clPenguinReaders.setTag(null);
    this.collapsingToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) stands for a full rebind. Bit 0 is set only when the included title reports
        // a change.
        mDirtyFlags = 0x2L;
    }
    layoutPenguinClubTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock covers only the read of mDirtyFlags. The call to the child binding below is
        // made without holding it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutPenguinClubTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title gets the same lifecycle owner as this binding.
    layoutPenguinClubTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field id 0 is the included title registered by the base constructor. Any other id
        // returns false.
        return onChangeLayoutPenguinClubTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutPenguinClubTitle(LayoutTitleBinding LayoutPenguinClubTitle,
      int fieldId) {
    switch (fieldId) {
      // Only BR._all sets bit 0. For example, if flags are 0 after a rebind and the title reports
      // BR._all, flags become 0x1 and hasPendingBindings returns true.
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are zeroed before the child is rebound, so a change raised during that rebind is
        // kept as a fresh bit 0.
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
