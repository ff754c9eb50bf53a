/*
 * Shows a group's chat from the Firebase Realtime Database and sends new messages to it.
 * onCreateView builds database references for the group, its info node, a shared per-group count
 * node and the user's seen-count node, then calls setAdapterForChat. That method attaches a value
 * listener on info/count and a child listener on the last 100 chat entries. The child listener
 * fills timeList with date, fetch_more and message rows, and puts a new ChatAdapter on the list
 * once enough rows have arrived. FetchMore widens the window by 100 per call and rebuilds the
 * list. The chatQuery and chatListener fields hold the live query and listener so they can be
 * swapped out or removed in onDestroyView.
 */
package com.zensatra.enterprise.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

public class ChatFragment extends Fragment {

    /**
     * Host activity; it supplies currentGroupId, selectedGroupNumber and isTimeline. It stays null
     * when the host is not a GroupsBaseActivity, and onCreateView then returns the bare layout.
     */
    private GroupsBaseActivity activity;
    private DatabaseReference mDatabase,mDatabaseInfo,mDatabaseUser,mDatabaseSeen;
    private ServerHelper clientServerHelper;
    private InfoClass infoClass;
    /**
     * Latest value of the group's info/count. It decides whether a fetch_more row is added and how
     * many rows must arrive before the list is shown.
     */
    private int count = 0;
    /**
     * Rows backing the adapter. setAdapterForChat and FetchMore each replace it with a new list
     * before loading.
     */
    private ArrayList<TimeLineClass> timeList;
    private ChatAdapter chatAdapter;
    /**
     * Limits the count listener to one fetch_more row per view. onCreateView resets it.
     */
    private boolean fetchTextShown=false;
    /**
     * Set once any chat child has been delivered. The offline timer reads it to decide whether to
     * show the error text.
     */
    private boolean fetching = false;
    /**
     * Converted date of the previous row. A date row is inserted whenever the date changes, so
     * messages from two days give the rows date, msg, msg, date, msg.
     */
    private String lastDate="";
    private TinyDB tinyDB;
    private SharedPreferences sharedPref;
    private EditText editText;
    private RecyclerView timeLineListView;
    private StoreRetrieveDetails storeRetrieveDetails;
    private View rootChat;
    /**
     * Kept so onDestroyView can detach the count listener from the same node it was added to.
     */
    private ValueEventListener countListener;
    private Query chatQuery;
    private ChildEventListener chatListener;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a GroupsBaseActivity.
        this.activity =(GroupsBaseActivity)activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        rootChat = inflater.inflate(R.layout.fragment_chat, container, false);

        // Fallback for the case where neither onAttach overload stored the host.
        if(activity ==null && getActivity()!=null){
            this.activity =(GroupsBaseActivity)getActivity();
        }

        if (activity == null) {
            return rootChat;
        }

        timeLineListView = rootChat.findViewById(R.id.recyclerView);
        editText = rootChat.findViewById(R.id.label_field);

        // Holds the per-group notification count that the send handler writes.
        sharedPref = ApplicationClass.getContext().getSharedPreferences("LastTimeStampRecord", Context.MODE_PRIVATE);

        clientServerHelper = ServerHelper.getInstance();
        infoClass =  InfoClass.getInstance();
        tinyDB = TinyDB.getInstance();
        fetchTextShown =false;
        fetching = false;

        ImageView fetchIcon = rootChat.findViewById(R.id.fetchString);
        Picasso.get().load(R.drawable.ic_fetch_more_messages).into(fetchIcon);
        ImageView sendIcon = rootChat.findViewById(R.id.sendIcon);
        Picasso.get().load(R.drawable.ic_send_black_24dp).into(sendIcon);

        // Keeps the keyboard hidden when the chat opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Every path is built from currentGroupId; the seen-count path is keyed by the current
        // user id.
        mDatabase = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/" +activity.currentGroupId);
        mDatabaseInfo = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/groups/"+activity.currentGroupId +"/info");
        mDatabaseUser = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/miniDB");
        mDatabaseSeen = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/users/"+ clientServerHelper.getUserID()+"/SeenMessagesCount");

        clientServerHelper = ServerHelper.getInstance();
        setAdapterForChat();

