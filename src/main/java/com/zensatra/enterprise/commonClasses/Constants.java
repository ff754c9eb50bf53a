package com.zensatra.enterprise.commonClasses;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.LocaleManager;
import com.zensatra.enterprise.supportClasses.SessionManager;
import needle.Needle;
import needle.UiRelatedTask;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixdador.model.model.EventsItem;
import com.ixdador.model.model.EventsItemEventAttributesItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammar;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarGrammarCorrectItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarGrammarMissedItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarGrammarTotalItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarQnTypesAccuracyItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarSkillsRatioItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarSkillsTotalCorrectItem;
import com.ixdador.model.model.UserRequestModelAppLevelInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import timber.log.Timber;

public class Constants {

    public static final ArrayList<String> readingQnTypesAvailable = new ArrayList<String>(Arrays.asList("I1", "I4", "I6", "I9", "T1", "T2", "T5", "T6", "T9", "A6"));

    public static final ArrayList<String> writingQnTypesAvailable = new ArrayList<String>(Arrays.asList("I2", "T10", "A1", "A7"));

    public static final ArrayList<String> listeningQnTypesAvailable = new ArrayList<String>(Arrays.asList("A1", "A3", "A6", "A7"));

    public static final ArrayList<String> speakingQnTypesAvailable = new ArrayList<String>(Arrays.asList("A3"));
    public static final Region AWS_BUCKET_REGION = Region.getRegion(Regions.AP_SOUTH_1);

    static {
        Region.getRegion(Regions.US_EAST_1);
    }

    public static final HashMap<String, Integer> skillsRatioConstants = new HashMap<String, Integer>() {
        {
            put("speaking", 15);
            put("reading", 35);
            put("writing", 20);
            put("listening", 30);
        }
    };
    public static String[] localeString = new String[]{"hi", "bn", "te", "ta", "ml", "pa", "en", "kn", "gu", "mr", "or", "as", "ne", "th", "ja", "ko", "vi", "si", "my", "zh", "tl", "es", "ru", "id", "tr", "pt"};
    public static final String[] careerSet = new String[]{"GE", "HO", "RE", "BP", "BF", "FS", "NU", "HB", "DR", "AC", "TW", "SM", "FL", "EN", "DL", "CS", "IN", "EM"};
    public static final ArrayList<String> simpleCareerSet = new ArrayList<>(Arrays.asList("BF", "FS", "NU", "HB", "DR", "AC", "TW", "SM", "FL", "EN", "DL", "CS"));
    public static ArrayList<String> customCareerNameList = new ArrayList<>();
    public static HashMap<String, String> guideMap = new HashMap<>();
    public static boolean productsLoaded = false;
    public static ArrayList<String> careerCodes = new ArrayList<String>(Arrays.asList(careerSet));
    public static HashMap<String, Integer> levelCountMap = new HashMap<>();
    public static ArrayList<String> levelList = new ArrayList<>(Arrays.asList("BL", "EL", "PL", "IL", "UL", "AL"));
    public static String[] BPOLanguages = new String[]{"hi", "ml", "en", "gu", "ta", "te", "kn", "mr", "bn", "pa", ""};

