/*
 * Fragment that shows the shared CommonUtilities.folder_List in a vertical RecyclerView, with a
 * no-media label that appears when there are no videos. onCreateView inflates the layout and
 * builds a new adapter over that list. It stores the adapter in the static field, attaches it
 * through recyclerView_code, and then sets the label's visibility.
 */
package com.fenneria.hdvideoplayerallformat.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.adepter.folder_wise_adepter;

public class folder_wise_fragment extends Fragment {
    RecyclerView recyclerView;
    TextView nomedia;
    /**
     * Static and replaced on each onCreateView, so after the first view is created it points at
     * the most recent view's adapter for every instance.
     */
    public static folder_wise_adepter adapter;


    public static Fragment newInstance(String data) {
        folder_wise_fragment fragment = new folder_wise_fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_wise_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        nomedia = view.findViewById(R.id.nomedia);
        // Built before recyclerView_code, which attaches whatever the static field holds at that
        // moment.
        adapter = new folder_wise_adepter(getActivity(),getActivity(),CommonUtilities.folder_List);
        Log.e("jskdf"," "+CommonUtilities.folder_List);
        recyclerView_code();
        // The label follows video_list, not the folder list. If video_list is null, the resulting
        // exception is caught and the label keeps the visibility set in the layout.
        try{
            if (CommonUtilities.video_list.size()>0){nomedia.setVisibility(View.GONE);}
            else {nomedia.setVisibility(View.VISIBLE);}
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }


    public void recyclerView_code(){
        // Vertical, non-reversed layout: rows stack top to bottom in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


}
