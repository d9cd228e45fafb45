package com.rensafen.aider.modules.publish.enumerate;

import java.io.Serializable;

/**
 * 发布服务的类型（同时用作服务列表的页签类型）
 */
public enum PublishServiceType implements Serializable {
    /** 全部 */
    All,

    /** 竞价服务 */
    BidPrice,

    /** 一口价服务 */
    FixedPrice,
}
