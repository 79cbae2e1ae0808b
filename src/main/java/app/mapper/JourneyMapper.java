/*
 * Converts between the Location2 model and the Passenger DTO over the same five fields (email,
 * title, first name, last name and age), so a round trip keeps exactly those; the list method
 * converts only from models to DTOs.
 */
package app.mapper;

import app.dto.Passenger;

import java.util.ArrayList;

import model.Location2;

public class JourneyMapper
{

    public static Passenger toDto(Location2 model)
    {
        Passenger dto = new Passenger();
        dto.setEmail(model.getEmail());
        dto.setTitle(model.getTitle());
        dto.setFirstName(model.getFirstName());
        dto.setLastName(model.getLastName());
        dto.setAge(model.getAge());

        return dto;
    }

    public static Location2 toModel(Passenger mPass)
    {
        Location2 model = new Location2();
        model.setTitle(mPass.getTitle());
        model.setFirstName(mPass.getFirstName());
        model.setLastName(mPass.getLastName());
        model.setAge(mPass.getAge());
        model.setEmail(mPass.getEmail());

        return model;
    }

    /**
     * Order and size follow the input, and an empty list gives an empty list.
     */
    public static ArrayList<Passenger> toDtoList(ArrayList<Location2> mPassList)
    {
        ArrayList<Passenger> mPass = new ArrayList<>();

        for (Location2 passenger : mPassList)
        {
            mPass.add(JourneyMapper.toDto(passenger));
        }

        return mPass;
    }

}
