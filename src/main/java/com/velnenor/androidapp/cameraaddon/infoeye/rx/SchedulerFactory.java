/*
 * Supplies one RxJava Scheduler per execution role: computation, immediate, new thread, trampoline
 * and IO.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import rx.Scheduler;

public interface SchedulerFactory {

    Scheduler computation();

    Scheduler immediate();

    Scheduler newThread();

    Scheduler trampoline();

    Scheduler io();
}
