/*
 * Fragment that shows CommonUtilities.video_list in a one-column RecyclerView, reusing the folder
 * fragment's layout for its recycler and no-media label. onCreateView creates a fresh adapter over
 * the list and stores it in the static field. It attaches the adapter through recyclerView_code,
 * then hides the label when the list has entries.
 */
package com.fenneria.hdvideoplayerallformat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.adepter.video_wise_adepter;

public class video_fragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Replaced on each onCreateView, so it refers to the latest view's adapter for all instances.
     */
    public static video_wise_adepter adapter;
    Context context;
    private int video_column_index;


    public static Fragment newInstance(String data) {
        video_fragment fragment = new video_fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_wise_fragment, container, false);
        context=getContext();
        recyclerView = view.findViewById(R.id.recyclerview);
        TextView nomedia = view.findViewById(R.id.nomedia);
        // Created before recyclerView_code, which attaches the static adapter field.
        adapter = new video_wise_adepter(getActivity(),CommonUtilities.video_list);
        recyclerView_code();
        // No null check here: video_list must be non-null when the view is created, or this throws
        // NullPointerException.
        if (CommonUtilities.video_list.size()>0){nomedia.setVisibility(View.GONE);}
        else {nomedia.setVisibility(View.VISIBLE);}
        return view;
    }

    public void recyclerView_code(){
        // A span count of 1 gives a single column, so items lay out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
