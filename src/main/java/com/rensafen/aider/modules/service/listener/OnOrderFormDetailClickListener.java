/*
 * Callback for a tap on an order's quote details, with the order and its list position.
 */
package com.rensafen.aider.modules.service.listener;

import com.rensafen.aider.model.service.OrderFormModel;

public interface OnOrderFormDetailClickListener {

    void onClick(OrderFormModel orderForm, int position);
}
