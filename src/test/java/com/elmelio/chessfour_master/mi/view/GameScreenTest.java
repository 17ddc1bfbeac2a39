/*
 * Robolectric test of the game screen through touch alone. Taps are turned into ACTION_DOWN events
 * at board points, and the test then reads BoardView's per-square arrays types, sides and marks,
 * each indexed y * 9 + x, to see what moved. After a player move it waits on the main looper for
 * the computer's answer, then opens the settings fragment.
 */
package com.elmelio.chessfour_master.mi.view;

import static com.elmelio.chessfour_master.mi.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.MotionEvent;
import android.widget.TextView;

import com.elmelio.chessfour_master.mi.R;
import com.elmelio.chessfour_master.mi.ui.ChessUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    private static void tap(BoardView board, int x, int y) {
        // Taps the board point of column x and row y, counted from the view's left and top offsets
        // in steps of cell pixels.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, board.left + x * board.cell, board.top + y * board.cell, 0));
    }

    /**
     * True once any square carrying mark 2 holds a piece of side 1. A negative type is treated
     * here as no piece.
     */
    private static boolean blackMoved(BoardView board) {
        for (int sq = 0; sq < 90; sq++) {
            if (board.marks[sq] == 2 && board.types[sq] >= 0 && board.sides[sq] == 1) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tapsMoveAPieceAndTheComputerAnswers() throws Exception {
        ChessUiActivity activity = Robolectric.buildActivity(ChessUiActivity.class).setup().get();
        BoardView board = activity.findViewById(R.id.board_view);
        TextView message = activity.findViewById(R.id.tv_message);
        tap(board, 4, 6);
        tap(board, 4, 4);
        // The second tap does not move anything: (4,6) keeps mark 1 and (4,4) stays empty.
        assertEquals(1, board.marks[6 * 9 + 4]);
        assertEquals(-1, board.types[4 * 9 + 4]);
        tap(board, 7, 7);
        assertEquals(1, board.marks[7 * 9 + 7]);
        // The move from (7,7) to (4,7) is accepted: the target now holds type 5 and the origin is
        // empty (-1).
        tap(board, 4, 7);
        assertEquals(5, board.types[7 * 9 + 4]);
        assertEquals(-1, board.types[7 * 9 + 7]);
        // The message is set synchronously right after the move, while the computer's answer comes
        // later through the looper, hence the waits below.
        assertEquals(activity.getString(R.string.game_thinking), message.getText().toString());
        await(() -> blackMoved(board));
        await(() -> message.getText().length() == 0);

        activity.findViewById(R.id.btn_settings).performClick();
        // Fragment transactions are committed asynchronously, so pending ones are run now before
        // the container is looked up.
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentById(R.id.settings_container));
    }
}
