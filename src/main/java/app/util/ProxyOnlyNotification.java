package app.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.brivetia.ralsavo.MainActivity;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.service.ProxyOnlyService;

import app.proxyonly.VpnNotificationFactory;

/**
 * The proxy-only service's notification: AppUtils.n of the first commit, built here because AppUtils.java
 * (an R8 holder of statics nothing declares) stays out of the build.
 */
public final class ProxyOnlyNotification {
	private ProxyOnlyNotification() {
	}

	/**
	 * The notification is ongoing and reopens MainActivity when tapped; its title is the app's name.
	 */
	public static Notification n(ProxyOnlyService proxyOnlyService) {
		Intent intent = new Intent(proxyOnlyService, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent activity = PendingIntent.getActivity(proxyOnlyService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// From API 26 a notification must belong to a channel, so the builder comes from
		// VpnNotificationFactory. Older versions use the plain builder.
		if (Build.VERSION.SDK_INT >= 26) {
			return VpnNotificationFactory.createProxyNotificationBuilder(proxyOnlyService).setContentTitle(proxyOnlyService.getString(R.string.app_name)).setContentText("Proxy-only running").setSmallIcon(R.drawable.ic_notification).setContentIntent(activity).setOngoing(true).build();
		}
		return new Notification.Builder(proxyOnlyService).setContentTitle(proxyOnlyService.getString(R.string.app_name)).setContentText("Proxy-only running").setSmallIcon(R.drawable.ic_notification).setContentIntent(activity).setOngoing(true).build();
	}
}
