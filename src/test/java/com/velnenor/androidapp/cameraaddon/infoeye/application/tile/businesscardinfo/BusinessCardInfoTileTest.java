/*
 * Checks the business card tile built through its provider. A card parsed straight into
 * BusinessCardResult shows its name and mobile and hides the fax row it lacks. The save button
 * starts ACTION_INSERT_OR_EDIT with name, phone, company and email as ContactsContract insert
 * extras.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The business card tile as the business card screen builds it: it shows the fields that were
 * read, hides the rest, and saves the card as a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardInfoTileTest {

    @Test
    public void showsReadFieldsAndSavesThemAsContact() throws Exception {
        TileScreen screen = new TileScreen();
        // Registers a contacts editor for ACTION_INSERT_OR_EDIT with the single-contact item type,
        // so the save click has an activity to resolve to. installViewerFor only covers
        // ACTION_VIEW by scheme, which is why this filter is built by hand.
        ComponentName contacts = new ComponentName("contacts", "Editor");
        IntentFilter filter = new IntentFilter(Intent.ACTION_INSERT_OR_EDIT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        shadowOf(screen.activity.getPackageManager()).addActivityIfNotPresent(contacts);
        shadowOf(screen.activity.getPackageManager()).addIntentFilterForActivity(contacts, filter);
        // Parsed with plain Gson straight into BusinessCardResult rather than through
        // TileScreen.match, and the JSON has no fax field.
        BusinessCardResult card = new Gson().fromJson("{\"name\":\"Ann Lee\","
                + "\"company\":\"Loopback Ltd\",\"mobile\":\"+46 70 123 45 67\","
                + "\"email\":\"ann@example.org\"}", BusinessCardResult.class);

        // show(provider, data) builds the tile through Observables.viewObservable and blocks until
        // it gets the single view emitted.
        View tile = screen.show(new BusinessCardInfoTileProvider(TileScreen.analytics(),
                new ElapsedTimer(new Clock(), 500)), card);

        assertEquals("Ann Lee", ((TextView) tile.findViewById(R.id.bcrName)).getText().toString());
        assertTrue(tile.findViewById(R.id.bcrMobile).isShown());
        // The fax value and its label are both checked as hidden, so a row left half shown would
        // fail.
        assertFalse(tile.findViewById(R.id.bcrFax).isShown());
        assertFalse(tile.findViewById(R.id.bcrFaxLabel).isShown());

        screen.click(tile.findViewById(R.id.bcrSave));
        Intent saved = screen.nextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, saved.getAction());
        assertEquals("Ann Lee", saved.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // The mobile number is carried in the PHONE extra.
        assertEquals("+46 70 123 45 67", saved.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Loopback Ltd", saved.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        assertEquals("ann@example.org", saved.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }
}
