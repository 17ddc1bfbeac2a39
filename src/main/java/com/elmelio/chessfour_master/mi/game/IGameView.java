/*
 * Drawing target for pieces and selection marks, plus a request to repaint.
 */
package com.elmelio.chessfour_master.mi.game;

public interface IGameView {
    public void drawPiece(int sq, int type, int side);

    public void drawSelected(int sq, int kind);

    public void postRepaint();
}
