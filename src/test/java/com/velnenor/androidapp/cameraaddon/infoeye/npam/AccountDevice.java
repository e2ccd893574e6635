package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.sony.snei.np.android.account.AccountApp;

import org.robolectric.RuntimeEnvironment;

/**
 * A device the account sign-in can run on: the system library, a SIM of a country, and the
 * account app of a generation with or without a signed-in user.
 */
public final class AccountDevice {

    public static final String USER = "alice@example.org";

    private final Application app = RuntimeEnvironment.getApplication();

    public AccountDevice() {
        shadowOf(app.getPackageManager()).addSystemSharedLibraryName("com.sony.snei.amsharedlib");
        simCountry("se");
    }

    /** Puts in a SIM of the given country ("se", as the device reports it). */
    public AccountDevice simCountry(String country) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
        return this;
    }

    /** Installs the account app of the given generation ("2.1", "3.0"). */
    public AccountDevice accountApp(String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = AccountApp.ACCOUNT_APP_PACKAGE;
        info.versionName = version;
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

    /** The user signs in to the account app. */
    public AccountDevice signedIn() {
        shadowOf(AccountManager.get(app)).addAccount(new Account(USER, AccountApp.ACCOUNT_TYPE));
        return this;
    }

    public String token() throws Exception {
        return new String(new NpToket(null, null, 0).getToken(app), "UTF-8");
    }

    public String ticket() throws Exception {
        return new String(new NpToket(null, null, 0).getTicket(app), "UTF-8");
    }
}
