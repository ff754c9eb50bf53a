/*
 * Runs one lesson or placement session. It builds an array of question entries for the current
 * set, steps through it as answers arrive, and writes in adaptive follow-up questions. It also
 * keeps coins, lives and per-skill and per-grammar accuracy counts. Each real entry in set is an
 * 11-character question ID, then a two-character classification such as G1, G2 or V1, then a
 * question-type code, and most methods cut these parts out by fixed offsets. A caller supplies
 * setID and the accuracy maps through the setters, calls initSet or getPlacementQuestionSet, then
 * calls proceedToNext or placementProceed once per answer; those write upcoming entries into set
 * and advance currentCount. Adaptive picks go through getNewClassification, which chooses grammar
 * or vocabulary, and getNewQnType, which targets the weakest under-served skill.
 */
package com.zensatra.enterprise.lesson;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import timber.log.Timber;

/**
 * Holds the state of one session. wrongLimit and totalCount are static, so initSet on one instance
 * changes the values every other instance reads.
 */
public class ThemeViewModel extends AndroidViewModel {

    private DatabaseHelper dbHelper;
    private StoreRetrieveDetails storeRetrieveDetails;
    private CompanyClass company;
    /**
     * Number of static questions the database reports for the set prefix.
     */
    private int setCount;
    /**
     * Question entries in play order. IN-career sets also hold three-character placeholders such
     * as "A01", which proceedToNext later overwrites with real adaptive entries.
     */
    private String[] set;
    /**
     * Loop counter kept as a field and shared by initSet and getPosition. The review-practice fill
     * in initSet also writes at whatever value it currently holds.
     */
    private int index;
    /**
     * Starts at 3 and is recomputed by initSet. If no testing-out, review or difficulty branch
     * matches there, it keeps the value left by the previous set.
     */
    private static int wrongLimit = 3;
    private static int totalCount = 8;
    /**
     * currentCount is the index of the question now on screen. wrongCount counts wrong answers,
     * and in static sets it also picks the slot where the next adaptive question is appended
     * (staticCount + wrongCount).
     */
    int currentCount, wrongCount;
    private int coins = 0;
    private int bonusCoins;
    private String bonusEvent;
    /**
     * Copied from wrongLimit when the object is built; initSet refreshes both this value and
     * mLivesRemaining after it recomputes wrongLimit.
     */
    private int TOTAL_LIVES = wrongLimit;
    public String setID;
    private int mLivesRemaining = TOTAL_LIVES;
    /**
     * The classification chosen most recently. getNewQnType reads this field to decide whether
     * image types are offered and whether T2 is dropped, so it must be assigned before that call.
     */
    private String newClassification;
    /**
     * Pieces of a question ID: a six-character set code, then "QE", then "S" for static or "A" for
     * adaptive at index 8, then a two-digit number.
     */
    private String qnLabel = "QE", staticQ = "S", adaptiveQ = "A";
    private WalletManager walletManager;

    // To classify the question type
    private ArrayList<String> qnTypeAll = new ArrayList<>(Arrays.asList("T1", "A6", "A1", "A3"));
    /**
     * Image types, added to the candidates only when the database allows images and the chosen
     * classification is V1.
     */
    private ArrayList<String> qnTypeImages = new ArrayList<>(Arrays.asList("I2", "I4"));
    /**
     * Jumbled type, added when the database flag at index 2 is set and removed again for V1
     * questions.
     */
    private ArrayList<String> qnTypeJumbled = new ArrayList<>(Collections.singletonList("T2"));

    /**
     * Overwritten on every getNewClassification call. getGrammarClassification and
     * getVocabClassification read it, so they are valid only after that assignment.
     */
    private ArrayList<String> acceptedClassificationsType;
    /**
     * Rebuilt from scratch on each getNewQnType call, from the skills that the remaining candidate
     * types cover.
     */
    private ArrayList<String> skillTypeAllowed;

    /**
     * The grammar maps are keyed by grammar-type names read from database columns 0 and 1. The
     * setters store the caller's map objects, and this class updates those same objects in place.
     */
    private HashMap<String, Integer> grammarCorrect;
    /**
     * Counts how often a grammar type was allowed but the other type was chosen.
     * resetMissedGrammar sets the count back to 0 when the type is picked.
     */
    private HashMap<String, Integer> grammarMissed;
    private HashMap<String, Integer> grammarTotal;

    /**
     * Despite its name, this map counts attempts per question-type code, whether the answer was
     * right or wrong. getNewQnType prefers the type with the smallest count.
     */
    private HashMap<String, Integer> qnTypesAccuracy;
    /**
     * Target share, in percent, of adaptive attempts for each skill. A skill whose actual share is
     * below this target is favoured for the next adaptive question.
     */
    private HashMap<String, Integer> skillsRatio;
    private HashMap<String, Integer> skillsTotalAttempts;
    private HashMap<String, Integer> skillsTotalCorrect;
    private HashMap<String, Integer> skillsAdaptiveAttempts;
    private HashMap<String, Integer> skillsAdaptiveCorrect;
    /**
     * Both maps hold fractions from 0 to 1, not percentages; for example, 3 correct of 4 is stored
     * as 0.75.
     */
    private HashMap<String, Float> skillsPercent;
    private HashMap<String, Float> skillsPercentOriginal;


    public boolean isCorrect = false;
    /**
     * Number of static questions in the set. It is 0 for review and grammar sets, which turns off
     * the half-step rule in getProgressValue.
     */
    private int staticCount;
    /**
     * Recently returned question types. getNewQnType trims it so that at most the two most recent
     * types are excluded from the next pick.
     */
    private ArrayList<String> prevQnType = new ArrayList<>();
    /**
     * Kept as a float so that getProgressValue can take back half a step.
     */
    private float progress = 0;
    private boolean endSet = false;
    /**
     * Counts extra questions asked after placement. It starts at 1, so the first extra question is
     * number 02.
     */
    private int placedQN = 1;
    private String placementQn = "PTGQ01QES";
    /**
     * Index into levelList of the level now being tested. It starts at 1, which is "EL".
     */
    private int levelPos = 1;
    /**
     * Career prefix for placement IDs. The value "ct" lets the level climb to index 5; other
     * values stop at index 3.
     */
    private String placement = "PT";

    /**
     * Ordered placement levels. setValuesWrongPlacement may replace this with a shorter copy,
     * which removes higher levels for the rest of the placement.
     */
    private String[] levelList = {"BL", "EL", "PL", "IL", "UL", "AL"};
    /**
     * Per-level correct and wrong counts. getPlacementQuestionSet must zero them first, because
     * the placement steps unbox get(...) + 1 on these keys.
     */
    private HashMap<String, Integer> levelPTCorrect = new HashMap<>();
    private HashMap<String, Integer> levelPTWrong = new HashMap<>();
    private Application application;


    /**
     * Gets the shared store, database helper and company singletons, and the wallet that credits
     * coins.
     */
    public ThemeViewModel(Application application) {
        super(application);
        this.application = application;
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        dbHelper = DatabaseHelper.getInstance();
        company = CompanyClass.getInstance();
        walletManager = storeRetrieveDetails.getWalletManager();
        // setTxnEvent has an empty body. setBonusEvent fixes the event name that addBonus passes
        // to the wallet.
        setTxnEvent("QUESTION");
        setBonusEvent("BONUS_QUESTION");
    }

    /**
     * Prevents duplicates in skillTypeAllowed when several candidate types belong to the same
     * skill.
     */
    private void addToList(String skill) {
        if (!skillTypeAllowed.contains(skill))
            skillTypeAllowed.add(skill);
    }

    /**
     * Returns the grammar type with the lower accuracy, so the weaker one is practised. On a tie,
     * nextInt(100) gives 0–99: values 51–99 (49 cases) return G1, and 0–50 (51 cases) return G2.
     */
    private String checkGrammarAccuracy(int accuracyG1, int accuracyG2) {
        if (accuracyG1 < accuracyG2) {
            return "G1";
        } else if (accuracyG1 > accuracyG2) {
            return "G2";
        } else {
            // Equal accuracy, randomise
            Random random = new Random();
            int randomNumber = random.nextInt(100);
            return randomNumber > 50 ? "G1" : "G2";
        }
    }

