package com.haoyishenghuo.app.wxapi;

import com.lt.plugin.wx.WxActivity;

/**
 * The screen WeChat opens with its replies: the SDK finds it by this package and name.
 */
public class WXEntryActivity extends WxActivity {
}
