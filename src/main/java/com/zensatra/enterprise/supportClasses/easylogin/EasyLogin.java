package com.zensatra.enterprise.supportClasses.easylogin;

import android.content.Intent;

import com.zensatra.enterprise.supportClasses.easylogin.networks.SocialNetwork;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the social networks the user can sign in with, one per kind, and hands activity results
 * on to them.
 */
public class EasyLogin {
    private static EasyLogin instance = null;
    private final Map<SocialNetwork.Network, SocialNetwork> socialNetworks = new EnumMap<>(SocialNetwork.Network.class);

    private EasyLogin() {
    }

    /**
     * Creates the shared instance; later calls keep it.
     */
    public static synchronized void initialize() {
        if (instance == null)
            instance = new EasyLogin();
    }

    public static synchronized EasyLogin getInstance() {
        initialize();
        return instance;
    }

    /**
     * A network of a kind already added is replaced.
     */
    public void addSocialNetwork(SocialNetwork socialNetwork) {
        socialNetworks.put(socialNetwork.getNetwork(), socialNetwork);
    }

    /**
     * Null when no network of that kind was added.
     */
    public SocialNetwork getSocialNetwork(SocialNetwork.Network network) {
        return socialNetworks.get(network);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SocialNetwork socialNetwork : socialNetworks.values())
            socialNetwork.onActivityResult(requestCode, resultCode, data);
    }
}
