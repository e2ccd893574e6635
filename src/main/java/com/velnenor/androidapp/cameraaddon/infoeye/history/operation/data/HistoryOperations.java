/*
 * Keeps pending history changes as two lists, adds and deletes, serialized by Gson under those
 * names. Events enter through add, through a mixed list, or as ready-made lists. remove drops
 * every entry with a given id from both lists. Getters hand out copies, and iteration walks all
 * adds and then all deletes.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class HistoryOperations implements HistoryEventAdder, Iterable<HistoryEvent> {
    @SerializedName("adds")
    private List<AddEvent> addOperations;

    @SerializedName("deletes")
    private List<DeleteEvent> deleteOperations;

    public HistoryOperations() {
        this.addOperations = new ArrayList<>();
        this.deleteOperations = new ArrayList<>();
    }

    /**
     * Splits a mixed list by runtime type. AddEvent instances, subclasses included, go to adds and
     * DeleteEvent instances go to deletes; an event of any other type lands in neither list.
     */
    public HistoryOperations(List<HistoryEvent> events) {
        List<HistoryEvent> addOperations = CollectionUtil.filter(events, new CollectionUtil.Predicate<HistoryEvent>() {
            @Override
            public boolean apply(HistoryEvent historyEvent) {
                return (AddEvent.class.isAssignableFrom(historyEvent.getClass()));
            }
        });

        this.addOperations = CollectionUtil.transform(addOperations, new CollectionUtil.Function<HistoryEvent, AddEvent>() {
            @Override
            public AddEvent apply(HistoryEvent historyEvent) {
                return AddEvent.class.cast(historyEvent);
            }
        });

        List<HistoryEvent> deleteOperations = CollectionUtil.filter(events, new CollectionUtil.Predicate<HistoryEvent>() {
            @Override
            public boolean apply(HistoryEvent historyEvent) {
                return (DeleteEvent.class.isAssignableFrom(historyEvent.getClass()));
            }
        });

        this.deleteOperations = CollectionUtil.transform(deleteOperations, new CollectionUtil.Function<HistoryEvent, DeleteEvent>() {
            @Override
            public DeleteEvent apply(HistoryEvent historyEvent) {
                return DeleteEvent.class.cast(historyEvent);
            }
        });
    }

    /**
     * Keeps the given lists themselves, so later changes through either reference are seen by
     * both.
     */
    public HistoryOperations(List<AddEvent> adds, List<DeleteEvent> deletes) {
        this.addOperations = adds;
        this.deleteOperations = deletes;
    }

    /**
     * Replaces both lists with filtered ones that keep only events whose id differs. For example,
     * removing id a from adds a, b and deletes a leaves adds b and no deletes. A stored event with
     * a null id throws NullPointerException.
     */
    public void remove(final String eventId) {
        addOperations = CollectionUtil.filter(addOperations, new CollectionUtil.Predicate<AddEvent>() {
            @Override
            public boolean apply(AddEvent event) {
                return !event.getEventId().equals(eventId);
            }
        });

        deleteOperations = CollectionUtil.filter(deleteOperations, new CollectionUtil.Predicate<DeleteEvent>() {
            @Override
            public boolean apply(DeleteEvent event) {
                return !event.getEventId().equals(eventId);
            }
        });
    }

    @Override
    public void add(AddEvent addOperation) {
        addOperations.add(addOperation);
    }

    @Override
    public void add(DeleteEvent deleteOperation) {
        deleteOperations.add(deleteOperation);
    }

    public List<DeleteEvent> getDeletes() {
        // Returns a copy so callers can change it without touching the stored list; the events
        // themselves are shared.
        ArrayList<DeleteEvent> copy = new ArrayList<>();
        copy.addAll(deleteOperations);
        return copy;
    }

    public List<AddEvent> getAdds() {
        ArrayList<AddEvent> copy = new ArrayList<>();
        copy.addAll(addOperations);
        return copy;
    }

    public Collection<String> getAddIds() {
        return CollectionUtil.transform(getAdds(), new CollectionUtil.Function<AddEvent, String>() {
            @Override
            public String apply(AddEvent event) {
                return event.getEventId();
            }
        });
    }

    public Collection<String> getDeleteIds() {
        return CollectionUtil.transform(getDeletes(), new CollectionUtil.Function<DeleteEvent, String>() {
            @Override
            public String apply(DeleteEvent event) {
                return event.getEventId();
            }
        });
    }

    @Override
    public Iterator<HistoryEvent> iterator() {
        // Takes a snapshot with all adds before all deletes, so later changes to this object don't
        // affect the iteration. Removal through the iterator changes only the snapshot.
        ArrayList<HistoryEvent> historyEvents = new ArrayList<HistoryEvent>(getAdds());
        historyEvents.addAll(getDeletes());
        return historyEvents.iterator();
    }
}
