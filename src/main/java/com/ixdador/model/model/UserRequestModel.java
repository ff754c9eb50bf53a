package com.ixdador.model.model;

import java.util.List;

public class UserRequestModel {

    private String firstName;
    private String email;
    private String phoneNumber;
    private String countryCode;
    private String password;
    private String gender;
    private String profilePic;
    private String idCorporate;
    private List<String> customFields;
    private Boolean ageBelow16;
    private Boolean isAuthenticated;
    private Boolean phoneVerified;
    private Integer noReferrals;
    private List<String> devices;
    private UserRequestModelAppLevelInfo appLevelInfo;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getIdCorporate() {
        return idCorporate;
    }

    public void setIdCorporate(String idCorporate) {
        this.idCorporate = idCorporate;
    }

    public List<String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<String> customFields) {
        this.customFields = customFields;
    }

    public Boolean getAgeBelow16() {
        return ageBelow16;
    }

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setNoReferrals(Integer noReferrals) {
        this.noReferrals = noReferrals;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public UserRequestModelAppLevelInfo getAppLevelInfo() {
        return appLevelInfo;
    }

    public void setAppLevelInfo(UserRequestModelAppLevelInfo appLevelInfo) {
        this.appLevelInfo = appLevelInfo;
    }
}
