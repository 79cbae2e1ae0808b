/*
 * Builds Journey DTOs from Banner models by copying date, origin, destination, price, time and
 * note; the list method does this for each banner and keeps input order.
 */
package app.mapper;

import app.dto.Journey;

import java.util.ArrayList;

import model.Banner;

public class TripMapper
{
    public static Journey toDto(Banner mBannerModel)
    {
        Journey model = new Journey();
        model.setDate(mBannerModel.getDate());
        model.setOrigin(mBannerModel.getOrigin());
        model.setDestination(mBannerModel.getDestination());
        model.setPrice(mBannerModel.getPrice());
        model.setTime(mBannerModel.getTime());
        model.setNote(mBannerModel.getNote());

        return model;

    }

    public static ArrayList<Journey> toDtoList(ArrayList<Banner> mBannerModel)
    {
        ArrayList<Journey> model = new ArrayList<>();

        for (Banner banner : mBannerModel)
        {
            model.add(toDto(banner));
        }

        return model;
    }
}
