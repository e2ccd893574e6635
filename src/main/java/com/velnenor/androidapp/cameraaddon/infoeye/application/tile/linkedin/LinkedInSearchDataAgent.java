/*
 * Looks up LinkedIn people for a name read by text recognition and picks the most specific match.
 * The constructor trims each recognition field, strips its accents and URL-encodes it. getData
 * then builds up to three people searches: name alone, name plus company, and name plus country
 * code and postal code. The country code comes from a blocking geocoding request built by
 * getGeoCodingUrl and read by findCountryCode and parseCountryCode. The searches run through a
 * merged observable on the calling thread, entries without usable ids are scrubbed, and
 * findBestResult picks the result to return and report to analytics.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import com.google.code.linkedinapi.client.enumeration.ProfileField;
import com.google.code.linkedinapi.client.enumeration.SearchParameter;
import com.google.code.linkedinapi.schema.People;
import com.google.code.linkedinapi.schema.Person;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.LinkedInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class LinkedInSearchDataAgent implements DataAgent<LinkedInSearchResult> {

    /**
     * All six recognition fields hold the output of formatQueryString, so each is URL-encoded or
     * null, and they go in that form into LinkedIn searches, the geocoding URL and the returned
     * LinkedInSearchResult.
     */
    private String firstName;
    private String lastName;
    private String company;
    private String country;
    private String city;
    private String zipCode;
    /**
     * Not set by the constructor; each getData call that reaches the geocoding step overwrites it
     * with the lowercased country code, or with null when the lookup fails.
     */
    private String countryCode;

    private final Analytics analytics;

    private final LinkedInAuthentication linkedInAuthentication;

    /**
     * The %s receives the comma-joined address from getGeoCodingUrl, whose pieces were already
     * URL-encoded by the constructor.
     */
    private static final String API_GOOGLE_GEOCODING = "http://maps.googleapis.com/maps/api/geocode/json?address=%s&sensor=true";

    public LinkedInSearchDataAgent(LinkedInAuthentication linkedInAuthentication, Analytics analytics,
            String recognitionFirstName, String recognitionLastName, String recognitionCompany,
            String recognitionCountry, String recognitionZipCode, String recognitionCity) {
        this.linkedInAuthentication = linkedInAuthentication;
        this.firstName = formatQueryString(recognitionFirstName);
        this.lastName = formatQueryString(recognitionLastName);
        this.company = formatQueryString(recognitionCompany);
        this.country = formatQueryString(recognitionCountry);
        this.zipCode = formatQueryString(recognitionZipCode);
        this.city = formatQueryString(recognitionCity);
        this.analytics = analytics;
    }

    /**
     * Returns null for null input; otherwise trims, drops accents and URL-encodes as UTF-8, so "
     * José Núñez " becomes "Jose+Nunez". A blank string ends up as "", which getData treats as
     * missing.
     */
    static String formatQueryString(String query) {
        if (query == null) {
            return null;
        }
        String result = query.trim();

        // Strip diacritics, then URL encode.
        String normalizedQuery = Normalizer.normalize(result, Normalizer.Form.NFD);
        // NFD splits an accented letter such as é into e plus a combining mark, so this regex
        // deletes the mark and keeps the base letter.
        result = normalizedQuery.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        try {
            result = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always available, but if encoding did fail, the accent-stripped text would
            // be returned without encoding.
            Logger.error(ex.getMessage());
        }
        return result;
    }

    // Querying the LinkedIn database - Both search parameters and the result fields must not be null.
    Observable<LinkedInQueryResult> getSearchQuery(final QueryType queryType, final Map<SearchParameter, String> searchParams,
            final Set<ProfileField> resultFields) {
        // The search runs inside subscribe on the subscribing thread, because no scheduler is
        // applied. Each query emits either one result followed by completion, or one error.
        return Observable.create(new Observable.OnSubscribe<LinkedInQueryResult>() {
            @Override
            public void call(Subscriber<? super LinkedInQueryResult> subscriber) {
                try {
                    // Blocks on the LinkedIn client, which must be non-null here; getData checks
                    // this before building any query.
                    People results = linkedInAuthentication.getClient().searchPeople(searchParams, resultFields);
                    Logger.debug("LinkedIn query " + queryType + ": count=" + results.getCount() + ", total=" + results.getTotal());
                    subscriber.onNext(new LinkedInQueryResult(results, queryType, searchParams, resultFields));
                    subscriber.onCompleted();
                } catch (Throwable t) {
                    // Any Throwable, including one raised while logging the counts, is passed to
                    // the subscriber instead of escaping subscribe.
                    subscriber.onError(t);
                }
            }
        });
    }

    @Override
    public LinkedInSearchResult getData() {
        // With no LinkedIn client, or with a first or last name that is empty after formatting, no
        // search runs and the result carries null people, which LinkedInTile treats as nothing to
        // list.
        if (linkedInAuthentication.getClient() == null) {
            return new LinkedInSearchResult(firstName, lastName, null);
        }

        if (StringUtil.isEmpty(firstName) || StringUtil.isEmpty(lastName)) {
            return new LinkedInSearchResult(firstName, lastName, null);
        }

        // Set the fields we want to return from LinkedIn. Most of them are all returned so just get them all.
        Set<ProfileField> fields = EnumSet.allOf(ProfileField.class);

        // First step in the query is to look for a contact with a first and last name provided from text recognition.
        Map<SearchParameter, String> searchParameters = new EnumMap<SearchParameter, String>(SearchParameter.class);
        searchParameters.put(SearchParameter.FIRST_NAME, firstName);
        searchParameters.put(SearchParameter.LAST_NAME, lastName);

        // Queries are added in a fixed order (name, then name plus company, then name plus
        // location), and findBestResult gives ties to the earlier one.
        List<Observable<LinkedInQueryResult>> queries = CollectionUtil.newList();
        queries.add(getSearchQuery(QueryType.FIRST_LAST, searchParameters, fields));

        // Second step in the query.
        // If we have a company name then query using firstname lastname company.
        if (StringUtil.isNotEmpty(company)) {
            Map<SearchParameter, String> companySearchParameters = new EnumMap<SearchParameter, String>(SearchParameter.class);
            companySearchParameters.put(SearchParameter.FIRST_NAME, firstName);
            companySearchParameters.put(SearchParameter.LAST_NAME, lastName);
            companySearchParameters.put(SearchParameter.COMPANY_NAME, company);

            queries.add(getSearchQuery(
                    QueryType.FIRST_LAST_COMPANY, companySearchParameters, fields));
        }

        // Third step in the query.
        // If we have a country code and a zip code then query using firstname lastname country code zipcode
        countryCode = findCountryCode(getGeoCodingUrl());
        // The location query is added only when the geocoder produced a country code and a zip
        // code was recognized. Otherwise at most two queries run.
        if (StringUtil.isNotEmpty(countryCode) && StringUtil.isNotEmpty(zipCode)) {
            Map<SearchParameter, String> locationSearchParameters = new EnumMap<SearchParameter, String>(SearchParameter.class);
            locationSearchParameters.put(SearchParameter.FIRST_NAME, firstName);
            locationSearchParameters.put(SearchParameter.LAST_NAME, lastName);
            locationSearchParameters.put(SearchParameter.COUNTRY_CODE, countryCode);
            locationSearchParameters.put(SearchParameter.POSTAL_CODE, zipCode);

            queries.add(getSearchQuery(
                    QueryType.FIRST_LAST_LOCATION, locationSearchParameters, fields));
        }

        final List<LinkedInQueryResult> searchResults = CollectionUtil.newList();

        // Because the sources are synchronous, subscribe returns only after the queries have run,
        // so searchResults is complete before scrubbing. merge stops at the first error, which is
        // only logged; results collected before it are still used.
        Observable.merge(queries).subscribe(new Observer<LinkedInQueryResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.error("Error querying LinkedIn: " + throwable);
            }

            @Override
            public void onNext(LinkedInQueryResult linkedInQueryResult) {
                Logger.debug("Received LinkedIn query result.");
                searchResults.add(linkedInQueryResult);
                Logger.debug("Total results = " + searchResults.size());
            }
        });

        // Scrub bad entries from the returned results.
        scrubBadEntries(searchResults);

        // Find the best result.
        LinkedInQueryResult bestResult = findBestResult(searchResults);

        // Return the best.
        if (bestResult != null) {
            // The recorded event names the query type that won, so analytics show which search
            // step produced the contacts shown.
            analytics.event(bestResult.getQueryType().getBestMatchEvent());
            Logger.debug("Returning " + bestResult.getPeople().getTotal() + " LinkedIn contacts from query " + bestResult
                    .getQueryType() + ".");
            return new LinkedInSearchResult(firstName, lastName, bestResult.getPeople());
        } else {
            analytics.event(LinkedInEvent.NO_RESULTS);
            Logger.debug("No LinkedIn contacts found.");
            return new LinkedInSearchResult(firstName, lastName, null);
        }
    }

    /**
     * Removes every person whose id is empty or equals "private", working through the list
     * getPersonList returns. Matches are collected first and removed afterwards, since removing
     * while iterating the same list would throw ConcurrentModificationException. The People total
     * is not adjusted.
     */
    void scrubBadEntries(List<LinkedInQueryResult> results) {
        for (LinkedInQueryResult result : results) {
            People people = result.getPeople();
            if (ObjectUtil.isNotNull(people) && CollectionUtil.isNotEmpty(people.getPersonList())) {
                List<Person> personList = people.getPersonList();
                List<Person> removeList = CollectionUtil.newList();

                for (Person person : personList) {
                    String id = person.getId();
                    if (TextUtil.isEmpty(id) || "private".equals(id)) {
                        removeList.add(person);
                    }
                }

                for (Person person : removeList) {
                    personList.remove(person);
                }
            }
        }
    }

    // Examine each of the query results and select the query with the least count.

    LinkedInQueryResult findBestResult(List<LinkedInQueryResult> results) {
        // Keeps the result with the smallest reported total above zero among those that still have
        // people after scrubbing. A later result replaces the current one only with a strictly
        // smaller total, so ties go to the earlier query. Example: totals of 40 for FIRST_LAST, 3
        // for FIRST_LAST_COMPANY and 0 for FIRST_LAST_LOCATION pick FIRST_LAST_COMPANY. Returns
        // null when no result qualifies.
        LinkedInQueryResult bestResult = null;

        for (LinkedInQueryResult result : results) {
            // A result whose people were all scrubbed has nobody to show, whatever its total.
            if (CollectionUtil.isEmpty(result.getPeople().getPersonList())) {
                continue;
            }
            // The total compared is the count LinkedIn reported for the query, not the size of the
            // scrubbed list.
            if ((bestResult == null && result.getPeople().getTotal() > 0) || (
                    bestResult != null && result.getPeople().getTotal() > 0) && result.getPeople().getTotal() < bestResult.getPeople()
                    .getTotal()) {
                bestResult = result;
            }
        }

        if (bestResult != null) {
            Logger.debug(
                    "Best result is " + bestResult.getQueryType() + " with " + bestResult.getPeople().getTotal() + " people.");
        } else {
            Logger.debug("No best result found.");
        }
        return bestResult;
    }

    /**
     * Joins the non-empty city, country and zip code with commas and puts them into the geocoding
     * URL. City "Paris", country "France" and zip "75001" give the address "Paris,France,75001";
     * with all three empty, the address is empty.
     */
    String getGeoCodingUrl() {
        String address = "";
        if (StringUtil.isNotEmpty(city)) {
            address += city;
        }

        if (StringUtil.isNotEmpty(country)) {
            if (StringUtil.isNotEmpty(address)) {
                address += ",";
            }
            address += country;
        }

        if (StringUtil.isNotEmpty(zipCode)) {
            if (StringUtil.isNotEmpty(address)) {
                address += ",";
            }
            address += zipCode;
        }

        Logger.debug("GeoCoding URL: " + address);

        return String.format(API_GOOGLE_GEOCODING, address);
    }

    /**
     * Performs a blocking HTTP GET and returns the country code parsed from the UTF-8 body, or
     * null after a protocol or I/O error. The finally block closes the stream if one was opened
     * and shuts down this call's own client, including when parsing returns early.
     */
    String findCountryCode(String googleURL) {
        HttpGet get = new HttpGet(googleURL);
        HttpClient client = new DefaultHttpClient();

        InputStream inputStream = null;
        try {
            HttpResponse execute = client.execute(get);
            HttpEntity httpEntity = execute.getEntity();
            inputStream = httpEntity.getContent();

            String geoCodingResult = IOUtils.toString(inputStream, "UTF-8");

            return parseCountryCode(geoCodingResult);

        } catch (ClientProtocolException e) {
            Logger.error(e.getMessage());
        } catch (IOException e) {
            Logger.error(e.getMessage());
        } finally {
            IOUtils.closeQuietly(inputStream);
            try {
                client.getConnectionManager().shutdown();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        return null;
    }

    /**
     * Returns null when the JSON cannot be parsed, when Gson yields null, or when the status is
     * anything other than "OK" in any letter case. Otherwise it reads the first result's last
     * address component.
     */
    private String parseCountryCode(String geoCodingResult) {
        Gson gson = new Gson();
        GeocodingResults gcResults;
        try {
            gcResults = gson.fromJson(geoCodingResult, GeocodingResults.class);
        } catch (JsonParseException e) {
            Logger.error(e.getMessage());
            return null;
        }
        if (gcResults == null) {
            Logger.error("GeoCoder returned an empty response.");
            return null;
        }

        if ("ok".equalsIgnoreCase(gcResults.getStatus())) {
            GeocodingResult result = gcResults.getResults().get(0);
            List<AddressComponents> acList = result.getAddressComponents();
            // The last address component is taken as the country.
            String countryCode = acList.get(acList.size() - 1).getShortName().toLowerCase(Locale.ROOT);
            Logger.debug("GeoCoder returned country code: " + countryCode);
            return countryCode;
        } else {
            Logger.error("GeoCoder returned status: " + gcResults.getStatus());
            return null;
        }
    }

    /**
     * Gson fills these holders by reflection, matching JSON keys through the SerializedName
     * values. A field can be renamed safely, but changing a key stops that value from being read.
     */
    static class GeocodingResults {
        @SerializedName("results") private ArrayList<GeocodingResult> geocodingResults;

        ArrayList<GeocodingResult> getResults() {
            return this.geocodingResults;
        }

        @SerializedName("status") private String status;

        String getStatus() {
            return this.status;
        }
    }

    static class GeocodingResult {
        @SerializedName("address_components") private ArrayList<AddressComponents> addressComponents;

        ArrayList<AddressComponents> getAddressComponents() {
            return this.addressComponents;
        }
    }

    static class AddressComponents {
        @SerializedName("long_name") private String longName;

        String getLongName() {
            return this.longName;
        }

        @SerializedName("short_name") private String shortName;

        String getShortName() {
            return this.shortName;
        }

        @SerializedName("types") private ArrayList<String> types;

        ArrayList<String> getTypes() {
            return this.types;
        }
    }

    /**
     * Identifies which search step produced a result. Each step carries the analytics event that
     * getData records when that step's result is chosen as best.
     */
    enum QueryType {
        FIRST_LAST(LinkedInEvent.BEST_RESULT_FIRST_LAST), FIRST_LAST_COMPANY(
                LinkedInEvent.BEST_RESULT_FIRST_LAST_COMPANY), FIRST_LAST_LOCATION(
                LinkedInEvent.BEST_RESULT_FIRST_LAST_LOCATION);

        private AnalyticsEvent bestMatchEvent;

        QueryType(AnalyticsEvent event) {
            this.bestMatchEvent = event;
        }

        AnalyticsEvent getBestMatchEvent() {
            return bestMatchEvent;
        }
    }

    /**
     * Pairs the people returned by one search with the query type and the inputs that produced it.
     * Its constructor is private, and getSearchQuery is where it is built.
     */
    static class LinkedInQueryResult {
        private final People people;
        private final QueryType queryType;
        private final Map<SearchParameter, String> searchParams;
        private final Set<ProfileField> resultFields;

        private LinkedInQueryResult(People people, QueryType queryType, Map<SearchParameter, String> searchParams,
                Set<ProfileField> resultFields) {
            this.people = people;
            this.queryType = queryType;
            this.searchParams = searchParams;
            this.resultFields = resultFields;
        }

        People getPeople() {
            return people;
        }

        QueryType getQueryType() {
            return queryType;
        }

        Map<SearchParameter, String> getSearchParams() {
            return searchParams;
        }

        Set<ProfileField> getResultFields() {
            return resultFields;
        }
    }
}
