/*
 * Robolectric tests for the hearts wallpaper: one drives the engine's offset, touch and destroy
 * callbacks and checks what its renderer received, the other walks the settings screen's slider
 * dialog and image picker and checks the stored preference strings.
 */
package valrarix.hearts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    @Test
    public void engineFeedsAndReleasesRenderer()
    {
        WallpaperService.WallpaperEngine engine = (WallpaperService.WallpaperEngine) Robolectric
                .setupService(WallpaperService.class).onCreateEngine();
        WallpaperRenderer renderer = engine.renderer;
        engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
        // Arguments are down time, event time, action 0 (ACTION_DOWN), x 10, y 20 and meta state;
        // only y is asserted.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, 0, 10, 20, 0));
        engine.onDestroy();
        // A second destroy checks that repeating it after the renderer is released does not fail.
        engine.onDestroy();
        assertEquals(0.5f, renderer.offset, 0);
        assertEquals(20, renderer.touchY, 0);
        assertTrue(renderer.released);
        assertNull(engine.renderer);
    }

    @Test
    public void settingsStoreSliderAndImage()
    {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        settings.findPreference("pref_locketfrequency").performClick(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getView returns the view given to setView, here the listener's SeekBar.
        SeekBar bar = (SeekBar) shadowOf(dialog).getView();
        assertEquals(13, bar.getProgress());
        bar.setProgress(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks arrive as Handler messages, so the main looper must run before the
        // OK listener saves "5".
        shadowOf(Looper.getMainLooper()).idle();
        settings.findPreference("pref_locketimage").performClick(null);
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        // -1 is RESULT_OK and stores "a:1"; the next result, cancelled with null data, must leave
        // it unchanged.
        shadowOf(settings).receiveResult(picker, -1, new Intent().setData(Uri.parse("a:1")));
        shadowOf(settings).receiveResult(picker, 0, null);
        assertEquals("5", settings.getGlobalPrefs().getString("pref_locketfrequency", null));
        assertEquals("a:1", settings.getGlobalPrefs().getString("pref_locketimage", null));
    }
}