    /**
     * Reads every column of the first row as a string and then closes the cursor. Index 0 holds
     * the grammar-type name behind G1 and index 1 the name behind G2. A null cursor or one with no
     * rows gives an empty list and is not closed here.
     */
    private ArrayList<String> getAcceptedClassifications(Cursor acceptedClassifications) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (acceptedClassifications != null && acceptedClassifications.moveToFirst()) {
            for (int i = 0; i < acceptedClassifications.getColumnCount(); i++) {
                arrayList.add(acceptedClassifications.getString(i));
            }
            acceptedClassifications.close();
        }
        return arrayList;
    }

    /**
     * Turns the first three columns into flags: non-empty column 0 means G1 is allowed, column 1
     * means G2, column 2 means V1. The cursor is left open so the caller can pass it on. If any
     * read throws, the remaining checks are skipped and the list stays partial.
     */
    private ArrayList<String> getAcceptedClassificationsType(Cursor acceptedClassifications) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (acceptedClassifications != null) {
            acceptedClassifications.moveToFirst();
            try {
                if (!acceptedClassifications.getString(0).equals(""))
                    arrayList.add("G1");
                if (!acceptedClassifications.getString(1).equals(""))
                    arrayList.add("G2");
                if (!acceptedClassifications.getString(2).equals(""))
                    arrayList.add("V1");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return arrayList;
    }

    /**
     * Gives a truncated integer percentage; for example, 2 correct of 3 gives 66.67, which becomes
     * 66. An unknown type or a zero count gives 0.
     */
    private Integer getAccuracy(String gType) {
        if (grammarCorrect.containsKey(gType) && grammarTotal.containsKey(gType)) {
            int correctCount = grammarCorrect.get(gType);
            int totalCount = grammarTotal.get(gType);

            if (correctCount == 0 || totalCount == 0)
                return 0;

            float floatPercentage = ((float) correctCount / (float) totalCount) * 100;
            return (int) floatPercentage;
        }
        return 0;
    }


    /**
     * Builds a review set from the three course sets just before the current one; for example, a
     * current position of 5 uses positions 2, 3 and 4. Each of those sets gets one adaptive
     * question for every static question it has. An ID looks like set code + "QEA03".
     */
    private String[] getAdaptiveSet(String currentSet) {
        ArrayList<String> questionSet = new ArrayList<>();
        CourseInfo courseInfo = CourseInfo.getInstance();
        List<String> setIDs = courseInfo.getSetIDList();
        int currentIndex = setIDs.indexOf(currentSet.substring(0, 6));
        List<String> sets = setIDs.subList(currentIndex - 3, currentIndex);
        for (String set : sets) {
            int maxStatics = dbHelper.getSetCount(set + qnLabel + staticQ);
            for (int i = 1; i <= maxStatics; i++) {
                String qnID = set + qnLabel + adaptiveQ + String.format(Locale.US, "%02d", i);

                // Stores the classification in the field before getNewQnType is called, because
                // that method reads newClassification.
                newClassification = getNewClassification(qnID, true);
                resetMissedGrammar(qnID, newClassification);

                questionSet.add(qnID + newClassification + getNewQnType(qnID));
            }
        }

        return questionSet.toArray(new String[0]);
    }

    /**
     * When both G1 and G2 are allowed, selectGrammarType decides and closes the cursor itself.
     * Otherwise the fixed preference is G1, then G2, then V1, and the cursor is closed here.
     */
    private String getGrammarClassification(Cursor cursor) {
        String classification;
        if (acceptedClassificationsType.contains("G1") && acceptedClassificationsType.contains("G2")) {
            classification = selectGrammarType(cursor);
        } else {
            classification = (acceptedClassificationsType.contains("G1") ? "G1" : (acceptedClassificationsType.contains("G2") ? "G2" : "V1"));
            if (cursor != null)
                cursor.close();
        }
        return classification;
    }

    /**
     * Gives each grammar classification of the level an equal share of 10 questions. With 3
     * classifications, 10/3 truncates to 3 each, so the running targets are 3, 6 and 9 questions.
     */
    private String[] getGrammarQuestionSet(String grammarSetID) {
        String initialSetID = grammarSetID.substring(0, 6);
        String grammarLevel = dbHelper.getAppSetID(initialSetID);
        String[] grammarClassificationsForCurrentSet = dbHelper.getGrammarClassificationsForSetID(grammarLevel);
        int numQuestionsToPick = 10 / grammarClassificationsForCurrentSet.length;
        List<String> questions = new ArrayList<>();
        for (int i = 0; i < grammarClassificationsForCurrentSet.length; i++) {
            String grammarClassification = grammarClassificationsForCurrentSet[i];
            // Running target for all classifications handled so far; the shortfall against it is
            // passed as the limit for each fallback query.
            int expectedNumberOfQuestions = (i + 1) * numQuestionsToPick;
            questions.addAll(getSameLevelGrammarQuestionSet(grammarLevel, grammarClassification, numQuestionsToPick));
            Timber.e("GrammarSet1 %s", questions);
            // Fallback order when a classification is short: earlier sets excluding the current
            // one, then later sets excluding it, then earlier sets including it, then later sets
            // including it.
            if (questions.size() < expectedNumberOfQuestions) {
                int currentSetIndex = CourseInfo.getInstance().getSetIDPosition(initialSetID);
                questions.addAll(getGrammarQuestionsFromPreviousLevels(grammarClassification, expectedNumberOfQuestions - questions.size(), currentSetIndex, true));
                Timber.e("GrammarSet2 %s", questions);
                if (questions.size() < expectedNumberOfQuestions)
                    questions.addAll(getGrammarQuestionsFromLaterLevels(grammarClassification, expectedNumberOfQuestions - questions.size(), currentSetIndex, true));
                Timber.e("GrammarSet3 %s", questions);
                if (questions.size() < expectedNumberOfQuestions)
                    questions.addAll(getGrammarQuestionsFromPreviousLevels(grammarClassification, expectedNumberOfQuestions - questions.size(), currentSetIndex, false));
                Timber.e("GrammarSet4 %s", questions);
                if (questions.size() < expectedNumberOfQuestions)
                    questions.addAll(getGrammarQuestionsFromLaterLevels(grammarClassification, expectedNumberOfQuestions - questions.size(), currentSetIndex, false));
                Timber.e("GrammarSet5 %s", questions);
            }

            // Entries of 13 characters or fewer hold only an ID and a classification, so a
            // question type is added from the first 11 characters. The loop runs over the whole
            // list after each classification, and entries that already carry a type are longer, so
            // they are left alone.
            for (int j = 0; j < questions.size(); j++) {
                String qs = questions.get(j);
                if (qs.length() <= 13)
                    questions.set(j, qs + getNewQnType(qs.substring(0, 11)));
            }
        }


        Timber.e("GrammarSet final %s", questions);

        return questions.toArray(new String[0]);
    }

    private ArrayList<String> getGrammarQuestionsFromLaterLevels(String grammarClassification, int limit, int currentSetIndex, boolean excludeCurrent) {
        return dbHelper.getGrammarQuestionsFromSetRangeForClassification(false, currentSetIndex, grammarClassification, limit, excludeCurrent);
    }

    private ArrayList<String> getGrammarQuestionsFromPreviousLevels(String grammarClassification, int limit, int currentSetIndex, boolean excludeCurrent) {
        return dbHelper.getGrammarQuestionsFromSetRangeForClassification(true, currentSetIndex, grammarClassification, limit, excludeCurrent);
    }

    /**
     * A true mainQuestion switches kind: a vocabulary static question leads to a grammar pick and
     * the reverse. A false mainQuestion keeps the same kind; for example, a V1 static with false
     * returns a vocabulary classification.
     */
    private String getNewClassification(String currentQuestionID, Boolean mainQuestion) {
        // Get static classification type
        final String staticClassificationType;
        // Testing-out and review-practice sets have no static entry to read, so they are treated
        // as vocabulary.
        if (!isNormalSet())
            staticClassificationType = "V1";
        else
            staticClassificationType = getStaticClassification(currentQuestionID);

        // Get accepted classifications from the database
        Cursor cursor = dbHelper.getAdaptiveClassifications(currentQuestionID);
        // Must run before the get*Classification calls below, which read
        // acceptedClassificationsType and receive the same cursor.
        acceptedClassificationsType = getAcceptedClassificationsType(cursor);

        // Set classification based on static question classification
        if (mainQuestion) {
            if (staticClassificationType.equals("V1") || staticClassificationType.equals("V2"))
                return getGrammarClassification(cursor);
            else
                return getVocabClassification(cursor);
        } else {
            if (staticClassificationType.equals("V1") || staticClassificationType.equals("V2"))
                return getVocabClassification(cursor);
            else
                return getGrammarClassification(cursor);
        }
    }

    /**
     * Picks the question type for an adaptive question. It starts from the base types plus any the
     * database allows, drops recently used ones, chooses the skill most in need, and returns that
     * skill's least-attempted type.
     */
    private String getNewQnType(String currentQnID) {
        ArrayList<String> tempArrayList = new ArrayList<>(qnTypeAll);

        // For tracking which qn type are allowed
        skillTypeAllowed = new ArrayList<>();

        // Add accepted qn types
        Boolean[] acceptedQnTypes = dbHelper.getAcceptedQnTypes(currentQnID);
        try {
            if (acceptedQnTypes[0] && newClassification.equals("V1"))
                tempArrayList.addAll(qnTypeImages);
            if (acceptedQnTypes[2])
                tempArrayList.addAll(qnTypeJumbled);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the history at two entries before the removal. One entry is added at the end, so
        // each call excludes at most the last two returned types.
        if (prevQnType.size() > 2) {
            prevQnType.remove(0);
        }
        tempArrayList.removeAll(prevQnType);

        if (tempArrayList.size() != 0)
            tempArrayList.removeAll(prevQnType);

        //  Remove T2 qn type if classification is V1
        if (newClassification != null) {
            if (newClassification.toLowerCase(Locale.ENGLISH).equals("v1"))
                tempArrayList.remove("T2");
        }

        // Collects the skills that the remaining candidate types cover. A type listed under
        // several skills adds each of those skills.
        for (String type : tempArrayList) {
            if (Constants.listeningQnTypesAvailable.contains(type))
                addToList("listening");
            if (Constants.readingQnTypesAvailable.contains(type))
                addToList("reading");
            if (Constants.speakingQnTypesAvailable.contains(type))
                addToList("speaking");
            if (Constants.writingQnTypesAvailable.contains(type))
                addToList("writing");
        }

        // Candidate skills mapped to their overall accuracy percentage, used to find the weakest
        // skill.
        HashMap<String, Integer> reducedSkills = new HashMap<>();
        int totalAttempts = 0, totalAdaptiveAttempts = 0;
        for (String attempt : skillsTotalAttempts.keySet())
            totalAttempts += skillsTotalAttempts.get(attempt);
        for (String adaptiveAttempt : skillsAdaptiveAttempts.keySet())
            totalAdaptiveAttempts += skillsAdaptiveAttempts.get(adaptiveAttempt);

        for (String skill : skillTypeAllowed) {
            int attempt = skillsTotalAttempts.containsKey(skill) ? skillsTotalAttempts.get(skill) : 0,
                    correct = skillsTotalCorrect.containsKey(skill) ? skillsTotalCorrect.get(skill) : 0,
                    adaptive = skillsAdaptiveAttempts.containsKey(skill) ? skillsAdaptiveAttempts.get(skill) : 0;

            // This skill's share of all adaptive attempts. For example, 2 listening attempts out
            // of 10 gives 20, which is compared with the skill's target ratio.
            float adaptivePercent = totalAdaptiveAttempts > 0 ? (float) adaptive / totalAdaptiveAttempts * 100 : 0;

            // Only skills below their target share become candidates. A skill with no attempts
            // scores 0, so it sorts first.
            if (adaptivePercent < skillsRatio.get(skill)) {
                if (attempt == 0)
                    reducedSkills.put(skill, 0);
                else
                    reducedSkills.put(skill, (int) (((float) correct / (float) attempt) * 100));
            }
        }
        // If every allowed skill has already met its target, all of them compete on accuracy
        // instead.
        if (reducedSkills.isEmpty()) {
            for (String skill : skillTypeAllowed) {
                int attempt = skillsTotalAttempts.containsKey(skill) ? skillsTotalAttempts.get(skill)
                        : 0;
                int correct = skillsTotalCorrect.containsKey(skill) ? skillsTotalCorrect.get(skill) : 0;
                if (attempt == 0 || correct == 0)
                    reducedSkills.put(skill, 0);
                else
                    reducedSkills.put(skill, (int) (((float) correct / (float) attempt) * 100));
            }
        }

        // The sort is ascending by value, so the first entry is the least accurate skill. Ties
        // fall in HashMap iteration order.
        String weakestSkill = sortHashMap(reducedSkills).get(0).getKey();

        List<Map.Entry<String, Integer>> newTypes;
        // Lists the candidate types that belong to the weakest skill, ordered by fewest recorded
        // attempts in qnTypesAccuracy.
        switch (weakestSkill) {
            case "listening":
                newTypes = sortHashMap(tempArrayList, Constants.listeningQnTypesAvailable);
                break;
            case "reading":
                newTypes = sortHashMap(tempArrayList, Constants.readingQnTypesAvailable);
                break;
            case "writing":
                newTypes = sortHashMap(tempArrayList, Constants.writingQnTypesAvailable);
                break;
            case "speaking":
                newTypes = sortHashMap(tempArrayList, Constants.speakingQnTypesAvailable);
                break;
            default:
                newTypes = new ArrayList<>();
        }
        // Recording the pick here is what makes the next two calls avoid this type.
        prevQnType.add(newTypes.get(0).getKey());

        return newTypes.get(0).getKey();
    }

    private List<String> getSameLevelGrammarQuestionSet(String setName, String classification, int limit) {
        return dbHelper.getGrammarQuestionsFromSetAndClassification(setName, classification, limit);
    }

    /**
     * On review levels, the classification comes from the database row of the static question,
     * found by replacing "QEA" with "QES". Otherwise it is characters 11–13 of the current entry,
     * so currentCount must still point at the answered static question.
     */
    private String getStaticClassification(String currentQuestionID) {
        String mClassificationType;
        CourseInfo courseInfo = CourseInfo.getInstance();
        if (courseInfo.isReviewLevel(setID)) {
            mClassificationType = dbHelper.getStaticClassification(currentQuestionID.replace("QEA", "QES"), storeRetrieveDetails.getLang().equals("en") || storeRetrieveDetails.getLang().equals(""))[0];
            return mClassificationType;
        } else {
            return set[currentCount].substring(11, 13);
        }
    }

    /**
     * Builds exactly 10 testing-out entries. The first four characters of the set ID, plus "QES"
     * and a two-digit number, are padded with "00" to 11 characters so the classification still
     * lands at offsets 11–13.
     */
    private String[] getTestOutQuestionSet(String testOutSetID) {
        String[] questionSet = new String[10];
        for (int i = 1; i <= 10; i++) {
            String qnString = testOutSetID.substring(0, 4) + "QES" + String.format(Locale.US, "%02d", i);

            final String[] qnInfo = dbHelper.getStaticClassification(qnString, storeRetrieveDetails.getLang().equals("en"));

            resetMissedGrammar(qnString, qnInfo[0]);

            // Add qn ID, classification and qn type to the array
            questionSet[i - 1] = qnString + "00" + qnInfo[0] + qnInfo[1];
        }
        return questionSet;
    }

    /**
     * Prefers V1 when allowed. Otherwise it falls back to the grammar choice, with the same
     * G1-then-G2 preference as getGrammarClassification.
     */
    private String getVocabClassification(Cursor cursor) {
        String vocabClassification;

        if (acceptedClassificationsType.contains("V1")) {
            vocabClassification = "V1";
            if (cursor != null)
                cursor.close();
        } else {
            if (acceptedClassificationsType.contains("G1") && acceptedClassificationsType.contains("G2")) {
                vocabClassification = selectGrammarType(cursor);
            } else {
                if (acceptedClassificationsType.contains("G1")) {
                    vocabClassification = "G1";
                } else if (acceptedClassificationsType.contains("G2")) {
                    vocabClassification = "G2";
                } else {
                    // No allowed classification gives null. resetMissedGrammar returns early on
                    // null, and the null is then concatenated into the entry.
                    vocabClassification = null;
                }
                if (cursor != null)
                    cursor.close();
            }
        }
        return vocabClassification;
    }

    /**
     * True only when character 8 is 'A'. A null value, a string shorter than 9 characters, or a
     * placeholder such as "A01" gives false.
     */
    private boolean isAdaptiveQn(String currentQuestionID) {
        int index = 8;
        return currentQuestionID != null && currentQuestionID.length() >= index + 1 && currentQuestionID.charAt(index) == adaptiveQ.charAt(0);
    }

    /**
     * When a G1 or G2 pick is made, sets the missed count of the matching grammar name to 0:
     * column 0 for G1 and column 1 for G2.
     */
    private void resetMissedGrammar(String currentQuestion, String accuratedGType) {
        if (accuratedGType == null)
            return;
        if (accuratedGType.equals("G1") || accuratedGType.equals("G2")) {

            Cursor cursor = dbHelper.getAdaptiveClassifications(currentQuestion);
            ArrayList<String> arrayList = getAcceptedClassifications(cursor);
            String gType = (accuratedGType.equals("G1")) ? arrayList.get(0) : arrayList.get(1);
            grammarMissed.put(gType, 0);
        }
    }

    /**
     * A grammar type passed over more than 3 times is chosen directly. If both or neither pass
     * that threshold, the lower-accuracy type wins through checkGrammarAccuracy.
     */
    private String selectGrammarType(Cursor cursor) {
        String classification;
        ArrayList<String> arrayList = getAcceptedClassifications(cursor);
        String gType1 = arrayList.get(0);
        String gType2 = arrayList.get(1);

        int missedG1 = grammarMissed.containsKey(gType1) ? grammarMissed.get(gType1) : 0;
        int missedG2 = grammarMissed.containsKey(gType2) ? grammarMissed.get(gType2) : 0;

        if (missedG1 > 3 && missedG2 > 3) {
            int grammar1Accuracy = getAccuracy(gType1);
            int grammar2Accuracy = getAccuracy(gType2);
            classification = checkGrammarAccuracy(grammar1Accuracy, grammar2Accuracy);
        } else if (missedG1 > 3) {
            classification = "G1";
        } else if (missedG2 > 3) {
            classification = "G2";
        } else {
            int grammar1Accuracy = getAccuracy(gType1);
            int grammar2Accuracy = getAccuracy(gType2);
            classification = checkGrammarAccuracy(grammar1Accuracy, grammar2Accuracy);
        }
        return classification;
    }


    /**
     * Handles a correct placement answer. Example: levelPos 1 (EL) with one correct answer and
     * placement not finished moves to PL, and the next ID is "PT" + "PL" + "01" + "QE" + "S" +
     * "01", which is "PTPL01QES01".
     */
    private void setValuesRightPlacement() {
        levelPTCorrect.put(levelList[(levelPos < 0) ? 0 : levelPos], levelPTCorrect.get(levelList[(levelPos < 0) ? 0 : levelPos]) + 1);
        // Ends placement when the answers at this level reach 10 (placement-alternative companies)
        // or 6 (all others), or when a placed level is already stored.
        if (levelPTCorrect.get(levelList[(levelPos < 0) ? 0 : levelPos]) + levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) != ((company.getCompanyData().getPlacementAlternative()) ? 10 : 6)
                && storeRetrieveDetails.getPlacedLevel("").equals("")) {
            int limit = (placement.equalsIgnoreCase("ct")) ? 5 : 3;
            // Caps the upward limit to the last index of levelList, which may have been shortened
            // by earlier wrong answers.
            limit = (limit > levelList.length - 1) ? levelList.length - 1 : limit;
            String qnID = "";
            levelPos = (levelPos < limit) ? levelPos + 1 : levelPos;
            // The next question number at the new level, zero-padded to two digits in the ID
            // below.
            int nextQn = levelPTCorrect.get(levelList[(levelPos < 0) ? 0 : levelPos]) + levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) + 1;
            qnID = placement + levelList[(levelPos < 0) ? 0 : levelPos] + "01" + qnLabel + staticQ + ((nextQn < 10) ? "0" : "") + nextQn;

            // More than 10 questions at one level ends placement, and the counts are logged to
            // Crashlytics first.
            if (nextQn > 10) {
                FirebaseCrashlytics.getInstance().log("Placement quNo > 10! " + levelPTCorrect.size() + " " + levelPTWrong.size());
                setPlacedLevel();
                if (!company.getCompanyData().getPlacementAlternative())
                    showExtraPlacementQuestions();
            } else {
                final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en") || storeRetrieveDetails.getLang().equals(""));

                // placementProceed has already advanced currentCount, so this fills the slot for
                // the coming question.
                set[currentCount] = qnID + qnInfo[0] + qnInfo[1];
            }
        } else {
            setPlacedLevel();
            if (!company.getCompanyData().getPlacementAlternative())
                showExtraPlacementQuestions();
        }
    }


    /**
     * Handles a wrong placement answer: counts the miss, then moves down one level, never below
     * BL.
     */
    private void setValuesWrongPlacement() {
        levelPTWrong.put(levelList[(levelPos < 0) ? 0 : levelPos], levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) + 1);
        // Four answers at the current level end placement.
        if (levelPTCorrect.get(levelList[(levelPos < 0) ? 0 : levelPos]) + levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) != 4) {
            if (levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) == 2) {
                // Two wrong answers at a level cut levelList off right after that level. Example:
                // a second miss at PL (index 2) leaves {BL, EL, PL}, so later correct answers
                // cannot climb past PL.
                levelList = Arrays.copyOf(levelList, ((levelPos < 0) ? 0 : levelPos) + 1);
            }
            levelPos = (--levelPos < 0) ? 0 : levelPos;
            int nextQN = levelPTCorrect.get(levelList[(levelPos < 0) ? 0 : levelPos]) + levelPTWrong.get(levelList[(levelPos < 0) ? 0 : levelPos]) + 1;
            String qnID = placement + levelList[(levelPos < 0) ? 0 : levelPos] + "01" + qnLabel + staticQ + ((nextQN < 10) ? "0" : "") + nextQN;

            final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en"));
            set[currentCount] = qnID + qnInfo[0] + qnInfo[1];
        } else {
            setPlacedLevel();
            if (!company.getCompanyData().getPlacementAlternative())
                showExtraPlacementQuestions();
        }
    }

    /**
     * Keeps only the types that belong to the given skill, each mapped to its attempt count or 0,
     * then sorts them ascending.
     */
    private List<Map.Entry<String, Integer>> sortHashMap(ArrayList<String> tempArrayList, ArrayList<String> skill) {
        HashMap<String, Integer> unsortedMap = new HashMap<>();
        for (String type : tempArrayList) {
            if (skill.contains(type))
                unsortedMap.put(type, qnTypesAccuracy.containsKey((type)) ? qnTypesAccuracy.get(type) : 0);
        }
        return sortHashMap(unsortedMap);
    }

    /**
     * Credits the bonus only if no life was lost and no bonus has been credited yet in this
     * session.
     */
    public void addBonus() {
        if (mLivesRemaining == TOTAL_LIVES)
            if (bonusCoins == 0)
                bonusCoins += walletManager.addCoins(bonusEvent, setID);
    }

    /**
     * A skipped placement only clears the stored skipped flag. Normal sets credit the bonus, add
     * coins and bonus to the career total, and push the total to the wallet.
     */
    public void endGame(boolean isPlacementSkipped) {
        if (isPlacementSkipped) {
            TinyDB.getInstance().putBoolean("isPlacementSkipped", false);
        } else if (isNormalSet()) {
            addBonus();
            storeRetrieveDetails.storeCareerTotalScore(getCoins() + getBonusCoins());
            updateServer();
        }
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public int getCoins() {
        return coins;
    }

    int getCurrentCount() {
        return currentCount;
    }

    /**
     * May return a placeholder or null, depending on what has been written into the current slot.
     */
    String getCurrentQuestionID() {
        return set[currentCount];
    }

    HashMap<String, Integer> getGrammarCorrect() {
        return grammarCorrect;
    }

    HashMap<String, Integer> getGrammarMissed() {
        return grammarMissed;
    }

    HashMap<String, Integer> getGrammarTotal() {
        return grammarTotal;
    }

    public int getLivesRemaining() {
        return mLivesRemaining;
    }

    // Entry point for starting placement
    void getPlacementQuestionSet() {
        // Zeroes both counters for every level still in levelList, so the unboxing in the
        // placement steps always finds a value.
        for (String level : levelList) {
            levelPTWrong.put(level, 0);
            levelPTCorrect.put(level, 0);
        }
        // Gets the helper again when the static database handle is null.
        if (DatabaseHelper.db == null)
            dbHelper = DatabaseHelper.getInstance();
        setCount = dbHelper.getSetCount(setID + staticQ);
        // Placement writes its entries one slot at a time, so a fixed 200-slot array is used
        // instead of a size from the database.
        set = new String[200];
        String[] qnInfo = dbHelper.getStaticClassification(setID + "S01", storeRetrieveDetails.getLang()
                .equals("en") || storeRetrieveDetails.getLang()
                .equals(""));
        // Resumes pending long questions after the last one attempted. The order is SPS01, then
        // SPS02, then WRS01, then WRS02. An audio-only user restarts at SPS01.
        if (storeRetrieveDetails.getBooleanCompletion("placedButLongQuesPending")) {
            String placedLevel = storeRetrieveDetails.getPlacedLevel("");
            if (!storeRetrieveDetails.getBooleanCompletion("justAudio")) {
                if (storeRetrieveDetails.getStringCompletion("lastAttemptedPlacementLongQues")
                        .contains("WRS01")) {
                    set[0] = placement + placedLevel.substring(0, 2) + "01WRS02V1A1";
                } else if (storeRetrieveDetails.getStringCompletion("lastAttemptedPlacementLongQues")
                        .contains("SPS02")) {
                    set[0] = placement + placedLevel.substring(0, 2) + "01WRS01V1A1";
                } else if (storeRetrieveDetails.getStringCompletion("lastAttemptedPlacementLongQues")
                        .contains("SPS01")) {
                    set[0] = placement + placedLevel.substring(0, 2) + "01SPS02V1A3";
                } else {
                    // First placement question
                    set[0] = placement + placedLevel.substring(0, 2) + "01SPS01V1A3";
                }
            } else {
                // First placement question
                set[0] = placement + placedLevel.substring(0, 2) + "01SPS01V1A3";
            }
        } else {
            // A fresh placement starts at static question 01 of setID.
            set[0] = setID + "S01" + qnInfo[0] + qnInfo[1];
        }
    }

    /**
     * Finds the placeholder "A" + number that belongs to the current static entry among the first
     * totalCount slots. It returns 0 if none matches.
     */
    public int getPosition() {
        int position = 0;
        for (index = 0; index < totalCount; index++) {
            if (("A" + set[currentCount].substring(9, 11)).equals(set[index])) {
                position = index;
                break;
            }
        }
        return position;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Example with 10 static questions: a correct static answer adds 1, so progress 1 gives 10%; a
     * wrong answer or an adaptive question nets 0.5, which gives 5%.
     */
    int getProgressValue(boolean isCorrect) {
        int totalQuestions = totalCount;
        this.isCorrect = isCorrect;
        progress++;

        // The half-step rule applies only when the set has static questions and the current ID
        // does not start with "IN". Otherwise progress is divided by totalCount.
        if (staticCount > 0 && getCurrentQuestionID() != null && !getCurrentQuestionID().substring(0, 2).equalsIgnoreCase("IN")) {
            if (!isAdaptiveQn(getCurrentQuestionID()) && isCorrect) // Static question answered correctly
            {
                totalQuestions = staticCount;
            } else { // Adaptive question or wrong answer
                totalQuestions = staticCount;
                progress -= 0.5;
            }
        }

        return (int) ((progress / totalQuestions) * 100);
    }

    HashMap<String, Integer> getQnTypesAccuracy() {
        return qnTypesAccuracy;
    }

    String[] getQuestionSet() {
        return set;
    }

    public String getSetID() {
        return setID;
    }

    HashMap<String, Integer> getSkillsAdaptiveAttempts() {
        return skillsAdaptiveAttempts;
    }

    HashMap<String, Integer> getSkillsAdaptiveCorrect() {
        return skillsAdaptiveCorrect;
    }

    /**
     * Returns the stored fraction, or 0 when the skill has no entry.
     */
    public float getSkillsPercent(boolean original, String item) {
        if (original) return skillsPercentOriginal.containsKey(item) ?
                skillsPercentOriginal.get(item) : 0;
        else return skillsPercent.containsKey(item) ?
                skillsPercent.get(item) : 0;
    }

    HashMap<String, Integer> getSkillsRatio() {
        return skillsRatio;
    }

    HashMap<String, Integer> getSkillsTotalAttempts() {
        return skillsTotalAttempts;
    }

    HashMap<String, Integer> getSkillsTotalCorrect() {
        return skillsTotalCorrect;
    }

    public LiveData<Integer> getTotalCoins(){
        return walletManager.getWalletBalance();
    }

    public int getTotalCount() {
        return totalCount;
    }

    int getTotalLives() {
        return TOTAL_LIVES;
    }

    int getWrongCount() {
        return wrongCount;
    }

    public int getWrongLimit() {
        return wrongLimit;
    }

    /**
     * The number of coins credited per correct answer is decided by the wallet for the "QUESTION"
     * event.
     */
    public void handleCorrectAnswer() {
        coins += walletManager.addCoins("QUESTION", getCurrentQuestionID());
    }

    /**
     * Each wrong answer costs one life and raises wrongCount, which proceedToNext uses to place
     * the next appended adaptive question.
     */
    public void handleWrongAnswer() {
        wrongCount++;
        mLivesRemaining--;
    }

    public void ignoreData() {
        walletManager.ignoreData();
    }

    /**
     * Fills set and totalCount for the set type chosen by setID, then derives the wrong-answer
     * limit and the lives from the resulting totalCount.
     */
    void initSet() {
        if (isNormalSet()) {
            CourseInfo courseInfo = CourseInfo.getInstance();
            // Review levels and grammar levels set staticCount to 0, and their totalCount is
            // simply the length of the built list.
            if (courseInfo.isReviewLevel(setID)) { // Answer Adaptive Questions
                staticCount = 0;
                set = getAdaptiveSet(setID);
                totalCount = set.length;
            } else if (courseInfo.isGrammarLevel(DatabaseHelper.getInstance()
                    .getAppSetID(setID.substring(0, 6)))) { // Part of a Main Grammar set
                staticCount = 0;
                set = getGrammarQuestionSet(setID);
                totalCount = set.length;
            } else {

                // For the IN career, slots for static questions and adaptive placeholders are
                // interleaved. With 3 static questions the order is S01, S02, A01, S03, A02, A03.
                if (storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("IN")) {
                    int adaptiveLimit = 2;
                    setCount = dbHelper.getSetCount(setID + staticQ);
                    staticCount = setCount;
                    totalCount = staticCount * 2;
                    int staticFilled = 0;
                    int adaptiveFilled = 0;
                    String[] staticQuestions = new String[staticCount];
                    String[] adaptiveQuestions = new String[staticCount];
                    set = new String[totalCount];

                    for (index = 0; index < staticCount; index++) {
                        String qnID = setID + staticQ + ((index + 1 < 10) ? "0" : "") + (index + 1);

                        final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en"));

                        resetMissedGrammar(qnID, qnInfo[0]);

                        staticQuestions[index] = qnID + qnInfo[0] + qnInfo[1];
                        adaptiveQuestions[index] = "A" + ((index + 1 < 10) ? "0" : "") + (index + 1);
                    }

                    // Interleave placeholders for adaptive questions after every two static questions
                    index = 0;
                    while (index < totalCount) {
                        // A static question is placed while statics remain and no more than one
                        // static is waiting for its adaptive placeholder. Otherwise the next
                        // placeholder is placed.
                        if (staticFilled < staticCount && staticFilled - adaptiveFilled < adaptiveLimit) {
                            set[index] = staticQuestions[staticFilled++];
                        } else if (adaptiveFilled < staticCount) {
                            set[index] = adaptiveQuestions[adaptiveFilled++];
                        }
                        index++;
                    }

                } else {

                    // Is  static question set
                    setCount = dbHelper.getSetCount(setID + staticQ);
                    // For other careers, the array is twice the static count so that wrong answers
                    // can append adaptive questions after the static ones.
                    staticCount = setCount;
                    totalCount = staticCount * 2;

                    set = new String[totalCount];
                    for (index = 0; index < staticCount; index++) {
                        String qnID = setID + staticQ + ((index + 1 < 10) ? "0" : "") + (index + 1);

                        final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en"));

                        resetMissedGrammar(qnID, qnInfo[0]);

                        set[index] = qnID + qnInfo[0] + qnInfo[1];
                    }
                    // Only the static questions count at first; proceedToNext increases totalCount
                    // each time it appends an adaptive question.
                    totalCount = staticCount;
                }
            }
        } else {
            if (isReviewPracticeSet()) {
                String[] reviewQuestions = TinyDB.getInstance()
                        .getListString("reviewQuestions")
                        .toArray(new String[0]);

                CourseInfo courseInfo = CourseInfo.getInstance();
                int questionPerSet = 10;
                int startIndex, endIndex;
                int reviewCount = (int) courseInfo.getReviewCount();
                if (storeRetrieveDetails.getCurrentLevel(setID.substring(2, 4))
                        .equalsIgnoreCase(setID.substring(2, 4))) {
                    // The review window is 10 questions per set number. Example: a number of 3 and
                    // a reviewCount of 25 give startIndex 20 and an endIndex clipped from 30 to
                    // 25.
                    startIndex = (Integer.parseInt(setID.substring(2, 6)) - 1) * questionPerSet;
                    endIndex = ((startIndex + questionPerSet) >= reviewCount) ? reviewCount - startIndex
                            : questionPerSet;
                    endIndex += startIndex;
                } else {
                    startIndex = storeRetrieveDetails.getReviewIndex();
                    endIndex = reviewQuestions.length;
                }
                // The array is sized to the window, but only entries with 'S' at index 8 are
                // copied in. They are written at the shared index field, so any unused slots stay
                // null.
                set = new String[endIndex - startIndex];
                int arrayIndex = startIndex;
                while (arrayIndex < endIndex) {
                    String qnID = reviewQuestions[arrayIndex];
                    try {
                        final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en") || storeRetrieveDetails.getLang().equals(""));

                        resetMissedGrammar(qnID, qnInfo[0]);

                        if (reviewQuestions[arrayIndex].substring(8, 9).equals("S")) {
                            set[index] = qnID + qnInfo[0] + qnInfo[1];
                            index += 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    arrayIndex += 1;
                }
            } else {
                set = getTestOutQuestionSet(setID);
            }
            totalCount = set.length;
        }

        // Testing-out allows 2 wrong answers for P1 sets and 3 otherwise, and review practice
        // allows as many as there are questions. Example with 12 questions: Easy gives ceil(4.2) =
        // 5, Medium gives ceil(3.6) = 4, Hard gives max(3, 3) = 3.
        if (isTestingOut())
            wrongLimit = (setID.contains("P1")) ? 2 : 3;
        else if (isReviewPracticeSet()) {
            wrongLimit = totalCount;
        } else if (StoreRetrieveDetails.getInstance()
                .getDifficultyLevel()
                .contains(
                        "Easy")) {
            wrongLimit = Math.max(3, (int) Math.ceil(totalCount * .35));
        } else if (StoreRetrieveDetails.getInstance()
                .getDifficultyLevel()
                .contains("Medium")) {
            wrongLimit = Math.max(3, (int) Math.ceil(totalCount * .3));
        } else if (StoreRetrieveDetails.getInstance()
                .getDifficultyLevel()
                .contains("Hard")) {
            wrongLimit = Math.max(3, (int) Math.ceil(totalCount * .25));
        }

        TOTAL_LIVES = wrongLimit;
        mLivesRemaining = TOTAL_LIVES;
    }

    boolean isEnding() {
        return endSet;
    }

    /**
     * A set is normal unless its ID contains "P1" or "P2" (testing-out) or "RV" (review practice).
     */
    boolean isNormalSet() {
        return !isTestingOut() && !isReviewPracticeSet();
    }

    public Boolean isPlaced() {
        return !storeRetrieveDetails.getPlacedLevel("").equals("");
    }

    public boolean isReviewPracticeSet() {
        return getSetID().contains("RV");
    }

    public boolean isTestingOut() {
        return getSetID().contains("P1") || getSetID().contains("P2");
    }

    /**
     * Speaking and writing questions follow their own fixed order. Other placement answers advance
     * first and then move the level up or down.
     */
    void placementProceed(boolean isCorrect) {
        if (getCurrentQuestionID().contains("SPS") || getCurrentQuestionID().contains("WRS")) {
            showLongAndShortQuestions();
        } else {
            currentCount++;
            if (isCorrect)
                setValuesRightPlacement();
            else
                setValuesWrongPlacement();
        }
    }

    /**
     * Adds the adaptive follow-up for the answered static question, credits coins or takes a life,
     * then advances currentCount.
     */
    void proceedToNext(boolean isCorrect) {
        // Add adaptive question for the answered static question
        if (setID.substring(0, 2).equalsIgnoreCase("IN") && set[currentCount] != null) {
            if (this.set[currentCount].substring(8, 9)
                    .equals("S") && isNormalSet() && currentCount <= staticCount * 2) {
                // The adaptive ID reuses the two-digit number of the static question, and a
                // correct answer asks for the opposite kind of classification.
                String qnID = setID + adaptiveQ + set[currentCount].substring(9, 11);

                newClassification = getNewClassification(qnID, isCorrect);
                resetMissedGrammar(qnID, newClassification);

                // Fills the matching "A" placeholder slot that initSet reserved.
                set[getPosition()] = qnID + newClassification + getNewQnType(qnID);
            }
        } else if (!isCorrect && !isAdaptiveQn(getCurrentQuestionID()) && isNormalSet() && currentCount <= staticCount + wrongCount) {
            String qnID = setID + adaptiveQ + getCurrentQuestionID().substring(9, 11);

            newClassification = getNewClassification(qnID, false);
            resetMissedGrammar(qnID, newClassification);
            try {
                if (staticCount + wrongCount >= this.set.length) {
                    FirebaseCrashlytics.getInstance()
                            .log(qnID + " " + staticCount + " " + wrongCount + " " + getCurrentQuestionID());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance()
                        .recordException(e);
            }
            // wrongCount has not been incremented yet, so with 10 static questions the first wrong
            // answer fills slot 10 and the second fills slot 11.
            set[staticCount + wrongCount] = qnID + newClassification + getNewQnType(qnID);
            totalCount++;
        }

        // Testing-out and review-practice answers change neither coins nor lives.
        if (isNormalSet()) {
            if (!isCorrect)
                handleWrongAnswer();
            else
                handleCorrectAnswer();
        }
        currentCount++;
    }

    void resetCount() {
        currentCount = 0;
        wrongCount = 0;
    }

    public void setBonusEvent(String bonusEvent) {
        this.bonusEvent = bonusEvent;
    }

    String setCurrentQuestionID(String qnID) {
        set[currentCount] = qnID;
        return qnID;
    }

    void setGrammarCorrect(HashMap<String, Integer> grammarCorrect) {
        this.grammarCorrect = grammarCorrect;
    }

    void setGrammarMissed(HashMap<String, Integer> grammarMissed) {
        this.grammarMissed = grammarMissed;
    }

    void setGrammarTotal(HashMap<String, Integer> grammarTotal) {
        this.grammarTotal = grammarTotal;
    }

    /**
     * Turns per-level accuracy into a placed-level code. Example: at PL, with EL at 3 of 3 and PL
     * at 2 of 4 (50%), the result is "PL01"; with EL at 1 of 2 (50%), the result is "EL13"
     * instead.
     */
    void setPlacedLevel() {
        String currentLevel = levelList[(Math.max(levelPos, 0))];
        String lowerLevel = levelList[(Math.max(levelPos - 1, 0))];
        int lowerScore = levelPTCorrect.get(lowerLevel) == null ? 0 : levelPTCorrect.get(lowerLevel);
        int lowerTotal = lowerScore + (levelPTWrong.get(lowerLevel) == null ? 0 : levelPTWrong.get(lowerLevel));
        int lowerAccuracy = 100;
        // The level below counts as 100% when it has no answers or when the current level is BL.
        if (lowerTotal > 0 && !currentLevel.equalsIgnoreCase("bl"))
            lowerAccuracy = Math.round((float) lowerScore / lowerTotal * 100);
        int currentScore = levelPTCorrect.get(currentLevel);
        int currentTotal = currentScore + levelPTWrong.get(currentLevel);
        int currentAccuracy = 100;
        if (currentTotal > 0)
            currentAccuracy = Math.round((float) currentScore / currentTotal * 100);
        String placedLevel;
        // Below 80% one level lower places the user at the end of that lower level. BL uses the
        // suffix "31" where other levels use "13".
        if (lowerAccuracy < 80) {   // previous level below 80% -> load previous level
            String previousPlacedLevel = levelList[(Math.max(levelPos - 1, 0))];
            placedLevel = previousPlacedLevel + ((previousPlacedLevel.equals("BL"))? "31":"13");
        } else if (currentAccuracy <= 30) { // current level at most 30%
            String currentPlacedLevel = levelList[(Math.max(levelPos, 0))];
            if (currentPlacedLevel.equalsIgnoreCase("bl"))
                placedLevel = currentPlacedLevel+ "01";
            else {
                currentPlacedLevel = levelList[(Math.max(levelPos - 1, 0))];
                placedLevel = currentPlacedLevel + ((currentPlacedLevel.equals("BL"))? "31":"13");
            }
        } else {
            String currentPlacedLevel = levelList[(Math.max(levelPos, 0))];
            // At 80% or more the user is placed at the end of the current level. Between 31% and
            // 79%, the user starts it from BL16 or from the level's 01.
            if (currentAccuracy >= 80)  // current level accuracy at least 80%
                placedLevel = currentPlacedLevel + ((currentPlacedLevel.equals("BL"))? "31":"13");
            else {  // current level accuracy less than 80% -> load same level
                if (currentPlacedLevel.equals("BL"))
                    placedLevel = currentPlacedLevel + "16";
                else
                    placedLevel = currentPlacedLevel + "01";
            }
        }

        try {
            Bundle params = new Bundle();
            params.putString("level", placedLevel);
            AppEventsLogger.newLogger(application.getApplicationContext()).logEvent("Placement Completed", params);
            // placedLevel is assigned exactly once on each branch, so it is effectively final and
            // the anonymous map can capture it.
            Constants.triggerEvent("placedLevelSet", new HashMap<String, Object>() {{  put("placedLevel", placedLevel);}}, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both progress models take the start time of the first stored session. Any failure, such
        // as an empty session list, is recorded to Crashlytics and does not stop the level from
        // being stored.
        try {
            storeRetrieveDetails.getProgressModelComplete()
                    .setFirstSession(storeRetrieveDetails.sessionDetailsComplete
                            .getSessions()
                            .get(0)
                            .getTimeStart());
            storeRetrieveDetails.getProgressModelUpdate()
                    .setFirstSession(storeRetrieveDetails.sessionDetailsComplete
                            .getSessions()
                            .get(0)
                            .getTimeStart());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            FirebaseCrashlytics.getInstance()
                    .log("Stored session list size: " + storeRetrieveDetails.sessionDetailsComplete
                            .getSessions());
        }
        // Once this value is stored, isPlaced returns true and setValuesRightPlacement treats
        // placement as finished.
        storeRetrieveDetails.storePlacedLevel(placedLevel);
    }

    public void setPlacementCareer(String placement) {
        this.placement = placement;
    }

    void setQnTypesAccuracy(HashMap<String, Integer> qnTypesAccuracy) {
        this.qnTypesAccuracy = qnTypesAccuracy;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    void setSkillsAdaptiveAttempts(HashMap<String, Integer> skillsAdaptiveAttempts) {
        this.skillsAdaptiveAttempts = skillsAdaptiveAttempts;
    }

    void setSkillsAdaptiveCorrect(HashMap<String, Integer> skillsAdaptiveCorrect) {
        this.skillsAdaptiveCorrect = skillsAdaptiveCorrect;
    }

    /**
     * Fills only skillsPercentOriginal. skillsPercent is created empty and is filled later by
     * storeAccuracyOverTime.
     */
    void setSkillsPercent() {
        skillsPercentOriginal = new HashMap<>();
        skillsPercent = new HashMap<>();
        for (String item : skillsRatio.keySet()) {
            int attempt = skillsTotalAttempts.containsKey(item) ? skillsTotalAttempts.get(item) : 0;
            int correct = skillsTotalCorrect.containsKey(item) ? skillsTotalCorrect.get(item) : 0;
            if (attempt == 0 || correct == 0)
                skillsPercentOriginal.put(item, 0f);
            else
                skillsPercentOriginal.put(item, (float) correct / (float) attempt);
        }
    }

    void setSkillsRatio(HashMap<String, Integer> skillsRatio) {
        this.skillsRatio = skillsRatio;
    }

    void setSkillsTotalAttempts(HashMap<String, Integer> skillsTotalAttempts) {
        this.skillsTotalAttempts = skillsTotalAttempts;
    }

    void setSkillsTotalAttemptsOriginal(HashMap<String, Integer> skillsTotalAttempts) {
    }

    void setSkillsTotalCorrect(HashMap<String, Integer> skillsTotalCorrect) {
        this.skillsTotalCorrect = skillsTotalCorrect;
    }

    public void setTxnEvent(String txnEvent) {
    }

    /**
     * Asks the general questions that follow placement. The session ends at number 5, or at number
     * 3 when a first name is already known.
     */
    void showExtraPlacementQuestions() {
        placedQN++;
        if (placedQN == 5)
            endSet = true;
        else if (storeRetrieveDetails.getUserModelComplete()
                .getFirstName() != null && !storeRetrieveDetails.getUserModelComplete()
                .getFirstName()
                .equalsIgnoreCase("")
                && placedQN == 3) {
            // First name already known
            endSet = true;
        }
        else {
            String qnID = placementQn + ((placedQN < 10) ? "0" : "") + placedQN;
            final String[] qnInfo = dbHelper.getStaticClassification(qnID, storeRetrieveDetails.getLang().equals("en"));
            // Question 3 is always shown as type A1, whatever the database gives.
            if (placedQN == 3)
                qnInfo[1] = "A1";
            // These entries always carry the V1 classification.
            set[currentCount] = qnID + "V1" + qnInfo[1];
        }
    }

    /**
     * Speaking/writing order: SPS01 (A3), then SPS02 (A3), then WRS01 (A1), then WRS02 (A1). The
     * last one clears the pending flag and marks placement as attempted.
     */
    protected void showLongAndShortQuestions() {
        String qnID = getCurrentQuestionID().substring(9, 11);

        currentCount += 1;

        // The type is taken from the last two characters of the just-answered entry, which decides
        // whether the speaking or the writing branch applies.
        String qnType = set[currentCount - 1].substring(set[currentCount - 1].length() - 2);

        switch (qnType) {
            case "A3":
                if (qnID.equalsIgnoreCase("01")) {
                    // First placement question
                    set[currentCount] = placement + storeRetrieveDetails.getPlacedLevel("").substring(0, 2) + "01SPS02V1A3";
                } else {
                    // Second placement question

                    set[currentCount] = placement + storeRetrieveDetails.getPlacedLevel("").substring(0, 2) + "01WRS01V1A1";
                }
                // currentCount was already advanced, so the answered entry is the one before it.
                storeRetrieveDetails.storeStringCompletion("lastAttemptedPlacementLongQues", set[currentCount - 1]);
                // For audio-only users, reaching a writing question marks the alternative
                // placement as attempted.
                if (storeRetrieveDetails.getBooleanCompletion("justAudio")) {
                    if (set[currentCount].contains("WRS")) {
                        // Mark placement alternative and attempted
                        storeRetrieveDetails.storeBooleanCompletion("alternativePlacement", true);
                        storeRetrieveDetails.storeBooleanCompletion("placementAttempted", true);
                    }
                }
                break;
            case "A1":
                if (qnID.equalsIgnoreCase("01")) {
                    // First placement question

                    storeRetrieveDetails.storeStringCompletion("lastAttemptedPlacementLongQues", set[currentCount - 1]);
                    set[currentCount] = placement + storeRetrieveDetails.getPlacedLevel("").substring(0, 2) + "01WRS02V1A1";
                } else {
                    // Second placement question

                    storeRetrieveDetails.storeStringCompletion("lastAttemptedPlacementLongQues", set[currentCount - 1]);
                    // Mark placement attempted
                    storeRetrieveDetails.storeBooleanCompletion("placedButLongQuesPending", false);
                    storeRetrieveDetails.storeBooleanCompletion("alternativePlacement", true);
                    storeRetrieveDetails.storeBooleanCompletion("placementAttempted", true);
                }
                break;
        }
    }

    /**
     * Splits the entry at the fixed offsets: the 11-character ID, the classification at 11–13 and
     * the type from 13. It then raises the type, skill and grammar counters.
     */
    void storeAccuracyDetails(String qnID, boolean isCorrect) {
        if (qnID != null) {
            String qnType = qnID.substring(13);
            String questionID = qnID.substring(0, 11);
            String classification = qnID.substring(11, 13);
            boolean isAdaptiveQn = isAdaptiveQn(qnID);
            ArrayList<String> relevantSkills = new ArrayList<>();

            boolean isStaticQn = !isAdaptiveQn;

            // Counts an attempt for this type whether or not the answer was correct.
            qnTypesAccuracy.put(qnType, qnTypesAccuracy.containsKey(qnType)
                    ? qnTypesAccuracy.get(qnType) + 1 : 1);

            if (Constants.listeningQnTypesAvailable.contains(qnType)) {
                relevantSkills.add("listening");
            }
            if (Constants.readingQnTypesAvailable.contains(qnType)) {
                relevantSkills.add("reading");
            }
            if (Constants.speakingQnTypesAvailable.contains(qnType)) {
                relevantSkills.add("speaking");
            }
            if (Constants.writingQnTypesAvailable.contains(qnType))
                relevantSkills.add("writing");

            // Every skill that lists this type gets the attempt, and adaptive questions are
            // counted again in the adaptive maps.
            for (String s : relevantSkills) {
                skillsTotalAttempts.put(s, skillsTotalAttempts.containsKey(s)
                        ? skillsTotalAttempts.get(s) + 1 : 1);
                if (!isStaticQn)
                    skillsAdaptiveAttempts.put(s, skillsAdaptiveAttempts.containsKey(s)
                            ? skillsAdaptiveAttempts.get(s) + 1 : 1);

                if (isCorrect) {
                    skillsTotalCorrect.put(s, skillsTotalCorrect.containsKey(s)
                            ? skillsTotalCorrect.get(s) + 1 : 1);
                    if (!isStaticQn)
                        skillsAdaptiveCorrect.put(s, skillsAdaptiveCorrect.containsKey(s)
                                ? skillsAdaptiveCorrect.get(s) + 1 : 1);
                }
            }
            if (isNormalSet() && (classification.equals("G1") || classification.equals("G2"))) {
                // Store missed grammar
                Cursor cursor = dbHelper.getAdaptiveClassifications(questionID);
                // The type flags must be read before getAcceptedClassifications, because that
                // second call closes the cursor.
                ArrayList<String> arrayListString = getAcceptedClassificationsType(cursor);
                ArrayList<String> arrayList = getAcceptedClassifications(cursor);
                // When both grammar types were allowed, the one not shown has its missed count
                // raised. That makes it more likely to be chosen by selectGrammarType later.
                if (arrayListString.contains("G1") && arrayListString.contains("G2")) {
                    // Missed grammar
                    String missedGrammarType = classification.equals("G1")
                            ? arrayList.get(1) : arrayList.get(0);
                    grammarMissed.put(missedGrammarType, grammarMissed.containsKey(missedGrammarType)
                            ? grammarMissed.get(missedGrammarType) + 1 : 1);
                }
                String grammarType = classification.equals("G1") ? arrayList.get(0)
                        : arrayList.get(1);
                if (isCorrect) {
                    grammarCorrect.put(grammarType, grammarCorrect.containsKey(grammarType)
                            ? grammarCorrect.get(grammarType) + 1 : 1);
                }
                grammarTotal.put(grammarType, grammarTotal.containsKey(grammarType)
                        ? grammarTotal.get(grammarType) + 1 : 1);
            }
        }
    }

    /**
     * Needs setSkillsPercent to have run first so that skillsPercent exists. If it does not, the
     * first put throws, the loop stops and the error is caught.
     */
    void storeAccuracyOverTime() {
        try {
            for (String item : skillsRatio.keySet()) {
                int attempt = skillsTotalAttempts.containsKey(item) ? this.skillsTotalAttempts
                        .get(item) : 0;
                int correct = skillsTotalCorrect.containsKey(item) ? this.skillsTotalCorrect
                        .get(item) : 0;
                if (attempt == 0 || correct == 0)
                    skillsPercent.put(item, 0f);
                else
                    skillsPercent.put(item, (float) correct / (float) attempt);
                storeRetrieveDetails.storeAccuracyOverTime(item, skillsPercent.get(item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the session's earned coins plus any bonus to the wallet.
     */
    public void updateServer() {
        walletManager.setDetails(coins + bonusCoins);
    }

    /**
     * Sorts entries ascending by value, so index 0 holds the smallest count or accuracy. Equal
     * values keep the HashMap iteration order.
     */
    private List<Map.Entry<String, Integer>> sortHashMap(HashMap<String, Integer> map) {
        Set<Map.Entry<String, Integer>> entrySet = map.entrySet();
        List<Map.Entry<String, Integer>> list = new ArrayList<>(entrySet);
        Collections.sort(list, (Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) -> o1.getValue()
                .compareTo(o2.getValue()));
        return list;
    }
}
