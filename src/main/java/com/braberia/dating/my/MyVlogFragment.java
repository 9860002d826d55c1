/*
 * Shows a horizontal strip of tabs, one per entry in the host activity's vlogs list, above a pager
 * with one page per entry. Tapping a tab stores its index in selectTopTabPosition, rebinds the
 * strip to move the highlight and moves the pager to the same index. Swiping is disabled, so tabs
 * are the only way to change page. initView needs MyDetailAty as the host, whose vlogs list both
 * adapters read for their counts.
 */
package com.braberia.dating.my;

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

public class MyVlogFragment extends BaseFragment<MyvlogFragmentBinding> {

    /**
     * Same list object as the host activity's field, so both adapters see its current size.
     */
    public ArrayList<MyVlog> vlogs;

    private RecyclerView.Adapter<MyVlogFgTabHolder> tabAdapter;

    /**
     * Starts at 0, matching the pager's first page.
     */
    private int selectTopTabPosition = 0;

    @Override
    public void initView() {
        vlogs = ((MyDetailAty) getActivity()).vlogs;

        setTopTab();
        setViewPager();
    }

    private void setTopTab() {
        tabAdapter = new RecyclerView.Adapter<MyVlogFgTabHolder>() {
            @NonNull
            @Override
            public MyVlogFgTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.vlogtab_item_view, parent, false);
                return new MyVlogFgTabHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull MyVlogFgTabHolder holder, final int position) {
                // Edge spacers pad the ends of the strip: the first tab shows the left one and the
                // last shows the right one; with a single tab both are visible.
                if (position == 0) {
                    holder.leftSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.leftSpace.setVisibility(View.GONE);
                }
                if (position == vlogs.size() - 1) {
                    holder.rightSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.rightSpace.setVisibility(View.GONE);
                }

                holder.name.setText(vlogs.get(position).getName());
                if (position == selectTopTabPosition) {
                    holder.name.setBackgroundResource(R.drawable.vlogtab_select_bg);
                    // Opaque ARGB colors distinguish selected and default tab text.
                    holder.name.setTextColor(0xffB6FF24);
                } else {
                    holder.name.setBackgroundResource(R.drawable.vlogtab_default_bg);
                    holder.name.setTextColor(0xff000000);
                }

                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTopTabPosition = position;
                        notifyDataSetChanged();

                        // Keeps the pager page in step with the highlighted tab, since user
                        // swiping is turned off.
                        binding.myvlogfgTabVp.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return vlogs.size();
            }
        };
        binding.myvlogfgTabRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.myvlogfgTabRv.setAdapter(tabAdapter);
    }

    private void setViewPager() {
        binding.myvlogfgTabVp.setAdapter(new MyVlogPagerAdapter(getActivity()));
        // getChildAt(0) is ViewPager2's internal RecyclerView, whose overscroll effect is turned
        // off here.
        binding.myvlogfgTabVp.setUserInputEnabled(false);

        RecyclerView rv = (RecyclerView) binding.myvlogfgTabVp.getChildAt(0);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    class MyVlogPagerAdapter extends FragmentStateAdapter {
        public MyVlogPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            // Passing the fragment ties the pages to this fragment's child fragment manager and
            // lifecycle rather than the activity's.
            super(MyVlogFragment.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page receives only its index and must look up its own entry.
            return MyVlogPagerFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return vlogs.size();
        }
    }

    /**
     * Holds a tab's label and its two edge spacers.
     */
    class MyVlogFgTabHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private View leftSpace;
        private View rightSpace;


        public MyVlogFgTabHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.vlogtabitem_name);
            leftSpace = itemView.findViewById(R.id.vlogtabitem_leftspace);
            rightSpace = itemView.findViewById(R.id.vlogtabitem_rightspace);
        }
    }

}
