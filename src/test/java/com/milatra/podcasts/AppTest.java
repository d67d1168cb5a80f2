/*
 * Starts the app under Robolectric and checks each component only by what mono.android's Runtime
 * and TypeManager log under the tag "monodroid". Receivers and job callbacks must log their
 * managed type, handler and arguments. The file provider must serve a file and log its activation
 * with the paths resource id. AudioServiceBase must log its registration. ShadowLog also holds
 * lines logged while the app started, so the helpers search the whole log rather than the last
 * line.
 */
package com.milatra.podcasts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.milatra.podcasts.BroadcastReceivers.DisplayToastBroadcastReceiver;
import com.milatra.podcasts.BroadcastReceivers.PlayEpisodeBroadcastReceiver;
import com.milatra.podcasts.JobSchedulersServices.BackgroundUpdateJobService;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rensabex.AudioServiceBase;
import velrera.BecomingNoisyReceiver;
import velrera.DownloadServiceBroadcastReceiver;
import velrera.FileContentProvider;
import velrera.NotificationBroadcastReceiver;

/** Boots the app from its manifest and drives each of its components into the runtime. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Must equal the authority the app's FileProvider is registered under; the expected URI below
     * embeds it too.
     */
    private static final String AUTHORITY = "com.milatra.podcasts.fileprovider";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns messages only, in logged order, re-read on each call, so it includes everything
     * logged up to that point.
     */
    private static List<String> runtimeLog() {
        return ShadowLog.getLogsForTag("monodroid").stream().map(entry -> entry.msg).collect(Collectors.toList());
    }

    private static String lineStarting(String prefix) {
        // When no line matches, this fallback text does not end with the suffix checked
        // afterwards, so that assertion fails and prints it as its message.
        return runtimeLog().stream().filter(line -> line.startsWith(prefix)).findFirst().orElse(prefix + " never reached the runtime");
    }

    @Test
    public void eachReceiverHandsItsBroadcastToItsManagedType() {
        // Each key is the managed type its receiver should report; insertion order keeps the send
        // order fixed.
        Map<String, Intent> sent = new LinkedHashMap<>();
        sent.put("Podcasts.Droid.Infra.DisplayToastBroadcastReceiver", new Intent(context, DisplayToastBroadcastReceiver.class).putExtra("text", "Downloaded"));
        sent.put("Podcasts.Droid.Infra.PlayEpisodeBroadcastReceiver", new Intent(context, PlayEpisodeBroadcastReceiver.class).putExtra("episode", 12));
        // This intent has no component, so it reaches its receiver only through an intent filter
        // that matches the action.
        sent.put("Podcasts.Droid.Infra.BecomingNoisyReceiver", new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        sent.put("Podcasts.Droid.Infra.DownloadServiceBroadcastReceiver", new Intent(context, DownloadServiceBroadcastReceiver.class).setAction("download"));
        sent.put("Podcasts.Droid.Infra.NotificationBroadcastReceiver", new Intent(context, NotificationBroadcastReceiver.class).setAction("pause"));
        for (Map.Entry<String, Intent> broadcast : sent.entrySet()) {
            context.sendBroadcast(broadcast.getValue());
            // Runs the pending onReceive before the log is searched.
            shadowOf(Looper.getMainLooper()).idle();
            String line = lineStarting(broadcast.getKey() + ", Podcasts.Droid GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler [");
            // Runtime.call logs the args array with Arrays.toString. The handler name lists
            // Context then Intent, so the line ends with ", " plus the intent's toString plus "]".
            assertTrue(line, line.endsWith(", " + broadcast.getValue() + "]"));
        }
    }

    @Test
    public void jobServiceHandsStartAndStopToTheirHandlers() {
        BackgroundUpdateJobService service = Robolectric.buildService(BackgroundUpdateJobService.class).create().get();
        // Only this object's toString is compared, inside the brackets of each logged line.
        JobParameters params = new JobParameters(null, "updates", 7, new PersistableBundle(), new Bundle(), null, 0, false, false, false, null, null, null);
        service.onStartJob(params);
        service.onStopJob(params);
        String type = "com.milatra.podcasts.JobSchedulersServices.BackgroundUpdateJobService, Podcasts.Droid ";
        List<String> log = runtimeLog();
        assertTrue(log.toString(), log.contains(type + "GetOnStartJob_Landroid_app_job_JobParameters_Handler [" + params + "]"));
        assertTrue(log.toString(), log.contains(type + "GetOnStopJob_Landroid_app_job_JobParameters_Handler [" + params + "]"));
    }

    @Test
    public void providerServesFilesFromTheFilesDirectory() throws Exception {
        byte[] bytes = "episode audio".getBytes(StandardCharsets.UTF_8);
        File file = new File(context.getFilesDir(), "episode.mp3");
        Files.write(file.toPath(), bytes);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        // Pins the name that the paths resource gives the files directory.
        assertEquals("content://" + AUTHORITY + "/files/episode.mp3", uri.toString());
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("episode.mp3", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // 13, the UTF-8 length of "episode audio".
            assertEquals(bytes.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // The constructor that takes the paths resource by id, as the managed side builds it.
        int paths = context.getResources().getIdentifier("file_paths", "xml", context.getPackageName());
        // TypeManager.Activate logs the args array, so the Activate line checked below ends with
        // this id in brackets.
        FileContentProvider provider = new FileContentProvider(paths);
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // FileProvider.attachInfo throws SecurityException unless grantUriPermissions is true and
        // the provider is not exported.
        info.grantUriPermissions = true;
        provider.attachInfo(context, info);
        assertTrue(runtimeLog().contains("Activate Podcasts.Droid.Infra.FileContentProvider, Podcasts.Droid (System.Int32, System.Private.CoreLib) [" + paths + "]"));
        // With SIZE as the only projected column, the size is column 0.
        try (Cursor cursor = provider.query(uri, new String[] {OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(bytes.length, cursor.getLong(0));
        }
    }

    @Test
    public void audioServiceBaseRegistersWhenLoadedAndSubclassesActivateThemselves() {
        ShadowLog.clear(); // the manifest's receivers were activated as the app started
        // Both overrides exist only so the anonymous subclass can be built; their bodies never
        // run. The register line checked below must show up after the clear.
        new AudioServiceBase() {
            @Override
            public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                return null;
            }

            @Override
            public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
            }
        };
        new BecomingNoisyReceiver() {
        };
        List<String> log = runtimeLog();
        assertTrue(log.toString(), log.contains("register Podcasts.Services.AudioServiceBase, Podcasts.Droid for rensabex.AudioServiceBase"));
        // Neither anonymous subclass may log an Activate line.
        assertTrue(log.toString(), log.stream().noneMatch(line -> line.startsWith("Activate")));
    }
}
