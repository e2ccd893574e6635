/*
 * Finds, for a given set of event ids, the files in one directory whose extension-chopped names
 * match an id, and emits each matched pair as an ImageUploadFiles to an RxJava subscriber. Files
 * are first grouped by chopped name, keeping only names found in eventIds. Only groups of exactly
 * two files are then turned into pairs, and the stream completes.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Files;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ImageUploadFileCollector implements Observable.OnSubscribe<ImageUploadFiles> {
    private final Directory directory;
    private final Collection<String> eventIds;

    public ImageUploadFileCollector(Directory directory, Collection<String> eventIds) {
        this.directory = directory;
        this.eventIds = eventIds;
    }

    @Override
    public void call(Subscriber<? super ImageUploadFiles> subscriber) {
        Logger.verbose("Looking for json/jpg pairs for in the directory.");
        // Keyed by the chopped file name, so if abc.jpg and abc.json both chop to abc, they share
        // one group.
        Map<String, List<File>> groupedFiles = new HashMap<String, List<File>>();

        List<File> filesInDirectory = directory.listFiles();
        for (File file : filesInDirectory) {
            String fileName = Files.chopExtension(file.getName());
            if (eventIds.contains(fileName)) {
                List<File> group = groupedFiles.get(fileName);
                if (group == null) {
                    group = new ArrayList<File>();
                    groupedFiles.put(fileName, group);
                }
                group.add(file);
            }
        }

        for (Map.Entry<String, List<File>> fileGroup : groupedFiles.entrySet()) {
            List<File> files = fileGroup.getValue();
            // A group of one or three files is logged and skipped rather than failing the stream.
            // A two-file group whose extensions are not one .jpg and one .json makes from throw
            // out of call. Groups are visited in HashMap order, so emission order is not fixed.
            if (files.size() == 2) {
                Logger.verbose("Emitting pair for image upload");
                subscriber.onNext(ImageUploadFiles.from(files.get(0), files.get(1)));
            } else {
                Logger.error("Odd file grouping found, skipping.");
            }
        }

        // Completes even when nothing was emitted; an exception thrown earlier skips this, and
        // onError is never called here.
        subscriber.onCompleted();
    }
}
