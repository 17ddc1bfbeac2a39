/*
 * Callbacks that report when thinking starts and ends, request a sound, or show a message by
 * resource id or text.
 */
package com.elmelio.chessfour_master.mi.game;

public interface IGameCallback {
    public void postEndThink();

    public void postStartThink();

    public void postPlaySound(final int soundId);

    public void postShowMessage(final int messageId);

    public void postShowMessage(final String message);
}
