/*
 * Turns a ServerServiceTimes response into a new list of ServiceTime models, one per entry,
 * keeping the response's order.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.servicetimes.ServerServiceTimes;
import com.syvino.nationalexpress.data.api.response.servicetimes.ServerServiceTimesData;

import java.util.ArrayList;
import java.util.List;

import model.ServiceTime;

public class ServiceTimesMapper {

    public static List<ServiceTime> toModelList(ServerServiceTimes response) {
        List<ServiceTime> models = new ArrayList<>();
        for (ServerServiceTimesData serverModel: response.getServiceTimes() ) {
            // Each model takes only the eta id and the journey start date and hour; an empty
            // service-times list gives an empty result.
            ServiceTime model = new ServiceTime();
            model.setEtaId( serverModel.getEtaId() );
            model.setJourneyStartDate(serverModel.getJourneyStartDate() );
            model.setJourneyStartHour(serverModel.getJourneyStartHour() );
            models.add(model);
        }
        return models;
    }



}
