/*
 * Builds quiz questions and checks learners' answers against them. createQuestionFromCursor reads
 * a database row, picks which grammar or vocabulary column group supplies the correct and wrong
 * options, and fills the static wrong-answer explanations. getDailyQuestion builds a question from
 * a '#'-separated option string instead. The explanations and the typo flag are static, so they
 * belong to the most recently built or checked question rather than to an instance. checkWrong's
 * alternative-word path uses DBHelper, which only createQuestionFromCursor assigns, so that method
 * must have run first.
 */
package com.zensatra.enterprise.lesson;

import android.database.Cursor;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class QuestionsModel {

    private String mExtendedQuestionId;
    private String mQuestionId;
    private String mQuestion;
    private String mCorrectOption;
    private String mWrongOption1;
    private String mWrongOption2;
    private String mQuestionType;
    private String mImageTag;
    private String keyWord = "";
    private boolean mIsAdaptive;
    /**
     * Two-letter id prefixes that mark placement items: these take a random row, and (unless
     * SPS/WRS) get their classification from the row's filled columns instead of the id.
     */
    private static List<String> placementItems = Arrays.asList("CT", "RT", "HT");
    /**
     * Reassigned on every createQuestionFromCursor call and read only by substitute.
     */
    private static DatabaseHelper DBHelper;
    /**
     * Shared by all instances: set by isTypo and checkWrong, read by getIfTypo, cleared by
     * resetAnswerChecks.
     */
    private static boolean typo=false;
    /**
     * Overwritten by each createQuestionFromCursor call; the getters turn null into "".
     */
    private static String mWrongAns1Explanation, mWrongAns2Explanation;
    /**
     * Taken from the column named by getLangDB(), always from the cursor's first row, before any
     * move below.
     */
    private String mQuestionLocal;


    /**
     * Returns G1, G2 or V1 for the first non-empty column in that order, or null when all three
     * are empty.
     */
    private static String getClassifications(Cursor cursor) {
        String[] classification = new String[2];
        if (!cursor.getString(cursor.getColumnIndex("GRAMMAR_PART1")).equals("")) {
            classification[0] = "G1";
        } else if (!cursor.getString(cursor.getColumnIndex("GRAMMAR_PART2")).equals("")) {
            classification[0] = "G2";
        } else if (!cursor.getString(cursor.getColumnIndex("VOCAB_PART1")).equals("")) {
            classification[0] = "V1";
        } else {
            classification[0] = null;
        }
        return classification[0];
    }

    /**
     * Throws on an empty cursor; otherwise returns a question whose options and explanations
     * depend on the classification chosen below.
     */
    public static QuestionsModel createQuestionFromCursor(Cursor cursor, String extendedQuestionId) throws Exception {
        if (cursor.getCount() == 0)
            throw new Exception("Question does not exist");

        DBHelper = DatabaseHelper.getInstance();
        QuestionsModel qm = new QuestionsModel();
        cursor.moveToFirst();
        qm.mQuestionLocal = cursor.getString(cursor.getColumnIndex(StoreRetrieveDetails.getInstance().getLangDB()));
        // When the fourth column is T9 or T10 and either the language is English or no local text
        // exists, the row is changed: placement items jump to a random row (possibly the first
        // again), others step to the next row.
        if ((cursor.getString(3).equals("T9") || cursor.getString(3).equals("T10")) &&
                (StoreRetrieveDetails.getInstance().getLang().equals("en") ||
                        qm.mQuestionLocal.isEmpty())) {
            if (placementItems.contains(extendedQuestionId.substring(0, 2)))
                cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
            else
                cursor.moveToNext();
        }
        qm.mExtendedQuestionId = extendedQuestionId;
        qm.mQuestionId = cursor.getString(cursor.getColumnIndex("QID"));
        qm.mQuestion = cursor.getString(cursor.getColumnIndex("QUESTION"));
        qm.mImageTag = cursor.getString(cursor.getColumnIndex("IMG_TAG"));
        // For an id "ABCDEFGHSJKG1T2", the type is "T2" (index 13 on), index 8 is 'S' so it is not
        // adaptive, and characters 11–12 give classification "G1".
        qm.mQuestionType = qm.mExtendedQuestionId.substring(13).trim();
        qm.mIsAdaptive = qm.mExtendedQuestionId.charAt(8) != 'S';
        qm.keyWord = cursor.getString(cursor.getColumnIndex("KEYWORD"));


        // Placement items whose id lacks SPS and WRS are classified from the row's columns; every
        // other id uses characters 11–12.
        String classification = (placementItems.contains(extendedQuestionId.substring(0, 2)) &&
                !extendedQuestionId.contains("SPS") && !extendedQuestionId.contains("WRS")) ?
                getClassifications(cursor) : qm.mExtendedQuestionId.substring(11, 13);

        // A switch on a null String throws NullPointerException, so null maps to "" and falls to
        // default, which leaves the options null.
        switch (classification == null ? "" : classification) {
            case "G1":
                qm.mCorrectOption = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART1"));
                qm.mWrongOption1 = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART1_WO1"));
                qm.mWrongOption2 = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART1_WO2"));

                // For Hindi the _hi column is tried first; a null, empty or literal "null" (any
                // case) value falls back to the English column.
                if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_WO1_EXP_hi"));
                    if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                            mWrongAns1Explanation.equalsIgnoreCase("null"))
                        mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_WO1_EXP"));
                }else{
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_WO1_EXP"));
                }

                if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_WO2_EXP_hi"));
                    if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                            mWrongAns2Explanation.equalsIgnoreCase("null"))
                        mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_WO2_EXP"));
                }else{
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_WO2_EXP"));
                }

                // If the option-specific explanation is still blank, the general G1 explanation is
                // used, again Hindi first when the language is hi.
                if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                        mWrongAns1Explanation.equalsIgnoreCase("null")){
                    if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                        mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP_hi"));
                        if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                                mWrongAns1Explanation.equalsIgnoreCase("null"))
                            mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP"));
                    }else{
                        mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP"));
                    }
                }

                if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                        mWrongAns2Explanation.equalsIgnoreCase("null")){
                    if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                        mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP_hi"));
                        if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                                mWrongAns2Explanation.equalsIgnoreCase("null"))
                            mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP"));
                    }else{
                        mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G1_EXP"));
                    }
                }
                break;
            case "G2":
                qm.mCorrectOption = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART2"));
                qm.mWrongOption1 = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART2_WO1"));
                qm.mWrongOption2 = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART2_WO2"));

                // G2 has no Hindi columns here, so only the option-specific then general G2
                // explanations are tried.
                mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G2_WO1_EXP"));
                mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G2_WO2_EXP"));

                if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                        mWrongAns1Explanation.equalsIgnoreCase("null"))
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("G2_EXP"));


                if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                        mWrongAns2Explanation.equalsIgnoreCase("null"))
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("G2_EXP"));

                break;
            case "V1":
                qm.mCorrectOption = cursor.getString(cursor.getColumnIndex("VOCAB_PART1"));
                qm.mWrongOption1 = cursor.getString(cursor.getColumnIndex("VOCAB_PART1_O1_WO1"));
                qm.mWrongOption2 = cursor.getString(cursor.getColumnIndex("VOCAB_PART1_O1_WO2"));

                // Same Hindi-first fallback as G1, but both wrong options share V_EXP as the last
                // vocabulary fallback.
                if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("V_WO1_EXP_hi"));
                    if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                            mWrongAns1Explanation.equalsIgnoreCase("null"))
                        mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("V_WO1_EXP"));
                }else{
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("V_WO1_EXP"));
                }

                if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("V_WO2_EXP_hi"));
                    if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                            mWrongAns2Explanation.equalsIgnoreCase("null"))
                        mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("V_WO2_EXP"));
                }else{
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("V_WO2_EXP"));
                }

                if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                        mWrongAns1Explanation.equalsIgnoreCase("null"))
                    mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("V_EXP"));

                if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                        mWrongAns2Explanation.equalsIgnoreCase("null"))
                    mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("V_EXP"));
                break;
            default:
                break;
        }

        // T2 questions replace the first explanation whatever the classification, using
        // ADAPTIVE_T2_EXP then EXPLANATION; the second explanation is untouched.
        if (qm.getQuestionType().equalsIgnoreCase("T2")){
            mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("ADAPTIVE_T2_EXP"));
            if (mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                    mWrongAns1Explanation.equalsIgnoreCase("null")) {
                mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("EXPLANATION"));
            }
        }

        // Last fallback for both explanations; they can still end blank when EXPLANATION is blank
        // too.
        if(mWrongAns1Explanation == null || mWrongAns1Explanation.equalsIgnoreCase("") ||
                mWrongAns1Explanation.equalsIgnoreCase("null")) {
            mWrongAns1Explanation = cursor.getString(cursor.getColumnIndex("EXPLANATION"));

        }
        if(mWrongAns2Explanation == null || mWrongAns2Explanation.equalsIgnoreCase("") ||
                    mWrongAns2Explanation.equalsIgnoreCase("null")) {
            mWrongAns2Explanation = cursor.getString(cursor.getColumnIndex("EXPLANATION"));

        }
        return qm;
    }

    /**
     * The number of '#' parts picks the type. "a#b#c#d" gives T6 with correct "a#b" and wrong
     * "c#d"; five or more parts give T1 with only the second part as wrong. String.split drops
     * trailing empty parts, so "a#b#" counts as two parts (T5). Id, image tag and keyword are left
     * unset, and isAdaptive is false.
     */
    public static QuestionsModel getDailyQuestion(String question, String options) {
        QuestionsModel qm = new QuestionsModel();
        qm.mQuestion = question;
        String[] correctWrongOptions = options.split("#");
        qm.mCorrectOption = correctWrongOptions[0];
        switch (correctWrongOptions.length) {
            case 1:
                qm.mQuestionType = "T2";
                break;
            case 2:
                qm.mQuestionType = "T5";
                qm.mWrongOption1 = correctWrongOptions[1];
                break;
            case 3:
                qm.mQuestionType = "T1";
                qm.mWrongOption1 = correctWrongOptions[1];
                qm.mWrongOption2 = correctWrongOptions[2];
                break;
            case 4:
                qm.mQuestionType = "T6";
                qm.mCorrectOption = correctWrongOptions[0] + "#" + correctWrongOptions[1];
                qm.mWrongOption1 = correctWrongOptions[2] + "#" + correctWrongOptions[3];
                break;
            default:
                qm.mQuestionType = "T1";
                qm.mWrongOption1 = correctWrongOptions[1];
        }
        return qm;

    }

    /**
     * Reflects the last isTypo, checkWrong or resetAnswerChecks call on any instance.
     */
    public static boolean getIfTypo(){
        return typo;
    }

    public static String getWrongAns1Explanation(){
        return (mWrongAns1Explanation==null?"":mWrongAns1Explanation);
    }

    public static String getWrongAns2Explanation(){
        return (mWrongAns2Explanation==null?"":mWrongAns2Explanation);
    }

    /**
     * Case-insensitive Levenshtein distance kept in one row array: costs[j] is the distance
     * between s1's first i characters and s2's first j, and nw holds the previous row's diagonal.
     * "cat" against "cut" gives 1, and "answer" against "anwser" gives 2 because a swap costs two
     * edits.
     */
    private static int LVDistance(String s1, String s2) {
        s1 = s1.toLowerCase(Locale.ENGLISH);
        s2 = s2.toLowerCase(Locale.ENGLISH);

        int[] costs = new int[s2.length() + 1];
        for (int i = 0; i < costs.length; i++)
            costs[i] = i;
        for (int i = 1; i <= s1.length(); i++) {
            costs[0] = i;
            int nw = i - 1;
            for (int j = 1; j <= s2.length(); j++) {
                int cj = Math.min(1 + Math.min(costs[j], costs[j - 1]), s1.charAt(i - 1) == s2.charAt(j - 1) ? nw : nw + 1);
                nw = costs[j];
                costs[j] = cj;
            }
        }
        return costs[s2.length()];
    }

    /**
     * substitute returns "" when no alternative changed the answer, so the match then fails unless
     * the correct answer also normalises to "". Any exception is logged with both strings and
     * counts as not accepted.
     */
    private boolean ifAlternativeAccepted(String correctAnswer, String answer){

        try {
            answer = substitute(correctAnswer,answer);
            return removeSpecialCharsAndSpace(answer).equalsIgnoreCase(removeSpecialCharsAndSpace(correctAnswer));
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(correctAnswer + "::" + answer);
            return false;
        }
    }

    /**
     * The length limit uses s1 (the acceptable answer), and the distance ignores punctuation. A
     * 6-character answer tolerates 1 edit, a 12-character one 2, and anything under 5 characters
     * is never a typo.
     */
    private boolean isTypo(String s1, String s2) {
        typo = false;
        int s1Length = s1.trim().length();

        int distance = LVDistance(removeSpecialChars(s2), removeSpecialChars(s1));

        // short answers allow one edit, longer ones (10+ chars) allow two
        if (s1Length >= 5 && (s1Length < 10 ? distance <= 1 : distance <= 2)) {
            typo = true;
        }
        return typo;
    }


    /**
     * Collapses space runs, trims, lowercases, then keeps letters, digits and space characters:
     * "Hello,  World!" becomes "hello world". Because spaces collapse before punctuation is
     * dropped, "a - b" becomes "a  b".
     */
    public static String removeSpecialChars(String inputText) {

        if (inputText == null || inputText.trim().equals(""))
            return "";

        // First replace the double spaces and then convert to lower case
        while (inputText.contains("  ")) {
            // Each pass halves a run of spaces, so four spaces take two passes to become one.
            inputText = inputText.replaceAll(" {2}", " ");
        }
        inputText = inputText.trim().toLowerCase(Locale.ENGLISH);

        char[] s = inputText.toCharArray();
        StringBuilder returnString = new StringBuilder();
        for (char c : s) {
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c)) {
                returnString.append(c);
            }
        }

        inputText = returnString.toString();
        return inputText;
    }

    /**
     * Same normalisation but spaces are dropped too: "Hello, World!" becomes "helloworld".
     */
    public static String removeSpecialCharsAndSpace(String inputText) {
        if (inputText == null || inputText.trim().equals(""))
            return "";

        // First replace the double spaces and then convert to lower case
        while (inputText.contains("  ")) {
            inputText = inputText.replaceAll(" {2}", " ");
        }
        inputText = inputText.trim().toLowerCase(Locale.ENGLISH);

        char[] s = inputText.toCharArray();
        StringBuilder returnString = new StringBuilder();
        for (char c : s) {
            if (Character.isLetterOrDigit(c) ) {
                returnString.append(c);
            }
        }

        inputText = returnString.toString();
        return inputText;
    }

    public static void resetAnswerChecks(){
        typo=false;
    }


    /**
     * At each word position present in both strings that differs, alternatives are looked up for
     * the two-word phrase starting there, then for the single word. Each alternative replaces
     * every occurrence in the working answer and is kept only if it lowers the edit distance to
     * the correct answer.
     */
    private String substitute(String correctAnswer, String answer){
        String[] corrAnsWords = correctAnswer.split(" ");
        String[] ansWords = answer.split(" ");

        int minLength = Math.min(corrAnsWords.length, ansWords.length);

        String tempAnswer = answer;
        for(int i=0;i<minLength;i++){
            if(!corrAnsWords[i].equalsIgnoreCase(ansWords[i])){
                String toBeSubstituted = ansWords[i];

                ArrayList<String> newWords = new ArrayList<>();

                //try for 2 words simultaneously
                if(i<ansWords.length-1) {
                    toBeSubstituted = ansWords[i] + " " + ansWords[i + 1];
                    newWords = DBHelper.getAlternativeWordsList(toBeSubstituted);
                }

                //try for 1 word
                if(newWords.isEmpty()) {
                    toBeSubstituted = ansWords[i];
                    newWords = DBHelper.getAlternativeWordsList(toBeSubstituted);
                }

                if (!newWords.isEmpty()){

                    for(String newWord:newWords){
                        String tempNew = tempAnswer.replace(toBeSubstituted,newWord);

                        // Each alternative is compared against the already improved answer, so
                        // later alternatives must beat earlier accepted ones.
                        if(Math.abs(LVDistance(correctAnswer,tempNew))<Math.abs(LVDistance(correctAnswer,tempAnswer))) {
                            ansWords = tempNew.split(" ");
                            // minLength only shrinks, so indexing stays within the re-split
                            // answer.
                            minLength = Math.min(minLength, ansWords.length);
                            tempAnswer = tempNew;
                        }
                    }
                }

            }
        }

        // An unchanged answer (ignoring case) returns "", which ifAlternativeAccepted treats as no
        // match.
        if(tempAnswer.equalsIgnoreCase(answer))
            tempAnswer="";
        return tempAnswer;
    }

    /**
     * "0" and "1" must equal the correct option exactly. A3 compares against the question text,
     * and A8 does too when adaptive (otherwise the correct option). T2 ignores spaces. Every other
     * type keeps spaces and accepts either the correct option or the question text.
     */
    public boolean checkAnswer(String answer) {
        // check for true or false answers first

        if (answer == null)
            return false;
        else if (answer.equals("0") || answer.equals("1"))
            return answer.equalsIgnoreCase(mCorrectOption) ? true : false;
        else if (mQuestionType.equals("A3"))
            return removeSpecialChars(answer).equalsIgnoreCase(removeSpecialChars(mQuestion)) ? true : false;
        else if (mQuestionType.equals("A8")) {
            if (isAdaptive())
                return removeSpecialChars(answer).equalsIgnoreCase(removeSpecialChars(mQuestion)) ? true : false;
            else
                return removeSpecialChars(answer).equalsIgnoreCase(removeSpecialChars(mCorrectOption)) ? true : false;
        } else if (mQuestionType.equals("T2")) {
            return (removeSpecialCharsAndSpace(answer).equalsIgnoreCase(removeSpecialCharsAndSpace(mCorrectOption)) || removeSpecialCharsAndSpace(answer).equalsIgnoreCase(removeSpecialCharsAndSpace(mQuestion)));
        } else {
            return (removeSpecialChars(answer).equalsIgnoreCase(removeSpecialChars(mCorrectOption)) || removeSpecialChars(answer).equalsIgnoreCase(removeSpecialChars(mQuestion)));
        }
    }

    /**
     * Space- and punctuation-insensitive match against the question text; null is false.
     */
    public boolean checkAnswerA3(String answer){
        return answer==null?false:removeSpecialCharsAndSpace(answer).equalsIgnoreCase(removeSpecialCharsAndSpace(mQuestion)) ? true : false;
    }

    /**
     * Returns true only for a genuine mistake. An exact match after normalisation returns false,
     * and so does a typo, which also sets the typo flag. An answer accepted through alternative
     * words returns false as well.
     */
    public boolean checkWrong(String answer){
        typo=false;
        // The case changes are harmless, since removeSpecialChars lowercases and LVDistance
        // compares in lower case anyway.
        String strippedAnswer=removeSpecialChars(answer).toUpperCase(Locale.ENGLISH);
        String acceptable = (mQuestionType.equals("A3")) ? mQuestion.toUpperCase(Locale.ENGLISH):mCorrectOption.toUpperCase(Locale.ENGLISH);
        String strippedAcceptable = removeSpecialChars(acceptable);
        int distance = LVDistance(strippedAcceptable.trim(),strippedAnswer.trim().toUpperCase(Locale.ENGLISH));
        if(distance>0){
            String userAnswer = (answer==null)?"":answer.trim().toUpperCase(Locale.ENGLISH);
            // Typo detection runs before the database-backed alternative lookup, so a near miss
            // never reaches substitute.
            if(isTypo(strippedAcceptable,strippedAnswer))
                typo=true;
            else if (ifAlternativeAccepted(acceptable.trim().toUpperCase(Locale.ENGLISH), userAnswer))
                return false;
            else
                return true;
        }
        return false;
    }

    public String getCorrectOption() {
        return mCorrectOption;
    }

    /**
     * IMG_TAG holds one or more tags separated by '#'.
     */
    public String[] getImageTags() {
        return mImageTag.split("#");
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getQuestion() {
        return mQuestion;
    }

    String getQuestionId() {
        return mQuestionId;
    }

    /**
     * Only set for questions built from a cursor.
     */
    public String getQuestionLocal() {
        return mQuestionLocal;
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    public String getWrongOption1() {
        return mWrongOption1;
    }

    public String getWrongOption2() {
        return mWrongOption2;
    }

    public boolean isAdaptive() {
        return mIsAdaptive;
    }

}
