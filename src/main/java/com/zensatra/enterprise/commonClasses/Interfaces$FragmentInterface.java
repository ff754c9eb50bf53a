package com.zensatra.enterprise.commonClasses;

/**
 * Host callbacks for a game fragment's answers and its end.
 */
public interface Interfaces$FragmentInterface {


    void correct(String data);

    void wrong(String data);

    void endGame(boolean timeout);
}
