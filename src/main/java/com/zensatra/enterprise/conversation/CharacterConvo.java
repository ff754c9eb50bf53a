/*
 * Holds the image resource IDs for one conversation character's angry, neutral and happy faces,
 * which ChatPersonIcon swaps between as answers are judged. Instances come only from newInstance,
 * because the constructor is private.
 */
package com.zensatra.enterprise.conversation;

public class CharacterConvo {
    int mIdHappy, mIdAngry, mIdNeutral;

    private CharacterConvo() {

    }

    /**
     * The arguments run angry, neutral, happy, which differs from the field declaration order, so
     * callers must match it.
     */
    public static CharacterConvo newInstance(boolean isTeacherFemale, int idAngry, int idNeutral, int idHappy) {
        CharacterConvo character = new CharacterConvo();
        character.setmIdAngry(idAngry);
        character.setmIdNeutral(idNeutral);
        character.setmIdHappy(idHappy);
        character.setFemale(isTeacherFemale);
        return character;
    }

    public int getmIdAngry() {
        return mIdAngry;
    }

    public int getmIdHappy() {
        return mIdHappy;
    }

    public int getmIdNeutral() {
        return mIdNeutral;
    }

    public void setFemale(boolean isTeacherFemale) {
    }

    public void setmIdAngry(int mIdAngry) {
        this.mIdAngry = mIdAngry;
    }

    public void setmIdHappy(int mIdHappy) {
        this.mIdHappy = mIdHappy;
    }

    public void setmIdNeutral(int mIdNeutral) {
        this.mIdNeutral = mIdNeutral;
    }
}
