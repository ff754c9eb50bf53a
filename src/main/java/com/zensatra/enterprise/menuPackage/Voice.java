package com.zensatra.enterprise.menuPackage;

import java.util.Locale;

/**
 * A voice the user can pick: its type (0 for the free voices), the name shown, the speaker's
 * gender and its locale.
 */
public class Voice {
    private final int type;
    private final String name;
    private final String gender;
    private final Locale locale;

    public Voice(int type, String name, String gender, Locale locale) {
        this.type = type;
        this.name = name;
        this.gender = gender;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public Locale getLocale() {
        return locale;
    }
}
