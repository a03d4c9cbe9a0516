/*
 * Drives one start of the app under Robolectric and saves screenshots. start serves a catalog
 * folder through CatalogServer and points the remote config at that server through a temporary
 * properties file. It then launches the launcher activity and runs the main looper past the splash
 * delay. Next it builds the activity the splash started and polls until Home's image list shows
 * thumbnails. capture draws an activity's decor view into a bitmap and writes it as a PNG, and the
 * server is stopped even when a step fails.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import mel.changer.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testutil.Wait;

/**
 * The app's start in its host, run by README's start command (not a test: it asserts nothing).
 * Robolectric starts the launcher activity from the manifest while the catalog stand-in serves the
 * folder named by -Dstart.catalog, runs the main looper until Home shows the catalog's images,
 * and writes a PNG of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The path is relative to the working directory the test runs in.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // When start.catalog is not set, the folder is one named catalog in the working directory.
        CatalogServer catalog = new CatalogServer(new File(System.getProperty("start.catalog", "catalog")));
        // The returned base address is what the app receives as base_url in the config file
        // written below.
        String baseUrl = catalog.start(0);
        File config = File.createTempFile("remote-config", ".properties");
        Files.write(config.toPath(), ("base_url=" + baseUrl + "\nemail_v1=feedback@example.com\n")
                .getBytes(StandardCharsets.UTF_8));
        // The app reads its remote config from the file this property names, so the property is
        // set before the first launch.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.getPath());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            capture(splash, "1-splash");
            // Advances the main looper by six seconds of virtual time so the splash's delayed
            // start of the next activity runs.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            // Robolectric only records the intent the splash started, so the next activity is
            // built here from that intent.
            Activity main = launch(shadowOf(splash).getNextStartedActivity());
            RecyclerView images = main.findViewById(R.id.imageRecycler);
            // Waits until the list has rows and every visible row's thumbnail has a drawable, so
            // the screenshot shows loaded images rather than empty cells.
            Wait.until(() -> images.getChildCount() > 0 && imagesLoaded(images));
            capture(main, "2-home");
            System.out.println("Home shows " + images.getAdapter().getItemCount()
                    + " catalog images; screens in " + screens.getAbsolutePath());
        } finally {
            catalog.stop();
        }
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's component names the class to build, so the first activity comes from the
        // manifest rather than from a fixed class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private boolean imagesLoaded(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.ivThumbImgAdapterItem);
            // A row without the thumbnail view also counts as not loaded, so such a row keeps the
            // wait going.
            if (image == null || image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private void capture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
