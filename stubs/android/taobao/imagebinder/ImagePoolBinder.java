/*
 * Stand-in for the shop SDK's android.taobao.imagebinder.ImagePoolBinder: loads product images
 * from the network into ImageViews, with a memory cache capped by ImagePool, until destroyed.
 * Picasso does the loading here.
 */
package android.taobao.imagebinder;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.taobao.tao.imagepool.ImagePool;

import java.util.concurrent.Executors;

public class ImagePoolBinder {
    private final String name;
    private final Picasso picasso;
    private boolean showProgress;

    /**
     * @param name        names the binder's requests, e.g. the owning class
     * @param threadCount number of loading threads (at least one is used)
     * @param flags       not used by this stand-in
     */
    public ImagePoolBinder(String name, Application application, int threadCount, int flags) {
        this.name = name;
        this.picasso = new Picasso.Builder(application)
                .memoryCache(new LruCache(ImagePool.instance().getMaxMemory()))
                .executor(Executors.newFixedThreadPool(Math.max(1, threadCount)))
                .build();
    }

    /** With progress on, a grey placeholder stands in the view while the image loads. */
    public void showProgress(boolean show) {
        showProgress = show;
    }

    /** Loads url into view; an empty url clears the view. */
    public void setImageDrawable(String url, ImageView view) {
        if (url == null || url.length() == 0) {
            view.setImageDrawable(null);
            return;
        }
        if (showProgress) {
            picasso.load(url).tag(name).placeholder(new ColorDrawable(Color.LTGRAY)).into(view);
        } else {
            picasso.load(url).tag(name).into(view);
        }
    }

    /** Cancels pending loads and stops the loader. */
    public void destroy() {
        picasso.cancelTag(name);
        picasso.shutdown();
    }
}
