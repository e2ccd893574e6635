// Stand-in for the R class of Google Play services (not served). Its resources are merged into
// the app's own, so each name here points at the app resource of that name.
package com.google.android.gms;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int common_signin_btn_icon_focus_dark = com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.common_signin_btn_icon_focus_dark;
        public static final int common_signin_btn_text_disabled_focus_dark = com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.common_signin_btn_text_disabled_focus_dark;
        public static final int common_signin_btn_text_disabled_focus_light = com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.common_signin_btn_text_disabled_focus_light;
        public static final int common_signin_btn_text_disabled_light = com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.common_signin_btn_text_disabled_light;
        public static final int common_signin_btn_text_focus_dark = com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.common_signin_btn_text_focus_dark;

        private drawable() {
        }
    }

    public static final class id {
        public static final int hybrid = com.velnenor.androidapp.cameraaddon.infoeye.R.id.hybrid;
        public static final int terrain = com.velnenor.androidapp.cameraaddon.infoeye.R.id.terrain;

        private id() {
        }
    }
}
