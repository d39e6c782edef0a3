/*
 * Extends JCommonService and adds no members, so all of its behavior is inherited.
 */
package com.example.yanfapersagy.sgyworkorder.jpushdemo;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
