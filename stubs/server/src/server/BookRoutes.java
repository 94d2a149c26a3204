// The backend stand-in's books and comics (the catalog's N and C items): detail with chapters, chapter text, praise
// counts, the platform call, and each title's .epub (built from the seed's chapter text), served range-aware.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BookRoutes {
    private BookRoutes() {
    }

    static void register(BackendServer s) {
        s.route("api/book/detail", false, (p, u) -> detail(book(s, p, "id"), p.get("typeId")));
        s.route("api/book/chapter", false, (p, u) -> {
            JsonObject c = chapter(book(s, p, "id"), BackendServer.intParam(p, "index"));
            return BackendServer.obj("title", c.get("title").getAsString(), "content", c.get("content").getAsString());
        });
        s.route("api/praise/total", false, (p, u) -> BackendServer.obj("total", book(s, p, "movieId").get("praise").getAsInt()));
        s.route("api/platform", false, (p, u) -> BackendServer.obj("name", "stand-in"));
    }

    static JsonObject book(BackendServer s, Map<String, String> p, String idParam) {
        return RecommendRoutes.item(s.state.seed, BackendServer.intParam(p, idParam), "书籍不存在", "N", "C");
    }

    static JsonObject chapter(JsonObject book, int index) {
        JsonArray chapters = book.getAsJsonArray("chapters");
        if (index < 0 || index >= chapters.size()) {
            throw new BackendServer.Fail(404, "章节不存在");
        }
        return chapters.get(index).getAsJsonObject();
    }

    private static Object detail(JsonObject book, String typeId) {
        if (typeId != null && !typeId.equals(book.get("typeId").getAsString())) {
            throw new BackendServer.Fail(404, "书籍不存在");
        }
        int id = book.get("movieId").getAsInt();
        List<Object> episodes = new ArrayList<>();
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            String title = chapters.get(i).getAsJsonObject().get("title").getAsString();
            episodes.add(BackendServer.obj("id", id * 1000 + i + 1, "episode", i + 1, "title", title));
        }
        int last = book.get("lastEpisode").getAsInt();
        return BackendServer.obj("id", id, "typeId", book.get("typeId").getAsString(), "name", book.get("name").getAsString(),
                "url", "{base}/file/" + id + ".epub", "episodeIndex", last, "currentEpisode", episodes.get(last - 1),
                "episodeList", episodes);
    }

    /** The title's .epub; "Range: bytes=N-" gets the part from byte N on (206), past the end 416. */
    static void epub(BackendServer s, HttpExchange ex, int id) throws IOException {
        JsonObject book;
        try {
            book = book(s, Map.of("id", String.valueOf(id)), "id");
        } catch (BackendServer.Fail f) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] file = buildEpub(book);
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        if (from >= file.length && from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        BackendServer.send(ex, from > 0 ? 206 : 200, "application/epub+zip", Arrays.copyOfRange(file, from, file.length));
    }

    static byte[] buildEpub(JsonObject book) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder manifest = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            JsonArray chapters = book.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject c = chapters.get(i).getAsJsonObject();
                String name = String.format("c%03d", i + 1);
                StringBuilder body = new StringBuilder("<h1>" + escape(c.get("title").getAsString()) + "</h1>");
                for (String line : c.get("content").getAsString().split("\n")) {
                    body.append("<p>").append(escape(line)).append("</p>");
                }
                put(zip, "OEBPS/" + name + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + escape(c.get("title").getAsString()) + "</title></head><body>" + body + "</body></html>");
                manifest.append("<item id=\"").append(name).append("\" href=\"").append(name).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"").append(name).append("\"/>");
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\"><metadata><dc:title xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + escape(book.get("name").getAsString()) + "</dc:title></metadata><manifest>" + manifest + "</manifest><spine>" + spine + "</spine></package>");
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        // A fixed time keeps the file the same from one request to the next, so a resumed download fits.
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
