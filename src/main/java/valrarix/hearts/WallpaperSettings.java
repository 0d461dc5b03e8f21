/*
 * Shows the wallpaper's settings screen. The preferences are inflated from XML and stored in the
 * shared preference file "WallpaperPrefs", the same file that getGlobalPrefs returns, so the base
 * activity and this screen read one store. Click listeners are attached to the locket image and
 * locket frequency entries, and the defaults used by the screen are declared as constants.
 */
package valrarix.hearts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;

import valrarix._engine.BaseWallpaperSettingsActivity;

public class WallpaperSettings extends BaseWallpaperSettingsActivity
{

    static final String DEFAULT_LOCKETIMAGE = "cat";
    static final String DEFAULT_HEARTS2IMAGE = "hearts2d";
    static final String DEFAULT_HEARTBURSTIMAGE = "hearts2b";
    static final String DEFAULT_BACKGROUND = "bg1";
    /**
     * Kept as a string because it is handed to the slider listener as its default value; 13 lies
     * inside the slider's range of 1 to 20.
     */
    static final String DEFAULT_LOCKET_FREQUENCY = "13";
    static final float DEFAULT_LOCKET_RATIO = 1.44f;

    Context context;

    ButtonPrefImageCustomListener locketCustomListener;
    PrefButtonSliderListener locketFrequencySliderListener;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        // The file name must be set before the XML is inflated, so that the inflated preferences
        // bind to this file and not the default one.
        getPreferenceManager().setSharedPreferencesName(
                "WallpaperPrefs");
        addPreferencesFromResource(R.xml.settings);
        context = this;

        Resources res = this.getResources();

        // attach click listeners to the locket preferences
        Preference pref;

        // Each key must exist in R.xml.settings, because findPreference returns null for an
        // unknown key.
        pref = getPreferenceScreen().findPreference("pref_locketimage");
        locketCustomListener = new ButtonPrefImageCustomListener(1,
                "pref_locketimage", R.string.locket_bestresults);
        pref.setOnPreferenceClickListener(locketCustomListener);

        pref = getPreferenceScreen().findPreference("pref_locketfrequency");
        // The slider runs from 1 to 20, with the end labels "rare" and "often".
        locketFrequencySliderListener = new PrefButtonSliderListener(
                res.getString(R.string.pref_locketfrequency),
                DEFAULT_LOCKET_FREQUENCY, 1, 20, "rare", "often");
        pref.setOnPreferenceClickListener(locketFrequencySliderListener);

    }

    @Override
    protected SharedPreferences getGlobalPrefs()
    {
        // The file is private to this app.
        return this.getSharedPreferences("WallpaperPrefs",
                MODE_PRIVATE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
