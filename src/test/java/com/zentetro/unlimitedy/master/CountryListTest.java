/*
 * Reuses MainActivityTest's helpers to launch after the splash, connect, check started screens and
 * read texts. The list is loaded from the stub server's countries request. Choosing a country goes
 * list, then details, then stored preferences, and the main screen is expected to reconnect to it.
 * Reconnects are observed through "VpnSdk" log lines and the AppUtils.connectionChecked flag.
 */
package com.zentetro.unlimitedy.master;

import static com.zentetro.unlimitedy.master.MainActivityTest.assertOpens;
import static com.zentetro.unlimitedy.master.MainActivityTest.connect;
import static com.zentetro.unlimitedy.master.MainActivityTest.connected;
import static com.zentetro.unlimitedy.master.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import c.a.h.d.f.e_2;
import c.d.a.a.premium.CountryServerAdapter;
import com.zentetro.unlimitedy.master.Activity.Pro_CountryListActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_IPActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_MainActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_ServerDetailsActitivty;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import stubserver.StubServer;

/** The country list (from the SDK, ad rows, "us" first), the server details screen and the reconnect after a choice. */
public class CountryListTest extends AppTestBase {
    @Before
    public void setUp() throws Exception {
        // Each test begins in the state that the splash leaves behind.
        MainActivityTest.startedThroughSplash();
    }

    private static RecyclerView loadedList(Pro_CountryListActivity list) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rv_countrylist);
        // The adapter is set only after the countries arrive. Measuring and laying out at 480x4000
        // then creates holders, because findViewHolderForAdapterPosition returns null for rows not
        // laid out.
        idleUntil(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    @Test
    public void countriesComeFromTheSdkWithUsFirstAndAnAdRowBeforeEveryFourth() throws Exception {
        Pro_CountryListActivity list = Robolectric.buildActivity(Pro_CountryListActivity.class).setup().get();
        RecyclerView rows = loadedList(list);
        // The loading dialog must be dismissed once the list is set.
        assertFalse(AdManager.progressDialog.isShowing());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("/user/countries?")));

        List<String> codes = new ArrayList<>();
        for (e_2 country : ((CountryServerAdapter) rows.getAdapter()).countries) {
            // Ad rows sit in the adapter's list as null entries, and they are recorded as null
            // here.
            codes.add(country == null ? null : country.a());
        }
        // "us" comes first. After four countries comes an ad slot at index 4, and then jp.
        assertEquals("[us, de, gb, in, null, jp]", codes.toString());
        CountryServerAdapter.CountryServerViewHolder us = (CountryServerAdapter.CountryServerViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("United States", us.nameText.getText().toString());
        CountryServerAdapter.CountryServerViewHolder ad = (CountryServerAdapter.CountryServerViewHolder) rows.findViewHolderForAdapterPosition(4);
        assertEquals(View.GONE, ad.infoLayout.getVisibility());
        // The ad row's holder hides the country info and shows the ad layout.
        assertEquals(View.VISIBLE, ad.adLayout.getVisibility());
    }

    @Test
    public void choosingACountryStoresItAndReconnectsToIt() throws Exception {
        ActivityController<Pro_MainActivity> mainScreen = Robolectric.buildActivity(Pro_MainActivity.class).setup();
        Pro_MainActivity main = mainScreen.get();
        connect(main);
        // Connecting first means the later choice has to reconnect, not just connect.
        assertOpens(Pro_IPActivity.class);
        ShadowVpnService.setPrepareResult(null); // the permission, once granted, stays

        main.findViewById(R.id.ll_selectserver).performClick();
        // The main screen is stopped as it would be while covered by the list.
        mainScreen.pause().stop();
        ActivityController<Pro_CountryListActivity> listScreen = Robolectric.buildActivity(Pro_CountryListActivity.class,
                assertOpens(Pro_CountryListActivity.class)).setup();
        RecyclerView rows = loadedList(listScreen.get());
        // Position 1 holds "de".
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = assertOpens(Pro_ServerDetailsActitivty.class);
        assertEquals("de", details.getStringExtra("country_name"));

        listScreen.pause().stop();
        Pro_ServerDetailsActitivty server = Robolectric.buildActivity(Pro_ServerDetailsActitivty.class, details).setup().get();
        assertEquals("Germany", text(server, R.id.tv_name));
        server.findViewById(R.id.ll_info).performClick();
        // Tapping the info row on the details screen stores the choice and closes that screen.
        assertTrue(server.isFinishing());
        assertEquals("de", AppPrefs.getServerShort());
        assertEquals("Germany", AppPrefs.getServerName());
        // Coming back to the list after a choice closes the list as well.
        listScreen.restart().resume();
        assertTrue(listScreen.get().isFinishing());

        // Resuming the main screen shows the new country, disconnects from "us" and connects
        // again.
        mainScreen.restart().resume();
        assertEquals("Germany", text(main, R.id.tv_country));
        idleUntil(() -> ShadowLog.getLogsForTag("VpnSdk").stream().anyMatch(l -> l.msg.startsWith("disconnected from us")));
        idleUntil(() -> connected(main));
        // The flag is cleared once the connection is made.
        assertFalse(AppUtils.connectionChecked);
        main.findViewById(R.id.lnr_connecter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        // The disconnect now names "de", which shows that the reconnect went to the chosen
        // country.
        idleUntil(() -> ShadowLog.getLogsForTag("VpnSdk").stream().anyMatch(l -> l.msg.startsWith("disconnected from de")));
    }

    @Test
    public void infoRowPicksUsAndStartsTheVpn() throws Exception {
        // A different stored country shows that the info row overwrites it with "us".
        AppPrefs.setServerShort("de");
        Pro_CountryListActivity list = Robolectric.buildActivity(Pro_CountryListActivity.class).setup().get();
        list.findViewById(R.id.ll_info).performClick();
        assertTrue(list.isFinishing());
        // The flag is set so the main screen starts the VPN when it opens.
        assertTrue(AppUtils.connectionChecked);
        assertEquals("us", AppPrefs.getServerShort());
        assertEquals("United States", AppPrefs.getServerName());

        Pro_MainActivity main = MainActivityTest.launchMain();
        MainActivityTest.grantVpnPermission(main);
        // After the permission is granted the main screen connects, and the flag is cleared.
        idleUntil(() -> connected(main));
        assertFalse(AppUtils.connectionChecked);
    }

    @Test
    public void serverDetailsWithoutACountryRefuseTheTap() {
        // Built without an intent, so there is no country_name extra; the tap only toasts and the
        // screen stays open.
        Pro_ServerDetailsActitivty server = Robolectric.buildActivity(Pro_ServerDetailsActitivty.class).setup().get();
        server.findViewById(R.id.ll_info).performClick();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isFinishing());
    }
}
