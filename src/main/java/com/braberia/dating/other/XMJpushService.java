/*
 * Empty subclass of the push library's common service, adding nothing.
 */
package com.braberia.dating.other;

import cn.jpush.android.service.JCommonService;

public class XMJpushService extends JCommonService {
}
