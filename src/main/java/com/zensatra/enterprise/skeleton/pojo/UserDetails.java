/*
 * Captures the user's phone number, user id and merged id list from StoreRetrieveDetails and
 * ServerHelper when an instance is created, for writing out as JSON. Each field initializer runs
 * once per new instance, so later changes to those sources do not show up in an existing object.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDetails implements Serializable {
    @Expose
    @SerializedName("mob_number")
    private String phoneNumber = StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber();

    @Expose
    @SerializedName("user_id")
    private String userID = ServerHelper.getInstance().getUserID();

    @Expose
    @SerializedName("id_merged")
    private List<String> mergeIDs = StoreRetrieveDetails.getInstance().getMergeIDsList();

}
