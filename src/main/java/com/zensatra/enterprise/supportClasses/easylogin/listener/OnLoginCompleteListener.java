package com.zensatra.enterprise.supportClasses.easylogin.listener;

import com.zensatra.enterprise.supportClasses.easylogin.networks.SocialNetwork;

/**
 * Told how a sign-in through a social network ended.
 */
public interface OnLoginCompleteListener {
    void onLoginSuccess(SocialNetwork.Network network);

    void onError(SocialNetwork.Network network, String message);
}
