/*
 * Wires a TicketManager to a Compose Etickets view: the activity registers itself as ticket
 * listener and error handler, shows the stored tickets, then asks the server for more. Every
 * change, whether from a manager callback or a card action, ends in refreshTickets, which
 * republishes the manager's tickets into a Compose state and so redraws the cards.
 */
package com.syrivan.core.ui.bridge.etickets

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.domain.model.etickets.TicketManager
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.core.ui.compose.composable.etickets.Etickets
import com.syrivan.core.ui.xml.etickets.DialogTransferTicket
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.databinding.ComposableActivityBinding

/**
 * The e-tickets screen: the stored tickets as cards, the ones waiting on the server downloaded on
 * opening. A card's switch activates or deactivates its ticket; its options button offers the
 * transfer QR when the SDK can transfer, and a completed transfer removes the ticket here.
 */
class EticketsActivity : SkitudeActivity(), TicketsBLESDK.UseTicketClickListener,
    TicketsBLESDK.TicketListener, TicketsBLESDK.OnErrorListener, DialogTransferTicket.TransferTicketCompleted {

    lateinit var binding: ComposableActivityBinding
    lateinit var ticketManager: TicketManager
    /**
     * Compose state read by the Etickets content; only refreshTickets assigns it.
     */
    private val tickets = mutableStateOf<List<TicketInfo>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.composable_activity)
        title = getString(R.string.LAB_ETICKETS)
        // The manager is built, initialised and given its listeners before the download starts, so
        // its callbacks already reach this activity.
        ticketManager = TicketManager(this, this)
        ticketManager.initialize()
        ticketManager.setTicketListener(this)
        ticketManager.setOnErrorListener(this)
        binding.composeView.setContent {
            Etickets(tickets.value, this, this)
        }
        // Stored tickets appear at once; the server download below later hides the progress bar in
        // onTicketDownloaded.
        refreshTickets()
        ticketManager.getEticketsFromServer()
    }

    private fun refreshTickets() = runOnUiThread {
        // A new list of copied tickets is assigned, so the state value changes and the cards
        // recompose.
        tickets.value = ticketManager.getTickets().map { it.copy() }
    }

    override fun onTicketDownloaded() {
        // Wrapped in runOnUiThread so the view change works whichever thread the manager calls
        // back on.
        runOnUiThread { binding.progressBar.visibility = View.GONE }
        refreshTickets()
    }

    override fun onTicketActivated() = refreshTickets()

    override fun onError(error: String) = runOnUiThread {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun activateTicket(position: Int?, isLocked: Boolean) {
        ticketManager.activateTicket(position)
        refreshTickets()
    }

    override fun deactivateTicket(position: Int?) {
        ticketManager.deactivateTicket()
        refreshTickets()
    }

    override fun showOptionsTicket(position: Int?, isLocked: Boolean) {
        // Nothing happens for a null position or when the SDK cannot transfer.
        if (position != null && ticketManager.hasTransferFeature()) {
            // The dialog gets the ticket's URL and later calls onTransferTicketCompleted with the
            // same position.
            DialogTransferTicket().show(supportFragmentManager, "DialogTransferTicket", ticketManager.getUrl(position), this, position)
        }
    }

    override fun onTransferTicketCompleted(position: Int) {
        // The transferred ticket is removed locally before the cards are refreshed.
        ticketManager.deleteTicket(position)
        refreshTickets()
    }
}
