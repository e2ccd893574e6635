/*
 * Stand-in for the shop SDK's com.taobao.tao.imagepool.ImagePool: the memory cap shared by the
 * image binders.
 */
package com.taobao.tao.imagepool;

public class ImagePool {
    private static final ImagePool sInstance = new ImagePool();

    private volatile int maxMemory = 1024 * 1024 * 2;

    public static ImagePool instance() {
        return sInstance;
    }

    /** Bytes of decoded images an image binder may keep in memory. */
    public void setMaxMemory(int bytes) {
        maxMemory = bytes;
    }

    public int getMaxMemory() {
        return maxMemory;
    }
}
