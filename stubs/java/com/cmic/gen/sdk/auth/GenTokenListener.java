// Stand-in for the China Mobile one-tap login SDK's GenTokenListener (not served here).
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