    public static String[] badgeName = new String[]{"It's Elementary, my dear Watson", "Kid Guru", "Meet Me Halfway",
            "Teenager Guru", "I Could Do This All Day!", "College Guru", "I'm On My Way!",
            "I'm Just Warming Up!", "Baby Guru", "Newbie Badge", "Topper", "Nerd", "Zzzzz",
            "Don’t Stop Believing", "Curious George", "Time Traveller", "Superstar"};
    public static String[] retBadgeName = new String[]{"Food Guru", "How do I look?", "iGuru", "Catwalk Guru",
            "Crossfit Guru", "Home Guru", "Kitchen Guru", "Made in France",
            "I'm On My Way!", "I'm Just Warming Up!", "Baby Guru", "Newbie Badge", "Topper",
            "Nerd", "Zzzzz", "Don’t Stop Believing", "Curious George", "Time Traveller", "Superstar"};
    public static String[] hospBadgeName = new String[]{"Oof, that's heavy!", "Maid in Manhattan", "Don't scratch my car!",
            "Gimme 10 more!", "Room Service Guru", "Hello, operator?", "Restaurant Guru",
            "Check-in Guru", "The Secret Keys Society", "Masterchef Guru", "How May I Help You?", "Sales Guru",
            "I'm On My Way!", "I'm Just Warming Up!", "Baby Guru", "Newbie Badge", "Topper",
            "Nerd", "Zzzzz", "Don’t Stop Believing", "Curious George", "Time Traveller", "Superstar"};
    public static String[] badgePref = new String[]{"eleGuruI", "eleGuru", "preIntGuruI", "preIntGuru", "intGuruI",
            "intGuru", "begGuruI", "begGuruII", "begGuru", "newbieBadge", "topperBadge",
            "nerdBadge", "zzzBadge", "dontStopBelievingBadge", "curiousGeorgeBadge",
            "timeTravellerBadge", "superStarBadge"};
    public static String[] retBadgePref = new String[]{"foodGuru", "fashionGuru", "gadgetGuru", "beautyGuru",
            "fitnessGuru", "homeGuru", "kitchenGuru", "luxuryGuru",
            "begGuruI", "begGuruII", "begGuru", "newbieBadge", "topperBadge",
            "nerdBadge", "zzzBadge", "dontStopBelievingBadge", "curiousGeorgeBadge",
            "timeTravellerBadge", "superStarBadge"};
    public static String[] hospBadgePref = new String[]{"luggageGuru", "houseKeepingGuru", "valetGuru", "healthClubGuru",
            "roomServiceGuru", "phoneLineGuru", "restaurantGuru", "checkInGuru",
            "conciergeGuru", "fbGuru", "frontOfficeGuru", "salesGuru",
            "begGuruI", "begGuruII", "begGuru", "newbieBadge", "topperBadge",
            "nerdBadge", "zzzBadge", "dontStopBelievingBadge", "curiousGeorgeBadge",
            "timeTravellerBadge", "superStarBadge"};
    public static int[] lockedBadgeImages = new int[]{2131231253, 2131231254, 2131232157,
            2131232158, 2131231848, 2131231849, 2131230874, 2131230876,
            2131230877, 2131232038, 2131232571, 2131232029, 2131234392,
            2131231217, 2131231163, 2131232562, 2131232498};
    public static int[] lockedRetBadgeImages = new int[]{2131231569, 2131231277, 2131231579,
            2131230871, 2131231310, 2131231686, 2131231895,
            2131231943, 2131230874, 2131230876, 2131230877,
            2131232038, 2131232571, 2131232029, 2131234392,
            2131231217, 2131231163, 2131232562, 2131232498};
    public static int[] lockedHospBadgeImages = new int[]{2131231943, 2131231698, 2131232591,
            2131231674, 2131232311, 2131232120, 2131232279,
            2131230991, 2131231119, 2131231284, 2131231574,
            2131232400, 2131230874, 2131230876, 2131230877,
            2131232038, 2131232571, 2131232029, 2131234392,
            2131231217, 2131231163, 2131232562, 2131232498};
    public static int[] unlockedBadgeImages = new int[]{2131231252, 2131231251, 2131232156,
            2131232155, 2131231847, 2131231846, 2131230873, 2131230875, 2131230872,
            2131232037, 2131232570, 2131232028, 2131234391,
            2131231216, 2131231162, 2131232561, 2131232497};
    public static int[] retUnlockedBadgeImages = new int[]{2131231568, 2131231276, 2131231578,
            2131230870, 2131231309, 2131231685, 2131231894,
            2131231944, 2131230873, 2131230875, 2131230872,
            2131232037, 2131232570, 2131232028, 2131234391,
            2131231216, 2131231162, 2131232561, 2131232497};
    public static int[] hospUnlockedBadgeImages = new int[]{2131231942, 2131231697, 2131232590,
            2131231673, 2131232310, 2131232119, 2131232278,
            2131230990, 2131231118, 2131231283, 2131231573,
            2131232399, 2131230873, 2131230875, 2131230872,
            2131232037, 2131232570, 2131232028, 2131234391,
            2131231216, 2131231162, 2131232561, 2131232497};
    public static String[] GEBadgeImages = new String[]{"ele_guru1.png", "ele_guru.png", "pre_int_guru1.png",
            "pre_int_guru.png", "int_guru1.png", "int_guru.png", "beg_guru1.png", "beg_guru2.png", "beg_guru.png",
            "newbie_badge.png", "topper_badge.png", "nerd_badge.png", "zzzzz_badge.png", "dont_stop_believing_badge.png",
            "curious_george_badge.png", "time_traveller_badge.png", "superstar_badge.png"};
    public static String[] REBadgeImages = new String[]{"food_guru.png", "fashion_guru.png", "gadget_guru.png",
            "beauty_guru.png", "fitness_guru.png", "home_guru.png", "kitchen_guru.png", "luxury_guru.png", "beg_guru1.png",
            "beg_guru2.png", "beg_guru.png", "newbie_badge.png", "topper_badge.png", "nerd_badge.png",
            "zzzzz_badge.png", "dont_stop_believing_badge.png", "curious_george_badge.png", "time_traveller_badge.png", "superstar_badge.png"};
    public static String[] HOBadgeImages = new String[]{"luggage_guru.png", "house_keeping_guru.png", "valet_guru.png",
            "health_club_guru.png", "room_service_guru.png", "phone_line_guru.png", "restaurant_guru.png",
            "checkin_guru.png", "concierge_guru.png", "fb_guru.png", "frontdesk_guru.png", "sales_guru.png", "beg_guru1.png",
            "beg_guru2.png", "beg_guru.png", "newbie_badge.png", "topper_badge.png", "nerd_badge.png",
            "zzzzz_badge.png", "dont_stop_believing_badge.png", "curious_george_badge.png",
            "time_traveller_badge.png", "superstar_badge.png"};
    static String[] commonBadgeName = new String[]{"I'm On My Way!",
            "I'm Just Warming Up!", "Baby Guru", "Newbie Badge", "Topper", "Nerd", "Zzzzz",
            "Don’t Stop Believing", "Curious George", "Time Traveller", "Superstar"};
    static int[] commonUnlockedBadgeImages = new int[]{
            2131230873, 2131230875, 2131230872,
            2131232037, 2131232570, 2131232028, 2131234391,
            2131231216, 2131231162, 2131232561, 2131232497};
    public static String[] badgeDesc = new String[]{"Complete Elementary level 12 in the General English course to earn this badge!",
            "Complete Elementary zone in the General English course to earn this badge!",
            "Complete Pre-Intermediate level 12 in the General English course to earn this badge!",
            "Complete Pre-Intermediate zone in the General English course to earn this badge!",
            "Complete Intermediate level 12 in the General English course to earn this badge!",
            "Complete Intermediate zone in the General English course to earn this badge!",
            "Complete Beginner level 15 to earn this badge!",
            "Complete Beginner level 30 to earn this badge!",
            "Complete Beginner zone to earn this badge!",
            "Finish one module to earn this badge!",
            "Place into the highest possible level in the placement test!",
            "Get all correct in a conversation to earn this badge!",
            "Don’t do anything during a conversation or comprehension to earn this badge!",
            "Have a customer walk out to earn this badge!",
            "Click on the hint in Shuffle to earn this badge!",
            "Go back and replay a level to earn this badge!",
            "Complete a lesson with no mistakes to earn this badge!"};
    public static String[] retBadgeDesc = new String[]{"Complete Elementary level 5 in the Retail course to earn this badge!",
            "Complete Elementary level 11 in the Retail course to earn this badge!",
            "Complete Elementary level 24 in the Retail course to earn this badge!",
            "Complete Pre-Intermediate level 6 in the Retail course to earn this badge!",
            "Complete Pre-Intermediate level 12 in the Retail course to earn this badge!",
            "Complete Pre-Intermediate level 24 in the Retail course to earn this badge!",
            "Complete Intermediate level 8 in the Retail course to earn this badge!",
            "Complete Intermediate level 24 in the Retail course to earn this badge!",
            "Complete Beginner level 15 to earn this badge!",
            "Complete Beginner level 30 to earn this badge!",
            "Complete Beginner zone to earn this badge!",
            "Finish one module to earn this badge!",
            "Place into the highest possible level in the placement test!",
            "Get all correct in a conversation to earn this badge!",
            "Don’t do anything during a conversation or comprehension to earn this badge!",
            "Have a customer walk out to earn this badge!",
            "Click on the hint in Shuffle to earn this badge!",
            "Go back and replay a level to earn this badge!",
            "Complete a lesson with no mistakes to earn this badge!"};
    public static String[] hospBadgeDesc = new String[]{"Complete Elementary level 6 in the Hotel course to earn this badge!",
            "Complete Elementary level 12 in the Hotel course to earn this badge!",
            "Complete Elementary level 18 in the Hotel course to earn this badge!",
            "Complete Elementary level 24 in the Hotel course to earn this badge!",
            "Complete Pre-Intermediate level 6 in the Hotel course to earn this badge!",
            "Complete Pre-Intermediate level 12 in the Hotel course to earn this badge!",
            "Complete Pre-Intermediate level 18 in the Hotel course to earn this badge!",
            "Complete Pre-Intermediate level 24 in the Hotel course to earn this badge!",
            "Complete Intermediate level 6 in the Hotel course to earn this badge!",
            "Complete Intermediate level 12 in the Hotel course to earn this badge!",
            "Complete Intermediate level 18 in the Hotel course to earn this badge!",
            "Complete Intermediate level 24 in the Hotel course to earn this badge!",
            "Complete Beginner level 15 to earn this badge!",
            "Complete Beginner level 30 to earn this badge!",
            "Complete Beginner zone to earn this badge!",
            "Finish one module to earn this badge!",
            "Place into the highest possible level in the placement test!",
            "Get all correct in a conversation to earn this badge!",
            "Don’t do anything during a conversation or comprehension to earn this badge!",
            "Have a customer walk out to earn this badge!",
            "Click on the hint in Shuffle to earn this badge!",
            "Go back and replay a level to earn this badge!",
            "Complete a lesson with no mistakes to earn this badge!"};
    public static int[] groupImages = new int[]{2131231823, 2131231824, 2131231825,
            2131231826, 2131231827, 2131231828, 2131231829,
            2131231830, 2131231831};
    public static String[] totalBadgePref = new String[]{"eleGuruI", "eleGuru", "preIntGuruI", "preIntGuru",
            "intGuruI", "intGuru", "begGuruI", "begGuruII", "begGuru", "newbieBadge", "topperBadge",
            "nerdBadge", "zzzBadge", "dontStopBelievingBadge", "curiousGeorgeBadge",
            "timeTravellerBadge", "superStarBadge", "foodGuru", "fashionGuru", "gadgetGuru",
            "beautyGuru", "fitnessGuru", "homeGuru", "kitchenGuru", "luxuryGuru", "luggageGuru",
            "houseKeepingGuru", "valetGuru", "healthClubGuru", "roomServiceGuru", "phoneLineGuru",
            "restaurantGuru", "checkInGuru", "conciergeGuru", "fbGuru", "frontOfficeGuru", "salesGuru"};
    public static int[] totalBadgeImages = new int[]{2131231252, 2131231251, 2131232156,
            2131232155, 2131231847, 2131231846, 2131230873, 2131230875, 2131230872,
            2131232037, 2131232570, 2131232028, 2131234391,
            2131231216, 2131231162, 2131232561, 2131232497, 2131231568,
            2131231276, 2131231578, 2131230870, 2131231309, 2131231685, 2131231894, 2131231944,
            2131231942, 2131231697, 2131232590, 2131231673,
            2131232310, 2131232119, 2131232278, 2131230990, 2131231118,
            2131231283, 2131231573, 2131232399};
    public static String ttsPackageName = "com.google.android.tts";

