// Stand-in for the ad service's SDK entry point (stubs/, see README): nothing goes over the network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
