/*
 * Feeds a list of DiscernInfoBean results to a RecyclerView: each row is inflated from
 * item_discern_layout, its two text views are found once in the ViewHolder, and binding copies the
 * item's keyword and root into them. The count is the list's current size.
 */
package com.ralrobex.scanlibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.scanlibrary.R
import com.ralrobex.scanlibrary.bean.DiscernInfoBean

/** One row per recognised item: the object (keyword) and its label (root). */
class DiscernAdapter(private val context: Context, private val dataList: ArrayList<DiscernInfoBean>) :
    RecyclerView.Adapter<DiscernAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keywordView: TextView = view.findViewById(R.id.discern_keyword)
        val rootView: TextView = view.findViewById(R.id.discern_root)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent only supplies layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discern_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.keywordView.text = dataList[position].keyword
        holder.rootView.text = dataList[position].root
    }

    override fun getItemCount() = dataList.size
}
