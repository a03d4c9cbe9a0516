package smoke;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mel.changer.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("Wallpaper Changer", RuntimeEnvironment.getApplication().getString(R.string.app_mapp));
    }
}
