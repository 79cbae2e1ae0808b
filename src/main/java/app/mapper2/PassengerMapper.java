/*
 * Builds the server passenger request from a domain passenger, splitting it into contact fields, a
 * name block, and separate home and billing address blocks.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.request.ServerRequestPassenger;
import com.syvino.nationalexpress.data.api.request.ServerRequestPassengerAddress;
import com.syvino.nationalexpress.data.api.request.ServerRequestPassengerName;

import model.Passenger;

public class PassengerMapper {

    public static ServerRequestPassenger toPassengerRequest(Passenger passenger)
    {
        // A null passenger yields null instead of a request, and BookingMapper.toBookingRequest
        // sets that null as the request's passenger.
        ServerRequestPassenger p = null;
        if(passenger != null) {
        p = new ServerRequestPassenger();

            p.setmEmail(passenger.getEmail());
            p.setmPhone(passenger.getPhone());

            ServerRequestPassengerName n=new ServerRequestPassengerName();

            n.setmFirstName(passenger.getFirstName());
            n.setmLastName(passenger.getLastName());
            n.setmTitle(passenger.getTitle());
            n.setmTitle(passenger.getTitleLabel());

            // The home and billing addresses are built as separate objects from separate getters,
            // so the two may hold different values.
            ServerRequestPassengerAddress a=new ServerRequestPassengerAddress();

            a.setmTown(passenger.getTown());
            a.setmCountry(passenger.getCountry());
            a.setmCounty(passenger.getCounty());
            a.setmLine1(passenger.getAddressLine1());
            a.setmPostcode(passenger.getPostcode());

            ServerRequestPassengerAddress a2=new ServerRequestPassengerAddress();

            a2.setmTown(passenger.getBillingTown());
            a2.setmCountry(passenger.getBillingCountry());
            a2.setmCounty(passenger.getBillingCounty());
            a2.setmLine1(passenger.getBillingAddressLine1());
            a2.setmPostcode(passenger.getBillingPostcode());

            // Only the first address line is set for either address; the three nested objects are
            // attached here once filled.
            p.setmName(n);
            p.setmAddress(a);
            p.setmBillingAddress(a2);
        }
        return p;
    }

}
