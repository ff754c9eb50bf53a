/*
 * Static helpers for four unrelated jobs: deleting a directory tree, checking runtime permissions,
 * blanking an answer out of a question sentence, and uploading a level's zipped audio to S3 again.
 * The upload helper ties together an S3 client, a file under the app's files directory, the
 * interview data cached in TinyDB, and a server call made once the upload completes. None of the
 * helpers keep state between calls.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.InterviewGameRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StaticFunctions {


    /**
     * Deletes children depth-first, then the directory itself. The result is only that final
     * delete, so a child that could not be removed leaves the directory non-empty and makes it
     * return false. A missing directory also returns false.
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean deleteDirectory(java.io.File directory) {

        if (directory.exists()) {
            java.io.File[] files = directory.listFiles();
            // listFiles gives null when the path is not a listable directory or cannot be read;
            // then nothing is deleted, not even the path itself, yet true is returned.
            if (null == files) {
                return true;
            }
            for (java.io.File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    boolean ignore = file.delete();
                }
            }
        }
        return (directory.delete());
    }

    /**
     * Returns true when at least one listed permission is not granted, so true means a request is
     * still needed. Below API 23, or with a null context or null array, it returns false, since
     * permissions are granted at install time there.
     */
    public static boolean hasPermissions(Context context, String... permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permission != null) {
            for (String aPermission : permission) {

                if (ContextCompat.checkSelfPermission(context, aPermission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces one occurrence of answer in question with "____" and returns the result, trying
     * three stages in order and stopping at the first that changes something. If none does,
     * question is returned with its runs of spaces collapsed.
     */
    public static String removeAnswerFromQuestion(String question, String answer) {
        String[] spaceDelimiter = {"\\.", "\\?", ",", "'"};
        // Collapsing double spaces first keeps split(" ") from producing empty words, and the
        // collapsed text is also what the later stages compare and return.
        while (question.contains("  "))
            question = question.replace("  ", " ");

        String[] wordsInQuestion = question.split(" ");
        String replacedString;
        boolean replaced = false;
        // Stage one: the first whole word that equals the trimmed answer, ignoring case, is
        // blanked. Empty words and an empty answer never match here.
        for (int i = 0; i < wordsInQuestion.length; i++) {
            if (!wordsInQuestion[i].trim().equalsIgnoreCase("") && !answer.trim().equalsIgnoreCase("") && wordsInQuestion[i].trim().equalsIgnoreCase(answer.trim())) {
                wordsInQuestion[i] = "____";
                replaced = true;
                break;
            }
        }

        int delimCounter = 0;
        String noPeriodString = "";
        // Stage two handles answers glued to punctuation by splitting each word on period,
        // question mark, comma and apostrophe, in that order. For "What is your name?" and answer
        // "name", the word "name?" has no period, then splits on "?" into ["name", ""], the first
        // piece is blanked and the word is rejoined as "____?". This stage compares with the
        // untrimmed answer.
        while (!replaced && delimCounter < spaceDelimiter.length) {
            int wordNum = 0;
            while (wordNum < wordsInQuestion.length) {

                // The -1 limit keeps trailing empty pieces, so rejoining with the delimiter
                // restores a final "?" or "." instead of dropping it.
                String[] stringList = wordsInQuestion[wordNum].split(spaceDelimiter[delimCounter], -1);


                for (int i = 0; i < stringList.length; i++) {
                    if (stringList[i].equalsIgnoreCase(answer)) {
                        stringList[i] = "____";
                        replaced = true;
                        break;
                    }
                }
                if (replaced) {
                    for (int i = 0; i < stringList.length; i++) {
                        // The regex escape is stripped so that the literal character, not the
                        // backslash, goes back between the pieces.
                        if (i != stringList.length - 1)
                            noPeriodString = noPeriodString + stringList[i] + spaceDelimiter[delimCounter].replace("\\", "");
                        else noPeriodString = noPeriodString + stringList[i];

                    }
                    wordsInQuestion[wordNum] = noPeriodString;
                    break;

                }
                wordNum++;
            }
            delimCounter++;
        }


        replacedString = "";

        for (String s : wordsInQuestion)
            replacedString = replacedString + s + " ";
        // Any difference from the collapsed question means stage one or two replaced a word, so
        // the rebuilt sentence is returned.
        if (!replacedString.trim().equalsIgnoreCase(question.trim()))
            return replacedString.trim();

        String finalString = question;
        answer = answer.trim();
        for (int i = 0; i < question.length(); i++) {
            // Once the answer no longer fits in the remaining text there can be no match, so the
            // question is returned unchanged.
            if (answer.length() + i > question.length())
                return question;
            int j;
            boolean foundMatch = true;
            for (j = 0; j < answer.length(); j++) {
                if (answer.toLowerCase(Locale.ENGLISH).charAt(j) != question.toLowerCase(Locale.ENGLISH).charAt(i + j))
                    foundMatch = false;
            }
            if (foundMatch && (i == 0 || !Character.isLetter(question.charAt(i - 1))) && (i + j >= question.length() || !Character.isLetter(question.charAt(i + j)))) {
                finalString = question.substring(0, i) + "____" + question.substring(i + j);
                break;
            }

        }
        return finalString;
    }

    /**
     * Uploads filesDir/<level>/audio.zip as a private object under
     * interview/<userId>/audio/<level>/audio.zip. It uses a client with transfer acceleration
     * enabled and ServerHelper's S3 settings applied. After completion it forwards that level's
     * cached audio questions and the key to the server. Failures are only logged to Crashlytics,
     * and nothing retries here.
     */
    public static void uploadFailedAudioFilesToS3(final Context context, final String level) {
        final AmazonS3 s3 = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, Constants.AWS_BUCKET_REGION);


        S3ClientOptions.Builder s3Option = S3ClientOptions.builder();
        s3Option.setAccelerateModeEnabled(true);
        s3.setS3ClientOptions(s3Option.build());
        ServerHelper.useS3Setting(s3);


        TransferUtility.Builder transferUtilityBuilder = TransferUtility.builder();
        transferUtilityBuilder.s3Client(s3);
        transferUtilityBuilder.context(context.getApplicationContext());
        final TransferUtility transferUtility = transferUtilityBuilder.build();

        final String userId = com.zensatra.enterprise.mainPackage.StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");

        final String key = "interview/" + userId + "/audio/" + level + "/audio.zip";
        final File selectedAudio = new File(context.getFilesDir().getAbsolutePath() + "/" + level + "/audio.zip");


        // An earlier upload to the same key is cancelled first, so an older transfer of this
        // object does not keep running alongside the new one.
        List<TransferObserver> transferObserverList = transferUtility.getTransfersWithType(TransferType.UPLOAD);
        for (TransferObserver observer : transferObserverList) {
            if (observer.getKey().equals(key))
                transferUtility.cancel(observer.getId());
        }

        TransferObserver transferObserver = transferUtility.upload(
                "example-app-storage",                            /* The bucket to upload to*/
                key,                                /* The key for the uploaded object*/
                selectedAudio,                               /* The file where the data to upload exists*/
                CannedAccessControlList.Private);


        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers work. The cached list is searched for the first
                // InterviewGameRequest whose level matches, and without a match nothing is sent.
                if (state.equals(TransferState.COMPLETED)) {
                    ArrayList<Object> audioQuestionsList = TinyDB.getInstance().getListObject("interview_speaking_data", InterviewGameRequest.class);
                    Object input = null;
                    boolean exists = false;
                    for (Object object : audioQuestionsList) {
                        if (object instanceof InterviewGameRequest) {
                            if (level.equals(((InterviewGameRequest) object).getLevel())) {
                                exists = true;
                                input = object;
                                break;
                            }
                        }
                    }
                    InterviewGameRequest audioQuestionSingle = (InterviewGameRequest) input;

                    if (exists) {
                        ServerHelper.getInstance().sendInterviewSpeakingData(audioQuestionSingle.getAudioQuestions(), key, level, null);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                // The log line carries the key and the network state so a failed upload can be
                // traced to its user and level.
                FirebaseCrashlytics.getInstance().log("From Activity : " + "StaticFunctions" + "|function : " + "uploadFailedAudioFilesToS3" + "|key :" + key + "| Network Available :" + Constants.isNetworkAvailable());
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

        });
    }
}
