/*
 * Renders one day's schedule list as a header plus a row of tappable slot tiles, and keeps the
 * view model's selected-slot list and wait-list count in step with taps. newInstance puts the list
 * into the arguments, and onViewCreated reads it back and builds one tile per schedule. Each tile
 * is sized from the screen width, gets a plan badge and a wait-list label, and is checked against
 * the user's upcoming sessions. Tiles that overlap an upcoming session get no click handler. The
 * viewModel field is assigned only in getViewModel, so that call must come before the tiles are
 * built. Tapping a wait-listed tile on a plan-typed course can add a suggestion card to the host
 * activity's alternative-slots layout, which swaps the selection to a same-time silver or bronze
 * slot.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ItemSessionSlotsBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ScheduleList;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class SlotSelectionItemFragment extends BaseAppFragment<ItemSessionSlotsBinding, SessionSlotSelectionViewModel> {
    /**
     * Assigned by getViewModel and read by tile rendering, getBackground, getTextColor and every
     * click handler.
     */
    private SessionSlotSelectionViewModel viewModel;
    /**
     * Reloaded from the view model at each tile tap and then changed in place. Suggestion-card
     * handlers also use this field, so they act on whichever list the latest tile tap loaded.
     */
    ArrayList<String> slots;

    @Inject
    DateUtils dateUtils;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * The list read from the arguments. Its schedules, in order, give the tiles, and each tile's
     * loop index is used again as its position in the click handler.
     */
    private ScheduleList thisScheduleList;

    /**
     * Binds the list to the layout. Any exception is printed and swallowed, so a binding failure
     * does not stop the tiles from being built.
     */
    private void addSchedule(ScheduleList scheduleList) {

        try {
            getViewDataBinding().setScheduleList(scheduleList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the key that newInstance writes; the fragment expects to be created through that
        // method.
        thisScheduleList = getArguments().getParcelable("scheduleList");
        addSchedule(thisScheduleList);
        String weekday;

        // The first schedule's GMT ISO start time is reformatted to "yyyy MM dd" and parsed back
        // into a Date, only so that its three-letter weekday can be formatted.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MM dd", Locale.US);

        try {
            // Any failure here, including an empty schedule list, falls into the broad catch and
            // leaves the weekday empty.
            Date startDay = dateFormat.parse(dateUtils.getDisplayDateTime(thisScheduleList.getSchedule().get(0).getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
            weekday = new SimpleDateFormat("EEE", Locale.US).format(startDay);
        } catch (Exception e) {
            e.printStackTrace();
            weekday = "";

        }

        try {
            // The header reads like "dd MMM, EEE". The catch covers only ParseException, so this
            // line needs at least one schedule.
            getViewDataBinding().tvSessionTime.setText(String.format(Locale.ENGLISH, "%s, %s", dateUtils.getDisplayDateTime(thisScheduleList.getSchedule().get(0).getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM", null), weekday));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Takes the full display width from system resources. Tiles are width/3.5 wide and
        // width/6.5 tall; for a 1080 px screen that is 308 by 166 px after int truncation.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        for (int ij = 0; ij < thisScheduleList.getSchedule().size(); ij++) {
            final Schedule eachSchedule = thisScheduleList.getSchedule().get(ij);
            // Non-zero only when remaining slots is non-null and at most 0 and waiting rooms is
            // positive, and then it equals waiting rooms. For example, remaining 0 and waiting 3
            // give 3; remaining 2 gives 0; a null remaining gives 0.
            final int waitingListSlots = eachSchedule.getRemainingSlots() != null && eachSchedule.getRemainingSlots() <= 0 ? (eachSchedule.getWaitingRooms() != null && eachSchedule.getWaitingRooms() > 0 ? eachSchedule.getWaitingRooms() : 0) : 0;
            // If the inflater is null, the tile is skipped entirely.
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // Inflated without a parent; the size comes from the params passed to addView
                // below.
                View slotLayout = inflater.inflate(R.layout.slot_view, null);
                RelativeLayout rlSlotLayout = slotLayout.findViewById(R.id.rlSlotLayout);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((float) screenWidth / 3.5f), (int) ((float) screenWidth / 6.5f));
                RobotoBoldTextView slotTime = slotLayout.findViewById(R.id.slot_time);
                ImageView planLogo = slotLayout.findViewById(R.id.ivPlanLogo);
                TextView tvWaitingList = slotLayout.findViewById(R.id.tvWaitingList);

                try {

                    // A badge appears only for courses with plan types. The plan type is matched
                    // case-insensitively by substring: "gold", then "silver", and anything else,
                    // including null, gets bronze. Any exception is logged and the tile continues
                    // without a badge.
                    if (viewModel.getCurrentCourse().getValue() != null && viewModel.getCurrentCourse().getValue().getProperties().getHasPlanTypes()) {
                        planLogo.setVisibility(View.VISIBLE);
                        if (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("gold")) {
                            planLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_spark_gold_badge));
                        } else if (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("silver")) {
                            planLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_spark_silver_badge));
                        } else {
                            planLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_spark_bronze));

                        }
                    }

                } catch (Exception e) {
                    Timber.e(e);
                }

                // The label shows the schedule's waiting number, not the waiting-room count used
                // to decide whether the label is shown.
                if (waitingListSlots > 0) {
                    tvWaitingList.setVisibility(View.VISIBLE);
                    tvWaitingList.setText(String.format(Locale.ENGLISH, "W/L - %d", eachSchedule.getWaitingNumber()));
                }

                // The tile is added before the collision check, so colliding tiles are still
                // shown, but without colours or a click handler.
                getViewDataBinding().flSlotLayout.addView(slotLayout, params);

                try {
                    slotTime.setText(dateUtils.getDisplayDateTime(eachSchedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Collects the sessions of the upcoming schedules held by StoreRetrieveDetails.
                // The list is rebuilt for every tile.
                ArrayList<Schedule> upcomingSlots = new ArrayList<>();
                if (StoreRetrieveDetails.getInstance().getUpcomingSchedules() != null) {
                    for (UpcomingSchedule schedule : StoreRetrieveDetails.getInstance().getUpcomingSchedules().getValue()) {
                        upcomingSlots.add(schedule.getSession());
                    }
                }

                // A tile collides if its start equals an upcoming start, or lies strictly between
                // an upcoming start and end. With an upcoming 10:00–11:00, a 10:30 slot collides,
                // but an 11:00 slot does not, because before() is strict.
                boolean collision = false;
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy MM dd HH:mm:ss", Locale.ENGLISH);
                for (Schedule eachSlot : upcomingSlots) {
                    try {
                        Date upcomingStart = dateTimeFormat.parse(dateUtils.getDisplayDateTime(eachSlot.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null));
                        Date upcomingEnd = dateTimeFormat.parse(dateUtils.getDisplayDateTime(eachSlot.getEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null));
                        Date slotStart = dateTimeFormat.parse(dateUtils.getDisplayDateTime(eachSchedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null));
                        // Equal starts are tested separately because after() would reject them.
                        if (upcomingStart.compareTo(slotStart) == 0) {
                            collision = true;

                        } else if (slotStart.after(upcomingStart) && slotStart.before(upcomingEnd)) {
                            collision = true;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A parse failure clears the flag for this upcoming session only, and the
                        // search goes on.
                        collision = false;
                    }

                    // The first collision found ends the search.
                    if (collision) {
                        break;
                    }
                }

                // Colliding tiles keep the layout's default look and never respond to taps.
                if (!collision) {
                    if (waitingListSlots > 0) {
                        tvWaitingList.setBackgroundResource(R.drawable.waitinglist_slot);
                        tvWaitingList.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
                    }

                    // Colours are applied only when remaining slots is non-null, since
                    // getBackground and getTextColor take primitive ints.
                    if (eachSchedule.getRemainingSlots() != null) {
                        rlSlotLayout.setBackgroundResource(getBackground(eachSchedule.getRemainingSlots(), waitingListSlots));
                        slotTime.setTextColor(getTextColor(eachSchedule.getRemainingSlots(), waitingListSlots));
                    }

                    // Copies of the loop values for capture by the lambda.
                    final int position = ij;
                    final int waitCount = waitingListSlots;

                    rlSlotLayout.setOnClickListener(v -> {
                        // A tap is accepted when remaining slots is positive or waiting rooms is
                        // positive; otherwise the "full" toast is shown. Remaining slots is
                        // unboxed here.
                        if (!(eachSchedule.getRemainingSlots() <= 0) || (eachSchedule.getWaitingRooms() != null && eachSchedule.getWaitingRooms() > 0)) {
                            // A null list from the view model starts a new empty selection.
                            slots = viewModel.getSlotsSelected().getValue();
                            if (slots == null) {
                                slots = new ArrayList<>();
                            }

                            // A tap on an already selected tile deselects it. If the tile was
                            // wait-listed, the wait-list count is decremented, the normal colours
                            // are restored, and the suggestion card tagged with this uuid is
                            // removed from the activity.
                            if (slots.contains(thisScheduleList.getSchedule().get(position).getUuid())) {
                                if (waitCount > 0) {
                                    viewModel.setWaitListCount(viewModel.getWaitListCount().getValue() - 1);
                                }
                                slots.remove(eachSchedule.getUuid());
                                rlSlotLayout.setBackgroundResource(getBackground(eachSchedule.getRemainingSlots(), waitCount));

                                slotTime.setTextColor(getTextColor(eachSchedule.getRemainingSlots(), waitCount));
                                try {
                                    // Finds the card by the tag set when it was created; the
                                    // lookup and removal errors are only logged.
                                    if (((SessionSlotsSelectionActivity) getActivity()).getViewDataBinding().llAlternativeSlotsLayout.findViewWithTag(eachSchedule.getUuid()) != null) {
                                        int index = (((SessionSlotsSelectionActivity) getActivity()).getViewDataBinding().llAlternativeSlotsLayout.indexOfChild(((SessionSlotsSelectionActivity) getActivity()).getViewDataBinding().llAlternativeSlotsLayout.findViewWithTag(eachSchedule.getUuid())));
                                        ((SessionSlotsSelectionActivity) getActivity()).getViewDataBinding().llAlternativeSlotsLayout.removeViewAt(index);
                                    }

                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            } else {

                                // First sessions and featured courses allow one slot; this check
                                // is against a size of exactly 1.
                                if (getActivity() != null && (((SessionSlotsSelectionActivity) getActivity()).isFirstSession || viewModel.isFeaturedCourse()) && slots.size() == 1) {
                                    ToastCompat.makeText(getContext(), "You cannot select more than 1 slot", Toast.LENGTH_SHORT).show();
                                } else if (viewModel.getMaxSlots() != null && slots.size() >= viewModel.getMaxSlots()) {
                                    ToastCompat.makeText(getContext(), getResources().getString(R.string.maxslot_limit), Toast.LENGTH_LONG).show();

                                } else {
                                    // Selecting a wait-listed tile raises the wait-list count and
                                    // may offer an alternative slot.
                                    if (waitCount > 0) {
                                        viewModel.setWaitListCount(viewModel.getWaitListCount().getValue() + 1);


                                        try {
                                            // Alternatives are offered only when the course has
                                            // plan types; any exception inside is logged and the
                                            // selection below still happens.
                                            if (viewModel.getCurrentCourse() != null && viewModel.getCurrentCourse().getValue() != null && viewModel.getCurrentCourse().getValue().getProperties() != null && viewModel.getCurrentCourse().getValue().getProperties().getHasPlanTypes()) {

                                                Schedule newTalkSlotToSelect = null;

                                                // For a gold tile, the first silver slot with the
                                                // same displayed start time, free seats and no
                                                // current selection becomes the suggestion.
                                                if (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("gold")) {
                                                    for (Schedule eachSlotToSuggest : viewModel.getSlotsByType().get("silver")) {


                                                        try {
                                                            // Start times are compared as formatted strings,
                                                            // down to the second.
                                                            if (dateUtils.getDisplayDateTime(eachSchedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null).equalsIgnoreCase(dateUtils.getDisplayDateTime(eachSlotToSuggest.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null)) && eachSlotToSuggest.getRemainingSlots() != null && eachSlotToSuggest.getRemainingSlots() > 0 && !slots.contains(eachSlotToSuggest.getUuid())) {

                                                                newTalkSlotToSelect = eachSlotToSuggest;
                                                                break;
                                                            }
                                                        } catch (Exception e) {
                                                            Timber.e(e);
                                                        }

                                                    }
                                                }

                                                // The bronze search runs for silver tiles and
                                                // whenever no silver match was found, which includes
                                                // bronze and untyped tiles. A bronze match replaces
                                                // a silver one only for silver tiles.
                                                if (newTalkSlotToSelect == null || (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("silver"))) {
                                                    for (Schedule eachSlotToSuggest : viewModel.getSlotsByType().get("bronze")) {
                                                        try {
                                                            if (dateUtils.getDisplayDateTime(eachSchedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null).equalsIgnoreCase(dateUtils.getDisplayDateTime(eachSlotToSuggest.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd HH:mm:ss", null)) && eachSlotToSuggest.getRemainingSlots() != null && eachSlotToSuggest.getRemainingSlots() > 0 && !slots.contains(eachSlotToSuggest.getUuid())) {
                                                                newTalkSlotToSelect = eachSlotToSuggest;
                                                                break;
                                                            }
                                                        } catch (Exception e) {
                                                            Timber.e(e);
                                                        }
                                                    }
                                                }
                                                final LayoutInflater suggestedInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                // A card is built only when a candidate exists.
                                                if (newTalkSlotToSelect != null && suggestedInflater != null) {
                                                    View suggestionView = suggestedInflater.inflate(R.layout.suggest_plan_select_talk, null);
                                                    ImageView suggestedPlanLogo1 = suggestionView.findViewById(R.id.ivPlanLogo1);
                                                    TextView suggestedTime1 = suggestionView.findViewById(R.id.tvSuggestedDate1);
                                                    TextView suggestedTime2 = suggestionView.findViewById(R.id.tvSuggestedDate2);
                                                    TextView tvSuggestDeselectTalk = suggestionView.findViewById(R.id.tvSuggestDeselectTalk);
                                                    TextView suggestPlanType = suggestionView.findViewById(R.id.tvSuggestPlanType);
                                                    ImageView suggestedPlanLogo2 = suggestionView.findViewById(R.id.ivPlanLogo2);
                                                    // The tag is the wait-listed slot's uuid;
                                                    // deselecting that tile uses it to find and remove
                                                    // this card.
                                                    suggestionView.setTag(eachSchedule.getUuid());

                                                    // The left logo shows the wait-listed tile's plan,
                                                    // and the right logo shows the suggested slot's
                                                    // plan.
                                                    if (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("gold")) {
                                                        Picasso.get().load(R.drawable.ic_spark_gold_large).into(suggestedPlanLogo1);

                                                    } else if (eachSchedule.getPlanType() != null && eachSchedule.getPlanType().toLowerCase().contains("silver")) {
                                                        Picasso.get().load(R.drawable.ic_spark_silver_large).into(suggestedPlanLogo1);

                                                    } else {
                                                        Picasso.get().load(R.drawable.ic_spark_bronze_large).into(suggestedPlanLogo1);

                                                    }

                                                    if (newTalkSlotToSelect.getPlanType() != null && newTalkSlotToSelect.getPlanType().toLowerCase().contains("gold")) {
                                                        Picasso.get().load(R.drawable.ic_spark_gold_selected).into(suggestedPlanLogo2);

                                                    } else if (newTalkSlotToSelect.getPlanType() != null && newTalkSlotToSelect.getPlanType().toLowerCase().contains("silver")) {
                                                        Picasso.get().load(R.drawable.ic_spark_silver_selected).into(suggestedPlanLogo2);
                                                    } else {
                                                        Picasso.get().load(R.drawable.ic_spark_bronze_selected).into(suggestedPlanLogo2);

                                                    }

                                                    String from = "";

                                                    try {
                                                        // If formatting fails, the time text stays empty.
                                                        from = dateUtils.getDisplayDateTime(eachSchedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a, MMM dd", null);

                                                    } catch (Exception e) {
                                                        Timber.e(e);
                                                    }

                                                    suggestedTime1.setText(String.format(Locale.ENGLISH, "%s", from));
                                                    // Shows the wait-listed tile's waiting number.
                                                    suggestedTime2.setText(String.format(Locale.ENGLISH, "W/L - %s", eachSchedule.getWaitingNumber()));

                                                    // Capitalises the plan type, for example "SILVER"
                                                    // becomes "Silver". An empty plan type throws here;
                                                    // the outer catch then skips the card, but the tile
                                                    // is still selected.
                                                    String planCase = newTalkSlotToSelect.getPlanType().substring(0, 1).toUpperCase() + newTalkSlotToSelect.getPlanType().substring(1).toLowerCase();

                                                    suggestPlanType.setText(String.format(Locale.ENGLISH, "%s class available", planCase));
                                                    Schedule finalNewTalkSlotToSelect = newTalkSlotToSelect;
                                                    // The card button swaps between the two slots. On
                                                    // its first tap the original tile is selected and
                                                    // the suggestion is not, so that tap moves the
                                                    // selection to the suggestion, lowers the wait-list
                                                    // count and restores the tile's normal look. A
                                                    // second tap moves it back.
                                                    tvSuggestDeselectTalk.setOnClickListener(clickedView -> {
                                                        String action;

                                                        // The suggestion is currently chosen, so the
                                                        // selection reverts to the wait-listed original and
                                                        // the count rises again.
                                                        if (slots.contains(finalNewTalkSlotToSelect.getUuid())) {
                                                            viewModel.setWaitListCount(viewModel.getWaitListCount().getValue() + 1);
                                                            slots.add(eachSchedule.getUuid());
                                                            rlSlotLayout.setBackgroundResource(R.drawable.green_seatback);
                                                            slotTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                                            slots.remove(finalNewTalkSlotToSelect.getUuid());
                                                            tvSuggestDeselectTalk.setBackgroundResource(R.drawable.skyblue_rectangle);
                                                            tvSuggestDeselectTalk.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                                                            tvSuggestDeselectTalk.setText(getResources().getText(R.string.select_suggested_topic));
                                                            action = "deselect";
                                                        } else {
                                                            viewModel.setWaitListCount(viewModel.getWaitListCount().getValue() - 1);
                                                            slots.remove(eachSchedule.getUuid());
                                                            rlSlotLayout.setBackgroundResource(getBackground(eachSchedule.getRemainingSlots(), waitCount));
                                                            slotTime.setTextColor(getTextColor(eachSchedule.getRemainingSlots(), waitCount));
                                                            slots.add(finalNewTalkSlotToSelect.getUuid());
                                                            tvSuggestDeselectTalk.setBackgroundResource(R.drawable.blue_rectangle);
                                                            tvSuggestDeselectTalk.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                                            tvSuggestDeselectTalk.setText(getResources().getText(R.string.deselect_suggested_topic));
                                                            action = "select";
                                                        }

                                                        // Pushes the changed list, then logs an
                                                        // "alternative_slot" event with the action and both
                                                        // uuids.
                                                        viewModel.setSelectedSlots(slots);

                                                        // The map is built as an anonymous ArrayMap subclass
                                                        // filled in its initializer.
                                                        Constants.triggerEvent("alternative_slot", new ArrayMap<String, Object>() {{
                                                            put("action", action);
                                                            put("slot_selected_earlier", eachSchedule.getUuid());
                                                            put("slot_prompted", finalNewTalkSlotToSelect.getUuid());
                                                        }}, false);


                                                    });

                                                    ((SessionSlotsSelectionActivity) getActivity()).getViewDataBinding().llAlternativeSlotsLayout.addView(suggestionView);


                                                }
                                            }
                                        } catch (Exception e) {
                                            Timber.e(e);
                                        }

                                    }
                                    // This runs after any card is built, so the tapped slot is
                                    // added even when the card failed.
                                    slots.add(thisScheduleList.getSchedule().get(position).getUuid());
                                    rlSlotLayout.setBackgroundResource(R.drawable.green_seatback);
                                    slotTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                }
                            }
                            // Stored in every accepted-tap path, including when a limit toast left
                            // the list unchanged.
                            viewModel.setSelectedSlots(slots);
                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getResources().getText(R.string.full_text), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }
    }

    /**
     * Maps seat counts to a tile background. Zero remaining seats gives orange with a wait list
     * and grey without one. For 1 to 5 seats the result is red when the course's waiting-list flag
     * is true, orange for group or featured courses, and red otherwise. More than 5, or a negative
     * value, gives red. For example, 3 seats on a group course give orange.
     */
    private int getBackground(int remainingSlots, int waitingRooms) {
        if (remainingSlots == 0) {
            if (waitingRooms > 0) { // To set waiting list background
                return R.drawable.orange_tag;
            }
            return R.drawable.grey_seatback;
        } else if (remainingSlots > 0 && remainingSlots <= 5) {
            // The waiting-list flag is tested before group or featured, so it takes priority.
            if (viewModel.getCurrentCourse().getValue() != null && viewModel.getCurrentCourse().getValue().getProperties() != null && viewModel.getCurrentCourse().getValue().getProperties().getWaitingList() != null && viewModel.getCurrentCourse().getValue().getProperties().getWaitingList()) {
                return R.drawable.red_seatback;
            } else if (viewModel.getCurrentCourse().getValue() != null && (viewModel.getCurrentCourse().getValue().getClassType() != null && viewModel.getCurrentCourse().getValue().getClassType().equalsIgnoreCase("group") || viewModel.isFeaturedCourse())) {
                return R.drawable.orange_tag; // To set hurry background
            }
            return R.drawable.red_seatback;
        }

        return R.drawable.red_seatback; //To set avaliable background
    }

    /**
     * Follows the same cases as getBackground: black with a wait list and the disabled colour
     * without one at zero seats. For 1 to 5 seats it is pink when the waiting-list flag is set,
     * black for group or featured courses, and pink otherwise; any other count gives pink.
     */
    private int getTextColor(int remainingSlots, int waitingRooms) {

        if (remainingSlots == 0) {
            if (waitingRooms > 0) { // To set waiting list text color
                return ContextCompat.getColor(ApplicationClass.getContext(), R.color.black);
            }
            return ContextCompat.getColor(ApplicationClass.getContext(), R.color.slot_disabled_color);
        } else if (remainingSlots > 0 && remainingSlots <= 5) {
            if (viewModel.getCurrentCourse().getValue() != null && viewModel.getCurrentCourse().getValue().getProperties() != null && viewModel.getCurrentCourse().getValue().getProperties().getWaitingList() != null && viewModel.getCurrentCourse().getValue().getProperties().getWaitingList()) {
                return ContextCompat.getColor(ApplicationClass.getContext(), R.color.pink);
            } else if (viewModel.getCurrentCourse().getValue() != null && (viewModel.getCurrentCourse().getValue().getClassType() != null && viewModel.getCurrentCourse().getValue().getClassType().equalsIgnoreCase("group") || viewModel.isFeaturedCourse())) {
                return ContextCompat.getColor(ApplicationClass.getContext(), R.color.black); // To set hurry text color
            }
            return ContextCompat.getColor(ApplicationClass.getContext(), R.color.pink);
        }

        return ContextCompat.getColor(ApplicationClass.getContext(), R.color.pink);
    }

    /**
     * Writes the key that onViewCreated reads back.
     */
    public static SlotSelectionItemFragment newInstance(ScheduleList scheduleList) {
        Bundle args = new Bundle();
        args.putParcelable("scheduleList", scheduleList);
        SlotSelectionItemFragment sessionSlotFragment = new SlotSelectionItemFragment();
        sessionSlotFragment.setArguments(args);
        return sessionSlotFragment;
    }

    @Override
    public SessionSlotSelectionViewModel getViewModel() {
        // Uses this fragment as the owner, so repeat calls return the same instance while the
        // fragment lives. The call also sets the field that the rest of the class reads.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionSlotSelectionViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        // Provides tvSessionTime and flSlotLayout, which onViewCreated fills.
        return R.layout.item_session_slots;
    }
}
