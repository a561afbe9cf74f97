package unnamed;

/** The data of one loaded ad: its eCPM. */
public class AdDataBean {
    private final double ecpm;

    public AdDataBean(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }
}
