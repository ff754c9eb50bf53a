/*
 * Lists a plan's session topics as a vertical timeline of rows, each tagged with its month and
 * day, and highlights a run of consecutive rows that starts at the tapped row. When a row is
 * bound, the adapter checks whether the topic's day already falls within an active or upcoming
 * subscription for the current course. Such rows get no click listener and an unlocked background
 * state. The caller sets the course, the list, the click listener and the selection range. The
 * 'showingWeekendPlans' flag in StoreRetrieveDetails is read at bind time and decides which
 * subscriptions count.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.ItemPlanTopicBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.pojo.subscription.UpcomingSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PlanTopicsAdapter extends RecyclerView.Adapter<PlanTopicViewHolder> {

    /**
     * Holds the adapter's own rows; updateList replaces the contents of this list instead of
     * keeping the caller's list.
     */
    private List<SessionTopic> topics = new ArrayList<>();
    /**
     * -1 means no row is selected, and onBindViewHolder skips highlighting then.
     */
    private int selectionIndex = -1;
    /**
     * Number of rows highlighted from selectionIndex. At 0 no row is highlighted even when one is
     * selected, because the highlight test then ends at selectionIndex - 1.
     */
    private int selectionRange = 0;

    /**
     * Field-injected, so it is null until the members injector assigns it; onBindViewHolder needs
     * it for every date conversion.
     */
    @Inject
    DateUtils dateUtils;

    private ClickListener<SessionTopic> clickListener;

    /**
     * Read during binding to match subscriptions by course id; set it before updateList so the
     * first bind already sees it.
     */
    private Course currentCourse;
    /**
     * Month of the last row bound with a month header.
     */
    private String month ="";

    @Inject
    public PlanTopicsAdapter() { }


    /**
     * Works out the span a selection move touches: from the lower of the old and new index to the
     * higher one plus selectionRange, or from the new index when nothing was selected before. With
     * old 2, new 5 and range 3 the span is 2 to 8, so setSelectedDates gets start 2 and count 6.
     * Every row is rebound regardless of the span.
     */
    private void notifySelectionItemRangeChange( int newPosition, int oldPosition){
        int startPosition;
        int endPosition;
        if(oldPosition!=-1) {
             startPosition = oldPosition<newPosition | oldPosition==newPosition? oldPosition : newPosition;
             endPosition = oldPosition>newPosition | oldPosition==newPosition ? oldPosition : newPosition;
            endPosition = endPosition+ selectionRange;

        }
        else{
             startPosition = newPosition ;
             endPosition = newPosition+ selectionRange ;

        }

        notifyDataSetChanged();
        setSelectedDates(startPosition, endPosition-startPosition);
    }
    /**
     * Joins the display dates of the first and last row in the span with '-'. If a lookup fails,
     * for example when the span runs past the list and getItemForPosition returns null, it falls
     * back to the last row's date, but only when startPosition is inside the list.
     */
    private void setSelectedDates(int startPosition, int selectedDateRange){

        String selectedDate = "";

        try {
            String firstDate = getItemForPosition(startPosition).getDisplayDate();
            String lastDate = getItemForPosition((startPosition + (selectedDateRange-1))).getDisplayDate();
            selectedDate = firstDate+"-"+lastDate;
        } catch (Exception e) {
            e.printStackTrace();
            if (startPosition >= 0 && startPosition < getItemCount()) {
                String firstDate = getItemForPosition(startPosition).getDisplayDate();
                String lastDate = getItemForPosition(getItemCount()-1).getDisplayDate();
                selectedDate = firstDate+"-"+lastDate;
            }
        }
    }
    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Returns null past the end of the list; a negative position is not checked and makes List.get
     * throw.
     */
    public SessionTopic getItemForPosition(int position){
        return (position < topics.size()) ? topics.get(position) : null;
    }

    public void setCourse(final Course course){
        this.currentCourse = course;
    }

    public void setOnItemClickListener(ClickListener<SessionTopic> clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Stores the new index before notifying, because the rebind triggered inside reads
     * selectionIndex.
     */
    public void setSelectionIndex(int selectionIndex) {
        int previousSelectionIndex = this.selectionIndex;
        this.selectionIndex = selectionIndex;
        notifySelectionItemRangeChange(this.selectionIndex, previousSelectionIndex);
    }

    public void setSelectionRange(int selectionRange) {
        this.selectionRange = selectionRange;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't show until the next call.
     */
    public void updateList(List<SessionTopic> sessionTopicList){
        topics.clear();
        topics.addAll(sessionTopicList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PlanTopicViewHolder holder, int position) {
        SessionTopic topic = getItemForPosition(position);

        // true when the topic's date is already covered by a subscription of the current course
        boolean unlockPlan = false;

        // Both subscription lists are fetched again for every bound row, so changes in
        // StoreRetrieveDetails appear on the next rebind.
        List<ActiveSubscriptions> activeSubscriptionsList = StoreRetrieveDetails.getInstance().getActiveSubscriptions();
        List<UpcomingSubscriptions> upcomingSubscriptionsList = StoreRetrieveDetails.getInstance().getUpcomingSubscriptions();
        if (activeSubscriptionsList != null && activeSubscriptionsList.size() > 0) {
            for (ActiveSubscriptions activeSubscriptions : activeSubscriptionsList) {
                try {

                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy MM dd", Locale.ENGLISH);

                    // A subscription is considered only when its weekend kind matches the schedule
                    // being shown; weekday subscriptions must also belong to currentCourse.
                    boolean isShowingWeekendPlans = StoreRetrieveDetails.getInstance().getBooleanUserDetails("showingWeekendPlans");
                    if(activeSubscriptions.getSubscriptionPlan().isWeekEndPlan()&&isShowingWeekendPlans||(!activeSubscriptions.getSubscriptionPlan().isWeekEndPlan()&&!isShowingWeekendPlans&&String.valueOf(currentCourse.getId()).equals(String.valueOf(activeSubscriptions.getSubscriptionPlan().getCourse())))) {
                        // The topic date and the subscription bounds are each turned into a 'yyyy
                        // MM dd' string and parsed back, which drops the time and compares by
                        // whole day: a topic late on the end day still counts.
                        Date dt3 = simpleDateFormat1.parse(dateUtils.getDisplayDateTime(topic.getDate(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                        Date dt1 = simpleDateFormat1.parse(dateUtils.getDisplayDateTime(activeSubscriptions.getStartTime(), "GMT", "yyyy-MM-dd", "yyyy MM dd", null));
                        Date dt2 = simpleDateFormat1.parse(dateUtils.getDisplayDateTime(activeSubscriptions.getEndTime(), "GMT", "yyyy-MM-dd", "yyyy MM dd", null));
                        // Inclusive range: the topic day lies after the start and before the end,
                        // or equals either bound.
                        if (dt3.after(dt1) && dt3.before(dt2) || dt3.compareTo(dt1) == 0 || dt3.compareTo(dt2) == 0) {

                            // The course must also match here for weekend subscriptions, compared
                            // as strings ignoring case; the first match ends the loop.
                            if(currentCourse!=null&& activeSubscriptions.getSubscriptionPlan().getCourse().toString().equalsIgnoreCase(String.valueOf(currentCourse.getId()))) {
                                unlockPlan = true;
                                break;
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        // Upcoming subscriptions are checked only when no active one unlocked the row, using the
        // same matching rules.
        if (!unlockPlan && upcomingSubscriptionsList != null && upcomingSubscriptionsList.size() > 0) {
            for (UpcomingSubscriptions activeSubscriptions : upcomingSubscriptionsList) {
                try {
                    SimpleDateFormat simpleDateFormat2 = null;
                    boolean isShowingWeekendPlans = StoreRetrieveDetails.getInstance().getBooleanUserDetails("showingWeekendPlans");

                    if(activeSubscriptions.getSubscriptionPlan().isWeekEndPlan()&&isShowingWeekendPlans||(!activeSubscriptions.getSubscriptionPlan().isWeekEndPlan()&& !isShowingWeekendPlans && String.valueOf(currentCourse.getId()).equals(String.valueOf(activeSubscriptions.getSubscriptionPlan().getCourse())))) {
                        simpleDateFormat2 = new SimpleDateFormat("yyyy MM dd", Locale.US);
                        Date dt3 = simpleDateFormat2.parse(dateUtils.getDisplayDateTime(topic.getDate(),"GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy MM dd", null));
                        Date dt1 = simpleDateFormat2.parse(dateUtils.getDisplayDateTime(activeSubscriptions.getStartTime(),"GMT", "yyyy-MM-dd","yyyy MM dd", null));
                        Date dt2 = simpleDateFormat2.parse(dateUtils.getDisplayDateTime(activeSubscriptions.getEndTime(),"GMT", "yyyy-MM-dd","yyyy MM dd", null));
                        if (dt3 != null && (dt3.after(dt1) && dt3.before(dt2) || dt3.compareTo(dt1) == 0 || dt3.compareTo(dt2) == 0)) {
                            if(currentCourse!=null&& activeSubscriptions.getSubscriptionPlan().getCourse().toString().equalsIgnoreCase(String.valueOf(currentCourse.getId()))) {
                                unlockPlan = true;
                                break;
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // An unlocked row is bound without clickListener, so taps on it never reach the selection
        // handler.
        if(unlockPlan)
            holder.bind(topic, null, position);
        else
            holder.bind(topic, clickListener, position);


        //set the background
        if (position == 0){
            // A single-row list gets the circular top drawable; otherwise the first row gets the
            // top line, the last row the bottom line and every other row the middle line.
            if(topics.size() == 1)
                holder.setBackground(R.drawable.plan_details_topic_circular_background_top, unlockPlan);
            else
                holder.setBackground(R.drawable.plan_details_topic_parent_line_background_top, unlockPlan);
        } else if (position == topics.size()-1)
            holder.setBackground(R.drawable.plan_details_topic_parent_line_background_bottom, unlockPlan);
        else
            holder.setBackground(R.drawable.plan_details_topic_parent_line_background, unlockPlan);

        //set the selection range
        if (selectionIndex != -1) {
            // Highlights rows selectionIndex through selectionIndex + selectionRange - 1; with
            // index 3 and range 5 that is rows 3 to 7.
            if (position >= selectionIndex && position <= (selectionIndex + (selectionRange-1))) {
                holder.changeBackgroundForSelected();
            }
        }
       // set completed status
        if(topic.isCompleted()){
            holder.setCompletedStatus(topic.getCompletedOn());
        } else {
            holder.clearCompletedStatus();
        }
        // Each failed conversion leaves its string empty and is only logged.
        String monthDate="";
        try {
            monthDate = dateUtils.getDisplayDateTime(topic.getDate(), "GMT","yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM", null);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The month header shows only when this row's month differs from the row at the previous
        // position.
        String previousMonth = "";
        if (position > 0) {
            try {
                previousMonth = dateUtils.getDisplayDateTime(getItemForPosition(position - 1).getDate(), "GMT","yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM", null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Position 0 compares against an empty string, so it shows the header whenever its own
        // month converted.
        if(!previousMonth.equalsIgnoreCase(monthDate)) {
            holder.makeTextVisible(true);
            month = monthDate;
        }
        else {
            holder.makeTextVisible(false);
        }
        holder.setMonth(monthDate);
        String date="";
        try {
            date = dateUtils.getDisplayDateTime(topic.getDate(),"GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'","dd", null);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setDate(date);
    }

    @Override
    public PlanTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlanTopicBinding itemPlanTopicBinding = ItemPlanTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlanTopicViewHolder(itemPlanTopicBinding);
    }
}
