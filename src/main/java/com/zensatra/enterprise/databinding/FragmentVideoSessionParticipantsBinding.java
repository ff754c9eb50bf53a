/*
 * Holds direct references to the views of the participants screen, plus a viewmodel slot that
 * layout expressions can read. The screen has the host row with its name and initial, a teacher
 * chat entry, the participants list, an empty-state layout and an included title binding. A
 * concrete subclass supplies the located views and the child binding. The constructor stores them
 * and links the child binding to this one.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentVideoSessionParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoParticipants;

  @NonNull
  public final LinearLayout llParticipantsLayout;

  @NonNull
  public final LinearLayout llTeacherChat;

  /**
   * The title section is an included layout, so this field is its LayoutTitleBinding rather than a
   * view.
   */
  @NonNull
  public final LayoutTitleBinding participantsLayoutTitle;

  @NonNull
  public final RelativeLayout rlHostLayout;

  @NonNull
  public final RecyclerView rvParticipantsList;

  @NonNull
  public final RobotoMediumTextView tvHostName;

  @NonNull
  public final RobotoBoldTextView tvTeacherFirstLetter;

  @Bindable
  protected VideoSessionViewModel mViewmodel;

  protected FragmentVideoSessionParticipantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoParticipants, LinearLayout llParticipantsLayout,
      LinearLayout llTeacherChat, LayoutTitleBinding participantsLayoutTitle,
      RelativeLayout rlHostLayout, RecyclerView rvParticipantsList, RobotoMediumTextView tvHostName,
      RobotoBoldTextView tvTeacherFirstLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoParticipants = llNoParticipants;
    this.llParticipantsLayout = llParticipantsLayout;
    this.llTeacherChat = llTeacherChat;
    this.participantsLayoutTitle = participantsLayoutTitle;
    // Links the included binding to this parent. It must come after the field is assigned, since
    // it reads that field.
    setContainedBinding(this.participantsLayoutTitle);
    this.rlHostLayout = rlHostLayout;
    this.rvParticipantsList = rvParticipantsList;
    this.tvHostName = tvHostName;
    this.tvTeacherFirstLetter = tvTeacherFirstLetter;
  }
}
