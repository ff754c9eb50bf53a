/*
 * Singleton that records earned badges in the private `userBadges` preferences. Each badge is a
 * boolean key that is set once. The per-track ints `lastUnlockedGE`, `lastUnlockedRet` and
 * `lastUnlockedHosp` hold the index of the newest badge in that track's `Constants` name array.
 * Both unlock methods check the flag, set it, pick the badge's name and image from parallel
 * `Constants` arrays and update the track counter. They then call `badgePopup`, which saves the
 * achievement through `StoreRetrieveDetails` and shows a dialog when the fragment is attached.
 * Once a key is true, later calls for it change nothing and show nothing.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.BadgePopup;

/**
 * check and update badges earned and track their unlock levels
 *
 */
public class CheckBadges {

    /**
     * Created lazily by `getInstance` and never reset.
     */
    private static CheckBadges INSTANCE;
    private static StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Reloaded at the start of `unlockLevelCompletionBadges`. `unlockCommonBadges` uses the copy
     * from the constructor.
     */
    private SharedPreferences userBadges;

    /**
     * Needs `ApplicationClass.getContext()` to be non-null, so the first `getInstance` call must
     * come after the application's `onCreate` has stored it.
     */
    private CheckBadges() {
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        userBadges = (ApplicationClass.getContext().getSharedPreferences("userBadges", Context.MODE_PRIVATE));
    }

    /**
     * Does nothing when no badge was unlocked or the fragment is null. The achievement is saved
     * even when the fragment is not added or is detached, in which case only the dialog is
     * skipped.
     */
    private void badgePopup(Fragment fragment, String unlockedBagdeIndicator, String PrintUnlockedBadge,int PrintUnlockedBadgeImage){
        // badge popup
        if(unlockedBagdeIndicator!=null && fragment!=null) {
            storeRetrieveDetails.storeBadgesAchieved(unlockedBagdeIndicator);
            BadgePopup badgePopup = BadgePopup.newInstance();
            badgePopup.setBadgeUnlockedName(PrintUnlockedBadge);
            badgePopup.setBadgeImage(PrintUnlockedBadgeImage);

            if(((fragment.getFragmentManager())!=null && fragment.isAdded() && !fragment.isDetached()))
                badgePopup.show(fragment.getFragmentManager(),"dialog");
        }
    }

    /**
     * Creates the single instance on the first call, rechecking inside the class lock before
     * constructing.
     */
    public static CheckBadges getInstance() {
        if (INSTANCE == null) {
            synchronized (CheckBadges.class) {
                if (INSTANCE == null) INSTANCE = new CheckBadges();
            }
        }
        return INSTANCE;
    }

