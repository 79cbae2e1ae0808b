/*
 * Fetches travel tickets from the remote API and stores them locally in three linked tables:
 * tickets, their extras and their journey legs. Values pass through a shared Encoder on the way in
 * and out, and domain tickets are rebuilt from those tables. fetchTicket is the path in: a
 * successful reply is stored through storeTicket and then mapped straight from the server object.
 * getItems and getPending read back upcoming and past tickets, joining each with its legs and
 * extras. The other session methods report whether a table holds rows or run encryption over one
 * table with the same Encoder.
 */
package app.data.repository;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.data.api.response.ServerResponseParent;
import com.syvino.nationalexpress.data.api.response.journeys.ServerLeg;
import com.syvino.nationalexpress.data.api.response.ticket.ServerExtraTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicketResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.PersistTicket;
import com.syvino.nationalexpress.data.persistence.PersistTicketExtra;
import com.syvino.nationalexpress.data.persistence.PersistTicketJourney;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.Ticket;

import retrofit2.Response;

import exception.ConversionException;
import exception.GeneralException;
import exception.PurchaseException;
import exception.TicketResendException;

import app.domain.gateway.Session;

import crypto.Encoder;

import app.image.ApiServiceFactory;

import app.mapper2.TicketMapper;

/**
 * When it is already granted to access the purchased data of a given user it is handed over to this
 * repository. As the name indicates it deals with the management and storage of the travel
 * tickets. It deals with the actual service to reach and store the resulting data.
 */
public class TicketRepository implements Session {

	private APIService apiService = ApiServiceFactory.getApiService();

	/**
	 * One Encoder instance is handed to every mapper and persistence call, so values written and
	 * read back go through the same cipher.
	 */
	private Encoder cipher = Encoder.getInstance();

	/**
	 * Fills the local storage with the basic information of the tickets, it's prices and
	 * their journey.
	 *
	 * @param serverTicket {@link ServerTicket} a basic representation of the travel ticket
	 * containing every sub resources in it.
	 */
	private void storeTicket(ServerTicket serverTicket) {
		// The main ticket is stored first because each extra and leg below is mapped against it as
		// its parent.
		PersistTicket mainTicket = TicketMapper.toPersistTicket(serverTicket, cipher);
		PersistTicket.storeToDatabase(mainTicket);

		for (ServerExtraTicket serverTicketExtra : serverTicket.getPrices().getExtras()) {
			PersistTicketExtra
				.storeToDatabase(TicketMapper.toExtra(serverTicketExtra, mainTicket, cipher));
		}

		// Legs are stored with their list index as sequence number and tagged outbound or inbound.
		// getItems and getPending query by those same tags, so the strings must match. A null
		// journey list stores no legs for that direction.
		if (serverTicket.getOutboundJourney() != null) {
			for (int i = 0; i < serverTicket.getOutboundJourney().size(); i++) {
				ServerLeg oj = serverTicket.getOutboundJourney().get(i);
				String sequenceDirectionLeg = "outbound";
				PersistTicketJourney.storeToDatabase(
					TicketMapper.toPersistJourney(oj, mainTicket, i, sequenceDirectionLeg, cipher));
			}
		}

		if (serverTicket.getInboundJourney() != null) {
			for (int j = 0; j < serverTicket.getInboundJourney().size(); j++) {
				ServerLeg ij = serverTicket.getInboundJourney().get(j);
				String sequenceDirectionLeg = "inbound";
				PersistTicketJourney.storeToDatabase(
					TicketMapper.toPersistJourney(ij, mainTicket, j, sequenceDirectionLeg, cipher));
			}
		}
	}

	/**
	 * These three checks each look at a different table: tickets, extras and journey legs.
	 */
	@Override public Boolean isOpen() {
		return PersistTicket.areTicketsInDataBase();
	}

	@Override public Boolean isReady() {
		return PersistTicketExtra.areTicketsExtraInDataBase();
	}

	@Override public Boolean isClosed() {
		return PersistTicketJourney.areTicketsJourneyInDataBase();
	}

