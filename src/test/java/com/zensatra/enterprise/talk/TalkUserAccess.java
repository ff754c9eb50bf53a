package com.zensatra.enterprise.talk;

/** The signed-in test user, for the books test. */
public final class TalkUserAccess {
    private TalkUserAccess() {}

    public static void device() {
        TalkUser.device();
    }

    public static void signIn(String idUser, String firstName, String email, String phone) throws Exception {
        TalkUser.signIn(idUser, firstName, email, phone);
    }

    public static void signOut() {
        TalkUser.signOut();
    }
}
