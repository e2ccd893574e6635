package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import java.util.Date;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an calendar information found in the scanned QR code.
 */
@Immutable
public class CalendarDetails extends QRDetails {

    @SerializedName("description")
    private final String mDescription;
    @SerializedName("startDate")
    private final Date mStartDate;
    @SerializedName("endDate")
    private final Date mEndDate;
    @SerializedName("startAllDay")
    private final boolean mStartAllDay;
    @SerializedName("location")
    private final String mLocation;
    @SerializedName("summary")
    private final String mSummary;

    /**
     * Dates are rebuilt from the builder's millisecond values, so later changes to the Date passed
     * to the builder do not reach this instance. An unset start or end becomes new Date(0), which
     * QRDetailsActionVisitor treats as absent.
     */
    private CalendarDetails(Builder builder) {
        mDescription = builder.mDescription;
        mStartDate = new Date(builder.mStartDate);
        mEndDate = new Date(builder.mEndDate);
        mStartAllDay = builder.mStartAllDay;
        mLocation = builder.mLocation;
        mSummary = builder.mSummary;
    }

    /**
     * @return A string describing the calendar event.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @return A Date representing when the event begins.
     */
    public Date getStartDate() {
        // Returns a copy so callers cannot change the stored date. getEndDate does the same.
        return new Date(mStartDate.getTime());
    }

    /**
     * @return A boolean value that indicates whether an event begins all day long.
     */
    public boolean isStartAllDay() {
        return mStartAllDay;
    }

    /**
     * @return A Date representing when the event ends.
     */
    public Date getEndDate() {
        return new Date(mEndDate.getTime());
    }

    /**
     * @return A string containing the location where the event takes place.
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * @return A string describing the calendar event summary.
     */
    public String getSummary() {
        return mSummary;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Builder for {@link CalendarDetails}
     */
    public static class Builder {

        private String mDescription;
        /**
         * Held as epoch milliseconds with a default of 0. When the event is sent to the calendar,
         * values of 0 or less are left out.
         */
        private long mStartDate;
        private long mEndDate;
        private boolean mStartAllDay;
        private String mLocation;
        private String mSummary;

        /**
         * Sets description
         *
         * @param description A string describing the calendar event
         * @return Builder instance
         */
        public Builder description(String description) {
            mDescription = description;
            return this;
        }

        /**
         * Sets start date
         *
         * @param startDate A date representing when the event begins
         * @return Builder instance
         */
        public Builder startDate(Date startDate) {
            // startDate must not be null, because getTime() on null throws NullPointerException.
            // endDate has the same rule.
            mStartDate = startDate.getTime();
            return this;
        }

        /**
         * Sets end date
         *
         * @param endDate A date representing when the event ends
         * @return Builder instance
         */
        public Builder endDate(Date endDate) {
            mEndDate = endDate.getTime();
            return this;
        }

        /**
         * Sets start all day
         *
         * @param startAllDay A boolean value that indicates whether an event begins all day long
         * @return Builder instance
         */
        public Builder startAllDay(boolean startAllDay) {
            mStartAllDay = startAllDay;
            return this;
        }

        /**
         * Sets location
         *
         * @param location A string containing the location where the event takes place.
         * @return Builder instance
         */
        public Builder location(String location) {
            mLocation = location;
            return this;
        }

        /**
         * Sets summary
         *
         * @param summary A string describing the calendar event
         * @return Builder instance
         */
        public Builder summary(String summary) {
            mSummary = summary;
            return this;
        }

        /**
         * Creates {@link CalendarDetails} instance
         *
         * @return {@link CalendarDetails} with provided information.
         */
        public CalendarDetails build() {
            return new CalendarDetails(this);
        }
    }
}
