// Stand-in for Glide's RequestBuilder (not served as a jar): fetches the model URL over HTTP(S)
// off the main thread once the target knows its size, decodes it at the size the scale strategy
// asks, applies the transformation and hands the result to the target on the callback executor.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import request.RequestOptionsBase;
import target.ImageTarget;

public final class RequestBuilder<TranscodeType> extends RequestOptionsBase {
    public final Glide glide;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageTarget<?> target, RequestOptionsBase options, Executor callbackExecutor) {
        // Every call fetches the model afresh; Glide would first try its memory and disk caches.
        target.getSize((width, height) -> glide.sourceExecutor.execute(() -> {
            // Only models whose string form is a URL load here; Glide picks a model loader by the
            // model's type.
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                byte[] data = in.readAllBytes();
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, decode);
                decode.inJustDecodeBounds = false;
                decode.inSampleSize = 1;
                if (options.strategy != null) {
                    float scale = options.strategy.scale(decode.outWidth, decode.outHeight, width, height);
                    while (decode.inSampleSize * 2 <= 1 / scale) {
                        decode.inSampleSize *= 2;
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + model);
                }
                if (options.transformation != null) {
                    bitmap = options.transformation.transform(bitmap, width, height);
                }
                Object resource = Bitmap.class.equals(transcodeClass) ? bitmap
                        : new BitmapDrawable(context.getResources(), bitmap);
                callbackExecutor.execute(() -> ((ImageTarget<Object>) target).onResourceReady(resource));
            } catch (IOException e) {
                // A failure is only logged; Glide would also call the target's onLoadFailed.
                Log.w("Glide", "Load failed for " + model, e);
            }
        }));
    }
}
