/*
 * Holds one book's reading state parsed from JSON, with getters for the book id, page, progress
 * and status.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyBooksResponseModel implements Serializable {

    /**
     * This payload uses the key bookid, with no underscore, unlike book_id in the audio items.
     */
    @SerializedName("bookid")
    private String bookId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("current_device")
    private String currentDevice;
    public String getBookId() {
        return bookId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("page_no")
    private int pageNo;

    /**
     * A missing progress key leaves 0, so a zero cannot tell an absent value from a real one.
     */
    @SerializedName("progress")
    private int progress;

    @SerializedName("status")
    private String status;

}
