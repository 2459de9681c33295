/*
 * Covers screens outside the main flows; each test starts its activity directly or through the one
 * tap that reaches it. Help is checked through the ViewPager inside its XBanner, and the privacy
 * and web pages through the asset their WebView last loaded. IDCardActivity is checked through its
 * camera and gallery paths, with the recogniser's outcome read from dialog texts. NoPathProvider
 * serves the gallery path a picture URI that has no file path. TouSuMuDiActivity and
 * TouSuXuZhiPopupView are driven by hand to check which row opens the complaint form and that
 * agreeing needs the checkbox.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ForgetPasswordActivity;
import com.dradarel.massforjiangsu2021.activity.HelpActivity;
import com.dradarel.massforjiangsu2021.activity.IDCardActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuFormActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuMuDiActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailWebActivity;
import com.dradarel.massforjiangsu2021.activity.YinSiActivity;
import com.dradarel.massforjiangsu2021.view.TouSuXuZhiPopupView;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.androidx.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.stream.IntStream;

/**
 * The remaining screens. Help (使用帮助, from the home page) as a banner of the help pages; the
 * privacy page (from the login screen's link) and XfjDetailWebActivity load their asset pages. The
 * screens nothing in the app opens: ForgetPasswordActivity, IDCardActivity (ID-card OCR),
 * TouSuMuDiActivity (purposes, the first opens the complaint form) and TouSuXuZhiPopupView.
 */
public class RemainingScreensTest extends CentreTest {

    @Test
    public void helpShowsTheHelpPagesAsBanner() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView tiles = main.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView);
        // Tile 3 of the home page's grid is the help entry.
        tapRow(tiles, 3);
        HelpActivity help = next(main, HelpActivity.class);
        // The XBanner's first child is the ViewPager that holds the help pages.
        ViewPager pages = (ViewPager) ((XBanner) help.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(11, pages.getAdapter().getCount());
        // Moves to the last of the 11 pages and lets the main looper run so that page gets built.
        pages.setCurrentItem(10);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager keeps only the pages near the current one, and not in position order, so any
        // child showing help_11 is enough.
        assertTrue(IntStream.range(0, pages.getChildCount()).anyMatch(i -> R.mipmap.help_11
                == shadowOf(((ImageView) pages.getChildAt(i)).getDrawable()).getCreatedFromResId()));
    }

    @Test
    public void pagesShowTheirContent() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, null);
        // The forget-password screen only has to inflate one content view.
        assertEquals(1, ((ViewGroup) forget.findViewById(android.R.id.content)).getChildCount());
        LoginActivity login = start(LoginActivity.class, null);
        TextView agreement = login.findViewById(R.id.checkboxTextView);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        YinSiActivity privacy = next(login, YinSiActivity.class);
        assertEquals("mzsm.html", loadedAsset(privacy.findViewById(R.id.webView)));

        // Started without extras, the screen must still load its asset page.
        XfjDetailWebActivity web = start(XfjDetailWebActivity.class, null);
        assertEquals("镇江隐私政策.html", loadedAsset(web.findViewById(R.id.webView)));
    }

    @Test
    public void idCardFrontPhotoIsReadAndShown() throws IOException {
        IDCardActivity screen = start(IDCardActivity.class, null);
        click(screen.findViewById(R.id.id_card_front_button));
        // The front button opens the OCR camera; the picked photo is then handed back to the
        // ID-card screen.
        CameraActivity camera = opened(screen, CameraActivity.class);
        // photo(...) is given name, number and address lines, and the dialog is then expected to
        // show the name and number.
        pick(camera, photo("card.png", "name=李四\nidNumber=320102199001011234\naddress=江苏省南京市玄武区中山路2号"));
        back(screen, camera);
        waitFor(() -> dialogTexts().contains("name=李四, idNumber=320102199001011234"));
    }

    @Test
    public void idCardBackFromGalleryAsksPermissionThenShowsTheRecogniserError() throws IOException {
        IDCardActivity screen = start(IDCardActivity.class, null);
        click(screen.findViewById(R.id.gallery_button_back));
        // no picker yet: the permission is asked for (request 1000)
        assertEquals(1000, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.gallery_button_back));
        // A picture with no card data makes the recogniser fail, and its message is shown in a
        // dialog.
        pick(screen, photo("blank.png", null));
        waitFor(() -> dialogTexts().contains("身份证识别失败：未识别到身份证信息"));
    }

    /** A picture from a provider that gives no file path: the URI's own path goes to the recogniser. */
    @Test
    public void idCardFromAProviderWithoutAPathShowsTheRecogniserError() {
        // Registers the provider under the authority photos, which the content URI below uses.
        Robolectric.setupContentProvider(NoPathProvider.class, "photos");
        IDCardActivity screen = start(IDCardActivity.class, null);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.gallery_button_back));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker's result is answered by hand with the provider's URI, since there is no file
        // to pick.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/card")));
        waitFor(() -> dialogTexts().contains("身份证识别失败"));
    }

    /** Answers every query with one row that holds only a display name. */
    public static class NoPathProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the display-name column and no data column, so no file path can
            // be read from it.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"card.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports every URI as a PNG picture.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes have no effect here: insert gives no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void purposesListAndTheFirstOpensTheComplaintForm() {
        TouSuMuDiActivity screen = start(TouSuMuDiActivity.class, null);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("要求解决某事\n不同意某处理决定\n反映某单位某人违法违纪问题"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows 1 and 2 must start nothing; only row 0 leads on.
        tapRow(list, 1);
        tapRow(list, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        tapRow(list, 0);
        TouSuFormActivity form = next(screen, TouSuFormActivity.class);
        // The form opened from the purposes list carries no case number yet.
        assertEquals("", form.xfjbh);
    }

    @Test
    public void noticePopupShowsItsPageAndReportsAgreement() {
        TouSuMuDiActivity host = start(TouSuMuDiActivity.class, null);
        TouSuXuZhiPopupView popup = new TouSuXuZhiPopupView(host, "xfxz.html");
        // A one-element array lets the lambda record the agreement, since a lambda cannot assign a
        // local variable.
        boolean[] agreed = {false};
        popup.event = () -> agreed[0] = true;
        new XPopup.Builder(host).asCustom(popup).show();
        assertTrue(texts(popup).contains("投诉须知"));
        assertEquals("xfxz.html", loadedAsset(popup.webView));

        // With the checkbox not ticked, agreeing neither runs the event nor dismisses the popup.
        click(popup.agreeBtn);
        assertFalse(agreed[0]);
        click(popup.checkbox);
        click(popup.agreeBtn);
        assertTrue(agreed[0]);
        // After agreement the popup is no longer shown.
        assertFalse(popup.isShown());
    }
}
