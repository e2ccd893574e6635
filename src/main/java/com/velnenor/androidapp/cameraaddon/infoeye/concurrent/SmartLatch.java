/*
 * Adds release(), which counts the latch down to zero in one call, freeing every thread waiting on
 * it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.concurrent;

import java.util.concurrent.CountDownLatch;

public class SmartLatch extends CountDownLatch{
    public SmartLatch(int count){
        super(count);
    }
    
    public void release(){
        long count = getCount();
        System.out.println("count was: " + count);
        // A countDown at zero does nothing, so concurrent countdowns cannot push it below zero.
        for(long i = 0; i < count; i++){
            countDown();
        }
        System.out.println("count is now: " + getCount());
    }
}
