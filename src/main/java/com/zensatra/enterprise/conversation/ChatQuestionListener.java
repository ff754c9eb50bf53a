/*
 * Callback for the end of ChatQuestionBox's question-text reveal.
 */
package com.zensatra.enterprise.conversation;

public abstract class ChatQuestionListener {

    abstract void afterQuestionTextShown(String questionText);
}
