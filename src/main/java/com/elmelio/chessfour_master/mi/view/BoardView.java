/*
 * Draws the xiangqi board and turns touches into square clicks for Game. Game pushes each square's
 * piece type, side and highlight into the arrays through IGameView, then postRepaint schedules
 * onDraw. onDraw paints the grid, the river gap and the palace diagonals, then the highlights and
 * pieces on the intersections. onSizeChanged sets cell, left and top, which both drawing and touch
 * mapping depend on.
 */
package com.elmelio.chessfour_master.mi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elmelio.chessfour_master.mi.game.Game;
import com.elmelio.chessfour_master.mi.game.IGameView;

import java.util.Arrays;

public class BoardView extends View implements IGameView {
    private static final String[] NAMES = {"帅仕相马车炮兵", "将士象马车炮卒"};
    /**
     * Indexed by highlight kind; kind 0 draws nothing.
     */
    private static final int[] MARK_COLORS = {0, 0xFF3F8FE0, 0xFF5CB85C};
    /**
     * Holds the state of all 90 intersections; a type of -1 marks an empty square.
     */
    final int[] types = new int[90], sides = new int[90], marks = new int[90];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float cell, left, top;
    private Game game;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Arrays.fill(types, -1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGame(Game game) {
        this.game = game;
    }

    @Override
    public void drawPiece(int sq, int type, int side) {
        types[sq] = type;
        sides[sq] = side;
    }

    @Override
    public void drawSelected(int sq, int kind) {
        marks[sq] = kind;
    }

    @Override
    public void postRepaint() {
        // postInvalidate works from any thread, which matters because Game redraws from its search
        // thread.
        postInvalidate();
    }

    private void line(Canvas canvas, int x0, int y0, int x1, int y1) {
        canvas.drawLine(left + x0 * cell, top + y0 * cell, left + x1 * cell, top + y1 * cell, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The cell size fits 9 columns and 10 rows, and left and top centre the 8 by 9 grid of
        // cells. For example, w 900 and h 1100 give cell 100, left 50 and top 100.
        cell = Math.min(w / 9f, h / 10f);
        left = (w - cell * 8) / 2;
        top = (h - cell * 9) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF0D9A0);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(Math.max(1, cell / 30));
        for (int y = 0; y < 10; y++) {
            line(canvas, 0, y, 8, y);
        }
        for (int x = 0; x < 9; x++) {
            if (x == 0 || x == 8) {
                line(canvas, x, 0, x, 9);
            } else {
                // Inner files stop at the river between rows 4 and 5.
                line(canvas, x, 0, x, 4);
                line(canvas, x, 5, x, 9);
            }
        }
        line(canvas, 3, 0, 5, 2);
        line(canvas, 5, 0, 3, 2);
        line(canvas, 3, 7, 5, 9);
        line(canvas, 5, 7, 3, 9);
        paint.setTextSize(cell * 0.55f);
        for (int sq = 0; sq < 90; sq++) {
            float cx = left + sq % 9 * cell, cy = top + sq / 9 * cell;
            if (marks[sq] > 0) {
                paint.setColor(MARK_COLORS[marks[sq]]);
                // The highlight is a larger circle drawn first, so it shows as a ring around the
                // piece.
                canvas.drawCircle(cx, cy, cell * 0.5f, paint);
            }
            if (types[sq] >= 0) {
                paint.setColor(sides[sq] == 0 ? 0xFFC62828 : 0xFF212121);
                canvas.drawCircle(cx, cy, cell * 0.42f, paint);
                paint.setColor(Color.WHITE);
                // Shifts the baseline so the glyph is centred vertically on cy.
                float dy = (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(NAMES[sides[sq]].substring(types[sq], types[sq] + 1), cx, cy - dy, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && game != null && cell > 0) {
            // Rounds to the nearest intersection: with left 50 and cell 100, x 170 gives 1.2, so
            // file 1.
            int x = Math.round((event.getX() - left) / cell), y = Math.round((event.getY() - top) / cell);
            if (x >= 0 && x < 9 && y >= 0 && y < 10) {
                game.clickSquare(y * 9 + x);
            }
        }
        return true;
    }
}
