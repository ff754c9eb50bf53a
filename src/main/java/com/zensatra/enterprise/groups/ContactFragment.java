/*
 * Shows the device's contacts that have phone numbers as a selectable list and sends an SMS
 * invitation with the current group's name and join code to the ticked numbers. onCreateView wires
 * the views and starts PhoneList, which reads contacts on a background thread into two parallel
 * lists. A UI-thread callback then turns those lists into ContactClass rows and attaches the
 * adapter. Tapping a row toggles its selection and adds or removes its number in finalList, which
 * the send button's listener joins into one string. The host activity reference, set in onAttach
 * or onCreateView, supplies the progress overlay, the content resolver and currentGroupId.
 */
package com.zensatra.enterprise.groups;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import needle.UiRelatedTask;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class ContactFragment extends Fragment {

    /**
     * Rows backing the adapter; the adapter's cardPosition indexes straight into this list, so its
     * order must match what is displayed.
     */
    private ArrayList<ContactClass> contactClasses = new ArrayList<>();
    private RecyclerView contactList;
    private ContactAdapter contactAdapter;
    //layout elements
    private GroupsBaseActivity activity;
    //Arrays
    private ArrayList<String> finalList;
    /**
     * Parallel lists filled on the background thread: entry i of contactName and entry i of
     * contactNumber describe the same row. They are read only in the UI callback, after the
     * background work is done.
     */
    private ArrayList<String> contactName;
    private ArrayList<String> contactNumber;
    //Class objects
    private InfoClass infoClass;
    private ServerHelper serverHelper;
    /**
     * Builds a comma-separated recipient string with a comma after every number, so two picks give
     * "111,222," and no picks give an empty string. The network is checked first, then the group
     * lookup, and each failure shows its own toast instead of sending.
     */
    private View.OnClickListener sendSmsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StringBuilder updatedNumbers = new StringBuilder();
            for (String number : finalList) {
                // Strips display formatting, so "(555) 123-4567" becomes "5551234567"; a leading
                // "+" is kept.
                updatedNumbers.append(number.replace("(", "").replace(")", "").replace("-", "").replace(" ", ""));
                updatedNumbers.append(",");
            }
            if (Constants.isNetworkAvailable()) {
                // The invitation text needs the group found under activity.currentGroupId; without
                // it no SMS is attempted.
                if (infoClass.groupClasses != null && infoClass.groupClasses.get(activity.currentGroupId) != null) {
                    String message = StoreRetrieveDetails.getInstance().getUserName() + " has" +
                            " invited you to join the group " + Objects.requireNonNull(infoClass.groupClasses.get(activity.currentGroupId)).getGroupName() +
                            ". Use the code " + Objects.requireNonNull(infoClass.groupClasses.get(activity.currentGroupId)).getGroupCode() +
                            " to join the group.https://play.google.com/store/apps/details?id=com.zensatra.enterprise&hl=en";
                    serverHelper.sendSms((GroupsBaseActivity) getActivity(), updatedNumbers.toString(), message);
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Oops! Something went wrong. Please try again later", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.noNetworkMesg), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Caches the host as GroupsBaseActivity; the cast throws ClassCastException for any other
        // activity type.
        this.activity = (GroupsBaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_contact, container, false);
        // Fallback for when neither onAttach overload has stored a host.
        if (activity == null && getActivity() != null) {
            activity = (GroupsBaseActivity) getActivity();
        }
        // Without a host nothing is wired and no load starts, so finalList stays null.
        if (activity != null) {
            //layout elements
            contactList = root.findViewById(R.id.contactList);
            //Class objects
            infoClass = InfoClass.getInstance();
            serverHelper = ServerHelper.getInstance();
            ImageView headingImage = root.findViewById(R.id.contactFraHeadingImage);
            Picasso.get().load(R.drawable.group_chat).into(headingImage);
            root.findViewById(R.id.sendSmsLyt).setOnClickListener(sendSmsClick);
            // finalList is created after the load starts. Row taps write to it only once the
            // UI-thread callback has attached the adapter, and that callback cannot run until this
            // method returns on the same thread.
            PhoneList();
            finalList = new ArrayList<>();
        }
        return root;
    }

    //function which retrieves phone numbers from contacts
    private void PhoneList() {
        contactName = new ArrayList<>();
        contactNumber = new ArrayList<>();
        // The overlay is hidden again in thenDoUiRelatedWork whether the load succeeded or not.
        activity.findViewById(R.id.progressLytParent).setVisibility(View.VISIBLE);
        BackgroundThreadExecutor executor = Needle.onBackgroundThread();
        executor.withThreadPoolSize(100);
        // doWork runs off the main thread and returns true only if the contacts cursor was walked
        // to the end. An exception outside the per-contact try, such as a null cursor, makes it
        // return false, and then no list is built.
        executor.execute(new UiRelatedTask<Boolean>() {
            @Override
            protected Boolean doWork() {
                try {
                    // Sorted by upper-cased display name, so the ordering ignores letter case.
                    Cursor cursor = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "upper(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC");   // Select contacts
                    try {

                    while (cursor.moveToNext()) {
                        // A failure on one contact shows a toast on the UI thread and the loop
                        // moves on to the next contact.
                        try {
                            @SuppressLint("Range") String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            @SuppressLint("Range") String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // Contacts whose HAS_PHONE_NUMBER is 0 are skipped without a second
                            // query.
                            if (Integer.parseInt(hasPhoneNumber) > 0) {
                                // One phone query per contact, filtered by splicing contactId into
                                // the selection string.
                                @SuppressLint("Recycle") Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                try {
                                ArrayList<String> phoneNos = new ArrayList<>();
                                while (phones.moveToNext()) {
                                    @SuppressLint("Range") String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // The normalized form is used only to detect duplicates: "+1
                                    // 555 0100" and "+15550100" both become "15550100", so only
                                    // the first is listed, and the raw form is what gets stored.
                                    // phoneNos is recreated for each contact, so the same number
                                    // under two contacts appears twice.
                                    String normalizedNumber = phoneNumber.replace(" ", "").replace("+", "");
                                    // skip numbers already listed for this contact
                                    if (!phoneNos.contains(normalizedNumber)) {
                                        phoneNos.add(normalizedNumber);
                                        contactName.add(name);
                                        contactNumber.add(phoneNumber);
                                    }
                                }
                                } finally {
                                    // Closed in finally so a failure while reading numbers does
                                    // not leak the cursor.
                                    phones.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> ToastCompat.makeText(activity, "Something went wrong!Please try again later.", Toast.LENGTH_SHORT).show());
                        }
                    }
                    } finally {
                        cursor.close();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void thenDoUiRelatedWork(Boolean result) {
                // Guards against the callback arriving when no host activity is stored.
                if (activity != null) {
                    activity.findViewById(R.id.progressLytParent).setVisibility(View.GONE);
                    if (result) {
                        // Cleared so that a repeated load replaces the rows instead of appending
                        // to them.
                        contactClasses.clear();
                        for (int i = 0; i < contactName.size(); i++) {
                            ContactClass contactClass = new ContactClass();
                            contactClass.setShowMore(false);
                            contactClass.setName(contactName.get(i));
                            contactClass.setNumber(contactNumber.get(i));
                            contactClass.setSelected(false);
                            contactClasses.add(contactClass);
                        }
                        // Toggle callback: the first tap marks the row and appends its number, and
                        // the second tap unmarks it. ArrayList.remove drops only the first equal
                        // entry, so two selected rows with the same number leave one copy after
                        // one of them is deselected.
                        contactAdapter = new ContactAdapter(ContactFragment.this, contactClasses, (cardPosition, name, number, exists) -> {
                            if (!contactClasses.get(cardPosition).isSelected()) {
                                contactClasses.get(cardPosition).setSelected(true);
                                finalList.add(contactClasses.get(cardPosition).getNumber());
                            } else {
                                contactClasses.get(cardPosition).setSelected(false);
                                finalList.remove(contactClasses.get(cardPosition).getNumber());
                            }
                        });
                        contactAdapter.notifyDataSetChanged();
                        // The layout manager and adapter are set only after the data exists, so an
                        // empty or failed load leaves the RecyclerView without an adapter.
                        contactList.setLayoutManager(new LinearLayoutManager(getContext()));
                        contactList.setAdapter(contactAdapter);
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // A host activity of another type clears the field to null. A context that is not an
            // Activity leaves the field as it was.
            activity = context instanceof GroupsBaseActivity ? (GroupsBaseActivity) context : null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
