/*
 * Binds the my-books fragment layout to typed view references. The constructor maps the inflated
 * tree into a five-slot array and passes the typed entries to PenguinMyBooksFragmentBinding, then
 * marks itself dirty. Its one observed child is the included title binding, held as local field 0.
 * A change there sets a dirty bit through onFieldChange, and executeBindings clears the bits and
 * forwards the rebind to that child. mDirtyFlags is read and written only under the instance lock,
 * while calls on the child binding are made outside it.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.BR;

public class PenguinMyBooksFragmentBindingImpl extends PenguinMyBooksFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // One include: the view in slot 1 holds the layout_title include, and the child binding
        // for it is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id rather than by binding tag, each with its slot in the
        // bindings array: appBarLayout goes to 3 and rvBookList to 4.
        sViewsWithIds.put(com.zensatra.enterprise.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rvBookList, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public PenguinMyBooksFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must be one more than the highest slot used (4), or slot 4 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PenguinMyBooksFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag that the mapping step used to find this view, and the same is done for
        // the root just below, once each view is held in a field.
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which has no field of its own and stands for a full
                // rebind. The included title is invalidated separately before a rebind is
                // requested.
                mDirtyFlags = 0x2L;
        }
        layoutPenguinBookTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so this can return true while this
        // binding's own flags are 0.
        if (layoutPenguinBookTitle.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPenguinBookTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPenguinBookTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPenguinBookTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutPenguinBookTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 records that the included title changed as a whole. Returning true
                    // tells the caller that this binding needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding, so a change the title reports during its
            // own rebind sets bit 0 again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPenguinBookTitle);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutPenguinBookTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
