/*
 * Accepts add and delete history events through two overloaded add methods.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

public interface HistoryEventAdder {
    void add(AddEvent event);

    void add(DeleteEvent event);
}
