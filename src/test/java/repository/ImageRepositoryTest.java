package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import callback.ResultCallback;

import catalog.CatalogServer;

import response.ImageResponse;

import tag.TagItem;

import testutil.Wait;

/**
 * ImageRepository against the catalog stand-in serving a temporary folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRepositoryTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private CatalogServer server;
    private Activity activity;

    /** What a callback received. */
    private static class Outcome<T> implements ResultCallback<T, Exception> {
        boolean done;
        T result;
        Exception error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(Exception error) {
            this.error = error;
            done = true;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private String serve(String... names) throws IOException {
        File folder = temp.newFolder();
        for (String name : names) {
            File file = new File(folder, name);
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(4, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        server = new CatalogServer(folder);
        return server.start(0);
    }

    private Outcome<ImageResponse> fetchImages(String url) {
        Outcome<ImageResponse> outcome = new Outcome<>();
        ImageRepository.getInstance().fetchImages(activity, url, outcome);
        Wait.until(() -> outcome.done);
        return outcome;
    }

    @Test
    public void fetchImagesParsesItemsAndKey() throws IOException {
        String base = serve("sea-blue-waves.png", "nature/forest-green-trees.png");
        Outcome<ImageResponse> outcome = fetchImages(base + "/api/images");
        assertNull(outcome.error);
        assertEquals(2, outcome.result.items.size());
        assertTrue(outcome.result.items.stream().anyMatch(item ->
                item.id.equals("forest-green-trees") && item.path.equals("nature/forest-green-trees.png")));
        assertFalse(outcome.result.key.isEmpty());
    }

    @Test
    public void emptyFolderDeliversNull() throws IOException {
        Outcome<ImageResponse> outcome = fetchImages(serve() + "/api/images");
        assertNull(outcome.error);
        assertNull(outcome.result);
    }

    @Test
    public void badUrlsGoToOnError() throws IOException {
        assertNotNull(fetchImages(serve("sea.png") + "/api/nothing").error);
        server.stop();
        assertNotNull(fetchImages("http://127.0.0.1:1/api/images").error);
    }

    @Test
    public void fetchTagsGivesWordTagsWithCounts() throws IOException {
        String base = serve("sea-blue-waves.png", "nature/blue_lake 2.png");
        Outcome<List<TagItem>> outcome = new Outcome<>();
        ImageRepository.getInstance().fetchTags(activity, base + "/api/tags", outcome);
        Wait.until(() -> outcome.done);
        assertNull(outcome.error);
        TagItem blue = outcome.result.get(0);
        assertEquals("blue", blue.id);
        assertEquals("Blue", blue.title);
        assertEquals(2, blue.count);
        assertEquals("nature/blue_lake 2.png", blue.imageName);
        assertEquals(4, outcome.result.size());
    }
}
