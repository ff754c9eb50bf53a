/*
 * Shows a list of text-to-speech voices, each with a selection tick and a play button that speaks
 * a sample sentence. The chosen voice is written to StoreRetrieveDetails as a voice name and a
 * locale, and selectedPosition tracks which row shows the tick. For list type 0,
 * onCreateViewHolder restores selectedPosition from the stored name or locale; tapping a row
 * updates both the store and selectedPosition, then rebinds every row so only one tick stays
 * selected.
 */
package com.zensatra.enterprise.menuPackage;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class VoiceListAdapter extends RecyclerView.Adapter<VoiceListAdapter.ViewHolder> {
    private final List<Voice> mVoices;
    private final FragmentActivity mContext;
    /**
     * Stays at -1 while no row is selected, so no tick is shown.
     */
    private int selectedPosition = -1;
    private int voiceListType;
    private final StoreRetrieveDetails storeRetrieveDetails;

    VoiceListAdapter(FragmentActivity context, List<Voice> voices, int type) {
        mVoices = voices;
        mContext = context;
        voiceListType = type;
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

    }

    /**
     * Type 0 lists always allow selection. Other types allow it unless the current career is "GE",
     * in which case the "voice" item must have been bought.
     */
    private boolean isVoiceSelectable() {
        if (voiceListType == 0) return true;
        else {
            return !storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("GE") || storeRetrieveDetails.isItemBought("voice");
        }
    }

    @Override
    public int getItemCount() {
        return mVoices.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.voice = mVoices.get(position);
        holder.voiceName.setText(mVoices.get(position).getName());
        if (isVoiceSelectable())
            holder.voiceSelect.setSelected(selectedPosition == position);
        holder.mView.setOnClickListener(view -> {
            holder.voiceSelect.setSelected(true);
            selectedPosition = holder.getAdapterPosition();
            // The first three entries are handled differently from the rest. Positions 0 to 2
            // clear the voice name and store the entry's name as the locale, while later positions
            // store the real voice name and its locale string.
            if (position > 2) {
                storeRetrieveDetails.setVoiceName(mVoices.get(position).getName());
                storeRetrieveDetails.setLocale(mVoices.get(position).getLocale().toString());
            } else {
                storeRetrieveDetails.setVoiceName("");
                storeRetrieveDetails.setLocale(mVoices.get(position).getName());

            }
            // Rebinds every row so the previously ticked row is cleared against the new
            // selectedPosition.
            notifyDataSetChanged();
        });
        holder.playButton.setOnClickListener(view -> {
            // Stops any sample already playing before starting a new one, and the play button
            // stays pressed from the start to the end of speech.
            TTSManager.getInstance().stop();
            TTSManager.getInstance().speak(holder.voice, mContext.getResources().getString(R.string.sampleTTS), 1f, new TTSManager.MyUtteranceListener() {
                @Override
                public void onStartOfSpeech(String utteranceId) {
                    holder.playButton.setPressed(true);

                }

                @Override
                public void onEndOfSpeech(String utteranceId) {
                    holder.playButton.setPressed(false);
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {

                }

            });

        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_voice_list, parent, false);

        TTSManager.getInstance();
        // Runs on each view holder creation and scans every voice, so a later match overwrites an
        // earlier one. A voice matches by its stored name, or by a name equal to the upper-cased
        // stored locale when the stored voice name is blank or the career is "GE".
        if (voiceListType == 0) {
            for (Voice voice : mVoices) {
                if (voice.getName().equalsIgnoreCase(storeRetrieveDetails.getVoiceName())) {
                    selectedPosition = mVoices.indexOf(voice);
                    // Writes the matched voice's name and locale back to the store, keeping both
                    // in step with the restored selection.
                    storeRetrieveDetails.setVoiceName(voice.getName());
                    storeRetrieveDetails.setLocale(voice.getLocale().toString());

                } else if (voice.getName().equalsIgnoreCase(storeRetrieveDetails.getLocale().toUpperCase(Locale.ENGLISH)) && (storeRetrieveDetails.getVoiceName().equalsIgnoreCase(" ") || storeRetrieveDetails.getVoiceName().equalsIgnoreCase("") || storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("GE"))) {

                    selectedPosition = mVoices.indexOf(voice);
                }

            }
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView voiceName;
        public final ImageView playButton;
        public final ImageView voiceSelect;
        public Voice voice;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            voiceName = view.findViewById(R.id.tts_title);
            playButton = view.findViewById(R.id.btnPlay);
            voiceSelect = view.findViewById(R.id.btnTick);
            // Depends on voiceListType and the purchase state at creation time: the tick either
            // gets its unselected icon or is hidden for the holder's lifetime.
            if (isVoiceSelectable())
                Picasso.get().load(R.drawable.ic_tick_unselected_new).into(voiceSelect);
            else
                voiceSelect.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ic_new_play).into(playButton);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + voiceName.getText() + "'";
        }
    }
}
