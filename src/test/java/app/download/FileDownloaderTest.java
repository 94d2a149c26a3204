/*
 * Drives FileDownloader.download against the test server's served file and checks its listener
 * callbacks for each outcome. The outcomes checked are an empty path error, an existing target
 * file reported at once, a full download with progress ending at 100, resuming from a partly
 * written temp file, and a write failure. The resume and failure cases reach the downloader's temp
 * file through FileDownloader.tempFile, so they depend on it naming the same file the download
 * then uses.
 */
package app.download;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weltatra.ztdh.app.support.AppTestRule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    /**
     * Records every callback the downloader makes: each progress value in order, and the last
     * finished file or error message.
     */
    static class Heard implements DownloadListener {
        final List<Integer> progress = new ArrayList<>();
        File finished;
        String error;

        @Override
        public void onProgress(int percent) {
            progress.add(percent);
        }

        @Override
        public void onFinish(File file) {
            finished = file;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    }

    /**
     * Fetches the file's bytes straight from the test server, as the reference a finished download
     * must equal byte for byte.
     */
    private byte[] served() throws IOException {
        try (InputStream in = new URL(app.server.baseUrl() + "file/21.epub").openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void emptyUrlOrPathIsAnError() {
        Heard heard = new Heard();
        // The relative path is empty, so the error arrives with no wait, before any request is
        // made.
        FileDownloader.download(app.server.baseUrl(), "", dir.getRoot() + "/a.epub", heard);
        assertEquals("url or path empty", heard.error);
    }

    @Test
    public void existingFileFinishesAtOnce() throws IOException {
        // The target already exists, empty, and finish is asserted without waiting, so this case
        // is decided synchronously before any download.
        File file = dir.newFile("a.epub");
        Heard heard = new Heard();
        FileDownloader.download(app.server.baseUrl(), "file/21.epub", file.getPath(), heard);
        assertEquals(file, heard.finished);
    }

    @Test
    public void fileDownloadsWithProgress() throws IOException {
        // The book subfolder does not exist yet, so success here also shows the download creates
        // missing parent folders.
        String path = dir.getRoot() + "/book/a.epub";
        Heard heard = new Heard();
        FileDownloader.download(app.server.baseUrl(), "file/21.epub", path, heard);
        waitUntil(() -> heard.finished != null);
        assertArrayEquals(served(), Files.readAllBytes(heard.finished.toPath()));
        // The last progress value reported must be exactly 100.
        assertEquals(Integer.valueOf(100), heard.progress.get(heard.progress.size() - 1));
        assertNull(heard.error);
    }

    @Test
    public void partialDownloadResumesFromItsLength() throws IOException {
        byte[] whole = served();
        String path = dir.getRoot() + "/a.epub";
        // Seeds the temp file with the first 100 bytes, so the download must fetch only the rest
        // and still produce the whole file.
        File temp = FileDownloader.tempFile(app.server.baseUrl() + "file/21.epub", path);
        Files.write(temp.toPath(), Arrays.copyOf(whole, 100));
        Heard heard = new Heard();
        FileDownloader.download(app.server.baseUrl(), "file/21.epub", path, heard);
        waitUntil(() -> heard.finished != null);
        assertArrayEquals(whole, Files.readAllBytes(new File(path).toPath()));
        // Progress starting above zero shows the 100 bytes already held were counted from the
        // first report.
        assertTrue(heard.progress.get(0) > 0);
    }

    @Test
    public void failedWriteIsReported() {
        String path = dir.getRoot() + "/a.epub";
        // A directory put where the temp file belongs makes writing it fail, which must come back
        // as an error and never as a finish.
        assertTrue(FileDownloader.tempFile(app.server.baseUrl() + "file/21.epub", path).mkdirs());
        Heard heard = new Heard();
        FileDownloader.download(app.server.baseUrl(), "file/21.epub", path, heard);
        waitUntil(() -> heard.error != null);
        assertSame(null, heard.finished);
    }
}
