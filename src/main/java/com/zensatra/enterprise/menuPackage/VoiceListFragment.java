/*
 * Shows three free voices, one for each English locale (India, UK, US), labelled with the stored
 * user gender, or shows a different layout when the free list does not apply. onCreateView reads
 * the shared StoreRetrieveDetails singleton and picks the branch. In the free branch, addVoices
 * fills freeVoices and binds it to the RecyclerView through VoiceListAdapter. onResume logs a
 * screen view and installs a back-key handler that stops speech and pops the fragment back stack.
 * onResume relies on currentActivity, so onCreateView must have run first.
 */
package com.zensatra.enterprise.menuPackage;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import us.zoom.androidlib.R;

public class VoiceListFragment extends BaseFragment {

    /**
     * Cleared and refilled by addVoices, so creating the view again does not duplicate entries.
     */
    private ArrayList<Voice> freeVoices= new ArrayList<>();
    private ArrayList<Voice> premiumVoices= new ArrayList<>();
    private View rootView;
    private RecyclerView freeVoiceList;
    private CardView premiumVoiceLayout;
    private FragmentActivity currentActivity;
    private StoreRetrieveDetails storeRetrieveDetails;
    private FrameLayout statusLayout;
    private LinearLayout premiumLayout;

    /**
     * addVoices reads exactly the first three entries by index, so this array must hold at least
     * three locales. Each locale must carry a country, because the label is the part after the
     * underscore.
     */
    private Locale localeList[] = {
            new Locale("en","IN"),
            Locale.UK,
            Locale.US };

    public VoiceListFragment() {
    }
    /*Adds the free voices for the user's gender to the list*/
    private void addVoices(Context context) {
        String gender = storeRetrieveDetails.getUserGender();
        // Upper-cases only the first letter, so "female" becomes "Female". The stored gender must
        // be non-empty, because substring(0, 1) on an empty string throws.
        String capitalisedGender = gender.substring(0, 1).toUpperCase(Locale.ENGLISH) + gender.substring(1);
        freeVoices.clear();
        for(int i=0;i<3;i++) {
            // Locale toString gives forms such as "en_IN" or "en_GB", so split("_")[1] yields the
            // country code "IN", "GB" or "US" as each voice's label.
            freeVoices.add(new Voice(0, localeList[i].toString().split("_")[1], capitalisedGender, localeList[i]));
        }

        freeVoiceList.setLayoutManager(new LinearLayoutManager(context));
        freeVoiceList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        VoiceListAdapter freeVoicesAdapter= new VoiceListAdapter( getActivity(),freeVoices,0);
        freeVoiceList.setAdapter(freeVoicesAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(2131558720, container, false);
        // The WeakReference is dereferenced at once, so currentActivity ends up as an ordinary
        // strong reference held for the fragment's lifetime.
        currentActivity = new WeakReference<>(getActivity()).get();
        storeRetrieveDetails=StoreRetrieveDetails.getInstance();
        freeVoiceList= (RecyclerView) rootView.findViewById(R.id.freeVoiceList);
        premiumVoiceLayout =(CardView) rootView.findViewById(R.id.premiumVoiceLayout);
        premiumLayout = (LinearLayout) rootView.findViewById(R.id.premiumLayout);

        // The free voice list is shown only when the current career equals "GE" (case ignored) and
        // the "voice" item has not been bought. Every other case selects the alternate layout and
        // hides the premium card.
        if(storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("GE") && !storeRetrieveDetails.isItemBought("voice")) {
            statusLayout = (FrameLayout) rootView.findViewById(R.id.voiceLayout);
            addVoices(getContext());
        }
        else{
            statusLayout=(FrameLayout) rootView.findViewById(R.id.eGuruOnlyLayout);
            premiumVoiceLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses currentActivity from onCreateView, and the cast requires the application object to
        // be an ApplicationClass.
        ApplicationClass application = (ApplicationClass) currentActivity.getApplication();

        Tracker mTracker = application.getDefaultTracker();

        mTracker.setScreenName("premium Course Tab");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        if (getView() == null) {
            return;
        }
        // The root view must be focusable and hold focus, or it will not receive the Back key
        // events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( ( v, keyCode, event ) -> {
             // Acts only when Back is released and consumes it by returning true, so the default
             // back handling does not also run. Any other key returns false and passes on.
             if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    TTSManager.getInstance().stop();
                    // View changes are skipped if the activity is finishing or destroyed, but the
                    // Back press is still consumed.
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        rootView.findViewById(R.id.chatButton).setVisibility(View.INVISIBLE);
                        currentActivity.findViewById(R.id.container).setVisibility(View.GONE);
                        currentActivity.getSupportFragmentManager().popBackStackImmediate();
                    }
                    return true;
                }
                return false;
                });


    }
}
