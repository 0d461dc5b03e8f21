/*
 * Base for wallpaper settings screens, where clicks open either the system content picker for an
 * image or a slider dialog for a number. Both kinds of value are written as strings into the
 * SharedPreferences the subclass supplies. An image click first records its key in the shared
 * imageKey field, and onActivityResult later stores the returned URI under that key, so a result
 * lands on the image preference clicked most recently. Slider values are saved as decimal strings
 * and parsed back when the dialog reopens.
 */
package valrarix._engine;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.SeekBar;
import android.widget.Toast;

public abstract class BaseWallpaperSettingsActivity extends PreferenceActivity
{
    /**
     * Key waiting for the next picker result; it is null until the first image click.
     */
    String imageKey;

    protected abstract SharedPreferences getGlobalPrefs();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick leaves the stored value alone, and its data, possibly null, is never
        // read; requestCode is not checked.
        if (resultCode == RESULT_OK)
        {
            getGlobalPrefs().edit().putString(imageKey, data.getDataString()).apply();
        }
    }

    public class ButtonPrefImageCustomListener implements Preference.OnPreferenceClickListener
    {
        int requestCode, hintId;
        String key;

        public ButtonPrefImageCustomListener(int requestCode, String key, int hintId)
        {
            this.requestCode = requestCode;
            this.hintId = hintId;
            this.key = key;
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            imageKey = key;
            Toast.makeText(preference.getContext(), hintId, Toast.LENGTH_LONG).show();
            // ACTION_GET_CONTENT with the image wildcard type lets any app offering images answer,
            // and the chosen item's URI returns through onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    requestCode);
            return true;
        }
    }

    public class PrefButtonSliderListener implements Preference.OnPreferenceClickListener
    {
        /**
         * The bar and dialog are built once and reused on every click, so onPreferenceClick must
         * reset the bar's position each time.
         */
        SeekBar bar = new SeekBar(BaseWallpaperSettingsActivity.this);
        AlertDialog dialog;
        String defaultValue, key;

        public PrefButtonSliderListener(String title, String defaultValue, int min, int max,
                String minLabel, String maxLabel)
        {
            this.defaultValue = defaultValue;
            bar.setMin(min);
            bar.setMax(max);
            // The OK lambda reads the key field when pressed, so it saves to whichever preference
            // opened the dialog last; Cancel only dismisses.
            dialog = new AlertDialog.Builder(BaseWallpaperSettingsActivity.this).setTitle(title)
                    .setMessage(minLabel + " - " + maxLabel).setView(bar)
                    .setPositiveButton(android.R.string.ok, (d, which) -> getGlobalPrefs().edit()
                            .putString(key, String.valueOf(bar.getProgress())).apply())
                    .setNegativeButton(android.R.string.cancel, null).create();
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            key = preference.getKey();
            // The stored string must parse as an integer, or this throws NumberFormatException;
            // for example, stored "5" gives progress 5, and an unset key parses defaultValue
            // instead.
            bar.setProgress(Integer.parseInt(getGlobalPrefs().getString(key, defaultValue)));
            dialog.show();
            return true;
        }
    }
}
