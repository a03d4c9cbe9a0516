package testutil;

import android.content.Context;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import catalog.CatalogServer;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import mel.changer.wallpaper.AppExecutors;
import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.data.room_sqlite.MyRoomDatabase;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import helper.FileManager;
import settings.SettingsProvider;

/**
 * The app as a test meets it: the catalog stand-in serving a folder of the given images, the
 * remote config pointing at it, and after the test the app's singletons dropped, since Robolectric
 * gives each test a new application.
 */
public class AppRule extends ExternalResource {
    public final TemporaryFolder temp = new TemporaryFolder();
    private final String[] images;
    private CatalogServer catalog;
    public String baseUrl;

    public AppRule(String... images) {
        this.images = images;
    }

    @Override
    protected void before() throws Throwable {
        temp.create();
        File folder = temp.newFolder("catalog");
        for (int i = 0; i < images.length; i++) {
            image(new File(folder, images[i]), 40 + i, 60 + i);
        }
        catalog = new CatalogServer(folder);
        baseUrl = catalog.start(0);
        File config = temp.newFile("remote-config.properties");
        Files.write(config.toPath(), ("base_url=" + baseUrl + "\nemail_v1=feedback@example.com\n")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.getPath());
    }

    @Override
    protected void after() {
        try {
            idleDisk();
            MyRoomDatabase db = (MyRoomDatabase) reset(MyRoomDatabase.class);
            if (db != null) {
                db.close();
            }
            reset(SettingsProvider.class);
            reset(FileManager.class);
            reset(FirebaseRemoteConfig.class);
            Glide.tearDown();
            // FileProvider keeps each authority's roots, which lie in this test's app folder.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            catalog.stop();
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
            temp.delete();
        }
    }

    /** Writes a PNG of the given size, in a colour of its own. */
    public static File image(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(file.getName().hashCode()));
        graphics.fillRect(0, 0, width, height);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Waits until every task queued so far on the app's disk thread has run. */
    public static void idleDisk() throws InterruptedException {
        CountDownLatch idle = new CountDownLatch(1);
        new AppExecutors().diskIO().execute(idle::countDown);
        idle.await(10, TimeUnit.SECONDS);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the main activity and waits until the navigation host shows its first screen. */
    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> screen(activity) != null);
        return activity;
    }

    /** The screen the navigation host shows. */
    public static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Object reset(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
