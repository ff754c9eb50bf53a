/*
 * Lazily creates one shared PracticeQuestionObject on the first getInstance call and returns that
 * same object until clearInstance drops it, after which the next getInstance builds a new one.
 */
package com.zensatra.enterprise.practiceVideo;

import android.content.Context;

import com.zensatra.enterprise.supportClasses.util.TinyDB;

public class PracticeQuestionObject {
    private static PracticeQuestionObject practiceQuestionObject = null;
    private PracticeQuestionObject(Context context) {
        TinyDB.getInstance();
    }

    public static PracticeQuestionObject getInstance(Context context) {
        if(practiceQuestionObject == null) {
            practiceQuestionObject = new PracticeQuestionObject(context);
        }
        return practiceQuestionObject;
    }

    public void clearInstance(){
        practiceQuestionObject = null;
    }


}
