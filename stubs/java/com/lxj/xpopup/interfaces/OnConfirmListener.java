// Stand-in for XPopup's OnConfirmListener (library not served here).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
