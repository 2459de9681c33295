/*
 * Runs the care-mode home, where 我要投诉 opens a list of three complaint types, and files one
 * complaint through each: voice at position 0, photo at 1 and plain text at 2. Each test switches
 * care mode on, opens the type list and picks a position. It then checks the stored record through
 * filed.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuFormActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuPaiZhaoActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuYuYinActivity;
import com.dradarel.massforjiangsu2021.old.TouSuTypeListActivity;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Care mode: 我要投诉 → 语音投诉 / 拍照投诉 / 文字投诉, each filing a complaint. */
public class TouSuTypeListActivityTest extends LoggedInTest {

    /** Taps row position of the list (the care-mode tiles show only their pictures). */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows are pictures only, so they are found by adapter position; the view holder may
        // not be bound yet when the screen first appears.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** From the care-mode home: 我要投诉, then the type at position; the screen that opens. */
    private static <T extends Activity> T type(int position, Class<T> cls) {
        // The flag is set before MainActivity is built so the home screen comes up in care mode.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isOld", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(home, 0);
        TouSuTypeListActivity types = next(home, TouSuTypeListActivity.class);
        tapRow(types, position);
        // Only the text type goes through the history popup; the voice and photo types open their
        // screens without it.
        if (position == 2) tapWhenShown(dialogWith("重复投诉提醒"), "新的事项");
        return nextAfterAnswer(types, cls);
    }

    /** The complaint filed now, as the server keeps it. */
    private JsonObject filed() throws Exception {
        // Three complaints: the two the account already had, plus the one just filed.
        assertEquals(3, records("0", "0").size());
        return detail(latest("0", "0")).getAsJsonObject("xfj");
    }

    /**
     * The shared last steps of the photo and text types: place, topic, declining online reply,
     * then submit.
     */
    private static void placeTopicReplyAndSubmit(TouSuFormActivity form, String topic) {
        click(form.findViewById(R.id.sfdTextView));
        pickRegion("江苏省", "南京市", "玄武区");
        type(form, R.id.tsztMaterialEditText, topic);
        click(form.findViewById(R.id.jyblLinearLayout));
        tapWhenShown(dialogWith("是否选择网上直接回复"), "否");
        click(form.findViewById(R.id.submitBtn), "提交成功");
    }

    @Test
    public void voiceTypeFilesByChat() throws Exception {
        // The voice type runs the same chat as the home tile's voice complaint.
        TouSuYuYinActivityTest.fileByChat(type(0, TouSuYuYinActivity.class));
        assertEquals("公园厕所无人打扫", filed().get("tszt").getAsString());
    }

    @Test
    public void photoTypeOpensWithPhotoStepAndFiles() throws Exception {
        TouSuPaiZhaoActivity form = type(1, TouSuPaiZhaoActivity.class);
        assertEquals("拍照投诉", text(form, R.id.nav_title));
        pick(form, png("河道漂浮垃圾无人清理"));
        assertShows(form.getWindow().getDecorView(), "河道漂浮垃圾无人清理");
        placeTopicReplyAndSubmit(form, "河道垃圾");
        // Text read from the photo becomes the facts, stored as zyss.
        assertEquals("河道漂浮垃圾无人清理", filed().get("zyss").getAsString());
    }

    @Test
    public void textTypeFilesThroughHistoryPopup() throws Exception {
        TouSuFormActivity form = type(2, TouSuFormActivity.class);
        type(form, R.id.tsnrMaterialEditText, "菜场门口占道经营");
        placeTopicReplyAndSubmit(form, "占道经营");
        assertEquals("占道经营", filed().get("tszt").getAsString());
    }
}