	@Override public List<Ticket> getItems() {
		List<Ticket> ticketList = new ArrayList<>();
		// Each ticket needs three more queries before the mapper can build it: its outbound legs,
		// its inbound legs and its extras.
		List<PersistTicket> persistTickets = PersistTicket.retrieveUpcomingTicketsFromDatabase();
		for (PersistTicket persistTicket : persistTickets) {
			List<PersistTicketJourney> persistJouneysOutbound =
				PersistTicketJourney.retrieveFromDatabase(persistTicket, "outbound");
			List<PersistTicketJourney> persistJouneysInbound =
				PersistTicketJourney.retrieveFromDatabase(persistTicket, "inbound");
			List<PersistTicketExtra> persistTicketsExtra =
				PersistTicketExtra.retrieveFromDatabase(persistTicket);
			Ticket ticket = TicketMapper.persistTicketToModel(persistTicket, persistJouneysOutbound,
				persistJouneysInbound, persistTicketsExtra, cipher);
			ticketList.add(ticket);
		}
		return ticketList;
	}

	/**
	 * open, close and reset each run encryption over one table: journey legs, tickets and extras
	 * respectively.
	 */
	@Override public void open() {
		PersistTicketJourney.encryptTicketsJourneyOfDataBase(cipher);
	}

	@Override public void close() {
		PersistTicket.encryptTicketsOfDataBase(cipher);
	}

	@Override public void reset() {
		PersistTicketExtra.encryptTicketsExtrasOfDataBase(cipher);
	}

	/**
	 * Same assembly as getItems, but over past tickets instead of upcoming ones.
	 */
	@Override public List<Ticket> getPending() {
		List<Ticket> pastTicketList = new ArrayList<>();
		List<PersistTicket> persistPastTickets = PersistTicket.retrievePastTicketsFromDatabase();
		for (PersistTicket persistPastTicket : persistPastTickets) {
			List<PersistTicketJourney> persistJouneysOutbound =
				PersistTicketJourney.retrieveFromDatabase(persistPastTicket, "outbound");
			List<PersistTicketJourney> persistJouneysInbound =
				PersistTicketJourney.retrieveFromDatabase(persistPastTicket, "inbound");
			List<PersistTicketExtra> persistTicketsExtra =
				PersistTicketExtra.retrieveFromDatabase(persistPastTicket);
			Ticket ticket = TicketMapper.persistTicketToModel(persistPastTicket,
				persistJouneysOutbound, persistJouneysInbound, persistTicketsExtra, cipher);
			pastTicketList.add(ticket);
		}
		return pastTicketList;
	}

	public Ticket fetchTicket(ServerRequestFindByTicket requestByTicket)
		throws ConversionException, GeneralException, PurchaseException {
		try {
			Response<ServerTicketResponse> response =
				apiService.getTravelTicket(requestByTicket).execute();
			if (response.isSuccessful()) {
				ServerTicketResponse ticketResponse = response.body();
				if (ticketResponse.getCode() == 100) {
					ServerTicket ticket = ticketResponse.getResponse().getTicket();
					// The email from the request is set on the ticket before storing, so both the
					// stored row and the returned model carry it.
					ticket.setEmail(requestByTicket.getEmail());
					storeTicket(ticket);
					return TicketMapper.serverTicketToModel(ticket);
				} else {
					// A successful HTTP reply whose body code is not 100 becomes a
					// PurchaseException carrying the HTTP status message.
					throw new PurchaseException(response.message());
				}
			} else {
				int errorTicketCode = ApiServiceFactory.parseError(response).getCode();
				// Codes 502 and 60010 become a PurchaseException with the localized invalid-data
				// message, and 900 becomes a ConversionException. Any other code reaches
				// GeneralException below, while an I/O failure becomes ConversionException.
				if (errorTicketCode == 502 || errorTicketCode == 60010) {
					throw new PurchaseException(NXApplication.getInstance()
						.getString(R.string.searchbyticket_invalid_data_supplied));
				} else if (errorTicketCode == 900) {
					throw new ConversionException();
				}
			}

			throw new GeneralException();
		} catch (IOException e) {
			throw new ConversionException();
		}
	}

	public void resendTicket(ServerRequestFindByTicket requestByTicket)
		throws TicketResendException, ConversionException, GeneralException {
		try {
			Response<ServerResponseParent> response =
				apiService.resendTicket(requestByTicket).execute();
			// Success returns nothing; any unsuccessful reply or I/O failure becomes
			// GeneralException whatever the parsed code.
			if (!response.isSuccessful()) {
				ApiServiceFactory.parseError(response).getCode();
				throw new GeneralException();
			}
		} catch (IOException e) {
			throw new GeneralException();
		}
	}
}
