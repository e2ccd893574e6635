package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * This class creates a symbolic link on the file system via rx.Observable. It will make sure any
 * missing parent directories are created. Usage is:
 * <pre>
 *     Directory linkDirectory = new Directory(symlinksPath);
 *     Observable.OnSubscribe&lt;Boolean&gt; linker = new Symlinker(file, linkDirectory);
 *     Observable&lt;Boolean&gt; observable = Observable.create(linker);
 * </pre>
 */
public class Symlinker implements Observable.OnSubscribe<Boolean> {

    private final File file;

    private final Directory linkDirectory;

    /**
     * Creates a Symlinker with the specified file and link directory.
     * @param file The file for the symlink to point to.
     * @param linkDirectory The directory to put the symlinks.
     */
    public Symlinker(File file, Directory linkDirectory) {
        this.file = file;
        this.linkDirectory = linkDirectory;
    }

    @Override
    public void call(Subscriber<? super Boolean> observer) {
        // The link takes the same name as the file, inside linkDirectory.
        String fileName = file.getName();
        String filePath = file.getParent();

        // Since the file can be nested several directories deep, source directory can be different
        // from targetDirectory. Create the source directory for the symbolic link.
        Directory sourceDirectory = new Directory(filePath);

        try {
            // Try to create the source directory.
            sourceDirectory.create();
            // Try to create the target directory.
            linkDirectory.create();
            // Try to create the symbolic link.
            createSymbolicLink(sourceDirectory, linkDirectory, fileName);
            // true is also sent when the link already existed and creation was skipped.
            observer.onNext(true);
            observer.onCompleted();
        } catch (IOException e) {
            Logger.error(e.getMessage());
            observer.onError(e);
        }
    }

    /**
     * Creates a symbolic link by running "ln -s".
     *
     * @param sourceDir source directory of the file/folder
     * @param targetDir target directory of the file/folder, where the link should be created
     * @param source name of the file/folder to link
     * @throws IOException If it fails to create the symbolic link.
     */
    void createSymbolicLink(Directory sourceDir, Directory targetDir, String source)
            throws IOException {
        String src = sourceDir.asFile().getAbsolutePath() + File.separator + source;
        String target = targetDir.asFile().getAbsolutePath() + File.separator + source;
        File targetFile = new File(target);
        // An existing entry is never replaced.
        if (targetFile.exists()) {
            Logger.error("Symlink already exists for: " + target);
            Logger.error("Skipping link creation for this one.");
        } else {
            Logger.debug("link to: " + target);
            Process process = null;
            try {
                // Paths are passed as separate arguments so whitespace in them is kept intact.
                process = Runtime.getRuntime().exec(new String[] {"ln", "-s", src, target});
                if (process.waitFor() != 0) {
                    throw new IOException("Failed to create symbolic link: " + target);
                }
            } catch (IOException e) {
                Logger.error("Failed to create symbolic link: " + target
                        + " Message: " + e.getMessage() + "" + "exception class "
                        + e.getClass().getSimpleName());
                throw e;
            } catch (InterruptedException e) {
                // Interruption becomes an IOException so call() reports it through onError.
                throw new IOException("Failed to create symbolic link: " + target
                        + " Message: " + e.getMessage() + "" + "exception class "
                        + e.getClass().getSimpleName(), e);
            } finally {
                // Closing all three pipes frees their descriptors; destroy then ends the process
                // if it is still running.
                if (process != null) {
                    try {
                        process.getOutputStream().close();
                    } catch (Exception e) {
                        Logger.error("error close process outputstream" + e.getMessage());
                    }
                    try {
                        process.getInputStream().close();
                    } catch (Exception e) {
                        Logger.error("error close process inputstream" + e.getMessage());
                    }
                    try {
                        process.getErrorStream().close();
                    } catch (Exception e) {
                        Logger.error("error close process errorstream" + e.getMessage());
                    }
                    process.destroy();
                }
            }
        }
    }
}
