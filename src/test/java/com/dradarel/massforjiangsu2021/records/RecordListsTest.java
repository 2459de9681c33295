/*
 * Tests the personal centre's record lists against the office server. Each test logs in, starts a
 * list activity under Robolectric and reads the text of its RecyclerView rows. The helpers rows
 * and titleAndTopics wait until the list has exactly n row views before they read, so a list that
 * binds a different number of rows fails the wait instead of returning partial text. Tests switch
 * state through SharedPreferences: they overwrite "token" to make the server refuse a request, and
 * set "isOld" to switch rows to the care-mode layouts.
 */
package com.dradarel.massforjiangsu2021.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.JianYiRecordActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.dradarel.massforjiangsu2021.activity.XfjMydRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjResultRecordActivity;
import com.dradarel.massforjiangsu2021.adapter.XfjRecordAdapter_pj;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.fragment.XfjBanliFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import officeserver.OfficeServer;

/** The personal centre's record lists: complaints, suggestions, to evaluate, results. */
public class RecordListsTest extends RecordsTest {

    @Test
    public void complaintsComeTenAtATimeAndRowOpensDetail() throws Exception {
        // The valid token is kept so it can be put back after the expired one has provoked a
        // refusal.
        String token = logIn("13800000001", "Abc12345");
        String last = null;
        // Ten extra complaints, 20 to 29 days old. With the account's two seeded complaints this
        // makes twelve. The assertions expect newest first, so the seeded ones come first and the
        // complaint with i = 9 comes last.
        for (int i = 0; i < 10; i++) {
            // last ends up holding the xfjbh of the oldest seeded complaint, which the row at
            // position 11 must open.
            last = OfficeServer.seed("{\"owner\":\"u1\",\"daysAgo\":" + (20 + i) + ",\"xfxs\":\"03\",\"xfxsmc\":\"网上投诉\","
                    + "\"btWtsddm\":\"320102000000\",\"tszt\":\"旧投诉" + i + "\",\"zyss\":\"…\",\"steps\":[]}");
        }
        TouSuRecordActivity list = start(TouSuRecordActivity.class, new Intent());
        RecyclerView rows = view(list, R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Only ten of the twelve complaints appear after the first load, so a page holds ten.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(texts(list.getWindow().getDecorView()).contains("投诉记录"));
        // A row reads number, state, time and topic. The trailing \n+ absorbs any empty texts
        // after the topic.
        assertTrue(texts(rows.getChildAt(0)).matches("1\n受理中\n[-0-9 :]+\n小区门口道路破损\n+"));
        assertTrue(texts(rows.getChildAt(1)).startsWith("2\n已办结\n"));

        // a refused page is asked for again when the last row is bound again
        SharedPreferencesUtil.putString(app(), "token", "expired");
        // Position 9 is the last row of the first page. Binding it asks for page two with the
        // expired token, and the refusal shows the toast.
        rows.scrollToPosition(9);
        waitForToast("获取失败");
        SharedPreferencesUtil.putString(app(), "token", token);
        // With the valid token back, binding row 9 again repeats the request. Reaching twelve
        // items shows that the remaining two were appended.
        rows.getAdapter().notifyItemChanged(9);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(11);
        // A view holder exists for position 11 only once that row has been laid out after the
        // scroll.
        waitFor(() -> rows.findViewHolderForAdapterPosition(11) != null);
        assertTrue(texts(rows.findViewHolderForAdapterPosition(11).itemView).matches("12\n受理中\n.+\n旧投诉9\n+"));
        rows.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent detail = assertNextStarted(list, XfjDetailActivity.class);
        // A logged-in row tap passes the record's xfjbh and an empty code to the detail screen.
        assertEquals(last, detail.getStringExtra("xfjbh"));
        assertEquals("", detail.getStringExtra("code"));
    }

    @Test
    public void eachListShowsItsRecordsOrEmptyText() throws Exception {
        // The account's seeded records give one suggestion, one complaint to evaluate and two
        // handled results.
        logIn("13800000001", "Abc12345");
        assertEquals("建议记录\n建议增设公交线路\n", titleAndTopics(start(JianYiRecordActivity.class, new Intent()), 1));
        assertEquals("待评价\n夜间施工噪音扰民\n", titleAndTopics(start(XfjMydRecordActivity.class, new Intent()), 1));
        assertEquals("我的办理结果\n建议增设公交线路\n夜间施工噪音扰民\n",
                titleAndTopics(start(XfjResultRecordActivity.class, new Intent()), 2));

        // This account has no complaints, so the list shows its empty text view instead of rows.
        logIn("13800000003", "Old12345");
        TouSuRecordActivity empty = start(TouSuRecordActivity.class, new Intent());
        waitFor(() -> view(empty, R.id.emptyTextView).getVisibility() == View.VISIBLE);
        assertTrue(texts(empty.getWindow().getDecorView()).contains("暂无数据"));

        // With an unusable token, the fetch for the to-evaluate list fails and only the toast
        // appears.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        start(XfjMydRecordActivity.class, new Intent());
        waitForToast("获取失败");
    }

    @Test
    public void careModeRowsUseOldLayouts() throws Exception {
        logIn("13800000001", "Abc12345");
        // In care mode, rows print labelled fields instead of the compact number, state, time and
        // topic.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isOld", true);
        String rows = rows(start(TouSuRecordActivity.class, new Intent()), 2);
        // rows waits for two rows and joins their texts. The pattern checks the opening lines of
        // the first row and lets (.|\n)* take the rest.
        assertTrue(rows, rows.matches("信访件编号:JS\\d+\n信访时间:[-0-9 :]+\n信访方式:网上投诉\n信访来源:手机APP\n(.|\n)*"));
        XfjMydRecordActivity toEvaluate = start(XfjMydRecordActivity.class, new Intent());
        rows = rows(toEvaluate, 1);
        // The item has not been rated yet, so both the office section and the unit section offer
        // 去评价.
        assertTrue(rows, rows.matches("信访件编号:JS\\d+\n请于[-0-9]+前进行评价\n信访部门评价\n去评价\n责任单位评价\n去评价\n"));
        // the row bound again, as a recycled row is, to an item rated by the office and closed to rating
        RecyclerView list = view(toEvaluate, R.id.recyclerView);
        // With no item animator, notifyItemChanged rebinds the same child view in place, so
        // getChildAt(0) stays the rebound row.
        list.setItemAnimator(null);
        // The original item is kept so it can be put back and the later tap opens the real record.
        XfjRecordBean.DataBean first = ((XfjRecordAdapter_pj) list.getAdapter()).getData().get(0);
        ((XfjRecordAdapter_pj) list.getAdapter()).getData().set(0, new Gson().fromJson("{\"xfjbh\":\"JS1\",\"pjxfbmMyz\":\"0\","
                + "\"canPjxfbmConvert\":\"0\",\"canPjzrdwConvert\":\"0\"}", XfjRecordBean.DataBean.class));
        // The substitute item rates the office with "0" and turns off both can-rate flags. The row
        // should then read 满意 in dark text, and the state image set by the earlier bind should be
        // cleared.
        list.getAdapter().notifyItemChanged(0);
        waitFor(() -> text(list.getChildAt(0), R.id.xfbmTextView).equals("满意"));
        assertEquals(Color.parseColor("#111111"), ((TextView) list.getChildAt(0).findViewById(R.id.xfbmTextView)).getCurrentTextColor());
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.stateImageView)).getDrawable());
        ((XfjRecordAdapter_pj) list.getAdapter()).getData().set(0, first);
        list.getAdapter().notifyItemChanged(0);
        // After the original item is put back, the same row must show 去评价 again, so nothing from
        // the substitute item stays on the row.
        waitFor(() -> text(list.getChildAt(0), R.id.xfbmTextView).equals("去评价"));
        ((RecyclerView) view(toEvaluate, R.id.recyclerView)).getChildAt(0).performClick();
        XfjDetailActivity detail = next(toEvaluate, XfjDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("夜间施工噪音扰民"));
        // The handling tab must list the office's step for this record.
        String banli = texts(fragment(detail, XfjBanliFragment.class).getView());
        assertTrue(banli, banli.contains("江苏省信访局") && banli.contains("已责令施工单位停止夜间施工。"));
    }

    /**
     * getChildCount counts laid-out views, not adapter items, so n must fit on the screen or the
     * wait never ends.
     */
    static String rows(Activity list, int n) {
        RecyclerView rv = view(list, R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == n);
        return texts(rv);
    }

    /** The list's title and the topics of its rows (the fourth text of each row). */
    static String titleAndTopics(Activity list, int n) {
        // The list's title is the first text inside navView.
        StringBuilder sb = new StringBuilder(texts(view(list, R.id.navView)).split("\n")[0] + "\n");
        RecyclerView rv = view(list, R.id.recyclerView);
        // rows is called here only for its wait; its text is not used.
        rows(list, n);
        // A row with fewer than four texts makes index 3 throw.
        for (int i = 0; i < n; i++) sb.append(texts(rv.getChildAt(i)).split("\n")[3]).append("\n");
        return sb.toString();
    }
}
