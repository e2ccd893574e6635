/*
 * Dagger module that extends the application graph so OcrService can be injected. It keeps the
 * application instance but declares no provider methods, so it contributes no bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;

@dagger.Module(addsTo = InfoEyeApplicationModule.class,
        injects = OcrService.class)
public class OcrServiceModule {

    private final InfoEyeApplication application;

    public OcrServiceModule(InfoEyeApplication application) {
        this.application = application;
    }

}
