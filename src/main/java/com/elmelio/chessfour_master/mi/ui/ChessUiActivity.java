/*
 * Hosts the board and a message line, creating a Game on the BoardView with this activity as its
 * callback. Game calls the post methods from its search thread, so each one hops to the UI thread.
 * Sounds are beeps from one lazily created ToneGenerator, which onDestroy releases.
 */
package com.elmelio.chessfour_master.mi.ui;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelio.chessfour_master.mi.R;
import com.elmelio.chessfour_master.mi.chess.SettingsFragment;
import com.elmelio.chessfour_master.mi.game.Game;
import com.elmelio.chessfour_master.mi.game.IGameCallback;
import com.elmelio.chessfour_master.mi.view.BoardView;

public class ChessUiActivity extends AppCompatActivity implements IGameCallback {
    /**
     * Indexed by Game's SOUND_ constants: move, capture, check, win, loss.
     */
    private static final int[] TONES = {ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK,
            ToneGenerator.TONE_PROP_BEEP2, ToneGenerator.TONE_CDMA_CONFIRM, ToneGenerator.TONE_PROP_NACK};
    private TextView message;
    private SharedPreferences prefs;
    private ToneGenerator tone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chess);
        message = findViewById(R.id.tv_message);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        BoardView board = findViewById(R.id.board_view);
        board.setGame(new Game(board, this, prefs));
        // The settings fragment replaces the container and joins the back stack, so Back closes
        // it.
        findViewById(R.id.btn_settings).setOnClickListener(v -> getFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new SettingsFragment()).addToBackStack(null).commit());
    }

    @Override
    protected void onDestroy() {
        if (tone != null) {
            tone.release();
        }
        super.onDestroy();
    }

    @Override
    public void postEndThink() {
        runOnUiThread(() -> message.setText(""));
    }

    @Override
    public void postStartThink() {
        runOnUiThread(() -> message.setText(R.string.game_thinking));
    }

    @Override
    public void postPlaySound(int soundId) {
        runOnUiThread(() -> {
            // The "sound" preference defaults to on. A finishing activity creates no new
            // generator, since onDestroy may already have released the old one.
            if (!prefs.getBoolean("sound", true) || isFinishing()) {
                return;
            }
            try {
                if (tone == null) {
                    tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                }
                tone.startTone(TONES[soundId], 150);
            } catch (RuntimeException e) {
                // If creating or starting the tone fails, the generator is dropped, so the next
                // sound tries to create a new one.
                tone = null;
            }
        });
    }

    @Override
    public void postShowMessage(int messageId) {
        runOnUiThread(() -> message.setText(messageId));
    }

    @Override
    public void postShowMessage(String text) {
        runOnUiThread(() -> message.setText(text));
    }
}
