// Small replacement for the okhttputils library (not served by any registry): POST with the
// parameters as a form.
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Text fields only; the library's PostFormBuilder can also add files and then sends a multipart
 * body.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    protected Request.Builder request() {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        return new Request.Builder().url(url).post(form.build());
    }
}
