// Stand-in for XXPermissions' OnPermissionCallback (library not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions granted; all is true when every one asked for was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The permissions refused; never is true when Android will not ask the user again.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
