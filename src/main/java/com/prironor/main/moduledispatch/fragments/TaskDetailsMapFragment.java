package com.prironor.main.moduledispatch.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.prironor.main.moduledispatch.R;

/**
 * Map tab of the task details: shows the map, passing the host's lifecycle on to the MapView as
 * the Baidu SDK requires.
 */
public class TaskDetailsMapFragment extends Fragment {

    private MapView mMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dispatch_fragment_confirmation_map, container, false);
        mMapView = view.findViewById(R.id.bmapView);
        return view;
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
