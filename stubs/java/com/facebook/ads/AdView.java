package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner AdView (the code only declares a field of it).
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
