// Small replacement for the okhttputils library (not served by any registry): a call's answer as
// a string.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike the library's, no base Callback and no onBefore, onAfter or progress hooks.
 */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
