package com.velnenor.androidapp.cameraaddon.infoeye.util;

import com.velnenor.common.util.CollectionUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Handle to application owned directory.
 */

public class Directory implements Iterable<File> {
    private final String path;

    public Directory(String path) {
        this.path = path;
    }

    /**
     * Returns a directory representing a sub directory of this directory.
     *
     * @param subdirectoryName names of the nested sub directories
     * @return the sub directory
     */
    public Directory subdirectory(String... subdirectoryName) {
        // Each name is joined with the platform separator as given, with no normalisation. No
        // directory is created here.
        StringBuilder sb = new StringBuilder(path);
        for (String subDir : subdirectoryName) {
            sb.append(File.separator).append(subDir);
        }
        return new Directory(sb.toString());
    }

    /**
     * get directory as string
     *
     * @return directory as string
     */
    public String getPath() {
        return path;
    }

    public File asFile() {
        return new File(path);
    }

    /**
     * Returns a new file that is a member of this directory
     *
     * @param fileName name of the file
     * @return the file in this directory
     */
    public File newFile(String fileName) {
        return new File(asFile(), fileName);
    }

    /**
     * Returns a list containing all files in the directory. If this method is invoked on a directory
     * that does not exist or can't be created, then an empty list is returned.
     *
     * @return All files as a list or an empty list
     */
    public List<File> listFiles() {
        // Listing creates the directory if it is missing, so even a read has that side effect.
        File dir;
        try {
            dir = create();
        } catch (IOException e) {
            Logger.error("Error creating file directory");
            return Collections.emptyList();
        }
        File[] files = dir.listFiles();
        // File.listFiles returns null on an I/O error or when the path is not a directory; that
        // case maps to an empty list. The list from Arrays.asList is fixed-size.
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    /**
     * Deletes file.
     *
     * @param filename file name, compared ignoring case.
     * @return true if the file was deleted else false.
     * @throws IOException if no file with the given name exists
     */
    public boolean delete(String filename) throws IOException {
        // Only the first case-insensitive match is deleted. A failed delete returns false. The
        // exception is thrown only when no name matches, including when the directory cannot be
        // created.
        for (File file : listFiles()) {
            if (file.getName().equalsIgnoreCase(filename)) {
                return file.delete();
            }
        }
        throw new IOException("Failed to delete file for name: " + filename);
    }

    /**
     * Creates this directory on the file system.
     *
     * @return this directory
     * @throws IOException
     * if the directory could not be created
     */
    public File create() throws IOException {
        File dir = new File(path);
        Files.ensureDirectoryExists(dir, path);
        return dir;
    }

    /**
     * Get an {@link Iterator} for all {@link File}s in this directory.
     * Note that the iteration does not include files in sub directories, i.e. the iteration is not recursive.
     *
     * @return
     * the {@link Iterator}
     */
    @Override
    public Iterator<File> iterator() {
        // Includes regular files only, not subdirectories. It works on a snapshot taken when
        // iterator() is called.
        return CollectionUtil.filter(listFiles(), new CollectionUtil.Predicate<File>() {
            @Override
            public boolean apply(File file) {
                return file.isFile();
            }
        }).iterator();
    }
}
