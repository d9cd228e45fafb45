/*
 * Kinds of page WebActivity opens, passed to it as a serializable Intent extra.
 */
package com.rensafen.aider.modules.web.enumerate;

import java.io.Serializable;

public enum WebPage implements Serializable {
    WEBSITE,
    AGREEMENT, //协议页
    PRIVACY_POLICY, //隐私政策
    MERCHANT_SETTLED //入驻申请
}
