/*
 * Confirms ticket purchases with the remote API and, on success, saves the returned ticket locally
 * along with its extras and journey legs, each passed through the shared Encoder. confirmPurchase
 * stores the ticket before mapping the acknowledgement, so a normal return means the ticket rows
 * have already been written. confirmMockPurchase only reports whether the mock acknowledgement
 * request got a 2xx response.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestMockPostPurchaseAck;
import com.syvino.nationalexpress.data.api.request.ServerRequestPurchaseAck;
import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.ticket.ServerExtraTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicket;
import com.syvino.nationalexpress.data.api.response.ticketpurchaseAck.PurchaseAckResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.PersistTicket;
import com.syvino.nationalexpress.data.persistence.PersistTicketExtra;
import com.syvino.nationalexpress.data.persistence.PersistTicketJourney;

import java.io.IOException;

import app.image.ApiServiceFactory;
import crypto.Encoder;
import exception.ConnectionException;
import exception.GeneralException;
import exception.PurchaseException;
import app.mapper2.TicketMapper;
import model.PurchaseAck;

import retrofit2.Response;

public class PurchaseRepository {
    private APIService service;
    private Encoder encryptor;

    public PurchaseRepository() {
        this.service = ApiServiceFactory.getApiService();
        this.encryptor = Encoder.getInstance();
    }


    /**
     * The parent ticket is stored first because each extra and journey row is built with a
     * reference to it.
     */
    private void storeTicket(ServerTicket ticket) {
        PersistTicket storedTicket = TicketMapper.toPersistTicket(ticket, encryptor);
        PersistTicket.storeToDatabase(storedTicket);
        for (ServerExtraTicket serverExtraTicket : ticket.getPrices().getExtras()) {
            PersistTicketExtra.storeToDatabase(TicketMapper.toExtra(serverExtraTicket, storedTicket, encryptor));
        }

        // The loop index is passed as each leg's position, together with a direction label, so
        // outbound and inbound legs of one ticket can be told apart.
        for (int i = 0; i < ticket.getOutboundJourney().size(); i++) {
            PersistTicketJourney.storeToDatabase(TicketMapper.toPersistJourney(ticket.getOutboundJourney().get(i), storedTicket, i,"outbound",
                    encryptor));
        }

        // The inbound list may be null and is then skipped. The outbound list is read without that
        // check.
        if (ticket.getInboundJourney()!=null) {
            for (int i = 0; i < ticket.getInboundJourney().size(); i++) {
                PersistTicketJourney.storeToDatabase(TicketMapper.toPersistJourney(ticket.getInboundJourney().get(i), storedTicket, i,"inbound",
                        encryptor));
            }
        }
    }

    public PurchaseAck confirmPurchase(ServerRequestPurchaseAck request) throws ConnectionException, GeneralException, PurchaseException{
        try {
            Response<PurchaseAckResponse> response = service.getPurchaseAck(request).execute();

            if (response.isSuccessful()) {
                PurchaseAckResponse serverResponse = response.body();

                if (serverResponse.getCode() == 100) {
                    storeTicket(serverResponse.getResponse().getTicket());
                    return TicketMapper.toPurchaseAck(serverResponse.getResponse());
                }else{
                    // A 2xx response with a non-100 code is a purchase failure. It carries the
                    // HTTP status message, not anything from the body.
                    throw new PurchaseException(response.message());
                }
            } else {
                ServerError error = ApiServiceFactory.parseError(response);

                switch (error.getCode()) {

                    // Codes 502 and 60010 both become PurchaseException with the server's message.
                    // Code 900 is reported as a connection failure, and any other code falls
                    // through to GeneralException.
                    case 502:
                    case 60010:
                        throw new PurchaseException(error.getMessage());

                    case 900:
                        throw new ConnectionException();

                }
                throw new GeneralException();
            }
        } catch (IOException e) {
            throw new ConnectionException();
        }

    }


    public boolean confirmMockPurchase(ServerRequestMockPostPurchaseAck requestAck) throws ConnectionException {
        boolean success;
        try {
            Response<?> response = service.postMockPurchaseAck(requestAck).execute();
            // Any completed HTTP exchange returns a value, and only a 2xx status yields true. A
            // transport failure throws instead of returning false.
            success = response.isSuccessful();

        } catch (IOException e) {
            throw new ConnectionException();
        }
        return success;
    }
}
