package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.util.Comparator;

/**
 * A comparator chain implements a combination of Comparator objects. The call to
 * {@link #compare(Object, Object)} is forwarded to the chained comparators in order until one
 * returns a non-zero value.
 */
public abstract class ComparatorChain<T> implements Comparator<T> {
    /**
     * Adds a comparator to this {@code ComparatorChain}.
     *
     * @param other comparator to append to this chain.
     * @return the comparator chain with the {@code other} comparator appended.
     */
    public ComparatorChain<T> then(final Comparator<? super T> other) {

        // A null comparator is rejected when the chain is built, rather than failing on the first
        // tie.
        if (other == null) {
            throw new IllegalArgumentException("Parameter cannot be null");
        }

        // Returns a new chain and leaves this one unchanged. This chain decides first; other is
        // consulted only when this one returns 0.
        final Comparator<T> self = this;

        return new ComparatorChain<T>() {

            @Override
            public int compare(T lhs, T rhs) {
                int res = self.compare(lhs, rhs);

                if (res == 0) {
                    res = other.compare(lhs, rhs);
                }

                return res;
            }
        };
    }
}
