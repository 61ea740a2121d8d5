/*
 * Exercises library code under Robolectric against the application. It covers token expiry and
 * registration settling, preference defaults, log levels, random providers, dialog callbacks, a
 * media description round trip, maps keyed by short strings, component wiring and theme-derived
 * styles. Each test builds its objects directly and compares fields or returned values, so a
 * changed key, default or field order fails an equality check.
 */
package library;

import static installation.RegistrationStatus.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.net.*;
import android.support.v4.media.*;
import app.logging.Logs;
import app.registration.*;
import app.support.CalendarItemStyle;
import com.google.android.gms.internal.ads.*;
import installation.*;
import java.util.*;
import java.util.concurrent.*;
import media6.app.amenic.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prompt.*;
import random.*;
import video.HostRequestHandler;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tokensAndRegistration() {
        TokenValidator v = TokenValidator.getInstance();
        assertSame(v, TokenValidator.getInstance());
        // TokenValidator is a singleton whose cache must be the shared KeyValueStore instance.
        assertSame(storage.KeyValueStore.instance, v.cache);
        long now = System.currentTimeMillis() / 1000;
        // An empty token counts as expired. With now as the creation time, a 1800 s lifetime is
        // expired and a 7200 s one is not, so the cutoff lies between them.
        assertTrue(v.isAuthTokenExpired(new InstallationEntry(null, "i", "", 0, 0)));
        assertTrue(v.isAuthTokenExpired(new InstallationEntry(null, "i", "t", now, 1800)));
        assertFalse(v.isAuthTokenExpired(new InstallationEntry(null, "i", "t", now, 7200)));
        var settled = EnumSet.noneOf(RegistrationStatus.class);
        for (RegistrationStatus s : RegistrationStatus.values()) {
            var src = new com.google.android.gms.tasks.TaskCompletionSource<String>();
            var l = new RegistrationTaskListener(src);
            assertFalse(l.handleException(new Exception()));
            boolean done = l.handleStatus(new InstallationEntry(s, "a", null, 0, 0));
            // A second status with id "b" must give the same answer, and a settled task keeps "a",
            // so only the first entry decides the result.
            assertEquals(done, l.handleStatus(new InstallationEntry(s, "b", null, 0, 0)));
            assertEquals(done, src.getTask().isComplete());
            if (done && settled.add(s)) assertEquals("a", src.getTask().getResult());
        }
        // Only UNREGISTERED, REGISTERED and REGISTER_ERROR settle the task; ATTEMPT_MIGRATION and
        // NOT_GENERATED leave it open.
        assertEquals(EnumSet.of(UNREGISTERED, REGISTERED, REGISTER_ERROR), settled);
    }

    @Test
    public void prefsLogsTrackerRandom() throws Exception {
        var prefs = new location.LocationTimePrefs(new com.onesignal.core.internal.preferences.impl.PreferencesService(app));
        // With nothing stored, the last location time defaults to -600000.
        assertEquals(-600000L, prefs.getLastLocationTime());
        prefs.setLastLocationTime(42L);
        assertEquals(42L, prefs.getLastLocationTime());
        Logs.debug("d");
        Logs.info("i");
        Logs.warn("w");
        Logs.error("e");
        Logs.verbose("v", 1);
        // Each entry is prefixed with its android.util.Log level number: DEBUG 3 through ERROR 6,
        // and VERBOSE 2. The pair ("v", 1) is joined as "v 1".
        assertEquals(List.of("3d", "4i", "5w", "6e", "2v 1"),
                org.robolectric.shadows.ShadowLog.getLogsForTag("Logs").stream().map(i -> i.type + i.msg).toList());
        var t = new app.tracking.NoOpTracker();
        t.trackOpenedEvent("n", "c");
        // A received event with a null second argument must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> t.trackReceivedEvent("n", null));
        assertSame(ThreadLocalRandom.current(), RandomProviders.randomProvider.getRandom());
        var legacy = new LegacyRandomProvider();
        Random mine = legacy.getRandom();
        // The legacy provider gives one Random per thread: the same object twice on this thread,
        // and a different one on a pool thread.
        assertSame(mine, legacy.getRandom());
        assertNotSame(mine, CompletableFuture.supplyAsync(legacy::getRandom).get());
    }

    @Test
    public void dialogMediaAndHandlers() {
        var calls = new StringBuilder();
        var cb = new ConsentCallback() {
            public void onAccept() { calls.append('A'); }
            public void onDecline() { calls.append('D'); }
        };
        var d = new AlertDialog.Builder(Robolectric.setupActivity(Activity.class)).setPositiveButton("y", new DialogClickListener(cb, 0))
                .setNegativeButton("n", new DialogClickListener(cb, 1)).show();
        d.getButton(-1).performClick();
        d.getButton(-2).performClick();
        // Idles the main looper so any posted click work has run before the order A then D is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("AD", calls.toString());
        Uri uri = Uri.parse("https://h/v");
        var mb = new android.media.MediaDescription.Builder();
        // The URI set through c0_2.b is expected back from c0_2.a on the built description.
        c0_2.b(mb, uri);
        assertEquals(uri, c0_2.a(mb.build()));
        List<Object> out = new ArrayList<>();
        for (int type : new int[]{0, 1, 9}) new i_2(out::add, "e" + type, type).run();
        var sb = new StringBuilder("a");
        new HostRequestHandler(6).accept(sb, 7);
        new HostRequestHandler(8).accept(out, sb.toString());
        // The expected "a7" shows handler 6 appending 7 to the builder and handler 8 adding the
        // resulting text to the list.
        assertEquals(List.of("e0", "e1", "e9", "a7"), out);
    }

    static NetworkCapabilities caps(int... transports) {
        var b = new NetworkCapabilities.Builder();
        for (int t : transports) b.addTransportType(t);
        return b.build();
    }

    /**
     * Returns the map's values for the space-separated keys in that order, with null for a missing
     * key.
     */
    static List<Object> vals(Map m, String keys) {
        return Arrays.stream(keys.split(" ")).map(m::get).toList();
    }

    @Test
    public void adSignals() throws Exception {
        var ex = Executors.newSingleThreadExecutor();
        var src = new yz0(new q8("dev", 3, true, "x"), new q8("y", 0, false, "int2"));
        var cfg = new zz0("v1", true, 7);
        d0_2 on = d0_2.b(app, ex, src, cfg), off = d0_2.b(app, ex, src, new zz0("v", false, 0));
        d0_2 failed = d0_2.b(app, ex, new yz0(null, null) {
            public q8 load(int mode) throws Exception { throw new Exception(); }
        }, cfg);
        // An empty task on the single-thread executor completes only after everything submitted
        // before it has run.
        ex.submit(() -> {}).get();
        ex.shutdown();
        var sig = new d0_2(cfg, on, new ka(), new ca(35), new w9(caps(4, 1)), new na(200, 1500, 9, true), new s_2(1, 2, 3, 4, 5, 6, 7, 8), new zs0());
        HashMap m = sig.a();
        // vals lines each key up with the value at the same position, so gai must be true and tpc
        // must be 8L.
        assertEquals(List.of(true, "dev", 2, true, "v1", 7, "int2", 35, 2L, 1300L, 9L, 1L, 8L), vals(m, "gai did dst doo v gms int up nt vs vf tcq tpc"));
        assertTrue(m.get("t") instanceof Throwable);
        // A second call must give -1 for vf, where the first gave 1L.
        assertEquals(-1L, sig.a().get("vf"));
        // With off, built from the false config, did must be empty and dst -1, while int still
        // comes through.
        assertEquals(List.of("", -1, "int2"), vals(new d0_2(cfg, off, null, new ca(0), null, null, null, null).a(), "did dst int"));
        var f = new d0_2(cfg, failed, null, new ca(0), null, new na(0, 5, 3, false), null, null).a();
        // A source whose load throws leaves did and int empty, vs at -1, and nt and tcq null.
        assertEquals(Arrays.asList("", "", -1L, null, null), vals(f, "did int vs nt tcq"));
        // nt is expected as 1 for transport 1, 0 for transport 0, and -1 for no transports or for
        // null.
        assertEquals(List.of(1L, 0L, -1L, -1L), Arrays.asList(caps(1), caps(0), caps(), null).stream()
                .map(c -> new d0_2(cfg, on, null, new ca(0), new w9(c), null, null, null).a().get("nt")).toList());
    }

    @Test
    public void providerComponent() {
        var q = new q00(vm1.a(0), vm1.a(1), vm1.a(2), vm1.a(3), vm1.a(4), vm1.a(5));
        var c = new d0_2(q, app, "pkg");
        // Each expected list names the input or field that must end up in each slot, so a swapped
        // constructor argument fails.
        assertEquals(List.of(c, app, "pkg"), List.of(c.b_3, ((cn1) c.c).get(), ((cn1) c.d).get()));
        var e = (su0) c.e;
        assertEquals(List.of(c.c, q.i0, q.j0, q.i0), List.of(e.a, e.b, e.c, ((vq0) ((cn1) c.f).get()).a));
        d20 g = (d20) ((cn1) c.g).get(), h = (d20) ((cn1) c.h).get();
        // Slots g and h must end with their own constants, 8 and 9, after seven wired references.
        assertEquals(List.of(c.c, q.h, q.z, c.e, c.f, factories.Providers.sharedProvider, q.e, 8), List.of(g.a, g.b, g.c, g.d, g.e, g.f, g.g, g.h));
        assertEquals(List.of(q.z, c.c, c.d, c.g, c.f, q.e, q.E, 9), List.of(h.a, h.b, h.c, h.d, h.e, h.f, h.g, h.h));
    }

    @Test
    public void calendarStyleFromTheme() {
        Activity act = Robolectric.setupActivity(Activity.class);
        act.setTheme(R.style.AppTheme);
        var cal = new d0_2(act);
        Object[] items = {cal.a, cal.g, cal.b_3, cal.c, cal.d, cal.e, cal.f};
        // The seven styles, in the order a, g, b_3, c, d, e, f, must carry stroke widths 0 to 6.
        for (int i = 0; i < 7; i++) assertEquals(i, ((CalendarItemStyle) items[i]).strokeWidth);
        var day = (CalendarItemStyle) cal.a;
        assertEquals(new Rect(1, 3, 2, 4), day.insets);
        var shape = ((x1.j_2) day.itemShape).a;
        assertEquals(List.of(R.style.CalendarShape, R.style.CalendarShape_Round), List.of(shape.a, shape.b));
        assertEquals(0xFF3366CC, ((Paint) cal.h).getColor());
        // Style resource 0 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CalendarItemStyle.fromStyleRes(act, 0));
        // Built on the application rather than the themed activity, d0_2 must throw, and the
        // message must mention datepicker.n_2.
        String msg = assertThrows(IllegalArgumentException.class, () -> new d0_2(app)).getMessage();
        assertTrue(msg, msg.contains("datepicker.n_2"));
    }
}
