/*
 * Decides whether a failed cloud sync can be handled and, if so, drops the failing events from the
 * request. isResolvable accepts only HTTP 409 or 404 replies. resolve then reads the reply body as
 * an ErrorResponse and collects the event ids. For each id it deletes the file named id plus .json
 * from both the add-operation and delete-operation directories. It removes the ids from the
 * request and returns that same request for reuse.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.error.EventError;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.IOUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

import rx.exceptions.OnErrorThrowable;

/**
 * Responsible for resolving the errors that come back when we sync with the cloud.
 */
public class BadRequestErrorHandler {

    /**
     * Root of the history files; resolve uses its add-operation and delete-operation
     * subdirectories.
     */
    private final HistoryDirectory directory;
    private final Gson gson;

    public BadRequestErrorHandler(HistoryDirectory directory, Gson gson) {
        this.directory = directory;
        this.gson = gson;
    }

    /**
     * Determines whether an exception is resolvable.
     * @param throwable
     *      The exception.
     * @return
     *      {@code true} if the exception can be resolved.
     *      {@code false} otherwise.
     */
    public boolean isResolvable(Throwable throwable) {
        // Expects the cause to be a RetrofitError; a null response, as for a failure with no HTTP
        // reply, counts as not resolvable, and so does any other status such as 401.
        RetrofitError error = (RetrofitError)throwable.getCause();
        Response response = error.getResponse();
        return response != null && (response.getStatus() == 409 || response.getStatus() == 404);
    }

    /**
     * Attempts to resolve an error.
     * @param request
     * The request that the error occurred on.
     * @param throwable
     * The exception that occurred.
     * @return
     * A resolved request.
     */
    public HistorySyncRequest resolve(HistorySyncRequest request, OnErrorThrowable throwable) {
        Throwable cause = throwable.getCause();

        Logger.error("Handling bad request" + throwable.getCause());

        // The body is decoded as ErrorResponse whatever the status, so 409 and 404 replies are
        // both read through their errors list.
        ErrorResponse errorResponse = parseResponse(gson, (RetrofitError) cause, ErrorResponse.class);

        List<EventError> errors = errorResponse.getErrors();
        // Only the event ids are kept; the error codes in each EventError are not looked at, so
        // every listed event is dropped whatever its code.
        List<String> errorIds = CollectionUtil.transform(errors, new CollectionUtil.Function<EventError, String>() {
            @Override
            public String apply(EventError item) {
                return item.getEventId();
            }
        });

        Logger.error(String.format("Attempting to resolve %d errors...", errorIds.size()));

        Directory addDirectory = directory.forAddOperations();
        Directory deleteDirectory = directory.forDeleteOperations();

        // Links are removed from both directories because an id may be pending as an add or as a
        // delete; a missing file is simply skipped.
        deleteLinks(addDirectory, errorIds);
        deleteLinks(deleteDirectory, errorIds);
        for (String eventId : errorIds) {
            Logger.error("Removing eventId from request: " + eventId);
            // The request is changed in place, so the object returned is the one passed in, now
            // without the failed events.
            request.remove(eventId);
        }

        return request;
    }

    <T> T parseResponse(Gson gson, RetrofitError error, Class<T> type) {
        Response response = error.getResponse();

        TypedInput body = response.getBody();
        InputStream inputStream = null;
        // The body is decoded as UTF-8; an IOException while reading yields null, and the finally
        // block closes the stream in every case.
        try {
            inputStream = body.in();
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            Logger.debug("There was a problem reading the response body");
            return null;
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    void deleteLinks(Directory directory, Collection<String> eventIds) {
        for (String eventId : eventIds) {
            String fileName = eventId + ".json";
            File link = directory.newFile(fileName);

            // If the file the directory hands back is not named exactly id plus .json, the id is
            // logged and skipped, so only that exact name is ever deleted.
            if (!link.getName().equals(fileName)) {
                Logger.error("Ignoring invalid event id: " + eventId);
                continue;
            }

            // A failed delete is only logged and the loop goes on with the next id.
            if (link.exists()) {
                if (link.delete()) {
                    Logger.debug("Link for " + eventId + " deleted from " + directory.getPath());
                } else {
                    Logger.error("Failed to delete Link for " + eventId + " from " + directory.getPath());
                }
            }
        }
    }
}
