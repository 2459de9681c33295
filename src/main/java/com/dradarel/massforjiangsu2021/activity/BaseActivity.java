/*
 * Shared base for the app's screens. onCreate fixes portrait orientation, registers the instance
 * in CacheActivity's list and prepares a TextToSpeech engine, and the keyboard is hidden when the
 * user touches outside the focused EditText. AddLmrActivity calls super.onCreate first, which sets
 * activity_base and mActivity, and then replaces the content with its own layout. speakChina
 * replaces the engine on each call, while onStop and onDestroy stop it and shut it down. Helpers
 * also bring an activity back with CLEAR_TOP and check whether a class is the base of a running
 * task.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.util.CacheActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.Locale;

import tech.gujin.toast.ToastUtil;

public class BaseActivity extends AppCompatActivity {

    private LinearLayout baseLL;
    public Intent intent;

    /**
     * Static, so a single instance is shared by every screen built on this class.
     */
    public static KProgressHUD hud;
    /**
     * Created in onCreate, replaced on each speakChina call, and set to null in onDestroy.
     */
    public TextToSpeech textToSpeech;
    public Activity mActivity;
    public void speakChina(String text) {
        // Each call shuts the previous engine down, builds a new one and replaces the field. Speech
        // starts only once the engine reports SUCCESS. If Chinese is unavailable, the toast is
        // shown and speaking is still attempted.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        ToastUtil.show("不支持当前语言！");
                    }
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(0.5f);
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
    @Override
    protected void onDestroy() {
        if(textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }

        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mActivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏

        // The containment check keeps the same instance from being registered twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        //TTS语音播报初始化
        textToSpeech = new TextToSpeech(this, null);
        textToSpeech.setPitch(1.0f);
        //设置语速 默认1.0正常语速
        textToSpeech.setSpeechRate(0.5f);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        baseLL = findViewById(R.id.base_ll);
        // The listener sits on base_ll from activity_base. Returning the hide result consumes the
        // touch only when the keyboard was actually hidden.
        baseLL.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击界面中的空白区域
                if (getCurrentFocus() != null) {
                    //将软键盘隐藏
                    return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(BaseActivity.this.getCurrentFocus().getWindowToken(),0);
                }
                return false;
            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture. The
        // event is always passed on to super, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds or
     * exactly on an edge, measured in window coordinates. For an EditText at left 100 with width
     * 200, right is 300. A touch at x 300 is not less than right, so the method returns true and
     * the keyboard hides.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        //有焦点的焦点view,EditText
        if (v != null && (v instanceof EditText)) {
            //获取编辑框位置
            int[] location = {0,0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //触点是否在编辑框之内
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);

        }
        return false;
    }

    /**
     * A null token is ignored. HIDE_NOT_ALWAYS leaves the keyboard open if it was forced shown.
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Only the class of the passed activity is used. CLEAR_TOP reuses an existing instance of that
     * class in the task and finishes everything above it.
     */
    public void backActivity(Activity activity) {
        Intent intent = new Intent(this, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//添加属性,它是回到最顶部的activity,并把它上面的所有activity都结束
        startActivity(intent);
    }

    /**
     * 判断指定Activity是否已在运行的任务中
     * @return
     */
    public boolean isActivityRunning(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null result means no component handles the intent, and the method then returns false
        // without querying tasks.
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean running = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            // At most 10 tasks are examined, and only their base activity is compared. An instance
            // of cls that sits above the base of a task does not count as running.
            List<RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    running = true;
                    break;  //跳出循环，优化效率
                }

            }
        }
        return running;
    }
}
