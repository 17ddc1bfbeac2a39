/*
 * Shows the splash screen and moves on to MainActivity once the user has agreed. It goes at once
 * if the stored "events" value is "1"; otherwise it waits until the ChessDialog shown over the
 * splash layout posts a MessageEvent of "1" on EventBus.
 */
package com.elmelio.chessfour_master.mi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelio.chessfour_master.mi.MainActivity;
import com.elmelio.chessfour_master.mi.R;
import com.elmelio.chessfour_master.mi.dialog.ChessDialog;
import com.elmelio.chessfour_master.mi.util.SPUtils;
import com.elmelio.chessfour_master.mi.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页：未同意协议时先弹出协议对话框
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registers before the early return, so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);
        if ("1".equals(SPUtils.getInstance().getString("events"))) {
            openMain();
            return;
        }
        FrameLayout rlSplash = findViewById(R.id.rl_splash);
        new ChessDialog.Builder(this, rlSplash).create().show();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if ("1".equals(event.getMessage())) {
            openMain();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so Back does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
