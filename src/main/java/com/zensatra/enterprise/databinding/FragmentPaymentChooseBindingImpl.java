/*
 * Wraps an inflated payment-choice layout so that its 36 views can be reached as typed fields
 * without repeated lookups. The public constructor asks the binding runtime to walk the root view
 * into a 36-slot array, using the static id table to place each view that has an id at a fixed
 * slot. The private constructor then casts those slots into the parent's fields. The layout
 * declares no variables and no observed fields, so the dirty-flag methods only record that a first
 * pass is pending, and executeBindings just clears that record.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentChooseBindingImpl extends FragmentPaymentChooseBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; it is filled once in the
     * static block, before any instance is built.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 through 35 with no gaps or repeats. Slot 0 holds the root view, which is
        // cast below into paymentChooserLayout. The array size passed to mapBindings must
        // therefore stay one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131366235, 1);
        sViewsWithIds.put(2131366461, 2);
        sViewsWithIds.put(2131366459, 3);
        sViewsWithIds.put(2131363238, 4);
        sViewsWithIds.put(2131363241, 5);
        sViewsWithIds.put(2131366680, 6);
        sViewsWithIds.put(2131363242, 7);
        sViewsWithIds.put(2131363239, 8);
        sViewsWithIds.put(2131362079, 9);
        sViewsWithIds.put(2131362080, 10);
        sViewsWithIds.put(2131362074, 11);
        sViewsWithIds.put(2131363237, 12);
        sViewsWithIds.put(2131365580, 13);
        sViewsWithIds.put(2131363236, 14);
        sViewsWithIds.put(2131362076, 15);
        sViewsWithIds.put(2131363240, 16);
        sViewsWithIds.put(2131363234, 17);
        sViewsWithIds.put(2131365154, 18);
        sViewsWithIds.put(2131363043, 19);
        sViewsWithIds.put(2131366693, 20);
        sViewsWithIds.put(2131363359, 21);
        sViewsWithIds.put(2131366231, 22);
        sViewsWithIds.put(2131366236, 23);
        sViewsWithIds.put(2131366237, 24);
        sViewsWithIds.put(2131362741, 25);
        sViewsWithIds.put(2131368635, 26);
        sViewsWithIds.put(2131364066, 27);
        sViewsWithIds.put(2131364781, 28);
        sViewsWithIds.put(2131362718, 29);
        sViewsWithIds.put(2131366234, 30);
        sViewsWithIds.put(2131366354, 31);
        sViewsWithIds.put(2131366358, 32);
        sViewsWithIds.put(2131364597, 33);
        sViewsWithIds.put(2131366370, 34);
        sViewsWithIds.put(2131367288, 35);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to bit
     * 0x1; any non-zero value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes an already inflated root; the 36 is the slot count and must equal the highest index
     * read in the private constructor plus one, or reading that index runs past the array end.
     */
    public FragmentPaymentChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array and casts each slot to the exact view class the parent field
     * expects, so a layout change that swaps a view's type makes the matching cast throw
     * ClassCastException at bind time.
     */
    private FragmentPaymentChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange handling
        // none.
        super(bindingComponent, root, 0
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[29]
                , (android.widget.LinearLayout) bindings[25]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[16]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[5]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[27]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[33]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ScrollView) bindings[22]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[30]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[1]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.EditText) bindings[34]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[3]
                , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[2]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[6]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[20]
                , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[35]
                , (android.widget.LinearLayout) bindings[26]
        );
        // Clears the tag that inflation left on the root layout, now that mapping has read it.
        this.paymentChooserLayout.setTag(null);
        // Tags the root with this binding so later lookups from the view return this instance.
        setRootTag(root);
        // Schedules the first binding pass; it comes last so that every field is already assigned.
        invalidateAll();
    }

    /**
     * Replaces any earlier flags with the single pending bit under the instance lock, which
     * executeBindings and hasPendingBindings also take, then asks the runtime to run
     * executeBindings later.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the lock keeps the read consistent with concurrent
     * invalidateAll or executeBindings calls.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing anything and always reports success, since
     * the layout defines no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields are registered, so every change callback reports that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty bits, since there are no bound expressions to evaluate; afterwards
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
