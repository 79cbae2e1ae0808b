package app.data.repository;

import com.syvino.nationalexpress.data.persistence.PersistPassenger;

import crypto.Encoder;
import domain.PassengerStore;

public class PassengerRepositoryImpl implements PassengerStore {

    private Encoder encryptor;

    public PassengerRepositoryImpl() {
        this.encryptor = Encoder.getInstance();
    }

    @Override
    public Boolean hasPassengers() {
        return PersistPassenger.arePassengerInDataBase();
    }

    @Override
    public void encryptPassengers() {
        // Rewrites the stored passengers using the shared Encoder instance.
        PersistPassenger.encryptPassengersOfDataBase(encryptor);
    }
}
