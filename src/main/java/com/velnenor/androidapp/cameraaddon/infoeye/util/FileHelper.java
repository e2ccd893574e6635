package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Helper for file operations: unzipping, saving images, reading and writing json files,
 * and deleting files.
 */
public class FileHelper {

    /**
     * Appended to the public DCIM path, so images land in a sub folder of DCIM.
     */
    private static final String INFO_EYE = "/XPERIA/INFO_EYE";

    /** Unzip the zipped file from inputStream into the given folder.
     * Files that already exist are not overwritten.
     *
     * @param zipFileInputStream inputStream for getting zipped data
     * @param unZipFolder       root path folder to store unzipped data
     * @throws IOException
     */
    public void unZip(InputStream zipFileInputStream, String unZipFolder) throws IOException {
        /* Time Start */
        long unZipStartTime = System.currentTimeMillis();

        // Declared outside the try so the finally block can close whatever was opened before a
        // failure.
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipInputStream = new ZipInputStream(zipFileInputStream);
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                byte[] buffer = new byte[2048];

                // Entry names are joined with "/". They are checked before anything is created, so
                // a name such as "../x" that resolves outside unZipFolder throws instead of
                // writing.
                String unZipFilePath = unZipFolder + "/" + zipEntry.getName();
                ensureInsideFolder(unZipFolder, unZipFilePath);

                // A failed mkdirs is only logged. A later file entry inside that directory then
                // fails to open, which aborts the whole unzip.
                if (zipEntry.isDirectory()) {
                    File unZipFile = new File(unZipFilePath);
                    if (!unZipFile.exists()) {
                        Logger.debug("Making directory: " + unZipFilePath);
                        if (!unZipFile.mkdirs()) {
                            Logger.debug("Failed to make directory: " + unZipFilePath);
                        }
                    }
                    continue;
                }

                File unZipFile = new File(unZipFilePath);
                // Existing files are kept. closeEntry skips the rest of this entry's data so the
                // next getNextEntry starts cleanly.
                if (unZipFile.exists()) {
                    Logger.debug("Unzipped file already exist. unZipFilePath=" + unZipFilePath);
                    zipInputStream.closeEntry();
                    continue;
                }

                // Parent folders exist only if an earlier directory entry created them. Otherwise
                // this throws FileNotFoundException and the unzip stops.
                fileOutputStream = new FileOutputStream(unZipFilePath);

                Logger.debug("Unzipping... " + unZipFilePath);
                int len;
                while ((len = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                // Each entry's stream is closed here so handles don't pile up. The finally block
                // only covers the stream of the entry in progress when an error occurs.
                fileOutputStream.close();
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
        } catch (IOException e) {
            // Every IOException, including one from ensureInsideFolder, reaches callers with this
            // same message.
            throw new IOException("IOException during unzipping!");
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(zipInputStream);
        }
        /* Time Finished */
        long unZipFinishTime = System.currentTimeMillis();
        // Wall-clock milliseconds, only logged. This is skipped when unzipping throws.
        long unZipTimeSpent = unZipFinishTime - unZipStartTime;
        Logger.verbose("Time spent in unzipping: " + unZipTimeSpent);
    }

    /**
     * Canonical paths resolve "..", "." and symlinks before comparing. The target may be the
     * folder itself or anything below it.
     */
    private static void ensureInsideFolder(String folder, String filePath) throws IOException {
        File base = new File(folder + "/").getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops "/a/bc" from counting as inside "/a/b". A root path such as
        // "/" already ends with one.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = new File(filePath).getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside of target folder: " + filePath);
        }
    }

    /**
     * Responsible for creating a new file in the designated folder for storing
     * info-eye images.
     * The folder is a sub folder of the external storage DCIM folder.
     *
     * @param date the date used in the file name
     * @return the file where to store the image
     * @throws java.io.IOException
     */
    public File createFileToNewCaptureImage(Date date) throws IOException {
        // Names have one-second resolution, so two captures in the same second get the same file
        // name. The default locale and time zone apply.
        String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        return new File(getFilePathToAlbum()+"/"+ "Info-eye_" + currentDateTime + ".jpg");
    }

    /**
     * Responsible for returning the file path to the the folder for storing info-eye images.
     * The folder is a sub folder of the  external storage DCIM folder
     * @return a string with the file path to the album
     * @throws java.io.IOException
     */
    private String getFilePathToAlbum() throws IOException{
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
        Directory dir = new Directory(filePath + INFO_EYE);
        dir.create();
        return dir.getPath();
    }