    public static boolean logged = false;
    private static ArrayList<String> quotesLoading = new ArrayList<String>(Arrays.asList("Nothing is impossible. The words itself say I'm Possible!",
            "The more you read, the more you'll know. The more you learn, the more places you'll go!",
            "Today is a great day to learn something new",
            "Live as if you were to die tomorrow; learn as if you were to live forever.",
            "If you can't explain it simply, you don't understand it well enough.",
            "Education is the most powerful weapon which you can use to change the world.",
            "You miss 100% of the shots you don't take.",
            "It always seems impossible until it's done.",
            "Stay Hungry. Stay Foolish",
            "You can never understand one language until you understand at least two.",
            "The English language is nobody's special property. It is the property of the imagination: it is the property of the language itself.",
            "If the English language made any sense, 'lackadaisical' would have something to do with a shortage of flowers."));
    private static ArrayList<String> quotesAuth = new ArrayList<String>(Arrays.asList("Audrey Hepburn", "Dr. Seuss", "zensatra Team", "Mahatma Gandhi", "Albert Einstein", "Nelson Mandela",
            "Wayne Gretzky", "Nelson Mandela", "Steve Jobs", "Geoffrey Willans", "Derek Walcott", "Doug Larson"));
    private static String[] commonBadgePref = new String[]{"begGuruI", "begGuruII", "begGuru", "newbieBadge",
            "topperBadge", "nerdBadge", "zzzBadge", "dontStopBelievingBadge", "curiousGeorgeBadge",
            "timeTravellerBadge", "superStarBadge"};
    public static CleverTapAPI CleverTapInstance;
    private static final List<Target> logoTargets = new ArrayList<>();

