package com.zensatra.enterprise.skeleton;

import androidx.collection.ArrayMap;

import com.zensatra.enterprise.commonClasses.Constants;

/**
 * Map filled once in the constructor. "skipped" holds the percentage as a string, and "en" is
 * passed as the default for the stored video language.
 */
class DailyLessonsFragment$1 extends ArrayMap<String, Object> {

    final DailyLessonsFragment this$0;
    final int val$finalPercentage;

    DailyLessonsFragment$1(DailyLessonsFragment this$0, int i) {
        super();
        this.this$0 = this$0;
        val$finalPercentage = i;
        put("skipped", String.valueOf(i));
        put("type", "lesson");
        put("setID", this$0.setID);
        put("language", Constants.getLanguageName(this$0.storeRetrieveDetails.getStringProgress("lastLessonVideoLanguage", "en"), this$0.activity));
    }
}
