/*
 * Runs a backup and then a restore through broadcasts under Robolectric, and checks that the
 * device type preference and one file come back. request sends each intent and idles the main
 * looper, so the broadcast's work finishes before the asserts. The responses are then read back
 * through last.
 */
package com.samsung.systemui.navillera.receiver;

import static com.samsung.systemui.navillera.Signed.app;
import static com.samsung.systemui.navillera.Signed.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.samsung.systemui.navillera.util.PreferenceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class SmartSwitchReceiverTest {
    private final PreferenceWrapper prefs = new PreferenceWrapper(app());

    private static void request(String what, List<Uri> uris) {
        Intent intent = new Intent("com.samsung.android.intent.action.REQUEST_" + what + "_NAVSTAR")
                .putExtra("SOURCE", "src").putExtra("CALLING_PACKAGE", "com.example.mover");
        // uris must not be empty: the first Uri starts the clip and the rest are added as items,
        // so all of them travel in one intent.
        ClipData clip = ClipData.newRawUri("", uris.get(0));
        uris.stream().skip(1).forEach(u -> clip.addItem(new ClipData.Item(u)));
        intent.setClipData(clip);
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        prefs.setDeviceType("tablet");
        File icon = new File(app().getExternalFilesDir(null), "preset1/home.png");
        icon.getParentFile().mkdirs();
        Files.write(icon.toPath(), new byte[] {7, 8});
        Path root = Files.createTempDirectory("ss").resolve("bnr");
        Files.createDirectories(root);

        request("BACKUP", List.of(Uri.fromFile(root.toFile())));
        // -1 is only the default, so a missing RESULT extra fails this check as surely as a
        // non-zero one.
        assertEquals(0, last("RESPONSE_BACKUP_NAVSTAR").getIntExtra("RESULT", -1));
        assertEquals("com.example.mover", last("RESPONSE_BACKUP_NAVSTAR").getPackage());

        // Changing the preference and deleting the file means only the restore can bring back
        // "tablet" and the bytes {7, 8}.
        prefs.setDeviceType("phone");
        icon.delete();
        List<Uri> uris;
        // Files.walk yields root itself and every folder and file under it, each sent as its own
        // Uri; the try block closes the stream.
        try (Stream<Path> s = Files.walk(root)) {
            uris = s.map(p -> Uri.fromFile(p.toFile())).collect(Collectors.toList());
        }
        request("RESTORE", uris);
        assertEquals("tablet", prefs.getDeviceType());
        assertArrayEquals(new byte[] {7, 8}, Files.readAllBytes(icon.toPath()));
        assertEquals(0, last("RESPONSE_RESTORE_NAVSTAR").getIntExtra("RESULT", -1));
        assertTrue(last("RESTORE_PREFERENCES") != null);
    }
}
