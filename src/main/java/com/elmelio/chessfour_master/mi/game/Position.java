/*
 * Keeps the xiangqi board for the engine: squares, side to move, incremental material scores, and
 * a Zobrist key and lock, all updated together by flip and changeSide. genMoves yields
 * pseudo-legal moves. makeMove applies one, pushes it on a stack indexed by distance, and undoes
 * it if the mover's king is left attacked, so legalMove, isMate and the search all filter moves
 * through it. bookMove looks up the current lock in a book of (lock, move) pairs.
 */
package com.elmelio.chessfour_master.mi.game;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Board squares are sq = y * 9 + x, y = 0 on black's back rank. Pieces are side * 8 + type + 1,
 * so red is 1..7 and black 9..15. A move is src << 8 | dst.
 */
public class Position {
    static final int KING = 0, ADVISOR = 1, BISHOP = 2, KNIGHT = 3, ROOK = 4, CANNON = 5, PAWN = 6;
    static final int MATE_VALUE = 10000, WIN_VALUE = 9800, MAX_GEN = 128;
    static final String START_FEN = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";
    private static final String FEN_CHARS = "kabnrcp";
    private static final int[] VALUES = {0, 20, 20, 40, 90, 45, 10};
    private static final int[][] ORTH = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    private static final int[][] DIAG = {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}};
    private static final int[][] HORSE = {{-2, -1}, {-2, 1}, {2, -1}, {2, 1}, {-1, -2}, {1, -2}, {-1, 2}, {1, 2}};
    private static final int[][] KEYS = new int[16][90], LOCKS = new int[16][90];
    private static final int KEY_SIDE, LOCK_SIDE;
    private static final Random RANDOM = new Random();
    private static volatile int[][] book = {};

    static {
        // The side keys are drawn first, then key and lock alternate for each piece and square.
        // Book entries match on zobristLock, so reordering these draws breaks a loaded book.
        RC4 rc4 = new RC4(new byte[]{0});
        KEY_SIDE = rc4.nextInt();
        LOCK_SIDE = rc4.nextInt();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 90; j++) {
                KEYS[i][j] = rc4.nextInt();
                LOCKS[i][j] = rc4.nextInt();
            }
        }
    }

    final int[] squares = new int[90];
    /**
     * distance counts the moves made since the last playMove or fromFen, and it indexes mvStack
     * and capStack.
     */
    int sdPlayer, zobristKey, zobristLock, distance;
    private int vlRed, vlBlack;
    private final int[] mvStack = new int[256], capStack = new int[256];

    /**
     * Reads big-endian (lock, move) int pairs until the end of the stream; a trailing partial pair
     * is dropped because readInt throws before add. The book is replaced only on EOFException, so
     * any other IOException keeps the old book.
     */
    public static void loadBook(InputStream in) throws IOException {
        List<int[]> list = new ArrayList<>();
        try (DataInputStream din = new DataInputStream(in)) {
            while (true) {
                list.add(new int[]{din.readInt(), din.readInt()});
            }
        } catch (EOFException e) {
            book = list.toArray(new int[0][]);
        }
    }

    void fromFen(String fen) {
        Arrays.fill(squares, 0);
        sdPlayer = zobristKey = zobristLock = distance = vlRed = vlBlack = 0;
        int sq = 0;
        // The rank separator '/' matches neither branch, so each rank must add up to 9 squares.
        for (int i = 0; i < fen.length() && fen.charAt(i) != ' '; i++) {
            char c = fen.charAt(i);
            int t = FEN_CHARS.indexOf(Character.toLowerCase(c));
            if (c >= '1' && c <= '9') {
                sq += c - '0';
            } else if (t >= 0) {
                flip(sq++, Character.isUpperCase(c) ? t + 1 : t + 9, 1);
            }
        }
        if (fen.endsWith(" b")) {
            changeSide();
        }
    }

    /**
     * Mirrors y for black so that both sides count rows from the enemy back rank. A crossed pawn
     * gets 10, plus up to 4 for central files except on the last rank: a red pawn on sq 22 (x 4, y
     * 2) scores 10+10+4=24. Knights and cannons get 2 in the centre, falling to 0 on the edges.
     */
    private static int value(int pc, int sq) {
        int t = (pc & 7) - 1, x = sq % 9, y = pc < 8 ? sq / 9 : 9 - sq / 9;
        int v = VALUES[t];
        if (t == PAWN && y < 5) {
            v += 10 + (y > 0 ? 4 - Math.abs(x - 4) : 0);
        } else if (t == KNIGHT || t == CANNON) {
            v += 2 - Math.abs(x - 4) / 2;
        }
        return v;
    }

    /**
     * sign 1 places pc on sq and -1 removes it. Because of XOR, a removal exactly cancels a
     * placement, which undoMakeMove relies on.
     */
    private void flip(int sq, int pc, int sign) {
        squares[sq] = sign > 0 ? pc : 0;
        zobristKey ^= KEYS[pc][sq];
        zobristLock ^= LOCKS[pc][sq];
        if (pc < 8) {
            vlRed += sign * value(pc, sq);
        } else {
            vlBlack += sign * value(pc, sq);
        }
    }

    private void changeSide() {
        sdPlayer ^= 1;
        zobristKey ^= KEY_SIDE;
        zobristLock ^= LOCK_SIDE;
    }

    int evaluate() {
        return (sdPlayer == 0 ? vlRed - vlBlack : vlBlack - vlRed) + 3;
    }

    private static boolean onBoard(int x, int y) {
        return x >= 0 && x < 9 && y >= 0 && y < 10;
    }

    /**
     * Uses the mover's palace, red rows 7..9 and black rows 0..2; only the mover's king and
     * advisors ask.
     */
    private boolean inPalace(int x, int y) {
        return x >= 3 && x <= 5 && (sdPlayer == 0 ? y >= 7 : y <= 2);
    }

    private int add(int[] mvs, int n, int src, int x, int y, boolean capOnly) {
        if (onBoard(x, y)) {
            int pc = squares[y * 9 + x];
            if (pc == 0 ? !capOnly : pc >> 3 != sdPlayer) {
                mvs[n++] = src << 8 | (y * 9 + x);
            }
        }
        return n;
    }

    /**
     * Writes pseudo-legal moves for the side to move and returns the count; self-check is left to
     * makeMove. capOnly keeps only captures, for quiescence.
     */
    int genMoves(int[] mvs, boolean capOnly) {
        int n = 0;
        for (int src = 0; src < 90; src++) {
            int pc = squares[src];
            if (pc == 0 || pc >> 3 != sdPlayer) {
                continue;
            }
            int t = (pc & 7) - 1, x = src % 9, y = src / 9;
            if (t == KING || t == ADVISOR) {
                for (int[] d : t == KING ? ORTH : DIAG) {
                    if (inPalace(x + d[0], y + d[1])) {
                        n = add(mvs, n, src, x + d[0], y + d[1], capOnly);
                    }
                }
            } else if (t == BISHOP) {
                for (int[] d : DIAG) {
                    int nx = x + 2 * d[0], ny = y + 2 * d[1];
                    // The eye square must be empty, and the bishop must stay on its own half: red
                    // rows 5..9, black rows 0..4.
                    if (onBoard(nx, ny) && squares[(y + d[1]) * 9 + x + d[0]] == 0
                            && (ny > 4) == (sdPlayer == 0)) {
                        n = add(mvs, n, src, nx, ny, capOnly);
                    }
                }
            } else if (t == KNIGHT) {
                for (int[] d : HORSE) {
                    int leg = Math.abs(d[0]) == 2 ? y * 9 + x + d[0] / 2 : (y + d[1] / 2) * 9 + x;
                    if (onBoard(x + d[0], y + d[1]) && squares[leg] == 0) {
                        n = add(mvs, n, src, x + d[0], y + d[1], capOnly);
                    }
                }
            } else if (t == PAWN) {
                int dy = sdPlayer == 0 ? -1 : 1;
                n = add(mvs, n, src, x, y + dy, capOnly);
                if ((y < 5) == (sdPlayer == 0)) {
                    n = add(mvs, n, src, x - 1, y, capOnly);
                    n = add(mvs, n, src, x + 1, y, capOnly);
                }
            } else {
                // Rook and cannon both slide over empty squares. The rook takes the first piece it
                // meets; the cannon passes over the first piece as a screen and may take only the
                // next one.
                for (int[] d : ORTH) {
                    boolean screen = false;
                    for (int nx = x + d[0], ny = y + d[1]; onBoard(nx, ny); nx += d[0], ny += d[1]) {
                        int p = squares[ny * 9 + nx];
                        if (p == 0) {
                            if (!screen && !capOnly) {
                                mvs[n++] = src << 8 | (ny * 9 + nx);
                            }
                        } else if (screen || t == ROOK) {
                            if (p >> 3 != sdPlayer) {
                                mvs[n++] = src << 8 | (ny * 9 + nx);
                            }
                            break;
                        } else {
                            screen = true;
                        }
                    }
                }
            }
        }
        return n;
    }

    /** Whether side sd's king is attacked, counting a facing enemy king as an attack. */
    private boolean checked(int sd) {
        int k = 0;
        while (k < 90 && squares[k] != sd * 8 + 1) {
            k++;
        }
        if (k == 90) {
            return false;
        }
        int opp = (1 - sd) * 8 + 1, x = k % 9, y = k / 9;
        for (int[] d : ORTH) {
            int count = 0;
            // Stops at the second piece. The first piece hits if it is an enemy rook or king,
            // which also covers facing kings; the second hits only if it is a cannon.
            for (int nx = x + d[0], ny = y + d[1]; onBoard(nx, ny) && count < 2; nx += d[0], ny += d[1]) {
                int p = squares[ny * 9 + nx];
                if (p != 0) {
                    if (count++ == 0 ? p == opp + ROOK || p == opp + KING : p == opp + CANNON) {
                        return true;
                    }
                }
            }
        }
        for (int[] d : HORSE) {
            int hx = x + d[0], hy = y + d[1];
            // The leg is measured from the attacking horse's side, next to it along its two-step
            // direction.
            int leg = Math.abs(d[0]) == 2 ? (y + d[1]) * 9 + x + d[0] / 2 : (y + d[1] / 2) * 9 + x + d[0];
            if (onBoard(hx, hy) && squares[hy * 9 + hx] == opp + KNIGHT && squares[leg] == 0) {
                return true;
            }
        }
        int fy = sd == 0 ? y - 1 : y + 1;
        return onBoard(x, fy) && squares[fy * 9 + x] == opp + PAWN
                || x > 0 && squares[k - 1] == opp + PAWN || x < 8 && squares[k + 1] == opp + PAWN;
    }

    boolean inCheck() {
        return checked(sdPlayer);
    }

    /**
     * Does not validate mv, so mv must come from genMoves. If the move leaves the mover, now 1 -
     * sdPlayer, in check, it is undone and false is returned with the board unchanged.
     */
    boolean makeMove(int mv) {
        int src = mv >> 8, dst = mv & 255, pc = squares[src], cap = squares[dst];
        if (cap != 0) {
            flip(dst, cap, -1);
        }
        flip(src, pc, -1);
        flip(dst, pc, 1);
        mvStack[distance] = mv;
        capStack[distance++] = cap;
        changeSide();
        if (checked(1 - sdPlayer)) {
            undoMakeMove();
            return false;
        }
        return true;
    }

    /**
     * Reverses makeMove step for step: side back, pop the stack, piece back to src, captured piece
     * back on dst.
     */
    void undoMakeMove() {
        changeSide();
        distance--;
        int src = mvStack[distance] >> 8, dst = mvStack[distance] & 255, pc = squares[dst];
        flip(dst, pc, -1);
        flip(src, pc, 1);
        if (capStack[distance] != 0) {
            flip(dst, capStack[distance], 1);
        }
    }

    /** Plays a move for good: the search stack starts again from here. */
    void playMove(int mv) {
        makeMove(mv);
        distance = 0;
    }

    boolean legalMove(int mv) {
        int[] mvs = new int[MAX_GEN];
        int n = genMoves(mvs, false);
        for (int i = 0; i < n; i++) {
            if (mvs[i] == mv && makeMove(mv)) {
                undoMakeMove();
                return true;
            }
        }
        return false;
    }

    /** No legal move: in xiangqi both mate and stalemate lose. */
    boolean isMate() {
        int[] mvs = new int[MAX_GEN];
        int n = genMoves(mvs, false);
        for (int i = 0; i < n; i++) {
            if (makeMove(mvs[i])) {
                undoMakeMove();
                return false;
            }
        }
        return true;
    }

    /**
     * Picks at random among all legal book moves for this lock; 0 tells Search there is none.
     */
    int bookMove() {
        List<Integer> mvs = new ArrayList<>();
        for (int[] e : book) {
            if (e[0] == zobristLock && legalMove(e[1])) {
                mvs.add(e[1]);
            }
        }
        return mvs.isEmpty() ? 0 : mvs.get(RANDOM.nextInt(mvs.size()));
    }
}
