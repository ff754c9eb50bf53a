/*
 * Describes one career course as Android string and drawable resource IDs plus store identifiers,
 * so screens can look up its texts from the course name. The name-based constructor fills the
 * fields through setValues, which takes the cost from StoreRetrieveDetails and picks the texts by
 * a case-insensitive match on the name. getDescriptionContent maps the same name to four
 * long-description string IDs on demand. Instances travel between Android components as
 * Parcelables, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.zensatra.enterprise.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class Career implements Parcelable {

    /**
     * Resource IDs for the course's texts, where 0 marks a description slot the course does not
     * use; cost holds the price read from StoreRetrieveDetails.
     */
    private int subHeading, descriptionID1, descriptionID2, descriptionID3, descriptionID4, introID, cost;
    /**
     * Assigned only by the Parcel constructor; the name-based constructor leaves it null, and it
     * is written back to the parcel as it stands.
     */
    private String[] premiumSetIDs;
    /**
     * courseType is stored as given and only carried through the parcel; courseSKU and courseID
     * come from the switch in setValues.
     */
    private String courseType, courseName, courseSKU, courseID;
    private int icon;
    /**
     * Assigned only by the Parcel constructor, so it stays 0 for instances built from a name.
     */
    private int tagValue;

    /**
     * Reads in exactly the order writeToParcel writes: seven ints, four strings, two ints, then
     * the string array. Changing one side without the other shifts every later value.
     */
    public Career(Parcel in) {
        subHeading = in.readInt();
        descriptionID1 = in.readInt();
        descriptionID2 = in.readInt();
        descriptionID3 = in.readInt();
        descriptionID4 = in.readInt();
        introID = in.readInt();
        cost = in.readInt();
        courseType = in.readString();
        courseName = in.readString();
        courseSKU = in.readString();
        courseID = in.readString();
        icon = in.readInt();
        tagValue = in.readInt();
        premiumSetIDs = in.createStringArray();

    }

    /**
     * The name must not be null, because setValues calls toLowerCase and toUpperCase on it.
     */
    public Career(String name, String descriptionType) {
        courseName = name;
        courseType = descriptionType;
        setValues();
    }

    /**
     * Looks up the cost with the lower-cased name first, then switches on the upper-cased name, so
     * matching ignores case: "Retail" and "RETAIL" both take the RETAIL branch.
     */
    private void setValues() {
        // Locale.ENGLISH keeps case mapping independent of the device locale, so names still match
        // where the default locale maps letters such as i differently.
        cost = StoreRetrieveDetails.getInstance().getPremiumCourseCost(courseName.toLowerCase(Locale.ENGLISH));
        switch (courseName.toUpperCase(Locale.ENGLISH)) {
            case "JOB READY":
                courseSKU = "zensatra_course_job_ready";
                icon = 2131231755;
                introID = R.string.intro_job_ready;
                descriptionID1 = R.string.curriculum_details_job_ready;
                descriptionID2 = R.string.curriculum_details_sessions;
                descriptionID3 = R.string.curriculum_details_sessions_period;
                descriptionID4 = R.string.curriculum_details_satisfaction;
                // Replaces the cost read above: for JOB READY the price is looked up under the key
                // "interview" instead of the course name.
                cost = StoreRetrieveDetails.getInstance().getPremiumCourseCost("interview");
                subHeading = R.string.curriculum_subHeading_job_ready;
                courseID = "course_jobready";
                break;

            case "RETAIL":
                courseSKU = "zensatra_course_retail";
                icon = 2131231783;
                introID = R.string.intro_retail;
                courseID = "course_retail";
                descriptionID1 = R.string.curriculum_details_retail;
                descriptionID2 = R.string.curriculum_details_sessions;
                descriptionID3 = R.string.curriculum_details_sessions_period;
                descriptionID4 = R.string.curriculum_details_satisfaction;
                subHeading = R.string.curriculum_subHeading_retail;
                break;

            case "HOSPITALITY":
                courseSKU = "zensatra_course_hospitality";
                icon = 2131231753;
                introID = R.string.intro_hospitality;
                courseID = "course_hospitality";
                descriptionID1 = R.string.curriculum_details_hospitality;
                descriptionID2 = R.string.curriculum_details_sessions;
                descriptionID3 = R.string.curriculum_details_sessions_period;
                descriptionID4 = R.string.curriculum_details_satisfaction;
                subHeading = R.string.curriculum_subHeading_hospitality;
                break;

            case "BPO":
                courseSKU = "zensatra_course_bpo";
                icon = 2131231729;
                introID = R.string.intro_bpo;
                courseID = "course_bpo";
                descriptionID1 = R.string.curriculum_details_bpo;
                descriptionID2 = R.string.curriculum_details_sessions;
                descriptionID3 = R.string.curriculum_details_sessions_period;
                descriptionID4 = R.string.curriculum_details_satisfaction;
                subHeading = R.string.curriculum_subHeading_bpo;
                break;

            // This branch sets no courseSKU, so it stays null, and courseID is the empty string;
            // three description slots are 0 to mark them unused.
            case "GENERAL ENGLISH":
                icon = R.drawable.general_english;
                introID = R.string.intro_ge;
                courseID = "";
                descriptionID1 = R.string.curriculum_details_ge;
                descriptionID2 = 0;
                descriptionID3 = 0;
                descriptionID4 = 0;
                subHeading = R.string.curriculum_subHeading_ge;
                break;

            // Both names share one SKU, courseID and set of texts; only descriptionID4 is unused.
            case "EMAIL":
            case "EMAILPREMIUM":
                courseSKU = "zensatra_course_email";
                icon = R.drawable.email;
                introID = R.string.intro_email;
                 courseID = "course_emailpremium";
                descriptionID1 = R.string.curriculum_details_email_1;
                descriptionID2 = R.string.curriculum_details_email_2;
                descriptionID3 = R.string.curriculum_details_email_3;
                descriptionID4 = 0;
                subHeading = R.string.curriculum_subHeading_email;
                break;
            // An unmatched name is logged to Crashlytics and leaves every resource ID at 0 and
            // courseSKU and courseID null, while the cost from the first lookup is kept.
            default:
                FirebaseCrashlytics.getInstance().log(courseName.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Passes the name to CourseInfo exactly as stored, without the case normalisation setValues
     * uses.
     */
    String getCareerCode() {
        return CourseInfo.getInstance().getCareerCode(courseName);
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Builds a new four-element array on each call, so callers may change it freely. The name is
     * first mapped to a case number, then to string IDs; any name not listed, including GENERAL
     * ENGLISH and JOB READY, falls to the default branch and gets the general English texts.
     */
    public int[] getDescriptionContent() {
        final int[] longDescID = new int[4];
        final String courseName_TC = courseName.toUpperCase(Locale.ENGLISH);
        // Stays -1 for unlisted names, which routes them to the default branch below.
        int caseType = -1; //Just default value
        switch (courseName_TC) {
            case "HOSPITALITY":
                caseType = 2;
                break;
            case "RETAIL":
                caseType = 1;
                break;
            case "BPO":
                caseType = 3;
                break;
            case "EMAIL":
                caseType = 4;
                break;
            case "EMAILPREMIUM":
                caseType = 5;
                break;
        }
        switch (caseType) {
            case 1:
                longDescID[0] = R.string.curriculum_retail_1;
                longDescID[1] = R.string.curriculum_retail_2;
                longDescID[2] = R.string.curriculum_retail_3;
                longDescID[3] = R.string.curriculum_retail_4;
                break;

            case 2:
                longDescID[0] = R.string.curriculum_hospitality_1;
                longDescID[1] = R.string.curriculum_hospitality_2;
                longDescID[2] = R.string.curriculum_hospitality_3;
                longDescID[3] = R.string.curriculum_hospitality_4;
                break;

            case 3:
                longDescID[0] = R.string.curriculum_bpo_1;
                longDescID[1] = R.string.curriculum_bpo_2;
                longDescID[2] = R.string.curriculum_bpo_3;
                longDescID[3] = R.string.curriculum_bpo_4;
                break;

            case 4:
            case 5:
                //Email
                longDescID[0] = R.string.curriculum_email_1;
                longDescID[1] = R.string.curriculum_email_2;
                longDescID[2] = R.string.curriculum_email_3;
                longDescID[3] = R.string.curriculum_email_4;
                break;
            default:
                longDescID[0] = R.string.curriculum_ge_1;
                longDescID[1] = R.string.curriculum_ge_2;
                longDescID[2] = R.string.curriculum_ge_3;
                longDescID[3] = R.string.curriculum_ge_4;
        }
        return longDescID;
    }

    int getDescriptionID1() {
        return descriptionID1;
    }

    int getDescriptionID2() {
        return descriptionID2;
    }

    int getDescriptionID3() {
        return descriptionID3;
    }

    int getDescriptionID4() {
        return descriptionID4;
    }

    public int getIntroID() {
        return introID;
    }

    int getSubHeadingID() {
        return subHeading;
    }

    /**
     * Must write in the same order the Parcel constructor reads; the flag argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(subHeading);
        out.writeInt(descriptionID1);
        out.writeInt(descriptionID2);
        out.writeInt(descriptionID3);
        out.writeInt(descriptionID4);
        out.writeInt(introID);
        out.writeInt(cost);
        out.writeString(courseType);
        out.writeString(courseName);
        out.writeString(courseSKU);
        out.writeString(courseID);
        out.writeInt(icon);
        out.writeInt(tagValue);
        out.writeStringArray(premiumSetIDs);

    }

    /**
     * Required by Parcelable; Android uses it to rebuild Career objects and arrays when
     * unmarshalling a Parcel.
     */
    public static final Parcelable.Creator<Career> CREATOR = new Parcelable.Creator<Career>() {

        // Rebuilds a Career from the unmarshalled Parcel via the Parcel constructor.
        @Override
        public Career createFromParcel(Parcel in) {
            return new Career(in);
        }

        @Override
        public Career[] newArray(int size) {
            return new Career[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
