/*
 * Holds one course row's binding publicly so the adapter can set its views directly, and binds the
 * course history item into the layout's courseObject variable.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemResourceCourseBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;

public class ResourceCourseViewHolder extends BaseViewHolder<ItemResourceCourseBinding , CourseHistory> {

    public ItemResourceCourseBinding itemBinding;
    public ResourceCourseViewHolder(ItemResourceCourseBinding itemView) {
        super(itemView.getRoot() , itemView);
        itemBinding = itemView;
    }

    @Override
    public void bindModel(CourseHistory item) {
        itemBinding.setCourseObject(item);
    }

}
