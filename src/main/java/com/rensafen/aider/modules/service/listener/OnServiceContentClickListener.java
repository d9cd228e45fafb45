/*
 * Callback for a tap on an order's content, with the order and its list position.
 */
package com.rensafen.aider.modules.service.listener;

import com.rensafen.aider.model.service.OrderFormModel;

public interface OnServiceContentClickListener {

    void onClick(OrderFormModel orderFormModel, int position);
}
