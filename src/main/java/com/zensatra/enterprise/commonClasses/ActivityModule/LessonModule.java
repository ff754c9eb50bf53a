/*
 * A Module for lessons that also holds two strings, keywords and context, which are set and read
 * together as a two-element array.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class LessonModule extends Module
{
    private String lessonKeywords;
    private String lessonContext;

    public LessonModule()
    {
        super();
        icon_id=R.drawable.lesson;
        type = "Lesson";
        resName=R.string.lesson_type;
    }

    /**
     * Builds a new array on each call, with keywords at index 0 and context at index 1; both are
     * null until setLessonDetails has accepted an array.
     */
    public String[] getLessonDetails()
    {
        String details[] = new String[2];
        details[0] = lessonKeywords;
        details[1] = lessonContext;

        return details;
    }

    /**
     * An array that is null or whose length is not exactly two is ignored, so the earlier keywords
     * and context stay in place.
     */
    public void setLessonDetails(String details[])
    {
        if ((details != null) && (details.length == 2))
        {
            lessonKeywords = details[0];
            lessonContext = details[1];
        }
    }
}