    /**
     * Used for saving a bitmap as a JPEG file in the external cache directory.
     *
     * @param context  context used to find the external cache directory.
     * @param bitmap   the bitmap to save.
     * @param fileName file name which will be saved.
     * @param quality  JPEG compression quality.
     * @return returns Uri of the file path, or Uri.EMPTY on failure
     */
    public Uri saveBitmapToFile(Context context, Bitmap bitmap, String fileName, int quality) {
        // A null bitmap returns Uri.EMPTY without touching storage.
        if (bitmap == null) {
            return Uri.EMPTY;
        }
        // getExternalCacheDir can return null. The File then refers to fileName alone, and any
        // resulting open failure is caught below.
        File directory = context.getExternalCacheDir();
        File file = new File(directory, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);

            // The boolean from compress is not checked, so a Uri is returned whenever the stream
            // opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);

            return Uri.fromFile(file);
        } catch (Exception e) {
            Logger.debug("Exception in saveBitmapToFile: " + e);
            return Uri.EMPTY;
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Copies all data from the input stream to the output stream.
     *
     * @param inputStream  input
     * @param outputStream output
     * @return number of bytes copied
     * @throws java.io.IOException
     */
    public int copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Neither stream is closed here. Commons IO returns -1 when more than Integer.MAX_VALUE
        // bytes were copied.
        return IOUtils.copy(inputStream, outputStream);
    }

    /**
     * Creates a File with the path filePath.
     * @param filePath String representing a file path.
     * @return File with path filePath.
     */
    public File createFile(String filePath) {
        return new File(filePath);
    }

    /**
     * Creates a File from the given Directory and fileName.
     * @param directory specifies where the file is located.
     * @param fileName  the name of the file.
     * @return a File for the given directory and name; nothing is created on disk.
     */
    public File createFile(Directory directory, String fileName) {
        return new File(directory.asFile(), fileName);
    }

    /**
     * Deletes the given file if it exists, and logs if the deletion fails.
     *
     * @param file to be deleted
     * @return true if the file did not exist or was deleted successfully
     */
    public boolean deleteFile(File file) {
        // Also returns true when the file was absent to begin with.
        boolean deleted = false;
        if (file.exists() && !file.delete()) {
            Logger.debug("Error deleting file.");
        } else {
            deleted = true;
        }
        return deleted;
    }

