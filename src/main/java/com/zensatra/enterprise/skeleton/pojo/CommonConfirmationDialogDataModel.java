/*
 * Carries the texts and an image value for a confirmation popup and for the success state shown
 * after it, filled either by Gson from JSON or in code. Each field has a plain getter and setter
 * plus a with-method that sets the same field and returns this. That lets a model be built in one
 * chained expression, such as new
 * CommonConfirmationDialogDataModel().withPopupTitle(t).withPopupBtnText(b). Setters and
 * with-methods write the same fields, so whichever runs last decides the value.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonConfirmationDialogDataModel implements Serializable {

    /**
     * String fields that are never set stay null, so code that shows them must handle null.
     */
    @Expose
    @SerializedName("popup_btn_text")
    private String popupBtnText;

    @Expose
    @SerializedName("popup_description")
    private String popupDescription;

    @Expose
    @SerializedName("popup_success_description")
    private String popupSuccessDescription;

    /**
     * Held as an int rather than text; it stays 0 when the key is absent or the model is built
     * without withPopupSuccessImage.
     */
    @Expose
    @SerializedName("popup_success_image")
    private int popupSuccessImage;

    @Expose
    @SerializedName("popup_success_title")
    private String popupSuccessTitle;

    @Expose
    @SerializedName("popup_title")
    private String popupTitle;

    public String getPopupBtnText() {
        return popupBtnText;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public String getPopupSuccessDescription() {
        return popupSuccessDescription;
    }

    public int getPopupSuccessImage() {
        return popupSuccessImage;
    }

    public String getPopupSuccessTitle() {
        return popupSuccessTitle;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupBtnText(String popupBtnText) {
        this.popupBtnText = popupBtnText;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public void setPopupSuccessDescription(String popupSuccessDescription) {
        this.popupSuccessDescription = popupSuccessDescription;
    }

    public void setPopupSuccessImage(int popupSuccessImage) {
        this.popupSuccessImage = popupSuccessImage;
    }

    public void setPopupSuccessTitle(String popupSuccessTitle) {
        this.popupSuccessTitle = popupSuccessTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    /**
     * Changes this instance and returns it instead of making a copy, so every holder of a shared
     * model sees each chained change.
     */
    public CommonConfirmationDialogDataModel withPopupBtnText(String popupBtnText) {
        this.popupBtnText = popupBtnText;
        return this;
    }

    public CommonConfirmationDialogDataModel withPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
        return this;
    }

    public CommonConfirmationDialogDataModel withPopupSuccessDescription(String popupSuccessDescription) {
        this.popupSuccessDescription = popupSuccessDescription;
        return this;
    }

    public CommonConfirmationDialogDataModel withPopupSuccessImage(int popupSuccessImage) {
        this.popupSuccessImage = popupSuccessImage;
        return this;
    }

    public CommonConfirmationDialogDataModel withPopupSuccessTitle(String popupSuccessTitle) {
        this.popupSuccessTitle = popupSuccessTitle;
        return this;
    }

    public CommonConfirmationDialogDataModel withPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
        return this;
    }
}
