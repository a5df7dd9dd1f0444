// Stand-in for the Google Mobile Ads SDK: no ad ever loads. The media (image or video) of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();
}
