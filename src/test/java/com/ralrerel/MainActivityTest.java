/*
 * Robolectric tests that drive MainActivity against a DatastoreServer on loopback. Before each
 * test, a fresh server is started from the data file, the pincode.endpoint property is pointed at
 * it, RestClient is set up again, and only then is the activity built. The helpers pick spinner
 * items, type and click search, and poll the progress dialog until the answer lands. They then
 * read the office names the list shows. The @After method stops whichever server the app was last
 * pointed at.
 */
package com.ralrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrerel.activity.DetailActivity;
import com.ralrerel.fragments.DetailFragmetn;
import com.ralrerel.retrofit.RestClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import datastore.DatastoreServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    HttpServer server;
    MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        // Port 0 lets the system pick a free port, which pointAppAt reads back from the server's
        // address.
        pointAppAt(DatastoreServer.start(0, Paths.get(DatastoreServer.DATA)));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    void pointAppAt(HttpServer server) {
        this.server = server;
        System.setProperty("pincode.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/datastore");
        RestClient.setupRestClients();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper, so idling is what runs them.
        // That is what refills the district spinner, for example, before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    EditText field() {
        return activity.findViewById(R.id.etSearchOtherDetail);
    }

    void search(String text) {
        field().setText(text);
        // The click returns at once. When a request goes out, callers follow it with
        // waitForAnswer.
        activity.findViewById(R.id.ibtnSearch).performClick();
    }

    void waitForAnswer() throws InterruptedException {
        // Polls for up to 500 × 20 ms, about 10 s, idling the main looper so the answer's
        // callbacks can run and dismiss the dialog. It needs a dialog to exist already, because
        // getLatestDialog() would be null otherwise. Timing out does not fail the test by itself;
        // the assertions that follow do.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The office names that lvDetail shows. */
    List<String> shownOffices() {
        ListView list = activity.findViewById(R.id.lvDetail);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // Before any search there is no adapter, which gives an empty list. Each row is inflated
        // fresh with a null convertView and read through its tvScoName.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tvScoName)).getText().toString());
        }
        return names;
    }

    @Test
    public void opensWithSpinnersFilledAndResultsHidden() {
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spSearchType)).getCount());
        assertEquals(35, ((Spinner) activity.findViewById(R.id.spStateList)).getCount());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spStateListDistName)).getCount());
        // The results block stays hidden until a search fills it.
        assertEquals(View.GONE, activity.findViewById(R.id.llListRoot).getVisibility());
    }

    /** Clicks an arrow button and gives the number of choices in the list that it opens. */
    int choicesOpenedBy(int button) {
        activity.findViewById(button).performClick();
        // The arrow opens the spinner's own popup, so its count matches the spinner's count.
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getListView().getAdapter().getCount();
    }

    @Test
    public void pickingAStateLoadsItsDistrictsAndArrowsOpenTheSpinners() {
        select(R.id.spStateList, 32);
        // Picking state 32 refills the district spinner with 71 entries. The district arrow then
        // shows the same 71, not the starting 3.
        assertEquals(71, ((Spinner) activity.findViewById(R.id.spStateListDistName)).getCount());
        assertEquals(3, choicesOpenedBy(R.id.ibtnSpSearchType));
        assertEquals(35, choicesOpenedBy(R.id.ibtnSpStateList));
        assertEquals(71, choicesOpenedBy(R.id.ibtnSpStateListDistName));
    }

    @Test
    public void searchesByStateAndDistrictWithOptionalPincode() throws Exception {
        // Search type 0, the default, shows the state and district row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSpState).getVisibility());
        select(R.id.spStateList, 9);
        select(R.id.spStateListDistName, 2);
        // An empty text searches by state and district alone, giving three offices. Adding 110021
        // narrows that to one, and district 3 matches nothing.
        search("");
        waitForAnswer();
        assertEquals(Arrays.asList("Connaught Place S.O", "Chanakyapuri S.O", "Sarojini Nagar S.O"), shownOffices());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llListRoot).getVisibility());

        search("110021");
        waitForAnswer();
        assertEquals(Arrays.asList("Chanakyapuri S.O"), shownOffices());

        select(R.id.spStateListDistName, 3);
        search("");
        waitForAnswer();
        // A zero-record answer shows this toast rather than rows.
        assertEquals("No found any Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesByPincode() throws Exception {
        select(R.id.spSearchType, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.llSpState).getVisibility());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field().getInputType());
        search("");
        assertEquals("Enter Pincode", field().getError().toString());
        // Validation stops the empty pincode before any dialog opens, so no request is sent.
        assertNull(ShadowDialog.getLatestDialog());

        search("560001");
        waitForAnswer();
        assertEquals(Arrays.asList("Bangalore G.P.O.", "Vidhana Soudha S.O"), shownOffices());
    }

    @Test
    public void searchesByOfficeName() throws Exception {
        select(R.id.spSearchType, 2);
        assertEquals(InputType.TYPE_CLASS_TEXT, field().getInputType());
        search("");
        assertEquals("Enter Office Name", field().getError().toString());

        // Lower case still finds Colaba S.O, because the server compares ignoring case.
        search("colaba s.o");
        waitForAnswer();
        assertEquals(Arrays.asList("Colaba S.O"), shownOffices());
    }

    @Test
    public void sendsNothingWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a null active network and a disconnected one count as offline. In each case the app
        // shows the toast and no dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search("");
        assertEquals("plz Check Data Connection", ShadowToast.getTextOfLatestToast());
        // Resetting makes the second assertion check a toast from the second search, not a
        // leftover one.
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        search("");
        assertEquals("plz Check Data Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void keepsTheListWhenTheServerCannotBeReached() throws Exception {
        select(R.id.spSearchType, 1);
        search("560001");
        waitForAnswer();

        // each search opens its dialog before it sends, so waitForAnswer waits on the new one
        server.stop(0);
        // Against a stopped server the request fails. The dialog must still close and the earlier
        // two rows stay.
        search("560001");
        waitForAnswer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Bangalore G.P.O.", "Vidhana Soudha S.O"), shownOffices());

        // an answer without count or records
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        empty.start();
        pointAppAt(empty);
        search("560001");
        waitForAnswer();
        // An answer with a null count and null records also closes the dialog and leaves the
        // earlier rows in place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Bangalore G.P.O.", "Vidhana Soudha S.O"), shownOffices());
    }

    /** Searches one pincode, taps the first row and opens the detail screen that it asks for. */
    DetailActivity openFirstRowOf(String pincode) throws Exception {
        select(R.id.spSearchType, 1);
        search(pincode);
        waitForAnswer();
        ListView list = activity.findViewById(R.id.lvDetail);
        // The row is not attached to the list, so this click only works if the adapter gives each
        // row its own click listener. A ListView item click would not fire here.
        list.getAdapter().getView(0, null, list).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the app started, so the detail screen gets the same extras the
        // tapped row sent.
        return Robolectric.buildActivity(DetailActivity.class, started).setup().get();
    }

    String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingARowOpensItsDetailScreen() throws Exception {
        DetailActivity detail = openFirstRowOf("400005");
        assertEquals("400005", text(detail, R.id.tvPCode));
        assertEquals("Colaba S.O", text(detail, R.id.tvOfficeName));
        assertEquals("S.O", text(detail, R.id.tvType));
        assertEquals("Delivery", text(detail, R.id.tvDelivery));
        assertEquals("Mumbai South", text(detail, R.id.tvdevision));
        assertEquals("Mumbai", text(detail, R.id.tvRegion));
        assertEquals("Maharashtra", text(detail, R.id.tvCircle));
        assertEquals("Mumbai", text(detail, R.id.tvTaluk));
        assertEquals("Mumbai", text(detail, R.id.tvDistric));
        assertEquals("Maharashtra", text(detail, R.id.tvStates));
    }

    @Test
    public void detailScreenSharesItsFieldsAndGoesBack() throws Exception {
        DetailActivity detail = openFirstRowOf("411005");
        // Moves the main looper's clock on three seconds, so anything the detail screen posts with
        // a delay of up to that runs before the share click.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        detail.findViewById(R.id.ibtnShare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // Each label:value pair ends in a blank line, and the pincode is not part of the shared
        // text.
        assertEquals("Office:Shivajinagar S.O\n\nType:S.O\n\nDelivery:Delivery\n\nDivision:Pune City West\n\n"
                + "Region:Pune\n\nCircle:Maharashtra\n\nTaluk:Pune City\n\nDistrict:Pune\n\nState:Maharashtra\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.ibtBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeBarSwapsInTheDetailFragment() {
        activity.findViewById(R.id.llBotom).performClick();
        // Idling lets the fragment transaction commit, so fgMain holds the new fragment by the
        // time it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fgMain) instanceof DetailFragmetn);
    }
}
