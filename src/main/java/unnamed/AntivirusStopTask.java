package unnamed;

import com.gmiles.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity;

/** Ends the virus scan screen once its animation is over, unless it is already finishing. */
public class AntivirusStopTask implements Runnable {
    private final NewAntivirusActivity activity;

    public AntivirusStopTask(NewAntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
