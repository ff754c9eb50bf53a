/*
 * Binds contact rows to a RecyclerView. Each row shows a name, a number and a checkbox, and the
 * checkbox follows the item's selected flag. Tapping a row flips the checkbox and reports the
 * row's position, name and number to the listener, which decides how selection changes.
 */
package com.zensatra.enterprise.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    private ArrayList<ContactClass> contactClasses;
    private OnContactClickListener onContactClickListener;
    /**
     * Callback for row taps. This adapter passes false as exists in every call.
     */
    public interface OnContactClickListener {
        void contactSelected(int position, String name, String number, boolean exists);
    }

    /**
     * The fragment argument is not stored or used.
     */
    ContactAdapter(ContactFragment fragment, ArrayList<ContactClass> contactClasses, OnContactClickListener onContactClickListener) {
        this.contactClasses = contactClasses;
        this.onContactClickListener = onContactClickListener;
    }

    @Override
    public int getItemCount() {
        return contactClasses.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The check state is reset on every bind, so recycled views do not keep another row's
        // state.
        if(contactClasses.get(position).isSelected()) {
            holder.checkBox.setChecked(true);

        } else {
            holder.checkBox.setChecked(false);
        }

        holder.name.setText(contactClasses.get(position).getName());
        holder.number.setText(contactClasses.get(position).getNumber());
        // The tap flips only the view's checkbox. The item's selected flag is left for the
        // listener to change.
        holder.item.setOnClickListener(view -> {
            if(holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }
            // The position is the one captured at bind time and is reported after the toggle.
            onContactClickListener.contactSelected(position, contactClasses.get(position).getName(), contactClasses.get(position).getNumber(),false);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from contact_card_invite_nt without attaching it to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_card_invite_nt, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, number;
        CheckBox checkBox;
        View item;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            name = itemView.findViewById(R.id.contactName);
            number = itemView.findViewById(R.id.contactNumber);
            checkBox = itemView.findViewById(R.id.isInvited);
        }
    }
}
