// Stand-in for Bugly's UserInfoBean (not served here): the user info record the crash reporter keeps.
package com.tencent.bugly.crashreport.biz;

public class UserInfoBean {
}
