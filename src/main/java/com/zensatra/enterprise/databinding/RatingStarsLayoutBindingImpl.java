/*
 * Builds the star-rating binding from an inflated tree without any includes, so sIncludes is null.
 * mapBindings fills eight slots, with the root starLayout at 0 and seven views found by id at 1 to
 * 7. Dirty state is a single bit. Once executeBindings clears it, nothing sets it again except a
 * later invalidateAll.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zensatra.enterprise.R;

public class RatingStarsLayoutBindingImpl extends RatingStarsLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are present, so only the id table below drives mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rateLayout, 1);
    sViewsWithIds.put(R.id.rateStarsText, 2);
    sViewsWithIds.put(R.id.howManyStars, 3);
    sViewsWithIds.put(R.id.sessionBottomLay, 4);
    sViewsWithIds.put(R.id.teacherRatingImg, 5);
    sViewsWithIds.put(R.id.ratingName, 6);
    sViewsWithIds.put(R.id.ratingBar, 7);
  }

  public RatingStarsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 8 covers the root at slot 0 plus seven id-mapped views at slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RatingStarsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[2], (RatingBar) bindings[7], (TextView) bindings[6], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[5]);
    // Only the root was found by tag, so it is the only view whose tag is cleared.
    this.starLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 (0x1) is the only flag in use, and it stands for a full rebind.
        mDirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 no observed field exists to report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, since no values are bound to these views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
