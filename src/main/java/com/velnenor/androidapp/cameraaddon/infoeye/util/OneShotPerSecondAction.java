/*
 * Throttles calls to the subclass's run so that it runs at most once per second of the injected
 * clock; calls inside that window return the caller's default value instead.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.util.concurrent.TimeUnit;

public abstract class OneShotPerSecondAction<T, R> {
    private static final long LIMIT_BLOCKING_TIME = TimeUnit.SECONDS.toMillis(1);
	
	private Clock clock;
	private long lastClickedTime;

	public OneShotPerSecondAction(Clock clock) {
		this.clock = clock;
	}
	
	public R performAction(T x, R defaultReturnVal) {
        long timeNow = clock.elapsedRealtime();
        
		if (timeNow - lastClickedTime < LIMIT_BLOCKING_TIME) {
			return defaultReturnVal;
		}

		
		lastClickedTime = timeNow;
		return run(x);
	}
	

	public abstract R run(T x);
}
