/*
 * Assigns the view-model factory and the chat messages adapter into VideoSessionChatFragment's
 * package-visible fields, with one static method per field that overwrites it.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class VideoSessionChatFragment_MembersInjector {

  public static void injectViewModelFactory(VideoSessionChatFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectChatMessagesAdapter(VideoSessionChatFragment instance,
      ChatMessagesAdapter chatMessagesAdapter) {
    instance.chatMessagesAdapter = chatMessagesAdapter;
  }
}
