/*
 * Adds nothing to JCommonService, so the push SDK's service behavior is inherited unchanged.
 */
package cn.selnorex.iting.service;

import cn.jpush.android.service.JCommonService;

public class PlatformPushService extends JCommonService {
}
