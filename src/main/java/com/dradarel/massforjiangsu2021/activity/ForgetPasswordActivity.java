/*
 * Inflates the activity_forget_password layout and does nothing else: it has no bindings, handlers
 * or requests.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradarel.massforjiangsu2021.R;

public class ForgetPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }
}
