package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;

import java.util.ArrayList;

/**
 * First screen of a car or plane lesson. It pages through the lesson guide (the lesson context,
 * then the keywords as a word list) and its continue button hands over to the game of the chosen
 * theme: argument "themeSelector" 1 is the plane (FlyGameFragment), 0 the car (CarGameFragment).
 * The game gets this fragment's arguments, with the set ID also under the "setId" key the games
 * and the game-over screen read. Without any guide text the game starts at once.
 */
public class IntroFragment extends BaseFragment {

    private final ArrayList<String[]> pages = new ArrayList<>();
    private boolean gameStarted = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThemeActivity activity = (ThemeActivity) getActivity();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String type = args.getString("Type", "lesson");

        pages.clear();
        String context = activity.getLessonContext();
        if (context != null && !context.trim().equals("")) {
            pages.add(new String[]{context, type});
        }
        if (activity.lessonKeywords != null && !activity.lessonKeywords.trim().equals("")) {
            // Keywords show as a word list: under the review title for review sets, under the
            // layout's own title otherwise.
            pages.add(new String[]{activity.getKeywords(), type.equalsIgnoreCase("review") ? "review" : "wordsLearnt"});
        }

        FrameLayout root = new FrameLayout(activity);
        if (pages.isEmpty()) {
            root.post(this::startGame);
            return root;
        }

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewPager viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return LessonGuideScreen.newInstance(pages.get(position)[0], pages.get(position)[1]);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        column.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView continueButton = new TextView(activity);
        continueButton.setText(R.string.label_continue);
        continueButton.setGravity(Gravity.CENTER);
        continueButton.setTextColor(Color.WHITE);
        continueButton.setBackgroundColor(Color.parseColor("#323F84"));
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        continueButton.setPadding(padding, padding, padding, padding);
        // Before the last page the button moves on one page; on the last it starts the game.
        continueButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button7);
            if (viewPager.getCurrentItem() < pages.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                startGame();
            }
        });
        column.addView(continueButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void startGame() {
        // A second tap (or a tap after the automatic start) is ignored.
        if (gameStarted || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        gameStarted = true;
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        args.putString("setId", args.getString("set_id"));
        Fragment game = args.getInt("themeSelector", 0) == 1 ? new FlyGameFragment() : new CarGameFragment();
        game.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, game)
                .commitAllowingStateLoss();
    }
}
