/*
 * Builds a toolbar screen whose title comes from the "标题" extra and whose buttons come from the
 * comma-separated "功能" extra. Each name becomes a one-key map in items, shown by ButtonAdapter in
 * a two-column staggered grid. Tapping a button passes its name to all nine ShareTargets dispatch
 * methods in a fixed order. The adapter can also narrow the list to names that contain a query.
 */
package com.tools.box;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.share.ShareTargets;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import lib.statusbar.core.StatusBarHelper;

public class ToolsActivity extends AppCompatActivity {
    /**
     * Replaced by a new map on every loop pass, so after onCreate it holds only the last name's
     * map.
     */
    private HashMap<String,Object> itemMap = new HashMap<>();

    /**
     * One map per button, each with the single key "name", and the adapter holds this same list as
     * allItems.
     */
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    ViewGroup rootView;

    Toolbar toolbar;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        rootView = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv);
        StatusBarHelper helper = StatusBarHelper.create(this);
        helper.setTransparent(true);
        // The colors are passed as theme attribute ids, not as color values.
        helper.setStatusBarColor(R.attr.appbarColor);
        helper.setBackgroundColor(R.attr.backgroundColor);
        helper.setLightStatusBar(true);
        helper.apply();
        toolbar.setTitle(getIntent().getStringExtra("标题"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 9999 off-screen item views cached instead of recycling them.
        recyclerView.setItemViewCacheSize(9999);
        // The extra must be present, because without it getStringExtra returns null and split
        // throws. For example, "扫码,计算器" gives two items. split drops trailing empty strings, but
        // an empty name between two commas stays.
        for (String name : getIntent().getStringExtra("功能").split(",")) {
            itemMap = new HashMap<>();
            itemMap.put("name", name);
            items.add(itemMap);
        }
        // Fades in the changes made to rootView's children in this pass, including the grid
        // getting its adapter.
        TransitionManager.beginDelayedTransition(rootView, new Fade());
        // Two spans, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ButtonAdapter adapter = new ButtonAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Starts with filteredItems and allItems as the same list object, and filtering then points
     * filteredItems at a new list or back at allItems.
     */
    public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder> implements Filterable {
        Context context;
        ArrayList<HashMap<String, Object>> filteredItems;
        ArrayList<HashMap<String, Object>> allItems;

        public ButtonAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
            this.context = context;
            this.allItems = items;
            this.filteredItems = items;
        }

        @Override
        public void onBindViewHolder(ButtonViewHolder holder, int position) {
            // The name was stored as a String, so this cast succeeds.
            holder.button.setText((CharSequence) filteredItems.get(position).get("name"));
            // The name is read from filteredItems when the button is tapped, using the position
            // from bind time.
            holder.button.setOnClickListener(v -> {
                ShareTargets.dispatchFirst(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchSecond(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchThird(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchFourth(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchFifth(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchSixth(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchSeventh(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchEighth(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ShareTargets.dispatchNinth(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            });
        }

        @Override
        public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 创建并返回 ViewHolder
            View buttonView = View.inflate(context, R.layout.item_button, null);
            return new ButtonViewHolder(buttonView);
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }


        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Only the name is lowercased, not the query. For example, "qr" matches the
                    // name "QR码", but "QR" does not.
                    String query = constraint.toString();
                    if (query.isEmpty()) {
                        // An empty query restores the full list.
                        filteredItems = allItems;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        for (int i = 0; i < allItems.size(); i++) {
                            if (String.valueOf(allItems.get(i).get("name")).toLowerCase().contains(query)) {
                                filteredList.add(allItems.get(i));
                            }
                        }
                        filteredItems = filteredList;
                    }

                    FilterResults results = new FilterResults();
                    results.values = filteredItems;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the main thread, and it sets filteredItems from the
                    // results before redrawing every row.
                    filteredItems = (ArrayList<HashMap<String, Object>>) results.values;
                    notifyDataSetChanged();
                }
            };
        }


         /**
          * Looks up R.id.button1 once per holder, and bind then reuses that reference.
          */
         class ButtonViewHolder extends RecyclerView.ViewHolder {

             MaterialButton button;

            public ButtonViewHolder(View itemView) {
                super(itemView);
                // 初始化控件
                button = itemView.findViewById(R.id.button1);
            }
        }
    }

}
