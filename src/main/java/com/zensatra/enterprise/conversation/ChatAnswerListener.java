/*
 * ChatAnswerBox callbacks: waitingForAnswer must be implemented, while afterAnswerTextShown is an
 * optional no-op.
 */
package com.zensatra.enterprise.conversation;

public abstract class ChatAnswerListener {
    public abstract void waitingForAnswer();

    public void afterAnswerTextShown() {

    }
}
