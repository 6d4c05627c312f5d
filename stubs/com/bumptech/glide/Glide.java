// Stand-in for Glide's entry point (not served as a jar): one instance per application, holding
// the request manager retriever and the threads that fetch pictures.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import manager.ManagerRetriever;

public final class Glide {
    private static Glide glide;

    public final Context context;
    public final ManagerRetriever requestManagerRetriever = new ManagerRetriever();
    final ExecutorService sourceExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });

    private Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context builds a new instance here; Glide builds its singleton
        // once and keeps it.
        if (glide == null || glide.context != app) {
            glide = new Glide(app);
        }
        return glide;
    }
}