        // Offline handling: after 3 seconds, if no chat child has arrived, the loaders and the
        // list are hidden and the error text is shown. If data did arrive, for example from the
        // local cache, the view is left as it is.
        if(!Constants.isNetworkAvailable()){
            Handler handler =new  Handler( );
            handler.postDelayed(() -> {
                try{
                    if(!fetching){
                        activity.findViewById(R.id.container).setVisibility(View.GONE);
                        activity.findViewById(R.id.initialLoad).setVisibility(View.GONE);
                        rootChat.findViewById(R.id.errorText).setVisibility(View.VISIBLE);
                        rootChat.findViewById(R.id.secondLayout).setVisibility(View.GONE);
                        rootChat.findViewById(R.id.recyclerView).setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace( );
                }
            }, 3000);

        }

        storeRetrieveDetails = StoreRetrieveDetails.getInstance( );

        // Send handler. It logs a button event and, if online with non-empty text, pushes the
        // message and updates the group info.
        sendIcon.setOnClickListener(v -> {
            try {

                Map<String,Object> params = new HashMap< >();
                params.put("name","send");
                params.put("parent","ChatFragment");
                Constants.tagEvent("button",params);

                if(Constants.isNetworkAvailable()){
                    if(!editText.getText( ).toString( ).equals("")){

                        // A new bottom-anchored layout manager keeps the newest message in view.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        linearLayoutManager.setStackFromEnd(true);
                        timeLineListView.setLayoutManager(linearLayoutManager);

                        Map<String, String > mutableDataStringObjectMap = new HashMap<>();
                        mutableDataStringObjectMap.put("message",editText.getText( ).toString( ));
                        mutableDataStringObjectMap.put("name",storeRetrieveDetails.getStringUserDetails("userName",""));
                        mutableDataStringObjectMap.put("created_at",  Constants.getCurrentTime());
                        mutableDataStringObjectMap.put("idUser",clientServerHelper.getUserID());
                        mutableDataStringObjectMap.put("type","chat");

                        // push() creates a unique key that sorts after existing keys. The new
                        // message therefore arrives at the limitToLast child listener as the
                        // newest entry and is appended.
                        DatabaseReference databaseReference = mDatabase.child("chat").push();
                        databaseReference.setValue(mutableDataStringObjectMap);

                        // Final copies for the transaction callback, which runs later.
                        final String groupId = activity.currentGroupId;
                        final DatabaseReference userRef = mDatabaseUser;
                        final DatabaseReference seenRef = mDatabaseSeen;
                        // last_msg and last_time are separate writes. They are not atomic with the
                        // chat push.
                        mDatabaseInfo.child("last_msg").setValue((editText.getText( ).toString( )));
                        mDatabaseInfo.child("last_time").setValue(Constants.getCurrentTime());
                        // A transaction makes concurrent senders each add one. For example, two
                        // sends against a count of 41 end at 43.
                        mDatabaseInfo.child("count").runTransaction(new Transaction.Handler() {
                            @NonNull
                            @Override
                            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                                // A missing value counts as 0. The value goes through
                                // String.valueOf before parsing, so an integer stored either as a
                                // number or as a digit string is accepted.
                                int current = currentData.getValue() == null ? 0 : Integer.parseInt(String.valueOf(currentData.getValue()));
                                currentData.setValue(current + 1);
                                return Transaction.success(currentData);
                            }

                            @Override
                            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                                // Only after a commit is the new count copied, as a string, to the
                                // shared node and to this user's seen count under the group id.
                                // This marks the user's own message as seen.
                                if (committed && currentData != null && currentData.getValue() != null) {
                                    String newCount = String.valueOf(currentData.getValue());
                                    userRef.child(groupId).setValue(newCount);
                                    seenRef.child(groupId).setValue(newCount);
                                }
                            }
                        });

                        // Stores whatever count holds at click time, which may not yet include
                        // this message's increment.
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putLong("groups_notification"+infoClass.myGroups.get(activity.selectedGroupNumber),count);
                        editor.apply();

                    }
                    // Reached online whether or not a message was sent, so blank input is simply
                    // cleared.
                    editText.setText("");
                }else{
                    // Offline: only a toast is shown, and the typed text is kept.
                    ToastCompat.makeText( ApplicationClass.getContext( ),"No network detected",Toast.LENGTH_SHORT).show( );
                }


            }catch (Exception e){

                // Any exception in the handler is reported to the user as a failed send.
                ToastCompat.makeText(ApplicationClass.getContext(),
                        "Failed to send message.Please try again", Toast.LENGTH_SHORT).show();
                e.printStackTrace( );
            }
        });

        return  rootChat;

    }

    @Override
    public void onDestroyView() {
        // Both listeners refer to this fragment's views. Removing them here stops callbacks after
        // the view is gone.
        if (mDatabase != null && countListener != null) {
            mDatabase.child("info").child("count").removeEventListener(countListener);
        }
        if (chatQuery != null && chatListener != null) {
            chatQuery.removeEventListener(chatListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
       super.onDetach();
    }

    /**
     * Starts the first load. It listens to the group count and streams the newest 100 chat entries
     * into timeList. Any exception finishes the activity and starts a new GroupsBaseActivity.
     */
    void setAdapterForChat(){

        try {
            // A new list, so rows from an earlier view are not reused.
            timeList = new ArrayList< >();
            if(activity!=null){
                activity.findViewById(R.id.initialLoad).setVisibility(View.VISIBLE);
            }
            // This listener stays registered while the view exists. It fires again on every count
            // change, including the one this fragment writes when sending.
            mDatabase.child("info").child("count").addValueEventListener(countListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // A missing count becomes 0. rowsNeeded is then 0, so the first chat child
                    // already shows the list.
                    if(dataSnapshot.getValue( ) != null) {
                        count =  Integer.parseInt( String.valueOf( dataSnapshot.getValue( ) ));
                    } else {
                        count = 0 ;
                    }

                    // Clears the unread badge entry for the selected group. An entry is appended
                    // when the list is too short to hold that index.
                    if(infoClass.notificationNumbers.size( )> activity.selectedGroupNumber){
                        infoClass.notificationNumbers.set( activity.selectedGroupNumber ,String.valueOf(0));
                    }else{
                        infoClass.notificationNumbers.add( String.valueOf(0));
                    }

                    // More than 100 messages means the first page cannot hold them all, so one
                    // fetch_more row is appended at the current end of timeList.
                    if(count> 100 && !fetchTextShown){

                        TimeLineClass timeLineClass = new TimeLineClass();
                        timeLineClass.setType("fetch_more");
                        timeList.add(timeLineClass);

                        fetchTextShown = true;

                    }


                    try {

                        // Only in timeline mode is the count saved under keys built from the
                        // group's myGroups entry, and the group marked as seen up to that count.
                        if(activity.isTimeline){
                            tinyDB.putInt("count"+infoClass.myGroups.get(activity.selectedGroupNumber),count);
                            tinyDB.putInt("notSize"+infoClass.myGroups.get(activity.selectedGroupNumber),(count));

                            tinyDB.putLong("groups_notification"+infoClass.myGroups.get(activity.selectedGroupNumber),(count));
                            mDatabaseSeen.child(activity.currentGroupId).setValue( String.valueOf(count));
                        }

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });

            // First page size. FetchMore grows the window in steps of the same 100.
            int limit = 100;
            // Records that one page is loaded; FetchMore adds to this. A missing group entry
            // throws here and falls into the outer catch.
            Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).setChatCount(1);
            Query query = mDatabase.child("chat").limitToLast(limit);
            infoClass.childEventListener = new ChildEventListener( ) {
                @Override
                public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {

                    // Hides the loaders if no snapshot is delivered.
                    if (dataSnapshot == null) {
                        try {
                            activity.findViewById(R.id.initialLoad).setVisibility(View.GONE);
                            activity.findViewById(R.id.container).setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    try {
                        // An entry of type delete finishes this activity and starts a new
                        // GroupsBaseActivity. A missing type throws inside requireNonNull and is
                        // ignored.
                        if(((String) Objects.requireNonNull( dataSnapshot.child("type").getValue( ) )).equalsIgnoreCase("delete")){
                            Intent intent = new Intent( activity, GroupsBaseActivity.class);
                            activity.finish();
                            startActivity(intent);
                        }
                    }catch (Exception e){e.printStackTrace();}
                    // Tells the offline timer that data has arrived.
                    fetching=true;

                    if(!lastDate.equalsIgnoreCase(Constants.convertDate(String.valueOf(dataSnapshot.child("created_at").getValue( ) ))) ){
                        TimeLineClass timeLineClass = new TimeLineClass();
                        timeLineClass.setType("date");
                        timeLineClass.setTime(String.valueOf(dataSnapshot.child("created_at").getValue( ) ));
                        timeList.add(timeLineClass);
                    }

                    lastDate = Constants.convertDate(String.valueOf(dataSnapshot.child("created_at").getValue( ) ));

                    if (  dataSnapshot.hasChild("message")) {
                        TimeLineClass timeLineClass = new TimeLineClass();
                        if (dataSnapshot.child("message").getValue( ) != null) {
                            timeLineClass.setMessage((String) dataSnapshot.child("message").getValue( ));
                        }
                        if (dataSnapshot.child("name").getValue( ) != null) {
                            timeLineClass.setPerson((String) dataSnapshot.child("name").getValue( ));
                        }
                        if (dataSnapshot.child("created_at").getValue( ) != null) {
                            timeLineClass.setTime((String) dataSnapshot.child("created_at").getValue( ));
                        }
                        if (dataSnapshot.child("idUser").getValue( ) != null) {
                            timeLineClass.setUserId((String) dataSnapshot.child("idUser").getValue( ));
                        }
                        if (dataSnapshot.child("type").getValue( ) != null) {
                            timeLineClass.setType((String) dataSnapshot.child("type").getValue( ));
                        }

                        timeList.add(timeLineClass);
                        // Counts message rows from both listeners across the fragment's life.
                        // FetchMore does not reset it.
                        messageRows++;
                        if (timeList != null) {
                            int rowsNeeded=0;
                            // Example: a count of 250 gives 100 and a count of 7 gives 7. Date and
                            // fetch_more rows also count toward the threshold. Each later child
                            // also passes the check, so the adapter is rebuilt once per child from
                            // then on.
                            if(count/100>=1){
                                rowsNeeded = 100;
                            }else{
                                rowsNeeded = count;
                            }

                            if(timeList.size( )>=rowsNeeded){

                                // A new adapter over the same list each time. Nothing else holds
                                // the old one.
                                chatAdapter = new ChatAdapter(timeList, activity,ChatFragment.this);
                                chatAdapter.notifyDataSetChanged();

                                try {

                                    // Saves the row count under the group's key.
                                    tinyDB.putInt("notSize"+ infoClass.myGroups.get(activity.selectedGroupNumber),timeList.size( ));

                                }catch (Exception e){
                                    e.printStackTrace( );
                                }

                                try {
                                    if(activity!=null){
                                        activity.findViewById(R.id.initialLoad).setVisibility(View.GONE);
                                        activity.findViewById(R.id.container).setVisibility(View.GONE);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The list is shown only once the threshold is reached, so the
                                // initial loader covers the partial load.
                                timeLineListView.setAdapter(chatAdapter);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                linearLayoutManager.setStackFromEnd(true);
                                timeLineListView.setLayoutManager(linearLayoutManager);
                                timeLineListView.setVisibility(View.VISIBLE);

                                try {
                                    // Clears the stored last-message value for this group.
                                    tinyDB.putString("message_last_"+activity.currentGroupId,"");
                                }catch (Exception e){
                                    Timber.e(e);
                                }

                            }
                        }
                    }

                }
                @Override
                public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            } ;
            // Saved so FetchMore and onDestroyView can remove this exact listener.
            chatQuery = query;
            chatListener = infoClass.childEventListener;
            query.addChildEventListener(chatListener);
        } catch (Exception e) {

            e.printStackTrace();
            // Any setup failure restarts the group activity.
            Intent intent = new Intent( activity, GroupsBaseActivity.class);
            activity.finish();
            startActivity(intent);
        }
    }

    /**
     * Loads one more page of older messages. It bumps the group's chatCount, clears the rows, and
     * re-queries the last chatCount*100 entries with a new listener. For example, the first call
     * moves chatCount from 1 to 2 and the limit from 100 to 200. With no group entry, only the
     * event log and the reset of timeList and lastDate happen.
     */
    void FetchMore(){

       try {
           Map<String,Object> params = new HashMap< >();
           params.put("name","fetch more messages");
           params.put("parent","ChatFragment");
           Constants.tagEvent("button",params);

           timeList = new ArrayList< >();
           lastDate = "";

           int limit ;
           if(infoClass.groupClasses.get( activity.currentGroupId )!=null){
               // A null chat count is treated as 0 before the increment.
               if(Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).getChatCount( )==null) Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).setChatCount(0);
               Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).setChatCount(Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).getChatCount( ) +1);
               limit = Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).getChatCount( ) *100;
               // Older messages remain beyond the window, so a fetch_more row goes first. With a
               // count of 250, a limit of 200 adds it and a limit of 300 does not.
               if (count > limit) {
                   TimeLineClass timeLineClass = new TimeLineClass();
                   timeLineClass.setType("fetch_more");
                   timeList.add(timeLineClass);
               }

               // The old listener is removed first; otherwise both queries would append to the
               // same list.
               if (chatQuery != null && chatListener != null) {
                   chatQuery.removeEventListener(chatListener);
               }
               // The wider window is delivered again from its oldest entry, which rebuilds
               // timeList in order.
               Query query = mDatabase.child("chat").limitToLast(limit);
               infoClass.childEventListener = new ChildEventListener( ) {
                   @Override
                   public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {

                       if (!lastDate.equalsIgnoreCase(Constants.convertDate(String.valueOf(dataSnapshot.child("created_at").getValue( ) )))) {
                           TimeLineClass timeLineClass = new TimeLineClass();
                           timeLineClass.setType("date");
                           timeLineClass.setTime(String.valueOf(dataSnapshot.child("created_at").getValue( ) ));
                           timeList.add(timeLineClass);
                       }

                       lastDate = Constants.convertDate(String.valueOf(dataSnapshot.child("created_at").getValue( ) ));

                       if (dataSnapshot.hasChild("message")) {

                           TimeLineClass timeLineClass = new TimeLineClass();
                           if (dataSnapshot.child("message").getValue( ) != null) {
                               timeLineClass.setMessage((String) dataSnapshot.child("message").getValue( ));
                           }
                           if (dataSnapshot.child("name").getValue( ) != null) {
                               timeLineClass.setPerson((String) dataSnapshot.child("name").getValue( ));
                           }
                           if (dataSnapshot.child("created_at").getValue( ) != null) {
                               timeLineClass.setTime((String) dataSnapshot.child("created_at").getValue( ));
                           }
                           if (dataSnapshot.child("idUser").getValue( ) != null) {
                               timeLineClass.setUserId((String) dataSnapshot.child("idUser").getValue( ));
                           }
                           if (dataSnapshot.child("type").getValue( ) != null) {
                               timeLineClass.setType((String) dataSnapshot.child("type").getValue( ));
                           }

                           timeList.add(timeLineClass);

                           messageRows++;

                           if (timeList != null) {
                               int rowsNeeded = 0;
                               // The threshold stays at 100 even for larger windows, so the list
                               // appears after 100 rows and is rebuilt for each later child.
                               if(count/100>=1){
                                   rowsNeeded = 100;
                               }else{
                                   rowsNeeded = count;
                               }


                               if (timeList.size( ) >= rowsNeeded) {

                                   chatAdapter = new ChatAdapter(timeList, activity,ChatFragment.this);
                                   chatAdapter.notifyDataSetChanged();

                                   try {

                                       tinyDB.putInt("notSize"+ infoClass.myGroups.get(activity.selectedGroupNumber),timeList.size( ));

                                   }catch (Exception e){
                                       e.printStackTrace( );
                                   }

                                   try {
                                       if(activity!=null){

                                           activity.findViewById(R.id.initialLoad).setVisibility(View.GONE);
                                           activity.findViewById(R.id.container).setVisibility(View.GONE);
                                       }
                                   }catch (Exception e){
                                       e.printStackTrace();
                                   }

                                   timeLineListView.setAdapter(chatAdapter);

                                   LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                   int scrollPosition=0;

                                   // Keep the previously shown messages in view after an older page is loaded
                                   scrollPosition =  (Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).getChatCount( ) *100) - timeList.size( );
                                   // Example with chatCount 2: 150 rows give 200-150=50>0, so the
                                   // position is 150-100-1=49. 200 or more rows give 99.
                                   if(scrollPosition >0){
                                       scrollPosition = timeList.size( ) -(  Objects.requireNonNull( infoClass.groupClasses.get( activity.currentGroupId ) ).getChatCount( )  -1) * 100 - 1;
                                   }else {
                                       scrollPosition=99;
                                   }

                                   linearLayoutManager.scrollToPositionWithOffset(scrollPosition,0);

                                   timeLineListView.setLayoutManager(linearLayoutManager);

                                   // The list starts transparent and fades in over 500 ms to hide
                                   // the reposition.
                                   timeLineListView.setAlpha(0f);
                                   timeLineListView.setVisibility(View.VISIBLE);

                                   ObjectAnimator fadeIn = ObjectAnimator.ofFloat(timeLineListView, "alpha", 0f, 1f);
                                   fadeIn.setDuration(500);
                                   fadeIn.start();

                               }
                           }
                       }

                   }

                   @Override
                   public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

                   }

                   @Override
                   public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                   }

                   @Override
                   public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

                   }

                   @Override
                   public void onCancelled(@NonNull DatabaseError databaseError) {

                   }
               } ;
               // The new query and listener replace the old ones for later removal.
               chatQuery = query;
               chatListener = infoClass.childEventListener;
               query.addChildEventListener(chatListener);
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Incremented by both chat listeners.
     */
    int messageRows = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity = null;
            if(context instanceof GroupsBaseActivity){
                activity =(GroupsBaseActivity)context;
            }
        }
    }

}
