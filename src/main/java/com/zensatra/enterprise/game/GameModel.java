/*
 * Builds the question lists for three practice games from database cursors and puts them in order.
 * Each static loader asks DatabaseHelper for one set's rows and throws if there are none.
 * Otherwise it creates one GameModel per row, fills only the columns that game uses, closes the
 * cursor and sorts the list with compareTo. The sort order comes from fixed character positions of
 * setId. Models compared against one with an interviewType are ordered by the number after index
 * 8. All others are ordered by level code, then by the two-digit set number.
 */
package com.zensatra.enterprise.game;

import android.database.Cursor;

import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class GameModel implements Comparable<GameModel> {
    /**
     * Filled only by hotSeatModel, in column order Hint_1 to Hint_5, so index 0 holds the first
     * hint; gethotSeatHints returns this same list object.
     */
    ArrayList<String> hotSeatHints = new ArrayList<>();
    /**
     * The loaders never fill this field; they put each row's id column into setId instead, and
     * only setQId writes qId.
     */
    private String qId;
    private String cardType;
    /**
     * Holds each row's id column; getGameLevel, getSet and getQNo each parse fixed character
     * positions of it for sorting.
     */
    private String setId;
    private String question;
    private String answer;
    private String correctOption;
    private String wrongOption;
    private String wrongOption2;
    private String questionType;
    private String img;
    private String definition;
    private String keyword;

    /**
     * Copied from the interview row's game column; interviewGameModel uses it to choose which
     * answer columns to read, and compareTo switches to question-number order when the other
     * model's value is non-null.
     */
    private String interviewType;
    private String mHint;
    private String mWrongReview;
    private String mCorrectReview;

    /**
     * When the set has no rows, closes the cursor before throwing, so the cursor is not left open.
     * Each row fills the flash-card fields: the answer comes from GRAMMAR_PART1, the three options
     * from the VOCAB_PART1 columns and questionType from PREF.
     */
    public static ArrayList<GameModel> flashCardModel(String flashID) throws Exception {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        Cursor cursor = databaseHelper.getFlashCardDetails(flashID);
        if (cursor.getCount() == 0) {
            cursor.close();
            throw new Exception("Question does not exist");
        }

        ArrayList<GameModel> cardModels = new ArrayList<>(cursor.getCount());
        // The do-while reads the first row before it first calls moveToNext, so no row is skipped.
        if (cursor.moveToFirst()) {
            do {
                GameModel flashCardModel = new GameModel();
                flashCardModel.setId = cursor.getString(cursor.getColumnIndex("Flashcards_QID"));
                flashCardModel.cardType = cursor.getString(cursor.getColumnIndex("Card_type"));
                flashCardModel.definition = cursor.getString(cursor.getColumnIndex("Definition"));
                flashCardModel.question = cursor.getString(cursor.getColumnIndex("Question"));
                flashCardModel.keyword = cursor.getString(cursor.getColumnIndex("Keyword"));
                flashCardModel.questionType = cursor.getString(cursor.getColumnIndex("PREF"));
                flashCardModel.answer = cursor.getString(cursor.getColumnIndex("GRAMMAR_PART1"));
                flashCardModel.correctOption = cursor.getString(cursor.getColumnIndex("VOCAB_PART1"));
                flashCardModel.wrongOption = cursor.getString(cursor.getColumnIndex("VOCAB_PART1_O1_WO1"));
                flashCardModel.wrongOption2 = cursor.getString(cursor.getColumnIndex("VOCAB_PART1_O1_WO2"));
                flashCardModel.img = cursor.getString(cursor.getColumnIndex("IMG"));
                cardModels.add(flashCardModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Sorting runs after the cursor is closed and uses only the copied fields; flash-card rows
        // have no interviewType, so they sort by level and then by set number.
        Collections.sort(cardModels);
        return cardModels;
    }

    /**
     * Same flow as flashCardModel, with hot-seat columns: the correct answer goes into
     * correctOption and the anw_exp column into the wrong-review field that getWrongReview
     * returns.
     */
    public static ArrayList<GameModel> hotSeatModel(String setid) throws Exception {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        Cursor cursor = databaseHelper.getHotSeatDetails(setid);
        if (cursor.getCount() == 0) {
            cursor.close();
            throw new Exception("Question does not exist");
        }

        ArrayList<GameModel> hotSeatModelArrayList = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                GameModel hotSeatModel = new GameModel();
                hotSeatModel.setId = cursor.getString(cursor.getColumnIndex("Hotseat_QID"));
                hotSeatModel.keyword = cursor.getString(cursor.getColumnIndex("Keyword"));
                hotSeatModel.definition = cursor.getString(cursor.getColumnIndex("Definition"));
                // Five hints are appended in column order, so a hint's list index is its column
                // number minus one.
                hotSeatModel.hotSeatHints.add(cursor.getString(cursor.getColumnIndex("Hint_1")));
                hotSeatModel.hotSeatHints.add(cursor.getString(cursor.getColumnIndex("Hint_2")));
                hotSeatModel.hotSeatHints.add(cursor.getString(cursor.getColumnIndex("Hint_3")));
                hotSeatModel.hotSeatHints.add(cursor.getString(cursor.getColumnIndex("Hint_4")));
                hotSeatModel.hotSeatHints.add(cursor.getString(cursor.getColumnIndex("Hint_5")));
                hotSeatModel.question = cursor.getString(cursor.getColumnIndex("Question"));
                hotSeatModel.correctOption = cursor.getString(cursor.getColumnIndex("Correct_answer"));
                hotSeatModel.mWrongReview = cursor.getString(cursor.getColumnIndex("anw_exp"));
                hotSeatModelArrayList.add(hotSeatModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        Collections.sort(hotSeatModelArrayList);
        return hotSeatModelArrayList;
    }

    /**
     * Same load-close-sort flow; the game column decides which extra columns are read, and any
     * field not read stays null.
     */
    public static ArrayList<GameModel> interviewGameModel(String setid) throws Exception {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        Cursor cursor = databaseHelper.getInterviewGameSet(setid);
        if (cursor.getCount() == 0) {
            cursor.close();
            throw new Exception("Question does not exist");
        }

        ArrayList<GameModel> interviewModelArrayList = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                GameModel interviewModel = new GameModel();
                interviewModel.setId = cursor.getString(cursor.getColumnIndex("set_id"));
                interviewModel.interviewType = cursor.getString(cursor.getColumnIndex("game"));
                // The question column is looked up by its lower-case name, question.
                interviewModel.question = cursor.getString(cursor.getColumnIndex("QUESTION".toLowerCase(Locale.ENGLISH)));
                // If the game value contains record, no answer columns are read. If it contains
                // text, the code reads the correct and wrong options and both reviews. Any other
                // value reads the correct option and a hint. A value containing both record and
                // text is treated as record, because that test comes first.
                if (!interviewModel.interviewType.contains("record")) {
                    interviewModel.correctOption = cursor.getString(cursor.getColumnIndex("correct_option"));
                    if (interviewModel.interviewType.contains("text")) {
                        interviewModel.wrongOption = cursor.getString(cursor.getColumnIndex("wrong_option"));
                        interviewModel.mWrongReview = cursor.getString(cursor.getColumnIndex("wrong_review"));
                        interviewModel.mCorrectReview = cursor.getString(cursor.getColumnIndex("correct_review"));
                    } else {
                        interviewModel.mHint = cursor.getString(cursor.getColumnIndex("hint"));
                    }
                }
                interviewModelArrayList.add(interviewModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // interviewType was already dereferenced above for every row, so it is non-null here and
        // the sort orders the list by the question number taken from setId.
        Collections.sort(interviewModelArrayList);
        return interviewModelArrayList;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getCorrectReview() {
        return mCorrectReview;
    }

    public String getDefinition() {
        return definition;
    }

    public String getHint() {
        return mHint;
    }

    public String getImg() {
        return img;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getQId() {
        return qId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSetId() {
        return setId;
    }

    public String getWrongOption() {
        return wrongOption;
    }

    public String getWrongOption2() {
        return wrongOption2;
    }

    public String getWrongReview() {
        return mWrongReview;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public void setWrongOption(String wrongOption) {
        this.wrongOption = wrongOption;
    }

    // The level code is held in characters 2-3 of the set id
    private Level getGameLevel() {
        // A null setId counts as BEGINNER; the code is upper-cased first, so il in those positions
        // also maps to INTERMEDIATE.
        return setId == null ? Level.BEGINNER : Level.getLevel(setId.substring(2, 4).toUpperCase(Locale.ENGLISH));
    }

    public ArrayList<String> gethotSeatHints() {
        return hotSeatHints;
    }

    /**
     * Returns the integer formed by every character from index 8 to the end: for a setId such as
     * xxIL05xx12 that is 12. A null setId, or one shorter than 8 characters, gives 0.
     */
    private int getQNo() {
        return (setId != null && setId.length() >= 8) ? Integer.parseInt(setId.substring(8)) : 0;
    }

    /**
     * Parses characters 4-5 as the set number, 5 for xxIL05xx12. Any exception in substring or
     * parsing is logged to Crashlytics with the id and yields 0, so a malformed id sorts as set 0
     * and the sort keeps going.
     */
    private int getSet() {
        try {
            return setId == null ? 0 : Integer.parseInt(setId.substring(4, 6));
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log("Invalid setId in practice games: " + setId);
        }
        return 0;
    }

    @Override
    public int compareTo(GameModel o) {
        // Returns 0 (equal) whenever either setId is null. If the other model has an
        // interviewType, order is by question number. Otherwise models on the same level order by
        // set number, and models on different levels order by enum declaration order. Example:
        // xxBL07 sorts before xxEL01 because BEGINNER is declared before ELEMENTARY, even though 7
        // is greater than 1.
        return (o.getSetId() == null || setId == null) ? 0 : (o.interviewType != null ? Integer.compare(getQNo(), o.getQNo()) : (o.getGameLevel().equals(getGameLevel()) ? Integer.compare(getSet(), o.getSet()) : getGameLevel().compareTo(o.getGameLevel())));
    }

    /**
     * Declaration order doubles as the sort order from BEGINNER to ADVANCED; each constant carries
     * the two-letter code that toString returns and getLevel maps back.
     */
    public enum Level {
        BEGINNER("BL"), ELEMENTARY("EL"), PRE_INTERMEDIATE("PL"), INTERMEDIATE("IL"), UPPER_INTERMEDIATE("UL"), ADVANCED("AL");

        private String mStringValue;

        Level(String stringValue) {
            mStringValue = stringValue;
        }

        /**
         * Matches the code exactly and case-sensitively; any unmatched value falls back to
         * BEGINNER.
         */
        public static Level getLevel(String value) {
            switch (value) {
                case "BL":
                    return BEGINNER;
                case "EL":
                    return ELEMENTARY;
                case "PL":
                    return PRE_INTERMEDIATE;
                case "IL":
                    return INTERMEDIATE;
                case "UL":
                    return UPPER_INTERMEDIATE;
                case "AL":
                    return ADVANCED;
            }
            return BEGINNER;
        }


        @Override
        public String toString() {
            return mStringValue;
        }
    }
}
