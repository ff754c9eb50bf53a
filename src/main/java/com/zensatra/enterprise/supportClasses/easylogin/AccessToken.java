package com.zensatra.enterprise.supportClasses.easylogin;

/**
 * The token a social network gave for the signed-in user, with that user's id there.
 */
public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
