/*
 * Supplies six fixed pages to a ViewPager, in this order: CompassDataFragment,
 * ForestSoundFragment, LocationFragment, NatureSoundFragment, SleepSoundFragment and
 * MusicFragment. All six fragments are created in the constructor and held in public fields.
 * getItem returns those same instances instead of building new ones, so other code can reach a
 * page's fragment directly through the field.
 */
package com.zennora.walkie.compass.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennora.walkie.compass.fragments.CompassDataFragment;
import com.zennora.walkie.compass.fragments.ForestSoundFragment;
import com.zennora.walkie.compass.fragments.LocationFragment;
import com.zennora.walkie.compass.fragments.MusicFragment;
import com.zennora.walkie.compass.fragments.NatureSoundFragment;
import com.zennora.walkie.compass.fragments.SleepSoundFragment;

public class FragmentDataCompassAdapter extends FragmentStatePagerAdapter {
    public CompassDataFragment compassDataFragment;
    public ForestSoundFragment forestSoundFragment;
    public LocationFragment locationFragment;
    public NatureSoundFragment natureSoundFragment;
    public SleepSoundFragment sleepSoundFragment;
    public MusicFragment musicFragment;

    public FragmentDataCompassAdapter(FragmentManager mg) {
        super(mg);
        compassDataFragment = new CompassDataFragment();
        forestSoundFragment = new ForestSoundFragment();
        locationFragment = new LocationFragment();
        natureSoundFragment = new NatureSoundFragment();
        sleepSoundFragment = new SleepSoundFragment();
        musicFragment = new MusicFragment();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions map 0 to 5 in field order; any other position falls back to the compass page,
        // so getItem never returns null.
        switch (position) {
            case 0:
                return compassDataFragment;

            case 1:
                return forestSoundFragment;

            case 2:
                return locationFragment;

            case 3:
                return natureSoundFragment;

            case 4:
                return sleepSoundFragment;
            case 5:
                return musicFragment;

            default:
                return compassDataFragment;

        }
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem; a higher count without a new case would show
        // the compass fragment again at the extra position.
        return 6;
    }
}
