package com.gmiles.cleaner.module.home.newfunction.funcion.newantivirus;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.gmiles.cleaner.R;

import unnamed.AntivirusAnimatorListener;

/** The virus scan screen: a scan line sweeps the shield, and the screen closes one second after. */
public class NewAntivirusActivity extends Activity {
    // Two turns of the scan line, three seconds in all.
    static final long SCAN_MILLIS = 3000;
    ObjectAnimator scanAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_antivirus);
        scanAnimator = ObjectAnimator.ofFloat(findViewById(R.id.scan_line), View.ROTATION, 0f, 720f);
        scanAnimator.setDuration(SCAN_MILLIS);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addListener(new AntivirusAnimatorListener(this));
        scanAnimator.start();
    }
}
