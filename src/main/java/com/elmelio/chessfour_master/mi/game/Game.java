/*
 * Runs a player-versus-engine xiangqi game with the player as red. clickSquare selects a red piece
 * or plays a legal move, then a background thread asks Search for black's reply. Both moves pass
 * through play, which updates the shared Position, redraws every square through the view, and
 * reports sounds and the result through the callback. The volatile busy flag blocks clicks while
 * the engine thinks, and it stays set once the game is over.
 */
package com.elmelio.chessfour_master.mi.game;

import android.content.SharedPreferences;

import com.elmelio.chessfour_master.mi.R;

/**
 * The player is red. The view gets drawPiece(sq, type, side) with type -1 for empty or 0..6 for
 * king, advisor, elephant, horse, rook, cannon, pawn and side 0 red / 1 black, and
 * drawSelected(sq, kind) with kind 0 none, 1 selected piece, 2 last move.
 */
public class Game {
    public static final int SOUND_MOVE = 0, SOUND_CAPTURE = 1, SOUND_CHECK = 2, SOUND_WIN = 3, SOUND_LOSS = 4;
    /**
     * The "level" preference, clamped to 0..3, picks the depth and time budget: level 2 searches
     * at most depth 8 within 2000 ms.
     */
    private static final int[] DEPTHS = {2, 4, 8, 64}, TIMES = {300, 1000, 2000, 2500};
    private final IGameView view;
    private final IGameCallback callback;
    private final SharedPreferences prefs;
    private final Position pos = new Position();
    private final Search search = new Search(pos);
    private int sqSelected = -1, mvLast;
    private volatile boolean busy;

    public Game(IGameView view, IGameCallback callback, SharedPreferences prefs) {
        this.view = view;
        this.callback = callback;
        this.prefs = prefs;
        pos.fromFen(Position.START_FEN);
        draw();
    }

    public void clickSquare(int sq) {
        if (busy || sq < 0 || sq >= 90) {
            return;
        }
        int pc = pos.squares[sq], mv = sqSelected << 8 | sq;
        // Clicking any red piece only moves the selection, so an own piece is never a move target.
        if (pc != 0 && pc < 8) {
            sqSelected = sq;
            draw();
        } else if (sqSelected >= 0 && pos.legalMove(mv)) {
            busy = true;
            if (!play(mv)) {
                callback.postStartThink();
                new Thread(this::think).start();
            }
        }
    }

    private void think() {
        int level = Math.max(0, Math.min(3, Integer.parseInt(prefs.getString("level", "0"))));
        int mv = search.searchMain(DEPTHS[level], TIMES[level]);
        callback.postEndThink();
        // busy clears only if the engine's move did not end the game.
        busy = play(mv);
    }

    /** Returns true when the side now to move has no legal move, which ends the game. */
    private boolean play(int mv) {
        boolean capture = pos.squares[mv & 255] != 0;
        pos.playMove(mv);
        mvLast = mv;
        sqSelected = -1;
        draw();
        if (pos.isMate()) {
            // If side 1 is to move with no legal move, black is out of moves, so the player won.
            boolean won = pos.sdPlayer == 1;
            callback.postPlaySound(won ? SOUND_WIN : SOUND_LOSS);
            callback.postShowMessage(won ? R.string.game_win : R.string.game_loss);
            return true;
        }
        callback.postPlaySound(pos.inCheck() ? SOUND_CHECK : capture ? SOUND_CAPTURE : SOUND_MOVE);
        return false;
    }

    private void draw() {
        for (int sq = 0; sq < 90; sq++) {
            int pc = pos.squares[sq];
            view.drawPiece(sq, pc == 0 ? -1 : (pc & 7) - 1, pc >> 3);
            boolean last = mvLast != 0 && (sq == mvLast >> 8 || sq == (mvLast & 255));
            view.drawSelected(sq, sq == sqSelected ? 1 : last ? 2 : 0);
        }
        view.postRepaint();
    }
}
