package com.dradarel.massforjiangsu2021.interfaces;

/**
 * Three-way result from ApiExtraUtil.XfjShowHistory. All callers (MainFragment, TouSuTypeListActivity)
 * leave noAction empty.
 */
public interface UIShowAction {
    void show();

    void noshow();

    void noAction();
}
