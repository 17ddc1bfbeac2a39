// Stand-in for the kongzue dialog library (not served by any registry): the style settings the
// app sets; nothing here reads them.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
