/*
 * Runs PartsViewModel, taken from the Koin container, against the local backend that the
 * StubBackend rule starts for each test and fills from its JSON data. Each test calls one request
 * method, then blocks in await until the matching LiveData holds a value, so parts, scanned
 * records, success flags, errors and CSV bodies are read the way a screen observing them would see
 * them. The last two tests set spac.backend to a silent socket or a local 502 server before the
 * view model is taken, so those requests go there instead of to the rule's server.
 */
package app.parts;

import static com.garviren.spac_pro.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.model.Data;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The data layer as the activities get it: PartsViewModel from the Koin container of App. */
@RunWith(RobolectricTestRunner.class)
public class PartsViewModelTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Each call asks the container that the application set up for the current test; the rule
     * stops Koin after the test, so no view model state carries over between tests.
     */
    private static PartsViewModel viewModel() {
        return KoinJavaComponent.get(PartsViewModel.class);
    }

    @Test
    public void listsPartsWithImagesAndScanned() {
        PartsViewModel vm = viewModel();
        vm.fetchAllParts();
        // await runs the main looper until the LiveData is non-null, so the list is read only
        // after the background reply has been posted.
        List<Data.Parts> parts = await(vm.getPartsList());
        assertEquals(2, parts.size());
        assertEquals("K100", parts.get(0).getKanban_no());
        assertEquals("front", parts.get(0).getImages().get(0).getDescription());
        vm.fetchAllScanned();
        List<Data.Scanned> scanned = await(vm.getScannedList());
        assertEquals(2, scanned.size());
        // Loading must be back to false once both fetches have delivered their lists.
        assertFalse(scanned.get(1).is_valid());
        assertFalse(vm.getLoading().getValue());
    }

    @Test
    public void findsOnePartAndTellsAnUnknownOne() {
        PartsViewModel vm = viewModel();
        vm.loadParts("K200");
        // The test expects true for the known K200 together with its part data, and false for the
        // unknown K999 further down.
        assertTrue(await(vm.getNoData()));
        assertEquals("Bolt", vm.getPartData().getValue().getPart_name());
        // Reset to null because await treats any non-null value as done; without this the second
        // await would return the first lookup's value at once.
        vm.getNoData().setValue(null);
        vm.loadParts("K999");
        assertFalse(await(vm.getNoData()));
        // An unknown kanban number must leave errorMessage unset.
        assertNull(vm.getErrorMessage().getValue());
    }

    @Test
    public void addsUpdatesAndExports() throws Exception {
        PartsViewModel vm = viewModel();
        vm.addPart(new Data.Parts("PN-300", "K300", "Nut", 5, "Acme", null));
        assertTrue(await(vm.getAddSuccess()));
        // addPart and addScanned report through the same addSuccess, so it is cleared between them
        // for the same reason as noData above.
        vm.getAddSuccess().setValue(null);
        vm.addScanned(new Data.Scanned("K300", "PN-300", "Nut", true, "Part and Label Valid", "https://x/y.jpg"));
        assertTrue(await(vm.getAddSuccess()));
        vm.updatePart("K300", new Data.Parts("PN-300", "K300", "Nut M6", 7, "Acme", null));
        assertTrue(await(vm.getUpdateSuccess()));
        // server.get returns the stored parts node as text, so the update is checked where it
        // landed rather than through the view model.
        assertTrue(backend.server.get("parts").contains("Nut M6"));
        vm.fetchCsv("parts");
        String csv = await(vm.getCsvData()).string();
        // A header row comes first, then one row per part in the header's column order; the CSV
        // itself is the failure message.
        assertTrue(csv, csv.startsWith("kanban_no,part_no,part_name,qty,supplier\n"));
        assertTrue(csv, csv.contains("K300,PN-300,Nut M6,7,Acme"));
    }

    @Test
    public void serverErrorMessageReachesErrorMessage() {
        PartsViewModel vm = viewModel();
        // K100 is already in the seed data, so the server refuses it and its message text is
        // expected in errorMessage, with addSuccess set to false.
        vm.addPart(new Data.Parts("PN-900", "K100", "Copy", 1, "Acme", null));
        assertEquals("Kanban no K100 already exists.", await(vm.getErrorMessage()));
        assertFalse(vm.getAddSuccess().getValue());
    }

    @Test
    public void silentServerGivesConnectionTimeout() throws Exception {
        // Port 0 binds a free port; the socket listens but never accepts or answers, so
        // connections open and then no reply ever arrives.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Set before the view model is taken from the container, so its requests go to the
            // silent port.
            System.setProperty("spac.backend", "http://127.0.0.1:" + silent.getLocalPort() + "/webApi/");
            PartsViewModel vm = viewModel();
            vm.fetchAllScanned();
            assertEquals("Connection Timeout", await(vm.getErrorMessage()));
        }
    }

    /** Every request's failure reaches errorMessage: a gateway's HTML page, an empty error body, then no server at all. */
    @Test
    public void failuresWithoutAJsonMessageReachErrorMessage() throws Exception {
        // A one-element array, because the handler lambda can only capture effectively final
        // locals while the loop still has to change the body.
        String[] page = {"<html><body>Bad Gateway</body></html>"};
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] body = page[0].getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of -1 sends no body at all, while 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(502, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        System.setProperty("spac.backend", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/webApi/");
        PartsViewModel vm = viewModel();
        // All seven request methods, each run once under every failure kind below.
        List<Runnable> requests = Arrays.asList(vm::fetchAllParts, vm::fetchAllScanned, () -> vm.loadParts("K100"),
                () -> vm.addPart(new Data.Parts("PN-1", "K1", "Nut", 1, "Acme", null)),
                () -> vm.addScanned(new Data.Scanned("K1", "PN-1", "Nut", true, "Part and Label Valid", "https://x/y.jpg")),
                () -> vm.updatePart("K1", new Data.Parts("PN-1", "K1", "Nut", 1, "Acme", null)), () -> vm.fetchCsv("parts"));
        // Order matters: the HTML page is used first, then the body is emptied, and only the last
        // kind stops the server so nothing listens.
        for (String kind : new String[]{"html", "empty", "offline"}) {
            page[0] = kind.equals("html") ? page[0] : "";
            if (kind.equals("offline")) {
                gateway.stop(0);
            }
            for (Runnable request : requests) {
                // Cleared so that await waits for this request's message rather than the previous
                // one's.
                vm.getErrorMessage().setValue(null);
                request.run();
                String message = await(vm.getErrorMessage());
                // With the HTML page or the empty body, every request must show exactly "HTTP 502
                // Bad Gateway"; with the server stopped any non-null message passes.
                assertTrue(kind + ": " + message, kind.equals("offline") || message.equals("HTTP 502 Bad Gateway"));
            }
        }
    }
}
