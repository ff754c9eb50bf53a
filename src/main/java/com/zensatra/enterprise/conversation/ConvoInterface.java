/*
 * Host callbacks that give the current character and the user's character ID, and show or hide
 * each player.
 */
package com.zensatra.enterprise.conversation;

public interface ConvoInterface {
    CharacterConvo getCharacter();

    int getUserCharacterID();

    void setPlayer1Visibility(int visible);

    void setPlayer2Visibility(int visible);
}
