/*
 * Shows the deactivation warning screen, with a nav bar whose left button closes it and whose
 * right button speaks the warning. Each tap on submitBtn opens ZhuXiaoActivity, and this screen
 * stays open underneath it. ZhuXiaoActivity closes this screen itself after a successful
 * deactivation.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.dradarel.massforjiangsu2021.view.NavView;

public class ZhuXiaoTipActivity extends BaseActivity {
    @BindView(R.id.navView)
    NavView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same "isOld" layout switch as the deactivation form; both layouts need navView and
        // submitBtn.
        if (!Boolean.valueOf(SharedPreferencesUtil.getBoolean(mActivity, "isOld"))) {
            setContentView(R.layout.activity_zhu_xiao_tip);
        } else {
            setContentView(R.layout.activity_zhu_xiao_tip_old);
        }
        ButterKnife.bind(this);
        navView.navLeft.setVisibility(View.VISIBLE);
        navView.navTitle.setText("账号注销");
        navView.navEvent = new NavView.NavEvent() {
            @Override
            public void leftEvent() {
                finish();
            }

            @Override
            public void rightEvent() {
                speakChina("注销后无法恢复，请谨慎操作");
            }

            @Override
            public void rightTextEvent() {

            }
        };

        // Looked up directly rather than bound, so the generated binding only handles navView.
        Button button = findViewById(R.id.submitBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigns the intent field from BaseActivity; every tap starts another
                // ZhuXiaoActivity.
                intent = new Intent(mActivity, ZhuXiaoActivity.class);
                startActivity(intent);
            }
        });
    }
}
