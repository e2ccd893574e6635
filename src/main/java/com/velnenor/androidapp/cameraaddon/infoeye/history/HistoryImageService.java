/*
 * Moves history images between the device and the CloudEye service through two RxJava pipelines.
 * On upload, each JSON and JPEG pair from the image-upload directory is sent to imageCreate, with
 * the JSON's AddEvent re-serialized as ImageMetadata stamped with the current time. On success the
 * response carries the pair on to fileHelper.deleteFiles. On download, each JSON file in the
 * image-download directory becomes an imageRead request, and the returned body is written to the
 * history directory as eventId.jpg before that JSON file is removed. A server failure for one
 * event is turned into an empty stream, so the other events go on and that event's local files
 * stay for a later call.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Files;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Collection;

import org.apache.commons.io.IOUtils;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class HistoryImageService {
    private final CloudEye cloudEye;
    private final FileHelper fileHelper;
    private final Gson gson;
    private final DateFactory dateFactory;

    public HistoryImageService(CloudEye cloudEye, FileHelper fileHelper, Gson gson, DateFactory dateFactory) {
        this.cloudEye = cloudEye;
        this.fileHelper = fileHelper;
        this.gson = gson;
        this.dateFactory = dateFactory;
    }

    /**
     * Each ImageUploadFiles from the collector goes through imageUploadRequestToResponse. Only
     * events whose create call succeeded reach the delete step, so failed uploads leave their
     * files in place. A JSON file that cannot be read behaves differently: its error is raised
     * before createImage's error handler and ends the whole returned stream.
     */
    public Observable<Boolean> uploadImages(final HistoryDirectory directory, final String npTicket, final String npToken, Collection<String> eventIds) {
        return Observable.create(new ImageUploadFileCollector(directory.forImageUploads(), eventIds))
                .flatMap(imageUploadRequestToResponse(npTicket, npToken))
                .flatMap(new Func1<CloudEye.ImageServiceResponse, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CloudEye.ImageServiceResponse response) {
                        // response.getFiles() returns the pair attached by
                        // transformResponseForCleanup, and each emitted Boolean is whatever
                        // deleteFiles reports for it.
                        Logger.debug("Deleting files... ");
                        return fileHelper.deleteFiles(response.getFiles());
                    }
                });
    }

    /**
     * Each .json file in the download directory stands for one event to fetch. That file is
     * removed only after its image has been written, so an event whose read or save fails is
     * picked up again by the next call.
     */
    public Observable<Boolean> downloadImages(final HistoryDirectory directory, final String npTicket, final String npToken) {
        final Directory imageDownloadDirectory = directory.forImageDownloads();
        // The filter takes only files matching ".json"; the JPEGs written later go to the history
        // directory itself, not to this one.
        Func1<File, Boolean> jsonFilter = fileHelper.fileTypeFilter(".json");
        Logger.debug("Filtering for JSON files in download directory to build read requests... ");
        return Observable.from(imageDownloadDirectory)
                .filter(jsonFilter)
                .flatMap(fileToDownloadRequestBodyWithEventId())
                .flatMap(downloadRequestToResponse(npTicket, npToken))
                .flatMap(new Func1<ResponseWithEventId, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(ResponseWithEventId responseWithEventId) {
                        return saveImage(directory, imageDownloadDirectory, responseWithEventId);
                    }
                });
    }

    /**
     * Sends one imageRead per request body. A failed read is replaced by an empty stream, so the
     * outer flatMap carries on with the other events and nothing is saved for this one. The event
     * id is taken from the body before the call because it is needed to pair with the server's
     * Response.
     */
    Func1<RequestBodyWithEventId, Observable<ResponseWithEventId>> downloadRequestToResponse(final String npTicket, final String npToken) {
        return new Func1<RequestBodyWithEventId, Observable<ResponseWithEventId>>() {
            @Override
            public Observable<ResponseWithEventId> call(RequestBodyWithEventId body) {
                final String eventId = body.getEventId();
                Logger.debug("Got request body, returning image read Observable... ");
                Logger.debug("NPAM downloadRequstToResponse npTicket present = " + (npTicket != null));
                Logger.debug("NPAM downloadRequstToResponse npToken present = " + (npToken != null));
                return cloudEye.imageRead(npTicket, npToken, body.getJson())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Response>>() {
                            @Override
                            public Observable<? extends Response> call(Throwable throwable) {
                                Logger.debug("Ignoring image read failure");
                                return Observable.empty();
                            }
                        }).mergeMap(new Func1<Response, Observable<ResponseWithEventId>>() {
                            @Override
                            public Observable<ResponseWithEventId> call(Response response) {
                                Logger.debug("Got an image read response back from the server");
                                return Observable.just(new ResponseWithEventId(response, eventId));
                            }
                        });
            }
        };
    }

    /**
     * Writes the response body to eventId.jpg in the history directory, then deletes eventId.json
     * from the download directory. Emits a single true on success, or onError with the IOException
     * or SecurityException.
     */
    Observable<Boolean> saveImage(final HistoryDirectory directory,
                                  final Directory imageDownloadDirectory,
                                  final ResponseWithEventId responseWithEventId) {
        Logger.debug("Save image called, returning Observable...");
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                InputStream in = null;
                OutputStream out = null;
                Logger.debug("Saving image...");
                try {
                    in = responseWithEventId.getInputStream();
                    final String eventId = responseWithEventId.getEventId();
                    final File file = fileHelper.createFile(directory, eventId + ".jpg");
                    out = new FileOutputStream(file);
                    fileHelper.copy(in, out);
                    Logger.debug("Image saved for event: " + eventId);
                    // The delete comes after the copy, so a failed write leaves the JSON to be
                    // retried by a later downloadImages call.
                    imageDownloadDirectory.delete(eventId + ".json");
                    Logger.debug("Removed JSON file for event: " + eventId);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                } catch (SecurityException e) {
                    Logger.debug("Security settings prevent access: " + e);
                    subscriber.onError(e);
                } finally {
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(out);
                }
            }
        });
    }

    /**
     * Builds a read request per JSON file by parsing it as an AddEvent, converting it to
     * ImageMetadata with dateFactory.now(), and serializing that back to JSON. The event id comes
     * from Files.chopExtension on the file name. It must equal the JSON file's base name, because
     * saveImage builds eventId + ".jpg" and deletes eventId + ".json" from it.
     */
    Func1<File, Observable<? extends RequestBodyWithEventId>> fileToDownloadRequestBodyWithEventId() {
        return new Func1<File, Observable<? extends RequestBodyWithEventId>>() {
            @Override
            public Observable<? extends RequestBodyWithEventId> call(final File file) {
                return Observable.create(new Observable.OnSubscribe<RequestBodyWithEventId>() {
                    @Override
                    public void call(Subscriber<? super RequestBodyWithEventId> subscriber) {
                        Logger.debug("Creating image download request body... ");
                        try {
                            String json = fileHelper.fileToString(file);
                            AddEvent addOperation = gson.fromJson(json, AddEvent.class);
                            CloudEye.ImageMetadata metadata = CloudEye.ImageMetadata.from(addOperation, dateFactory.now());
                            String body = gson.toJson(metadata, CloudEye.ImageMetadata.class);
                            String eventId = Files.chopExtension(file.getName());
                            Logger.debug("IMAGES_DL: Building body...");
                            subscriber.onNext(new RequestBodyWithEventId(body, eventId));
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            subscriber.onError(e);
                        }
                    }
                });
            }
        };
    }

    /**
     * Works in two steps. First it reads the pair's JSON file as UTF-8 and turns its AddEvent into
     * ImageMetadata stamped with the current time. Then it passes that JSON and the JPEG to
     * createImage. ImageUploadData carries the files and JSON between the two steps.
     */
    Func1<ImageUploadFiles, Observable<CloudEye.ImageServiceResponse>> imageUploadRequestToResponse(final String npTicket, final String npToken) {
        return new Func1<ImageUploadFiles, Observable<CloudEye.ImageServiceResponse>>() {
            @Override
            public Observable<CloudEye.ImageServiceResponse> call(final ImageUploadFiles files) {
                return Observable.create(new Observable.OnSubscribe<ImageUploadData>() {
                    @Override
                    public void call(Subscriber<? super ImageUploadData> subscriber) {
                        InputStreamReader in = null;
                        try {
                            in = new InputStreamReader(new FileInputStream(files.getJsonFile()), "UTF-8");
                            AddEvent addOperation = gson.fromJson(in, AddEvent.class);
                            CloudEye.ImageMetadata metadata = CloudEye.ImageMetadata.from(addOperation, dateFactory.now());
                            String json = gson.toJson(metadata, CloudEye.ImageMetadata.class);
                            subscriber.onNext(new ImageUploadData(files, json));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            Logger.error("Problem reading json file: " + e);
                            subscriber.onError(e);
                        } finally {
                            IOUtils.closeQuietly(in);
                        }
                    }
                })
                        .flatMap(new Func1<ImageUploadData, Observable<CloudEye.ImageServiceResponse>>() {
                            @Override
                            public Observable<CloudEye.ImageServiceResponse> call(ImageUploadData data) {
                                ImageUploadFiles uploadFiles = data.getFiles();
                                // The JPEG is sent as a multipart file with the MIME type
                                // "image/jpg".
                                TypedFile photo = new TypedFile("image/jpg", uploadFiles.getImageFile());
                                Logger.debug("Calling image create on the server...");
                                return createImage(uploadFiles, data.getJson(), photo, npTicket, npToken);
                            }
                        });
            }
        };
    }

    /**
     * Only a successful imageCreate reaches transformResponseForCleanup. An error from the call or
     * from that step is logged and replaced by an empty stream, so this event emits nothing and
     * its files are not deleted.
     */
    Observable<CloudEye.ImageServiceResponse> createImage(final ImageUploadFiles uploadFiles, String json, TypedFile photo, String npTicket, String npToken) {
        Logger.debug("NPAM createImage npTicket present = " + (npTicket != null));
        return cloudEye.imageCreate(npTicket, npToken, json, photo)
                .flatMap(transformResponseForCleanup(uploadFiles))
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CloudEye.ImageServiceResponse>>() {
                    @Override
                    public Observable<? extends CloudEye.ImageServiceResponse> call(Throwable throwable) {
                        Logger.debug("Ignoring image upload failure");
                        return Observable.empty();
                    }
                });
    }

    /**
     * Attaches the uploaded pair to the response through setFiles, so the last step of
     * uploadImages knows which files to delete. The event id is derived here only for the log
     * line.
     */
    Func1<CloudEye.ImageServiceResponse, Observable<? extends CloudEye.ImageServiceResponse>> transformResponseForCleanup(final ImageUploadFiles uploadFiles) {
        return new Func1<CloudEye.ImageServiceResponse, Observable<? extends CloudEye.ImageServiceResponse>>() {
            @Override
            public Observable<? extends CloudEye.ImageServiceResponse> call(CloudEye.ImageServiceResponse response) {
                File file = uploadFiles.getJsonFile();
                String eventId = Files.chopExtension(file.getName());
                Logger.debug("Packaging files for deletion on successful image create response. Event id: " + eventId);
                return Observable.from(response.setFiles(uploadFiles));
            }
        };
    }

    /**
     * Exists only to compose.
     */
    public static class RequestBodyWithEventId {
        /**
         * Holds the serialized ImageMetadata request body, not the raw content of the JSON file.
         */
        private final String json;
        private final String eventId;

        public RequestBodyWithEventId(String json, String eventId) {
            this.json = json;
            this.eventId = eventId;
        }

        public String getJson() {
            return json;
        }

        public String getEventId() {
            return eventId;
        }
    }

    /**
     * Pairs the retrofit response with the event id, to be able to write the downloaded jpeg
     * with the same base name as the json (the event id).
     */
    public static class ResponseWithEventId {
        private final Response response;
        private final String eventId;

        public ResponseWithEventId(Response response, String eventId){
            this.response = response;
            this.eventId = eventId;
        }

        /**
         * Returns the response body's stream; the caller must close it, as saveImage does in its
         * finally block.
         */
        public InputStream getInputStream() throws IOException {
            return response.getBody().in();
        }

        public String getEventId() {
            return eventId;
        }
    }

    /**
     * Exists only to compose.
     */
    public static class ImageUploadData {
        /**
         * Kept so the upload step can reach the JPEG and later hand both files to cleanup.
         */
        private final ImageUploadFiles files;
        private final String json;

        public ImageUploadData(ImageUploadFiles files, String json) {
            this.files = files;
            this.json = json;
        }

        public ImageUploadFiles getFiles() {
            return files;
        }

        public String getJson() {
            return json;
        }
    }
}
