/*
 * Picks the engine's move for the shared Position: a book move first, otherwise
 * iterative-deepening alpha-beta with quiescence at the leaves, under a wall-clock deadline. A
 * 65536-entry table, indexed by the low bits of zobristKey and checked against zobristLock,
 * supplies cutoffs and a first move to try. The root records its best move in mvResult whenever it
 * raises alpha, so a search stopped by time still returns the best move found so far.
 */
package com.elmelio.chessfour_master.mi.game;

import static com.elmelio.chessfour_master.mi.game.Position.MATE_VALUE;
import static com.elmelio.chessfour_master.mi.game.Position.MAX_GEN;
import static com.elmelio.chessfour_master.mi.game.Position.WIN_VALUE;

class Search {
    private static final int HASH_MASK = (1 << 16) - 1;
    private static final int FLAG_ALPHA = 0, FLAG_BETA = 1, FLAG_EXACT = 2;
    /**
     * Ordering weight per type, in KING..PAWN order, for most-valuable-victim,
     * least-valuable-attacker sorting.
     */
    private static final int[] ORDER = {6, 1, 1, 3, 5, 3, 2};
    private final Position pos;
    private final HashItem[] table = new HashItem[HASH_MASK + 1];
    private long deadline;
    private boolean stop;
    private int nodes, mvResult;

    Search(Position pos) {
        this.pos = pos;
        for (int i = 0; i <= HASH_MASK; i++) {
            table[i] = new HashItem();
        }
    }

    int searchMain(int maxDepth, int millis) {
        int mv = pos.bookMove();
        if (mv != 0) {
            return mv;
        }
        deadline = System.currentTimeMillis() + millis;
        stop = false;
        mvResult = 0;
        // Each deeper pass reuses the table filled by the shallower passes. A score beyond
        // WIN_VALUE means a mate was found, so there is no point going deeper.
        for (int depth = 1; depth <= maxDepth; depth++) {
            int vl = search(-MATE_VALUE, MATE_VALUE, depth);
            if (stop || vl > WIN_VALUE || vl < -WIN_VALUE) {
                break;
            }
        }
        return mvResult;
    }

    private boolean timeUp() {
        // The clock is read only every 1024 nodes. Once stop is set, every level returns 0 and
        // unwinds.
        if ((++nodes & 1023) == 0 && System.currentTimeMillis() > deadline) {
            stop = true;
        }
        return stop;
    }

    private void sort(int[] mvs, int n, int hashMv) {
        int[] keys = new int[n];
        for (int i = 0; i < n; i++) {
            int cap = pos.squares[mvs[i] & 255];
            // The hash move goes first (1000), then captures by victim*8 - attacker + 8, then
            // quiet moves at 0. Pawn takes rook scores 5*8-2+8=46; rook takes pawn scores
            // 2*8-5+8=19. The insertion sort keeps ties in generation order.
            keys[i] = mvs[i] == hashMv ? 1000 : cap == 0 ? 0 : ORDER[(cap & 7) - 1] * 8 - ORDER[(pos.squares[mvs[i] >> 8] & 7) - 1] + 8;
            for (int j = i; j > 0 && keys[j] > keys[j - 1]; j--) {
                int k = keys[j];
                keys[j] = keys[j - 1];
                keys[j - 1] = k;
                k = mvs[j];
                mvs[j] = mvs[j - 1];
                mvs[j - 1] = k;
            }
        }
    }

    private int quiesce(int alpha, int beta) {
        if (timeUp()) {
            return 0;
        }
        boolean check = pos.inCheck();
        int best = -MATE_VALUE;
        // Stands pat only when not in check; in check, every evasion is searched.
        if (!check) {
            best = pos.evaluate();
            if (best >= beta || pos.distance >= 200) {
                return best;
            }
            alpha = Math.max(alpha, best);
        }
        int[] mvs = new int[MAX_GEN];
        int n = pos.genMoves(mvs, !check);
        sort(mvs, n, 0);
        for (int i = 0; i < n; i++) {
            if (!pos.makeMove(mvs[i])) {
                continue;
            }
            int vl = -quiesce(-beta, -alpha);
            pos.undoMakeMove();
            if (stop) {
                return 0;
            }
            if (vl > best) {
                best = vl;
                if (vl >= beta) {
                    return vl;
                }
                alpha = Math.max(alpha, vl);
            }
        }
        // With no legal move, returns a mate score that grows with distance, so nearer mates are
        // preferred.
        return best == -MATE_VALUE ? pos.distance - MATE_VALUE : best;
    }

    private int search(int alpha, int beta, int depth) {
        if (depth <= 0) {
            return quiesce(alpha, beta);
        }
        if (timeUp()) {
            return 0;
        }
        HashItem h = table[pos.zobristKey & HASH_MASK];
        int hashMv = 0;
        if (h.zobristLock == pos.zobristLock) {
            hashMv = h.mv;
            // Mate scores are stored relative to the node and rebased by distance here: a stored
            // 9990 read at distance 3 gives 9987.
            int vl = h.vl > WIN_VALUE ? h.vl - pos.distance : h.vl < -WIN_VALUE ? h.vl + pos.distance : h.vl;
            // There is no cutoff at the root, so the root always searches and sets mvResult.
            if (pos.distance > 0 && h.depth >= depth && (h.flag == FLAG_EXACT
                    || h.flag == FLAG_BETA && vl >= beta || h.flag == FLAG_ALPHA && vl <= alpha)) {
                return vl;
            }
        }
        int[] mvs = new int[MAX_GEN];
        int n = pos.genMoves(mvs, false);
        sort(mvs, n, hashMv);
        int best = -MATE_VALUE, bestMv = 0, flag = FLAG_ALPHA;
        for (int i = 0; i < n; i++) {
            if (!pos.makeMove(mvs[i])) {
                continue;
            }
            int vl = -search(-beta, -alpha, depth - 1);
            pos.undoMakeMove();
            if (stop) {
                return 0;
            }
            if (vl > best) {
                best = vl;
                bestMv = mvs[i];
                if (vl > alpha) {
                    alpha = vl;
                    flag = FLAG_EXACT;
                    if (pos.distance == 0) {
                        mvResult = bestMv;
                    }
                }
                if (vl >= beta) {
                    flag = FLAG_BETA;
                    break;
                }
            }
        }
        if (best == -MATE_VALUE) {
            return pos.distance - MATE_VALUE;
        }
        h.zobristLock = pos.zobristLock;
        h.mv = bestMv;
        h.vl = (short) (best > WIN_VALUE ? best + pos.distance : best < -WIN_VALUE ? best - pos.distance : best);
        h.flag = (byte) flag;
        h.depth = (byte) depth;
        return best;
    }
}
