/*
 * Immutable EventBus payload holding one string, which SplashActivity compares against "1".
 */
package com.elmelio.chessfour_master.mi.view;

/**
 * EventBus 消息，"1" 表示用户已同意协议
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
