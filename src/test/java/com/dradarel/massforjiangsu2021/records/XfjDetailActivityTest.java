/*
 * Checks the complaint detail screen: the base tab (XfjBaseFragment) and the handling tab
 * (XfjBanliFragment), both read from their views once the server's data has arrived. The tests
 * file records and upload files through RecordsTest, then OfficeServer.handle adds handling steps,
 * some with a file attached. open starts the detail screen with the same extras the lists pass.
 * assertDownload taps 下载, confirms, and compares the bytes at the opened URL with the uploaded
 * ones. Logged-in downloads go to file/download with the token; downloads by query code go to
 * file/downloadByCode with an empty token and the code at the end.
 */
package com.dradarel.massforjiangsu2021.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.dradarel.massforjiangsu2021.fragment.XfjBanliFragment;
import com.dradarel.massforjiangsu2021.fragment.XfjBaseFragment;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import officeserver.OfficeServer;

/** 详情: base info, handling steps with their files, and the downloads from both tabs. */
public class XfjDetailActivityTest extends RecordsTest {

    /**
     * The two files have different contents, so fetching the wrong attachment fails the byte
     * comparison.
     */
    static final byte[] PROOF = "%PDF-1.4 照片说明".getBytes(StandardCharsets.UTF_8);
    static final byte[] NOTICE = "%PDF-1.4 受理告知".getBytes(StandardCharsets.UTF_8);

    @Test
    public void showsComplaintAndStepsAndDownloadsTheirFiles() throws Exception {
        String token = logIn("13800000001", "Abc12345");
        String fjid = upload(token, "现场照片说明.pdf", PROOF);
        String xfjbh = file(token, false, "路灯不亮", fjid);
        // The first step attaches the notice file. The second step supplies the result text
        // 路灯已修复。, which the base tab shows as 办理结果.
        OfficeServer.handle(xfjbh, "受理", "<p>已转交玄武区</p>", "江苏省信访局", "南京市玄武区人民政府", null, false, "受理告知书.pdf", NOTICE);
        OfficeServer.handle(xfjbh, "办结", "<p>已修复</p>", "南京市玄武区人民政府", "", "路灯已修复。", true);

        XfjDetailActivity detail = open(xfjbh, "");
        XfjBaseFragment base = fragment(detail, XfjBaseFragment.class);
        // bljgTextView is filled only after the detail has loaded, so it serves as the readiness
        // signal.
        waitFor(() -> base.bljgTextView.getText().length() > 0);
        // The text is taken from the first 江苏 onward to skip the header. The date is read back
        // from the view because the server sets it.
        assertEquals("江苏省南京市玄武区\n\n投诉日期\n" + base.xfjBaseXfrq.getText() + "\n是否公开\n是\n联名人数\n1\n网上直接回复\n否\n"
                + "投诉主题\n路灯不亮\n投诉内容\n路灯不亮，详见材料。\n投诉材料\n现场照片说明.pdf\n下载\n办理结果\n路灯已修复。\n",
                texts(base.getView()).substring(texts(base.getView()).indexOf("江苏")));
        String banli = texts(fragment(detail, XfjBanliFragment.class).getView());
        // Each step shows its name, time, units joined by an arrow, its note with the HTML tags
        // gone, then its files. The closing step has no second unit, so an empty line takes the
        // place of the arrow. (?s) lets . match newlines.
        assertTrue(banli, banli.matches("(?s)受理\n[-0-9 :]+\n江苏省信访局\n→\n南京市玄武区人民政府\n已转交玄武区\n+受理告知书.pdf\n下载\n"
                + "办结\n[-0-9 :]+\n南京市玄武区人民政府\n\n已修复\n+"));

        String q = "?token=" + token + "&fjid=";
        assertDownload(detail, base.getView(), server.baseUrl() + "file/download" + q + fjid + "&wjm="
                + URLEncoder.encode("现场照片说明.pdf", "utf-8") + "&xfjbh=" + xfjbh, PROOF);
        // Only the prefix up to fjid= is checked, because the test does not know the notice file's
        // fjid.
        assertDownload(detail, fragment(detail, XfjBanliFragment.class).getView(), server.baseUrl() + "file/download" + q, NOTICE);
    }

