/*
 * One-method callback passed to checks and popups; every shown implementation ignores str.
 */
package com.dradarel.massforjiangsu2021.interfaces;

public interface Action {
    // 继续执行后续操作
    void go(String str);
}
