// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always succeed with a placeholder ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