    @Test
    public void byQueryCodeShowsSuggestionLabelsAndDownloadsWithCode() throws Exception {
        // The assertions below expect an empty token in the download URLs, so this detail is
        // loaded by query code alone.
        String token = token("13800000001", "Abc12345");
        String xfjbh = file(token, true, "增设公交线路", upload(token, "线路图.pdf", PROOF));
        OfficeServer.handle(xfjbh, "受理", "", "江苏省信访局", "", null, false, "受理告知书.pdf", NOTICE);
        String code = OfficeServer.queryCode(xfjbh);

        XfjDetailActivity detail = open(xfjbh, code);
        XfjBaseFragment base = fragment(detail, XfjBaseFragment.class);
        waitFor(() -> base.tsztTextView.getText().length() > 0);
        // A suggestion shows 建议 labels and no location, co-signer or public-flag rows.
        assertEquals("建议日期\n" + base.xfjBaseXfrq.getText() + "\n建议主题\n增设公交线路\n建议内容\n增设公交线路，详见材料。\n建议材料\n线路图.pdf\n下载\n",
                texts(base.getView()));
        String byCode = server.baseUrl() + "file/downloadByCode?token=&fjid=";
        // By-code download URLs must end with the query code.
        assertTrue(assertDownload(detail, base.getView(), byCode, PROOF).endsWith("&code=" + code));
        assertTrue(assertDownload(detail, fragment(detail, XfjBanliFragment.class).getView(), byCode, NOTICE).endsWith("&code=" + code));

        // a wrong query code: the server's message, nothing shown
        XfjDetailActivity wrong = open(xfjbh, "WRONG123");
        // With a wrong code, the server's message appears as a toast and the topic stays empty.
        waitForToast("信访件不存在或查询码错误");
        assertEquals("", fragment(wrong, XfjBaseFragment.class).tsztTextView.getText().toString());
    }

    @Test
    public void showsNoStepsYetAndTheRefusalText() throws Exception {
        String xfjbh = file(logIn("13800000001", "Abc12345"), false, "路灯不亮", null);
        XfjDetailActivity detail = open(xfjbh, "");
        XfjBaseFragment base = fragment(detail, XfjBaseFragment.class);
        waitFor(() -> base.tsztTextView.getText().length() > 0);
        // With no handling steps yet, the result section is hidden and the handling tab shows its
        // empty text.
        assertEquals(View.GONE, base.bljgLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment(detail, XfjBanliFragment.class).emptyTextView.getVisibility());

        // The refusal sets state -1 and sends no result text, yet the base tab must show the
        // refusal sentence asserted below.
        call("standin/handle", null, json("xfjbh", xfjbh, "blfsmc", "不予受理", "xfjzt", "-1"));
        XfjDetailActivity refused = open(xfjbh, "");
        XfjBaseFragment base2 = fragment(refused, XfjBaseFragment.class);
        waitFor(() -> base2.bljgTextView.getText().length() > 0);
        assertEquals("您的来信不符合《信访工作条例》有关要求，因此难以具体办理，请谅解。", base2.bljgTextView.getText().toString());
        assertEquals(View.VISIBLE, base2.bljgLinearLayout.getVisibility());
        // A refused record no longer shows the handling tab's empty text.
        assertEquals(View.GONE, fragment(refused, XfjBanliFragment.class).emptyTextView.getVisibility());
    }

    /** The detail as its callers open it: extras xfjbh and code ("" when logged in). */
    static XfjDetailActivity open(String xfjbh, String code) {
        return start(XfjDetailActivity.class, new Intent().putExtra("xfjbh", xfjbh).putExtra("code", code));
    }

    /** Taps the first 下载 under the view, confirms, and checks the URL opened and the bytes served there. */
    static String assertDownload(XfjDetailActivity detail, View under, String urlStart, byte[] bytes) throws Exception {
        find(under, "下载").performClick();
        tapInDialog("继续下载");
        // getNextStartedActivity returns the ACTION_VIEW intent that the confirmed download
        // started; the download is never fetched in-app.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getDataString();
        assertTrue(url, url.startsWith(urlStart));
        // fetch downloads the URL over HTTP outside the app, which proves the URL itself serves
        // the file.
        assertArrayEquals(bytes, fetch(url));
        return url;
    }
}
