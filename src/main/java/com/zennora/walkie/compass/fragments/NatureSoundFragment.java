package com.zennora.walkie.compass.fragments;

import android.support.v4.app.Fragment;

/**
 * One page of the home screen's pager; FragmentDataCompassAdapter only constructs it.
 */
public class NatureSoundFragment extends Fragment {
}
