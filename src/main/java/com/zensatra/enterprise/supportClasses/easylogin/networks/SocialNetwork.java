package com.zensatra.enterprise.supportClasses.easylogin.networks;

import android.content.Intent;

import com.zensatra.enterprise.supportClasses.easylogin.AccessToken;

/**
 * A network the user can sign in with.
 */
public abstract class SocialNetwork {

    public abstract Network getNetwork();

    public abstract boolean isConnected();

    public abstract void logout();

    /**
     * The token of the signed-in user, or null when nobody is signed in.
     */
    public abstract AccessToken getAccessToken();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public enum Network {
        FACEBOOK
    }
}
