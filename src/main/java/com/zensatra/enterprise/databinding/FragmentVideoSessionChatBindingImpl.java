/*
 * Concrete binding for the chat screen, which has one included title layout. The public
 * constructor has mapBindings fill a 12-slot array using both the id map and the include table.
 * The private constructor casts the slots into FragmentVideoSessionChatBinding fields. Each of
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also acts on
 * layoutChatTitle, so parent and child stay in step. When the child reports a change,
 * onFieldChange sets a dirty bit that marks the parent as pending.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public class FragmentVideoSessionChatBindingImpl extends FragmentVideoSessionChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 matches the array size. setIncludes(1, ...) says the layout_title include sits inside the
    // view at slot 1 (viewTopPanel) and that its binding goes in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 3 to 11. Slots 1 and 2 are left for the top panel and the included binding,
    // and slot 0 is the root.
    sViewsWithIds.put(R.id.view_left, 3);
    sViewsWithIds.put(R.id.tv_group, 4);
    sViewsWithIds.put(R.id.tv_chat_count_group, 5);
    sViewsWithIds.put(R.id.view_right, 6);
    sViewsWithIds.put(R.id.tv_teacher, 7);
    sViewsWithIds.put(R.id.tv_chat_count_teacher, 8);
    sViewsWithIds.put(R.id.rv_chat_messages, 9);
    sViewsWithIds.put(R.id.et_chat_text, 10);
    sViewsWithIds.put(R.id.btn_chat_send, 11);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentVideoSessionChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentVideoSessionChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count because the included title binding is watched as local
    // field 0. That is the case handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ImageView) bindings[11]
        , (EditText) bindings[10]
        , (LayoutTitleBinding) bindings[2]
        , (RecyclerView) bindings[9]
        , (RobotoRegularTextView) bindings[5]
        , (RobotoRegularTextView) bindings[8]
        , (RobotoBoldTextView) bindings[4]
        , (RobotoBoldTextView) bindings[7]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // viewTopPanel has no entry in sViewsWithIds, so it is found through its tag like the root.
    // Both tags are cleared once the views are mapped.
    this.viewTopPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. The child is invalidated too, so its own views refresh on
        // the same pass.
        mDirtyFlags = 0x2L;
    }
    layoutChatTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent is also pending while the child has pending bindings, even if the parent's own
    // flags are clear.
    if (layoutChatTitle.hasPendingBindings()) {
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
    // Forwards the owner so LiveData in the title layout observes the same lifecycle as this
    // screen.
    layoutChatTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the included title binding. Any other id is ignored and returns
            // false.
            return onChangeLayoutChatTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutChatTitle(LayoutTitleBinding LayoutChatTitle, int fieldId) {
    // Only a change to all properties (BR._all) marks the parent dirty, with bit 0x1. Other
    // single-property changes return false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the parent's flags are cleared, so the child binds its own pending changes in the
    // same pass.
    executeBindingsOn(layoutChatTitle);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
