package com.zensatra.enterprise.supportClasses.easylogin.networks;

import android.app.Activity;
import android.content.Intent;

import com.zensatra.enterprise.supportClasses.easylogin.AccessToken;
import com.zensatra.enterprise.supportClasses.easylogin.listener.OnLoginCompleteListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.List;

/**
 * Sign-in through the Facebook SDK's login button, which runs from the activity it sits in. The
 * result reaches the SDK through onActivityResult of that activity.
 */
public class FacebookNetwork extends SocialNetwork {
    private final List<String> permissions;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookNetwork(Activity activity, List<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * Sets the button up to ask for this network's permissions and to tell the listener how the
     * sign-in it starts ends. A cancelled sign-in is reported as an error.
     */
    public void requestLogin(LoginButton button, OnLoginCompleteListener listener) {
        button.setPermissions(permissions);
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                listener.onLoginSuccess(Network.FACEBOOK);
            }

            @Override
            public void onCancel() {
                listener.onError(Network.FACEBOOK, "Login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                listener.onError(Network.FACEBOOK, error.getMessage());
            }
        });
    }

    @Override
    public Network getNetwork() {
        return Network.FACEBOOK;
    }

    /**
     * Nobody is signed in while the Facebook SDK has not been started.
     */
    @Override
    public boolean isConnected() {
        if (!FacebookSdk.isInitialized())
            return false;
        com.facebook.AccessToken token = com.facebook.AccessToken.getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public AccessToken getAccessToken() {
        if (!FacebookSdk.isInitialized())
            return null;
        com.facebook.AccessToken token = com.facebook.AccessToken.getCurrentAccessToken();
        return token == null ? null : new AccessToken(token.getToken(), token.getUserId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
