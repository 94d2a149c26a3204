/*
 * Checks OaidProvider's id readers under Robolectric by pointing each type at a source and
 * expecting exactly the id that source gives, or null when none exists. Sources are a fake binder
 * service, a global settings value or a content provider. Service reads run on a pool thread while
 * the main looper is pumped, because the binding is delivered on that looper. Later tests cover
 * the same class's binder helpers, MAC formatting, service detection, HTTP sending, hashing,
 * preference row binding, HTML tag text, CSS sizes and tracking gates.
 */
package com.weltatra.ztdh.app.read.page.provider;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.sun.net.httpserver.HttpServer;
import com.weltatra.ztdh.app.R;

import css.CssSize;
import deviceid.ZuiIdProxy;
import html.HtmlElement;
import io.openinstall.sdk.ei;
import io.openinstall.sdk.r0_2;
import io.openinstall.sdk.s0_2;
import tracking.TrackingClient;
import tracking.TrackingClient.Config;
import tracking.TrackingClient.Engine;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A vendor's id service: answers transaction code with id after checking the interface token. */
    static Binder idService(String descriptor, int code, String id) {
        // Any other transaction code returns false, so the caller gets no answer. For the matching
        // code, the request must start with descriptor's interface token. The reply is laid out as
        // a generated AIDL stub writes it: no exception, then the id string.
        return new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                if (c != code) {
                    return false;
                }
                data.enforceInterface(descriptor);
                reply.writeNoException();
                reply.writeString(id);
                return true;
            }
        };
    }

    /** Off the main thread, as the service connection needs. */
    private String oaid(int type) {
        // getOaid may block until the service connects, and the connection is delivered on the
        // main looper, so run there it could never finish. It runs on a pool thread while
        // waitUntil pumps the looper, and join returns its value or rethrows its failure.
        CompletableFuture<String> id = CompletableFuture.supplyAsync(() -> new OaidProvider(type).getOaid(app));
        waitUntil(id::isDone);
        return id.join();
    }

    private void serve(String pkg, IBinder binder) {
        // From here on, bindService is answered with binder under a component in package pkg, and
        // each call replaces the binder set before.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(pkg, "Service"), binder);
    }

    /**
     * One provider class serves three authorities. call answers code 0 only for method getOAID and
     * 1 for any other. query returns a single value column holding the authority it was asked, so
     * the result shows which authority the reader used.
     */
    public static class IdProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putInt("code", "getOAID".equals(method) ? 0 : 1);
            result.putString("id", "nubia-id");
            return result;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {uri.getAuthority()});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void readsEachVendorsOaidFromItsServiceOrProvider() {
        // Before any service or provider is set up, these types find no source and must give null
        // rather than fail.
        for (int type : new int[] {17, 18, 20, 21}) {
            assertNull(oaid(type));
        }
        assertNull(new OaidProvider().getNubiaOaid(app));
        // Each row holds the OaidProvider type, the interface token its reader must send and the
        // transaction code it must use, so a reader using another code gets false from onTransact
        // and no id.
        Object[][] services = {
            {12, "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3},
            {13, "com.coolpad.deviceidsupport.IDeviceIdManager", 2},
            {15, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1},
            {16, "com.zui.deviceidservice.IDeviceidInterface", 1},
            {19, "com.samsung.android.deviceidservice.IDeviceIdService", 1},
            {22, "com.bun.lib.MsaIdInterface", 1},
        };
        for (Object[] s : services) {
            serve("vendor", idService((String) s[1], (Integer) s[2], "id-" + s[0]));
            assertEquals("id-" + s[0], oaid((Integer) s[0]));
        }
        // Type 14 gets its id through a callback. The request carries the interface token and then
        // the reader's callback binder. The service sends that callback a first-call transaction
        // holding the callback token and the id, then replies only with no exception.
        serve("com.hihonor.id", new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDService");
                Parcel result = Parcel.obtain();
                result.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                result.writeString("honor-id");
                // One-way with a null reply, so the service does not wait for the callback to
                // finish.
                data.readStrongBinder().transact(FIRST_CALL_TRANSACTION, result, null, FLAG_ONEWAY);
                result.recycle();
                reply.writeNoException();
                return true;
            }
        });
        assertEquals("honor-id", oaid(14));
        // With a value under the global settings key oaid, type 14 returns that value although the
        // service above is still bound, so the settings value takes precedence.
        Settings.Global.putString(app.getContentResolver(), "oaid", "honor-settings-id");
        assertEquals("honor-settings-id", oaid(14));

        // The same provider under three authorities. Types 17 and 20 return the first row of a
        // query, which here is the authority itself, while type 18 uses call and the id it
        // returns.
        Robolectric.setupContentProvider(IdProvider.class, "com.meizu.flyme.openidsdk");
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        Robolectric.setupContentProvider(IdProvider.class, "cn.nubia.identity");
        assertEquals("com.meizu.flyme.openidsdk", oaid(17));
        assertEquals("com.vivo.vms.IdProvider", oaid(20));
        assertEquals("nubia-id", oaid(18));
        assertEquals("nubia-id", new OaidProvider().getNubiaOaid(app).id);
    }

    @Test
    public void aidlHelpersCallTheRemoteIdService() throws RemoteException {
        // For type 19, asInterface wraps the binder in a ZuiIdProxy, and callRemoteId sends
        // transaction 1 with the interface token and returns the string reply.
        OaidProvider zui = new OaidProvider(19);
        Object proxy = zui.asInterface(idService("com.zui.deviceidservice.IDeviceidInterface", 1, "zui-id"));
        assertTrue(proxy instanceof ZuiIdProxy);
        assertEquals("zui-id", zui.callRemoteId(proxy));

        OaidProvider huawei = new OaidProvider(18);
        // Code 1 answers the id and any other code answers the int 1, which the reader turns into
        // true, so type 18's callRemoteId returns the pair of id and flag.
        Binder openDevice = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                reply.writeNoException();
                if (c == 1) {
                    reply.writeString("hw-id");
                } else {
                    reply.writeInt(1);
                }
                return true;
            }
        };
        assertEquals(Pair.create("hw-id", true), huawei.callRemoteId(huawei.asInterface(openDevice)));
    }

    @Test
    public void macAddressIsColonSeparatedUpperHexOrEmpty() throws Exception {
        // The leading empty alternative lets the whole address be empty. Otherwise it is two-digit
        // upper-case hex groups joined by colons, as in 0A:1B.
        assertTrue(new OaidProvider().getMacAddress().matches("|([0-9A-F]{2}:)*[0-9A-F]{2}"));
    }

    @Test
    public void honorServiceIsAvailableOnlyWithItsPackageAndService() {
        // An installed package alone gives false; true also needs a service in that package that
        // resolves the action intent added below.
        assertFalse(OaidProvider.isHonorServiceAvailable(app));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.hihonor.id";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(OaidProvider.isHonorServiceAvailable(app));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.hihonor.id";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.hihonor.id.HnOaIdService").setPackage("com.hihonor.id"), service);
        assertTrue(OaidProvider.isHonorServiceAvailable(app));
    }

    @Test
    public void sendHttpRequestPostsAndRejectsOtherStatuses() throws Exception {
        // A loopback server on a free port. The handler echoes the method, query, X-Name header
        // and body, then a CRLF and end. It answers 201 when there is no query and 200 otherwise.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", ex -> {
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " "
                    + ex.getRequestHeaders().getFirst("X-Name") + " "
                    + new String(ex.getRequestBody().readAllBytes(), UTF_8) + "\r\nend").getBytes(UTF_8);
            ex.sendResponseHeaders(ex.getRequestURI().getQuery() == null ? 201 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        try {
            // The third s0_2 argument becomes the query and the map becomes the headers. The
            // expected text shows the body read line by line with each line ended by \n, so the
            // CRLF turns into \n and a final \n is added.
            assertEquals("POST a=1 n hi\nend\n", OaidProvider.sendHttpRequest(
                    new s0_2(r0_2.POST, url, "a=1", "hi".getBytes(UTF_8), Map.of("X-Name", "n")), 0));
            try {
                // With no query the server answers 201, which is not accepted: it surfaces as ei
                // carrying that code.
                OaidProvider.sendHttpRequest(new s0_2(r0_2.GET, url, null, null, null), 20000);
                fail();
            } catch (ei e) {
                assertEquals(201, e.code);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void textHelpers() {
        // A name with no extension gives only the 32 lower-case hex digits; for a path with one,
        // the .jpeg extension is kept after the hash.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", OaidProvider.md5WithExtension("a"));
        assertTrue(OaidProvider.md5WithExtension("a/b.jpeg").matches("[0-9a-f]{32}\\.jpeg"));
    }

    @Test
    public void bindPreferenceViewColoursTheRowByTheme() {
        View row = LayoutInflater.from(app).inflate(R.layout.item_preference, null);
        PreferenceViewHolder holder = PreferenceViewHolder.createInstanceForTests(row);
        // The arguments are icon, title, summary, widget layout, widget id and a flag. The empty
        // summary hides the description, and the widget layout is inflated into the row and
        // returned by its id.
        View widget = OaidProvider.bindPreferenceView(app, holder, new ColorDrawable(0xFFFF0000), "Title", "",
                android.R.layout.simple_list_item_1, android.R.id.text1, true);
        TextView title = row.findViewById(R.id.preference_title);
        TextView desc = row.findViewById(R.id.preference_desc);
        assertEquals(app.getColor(R.color.md_light_primary_text), title.getCurrentTextColor());
        assertEquals(app.getColor(R.color.md_light_secondary), desc.getCurrentTextColor());
        assertEquals(View.GONE, desc.getVisibility());
        assertSame(row.findViewById(android.R.id.text1), widget);
        // A second bind on the same holder returns the same widget, so the widget is not inflated
        // twice.
        assertSame(widget, OaidProvider.bindPreferenceView(app, holder, null, "Title", "On",
                android.R.layout.simple_list_item_1, android.R.id.text1, false));
        // Colours follow the context's theme. Under this dark Material theme, title and
        // description both take the dark primary text colour, while the default theme gave them
        // the light primary and light secondary colours.
        Context dark = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents);
        OaidProvider.bindPreferenceView(dark, holder, null, "Title", "On", null, null, true);
        assertEquals(app.getColor(R.color.md_dark_primary_text), title.getCurrentTextColor());
        assertEquals(app.getColor(R.color.md_dark_primary_text), desc.getCurrentTextColor());
        // tagToText gives the text that stands for a tag: br a newline, img its alt text or U+FFFC
        // when alt is empty, iframe a no-break space, and p null, since it has no replacement.
        assertEquals("\n", OaidProvider.tagToText(new HtmlElement("br", Map.of())));
        assertEquals("cat", OaidProvider.tagToText(new HtmlElement("img", Map.of("alt", "cat"))));
        assertEquals("\uFFFC", OaidProvider.tagToText(new HtmlElement("img", Map.of("alt", ""))));
        assertEquals("\u00A0", OaidProvider.tagToText(new HtmlElement("iframe", Map.of())));
        assertNull(OaidProvider.tagToText(new HtmlElement("p", Map.of())));
        // Sizes round to the nearest pixel: 0.8em at a 16px base is 12.8, giving 13, while px
        // values pass through unchanged.
        assertEquals(13, OaidProvider.toPixels(new CssSize(0.8f, "em"), 16f));
        assertEquals(12, OaidProvider.toPixels(new CssSize(12f, "px"), 16f));
    }

    @Test
    public void trackingGatesFollowTheClientsConfigAndState() {
        // Two clients with opposite Config values over the same Engine, and each listed type must
        // follow the config.
        TrackingClient on = new TrackingClient(new Config(true, true, false, 1, 8),
                new Engine(1, true));
        TrackingClient off = new TrackingClient(new Config(false, false, true, 2, 7),
                new Engine(1, true));
        for (int type : new int[] {8, 9, 10, 13, 0}) {
            assertTrue(new OaidProvider(type).isTrackingEnabled(on));
            assertFalse(new OaidProvider(type).isTrackingEnabled(off));
        }
        // Type 0 also depends on the engine: the same enabled config with an Engine whose first
        // value is 0 gives false.
        assertFalse(new OaidProvider(0).isTrackingEnabled(new TrackingClient(on.config(),
                new Engine(0, true))));
        // Type 10 counts as enabled with no config and no engine at all.
        assertTrue(new OaidProvider(10).isTrackingEnabled(new TrackingClient(null, null)));
        // Under Robolectric, the provider reports OAID support and no limit on tracking.
        assertTrue(new OaidProvider().isSupported(app));
        assertFalse(new OaidProvider().isTrackingLimited(app));
    }
}
