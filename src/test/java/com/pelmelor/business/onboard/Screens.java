package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;
import com.google.android.material.navigation.NavigationView;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the onboarding tests do as the user and the phone: open a screen from the home drawer, read
 * and close the app's message dialogs, answer questions, pick list rows, let time pass, and play
 * the camera app for ShowLocationOnImage.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Call in each test's set-up, after Device.allowed(): FileProvider forgets the folders of an
     * earlier test (it keeps them in a static map, while Robolectric gives each test new folders).
     */
    static void setUp() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the agent in, opens the home (which loads the master lists) and taps the drawer item. */
    static Intent fromDrawer(int item) {
        Intent intent = Session.signIn(Session.AGENT);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        Session.await(() -> !SharedPref.getCacheData(home, "allstates").isEmpty());
        NavigationView drawer = home.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(item, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The Nav_activity screen the drawer item opens, with its fragment shown (it comes 50 ms later). */
    static Nav_activity navFromDrawer(int item) {
        Intent next = fromDrawer(item);
        assertEquals(Nav_activity.class.getName(), next.getComponent().getClassName());
        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, next).setup().get();
        later();
        return nav;
    }

    /** The row at that position of a list, scrolled into view (rows of these screens are tall). */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        passUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets time pass half a second at a time (delayed steps of a screen) until the condition holds. */
    static void passUntil(BooleanSupplier condition) {
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Session.await(condition);
    }

    /** Lets a couple of seconds pass (debounced buttons, delayed screens). */
    static void later() {
        Device.later();
        Session.await(() -> true);
    }

    /** The text of the newest shown message dialog (AppHelper.alertDialog) that contains part, or null. */
    static String message(String part) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            TextView msg = d.findViewById(R.id.txt_msg);
            if (d.isShowing() && msg != null && msg.getText().toString().contains(part)) return msg.getText().toString();
        }
        return null;
    }

    /** The texts of the message dialogs shown so far, oldest first. */
    static List<String> messages() {
        List<String> all = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.txt_msg);
            if (msg != null) all.add((d.isShowing() ? "" : "(closed) ") + msg.getText());
        }
        return all;
    }

    /** Waits for a message dialog with part in it and closes it with its OK button. */
    static String acknowledge(String part) {
        try {
            Session.await(() -> message(part) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no message with \"" + part + "\"; shown: " + messages() + "; last toast: "
                    + ShadowToast.getTextOfLatestToast(), e);
        }
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            TextView msg = d.findViewById(R.id.txt_msg);
            if (d.isShowing() && msg != null && msg.getText().toString().contains(part)) {
                String text = msg.getText().toString();
                d.findViewById(R.id.btn_ok).performClick();
                Session.await(() -> true);
                return text;
            }
        }
        throw new AssertionError("no dialog with " + part);
    }

    /**
     * Where the screen lets the user choose (ShowLocationOnImage's camera-or-gallery list), picks
     * the camera; then plays the camera app as {@link #takePhoto} does.
     */
    static void takePhotoChoosingCamera(Activity activity) {
        Session.await(() -> true);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        if (chooser != null && chooser.isShowing() && shadowOf(chooser).getItems() != null) {
            shadowOf(chooser).clickOnItem(0);
        }
        takePhoto(activity);
    }

    /** Answers the newest question (an AlertDialog such as "is this the PAN?") with its positive button. */
    static String confirm() {
        Session.await(() -> question() != null);
        AlertDialog dialog = question();
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
        return message;
    }

    private static AlertDialog question() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog)
                    && ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /**
     * Plays the camera app: takes the ACTION_IMAGE_CAPTURE the activity started, writes a photo
     * (a JPEG the test makes) to the file the Intent names and answers RESULT_OK.
     */
    static void takePhoto(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric keeps one queue of started activities; screens started before (the drawer's) are skipped
        Session.await(() -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            while (next != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                shadow.getNextStartedActivityForResult();
                next = shadow.peekNextStartedActivityForResult();
            }
            return next != null;
        });
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the Intent's content URI names the file ShowLocationOnImage made in the app's pictures folder
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        assertTrue(photo.getPath(), photo.isFile());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        File pictures = photo.getParentFile();
        int stamped = stampedPhotos(pictures);
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // ShowLocationOnImage stamps a copy on its own thread, then tells the screen on the main one
        Session.await(() -> stampedPhotos(pictures) > stamped);
        try {
            Field executor = ShowLocationOnImage.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get(20, TimeUnit.SECONDS);
        } catch (ReflectiveOperationException | InterruptedException | ExecutionException | TimeoutException e) {
            throw new IllegalStateException(e);
        }
        Session.await(() -> true);
    }

    private static int stampedPhotos(File dir) {
        String[] names = dir.list((d, name) -> name.startsWith("GEO_"));
        return names == null ? 0 : names.length;
    }

    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | 0x40);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return bytes.toByteArray();
    }
}
