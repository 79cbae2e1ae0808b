/*
 * Reports whether passengers are stored locally and, on toggle, encrypts the stored passengers
 * with the shared Encoder instance.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.persistence.PersistPassenger;

import crypto.Encoder;
import app.domain.gateway.Toggle;

public class PassengerRepositoryImpl implements Toggle {

    private Encoder encryptor;

    public PassengerRepositoryImpl() {
        this.encryptor = Encoder.getInstance();
    }

    @Override
    public Boolean isEnabled() {
        return PersistPassenger.arePassengerInDataBase();
    }

    @Override
    public void toggle() {
        PersistPassenger.encryptPassengersOfDataBase(encryptor);
    }
}
