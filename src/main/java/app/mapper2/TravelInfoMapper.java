/*
 * Turns server travel-information entries into RouteModel items. toInformationList maps a list
 * element by element, in order, through toInformation.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.payment.ServerTravelInformation;

import java.util.ArrayList;

import model.RouteModel;

public class TravelInfoMapper {

    public static ArrayList<RouteModel> toInformationList(ArrayList<ServerTravelInformation> response) {
        ArrayList<RouteModel> models = new ArrayList<>();

        for (ServerTravelInformation server: response) {
            models.add(toInformation(server));
        }

        return models;
    }

    /**
     * Only the title and description carry over from each entry.
     */
    public static RouteModel toInformation(ServerTravelInformation response) {
        RouteModel model = new RouteModel();
        model.setTitle( response.getmTitle());
        model.setDescription(response.getmDescription());

        return model;
    }




}
