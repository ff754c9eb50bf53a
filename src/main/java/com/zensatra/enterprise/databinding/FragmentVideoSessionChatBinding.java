/*
 * Holds direct references to the views of the in-session chat screen: a top panel with group and
 * teacher tabs and their counts, the message list, the text field and the send button. It also
 * holds the binding of an included title layout. A concrete subclass passes the located views and
 * the child binding to the constructor. The constructor stores them and links the child so that
 * invalidation and lifecycle can flow to it.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class FragmentVideoSessionChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnChatSend;

  @NonNull
  public final EditText etChatText;

  /**
   * This is a binding, not a view: the title section is an included layout with its own
   * LayoutTitleBinding.
   */
  @NonNull
  public final LayoutTitleBinding layoutChatTitle;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final RobotoRegularTextView tvChatCountGroup;

  @NonNull
  public final RobotoRegularTextView tvChatCountTeacher;

  @NonNull
  public final RobotoBoldTextView tvGroup;

  @NonNull
  public final RobotoBoldTextView tvTeacher;

  @NonNull
  public final LinearLayout viewLeft;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final LinearLayout viewTopPanel;

  protected FragmentVideoSessionChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnChatSend, EditText etChatText,
      LayoutTitleBinding layoutChatTitle, RecyclerView rvChatMessages,
      RobotoRegularTextView tvChatCountGroup, RobotoRegularTextView tvChatCountTeacher,
      RobotoBoldTextView tvGroup, RobotoBoldTextView tvTeacher, LinearLayout viewLeft,
      LinearLayout viewRight, LinearLayout viewTopPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatSend = btnChatSend;
    this.etChatText = etChatText;
    this.layoutChatTitle = layoutChatTitle;
    // Links the included binding to this parent. It must follow the field assignment, since it
    // passes that field.
    setContainedBinding(this.layoutChatTitle);
    this.rvChatMessages = rvChatMessages;
    this.tvChatCountGroup = tvChatCountGroup;
    this.tvChatCountTeacher = tvChatCountTeacher;
    this.tvGroup = tvGroup;
    this.tvTeacher = tvTeacher;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTopPanel = viewTopPanel;
  }
}
