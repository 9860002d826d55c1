/*
 * Shows the videos of one vlog as a horizontal strip of cover images, or an empty-state view when
 * the vlog has no URLs. The fragment must be created with newInstance, which stores the MyVlog in
 * its arguments under "vlog"; initView reads it back from there before choosing between the two
 * views. Tapping an item's play button opens PlayerAty with the URLs of every video in the vlog
 * plus the tapped index, so the player starts on that clip.
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.UservlogpagerFragmentBinding;
import com.braberia.dating.model.MyVlog;
import com.braberia.dating.other.PlayerAty;

import java.util.ArrayList;

public class UserVlogPagerFragment extends BaseFragment<UservlogpagerFragmentBinding> {

    private RecyclerView.Adapter<UserVlogVideoHolder> adapter;
    private MyVlog myVlog;

    /**
     * Passing the vlog as a Serializable argument, rather than a field, lets the framework restore
     * it when it recreates the fragment, as FragmentStateAdapter pages can be.
     */
    public static UserVlogPagerFragment newInstance(MyVlog myVlog){
        UserVlogPagerFragment fragment = new UserVlogPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("vlog",myVlog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null){
            myVlog =  (MyVlog) getArguments().getSerializable("vlog");
        }

        // An empty URL list shows the placeholder and skips building the adapter entirely, so the
        // strip is only set up when there is at least one video.
        if (myVlog.getUrls().size() == 0){
            binding.myvlogpagerEmpty.setVisibility(View.VISIBLE);
            binding.myvlogpagerRv.setVisibility(View.GONE);
        }else {
            binding.myvlogpagerEmpty.setVisibility(View.GONE);
            binding.myvlogpagerRv.setVisibility(View.VISIBLE);
            setRecyclerView();
        }
    }

    private void setRecyclerView(){
        adapter = new RecyclerView.Adapter<UserVlogVideoHolder>() {
            @NonNull
            @Override
            public UserVlogVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView= LayoutInflater.from(getActivity()).inflate(R.layout.uservlogvideo_item_view,parent,false);
                UserVlogVideoHolder holder=new UserVlogVideoHolder(itemView);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserVlogVideoHolder holder, int position) {
                // Only the first item shows the leading spacer, which indents the strip's start.
                if (position == 0){
                    holder.leftSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.leftSpace.setVisibility(View.GONE);
                }

                // Glide loads the cover of the video at this position into the rounded image view.
                Glide.with(getActivity()).load(myVlog.getUrls().get(position).getCover()).into(holder.cover);

                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is rebuilt on each click in URL order, so the index in
                        // videoList matches the adapter position. For example, with three clips,
                        // tapping the second sends three URLs and selectPosition 1.
                        ArrayList<String> videoList = new ArrayList<>();
                        for (int i = 0; i < myVlog.getUrls().size(); i++) {
                            videoList.add(myVlog.getUrls().get(i).getUrl());
                        }
                        Intent intent = new Intent(getActivity(), PlayerAty.class);
                        intent.putStringArrayListExtra("videoList",videoList);
                        intent.putExtra("selectPosition",position);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public int getItemCount() {
                return myVlog.getUrls().size();
            }
        };

        binding.myvlogpagerRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        binding.myvlogpagerRv.setAdapter(adapter);
    }

    class UserVlogVideoHolder extends RecyclerView.ViewHolder{

        private View leftSpace,rightSpace;
        private RoundedImageView cover;
        private ImageView play;

        public UserVlogVideoHolder(@NonNull View itemView) {
            super(itemView);

            play = (ImageView) itemView.findViewById(R.id.uservlogvideoitem_play);
            cover = (RoundedImageView) itemView.findViewById(R.id.uservlogvideoitem_cover);
            leftSpace = itemView.findViewById(R.id.uservlogvideoitem_leftspace);
            rightSpace = itemView.findViewById(R.id.uservlogvideoitem_rightspace);
        }
    }
}
