/*
 * Static one-call wrappers around Android platform APIs for notification channels, notification
 * builders, text layout, job constraints, sockets, foreground services, broadcast receivers and
 * process waiting. Each passes its arguments straight to the platform call, and some add fixed
 * constants such as channel ids, importance, a permission or flags.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.StaticLayout;

import com.brivetia.ralsavo.service.ProxyOnlyService;
import com.brivetia.ralsavo.service.RalsaVoService;
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService;

import java.io.FileDescriptor;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

public abstract class AndroidApiHelper {
    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void disableChannelSound(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void setPrivateLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(1);
    }

    public static NotificationChannel createSilentChannel(String str) {
        // IMPORTANCE_LOW is passed unchanged. The id is the same one that
        // buildProxySilentNotification uses, so proxy notifications land on this channel.
        return new NotificationChannel("ralsavo_proxy_silent", str, NotificationManager.IMPORTANCE_LOW);
    }

    public static Notification.Builder buildProxySilentNotification(ProxyOnlyService proxyOnlyService) {
        return new Notification.Builder(proxyOnlyService, "ralsavo_proxy_silent");
    }

    public static Notification.Builder buildVpnSilentNotification(RalsaVoService ralsaVoService) {
        // This builder names a different channel id from the one createSilentChannel creates, so
        // that channel has to exist before the notification is posted.
        return new Notification.Builder(ralsaVoService, "ralsavo_vpn_service_silent");
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void doNothing() {
    }

    // Socket option 36 at SOL_SOCKET level (SO_MARK on Linux)
    public static void setReusePort(FileDescriptor fileDescriptor, int i) throws ErrnoException {
        // The option value i is passed through unchanged; a refusal by the kernel surfaces as
        // ErrnoException.
        Os.setsockoptInt(fileDescriptor, OsConstants.SOL_SOCKET, 36, i);
    }

    public static void startForegroundCompat(RalsaVoService ralsaVoService, Intent intent) {
        // A service started this way must call startForeground soon afterwards, or the system
        // stops it.
        ralsaVoService.startForegroundService(intent);
    }

    public static void registerPackageRemovedReceiver(Context context, PackageRemovedReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Only senders holding the BROADCAST_PACKAGE_REMOVED permission can reach the receiver.
        // The null scheduler means onReceive runs on the main thread, and flag 4 is passed as
        // given.
        context.registerReceiver(broadcastReceiver, intentFilter, "android.permission.BROADCAST_PACKAGE_REMOVED", null, 4);
    }

    public static void registerRootReceiver(RootTransparentForegroundService rootTransparentForegroundService, RootServiceReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Identical to registerRootFilteredReceiver: no permission, the default scheduler and flag
        // 4.
        rootTransparentForegroundService.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerRootFilteredReceiver(RootTransparentForegroundService rootTransparentForegroundService, RootServiceReceiver broadcastReceiver, IntentFilter intentFilter) {
        rootTransparentForegroundService.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void checkPathType(Object obj) {
        // The cast throws ClassCastException for anything other than a Path or null; nothing else
        // happens.
        Path path = (Path) obj;
    }

    public static boolean waitForProcess(Process process) throws InterruptedException {
        // Waits at most 100 ms. A false result means the process was still running, and an
        // interruption raises InterruptedException.
        return process.waitFor(100L, TimeUnit.MILLISECONDS);
    }
}
