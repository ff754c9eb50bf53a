package com.zensatra.enterprise.talk;

/** The signed-in test user of the live-class tests, for the books and payment tests. */
public final class TalkUserAccess {
    private TalkUserAccess() {}

    public static void device() {
        TalkUser.device();
    }

    public static void signIn(String idUser, String firstName, String email, String phone) throws Exception {
        TalkUser.signIn(idUser, firstName, email, phone);
    }

    public static void productsLoaded() {
        TalkUser.productsLoaded();
    }

    public static void signOut() {
        TalkUser.signOut();
    }
}
