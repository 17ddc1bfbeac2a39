/*
 * Shows a preference screen whose entries are inflated from the game_settings XML resource when
 * the fragment is created.
 */
package com.elmelio.chessfour_master.mi.chess;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.elmelio.chessfour_master.mi.R;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        addPreferencesFromResource(R.xml.game_settings);
    }
}
