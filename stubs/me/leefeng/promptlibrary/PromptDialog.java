// Stand-in for the leefeng prompt library (not served by any registry): only the constructor the
// app calls.
package me.leefeng.promptlibrary;

import android.app.Activity;

public class PromptDialog {
    /**
     * Empty body, unlike the library's constructor, which sets up its dialog views.
     */
    public PromptDialog(Activity activity) {
    }
}
