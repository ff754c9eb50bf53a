/*
 * Binds MemberClass rows into select_card views, showing each member's name plus a checkbox, a
 * close icon or neither, chosen by the host fragment's type and the showCheckbox flag. Taps are
 * reported through MemberSelectOnClick with an id, the name, the bind-time position and the new
 * state, and checkbox rows under RemoveFragment or CreateJoinFragment also write that state into
 * the model's checked flag. Under RemoveFragment the reported id is the user id, while close taps
 * and CreateJoinFragment rows report the fbId.
 */
package com.zensatra.enterprise.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class MemberSelectAdapter
        extends RecyclerView.Adapter<MemberSelectAdapter.ViewHolder> {


    /**
     * Caches the three child views of select_card so binding does not search the layout again.
     */
    class ViewHolder
            extends RecyclerView.ViewHolder {

        View itemView;
        CheckBox checkBox;
        TextView name;
        ImageView close;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.selectCheck);
            name = itemView.findViewById(R.id.name);
            close = itemView.findViewById(R.id.closeImage);
        }
    }


    /**
     * Held by reference, so checked flags set here are visible to the code that passed the list
     * in.
     */
    private ArrayList<MemberClass> memberClasses;
    private Fragment fragment;
    private MemberSelectOnClick memberSelectOnClick;
    /**
     * True shows checkboxes with row-click toggling; false shows a close icon instead.
     */
    private boolean showCheckbox;

    MemberSelectAdapter(final Fragment fragment, final ArrayList<MemberClass> memberClasses, final boolean showCheckbox,
                        final MemberSelectOnClick memberSelectOnClick) {
        this.fragment = fragment;
        this.memberClasses = memberClasses;
        this.memberSelectOnClick = memberSelectOnClick;
        this.showCheckbox = showCheckbox;
    }

    @Override
    public int getItemCount() {
        return memberClasses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.name.setText(memberClasses.get(position).getUserName());

        // SettingsHelperFragment rows show the name only and get no listeners here.
        if (fragment instanceof SettingsHelperFragment) {
            holder.checkBox.setVisibility(View.GONE);
            holder.close.setVisibility(View.GONE);
        } else {
            // Cleared before setChecked below, so a listener left on a recycled row cannot fire on
            // the programmatic change.
            holder.checkBox.setOnCheckedChangeListener(null);

            if (!showCheckbox) {
                holder.checkBox.setVisibility(View.GONE);
                holder.close.setVisibility(View.VISIBLE);
                // Close taps always report true, with the position captured when the row was
                // bound.
                holder.close.setOnClickListener(view -> {
                    memberSelectOnClick.onClicked(memberClasses.get(position).getFbId(), memberClasses.get(position)
                            .getUserName(), position, true
                    );

                });
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.close.setVisibility(View.GONE);
                // Drops any click listener left on the checkbox by an earlier bind.
                holder.checkBox.setOnClickListener(null);

                // The checkbox mirrors the model flag, since a recycled view still carries the
                // previous row's state.
                if (!memberClasses.get(position).isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);

                }
                holder.itemView.setOnClickListener(view -> {

                    // Flips the model flag to the inverted checkbox state, reports userId with it,
                    // then updates the checkbox to match. Row clicks under any host other than these
                    // two do nothing.
                    if (fragment instanceof RemoveFragment) {
                        // The new state comes from the checkbox; it is then written to the model,
                        // reported with the userId and finally shown on the checkbox.
                        final boolean newChecked = !holder.checkBox.isChecked();
                        memberClasses.get(position).setChecked(newChecked);

                        memberSelectOnClick.onClicked(memberClasses.get(position)
                                .getUserId(), memberClasses.get(position)
                                .getUserName(), position, newChecked
                        );
                        holder.checkBox.setChecked(newChecked);
                    } else if (fragment instanceof CreateJoinFragment) {
                        // Here the model flag, not the checkbox, decides the toggle, and the fbId
                        // is reported.
                        if (memberClasses.get(position).isChecked()) {
                            memberClasses.get(position).setChecked(false);


                            memberSelectOnClick.onClicked(memberClasses.get(position).getFbId(), memberClasses.get(position)
                                    .getUserName(), position, false
                            );
                            holder.checkBox.setChecked(false);
                        } else {
                            memberClasses.get(position).setChecked(true);

                            memberSelectOnClick.onClicked(memberClasses.get(position).getFbId(), memberClasses.get(position)
                                    .getUserName(), position, true
                            );
                            holder.checkBox.setChecked(true);
                        }
                    }

                });
            }
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * isChecked is the row's new state after a tap, and is always true for close taps.
     */
    public interface MemberSelectOnClick {
        void onClicked(final String id, final String name, final int position, final boolean isChecked);
    }
}
