package com.syrivan.core.ui.compose.composable.etickets

import com.syrivan.core.domain.model.etickets.TicketsBLESDK.UseTicketClickListener

/**
 * An implementation of the [UseTicketClickListener] interface that forwards clicks to the listener with the list index.
 */
class IndexedTicketClickListener(private val listener: UseTicketClickListener?, private val listIndex: Int) :
    UseTicketClickListener {
    /**
     * The incoming position is ignored and replaced by the list index fixed at construction; a
     * null listener makes every call a no-op.
     */
    override fun activateTicket(position: Int?, isLocked: Boolean) {
        listener?.activateTicket(listIndex, isLocked)
    }

    override fun deactivateTicket(position: Int?) {
        listener?.deactivateTicket(listIndex)
    }

    override fun showOptionsTicket(position: Int?, isLocked: Boolean) {
        listener?.showOptionsTicket(listIndex, isLocked)
    }

}
