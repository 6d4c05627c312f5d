// Stand-in for Glide's RequestManager (not served as a jar): the Glide and the context that
// requests of one application, activity or fragment are built with.
package com.bumptech.glide;

import android.content.Context;

/**
 * Unlike Glide's, it tracks no requests and follows no lifecycle.
 */
public final class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
