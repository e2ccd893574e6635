/*
 * Supplies the HistoryLocalService that SaveHistoryService uses to write each event and its
 * picture. The FileHelper, the DateFactory and the History Gson it needs are resolved from the
 * application graph and the included GsonModule.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import dagger.Provides;

/**
 * Dagger module that injects the {@link SaveHistoryService}.
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = GsonModule.class,
        injects = SaveHistoryService.class
)
public class SaveHistoryServiceModule {

    // The History Gson writes the dates and locations the sync service reads back.
    @Provides
    HistoryLocalService historyLocalService(FileHelper fileHelper, @History Gson gson, DateFactory dateFactory) {
        // Not marked as a singleton, so each request builds a new instance.
        return new HistoryLocalService(fileHelper, gson, dateFactory);
    }
}
