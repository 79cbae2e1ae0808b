// Stand-in for Google Play services maps' com.google.android.gms.maps.SupportMapFragment (needs Play services,
// absent here): a plain fragment that hands the project's maps.GoogleMap, backed by the stand-in MapRenderer,
// to onMapReady.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import maps.GoogleMap;
import maps.MapsInitializer;
import maps.OnMapReadyCallback;

public class SupportMapFragment extends Fragment {

    private MapRenderer renderer;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            MapsInitializer.initialize(requireContext());
            renderer = new MapRenderer(this);
            map = new GoogleMap(renderer);
        }
        callback.onMapReady(map);
    }

    /** The stand-in renderer behind the map, to play a user's taps. */
    public MapRenderer getRenderer() {
        return renderer;
    }
}
