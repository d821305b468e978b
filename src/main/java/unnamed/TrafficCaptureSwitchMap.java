/*
 * Maps each TrafficCaptureMode ordinal to a case number: VPN 1, ROOT_TRANSPARENT 2 and PROXY_ONLY
 * 3, with 0 for unlisted constants. A NoSuchFieldError for a missing constant is caught, so
 * initialization still finishes.
 */
package unnamed;

import com.brivetia.ralsavo.model.TrafficCaptureMode;

public abstract class TrafficCaptureSwitchMap {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$TrafficCaptureMode;

    static {
        int[] modes = new int[TrafficCaptureMode.values().length];
        try {
            modes[TrafficCaptureMode.VPN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrafficCaptureMode.ROOT_TRANSPARENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrafficCaptureMode.PROXY_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$TrafficCaptureMode = modes;
    }
}
