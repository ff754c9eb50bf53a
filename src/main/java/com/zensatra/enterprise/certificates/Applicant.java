/*
 * Holds one shared applicant record: contact details, certificate id, question sets, test type and
 * user type. getApplicant creates the instance on first use and returns that same instance
 * afterwards, so values set through it stay visible to every later caller. setUserType is the only
 * path that changes the certificate user type string and the super-verified flag, and it keeps
 * both in step with the chosen UserType. getTestCertificate, getEndTest and getMidTest return the
 * fixed test type codes 0, 1 and 2.
 */
package com.zensatra.enterprise.certificates;

import com.ixdador.model.model.QuestionsDataQuestionSetItemItem;
import com.ixdador.model.model.TestResultRequestTestDataItem;

import java.util.List;

public class Applicant {

    /**
     * Null until the first getApplicant call, then the one instance that all callers share.
     */
    private static Applicant applicant = null;
    private String mApplicantName;
    private String mMailID;
    private String mContactNumber;
    private String mCertificateID;
    private boolean isSuperVerified = true;

    private List<List<QuestionsDataQuestionSetItemItem>> questionSetItems;
    /**
     * Default test type 1 equals getEndTest(). isSuperVerified starts true to match the default
     * user type SUPER_VERIFIED.
     */
    private int mTestType = 1;
    private UserType mUserType = UserType.SUPER_VERIFIED;
    private String mCertificateUserType = "super_verified_user";

    private Applicant() {

    }

    /**
     * The instance is created on the first call and never replaced, so there is no way to start a
     * fresh record through this class.
     */
    public static Applicant getApplicant() {
        if (applicant == null) {
            applicant = new Applicant();
        }
        return applicant;
    }

    /**
     * Private, so only setUserType changes the flag, which keeps it consistent with mUserType.
     */
    private void setSuperVerified(boolean isSuperVerified) {
        this.isSuperVerified = isSuperVerified;
    }

    public void setVerificationEnabled(boolean verificationEnabled) {
    }

    public void setCertificateLevel(String level) {
    }

    public String getApplicantName() {
        return mApplicantName;
    }

    public void setApplicantName(String mApplicantName) {
        this.mApplicantName = mApplicantName;
    }

    public String getCertificateID() {
        return mCertificateID;
    }

    public void setCertificateID(String mCertificateID) {
        this.mCertificateID = mCertificateID;
    }

    public String getCertificateUserType() {
        return mCertificateUserType;
    }

    public void setIDType(String mCertificateType) {
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public void setContactNumber(String mContactNumber) {
        this.mContactNumber = mContactNumber;
    }

    public String getMailID() {
        return mMailID;
    }

    public void setMailID(String mMailID) {
        this.mMailID = mMailID;
    }

    public List<List<QuestionsDataQuestionSetItemItem>> getQuestionSetItems() {
        return questionSetItems;
    }

    public void setTestResultRequestTestDataItems(List<TestResultRequestTestDataItem> testResultRequestTestDataItems) {
    }

    public void setQuestionSetItems(List<List<QuestionsDataQuestionSetItemItem>> questionSetItems) {
        this.questionSetItems = questionSetItems;
    }

    public int getTestType() {
        return mTestType;
    }

    public void setTestType(int mTestType) {
        this.mTestType = mTestType; //default: end test
    }

    public UserType getUserType() {
        return mUserType;
    }

    /**
     * Updates three fields together. For example, passing NORMAL stores "normal_user" as the
     * certificate user type and sets isSuperVerified to false, while SUPER_VERIFIED gives
     * "super_verified_user" and true. A null argument throws at toString before any flag is
     * changed.
     */
    public void setUserType(UserType mUserType) {
        this.mUserType = mUserType;
        this.mCertificateUserType = mUserType.toString();
        if (mUserType.equals(UserType.SUPER_VERIFIED)) {
            this.setSuperVerified(true);
        } else {
            this.setSuperVerified(false);
        }
    }

    public boolean isSuperVerified() {
        return isSuperVerified;
    }

    /**
     * Fixed test type codes; getEndTest's 1 is the same value mTestType starts with.
     */
    public int getTestCertificate() {
        return 0;
    }

    public int getEndTest() {
        return 1;
    }

    public int getMidTest() {
        return 2;
    }

    /**
     * Each constant carries the string that toString returns and that setUserType copies into
     * mCertificateUserType. The int constructor argument is accepted but not stored.
     */
    public enum UserType {
        SUPER_VERIFIED("super_verified_user", 1),
        NORMAL("normal_user", 0);

        private String mStringValue;

        UserType(String enumValue, int intValue)
        {
            mStringValue = enumValue;
        }

        @Override
        public String toString() {
            return mStringValue;
        }
    }
}
