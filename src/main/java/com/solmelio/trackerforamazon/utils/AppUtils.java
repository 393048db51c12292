/*
 * Static helpers shared across the app. scheduleNotifications arms or cancels a repeating
 * AlarmManager broadcast to NotificationReceiver, and isNotificationScheduled tests for it through
 * the same PendingIntent; showNotification posts the alert itself. createItemIntent and
 * itemFromIntent carry an AmazonItem through intent extras to ItemActivity and back. The remaining
 * methods build custom tab and share intents, map an AmazonDomain to its web service host and
 * associate tag, map a site suffix code to an AmazonDomain, and read the installed version name
 * and code.
 */
package com.solmelio.trackerforamazon.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.solmelio.trackerforamazon.AppConfig;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.activities.ItemActivity;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.receivers.NotificationReceiver;

/**
 * Utils
 */
public class AppUtils {

    // Start / Stop notifications
    public static void scheduleNotifications(final Context context, final Boolean active) {
        // scheduleNotifications and isNotificationScheduled both build this receiver intent with
        // request code 0; the two must stay identical for the check to find the alarm's
        // PendingIntent.
        Intent notifyIntent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (active) {
            // Hours to milliseconds: 6 hours gives 6 × 3,600,000 = 21,600,000 ms.
            long interval = AppConfig.notificationIntervalHours * 60 * 60 * 1000;
            // Starting at the current elapsed time fires the first broadcast at once; the elapsed
            // clock keeps counting in deep sleep and the wakeup type wakes the device to deliver
            // it.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), interval, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
            // Cancelling the PendingIntent too, not just the alarm, makes the FLAG_NO_CREATE
            // lookup in isNotificationScheduled return null afterwards.
            pendingIntent.cancel();
        }
    }

    // Shows a notification with custom params
    public static void showNotification(final Context context, final Intent customNotifyIntent,
                                        final Intent customLaunchIntent, final String title,
                                        final String message) {

        customNotifyIntent.putExtra("title", title);
        customNotifyIntent.putExtra("message", message);

        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with request code 0, so a tap
        // delivers the extras of this launch intent, not stale ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, customLaunchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(message);
        NotificationCompat.BigPictureStyle largeImageStyle = new NotificationCompat.BigPictureStyle()
                .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_on)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(bigTextStyle)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setShowWhen(true)
                .setStyle(largeImageStyle);

