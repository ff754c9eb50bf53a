/*
 * Holds the reply to a cancellation request as Gson reads it from JSON: a success flag, an error
 * object and the booking identifier, each bound to its snake_case key through @SerializedName. A
 * missing success key leaves the flag false, and missing error or booking_uuid keys leave those
 * fields null.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationResponse implements Serializable {
    @Expose
    @SerializedName("success")
    private boolean success;


    @Expose
    @SerializedName("error")
    private ResponseError error;

    @Expose
    @SerializedName("booking_uuid")
    private String bookingUUID;

    public String getBookingUUID() {
        return bookingUUID;
    }

    public void setBookingUUID(String bookingUUID) {
        this.bookingUUID = bookingUUID;
    }

    public ResponseError getError() {
        return error;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
