/*
 * Carries one book entry from a category listing. Gson fills the fields from the JSON keys named
 * in each SerializedName, and the setters let code build or adjust an item by hand. Every field is
 * a String except pageNo, so a missing key gives null, or 0 for pageNo. Being Serializable lets an
 * item be passed whole through Java serialization, which its String and int fields allow.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryListItem implements Serializable {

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

    /**
     * page_no is read as an int, so a fractional or non-numeric JSON value here makes Gson's parse
     * fail instead of yielding 0.
     */
    @SerializedName("page_no")
    private int pageNo;

    @SerializedName("publication_date")
    private String publicationDate;

    @SerializedName("author")
    private String author;

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("level")
    private String level;

    @SerializedName("title")
    private String title;

    @SerializedName("about_author")
    private String aboutAuthor;

    /**
     * The JSON key kl_level lands in a field named klLevelMapped, whose accessors are
     * getLevelMapped and setLevelMapped. If the server renames the key, the SerializedName string
     * must change; the Java names need not.
     */
    @SerializedName("kl_level")
    private String klLevelMapped;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getAboutAuthor() {
        return aboutAuthor;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getId() {
        return id;
    }


    /**
     * Gson ignores declaration order, so declaring id and previewUrl after the getters changes
     * nothing in parsing. getId above reads this field.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("preview_url")
    private String previewUrl;


    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAbout() {
        return about;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLevelMapped() {
        return klLevelMapped;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * Prints each value under its JSON key name, and a null field shows as the text null. kl_level
     * and page_no are not included.
     */
    @Override
    public String toString() {
        return
                "CategoryListItem{" +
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

    /**
     * The setters assign without checks, so null or empty strings are stored as given and the
     * getters later return them unchanged.
     */
    public void setAbout(String about) {
        this.about = about;
    }

    public void setAboutAuthor(String aboutAuthor) {
        this.aboutAuthor = aboutAuthor;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelMapped(String klLevelMapped) {
        this.klLevelMapped = klLevelMapped;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
