/*
 * Marks an order list or detail screen as bidding or fixed-price.
 */
package com.rensafen.aider.modules.service.enumerate;

import java.io.Serializable;

public enum ServiceType implements Serializable {
    /** 需要参加竞价 */
    Bidding,

    Pricing,
}