    //unlocks common badges
    public void unlockCommonBadges(Fragment fragment,String badge, int index,int musicFile){
        // `badge` is the preference key, `index` selects the entry in `commonBadgeName` and
        // `commonUnlockedBadgeImages`, and `musicFile` is a raw sound passed to
        // `Constants.playRawFile`.
        try {

            SharedPreferences.Editor editPrefs = userBadges.edit();
            String printUnlockedBadge = null;
            int printUnlockedBadgeImage =0;
            String unlockedBagdeIndicator =null;

            // An already-earned badge leaves all three locals null, so `badgePopup` returns at
            // once and the editor saves no changes.
            if (!userBadges.getBoolean(badge, false)) {
                unlockedBagdeIndicator = badge;
                printUnlockedBadge = Constants.commonBadgeName[index];
                printUnlockedBadgeImage =  Constants.commonUnlockedBadgeImages[index];
                editPrefs.putBoolean(badge, true);
                // Common badges come after the track-specific ones in each track's list. For
                // example, with 10 badgeName entries, 4 of them common, index 0 stores 10-4+0 =
                // 6. Every common unlock updates all three track counters.
                editPrefs.putInt("lastUnlockedGE", ((Constants.badgeName.length-Constants.commonBadgeName.length)+index));
                editPrefs.putInt("lastUnlockedRet", ((Constants.retBadgeName.length-Constants.commonBadgeName.length)+index));
                editPrefs.putInt("lastUnlockedHosp", ((Constants.hospBadgeName.length-Constants.commonBadgeName.length)+index));
                // A playback failure only skips the sound, so the flag, the counters and the popup
                // still go through.
                try {
                    Constants.playRawFile(musicFile);
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
            // The popup runs before the editor is saved. An exception inside it goes to the outer
            // catch, and the new flag is then not saved.
            badgePopup(fragment,unlockedBagdeIndicator, printUnlockedBadge,printUnlockedBadgeImage);
            // `apply` queues an asynchronous write, while `commit` writes the same edits
            // synchronously before returning.
            editPrefs.apply();
            editPrefs.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //unlock level completion badges
    public void unlockLevelCompletionBadges(Fragment fragment, String levelCode) {
        SharedPreferences.Editor editPrefs;
        // Reloads the preferences on every call. This method has no try block, so `levelCode` must
        // have at least six characters unless it starts with `HO` or `RE`, or the `substring`
        // calls throw.
        userBadges = (ApplicationClass.getContext().getSharedPreferences("userBadges", Context.MODE_PRIVATE));
        editPrefs = userBadges.edit();
        String unlockedBagdeIndicator = null;
        String PrintUnlockedBadge = "";
        int PrintUnlockedBadgeImage = 0;

        // Characters 2 to 5 are tested here; hospitality and retail codes are kept out of these
        // general branches, so "HOEL12" reaches houseKeepingGuru below.
        String generalLevel = levelCode.startsWith("HO") || levelCode.startsWith("RE") ? "" : levelCode.substring(2,6);
        // The first branch whose code matches and whose flag is still false wins, and at most one
        // badge unlocks per call. Suppose `getLevelCount` returns 12. A first `xxEL12` completion
        // unlocks `eleGuruI`; a second one skips the first branch and matches `"EL"+12`, unlocking
        // `eleGuru`.
        if(generalLevel.equals("EL12") && !userBadges.getBoolean("eleGuruI",false)) {
            unlockedBagdeIndicator = "eleGuruI";
            PrintUnlockedBadge = Constants.badgeName[0];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[0];
            editPrefs.putBoolean("eleGuruI", true);
            // The stored value equals the index used for both `badgeName` and
            // `unlockedBadgeImages`, here 0.
            editPrefs.putInt("lastUnlockedGE", 0);
        }else if(generalLevel.equals("EL"+ CourseInfo.getInstance().getLevelCount(levelCode.substring(0,4))) && !userBadges.getBoolean("eleGuru",false)) {
            unlockedBagdeIndicator = "eleGuru";
            PrintUnlockedBadge = Constants.badgeName[1];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[1];
            editPrefs.putBoolean("eleGuru", true);
            editPrefs.putInt("lastUnlockedGE", 1);
        }else if(generalLevel.equals("PL12") && !userBadges.getBoolean("preIntGuruI",false)) {
            unlockedBagdeIndicator = "preIntGuruI";
            PrintUnlockedBadge = Constants.badgeName[2];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[2];
            editPrefs.putBoolean("preIntGuruI", true);
            editPrefs.putInt("lastUnlockedGE", 2);
        }else if(generalLevel.equals("PL"+ CourseInfo.getInstance().getLevelCount(levelCode.substring(0,4))) && !userBadges.getBoolean("preIntGuru",false)) {
            unlockedBagdeIndicator = "preIntGuru";
            PrintUnlockedBadge = Constants.badgeName[3];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[3];
            editPrefs.putBoolean("preIntGuru", true);
            editPrefs.putInt("lastUnlockedGE", 3);
        }else if(generalLevel.equals("IL12") && !userBadges.getBoolean("intGuruI",false)) {
            unlockedBagdeIndicator = "intGuruI";
            PrintUnlockedBadge = Constants.badgeName[4];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[4];
            editPrefs.putBoolean("intGuruI", true);
            editPrefs.putInt("lastUnlockedGE", 4);
        }else if(generalLevel.equals("IL"+ CourseInfo.getInstance().getLevelCount(levelCode.substring(0,4))) && !userBadges.getBoolean("intGuru",false)) {
            unlockedBagdeIndicator = "intGuru";
            PrintUnlockedBadge = Constants.badgeName[5];
            PrintUnlockedBadgeImage = Constants.unlockedBadgeImages[5];
            editPrefs.putBoolean("intGuru", true);
            editPrefs.putInt("lastUnlockedGE", 5);
        }else if(levelCode.equals("REEL05") && !userBadges.getBoolean("foodGuru",false)) {
            unlockedBagdeIndicator = "foodGuru";
            PrintUnlockedBadge = Constants.retBadgeName[0];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[0];
            editPrefs.putBoolean("foodGuru", true);
            editPrefs.putInt("lastUnlockedRet", 0);
        }else if(levelCode.equals("REEL11") && !userBadges.getBoolean("fashionGuru",false)) {
            unlockedBagdeIndicator = "fashionGuru";
            PrintUnlockedBadge = Constants.retBadgeName[1];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[1];
            editPrefs.putBoolean("fashionGuru", true);
            editPrefs.putInt("lastUnlockedRet", 1);
        }else if(levelCode.equals("REEL24") && !userBadges.getBoolean("gadgetGuru",false)) {
            unlockedBagdeIndicator = "gadgetGuru";
            PrintUnlockedBadge = Constants.retBadgeName[2];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[2];
            editPrefs.putBoolean("gadgetGuru", true);
            editPrefs.putInt("lastUnlockedRet", 2);
        }else if(levelCode.equals("REPL06") && !userBadges.getBoolean("beautyGuru",false)) {
            unlockedBagdeIndicator = "beautyGuru";
            PrintUnlockedBadge = Constants.retBadgeName[3];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[3];
            editPrefs.putBoolean("beautyGuru", true);
            editPrefs.putInt("lastUnlockedRet", 3);
        }else if(levelCode.equals("REPL12") && !userBadges.getBoolean("fitnessGuru",false)) {
            unlockedBagdeIndicator = "fitnessGuru";
            PrintUnlockedBadge = Constants.retBadgeName[4];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[4];
            editPrefs.putBoolean("fitnessGuru", true);
            editPrefs.putInt("lastUnlockedRet", 4);
        }else if(levelCode.equals("REPL24") && !userBadges.getBoolean("homeGuru",false)) {
            unlockedBagdeIndicator = "homeGuru";
            PrintUnlockedBadge = Constants.retBadgeName[5];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[5];
            editPrefs.putBoolean("homeGuru", true);
            editPrefs.putInt("lastUnlockedRet", 5);
        }else if(levelCode.equals("REIL08") && !userBadges.getBoolean("kitchenGuru",false)) {
            unlockedBagdeIndicator = "kitchenGuru";
            PrintUnlockedBadge = Constants.retBadgeName[6];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[6];
            editPrefs.putBoolean("kitchenGuru", true);
            editPrefs.putInt("lastUnlockedRet", 6);
        }else if(levelCode.equals("REIL24") && !userBadges.getBoolean("luxuryGuru",false)) {
            unlockedBagdeIndicator = "luxuryGuru";
            PrintUnlockedBadge = Constants.retBadgeName[7];
            PrintUnlockedBadgeImage = Constants.retUnlockedBadgeImages[7];
            editPrefs.putBoolean("luxuryGuru", true);
            editPrefs.putInt("lastUnlockedRet", 7);
        }else if(levelCode.equals("HOEL06") && !userBadges.getBoolean("luggageGuru",false)) {
            unlockedBagdeIndicator = "luggageGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[0];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[0];
            editPrefs.putBoolean("luggageGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 0);
        }else if(levelCode.equals("HOEL12") && !userBadges.getBoolean("houseKeepingGuru",false)) {
            unlockedBagdeIndicator = "houseKeepingGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[1];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[1];
            editPrefs.putBoolean("houseKeepingGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 1);
        }else if(levelCode.equals("HOEL18") && !userBadges.getBoolean("valetGuru",false)) {
            unlockedBagdeIndicator = "valetGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[2];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[2];
            editPrefs.putBoolean("valetGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 2);
        }else if(levelCode.equals("HOEL24") && !userBadges.getBoolean("healthClubGuru",false)) {
            unlockedBagdeIndicator = "healthClubGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[3];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[3];
            editPrefs.putBoolean("healthClubGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 3);
        }else if(levelCode.equals("HOPL06") && !userBadges.getBoolean("roomServiceGuru",false)) {
            unlockedBagdeIndicator = "roomServiceGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[4];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[4];
            editPrefs.putBoolean("roomServiceGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 4);
        }else if(levelCode.equals("HOPL12") && !userBadges.getBoolean("phoneLineGuru",false)) {
            unlockedBagdeIndicator = "phoneLineGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[5];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[5];
            editPrefs.putBoolean("phoneLineGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 5);
        }else if(levelCode.equals("HOPL18") && !userBadges.getBoolean("restaurantGuru",false)) {
            unlockedBagdeIndicator = "restaurantGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[6];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[6];
            editPrefs.putBoolean("restaurantGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 6);
        }else if(levelCode.equals("HOPL24") && !userBadges.getBoolean("checkInGuru",false)) {
            unlockedBagdeIndicator = "checkInGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[7];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[7];
            editPrefs.putBoolean("checkInGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 7);
        }else if(levelCode.equals("HOIL06") && !userBadges.getBoolean("conciergeGuru",false)) {
            unlockedBagdeIndicator = "conciergeGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[8];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[8];
            editPrefs.putBoolean("conciergeGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 8);
        }else if(levelCode.equals("HOIL12") && !userBadges.getBoolean("fbGuru",false)) {
            unlockedBagdeIndicator = "fbGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[9];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[9];
            editPrefs.putBoolean("fbGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 9);
        }else if(levelCode.equals("HOIL18") && !userBadges.getBoolean("frontOfficeGuru",false)) {
            unlockedBagdeIndicator = "frontOfficeGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[10];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[10];
            editPrefs.putBoolean("frontOfficeGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 10);
        }else if(levelCode.equals("HOIL24") && !userBadges.getBoolean("salesGuru",false)) {
            unlockedBagdeIndicator = "salesGuru";
            PrintUnlockedBadge = Constants.hospBadgeName[11];
            PrintUnlockedBadgeImage = Constants.hospUnlockedBadgeImages[11];
            editPrefs.putBoolean("salesGuru", true);
            editPrefs.putInt("lastUnlockedHosp", 11);
        }

        // Runs even when no branch matched, and then saves no changes. The flag is saved before
        // the popup is shown.
        editPrefs.apply();

        // Only an actual unlock reaches `badgePopup`. A null fragment still stops it there without
        // saving the achievement.
        if(unlockedBagdeIndicator!=null) {
            // badge popup
            badgePopup(fragment,unlockedBagdeIndicator, PrintUnlockedBadge,PrintUnlockedBadgeImage);
        }
    }
}