        android.app.Notification notification = notificationBuilder.build();
        // A fixed ID of 0 means each new notification replaces the one before.
        notificationManager.notify(0, notification);
    }

    // Returns true if notifications have been scheduled
    public static Boolean isNotificationScheduled(final Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null without creating one,
        // so checking does not itself schedule anything.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE) != null;
    }

    /**
     * Writes each AmazonItem field under its own key; itemFromIntent reads the same keys, so a key
     * renamed in one must be renamed in the other. Rating is not carried.
     */
    public static Intent createItemIntent(final Context context, final AmazonItem item) {
        Intent intent = new Intent(context, ItemActivity.class);
        intent.putExtra("item_id", item.getId());
        intent.putExtra("item_name", item.getName());
        intent.putExtra("item_url", item.getItemUrl());
        intent.putExtra("item_image", item.getImageUrl());
        intent.putExtra("item_currency", item.getCurrency());
        // Price and premium are boxed, so they resolve to the Serializable putExtra overload and
        // travel as Double and Boolean objects.
        intent.putExtra("item_price", item.getPrice());
        intent.putExtra("item_premium", item.getPremium());
        return intent;
    }

    public static AmazonItem itemFromIntent(final Intent intent) {
        // The intent must carry extras, as one from createItemIntent does; getExtras returns null
        // otherwise and this line throws.
        String id = intent.getExtras().getString("item_id");
        String name = intent.getExtras().getString("item_name");
        String url = intent.getExtras().getString("item_url");
        String image = intent.getExtras().getString("item_image");
        String currency = intent.getExtras().getString("item_currency");
        // A missing or null price reads back as 0.0, and premium below as false, so nulls do not
        // survive the round trip.
        Double price = intent.getExtras().getDouble("item_price");
        Boolean premium = intent.getExtras().getBoolean("item_premium");
        return new AmazonItem(id, name, url, image, currency, price, premium);
    }

    // Builds an intent with the app color and custom start and exit animations
    public static CustomTabsIntent buildCustomTabsIntent(final Context context) {
        // Tabs use the accent colour, pop animations on open and slide animations on close.
        return new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setStartAnimations(context, R.anim.pop_in, R.anim.pop_out)
                .setExitAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left).build();
    }

    // Creates a share plain text intent
    public static Intent createShareIntent(final Context context, final AmazonItem item) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // NEW_TASK lets the intent start from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The share_subject format receives name, currency and price in that order.
        i.putExtra(Intent.EXTRA_SUBJECT, String.format(
                context.getResources().getString(R.string.share_subject),
                item.getName(), item.getCurrency(), item.getPrice()));
        i.putExtra(Intent.EXTRA_TEXT, item.getItemUrl());
        return i;
    }

    /**
     * Maps a marketplace to its web service host; US and any other unlisted value take the default
     * .com host.
     */
    public static String getWebServiceHost(final AmazonDomain domain) {
        String webServiceHost;
        switch (domain) {
            case ES:
                webServiceHost = "webservices.amazon.es";
                break;
            case CO_UK:
                webServiceHost = "webservices.amazon.co.uk";
                break;
            case DE:
                webServiceHost = "webservices.amazon.de";
                break;
            case FR:
                webServiceHost = "webservices.amazon.fr";
                break;
            case IT:
                webServiceHost = "webservices.amazon.it";
                break;
            case COM_AU:
                webServiceHost = "webservices.amazon.com.au";
                break;
            case CA:
                webServiceHost = "webservices.amazon.ca";
                break;
            case CN:
                webServiceHost = "webservices.amazon.cn";
                break;
            case IN:
                webServiceHost = "webservices.amazon.in";
                break;
            case CO_JP:
                webServiceHost = "webservices.amazon.co.jp";
                break;
            case COM_MX:
                webServiceHost = "webservices.amazon.com.mx";
                break;
            case COM_BR:
                webServiceHost = "webservices.amazon.com.br";
                break;
            default:
                webServiceHost = "webservices.amazon.com";
                break;
        }
        return webServiceHost;
    }

    /**
     * Per-marketplace associate tag: ES, DE and FR have their own, US uses the default branch, and
     * every other marketplace gets an empty string here that the check below turns into the US
     * tag; for example IT ends up with the US tag.
     */
    public static String getAssociateTag(final AmazonDomain domain) {
        String associateTag;
        switch (domain) {
            case ES:
                associateTag = "YOUR_ASSOCIATE_TAG_ES";
                break;
            case CO_UK:
                associateTag = "";
                break;
            case DE:
                associateTag = "YOUR_ASSOCIATE_TAG_DE";
                break;
            case FR:
                associateTag = "YOUR_ASSOCIATE_TAG_FR";
                break;
            case IT:
                associateTag = "";
                break;
            case COM_AU:
                associateTag = "";
                break;
            case CA:
                associateTag = "";
                break;
            case CN:
                associateTag = "";
                break;
            case IN:
                associateTag = "";
                break;
            case CO_JP:
                associateTag = "";
                break;
            case COM_MX:
                associateTag = "";
                break;
            case COM_BR:
                associateTag = "";
                break;
            default:
                associateTag = "YOUR_ASSOCIATE_TAG_US";
                break;
        }
        // Domains without a tag use the default one
        if (associateTag.isEmpty()) {
            associateTag = "YOUR_ASSOCIATE_TAG_US";
        }
        return associateTag;
    }

    /**
     * Turns a site suffix code such as "co.uk" or "com.mx" into its AmazonDomain; any code not
     * listed, including "com", gives US, and a null code throws, as a switch on a String does.
     */
    public static AmazonDomain domainFromCode(final String code) {
        AmazonDomain domain;
        switch (code) {
            case "es":
                domain = AmazonDomain.ES;
                break;
            case "co.uk":
                domain = AmazonDomain.CO_UK;
                break;
            case "fr":
                domain = AmazonDomain.FR;
                break;
            case "it":
                domain = AmazonDomain.IT;
                break;
            case "de":
                domain = AmazonDomain.DE;
                break;
            case "com.au":
                domain = AmazonDomain.COM_AU;
                break;
            case "ca":
                domain = AmazonDomain.CA;
                break;
            case "cn":
                domain = AmazonDomain.CN;
                break;
            case "in":
                domain = AmazonDomain.IN;
                break;
            case "co.jp":
                domain = AmazonDomain.CO_JP;
                break;
            case "com.mx":
                domain = AmazonDomain.COM_MX;
                break;
            case "com.br":
                domain = AmazonDomain.COM_BR;
                break;
            default:
                domain = AmazonDomain.US;
                break;
        }
        return domain;
    }

    public static String getVersionName(final Context context) {
        String versionName = "0.0.0.0";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(final Context context) {
        // Same pattern as getVersionName, falling back to 0.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
