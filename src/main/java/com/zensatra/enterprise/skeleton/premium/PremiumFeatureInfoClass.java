/*
 * Keeps three static, insertion-ordered sets of premium set IDs not yet completed, for resume
 * upload, mock interview and email upload. They are filled from every bought course.
 * getFeatureCount refreshes the sets and returns one size by position (0 resume, 1 mock interview,
 * 3 email). getPremiumSetID does not refresh, so it relies on sets filled by an earlier
 * getFeatureCount. Sets are never cleared, only added to and pruned of IDs the refresh visits.
 */
package com.zensatra.enterprise.skeleton.premium;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class PremiumFeatureInfoClass
{
    /**
     * LinkedHashSet keeps first-insertion order, and re-adding an existing ID does not move it, so
     * index 0 is the oldest pending ID.
     */
    private static LinkedHashSet<String> resumeUploadSet = new LinkedHashSet<>();
    private static LinkedHashSet<String> mockInterviewSet = new LinkedHashSet<>();
    private static LinkedHashSet<String> emailUploadSet = new LinkedHashSet<>();

    /**
     * Position 2 and any unlisted position return 0, though the sets are still refreshed.
     */
    static int getFeatureCount(int selectedPosition)
    {
        //getting the array of available premium features
        setAvailablePremiumSetIDs();
        switch (selectedPosition)
        {
            /*
              0-> resume upload
             */
            case 0:
                return resumeUploadSet.size();
            case 3:
                return emailUploadSet.size();
            case 1:
                return mockInterviewSet.size();
            default:
                return 0;
        }

    }

    /**
     * Returns the first pending ID of the chosen set, skipping at most one ID already marked
     * complete. An empty set, or one holding only that completed ID, makes toArray()[0] throw
     * ArrayIndexOutOfBoundsException. Positions other than 0, 1 and 3 return null.
     */
    public static String getPremiumSetID(int selectedPosition)
    {
        String nextIncompleteSetID = null;
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();


        switch (selectedPosition)
        {
            case 0:
                nextIncompleteSetID = resumeUploadSet.toArray()[0].toString();
                // A completed head is dropped from the set permanently, so later calls start from
                // the next ID.
                if (storeRetrieveDetails.getBooleanProgress(nextIncompleteSetID))
                {
                    resumeUploadSet.remove(nextIncompleteSetID);
                    nextIncompleteSetID = resumeUploadSet.toArray()[0].toString();
                }
                break;
            case 1:
                nextIncompleteSetID = mockInterviewSet.toArray()[0].toString();
                if (storeRetrieveDetails.getBooleanProgress(nextIncompleteSetID))
                {
                    mockInterviewSet.remove(nextIncompleteSetID);
                    nextIncompleteSetID = mockInterviewSet.toArray()[0].toString();
                }
                break;
            case 3:
                nextIncompleteSetID = emailUploadSet.toArray()[0].toString();
                if (storeRetrieveDetails.getBooleanProgress(nextIncompleteSetID))
                {
                    emailUploadSet.remove(nextIncompleteSetID);
                    nextIncompleteSetID = emailUploadSet.toArray()[0].toString();
                }
                break;
        }
        return nextIncompleteSetID;
    }

    /**
     * setting up the premium feature sets that could be shown to the user
     */
    private static void setAvailablePremiumSetIDs()
    {
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Only careers whose course is bought contribute; IDs of careers not bought are neither
        // added nor removed.
        for (String careerCode : Constants.careerSet)
        {
            String courseName = CourseInfo.getInstance().getCareerName(careerCode);
            //if the particular course is bought
            if (CourseInfo.getInstance().isCourseBought(courseName))
            {
                //taking the premium details of the course set
                LinkedHashMap<String, String> premiumSetMapForCareer = DatabaseHelper.getInstance().getPremiumFeatureSetIDs();

                //looping thru each item to determine what type of premium feature is it
                for (String setID : premiumSetMapForCareer.keySet())
                {

                    //if this item is of the same career code as one we are looking for
                    if (setID.substring(0, 2).equalsIgnoreCase(careerCode))
                    {
                        // "upload" is matched case-sensitively and "schedule" ignoring case. For
                        // example, a value "email upload" for ID "AB01" goes to the email set,
                        // unless progress marks "AB01" complete, in which case it is removed.
                        if (premiumSetMapForCareer.get(setID).contains("upload"))
                        {
                            if (premiumSetMapForCareer.get(setID).contains("email"))
                            {
                                if (!storeRetrieveDetails.getBooleanProgress(setID))
                                    emailUploadSet.add(setID);
                                else
                                    emailUploadSet.remove(setID);
                            } else
                            {
                                //if not previously completed one
                                if (!storeRetrieveDetails.getBooleanProgress(setID))
                                    resumeUploadSet.add(setID);
                                else
                                    resumeUploadSet.remove(setID);
                            }

                        }

                        if (premiumSetMapForCareer.get(setID).equalsIgnoreCase("schedule"))
                        {
                            if (!storeRetrieveDetails.getBooleanProgress(setID))
                                mockInterviewSet.add(setID);
                            else
                                mockInterviewSet.remove(setID);
                        }
                    }
                }

                // Careers other than "IN" and "GE" always get three fixed IDs. For code "AB" these
                // are "ABER01" for resume and "ABMI01" and "ABMI02" for mock interview, added
                // after the map's IDs on a first pass.
                if (!careerCode.equalsIgnoreCase("IN") && !careerCode.equalsIgnoreCase("GE"))
                {
                    if (!storeRetrieveDetails.getBooleanProgress(careerCode + "ER01"))
                        resumeUploadSet.add(careerCode + "ER01");
                    else
                        resumeUploadSet.remove(careerCode + "ER01");
                    if (!storeRetrieveDetails.getBooleanProgress(careerCode + "MI01"))
                        mockInterviewSet.add(careerCode + "MI01");
                    else
                        mockInterviewSet.remove(careerCode + "MI01");
                    if (!storeRetrieveDetails.getBooleanProgress(careerCode + "MI02"))
                        mockInterviewSet.add(careerCode + "MI02");
                    else
                        mockInterviewSet.remove(careerCode + "MI02");
                }
            }
        }
    }
}
