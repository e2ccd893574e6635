/*
 * Finishes the hosting Activity with a toast when the camera is too hot, by two routes.
 * bindThermalService binds ISysmonService, and on connection checkStartupStatus reads the camera
 * thermal level once. onReceive reacts to the critical-temperature broadcast. The constructor's
 * context must be an Activity, since both routes cast it in order to finish it.
 * isBindSysmonService tracks the binding so that unbindThermalService releases it at most once.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.sonyericsson.psm.sysmonservice.ISysmonService;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Broadcast receiver to handle the Thermal Protection of the Phone. The
 * thermal alert will apply to critical temperature level only.
 */
public class ThermalAlertReceiver extends BroadcastReceiver {

    public static final String ACTION_CAMERA_HEATED_OVER_CRITICAL =
            "com.sonyericsson.psm.action.CAMERA_HEATED_OVER_CRITICAL";

    private static final int CAMERA_NORMAL = 600;

    private static final int CAMERA_CRITICAL = 604;

    private static final int CAMERA_WARNING = 603;

    private static final String SYSMON_SERVICE =
            "com.sonyericsson.psm.sysmonservice.ISysmonService";

    private static final String EXPLICIT_INTENT_SYSMON_SERVICE_PACKAGE_NAME =
            "com.sonyericsson.psm.sysmonservice";

    private static final String EXPLICIT_INTENT_SYSMON_SERVICE_CLASS_NAME =
            "com.sonyericsson.psm.sysmonservice.SysmonService";

    private final Context context;

    /**
     * True only while a bind attempt reported success; unbindThermalService clears it.
     */
    private boolean isBindSysmonService;

    private ISysmonService sysmonService;

    private final ServiceConnection serviceConnectionSysmon;

    /**
     * The class constructor
     *
     * @param context The context
     */
    public ThermalAlertReceiver(final Context context) {
        this.context = context;

        serviceConnectionSysmon = new ServiceConnectionSysmon();

    }

    /**
     * Checks the Phone temperature
     *
     * @param cameraLevel Current camera level
     * @param serviceName The service name (unused)
     */
    private void checkStartupStatus(final int cameraLevel, final String serviceName) {

        // CAMERA_WARNING and CAMERA_CRITICAL each show their own message and finish the Activity;
        // CAMERA_NORMAL and any other level fall to default and leave it running.
        switch (cameraLevel) {
            case CAMERA_WARNING:
                showNoCameraToast(R.string.noCameraHighTemperature);
                ((Activity) context).finish();
                break;
            case CAMERA_CRITICAL:
                showNoCameraToast(R.string.noCameraCriticalTemperature);
                ((Activity) context).finish();
                break;
            default:
                break;
        }

    }

    /**
     * Initialize the ISysmonService
     */
    public void bindThermalService() {

        // From Lollipop on, the service is named by package and class in an explicit intent. Older
        // versions bind by action with flags 0, so this binding does not create the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Intent intent = new Intent();
                intent.setClassName(EXPLICIT_INTENT_SYSMON_SERVICE_PACKAGE_NAME,
                        EXPLICIT_INTENT_SYSMON_SERVICE_CLASS_NAME);
                isBindSysmonService = context.bindService(intent,
                        serviceConnectionSysmon, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                Logger.error("Bind error: " + e);
            }
        } else {
            isBindSysmonService = context.bindService(new Intent(
                    SYSMON_SERVICE),
                    serviceConnectionSysmon, 0);
        }

        // A failed bind is also passed to unbindService.
        if (!isBindSysmonService) {
            context.unbindService(serviceConnectionSysmon);
        }

    }

    /**
     * Releases the ISysmonService (when activity is destroyed)
     */
    public void unbindThermalService() {
        if (isBindSysmonService) {
            // The flag is cleared first, so a repeated call skips the unbind.
            isBindSysmonService = false;
            context.unbindService(serviceConnectionSysmon);
        }

    }

    /**
     * Finishes this.context, the Activity given at construction, not the broadcast's context
     * parameter.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String action = intent.getAction();
        // should kill the current camera in case of critical temperature
        if (ACTION_CAMERA_HEATED_OVER_CRITICAL.equals(action)) {
            showNoCameraToast(R.string.noCameraCriticalTemperature);
            ((Activity) this.context).finish();
        }

    }

    private void showNoCameraToast(final int idRes) {
        final String message = context.getString(idRes);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    class ServiceConnectionSysmon implements ServiceConnection {

        @Override
        public void onServiceConnected(final ComponentName className,
                final IBinder service) {
            // asInterface returns null for a null binder, hence the check below.
            sysmonService = ISysmonService.Stub.asInterface(service);

            if (sysmonService != null) {
                try {
                    // Exceptions from the remote level query or from checkStartupStatus are only
                    // logged, and the Activity keeps running.
                    checkStartupStatus(
                            sysmonService.getThermalLevelForCamera(), "sysmon");
                } catch (final Exception e) {
                    Logger.error("sysmon ServiceConnection failed." + e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            // The binding itself stays recorded until unbindThermalService is called.
            sysmonService = null;
        }

    }

}
