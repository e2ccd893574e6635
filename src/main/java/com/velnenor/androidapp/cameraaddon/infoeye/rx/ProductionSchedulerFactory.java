/*
 * Each method returns the RxJava scheduler of the same name from Schedulers, so callers that go
 * through SchedulerFactory get RxJava's shared schedulers.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers RxJava offers, for use outside tests.
 */
public class ProductionSchedulerFactory implements SchedulerFactory {

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler immediate() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler newThread() {
        return Schedulers.newThread();
    }

    @Override
    public Scheduler trampoline() {
        return Schedulers.trampoline();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
