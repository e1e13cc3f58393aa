/*
 * Shows a tall bottom sheet with a two-page pager for changing which cities are counted as black
 * cities: page 0 lists provinces and page 1 lists the cities of the tapped province. Tapping a
 * province loads its cities into the city adapter and moves to page 1; tapping a city passes it to
 * UserUtils.changeBlackCity, refreshes both lists and the count header, and reports the city to
 * the listener. The back control is enabled only on the city page and returns to page 0. Both
 * pages share one divider decoration, and the count text is rebuilt from UserUtils after each
 * change.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.app.smyy.R;
import com.app.smyy.bean.City;
import com.app.smyy.bean.Province;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.databinding.ShieldCityDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.ShieldCityAdapter;
import com.app.smyy.view.adapter.ShieldProvinceAdapter;
import com.app.smyy.view.adapter.ViewPagerAdapter;
import com.app.smyy.view.widget.dialog.ApplicationDialog;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WorldConversationShieldCityDialog {

    /**
     * Assigned at the end of build; the close handler reads it at click time.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity activity, final List<Province> provinceList, final OnBlackCityChangeListener listener){
        final ShieldCityDialogBinding dialogBinding = ShieldCityDialogBinding.inflate(activity.getLayoutInflater());
        // Header text wraps the count from UserUtils.getBlackCityCount, e.g. a count of 3 gives
        // "已屏蔽3个城市"; the same expression is repeated after each city tap.
        dialogBinding.shieldCityCount.setText("已屏蔽"+ UserUtils.getInstance().getBlackCityCount()+"个城市");
        // A single decoration instance, using the dp_0_5 thickness, color_dddddd and a dp_15 inset
        // on both sides with the last line drawn, is added to both recycler views.
        SpacesItemDecoration dividerItemDecoration = new SpacesItemDecoration.Builder(activity).color(ContextCompat.getColor(activity, R.color.color_dddddd)).thickness((int) activity.getResources().getDimension(R.dimen.dp_0_5)).paddingStart((int) activity.getResources().getDimension(R.dimen.dp_15)).paddingEnd((int) activity.getResources().getDimension(R.dimen.dp_15)).lastLineVisible(true).build();
        final List<View> viewList = new ArrayList<>();
        // Inflated against the pager for layout parameters but not attached; the view is handed to
        // ViewPagerAdapter through viewList.
        final RecyclerViewPageBinding provinceView = RecyclerViewPageBinding.inflate(activity.getLayoutInflater(),dialogBinding.viewPager,false);
        provinceView.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final ShieldProvinceAdapter provinceAdapter = new ShieldProvinceAdapter();
        provinceAdapter.addData(provinceList);
        provinceView.recyclerView.setAdapter(provinceAdapter);
        provinceView.recyclerView.addItemDecoration(dividerItemDecoration);
        // The insertion order fixes page indices: the province page is 0 and the city page is 1,
        // which setCurrentItem and onPageSelected depend on.
        viewList.add(provinceView.getRoot());
        final RecyclerViewPageBinding cityView = RecyclerViewPageBinding.inflate(activity.getLayoutInflater(),dialogBinding.viewPager,false);
        cityView.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final ShieldCityAdapter cityAdapter = new ShieldCityAdapter();
        cityView.recyclerView.setAdapter(cityAdapter);
        cityView.recyclerView.addItemDecoration(dividerItemDecoration);
        viewList.add(cityView.getRoot());

        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's own data list is cleared and refilled in place, then
            // notifyDataSetChanged redraws it; a province whose list is null leaves the city page
            // empty.
            cityAdapter.getData().clear();
            if (provinceAdapter.getData().get(position).getList()!=null){cityAdapter.addData(provinceAdapter.getData().get(position).getList());}
            cityAdapter.notifyDataSetChanged();
            dialogBinding.viewPager.setCurrentItem(1);
        });
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            final City city = cityAdapter.getData().get(position);
            // UserUtils is updated before anything else, so the refreshed province list, the
            // header count and the listener all see the new state.
            UserUtils.getInstance().changeBlackCity(city);
            provinceAdapter.notifyDataSetChanged();
            dialogBinding.shieldCityCount.setText("已屏蔽"+ UserUtils.getInstance().getBlackCityCount()+"个城市");
            // Only the tapped city row is redrawn, while the whole province list is refreshed
            // above.
            cityAdapter.notifyItemChanged(position);
            if (listener!=null){listener.onBlackCityChange(city);}
        });

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        dialogBinding.viewPager.setAdapter(viewPagerAdapter);
        dialogBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 enables back and shows its icon and label; page 0 disables and hides them
                // because there is no earlier page.
                if (position==1){
                    dialogBinding.back.setEnabled(true);
                    dialogBinding.backIcon.setVisibility(View.VISIBLE);
                    dialogBinding.backText.setText("返回省列表");
                }else{
                    dialogBinding.back.setEnabled(false);
                    dialogBinding.backIcon.setVisibility(View.GONE);
                    dialogBinding.backText.setText(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dialogBinding.back.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialogBinding.viewPager.setCurrentItem(0);
            }
        });
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });
        // Height is four fifths of the display height in pixels, using integer math; e.g. 2340 px
        // gives 1872 px.
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getDisplayMetrics().heightPixels*4/5)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnBlackCityChangeListener {
        void onBlackCityChange(City city);
    }
}
