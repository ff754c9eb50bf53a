/*
 * Carries one book entry from a level listing, with the same JSON keys as CategoryListItem except
 * page_no, but read-only. Gson fills the fields by reflection and the getters return them
 * unchanged. All fields are Strings, so any key absent from the JSON reads back as null.
 * LevelResponseModel gathers these items into its list.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelListItem implements Serializable {

    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("book_url")
    private String bookUrl;

    @SerializedName("genres")
    private String genres;

    @SerializedName("about")
    private String about;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("description")
    private String description;

    @SerializedName("publication_date")
    private String publicationDate;

    @SerializedName("author")
    private String author;

    @SerializedName("cover_url")
    private String coverUrl;

    /**
     * level and kl_level are separate keys with separate fields, so a payload can carry one, both
     * or neither.
     */
    @SerializedName("level")
    private String level;

    @SerializedName("title")
    private String title;

    @SerializedName("about_author")
    private String aboutAuthor;

    /**
     * The kl_level key is stored here and read through getKlLevelMapped. The Java name can change
     * freely, but the key string must match the JSON.
     */
    @SerializedName("kl_level")
    private String klLevelMapped;

    @SerializedName("id")
    private String id;

    @SerializedName("preview_url")
    private String previewUrl;


    public String getAbout() {
        return about;
    }

    public String getAboutAuthor() {
        return aboutAuthor;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getGenres() {
        return genres;
    }

    public String getId() {
        return id;
    }

    public String getKlLevelMapped() {
        return klLevelMapped;
    }

    public String getLevel() {
        return level;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * This field is declared after the getters, but Gson reads fields regardless of position, so
     * updated_at is filled like the rest.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Shows values under their JSON key names, printing a null field as null. kl_level does not
     * appear.
     */
    @Override
    public String toString() {
        return
                "LevelListItem{" +
                        "cover_url = '" + coverUrl + '\'' +
                        ",level = '" + level + '\'' +
                        ",author = '" + author + '\'' +
                        ",about = '" + about + '\'' +
                        ",description = '" + description + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",title = '" + title + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",preview_url = '" + previewUrl + '\'' +
                        ",genres = '" + genres + '\'' +
                        ",book_url = '" + bookUrl + '\'' +
                        ",publication_date = '" + publicationDate + '\'' +
                        ",audio_url = '" + audioUrl + '\'' +
                        ",id = '" + id + '\'' +
                        ",about_author = '" + aboutAuthor + '\'' +
                        "}";
    }
}
