/*
 * Subclasses JCommonService without adding behavior, giving the app its own JPush service class.
 */
package com.rensafen.aider.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