    /**
     * Opens up a file output stream.
     * @param file which the stream will write to.
     * @return FileOutputStream from the specified file, or a stream discarding all data if the file can't be opened.
     */
    public OutputStream createFileOutputStream(File file) {
        // On failure callers still get a stream. It discards every byte, and the cause only
        // appears in the log.
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException fnfe) {
            Logger.debug(fnfe.toString());
            outputStream = new OutputStream() {
                @Override
                public void write(int oneByte) throws IOException {}
            };
        }
        return outputStream;
    }

    /**
     * Used for creating FileInputStream out of an File.
     *
     * @param file the file to read
     * @return InputStream
     * @throws FileNotFoundException
     */
    public InputStream fileToInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Reads the contents of a file into a String.
     * @param file to read.
     * @return String contents of the file.
     * @throws java.io.IOException
     */
    public String fileToString(File file) throws IOException {
        // FileNotFoundException is also caught and rethrown with this generic message. The content
        // is decoded with the platform default charset.
        InputStream inputStream = null;
        try {
            inputStream = fileToInputStream(file);
            return IOUtils.toString(inputStream);
        } catch (IOException e) {
            throw new IOException("Failed to parse file into a String");
        }
        finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    /** Filter observable files, and emit only files of type i.e. ends with the given file types.
     *
     * @param types suffix of file type e.g. ".json"
     */
    public Func1<File, Boolean> fileTypeFilter(final String... types) {
        // Suffix match is case-sensitive, and a type should include its dot, e.g. ".json". With no
        // types given, every file is rejected.
        return new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                final String fileName = file.getName();
                for(String type : types) {
                    if(fileName.endsWith(type)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Emits one parsed object and completes, or errors. The file is opened and parsed again for
     * every subscription. Gson yields null for an empty file, so null can be emitted.
     */
    public <T> Observable<T> fromJson(final Gson gson, final File file, final Class<T> clazz) {
        return Observable.from(file)
                .flatMap(new Func1<File, Observable<T>>() {
                    @Override
                    public Observable<T> call(final File file) {
                        return Observable.create(new Observable.OnSubscribe<T>() {
                            @Override
                            public void call(Subscriber<? super T> subscriber) {
                                InputStreamReader fileReader = null;
                                try {
                                    try {
                                        fileReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                                        T event = gson.fromJson(fileReader, clazz);
                                        subscriber.onNext(event);
                                        subscriber.onCompleted();
                                    } catch (Exception e) {
                                        Logger.error("Problem reading json file: " + e);
                                        subscriber.onError(e);
                                    }
                                } finally {
                                    IOUtils.closeQuietly(fileReader);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Nothing is written until subscription. FileOutputStream truncates an existing file, so
     * earlier content is replaced.
     */
    public <T> Observable<File> toJson(final Gson gson, final File file, final T model) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override public void call(Subscriber<? super File> subscriber) {

                OutputStreamWriter fileWriter = null;
                try {
                    try {
                        fileWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                        gson.toJson(model, fileWriter);
                        subscriber.onNext(file);

                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                } finally {
                    IOUtils.closeQuietly(fileWriter);
                }
            }
        });
    }

    /** Write a json representation of model to a file with the given filename, located in the given directory.
     *
     * @param gson      parses the model to json.
     * @param directory the directory in which the file is created.
     * @param model     json parsable object to be transformed and written to file.
     * @param filename  the name of the json file to be created.
     * @return an observable which will emit the created file, and then complete or error.
     */
    public <T> Observable<File> save(final Gson gson, final Directory directory, T model, final String filename) {
        // The directory is created before each write. A file with the same name in it is
        // overwritten.
        return Observable.from(model).flatMap(new Func1<T, Observable<File>>() {
            @Override
            public Observable<File> call(final T model) {

                return Observable.create(new Observable.OnSubscribe<File>() {
                    @Override public void call(Subscriber<? super File> subscriber) {

                        OutputStreamWriter fileWriter = null;
                        try {
                            try {
                                directory.create();
                                File file = createFile(directory, filename);
                                fileWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                                gson.toJson(model, fileWriter);
                                Logger.debug("save file: " + file.getPath());

                                subscriber.onNext(file);
                                subscriber.onCompleted();
                            } catch (Exception e) {
                                // The model's class name identifies which save failed, since the
                                // file path may not exist yet.
                                Logger.debug("Problem creating file from: " + model.getClass().getSimpleName() + ". " + e);
                                subscriber.onError(e);
                            }

                        } finally {
                            IOUtils.closeQuietly(fileWriter);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only builds the File object at subscription time. Nothing is created on disk.
     */
    public Observable<File> create(final Directory directory, final String fileName) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                File file = createFile(directory, fileName);
                subscriber.onNext(file);
                subscriber.onCompleted();
            }
        });
    }


    /** Given a collection of file names, delete the files with these names and the given extension
     * from the directory.
     *
     * @param names names of the files to be deleted, without extension.
     * @return an observable emitting each name once its deletion has been attempted.
     */
    public Observable<String> deleteFiles(final Directory directory, Collection<String> names, final String extension) {

        // Each name is emitted once whether or not its file was deleted. Failures only reach the
        // log, never onError.
        return Observable.from(names).flatMap(new Func1<String, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(final String filename) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // The extension is appended verbatim, so it must carry its dot, e.g.
                        // ".json".
                        final File file = new File(directory.asFile(), filename + extension);
                        // A missing file counts as a failure and is logged with a stack trace.
                        final boolean fileDeleted = file.exists() && file.delete();

                        if (fileDeleted) {
                            Logger.debug("Deleted file" + filename + " from " + directory.getPath());
                        } else {
                            Logger.error("Failure deleting file " + filename + " from " + directory.getPath());
                            Logger.stackTrace();
                        }

                        subscriber.onNext(filename);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /** Given a set of ids, remove the json links to the file with that id.
     *
     * @param directory the directory containing the links.
     * @param eventIds the ids of the links to remove.
     */
    private void deleteLinks(Directory directory, Collection<String> eventIds) {
        // Links that don't exist are skipped silently. A failed delete is logged and the loop
        // continues.
        for (String id : eventIds) {
            File link = new File(directory.asFile(), id + ".json");
            if (link.exists()) {
                if (!link.delete()) {
                    Logger.error("Failed to delete Link for " + id + " from " + directory.getPath());
                    Logger.stackTrace();
                } else {
                    Logger.debug("Link for " + id + " deleted from " + directory.getPath());
                }
            }
        }
    }

    /**
     * @param files the files to be deleted
     * @return a list of true's or false's depending on the files were deleted successfully or not
     */
    public Observable<Boolean> deleteFiles(Iterable<? extends File> files, Func1 <File, Boolean> typeFilter) {
        // Files rejected by typeFilter emit nothing, so fewer Booleans than files can come out.
        return Observable.from(files)
                .filter(typeFilter)
                .flatMap(new Func1<File, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(File file) {
                        return deleteFileObservable(file);
                    }
                });
    }

    public Observable<Boolean> deleteFiles(Iterable<File> files) {
        // Emits one Boolean per file, in the order the deletions complete.
        return Observable.from(files)
                .flatMap(new Func1<File, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(File file) {
                        return deleteFileObservable(file);
                    }
                });
    }


    /**
     * Given a file contained in one directory, create a symbolic link to this file in the given directory.
     *
     * @param file         The file the symbolic link will point to.
     * @param linkContainer The directory in which the symbolic link will reside.
     * @return an observable emitting the result of the operation.
     */
    public Observable<Boolean> symlink(File file, Directory linkContainer) {
        // The link is only attempted when the returned observable is subscribed.
        return Observable.create(new Symlinker(file, linkContainer));
    }

    Observable<Boolean> deleteFileObservable(final File file) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits false for a missing file and for a failed delete alike. This observable
                // never signals onError.
                final boolean exists = file.exists();
                if (exists && file.delete()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    Logger.debug("File delete failed: {exists = " + exists + "}");
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }

            }
        });
    }
}
