/*
 * Validates coach cards against the remote API and keeps a local set of coach cards in the
 * MockPersistenceCoachcards singleton. select sends the given list in one request and combines the
 * server's validation map with that same list. contains, add and remove only touch the local
 * singleton and make no network call.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestCoachCards;
import com.syvino.nationalexpress.data.api.response.coachcard.ServerCoachcardsResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.MockPersistenceCoachcards;

import java.io.IOException;
import java.util.ArrayList;

import app.image.ApiServiceFactory;
import app.domain.gateway.ItemStore;
import exception.ConnectionException;
import exception.GeneralException;
import app.mapper2.CoachcardMapper;
import model.CoachCard;

import retrofit2.Response;

public class CoachCardRepositoryImpl implements ItemStore {

    private APIService service;

    public CoachCardRepositoryImpl() {
        this.service = ApiServiceFactory.getApiService();
    }

    @Override
    public ArrayList<CoachCard> select(ArrayList<CoachCard> entities) throws GeneralException, ConnectionException {

        try {
            // The mapper builds one request for the whole list. The same list is passed to the
            // mapper again below, so results can be matched back to the submitted cards.
            ServerRequestCoachCards serverRequest = CoachcardMapper.toCoachcardRequest(entities);

            Response<ServerCoachcardsResponse> response = service.validateCoachCards(serverRequest).execute();

            if (response.isSuccessful()) {
                ServerCoachcardsResponse serverResponse = response.body();

                // Only code 100 counts as success. Any other code, and any non-2xx response, ends
                // in GeneralException.
                if (serverResponse.getCode() == 100) {

                    return CoachcardMapper.toCoachcards(serverResponse.getResponse().getmHasMapValidation(), entities);
                }
            }

            throw new GeneralException();

        } catch (IOException e) {
            // An IOException from execute() means the request did not complete. It is reported as
            // a connection failure rather than a server error.
            throw new ConnectionException();
        }
    }

    @Override
    public boolean contains(CoachCard coachCard) {
        return MockPersistenceCoachcards.getmInstance().existCoachcard(coachCard);
    }

    /**
     * Removes the given coach card, or all coach cards when it is null.
     */
    @Override
    public void remove(CoachCard coachCard) {
        if (coachCard != null) {
            MockPersistenceCoachcards.getmInstance().removeCoachcard(coachCard);
        }else{
            MockPersistenceCoachcards.getmInstance().removeAllCoachcards();
        }
    }

    @Override
    public void add(CoachCard coachCard) {
        MockPersistenceCoachcards.getmInstance().addCoachcard(coachCard);
    }

}
