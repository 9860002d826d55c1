/*
 * Shows a user's vlogs as a horizontal tab strip above a ViewPager2 with one page per vlog, and
 * both are sized from the same list. initView must first take that list from the host
 * UserDetailAty, because each adapter reads it on every count and bind. Tapping a tab stores its
 * index in selectTopTabPosition, rebinds the strip so the highlight moves, and turns the pager to
 * that page. Swiping the pager is turned off, so tab clicks are the only way the page changes and
 * the highlight stays in step with it. Each page is a UserVlogPagerFragment made from the vlog at
 * the same index.
 */
package com.braberia.dating.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyvlogFragmentBinding;
import com.braberia.dating.model.MyVlog;

import java.util.ArrayList;

public class UserVlogFragment extends BaseFragment<MyvlogFragmentBinding> {

    private RecyclerView.Adapter<UserVlogFgTabHolder> tabAdapter;
    public ArrayList<MyVlog> vlogs;
    /**
     * Index of the highlighted tab. It starts at 0 to match the pager, which opens on page 0, and
     * only tab clicks change it.
     */
    private int selectTopTabPosition = 0;

    @Override
    public void initView() {
        // Casts the host to UserDetailAty and keeps a reference to that same list object, so this
        // must run before either adapter is attached.
        vlogs = ((UserDetailAty)getActivity()).vlogs;
        setTopTab();
        setViewPager();
    }

    private void setTopTab(){
        tabAdapter = new RecyclerView.Adapter<UserVlogFgTabHolder>() {
            @NonNull
            @Override
            public UserVlogFgTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView= LayoutInflater.from(getActivity()).inflate(R.layout.vlogtab_item_view,parent,false);
                UserVlogFgTabHolder holder=new UserVlogFgTabHolder(itemView);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull UserVlogFgTabHolder holder, int position) {
                // The first tab shows a leading spacer and the last tab shows a trailing one. With
                // a single vlog, position 0 is both first and last, so both spacers show.
                if (position == 0){
                    holder.leftSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.leftSpace.setVisibility(View.GONE);
                }

                if (position == vlogs.size() - 1){
                    holder.rightSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.rightSpace.setVisibility(View.GONE);
                }

                holder.name.setText(vlogs.get(position).getName());

                // Only the tab at selectTopTabPosition gets the selected background and text
                // colour, and every other tab gets the default pair.
                if (position == selectTopTabPosition){
                    holder.name.setBackgroundResource(R.drawable.vlogtab_select_bg);
                    holder.name.setTextColor(0xFFB6FF24);
                }else {
                    holder.name.setBackgroundResource(R.drawable.vlogtab_default_bg);
                    holder.name.setTextColor(0xFF000000);
                }

                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index captured at bind time. notifyDataSetChanged
                        // rebinds every tab, which takes the highlight off the previously selected
                        // tab.
                        selectTopTabPosition = position;
                        notifyDataSetChanged();
                        // Moves the pager to the same index, which keeps tab and page aligned
                        // because both adapters index the same list.
                        binding.myvlogfgTabVp.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return vlogs.size();
            }
        };

        binding.myvlogfgTabRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        binding.myvlogfgTabRv.setAdapter(tabAdapter);
    }

    private void setViewPager(){
        // The adapter is built on this fragment's child fragment manager and view lifecycle, so its
        // page fragments live only as long as this fragment's view.
        binding.myvlogfgTabVp.setAdapter(new MyVlogPagerAdapter(getActivity()));
        // With swiping off, the page can only change through the tab click above, so
        // selectTopTabPosition never falls behind the visible page.
        binding.myvlogfgTabVp.setUserInputEnabled(false);
        ((RecyclerView)binding.myvlogfgTabVp.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    class MyVlogPagerAdapter extends FragmentStateAdapter{

        public MyVlogPagerAdapter(FragmentActivity fragmentActivity) {
            super(UserVlogFragment.this.getChildFragmentManager(), UserVlogFragment.this.getViewLifecycleOwner().getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page fragment receives only the MyVlog at its own index.
            return UserVlogPagerFragment.newInstance(vlogs.get(position));
        }

        @Override
        public int getItemCount() {
            return vlogs.size();
        }
    }

    class UserVlogFgTabHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private View leftSpace,rightSpace;

        public UserVlogFgTabHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.vlogtabitem_name);
            leftSpace = itemView.findViewById(R.id.vlogtabitem_leftspace);
            rightSpace = itemView.findViewById(R.id.vlogtabitem_rightspace);
        }
    }
}
