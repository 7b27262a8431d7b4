/*
 * Lists a fixed set of tool names as buttons in a two-column staggered grid and narrows them as
 * the user types. onCreate binds views with ButterKnife, styles the status bar and toolbar, builds
 * one map per name under the key "name", and hands that list to SearchResultAdapter. Each text
 * change runs the adapter's Filter: performFiltering builds the matching list and publishResults
 * swaps it into filteredItems and refreshes the grid. Tapping a button passes its name to nine
 * ShareTargets dispatch methods.
 */
package com.tools.box.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.AttrIds;
import com.tools.box.LayoutIds;
import com.tools.box.ResString;
import com.tools.box.ViewIds;
import com.tools.box.share.ShareTargets;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import lib.statusbar.core.StatusBarHelper;

public class SearchActivity extends AppCompatActivity {
	
	@BindView(ViewIds.toolbar)
    Toolbar toolbar;
	
	@BindView(ViewIds.search_ad_layout) 
    FrameLayout search_ad_layout;
    
    @BindView(ViewIds.rv) 
    RecyclerView rv;
    
    @BindView(ViewIds.root)  
    ViewGroup root;
    
    @BindView(ViewIds.edittext1) 
    EditText edittext1;
    
    /**
     * Scratch map that is reassigned for each name in the loop in onCreate. After the loop it
     * points at the last item.
     */
    private HashMap<String, Object> currentItem = new HashMap<>();
    
    /**
     * The adapter keeps this same list as allItems, so it is the full unfiltered set.
     */
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.activity_search);
        
        ButterKnife.bind(this);
        
        StatusBarHelper statusBar = StatusBarHelper.create(this);
        statusBar.setTransparent(true);
        statusBar.setStatusBarColor(AttrIds.appbarColor);
        statusBar.setBackgroundColor(AttrIds.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        
        toolbar.setTitle(getString(ResString.搜索));
        
        setSupportActionBar(toolbar);
        
        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar above.
        // Reversing the two steps would leave these calls without that bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        
        // 设置 RecyclerView 的 Item 缓存
        rv.setItemViewCacheSize(9999);
        
        // Splitting on commas gives nine names. Each becomes a one-entry map, because the adapter
        // and filter read only "name".
        for (String s : "指南针,水平仪,简易画板,振动器,系统界面调节工具,二维码生成,图片水印,图片取色,图片压缩".split(",")) {
            currentItem = new HashMap<>();
            currentItem.put("name", s);
            items.add(currentItem);
        }
        
        // Fades the layout change caused by attaching the manager and adapter below. The same is
        // done again on each keystroke.
        TransitionManager.beginDelayedTransition(root, new Fade());
        
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        
        SearchResultAdapter adapter = new SearchResultAdapter(this, items);
        
        rv.setAdapter(adapter);
        
        rv.getAdapter().notifyDataSetChanged();
        
        edittext1.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TransitionManager.beginDelayedTransition(root, new Fade());
                
                // Filtering runs asynchronously, and the grid changes only when publishResults
                // later runs on the main thread. getFilter creates a new Filter object on every
                // call.
                adapter.getFilter().filter(s.toString());
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
    }
    
    public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ButtonViewHolder> implements Filterable {

        ArrayList<HashMap<String, Object>> allItems;
        ArrayList<HashMap<String, Object>> filteredItems;
        Context context;
        
        /**
         * allItems and filteredItems start as the same list. Filtering never mutates allItems; it
         * only reassigns filteredItems.
         */
        public SearchResultAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
            super();
            this.context = context;
            allItems = items;
            filteredItems = items;
        }
        
        @Override
        public int getItemCount() {
            return filteredItems.size();
        }
        
        @Override
        public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the item root's layout_ attributes are not applied against the
            // RecyclerView.
            View view = View.inflate(context, LayoutIds.item_button, null);
            ButtonViewHolder viewHolder = new ButtonViewHolder(view);
            return viewHolder;
        }
        
        @Override
        public void onBindViewHolder(ButtonViewHolder holder, int position) {
            // The cast works because every "name" value put in onCreate is a String from split.
            holder.button.setText((CharSequence) filteredItems.get(position).get("name"));

            // The lambda reads filteredItems when the click happens, using the position captured
            // at bind time. Each tap calls all nine dispatch methods, always in this order and
            // always with the same name.
            holder.button.setOnClickListener(v -> { 
                    ShareTargets.dispatchFirst(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchSecond(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchThird(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchFourth(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchFifth(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchSixth(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchSeventh(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchEighth(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                    ShareTargets.dispatchNinth(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            });
        }
        
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint.toString();
                    // Matching runs off the main thread, so it builds its own result and leaves
                    // filteredItems to publishResults.
                    ArrayList<HashMap<String, Object>> matches;

                    // An empty query hands back allItems itself, so clearing the text restores
                    // every name.
                    if (query.isEmpty()) {
                        matches = allItems;
                    } else {

						ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
							
						for (int i = 0; i < allItems.size(); i++) {
							// A name matches when it contains the query as a substring, after only
							// the name has been lowercased. For example, the query 水平 keeps 水平仪,
							// and a query that matches no name yields an empty list.
							if (String.valueOf(allItems.get(i).get("name")).toLowerCase().contains(query)) {
								filteredList.add(allItems.get(i));
							} 
						}
                        matches = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = matches;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast holds because performFiltering only stores ArrayLists.
                    // notifyDataSetChanged makes getItemCount and binding use the new list.
                    filteredItems = (ArrayList<HashMap<String, Object>>) filterResults.values;
					notifyDataSetChanged();
                }
            };
        }
        
        /**
         * Looks up button1 once per inflated item view, so binding only sets the text and click
         * listener.
         */
        class ButtonViewHolder extends RecyclerView.ViewHolder {
          MaterialButton button;
          public ButtonViewHolder(View view) {
              super(view);
              button = view.findViewById(ViewIds.button1);
          }
		}
    }
}
