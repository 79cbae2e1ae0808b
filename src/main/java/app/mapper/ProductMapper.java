/*
 * Maps marker data between models and the MapMarker DTO. One toDto builds a marker from a key plus
 * StopDetails, and the other copies all eight fields of a ProductModel. toModel reverses that
 * second mapping, and the list method uses the ProductModel form.
 */
package app.mapper;

import app.dto.MapMarker;

import java.util.ArrayList;
import java.util.List;

import model.ProductModel;
import model.StopDetails;

public class ProductMapper
{
    /**
     * The marker id is the key passed in rather than a field of the stop details, and category and
     * address stay unset.
     */
    public static MapMarker toDto(String k, StopDetails mStops)
    {
        MapMarker model = new MapMarker();

        model.setMarkerId(k);
        model.setLatitude(mStops.getLatitude());
        model.setLongitude(mStops.getLongitude());
        model.setIconCode(mStops.getIconCode());

        model.setMarkerTitle(mStops.getMarkerTitle());
        model.setSnippet(mStops.getSnippet());

        return model;
    }

    public static MapMarker toDto(ProductModel mStops)
    {
        MapMarker model = new MapMarker();

        model.setMarkerId(mStops.getMarkerId());
        model.setMarkerTitle(mStops.getMarkerTitle());
        model.setSnippet(mStops.getSnippet());
        model.setLatitude(mStops.getLatitude());
        model.setLongitude(mStops.getLongitude());
        model.setIconCode(mStops.getIconCode());
        model.setCategory(mStops.getCategory());
        model.setAddress(mStops.getAddress());

        return model;

    }

    /**
     * Mirrors toDto(ProductModel) over the same eight fields, so converting there and back keeps
     * them all.
     */
    public static ProductModel toModel(MapMarker mStops)
    {

        ProductModel model = new ProductModel();

        model.setMarkerId(mStops.getMarkerId());
        model.setMarkerTitle(mStops.getMarkerTitle());
        model.setSnippet(mStops.getSnippet());
        model.setLatitude(mStops.getLatitude());
        model.setLongitude(mStops.getLongitude());
        model.setIconCode(mStops.getIconCode());

        model.setCategory(mStops.getCategory());
        model.setAddress(mStops.getAddress());
        return model;
    }

    /**
     * Each station is converted in order, and an empty list returns an empty list.
     */
    public static ArrayList<MapMarker> toDtoList(List<ProductModel> stations)
    {
        ArrayList<MapMarker> markers = new ArrayList<>();

        for (ProductModel station : stations)
        {
            markers.add(ProductMapper.toDto(station));
        }

        return markers;
    }
}
