package app.mapper;

import app.dto.FareBreakdown;

import com.syvino.nationalexpress.data.persistence.PersistPassenger;

import model.Passenger;

import crypto.Encoder;

public class PassengerTransformer
{
    public static Passenger toModel(FareBreakdown bean)
    {
        Passenger passenger = new Passenger();

        // The conversion is not implemented; calling it always fails
        throw new NullPointerException();
    }

    /**
     * Encodes the text fields in place and returns the same instance, so the caller's object is
     * changed. Running it twice encodes every field twice.
     */
    public static PersistPassenger transformFields(PersistPassenger passenger, Encoder encoder)
    {
        passenger.setmEmail(encoder.encode(passenger.getmEmail()));
        passenger.setmTitle(encoder.encode(passenger.getmTitle()));
        passenger.setmTitleName(encoder.encode(passenger.getmTitleName()));
        passenger.setmName(encoder.encode(passenger.getmName()));
        passenger.setmLastName(encoder.encode(passenger.getmLastName()));
        // Country and county IDs and codes pass through the encoder like the other text fields,
        // for both the main and the billing address.
        passenger.setmIdCountry(encoder.encode(passenger.getmIdCountry()));
        passenger.setmCountryName(encoder.encode(passenger.getmCountryName()));
        passenger.setmCountryCode(encoder.encode(passenger.getmCountryCode()));
        passenger.setmIdCounty(encoder.encode(passenger.getmIdCounty()));
        passenger.setmCountyName(encoder.encode(passenger.getmCountyName()));
        passenger.setmCountyCode(encoder.encode(passenger.getmCountyCode()));
        passenger.setmAddress(encoder.encode(passenger.getmAddress()));
        passenger.setmTown(encoder.encode(passenger.getmTown()));
        passenger.setmPostcode(encoder.encode(passenger.getmPostcode()));
        passenger.setmPhone(encoder.encode(passenger.getmPhone()));

        // The same-billing-address flag is written back unchanged; only the text fields go through
        // the encoder.
        passenger.setmSameBillingAddress(passenger.getmSameBillingAddress());

        passenger.setmBillingAddress(encoder.encode(passenger.getmBillingAddress()));
        passenger.setmBillingTown(encoder.encode(passenger.getmBillingTown()));
        passenger.setmBillingPostcode(encoder.encode(passenger.getmBillingPostcode()));
        passenger.setmBillingIdCountry(encoder.encode(passenger.getmBillingIdCountry()));
        passenger.setmBillingCountryName(encoder.encode(passenger.getmBillingCountryName()));
        passenger.setmBillingCountryCode(encoder.encode(passenger.getmBillingCountryCode()));
        passenger.setmBillingCountyName(encoder.encode(passenger.getmBillingCountyName()));
        passenger.setmBillingIdCounty(encoder.encode(passenger.getmBillingIdCounty()));
        passenger.setmBillingCountyCode(encoder.encode(passenger.getmBillingCountyCode()));

        return passenger;
    }
}
