/*
 * Builds one closure per invoke call around the same warden, picking its class by the fixed index;
 * each call returns a new instance.
 */
package com.synevik.library.ui.screens.chat.chat_warden;

import kotlin.jvm.functions.Function0;

public final class ChatWardenListenerFactory implements Function0 {
    public final int index;

    public final ChatWarden warden;

    public ChatWardenListenerFactory(ChatWarden warden, int index) {
        this.index = index;
        this.warden = warden;
    }

    @Override
    public final Object invoke() {
        Object instance;
        // Index 0 gives the under-keyboard container closure and 1 the additional container
        // listener closure. Every other value gives the message area listener closure.
        switch (this.index) {
            case 0:
                instance = new ChatWardenCreateUnderKeyboardAdditionalChatContainerClosure(this
                        .warden);
                break;
            case 1:
                instance = new ChatWardenCreateAdditionalChatContainerListenerClosure(this
                        .warden);
                break;
            default:
                instance = new ChatWardenCreateMessageAreaListenerClosure(this
                        .warden);
                break;
        }
        return instance;
    }
}
