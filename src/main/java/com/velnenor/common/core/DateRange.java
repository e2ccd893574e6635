package com.velnenor.common.core;

import java.util.Date;

/**
 * A span of time between two instants, given as epoch millis.
 */
public class DateRange {

    private final long start;
    private final long end;

    public DateRange(final long start, final long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * @return a new Date for the start, so the range cannot be changed through it
     */
    public Date getStartDate() {
        return new Date(start);
    }

    /**
     * @return a new Date for the end
     */
    public Date getEndDate() {
        return new Date(end);
    }
}
