// Stand-in for the Google Mobile Ads SDK: no ad ever loads, so there is never a video to control.
package com.google.android.gms.ads;

public abstract class VideoController {

    public abstract void pause();
}
