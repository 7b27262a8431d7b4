/*
 * The title starts with the name passed in, not one looked up from pos, until a tap replaces it. A
 * tap only updates the title and calls onSelectChanged. Confirm reads the list's checked position
 * at that moment, calls onSelectConfirmed, then dismisses. Cancel dismisses without any callback,
 * and both callbacks are skipped when no listener was set.
 */
package com.tools.box.utils

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.tools.box.R

/**
 * Single choice among the fourteen wooden-fish sounds (R.raw.muyu1 to muyu14, in this order).
 * A tap on a sound reports the change; confirm reports the chosen sound and closes.
 */
class AudioSelectDialog(context: Context, selectedName: String?, pos: Int) : Dialog(context, R.style.dialog) {

    /**
     * Indexes into this array are the positions reported to the listener, for example 2 for "嗒".
     */
    private val names = arrayOf("咚", "笃", "嗒", "叮", "当", "梆", "嘭", "铛", "咔", "啵", "噔", "哐", "嗡", "咣")

    private var listener: OnSelectListener? = null

    init {
        setContentView(R.layout.audio_select_dialog_layout)
        val title = findViewById<TextView>(R.id.audio_select_title)!!
        val list = findViewById<ListView>(R.id.audio_select_list)!!
        title.text = selectedName
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, names)
        // pos is the starting choice, so confirming without a tap reports pos again.
        list.setItemChecked(pos, true)
        list.setOnItemClickListener { _, _, position, _ ->
            title.text = names[position]
            listener?.onSelectChanged(names[position], position)
        }
        findViewById<TextView>(R.id.protocol_agree)!!.setOnClickListener {
            listener?.onSelectConfirmed(names[list.checkedItemPosition], list.checkedItemPosition)
            dismiss()
        }
        findViewById<TextView>(R.id.protocol_cancel)!!.setOnClickListener { dismiss() }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    interface OnSelectListener {
        fun onSelectConfirmed(name: String?, pos: Int)
        fun onSelectChanged(name: String?, pos: Int)
    }
}
