package com.zensatra.enterprise.commonClasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.RatingStarsLayoutBinding;
import com.zensatra.enterprise.databinding.SessionRatingFragmentBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.talk.model.RatingDetail;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Asks the student to rate a past live class (the "session" argument, a Schedule). It shares the
 * host's ZensatraTalkViewModel, so the host sees feedbackSent turn true once the rating is sent.
 * Choosing stars (1 to 5) picks the rating, shows its smiley and title, and sends it.
 */
public class SessionRating extends BaseAppFragment<SessionRatingFragmentBinding, ZensatraTalkViewModel> {

    public static final String TAG = SessionRating.class.getSimpleName();

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;

    private ZensatraTalkViewModel viewModel;
    private RatingStarsLayoutBinding ratingStars;

    public static SessionRating newInstance(Bundle bundle) {
        SessionRating fragment = new SessionRating();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.session_rating_fragment;
    }

    @Override
    public ZensatraTalkViewModel getViewModel() {
        // Scoped to the host activity, which observes feedbackSent on the same instance.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ZensatraTalkViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Schedule session = requireArguments().getParcelable("session");
        viewModel.setSessionToRate(session);
        viewModel.setRating(0);

        ratingStars = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rating_stars_layout, (ViewGroup) getViewDataBinding().getRoot(), true);
        ratingStars.rateStarsText.setText(R.string.rate_your_session);

        ZensatraTalkViewModel.SessionInformation sessionInfo = viewModel.getSessionInfo();
        ZensatraTalkViewModel.Teacher teacher = viewModel.getTeacherProfile();
        String when = sessionInfo.getStartTime();
        try {
            when = dateUtils.getDisplayDateTime(sessionInfo.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM, h:mm a", null);
        } catch (ParseException e) {
            Timber.tag(TAG).e("Unexpected date format!");
        }
        ratingStars.howManyStars.setText(String.format("%s\n%s\n%s", sessionInfo.getTitle(), when, teacher.getName()));
        if (teacher.getPhotoURL() != null && !teacher.getPhotoURL().isEmpty()) {
            Picasso.get().load(teacher.getPhotoURL()).into(ratingStars.teacherRatingImg);
        }
        showRating();

        ratingStars.ratingBar.setNumStars(5);
        ratingStars.ratingBar.setStepSize(1);
        ratingStars.ratingBar.setOnRatingBarChangeListener((ratingBar, stars, fromUser) -> {
            if (fromUser && stars >= 1) {
                Constants.playRawFile(R.raw.click);
                viewModel.setRating(Math.round(stars));
                showRating();
                ratingBar.setIsIndicator(true);
                // No feedback tags are offered, so only the rating goes with the session.
                viewModel.sendFeedback(new ArrayList<>());
            }
        });
    }

    private void showRating() {
        RatingDetail detail = viewModel.getRatingDescription();
        ratingStars.ratingName.setText(detail.getTitle());
        ratingStars.sessionBottomLay.setImageResource(detail.getSmileyResource());
    }
}
