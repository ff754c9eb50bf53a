package com.zensatra.enterprise.mainPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.LanguageListAdapter;
import com.zensatra.enterprise.supportClasses.LanguageTitleInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the app's languages (Constants.localeString) by name, each with its own name in that
 * language. A tap hands the language code to the hosting activity. Opened from the settings
 * ("fromSettings"), the choice is stored here and the home page opens again, since the host would
 * otherwise route back to this list.
 */
public class LanguageChooserFragment extends Fragment implements LanguageListAdapter.LanguageAdapterListener {
    private LanguageSelectionListener listener;
    private final ArrayList<String> languageCodes = new ArrayList<>();
    private boolean fromSettings;

    public LanguageChooserFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (LanguageSelectionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null)
            fromSettings = getArguments().getBoolean("fromSettings", false);
        FragmentActivity activity = getActivity();
        ArrayList<LanguageTitleInfo> languages = new ArrayList<>();
        languageCodes.clear();
        for (String code : Constants.localeString) {
            String name = Constants.getLanguageName(code, activity);
            if (name.isEmpty())
                continue;
            Locale locale = new Locale(code);
            LanguageTitleInfo info = new LanguageTitleInfo();
            info.setLanguageHeaderTitle(name);
            info.setLanguageDesc(locale.getDisplayLanguage(locale));
            info.setLanguageFirstLetter(name.substring(0, 1).toUpperCase(Locale.ENGLISH));
            languages.add(info);
            languageCodes.add(code);
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new LanguageListAdapter(activity, languages, this));
        return listView;
    }

    @Override
    public void onLangSelected(View v, int pos) {
        String lang = languageCodes.get(pos);
        if (fromSettings) {
            FragmentActivity activity = getActivity();
            StoreRetrieveDetails.getInstance().setLang(activity.getApplicationContext(), lang);
            startActivity(new Intent(activity, HomePageActivity.class));
            activity.finish();
        } else
            listener.onLanguageSelected(lang);
    }

    /**
     * Told which language code the user picked.
     */
    public interface LanguageSelectionListener {
        void onLanguageSelected(String lang);
    }
}
