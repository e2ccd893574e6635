/*
 * Shows a bitmap with a blurred copy stacked above it, and lets the caller fade the blurred copy
 * in. The sharp image is set at once, while the blurred one is built through QuickRender on a new
 * thread and set on the main thread when ready. blur() changes only the top view's alpha, so the
 * amount of blur can be dialed without recomputing anything.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RenderScript;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlurImageView extends FrameLayout {
    private final ImageView foregroundView;
    private final ImageView backgroundView;

    public BlurImageView(final Context context, final AttributeSet set) {
        super(context, set);
        int transparentColor = getResources().getColor(android.R.color.transparent);

        backgroundView = new ImageView(context);
        backgroundView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setBackgroundColor(transparentColor);

        foregroundView = new ImageView(context);
        foregroundView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        foregroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        foregroundView.setBackgroundColor(transparentColor);
        // Hidden until blur() raises it, so a fresh view shows only the sharp image.
        foregroundView.setAlpha(0);

        addView(backgroundView);
        // Added after the background so it draws on top.
        addView(foregroundView);
    }

    public void setImageBitmap(final Bitmap bitmap) {
        backgroundView.setImageBitmap(bitmap);

        // A new RenderScript context is created on each call.
        QuickRender quickRender = new QuickRender(RenderScript.create(getContext()));
        Observable.create(new QuickRenderer(quickRender, bitmap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so a failed blur leaves the foreground with whatever
                    // image it had before.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        foregroundView.setImageBitmap(bitmap);
                    }
                });
    }

    public void blur(float fraction) {
        // At 0 only the sharp image shows, at 1 only the blurred one, and at 0.5 an even mix.
        foregroundView.setAlpha(fraction);
    }

    static class QuickRenderer implements Observable.OnSubscribe<Bitmap> {
        private static final int BLUR_RADIUS = 6;
        private final WeakReference<QuickRender> quickRenderReference;
        // Keeps the renderer reachable until the background thread runs.
        private final QuickRender quickRender;
        /**
         * Weak, so the renderer does not keep the bitmap alive; if it has been collected before
         * the thread runs, nothing is emitted and the stream just completes.
         */
        private final WeakReference<Bitmap> bitmapReference;

        QuickRenderer(QuickRender quickRender, Bitmap bitmap) {
            this.quickRenderReference = new WeakReference<>(quickRender);
            this.quickRender = quickRender;
            this.bitmapReference = new WeakReference<>(bitmap);
        }

        @Override
        public void call(Subscriber<? super Bitmap> subscriber) {
            QuickRender quickRender = this.quickRenderReference.get();
            Bitmap bitmap = this.bitmapReference.get();
            if (quickRender != null && bitmap != null) {
                subscriber.onNext(quickRender.blur(bitmap, BLUR_RADIUS));
            }
            subscriber.onCompleted();
        }
    }
}