    /**
     * Reads the stored database versions; a new database is never reported.
     *
     * @return always false.
     */
    public static boolean checkForNewDB() {
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION);
        storeRetrieveDetails.getIntegerProgress("localVersionDB", DatabaseHelper.DATABASE_VERSION);
        return false;
    }

    public static void checkForUpdate() {
        try {
            if (!StoreRetrieveDetails.getInstance().isUpdateAvailable())
                StoreRetrieveDetails.getInstance().setNotificationShown(false);
            SharedPreferences sharedPref = ApplicationClass.getContext().getSharedPreferences("databaseSharedPref", Context.MODE_PRIVATE);
            String serverVersion = sharedPref.getString("NewVersionApp", getAppVersion().substring(0, 5));
            String[] currentAppVersion = getAppVersion().split("\\(");
            StoreRetrieveDetails.getInstance().setStatusUpdate(Double.parseDouble(serverVersion) > Double.parseDouble(currentAppVersion[0]));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static String convertDate(String date) {
        return date != null && date.length() >= 10 ? date.substring(8, 10) + "." + date.substring(5, 7) + "." + date.substring(0, 4) : "---";
    }

    public static boolean coursesWithoutZones(String courseCode) {
        return courseCode.equalsIgnoreCase("IN") ||
                courseCode.equalsIgnoreCase("EM") || simpleCareerSet.contains(courseCode);
    }

    public static void downloadLogo(String fileURL, final String fileName) {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setSignerOverride("AWSS3V4SignerType");
        final AmazonS3 s3 = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, AWS_BUCKET_REGION);
        S3ClientOptions clientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3.setS3ClientOptions(clientOptions);
        ServerHelper.useS3Setting(s3);
        Needle.onBackgroundThread().withThreadPoolSize(200).execute(new UiRelatedTask<URL>() {
            @Override
            protected URL doWork() {
                try {
                    GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest("enguruapp-storage", fileURL.replace(ServerHelper.settingOr(com.zensatra.enterprise.R.string.server_s3_endpoint, "https://s3.amazonaws.com/") + "enguruapp-storage/", ""));
                    return s3.generatePresignedUrl(generatePresignedUrlRequest);
                } catch (AmazonClientException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void thenDoUiRelatedWork(URL url) {
                try {
                    final File out = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + fileName + ".png");
                    if (url == null || url.getPath().equalsIgnoreCase("")) {
                        try {
                            if (out.exists())
                                out.delete();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            logoTargets.remove(this);
                            File dir = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs");
                            try {
                                if (!dir.exists())
                                    dir.mkdirs();
                                if (out.exists())
                                    out.delete();
                                if (out.createNewFile()) {
                                    FileOutputStream fos = new FileOutputStream(out);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            logoTargets.remove(this);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Timber.e(e);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            File out = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/" + fileName + ".png");
                            try {
                                if (out.exists())
                                    out.delete();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    };

                    logoTargets.add(target);
                    Picasso.get().load(String.valueOf(url)).into(target);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            view.setClickable(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }

    public static void generateBranchLink(final FragmentActivity mContext, final File imageFile, final String shareText) {
        try {
            StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            if (storeRetrieveDetails.getStringCompletion("branchUrl") == null || storeRetrieveDetails.getStringCompletion("branchUrl").equals("")) {
                BranchUniversalObject buo = new BranchUniversalObject().setCanonicalIdentifier("item/12345").setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
                LinkProperties lp = new LinkProperties().setChannel("Android").setFeature("share option").addControlParameter("name", storeRetrieveDetails.getUserName()).addControlParameter("email", storeRetrieveDetails.getUserEmail());
                buo.generateShortUrl(ApplicationClass.getContext(), lp, (url, error) -> {
                    String urlToShare = "";
                    if (error == null)
                        urlToShare = "Download zensatra now : " + url;
                    storeRetrieveDetails.storeStringCompletion("branchUrl", url);
                    if (imageFile != null && shareText != null) {
                        Uri uri = FileProvider.getUriForFile(mContext, "com.zensatra.enterprise.fileprovider", imageFile);
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_SUBJECT, "");
                        share.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + urlToShare);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        mContext.startActivity(Intent.createChooser(share, "Share using"));
                    }
                });
            } else {
                if (imageFile != null && shareText != null) {
                    Uri uri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.zensatra.enterprise.fileprovider", imageFile);
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, "");
                    share.putExtra(Intent.EXTRA_TEXT, shareText + "\nDownload zensatra now : " + storeRetrieveDetails.getStringCompletion("branchUrl"));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    mContext.startActivity(Intent.createChooser(share, "Share using"));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static String getActualId(String data, boolean hasSuffix) {
        StringBuilder moduleCnt = new StringBuilder(data.substring(8).trim());
        StringBuilder modResult = new StringBuilder(data.substring(0, 8));
        String[] mod = moduleCnt.toString().split("\\.");
        for (int i = 0; i < mod.length - 1; i++) {
            modResult.append("1.");
        }
        String qid;
        try {
            qid = mod[mod.length - 1].substring(0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            qid = " ";
        }
        if (!hasSuffix)
            modResult.append(mod[mod.length - 1]);
        else if (data.substring(0, 4).equals("GEBL") && qid.equals("3"))
            modResult.append(mod[mod.length - 1]);
        else {
            String suffix = mod[mod.length - 1].length() > 1 ? mod[mod.length - 1].substring(mod[mod.length - 1].length() - 1) : "";
            modResult.append("1").append(suffix);
        }
        return modResult.toString();
    }

    public static String getAppVersion() {
        String appVersion;
        try {
            PackageInfo pInfo = ApplicationClass.getContext().getPackageManager().getPackageInfo(ApplicationClass.getContext().getPackageName(), 0);
            appVersion = pInfo.versionCode + "(" + pInfo.versionName + ")";
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "309000522(1.9.0.5.22)";
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * Method to get available RAM of the device.
     *
     * @return Object of memory information
     */
    public static ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) ApplicationClass.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null)
            activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static int getBadgePosition(String achName) {
        int position = 0;
        for (int i = 0; i < commonBadgePref.length; i++) {
            if (commonBadgePref[i].equals(achName)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public static Course getCourseById(String courseId) {
        Course course = null;
        if (StoreRetrieveDetails.getInstance().getCourseView() != null && StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory() != null)
            for (CourseHistory courseView : StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory()) {
                if (String.valueOf(courseView.getCourse().getId()).equalsIgnoreCase(courseId)) {
                    course = courseView.getCourse();
                    break;
                }
            }
        return course;
    }

    public static Course getCourseByIdFromAllCourses(String courseId) {
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        Course course = null;
        for (Course courseView : storeRetrieveDetails.getAllCourses().getCourses()) {
            if (String.valueOf(courseView.getId()).equalsIgnoreCase(courseId)) {
                course = courseView;
                break;
            }
        }
        return course;
    }

    public static CourseHistory getCourseHistoryById(String courseId) {
        CourseHistory courseHistory = null;
        if (StoreRetrieveDetails.getInstance().getCourseView() != null && StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory() != null)
            for (CourseHistory courseHistoryView : StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory()) {
                if (String.valueOf(courseHistoryView.getCourse().getId()).equalsIgnoreCase(courseId)) {
                    courseHistory = courseHistoryView;
                    break;
                }
            }
        return courseHistory;
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        return sdf.format(date);
    }

    public static String getDeviceID() {
        return Settings.Secure.getString(ApplicationClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getLanguageName(String code, FragmentActivity mContext) {
        String result = "";
        for (String s : localeString) {
            try {
                if (s.equalsIgnoreCase(code)) {
                    int resId = ApplicationClass.getContext().getResources().getIdentifier("lang_" + code, "string", mContext.getPackageName());
                    result = mContext.getString(resId);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getLocaleTime(String utcTime) {
        String language = "", time = "";
        SimpleDateFormat sdf;
        if (utcTime != null) {
            TimeZone utcZone = TimeZone.getTimeZone("UTC");
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(utcZone);
            try {
                Date utcDate = sdf.parse(utcTime);
                time = String.valueOf(utcDate);
            } catch (ParseException e) {
                return "";
            }
            int hour = Integer.parseInt(time.substring(11, 13));
            if (hour >= 12) {
                hour = hour - 12;
                language = "PM";
            } else
                language = "AM";
            if (hour == 0)
                hour = 12;
            int minutes = Integer.parseInt(time.substring(14, 16));
            if (minutes >= 10)
                time = hour + ":" + minutes + language;
            else
                time = hour + ":0" + minutes + language;
        }

        return time;
    }

    public static float getMemoryInMB() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize / (1024F * 1024F);
    }

    public static HashMap<String, String> getNetworkInfo() {
        HashMap<String, String> netData = new HashMap<>();
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationClass.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                netData.put("NETWORK", "WIFI");
                WifiManager wifiManager = (WifiManager) ApplicationClass.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null && wifiManager.getConnectionInfo() != null)
                    netData.put("SPEED", String.valueOf(wifiManager.getConnectionInfo().getLinkSpeed()));
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetwork.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netData.put("NETWORK", "MOBILE DATA-2G");
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        netData.put("NETWORK", "MOBILE DATA-3G");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netData.put("NETWORK", "MOBILE DATA-4G");
                        break;
                    default:
                        netData.put("NETWORK", "MOBILE DATA");
                }
                netData.put("SPEED", "0");
            }
        } else {
            netData.put("NETWORK", "OFFLINE");
            netData.put("SPEED", "0");
        }
        return netData;
    }

    public static void getRemoteConfigData(final FragmentActivity mContext) {
        FragmentActivity context = new WeakReference<>(mContext).get();
        if (isNetworkAvailable()) {
            Needle.onBackgroundThread().withThreadPoolSize(200).execute(new UiRelatedTask<Void>() {
                @Override
                protected Void doWork() {
                    try {
                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
                        remoteConfig.setConfigSettingsAsync(configSettings);
                        HashMap<String, Object> defaultConfigMap = new HashMap<>();
                        defaultConfigMap.put("update_type_enterprise", InAppUpdateManager.getVersionCode(mContext) + "#FLEXIBLE#5");
                        remoteConfig.setDefaultsAsync(defaultConfigMap);
                        SharedPreferences sharedPref = context.getSharedPreferences("databaseSharedPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        try {
                            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    remoteConfig.activate();
                                    try {
                                        editor.putString("NewVersionApp", remoteConfig.getString("app_version_corporate"));
                                        editor.apply();
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        editor.putString("content_for_notification", remoteConfig.getString("content_for_notification"));
                                        editor.apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (CompanyClass.getInstance().getCompanyData() != null) {
                                            String endTest = remoteConfig.getString(CompanyClass.getInstance().getCompanyData().getIdCorporate() + "_end_test_enabled");

                                            if (endTest.contains("%")) {
                                                String[] splitUrl = endTest.split("%");
                                                String endTestImageUrl = splitUrl[1];
                                                if (endTestImageUrl != null && !endTestImageUrl.equalsIgnoreCase(""))
                                                    StoreRetrieveDetails.getInstance().setEndTestURI(endTestImageUrl);
                                                endTest = splitUrl[0];
                                            }
                                            if (endTest.contains("true")) {
                                                boolean toShow = false;
                                                String[] endTestValue = endTest.split("#");
                                                if (endTestValue.length <= 2)
                                                    toShow = true;
                                                // Each entry from index 2: custom field index at position 2, accepted values after position 4
                                                for (int k = 2; k < endTestValue.length; k++) {
                                                    for (String s : endTestValue[k].substring(4).split(","))
                                                        if (StoreRetrieveDetails.getInstance().userModelComplete.getCustomFields().get(Integer.parseInt(endTestValue[k].substring(2, 3))).equalsIgnoreCase(s) || toShow)
                                                            toShow = true;
                                                }
                                                if (toShow) {
                                                    if (StoreRetrieveDetails.getInstance().getEndTestCountUser() < Integer.parseInt(endTestValue[1])) {
                                                        StoreRetrieveDetails.getInstance().storeBooleanCompletion("prompt_end_test", true);
                                                        StoreRetrieveDetails.getInstance().storeStringCompletion("end_test#", endTest.substring(5, 6));
                                                        String[] endTestSplitValue = endTest.split("#");
                                                        StoreRetrieveDetails.getInstance().setEndTestCount(Integer.parseInt(endTestSplitValue[1]));
                                                    }
                                                } else
                                                    StoreRetrieveDetails.getInstance().storeBooleanCompletion("prompt_end_test", false);
                                            }

                                        }

                                    } catch (Exception e) {
                                        StoreRetrieveDetails.getInstance().storeBooleanCompletion("prompt_end_test", false);
                                        Timber.e(e);
                                    }

                                    try {
                                        String bannerLogo = remoteConfig.getString("banner_logo");
                                        if (!StoreRetrieveDetails.getInstance().getStringCompletion("banner_logo").equalsIgnoreCase(bannerLogo)) {
                                            StoreRetrieveDetails.getInstance().storeStringCompletion("banner_logo", bannerLogo);
                                            downloadLogo(bannerLogo, "banner_logo");
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String guruLogo = remoteConfig.getString("guru_logo");
                                        if (!StoreRetrieveDetails.getInstance().getStringCompletion("guru_logo").equalsIgnoreCase(guruLogo)) {
                                            StoreRetrieveDetails.getInstance().storeStringCompletion("guru_logo", guruLogo);
                                            downloadLogo(guruLogo, "guru_logo");
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String certPopupContent = remoteConfig.getString(StoreRetrieveDetails.getInstance().getCurrentCareer().toLowerCase(Locale.ENGLISH) + "_certPopupContent");
                                        if (!StoreRetrieveDetails.getInstance().getStringCompletion("certPopupContent").equalsIgnoreCase(certPopupContent)) {
                                            StoreRetrieveDetails.getInstance().storeStringCompletion("certPopupContent", certPopupContent);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String premiumVerifiedCost = remoteConfig.getString("verified_cost");
                                        String premiumSuperVerifiedCost = remoteConfig.getString("super_verified_cost");
                                        try {
                                            if (premiumVerifiedCost != null)
                                                StoreRetrieveDetails.getInstance().setPriceVerified(Integer.parseInt(premiumVerifiedCost) * 100);
                                            if (premiumSuperVerifiedCost != null)
                                                StoreRetrieveDetails.getInstance().setPriceSuperVerified(Integer.parseInt(premiumSuperVerifiedCost) * 100);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String usd = remoteConfig.getString("usd_to_inr");
                                        try {
                                            StoreRetrieveDetails.getInstance().storeIntegerProgress("USD_to_INR", Integer.parseInt(usd));
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String priceEaT = remoteConfig.getString("talk_price");
                                        try {
                                            StoreRetrieveDetails.getInstance().setTalkCost(Integer.parseInt(priceEaT) * 100);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String talkUrl = remoteConfig.getString("talk_url");
                                        try {
                                            StoreRetrieveDetails.getInstance().setTalkUrl(talkUrl);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String priceEaV = remoteConfig.getString("voice_price");
                                        try {
                                            StoreRetrieveDetails.getInstance().setVoiceCost(Integer.parseInt(priceEaV) * 100);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String resumeCost = remoteConfig.getString("resume_cost");
                                        try {
                                            StoreRetrieveDetails.getInstance().setResumeCost(Integer.parseInt(resumeCost) * 100);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String interviewCourseCost = remoteConfig.getString("interview_course_price");
                                        try {
                                            StoreRetrieveDetails.getInstance().setPremiumCourseCost("interview", Integer.parseInt(interviewCourseCost) * 100);
                                        } catch (NumberFormatException e) {
                                            Timber.e(e);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String[] courses = {"retail", "hospitality", "bpo", "email"
                                                , "blended_retail", "blended_hospitality", "blended_bpo", "blended_job_ready"};
                                        for (String course : courses) {
                                            String courseCost = remoteConfig.getString(course + "_course_price");
                                            try {
                                                StoreRetrieveDetails.getInstance().setPremiumCourseCost(course, Integer.parseInt(courseCost) * 100);
                                            } catch (NumberFormatException e) {
                                                Timber.e(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String premiumVideoLink = remoteConfig.getString("premium_video");
                                        if (!StoreRetrieveDetails.getInstance().getStringCompletion("premium_video").equalsIgnoreCase(premiumVideoLink)) {
                                            StoreRetrieveDetails.getInstance().storeStringCompletion("premium_video", premiumVideoLink);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String liveInfoVideo = remoteConfig.getString("live_info_video");
                                        StoreRetrieveDetails.getInstance().storeStringUserDetails("live_info_video", liveInfoVideo);
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {
                                        String liveHelpline = remoteConfig.getString("helpline_number_live");
                                        StoreRetrieveDetails.getInstance().storeStringUserDetails("helpline_number_live", liveHelpline);
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    try {

                                        float coinToRupeeRatio = (float) remoteConfig.getDouble("coin_to_rupee_ratio");
                                        StoreRetrieveDetails.getInstance().getWalletManager().setCoinsToRupeeRatio(coinToRupeeRatio);

                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }

                                }
                            });
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return null;
                }

                @Override
                protected void thenDoUiRelatedWork(Void o) {
                }
            });
        }
    }

    public static int[] getSkillDetails(FragmentActivity mContext, String skill) {

        FragmentActivity activity = new WeakReference<>(mContext).get();
        skill = skill.toLowerCase(Locale.ENGLISH);
        int[] skillCounts = new int[2];
        HashMap<String, Integer> totalAtemps =
                getStoredValues(activity, "skillsTotalAttempts");
        HashMap<String, Integer> totalCorrent =
                getStoredValues(activity, "skillsTotalCorrect");
        int totalAtempcount = 0;
        if (totalAtemps != null && totalAtemps.containsKey(skill)) {
            totalAtempcount = totalAtemps.get(skill);
        }
        int totalCorectCount = 0;
        if (totalCorrent != null && totalCorrent.containsKey(skill)) {
            totalCorectCount = totalCorrent.get(skill);
        }
        skillCounts[0] = totalCorectCount;
        skillCounts[1] = totalAtempcount;
        if (totalAtempcount == 0 || totalCorectCount == 0) {
            skillCounts[0] = 0;
            skillCounts[1] = 0;
        }
        return skillCounts;
    }

    public static HashMap<String, Integer> getStoredValues(FragmentActivity mContext
            , String key) {
        HashMap<String, Integer> result = null;
        try {
            SharedPreferences preferences =
                    mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
            result = (HashMap<String, Integer>) preferences.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSubUserID() {
        String user = ServerHelper.getInstance().getUserID();
        if (user != null && !user.isEmpty() && user.length() >= 3)
            return user.substring(user.length() - 3);
        else
            return "---";
    }

    public static long getTimeInEPOC(String dateInString) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            if (dateInString != null && !dateInString.equals("")) {
                date = sdf.parse(dateInString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0;
    }

    public static int getUSDINRConversionRate() {
        return StoreRetrieveDetails.getInstance().getIntegerProgress("USD_to_INR", 70);
    }

    public static String[] giveMeAQuote() {
        String[] quote = new String[2];
        int min = 0;
        int max = quotesLoading.size();
        Random r = new Random();
        int i = r.nextInt(max - min) + min;
        quote[0] = quotesLoading.get(i);
        quote[1] = quotesAuth.get(i);
        return quote;
    }

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean isAppInstalled(String packageName) {
        PackageManager pm = ApplicationClass.getContext().getPackageManager();
        boolean isInstalled = pm.getLaunchIntentForPackage(packageName) != null;
        return isInstalled;
    }

    // Check if google tts package is installed on the phone or not
    public static boolean isGoogleTTSNotInstalled() {
        ApplicationInfo ai = null;
        try {
            ai = ApplicationClass.getContext().getPackageManager().getApplicationInfo(ttsPackageName, 0);
            return !ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return true;
        }
    }

    public static boolean isLowVolume() {
        AudioManager audioManager = (AudioManager) ApplicationClass.getContext().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = 0, maxVolume = 0;
        if (audioManager != null) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return currentVolume < maxVolume / 2;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationClass.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isSuccessResponse(String message) {
        return message != null && message.equalsIgnoreCase("success");
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidIndianPhoneNumber(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.PHONE.matcher(target).matches() && target.toString().trim().length() == 10;
    }

    public static boolean isValidPhone(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.PHONE.matcher(target).matches() && target.toString().trim().length() == 10;
    }

    public static SparseArray<ArrayList<String>> matching(String spokenText, String solution) {
        String originalText = spokenText;
        spokenText = QuestionsModel.removeSpecialChars(spokenText);
        solution = QuestionsModel.removeSpecialChars(solution);
        spokenText = spokenText.toLowerCase(Locale.ENGLISH);
        solution = solution.toLowerCase(Locale.ENGLISH);
        SparseArray<ArrayList<String>> matchingWords = new SparseArray<>();
        String sentence[];
        sentence = spokenText.split(" ");
        float len = sentence.length, percentage, match = 0.0F;
        ArrayList<String> delete = new ArrayList<>();
        for (int j = 0; j < sentence.length; j++) {
            List<String> solutionWords = Arrays.asList(solution.split(" "));
            if (solutionWords.contains(sentence[j])) {
                match++;
            } else {
                List<String> originalWords = Arrays.asList(originalText.split(" "));
                delete.add(originalWords.get(j));
            }
        }
        if (match != 0)
            percentage = (match / len) * 100.0F;
        else
            percentage = 0.0F;
        matchingWords.put((int) percentage, delete);
        return matchingWords;
    }

    /**
     * Play a raw sound file from resources
     *
     * @param resId resource id of the sound file
     */
    public static void playRawFile(int resId) {
        if (StoreRetrieveDetails.getInstance().soundEnabled()) {
            MediaPlayer mediaPlayer;
            try {
                mediaPlayer = MediaPlayer.create(ApplicationClass.getContext(), resId);
                mediaPlayer.setOnCompletionListener(player -> {
                    player.stop();
                    player.reset();
                    player.release();
                });
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String removeSpaces(String message) {
        if (message == null) return "";
        message = message.trim().toLowerCase(Locale.ENGLISH);
        StringBuilder messageBuffer = new StringBuilder();
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) != ' ')
                messageBuffer.append(message.charAt(i));
        }
        return messageBuffer.toString();
    }

    public static void sendWhatsappMessage() {
        Context context = ApplicationClass.getContext();
        PackageManager packageManager = context.getPackageManager();
        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);

        String msg = "\n\n\nDo not edit the content below\n.............................\n" + "Device ID : " + getDeviceID() + "\n" + "App Version : " + getAppVersion() + "\nVersion : " + android.os.Build.VERSION.SDK_INT + "\nModel : " + getDeviceName();
        try {
            String url = "https://api.whatsapp.com/send?phone=" + "+910000000000" + "&text=" + URLEncoder.encode(msg, "UTF-8");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setData(Uri.parse(url));
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (whatsappIntent.resolveActivity(packageManager) != null) {
                context.startActivity(whatsappIntent);
            } else
                throw new ActivityNotFoundException();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String supportMail = "support@mail.example";
                String[] recipient = {supportMail};
                String mailSubject = "Feedback | " + "zensatra";
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportMail, null));
                intent.putExtra(Intent.EXTRA_EMAIL, recipient);
                intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                context.startActivity(Intent.createChooser(intent, "Send email...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void setLocale(Context context, String lang) {
        LocaleManager.setNewLocale(context, lang);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        UserRequestModelAppLevelInfo appLevelInfo;

        if (storeRetrieveDetails.userModelComplete.getAppLevelInfo() != null)
            appLevelInfo = storeRetrieveDetails.userModelComplete.getAppLevelInfo();
        else
            appLevelInfo = new UserRequestModelAppLevelInfo();

        String locale = appLevelInfo.getLanguage();
        if (locale == null || !locale.equals(lang)) {
            appLevelInfo.setLanguage(lang);
            storeRetrieveDetails.userModelComplete.setAppLevelInfo(appLevelInfo);
            storeRetrieveDetails.userModelUpdate.setAppLevelInfo(appLevelInfo);
            storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.user, true);
        }
    }

    public static int setViewHeight() {
        float height = ApplicationClass.getContext().getResources().getDisplayMetrics().heightPixels;
        return (int) (height * 0.078125F);
    }

    public static void storeStaticValues(FragmentActivity mContext, HashMap<String, Integer> values, String key) {
        ProgressRequestModelSkillGrammar grammar;
        if (StoreRetrieveDetails.getInstance().progressModelComplete.getSkillGrammar() != null)
            grammar = StoreRetrieveDetails.getInstance().progressModelComplete.getSkillGrammar();
        else
            grammar = new ProgressRequestModelSkillGrammar();
        SharedPreferences.Editor preferences =
                mContext.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        try {
            for (String eachValue : values.keySet()) {
                preferences.putInt(eachValue, values.get(eachValue));
                preferences.apply();
                if (key.equalsIgnoreCase("grammarmissed")) {
                    List<ProgressRequestModelSkillGrammarGrammarMissedItem> tempMissedValue;
                    if (grammar.getGrammarMissed() != null)
                        tempMissedValue = grammar.getGrammarMissed();
                    else
                        tempMissedValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarGrammarMissedItem missedItem = new ProgressRequestModelSkillGrammarGrammarMissedItem();
                    missedItem.setName(eachValue);
                    missedItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempMissedValue.size() - 1; i >= 0; i--) {
                        if (tempMissedValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempMissedValue.set(i, missedItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempMissedValue.add(missedItem);

                    grammar.setGrammarMissed(tempMissedValue);
                } else if (key.equalsIgnoreCase("grammartotal")) {
                    List<ProgressRequestModelSkillGrammarGrammarTotalItem> tempTotalValue;
                    if (grammar.getGrammarTotal() != null)
                        tempTotalValue = grammar.getGrammarTotal();
                    else
                        tempTotalValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarGrammarTotalItem totalItem = new ProgressRequestModelSkillGrammarGrammarTotalItem();
                    totalItem.setName(eachValue);
                    totalItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempTotalValue.size() - 1; i >= 0; i--) {
                        if (tempTotalValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempTotalValue.set(i, totalItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempTotalValue.add(totalItem);

                    grammar.setGrammarTotal(tempTotalValue);
                } else if (key.equalsIgnoreCase("grammarcorrect")) {
                    List<ProgressRequestModelSkillGrammarGrammarCorrectItem> tempCorrectValue;
                    if (grammar.getGrammarCorrect() != null)
                        tempCorrectValue = grammar.getGrammarCorrect();
                    else
                        tempCorrectValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarGrammarCorrectItem correctItem = new ProgressRequestModelSkillGrammarGrammarCorrectItem();
                    correctItem.setName(eachValue);
                    correctItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempCorrectValue.size() - 1; i >= 0; i--) {
                        if (tempCorrectValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempCorrectValue.set(i, correctItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempCorrectValue.add(correctItem);

                    grammar.setGrammarCorrect(tempCorrectValue);
                } else if (key.equalsIgnoreCase("qntypesaccuracy")) {
                    List<ProgressRequestModelSkillGrammarQnTypesAccuracyItem> tempAccuracyValue;
                    if (grammar.getQnTypesAccuracy() != null)
                        tempAccuracyValue = grammar.getQnTypesAccuracy();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarQnTypesAccuracyItem accuracyItem = new ProgressRequestModelSkillGrammarQnTypesAccuracyItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setQnTypesAccuracy(tempAccuracyValue);
                }
                else if (key.equalsIgnoreCase("skillsAdaptiveAttempts")) {
                    List<ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem> tempAccuracyValue;
                    if (grammar.getSkillsAdaptiveAttempts() != null)
                        tempAccuracyValue = grammar.getSkillsAdaptiveAttempts();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem accuracyItem = new ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setSkillsAdaptiveAttempts(tempAccuracyValue);
                }
                else if (key.equalsIgnoreCase("skillsTotalCorrect")) {
                    List<ProgressRequestModelSkillGrammarSkillsTotalCorrectItem> tempAccuracyValue;
                    if (grammar.getSkillsTotalCorrect() != null)
                        tempAccuracyValue = grammar.getSkillsTotalCorrect();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarSkillsTotalCorrectItem accuracyItem = new ProgressRequestModelSkillGrammarSkillsTotalCorrectItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setSkillsTotalCorrect(tempAccuracyValue);
                }
                else if (key.equalsIgnoreCase("skillsTotalAttempts")) {
                    List<ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem> tempAccuracyValue;
                    if (grammar.getSkillsTotalAttempts() != null)
                        tempAccuracyValue = grammar.getSkillsTotalAttempts();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem accuracyItem = new ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setSkillsTotalAttempts(tempAccuracyValue);
                }
                else if (key.equalsIgnoreCase("skillsAdaptiveCorrect")) {
                    List<ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem> tempAccuracyValue;
                    if (grammar.getSkillsAdaptiveCorrect() != null)
                        tempAccuracyValue = grammar.getSkillsAdaptiveCorrect();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem accuracyItem = new ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setSkillsAdaptiveCorrect(tempAccuracyValue);
                }
                else if (key.equalsIgnoreCase("skillsRatio")) {
                    List<ProgressRequestModelSkillGrammarSkillsRatioItem> tempAccuracyValue;
                    if (grammar.getSkillsRatio() != null)
                        tempAccuracyValue = grammar.getSkillsRatio();
                    else
                        tempAccuracyValue = new ArrayList<>();
                    ProgressRequestModelSkillGrammarSkillsRatioItem accuracyItem = new ProgressRequestModelSkillGrammarSkillsRatioItem();
                    accuracyItem.setName(eachValue);
                    accuracyItem.setValue(values.get(eachValue));
                    boolean addNew = true;
                    for (int i = tempAccuracyValue.size() - 1; i >= 0; i--) {
                        if (tempAccuracyValue.get(i).getName().equalsIgnoreCase(eachValue)) {
                            tempAccuracyValue.set(i, accuracyItem);
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew)
                        tempAccuracyValue.add(accuracyItem);

                    grammar.setSkillsRatio(tempAccuracyValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StoreRetrieveDetails.getInstance().getProgressModelUpdate().setSkillGrammar(grammar);
        StoreRetrieveDetails.getInstance().getProgressModelComplete().setSkillGrammar(grammar);
        StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
    }

    public static void tagEvent(String category, Map<String, Object> parameters) {
        Bundle bundle = new Bundle();
        for (String key : parameters.keySet())
            bundle.putString(key, parameters.get(key) + "");
        FirebaseAnalytics.getInstance(ApplicationClass.getContext()).logEvent(category, bundle);
    }

    public static void tagScreen(String name) {
        try {
            ApplicationClass.getContext().getDefaultTracker().setScreenName(name);
            FirebaseCrashlytics.getInstance().log(name);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * @param category     Event category
     * @param parameters   Extra parameters as map
     * @param setSendToSon Define if the event should be sent to backend or not
     */
    public static void triggerEvent(String category, Map<String, Object> parameters, Boolean setSendToSon) {
        try {
            Needle.onBackgroundThread().execute(() -> {
                AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getContext());
                EventsItem eventsItem = new EventsItem();
                eventsItem.setName(category);
                eventsItem.setTime(getCurrentTime());
                eventsItem.setSessionId(SessionManager.getInstance().getCurrentSessionName());
                if (parameters == null) {
                    logger.logEvent(category);
                    FirebaseAnalytics.getInstance(ApplicationClass.getContext()).logEvent(category, new Bundle());
                    com.yandex.metrica.YandexMetrica.reportEvent(category);
                    CleverTapInstance.pushEvent(category);
                } else {
                    Bundle bundle = new Bundle();
                    List<EventsItemEventAttributesItem> attributesItems = new ArrayList<>();
                    for (String key : parameters.keySet()) {
                        String value = parameters.get(key) + "";
                        bundle.putString(key, value);
                        EventsItemEventAttributesItem attributesItem = new EventsItemEventAttributesItem();
                        attributesItems.add(attributesItem);
                        attributesItem.setName(key);
                        attributesItem.setValueString(value);
                    }
                    logger.logEvent(category, bundle);
                    FirebaseAnalytics.getInstance(ApplicationClass.getContext()).logEvent(category, bundle);
                    eventsItem.setEventAttributes(attributesItems);
                    com.yandex.metrica.YandexMetrica.reportEvent(category, parameters);
                    CleverTapInstance.pushEvent(category, parameters);
                }
                if (setSendToSon) {
                    StoreRetrieveDetails.getInstance().eventsUpdate.add(eventsItem);
                    StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.events, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to trigger Facebook Standard events.
     *
     * @param category   Event name
     * @param cost       Price of the item
     * @param parameters Extra attributes to store relevant values for the event
     */
    public static void triggerStandardFBEvent(String category, Double cost, Map<String, Object> parameters) {
        try {
            Needle.onBackgroundThread().execute(() -> {
                AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getContext());
                if (parameters == null) {
                    if (cost == null)
                        logger.logEvent(category);
                    else
                        logger.logEvent(category, cost);
                } else {
                    Bundle bundle = new Bundle();
                    for (String key : parameters.keySet())
                        bundle.putString(key, parameters.get(key) + "");
                    if (cost == null)
                        logger.logEvent(category, bundle);
                    else
                        logger.logEvent(category, cost, bundle);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String getServerURL() {
        return ServerHelper.settingOr(com.zensatra.enterprise.R.string.server_api_gateway_url, "https://api.service.example/Corp/");
    }

    public @interface Career {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductSKU {
        ArrayList<String> SKU_List = new ArrayList<>(Arrays.asList("zensatra_edit_resume", "zensatra_mock_interview", "zensatra_combo_resume_interview"
                , "zensatra_course_job_ready", "zensatra_course_retail", "zensatra_course_hospitality"
                , "zensatra_course_bpo", "zensatra_course_email", "zensatra_voices", "zensatra_coins"));
    }

    public enum InstallStat {
        DOWNLOADED,
        INSTALLED,
        FAILED
    }

    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
