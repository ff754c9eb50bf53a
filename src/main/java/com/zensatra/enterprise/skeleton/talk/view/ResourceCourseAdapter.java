/*
 * Lists course history entries, one row per course, each with the course name, an arrow icon and a
 * resource count. updateList copies the new items in and redraws. onBindViewHolder fills each row
 * through the holder's public binding, then passes the item and the click listener to the holder.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemResourceCourseBinding;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ResourceCourseAdapter extends RecyclerView.Adapter<ResourceCourseViewHolder> {

    private List<CourseHistory> courseHistoryList = new ArrayList<>(0);
    private ClickListener<CourseHistory> clickListener;
    private ItemResourceCourseBinding itemBinding;
    /**
     * When true, bind hides the count view instead of filling it. Setting it does not redraw, so
     * it only applies to rows bound afterwards.
     */
    private boolean makeTextInvisible = false;

    @Inject
    public ResourceCourseAdapter() {
    }

    private CourseHistory getItemForPosition(int position) {
        return position < courseHistoryList.size() ? courseHistoryList.get(position) : null;
    }

    @NonNull
    @Override
    public ResourceCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemResourceCourseBinding itemResourceCourseBinding = ItemResourceCourseBinding.inflate(LayoutInflater.from(parent
                .getContext()), parent, false);
        return new ResourceCourseViewHolder(itemResourceCourseBinding);
    }

    @Override
    public int getItemCount() {
        return courseHistoryList.size();
    }

    public void makeCountInvisible(boolean status) {
        makeTextInvisible = status;
    }

    public void setOnItemClickListener(ClickListener<CourseHistory> listener) {
        clickListener = listener;
    }

    public void updateList(List<CourseHistory> newlist) {
        courseHistoryList.clear();
        courseHistoryList.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceCourseViewHolder holder, int position) {
        CourseHistory item = getItemForPosition(position);
        // The field is overwritten on every bind and only refers to the row bound last.
        itemBinding = holder.itemBinding;
        itemBinding.tvCourseName.setText(item.getCourse().getName());
        Picasso.get().load(R.drawable.ic_baseline_keyboard_arrow_right_24).into(itemBinding.ivArrowRight);
        // Errors while setting the count are logged with Timber, so the click binding below still
        // runs.
        try {
            if (!makeTextInvisible) {
                int resourceCount = 0;
                // Missing properties or a null count fall back to 0, which still picks the plural
                // wording for zero.
                if (item.getProperties() != null && item.getProperties().getResourceCount() != null) {
                    resourceCount = item.getProperties().getResourceCount();
                }
                // getQuantityString picks the plural wording from the count under the locale's
                // rules and also formats the count into it, so 3 gives the wording for three
                // resources.
                itemBinding.tvResourcesCount.setText(ApplicationClass.getContext().getResources()
                        .getQuantityString(R.plurals.general_plural_resources,
                                resourceCount, resourceCount));
            } else {
                itemBinding.tvResourcesCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        holder.bind(item, clickListener, position);
    }


}
