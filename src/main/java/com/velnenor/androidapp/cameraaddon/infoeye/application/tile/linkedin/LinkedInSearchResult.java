package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import com.google.code.linkedinapi.schema.People;

/**
 * LinkedIn search result with both the original search terms and the result.
 * This object is what is passed between the application and the LinkedIn tile.
 */
public class LinkedInSearchResult {
    /**
     * Null when there was no client, a name was missing, or no query had matches.
     */
    private final People peopleFound;
    private final String firstNameSearched;
    private final String lastNameSearched;

    /**
     * The names are the encoded forms produced by formatQueryString.
     */
    public LinkedInSearchResult(String firstNameSearched, String lastNameSearched, People data) {
        this.peopleFound = data;
        this.firstNameSearched = firstNameSearched;
        this.lastNameSearched = lastNameSearched;
    }

    public People getPeopleFound() {
        return peopleFound;
    }

    public String getFirstName() {
        return firstNameSearched;
    }

    public String getLastName() {
        return lastNameSearched;
    }
}
