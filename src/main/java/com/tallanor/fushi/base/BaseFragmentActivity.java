package com.tallanor.fushi.base;

/** Base of the editing screens that host fragments. */
public abstract class BaseFragmentActivity extends BaseActivity {
}
