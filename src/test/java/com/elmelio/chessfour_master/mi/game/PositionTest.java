/*
 * Unit tests of the game engine's Position on its own, without Android. Positions are built from
 * FEN strings and moves are written as coordinates like "b0c2", which mv turns into Position's
 * move numbers. The tests check legalMove against lists of allowed and refused moves, then inCheck
 * and isMate, one search, and the opening book.
 */
package com.elmelio.chessfour_master.mi.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;

import org.junit.Test;

public class PositionTest {
    private static Position pos(String fen) {
        Position p = new Position();
        p.fromFen(fen);
        return p;
    }

    /**
     * Square = (9 - rank) * 9 + file, so rank 9 is row 0, and a move is from << 8 | to. For
     * "b0c2": b0 is 9*9+1 = 82 and c2 is 7*9+2 = 65, giving 82 << 8 | 65 = 21057.
     */
    private static int mv(String s) {
        return ((9 - s.charAt(1) + '0') * 9 + s.charAt(0) - 'a') << 8 | (9 - s.charAt(3) + '0') * 9 + s.charAt(2) - 'a';
    }

    /**
     * Both lists are single-space separated and each failure names its move. An empty list would
     * give the empty string, which mv cannot read.
     */
    private static void check(Position p, String legal, String illegal) {
        for (String m : legal.split(" ")) {
            assertTrue(m, p.legalMove(mv(m)));
        }
        for (String m : illegal.split(" ")) {
            assertFalse(m, p.legalMove(mv(m)));
        }
    }

    @Test
    public void piecesMoveAndAreBlocked() {
        // In the start position b2b9 captures by jumping the screen on b7, while b2b7 has no
        // screen and is refused. b0d1 is blocked by the piece on c0, and a0a4 by the own pawn on
        // a3.
        check(pos(Position.START_FEN), "b0c2 c0e2 b2b9 a0a2 d0e1 e0e1 a3a4",
                "b0d1 b2b7 a0a4 e0d0 a3b3 a3a2");
        // The pawn on g5 has crossed the river, so it may step sideways but not back. The elephant
        // on i2 cannot reach g4 because h3 is occupied.
        check(pos("4k4/9/9/9/6P2/2B6/7P1/8B/3A5/5K3 w"), "g5g6 g5f5 g5h5 c4e2 i2g0 d1e0 f0f1",
                "g5g4 c4e6 c4a6 i2g4 d1c2 f0g0");
    }

    @Test
    public void generalsMayNotFace() {
        // d0e0 would leave both generals on file e with nothing between them, so it is refused.
        check(pos("4k4/9/9/9/9/9/9/9/9/3K5 w"), "d0d1", "d0e0");
        // The rook on e1 screens the generals: moving along file e is allowed, but leaving it is
        // not.
        check(pos("4k4/9/9/9/9/9/9/9/4R4/4K4 w"), "e1e5", "e1d1");
    }

    @Test
    public void movingIntoCheckRefused() {
        check(pos("3r1k3/9/9/9/9/9/9/9/9/4K4 w"), "e0e1", "e0d0");
        // The horse on f2 attacks d1, but its jump to e0 needs f1, where the advisor stands. So
        // only d0e0 is allowed.
        check(pos("5k3/9/9/9/9/9/9/5n3/5A3/3K5 w"), "d0e0", "d0d1");
    }

    @Test
    public void matedSideHasNoMove() {
        Position p = pos("R2k5/1R7/9/9/9/9/9/9/9/4K4 b");
        assertTrue(p.inCheck());
        assertTrue(p.isMate());
        // Here Black is not in check yet has no legal move, and isMate still reports true.
        p = pos("3k5/8R/9/9/9/9/9/9/9/4K4 b");
        assertFalse(p.inCheck());
        assertTrue(p.isMate());
        assertFalse(pos(Position.START_FEN).isMate());
    }

    @Test
    public void searchFindsMateInOne() {
        Position p = pos("3k5/1R7/9/9/9/9/9/9/9/R3K4 w");
        // makeMove returns true when it accepts the move that the search returned.
        assertTrue(p.makeMove(new Search(p).searchMain(4, 2000)));
        assertTrue(p.isMate());
    }

    @Test
    public void bookAnswersHorseOpening() throws Exception {
        // The relative path means the test must run from the module folder.
        Position.loadBook(new FileInputStream("src/main/assets/book.dat"));
        Position p = pos(Position.START_FEN);
        p.makeMove(mv("b0c2"));
        assertEquals(mv("h9g7"), p.bookMove());
    }
}
