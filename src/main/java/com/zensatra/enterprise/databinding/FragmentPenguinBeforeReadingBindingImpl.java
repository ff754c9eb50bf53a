/*
 * Builds the binding for a screen that holds an included title layout. The static tables describe
 * one include nested in slot 1 and two views found by id, and the constructor casts the five slots
 * into the parent's fields. The included binding is the one observed field, so invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it alongside this
 * binding's own flags.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPenguinBeforeReadingBindingImpl extends FragmentPenguinBeforeReadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots in total. setIncludes says the view at slot 1, the collapsing toolbar,
        // contains one include of layout_title, whose binding goes into slot 2; the literal is
        // that include's layout resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"layout_title"}
            , new int[] {2}
            , new int[] {2131558825});
        // Slots 3 and 4 are the only views found by id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362068, 3);
        sViewsWithIds.put(2131366857, 4);
    }

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a change reported by the title binding, and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentPenguinBeforeReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPenguinBeforeReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // The 1 registers one observed local field, index 0, which onFieldChange maps to the title
        // binding.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Both the toolbar and the root carry inflation tags, which are cleared here after
        // mapping.
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and also invalidates the nested title binding, so both report pending until the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutPenguinClubTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding's bits or the nested binding's state show pending work; for
     * example, flags at 0 with the title still pending gives true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    /**
     * Passes the owner to the nested binding too, so that both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPenguinClubTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPenguinClubTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to all properties, sets bit 0x1 and returns true to request a
     * rebind; any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutPenguinClubTitle(LayoutTitleBinding LayoutPenguinClubTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the "all properties" field id
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears this binding's bits under the lock, then runs the nested binding's pending work
     * outside it.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutPenguinClubTitle);
    }
}
