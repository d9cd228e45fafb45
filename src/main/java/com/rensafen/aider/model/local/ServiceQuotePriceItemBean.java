package com.rensafen.aider.model.local;

/**
 * 报价详情列表的条目
 */
public class ServiceQuotePriceItemBean {

}
