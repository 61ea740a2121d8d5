// Stand-in for an ads SDK failure listener; d0_2 reads the failed task itself, so nothing is done here.
package com.google.android.gms.internal.ads;

import android.support.v4.media.d0_2;

import com.google.android.gms.tasks.OnFailureListener;

public final class d10 implements OnFailureListener {
    public final d0_2 a;
    public final int b;

    public d10(d0_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
