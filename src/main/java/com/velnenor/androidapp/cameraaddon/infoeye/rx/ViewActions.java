/*
 * Reusable callbacks that update Android views from Rx notifications: showing a view on
 * completion, hiding it on error, and setting an image bitmap. ImageViewBitmapObserver does the
 * same for a bitmap stream through a weak reference, so a collected view is skipped rather than
 * updated. On completion it shows the view only if at least one bitmap was applied, and hides it
 * otherwise.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.lang.ref.WeakReference;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

public class ViewActions {

    /**
     * Holds only static factories and is never instantiated.
     */
    private ViewActions() {
    }

    public static Action0 visibleOnComplete(final View view) {
        return new Action0() {
            @Override
            public void call() {
                view.setVisibility(View.VISIBLE);
            }
        };
    }

    public static Action1<Throwable> goneOnError(final View view) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                view.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Makes the view visible on every call, even when the bitmap is null.
     */
    public static Action1<Bitmap> setsImageBitmap(final ImageView imageView) {
        return new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Touches the view in every callback, so notifications must arrive on the main thread.
     */
    public static class ImageViewBitmapObserver implements Observer<Bitmap> {

        /**
         * Set only when a bitmap reached a live view and never reset, so an earlier bitmap still
         * makes completion show the view.
         */
        private boolean hasBitmap;
        private final WeakReference<ImageView> reference;

        public ImageViewBitmapObserver(ImageView imageview) {
            reference = new WeakReference<ImageView>(imageview);
        }

        @Override
        public void onCompleted() {
            ImageView imageView = reference.get();
            if (imageView != null) {
                // Example: a stream that completes without items leaves hasBitmap false, so the
                // view is set to GONE.
                imageView.setVisibility(hasBitmap ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {
            Logger.error("Problem getting bitmap: " + e.getMessage());

            ImageView imageView = reference.get();
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNext(Bitmap bitmap) {
            Logger.debug("Bitmap is: " + bitmap);
            ImageView imageView = reference.get();
            if (imageView != null) {
                hasBitmap = true;
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}
