package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.zxing.camera.CameraManager;

import hotelstub.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the guest-account tests: screens started by their intents, their dialogs, the
 * scanner's picture, the stand-in's tables.
 */
public abstract class AccountTestBase extends HostTestBase {

    /** Keeps the test before from making this one's first click a double tap. */
    @Before
    public void apart() {
        idle(600);
    }

    /**
     * Extras come as key, value pairs. Integer values go in as int extras. Any other value is cast
     * to String, so another type throws ClassCastException, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The view with this id in the latest shown dialog that has one. */
    static View v(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog backwards and skips dismissed ones, so a closed dialog
        // with the same id does not answer.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that are no longer showing add nothing.
            out.append(d.isShowing() ? texts(d.getWindow().getDecorView()) : "");
        }
        return out.toString();
    }

    static void click(View view) {
        view.performClick();
        // The 600 ms lets the answer arrive and keeps the next click from counting as a double tap
        // of this one.
        idle(600);
    }

    static void tap(int id) {
        click(v(id));
    }

    static void type(int id, String text) {
        ((EditText) v(id)).setText(text);
    }

    static void pick(int id, String text) {
        pick((Spinner) v(id), text);
    }

    /** Picks the entry that starts with the text, once the spinner is filled. */
    static void pick(Spinner spinner, String text) {
        // Spinners fill only when the server answers. Without the wait an empty spinner would end
        // in "no ...".
        waitUntil(() -> spinner.getCount() > 0);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Prefix match, and the first matching entry wins.
            if (spinner.getItemAtPosition(i).toString().startsWith(text)) {
                spinner.setSelection(i);
                // Lets the selection listener run.
                idle(10);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static void toast(String text) {
        // Passes at once if the latest toast already has this text, even one from an earlier step.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(10);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A field of the stand-in's row whose key field has the value. */
    String get(String table, String key, Object value, String field) {
        // The value is compared in its string form, so int ids can be passed.
        return StubServer.find(server.table(table), key, String.valueOf(value)).get(field).getAsString();
    }

    /** The list inside a pull-to-refresh list. */
    static ListView inner(View pullList) {
        // Relies on the layout: the second child is a group whose first child is the ListView.
        return (ListView) ((ViewGroup) ((ViewGroup) pullList).getChildAt(1)).getChildAt(0);
    }

    /** A row of the list as its adapter makes it. */
    static View item(ListView list, int position) {
        // A null convert view makes a fresh row each call, not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Runs the screen that the activity opened, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be run
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Puts a picture of the code before the camera. */
    static void camera(String code) throws Exception {
        // Draws a 200×200 QR code: black where a module is set, white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File frame = File.createTempFile("frame", ".png");
        ImageIO.write(image, "png", frame);
        CameraManager.setFrameFile(frame);
    }

    /** The scanner that the activity opened reads the camera and hands the code back. */
    static void scan(Activity from) {
        // peek leaves the intent queued for next() below. The request intent is kept so the result
        // can be handed back against it.
        Intent open = shadowOf(from).peekNextStartedActivityForResult().intent;
        CaptureActivity capture = next(from, CaptureActivity.class);
        shadowOf(from).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Clears the frame so later camera use does not see this code.
        CameraManager.setFrameFile(null);
    }

    /** Account handling of the master, once its masters and pages are there. */
    static AccountDealActivity deal(int masterId) {
        AccountDealActivity a = start(AccountDealActivity.class, "masterId", masterId);
        // The screen is used only once its fragment view exists, the settle button is enabled, the
        // master list has rows and the master info is loaded.
        waitUntil(() -> a.validFragment != null && a.validFragment.getView() != null && a.btnSettle.isEnabled()
                && a.accountMasterAdapter.getCount() > 0 && a.masterInfo.getStr_InterType() != null);
        return a;
    }

    static ListView accounts(AccountDealActivity a) {
        return a.validFragment.getView().findViewById(R.id.lv_account);
    }

    /** The position of the account in the valid list, -1 when it is not there. */
    static int position(AccountDealActivity a, int accId) {
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (((AccountInfo) list.getItemAtPosition(i)).getIngAccId() == accId) {
                return i;
            }
        }
        return -1;
    }

    /** Ticks the account's box in the valid list. */
    static void choose(AccountDealActivity a, int accId) {
        waitUntil(() -> position(a, accId) >= 0);
        // The position is looked up again after the wait. The checkbox is on a fresh row from the
        // adapter.
        item(accounts(a), position(a, accId)).findViewById(R.id.checkbox).performClick();
    }

    /** Opens the "more" dialog and taps one of its buttons. */
    static void more(AccountDealActivity a, int button) {
        click(a.btnother);
        tap(button);
    }
}
