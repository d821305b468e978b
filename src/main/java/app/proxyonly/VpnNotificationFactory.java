/*
 * Every method except noOp calls Android classes or methods added in API level 26, so each needs
 * API 26 or higher at runtime. Builders and channel factories share two ids: ralsavo_proxy_silent
 * for ProxyOnlyService, and ralsavo_vpn_service_silent for RalsaVoService and ServiceHost.
 */
package app.proxyonly;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.brivetia.ralsavo.service.ProxyOnlyService;
import com.brivetia.ralsavo.service.RalsaVoService;
import com.brivetia.ralsavo.service.VpnTileService;

// Small platform helpers for notifications, color spaces and foreground service starts.
public abstract class VpnNotificationFactory {

    public static int linearExtendedSrgbOrdinal() {
        // Ordinals follow the declaration order of ColorSpace.Named, so they identify a named
        // color space only against the same platform enum.
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static void setVpnChannelDescription(NotificationChannel channel) {
        channel.setDescription("VPN Service Notification");
    }

    public static int displayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static Notification.Builder createProxyNotificationBuilder(ProxyOnlyService service) {
        // The id must match the channel from createProxyChannel, or notifications posted through
        // this builder are not shown when the app targets API 26 or higher.
        return new Notification.Builder(service, "ralsavo_proxy_silent");
    }

    public static Notification.Builder createServiceNotificationBuilder(RalsaVoService service) {
        return new Notification.Builder(service, "ralsavo_vpn_service_silent");
    }

    public static Notification.Builder createNetworkHostNotificationBuilder(ServiceHost host) {
        return new Notification.Builder(host, "ralsavo_vpn_service_silent");
    }

    public static NotificationChannel createProxyChannel() {
        return new NotificationChannel("ralsavo_proxy_silent", "RalsaVo Proxy", NotificationManager.IMPORTANCE_LOW);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace space) {
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is not
        // positive.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, space);
    }

    public static void noOp() {}

    public static void disableChannelSound(NotificationChannel channel) {
        // Channel sound only takes effect if it is set before the channel is registered with
        // NotificationManager.
        channel.setSound(null, null);
    }

    /**
     * Removes "ralsavo_vpn" only. The live channel "ralsavo_vpn_service_silent" must not be
     * deleted here.
     */
    public static void deleteLegacyVpnChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("ralsavo_vpn");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the public colorMode field, changing the passed configuration in place.
        configuration.colorMode = colorMode;
    }

    public static void startTileForegroundService(VpnTileService service, Intent intent) {
        // The started service must call startForeground within the platform's time limit, or the
        // platform stops it with an error.
        service.startForegroundService(intent);
    }

    public static void startHostForegroundService(ProxyOnlyService service, Intent intent) {
        service.startForegroundService(intent);
    }

    public static int extendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static NotificationChannel createVpnChannel() {
        // Uses the same id as createServiceNotificationBuilder and
        // createNetworkHostNotificationBuilder; low importance means the channel makes no sound.
        return new NotificationChannel("ralsavo_vpn_service_silent", "KunBox VPN", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setPublicLockscreenVisibility(NotificationChannel channel) {
        // 1 is Notification.VISIBILITY_PUBLIC, which shows the full notification content on the
        // lock screen.
        channel.setLockscreenVisibility(1);
    }

    /**
     * Deletes "ralsavo_vpn_service", which differs from the active "_silent" id.
     */
    public static void deleteVpnServiceChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("ralsavo_vpn_service");
    }
}
