/*
 * Holds one upload pair of a jpg image file and its json file, built by from, which sorts two
 * files into those roles by extension. Equality and hashing use only the two file names, and
 * iteration yields the image and then the json file.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ImageUploadFiles implements Iterable<File> {

    private final File imageFile;
    private final File jsonFile;

    ImageUploadFiles(File imageFile, File jsonFile) {
        this.imageFile = imageFile;
        this.jsonFile = jsonFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public File getJsonFile() {
        return jsonFile;
    }

    /**
     * Accepts the files in either order, but the extension strings must equal exactly .jpg and
     * .json, case sensitive. So a .JPG or .jpeg file, or two .json files, throws RuntimeException.
     */
    public static ImageUploadFiles from(File thisFile, File thatFile) {
        String thisExtension = Files.getExtension(thisFile.getName());
        String thatExtension = Files.getExtension(thatFile.getName());
        ImageUploadFiles imageUploadFiles;
        if (".jpg".equals(thisExtension) && ".json".equals(thatExtension)) {
            imageUploadFiles = new ImageUploadFiles(thisFile, thatFile);
        } else if (".json".equals(thisExtension) && ".jpg".equals(thatExtension)) {
            imageUploadFiles = new ImageUploadFiles(thatFile, thisFile);
        } else {
            throw new RuntimeException("There must be one json file and one jpg file. " +
                    "Perhaps you passed a pair of the same file type?");

        }

        return imageUploadFiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageUploadFiles that = (ImageUploadFiles) o;

        // Compares names only, not paths, so the same pair of names in two directories counts as
        // equal.
        return imageFile.getName().equals(that.imageFile.getName()) &&
                jsonFile.getName().equals(that.jsonFile.getName());

    }

    @Override
    public int hashCode() {
        int result = imageFile.getName().hashCode();
        result = 31 * result + jsonFile.getName().hashCode();
        return result;
    }

    @Override
    public Iterator<File> iterator() {
        // A fresh list on each call, so removing through the iterator never changes this pair.
        ArrayList<File> files = new ArrayList<>();
        files.add(imageFile);
        files.add(jsonFile);
        return files.iterator();
    }
}
