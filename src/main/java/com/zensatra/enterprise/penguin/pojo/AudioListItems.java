/*
 * Holds one audio entry that Gson parses from JSON, filling each field from the key in its
 * SerializedName. Any key missing from the JSON leaves its field null, and four of the eight
 * fields have getters.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioListItems implements Serializable {

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("book_id")
    private String bookId;

    @SerializedName("chapter")
    private String chapter;

    @SerializedName("id")
    private String id;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Gson matches keys case-sensitively, so this field reads "Title" with a capital T.
     */
    @SerializedName("Title")
    private String title;

    @SerializedName("audio_progress")
    private String audioProgress;

    @SerializedName("url")
    private String url;

    public String getAudioProgress() {
        return audioProgress;
    }

    public String getChapter() {
        return chapter;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
