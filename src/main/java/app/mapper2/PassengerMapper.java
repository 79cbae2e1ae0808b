package app.mapper2;

import com.syvino.nationalexpress.data.api.request.ServerRequestPassenger;
import com.syvino.nationalexpress.data.api.request.ServerRequestPassengerAddress;
import com.syvino.nationalexpress.data.api.request.ServerRequestPassengerName;

import model.Passenger;

public class PassengerMapper {

    /**
     * A null passenger yields a null request, not an empty one, so callers must accept null.
     */
    public static ServerRequestPassenger toPassengerRequest(Passenger request)
    {
        ServerRequestPassenger p = null;
        if(request != null) {
        p = new ServerRequestPassenger();

            p.setmEmail(request.getEmail());
            p.setmPhone(request.getPhone());

            ServerRequestPassengerName n=new ServerRequestPassengerName();

            n.setmFirstName(request.getFirstName());
            n.setmLastName(request.getLastName());
            n.setmTitle(request.getTitle());
            // The title label is set last and replaces the title value, so the label is what the
            // request carries.
            n.setmTitle(request.getTitleLabel());

            ServerRequestPassengerAddress a=new ServerRequestPassengerAddress();

            a.setmTown(request.getTown());
            a.setmCountry(request.getCountry());
            a.setmCounty(request.getCounty());
            a.setmLine1(request.getAddressLine1());
            a.setmPostcode(request.getPostcode());

            // The billing address is built from the Billing fields separately, even when they
            // match the home address.
            ServerRequestPassengerAddress a2=new ServerRequestPassengerAddress();

            a2.setmTown(request.getBillingTown());
            a2.setmCountry(request.getBillingCountry());
            a2.setmCounty(request.getBillingCounty());
            a2.setmLine1(request.getBillingAddressLine1());
            a2.setmPostcode(request.getBillingPostcode());

            p.setmName(n);
            p.setmAddress(a);
            p.setmBillingAddress(a2);
        }
        return p;
    }

}
