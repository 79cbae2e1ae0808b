/*
 * Prepares a stored passenger by passing its text fields through the given Encoder's encrypt
 * method, writing each result back into the same object and returning it.
 */
package app.mapper;

import app.dto.FareBreakdown;

import com.syvino.nationalexpress.data.persistence.PersistPassenger;

import model.Passenger;

import crypto.Encoder;

public class PassengerTransformer
{
    public static Passenger toModel(FareBreakdown bean)
    {
        return new Passenger();
    }

    /**
     * Works in place, so the caller's object holds encrypted values afterwards, and a second call
     * encrypts them again. The encoder must be non-null.
     */
    public static PersistPassenger transformFields(PersistPassenger passenger, Encoder encoder)
    {
        passenger.setmEmail(encoder.encrypt(passenger.getmEmail()));
        passenger.setmTitle(encoder.encrypt(passenger.getmTitle()));
        passenger.setmTitleName(encoder.encrypt(passenger.getmTitleName()));
        passenger.setmName(encoder.encrypt(passenger.getmName()));
        passenger.setmLastName(encoder.encrypt(passenger.getmLastName()));
        passenger.setmIdCountry(encoder.encrypt(passenger.getmIdCountry()));
        passenger.setmCountryName(encoder.encrypt(passenger.getmCountryName()));
        passenger.setmCountryCode(encoder.encrypt(passenger.getmCountryCode()));
        passenger.setmIdCounty(encoder.encrypt(passenger.getmIdCounty()));
        passenger.setmCountyName(encoder.encrypt(passenger.getmCountyName()));
        passenger.setmCountyCode(encoder.encrypt(passenger.getmCountyCode()));
        passenger.setmAddress(encoder.encrypt(passenger.getmAddress()));
        passenger.setmTown(encoder.encrypt(passenger.getmTown()));
        passenger.setmPostcode(encoder.encrypt(passenger.getmPostcode()));
        passenger.setmPhone(encoder.encrypt(passenger.getmPhone()));

        // The same-billing-address flag is the only field written back unchanged rather than
        // encrypted.
        passenger.setmSameBillingAddress(passenger.getmSameBillingAddress());

        // The billing fields are encrypted regardless of the same-billing flag, so they are
        // processed whether or not it is set.
        passenger.setmBillingAddress(encoder.encrypt(passenger.getmBillingAddress()));
        passenger.setmBillingTown(encoder.encrypt(passenger.getmBillingTown()));
        passenger.setmBillingPostcode(encoder.encrypt(passenger.getmBillingPostcode()));
        passenger.setmBillingIdCountry(encoder.encrypt(passenger.getmBillingIdCountry()));
        passenger.setmBillingCountryName(encoder.encrypt(passenger.getmBillingCountryName()));
        passenger.setmBillingCountryCode(encoder.encrypt(passenger.getmBillingCountryCode()));
        passenger.setmBillingCountyName(encoder.encrypt(passenger.getmBillingCountyName()));
        passenger.setmBillingIdCounty(encoder.encrypt(passenger.getmBillingIdCounty()));
        passenger.setmBillingCountyCode(encoder.encrypt(passenger.getmBillingCountyCode()));

        return passenger;
    }
}
